/*
 * Connects MsMngHomeFragment to a view it is given. It finds the list, title and create views by
 * id, stores them in the fragment's fields, and routes clicks on the create button and the back
 * box to the fragment's onViewClicked. Only a constructor that takes a source view exists, so the
 * caller must pass the fragment's inflated root, and unbind must be called once when that view is
 * torn down.
 */
package com.mivara.app.part_cz.cz_composite_score.group.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.mivara.app.part_cz.cz_composite_score.entity.MsGroupMngVo;
import com.mivara.app.part_cz.cz_composite_score.entity.MsGroupShortVo;
import com.mivara.app.part_cz.cz_composite_score.group.activity.MSGroupCreateActivity;
import com.mivara.app.part_cz.cz_composite_score.group.adapter.MsGroupAdapter;
import com.mivara.app.part_cz.cz_composite_score.group.net.iview.IGroupMngView;
import com.mivara.app.part_cz.cz_composite_score.group.net.present.MsGroupMngPresent;
import com.mivara.app.part_cz.cz_project.base.BaseFragment;
import com.mivara.app.part_cz.cz_salary.entity.OaSalaryOne;
import com.mivara.app.part_cz.cz_salary.wagesgroup.WagesGroupMemberActivity;
import com.mivara.app.part_oa.oa_attendance.kq_manager.activity.KqGroupMemberActivity;
import com.mivara.app.part_oa.oa_attendance.kq_manager.activity.KqMemberActivity;
import com.mivara.app.part_oa.oa_attendance.kq_manager.adapter.ThreeMemberAdapter;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeyVo;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.ralledor.app.R;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Butter Knife binding for MsMngHomeFragment: finds its bound views and routes the clicks to its handler.
 */
public class MsMngHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value marks the bindings as released.
   */
  private MsMngHomeFragment target;
  private View msgActionBarBoxBackView;
  /**
   * These are kept so that unbind can detach the listeners placed on these two views.
   */
  private View rlCreateView;

  public MsMngHomeFragment_ViewBinding(final MsMngHomeFragment target, View source) {
    this.target = target;

    View view;
    // Throws if any required id is absent from the source view or resolves to a different type.
    target.rclMs = Utils.findRequiredViewAsType(source, R.id.rcl_ms, "field 'rclMs'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_create, "field 'rlCreate' and method 'onViewClicked'");
    target.rlCreate = Utils.castView(view, R.id.rl_create, "field 'rlCreate'", RelativeLayout.class);
    rlCreateView = view;
    // Debounced, so a burst of taps on the create button reaches the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back box is bound for its click only; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    msgActionBarBoxBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MsMngHomeFragment target = this.target;
    // A second unbind throws here instead of failing later on null references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's view fields so that the old view tree can be released.
    target.rclMs = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.rlCreate = null;

    // Each listener is detached before its reference is dropped, so released views stop calling
    // into the fragment.
    msgActionBarBoxBackView.setOnClickListener(null);
    msgActionBarBoxBackView = null;
    rlCreateView.setOnClickListener(null);
    rlCreateView = null;
  }
}

/*
 * Finds three views of KqPlanFragment under a given root view, stores them in the fragment's
 * fields, and sends clicks on the back box to the fragment's onViewClicked(), which takes no
 * arguments. Only the two-argument constructor exists, so the caller must pass the fragment's
 * inflated view as the root. unbind may run only once; it clears the three fields and detaches the
 * back listener.
 */
package com.mivara.app.part_oa.oa_attendance.kq_count.fragment;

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
import com.mivara.app.part_cz.cz_project.base.BaseFragment;
import com.mivara.app.part_cz.cz_salary.entity.OaSalaryOne;
import com.mivara.app.part_cz.cz_salary.wagesgroup.WagesGroupMemberActivity;
import com.mivara.app.part_oa.oa_attendance.kq_count.activity.KqPlanActivity;
import com.mivara.app.part_oa.oa_attendance.kq_count.adapter.KqPlanAdapter;
import com.mivara.app.part_oa.oa_attendance.kq_manager.adapter.ThreeMemberAdapter;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeyVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqGroupHomeVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqGroupVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.net.persent.KqPlanGroupPersent;
import com.mivara.app.part_oa.oa_attendance.net.iview.IKqPlanGroupView;
import com.ralledor.app.R;
import java.util.ArrayList;

/**
 * Binds the views of KqPlanFragment that it marks with @BindView and sends the clicks it marks with @OnClick to
 * its handler. unbind reverses both steps.
 */
public class KqPlanFragment_ViewBinding implements Unbinder {
  private KqPlanFragment target;

  private View viewmsgActionBarBoxBack;

  /**
   * Every lookup searches only below source, so these ids must belong to the fragment's own
   * layout. A missing view, or one of the wrong class, throws IllegalStateException naming the
   * quoted field.
   */
  public KqPlanFragment_ViewBinding(final KqPlanFragment target, View source) {
    this.target = target;

    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rclKq = Utils.findRequiredViewAsType(source, R.id.rcl_kq, "field 'rclKq'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    viewmsgActionBarBoxBack = view;
    // The clicked View p0 is not passed on, because the handler takes no arguments; taps that come
    // too close together are dropped by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    KqPlanFragment target = this.target;
    // Guards against a second unbind, which would otherwise fail on the listener field that was
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.rclKq = null;
    target.tvTitle = null;

    // The listener is removed before the reference is dropped, so the back view no longer keeps
    // the fragment reachable through the anonymous listener.
    viewmsgActionBarBoxBack.setOnClickListener(null);
    viewmsgActionBarBoxBack = null;
  }
}

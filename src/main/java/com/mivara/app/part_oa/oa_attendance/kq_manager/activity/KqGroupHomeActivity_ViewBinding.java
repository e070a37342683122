/*
 * Binds the list, the title bar and the create row of KqGroupHomeActivity into its fields, and
 * routes clicks on the back box and on the create row to its onViewClicked(View). Both clicks go
 * to that one method, which has to tell them apart by the View it is given. Construct it after the
 * content view is set. unbind may run only once; it clears the three fields and detaches both
 * listeners.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.mivara.app.part_cz.cz_salary.entity.OaSalaryOne;
import com.mivara.app.part_cz.cz_salary.wagesgroup.WagesGroupMemberActivity;
import com.mivara.app.part_oa.oa_attendance.kq_manager.adapter.KqGroupAdapter;
import com.mivara.app.part_oa.oa_attendance.kq_manager.adapter.ThreeMemberAdapter;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeyVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqGroupHomeVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqGroupVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.net.iview.IKqGroupHomeView;
import com.mivara.app.part_oa.oa_attendance.kq_manager.net.persent.KqGroupHomePersent;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.ralledor.app.R;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Binds the views of KqGroupHomeActivity that it marks with @BindView and sends the clicks it marks with @OnClick to
 * its handler. unbind reverses both steps.
 */
public class KqGroupHomeActivity_ViewBinding implements Unbinder {
  private KqGroupHomeActivity target;

  private View viewmsgActionBarBoxBack;

  /**
   * Kept apart from target.rlCreate so that unbind can still remove the listener after that field
   * has been set to null.
   */
  private View viewrl_create;

  public KqGroupHomeActivity_ViewBinding(KqGroupHomeActivity target) {
    // Uses the window's decor view as the search root, so every id below must be present in the
    // activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  public KqGroupHomeActivity_ViewBinding(final KqGroupHomeActivity target, View source) {
    this.target = target;

    View view;
    target.rclKq = Utils.findRequiredViewAsType(source, R.id.rcl_kq, "field 'rclKq'", RecyclerView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // rl_create is bound both here as a field and below as a click source; both lookups return the
    // same view.
    target.rlCreate = Utils.findRequiredViewAsType(source, R.id.rl_create, "field 'rlCreate'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    viewmsgActionBarBoxBack = view;
    // DebouncingOnClickListener ignores a click that arrives before its re-enable, posted to the
    // main thread, has run; the flag is shared across all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_create, "method 'onViewClicked'");
    viewrl_create = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KqGroupHomeActivity target = this.target;
    // A second unbind throws instead of failing on the view fields, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rclKq = null;
    target.rlTitle = null;
    target.rlCreate = null;

    // Listeners are removed before the references are dropped, so neither view keeps the activity
    // alive through the anonymous listener.
    viewmsgActionBarBoxBack.setOnClickListener(null);
    viewmsgActionBarBoxBack = null;
    viewrl_create.setOnClickListener(null);
    viewrl_create = null;
  }
}

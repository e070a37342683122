/*
 * Finds eleven views of KqRecordActivity by resource id, stores them in the activity's fields, and
 * routes clicks on the back box and on the rule text to the activity's onViewClicked(View). The
 * two clicked views are also kept in this object so that unbind can detach their listeners after
 * the activity's fields are cleared. Construct it once, after the content view is set. Call unbind
 * once when the activity is finished; after that, the activity's bound fields are null.
 */
package com.mivara.app.part_oa.oa_attendance.kq_count.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_oa.oa_apply.activity.ApplyKqActivity;
import com.mivara.app.part_oa.oa_attendance.activity.KqRuleInfoActivity;
import com.mivara.app.part_oa.oa_attendance.entity.AttendanceItem;
import com.mivara.app.part_oa.oa_attendance.entity.AttendanceVo;
import com.mivara.app.part_oa.oa_attendance.entity.KqChangeCheckResult;
import com.mivara.app.part_oa.oa_attendance.entity.KqRecordDateVo;
import com.mivara.app.part_oa.oa_attendance.kq_change.activity.KqClockChangeActivity;
import com.mivara.app.part_oa.oa_attendance.kq_count.adapter.KqRecordAdapter;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.AttenFreeVo;
import com.mivara.app.part_oa.oa_attendance.net.iview.IKqRecordView;
import com.mivara.app.part_oa.oa_attendance.net.persent.KqRecordPresent;
import com.mivara.app.part_oa.oa_attendance.widget.RecordCalendarView;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.ui.SinglePhotoPreViewActivity;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.ralledor.app.R;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Binds the views of KqRecordActivity that it marks with @BindView and sends the clicks it marks with @OnClick to
 * its handler. unbind reverses both steps.
 */
public class KqRecordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats a null value as a sign that it has
   * already run.
   */
  private KqRecordActivity target;

  private View viewmsgActionBarBoxBack;

  private View viewtv_rule;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set or
   * every required lookup fails.
   */
  public KqRecordActivity_ViewBinding(KqRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KqRecordActivity_ViewBinding(final KqRecordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the quoted field, when the id is
    // absent from the tree or the view is not of the given class. A layout change therefore fails
    // here, at construction, and not later on first use.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rclRecord = Utils.findRequiredViewAsType(source, R.id.rcl_record, "field 'rclRecord'", RecyclerView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", RecordCalendarView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.nonAvator = Utils.findRequiredViewAsType(source, R.id.non_avator, "field 'nonAvator'", TextView.class);
    target.nonImg = Utils.findRequiredViewAsType(source, R.id.non_img, "field 'nonImg'", CustomCircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
    // Stored as a plain View with no cast, so any view type under this id is accepted.
    target.rlTitleInfo = Utils.findRequiredView(source, R.id.rl_title_info, "field 'rlTitleInfo'");
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    viewmsgActionBarBoxBack = view;
    // DebouncingOnClickListener drops a click that arrives before its re-enable, posted to the
    // main thread, has run. Its enabled flag is shared by all such listeners, so two quick taps on
    // different views also run only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_rule is bound both as the tvRule field and as a click source, and both lookups return the
    // same view. Because the back box and this view share one handler, onViewClicked must tell
    // them apart by the View it receives, for example by its id.
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onViewClicked'");
    viewtv_rule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KqRecordActivity target = this.target;
    // A second unbind throws instead of running, because the click views below have already been
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rclRecord = null;
    target.calendarView = null;
    target.rlTitle = null;
    target.nonAvator = null;
    target.nonImg = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvRule = null;
    target.tvDept = null;
    target.rlTitleInfo = null;

    // Listeners are detached before the references are dropped, so the views stop holding the
    // anonymous listeners that capture the activity.
    viewmsgActionBarBoxBack.setOnClickListener(null);
    viewmsgActionBarBoxBack = null;
    viewtv_rule.setOnClickListener(null);
    viewtv_rule = null;
  }
}

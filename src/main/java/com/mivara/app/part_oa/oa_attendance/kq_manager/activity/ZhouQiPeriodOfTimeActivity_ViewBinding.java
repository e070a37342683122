/*
 * Looks up the views of a ZhouQiPeriodOfTimeActivity under a root view and writes them into the
 * activity's fields. It then hooks the back box and the msgActionBarText box to the activity's
 * onViewClicked through debounced listeners. All lookups run in the constructor, so the activity's
 * layout must already be in place when the binding is built. The binding holds the activity and
 * both clicked views until unbind, which nulls the fields, detaches the listeners and may run only
 * once.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.mivara.app.part_oa.oa_attendance.dialog.EarliestTimeDialog;
import com.mivara.app.part_oa.oa_attendance.dialog.FirstGoWorkTimeDialog;
import com.mivara.app.part_oa.oa_attendance.dialog.LastDurationTimeDialog;
import com.mivara.app.part_oa.oa_attendance.dialog.WorkDurationTimeDialog;
import com.mivara.app.part_oa.oa_attendance.dialog.WorkFinishDurationTimeDialog;
import com.mivara.app.part_oa.oa_attendance.dialog.WorkIndexTimeDialog;
import com.mivara.app.part_oa.oa_attendance.dialog.ZhouQiKqRestTimeDialog;
import com.mivara.app.part_oa.oa_attendance.kq_manager.adapter.ResetTimeAdapter;
import com.mivara.app.part_oa.oa_attendance.kq_manager.adapter.ZhouQiPeroidOfTimeAdapter;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.RelaxTime;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.ZhouQiPeroidOfTimeVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.ZhouQiWeekDetailVo;
import com.mivara.app.part_oa.oa_log_book.dialog.DefineDurationDialog;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.TimeUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.ralledor.app.R;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Binds the views of ZhouQiPeriodOfTimeActivity that it marks with @BindView and sends the clicks it marks with @OnClick to
 * its handler. unbind reverses both steps.
 */
public class ZhouQiPeriodOfTimeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind; a null value means unbind has
   * already run.
   */
  private ZhouQiPeriodOfTimeActivity target;

  /**
   * Kept only so unbind can remove the listener attached in the constructor.
   */
  private View viewmsgActionBarBoxBack;

  private View viewmsgActionBarText;

  /**
   * Uses the window's decor view as the root, so any view in the activity's content can be found;
   * a required id that is absent makes the lookup throw.
   */
  public ZhouQiPeriodOfTimeActivity_ViewBinding(ZhouQiPeriodOfTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZhouQiPeriodOfTimeActivity_ViewBinding(final ZhouQiPeriodOfTimeActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error ButterKnife raises when the id is missing or
    // the view has another type.
    target.rclPeroidTime = Utils.findRequiredViewAsType(source, R.id.rcl_peroid_time, "field 'rclPeroidTime'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.msgActionBarTextPlus, "field 'tvCommit'", TextView.class);
    // The same msgActionBarText view becomes rlSave here and also gets a click listener below, so
    // it is both a bound field and a tap target.
    target.rlSave = Utils.findRequiredViewAsType(source, R.id.msgActionBarText, "field 'rlSave'", RelativeLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    viewmsgActionBarBoxBack = view;
    // The debouncing listener ignores further taps, on this or any other debounced view, until the
    // main thread has run the re-enable step it posts, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same handler with the tapped view, so onViewClicked must tell
        // back from save by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msgActionBarText, "method 'onViewClicked'");
    viewmsgActionBarText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZhouQiPeriodOfTimeActivity target = this.target;
    // A second unbind call fails here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rclPeroidTime = null;
    target.tvTitle = null;
    target.tvCommit = null;
    target.rlSave = null;
    target.rlTitle = null;

    // The anonymous listeners capture target, so leaving them attached would keep the activity
    // reachable from these views after unbind.
    viewmsgActionBarBoxBack.setOnClickListener(null);
    viewmsgActionBarBoxBack = null;
    viewmsgActionBarText.setOnClickListener(null);
    viewmsgActionBarText = null;
  }
}

/*
 * Connects MasterTestActivity to its layout. Twenty view fields are filled, including a bar chart,
 * a pie chart and two RecyclerViews. Seven views share one onViewClicked(View) handler: the back
 * box, the five exam-step buttons and confirmBtn. Several ids serve both as a field and as a click
 * target, for example tv_next_start and confirmBtn, so the field and the listener act on the same
 * view. Every lookup is required, so a layout missing any id fails when binding starts. unbind()
 * first nulls the fields, then detaches each listener, and throws if it is called again.
 */
package com.mivara.app.part_oa.oa_test.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.ralledor.app.R;

/**
 * View binding for MasterTestActivity: looks up its bound views and wires its click handlers.
 */
public class MasterTestActivity_ViewBinding implements Unbinder {
  private MasterTestActivity target;

  /**
   * These hold one reference per clickable view, kept only so that unbind() can clear each
   * listener. The typed fields on the target are nulled separately.
   */
  private View viewmsgActionBarBoxBack_onViewClicked;
  private View viewtv_next_start_onViewClicked;
  private View viewtv_next_exam_onViewClicked;
  private View viewtv_pre_exam_onViewClicked;
  private View viewtv_start_exam_onViewClicked;
  private View viewtv_stop_exam_onViewClicked;
  private View viewconfirmBtn_onViewClicked;

  public MasterTestActivity_ViewBinding(MasterTestActivity target) {
    // This form binds against the activity's decor view, so every id must be present somewhere in
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public MasterTestActivity_ViewBinding(final MasterTestActivity target, View source) {
    this.target = target;

    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirmBtn, "field 'confirmBtn'", TextView.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'barChart'", BarChart.class);
    // Field names and ids differ here: tvQuestion comes from id question and tvRule from
    // question_rule. Match by id when editing the layout.
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.question, "field 'tvQuestion'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.question_rule, "field 'tvRule'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rclAnswer = Utils.findRequiredViewAsType(source, R.id.rcl_answer, "field 'rclAnswer'", RecyclerView.class);
    target.rlTestPercent = Utils.findRequiredViewAsType(source, R.id.rl_test_percent, "field 'rlTestPercent'", RelativeLayout.class);
    target.tvCountPerson = Utils.findRequiredViewAsType(source, R.id.tv_count_person, "field 'tvCountPerson'", TextView.class);
    target.tvCountRequestPerson = Utils.findRequiredViewAsType(source, R.id.tv_count_request_person, "field 'tvCountRequestPerson'", TextView.class);
    // llChange is bound as a plain View, so a view of any type with this id is accepted.
    target.llChange = Utils.findRequiredView(source, R.id.ll_change, "field 'llChange'");
    target.tvNextStart = Utils.findRequiredViewAsType(source, R.id.tv_next_start, "field 'tvNextStart'", TextView.class);
    target.tvNextExam = Utils.findRequiredViewAsType(source, R.id.tv_next_exam, "field 'tvNextExam'", TextView.class);
    target.tvPreExam = Utils.findRequiredViewAsType(source, R.id.tv_pre_exam, "field 'tvPreExam'", TextView.class);
    target.tvStartExam = Utils.findRequiredViewAsType(source, R.id.tv_start_exam, "field 'tvStartExam'", TextView.class);
    target.tvStopExam = Utils.findRequiredViewAsType(source, R.id.tv_stop_exam, "field 'tvStopExam'", TextView.class);
    target.rlTest = Utils.findRequiredViewAsType(source, R.id.rl_test, "field 'rlTest'", RelativeLayout.class);
    // pieChart is bound to the id percent_view1, and that view must be a PieChart or binding
    // throws.
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.percent_view1, "field 'pieChart'", PieChart.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    // From here on, each clickable view is looked up again by id. The description string names the
    // method, so an error for a missing id points to onViewClicked.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    viewmsgActionBarBoxBack_onViewClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners pass the clicked view on, so onViewClicked() must branch on its id
        // to decide what to do.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_start, "method 'onViewClicked'");
    viewtv_next_start_onViewClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_exam, "method 'onViewClicked'");
    viewtv_next_exam_onViewClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pre_exam, "method 'onViewClicked'");
    viewtv_pre_exam_onViewClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_exam, "method 'onViewClicked'");
    viewtv_start_exam_onViewClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stop_exam, "method 'onViewClicked'");
    viewtv_stop_exam_onViewClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // confirmBtn is already bound as a typed field above, and the same view receives this
    // listener.
    view = Utils.findRequiredView(source, R.id.confirmBtn, "method 'onViewClicked'");
    viewconfirmBtn_onViewClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local and then nulling the field makes any repeated unbind() throw
    // instead of clearing twice.
    MasterTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.tvTitle = null;
    target.confirmBtn = null;
    target.barChart = null;
    target.tvQuestion = null;
    target.tvRule = null;
    target.recyclerView = null;
    target.rclAnswer = null;
    target.rlTestPercent = null;
    target.tvCountPerson = null;
    target.tvCountRequestPerson = null;
    target.llChange = null;
    target.tvNextStart = null;
    target.tvNextExam = null;
    target.tvPreExam = null;
    target.tvStartExam = null;
    target.tvStopExam = null;
    target.rlTest = null;
    target.pieChart = null;
    target.rlNodate = null;
    // The constructor sets every listener field unconditionally, so none is null here on a first
    // unbind(). Detaching each listener drops the anonymous listener's reference to the activity.
    viewmsgActionBarBoxBack_onViewClicked.setOnClickListener(null);
    viewmsgActionBarBoxBack_onViewClicked = null;
    viewtv_next_start_onViewClicked.setOnClickListener(null);
    viewtv_next_start_onViewClicked = null;
    viewtv_next_exam_onViewClicked.setOnClickListener(null);
    viewtv_next_exam_onViewClicked = null;
    viewtv_pre_exam_onViewClicked.setOnClickListener(null);
    viewtv_pre_exam_onViewClicked = null;
    viewtv_start_exam_onViewClicked.setOnClickListener(null);
    viewtv_start_exam_onViewClicked = null;
    viewtv_stop_exam_onViewClicked.setOnClickListener(null);
    viewtv_stop_exam_onViewClicked = null;
    viewconfirmBtn_onViewClicked.setOnClickListener(null);
    viewconfirmBtn_onViewClicked = null;
  }
}

/*
 * Connects ScoreDateFilterActivity to its layout through Butter Knife. The constructor finds each
 * view by id, stores it in the activity's matching field and attaches a debouncing click listener
 * to seven views. Each listener forwards the click to onViewClicked. unbind nulls those fields,
 * detaches the listeners and drops the target, and it may run only once per binding.
 */
package com.mivara.app.part_score.score_search.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class ScoreDateFilterActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, where it is set to null so that a second unbind call can be detected.
   */
  private ScoreDateFilterActivity target;

  /**
   * The clicked views are kept so unbind can remove their listeners. This includes back and done,
   * which have no field in the activity.
   */
  private View rlDurationClick;

  private View rlMonthClick;

  private View rlStartClick;

  private View rlEndClick;

  private View rlMonthSearchClick;

  private View msgBackClick;

  private View issLinearClick;

  /**
   * Searches the whole window from the decor view, so the layout must already be set. Otherwise
   * the required lookups throw.
   */
  public ScoreDateFilterActivity_ViewBinding(ScoreDateFilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScoreDateFilterActivity_ViewBinding(final ScoreDateFilterActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a TextView. The quoted text names the field
    // in that message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.ivDuration = Utils.findRequiredViewAsType(source, R.id.iv_duration, "field 'ivDuration'", ImageView.class);
    // The view is looked up once and then cast, so the same object is both stored in rlDuration
    // and given the click listener.
    view = Utils.findRequiredView(source, R.id.rl_duration, "field 'rlDuration' and method 'onViewClicked'");
    target.rlDuration = Utils.castView(view, R.id.rl_duration, "field 'rlDuration'", RelativeLayout.class);
    rlDurationClick = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so a
    // quick double tap fires onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.ivMonth = Utils.findRequiredViewAsType(source, R.id.iv_month, "field 'ivMonth'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_month, "field 'rlMonth' and method 'onViewClicked'");
    target.rlMonth = Utils.castView(view, R.id.rl_month, "field 'rlMonth'", RelativeLayout.class);
    rlMonthClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_start, "field 'rlStart' and method 'onViewClicked'");
    target.rlStart = Utils.castView(view, R.id.rl_start, "field 'rlStart'", RelativeLayout.class);
    rlStartClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_end, "field 'rlEnd' and method 'onViewClicked'");
    target.rlEnd = Utils.castView(view, R.id.rl_end, "field 'rlEnd'", RelativeLayout.class);
    rlEndClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llTime is declared as a plain View in the activity, so no type check or cast is needed.
    target.llTime = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime'");
    target.tvMonthDate = Utils.findRequiredViewAsType(source, R.id.tv_month_date, "field 'tvMonthDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_month_search, "field 'rlMonthSearch' and method 'onViewClicked'");
    target.rlMonthSearch = Utils.castView(view, R.id.rl_month_search, "field 'rlMonthSearch'", RelativeLayout.class);
    rlMonthSearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back and done are bound for clicks only; the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    msgBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.issTasklinear, "method 'onViewClicked'");
    issLinearClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScoreDateFilterActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be freed even if the activity object lives on.
    target.tvTitle = null;
    target.rlTitle = null;
    target.tvDuration = null;
    target.ivDuration = null;
    target.rlDuration = null;
    target.tvMonth = null;
    target.tvEndTime = null;
    target.tvStartTime = null;
    target.ivMonth = null;
    target.rlMonth = null;
    target.rlStart = null;
    target.rlEnd = null;
    target.llTime = null;
    target.tvMonthDate = null;
    target.rlMonthSearch = null;

    // Detaching the listeners removes the views' references to listeners that point at the
    // activity. Each view field is then cleared.
    rlDurationClick.setOnClickListener(null);
    rlDurationClick = null;
    rlMonthClick.setOnClickListener(null);
    rlMonthClick = null;
    rlStartClick.setOnClickListener(null);
    rlStartClick = null;
    rlEndClick.setOnClickListener(null);
    rlEndClick = null;
    rlMonthSearchClick.setOnClickListener(null);
    rlMonthSearchClick = null;
    msgBackClick.setOnClickListener(null);
    msgBackClick = null;
    issLinearClick.setOnClickListener(null);
    issLinearClick = null;
  }
}

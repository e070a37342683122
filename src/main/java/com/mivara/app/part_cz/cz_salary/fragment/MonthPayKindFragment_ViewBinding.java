/*
 * Connects MonthPayKindFragment's view fields and click handler to the inflated layout, and is
 * what ButterKnife.bind in the fragment's onCreateView builds. The constructor looks up each bound
 * ID in source and assigns it to the matching field. On seven views it installs debouncing
 * listeners that all forward to onViewClicked. unbind reverses this by clearing the fields and
 * removing those listeners, and it can run only once.
 */
package com.mivara.app.part_cz.cz_salary.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class MonthPayKindFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind clears it; a null value marks the binding as released.
   */
  private MonthPayKindFragment target;

  /**
   * Views kept only so unbind can remove their click listeners; msgActionBarBoxBack and iv_filter
   * have no field in the fragment, so these references are the only handle on them.
   */
  private View leftYearView;
  private View rightYearView;
  private View msgActionBarBoxBackView;
  private View filterView;
  private View overBaseView;
  private View baseHelpView;
  private View checkPerformanceView;

  /**
   * Each findRequiredViewAsType call throws if the ID is missing from source or the view is not of
   * the given class, and the quoted text names the field in that error. Assigning directly to
   * fields needs them to be non-private and in the same package.
   */
  public MonthPayKindFragment_ViewBinding(final MonthPayKindFragment target, View source) {
    this.target = target;

    View view;
    target.msgActionBarLabTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'msgActionBarLabTitle'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTxt = Utils.findRequiredViewAsType(source, R.id.rl_txt, "field 'rlTxt'", RelativeLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvTaskCount = Utils.findRequiredViewAsType(source, R.id.tv_task_count, "field 'tvTaskCount'", TextView.class);
    target.tvDayNumber = Utils.findRequiredViewAsType(source, R.id.tv_day_number, "field 'tvDayNumber'", TextView.class);
    target.tvAttentDays = Utils.findRequiredViewAsType(source, R.id.tv_attent_days, "field 'tvAttentDays'", TextView.class);
    target.tvBase = Utils.findRequiredViewAsType(source, R.id.tv_base, "field 'tvBase'", TextView.class);
    target.tvWell = Utils.findRequiredViewAsType(source, R.id.tv_well, "field 'tvWell'", TextView.class);
    target.tvTakeOff = Utils.findRequiredViewAsType(source, R.id.tv_take_off, "field 'tvTakeOff'", TextView.class);
    target.tvAssess = Utils.findRequiredViewAsType(source, R.id.tv_assess, "field 'tvAssess'", TextView.class);
    target.tvBaseHelp = Utils.findRequiredViewAsType(source, R.id.tv_base_help, "field 'tvBaseHelp'", TextView.class);
    target.tvChaoe = Utils.findRequiredViewAsType(source, R.id.tv_chaoe, "field 'tvChaoe'", TextView.class);
    target.tvKaohe = Utils.findRequiredViewAsType(source, R.id.tv_kaohe, "field 'tvKaohe'", TextView.class);
    target.tvYkkx = Utils.findRequiredViewAsType(source, R.id.tv_ykkx, "field 'tvYkkx'", TextView.class);
    target.tvKljj = Utils.findRequiredViewAsType(source, R.id.tv_kljj, "field 'tvKljj'", TextView.class);
    target.tvOverNumber = Utils.findRequiredViewAsType(source, R.id.tv_over_number, "field 'tvOverNumber'", TextView.class);
    target.tvHelpNumber = Utils.findRequiredViewAsType(source, R.id.tv_help_number, "field 'tvHelpNumber'", TextView.class);
    target.tvCheckNumber = Utils.findRequiredViewAsType(source, R.id.tv_check_number, "field 'tvCheckNumber'", TextView.class);
    target.tvkl = Utils.findRequiredViewAsType(source, R.id.tv_kl, "field 'tvkl'", TextView.class);
    // left_year is both a field and a click target, so it is fetched once as a View, cast for the
    // field, and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.left_year, "field 'leftYear' and method 'onViewClicked'");
    target.leftYear = Utils.castView(view, R.id.left_year, "field 'leftYear'", LinearLayout.class);
    leftYearView = view;
    // ButterKnife's debouncing listener ignores further clicks on debounced views until the main
    // thread re-enables them, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detailTime = Utils.findRequiredViewAsType(source, R.id.detail_time, "field 'detailTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_year, "field 'rightYear' and method 'onViewClicked'");
    target.rightYear = Utils.castView(view, R.id.right_year, "field 'rightYear'", LinearLayout.class);
    rightYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // rl_toolbar is bound as a plain View, so no type check is made.
    target.rlTitle = Utils.findRequiredView(source, R.id.rl_toolbar, "field 'rlTitle'");
    target.tvAf = Utils.findRequiredViewAsType(source, R.id.tv_af, "field 'tvAf'", TextView.class);
    target.tvAfHj = Utils.findRequiredViewAsType(source, R.id.tv_af_hj, "field 'tvAfHj'", TextView.class);
    // Bound only for its click; a missing view would be reported with the "method 'onViewClicked'"
    // text.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    msgActionBarBoxBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_filter, "method 'onViewClicked'");
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_over_base, "method 'onViewClicked'");
    overBaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_base_help, "method 'onViewClicked'");
    baseHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_check_performance, "method 'onViewClicked'");
    checkPerformanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MonthPayKindFragment target = this.target;
    // Because target is cleared first, a second unbind finds null and throws IllegalStateException
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields drops the fragment's references to the destroyed view hierarchy.
    target.msgActionBarLabTitle = null;
    target.tvTitle = null;
    target.rlTxt = null;
    target.tvTotal = null;
    target.tvDate = null;
    target.tvMonth = null;
    target.tvTaskCount = null;
    target.tvDayNumber = null;
    target.tvAttentDays = null;
    target.tvBase = null;
    target.tvWell = null;
    target.tvTakeOff = null;
    target.tvAssess = null;
    target.tvBaseHelp = null;
    target.tvChaoe = null;
    target.tvKaohe = null;
    target.tvYkkx = null;
    target.tvKljj = null;
    target.tvOverNumber = null;
    target.tvHelpNumber = null;
    target.tvCheckNumber = null;
    target.tvkl = null;
    target.leftYear = null;
    target.detailTime = null;
    target.rightYear = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.rlTitle = null;
    target.tvAf = null;
    target.tvAfHj = null;

    // Each anonymous listener captures target, so the listeners are removed to stop the views from
    // keeping the fragment reachable.
    leftYearView.setOnClickListener(null);
    leftYearView = null;
    rightYearView.setOnClickListener(null);
    rightYearView = null;
    msgActionBarBoxBackView.setOnClickListener(null);
    msgActionBarBoxBackView = null;
    filterView.setOnClickListener(null);
    filterView = null;
    overBaseView.setOnClickListener(null);
    overBaseView = null;
    baseHelpView.setOnClickListener(null);
    baseHelpView = null;
    checkPerformanceView.setOnClickListener(null);
    checkPerformanceView = null;
  }
}

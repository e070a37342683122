/*
 * Binds the views of a wages home screen into fields of a WagesHomeActivity and wires eleven
 * clickable views to its single onViewClicked method; unbind undoes all of it. The constructor
 * looks up each view by resource id in the given root and casts it to the field's type. For each
 * clickable view, it also keeps the raw view in a private field here so unbind can later remove
 * its listener. unbind may run only once; a second call throws.
 */
package com.mivara.app.part_cz.cz_salary;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class WagesHomeActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is non-null from construction until unbind, and its null state is what
   * marks the bindings as cleared.
   */
  private WagesHomeActivity target;

  /**
   * Each of the eleven view fields below holds a clickable view so unbind can detach its listener.
   * rlOverBase, rlCheckPerformance and rlBaseHelp have no matching field on the target, so these
   * are their only references.
   */
  private View rlWagerCheckView;

  private View rlWagerMonthView;

  private View rlWagerManagerView;

  private View msgActionBarBoxBackView;

  private View leftYearView;

  private View tvRelaxView;

  private View rightYearView;

  private View rlFilterView;

  private View rlOverBaseView;

  private View rlCheckPerformanceView;

  private View rlBaseHelpView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window. The content must already be set, or the required lookups fail.
   */
  public WagesHomeActivity_ViewBinding(WagesHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong class makes the Utils lookup throw, and the quoted
   * description names the field or method in the message. Binding stops at the first absent view,
   * so later fields stay unset.
   */
  public WagesHomeActivity_ViewBinding(final WagesHomeActivity target, View source) {
    this.target = target;

    // Holder reused by each clickable view for its lookup, cast, caching and listener setup.
    View view;
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvMonthCount = Utils.findRequiredViewAsType(source, R.id.tv_month_count, "field 'tvMonthCount'", TextView.class);
    target.tvAttentDays = Utils.findRequiredViewAsType(source, R.id.tv_attent_days, "field 'tvAttentDays'", TextView.class);
    target.tvOverPeo = Utils.findRequiredViewAsType(source, R.id.tv_over_peo, "field 'tvOverPeo'", TextView.class);
    target.tvWagerCheck = Utils.findRequiredViewAsType(source, R.id.tv_wager_check, "field 'tvWagerCheck'", TextView.class);
    target.tvWagerHelp = Utils.findRequiredViewAsType(source, R.id.tv_wager_help, "field 'tvWagerHelp'", TextView.class);
    // Clickable views are found untyped first so the same instance can be cast into the target
    // field, cached for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.rl_wager_check, "field 'rlWagerCheck' and method 'onViewClicked'");
    target.rlWagerCheck = Utils.castView(view, R.id.rl_wager_check, "field 'rlWagerCheck'", RelativeLayout.class);
    rlWagerCheckView = view;
    // The debouncing listener drops a click that arrives before the previous debounced click has
    // been released on the main thread, so a quick double tap reaches onViewClicked once. Every
    // clickable view calls the same method with itself as the argument, which is how the method
    // tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wager_month, "field 'rlWagerMonth' and method 'onViewClicked'");
    target.rlWagerMonth = Utils.castView(view, R.id.rl_wager_month, "field 'rlWagerMonth'", RelativeLayout.class);
    rlWagerMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wager_manager, "field 'rlWagerManager' and method 'onViewClicked'");
    target.rlWagerManager = Utils.castView(view, R.id.rl_wager_manager, "field 'rlWagerManager'", RelativeLayout.class);
    rlWagerManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "field 'msgActionBarBoxBack' and method 'onViewClicked'");
    target.msgActionBarBoxBack = Utils.castView(view, R.id.msgActionBarBoxBack, "field 'msgActionBarBoxBack'", RelativeLayout.class);
    msgActionBarBoxBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.left_year, "field 'leftYear' and method 'onViewClicked'");
    target.leftYear = Utils.castView(view, R.id.left_year, "field 'leftYear'", LinearLayout.class);
    leftYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detailTime = Utils.findRequiredViewAsType(source, R.id.detail_time, "field 'detailTime'", TextView.class);
    // The id tv_wager_relax is bound to a field named tvRelax, and the description uses the field
    // name, so error messages show tvRelax.
    view = Utils.findRequiredView(source, R.id.tv_wager_relax, "field 'tvRelax' and method 'onViewClicked'");
    target.tvRelax = Utils.castView(view, R.id.tv_wager_relax, "field 'tvRelax'", TextView.class);
    tvRelaxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlRelax = Utils.findRequiredViewAsType(source, R.id.rl_relax, "field 'rlRelax'", RelativeLayout.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.right_year, "field 'rightYear' and method 'onViewClicked'");
    target.rightYear = Utils.castView(view, R.id.right_year, "field 'rightYear'", LinearLayout.class);
    rightYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_filter, "field 'rlFilter' and method 'onViewClicked'");
    target.rlFilter = Utils.castView(view, R.id.rl_filter, "field 'rlFilter'", RelativeLayout.class);
    rlFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title text is taken from the shared action bar id msgActionBarLabTitle, not from an id
    // matching tvTitle.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    // rlTitle and llTab are taken as plain View with no cast, so any view type under these ids is
    // accepted.
    target.rlTitle = Utils.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.llTab = Utils.findRequiredView(source, R.id.ll_tab, "field 'llTab'");
    // These last three views only get a listener and are not stored on the target, so the
    // description mentions only the method.
    view = Utils.findRequiredView(source, R.id.rl_over_base, "method 'onViewClicked'");
    rlOverBaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_check_performance, "method 'onViewClicked'");
    rlCheckPerformanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_base_help, "method 'onViewClicked'");
    rlBaseHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing the field so the check and the nulling below act
    // on the same instance.
    WagesHomeActivity target = this.target;
    // A repeat unbind fails here instead of going on to touch cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views; the views stay in the
    // hierarchy.
    target.tvTotal = null;
    target.ivBack = null;
    target.tvDate = null;
    target.tvMonthCount = null;
    target.tvAttentDays = null;
    target.tvOverPeo = null;
    target.tvWagerCheck = null;
    target.tvWagerHelp = null;
    target.rlWagerCheck = null;
    target.rlWagerMonth = null;
    target.rlWagerManager = null;
    target.msgActionBarBoxBack = null;
    target.ivLeft = null;
    target.leftYear = null;
    target.detailTime = null;
    target.tvRelax = null;
    target.rlRelax = null;
    target.ivRight = null;
    target.rightYear = null;
    target.rlFilter = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.llTab = null;

    // Each listener captures the target, so removing them stops a view that outlives the activity
    // from keeping it reachable or calling it after unbind.
    rlWagerCheckView.setOnClickListener(null);
    rlWagerCheckView = null;
    rlWagerMonthView.setOnClickListener(null);
    rlWagerMonthView = null;
    rlWagerManagerView.setOnClickListener(null);
    rlWagerManagerView = null;
    msgActionBarBoxBackView.setOnClickListener(null);
    msgActionBarBoxBackView = null;
    leftYearView.setOnClickListener(null);
    leftYearView = null;
    tvRelaxView.setOnClickListener(null);
    tvRelaxView = null;
    rightYearView.setOnClickListener(null);
    rightYearView = null;
    rlFilterView.setOnClickListener(null);
    rlFilterView = null;
    rlOverBaseView.setOnClickListener(null);
    rlOverBaseView = null;
    rlCheckPerformanceView.setOnClickListener(null);
    rlCheckPerformanceView = null;
    rlBaseHelpView.setOnClickListener(null);
    rlBaseHelpView = null;
  }
}

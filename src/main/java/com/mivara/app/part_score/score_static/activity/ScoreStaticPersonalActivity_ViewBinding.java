/*
 * Connects the activity's view fields to the layout by id, and sends clicks on the filter, back,
 * cancel and commit views to onViewClicked through debouncing listeners. The views that carry
 * listeners are kept in fields so that unbind can detach them. Unbind clears every bound field and
 * listener and may run only once per instance.
 */
package com.mivara.app.part_score.score_static.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

public class ScoreStaticPersonalActivity_ViewBinding implements Unbinder {
  private ScoreStaticPersonalActivity target;

  /**
   * The filter view is kept so unbind can remove its click listener; the next three fields do the
   * same for the back, cancel and commit views.
   */
  private View view7f090687;

  private View view7f090684;

  private View view7f090d12;

  private View view7f090d52;

  /**
   * Uses the window's decor view as the root, so the id lookups search the activity's whole view
   * tree.
   */
  public ScoreStaticPersonalActivity_ViewBinding(ScoreStaticPersonalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScoreStaticPersonalActivity_ViewBinding(final ScoreStaticPersonalActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so layout changes fail at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    // The filter view is both a field and a click target, so it is looked up once, then cast and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxFilter, "field 'rlFilter' and method 'onViewClicked'");
    target.rlFilter = Utils.castView(view, R.id.msgActionBarBoxFilter, "field 'rlFilter'", RelativeLayout.class);
    view7f090687 = view;
    // The debouncing listener ignores a click that comes right after another, which stops double
    // taps from opening two dialogs or screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvScore = Utils.findRequiredViewAsType(source, R.id.lv_score, "field 'lvScore'", ListView.class);
    target.ptrScore = Utils.findRequiredViewAsType(source, R.id.ptr_score, "field 'ptrScore'", PullToRefreshView.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    target.title = Utils.findRequiredView(source, R.id.ll_title, "field 'title'");
    target.nonImg = Utils.findRequiredViewAsType(source, R.id.non_img, "field 'nonImg'", CustomCircleImageView.class);
    target.nonAvator = Utils.findRequiredViewAsType(source, R.id.non_avator, "field 'nonAvator'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCountScore = Utils.findRequiredViewAsType(source, R.id.tv_count_score, "field 'tvCountScore'", TextView.class);
    target.tvCountMoney = Utils.findRequiredViewAsType(source, R.id.tv_count_money, "field 'tvCountMoney'", TextView.class);
    target.tvCountItem = Utils.findRequiredViewAsType(source, R.id.tv_count_item, "field 'tvCountItem'", TextView.class);
    target.llCheck = Utils.findRequiredView(source, R.id.ll_check, "field 'llCheck'");
    target.rlData = Utils.findRequiredView(source, R.id.rl_data, "field 'rlData'");
    // Back, cancel and commit are click targets only; no activity field holds them.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    view7f090684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onViewClicked'");
    view7f090d12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    view7f090d52 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScoreStaticPersonalActivity target = this.target;
    // A second unbind call throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlFilter = null;
    target.lvScore = null;
    target.ptrScore = null;
    target.rlNodate = null;
    target.title = null;
    target.nonImg = null;
    target.nonAvator = null;
    target.tvName = null;
    target.tvCountScore = null;
    target.tvCountMoney = null;
    target.tvCountItem = null;
    target.llCheck = null;
    target.rlData = null;

    // Removing the listeners breaks their references to the activity, so the views no longer keep
    // it alive.
    view7f090687.setOnClickListener(null);
    view7f090687 = null;
    view7f090684.setOnClickListener(null);
    view7f090684 = null;
    view7f090d12.setOnClickListener(null);
    view7f090d12 = null;
    view7f090d52.setOnClickListener(null);
    view7f090d52 = null;
  }
}

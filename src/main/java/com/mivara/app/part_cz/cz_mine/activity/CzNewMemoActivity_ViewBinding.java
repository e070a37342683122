/*
 * Connects the annotated fields and the click handler of CzNewMemoActivity to views in its layout,
 * and later disconnects them. The constructor looks up each view by id and fails with the given
 * description if a required view is absent. Clicks on both img_memo and msgActionBarBoxBack go to
 * onViewClicked through ButterKnife's debouncing listener. unbind clears the fields and listeners,
 * and it may run only once.
 */
package com.mivara.app.part_cz.cz_mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ralledor.app.R;

public class CzNewMemoActivity_ViewBinding implements Unbinder {
  private CzNewMemoActivity target;

  private View imgMemoView;

  private View msgActionBarBoxBackView;

  public CzNewMemoActivity_ViewBinding(CzNewMemoActivity target) {
    // When only the activity is given, lookups start from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CzNewMemoActivity_ViewBinding(final CzNewMemoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tabCz = Utils.findRequiredViewAsType(source, R.id.tab_cz, "field 'tabCz'", TabLayout.class);
    target.rlTab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rlTab'", RelativeLayout.class);
    target.vpCzMemo = Utils.findRequiredViewAsType(source, R.id.vp_cz_memo, "field 'vpCzMemo'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.img_memo, "field 'imgMemo' and method 'onViewClicked'");
    target.imgMemo = Utils.castView(view, R.id.img_memo, "field 'imgMemo'", ImageView.class);
    // The clickable views are kept so unbind can detach their listeners.
    imgMemoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    CzNewMemoActivity target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlTitle = null;
    target.tabCz = null;
    target.rlTab = null;
    target.vpCzMemo = null;
    target.imgMemo = null;

    imgMemoView.setOnClickListener(null);
    imgMemoView = null;
    msgActionBarBoxBackView.setOnClickListener(null);
    msgActionBarBoxBackView = null;
  }
}

/*
 * Binds a CzMouldFragment's views from its inflated layout and clears them again on unbind. The
 * constructor looks up each required view by id in source and writes it into the fragment's field,
 * throwing if the view is missing or has another type. Clicks on the create label go to the
 * fragment's onViewClicked. unbind nulls those fields and detaches the listener, and it may run
 * only once per binding.
 */
package com.mivara.app.part_cz.cz_mould.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.mivara.app.part_cz.cz_audit.entity.ProductionValue;
import com.mivara.app.part_cz.cz_mould.activity.CzMouldCreateActivity;
import com.mivara.app.part_cz.cz_mould.adapter.CzMouldAdapter;
import com.mivara.app.part_cz.cz_mould.entity.CzMouldHomeVo;
import com.mivara.app.part_cz.cz_mould.net.persent.CzMouldListPersent;
import com.mivara.app.part_cz.cz_mould.net.view.ICzMouldListView;
import com.mivara.app.part_cz.cz_project.base.BaseFragment;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Butter Knife binding for CzMouldFragment: finds its bound views and routes the clicks to its handler.
 */
public class CzMouldFragment_ViewBinding implements Unbinder {
  private CzMouldFragment target;
  /**
   * Kept apart from the fragment's own field so unbind can still detach the listener after that
   * field is set to null.
   */
  private View tvCreateView;

  public CzMouldFragment_ViewBinding(final CzMouldFragment target, View source) {
    this.target = target;

    View view;
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_create, "field 'tvCreate' and method 'onViewClicked'");
    target.tvCreate = Utils.castView(view, R.id.tv_create, "field 'tvCreate'", TextView.class);
    tvCreateView = view;
    // Butter Knife's debouncing listener drops clicks that arrive before its reset is posted to
    // the main thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.prv = Utils.findRequiredViewAsType(source, R.id.prv, "field 'prv'", PullToRefreshView.class);
  }

  @Override
  public void unbind() {
    CzMouldFragment target = this.target;
    // A second unbind call fails here, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.tvTitle = null;
    target.rlNodate = null;
    target.tvCreate = null;
    target.prv = null;

    // Removing the listener drops the anonymous class's reference to the fragment, so the view no
    // longer keeps it reachable.
    tvCreateView.setOnClickListener(null);
    tvCreateView = null;
  }
}

/*
 * Connects CzInvalidPassFragment to a view it is given. It resolves the pinned-header list, the
 * pull-to-refresh container and the no-data box by id and stores them in the fragment's fields.
 * Because no click handlers are bound, unbind only needs to null the target and the three view
 * fields.
 */
package com.mivara.app.part_cz.cz_invalid.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.mivara.app.part_cz.cz_audit.entity.ProductionValue;
import com.mivara.app.part_cz.cz_invalid.activity.CzInvalidActivity;
import com.mivara.app.part_cz.cz_invalid.adapter.TestSectionedAdapter;
import com.mivara.app.part_cz.cz_invalid.entity.CzInvalidModle;
import com.mivara.app.part_cz.cz_invalid.net.iview.ICzInvalidView;
import com.mivara.app.part_cz.cz_invalid.net.persent.InvalidCzPersent;
import com.mivara.app.part_cz.cz_project.base.BaseFragment;
import com.mivara.app.yiqi.base.PinnedHeaderListView;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Butter Knife binding for CzInvalidPassFragment: finds its bound views and routes the clicks to its handler.
 */
public class CzInvalidPassFragment_ViewBinding implements Unbinder {
  /**
   * Assigned in the constructor and set to null by unbind, which uses that null to detect a repeat
   * call.
   */
  private CzInvalidPassFragment target;

  public CzInvalidPassFragment_ViewBinding(final CzInvalidPassFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id or the view is not a PinnedHeaderListView, naming the
    // field.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", PinnedHeaderListView.class);
    target.mPullToRefreshView = Utils.findRequiredViewAsType(source, R.id.prv, "field 'mPullToRefreshView'", PullToRefreshView.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CzInvalidPassFragment target = this.target;
    // Repeating unbind throws here instead of failing on nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these releases the fragment's hold on the views of the old layout.
    target.lv = null;
    target.mPullToRefreshView = null;
    target.rlNodate = null;

  }
}

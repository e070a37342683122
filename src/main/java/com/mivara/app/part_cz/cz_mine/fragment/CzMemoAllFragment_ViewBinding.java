/*
 * Connects CzMemoAllFragment to a view it is given. It finds a plain ListView, a pull-to-refresh
 * container and a no-data box by id and stores them in the fragment's fields. No click handlers
 * are bound, so unbind only clears the target and those three fields.
 */
package com.mivara.app.part_cz.cz_mine.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.mivara.app.part_cz.cz_audit.activity.ProductionInfoActivity;
import com.mivara.app.part_cz.cz_audit.entity.ProductionValue;
import com.mivara.app.part_cz.cz_invalid.activity.CzInvalidActivity;
import com.mivara.app.part_cz.cz_mine.adapter.CzMemoAdapter;
import com.mivara.app.part_cz.cz_project.base.BaseFragment;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Butter Knife binding for CzMemoAllFragment: finds its bound views and routes the clicks to its handler.
 */
public class CzMemoAllFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which relies on that null to reject a second
   * call.
   */
  private CzMemoAllFragment target;

  public CzMemoAllFragment_ViewBinding(final CzMemoAllFragment target, View source) {
    this.target = target;

    View view;
    // Throws with the field name if the id is missing or the view is not a ListView.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.prv = Utils.findRequiredViewAsType(source, R.id.prv, "field 'prv'", PullToRefreshView.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CzMemoAllFragment target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the old views be freed while the fragment object remains.
    target.lv = null;
    target.prv = null;
    target.rlNodate = null;

  }
}

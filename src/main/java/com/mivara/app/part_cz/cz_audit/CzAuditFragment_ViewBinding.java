/*
 * Assigns five views found under the fragment's root view to the fragment's fields, and clears
 * them again in unbind. Each lookup throws if its id is missing from the layout, so a layout
 * change without a matching field change fails at bind time rather than later. No listener is set
 * here, so unbind has only fields to clear.
 */
package com.mivara.app.part_cz.cz_audit;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.mivara.app.home.activity.BannerDetailActivity;
import com.mivara.app.part_cz.cz_audit.activity.CzAuditHomeActivity;
import com.mivara.app.part_cz.cz_audit.activity.ProductionInfoActivity;
import com.mivara.app.part_cz.cz_audit.adapter.CzAuditAdapter;
import com.mivara.app.part_cz.cz_audit.entity.ProductionValue;
import com.mivara.app.part_cz.cz_audit.net.iview.ICzAuditView;
import com.mivara.app.part_cz.cz_audit.net.persent.CzAuditPersent;
import com.mivara.app.part_cz.cz_invalid.activity.CzInvalidActivity;
import com.mivara.app.part_cz.cz_project.activity.AllotCzDetailActivity;
import com.mivara.app.part_cz.cz_project.base.BaseFragment;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.PinnedHeaderListView;
import com.mivara.app.yiqi.base.PinnedItem;
import com.mivara.app.yiqi.base.YqConstants;
import com.mivara.app.yiqi.entity.RedDotMessage;
import com.mivara.app.yiqi.utils.VersionUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Butter Knife binding for CzAuditFragment: finds its bound views. The fragment sets tvBack's click itself when it shows it.
 */
public class CzAuditFragment_ViewBinding implements Unbinder {
  private CzAuditFragment target;

  /**
   * Only this two-argument form exists because a fragment has no window, so the caller must pass
   * the inflated root view.
   */
  public CzAuditFragment_ViewBinding(final CzAuditFragment target, View source) {
    this.target = target;

    View view;
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", PinnedHeaderListView.class);
    target.prv = Utils.findRequiredViewAsType(source, R.id.prv, "field 'prv'", PullToRefreshView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    // The field name and the id are spelled differently; both must stay as written to match the
    // fragment and the layout.
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodate, "field 'tvNodata'", TextView.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CzAuditFragment target = this.target;
    // A repeat unbind throws here instead of clearing an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment must not use these views after unbind until it is bound again.
    target.lv = null;
    target.prv = null;
    target.tvBack = null;
    target.tvNodata = null;
    target.rlNodate = null;

  }
}

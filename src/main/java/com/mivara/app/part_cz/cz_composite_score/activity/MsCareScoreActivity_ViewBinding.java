/*
 * The constructor looks up each required view by id and stores it in the activity's fields. Clicks
 * on the commit area and the back button go to the activity's single onViewClicked handler. unbind
 * undoes all of this and may run only once. The private view fields exist so unbind can detach the
 * listeners.
 */
package com.mivara.app.part_cz.cz_composite_score.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.mivara.app.part_cz.cz_composite_score.adapter.CareScoreAdapter;
import com.mivara.app.part_cz.cz_composite_score.entity.CareScoreCommitKey;
import com.mivara.app.part_cz.cz_composite_score.entity.CareScoreCommitVo;
import com.mivara.app.part_cz.cz_composite_score.entity.ModleItemVo;
import com.mivara.app.part_cz.cz_composite_score.entity.MsElvSonVo;
import com.mivara.app.part_cz.cz_composite_score.net.iview.IMsCareScoreView;
import com.mivara.app.part_cz.cz_composite_score.net.present.MsCareScorePresent;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.ralledor.app.R;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Butter Knife binding for MsCareScoreActivity: finds its bound views and routes the clicks to its handler.
 */
public class MsCareScoreActivity_ViewBinding implements Unbinder {
  private MsCareScoreActivity target;
  private View msgActionBarBoxBackView;
  private View llCommitView;

  /**
   * Uses the window's decor view as root, so the content view must already be set when this runs.
   */
  public MsCareScoreActivity_ViewBinding(MsCareScoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MsCareScoreActivity_ViewBinding(final MsCareScoreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rclCare = Utils.findRequiredViewAsType(source, R.id.rcl_care, "field 'rclCare'", RecyclerView.class);
    // ll_commit is both a field and a click source, so it is also kept in llCommitView for unbind.
    view = Utils.findRequiredView(source, R.id.ll_commit, "field 'llCommit' and method 'onViewClicked'");
    target.llCommit = Utils.castView(view, R.id.ll_commit, "field 'llCommit'", View.class);
    llCommitView = view;
    // The debouncing listener suppresses rapid repeat taps and passes the tapped view, so
    // onViewClicked can tell the two sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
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
    MsCareScoreActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rclCare = null;
    target.llCommit = null;
    target.rlTitle = null;

    // Listeners are removed so the views stop referring to the target activity.
    msgActionBarBoxBackView.setOnClickListener(null);
    msgActionBarBoxBackView = null;
    llCommitView.setOnClickListener(null);
    llCommitView = null;
  }
}

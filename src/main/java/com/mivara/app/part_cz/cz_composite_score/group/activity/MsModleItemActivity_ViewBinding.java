/*
 * Connects MsModleItemActivity to its layout. Each required view is looked up by resource id and
 * stored in the activity's fields. Five clickable views are wired to the activity's single
 * onViewClicked handler, which must tell them apart by the view it receives. The binder keeps its
 * own references to those five views so that unbind can detach their listeners later. Bind after
 * the activity's content view is set, and call unbind only once, because a second call throws.
 */
package com.mivara.app.part_cz.cz_composite_score.group.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.mivara.app.part_cz.cz_composite_score.adapter.MsModleSetAdapter;
import com.mivara.app.part_cz.cz_composite_score.dialog.MixScoreTypeDialog;
import com.mivara.app.part_cz.cz_composite_score.dialog.MixScoreWeightDialog;
import com.mivara.app.part_cz.cz_composite_score.entity.ModleItemVo;
import com.mivara.app.part_cz.cz_composite_score.group.net.iview.IMsModleItemView;
import com.mivara.app.part_cz.cz_composite_score.group.net.present.MsModlePresent;
import com.mivara.app.part_cz.cz_salary.dialog.ThreeItemDialog;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.ralledor.app.R;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Butter Knife binding for MsModleItemActivity: finds its bound views and routes the clicks to its handler.
 */
public class MsModleItemActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value means the bindings have already
   * been released.
   */
  private MsModleItemActivity target;
  /**
   * These hold the views that received click listeners, kept only so that unbind can remove those
   * listeners again.
   */
  private View msgActionBarBoxBackView;
  private View msgActionBarBoxMoreView;
  private View rlTypeView;
  private View rlWeightView;
  private View msgActionBarTextView;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set or the
   * required lookups fail.
   */
  public MsModleItemActivity_ViewBinding(MsModleItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MsModleItemActivity_ViewBinding(final MsModleItemActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // exception message names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The view is fetched once and then used twice: it is cast to RelativeLayout for rlMore and it
    // also receives the click listener.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxMore, "field 'rlMore' and method 'onViewClicked'");
    target.rlMore = Utils.castView(view, R.id.msgActionBarBoxMore, "field 'rlMore'", RelativeLayout.class);
    msgActionBarBoxMoreView = view;
    // The debouncing listener collapses rapid repeated taps, so a double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.ivWeight = Utils.findRequiredViewAsType(source, R.id.iv_weight, "field 'ivWeight'", ImageView.class);
    target.rclModle = Utils.findRequiredViewAsType(source, R.id.rcl_modle, "field 'rclModle'", RecyclerView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_weight, "field 'rlWeight' and method 'onViewClicked'");
    target.rlWeight = Utils.castView(view, R.id.rl_weight, "field 'rlWeight'", RelativeLayout.class);
    rlWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_type, "field 'rlType' and method 'onViewClicked'");
    target.rlType = Utils.castView(view, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    rlTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save control is bound as a plain View, so any view type placed under this id will bind.
    view = Utils.findRequiredView(source, R.id.msgActionBarText, "field 'rlSave' and method 'onViewClicked'");
    target.rlSave = Utils.castView(view, R.id.msgActionBarText, "field 'rlSave'", View.class);
    msgActionBarTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back box has no field. Only its listener is bound, so the activity sees it solely
    // through onViewClicked.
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
    MsModleItemActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference listener views that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind call fail at the guard above.
    this.target = null;

    // Nulls out the activity's view fields so that the activity holds no views after release.
    target.tvTitle = null;
    target.rlTitle = null;
    target.rlMore = null;
    target.etName = null;
    target.tvExplain = null;
    target.ivType = null;
    target.ivWeight = null;
    target.rclModle = null;
    target.tvWeight = null;
    target.tvType = null;
    target.rlWeight = null;
    target.rlType = null;
    target.rlSave = null;

    // Each listener is removed before its reference is dropped, so released views can no longer
    // call back into the activity.
    msgActionBarBoxBackView.setOnClickListener(null);
    msgActionBarBoxBackView = null;
    msgActionBarBoxMoreView.setOnClickListener(null);
    msgActionBarBoxMoreView = null;
    rlTypeView.setOnClickListener(null);
    rlTypeView = null;
    rlWeightView.setOnClickListener(null);
    rlWeightView = null;
    msgActionBarTextView.setOnClickListener(null);
    msgActionBarTextView = null;
  }
}

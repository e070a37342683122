/*
 * Connects ApplyHomeActivity to its layout. The constructor fills the activity's view fields from
 * the given root, then gives ten views a debounced listener that calls the activity's single
 * onViewClicked with the clicked view. unbind clears the fields, detaches those ten listeners and
 * drops the target, and it throws if called again.
 */
package com.mivara.app.part_oa.oa_apply.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.google.android.material.tabs.TabLayout;
import com.mivara.app.part_cz.cz_salary.adapter.QueryByKindAdapter;
import com.mivara.app.part_cz.cz_salary.widget.SearchSelectButton;
import com.mivara.app.part_oa.oa_apply.adapter.ApplyTypeDialogAdapter;
import com.mivara.app.part_oa.oa_apply.entity.ApplyRefresh;
import com.mivara.app.part_oa.oa_apply.entity.ApplyTypeVo;
import com.mivara.app.part_oa.oa_apply.fragment.AllApplyFragment;
import com.mivara.app.part_oa.oa_apply.fragment.MyApplyFragment;
import com.mivara.app.part_oa.oa_apply.fragment.WriteApplyFragment;
import com.mivara.app.part_oa.oa_apply.net.iview.IApplyHomeView;
import com.mivara.app.part_oa.oa_apply.net.present.ApplyHomePresent;
import com.mivara.app.part_oa.oa_checker.activity.CheckerSettingActivity;
import com.mivara.app.part_score.score_audit.activity.JkFilterActivity;
import com.mivara.app.part_score.score_audit.activity.SelectEmployeeActivity;
import com.mivara.app.part_score.score_standard.enity.SleDeptModle;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.base.MFragmentPagerAdapter;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.utils.PopWinDownUtil;
import com.mivara.app.yiqi.widgets.NoScrollerViewpager;
import com.ralledor.app.R;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Binds the views of ApplyHomeActivity that it marks with @BindView and sends the clicks it marks with @OnClick to
 * its handler. unbind reverses both steps.
 */
public class ApplyHomeActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null and uses that to reject a second call.
   */
  private ApplyHomeActivity target;

  /**
   * Listener views kept for unbind. The filter box, add icon, pre-search row, three select buttons
   * and type root are also activity fields, while the cancel text, back box and delete icon are
   * not.
   */
  private View viewmsgActionBarBoxFilter;

  private View viewiv_add;

  private View viewtable_before_search;

  private View viewssb_dept;

  private View viewssb_kind;

  private View viewssb_state;

  private View viewtext_search_cancel;

  private View viewmsgActionBarBoxBack;

  private View viewsearch_img_deltext;

  private View viewrl_type_root;

  /**
   * Uses the window's decor view, so the activity's content view must be set first or the required
   * lookups throw.
   */
  public ApplyHomeActivity_ViewBinding(ApplyHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners capture it.
   */
  public ApplyHomeActivity_ViewBinding(final ApplyHomeActivity target, View source) {
    this.target = target;

    View view;
    // vpApply is typed as NoScrollerViewpager, so the element with this id must be that class or a
    // subclass, or binding throws.
    target.vpApply = Utils.findRequiredViewAsType(source, R.id.vp_apply, "field 'vpApply'", NoScrollerViewpager.class);
    target.tableBeforeSearch = Utils.findRequiredViewAsType(source, R.id.table_before_search, "field 'tableBeforeSearch'", TableRow.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.ssbDept = Utils.findRequiredViewAsType(source, R.id.ssb_dept, "field 'ssbDept'", SearchSelectButton.class);
    target.ssbKind = Utils.findRequiredViewAsType(source, R.id.ssb_kind, "field 'ssbKind'", SearchSelectButton.class);
    target.ssbState = Utils.findRequiredViewAsType(source, R.id.ssb_state, "field 'ssbState'", SearchSelectButton.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // rlFilter and ivAdd use plain findRequiredView, so they are held as View with no type check.
    target.rlFilter = Utils.findRequiredView(source, R.id.msgActionBarBoxFilter, "field 'rlFilter'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.ivAdd = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd'");
    // rlTypeRoot is also an untyped View, and it receives a click listener at the end of the
    // constructor.
    target.rlTypeRoot = Utils.findRequiredView(source, R.id.rl_type_root, "field 'rlTypeRoot'");
    target.rclType = Utils.findRequiredViewAsType(source, R.id.rcl_type, "field 'rclType'", RecyclerView.class);
    target.tabApply = Utils.findRequiredViewAsType(source, R.id.tab_apply, "field 'tabApply'", TabLayout.class);
    // Every listener here calls the same onViewClicked, so the handler can tell sources apart only
    // by the view's id.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxFilter, "method 'onViewClicked'");
    viewmsgActionBarBoxFilter = view;
    // Debounced listeners share one enabled flag, so after one click, clicks on any of these views
    // are ignored until a reset posted to the main thread runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    viewiv_add = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.table_before_search, "method 'onViewClicked'");
    viewtable_before_search = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three select buttons share one handler and are distinguished only by the id of p0.
    view = Utils.findRequiredView(source, R.id.ssb_dept, "method 'onViewClicked'");
    viewssb_dept = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ssb_kind, "method 'onViewClicked'");
    viewssb_kind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ssb_state, "method 'onViewClicked'");
    viewssb_state = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cancel text has no activity field, and this binder holds its only reference outside the
    // view tree.
    view = Utils.findRequiredView(source, R.id.text_search_cancel, "method 'onViewClicked'");
    viewtext_search_cancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    viewmsgActionBarBoxBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_img_deltext, "method 'onViewClicked'");
    viewsearch_img_deltext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The type root is both the rlTypeRoot field and a click source.
    view = Utils.findRequiredView(source, R.id.rl_type_root, "method 'onViewClicked'");
    viewrl_type_root = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Breaks the links made by the constructor, so neither the views nor their listeners keep the
   * activity reachable through this binder.
   */
  @Override
  public void unbind() {
    ApplyHomeActivity target = this.target;
    // Throws on a second call because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Later calls on these fields from the activity throw NullPointerException instead of touching
    // stale views.
    target.vpApply = null;
    target.tableBeforeSearch = null;
    target.editSearch = null;
    target.ssbDept = null;
    target.ssbKind = null;
    target.ssbState = null;
    target.rlTitle = null;
    target.rlFilter = null;
    target.tvTitle = null;
    target.ivAdd = null;
    target.rlTypeRoot = null;
    target.rclType = null;
    target.tabApply = null;

    // Removing the listener drops the view's reference to the listener that captured the activity.
    // The field is then nulled so the binder holds no views.
    viewmsgActionBarBoxFilter.setOnClickListener(null);
    viewmsgActionBarBoxFilter = null;
    viewiv_add.setOnClickListener(null);
    viewiv_add = null;
    viewtable_before_search.setOnClickListener(null);
    viewtable_before_search = null;
    viewssb_dept.setOnClickListener(null);
    viewssb_dept = null;
    viewssb_kind.setOnClickListener(null);
    viewssb_kind = null;
    viewssb_state.setOnClickListener(null);
    viewssb_state = null;
    viewtext_search_cancel.setOnClickListener(null);
    viewtext_search_cancel = null;
    viewmsgActionBarBoxBack.setOnClickListener(null);
    viewmsgActionBarBoxBack = null;
    viewsearch_img_deltext.setOnClickListener(null);
    viewsearch_img_deltext = null;
    viewrl_type_root.setOnClickListener(null);
    viewrl_type_root = null;
  }
}

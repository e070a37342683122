/*
 * Binds a TaskExeHomeActivity's layout views to its fields and sends clicks on nine of those views
 * to the activity's one onViewClicked(View) handler. The constructor looks up each id under a root
 * view, casts it, and stores it on the target. It keeps a private reference to every clicked view.
 * unbind() later nulls the activity's fields, removes each stored listener and drops those
 * references, and it can run only once.
 */
package com.mivara.app.part_oa.oa_task_execute.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivara.app.part_cz.cz_project.view.ViewPagerNoScroller;
import com.mivara.app.part_cz.cz_salary.widget.SearchSelectButton;
import com.mivara.app.yiqi.view.ExpandableSelector;
import com.google.android.material.tabs.TabLayout;
import com.ralledor.app.R;

public class TaskExeHomeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind() sets it to null; a null value marks the bindings as already
   * cleared.
   */
  private TaskExeHomeActivity target;

  /**
   * These view fields keep every view that got a click listener so unbind() can detach it. The
   * back, delete-text and cancel views have no activity field, so these are their only references.
   */
  private View view2131299282;

  private View view2131299128;

  private View view2131299127;

  private View view2131296447;

  private View view2131297927;

  private View view2131297276;

  private View view2131297924;

  private View view2131298981;

  private View view2131299388;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole window. The
   * layout must already be inflated, otherwise findRequiredView throws for the first id it cannot
   * find.
   */
  public TaskExeHomeActivity_ViewBinding(TaskExeHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskExeHomeActivity_ViewBinding(final TaskExeHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step. A missing id or a wrong type throws, and
    // the quoted description names the field in the error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    // The description names both the field and the handler, because this one view feeds both.
    view = Utils.findRequiredView(source, R.id.table_before_search, "field 'tableBeforeSearch' and method 'onViewClicked'");
    target.tableBeforeSearch = Utils.castView(view, R.id.table_before_search, "field 'tableBeforeSearch'", TableRow.class);
    view2131299282 = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable post runs on the main
    // thread, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clicked view calls the same handler with itself as p0, so the activity has to tell
        // the views apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ssb_type, "field 'ssbType' and method 'onViewClicked'");
    target.ssbType = Utils.castView(view, R.id.ssb_type, "field 'ssbType'", SearchSelectButton.class);
    view2131299128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ssb_status, "field 'ssbStatus' and method 'onViewClicked'");
    target.ssbStatus = Utils.castView(view, R.id.ssb_status, "field 'ssbStatus'", SearchSelectButton.class);
    view2131299127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vpExecute = Utils.findRequiredViewAsType(source, R.id.vp_execute, "field 'vpExecute'", ViewPagerNoScroller.class);
    target.tabExecute = Utils.findRequiredViewAsType(source, R.id.tab_execute, "field 'tabExecute'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_close, "field 'btClose' and method 'onViewClicked'");
    target.btClose = Utils.castView(view, R.id.bt_close, "field 'btClose'", TextView.class);
    view2131296447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlFilter and ivAdd are assigned the found View directly with no cast, so their fields accept
    // a plain View.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxFilter, "field 'rlFilter' and method 'onViewClicked'");
    target.rlFilter = view;
    view2131297927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = view;
    view2131297276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // esIcons is only bound as a field; it gets no click listener here.
    target.esIcons = Utils.findRequiredViewAsType(source, R.id.es_icons, "field 'esIcons'", ExpandableSelector.class);
    // The back box is bound only for its click. The activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    view2131297924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_img_deltext, "method 'onViewClicked'");
    view2131298981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_search_cancel, "method 'onViewClicked'");
    view2131299388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target and nulls this.target before any clearing, so a second unbind() call hits
    // the null check and throws.
    TaskExeHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops it from keeping the views after unbinding.
    target.tvTitle = null;
    target.rlTitle = null;
    target.editSearch = null;
    target.tableBeforeSearch = null;
    target.ssbType = null;
    target.ssbStatus = null;
    target.vpExecute = null;
    target.tabExecute = null;
    target.btClose = null;
    target.rlFilter = null;
    target.ivAdd = null;
    target.esIcons = null;

    // Removing each listener drops the anonymous listener, which holds the final target captured
    // in the constructor.
    view2131299282.setOnClickListener(null);
    view2131299282 = null;
    view2131299128.setOnClickListener(null);
    view2131299128 = null;
    view2131299127.setOnClickListener(null);
    view2131299127 = null;
    view2131296447.setOnClickListener(null);
    view2131296447 = null;
    view2131297927.setOnClickListener(null);
    view2131297927 = null;
    view2131297276.setOnClickListener(null);
    view2131297276 = null;
    view2131297924.setOnClickListener(null);
    view2131297924 = null;
    view2131298981.setOnClickListener(null);
    view2131298981 = null;
    view2131299388.setOnClickListener(null);
    view2131299388 = null;
  }
}

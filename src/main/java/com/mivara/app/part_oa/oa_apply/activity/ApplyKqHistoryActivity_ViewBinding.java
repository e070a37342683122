/*
 * Looks up the attendance history screen's views by resource id under a root view, stores them
 * into the activity's fields, and routes clicks on the delete icon, cancel text, pre-search row
 * and back box to the activity's onViewClicked. The constructor does every lookup at once and
 * fails on the first missing or mistyped view. unbind later nulls those fields, detaches every
 * listener it attached, and may run only once per instance. The private View fields exist so
 * unbind can still reach the clickable views after the activity's fields are cleared.
 */
package com.mivara.app.part_oa.oa_apply.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivara.app.yiqi.base.PinnedHeaderListView;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

public class ApplyKqHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats a null here as a second call.
   */
  private ApplyKqHistoryActivity target;

  /**
   * Holders are kept apart from the activity's fields because the back box has no field there, and
   * unbind nulls the activity fields before it detaches listeners.
   */
  private View searchImgDeltextView;

  private View textSearchCancelView;

  private View tableBeforeSearchView;

  private View msgActionBarBoxBackView;

  public ApplyKqHistoryActivity_ViewBinding(ApplyKqHistoryActivity target) {
    // Uses the window's decor view as the lookup root, so it must run after the activity has set
    // its content view; before that every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyKqHistoryActivity_ViewBinding(final ApplyKqHistoryActivity target, View source) {
    this.target = target;

    // A required lookup throws IllegalStateException when the id is absent under source or the
    // view is not of the given class; the quoted text names the field in that message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    // Fetched untyped first so the same reference can be cast into the field and also receive the
    // click listener.
    View view = Utils.findRequiredView(source, R.id.search_img_deltext, "field 'searchImgDeltext' and method 'onViewClicked'");
    target.searchImgDeltext = Utils.castView(view, R.id.search_img_deltext, "field 'searchImgDeltext'", ImageView.class);
    searchImgDeltextView = view;
    // The debouncing listener drops a click that follows another before it has been handled; it
    // captures the activity, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_search_cancel, "field 'textSearchCancel' and method 'onViewClicked'");
    target.textSearchCancel = Utils.castView(view, R.id.text_search_cancel, "field 'textSearchCancel'", TextView.class);
    textSearchCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.table_before_search, "field 'tableBeforeSearch' and method 'onViewClicked'");
    target.tableBeforeSearch = Utils.castView(view, R.id.table_before_search, "field 'tableBeforeSearch'", TableRow.class);
    tableBeforeSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvApply = Utils.findRequiredViewAsType(source, R.id.lv_apply, "field 'lvApply'", PinnedHeaderListView.class);
    target.prvApply = Utils.findRequiredViewAsType(source, R.id.prv_apply, "field 'prvApply'", PullToRefreshView.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    // Bound only for its click: the activity has no field for the back box, so this holder is the
    // sole reference to it.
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
    ApplyKqHistoryActivity target = this.target;
    // Calling unbind twice throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlTitle = null;
    target.editSearch = null;
    target.searchImgDeltext = null;
    target.textSearchCancel = null;
    target.tableBeforeSearch = null;
    target.lvApply = null;
    target.prvApply = null;
    target.rlNodate = null;

    // Detaching the listeners releases the anonymous instances, each holding the activity, from
    // views that may outlive it.
    searchImgDeltextView.setOnClickListener(null);
    searchImgDeltextView = null;
    textSearchCancelView.setOnClickListener(null);
    textSearchCancelView = null;
    tableBeforeSearchView.setOnClickListener(null);
    tableBeforeSearchView = null;
    msgActionBarBoxBackView.setOnClickListener(null);
    msgActionBarBoxBackView = null;
  }
}

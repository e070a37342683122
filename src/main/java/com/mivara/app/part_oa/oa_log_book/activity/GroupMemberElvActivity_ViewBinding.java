/*
 * Binds views from a GroupMemberElvActivity layout into fields on the activity, and sends clicks
 * from four of those views to its onViewClicked method. The constructor finds each view by
 * resource id and fails if a required view is absent. It also keeps the clickable views in its own
 * fields. unbind later uses those fields to detach the listeners, then clears them along with the
 * activity's bound fields.
 */
package com.mivara.app.part_oa.oa_log_book.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class GroupMemberElvActivity_ViewBinding implements Unbinder {
  private GroupMemberElvActivity target;

  /**
   * Holds the view only so unbind can remove its click listener; the activity's own tableBeSearch
   * field is cleared separately.
   */
  private View tableBeSearchView;

  private View searchImgDeltextView;

  private View textSearchCancelView;

  private View msgActionBarBoxBackView;

  public GroupMemberElvActivity_ViewBinding(GroupMemberElvActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public GroupMemberElvActivity_ViewBinding(final GroupMemberElvActivity target, View source) {
    this.target = target;

    target.etAwardSearch = Utils.findRequiredViewAsType(source, R.id.et_award_search, "field 'etAwardSearch'", EditText.class);
    // One lookup serves both the field and the click handler, so the description passed in names
    // both for the error message.
    View view = Utils.findRequiredView(source, R.id.table_be_search, "field 'tableBeSearch' and method 'onViewClicked'");
    target.tableBeSearch = Utils.castView(view, R.id.table_be_search, "field 'tableBeSearch'", TableRow.class);
    tableBeSearchView = view;
    // The debouncing listener stops rapid repeated taps from each reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.elv = Utils.findRequiredViewAsType(source, R.id.tarChoLstView, "field 'elv'", ExpandableListView.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    // The activity has no field for this view; only its click listener is bound, so this class
    // keeps the only reference.
    view = Utils.findRequiredView(source, R.id.search_img_deltext, "method 'onViewClicked'");
    searchImgDeltextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_search_cancel, "method 'onViewClicked'");
    textSearchCancelView = view;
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
    GroupMemberElvActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running again on a
    // half-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAwardSearch = null;
    target.tableBeSearch = null;
    target.elv = null;
    target.rlNodate = null;
    target.rlTitle = null;
    target.tvTitle = null;

    // Removing each listener drops the reference from the view back to the activity through the
    // anonymous listener.
    tableBeSearchView.setOnClickListener(null);
    tableBeSearchView = null;
    searchImgDeltextView.setOnClickListener(null);
    searchImgDeltextView = null;
    textSearchCancelView.setOnClickListener(null);
    textSearchCancelView = null;
    msgActionBarBoxBackView.setOnClickListener(null);
    msgActionBarBoxBackView = null;
  }
}

/*
 * Connects CustomerReceiveMngActivity to its layout. The constructor looks up each view in the
 * source view and stores it in the activity's field. For clickable views it also installs a
 * listener that forwards the view to onViewClicked and keeps the view in a private field. unbind
 * uses those private fields to detach the listeners, then clears the activity fields; after that
 * the binding cannot be used again.
 */
package com.mivara.app.part_oa.oa_customer_mng.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

public class CustomerReceiveMngActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private CustomerReceiveMngActivity target;

  /**
   * Clickable views, held only so unbind can remove their listeners. viewMsgActionBarBoxBack has
   * no matching field in the activity.
   */
  private View viewSearchImgDeltext;
  private View viewTextSearchCancel;
  private View viewTableBeforeSearch;
  private View viewRlMore;
  private View viewMsgActionBarBoxBack;

  public CustomerReceiveMngActivity_ViewBinding(CustomerReceiveMngActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups will not find the layout's views.
    this(target, target.getWindow().getDecorView());
  }

  public CustomerReceiveMngActivity_ViewBinding(final CustomerReceiveMngActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has another type. The quoted text
    // names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_img_deltext, "field 'searchImgDeltext' and method 'onViewClicked'");
    target.searchImgDeltext = Utils.castView(view, R.id.search_img_deltext, "field 'searchImgDeltext'", ImageView.class);
    viewSearchImgDeltext = view;
    // The debouncing listener drops rapid repeated clicks before passing the view to
    // onViewClicked, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_search_cancel, "field 'textSearchCancel' and method 'onViewClicked'");
    target.textSearchCancel = Utils.castView(view, R.id.text_search_cancel, "field 'textSearchCancel'", TextView.class);
    viewTextSearchCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.table_before_search, "field 'tableBeforeSearch' and method 'onViewClicked'");
    target.tableBeforeSearch = Utils.castView(view, R.id.table_before_search, "field 'tableBeforeSearch'", TableRow.class);
    viewTableBeforeSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.prv = Utils.findRequiredViewAsType(source, R.id.prv, "field 'prv'", PullToRefreshView.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxMore, "field 'rlMore' and method 'onViewClicked'");
    target.rlMore = view;
    viewRlMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button is bound only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    viewMsgActionBarBoxBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerReceiveMngActivity target = this.target;
    // A second call fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlTitle = null;
    target.editSearch = null;
    target.searchImgDeltext = null;
    target.textSearchCancel = null;
    target.tableBeforeSearch = null;
    target.lv = null;
    target.prv = null;
    target.rlNodate = null;
    target.rlMore = null;

    // Each listener holds the activity passed to the constructor, so detaching the listeners also
    // drops those references.
    viewSearchImgDeltext.setOnClickListener(null);
    viewSearchImgDeltext = null;
    viewTextSearchCancel.setOnClickListener(null);
    viewTextSearchCancel = null;
    viewTableBeforeSearch.setOnClickListener(null);
    viewTableBeforeSearch = null;
    viewRlMore.setOnClickListener(null);
    viewRlMore = null;
    viewMsgActionBarBoxBack.setOnClickListener(null);
    viewMsgActionBarBoxBack = null;
  }
}

/*
 * Connects AddLocationActivity's view fields to views in a layout and sends clicks on six views to
 * its onViewClicked; unbind undoes both. The one-argument constructor uses the activity window's
 * decor view as the root searched. Each clicked view is kept in its own field so unbind can remove
 * its listener later. The debouncing listener filters rapid repeated taps before they reach the
 * activity.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivara.app.home.tools.ReusableWebView;
import com.ralledor.app.R;

public class AddLocationActivity_ViewBinding implements Unbinder {
  private AddLocationActivity target;

  private View deltextClickView;
  private View cancelClickView;
  private View beforeSearchClickView;
  private View commitClickView;
  private View backClickView;
  private View resetClickView;

  @UiThread
  public AddLocationActivity_ViewBinding(AddLocationActivity target) {
    // Binding against the decor view means the layout must already be set, so this must run after
    // the content view exists.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddLocationActivity_ViewBinding(final AddLocationActivity target, View source) {
    this.target = target;

    // A view that is missing or of the wrong type makes this throw, with the quoted field name in
    // the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    View view;
    // Views that are both fields and click targets are looked up once; the same reference is cast
    // for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.search_img_deltext, "field 'searchImgDeltext' and method 'onViewClicked'");
    target.searchImgDeltext = Utils.castView(view, R.id.search_img_deltext, "field 'searchImgDeltext'", ImageView.class);
    deltextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_search_cancel, "field 'textSearchCancel' and method 'onViewClicked'");
    target.textSearchCancel = Utils.castView(view, R.id.text_search_cancel, "field 'textSearchCancel'", TextView.class);
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.table_before_search, "field 'tableBeforeSearch' and method 'onViewClicked'");
    target.tableBeforeSearch = Utils.castView(view, R.id.table_before_search, "field 'tableBeforeSearch'", TableRow.class);
    beforeSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rclLocation = Utils.findRequiredViewAsType(source, R.id.rcl_location, "field 'rclLocation'", RecyclerView.class);
    // rlCommit is declared as a plain View, so no cast is needed here.
    view = Utils.findRequiredView(source, R.id.msgActionBarconfirm, "field 'rlCommit' and method 'onViewClicked'");
    target.rlCommit = view;
    commitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    // The map view's id comes from a different R class than the other views.
    target.mMapWebView = Utils.findRequiredViewAsType(source, com.hyphenate.easeui.R.id.map_webview, "field 'mMapWebView'", ReusableWebView.class);
    // Back and reset have no fields in the activity; only their listeners are bound and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_reset, "method 'onViewClicked'");
    resetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddLocationActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlTitle = null;
    target.editSearch = null;
    target.searchImgDeltext = null;
    target.textSearchCancel = null;
    target.tableBeforeSearch = null;
    target.rclLocation = null;
    target.rlCommit = null;
    target.tvLocation = null;
    target.mMapWebView = null;

    // Listeners are removed so the views no longer hold references that lead back to the activity.
    deltextClickView.setOnClickListener(null);
    deltextClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    beforeSearchClickView.setOnClickListener(null);
    beforeSearchClickView = null;
    commitClickView.setOnClickListener(null);
    commitClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    resetClickView.setOnClickListener(null);
    resetClickView = null;
  }
}

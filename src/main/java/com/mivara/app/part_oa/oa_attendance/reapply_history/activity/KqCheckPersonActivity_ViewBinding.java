/*
 * Binds views of a KqCheckPersonActivity, found under a root view, to the activity's fields and
 * sends clicks on five of them to its onViewClicked. The constructor looks up each id and stores
 * it in a field. For clickable views it also keeps a reference here and attaches a debouncing
 * listener. unbind reverses this by clearing the activity's fields and detaching every listener,
 * and it may run only once.
 */
package com.mivara.app.part_oa.oa_attendance.reapply_history.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class KqCheckPersonActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private KqCheckPersonActivity target;

  /**
   * These are kept only so unbind can detach each listener; searchImgDeltextView has no matching
   * activity field.
   */
  private View textSearchCancelView;
  private View tableBeforeSearchView;
  private View msgActionBarBoxBackView;
  private View llCommitView;
  private View searchImgDeltextView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * window.
   */
  public KqCheckPersonActivity_ViewBinding(KqCheckPersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KqCheckPersonActivity_ViewBinding(final KqCheckPersonActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    target.rclMemeber = Utils.findRequiredViewAsType(source, R.id.rcl_memeber, "field 'rclMemeber'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    View view;
    // The lookup and the cast are split here so the same untyped view can both fill the field and
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.text_search_cancel, "field 'textSearchCancel' and method 'onViewClicked'");
    target.textSearchCancel = Utils.castView(view, R.id.text_search_cancel, "field 'textSearchCancel'", TextView.class);
    textSearchCancelView = view;
    // A debouncing listener drops a click that comes right after another handled click, so a fast
    // double tap does not reach onViewClicked twice.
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
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "field 'msgActionBarBoxBack' and method 'onViewClicked'");
    target.msgActionBarBoxBack = Utils.castView(view, R.id.msgActionBarBoxBack, "field 'msgActionBarBoxBack'", RelativeLayout.class);
    msgActionBarBoxBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // Assigned without castView, so llCommit is filled with the plain View.
    view = Utils.findRequiredView(source, R.id.ll_commit, "field 'llCommit' and method 'onViewClicked'");
    target.llCommit = view;
    llCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The delete-text icon is bound only for its click, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.search_img_deltext, "method 'onViewClicked'");
    searchImgDeltextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KqCheckPersonActivity target = this.target;
    // Calling unbind a second time fails here instead of calling setOnClickListener on views that
    // were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNodate = null;
    target.rclMemeber = null;
    target.tvTitle = null;
    target.editSearch = null;
    target.textSearchCancel = null;
    target.tableBeforeSearch = null;
    target.msgActionBarBoxBack = null;
    target.rlTitle = null;
    target.llCommit = null;

    // Detaching the listeners drops the anonymous listeners, and with them their captured
    // reference to the activity.
    textSearchCancelView.setOnClickListener(null);
    textSearchCancelView = null;
    tableBeforeSearchView.setOnClickListener(null);
    tableBeforeSearchView = null;
    msgActionBarBoxBackView.setOnClickListener(null);
    msgActionBarBoxBackView = null;
    llCommitView.setOnClickListener(null);
    llCommitView = null;
    searchImgDeltextView.setOnClickListener(null);
    searchImgDeltextView = null;
  }
}

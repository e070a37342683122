/*
 * Connects CommentMemberActivity to its layout. Each bound field is looked up in a source view and
 * cast to its declared type. The back button, clear icon, cancel text and placeholder row get
 * click listeners that all forward to the single onViewClicked method. Each clickable view is also
 * kept in its own field so unbind can detach its listener. Binding happens once, in the
 * constructor; unbind reverses it and may run only once.
 */
package com.mivara.app.part_cz.cz_composite_score.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class CommentMemberActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. Setting it to null in unbind marks the binding as cleared.
   */
  private CommentMemberActivity target;

  private View view2131298981;

  private View view2131299388;

  private View view2131299282;

  private View view2131297924;

  public CommentMemberActivity_ViewBinding(CommentMemberActivity target) {
    // With no source given, lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CommentMemberActivity_ViewBinding(final CommentMemberActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing from source or
    // the view has another type, quoting the description in the message. A layout lacking any of
    // these views therefore fails here rather than later with a NullPointerException.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    // Views with a click handler are first found as a plain View, kept in a field for unbind, and
    // then cast for the field assignment.
    view = Utils.findRequiredView(source, R.id.search_img_deltext, "field 'searchImgDeltext' and method 'onViewClicked'");
    target.searchImgDeltext = Utils.castView(view, R.id.search_img_deltext, "field 'searchImgDeltext'", ImageView.class);
    view2131298981 = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has run again
    // after the first one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_search_cancel, "field 'textSearchCancel' and method 'onViewClicked'");
    target.textSearchCancel = Utils.castView(view, R.id.text_search_cancel, "field 'textSearchCancel'", TextView.class);
    view2131299388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.table_before_search, "field 'tableBeforeSearch' and method 'onViewClicked'");
    target.tableBeforeSearch = Utils.castView(view, R.id.table_before_search, "field 'tableBeforeSearch'", TableRow.class);
    view2131299282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rclCommentMember = Utils.findRequiredViewAsType(source, R.id.rcl_comment_member, "field 'rclCommentMember'", RecyclerView.class);
    // The back button has no field in the activity; it is looked up only to wire its click.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    view2131297924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommentMemberActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlTitle = null;
    target.editSearch = null;
    target.searchImgDeltext = null;
    target.textSearchCancel = null;
    target.tableBeforeSearch = null;
    target.rclCommentMember = null;

    // Listeners are removed so the retained views no longer call into the activity.
    view2131298981.setOnClickListener(null);
    view2131298981 = null;
    view2131299388.setOnClickListener(null);
    view2131299388 = null;
    view2131299282.setOnClickListener(null);
    view2131299282 = null;
    view2131297924.setOnClickListener(null);
    view2131297924 = null;
  }
}

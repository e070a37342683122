/*
 * Binds the fragment's five view fields from the inflated layout and routes clicks on the clear
 * icon, the cancel text and the placeholder row to onViewClicked. The three clickable views are
 * kept in fields so unbind can detach their listeners. unbind nulls every bound field, and calling
 * it a second time throws IllegalStateException.
 */
package com.mivara.app.home.part_contact;

import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class NewContactsFragment_ViewBinding implements Unbinder {
  private NewContactsFragment target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View view2131298981;

  private View view2131299388;

  private View view2131299282;

  /**
   * The findRequired calls throw when a view id is missing from the layout, with a message that
   * names the field.
   */
  public NewContactsFragment_ViewBinding(final NewContactsFragment target, View source) {
    this.target = target;

    View view;
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_img_deltext, "field 'searchImgDeltext' and method 'onViewClicked'");
    target.searchImgDeltext = Utils.castView(view, R.id.search_img_deltext, "field 'searchImgDeltext'", ImageView.class);
    view2131298981 = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive in quick succession and
    // passes one on to onViewClicked.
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
    target.elvDept = Utils.findRequiredViewAsType(source, R.id.elv_dept, "field 'elvDept'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    NewContactsFragment target = this.target;
    // target also serves as the bound flag: null means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSearch = null;
    target.searchImgDeltext = null;
    target.textSearchCancel = null;
    target.tableBeforeSearch = null;
    target.elvDept = null;

    // Clearing the listeners removes their references to the fragment from views that may outlive
    // it.
    view2131298981.setOnClickListener(null);
    view2131298981 = null;
    view2131299388.setOnClickListener(null);
    view2131299388 = null;
    view2131299282.setOnClickListener(null);
    view2131299282 = null;
  }
}

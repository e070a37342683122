/*
 * Generated ButterKnife binder for SelectEmployeeActivity. bind looks up nine views by resource id
 * in source and stores each one, cast, in the matching field of the activity. unbind sets the same
 * nine fields back to null.
 */
package com.mivara.app.a.score.myscore.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralledor.app.R;

public class SelectEmployeeActivity$$ViewBinder<T extends SelectEmployeeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is filled by a find-then-cast pair. findRequiredView throws if the id is missing
   * from source, using the quoted field description in its message. castView converts the view to
   * the field's declared type. A layout that lacks any of these nine ids therefore stops binding
   * at that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view is reused for every lookup, and only the cast result is kept on target.
    view = finder.findRequiredView(source, R.id.elv_selectemployee, "field 'elvSelectemployee'");
    target.elvSelectemployee = finder.castView(view, R.id.elv_selectemployee, "field 'elvSelectemployee'");
    view = finder.findRequiredView(source, R.id.btn_cancle, "field 'btnCancle'");
    target.btnCancle = finder.castView(view, R.id.btn_cancle, "field 'btnCancle'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    view = finder.findRequiredView(source, R.id.ll_isconfirm, "field 'llIsconfirm'");
    target.llIsconfirm = finder.castView(view, R.id.ll_isconfirm, "field 'llIsconfirm'");
    view = finder.findRequiredView(source, R.id.activity_select_employee, "field 'activitySelectEmployee'");
    target.activitySelectEmployee = finder.castView(view, R.id.activity_select_employee, "field 'activitySelectEmployee'");
    view = finder.findRequiredView(source, R.id.et_selectemployee_search, "field 'etSelectemployeeSearch'");
    target.etSelectemployeeSearch = finder.castView(view, R.id.et_selectemployee_search, "field 'etSelectemployeeSearch'");
    view = finder.findRequiredView(source, R.id.search_img_deltext, "field 'searchImgDeltext'");
    target.searchImgDeltext = finder.castView(view, R.id.search_img_deltext, "field 'searchImgDeltext'");
    view = finder.findRequiredView(source, R.id.text_search_cancel, "field 'textSearchCancel'");
    target.textSearchCancel = finder.castView(view, R.id.text_search_cancel, "field 'textSearchCancel'");
    view = finder.findRequiredView(source, R.id.table_before_search, "field 'tableBeforeSearch'");
    target.tableBeforeSearch = finder.castView(view, R.id.table_before_search, "field 'tableBeforeSearch'");
  }

  /**
   * Clears exactly the fields that bind set, so the target keeps no view references afterwards. A
   * field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.elvSelectemployee = null;
    target.btnCancle = null;
    target.btnConfirm = null;
    target.llIsconfirm = null;
    target.activitySelectEmployee = null;
    target.etSelectemployeeSearch = null;
    target.searchImgDeltext = null;
    target.textSearchCancel = null;
    target.tableBeforeSearch = null;
  }
}

/*
 * Connects the @BindView fields of SelectEmployeeActivity to their views: a constructor looks up
 * each id under a root view and assigns the view to the matching field, and unbind sets those
 * fields back to null.
 */
package com.mivara.app.part_score.score_audit.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class SelectEmployeeActivity_ViewBinding implements Unbinder {
    private SelectEmployeeActivity target;

    public SelectEmployeeActivity_ViewBinding(SelectEmployeeActivity target) {
        // Uses the window's decor view as the root, so it must run after setContentView, as
        // onCreate does.
        this(target, target.getWindow().getDecorView());
    }

    public SelectEmployeeActivity_ViewBinding(SelectEmployeeActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has a different type, naming the field in the
        // message.
        target.elvSelectemployee = Utils.findRequiredViewAsType(source, R.id.elv_selectemployee, "field 'elvSelectemployee'", ExpandableListView.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
        target.llIsconfirm = Utils.findRequiredViewAsType(source, R.id.ll_isconfirm, "field 'llIsconfirm'", LinearLayout.class);
        target.etSelectemployeeSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'etSelectemployeeSearch'", EditText.class);
        target.searchImgDeltext = Utils.findRequiredViewAsType(source, R.id.search_img_deltext, "field 'searchImgDeltext'", ImageView.class);
        target.textSearchCancel = Utils.findRequiredViewAsType(source, R.id.text_search_cancel, "field 'textSearchCancel'", TextView.class);
        target.tableBeforeSearch = Utils.findRequiredViewAsType(source, R.id.table_before_search, "field 'tableBeforeSearch'", TableRow.class);
    }

    @Override
    public void unbind() {
        SelectEmployeeActivity target = this.target;
        // A second unbind throws; the target is dropped first, so the fields are cleared only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.elvSelectemployee = null;
        target.btnConfirm = null;
        target.llIsconfirm = null;
        target.etSelectemployeeSearch = null;
        target.searchImgDeltext = null;
        target.textSearchCancel = null;
        target.tableBeforeSearch = null;
    }
}

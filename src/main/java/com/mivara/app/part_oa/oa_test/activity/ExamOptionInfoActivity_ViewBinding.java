/*
 * Connects ExamOptionInfoActivity's annotated fields and click handler to the views of an inflated
 * layout, and undoes that link on unbind. The constructor looks up each view by id under a root
 * view and stores it in the activity's field. For the four clickable views it installs a listener
 * that forwards to onViewClicked, and it keeps those views here so unbind can detach their
 * listeners. Every lookup must succeed: a missing or wrongly typed view makes construction fail
 * instead of leaving a null field.
 */
package com.mivara.app.part_oa.oa_test.activity;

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

public class ExamOptionInfoActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; it becomes null after unbind, which is how a second
     * unbind is detected.
     */
    private ExamOptionInfoActivity target;

    /**
     * Kept only so unbind can remove their listeners. They are, in order, the delete icon, the
     * cancel text, the placeholder row and the back button.
     */
    private View view7f090aa5;
    private View view7f090c3c;
    private View view7f090bd2;
    private View view7f090684;

    public ExamOptionInfoActivity_ViewBinding(ExamOptionInfoActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public ExamOptionInfoActivity_ViewBinding(final ExamOptionInfoActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, with the field name in its message, if the id is absent under source
        // or the view has another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.search_img_deltext, "field 'searchImgDeltext' and method 'onViewClicked'");
        target.searchImgDeltext = Utils.castView(view, R.id.search_img_deltext, "field 'searchImgDeltext'", ImageView.class);
        view7f090aa5 = view;
        // The debouncing listener suppresses rapid repeat clicks, so one tap dispatches one
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_search_cancel, "field 'textSearchCancel' and method 'onViewClicked'");
        target.textSearchCancel = Utils.castView(view, R.id.text_search_cancel, "field 'textSearchCancel'", TextView.class);
        view7f090c3c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.table_before_search, "field 'tableBeforeSearch' and method 'onViewClicked'");
        target.tableBeforeSearch = Utils.castView(view, R.id.table_before_search, "field 'tableBeforeSearch'", TableRow.class);
        view7f090bd2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivNumber = Utils.findRequiredViewAsType(source, R.id.iv_number, "field 'ivNumber'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state1, "field 'tvState'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
        target.lvPerson = Utils.findRequiredViewAsType(source, R.id.lv_person, "field 'lvPerson'", ListView.class);
        target.ptrPerson = Utils.findRequiredViewAsType(source, R.id.ptr_person, "field 'ptrPerson'", PullToRefreshView.class);
        target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
        // The back button has no field, only a click handler, so it is found without a cast.
        view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
        view7f090684 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ExamOptionInfoActivity target = this.target;
        // A second unbind throws instead of passing silently, because the first one cleared
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be released even if the activity object lives on.
        target.tvTitle = null;
        target.rlTitle = null;
        target.editSearch = null;
        target.searchImgDeltext = null;
        target.textSearchCancel = null;
        target.tableBeforeSearch = null;
        target.ivNumber = null;
        target.tvState = null;
        target.tvNumber = null;
        target.tvPercent = null;
        target.lvPerson = null;
        target.ptrPerson = null;
        target.rlNodate = null;

        // Removing the listeners drops the references the anonymous listeners hold to target.
        view7f090aa5.setOnClickListener(null);
        view7f090aa5 = null;
        view7f090c3c.setOnClickListener(null);
        view7f090c3c = null;
        view7f090bd2.setOnClickListener(null);
        view7f090bd2 = null;
        view7f090684.setOnClickListener(null);
        view7f090684 = null;
    }
}

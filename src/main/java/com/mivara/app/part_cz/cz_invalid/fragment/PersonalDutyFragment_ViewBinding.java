/*
 * Fills the fragment's annotated view fields from the given root view and sends clicks on the two
 * filter buttons to onViewClicked. The constructor does all binding at once. unbind clears every
 * field and removes the two click listeners. It works only once: a second call throws
 * IllegalStateException. The button views are kept here so their listeners can be removed.
 */
package com.mivara.app.part_cz.cz_invalid.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivara.app.part_cz.cz_salary.widget.SearchSelectButton;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

public class PersonalDutyFragment_ViewBinding implements Unbinder {
    private PersonalDutyFragment target;

    private View ssbOrderView;
    private View ssbDepartmentView;

    public PersonalDutyFragment_ViewBinding(final PersonalDutyFragment target, View source) {
        this.target = target;

        View view;
        // A missing id makes the lookup fail; the text names the field and method for that error
        // message.
        view = Utils.findRequiredView(source, R.id.ssb_order, "field 'ssbOrder' and method 'onViewClicked'");
        target.ssbOrder = Utils.castView(view, R.id.ssb_order, "field 'ssbOrder'", SearchSelectButton.class);
        ssbOrderView = view;
        // ButterKnife's debouncing listener drops a quick repeat click, so a double tap does not
        // toggle the popup twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ssb_department, "field 'ssbDepartment' and method 'onViewClicked'");
        target.ssbDepartment = Utils.castView(view, R.id.ssb_department, "field 'ssbDepartment'", SearchSelectButton.class);
        ssbDepartmentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lvDuty = Utils.findRequiredViewAsType(source, R.id.lv_duty, "field 'lvDuty'", ListView.class);
        target.ptrDuty = Utils.findRequiredViewAsType(source, R.id.ptr_duty, "field 'ptrDuty'", PullToRefreshView.class);
        target.noImg = Utils.findRequiredViewAsType(source, R.id.no_img, "field 'noImg'", ImageView.class);
        target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PersonalDutyFragment target = this.target;
        // target is nulled below, so this check catches a repeated unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ssbOrder = null;
        target.ssbDepartment = null;
        target.lvDuty = null;
        target.ptrDuty = null;
        target.noImg = null;
        target.rlNodate = null;

        // Removing the listeners stops the views from calling back into the cleared fragment.
        ssbOrderView.setOnClickListener(null);
        ssbOrderView = null;
        ssbDepartmentView.setOnClickListener(null);
        ssbDepartmentView = null;
    }
}

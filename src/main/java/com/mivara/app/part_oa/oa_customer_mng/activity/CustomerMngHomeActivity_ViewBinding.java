/*
 * Finds the views of a CustomerMngHomeActivity inside a root view, writes them into the activity's
 * fields, and routes clicks on six views to onViewClicked. All lookups and listener attachments
 * run in the constructor. unbind reverses them exactly once, nulling the activity fields and
 * detaching every listener. The six view fields exist only so unbind can detach those listeners.
 */
package com.mivara.app.part_oa.oa_customer_mng.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ralledor.app.R;

public class CustomerMngHomeActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null here means the bindings are already gone.
     */
    private CustomerMngHomeActivity target;

    /**
     * One field per click source, covering the cancel text, placeholder row, add icon, manager
     * text, back box and clear icon.
     */
    private View view7f0917e1;
    private View view7f0913ef;
    private View view7f0917c2;
    private View view7f09123d;
    private View view7f090f5b;
    private View view7f090eb6;

    public CustomerMngHomeActivity_ViewBinding(CustomerMngHomeActivity target) {
        // Uses the window's decor view as the lookup root, so the activity must have set its
        // content view first.
        this(target, target.getWindow().getDecorView());
    }

    public CustomerMngHomeActivity_ViewBinding(final CustomerMngHomeActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent or the view has another type; the quoted
        // text is used in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.text_search_cancel, "field 'textSearchCancel' and method 'onViewClicked'");
        target.textSearchCancel = Utils.castView(view, R.id.text_search_cancel, "field 'textSearchCancel'", TextView.class);
        view7f0917e1 = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.table_before_search, "field 'tableBeforeSearch' and method 'onViewClicked'");
        target.tableBeforeSearch = Utils.castView(view, R.id.table_before_search, "field 'tableBeforeSearch'", TableRow.class);
        view7f0913ef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tabCustomer and rlTab are filled as fields only and get no click listener.
        target.tabCustomer = Utils.findRequiredViewAsType(source, R.id.tab_customer, "field 'tabCustomer'", TabLayout.class);
        target.rlTab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rlTab'", RelativeLayout.class);
        target.tabCustomerUser = Utils.findRequiredViewAsType(source, R.id.tab_customer_user, "field 'tabCustomerUser'", TabLayout.class);
        // The add icon is looked up once, then used both for the ivAdd field and for its click
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
        target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        view7f0917c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.vpCustomer = Utils.findRequiredViewAsType(source, R.id.vp_customer, "field 'vpCustomer'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.managerActionBarText, "field 'rlMng' and method 'onViewClicked'");
        // rlMng is declared as a plain View, so the found view is stored without a cast.
        target.rlMng = view;
        view7f09123d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back box and clear icon are bound only for clicks and have no field on the activity.
        view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
        view7f090f5b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_img_deltext, "method 'onViewClicked'");
        view7f090eb6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CustomerMngHomeActivity target = this.target;
        // A second call throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, activity code that touches any of these fields gets a NullPointerException.
        target.tvTitle = null;
        target.rlTitle = null;
        target.editSearch = null;
        target.textSearchCancel = null;
        target.tableBeforeSearch = null;
        target.tabCustomer = null;
        target.rlTab = null;
        target.tabCustomerUser = null;
        target.ivAdd = null;
        target.vpCustomer = null;
        target.rlMng = null;

        // Detaching each listener drops the view's reference to the activity through the anonymous
        // listener.
        view7f0917e1.setOnClickListener(null);
        view7f0917e1 = null;
        view7f0913ef.setOnClickListener(null);
        view7f0913ef = null;
        view7f0917c2.setOnClickListener(null);
        view7f0917c2 = null;
        view7f09123d.setOnClickListener(null);
        view7f09123d = null;
        view7f090f5b.setOnClickListener(null);
        view7f090f5b = null;
        view7f090eb6.setOnClickListener(null);
        view7f090eb6 = null;
    }
}

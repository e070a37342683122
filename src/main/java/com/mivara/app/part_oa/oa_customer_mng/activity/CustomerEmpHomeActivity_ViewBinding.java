/*
 * Looks up the views of a CustomerEmpHomeActivity inside a root view, stores them in the
 * activity's fields, and sends clicks on four of them to the activity's onViewClicked. The
 * constructor does every lookup and listener attachment in one pass. unbind undoes that pass and
 * works only once. The four view fields keep the click sources so that unbind can later detach
 * their listeners.
 */
package com.mivara.app.part_oa.oa_customer_mng.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ralledor.app.R;

public class CustomerEmpHomeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null as its "already cleared" marker.
     */
    private CustomerEmpHomeActivity target;

    /**
     * Held only so unbind can remove the click listener again; the first two also fill activity
     * fields, the last two only carry clicks.
     */
    private View view7f0917e1;
    private View view7f0913ef;
    private View view7f090f5b;
    private View view7f090eb6;

    public CustomerEmpHomeActivity_ViewBinding(CustomerEmpHomeActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public CustomerEmpHomeActivity_ViewBinding(final CustomerEmpHomeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
        // A view that is both a field and a click source is looked up once, cast for the field,
        // then reused for the listener.
        view = Utils.findRequiredView(source, R.id.text_search_cancel, "field 'textSearchCancel' and method 'onViewClicked'");
        target.textSearchCancel = Utils.castView(view, R.id.text_search_cancel, "field 'textSearchCancel'", TextView.class);
        view7f0917e1 = view;
        // The debouncing listener ignores a repeat click that arrives before the previous one has
        // been handled, so a double tap runs onViewClicked once.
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
        target.tabCustomerUser = Utils.findRequiredViewAsType(source, R.id.tab_customer_user, "field 'tabCustomerUser'", TabLayout.class);
        target.vpCustomer = Utils.findRequiredViewAsType(source, R.id.vp_customer, "field 'vpCustomer'", ViewPager.class);
        // The back box and the clear icon have no field on the activity and are bound only for
        // their clicks.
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
        CustomerEmpHomeActivity target = this.target;
        // A second call throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the guard above trips on any later call even though the rest of the
        // body keeps using the local copy.
        this.target = null;

        target.tvTitle = null;
        target.rlTitle = null;
        target.editSearch = null;
        target.textSearchCancel = null;
        target.tableBeforeSearch = null;
        target.tabCustomerUser = null;
        target.vpCustomer = null;

        // Removing each listener drops the anonymous listener's reference to the activity held by
        // the view.
        view7f0917e1.setOnClickListener(null);
        view7f0917e1 = null;
        view7f0913ef.setOnClickListener(null);
        view7f0913ef = null;
        view7f090f5b.setOnClickListener(null);
        view7f090f5b = null;
        view7f090eb6.setOnClickListener(null);
        view7f090eb6 = null;
    }
}

/*
 * Looks up each annotated view of CzInvalidFragment by id in the given root and assigns it to the
 * matching field. Every lookup is required: a missing id or a view of the wrong class throws, and
 * the message names the field. unbind clears every field and can run only once.
 */
package com.mivara.app.part_cz.cz_invalid.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.google.android.material.tabs.TabLayout;
import com.ralledor.app.R;


public class CzInvalidFragment_ViewBinding implements Unbinder {

    /**
     * The fragment being bound. unbind sets it to null, which is how a second call is detected.
     */
    private CzInvalidFragment target;


    /**
     * findRequiredViewAsType both finds each view and checks its class, so once the constructor
     * returns, none of these fields is null. The quoted field name is used only in the error
     * message.
     */
    public CzInvalidFragment_ViewBinding(CzInvalidFragment target, View source) {
        this.target = target;
        target.tabCz = Utils.findRequiredViewAsType(source, R.id.tab_cz, "field 'tabCz'", TabLayout.class);
        target.vpCz = Utils.findRequiredViewAsType(source, R.id.vp_cz, "field 'vpCz'", ViewPager.class);
        target.nonImg1 = Utils.findRequiredViewAsType(source, R.id.non_img1, "field 'nonImg1'", CustomCircleImageView.class);
        target.nonAvator1 = Utils.findRequiredViewAsType(source, R.id.non_avator1, "field 'nonAvator1'", TextView.class);
        target.avatar1 = Utils.findRequiredViewAsType(source, R.id.avatar1, "field 'avatar1'", RelativeLayout.class);
        target.nonImg2 = Utils.findRequiredViewAsType(source, R.id.non_img2, "field 'nonImg2'", CustomCircleImageView.class);
        target.nonAvator2 = Utils.findRequiredViewAsType(source, R.id.non_avator2, "field 'nonAvator2'", TextView.class);
        target.avatar2 = Utils.findRequiredViewAsType(source, R.id.avatar2, "field 'avatar2'", RelativeLayout.class);
        target.nonImg3 = Utils.findRequiredViewAsType(source, R.id.non_img3, "field 'nonImg3'", CustomCircleImageView.class);
        target.nonAvator3 = Utils.findRequiredViewAsType(source, R.id.non_avator3, "field 'nonAvator3'", TextView.class);
        target.avatar3 = Utils.findRequiredViewAsType(source, R.id.avatar3, "field 'avatar3'", RelativeLayout.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvMyCount = Utils.findRequiredViewAsType(source, R.id.tv_my_count, "field 'tvMyCount'", TextView.class);
        target.showMessage = Utils.findRequiredViewAsType(source, R.id.show_message, "field 'showMessage'", TableRow.class);
    }

    /**
     * Clears the target reference first, then each view field, so the fragment no longer holds its
     * views. A repeated call throws IllegalStateException instead of doing nothing.
     */
    @Override
    public void unbind() {
        CzInvalidFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabCz = null;
        target.vpCz = null;
        target.nonImg1 = null;
        target.nonAvator1 = null;
        target.avatar1 = null;
        target.nonImg2 = null;
        target.nonAvator2 = null;
        target.avatar2 = null;
        target.nonImg3 = null;
        target.nonAvator3 = null;
        target.avatar3 = null;
        target.tvType = null;
        target.tvMyCount = null;
        target.showMessage = null;
    }
}

/*
 * Copies view references from an inflated layout into the fields of MyProductionActivity and later
 * clears them. The one-argument constructor takes the activity window's decor view as the search
 * root and hands off to the two-argument constructor. That constructor looks up each id under the
 * root and casts it to the field's declared type. The activity's fields are valid only between
 * construction and unbind. Calling unbind a second time throws IllegalStateException.
 */
package com.mivara.app.part_cz.cz_mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.ralledor.app.R;

public class MyProductionActivity_ViewBinding implements Unbinder {
    private MyProductionActivity target;

    public MyProductionActivity_ViewBinding(MyProductionActivity target) {
        // The decor view only holds the activity's layout once setContentView has run, so binding
        // earlier makes every lookup below fail.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any root that contains all twenty ids works here. The decor view is just the default
     * supplied by the single-argument constructor.
     */
    public MyProductionActivity_ViewBinding(MyProductionActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent under the root or the view is of
        // another type. The quoted description names the field in that error message.
        target.production_detail = Utils.findRequiredViewAsType(source, R.id.production_detail, "field 'production_detail'", LinearLayout.class);
        target.production_platform = Utils.findRequiredViewAsType(source, R.id.production_platform, "field 'production_platform'", LinearLayout.class);
        target.production_memo = Utils.findRequiredViewAsType(source, R.id.production_memo, "field 'production_memo'", LinearLayout.class);
        target.production_finance = Utils.findRequiredViewAsType(source, R.id.production_finance, "field 'production_finance'", LinearLayout.class);
        target.my_production = Utils.findRequiredViewAsType(source, R.id.my_production, "field 'my_production'", LinearLayout.class);
        target.production_apply = Utils.findRequiredViewAsType(source, R.id.production_apply, "field 'production_apply'", TextView.class);
        target.msgActionBarLabTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'msgActionBarLabTitle'", TextView.class);
        target.my_production_bai = Utils.findRequiredViewAsType(source, R.id.my_production_bai, "field 'my_production_bai'", TextView.class);
        target.my_production_num = Utils.findRequiredViewAsType(source, R.id.my_production_num, "field 'my_production_num'", TextView.class);
        target.my_production_date = Utils.findRequiredViewAsType(source, R.id.my_production_date, "field 'my_production_date'", TextView.class);
        target.my_production_name = Utils.findRequiredViewAsType(source, R.id.my_production_name, "field 'my_production_name'", TextView.class);
        target.guarantee_num = Utils.findRequiredViewAsType(source, R.id.guarantee_num, "field 'guarantee_num'", TextView.class);
        target.guarantee_name = Utils.findRequiredViewAsType(source, R.id.guarantee_name, "field 'guarantee_name'", TextView.class);
        target.gap_num = Utils.findRequiredViewAsType(source, R.id.gap_num, "field 'gap_num'", TextView.class);
        target.non_avator = Utils.findRequiredViewAsType(source, R.id.non_avator, "field 'non_avator'", TextView.class);
        target.non_img = Utils.findRequiredViewAsType(source, R.id.non_img, "field 'non_img'", CustomCircleImageView.class);
        target.msgActionBarBoxBack = Utils.findRequiredViewAsType(source, R.id.msgActionBarBoxBack, "field 'msgActionBarBoxBack'", RelativeLayout.class);
        target.rotate_point = Utils.findRequiredViewAsType(source, R.id.rotate_point, "field 'rotate_point'", ImageView.class);
        target.rotate_point_back = Utils.findRequiredViewAsType(source, R.id.rotate_point_back, "field 'rotate_point_back'", ImageView.class);
        // The field name and the resource id differ here. The lookup uses R.id.item_bf, while the
        // error text quotes the field name item_bfb.
        target.item_bfb = Utils.findRequiredViewAsType(source, R.id.item_bf, "field 'item_bfb'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before the field is nulled. A repeated call then sees
        // null and throws instead of silently doing nothing.
        MyProductionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the activity's references to its views, so those views
        // are not reachable through it after unbinding.
        target.production_detail = null;
        target.production_platform = null;
        target.production_memo = null;
        target.production_finance = null;
        target.my_production = null;
        target.production_apply = null;
        target.msgActionBarLabTitle = null;
        target.my_production_bai = null;
        target.my_production_num = null;
        target.my_production_date = null;
        target.my_production_name = null;
        target.guarantee_num = null;
        target.guarantee_name = null;
        target.gap_num = null;
        target.non_avator = null;
        target.non_img = null;
        target.msgActionBarBoxBack = null;
        target.rotate_point = null;
        target.rotate_point_back = null;
        target.item_bfb = null;
    }
}

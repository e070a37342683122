/*
 * Connects ProductionPeopleDetailActivity's annotated view fields to the views in its layout. The
 * constructor looks up each id under a source view, checks it against the field's type and assigns
 * it. unbind() clears the same fields and the stored target.
 */
package com.mivara.app.part_cz.cz_mine.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.ralledor.app.R;

public class ProductionPeopleDetailActivity_ViewBinding implements Unbinder {
    private ProductionPeopleDetailActivity target;

    public ProductionPeopleDetailActivity_ViewBinding(ProductionPeopleDetailActivity target) {
        // Uses the activity window's decor view as the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    public ProductionPeopleDetailActivity_ViewBinding(ProductionPeopleDetailActivity target, View source) {
        this.target = target;

        // A view that is missing or of the wrong type makes the lookup throw. The quoted field
        // name describes the binding in that error.
        target.msgActionBarBoxBack = Utils.findRequiredViewAsType(source, R.id.msgActionBarBoxBack, "field 'msgActionBarBoxBack'", RelativeLayout.class);
        target.msgActionBarBoxFilter = Utils.findRequiredViewAsType(source, R.id.msgActionBarBoxFilter, "field 'msgActionBarBoxFilter'", RelativeLayout.class);
        target.detail_date = Utils.findRequiredViewAsType(source, R.id.detail_date, "field 'detail_date'", TextView.class);
        target.production_safety = Utils.findRequiredViewAsType(source, R.id.production_safety, "field 'production_safety'", TextView.class);
        target.production_current = Utils.findRequiredViewAsType(source, R.id.production_current, "field 'production_current'", TextView.class);
        target.production_percent = Utils.findRequiredViewAsType(source, R.id.production_percent, "field 'production_percent'", TextView.class);
        target.non_avator = Utils.findRequiredViewAsType(source, R.id.non_avator, "field 'non_avator'", TextView.class);
        target.non_img = Utils.findRequiredViewAsType(source, R.id.non_img, "field 'non_img'", CustomCircleImageView.class);
        target.rwProductionLstView = Utils.findRequiredViewAsType(source, R.id.rwProductionLstView, "field 'rwProductionLstView'", ListView.class);
        target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ProductionPeopleDetailActivity target = this.target;
        // A second unbind() throws instead of clearing again, because the first call set target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.msgActionBarBoxBack = null;
        target.msgActionBarBoxFilter = null;
        target.detail_date = null;
        target.production_safety = null;
        target.production_current = null;
        target.production_percent = null;
        target.non_avator = null;
        target.non_img = null;
        target.rwProductionLstView = null;
        target.rlNodate = null;
    }
}

/*
 * Copies the eleven view references that ProductionDetailActivity declares with @BindView into its
 * fields, and clears them on unbind. The single-argument constructor searches from the activity
 * window's decor view, so it needs setContentView to have run first. The two-argument constructor
 * looks each id up under the given root and casts it to the field's type. unbind nulls the stored
 * target before clearing the fields, so a second call throws IllegalStateException.
 */
package com.mivara.app.part_cz.cz_mine.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.ralledor.app.R;

public class ProductionDetailActivity_ViewBinding implements Unbinder {
    private ProductionDetailActivity target;

    public ProductionDetailActivity_ViewBinding(ProductionDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if its id is missing under the root or the view has another type. This
     * ties the activity's field types to the layout it inflates.
     */
    public ProductionDetailActivity_ViewBinding(ProductionDetailActivity target, View source) {
        this.target = target;

        target.msgActionBarBoxBack = Utils.findRequiredViewAsType(source, R.id.msgActionBarBoxBack, "field 'msgActionBarBoxBack'", RelativeLayout.class);
        target.grid_deatil = Utils.findRequiredViewAsType(source, R.id.grid_deatil, "field 'grid_deatil'", GridView.class);
        target.detail_name = Utils.findRequiredViewAsType(source, R.id.detail_name, "field 'detail_name'", TextView.class);
        target.detail_time = Utils.findRequiredViewAsType(source, R.id.detail_time, "field 'detail_time'", TextView.class);
        target.non_avator = Utils.findRequiredViewAsType(source, R.id.non_avator, "field 'non_avator'", TextView.class);
        target.non_img = Utils.findRequiredViewAsType(source, R.id.non_img, "field 'non_img'", CustomCircleImageView.class);
        target.left_year = Utils.findRequiredViewAsType(source, R.id.left_year, "field 'left_year'", LinearLayout.class);
        target.right_year = Utils.findRequiredViewAsType(source, R.id.right_year, "field 'right_year'", LinearLayout.class);
        target.right_img = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'right_img'", ImageView.class);
        // The field and id spellings differ here. rlFilter is bound from R.id.rl_filter, and
        // tvTitle below is bound from R.id.msgActionBarLabTitle.
        target.rlFilter = Utils.findRequiredViewAsType(source, R.id.rl_filter, "field 'rlFilter'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local, then the stored reference is cleared. The null check is
        // what makes a repeated unbind throw rather than touch the activity again.
        ProductionDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the activity's view fields are null, so any later use of them in
        // the activity would fail.
        target.msgActionBarBoxBack = null;
        target.grid_deatil = null;
        target.detail_name = null;
        target.detail_time = null;
        target.non_avator = null;
        target.non_img = null;
        target.left_year = null;
        target.right_year = null;
        target.right_img = null;
        target.rlFilter = null;
        target.tvTitle = null;
    }
}

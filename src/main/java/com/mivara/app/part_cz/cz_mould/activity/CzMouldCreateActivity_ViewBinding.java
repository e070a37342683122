/*
 * Connects CzMouldCreateActivity's view fields to views in its layout and routes clicks on three
 * views to the activity's onViewClicked. Construction looks up each view by id, casts it where a
 * class is given, and stores it in the matching activity field. Later, unbind clears those fields
 * and the three click listeners. Between the two steps the activity is held in target, and unbind
 * may run only once. Every lookup is required, so field bindings must stay in step with the layout
 * ids.
 */
package com.mivara.app.part_cz.cz_mould.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

/**
 * One instance per bound activity; it implements Unbinder so the owner can release the bindings.
 */
public class CzMouldCreateActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value means the bindings were already
     * cleared.
     */
    private CzMouldCreateActivity target;

    /**
     * The three click sources are kept so that unbind can detach their listeners.
     */
    private View view7f09109a;
    private View view7f091099;
    private View view7f091055;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set or the required lookups fail.
     */
    public CzMouldCreateActivity_ViewBinding(CzMouldCreateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredView call throws if the id is absent under source, naming the quoted field
     * or method in the message. The AsType variants also cast the view to the given class.
     */
    public CzMouldCreateActivity_ViewBinding(final CzMouldCreateActivity target, View source) {
        this.target = target;

        // Each lookup here must find a view of the stated class; a view of another class makes the
        // cast fail with the quoted field named.
        target.entering_name = Utils.findRequiredViewAsType(source, R.id.entering_name, "field 'entering_name'", TextView.class);
        target.standardTypeNameTv = Utils.findRequiredViewAsType(source, R.id.standardTypeNameTv, "field 'standardTypeNameTv'", TextView.class);
        target.production_name = Utils.findRequiredViewAsType(source, R.id.production_name, "field 'production_name'", TextView.class);
        target.incident_name = Utils.findRequiredViewAsType(source, R.id.incident_name, "field 'incident_name'", EditText.class);
        target.incidentDetail = Utils.findRequiredViewAsType(source, R.id.incidentDetail, "field 'incidentDetail'", EditText.class);
        target.otherNameTv = Utils.findRequiredViewAsType(source, R.id.otherNameTv, "field 'otherNameTv'", TextView.class);
        target.standardNameTv = Utils.findRequiredViewAsType(source, R.id.standardNameTv, "field 'standardNameTv'", TextView.class);
        target.production_min = Utils.findRequiredViewAsType(source, R.id.production_min, "field 'production_min'", TextView.class);
        target.production_max = Utils.findRequiredViewAsType(source, R.id.production_max, "field 'production_max'", TextView.class);
        target.difference_text = Utils.findRequiredViewAsType(source, R.id.difference_text, "field 'difference_text'", TextView.class);
        target.average_text = Utils.findRequiredViewAsType(source, R.id.average_text, "field 'average_text'", TextView.class);
        target.agencyNameTv = Utils.findRequiredViewAsType(source, R.id.agencyNameTv, "field 'agencyNameTv'", TextView.class);
        // llCommit is bound to the issTasklinear view, not an id matching its own name, and is
        // stored as a plain View with no class check.
        target.llCommit = Utils.findRequiredView(source, R.id.issTasklinear, "field 'llCommit'");
        target.auditNameTv = Utils.findRequiredViewAsType(source, R.id.auditNameTv, "field 'auditNameTv'", TextView.class);
        target.production_type = Utils.findRequiredViewAsType(source, R.id.production_type, "field 'production_type'", TextView.class);
        target.standard_infoNameTv = Utils.findRequiredViewAsType(source, R.id.standard_infoNameTv, "field 'standard_infoNameTv'", TextView.class);
        target.issTaskBtnSubmit = Utils.findRequiredViewAsType(source, R.id.issTaskBtnSubmit, "field 'issTaskBtnSubmit'", TextView.class);
        target.et_production_sum = Utils.findRequiredViewAsType(source, R.id.et_production_sum, "field 'et_production_sum'", EditText.class);
        target.et_production_sum_copy = Utils.findRequiredView(source, R.id.et_production_sum_copy, "field 'et_production_sum_copy'");
        // type_difference and type_average are bound as RelativeLayout and their selectors as
        // ImageView, so changing an element type in the layout also means changing the class here.
        target.type_difference = Utils.findRequiredViewAsType(source, R.id.type_difference, "field 'type_difference'", RelativeLayout.class);
        target.type_average = Utils.findRequiredViewAsType(source, R.id.type_average, "field 'type_average'", RelativeLayout.class);
        target.difference_selector = Utils.findRequiredViewAsType(source, R.id.difference_selector, "field 'difference_selector'", ImageView.class);
        target.average_selector = Utils.findRequiredViewAsType(source, R.id.average_selector, "field 'average_selector'", ImageView.class);
        target.more_people_linear = Utils.findRequiredViewAsType(source, R.id.more_people_linear, "field 'more_people_linear'", LinearLayout.class);
        target.recycler_incident = Utils.findRequiredViewAsType(source, R.id.recycler_incident, "field 'recycler_incident'", RecyclerView.class);
        target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
        target.production_othertName_rela = Utils.findRequiredViewAsType(source, R.id.production_othertName_rela, "field 'production_othertName_rela'", RelativeLayout.class);
        target.production_standard_rela = Utils.findRequiredViewAsType(source, R.id.production_standard_rela, "field 'production_standard_rela'", RelativeLayout.class);
        target.standard_info_rela = Utils.findRequiredViewAsType(source, R.id.standard_info_rela, "field 'standard_info_rela'", RelativeLayout.class);
        target.incident_img_linear = Utils.findRequiredViewAsType(source, R.id.incident_img_linear, "field 'incident_img_linear'", RelativeLayout.class);
        target.produvtion_time = Utils.findRequiredViewAsType(source, R.id.produvtion_time, "field 'produvtion_time'", RelativeLayout.class);
        // Several fields from here on use ids unlike their names: ivImg is incident_img,
        // ivStandardInfo is standard_info_img, and ivOpera is value_ArrangerArraw.
        target.ivImg = Utils.findRequiredView(source, R.id.incident_img, "field 'ivImg'");
        // Each RadioGroup and its RadioButtons are looked up as independent fields.
        target.rgPrint = Utils.findRequiredViewAsType(source, R.id.rg_print, "field 'rgPrint'", RadioGroup.class);
        target.rbHint = Utils.findRequiredViewAsType(source, R.id.rb_hint, "field 'rbHint'", RadioButton.class);
        target.rbPrint = Utils.findRequiredViewAsType(source, R.id.rb_print, "field 'rbPrint'", RadioButton.class);
        target.ivStandardInfo = Utils.findRequiredView(source, R.id.standard_info_img, "field 'ivStandardInfo'");
        target.ivOpera = Utils.findRequiredView(source, R.id.value_ArrangerArraw, "field 'ivOpera'");
        target.lineSecret = Utils.findRequiredView(source, R.id.line_secret, "field 'lineSecret'");
        target.rbSecret = Utils.findRequiredViewAsType(source, R.id.rb_secret, "field 'rbSecret'", RadioButton.class);
        target.rbPublic = Utils.findRequiredViewAsType(source, R.id.rb_public, "field 'rbPublic'", RadioButton.class);
        target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
        target.rlSecret = Utils.findRequiredViewAsType(source, R.id.rl_secret, "field 'rlSecret'", RelativeLayout.class);
        target.rlPrint = Utils.findRequiredView(source, R.id.rl_print, "field 'rlPrint'");
        target.linePrint = Utils.findRequiredView(source, R.id.line_print, "field 'linePrint'");
        target.llContent = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent'");
        target.nsvContent = Utils.findRequiredView(source, R.id.nsv_content, "field 'nsvContent'");
        // The title, more and mould fields come from the action bar ids msgActionBarLabTitle,
        // msgActionBarBoxMore, msgActionBarText and msgActionBarTextPlus.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
        target.ivTime = Utils.findRequiredView(source, R.id.value_time, "field 'ivTime'");
        target.rlMore = Utils.findRequiredView(source, R.id.msgActionBarBoxMore, "field 'rlMore'");
        target.rlMould = Utils.findRequiredView(source, R.id.msgActionBarText, "field 'rlMould'");
        target.tvMould = Utils.findRequiredViewAsType(source, R.id.msgActionBarTextPlus, "field 'tvMould'", TextView.class);
        target.lineMoney = Utils.findRequiredView(source, R.id.line_money, "field 'lineMoney'");
        target.tvCzTimeInfo = Utils.findRequiredView(source, R.id.tv_cz_time_info, "field 'tvCzTimeInfo'");
        target.ivRela = Utils.findRequiredViewAsType(source, R.id.iv_rela, "field 'ivRela'", ImageView.class);
        // The id production_Name_rela has a capital N; R ids are case-sensitive, so renaming
        // either side breaks this lookup.
        target.productionNameRela = Utils.findRequiredViewAsType(source, R.id.production_Name_rela, "field 'productionNameRela'", RelativeLayout.class);
        target.productionInfo = Utils.findRequiredViewAsType(source, R.id.production_info, "field 'productionInfo'", TextView.class);
        target.updateImgType = Utils.findRequiredViewAsType(source, R.id.update_img_type, "field 'updateImgType'", TextView.class);
        // These three views have no field in the activity; they are stored here only to attach
        // their click handler and later detach it.
        view7f09109a = Utils.findRequiredView(source, R.id.voice_img_sj, "method 'onViewClicked'");
        // DebouncingOnClickListener ignores further clicks until the re-enable message it posts
        // after a click has run, so quick repeat taps are dropped.
        view7f09109a.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three views call the same onViewClicked with the clicked view, so the
                // activity must tell them apart by the id of p0.
                target.onViewClicked(p0);
            }
        });
        view7f091099 = Utils.findRequiredView(source, R.id.voice_img_info, "method 'onViewClicked'");
        view7f091099.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view7f091055 = Utils.findRequiredView(source, R.id.update_img_layout, "method 'onViewClicked'");
        view7f091055.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Must be called once; afterwards target and every view field bound above are null, and the
     * activity must not use them.
     */
    @Override
    public void unbind() {
        // Reads target into a local so the field can be cleared while the local is still used
        // below.
        CzMouldCreateActivity target = this.target;
        // A second unbind call throws here, before anything else is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a repeat call is refused even if a later step fails.
        this.target = null;

        // Nulls each field set in the constructor, in the same order, so the activity no longer
        // holds these views.
        target.entering_name = null;
        target.standardTypeNameTv = null;
        target.production_name = null;
        target.incident_name = null;
        target.incidentDetail = null;
        target.otherNameTv = null;
        target.standardNameTv = null;
        target.production_min = null;
        target.production_max = null;
        target.difference_text = null;
        target.average_text = null;
        target.agencyNameTv = null;
        target.llCommit = null;
        target.auditNameTv = null;
        target.production_type = null;
        target.standard_infoNameTv = null;
        target.issTaskBtnSubmit = null;
        target.et_production_sum = null;
        target.et_production_sum_copy = null;
        target.type_difference = null;
        target.type_average = null;
        target.difference_selector = null;
        target.average_selector = null;
        target.more_people_linear = null;
        target.recycler_incident = null;
        target.gridview = null;
        target.production_othertName_rela = null;
        target.production_standard_rela = null;
        target.standard_info_rela = null;
        target.incident_img_linear = null;
        target.produvtion_time = null;
        target.ivImg = null;
        target.rgPrint = null;
        target.rbHint = null;
        target.rbPrint = null;
        target.ivStandardInfo = null;
        target.ivOpera = null;
        target.lineSecret = null;
        target.rbSecret = null;
        target.rbPublic = null;
        target.rgType = null;
        target.rlSecret = null;
        target.rlPrint = null;
        target.linePrint = null;
        target.llContent = null;
        target.nsvContent = null;
        target.tvTitle = null;
        target.ivTime = null;
        target.rlMore = null;
        target.rlMould = null;
        target.tvMould = null;
        target.lineMoney = null;
        target.tvCzTimeInfo = null;
        target.ivRela = null;
        target.productionNameRela = null;
        target.productionInfo = null;
        target.updateImgType = null;

        // Detaching the listeners matters because each anonymous listener captures target; leaving
        // them set would keep the activity reachable from these views.
        view7f09109a.setOnClickListener(null);
        // Each click-source field is nulled only after its listener is removed, because the
        // removal reads the field first.
        view7f09109a = null;
        view7f091099.setOnClickListener(null);
        view7f091099 = null;
        view7f091055.setOnClickListener(null);
        view7f091055 = null;
    }
}

/*
 * Looks up the views of a ProductionInfoActivity layout by resource id and stores each one in a
 * field of that activity, then attaches click handlers to five more views that route to the
 * activity's onViewClicked and onClick2 methods. The constructor fills everything in one pass from
 * a root view, and unbind reverses it by nulling every activity field, detaching the five
 * listeners and dropping its own references. The target reference doubles as the bound flag, so
 * unbind can succeed only once after construction. Any id missing from the layout, or bound to a
 * view of the wrong class, makes construction throw, so the layout and these ids must stay in
 * step.
 */
package com.mivara.app.part_cz.cz_audit.activity;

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

import com.mivara.app.part_oa.oa_log_book.widget.DragSwitchButton;
import com.ralledor.app.R;

/**
 * ButterKnife Unbinder for ProductionInfoActivity: the activity keeps this object and calls unbind
 * when its views should be released.
 */
public class ProductionInfoActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled here; it is non-null from construction until unbind, and
     * unbind uses null in this field to reject a second call.
     */
    private ProductionInfoActivity target;

    /**
     * Views that carry click listeners, held so unbind can remove those listeners; the activity
     * has no field of its own for these five views.
     */
    private View view2131298696;
    private View view2131298688;
    private View view2131298751;
    private View view2131297891;
    private View view2131297873;

    /**
     * Binds against the window's decor view, which contains the content set by setContentView, so
     * this form only works once the activity's layout has been set; before that the first required
     * lookup throws.
     */
    public ProductionInfoActivity_ViewBinding(ProductionInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is a required binding: ButterKnife throws IllegalStateException when the
     * id is absent from source, and findRequiredViewAsType also throws when the view found is not
     * of the given class. All lookups must finish before the activity reads any of these fields.
     */
    public ProductionInfoActivity_ViewBinding(final ProductionInfoActivity target, View source) {
        this.target = target;

        // The quoted text is used only in the error message, naming the activity member the view
        // was meant for.
        target.standardTypeNameTv = Utils.findRequiredViewAsType(source, R.id.standardTypeNameTv, "field 'standardTypeNameTv'", TextView.class);
        target.entering_name = Utils.findRequiredViewAsType(source, R.id.entering_name, "field 'entering_name'", TextView.class);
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
        target.auditNameTv = Utils.findRequiredViewAsType(source, R.id.auditNameTv, "field 'auditNameTv'", TextView.class);
        target.production_type = Utils.findRequiredViewAsType(source, R.id.production_type, "field 'production_type'", TextView.class);
        target.standard_infoNameTv = Utils.findRequiredViewAsType(source, R.id.standard_infoNameTv, "field 'standard_infoNameTv'", TextView.class);
        target.issTaskBtnSubmit = Utils.findRequiredViewAsType(source, R.id.issTaskBtnSubmit, "field 'issTaskBtnSubmit'", TextView.class);
        target.et_production_sum = Utils.findRequiredViewAsType(source, R.id.et_production_sum, "field 'et_production_sum'", EditText.class);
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
        target.production_agencyName_rela = Utils.findRequiredViewAsType(source, R.id.production_agencyName_rela, "field 'production_agencyName_rela'", RelativeLayout.class);
        target.incident_img_linear = Utils.findRequiredViewAsType(source, R.id.incident_img_linear, "field 'incident_img_linear'", RelativeLayout.class);
        target.produvtion_time = Utils.findRequiredViewAsType(source, R.id.produvtion_time, "field 'produvtion_time'", RelativeLayout.class);
        target.nopass_rela = Utils.findRequiredViewAsType(source, R.id.nopass_rela, "field 'nopass_rela'", RelativeLayout.class);
        target.submitlinear = Utils.findRequiredViewAsType(source, R.id.submitlinear, "field 'submitlinear'", LinearLayout.class);
        target.checklinear = Utils.findRequiredViewAsType(source, R.id.checklinear, "field 'checklinear'", LinearLayout.class);
        target.checkSubmit = Utils.findRequiredViewAsType(source, R.id.checkSubmit, "field 'checkSubmit'", TextView.class);
        target.checkReject = Utils.findRequiredViewAsType(source, R.id.checkReject, "field 'checkReject'", TextView.class);
        target.nopassNameTv = Utils.findRequiredViewAsType(source, R.id.nopassNameTv, "field 'nopassNameTv'", TextView.class);
        target.value_ArrangerArraw = Utils.findRequiredViewAsType(source, R.id.value_ArrangerArraw, "field 'value_ArrangerArraw'", ImageView.class);
        target.value_eventname = Utils.findRequiredViewAsType(source, R.id.value_eventname, "field 'value_eventname'", ImageView.class);
        target.value_name = Utils.findRequiredViewAsType(source, R.id.value_name, "field 'value_name'", ImageView.class);
        target.value_time = Utils.findRequiredViewAsType(source, R.id.value_time, "field 'value_time'", ImageView.class);
        target.standard_info_img = Utils.findRequiredViewAsType(source, R.id.standard_info_img, "field 'standard_info_img'", ImageView.class);
        // findRequiredView without a class returns a plain View, so lineInfo and the other fields
        // bound this way get no type check and the layout may use any view class under these ids.
        target.lineInfo = Utils.findRequiredView(source, R.id.line_info, "field 'lineInfo'");
        target.lineMoney = Utils.findRequiredView(source, R.id.line_money, "field 'lineMoney'");
        target.rgPrint = Utils.findRequiredViewAsType(source, R.id.rg_print, "field 'rgPrint'", RadioGroup.class);
        target.rbHint = Utils.findRequiredViewAsType(source, R.id.rb_hint, "field 'rbHint'", RadioButton.class);
        target.rbPrint = Utils.findRequiredViewAsType(source, R.id.rb_print, "field 'rbPrint'", RadioButton.class);
        target.rlPrint = Utils.findRequiredView(source, R.id.rl_print, "field 'rlPrint'");
        target.linePrint = Utils.findRequiredView(source, R.id.line_print, "field 'linePrint'");
        target.lineMorePeople = Utils.findRequiredView(source, R.id.line_more_people, "field 'lineMorePeople'");
        target.lineSecret = Utils.findRequiredView(source, R.id.line_secret, "field 'lineSecret'");
        target.rbSecret = Utils.findRequiredViewAsType(source, R.id.rb_secret, "field 'rbSecret'", RadioButton.class);
        target.rbPublic = Utils.findRequiredViewAsType(source, R.id.rb_public, "field 'rbPublic'", RadioButton.class);
        target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
        // rlSecret, unlike rlPrint, is bound with a class check, so the rl_secret view must be a
        // RelativeLayout.
        target.rlSecret = Utils.findRequiredViewAsType(source, R.id.rl_secret, "field 'rlSecret'", RelativeLayout.class);
        target.nsvContent = Utils.findRequiredView(source, R.id.nsv_content, "field 'nsvContent'");
        target.lineReason = Utils.findRequiredView(source, R.id.line_reason, "field 'lineReason'");
        target.llContent = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent'");
        // Field names do not follow the ids here: rlMore comes from msgActionBarBoxMore and rlSave
        // from msgActionBarText, so renaming either id in the layout has to be matched in these
        // two lines.
        target.rlMore = Utils.findRequiredView(source, R.id.msgActionBarBoxMore, "field 'rlMore'");
        target.rlSave = Utils.findRequiredView(source, R.id.msgActionBarText, "field 'rlSave'");
        // et_production_sum_copy is taken as a plain View, while et_production_sum above is
        // checked as an EditText, so this view may be of any class in the layout.
        target.et_production_sum_copy = Utils.findRequiredView(source, R.id.et_production_sum_copy, "field 'et_production_sum_copy'");
        // DragSwitchButton is a custom widget from another package; the class check fails if the
        // layout declares a different class under dsw_change.
        target.dswChange = Utils.findRequiredViewAsType(source, R.id.dsw_change, "field 'dswChange'", DragSwitchButton.class);
        target.ivRela = Utils.findRequiredViewAsType(source, R.id.iv_rela, "field 'ivRela'", ImageView.class);
        target.productionNameRela = Utils.findRequiredViewAsType(source, R.id.production_Name_rela, "field 'productionNameRela'", RelativeLayout.class);
        target.btImgZ = Utils.findRequiredViewAsType(source, R.id.bt_img_z, "field 'btImgZ'", ImageView.class);
        target.btIvZ = Utils.findRequiredViewAsType(source, R.id.bt_iv_z, "field 'btIvZ'", TextView.class);
        target.btIvC = Utils.findRequiredViewAsType(source, R.id.bt_iv_c, "field 'btIvC'", TextView.class);
        target.btImgC = Utils.findRequiredViewAsType(source, R.id.bt_img_c, "field 'btImgC'", ImageView.class);
        target.btTooleLayout = Utils.findRequiredViewAsType(source, R.id.bt_toole_layout, "field 'btTooleLayout'", LinearLayout.class);
        target.productionInfo = Utils.findRequiredViewAsType(source, R.id.production_info, "field 'productionInfo'", TextView.class);
        target.updateImgType = Utils.findRequiredViewAsType(source, R.id.update_img_type, "field 'updateImgType'", TextView.class);
        // The quoted text names the handler method rather than a field, because this view is kept
        // only to hold its listener.
        view2131298696 = Utils.findRequiredView(source, R.id.voice_img_sj, "method 'onViewClicked'");
        // DebouncingOnClickListener drops a click that arrives while an earlier click from any
        // debouncing listener is still being handled, so a quick double tap on one of these five
        // views reaches the activity once.
        view2131298696.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through unchanged; voice_img_sj, voice_img_info and
                // update_img_layout all share onViewClicked, so the view argument is what lets the
                // handler tell them apart.
                target.onViewClicked(p0);
            }
        });
        view2131298688 = Utils.findRequiredView(source, R.id.voice_img_info, "method 'onViewClicked'");
        view2131298688.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131298751 = Utils.findRequiredView(source, R.id.update_img_layout, "method 'onViewClicked'");
        view2131298751.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // bt_z_layout and bt_c_layout share onClick2, the second handler method on the activity,
        // wired the same way as the three views above.
        view2131297891 = Utils.findRequiredView(source, R.id.bt_z_layout, "method 'onClick2'");
        view2131297891.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick2(p0);
            }
        });
        view2131297873 = Utils.findRequiredView(source, R.id.bt_c_layout, "method 'onClick2'");
        view2131297873.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick2(p0);
            }
        });
    }

    /**
     * Valid at most once, after construction; a second call throws instead of touching the
     * activity again.
     */
    @Override
    public void unbind() {
        // Copied to a local before the field is cleared, so the nulling below can still reach the
        // activity.
        ProductionInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any field is touched, so even if a later step throws, a repeated unbind
        // is still rejected.
        this.target = null;

        // Nulling every bound field releases the views if the activity outlives its layout;
        // activity code that reads these fields after unbind gets null.
        target.standardTypeNameTv = null;
        target.entering_name = null;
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
        target.auditNameTv = null;
        target.production_type = null;
        target.standard_infoNameTv = null;
        target.issTaskBtnSubmit = null;
        target.et_production_sum = null;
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
        target.production_agencyName_rela = null;
        target.incident_img_linear = null;
        target.produvtion_time = null;
        target.nopass_rela = null;
        target.submitlinear = null;
        target.checklinear = null;
        target.checkSubmit = null;
        target.checkReject = null;
        target.nopassNameTv = null;
        target.value_ArrangerArraw = null;
        target.value_eventname = null;
        target.value_name = null;
        target.value_time = null;
        target.standard_info_img = null;
        target.lineInfo = null;
        target.lineMoney = null;
        target.rgPrint = null;
        target.rbHint = null;
        target.rbPrint = null;
        target.rlPrint = null;
        target.linePrint = null;
        target.lineMorePeople = null;
        target.lineSecret = null;
        target.rbSecret = null;
        target.rbPublic = null;
        target.rgType = null;
        target.rlSecret = null;
        target.nsvContent = null;
        target.lineReason = null;
        target.llContent = null;
        target.rlMore = null;
        target.rlSave = null;
        target.et_production_sum_copy = null;
        target.dswChange = null;
        target.ivRela = null;
        target.productionNameRela = null;
        target.btImgZ = null;
        target.btIvZ = null;
        target.btIvC = null;
        target.btImgC = null;
        target.btTooleLayout = null;
        target.productionInfo = null;
        target.updateImgType = null;

        // Listeners are removed before the references are dropped, because each anonymous listener
        // holds the activity and would otherwise keep it reachable through the view.
        view2131298696.setOnClickListener(null);
        view2131298696 = null;
        view2131298688.setOnClickListener(null);
        view2131298688 = null;
        view2131298751.setOnClickListener(null);
        view2131298751 = null;
        view2131297891.setOnClickListener(null);
        view2131297891 = null;
        view2131297873.setOnClickListener(null);
        view2131297873 = null;
    }
}

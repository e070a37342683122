/*
 * Looks up the views of the JkAuditDetailActivity screen inside one root view, stores each in a
 * field of the activity, and attaches debounced click listeners that pass taps on to the
 * activity's onViewClicked or onClick. The constructor does every lookup at once, so a missing or
 * wrongly typed view fails during construction rather than on first use. The instance keeps the
 * activity and each view that got a listener, and unbind undoes both by nulling the activity's
 * view fields and removing the listeners. Binding must happen after the layout is in place, and
 * unbind can succeed only once.
 */
package com.mivara.app.part_score.score_audit.activity;

import android.view.View;
import android.widget.EditText;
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
 * Implements Unbinder, whose single unbind method is how this instance lets go of the activity and
 * its views; after unbind the instance cannot be used again.
 */
public class JkAuditDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null here as the sign that the
     * bindings were already cleared.
     */
    private JkAuditDetailActivity target;

    /**
     * Each of these nineteen fields holds one view that got a click listener in the constructor,
     * kept only so unbind can detach it; the last six are assigned to no activity field, so these
     * are their only stored references.
     */
    private View view7f09098c;
    private View view7f0909f3;
    private View view7f0909f4;
    private View view7f090689;
    private View view7f090692;
    private View view7f0905b3;
    private View view7f090994;
    private View view7f09098e;
    private View view7f0908ff;
    private View view7f090772;
    private View view7f0900ce;
    private View view7f0900bd;
    private View view7f09045a;
    private View view7f090684;
    private View view7f090152;
    private View view7f090151;
    private View view7f090379;
    private View view7f090376;
    private View view7f091055;

    /**
     * Binds against the window's decor view, which contains the content view, so the activity's
     * layout must already be set; if it is not, the first required lookup finds nothing and
     * throws.
     */
    public JkAuditDetailActivity_ViewBinding(JkAuditDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Runs every lookup in the order written; findRequiredView throws IllegalStateException when
     * an id is absent, and castView or findRequiredViewAsType throws when the view is not of the
     * requested class. The final target is captured by each anonymous listener, so the listeners
     * keep the activity reachable until unbind detaches them.
     */
    public JkAuditDetailActivity_ViewBinding(final JkAuditDetailActivity target, View source) {
        this.target = target;

        // The quoted descriptions only appear in those exception messages; several field names
        // differ from their ids (tvTitle comes from msgActionBarLabTitle), so search by id when
        // editing the layout.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
        target.modulesActionBarText = Utils.findRequiredViewAsType(source, R.id.modulesActionBarText, "field 'modulesActionBarText'", RelativeLayout.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.tvWriteName = Utils.findRequiredViewAsType(source, R.id.tv_write_name, "field 'tvWriteName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvJkObject = Utils.findRequiredViewAsType(source, R.id.tv_jk_object, "field 'tvJkObject'", TextView.class);
        // Shape used for every clickable view: find it once, cast it for the typed activity field,
        // keep the untyped reference here for unbind, then attach the listener; the description
        // names both the field and the method so an error points to either use.
        View view0 = Utils.findRequiredView(source, R.id.rl_object, "field 'rlObject' and method 'onViewClicked'");
        target.rlObject = Utils.castView(view0, R.id.rl_object, "field 'rlObject'", RelativeLayout.class);
        view7f09098c = view0;
        // DebouncingOnClickListener shares one enabled flag across all its instances, so after a
        // tap further taps on any of these views are dropped until the flag is reset on the main
        // thread; a quick double tap on this row therefore reaches onViewClicked once.
        view0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onViewClicked receives the tapped view and must tell callers apart by its id,
                // because 17 of the 19 listeners here call this same method.
                target.onViewClicked(p0);
            }
        });
        View view1 = Utils.findRequiredView(source, R.id.rl_standard, "field 'rlStandard' and method 'onViewClicked'");
        target.rlStandard = Utils.castView(view1, R.id.rl_standard, "field 'rlStandard'", RelativeLayout.class);
        view7f0909f3 = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvStandardName = Utils.findRequiredViewAsType(source, R.id.standardNameTv, "field 'tvStandardName'", TextView.class);
        target.tvSubSocre = Utils.findRequiredViewAsType(source, R.id.tv_sub_socre, "field 'tvSubSocre'", TextView.class);
        target.tvAddScore = Utils.findRequiredViewAsType(source, R.id.rb_add_score, "field 'tvAddScore'", TextView.class);
        target.tvJkClass = Utils.findRequiredViewAsType(source, R.id.tv_jk_class, "field 'tvJkClass'", TextView.class);
        target.tvStandardInfoName = Utils.findRequiredViewAsType(source, R.id.tv_standard_infoName, "field 'tvStandardInfoName'", TextView.class);
        // Stored as a plain View with no cast, so the layout may use any view class for this id;
        // the same holds for every field below filled by findRequiredView without a cast.
        target.ivStandardInfo = Utils.findRequiredView(source, R.id.iv_standard_info, "field 'ivStandardInfo'");
        target.tvDurA = Utils.findRequiredViewAsType(source, R.id.tv_dur_a, "field 'tvDurA'", TextView.class);
        target.tvDurB = Utils.findRequiredViewAsType(source, R.id.tv_dur_b, "field 'tvDurB'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.rl_standard_detail, "field 'rlStandardDetail' and method 'onViewClicked'");
        target.rlStandardDetail = Utils.castView(view2, R.id.rl_standard_detail, "field 'rlStandardDetail'", RelativeLayout.class);
        view7f0909f4 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These EditText casts require editable text fields at these ids; swapping one for a plain
        // TextView makes construction throw.
        target.etEventName = Utils.findRequiredViewAsType(source, R.id.incident_name, "field 'etEventName'", EditText.class);
        target.etSoreA = Utils.findRequiredViewAsType(source, R.id.et_min_a, "field 'etSoreA'", EditText.class);
        target.etSoreB = Utils.findRequiredViewAsType(source, R.id.et_max_a, "field 'etSoreB'", EditText.class);
        // The radio buttons and their group are only stored here; no check-change listener is
        // attached, so selection changes are not reported by this class.
        target.rbSecret = Utils.findRequiredViewAsType(source, R.id.rb_secret, "field 'rbSecret'", RadioButton.class);
        target.rbPublic = Utils.findRequiredViewAsType(source, R.id.rb_public, "field 'rbPublic'", RadioButton.class);
        target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
        // Only the RecyclerView reference is set; no adapter or layout manager is attached here,
        // so those must be in place before anything reads this list.
        target.rclMorePerson = Utils.findRequiredViewAsType(source, R.id.rcl_more_person, "field 'rclMorePerson'", RecyclerView.class);
        target.rlImg = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rlImg'", RelativeLayout.class);
        target.lineInfo = Utils.findRequiredView(source, R.id.line_info, "field 'lineInfo'");
        target.etDetail = Utils.findRequiredViewAsType(source, R.id.incidentDetail, "field 'etDetail'", EditText.class);
        target.tvOpeartName = Utils.findRequiredViewAsType(source, R.id.tv_opeart_name, "field 'tvOpeartName'", TextView.class);
        target.ivOpeart = Utils.findRequiredViewAsType(source, R.id.iv_opeart, "field 'ivOpeart'", ImageView.class);
        target.ivRela = Utils.findRequiredViewAsType(source, R.id.iv_rela, "field 'ivRela'", ImageView.class);
        target.ivOver = Utils.findRequiredViewAsType(source, R.id.iv_over, "field 'ivOver'", ImageView.class);
        target.ivStandard = Utils.findRequiredViewAsType(source, R.id.iv_standard, "field 'ivStandard'", ImageView.class);
        target.ivObject = Utils.findRequiredViewAsType(source, R.id.iv_object, "field 'ivObject'", ImageView.class);
        target.rclPhoto = Utils.findRequiredViewAsType(source, R.id.rcl_photo, "field 'rclPhoto'", RecyclerView.class);
        target.lineMorePeople = Utils.findRequiredView(source, R.id.line_more_people, "field 'lineMorePeople'");
        target.tvCheckName = Utils.findRequiredViewAsType(source, R.id.auditNameTv, "field 'tvCheckName'", TextView.class);
        target.llSinglePerson = Utils.findRequiredViewAsType(source, R.id.rl_single_person, "field 'llSinglePerson'", LinearLayout.class);
        target.lineSinglePerson = Utils.findRequiredView(source, R.id.line_single_person, "field 'lineSinglePerson'");
        // The action bar's more and text areas are bound under field names unlike their ids; both
        // forward to onViewClicked, which separates them by the tapped view's id.
        View view3 = Utils.findRequiredView(source, R.id.msgActionBarBoxMore, "field 'rlMore' and method 'onViewClicked'");
        target.rlMore = Utils.castView(view3, R.id.msgActionBarBoxMore, "field 'rlMore'", RelativeLayout.class);
        view7f090689 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.msgActionBarText, "field 'rlSave' and method 'onViewClicked'");
        target.rlSave = Utils.castView(view4, R.id.msgActionBarText, "field 'rlSave'", RelativeLayout.class);
        view7f090692 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.ll_commit, "field 'llCommit' and method 'onViewClicked'");
        // Kept as a plain View, so any clickable view class works at ll_commit; only the listener
        // depends on it.
        target.llCommit = view5;
        view7f0905b3 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlSecret = Utils.findRequiredView(source, R.id.rl_secret, "field 'rlSecret'");
        View view6 = Utils.findRequiredView(source, R.id.rl_over, "field 'rlOver' and method 'onViewClicked'");
        target.rlOver = view6;
        view7f090994 = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.rl_operat, "field 'rlOperat' and method 'onViewClicked'");
        target.rlOperat = view7;
        view7f09098e = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These rows and dividers are stored without a listener, so unbind only nulls them and has
        // nothing to detach.
        target.llCheck = Utils.findRequiredView(source, R.id.ll_check, "field 'llCheck'");
        target.rlMngRoot = Utils.findRequiredView(source, R.id.rl_root_mng, "field 'rlMngRoot'");
        target.rlOverWarning = Utils.findRequiredView(source, R.id.rl_over_power, "field 'rlOverWarning'");
        target.lineOverWaring = Utils.findRequiredView(source, R.id.line_over_warning, "field 'lineOverWaring'");
        target.lineScret = Utils.findRequiredView(source, R.id.line_secret, "field 'lineScret'");
        target.rlReason = Utils.findRequiredView(source, R.id.nopass_rela, "field 'rlReason'");
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.nopassNameTv, "field 'tvReason'", TextView.class);
        // The print radio group and its buttons, like the secret and public group above, get no
        // listener here.
        target.rgPrint = Utils.findRequiredViewAsType(source, R.id.rg_print, "field 'rgPrint'", RadioGroup.class);
        target.rbHint = Utils.findRequiredViewAsType(source, R.id.rb_hint, "field 'rbHint'", RadioButton.class);
        target.rbPrint = Utils.findRequiredViewAsType(source, R.id.rb_print, "field 'rbPrint'", RadioButton.class);
        target.rlPrint = Utils.findRequiredView(source, R.id.rl_print, "field 'rlPrint'");
        target.linePrint = Utils.findRequiredView(source, R.id.line_print, "field 'linePrint'");
        View view8 = Utils.findRequiredView(source, R.id.rl_date, "field 'rlDate' and method 'onViewClicked'");
        target.rlDate = view8;
        view7f0908ff = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivDate = Utils.findRequiredView(source, R.id.iv_date, "field 'ivDate'");
        target.llDetail = Utils.findRequiredView(source, R.id.ll_detail, "field 'llDetail'");
        target.scrollerView = Utils.findRequiredView(source, R.id.scrollerView, "field 'scrollerView'");
        target.tvHintObject = Utils.findRequiredViewAsType(source, R.id.tv_hint_object, "field 'tvHintObject'", TextView.class);
        // The cast needs the widget at dsw_change to be a DragSwitchButton from the log book
        // module; any other switch class there throws at construction.
        target.dswChange = Utils.findRequiredViewAsType(source, R.id.dsw_change, "field 'dswChange'", DragSwitchButton.class);
        View view9 = Utils.findRequiredView(source, R.id.production_Name_rela, "field 'productionNameRela' and method 'onViewClicked'");
        target.productionNameRela = Utils.castView(view9, R.id.production_Name_rela, "field 'productionNameRela'", RelativeLayout.class);
        view7f090772 = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.btTooleLayout = Utils.findRequiredViewAsType(source, R.id.bt_toole_layout, "field 'btTooleLayout'", LinearLayout.class);
        target.btImgZ = Utils.findRequiredViewAsType(source, R.id.bt_img_z, "field 'btImgZ'", ImageView.class);
        target.btIvZ = Utils.findRequiredViewAsType(source, R.id.bt_iv_z, "field 'btIvZ'", TextView.class);
        target.btImgC = Utils.findRequiredViewAsType(source, R.id.bt_img_c, "field 'btImgC'", ImageView.class);
        target.btIvC = Utils.findRequiredViewAsType(source, R.id.bt_iv_c, "field 'btIvC'", TextView.class);
        // Unlike every other clickable view, the two toolbar layouts forward to the activity's
        // onClick instead of onViewClicked, so moving a view between these groups means changing
        // both this wiring and the activity's handlers.
        View view10 = Utils.findRequiredView(source, R.id.bt_z_layout, "field 'btZLayout' and method 'onClick'");
        target.btZLayout = Utils.castView(view10, R.id.bt_z_layout, "field 'btZLayout'", LinearLayout.class);
        view7f0900ce = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view11 = Utils.findRequiredView(source, R.id.bt_c_layout, "field 'btCLayout' and method 'onClick'");
        target.btCLayout = Utils.castView(view11, R.id.bt_c_layout, "field 'btCLayout'", LinearLayout.class);
        view7f0900bd = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view12 = Utils.findRequiredView(source, R.id.iv_jk_info, "field 'ivJKInfo' and method 'onViewClicked'");
        // Cast to TextView, so whatever sits at iv_jk_info must be a TextView or a subclass of it.
        target.ivJKInfo = Utils.castView(view12, R.id.iv_jk_info, "field 'ivJKInfo'", TextView.class);
        view7f09045a = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.updateImgType = Utils.findRequiredViewAsType(source, R.id.update_img_type, "field 'updateImgType'", TextView.class);
        // From here on each view gets only a listener and no activity field; the description names
        // only the method, and the field in this class is the sole reference kept for unbind.
        view7f090684 = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
        view7f090684.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Submit and reject share onViewClicked with the other rows, so the activity must branch
        // on checkSubmit versus checkReject to tell approval from rejection.
        view7f090152 = Utils.findRequiredView(source, R.id.checkSubmit, "method 'onViewClicked'");
        view7f090152.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view7f090151 = Utils.findRequiredView(source, R.id.checkReject, "method 'onViewClicked'");
        view7f090151.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view7f090379 = Utils.findRequiredView(source, R.id.incident_inputimg, "method 'onViewClicked'");
        view7f090379.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view7f090376 = Utils.findRequiredView(source, R.id.incident_img, "method 'onViewClicked'");
        view7f090376.setOnClickListener(new DebouncingOnClickListener() {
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
     * Takes the activity into a local, fails if it is already null, and clears the field before
     * anything else, so a second call throws IllegalStateException instead of working on views
     * that were already released.
     */
    @Override
    public void unbind() {
        JkAuditDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields lets the views be collected even if the activity
        // object outlives its window; activity code that reads these fields after unbind sees
        // null.
        target.tvTitle = null;
        target.modulesActionBarText = null;
        target.rlTitle = null;
        target.tvWriteName = null;
        target.tvTime = null;
        target.tvJkObject = null;
        target.rlObject = null;
        target.rlStandard = null;
        target.tvStandardName = null;
        target.tvSubSocre = null;
        target.tvAddScore = null;
        target.tvJkClass = null;
        target.tvStandardInfoName = null;
        target.ivStandardInfo = null;
        target.tvDurA = null;
        target.tvDurB = null;
        target.rlStandardDetail = null;
        target.etEventName = null;
        target.etSoreA = null;
        target.etSoreB = null;
        target.rbSecret = null;
        target.rbPublic = null;
        target.rgType = null;
        target.rclMorePerson = null;
        target.rlImg = null;
        target.lineInfo = null;
        target.etDetail = null;
        target.tvOpeartName = null;
        target.ivOpeart = null;
        target.ivRela = null;
        target.ivOver = null;
        target.ivStandard = null;
        target.ivObject = null;
        target.rclPhoto = null;
        target.lineMorePeople = null;
        target.tvCheckName = null;
        target.llSinglePerson = null;
        target.lineSinglePerson = null;
        target.rlMore = null;
        target.rlSave = null;
        target.llCommit = null;
        target.rlSecret = null;
        target.rlOver = null;
        target.rlOperat = null;
        target.llCheck = null;
        target.rlMngRoot = null;
        target.rlOverWarning = null;
        target.lineOverWaring = null;
        target.lineScret = null;
        target.rlReason = null;
        target.tvReason = null;
        target.rgPrint = null;
        target.rbHint = null;
        target.rbPrint = null;
        target.rlPrint = null;
        target.linePrint = null;
        target.rlDate = null;
        target.ivDate = null;
        target.llDetail = null;
        target.scrollerView = null;
        target.tvHintObject = null;
        target.dswChange = null;
        target.productionNameRela = null;
        target.btTooleLayout = null;
        target.btImgZ = null;
        target.btIvZ = null;
        target.btImgC = null;
        target.btIvC = null;
        target.btZLayout = null;
        target.btCLayout = null;
        target.ivJKInfo = null;
        target.updateImgType = null;

        // Each listener captures the activity, so a view that still had one would keep the
        // activity reachable; every stored view is non-null here because each came from
        // findRequiredView in a constructor that completed.
        view7f09098c.setOnClickListener(null);
        view7f09098c = null;
        view7f0909f3.setOnClickListener(null);
        view7f0909f3 = null;
        view7f0909f4.setOnClickListener(null);
        view7f0909f4 = null;
        view7f090689.setOnClickListener(null);
        view7f090689 = null;
        view7f090692.setOnClickListener(null);
        view7f090692 = null;
        view7f0905b3.setOnClickListener(null);
        view7f0905b3 = null;
        view7f090994.setOnClickListener(null);
        view7f090994 = null;
        view7f09098e.setOnClickListener(null);
        view7f09098e = null;
        view7f0908ff.setOnClickListener(null);
        view7f0908ff = null;
        view7f090772.setOnClickListener(null);
        view7f090772 = null;
        view7f0900ce.setOnClickListener(null);
        view7f0900ce = null;
        view7f0900bd.setOnClickListener(null);
        view7f0900bd = null;
        view7f09045a.setOnClickListener(null);
        view7f09045a = null;
        view7f090684.setOnClickListener(null);
        view7f090684 = null;
        view7f090152.setOnClickListener(null);
        view7f090152 = null;
        view7f090151.setOnClickListener(null);
        view7f090151 = null;
        view7f090379.setOnClickListener(null);
        view7f090379 = null;
        view7f090376.setOnClickListener(null);
        view7f090376 = null;
        view7f091055.setOnClickListener(null);
        view7f091055 = null;
    }
}

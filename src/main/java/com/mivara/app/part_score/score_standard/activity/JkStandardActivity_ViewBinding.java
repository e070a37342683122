/*
 * Finds the activity's views by resource id, stores them in the activity's fields, and attaches
 * click handlers to eleven of them; unbind() later undoes both. The two-argument constructor
 * searches a source view tree. Each lookup requires the id to be present and the view to be of the
 * expected type. Each clickable view is also kept in a private field of this class, and its
 * listener forwards to either target.onViewClicked or target.onClick. The constructor must run
 * once the views exist, and unbind() may run only once: the target field doubles as the "still
 * bound" flag.
 */
package com.mivara.app.part_score.score_standard.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

/**
 * Keeps a reference to the bound activity and to every view that was given a listener, because
 * unbind() needs both to release them.
 */
public class JkStandardActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(). unbind() sets it to null, which makes any later
     * unbind() call fail.
     */
    private JkStandardActivity target;

    /**
     * These eleven fields each hold one view that received a click listener in the constructor.
     * Three of them (view7f090684, view7f090cb3, view7f090f25) have no matching activity field, so
     * these fields are the only way unbind() can reach those views to detach their listeners.
     */
    private View view7f090684;
    private View view7f090d52;
    private View view7f090692;
    private View view7f090689;
    private View view7f090cb3;
    private View view7f091097;
    private View view7f0909ee;
    private View view7f0909ed;
    private View view7f091098;
    private View view7f090f4a;
    private View view7f090f25;

    /**
     * Uses the window's decor view as the search root, so the whole window hierarchy is searched.
     * The activity's content view must already be set, or the required lookups below will not find
     * their ids.
     */
    public JkStandardActivity_ViewBinding(JkStandardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The target is stored before any lookup, so a later unbind() can find it. Each lookup throws
     * if its id is absent from the source tree or the view cannot be cast to the requested class.
     * The quoted description string names the field or method being bound, and appears in that
     * error message.
     */
    public JkStandardActivity_ViewBinding(final JkStandardActivity target, View source) {
        this.target = target;

        // Plain views are bound with findRequiredViewAsType, which combines the lookup and the
        // cast into one call.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlRoot'", RelativeLayout.class);
        target.taskNameTv = Utils.findRequiredViewAsType(source, R.id.task_name_tv, "field 'taskNameTv'", TextView.class);
        target.tvSuggestName = Utils.findRequiredViewAsType(source, R.id.tv_suggest_name, "field 'tvSuggestName'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
        target.productionStandard = Utils.findRequiredViewAsType(source, R.id.production_standard, "field 'productionStandard'", TextView.class);
        target.tvStandardName = Utils.findRequiredViewAsType(source, R.id.standardNameTv, "field 'tvStandardName'", TextView.class);
        target.ivStandard = Utils.findRequiredViewAsType(source, R.id.standard_info_img, "field 'ivStandard'", ImageView.class);
        target.tvCtr = Utils.findRequiredViewAsType(source, R.id.tv_ctr, "field 'tvCtr'", TextView.class);
        // This lookup has no class argument, so the result goes into the field as a plain View
        // without a cast.
        target.viewCenter = Utils.findRequiredView(source, R.id.view_center, "field 'viewCenter'");
        target.rbUnCtr = Utils.findRequiredViewAsType(source, R.id.rb_un_ctr, "field 'rbUnCtr'", RadioButton.class);
        target.rbCtr = Utils.findRequiredViewAsType(source, R.id.rb_ctr, "field 'rbCtr'", RadioButton.class);
        target.tvCtr1 = Utils.findRequiredViewAsType(source, R.id.tv_ctr1, "field 'tvCtr1'", TextView.class);
        target.rbAddScore = Utils.findRequiredViewAsType(source, R.id.rb_add_score, "field 'rbAddScore'", RadioButton.class);
        target.rbSub = Utils.findRequiredViewAsType(source, R.id.rb_sub, "field 'rbSub'", RadioButton.class);
        target.etStadardShort = Utils.findRequiredViewAsType(source, R.id.et_stadard_short, "field 'etStadardShort'", EditText.class);
        target.etStadardInfo = Utils.findRequiredViewAsType(source, R.id.et_stadard_info, "field 'etStadardInfo'", EditText.class);
        target.productionMoney = Utils.findRequiredViewAsType(source, R.id.production_money, "field 'productionMoney'", TextView.class);
        target.etMinA = Utils.findRequiredViewAsType(source, R.id.et_min_a, "field 'etMinA'", EditText.class);
        target.etMaxA = Utils.findRequiredViewAsType(source, R.id.et_max_a, "field 'etMaxA'", EditText.class);
        target.etMinB = Utils.findRequiredViewAsType(source, R.id.et_min_b, "field 'etMinB'", EditText.class);
        target.etMaxB = Utils.findRequiredViewAsType(source, R.id.et_max_b, "field 'etMaxB'", EditText.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.agencyNameTv, "field 'tvArea'", TextView.class);
        target.productionAudittName = Utils.findRequiredViewAsType(source, R.id.production_audittName, "field 'productionAudittName'", TextView.class);
        target.auditNameTv = Utils.findRequiredViewAsType(source, R.id.auditNameTv, "field 'auditNameTv'", TextView.class);
        target.rlCheck = Utils.findRequiredViewAsType(source, R.id.production_Name_rela, "field 'rlCheck'", RelativeLayout.class);
        // Clickable views follow a three-step pattern. The view is found once, then cast to the
        // field's type, then cached raw in a private field before its listener is set. Caching
        // lets unbind() remove the listener after the activity field has been nulled.
        View view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        view7f090d52 = view;
        // The debouncing listener briefly disables clicks after one is delivered and re-enables
        // them from a posted runnable. A rapid second tap on any debounced view is therefore
        // dropped rather than handled twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through unchanged, so one shared handler in the
                // activity receives every click and can tell from it which view fired. The
                // anonymous class also captures the final target parameter, keeping the activity
                // reachable from the view until the listener is removed.
                target.onViewClicked(p0);
            }
        });
        target.llCommit = Utils.findRequiredViewAsType(source, R.id.ll_commit, "field 'llCommit'", RelativeLayout.class);
        target.rgCtrl = Utils.findRequiredViewAsType(source, R.id.rg_ctrl, "field 'rgCtrl'", RadioGroup.class);
        target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
        // This view follows the same find, cast, cache and listen pattern, and also routes its
        // clicks to onViewClicked.
        View view1 = Utils.findRequiredView(source, R.id.rl_sle_area, "field 'rlSleArea' and method 'onViewClicked'");
        target.rlSleArea = Utils.castView(view1, R.id.rl_sle_area, "field 'rlSleArea'", RelativeLayout.class);
        view7f0909ed = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvOpreaName = Utils.findRequiredViewAsType(source, R.id.tv_oprea_name, "field 'tvOpreaName'", TextView.class);
        // This view is bound without a type argument, so its field receives the View as found.
        target.ivDeptArea = Utils.findRequiredView(source, R.id.iv_dept_area, "field 'ivDeptArea'");
        target.rlOprea = Utils.findRequiredViewAsType(source, R.id.rl_oprea, "field 'rlOprea'", RelativeLayout.class);
        View view2 = Utils.findRequiredView(source, R.id.rl_sle_big, "field 'rlSleBig' and method 'onViewClicked'");
        target.rlSleBig = Utils.castView(view2, R.id.rl_sle_big, "field 'rlSleBig'", RelativeLayout.class);
        view7f0909ee = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The action-bar "more" box is both stored on the activity and made clickable, and its
        // clicks go to the same shared handler.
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
        target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
        target.rlquick = Utils.findRequiredViewAsType(source, R.id.rl_quick, "field 'rlquick'", RelativeLayout.class);
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tvnopassName, "field 'tvReason'", TextView.class);
        target.lineOpera = Utils.findRequiredView(source, R.id.line_opera, "field 'lineOpera'");
        target.lineCheck = Utils.findRequiredView(source, R.id.line_check, "field 'lineCheck'");
        // Both lookups here are untyped, so nsv and llContent hold the looked-up views as plain
        // View references.
        target.nsv = Utils.findRequiredView(source, R.id.sl_root, "field 'nsv'");
        target.llContent = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent'");
        // This view is made clickable through the same pattern, routing its clicks to
        // onViewClicked.
        View view5 = Utils.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onViewClicked'");
        target.tvRule = Utils.castView(view5, R.id.tv_rule, "field 'tvRule'", TextView.class);
        view7f090f4a = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewRuleGuide = Utils.findRequiredViewAsType(source, R.id.view_rule_guide, "field 'viewRuleGuide'", LinearLayout.class);
        // The two voice images route to target.onClick instead of onViewClicked. They are the only
        // bindings that use that second handler.
        View view6 = Utils.findRequiredView(source, R.id.voice_img_bz, "field 'voiceImgBz' and method 'onClick'");
        target.voiceImgBz = Utils.castView(view6, R.id.voice_img_bz, "field 'voiceImgBz'", ImageView.class);
        view7f091097 = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This second voice image is bound exactly like the first. Its raw view is cached in
        // view7f091098 so the listener can be detached later.
        View view7 = Utils.findRequiredView(source, R.id.voice_img_gz, "field 'voiceImgGz' and method 'onClick'");
        target.voiceImgGz = Utils.castView(view7, R.id.voice_img_gz, "field 'voiceImgGz'", ImageView.class);
        view7f091098 = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The radio buttons and their groups are only looked up and assigned. No listener is
        // attached here, so any reaction to selection changes is not wired in this class.
        target.takeType0 = Utils.findRequiredViewAsType(source, R.id.take_type_0, "field 'takeType0'", RadioButton.class);
        target.takeType1 = Utils.findRequiredViewAsType(source, R.id.take_type_1, "field 'takeType1'", RadioButton.class);
        target.takeType2 = Utils.findRequiredViewAsType(source, R.id.take_type_2, "field 'takeType2'", RadioButton.class);
        target.takeTypeGroup = Utils.findRequiredViewAsType(source, R.id.take_type_group, "field 'takeTypeGroup'", RadioGroup.class);
        target.jpType0 = Utils.findRequiredViewAsType(source, R.id.jp_type_0, "field 'jpType0'", RadioButton.class);
        target.jpType1 = Utils.findRequiredViewAsType(source, R.id.jp_type_1, "field 'jpType1'", RadioButton.class);
        target.jpTypeGroup = Utils.findRequiredViewAsType(source, R.id.jp_type_group, "field 'jpTypeGroup'", RadioGroup.class);
        // This view and the two that follow get a click listener but no activity field. That is
        // why the description string names only the method.
        View view8 = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
        view7f090684 = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view9 = Utils.findRequiredView(source, R.id.tv_across, "method 'onViewClicked'");
        view7f090cb3 = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view10 = Utils.findRequiredView(source, R.id.tv_quick, "method 'onViewClicked'");
        view7f090f25 = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * The target is read into a local and the instance field is cleared first. As a result, a
     * repeated call sees null and throws, instead of nulling fields or listeners a second time.
     */
    @Override
    public void unbind() {
        JkStandardActivity target = this.target;
        // A second call to unbind() always ends here, so the caller must invoke it exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every activity field assigned in the constructor is reset to null, so the activity no
        // longer holds views after unbinding. Any binding added to the constructor needs a
        // matching line here.
        target.tvTitle = null;
        target.rlRoot = null;
        target.taskNameTv = null;
        target.tvSuggestName = null;
        target.tvDate = null;
        target.rlTime = null;
        target.productionStandard = null;
        target.tvStandardName = null;
        target.ivStandard = null;
        target.tvCtr = null;
        target.viewCenter = null;
        target.rbUnCtr = null;
        target.rbCtr = null;
        target.tvCtr1 = null;
        target.rbAddScore = null;
        target.rbSub = null;
        target.etStadardShort = null;
        target.etStadardInfo = null;
        target.productionMoney = null;
        target.etMinA = null;
        target.etMaxA = null;
        target.etMinB = null;
        target.etMaxB = null;
        target.tvArea = null;
        target.productionAudittName = null;
        target.auditNameTv = null;
        target.rlCheck = null;
        target.tvCommit = null;
        target.llCommit = null;
        target.rgCtrl = null;
        target.rgType = null;
        target.rlSleArea = null;
        target.tvOpreaName = null;
        target.ivDeptArea = null;
        target.rlOprea = null;
        target.rlSleBig = null;
        target.rlMore = null;
        target.rlSave = null;
        target.llCheck = null;
        target.rlquick = null;
        target.tvReason = null;
        target.lineOpera = null;
        target.lineCheck = null;
        target.nsv = null;
        target.llContent = null;
        target.tvRule = null;
        target.viewRuleGuide = null;
        target.voiceImgBz = null;
        target.voiceImgGz = null;
        target.takeType0 = null;
        target.takeType1 = null;
        target.takeType2 = null;
        target.takeTypeGroup = null;
        target.jpType0 = null;
        target.jpType1 = null;
        target.jpTypeGroup = null;

        // Removing each listener drops the captured activity reference held through the view, then
        // the cached view itself is released. These calls would throw a NullPointerException if
        // the constructor had failed before caching every view.
        view7f090d52.setOnClickListener(null);
        view7f090d52 = null;
        view7f0909ed.setOnClickListener(null);
        view7f0909ed = null;
        view7f0909ee.setOnClickListener(null);
        view7f0909ee = null;
        view7f090689.setOnClickListener(null);
        view7f090689 = null;
        view7f090692.setOnClickListener(null);
        view7f090692 = null;
        view7f090f4a.setOnClickListener(null);
        view7f090f4a = null;
        view7f091097.setOnClickListener(null);
        view7f091097 = null;
        view7f091098.setOnClickListener(null);
        view7f091098 = null;
        view7f090684.setOnClickListener(null);
        view7f090684 = null;
        view7f090cb3.setOnClickListener(null);
        view7f090cb3 = null;
        view7f090f25.setOnClickListener(null);
        view7f090f25 = null;
    }
}

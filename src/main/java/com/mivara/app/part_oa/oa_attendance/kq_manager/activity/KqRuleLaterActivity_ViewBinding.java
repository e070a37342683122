/*
 * Binds the rule-screen widgets of a KqRuleLaterActivity to its fields and routes clicks from
 * eleven views to the activity's single onViewClicked handler. The constructor looks up every view
 * by resource id in a source view, casts it and stores it on the target. Views that receive clicks
 * are also kept in this object's own fields, so that unbind can later detach their listeners.
 * Calling unbind clears both sets of references, and it may run only once per binding.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivara.app.part_cz.cz_salary.widget.AlignWithIvTextView;
import com.ralledor.app.R;

/**
 * Holds the target activity plus one reference per clicked view, so one instance serves exactly
 * one bind/unbind cycle.
 */
public class KqRuleLaterActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses a null value here to detect a second
     * call.
     */
    private KqRuleLaterActivity target;

    /**
     * Only views that get a click listener are stored here; views that are merely assigned to
     * target fields need no cleanup beyond nulling those fields.
     */
    private View view7f090932;
    private View view7f0909da;
    private View view7f090a09;
    private View view7f0909d6;
    private View view7f090698;
    private View view7f090931;
    private View view7f0909d9;
    private View view7f0909d1;
    private View view7f090684;
    private View view7f090933;
    private View view7f0909db;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set; otherwise the required lookups fail and throw.
     */
    public KqRuleLaterActivity_ViewBinding(KqRuleLaterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required: findRequiredView and findRequiredViewAsType throw if the id is
     * absent from source or the view is not of the requested class. The quoted field and method
     * names only feed that error message. A missing id therefore aborts the whole constructor, and
     * fields bound before it stay set.
     */
    public KqRuleLaterActivity_ViewBinding(final KqRuleLaterActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.tvFirstMin = Utils.findRequiredViewAsType(source, R.id.tv_first_min, "field 'tvFirstMin'", TextView.class);
        target.tvFirstMax = Utils.findRequiredViewAsType(source, R.id.tv_first_max, "field 'tvFirstMax'", TextView.class);
        target.tvFirstScore = Utils.findRequiredViewAsType(source, R.id.tv_first_score, "field 'tvFirstScore'", TextView.class);
        // The view is found once as a plain View, then cast for the field, because the same
        // instance also needs a listener and must be remembered for unbind.
        view7f090932 = Utils.findRequiredView(source, R.id.rl_first_score, "field 'rlFirstScore' and method 'onViewClicked'");
        target.rlFirstScore = Utils.castView(view7f090932, R.id.rl_first_score, "field 'rlFirstScore'", RelativeLayout.class);
        // DebouncingOnClickListener ignores a further click that arrives before the earlier one
        // has been handled, so a quick double tap calls onViewClicked once. Every listener here
        // forwards the clicked view, so onViewClicked must tell them apart by p0's id.
        view7f090932.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvFirstTimeInfo = Utils.findRequiredViewAsType(source, R.id.tv_first_time_info, "field 'tvFirstTimeInfo'", TextView.class);
        target.tvFirstScoreInfo = Utils.findRequiredViewAsType(source, R.id.tv_first_score_info, "field 'tvFirstScoreInfo'", TextView.class);
        target.tvSeconedMin = Utils.findRequiredViewAsType(source, R.id.tv_seconed_min, "field 'tvSeconedMin'", TextView.class);
        target.tvSeconedMax = Utils.findRequiredViewAsType(source, R.id.tv_seconed_max, "field 'tvSeconedMax'", TextView.class);
        target.tvSeconedScore = Utils.findRequiredViewAsType(source, R.id.tv_seconed_score, "field 'tvSeconedScore'", TextView.class);
        // Same pattern as the first score row: a cast field, a listener and a kept reference for
        // unbind.
        view7f0909da = Utils.findRequiredView(source, R.id.rl_seconed_score, "field 'rlSeconedScore' and method 'onViewClicked'");
        target.rlSeconedScore = Utils.castView(view7f0909da, R.id.rl_seconed_score, "field 'rlSeconedScore'", RelativeLayout.class);
        view7f0909da.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSeconedTimeInfo = Utils.findRequiredViewAsType(source, R.id.tv_seconed_time_info, "field 'tvSeconedTimeInfo'", TextView.class);
        target.tvSeconedScoreInfo = Utils.findRequiredViewAsType(source, R.id.tv_seconed_score_info, "field 'tvSeconedScoreInfo'", TextView.class);
        target.tvTimeMax = Utils.findRequiredViewAsType(source, R.id.tv_time_max, "field 'tvTimeMax'", TextView.class);
        // The time-limit row is clickable and also exposed to the activity as a RelativeLayout.
        view7f090a09 = Utils.findRequiredView(source, R.id.rl_time_max, "field 'rlTimeMax' and method 'onViewClicked'");
        target.rlTimeMax = Utils.castView(view7f090a09, R.id.rl_time_max, "field 'rlTimeMax'", RelativeLayout.class);
        view7f090a09.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSocreMax = Utils.findRequiredViewAsType(source, R.id.tv_socre_max, "field 'tvSocreMax'", TextView.class);
        // Note the field spelling tvSocreMax on the line above against rlScoreMax here; both names
        // must match the activity's declarations exactly.
        view7f0909d6 = Utils.findRequiredView(source, R.id.rl_score_max, "field 'rlScoreMax' and method 'onViewClicked'");
        target.rlScoreMax = Utils.castView(view7f0909d6, R.id.rl_score_max, "field 'rlScoreMax'", RelativeLayout.class);
        view7f0909d6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTimeMaxInfo = Utils.findRequiredViewAsType(source, R.id.tv_time_max_info, "field 'tvTimeMaxInfo'", TextView.class);
        target.tvScoreMaxInfo = Utils.findRequiredViewAsType(source, R.id.tv_score_max_info, "field 'tvScoreMaxInfo'", TextView.class);
        // Check boxes are bound without listeners here; any change handling has to be set up by
        // the activity itself.
        target.cbSeconedRule = Utils.findRequiredViewAsType(source, R.id.cb_seconed_rule, "field 'cbSeconedRule'", CheckBox.class);
        target.cbThirdRule = Utils.findRequiredViewAsType(source, R.id.cb_third_rule, "field 'cbThirdRule'", CheckBox.class);
        // The confirm button in the action bar is assigned without a cast, so rlSave on the target
        // accepts any View, not only a RelativeLayout.
        view7f090698 = Utils.findRequiredView(source, R.id.msgActionBarconfirm, "field 'rlSave' and method 'onViewClicked'");
        target.rlSave = view7f090698;
        view7f090698.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlPeroid2 = Utils.findRequiredViewAsType(source, R.id.rl_peroid_2, "field 'rlPeroid2'", RelativeLayout.class);
        // Divider lines are bound as plain Views because only visibility or layout is needed, with
        // no type-specific API.
        target.linePeroid2 = Utils.findRequiredView(source, R.id.line_peroid_2, "field 'linePeroid2'");
        target.rlPeroid3 = Utils.findRequiredViewAsType(source, R.id.rl_peroid_3, "field 'rlPeroid3'", RelativeLayout.class);
        // The ids do not follow the field names: t1→tvOneInfo, tv2→tvOneScore, t2→tvTwoInfo,
        // tv4→tvTwoScore and tv3→tvThreeScore. Renaming layout ids must keep this mapping, or the
        // texts end up in the wrong fields.
        target.tvOneInfo = Utils.findRequiredViewAsType(source, R.id.t1, "field 'tvOneInfo'", TextView.class);
        target.tvOneScore = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tvOneScore'", TextView.class);
        target.tvTwoInfo = Utils.findRequiredViewAsType(source, R.id.t2, "field 'tvTwoInfo'", TextView.class);
        target.tvTwoScore = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tvTwoScore'", TextView.class);
        target.tvThreeScore = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tvThreeScore'", TextView.class);
        target.t3 = Utils.findRequiredViewAsType(source, R.id.t3, "field 't3'", TextView.class);
        target.tvPeriod1 = Utils.findRequiredViewAsType(source, R.id.tv_period_1, "field 'tvPeriod1'", TextView.class);
        target.tvPeriod2 = Utils.findRequiredViewAsType(source, R.id.tv_period_2, "field 'tvPeriod2'", TextView.class);
        target.tvPeriod3 = Utils.findRequiredViewAsType(source, R.id.tv_period_3, "field 'tvPeriod3'", TextView.class);
        // The cast succeeds only if the layout element is an AlignWithIvTextView or a subclass of
        // it; a plain TextView in the layout makes this throw.
        target.tvWtiv = Utils.findRequiredViewAsType(source, R.id.tv_wtiv, "field 'tvWtiv'", AlignWithIvTextView.class);
        target.cbFirstRule = Utils.findRequiredViewAsType(source, R.id.cb_first_rule, "field 'cbFirstRule'", CheckBox.class);
        target.linePeroid1 = Utils.findRequiredView(source, R.id.line_peroid_1, "field 'linePeroid1'");
        target.tvFirstAScore = Utils.findRequiredViewAsType(source, R.id.tv_first_a_score, "field 'tvFirstAScore'", TextView.class);
        // The second block of score rows, with the "a" ids, repeats the score-row pattern so the
        // activity can handle them through the same onViewClicked.
        view7f090931 = Utils.findRequiredView(source, R.id.rl_first_a_score, "field 'rlFirstAScore' and method 'onViewClicked'");
        target.rlFirstAScore = Utils.castView(view7f090931, R.id.rl_first_a_score, "field 'rlFirstAScore'", RelativeLayout.class);
        view7f090931.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSeconedAScore = Utils.findRequiredViewAsType(source, R.id.tv_seconed_a_score, "field 'tvSeconedAScore'", TextView.class);
        view7f0909d9 = Utils.findRequiredView(source, R.id.rl_seconed_a_score, "field 'rlSeconedAScore' and method 'onViewClicked'");
        target.rlSeconedAScore = Utils.castView(view7f0909d9, R.id.rl_seconed_a_score, "field 'rlSeconedAScore'", RelativeLayout.class);
        view7f0909d9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSocreAMax = Utils.findRequiredViewAsType(source, R.id.tv_socre_a_max, "field 'tvSocreAMax'", TextView.class);
        view7f0909d1 = Utils.findRequiredView(source, R.id.rl_score_a_max, "field 'rlScoreAMax' and method 'onViewClicked'");
        target.rlScoreAMax = Utils.castView(view7f0909d1, R.id.rl_score_a_max, "field 'rlScoreAMax'", RelativeLayout.class);
        view7f0909d1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back box and the two time rows below have no target field; the activity sees them
        // only as the argument to onViewClicked, and only this class keeps their references.
        view7f090684 = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
        view7f090684.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view7f090933 = Utils.findRequiredView(source, R.id.rl_first_time, "method 'onViewClicked'");
        view7f090933.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view7f0909db = Utils.findRequiredView(source, R.id.rl_seconed_time, "method 'onViewClicked'");
        view7f0909db.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Releases the activity's view fields and click listeners; a second call throws
     * IllegalStateException.
     */
    @Override
    public void unbind() {
        KqRuleLaterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the rest of the work, so a repeated call fails at the check
        // above and does not clear fields twice.
        this.target = null;

        // Clearing every bound field stops the activity from reaching views after unbind, so any
        // later use of these fields in the activity throws NullPointerException.
        target.tvTitle = null;
        target.rlTitle = null;
        target.tvFirstMin = null;
        target.tvFirstMax = null;
        target.tvFirstScore = null;
        target.rlFirstScore = null;
        target.tvFirstTimeInfo = null;
        target.tvFirstScoreInfo = null;
        target.tvSeconedMin = null;
        target.tvSeconedMax = null;
        target.tvSeconedScore = null;
        target.rlSeconedScore = null;
        target.tvSeconedTimeInfo = null;
        target.tvSeconedScoreInfo = null;
        target.tvTimeMax = null;
        target.rlTimeMax = null;
        target.tvSocreMax = null;
        target.rlScoreMax = null;
        target.tvTimeMaxInfo = null;
        target.tvScoreMaxInfo = null;
        target.cbSeconedRule = null;
        target.cbThirdRule = null;
        target.rlSave = null;
        target.rlPeroid2 = null;
        target.linePeroid2 = null;
        target.rlPeroid3 = null;
        target.tvOneInfo = null;
        target.tvOneScore = null;
        target.tvTwoInfo = null;
        target.tvTwoScore = null;
        target.tvThreeScore = null;
        target.t3 = null;
        target.tvPeriod1 = null;
        target.tvPeriod2 = null;
        target.tvPeriod3 = null;
        target.tvWtiv = null;
        target.cbFirstRule = null;
        target.linePeroid1 = null;
        target.tvFirstAScore = null;
        target.rlFirstAScore = null;
        target.tvSeconedAScore = null;
        target.rlSeconedAScore = null;
        target.tvSocreAMax = null;
        target.rlScoreAMax = null;

        // Each anonymous listener captures target, so detaching them stops the views from keeping
        // the activity reachable. These fields cannot be null here, because the constructor either
        // assigned all eleven or threw.
        view7f090932.setOnClickListener(null);
        view7f090932 = null;
        view7f0909da.setOnClickListener(null);
        view7f0909da = null;
        view7f090a09.setOnClickListener(null);
        view7f090a09 = null;
        view7f0909d6.setOnClickListener(null);
        view7f0909d6 = null;
        view7f090698.setOnClickListener(null);
        view7f090698 = null;
        view7f090931.setOnClickListener(null);
        view7f090931 = null;
        view7f0909d9.setOnClickListener(null);
        view7f0909d9 = null;
        view7f0909d1.setOnClickListener(null);
        view7f0909d1 = null;
        view7f090684.setOnClickListener(null);
        view7f090684 = null;
        view7f090933.setOnClickListener(null);
        view7f090933 = null;
        view7f0909db.setOnClickListener(null);
        view7f0909db = null;
    }
}

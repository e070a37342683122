/*
 * Connects the activity's annotated fields and its click handler to views in a layout. The
 * constructor looks up each view by id, casts it to the field's declared type, and for the eight
 * clickable ids installs a debouncing listener that forwards to onViewClicked. Clickable views are
 * kept in fields only so that unbind can detach their listeners later. unbind clears the
 * activity's view fields and listeners and works once; a second call throws.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class KqRuleReapplyActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets this to null, which is how a repeated unbind is
     * detected.
     */
    private KqRuleReapplyActivity target;

    /**
     * One retained view per click id. Four of them (back and the three B rows) have no matching
     * field in the activity, so these references are the only handle unbind has on them.
     */
    private View view7f090698;
    private View view7f090931;
    private View view7f0909d9;
    private View view7f0909d1;
    private View view7f090684;
    private View view7f090932;
    private View view7f0909da;
    private View view7f0909d6;

    public KqRuleReapplyActivity_ViewBinding(KqRuleReapplyActivity target) {
        // Binds against the window's decor view, so the activity's layout must already be set
        // before this runs, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public KqRuleReapplyActivity_ViewBinding(final KqRuleReapplyActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a TextView, and the quoted description
        // names the field in the error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
        View view;
        // A single lookup serves both the rlSave field and the confirm click, so the cast and the
        // listener apply to the same view.
        view = Utils.findRequiredView(source, R.id.msgActionBarconfirm, "field 'rlSave' and method 'onViewClicked'");
        target.rlSave = Utils.castView(view, R.id.msgActionBarconfirm, "field 'rlSave'", RelativeLayout.class);
        view7f090698 = view;
        // The debouncing listener drops a further click that arrives before the previous one has
        // been handled, which stops the result being set or a dialog being opened twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.tvFirstScore = Utils.findRequiredViewAsType(source, R.id.tv_first_score, "field 'tvFirstScore'", TextView.class);
        target.tvFirstScoreInfo = Utils.findRequiredViewAsType(source, R.id.tv_first_score_info, "field 'tvFirstScoreInfo'", TextView.class);
        target.tvSeconedScore = Utils.findRequiredViewAsType(source, R.id.tv_seconed_score, "field 'tvSeconedScore'", TextView.class);
        target.tvSeconedScoreInfo = Utils.findRequiredViewAsType(source, R.id.tv_seconed_score_info, "field 'tvSeconedScoreInfo'", TextView.class);
        target.tvSocreMax = Utils.findRequiredViewAsType(source, R.id.tv_socre_max, "field 'tvSocreMax'", TextView.class);
        target.tvScoreMaxInfo = Utils.findRequiredViewAsType(source, R.id.tv_score_max_info, "field 'tvScoreMaxInfo'", TextView.class);
        target.tvFirstAScore = Utils.findRequiredViewAsType(source, R.id.tv_first_a_score, "field 'tvFirstAScore'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_first_a_score, "field 'rlFirstAScore' and method 'onViewClicked'");
        target.rlFirstAScore = Utils.castView(view, R.id.rl_first_a_score, "field 'rlFirstAScore'", RelativeLayout.class);
        view7f090931 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSeconedAScore = Utils.findRequiredViewAsType(source, R.id.tv_seconed_a_score, "field 'tvSeconedAScore'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_seconed_a_score, "field 'rlSeconedAScore' and method 'onViewClicked'");
        target.rlSeconedAScore = Utils.castView(view, R.id.rl_seconed_a_score, "field 'rlSeconedAScore'", RelativeLayout.class);
        view7f0909d9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSocreAMax = Utils.findRequiredViewAsType(source, R.id.tv_socre_a_max, "field 'tvSocreAMax'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_score_a_max, "field 'rlScoreAMax' and method 'onViewClicked'");
        target.rlScoreAMax = Utils.castView(view, R.id.rl_score_a_max, "field 'rlScoreAMax'", RelativeLayout.class);
        view7f0909d1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back button gets a listener only, with no field; it still has to be present in the
        // layout.
        view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
        view7f090684 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The three B rows are click targets only; the activity tells them apart by id in
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.rl_first_score, "method 'onViewClicked'");
        view7f090932 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_seconed_score, "method 'onViewClicked'");
        view7f0909da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_score_max, "method 'onViewClicked'");
        view7f0909d6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        KqRuleReapplyActivity target = this.target;
        // Reading target into a local and then clearing the field makes any second call fail here
        // instead of touching views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to the views, so any later use of these fields finds
        // null.
        target.tvTitle = null;
        target.rlSave = null;
        target.rlTitle = null;
        target.tvFirstScore = null;
        target.tvFirstScoreInfo = null;
        target.tvSeconedScore = null;
        target.tvSeconedScoreInfo = null;
        target.tvSocreMax = null;
        target.tvScoreMaxInfo = null;
        target.tvFirstAScore = null;
        target.rlFirstAScore = null;
        target.tvSeconedAScore = null;
        target.rlSeconedAScore = null;
        target.tvSocreAMax = null;
        target.rlScoreAMax = null;

        // Detaches each listener before dropping the reference, so the views no longer call back
        // into the activity.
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
        view7f090932.setOnClickListener(null);
        view7f090932 = null;
        view7f0909da.setOnClickListener(null);
        view7f0909da = null;
        view7f0909d6.setOnClickListener(null);
        view7f0909d6 = null;
    }
}

/*
 * Connects LossCardEmpActivity's view fields to the views in its layout and routes clicks to its
 * onViewClicked. The constructor looks up each view by id under source, casts it to the field's
 * type and stores it on the activity. Five views also get a click listener and are kept here so
 * unbind can detach them. unbind clears the activity's fields and those listeners, and it may run
 * only once per binding.
 */
package com.mivara.app.part_oa.oa_attendance.reapply_history.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.ralledor.app.R;

public class LossCardEmpActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. It is set to null by unbind, which is how a second unbind is detected.
     */
    private LossCardEmpActivity target;

    /**
     * Clickable views, kept so unbind can remove their listeners after the activity's fields are
     * cleared.
     */
    private View viewSelectMember;
    private View viewLeftYear;
    private View viewBack;
    private View viewFilter;
    private View viewRightYear;

    /**
     * Binds against the window's decor view, so every id must be found inside the activity's
     * content.
     */
    public LossCardEmpActivity_ViewBinding(LossCardEmpActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LossCardEmpActivity_ViewBinding(final LossCardEmpActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws, naming the field in the message, when the id is absent. A
        // layout missing any of these views therefore stops binding.
        target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tvtitle, "field 'tvtitle'", TextView.class);
        target.rlTitle = Utils.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
        target.detailTime = Utils.findRequiredViewAsType(source, R.id.detail_time, "field 'detailTime'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CustomCircleImageView.class);
        target.tvAvator = Utils.findRequiredViewAsType(source, R.id.tv_avator, "field 'tvAvator'", TextView.class);
        target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_early_number, "field 'tvNumber'", TextView.class);
        target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_early_rank, "field 'tvRank'", TextView.class);
        target.tvAwardScore = Utils.findRequiredViewAsType(source, R.id.tv_award_score, "field 'tvAwardScore'", TextView.class);
        target.tvRankExplain = Utils.findRequiredViewAsType(source, R.id.tv_rank_explain, "field 'tvRankExplain'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.tvNumberInfo = Utils.findRequiredViewAsType(source, R.id.tv_number_info, "field 'tvNumberInfo'", TextView.class);
        target.tvScoreInfo = Utils.findRequiredViewAsType(source, R.id.tv_score_info, "field 'tvScoreInfo'", TextView.class);
        target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
        // This view is both a field and a click target: it is looked up once, cast for the field,
        // and then given the listener.
        view = Utils.findRequiredView(source, R.id.iv_slelect_member, "field 'ivSlelectMember' and method 'onViewClicked'");
        target.ivSlelectMember = Utils.castView(view, R.id.iv_slelect_member, "field 'ivSlelectMember'", ImageView.class);
        viewSelectMember = view;
        // The debouncing listener passes one click to onViewClicked and drops quick repeats, so a
        // double tap does not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llHeadRoot = Utils.findRequiredView(source, R.id.ll_head_root, "field 'llHeadRoot'");
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.left_year, "field 'leftYear' and method 'onViewClicked'");
        target.leftYear = Utils.castView(view, R.id.left_year, "field 'leftYear'", LinearLayout.class);
        viewLeftYear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back, filter and right-arrow views only get a listener; the activity keeps no field
        // for them.
        view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_filter, "method 'onViewClicked'");
        viewFilter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_year, "method 'onViewClicked'");
        viewRightYear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LossCardEmpActivity target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvtitle = null;
        target.rlTitle = null;
        target.detailTime = null;
        target.ivRight = null;
        target.civHead = null;
        target.tvAvator = null;
        target.tvDept = null;
        target.tvNumber = null;
        target.tvRank = null;
        target.tvAwardScore = null;
        target.tvRankExplain = null;
        target.listView = null;
        target.tvNumberInfo = null;
        target.tvScoreInfo = null;
        target.rlNodate = null;
        target.ivSlelectMember = null;
        target.llHeadRoot = null;
        target.ivLeft = null;
        target.leftYear = null;

        // Removing the listeners stops the views from holding references back to the activity.
        viewSelectMember.setOnClickListener(null);
        viewSelectMember = null;
        viewLeftYear.setOnClickListener(null);
        viewLeftYear = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewFilter.setOnClickListener(null);
        viewFilter = null;
        viewRightYear.setOnClickListener(null);
        viewRightYear = null;
    }
}

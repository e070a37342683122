/*
 * Fills the exam screen's annotated view fields from a root view and clears them again. The
 * one-argument constructor uses the activity window's decor view as the root. Each lookup uses
 * ButterKnife's required-view helpers, which throw when the id is missing or the view has the
 * wrong type, naming the field in the message. unbind nulls every bound field and the target
 * reference.
 */
package com.mivara.app.part_oa.oa_test.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

public class HomeEmpExamActivity_ViewBinding implements Unbinder {
    private HomeEmpExamActivity target;

    /**
     * Searches the whole window's view tree, for use from an activity.
     */
    public HomeEmpExamActivity_ViewBinding(HomeEmpExamActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HomeEmpExamActivity_ViewBinding(HomeEmpExamActivity target, View source) {
        this.target = target;

        // Typed lookups cast the found view to the field's class, so a layout mismatch fails here
        // rather than at first use.
        target.test_name = Utils.findRequiredViewAsType(source, R.id.test_name, "field 'test_name'", TextView.class);
        target.test_num = Utils.findRequiredViewAsType(source, R.id.test_num, "field 'test_num'", TextView.class);
        target.test_score = Utils.findRequiredViewAsType(source, R.id.test_score, "field 'test_score'", TextView.class);
        target.test_yes = Utils.findRequiredViewAsType(source, R.id.test_yes, "field 'test_yes'", TextView.class);
        target.test_no = Utils.findRequiredViewAsType(source, R.id.test_no, "field 'test_no'", TextView.class);
        target.test_leak = Utils.findRequiredViewAsType(source, R.id.test_leak, "field 'test_leak'", TextView.class);
        target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rela_noproduction, "field 'rlNoData'", RelativeLayout.class);
        target.lv = Utils.findRequiredViewAsType(source, R.id.rwAudtPullLstView, "field 'lv'", ListView.class);
        target.mPullToRefreshView = Utils.findRequiredViewAsType(source, R.id.main_pull_refresh_view, "field 'mPullToRefreshView'", PullToRefreshView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.rlAllExam = Utils.findRequiredViewAsType(source, R.id.rl_all_exam, "field 'rlAllExam'", RelativeLayout.class);
        // These fields are declared as plain View, so no type check is needed.
        target.ivAll = Utils.findRequiredView(source, R.id.iv_all, "field 'ivAll'");
        target.rlAdd = Utils.findRequiredView(source, R.id.rl_add, "field 'rlAdd'");
        target.rlTab = Utils.findRequiredView(source, R.id.rl_text_title, "field 'rlTab'");
        target.rlUserInfo = Utils.findRequiredView(source, R.id.rl_user_info, "field 'rlUserInfo'");
        target.rlResult = Utils.findRequiredView(source, R.id.rl_result, "field 'rlResult'");
    }

    @Override
    public void unbind() {
        HomeEmpExamActivity target = this.target;
        // A second unbind finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before its fields are cleared, so the binder no longer holds the
        // activity.
        this.target = null;

        target.test_name = null;
        target.test_num = null;
        target.test_score = null;
        target.test_yes = null;
        target.test_no = null;
        target.test_leak = null;
        target.rlNoData = null;
        target.lv = null;
        target.mPullToRefreshView = null;
        target.rlTitle = null;
        target.rlAllExam = null;
        target.ivAll = null;
        target.rlAdd = null;
        target.rlTab = null;
        target.rlUserInfo = null;
        target.rlResult = null;
    }
}

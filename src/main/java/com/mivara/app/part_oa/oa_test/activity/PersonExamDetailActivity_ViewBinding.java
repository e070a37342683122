/*
 * Connects a PersonExamDetailActivity's view fields to the views in its layout and later releases
 * them. A constructor looks up each view by resource id under a root view and assigns it to the
 * matching activity field. unbind drops the stored activity and nulls every one of those fields,
 * and succeeds only once per binding.
 */
package com.mivara.app.part_oa.oa_test.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

public class PersonExamDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. It is null afterwards, which marks this binding as cleared.
   */
  private PersonExamDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this runs, or the required lookups fail.
   */
  public PersonExamDetailActivity_ViewBinding(PersonExamDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id under source, or a view of the wrong class for typed
   * lookups, makes it throw, leaving the later fields unassigned.
   */
  public PersonExamDetailActivity_ViewBinding(PersonExamDetailActivity target, View source) {
    this.target = target;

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
    // These four are bound as plain View with no cast, so any view type with that id is accepted.
    target.ivAll = Utils.findRequiredView(source, R.id.iv_all, "field 'ivAll'");
    target.rlTab = Utils.findRequiredView(source, R.id.rl_text_title, "field 'rlTab'");
    target.rlUserInfo = Utils.findRequiredView(source, R.id.rl_user_info, "field 'rlUserInfo'");
    target.rlResult = Utils.findRequiredView(source, R.id.rl_result, "field 'rlResult'");
    target.rclTab = Utils.findRequiredViewAsType(source, R.id.rcl_tab, "field 'rclTab'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PersonExamDetailActivity target = this.target;
    // A second unbind call finds the target already null and throws instead of silently returning.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding stops holding the activity even before its fields are nulled.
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
    target.rlTab = null;
    target.rlUserInfo = null;
    target.rlResult = null;
    target.rclTab = null;
  }
}

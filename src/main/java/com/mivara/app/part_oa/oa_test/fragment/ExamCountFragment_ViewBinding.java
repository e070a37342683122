/*
 * Copies views found by resource id in a root view into an ExamCountFragment's fields, and sends
 * clicks on four of those views to the fragment's onViewClicked. The constructor does every lookup
 * and every listener hookup in one pass. Each lookup is required, so a missing id or a view of the
 * wrong type makes construction fail instead of leaving a field null. unbind later nulls every
 * field the constructor set and detaches the four listeners. It must be called after construction
 * and only once.
 */
package com.mivara.app.part_oa.oa_test.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

public class ExamCountFragment_ViewBinding implements Unbinder {
  private ExamCountFragment target;

  /**
   * The four clickable views are also held here, apart from the target's fields, so that unbind
   * can still reach them to remove their listeners after those fields are nulled.
   */
  private View searchImgDeltextView;
  private View textSearchCancelView;
  private View tableBeforeSearchView;
  private View rlAllExamView;

  public ExamCountFragment_ViewBinding(final ExamCountFragment target, View source) {
    this.target = target;

    target.tvExamCount = Utils.findRequiredViewAsType(source, R.id.tv_exam_count, "field 'tvExamCount'", TextView.class);
    target.tvExamScore = Utils.findRequiredViewAsType(source, R.id.tv_exam_score, "field 'tvExamScore'", TextView.class);
    target.lvExam = Utils.findRequiredViewAsType(source, R.id.lv_duty, "field 'lvExam'", ListView.class);
    target.mPullToRefreshView = Utils.findRequiredViewAsType(source, R.id.ptr_duty, "field 'mPullToRefreshView'", PullToRefreshView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNoData'", RelativeLayout.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    // One lookup serves both the field and the click handler. The description names both so that a
    // lookup failure points at each.
    View view = Utils.findRequiredView(source, R.id.search_img_deltext, "field 'searchImgDeltext' and method 'onViewClicked'");
    target.searchImgDeltext = Utils.castView(view, R.id.search_img_deltext, "field 'searchImgDeltext'", ImageView.class);
    searchImgDeltextView = view;
    // DebouncingOnClickListener drops a click that arrives too soon after the last handled one, so
    // a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_search_cancel, "field 'textSearchCancel' and method 'onViewClicked'");
    target.textSearchCancel = Utils.castView(view, R.id.text_search_cancel, "field 'textSearchCancel'", TextView.class);
    textSearchCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.table_before_search, "field 'tableBeforeSearch' and method 'onViewClicked'");
    target.tableBeforeSearch = Utils.castView(view, R.id.table_before_search, "field 'tableBeforeSearch'", TableRow.class);
    tableBeforeSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_all_exam, "field 'rlAllExam' and method 'onViewClicked'");
    // rlAllExam takes the plain View with no castView step, unlike the three clickable views
    // before it.
    target.rlAllExam = view;
    rlAllExamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivAll, rlTab and rlTitle are also bound as plain View, so no type check is made for them.
    target.ivAll = Utils.findRequiredView(source, R.id.iv_all, "field 'ivAll'");
    target.rlTab = Utils.findRequiredView(source, R.id.rl_t, "field 'rlTab'");
    target.rlTitle = Utils.findRequiredView(source, R.id.rl_tv, "field 'rlTitle'");
    target.auditSearch = Utils.findRequiredViewAsType(source, R.id.audit_search, "field 'auditSearch'", RelativeLayout.class);
    target.rclTab = Utils.findRequiredViewAsType(source, R.id.rcl_tab, "field 'rclTab'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExamCountFragment target = this.target;
    // A second call throws here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any field is nulled, so a repeated call stops at the check above.
    this.target = null;

    target.tvExamCount = null;
    target.tvExamScore = null;
    target.lvExam = null;
    target.mPullToRefreshView = null;
    target.rlNoData = null;
    target.editSearch = null;
    target.searchImgDeltext = null;
    target.textSearchCancel = null;
    target.tableBeforeSearch = null;
    target.rlAllExam = null;
    target.ivAll = null;
    target.rlTab = null;
    target.rlTitle = null;
    target.auditSearch = null;
    target.rclTab = null;

    // Setting the listener to null drops the anonymous listener and its captured target. A view
    // that outlives the fragment then no longer holds the fragment through its listener.
    searchImgDeltextView.setOnClickListener(null);
    searchImgDeltextView = null;
    textSearchCancelView.setOnClickListener(null);
    textSearchCancelView = null;
    tableBeforeSearchView.setOnClickListener(null);
    tableBeforeSearchView = null;
    rlAllExamView.setOnClickListener(null);
    rlAllExamView = null;
  }
}

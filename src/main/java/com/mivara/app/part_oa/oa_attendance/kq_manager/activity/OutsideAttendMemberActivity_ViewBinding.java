/*
 * Binds eight views of OutsideAttendMemberActivity, including a search box, a search cancel text,
 * a member list and an empty-state layout, into the activity's fields. It routes clicks from five
 * views to the activity's onViewClicked(View): the back box, the commit row, the cancel text, the
 * pre-search row and the clear-text icon. Because that one method receives every click, it has to
 * branch on the View it is given. This object keeps its own reference to each clicked view so that
 * unbind can detach all five listeners after clearing the fields. unbind may run only once.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.mivara.app.part_oa.oa_attendance.kq_manager.adapter.KqOutsideAdapter;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeyVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.net.persent.KqCheckPowerPersent;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.StringUtil;
import com.ralledor.app.R;
import java.util.ArrayList;
import java.util.List;

/**
 * Binds the views of OutsideAttendMemberActivity that it marks with @BindView and sends the clicks it marks with @OnClick to
 * its handler. unbind reverses both steps.
 */
public class OutsideAttendMemberActivity_ViewBinding implements Unbinder {
  private OutsideAttendMemberActivity target;

  private View viewmsgActionBarBoxBack;

  private View viewll_commit;

  private View viewtext_search_cancel;

  private View viewtable_before_search;

  private View viewsearch_img_deltext;

  public OutsideAttendMemberActivity_ViewBinding(OutsideAttendMemberActivity target) {
    // Searches the whole window through its decor view, so this must run after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public OutsideAttendMemberActivity_ViewBinding(final OutsideAttendMemberActivity target, View source) {
    this.target = target;

    View view;
    // The back box is stored as a RelativeLayout field and is also looked up again below as a
    // click source; both references are the same view.
    target.msgActionBarBoxBack = Utils.findRequiredViewAsType(source, R.id.msgActionBarBoxBack, "field 'msgActionBarBoxBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    // Only a reference to the search box is stored; no text or click listener is attached to it
    // here.
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.textSearchCancel = Utils.findRequiredViewAsType(source, R.id.text_search_cancel, "field 'textSearchCancel'", TextView.class);
    target.tableBeforeSearch = Utils.findRequiredViewAsType(source, R.id.table_before_search, "field 'tableBeforeSearch'", TableRow.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rclMemeber = Utils.findRequiredViewAsType(source, R.id.rcl_memeber, "field 'rclMemeber'", RecyclerView.class);
    // A missing or wrongly typed view among these eight throws IllegalStateException naming the
    // quoted field, so the constructor fails as a whole.
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    viewmsgActionBarBoxBack = view;
    // All five listeners call the same method and pass the tapped view on. For example, a tap on
    // the cancel text passes a view whose getId() is R.id.text_search_cancel.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_commit and search_img_deltext have no field in the activity; the references held here are
    // the only ones this binding keeps, and they are needed to detach the listeners.
    view = Utils.findRequiredView(source, R.id.ll_commit, "method 'onViewClicked'");
    viewll_commit = view;
    // The debouncing listener drops a second click that arrives before its posted re-enable has
    // run, and this also applies to taps on a different debounced view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_search_cancel, "method 'onViewClicked'");
    viewtext_search_cancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.table_before_search, "method 'onViewClicked'");
    viewtable_before_search = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_img_deltext, "method 'onViewClicked'");
    viewsearch_img_deltext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OutsideAttendMemberActivity target = this.target;
    // A second unbind throws instead of failing on the view fields, which were already cleared by
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first; the click views are still reachable through this
    // object's own fields below.
    target.msgActionBarBoxBack = null;
    target.tvTitle = null;
    target.editSearch = null;
    target.textSearchCancel = null;
    target.tableBeforeSearch = null;
    target.rlTitle = null;
    target.rclMemeber = null;
    target.rlNodate = null;

    // Each listener is removed before its reference is dropped, so no view keeps the anonymous
    // listener that captures the activity.
    viewmsgActionBarBoxBack.setOnClickListener(null);
    viewmsgActionBarBoxBack = null;
    viewll_commit.setOnClickListener(null);
    viewll_commit = null;
    viewtext_search_cancel.setOnClickListener(null);
    viewtext_search_cancel = null;
    viewtable_before_search.setOnClickListener(null);
    viewtable_before_search = null;
    viewsearch_img_deltext.setOnClickListener(null);
    viewsearch_img_deltext = null;
  }
}

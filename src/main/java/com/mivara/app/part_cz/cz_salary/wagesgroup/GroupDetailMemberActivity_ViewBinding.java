/*
 * Binds a GroupDetailMemberActivity to its views. The constructor looks up eleven views by id,
 * stores eight of them in the activity's fields, and points seven clickable views at the
 * activity's single onViewClicked, passing the clicked view so the handler can tell them apart.
 * unbind reverses both steps: it nulls the eight fields, removes the seven listeners and drops the
 * kept views. It may run only once; a second call throws IllegalStateException.
 */
package com.mivara.app.part_cz.cz_salary.wagesgroup;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.mivara.app.part_cz.cz_salary.adapter.GroupDetailMemberAdapter;
import com.mivara.app.part_cz.cz_salary.dialog.ThreeItemDialog;
import com.mivara.app.part_cz.cz_salary.entity.GroupMemberBean;
import com.mivara.app.part_cz.cz_salary.entity.GroupMemberChildItem;
import com.mivara.app.part_cz.cz_salary.entity.GroupMemberItem;
import com.mivara.app.part_cz.cz_salary.entity.OaSalaryOne;
import com.mivara.app.part_cz.cz_salary.entity.SlelectContactBean;
import com.mivara.app.part_cz.cz_salary.network.iview.IGroupAlMemberView;
import com.mivara.app.part_cz.cz_salary.network.persent.GroupAlMemberPersent;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.utils.TimeUtil;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.ralledor.app.R;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Butter Knife binding for GroupDetailMemberActivity: finds its bound views and routes the clicks to its handler.
 */
public class GroupDetailMemberActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; setting it to null is the already-cleared marker.
   */
  private GroupDetailMemberActivity target;
  /**
   * The seven View fields keep each view that got a click listener, including three that have no
   * field in the activity, so unbind can detach them all.
   */
  private View msgActionBarBoxBackView;
  private View msgActionBarBoxMoreView;
  private View msgActionBarTextAllView;
  private View llCommitView;
  private View textSearchCancelView;
  private View tableBeforeSearchView;
  private View searchImgDeltextView;

  /**
   * Binds against the window's decor view, so the activity's content view must be set before this
   * runs or the required lookups will fail.
   */
  public GroupDetailMemberActivity_ViewBinding(GroupDetailMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupDetailMemberActivity_ViewBinding(final GroupDetailMemberActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when its id is missing, so the layout must contain all eleven
    // ids used here.
    target.msgActionBarLabTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'msgActionBarLabTitle'", TextView.class);
    // The back box serves as both a field and a click source; the same View is cast for the field
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "field 'msgActionBarBoxBack' and method 'onViewClicked'");
    target.msgActionBarBoxBack = Utils.castView(view, R.id.msgActionBarBoxBack, "field 'msgActionBarBoxBack'", RelativeLayout.class);
    msgActionBarBoxBackView = view;
    // Debounced: further clicks are ignored until this one has been dispatched, so one tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The msgActionBarBoxMore id is stored under the field name rlMore.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxMore, "field 'rlMore' and method 'onViewClicked'");
    target.rlMore = Utils.castView(view, R.id.msgActionBarBoxMore, "field 'rlMore'", RelativeLayout.class);
    msgActionBarBoxMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_title is a plain field with no click listener.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // ll_commit is both stored in llCommit and routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_commit, "field 'llCommit' and method 'onViewClicked'");
    target.llCommit = Utils.castView(view, R.id.ll_commit, "field 'llCommit'", LinearLayout.class);
    llCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit_search id is bound to the field etAwardSearch and gets no click listener from this
    // binding.
    target.etAwardSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'etAwardSearch'", EditText.class);
    // The table_before_search row is stored as tableBeSearch and also routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.table_before_search, "field 'tableBeSearch' and method 'onViewClicked'");
    target.tableBeSearch = Utils.castView(view, R.id.table_before_search, "field 'tableBeSearch'", TableRow.class);
    tableBeforeSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tarChoLstView list is stored as elv; this binding attaches no listener to it.
    target.elv = Utils.findRequiredViewAsType(source, R.id.tarChoLstView, "field 'elv'", ExpandableListView.class);
    // msgActionBarTextAll, text_search_cancel and search_img_deltext have no fields; only their
    // clicks are routed, and each view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.msgActionBarTextAll, "method 'onViewClicked'");
    msgActionBarTextAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_search_cancel, "method 'onViewClicked'");
    textSearchCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_img_deltext, "method 'onViewClicked'");
    searchImgDeltextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupDetailMemberActivity target = this.target;
    // target is read into a local and the field nulled first, so any repeated unbind fails fast at
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.msgActionBarLabTitle = null;
    target.msgActionBarBoxBack = null;
    target.rlMore = null;
    target.rlTitle = null;
    target.llCommit = null;
    target.etAwardSearch = null;
    target.tableBeSearch = null;
    target.elv = null;

    // Each listener is removed before its view is dropped, so the views no longer hold the
    // anonymous listeners that reference the activity; the order within this block does not
    // matter.
    msgActionBarBoxBackView.setOnClickListener(null);
    msgActionBarBoxBackView = null;
    msgActionBarBoxMoreView.setOnClickListener(null);
    msgActionBarBoxMoreView = null;
    msgActionBarTextAllView.setOnClickListener(null);
    msgActionBarTextAllView = null;
    llCommitView.setOnClickListener(null);
    llCommitView = null;
    textSearchCancelView.setOnClickListener(null);
    textSearchCancelView = null;
    tableBeforeSearchView.setOnClickListener(null);
    tableBeforeSearchView = null;
    searchImgDeltextView.setOnClickListener(null);
    searchImgDeltextView = null;
  }
}

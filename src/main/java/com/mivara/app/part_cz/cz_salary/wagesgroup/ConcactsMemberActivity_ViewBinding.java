/*
 * Binds the views of a ConcactsMemberActivity layout into the activity's fields, sends clicks on
 * four of them to its single onViewClicked(View) handler, and undoes both in unbind. Each id must
 * exist under the source view with the expected widget type, or construction throws. The four
 * clickable views are also kept in private fields so unbind can remove their listeners. unbind may
 * run only once, because a second call throws.
 */
package com.mivara.app.part_cz.cz_salary.wagesgroup;

import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class ConcactsMemberActivity_ViewBinding implements Unbinder {
  /**
   * This is null after unbind, and unbind checks it to tell whether bindings were already cleared.
   */
  private ConcactsMemberActivity target;

  /**
   * This field and the three like it exist only so unbind can remove each listener after the
   * activity's own field has been nulled.
   */
  private View viewSearchImgDeltext;

  private View viewLlCommit;

  private View viewTextSearchCancel;

  private View viewTableBeSearch;

  /**
   * Binds against the activity's decor view, so the content view must already be set or the
   * required lookups throw.
   */
  public ConcactsMemberActivity_ViewBinding(ConcactsMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConcactsMemberActivity_ViewBinding(final ConcactsMemberActivity target, View source) {
    this.target = target;

    View view;
    target.etAwardSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'etAwardSearch'", EditText.class);
    // A plain findRequiredView followed by castView is used because the same View is needed both
    // for the typed field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.search_img_deltext, "field 'searchImgDeltext' and method 'onViewClicked'");
    target.searchImgDeltext = Utils.castView(view, R.id.search_img_deltext, "field 'searchImgDeltext'", ImageView.class);
    viewSearchImgDeltext = view;
    // The debouncing listener lets a burst of taps within one frame reach onViewClicked only once.
    // The handler gets the clicked view and must tell the four sources apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_search_cancel, "field 'textSearchCancel' and method 'onViewClicked'");
    target.textSearchCancel = Utils.castView(view, R.id.text_search_cancel, "field 'textSearchCancel'", TextView.class);
    viewTextSearchCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.table_before_search, "field 'tableBeSearch' and method 'onViewClicked'");
    target.tableBeSearch = Utils.castView(view, R.id.table_before_search, "field 'tableBeSearch'", TableRow.class);
    viewTableBeSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.elv = Utils.findRequiredViewAsType(source, R.id.tarChoLstView, "field 'elv'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.ll_commit, "field 'llCommit' and method 'onViewClicked'");
    target.llCommit = Utils.castView(view, R.id.ll_commit, "field 'llCommit'", LinearLayout.class);
    viewLlCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ConcactsMemberActivity target = this.target;
    // A second unbind would otherwise call setOnClickListener on fields already nulled and fail
    // with a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAwardSearch = null;
    target.searchImgDeltext = null;
    target.textSearchCancel = null;
    target.tableBeSearch = null;
    target.elv = null;
    target.llCommit = null;
    target.rlNodate = null;
    target.rlTitle = null;

    // Each anonymous listener captures target, so removing them stops the views from keeping the
    // activity reachable.
    viewSearchImgDeltext.setOnClickListener(null);
    viewSearchImgDeltext = null;
    viewTextSearchCancel.setOnClickListener(null);
    viewTextSearchCancel = null;
    viewTableBeSearch.setOnClickListener(null);
    viewTableBeSearch = null;
    viewLlCommit.setOnClickListener(null);
    viewLlCommit = null;
  }
}

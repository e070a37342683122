/*
 * Binds thirteen views of MngAverageHomeActivity to its fields and puts a debounced click listener
 * on eight views, each of which calls the same onViewClicked with the tapped view. Each clicked
 * view is also kept in a private field here so that unbind can remove its listener. unbind nulls
 * all thirteen activity fields, removes the eight listeners and fails if it is called a second
 * time.
 */
package com.mivara.app.part_cz.cz_composite_score.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.mivara.app.part_cz.cz_composite_score.adapter.AverageScoreAdapter;
import com.mivara.app.part_cz.cz_composite_score.entity.AverageScoreVo;
import com.mivara.app.part_cz.cz_composite_score.entity.MsGroupShortVo;
import com.mivara.app.part_cz.cz_composite_score.net.iview.IAverageMngHomeView;
import com.mivara.app.part_cz.cz_composite_score.net.present.AverageMngHomePresent;
import com.mivara.app.part_cz.cz_salary.adapter.QueryByKindAdapter;
import com.mivara.app.part_cz.cz_salary.widget.SearchSelectButton;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.entity.MinDepartment;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.PopWinDownUtil;
import com.mivara.app.yiqi.utils.TimeUtil;
import com.mivara.app.yiqi.view.PreMonthPickerDialog;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Butter Knife binding for MngAverageHomeActivity: finds its bound views and routes the clicks to its handler.
 */
public class MngAverageHomeActivity_ViewBinding implements Unbinder {
  private MngAverageHomeActivity target;
  /**
   * unbind uses these to remove the listeners. The back box has no activity field at all, so this
   * is the only reference to it here.
   */
  private View msgActionBarBoxBackView;
  private View msgActionBarBoxFilterView;
  private View searchImgDeltextView;
  private View textSearchCancelView;
  private View ssbTypeView;
  private View ssbOrderView;
  private View ssbFilterView;
  private View tableBeforeSearchView;

  public MngAverageHomeActivity_ViewBinding(MngAverageHomeActivity target) {
    // Searches from the window's decor view, so setContentView must have been called before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public MngAverageHomeActivity_ViewBinding(final MngAverageHomeActivity target, View source) {
    // Set first so that unbind can tell whether the binding is still live.
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.msgActionBarLabTitle, "field 'tvTitle'", TextView.class);
    // One lookup serves both the field and the listener; the description names both uses so that a
    // missing id reports each of them.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxFilter, "field 'rlFilter' and method 'onViewClicked'");
    // castView checks the view against the expected type and throws if it does not match; View
    // accepts any view here.
    target.rlFilter = Utils.castView(view, R.id.msgActionBarBoxFilter, "field 'rlFilter'", View.class);
    msgActionBarBoxFilterView = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the first one has been
    // handled, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view, which is the same object stored in rlFilter.
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ssb_type, "field 'ssbType' and method 'onViewClicked'");
    // SearchSelectButton is a custom widget, so a layout element of another type at this id makes
    // castView throw.
    target.ssbType = Utils.castView(view, R.id.ssb_type, "field 'ssbType'", SearchSelectButton.class);
    ssbTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ssb_order, "field 'ssbOrder' and method 'onViewClicked'");
    target.ssbOrder = Utils.castView(view, R.id.ssb_order, "field 'ssbOrder'", SearchSelectButton.class);
    ssbOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ssbFilter and the filter box in the action bar are separate views, each with its own
    // listener, and both lead to the same handler.
    view = Utils.findRequiredView(source, R.id.ssb_filter, "field 'ssbFilter' and method 'onViewClicked'");
    target.ssbFilter = Utils.castView(view, R.id.ssb_filter, "field 'ssbFilter'", SearchSelectButton.class);
    ssbFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvScore = Utils.findRequiredViewAsType(source, R.id.lv_score, "field 'lvScore'", ListView.class);
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    target.ptrScore = Utils.findRequiredViewAsType(source, R.id.ptr_score, "field 'ptrScore'", PullToRefreshView.class);
    view = Utils.findRequiredView(source, R.id.table_before_search, "field 'tableBeforeSearch' and method 'onViewClicked'");
    // The field type is TableRow, so the layout view with this id must be a TableRow or a subclass
    // of it.
    target.tableBeforeSearch = Utils.castView(view, R.id.table_before_search, "field 'tableBeforeSearch'", TableRow.class);
    tableBeforeSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search box is bound here without a click listener.
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_img_deltext, "field 'searchImgDeltext' and method 'onViewClicked'");
    target.searchImgDeltext = Utils.castView(view, R.id.search_img_deltext, "field 'searchImgDeltext'", ImageView.class);
    searchImgDeltextView = view;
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
    // The back box gets only a listener and no activity field, which is why the description
    // mentions only the method.
    view = Utils.findRequiredView(source, R.id.msgActionBarBoxBack, "method 'onViewClicked'");
    msgActionBarBoxBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MngAverageHomeActivity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the check above catches any later call.
    this.target = null;

    // After this the activity's view fields are null, so code that runs after unbind must not use
    // them.
    target.tvTitle = null;
    target.rlFilter = null;
    target.rlTitle = null;
    target.ssbType = null;
    target.ssbOrder = null;
    target.ssbFilter = null;
    target.lvScore = null;
    target.rlNodate = null;
    target.ptrScore = null;
    target.tableBeforeSearch = null;
    target.editSearch = null;
    target.searchImgDeltext = null;
    target.textSearchCancel = null;

    // Removing each listener stops a later tap from calling onViewClicked on an activity that has
    // been unbound, and dropping the stored view releases it.
    msgActionBarBoxBackView.setOnClickListener(null);
    msgActionBarBoxBackView = null;
    msgActionBarBoxFilterView.setOnClickListener(null);
    msgActionBarBoxFilterView = null;
    searchImgDeltextView.setOnClickListener(null);
    searchImgDeltextView = null;
    textSearchCancelView.setOnClickListener(null);
    textSearchCancelView = null;
    ssbTypeView.setOnClickListener(null);
    ssbTypeView = null;
    ssbOrderView.setOnClickListener(null);
    ssbOrderView = null;
    ssbFilterView.setOnClickListener(null);
    ssbFilterView = null;
    tableBeforeSearchView.setOnClickListener(null);
    tableBeforeSearchView = null;
  }
}

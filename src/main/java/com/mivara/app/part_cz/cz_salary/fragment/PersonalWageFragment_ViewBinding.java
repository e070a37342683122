/*
 * Binds the views of PersonalWageFragment by id and wires six of them to the fragment's
 * onViewClicked handler. The constructor looks up each view in the given source view and assigns
 * it to the fragment's field. For each clickable view it also keeps the raw View in a field of
 * this class and attaches a debouncing click listener. unbind must be called once when the views
 * go away: it clears every fragment field, then removes each listener and drops the kept View
 * references.
 */
package com.mivara.app.part_cz.cz_salary.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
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
import com.mivara.app.part_cz.cz_project.base.BaseFragment;
import com.mivara.app.part_cz.cz_salary.WagesManagerActivity;
import com.mivara.app.part_cz.cz_salary.WagesPersonActivity;
import com.mivara.app.part_cz.cz_salary.adapter.PersonalWagesAdapter;
import com.mivara.app.part_cz.cz_salary.adapter.QueryByGroupAdapter;
import com.mivara.app.part_cz.cz_salary.adapter.QueryByKindAdapter;
import com.mivara.app.part_cz.cz_salary.entity.GourpNameBean;
import com.mivara.app.part_cz.cz_salary.entity.OaSalaryOne;
import com.mivara.app.part_cz.cz_salary.entity.PersonalListModle;
import com.mivara.app.part_cz.cz_salary.entity.QueryConditionModle;
import com.mivara.app.part_cz.cz_salary.network.iview.IPersonalListView;
import com.mivara.app.part_cz.cz_salary.network.persent.PersonalListPersent;
import com.mivara.app.part_cz.cz_salary.widget.SearchSelectButton;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.PopWinDownUtil;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Butter Knife binding for PersonalWageFragment: finds its bound views and routes the clicks to its handler.
 */
public class PersonalWageFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private PersonalWageFragment target;
  /**
   * Kept only so unbind can remove the click listener; the fragment's own field is cleared
   * separately.
   */
  private View searchImgDeltextView;
  private View tableBeforeSearchView;
  private View textSearchCancelView;
  private View ssbTypeView;
  private View ssbOrderView;
  private View ssbFilterView;

  public PersonalWageFragment_ViewBinding(final PersonalWageFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: findRequiredView fetches it, castView checks the type, and
    // then the same instance gets the listener.
    View view;
    // findRequiredViewAsType throws at bind time if the id is absent from the layout or the view
    // has another type, so a layout change shows up here.
    target.lvPersonal = Utils.findRequiredViewAsType(source, R.id.lv_personal, "field 'lvPersonal'", ListView.class);
    target.ptrPersonal = Utils.findRequiredViewAsType(source, R.id.ptr_personal, "field 'ptrPersonal'", PullToRefreshView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    // This id comes from a different R class than the rest, so the inflated layout must contain a
    // view with that library id.
    target.center = Utils.findRequiredViewAsType(source, com.heiko.scan.R.id.center, "field 'center'", View.class);
    view = Utils.findRequiredView(source, R.id.search_img_deltext, "field 'searchImgDeltext' and method 'onViewClicked'");
    target.searchImgDeltext = Utils.castView(view, R.id.search_img_deltext, "field 'searchImgDeltext'", ImageView.class);
    searchImgDeltextView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has posted a re-enable,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click goes to the same method with the clicked view, so onViewClicked must
        // tell the views apart by id.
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
    view = Utils.findRequiredView(source, R.id.text_search_cancel, "field 'textSearchCancel' and method 'onViewClicked'");
    target.textSearchCancel = Utils.castView(view, R.id.text_search_cancel, "field 'textSearchCancel'", TextView.class);
    textSearchCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ssb_type id is bound to the field ssbKind, while the kept reference is named ssbTypeView
    // after the id.
    view = Utils.findRequiredView(source, R.id.ssb_type, "field 'ssbKind' and method 'onViewClicked'");
    target.ssbKind = Utils.castView(view, R.id.ssb_type, "field 'ssbKind'", SearchSelectButton.class);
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
    view = Utils.findRequiredView(source, R.id.ssb_filter, "field 'ssbFilter' and method 'onViewClicked'");
    target.ssbFilter = Utils.castView(view, R.id.ssb_filter, "field 'ssbFilter'", SearchSelectButton.class);
    ssbFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views take no listener, so they have no kept reference and only their fields are
    // cleared in unbind.
    target.rlNodate = Utils.findRequiredViewAsType(source, R.id.rl_nodate, "field 'rlNodate'", RelativeLayout.class);
    target.tvStateNumber = Utils.findRequiredViewAsType(source, R.id.tv_state_number, "field 'tvStateNumber'", TextView.class);
    target.noImg = Utils.findRequiredViewAsType(source, R.id.no_img, "field 'noImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    PersonalWageFragment target = this.target;
    // A second unbind throws instead of silently running, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled first so the fragment stops holding views after unbinding.
    target.lvPersonal = null;
    target.ptrPersonal = null;
    target.editSearch = null;
    target.center = null;
    target.searchImgDeltext = null;
    target.tableBeforeSearch = null;
    target.textSearchCancel = null;
    target.ssbKind = null;
    target.ssbOrder = null;
    target.ssbFilter = null;
    target.rlNodate = null;
    target.tvStateNumber = null;
    target.noImg = null;

    // Removing each listener drops the anonymous listener that captures target, so the views no
    // longer reach the fragment.
    searchImgDeltextView.setOnClickListener(null);
    searchImgDeltextView = null;
    tableBeforeSearchView.setOnClickListener(null);
    tableBeforeSearchView = null;
    textSearchCancelView.setOnClickListener(null);
    textSearchCancelView = null;
    ssbTypeView.setOnClickListener(null);
    ssbTypeView = null;
    ssbOrderView.setOnClickListener(null);
    ssbOrderView = null;
    ssbFilterView.setOnClickListener(null);
    ssbFilterView = null;
  }
}

/*
 * Shows card reapplication records across four pages, with a tab strip whose tabs are restyled on
 * selection, plus a search box and a filter screen that set shared query conditions. The query
 * state (order, date range, audit id, target and search text) lives in this activity's fields.
 * refreshFragment pushes that state only into the fragment of the current page; it runs on page
 * change, on search, on clearing the search, and when the filter screen returns. Employees whose
 * ranking is "1" get an add button instead of the filter button, and a result from the add screen
 * is forwarded to every attached fragment.
 */
package com.mivara.app.part_oa.oa_attendance.reapply_history.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_oa.oa_apply.activity.ApplyKqActivity;
import com.mivara.app.part_oa.oa_attendance.reapply_history.fragment.ReapplyAllFragment;
import com.mivara.app.part_oa.oa_attendance.reapply_history.fragment.ReapplyCheckFragment;
import com.mivara.app.part_oa.oa_attendance.reapply_history.fragment.ReapplyPassFragment;
import com.mivara.app.part_oa.oa_attendance.reapply_history.fragment.ReapplyQuickFragment;
import com.mivara.app.part_score.score_audit.activity.JkFilterActivity;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.base.MFragmentPagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.ralledor.app.R;

import java.util.ArrayList;

public class ReapplyHomeActivity extends MBaseActivity {

  @BindView(R.id.tab_reapply)
  TabLayout tabReapply;
  @BindView(R.id.vp_reapply)
  ViewPager vpReapply;
  @BindView(R.id.msgActionBarLabTitle)
  TextView tvTitle;
  @BindView(R.id.rl_title)
  RelativeLayout rlTitle;
  @BindView(R.id.edit_search)
  EditText editSearch;
  @BindView(R.id.search_img_deltext)
  ImageView searchImgDeltext;
  @BindView(R.id.text_search_cancel)
  TextView textSearchCancel;
  @BindView(R.id.table_before_search)
  TableRow tableBeforeSearch;
  @BindView(R.id.msgActionBarBoxFilter)
  RelativeLayout rlFilter;
  @BindView(R.id.iv_add)
  ImageView ivAdd;
  private ReapplyQuickFragment quickFragment;
  private ReapplyCheckFragment waitFragment;
  private ReapplyAllFragment allFragment;
  private ReapplyPassFragment passFragment;

  private String filter;
  /**
   * Starts as "2" until the filter screen returns. These fields act both as the current query and
   * as the preset values sent back to the filter screen when it opens again.
   */
  private String order = "2";
  private String startDate;
  private String endDate;
  private String auditId;
  private String target;
  /**
   * The trimmed search keyword, or null when the box is empty or cleared, so fragments receive no
   * keyword rather than an empty one.
   */
  private String searchStr;

  @Override
  protected void initView() {
    isFullScreen(rlTitle);
    tvTitle.setText("补卡记录");
    // Ranking "1" hides the filter and shows the add button. Any other ranking, including null,
    // shows the filter instead.
    if ("1".equals(DbManager.getInstance().getEmployeeInfo(true).getRanking())) {
      rlFilter.setVisibility(View.GONE);
      ivAdd.setVisibility(View.VISIBLE);
    } else {
      rlFilter.setVisibility(View.VISIBLE);
      ivAdd.setVisibility(View.GONE);
    }

    allFragment = new ReapplyAllFragment();
    waitFragment = new ReapplyCheckFragment();
    passFragment = new ReapplyPassFragment();
    quickFragment = new ReapplyQuickFragment();

    // The list order fixes the page indexes: 0 all, 1 waiting, 2 passed, 3 quick. These must match
    // the cases in refreshFragment and the labels in getCustomView.
    ArrayList<Fragment> fragments = new ArrayList<>();
    fragments.add(allFragment);
    fragments.add(waitFragment);
    fragments.add(passFragment);
    fragments.add(quickFragment);

    MFragmentPagerAdapter tabAdapter = new MFragmentPagerAdapter(getSupportFragmentManager(), this, fragments);
    vpReapply.setAdapter(tabAdapter);
    // A page can have at most three neighbours, so a limit of 4 keeps all four fragments created
    // and the fields above keep pointing at live instances.
    vpReapply.setOffscreenPageLimit(4);
    // setupWithViewPager creates the tabs from the adapter, so initTabLayout must run after it;
    // getTabAt returns null for a tab that does not exist.
    tabReapply.setupWithViewPager(vpReapply);

    initTabLayout();
  }


  @Override
  protected void initListener() {
    vpReapply.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        refreshFragment();
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });

    editSearch.setOnEditorActionListener((v, actionId, event) -> {
      // Only the keyboard's search action is handled and consumed; returning false leaves other
      // actions to the default handling.
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
        closeKeyboard();
        String keyword1 = editSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keyword1)) {
          searchStr = null;
        } else {
          searchStr = keyword1;
        }
        refreshFragment();
        return true;
      }
      return false;
    });
  }

  @Override
  protected void initData() {

  }

  @Override
  protected BasePersenter oncreatPersenter() {
    return null;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_kq_reapply_home;
  }

  @OnClick({R.id.msgActionBarBoxBack, R.id.msgActionBarBoxFilter, R.id.iv_add, R.id.table_before_search, R.id.text_search_cancel, R.id.search_img_deltext})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.msgActionBarBoxBack:
        finish();
        break;
      case R.id.msgActionBarBoxFilter:
        // The current conditions are passed along so the filter screen opens with them preset.
        // Request code 1 selects the branch in onActivityResult that reads them back.
        Intent intent = new Intent(this, JkFilterActivity.class);
        intent.putExtra("order", order);
        intent.putExtra("start", startDate);
        intent.putExtra("end", endDate);
        intent.putExtra("auditId", auditId);
        intent.putExtra("target", target);
        intent.putExtra("title", "补卡记录查询");
        startActivityForResult(intent, 1);
        break;
      case R.id.iv_add:
        // Request code 5 pairs with the result-code-5 branch in onActivityResult.
        startActivityForResult(new Intent(this, ApplyKqActivity.class), 5);
        break;
      case R.id.table_before_search:
        // Hiding the placeholder row exposes the edit box, which then gets focus and the keyboard.
        tableBeforeSearch.setVisibility(View.GONE);
        showKeyboard(editSearch);
        break;
      case R.id.search_img_deltext://点击搜索框中的clear
        // The text is reset only when it is non-blank; either way the keyword is dropped and the
        // current page reloads without it.
        if (!editSearch.getText().toString().trim().equals("")) {
          editSearch.setText("");
        }
        closeKeyboard();
        searchStr = null;
        refreshFragment();
        break;
      case R.id.text_search_cancel:
        // Unlike the clear button, cancel also restores the placeholder row over the search box.
        tableBeforeSearch.setVisibility(View.VISIBLE);
        if (!editSearch.getText().toString().trim().equals("")) {
          editSearch.setText("");
        }
        closeKeyboard();
        searchStr = null;
        refreshFragment();
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any extra missing from the result becomes null, which also replaces the
    // default order "2".
    if (requestCode == 1 && resultCode == RESULT_OK) {
      filter = data.getStringExtra("filter");
      order = data.getStringExtra("order");
      startDate = data.getStringExtra("start");
      endDate = data.getStringExtra("end");
      auditId = data.getStringExtra("auditId");
      target = data.getStringExtra("target");
      refreshFragment();
    } else if (resultCode == 5 && requestCode == 5) {
      if (getSupportFragmentManager().getFragments() != null && getSupportFragmentManager().getFragments().size() > 0) {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
          fragment.onActivityResult(requestCode, resultCode, data);
        }
      }
    }
  }

  private void refreshFragment() {
    // Only the visible page is refreshed. The fixed "7" and the two nulls are the same for every
    // page, so the cases differ only in which fragment receives the call.
    int currentItem = vpReapply.getCurrentItem();
    switch (currentItem) {
      case 0:
        allFragment.refreshCondition(order, startDate, endDate, auditId, "7", null, null, searchStr);
        break;
      case 1:
        waitFragment.refreshCondition(order, startDate, endDate, auditId, "7", null, null, searchStr);
        break;
      case 2:
        passFragment.refreshCondition(order, startDate, endDate, auditId, "7", null, null, searchStr);
        break;
      case 3:
        quickFragment.refreshCondition(order, startDate, endDate, auditId, "7", null, null, searchStr);
        break;
    }
  }

  private void initTabLayout() {
    // Each of the first four tabs receives an inflated custom view. Only the first starts selected
    // at size 17, matching the page the pager opens on.
    for (int i = 0; i < 4; i++) {
      TabLayout.Tab tabAt = tabReapply.getTabAt(i);
      tabAt.setCustomView(getCustomView(i));
      if (i == 0) {
        tabAt.getCustomView().findViewById(R.id.tab_tv).setSelected(true);
        ((TextView) tabAt.getCustomView().findViewById(R.id.tab_tv)).setTextSize(17);
      }
    }

    tabReapply.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        // Selection is shown by the selected state of tab_tv, with text size 17 for the chosen tab
        // and 15 for the tab being left.
        tab.getCustomView().findViewById(R.id.tab_tv).setSelected(true);
        ((TextView) tab.getCustomView().findViewById(R.id.tab_tv)).setTextSize(17);
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
        tab.getCustomView().findViewById(R.id.tab_tv).setSelected(false);
        ((TextView) tab.getCustomView().findViewById(R.id.tab_tv)).setTextSize(15);
      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {

      }
    });
  }

  public View getCustomView(int position) {
    // Inflated without a parent; the tab attaches the view when setCustomView is called.
    View layout = LayoutInflater.from(this).inflate(R.layout.adapter_cz_invalid_tab_item, null);
    TextView tabText = layout.findViewById(R.id.tab_tv);
    // The labels read "all", "pending review", "passed" and "rejected", in the same order as the
    // fragment list. A position outside 0–3 keeps whatever text the item layout defines.
    switch (position) {
      case 0:
        tabText.setText("全部");
        break;
      case 1:
        tabText.setText("待审核");
        break;
      case 2:
        tabText.setText("已通过");
        break;
      case 3:
        tabText.setText("已驳回");
        break;
    }
    return layout;
  }
}

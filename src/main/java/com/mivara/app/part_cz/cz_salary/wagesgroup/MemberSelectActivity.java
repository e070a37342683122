/*
 * Shows a checkable list of salary members loaded through the presenter, filters it by name as the
 * user types, and hands the checked members back to the caller. initView reads the title, the
 * preselected ids and the type from the intent, and starts the request only when type is absent.
 * getNetInfo then marks the preselected members, stores the list in listMember and builds or
 * refreshes the adapter. Search shows a filtered cacheMember holding the same objects, while
 * commit reads listMember and returns the picked members under "SLE_CONCACT" with result code 8.
 */
package com.mivara.app.part_cz.cz_salary.wagesgroup;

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

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_cz.cz_salary.adapter.MemberSelectAdapter;
import com.mivara.app.part_cz.cz_salary.entity.OaSalaryOne;
import com.mivara.app.part_cz.cz_salary.network.persent.CheckMemberPersent;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.IBaseView;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.StringUtil;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MemberSelectActivity extends MBaseActivity<IBaseView<ArrayList<OaSalaryOne>>, CheckMemberPersent>
    implements IBaseView<ArrayList<OaSalaryOne>> {

  @BindView(R.id.msgActionBarBoxBack) RelativeLayout msgActionBarBoxBack;//返回
  @BindView(R.id.msgActionBarLabTitle) TextView tvTitle;//标题
  @BindView(R.id.edit_search) EditText editSearch;//搜索
  @BindView(R.id.text_search_cancel) TextView textSearchCancel;//取消搜索
  @BindView(R.id.table_before_search) TableRow tableBeforeSearch; //未搜索时
  @BindView(R.id.rcl_memeber) RecyclerView rclMemeber; //成员列表
  @BindView(R.id.rl_nodate) RelativeLayout rlNodate; //无数据展示
  @BindView(R.id.rl_title) RelativeLayout rlTitle; //标题栏

  private MemberSelectAdapter adapter; //展示成员的adapter
  private String title; //标题
  private String targetId; //已选择成员的标识
  /**
   * Replaced as a whole by getNetInfo; stays empty when no request is made, as when the intent
   * carries a type.
   */
  private ArrayList<OaSalaryOne> listMember = new ArrayList<>(); //成员集合
  private String type; //类型
  /**
   * Rebuilt on each non-blank query from the same objects as listMember, so each member's checked
   * flag is shared by both lists.
   */
  private ArrayList<OaSalaryOne> cacheMember = new ArrayList<>(); //筛选结果集合

  @Override protected int getLayoutId() {
    return R.layout.activity_member_select;
  }

  @Override protected void initData() {

  }

  @Override protected void initView() {
    isFullScreen(rlTitle);
    Intent intent = getIntent();
    title = intent.getStringExtra("title");
    targetId = intent.getStringExtra("sleId");
    type = intent.getStringExtra("type");
    tvTitle.setText(title == null ? "" : title);
    // Only a missing type starts the request; with any type value, no data loads and the loading
    // indicator is never shown.
    if (type == null) {
      showLoading();
      persenter.requestCheckMember();
    }
  }

  //刷新数据集合
  private void updateRcl(ArrayList<OaSalaryOne> list) {
    // A null or empty list shows the no-data view and hides the list instead of creating an
    // adapter.
    if (list == null || list.size() == 0) {
      rlNodate.setVisibility(View.VISIBLE);
      rclMemeber.setVisibility(View.GONE);
    } else {
      rlNodate.setVisibility(View.GONE);
      rclMemeber.setVisibility(View.VISIBLE);
      // The adapter, the layout manager and the footer are set up once, on the first non-empty
      // list; later calls only swap the data.
      if (adapter == null) {
        adapter = new MemberSelectAdapter(list);
        rclMemeber.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(rclMemeber);
        // A blank footer 60 dp tall adds space below the last row.
        View view = new View(this);
        view.setLayoutParams(
            new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(this, 60)));
        adapter.addFooterView(view);
      } else {
        adapter.setNewData(list);
      }
    }
  }

  @Override protected void initListener() {
    editSearch.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit, including setText("") from cancel or clear, which sends an empty
        // query and so restores the full list.
        String keyWords = s.toString();
        checkWordByList(keyWords);
      }

      @Override public void afterTextChanged(Editable s) {

      }
    });
  }

  //筛选成员
  private void checkWordByList(String keyWords) {
    // Whitespace-only input counts as empty and shows the full list; otherwise the untrimmed text
    // is matched as a case-sensitive substring of each name, so a trailing space is part of the
    // match.
    if (keyWords.trim().length() > 0) {
      cacheMember.clear();
      for (int i = 0; i < listMember.size(); i++) {
        if (listMember.get(i).getEmpname().indexOf(keyWords) >= 0) {
          cacheMember.add(listMember.get(i));
        }
      }
      if (cacheMember.size() == 0) {
        rlNodate.setVisibility(View.VISIBLE);
        // An empty result is still pushed to an existing adapter so that rows from the earlier
        // query disappear.
        if (adapter != null) adapter.setNewData(cacheMember);
      } else {
        rlNodate.setVisibility(View.GONE);
        adapter.setNewData(cacheMember);
      }
    } else {
      if (listMember.size() == 0) {
        rlNodate.setVisibility(View.VISIBLE);
      } else {
        rlNodate.setVisibility(View.GONE);
        adapter.setNewData(listMember);
      }
    }
  }

  @Override protected CheckMemberPersent oncreatPersenter() {
    return new CheckMemberPersent();
  }

  @OnClick({ R.id.msgActionBarBoxBack, R.id.table_before_search, R.id.text_search_cancel, R.id.ll_commit,
      R.id.search_img_deltext }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.msgActionBarBoxBack: //返回
        finish();
        break;
      case R.id.table_before_search: //未搜索的界面跳转到搜索界面
        tableBeforeSearch.setVisibility(View.GONE);
        showKeyboard(editSearch);
        break;
      case R.id.text_search_cancel: //取消搜索
        tableBeforeSearch.setVisibility(View.VISIBLE);
        editSearch.setText("");
        closeKeyboard();
        break;
      case R.id.search_img_deltext: //清除搜索内容
        tableBeforeSearch.setVisibility(View.VISIBLE);
        editSearch.setText("");
        closeKeyboard();
        break;
      case R.id.ll_commit: //完成选择
        // Nothing has been loaded, so there is nothing to return and the screen stays open.
        if (adapter == null)
          return;
        // Reads the full member list, so checked rows hidden by a search are kept too.
        List<OaSalaryOne> data = listMember;
        ArrayList<OaSalaryOne> list = new ArrayList<>();
        StringBuilder builder = new StringBuilder();
        for (OaSalaryOne bone : data) {
          if (bone.isChecked()) {
            list.add(bone);
            builder.append(",");
            builder.append(bone.getSalaryempid());
          }
        }
        // With this title, the current user's employee id has to be one of the picked ids, or the
        // commit stops with a warning.
        if ("选择管理权限人员".equals(title) && !(builder.toString() + ",")
            .contains("," + DbManager.getInstance().getEmployeeInfo(true).getEmployeeid() + ",")) {
          showWarning("薪资管理权限必须包含本人", 1);
          return;
        }
        //企业负责人未被选中时自动补入
        ArrayList<OaSalaryOne> list1 = new ArrayList<>();
        // For each member in department 企业负责人, the inner loop adds it to list1 only on reaching
        // the last picked member without finding its id; when nothing is picked, the inner loop
        // never runs and nothing is added.
        for (OaSalaryOne bone : listMember) {
          if (bone.getDepartment().equals("企业负责人")) {
            for (int i = 0; i < list.size(); i++) {
              if (list.get(i).getSalaryempid().equals(bone.getSalaryempid())) {
                break;
              } else if (i == list.size() - 1)
                list1.add(bone);
            }
          }
        }
        // Added after the scan, so list keeps its size while the inner loop reads it.
        if (list1.size() != 0)
          list.addAll(list1);
        // With nothing picked, the screen closes without setting a result.
        if (list.size() > 0) {
          Intent intent = new Intent();
          intent.putExtra("SLE_CONCACT", list);
          setResult(8, intent);
          finish();
        } else {
          finish();
        }
        break;
      default:
        break;
    }
  }

  @Override public void getNetInfo(ArrayList<OaSalaryOne> netResultBean) {
    // A null result is treated as an empty list, so updateRcl shows the no-data view.
    if (netResultBean == null) netResultBean = new ArrayList<>();
    // Preselection is applied before the list is stored and shown, so the first render already
    // shows the checks.
    checkState(netResultBean);
    listMember = netResultBean;
    updateRcl(netResultBean);
    dismissLoading();
  }

  @Override public void getNetResultCode(int i, String s) {
    // Error codes go to the inherited handler; each network callback dismisses loading, so the
    // indicator is cleared on success and on failure.
    getNetErrorCode(i, s);
    dismissLoading();
  }

  @Override public void getNetError(String s) {
    showToast(s);
    dismissLoading();
  }

  private void checkState(ArrayList<OaSalaryOne> netResultBean) {
    for (OaSalaryOne temp : netResultBean) {
      // A member counts as already picked when its id is one of the ids in the sleId string.
      if (StringUtil.isNotEmpty(targetId) && Arrays.asList(targetId.split("[|,]")).contains(temp.getSalaryempid())) {
        temp.setChecked(true);
      }
    }
  }
}

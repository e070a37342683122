/*
 * Loads a list of employees, shows them as a checkable list with a name search, and returns the
 * checked ones to the caller. initView reads the intent extras and starts one presenter query.
 * getNetInfo receives the result, pre-checks the people listed in targetId, stores them in
 * listMember and shows them through updateRcl. Typing filters listMember into cacheMember for
 * display. The commit click reads checked items from listMember, so choices survive filtering, and
 * finishes with a result whose form depends on type.
 */
package com.mivara.app.part_oa.oa_attendance.reapply_history.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_oa.oa_attendance.reapply_history.adapter.KqWritePowerAdapter;
import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.EmpInfoHolder;
import com.mivara.app.part_oa.oa_attendance.reapply_history.network.persent.CheckPowerPersent;
import com.mivara.app.yiqi.base.IBaseView;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.LogUtils;
import com.mivara.app.yiqi.utils.StringUtil;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 选择抄送人
 */
public class KqWritePersonActivity extends MBaseActivity<IBaseView<ArrayList<EmpInfoHolder>>, CheckPowerPersent> implements IBaseView<ArrayList<EmpInfoHolder>> {

    /**
     * These fields are filled by KqWritePersonActivity_ViewBinding and set to null again by its
     * unbind.
     */
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    @BindView(R.id.rcl_memeber)
    RecyclerView rclMemeber;
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.text_search_cancel)
    TextView textSearchCancel;
    @BindView(R.id.table_before_search)
    TableRow tableBeforeSearch;
    @BindView(R.id.msgActionBarBoxBack)
    RelativeLayout msgActionBarBoxBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    /**
     * Full loaded list and source of the commit; normally the response list object itself, but for
     * type "3" with an employeeid the kept items are appended to it.
     */
    private ArrayList<EmpInfoHolder> listMember = new ArrayList<>();
    /**
     * Search results only; cleared and refilled on each non-blank query, and handed to the adapter
     * as its data.
     */
    private ArrayList<EmpInfoHolder> cacheMember = new ArrayList<>();
    private KqWritePowerAdapter adapter;
    /**
     * Comma-separated ids from the "sleId" extra; those people start checked.
     */
    private String targetId;//区分是否已传进来的名册人
    /**
     * Sent as a query parameter, and for type "3" also read as comma-separated ids to leave out of
     * the list.
     */
    private String employeeid;
    /**
     * Picks the query, is passed to the adapter, and decides the result format on commit.
     */
    private String type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_select;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        isFullScreen(rlTitle);
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        targetId = intent.getStringExtra("sleId");
        type = intent.getStringExtra("type");
        String signType = intent.getStringExtra("applyType");
        employeeid = intent.getStringExtra("employeeid");
        LogUtils.e("选择抄送人", TextUtils.isEmpty(employeeid) ? "" : employeeid);
        tvTitle.setText(title == null ? "" : title);
        // The keys put into this map depend on which branch runs below.
        HashMap<String, String> map = new HashMap<>();
        editSearch.setHint("请输入关键词搜索");
        // A non-empty applyType wins over type, so queryApplyWritePowerMember runs whatever type
        // holds; types "4" and "6" send the map empty.
        if (!TextUtils.isEmpty(signType)) {
            map.put("type", signType);
            map.put("empid", employeeid);
            persenter.queryApplyWritePowerMember(map);
        } else if ("1".equals(type)) {
            map.put("employeeid", employeeid);
            persenter.queryCheckPowerMember(map);
        } else if ("2".equals(type)) {
            map.put("empid", employeeid);
            persenter.queryWritePowerMember();
        } else if ("3".equals(type)) {
            map.put("groupId", intent.getStringExtra("logGroupId"));
            persenter.queryLogCheckPowerMember(map);
        } else if ("4".equals(type)) {// 分享人
            persenter.queryLogSharedMember(map);
        } else if ("6".equals(type)) {// 经办人
            persenter.queryCzClassCheckMember(map);
        }
        // Loading is shown after the query is sent and is dismissed in each of the three network
        // callbacks.
        showLoading();
    }

    /**
     * Null or empty input shows the empty view and hides the list, leaving any adapter as it was.
     * The first non-empty list creates the adapter, while later lists replace its data through
     * setNewData.
     */
    private void updateRcl(ArrayList<EmpInfoHolder> listMember) {
        if (listMember == null || listMember.size() == 0) {
            rlNodate.setVisibility(View.VISIBLE);
            rclMemeber.setVisibility(View.GONE);
            return;
        } else {
            rlNodate.setVisibility(View.GONE);
            rclMemeber.setVisibility(View.VISIBLE);
        }
        if (adapter == null) {
            adapter = new KqWritePowerAdapter(listMember, type);
            rclMemeber.setLayoutManager(new LinearLayoutManager(this));
            adapter.bindToRecyclerView(rclMemeber);
            View footerView = new View(this);
            // A blank full-width footer 60dp tall adds space below the last row.
            footerView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(this, 60)));
            adapter.addFooterView(footerView);
        } else {
            adapter.setNewData(listMember);
        }
    }

    @Override
    protected void initListener() {
        // The filter runs on every change, including the setText("") from cancel, which brings
        // back the full list.
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String strSearch = s.toString();
                checkWordByList(strSearch);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Case-sensitive substring match on the untrimmed query. For example, "张" keeps "张三" and "小张".
     * A query of only spaces shows the full list. When nothing matches, the empty view is shown
     * and the adapter is emptied.
     */
    private void checkWordByList(String strSearch) {
        if (strSearch.trim().length() > 0) {
            cacheMember.clear();
            for (int i = 0; i < listMember.size(); i++) {
                if (listMember.get(i).getName().indexOf(strSearch) >= 0) {
                    cacheMember.add(listMember.get(i));
                }
            }
            if (cacheMember.size() == 0) {
                rlNodate.setVisibility(View.VISIBLE);
                if (adapter != null) {
                    adapter.setNewData(cacheMember);
                }
            } else {
                rlNodate.setVisibility(View.GONE);
                adapter.setNewData(cacheMember);
            }
        } else {
            // An empty or blank query restores the full list; the adapter exists here because
            // updateRcl creates it as soon as listMember is non-empty.
            if (listMember.size() == 0) {
                rlNodate.setVisibility(View.VISIBLE);
            } else {
                rlNodate.setVisibility(View.GONE);
                adapter.setNewData(listMember);
            }
        }
    }

    @Override
    protected CheckPowerPersent oncreatPersenter() {
        return new CheckPowerPersent();
    }

    @OnClick({R.id.msgActionBarBoxBack, R.id.ll_commit, R.id.table_before_search, R.id.text_search_cancel, R.id.search_img_deltext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.table_before_search:
                tableBeforeSearch.setVisibility(View.GONE);
                showKeyboard(editSearch);
                break;
            // Clear and cancel act the same: the row comes back, the text is emptied (which
            // re-runs the filter) and the keyboard closes.
            case R.id.search_img_deltext:  //清除
            case R.id.text_search_cancel:
                tableBeforeSearch.setVisibility(View.VISIBLE);
                editSearch.setText("");
                closeKeyboard();
                break;
            case R.id.ll_commit:
                // Before any non-empty list has arrived there is nothing to commit, so the click
                // is ignored.
                if (adapter == null) {
                    return;
                }
                // This reads the whole list, so people checked before a search still count.
                List<EmpInfoHolder> data = listMember;
                ArrayList<EmpInfoHolder> selectData = new ArrayList<>();
                Intent intent = new Intent();
                // Type "6" returns comma-joined names and ids with RESULT_OK, and needs at least
                // one checked person. Checking A with id 7 and B with id 9 gives "A,B" and "7,9".
                if ("6".equals(type)) {
                    StringBuilder names = new StringBuilder();
                    StringBuilder ids = new StringBuilder();
                    for (EmpInfoHolder item : data) {
                        if (item.isChecked()) {
                            names.append(",").append(item.getName());
                            ids.append(",").append(item.getEmployeeid());
                        }
                    }
                    if (names.length() > 0) {
                        // Every entry was prefixed by a comma, so the leading one is dropped.
                        // Names and ids grow together, so both strings are non-empty here.
                        names.deleteCharAt(0);
                        ids.deleteCharAt(0);
                    } else {
                        Toast.makeText(this, "请选择经办人", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String nameStr = names.toString();
                    String idStr = ids.toString();
                    intent.putExtra("arrangerName", nameStr);
                    intent.putExtra("arrangerId", idStr);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // Other types return the checked holders as a list with result code 8, and an
                    // empty selection is allowed.
                    for (EmpInfoHolder item : data) {
                        if (item.isChecked()) {
                            selectData.add(item);
                        }
                    }
                    // With type "1", checking five people shows the warning and keeps the screen
                    // open.
                    if ("1".equals(type)) {  // 最多四个审核人
                        if (selectData.size() > 4) {
                            showWarning("最多选择四个审核人", 1);
                            return;
                        }
                    }
                    intent.putExtra("SLE_CONCACT", selectData);
                    setResult(8, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    public void getNetInfo(ArrayList<EmpInfoHolder> netResultBean) {
        // Pre-checking runs on the raw response, before type "3" drops any entries.
        checkState(netResultBean);
        // For type 3 with an employeeid, members whose id is one of the comma-separated ids in
        // employeeid are dropped and the rest are appended to listMember. Otherwise listMember
        // becomes the response list itself.
        if ("3".equals(type) && !TextUtils.isEmpty(employeeid)) {
            // With employeeid "3,5" and response ids 3, 4 and 5, only the person with id 4 is
            // appended.
            List<String> droppedIds = Arrays.asList(employeeid.split(","));
            for (EmpInfoHolder item : netResultBean) {
                if (!droppedIds.contains(item.getEmployeeid())) {
                    listMember.add(item);
                }
            }
        } else {
            listMember = netResultBean;
        }
        updateRcl(listMember);
        dismissLoading();
    }

    @Override
    public void getNetResultCode(int resultCode, String resultMessage) {
        // getNetErrorCode handles the code and message; loading is dismissed either way.
        getNetErrorCode(resultCode, resultMessage);
        dismissLoading();
    }

    @Override
    public void getNetError(String error) {
        showToast(error);
        dismissLoading();
    }

    /**
     * An item starts checked when its id equals one of the comma-separated ids in targetId. With
     * targetId "12,35", the ids "12" and "35" match.
     */
    private void checkState(ArrayList<EmpInfoHolder> listm) {
        // An empty id string stands for no ids.
        List<String> chosenIds = StringUtil.isNotEmpty(targetId) ? Arrays.asList(targetId.split(",")) : new ArrayList<>();
        // Ids are compared as exact strings, so targetId "12, 35" yields " 35", which does not
        // match "35". Items not listed keep the checked state they arrived with.
        for (EmpInfoHolder item : listm) {
            if (chosenIds.contains(item.getEmployeeid())) {
                item.setChecked(true);
            }
        }
    }
}

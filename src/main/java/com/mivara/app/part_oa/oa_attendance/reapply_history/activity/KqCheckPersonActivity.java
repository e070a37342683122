/*
 * Screen that loads a list of employees the user may pick, filters out ids already chosen or
 * barred, and returns the single picked employee to the caller. initView chooses one of three
 * presenter queries from the intent extras. getNetInfo stores the answer, strips excluded ids with
 * checkState and shows the list through updateRcl. A name search swaps the adapter's data between
 * the full list and a filtered cache, and the commit button hands the adapter's selection back as
 * the activity result.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_oa.oa_attendance.reapply_history.adapter.KqCheckPowerAdapter;
import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.EmpInfoHolder;
import com.mivara.app.part_oa.oa_attendance.reapply_history.network.persent.CheckPowerPersent;
import com.mivara.app.yiqi.base.IBaseView;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.StringUtil;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class KqCheckPersonActivity extends MBaseActivity<IBaseView<ArrayList<EmpInfoHolder>>, CheckPowerPersent> implements IBaseView<ArrayList<EmpInfoHolder>> {
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.msgActionBarBoxBack)
    RelativeLayout msgActionBarBoxBack;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    @BindView(R.id.rcl_memeber)
    RecyclerView rclMemeber;
    @BindView(R.id.ll_commit)
    View llCommit;
    @BindView(R.id.table_before_search)
    TableRow tableBeforeSearch;
    @BindView(R.id.text_search_cancel)
    TextView textSearchCancel;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Full list after exclusions; the search filter reads from it and restores it when the query
     * is blank.
     */
    private ArrayList<EmpInfoHolder> listMember = new ArrayList<>();
    private String title;
    private KqCheckPowerAdapter adapter;
    /**
     * checkState tests each employee id against the comma-separated ids of this string.
     */
    private String targetId;//已选人员id
    /**
     * Reused buffer for search hits; it is cleared on each non-blank query and shown in place of
     * listMember.
     */
    private ArrayList<EmpInfoHolder> cacheMember = new ArrayList<>();
    private String noEmpId;//不能选人员id
    private String type;
    private String applyType;

    @Override
    protected void initData() {

    }


    @Override
    protected void initView() {
        isFullScreen(rlTitle);
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        targetId = intent.getStringExtra("sleId");
        type = intent.getStringExtra("type");
        applyType = intent.getStringExtra("applyType");
        noEmpId = intent.getStringExtra("noEmpId");

        String employeeid = intent.getStringExtra("employeeid");
        tvTitle.setText(title == null ? "" : title);
        HashMap<String, String> queryMap = new HashMap<>();
        // A non-empty applyType takes precedence over type and sends empid and type. Type "1"
        // sends employeeid only, and type "2" sends no parameters.
        if (!TextUtils.isEmpty(applyType)) {
            queryMap.put("empid", employeeid);
            queryMap.put("type", applyType);
            persenter.queryApplyCheckPowerMember(queryMap);
        } else if ("1".equals(type)) {
            queryMap.put("employeeid", employeeid);
            persenter.queryCheckPowerMember(queryMap);
        } else if ("2".equals(type)) {
            persenter.queryWritePowerMember();
        }
        showLoading();


    }

    private void updateRcl(ArrayList<EmpInfoHolder> listMember) {
        // A null or empty result hides the list and the commit bar and shows the placeholder,
        // leaving any existing adapter untouched.
        if (listMember == null || listMember.size() == 0) {
            llCommit.setVisibility(View.GONE);
            rlNodate.setVisibility(View.VISIBLE);
            rclMemeber.setVisibility(View.GONE);
            return;
        } else {
            llCommit.setVisibility(View.VISIBLE);
            rlNodate.setVisibility(View.GONE);
            rclMemeber.setVisibility(View.VISIBLE);
        }
        // The adapter and its layout manager are set up only once, with a blank 60dp footer added
        // after the last row; later loads just replace the data.
        if (adapter == null) {
            adapter = new KqCheckPowerAdapter(listMember);
            rclMemeber.setLayoutManager(new LinearLayoutManager(this));
            adapter.bindToRecyclerView(rclMemeber);
            View footView = new View(this);
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(this, 60));
            footView.setLayoutParams(layoutParams);
            adapter.addFooterView(footView);
        } else {
            adapter.setNewData(listMember);
        }
    }


    @Override
    protected void initListener() {
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Filters on every keystroke, including the clearing done by the cancel and delete
            // buttons, which restores the full list.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String keywords = s.toString();
                checkWordByList(keywords);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void checkWordByList(String keywords) {
        // Whitespace-only input counts as no query, yet a non-blank query is matched untrimmed, so
        // " Li" only matches names that contain the space. Matching is a case-sensitive substring
        // test: "Li" matches "Li Na" and "Bo Li" but not "li".
        if (keywords.trim().length() > 0) {
            cacheMember.clear();
            for (int i = 0; i < listMember.size(); i++) {
                if (listMember.get(i).getName().indexOf(keywords) >= 0) {//筛选姓名
                    cacheMember.add(listMember.get(i));
                }
            }
            // With no hits the placeholder is shown over an emptied list; the adapter may still be
            // null here if no data was ever loaded.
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
            if (listMember.size() == 0) {
                rlNodate.setVisibility(View.VISIBLE);
            } else {
                rlNodate.setVisibility(View.GONE);
                adapter.setNewData(listMember);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_select;
    }

    @Override
    protected CheckPowerPersent oncreatPersenter() {
        return new CheckPowerPersent();
    }


    @OnClick({R.id.text_search_cancel, R.id.search_img_deltext, R.id.table_before_search, R.id.ll_commit, R.id.msgActionBarBoxBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.text_search_cancel:
                tableBeforeSearch.setVisibility(View.VISIBLE);
                // Clearing the text fires onTextChanged, which puts the full list back.
                editSearch.setText("");
                closeKeyboard();//收起键盘
                break;
            case R.id.search_img_deltext://清除搜索框
                tableBeforeSearch.setVisibility(View.VISIBLE);
                editSearch.setText("");
                closeKeyboard();//收起键盘
                break;
            case R.id.table_before_search:
                tableBeforeSearch.setVisibility(View.GONE);
                showKeyboard(editSearch);
                break;
            case R.id.ll_commit:
                if (adapter == null) {
                    return;
                }
                // A selection is returned with result code 8 under the "SLE_EMP" key. With no
                // selection the screen still closes, but no result is set.
                EmpInfoHolder selectEmp = adapter.getSelectEmp();
                if (selectEmp != null) {
                    Intent intent = new Intent();
                    intent.putExtra("SLE_EMP", selectEmp);
                    setResult(8, intent);
                }
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    public void getNetInfo(ArrayList<EmpInfoHolder> list) {
        // Filtering runs before updateRcl so that excluded employees never reach the adapter.
        listMember = list;
        checkState();
        updateRcl(listMember);
        dismissLoading();
    }

    @Override
    public void getNetResultCode(int code, String msg) {
        getNetErrorCode(code, msg);
        dismissLoading();
    }

    @Override
    public void getNetError(String error) {
        showToast(error);
        dismissLoading();
    }


    /**
     * 去掉已选人员和不能选人员
     */
    private void checkState() {
        ArrayList<EmpInfoHolder> listTemp = new ArrayList<>();
        // An empty id string stands for no ids.
        List<String> chosenIds = StringUtil.isNotEmpty(targetId) ? Arrays.asList(targetId.split(",")) : new ArrayList<>();
        List<String> barredIds = StringUtil.isNotEmpty(noEmpId) ? Arrays.asList(noEmpId.split(",")) : new ArrayList<>();
        // Ids are compared as whole strings. With targetId "5,7" and noEmpId "9", employees 5, 7
        // and 9 are dropped and 11 is kept, and "17" is not removed by "7".
        for (EmpInfoHolder empInfoHolder : listMember) {
            if (!chosenIds.contains(empInfoHolder.getEmployeeid()) && !barredIds.contains(empInfoHolder.getEmployeeid())) {
                listTemp.add(empInfoHolder);
            }
        }
        // The field is replaced rather than edited, so the list object passed to getNetInfo keeps
        // all its entries.
        listMember = listTemp;
    }
}

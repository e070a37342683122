/*
 * Lets the user pick one employee from a list fetched through MasterSelectPersent, filter it by
 * name, and return the pick to the caller. initView reads the intent extras, shows the loading
 * state and starts the request. getNetInfo then drops excluded ids, checkState chooses an initial
 * selection from targetId, and updateRcl shows the list. Each change in the search box rebuilds
 * cacheMember from listMember. Confirming sends the picked member's name, id, image path and sex
 * back with result code 8.
 */
package com.mivara.app.part_cz.cz_project.activity;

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

import com.mivara.app.part_cz.cz_project.adapter.MasterSelectAdapter;
import com.mivara.app.part_cz.cz_project.entity.EmpInfo;
import com.mivara.app.part_cz.cz_project.net.persent.MasterSelectPersent;
import com.mivara.app.yiqi.base.IBaseView;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.StringUtil;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as its own view for the presenter, which reports back through getNetInfo, getNetResultCode
 * or getNetError.
 */
public class MasterSelectActivity extends MBaseActivity<IBaseView<ArrayList<EmpInfo>>, MasterSelectPersent> implements IBaseView<ArrayList<EmpInfo>> {


    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    @BindView(R.id.rcl_memeber)
    RecyclerView rclMemeber;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.text_search_cancel)
    TextView textSearchCancel;
    @BindView(R.id.table_before_search)
    TableRow tableBeforeSearch;
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.msgActionBarBoxBack)
    RelativeLayout msgActionBarBoxBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;// 标题框
    private String title;
    /**
     * Comma-separated employee ids from the "sleId" extra; used only by checkState to preselect a
     * member.
     */
    private String targetId;
    /**
     * Comma-separated employee ids from the "filterEmpId" extra; members with these ids are left
     * out of listMember.
     */
    private String filterEmpId;
    private String type;


    private MasterSelectAdapter adapter;
    /**
     * The list shown when the search box is blank; after getNetInfo it holds the fetched members
     * minus the filtered ones.
     */
    private ArrayList<EmpInfo> listMember = new ArrayList<>();
    /**
     * Reused buffer for search hits, cleared and refilled on every non-blank search.
     */
    private ArrayList<EmpInfo> cacheMember = new ArrayList<>();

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
        title = intent.getStringExtra("title");
        targetId = intent.getStringExtra("sleId");
        filterEmpId = intent.getStringExtra("filterEmpId");
        type = intent.getStringExtra("type");
        // A missing title falls back to empty text.
        tvTitle.setText(title == null ? "" : title);


        showLoading();
        persenter.requestCzCreateMember();
    }

    /**
     * Shows either the empty placeholder or the list. The adapter is built only on the first
     * non-empty call, with position as its initial selection; later calls only replace the data,
     * so position is not applied again.
     */
    private void updateRcl(ArrayList<EmpInfo> listMember, int position) {
        if (listMember == null || listMember.size() == 0) {
            rlNodate.setVisibility(View.VISIBLE);
            rclMemeber.setVisibility(View.GONE);
        } else {
            rlNodate.setVisibility(View.GONE);
            rclMemeber.setVisibility(View.VISIBLE);
            if (adapter == null) {
                adapter = new MasterSelectAdapter(listMember, position);
                rclMemeber.setLayoutManager(new LinearLayoutManager(this));
                adapter.bindToRecyclerView(rclMemeber);

                // A blank 60 dp footer leaves room below the last row.
                View view = new View(this);
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(this, 60));
                view.setLayoutParams(params);
                adapter.addFooterView(view);
            } else {
                adapter.setNewData(listMember);
            }
        }
    }


    @Override
    protected void initListener() {
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String searchContent = s.toString();
                checkWordByList(searchContent);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Blankness is judged on the trimmed text, but matching is a case-sensitive substring test on
     * the untrimmed text; for example "  " shows the full list, while " Li" matches only names
     * containing a space followed by "Li".
     */
    private void checkWordByList(String searchContent) {
        //是否为空
        if (searchContent.trim().length() > 0) {//搜索

            cacheMember.clear();
            for (int i = 0; i < listMember.size(); i++) {
                if (listMember.get(i).getEmployeename().indexOf(searchContent) >= 0) {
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
                // A non-empty hit list means listMember is non-empty, which only happens after
                // updateRcl has created the adapter.
                adapter.setNewData(cacheMember);
            }
        } else {
            // Empty text restores the full list; this also runs when either clear button sets the
            // text to "".
            if (listMember.size() == 0) {
                rlNodate.setVisibility(View.VISIBLE);
            } else {
                rlNodate.setVisibility(View.GONE);
                adapter.setNewData(listMember);
            }
        }
    }

    @Override
    protected MasterSelectPersent oncreatPersenter() {
        return new MasterSelectPersent();
    }

    /**
     * Handles the five clickable views wired by the view binding.
     */
    @OnClick({R.id.ll_commit, R.id.search_img_deltext, R.id.table_before_search, R.id.text_search_cancel, R.id.msgActionBarBoxBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_commit:
                if (adapter == null) {
                    return;
                }
                List<EmpInfo> data = adapter.getData();

                // The click position indexes adapter.getData(), which may be the filtered search
                // list, so it is checked against that list; -1 means nothing is selected.
                if (adapter.getClickPosition() == -1 || adapter.getClickPosition() >= data.size()) {
                    return;
                }

                int clickPosition = adapter.getClickPosition();
                String empName = data.get(clickPosition).getEmployeename();
                String empId = data.get(clickPosition).getEmployeeid();
                String empImg = data.get(clickPosition).getImagepath();
                String empSex = data.get(clickPosition).getSex();
                Intent intent = new Intent();
                intent.putExtra("empName", empName);
                intent.putExtra("empId", empId);
                intent.putExtra("empImg", empImg);
                intent.putExtra("empSex", empSex);
                setResult(8, intent);
                finish();
                break;
            case R.id.search_img_deltext:
                // Setting empty text fires onTextChanged, which restores the full list before the
                // keyboard closes.
                tableBeforeSearch.setVisibility(View.VISIBLE);
                editSearch.setText("");

                closeKeyboard();
                break;
            case R.id.table_before_search:
                // Hides the placeholder row and opens the keyboard on the search box.
                tableBeforeSearch.setVisibility(View.GONE);

                showKeyboard(editSearch);
                break;
            case R.id.text_search_cancel:
                tableBeforeSearch.setVisibility(View.VISIBLE);
                editSearch.setText("");

                closeKeyboard();
                break;
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void getNetInfo(ArrayList<EmpInfo> netResultBean) {
        // A null result is treated as an empty list, so the placeholder is shown.
        if (netResultBean == null) netResultBean = new ArrayList<>();
        if (TextUtils.isEmpty(filterEmpId)) {
            // Without a filter, listMember becomes the fetched list object itself.
            listMember = netResultBean;
        } else {
            listMember.clear();
            // Ids are split on commas without trimming, so in "12, 15" the second id is " 15" and
            // matches no one. Each fetched member is compared with every filter id and kept only
            // if none equals its id.
            String[] Id = filterEmpId.split(",");
            for (int j = 0; j < netResultBean.size(); j++) {
                boolean isHas = false;
                for (String s : Id) {
                    if (netResultBean.get(j).getEmployeeid().equals(s)) {
                        isHas = true;
                        break;
                    }
                }
                if (!isHas) {
                    listMember.add(netResultBean.get(j));
                }
            }

        }
        // dismissLoading runs on every response path, including the two below.
        checkState(listMember);
        dismissLoading();
    }

    @Override
    public void getNetResultCode(int resultCode, String msg) {
        getNetErrorCode(resultCode, msg);
        dismissLoading();
    }

    @Override
    public void getNetError(String error) {
        showToast(error);
        dismissLoading();
    }

    /**
     * Calls updateRcl exactly once. Example: targetId "7,9" with member ids [3, 9, 7] has no exact
     * match, so the second loop preselects index 1 (id 9), since the order follows the list, not
     * targetId.
     */
    private void checkState(ArrayList<EmpInfo> listMember) {
        boolean isSelect = false;
        // A member whose id equals targetId exactly is preselected first.
        if (StringUtil.isNotEmpty(targetId)) {
            for (int i = 0; i < listMember.size(); i++) {
                if (targetId.equals(listMember.get(i).getEmployeeid())) {
                    updateRcl(listMember, i);
                    return;
                }
            }
        }
        for (int i = 0; i < listMember.size(); i++) {
            // Otherwise a member whose id is one of the comma-separated ids in targetId is
            // preselected. Only the first matching member is preselected.
            if (StringUtil.isNotEmpty(targetId) && Arrays.asList(targetId.split(",")).contains(listMember.get(i).getEmployeeid())) {
                isSelect = true;

                updateRcl(listMember, i);
                break;
            }
        }
        // No match, or an empty targetId, shows the list with -1, so nothing is preselected.
        if (!isSelect) {
            updateRcl(listMember, -1);
        }
    }
}

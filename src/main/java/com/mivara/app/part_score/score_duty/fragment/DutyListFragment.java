/*
 * Shows a paged, searchable list of duty entries, filtered by department and sort order, with
 * DutyCardPersent doing the requests. initData asks for the first page and the department list;
 * the presenter answers through getDutyCards, getDepartmentList, getNetResultCode or getNetError.
 * The shared fields searchStr, sort, department and page are copied into one map for each query.
 * Every filter or search change resets page to 1 before reloading, and getDutyCards replaces the
 * rows on page 1 and appends them otherwise. The department and order pop-ups are built on first
 * tap and only toggled after that.
 */
package com.mivara.app.part_score.score_duty.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_cz.cz_project.base.BaseFragment;
import com.mivara.app.part_cz.cz_salary.adapter.QueryByKindAdapter;
import com.mivara.app.part_cz.cz_salary.widget.SearchSelectButton;
import com.mivara.app.part_score.score_duty.activity.DutyCardDetailActivity;
import com.mivara.app.part_score.score_duty.activity.PersonalDutyActivity;
import com.mivara.app.part_score.score_duty.adapter.DutyListAdapter;
import com.mivara.app.part_score.score_duty.entity.DutyCardsVo;
import com.mivara.app.part_score.score_duty.network.iview.IDutyCardView;
import com.mivara.app.part_score.score_duty.network.persent.DutyCardPersent;
import com.mivara.app.part_score.score_standard.enity.SleDeptModle;
import com.mivara.app.yiqi.entity.ResponInfo;
import com.mivara.app.yiqi.utils.PopWinDownUtil;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 责任列表的Fragment
 */

public class DutyListFragment extends BaseFragment<IDutyCardView, DutyCardPersent> implements IDutyCardView {


    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.lv_duty)
    ListView lvDuty;
    @BindView(R.id.ptr_duty)
    PullToRefreshView ptrDuty;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    @BindView(R.id.tv_create)
    TextView tvCreate;
    @BindView(R.id.ssb_order)
    SearchSelectButton ssbOrder;
    @BindView(R.id.ssb_department)
    SearchSelectButton ssbDepartment;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.iv_add)
    View ivAdd;
    @BindView(R.id.table_before_search)
    TableRow tableBeforeSearch;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.search_img_deltext)
    ImageView searchImgDeltext;
    @BindView(R.id.text_search_cancel)
    TextView textSearchCancel;

    /**
     * Search keyword; null, not an empty string, means no keyword filter.
     */
    private String searchStr;
    private String sort;//排序
    private String department;//部门
    /**
     * Set from outside through setAddPower and passed to PersonalDutyActivity as editPower.
     */
    private boolean needAdd;//添加权限
    /**
     * One map is reused for every query; all four keys are rewritten each time, and cleared
     * filters are stored as null values.
     */
    private HashMap<String, String> map;
    /**
     * Number of the next page to request; resetting it to 1 makes the next result replace the list
     * instead of extending it.
     */
    private int page = 1;//查询页码
    /**
     * Accumulated rows across pages, handed to the adapter and indexed by the item-click handler.
     */
    private ArrayList<ResponInfo> list = new ArrayList<>();
    private DutyListAdapter adapter;
    private PopWinDownUtil popOrder;
    private PopWinDownUtil popDept;
    private QueryByKindAdapter orderAdapter;
    private QueryByKindAdapter deptAdapter;
    /**
     * Offset by one from deptStrList, whose index 0 is the "all departments" entry, so grid
     * position p maps to deptList.get(p - 1).
     */
    private List<SleDeptModle> deptList = new ArrayList<>();
    private ArrayList<String> deptStrList = new ArrayList<>();
    /**
     * Department label shown before the count in tvNumber; the first-entry text while no
     * department is chosen.
     */
    private String deptStr = "全部";
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");//刷新时间的格式

    /**
     * Starts both requests at once; the department names reach deptStrList only when
     * getDepartmentList answers.
     */
    @Override
    protected void initData() {
        queryDutyCards();
        persenter.requestDepartment();
    }

    public void setAddPower(boolean needAdd) {
        this.needAdd = needAdd;
    }

    @Override
    public void initView() {
        // Hidden whatever needAdd holds.
        ivAdd.setVisibility(View.GONE);
        tvCreate.setVisibility(View.GONE);
        editSearch.setHint(R.string.txt_zrmc);
        ssbOrder.setDefalut();
        // A footer pull requests the current page, which getDutyCards has already moved past the
        // last loaded one. A header pull resets to page 1.
        ptrDuty.setOnFooterRefreshListener(pullToRefreshView -> queryDutyCards());
        ptrDuty.setOnHeaderRefreshListener(pullToRefreshView -> {
            page = 1;
            queryDutyCards();
        });

        // Only the keyboard's search action is handled. Blank or whitespace-only text clears the
        // keyword, and returning true consumes the action.
        editSearch.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                closeKeyboard();
                String text = editSearch.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    searchStr = null;
                } else {
                    searchStr = text;
                }
                page = 1;
                queryDutyCards();
                return true;
            }
            return false;
        });
    }


    /**
     * page goes as text, so page 3 is sent as "3". showLoading comes after the request, and every
     * callback path calls dismissLoading.
     */
    private void queryDutyCards() {
        if (map == null) {
            map = new HashMap<>();
        }
        map.put("queryResp", searchStr);
        map.put("sort", sort);
        map.put("department", department);
        map.put("page", "" + page);
        persenter.queryDutyList(map);
        showLoading();
    }

    @Override
    public DutyCardPersent oncreatPersenter() {
        return new DutyCardPersent();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_duty_card;
    }

    /**
     * Handles the search clear, both filter buttons, the search placeholder row, search cancel and
     * create. Create opens the detail screen with request code 5, which onActivityResult checks.
     */
    @OnClick({R.id.search_img_deltext, R.id.ssb_department, R.id.ssb_order, R.id.table_before_search, R.id.text_search_cancel, R.id.tv_create})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Empties the box only if it holds text, then drops the keyword and reloads from page
            // 1.
            case R.id.search_img_deltext:
                if (!editSearch.getText().toString().trim().equals("")) {
                    editSearch.setText("");
                }
                closeKeyboard();
                searchStr = null;
                page = 1;
                queryDutyCards();
                break;
            case R.id.ssb_department:
                initSelectBtDefalut(ssbDepartment);
                showDeptWindow();
                break;
            case R.id.ssb_order:
                initSelectBtDefalut(ssbOrder);
                showOrderWindow();
                break;
            // Hiding the placeholder row uncovers the search field, and the keyboard is requested
            // for it.
            case R.id.table_before_search:
                tableBeforeSearch.setVisibility(View.GONE);
                showKeyboard(editSearch);
                break;
            // Same reset as the clear icon, but it also brings back the placeholder row, which
            // leaves search mode.
            case R.id.text_search_cancel:
                tableBeforeSearch.setVisibility(View.VISIBLE);
                if (!editSearch.getText().toString().trim().equals("")) {
                    editSearch.setText("");
                }
                closeKeyboard();
                searchStr = null;
                page = 1;
                queryDutyCards();
                break;
            case R.id.tv_create:
                Intent intent = new Intent(getContext(), DutyCardDetailActivity.class);
                intent.putExtra("isCreate", true);
                startActivityForResult(intent, 5);
                break;
            default:
                break;
        }
    }


    /**
     * Leaves search mode if it is active. The placeholder comes back only when the box is empty,
     * so a typed keyword stays visible. Then the button passed in is marked selected, and the
     * other is unselected with its pop-up hidden, so at most one pop-up shows.
     */
    public void initSelectBtDefalut(SearchSelectButton targetBt) {
        if (tableBeforeSearch.getVisibility() == View.GONE) {
            if (TextUtils.isEmpty(editSearch.getText().toString().trim())) {
                tableBeforeSearch.setVisibility(View.VISIBLE);
            }
            closeKeyboard();
        }

        if (ssbDepartment == targetBt) {
            ssbDepartment.setSelect();
        } else {
            ssbDepartment.setUnSelect();
            if (popDept != null && popDept.isShowing()) {
                popDept.hide();
            }
        }
        if (ssbOrder == targetBt) {
            ssbOrder.setSelect();
        } else {
            ssbOrder.setUnSelect();
            if (popOrder != null && popOrder.isShowing()) {
                popOrder.hide();
            }
        }
    }

    /**
     * 显示下拉选择弹出框
     */
    private void showDeptWindow() {
        // The first call inflates the grid, builds the adapter from deptStrList and shows it;
        // later calls only toggle visibility.
        if (popDept == null) {
            View view2 = getLayoutInflater().inflate(R.layout.pop_window_kind, null);
            GridView gridView = view2.findViewById(R.id.gv_kind);
            // Tapping the pop-up's root, outside a grid item, closes it and keeps the button
            // highlighted.
            view2.findViewById(R.id.ll_kind_root).setOnClickListener(view -> {
                popDept.hide();
                ssbDepartment.setSelect();
            });
            deptAdapter = new QueryByKindAdapter(getContext(), deptStrList);
            deptAdapter.setIClickPosion(position -> {
                // Position 0 clears the department filter. Otherwise the offset list is used, so
                // tapping position 2 picks deptList.get(1) and sends its id.
                if (position == 0) {
                    department = null;
                    deptStr = "全部";
                } else {
                    department = deptList.get(position - 1).getDepartmentid();
                    deptStr = deptList.get(position - 1).getDepartmentname();
                }
                page = 1;
                queryDutyCards();
                popDept.hide();
                ssbDepartment.setSelect();
            });
            gridView.setAdapter(deptAdapter);
            popDept = new PopWinDownUtil(getContext(), view2, ssbDepartment, headHeight);
            popDept.show();
        } else {
            if (popDept.isShowing()) {
                popDept.hide();
            } else {
                // With no department chosen, the highlight goes back to the first entry before the
                // pop-up reopens.
                if (deptAdapter != null) {
                    if (department == null) {
                        deptAdapter.setCurrentPosion(0);
                    }
                }
                popDept.show();
            }
        }

    }

    private void showOrderWindow() {
        if (popOrder == null) {
            View view2 = getLayoutInflater().inflate(R.layout.pop_window_kind, null);
            GridView gridView = view2.findViewById(R.id.gv_kind);
            view2.findViewById(R.id.ll_kind_root).setOnClickListener(view -> {
                popOrder.hide();
                ssbOrder.setSelect();
            });
            // Local list, separate from the field list that holds the results. Its order fixes
            // which sort code each position sends.
            ArrayList<String> list = new ArrayList<>();
            list.add("全部");
            list.add("积分最高");
            list.add("积分最低");
            list.add("积分项最多");
            list.add("积分项最少");
            list.add("产值最高");
            list.add("产值最低");

            orderAdapter = new QueryByKindAdapter(getContext(), list);
            orderAdapter.setIClickPosion(position -> {
                // Position 0 clears sorting, and positions 1 to 6 send that same number as text.
                // For example, tapping the fourth item (position 3) sends "3".
                switch (position) {
                    case 0:
                        sort = null;
                        break;
                    case 1:
                        sort = "1";
                        break;
                    case 2:
                        sort = "2";
                        break;
                    case 3:
                        sort = "3";
                        break;
                    case 4:
                        sort = "4";
                        break;
                    case 5:
                        sort = "5";
                        break;
                    case 6:
                        sort = "6";
                        break;
                    default:
                        break;
                }
                page = 1;
                queryDutyCards();
                popOrder.hide();
                ssbOrder.setSelect();
            });
            gridView.setAdapter(orderAdapter);
            popOrder = new PopWinDownUtil(getContext(), view2, ssbOrder, headHeight);
            popOrder.show();
        } else {
            if (popOrder.isShowing()) {
                popOrder.hide();
            } else {
                // With no sort chosen, the highlight goes back to the first entry before
                // reopening.
                if (orderAdapter != null) {
                    if (sort == null) {
                        orderAdapter.setCurrentPosion(0);
                    }
                }
                popOrder.show();
            }
        }

    }

    /**
     * 获取责任列表
     */
    @Override
    public void getDutyCards(DutyCardsVo list1) {
        // Label is deptStr followed by the server count and a unit, so count 12 gives deptStr +
        // "12" + the unit.
        tvNumber.setText(deptStr + list1.getCount() + "人");
        // Page 1 means a fresh load, so the header gets a time stamp and the old rows are dropped
        // before adding new ones.
        if (page == 1) {
            String lable = formatter.format(new Date(System.currentTimeMillis()));
            ptrDuty.onHeaderRefreshComplete(lable);
            list.clear();
        } else {
            ptrDuty.onFooterRefreshComplete();
        }
        // page moves on only when rows arrive. A reply with 10 rows for page 2 sets page to 3,
        // while an empty reply leaves it, so the next footer pull asks for the same page again.
        if (null != list1.getList() && list1.getList().size() > 0) {
            list.addAll(list1.getList());
            page += 1;
        }
        dismissLoading();
        updateListView();
    }

    @Override
    public void getDepartmentList(List<SleDeptModle> deptModleList) {
        // Rebuilds the names with the "all departments" entry first, so each department name sits
        // at its deptList index plus one.
        deptList = deptModleList;
        deptStrList.clear();
        deptStrList.add("所有部门");
        for (SleDeptModle str : deptModleList) {
            deptStrList.add(str.getDepartmentname());
        }
    }

    /**
     * An empty result shows the no-data layout and hides the pull-to-refresh view along with its
     * list.
     */
    private void updateListView() {
        if (list.size() == 0) {
            rlNodate.setVisibility(View.VISIBLE);
            ptrDuty.setVisibility(View.GONE);
        } else {
            rlNodate.setVisibility(View.GONE);
            ptrDuty.setVisibility(View.VISIBLE);
        }
        // The adapter is made once, and later calls pass it the same list object and the current
        // keyword.
        if (adapter == null) {
            adapter = new DutyListAdapter(getContext(), list, searchStr);
            lvDuty.setAdapter(adapter);
            lvDuty.setOnItemClickListener((adapterView, view, position, id) -> {
                Intent intent = new Intent(getContext(), PersonalDutyActivity.class);
                // The clicked position indexes the field list directly, and the add permission
                // goes along as editPower.
                intent.putExtra("empid", list.get(position).getEmploreeid());
                intent.putExtra("editPower", needAdd);
                startActivityForResult(intent, 5);
            });
        } else {
            adapter.setNewData(list, searchStr);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 5 for both request and result triggers a reload from page 1.
        if (requestCode == 5 && resultCode == 5) {
            page = 1;
            queryDutyCards();
        }
    }

    @Override
    public void getNetResultCode(int resultCode, String msg) {
        dismissLoading();
        getNetErrorCode(resultCode, msg);
        // page is left unchanged on failure, so the matching indicator is stopped and a retry asks
        // for the same page.
        if (page == 1) {
            ptrDuty.onHeaderRefreshComplete();
        } else {
            ptrDuty.onFooterRefreshComplete();
        }
    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        showWarning(error, 1);
        // Same cleanup as a result-code failure, but the raw error text is shown as a warning.
        if (page == 1) {
            ptrDuty.onHeaderRefreshComplete();
        } else {
            ptrDuty.onFooterRefreshComplete();
        }
    }

    public void showKeyboard(EditText et_search) {
        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Asks the input method to show the keyboard for the given field with no flags.
        inputManager.showSoftInput(et_search, 0);
    }

    public void closeKeyboard() {
        View view = getActivity().getWindow().peekDecorView();//peekDecorView是获取当前windows中最顶层的View;一般为当前Activity的布局
        // peekDecorView returns null before the window's decor exists; in that case there is no
        // token and nothing is hidden.
        if (null != view) {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}

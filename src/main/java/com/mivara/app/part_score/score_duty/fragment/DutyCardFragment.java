/*
 * Shows a paged list of duty cards that can be narrowed by keyword, department and sort order, and
 * opens DutyCardDetailActivity to create or edit a card. Each query goes through queryDutyCards,
 * which packs the shared fields searchStr, sort, department and page into one map for the
 * presenter. Results come back through getDutyCards, getDepartmentList, getNetResultCode or
 * getNetError. Every filter change resets page to 1 first, and page only rises after a non-empty
 * result, so footer pulls fetch the next page.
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
import com.mivara.app.part_score.score_duty.adapter.DutyCardAdapter;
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

public class DutyCardFragment extends BaseFragment<IDutyCardView, DutyCardPersent> implements IDutyCardView {

    @BindView(R.id.lv_duty)
    ListView lvDuty;
    @BindView(R.id.no_img)
    ImageView noImg;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    @BindView(R.id.ptr_duty)
    PullToRefreshView ptrDuty;
    @BindView(R.id.search_img_deltext)
    ImageView searchImgDeltext;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.text_search_cancel)
    TextView textSearchCancel;
    @BindView(R.id.table_before_search)
    TableRow tableBeforeSearch;
    @BindView(R.id.ssb_department)
    SearchSelectButton ssbDepartment;
    @BindView(R.id.ssb_order)
    SearchSelectButton ssbOrder;
    @BindView(R.id.tv_create)
    TextView tvCreate;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.iv_add)
    View ivAdd;

    private PopWinDownUtil popDept;
    private QueryByKindAdapter deptAdapter;
    private PopWinDownUtil popOrder;
    private QueryByKindAdapter orderAdapter;
    /**
     * Request parameters, created once and overwritten on each query; cleared filters are stored
     * as null values.
     */
    private HashMap<String, String> map;
    private List<SleDeptModle> deptList;
    /**
     * Popup labels: index 0 is the all-departments entry and index k is deptList entry k-1.
     */
    private ArrayList<String> deptStrList;

    private SimpleDateFormat formatter;

    private String searchStr;
    private String department;
    private String sort;
    /**
     * Whether cards may be created; it drives tvCreate, ivAdd and the editPower extra.
     */
    private boolean needAdd;

    /**
     * Next page to request; at 1, the next result replaces the list instead of appending to it.
     */
    private int page = 1;
    /**
     * Prefix of the count text, kept in step with the chosen department.
     */
    private String deptStr = "全部责任管理卡";
    private DutyCardAdapter adapter;
    private List<ResponInfo> list;

    public DutyCardFragment() {
        list = new ArrayList<>();
        deptList = new ArrayList<>();
        deptStrList = new ArrayList<>();

        // Produces the header refresh time label, formatted as month-day hour:minute.
        formatter = new SimpleDateFormat("MM-dd HH:mm ");
    }

    @Override
    protected void initData() {
        // Sends the first card query and the department request together; the department popup
        // only has entries once getDepartmentList has run.
        queryDutyCards();
        persenter.requestDepartment();
        ssbOrder.setDefalut();
    }

    private void queryDutyCards() {
        if (map == null) map = new HashMap<>();
        // All four keys are written every time, so a cleared filter replaces the older value
        // rather than lingering.
        map.put("queryResp", searchStr);
        map.put("sort", sort);
        map.put("department", department);
        map.put("page", page + "");
        persenter.queryDutyCards(map);
        showLoading();
    }

    public void setAddPower(boolean add) {
        needAdd = add;
        // ivAdd is not changed here; its visibility follows needAdd after each successful card
        // load.
        tvCreate.setVisibility(add ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initView() {
        ssbOrder.setDefalut();
        editSearch.setHint(R.string.txt_zrmc);
        // A footer pull asks for the page already advanced by the last result; a header pull
        // restarts at page 1.
        ptrDuty.setOnFooterRefreshListener(view -> queryDutyCards());
        ptrDuty.setOnHeaderRefreshListener(view -> {
            page = 1;
            queryDutyCards();
        });
        editSearch.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                closeKeyboard();

                String string = editSearch.getText().toString().trim();
                // Input that is blank after trimming clears the keyword, so the query runs
                // unfiltered.
                if (TextUtils.isEmpty(string)) {
                    searchStr = null;
                } else {
                    searchStr = string;
                }
                page = 1;
                queryDutyCards();

                // Returning true consumes the search action; other actions fall through to default
                // handling.
                return true;
            }
            return false;
        });
    }

    @Override
    public DutyCardPersent oncreatPersenter() {
        return new DutyCardPersent();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_duty_card;
    }

    @OnClick({R.id.iv_add, R.id.tv_create, R.id.ssb_department, R.id.ssb_order, R.id.table_before_search, R.id.search_img_deltext, R.id.text_search_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_create: {
                //创建一个责任管理卡
                Intent intent = new Intent(getContext(), DutyCardDetailActivity.class);
                intent.putExtra("isCreate", true);
                startActivityForResult(intent, 5);
                break;
            }
            // Same as tv_create; request code 5 pairs with the check in onActivityResult.
            case R.id.iv_add: {
                Intent intent = new Intent(getContext(), DutyCardDetailActivity.class);
                intent.putExtra("isCreate", true);
                startActivityForResult(intent, 5);
                break;
            }
            case R.id.ssb_department:
                initSelectBtDefalut(ssbDepartment);
                showDeptWindow();
                break;
            case R.id.ssb_order:
                initSelectBtDefalut(ssbOrder);
                showOrderWindow();
                break;
            case R.id.table_before_search:
                // Hides the placeholder row and opens the keyboard on the search field.
                tableBeforeSearch.setVisibility(View.GONE);
                showKeyboard(editSearch);
                break;
            case R.id.search_img_deltext:
                // Clears the text and keyword and reloads from page 1; unlike text_search_cancel,
                // it keeps the placeholder row hidden.
                if (!editSearch.getText().toString().trim().equals("")) {
                    editSearch.setText("");
                }
                closeKeyboard();
                searchStr = null;
                page = 1;
                queryDutyCards();
                break;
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
            default:
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both codes must be 5; any other result leaves the list as it is.
        if (requestCode == 5 && resultCode == 5) {
            ptrDuty.headerRefreshing();
        }
    }

    private void showDeptWindow() {
        // The popup is built on first use; later clicks only toggle it.
        if (popDept == null) {
            View popKind = getLayoutInflater().inflate(R.layout.pop_window_kind, null);
            GridView gvKind = popKind.findViewById(R.id.gv_kind);
            View vRoot = popKind.findViewById(R.id.ll_kind_root);
            // These lambdas read popDept when clicked, which is after it is assigned below.
            vRoot.setOnClickListener(v -> {
                popDept.hide();
                ssbDepartment.setSelect();
            });

            deptAdapter = new QueryByKindAdapter(getContext(), deptStrList);
            deptAdapter.setIClickPosion(position -> {
                // Position 0 is the all-departments entry; for position 3, department and deptStr
                // come from deptList.get(2).
                if (position == 0) {
                    department = null;
                    deptStr = "全部责任管理卡";
                } else {
                    department = deptList.get(position - 1).getDepartmentid();
                    deptStr = deptList.get(position - 1).getDepartmentname();
                }
                page = 1;
                queryDutyCards();
                popDept.hide();
                ssbDepartment.setSelect();
            });
            gvKind.setAdapter(deptAdapter);
            popDept = new PopWinDownUtil(getContext(), popKind, ssbDepartment, headHeight);
            popDept.show();
        } else {
            if (popDept.isShowing()) {
                popDept.hide();
            } else {
                // With no department chosen, the highlight is reset to the first entry before
                // showing.
                if (deptAdapter != null && department == null)
                    deptAdapter.setCurrentPosion(0);
                popDept.show();
            }
        }
    }

    public void initSelectBtDefalut(SearchSelectButton searchBt) {
        // If the search row is open and its text is empty, the placeholder row comes back; the
        // keyboard closes in both cases.
        if (tableBeforeSearch.getVisibility() == View.GONE) {
            if (TextUtils.isEmpty(editSearch.getText().toString().trim())) {
                tableBeforeSearch.setVisibility(View.VISIBLE);
            }
            closeKeyboard();
        }

        // The clicked button is marked selected and the other is unselected with its popup hidden,
        // so at most one of the two popups stays open.
        if (ssbDepartment == searchBt) {
            ssbDepartment.setSelect();
        } else {
            ssbDepartment.setUnSelect();
            if (popDept != null && popDept.isShowing()) popDept.hide();
        }

        if (ssbOrder == searchBt) {
            ssbOrder.setSelect();
        } else {
            ssbOrder.setUnSelect();
            if (popOrder != null && popOrder.isShowing()) popOrder.hide();
        }

    }

    private void showOrderWindow() {
        if (popOrder == null) {
            View popKind = getLayoutInflater().inflate(R.layout.pop_window_kind, null);
            GridView gvKind = popKind.findViewById(R.id.gv_kind);
            View vRoot = popKind.findViewById(R.id.ll_kind_root);
            vRoot.setOnClickListener(v -> {
                popOrder.hide();
                ssbOrder.setSelect();
            });

            ArrayList<String> list = new ArrayList<>();
            list.add("全部");
            list.add("积分最高");
            list.add("积分最低");
            list.add("产值最高");
            list.add("产值最低");

            orderAdapter = new QueryByKindAdapter(getContext(), list);
            orderAdapter.setIClickPosion(position -> {
                // Positions 1 to 4 map to sort codes "1" to "4"; position 0 clears the sort.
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
                    default:
                        break;
                }
                page = 1;
                queryDutyCards();
                popOrder.hide();
                ssbOrder.setSelect();
            });
            gvKind.setAdapter(orderAdapter);
            popOrder = new PopWinDownUtil(getContext(), popKind, ssbOrder, headHeight);
            popOrder.show();
        } else {
            if (popOrder.isShowing()) {
                popOrder.hide();
            } else {
                // With no sort chosen, the highlight is reset to the first entry.
                if (orderAdapter != null && sort == null)
                    orderAdapter.setCurrentPosion(0);
                popOrder.show();
            }
        }
    }

    public void showKeyboard(EditText et_search) {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(et_search, 0);
    }

    public void closeKeyboard() {
        // peekDecorView can return null before the window has a decor view; in that case nothing
        // is hidden.
        View view = getActivity().getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

    }

    @Override
    public void getDutyCards(DutyCardsVo vo) {
        // The count comes from the response, not the list size; with no department chosen and a
        // count of 12, the text reads 全部责任管理卡12张.
        tvNumber.setText(deptStr + vo.getCount() + "张");

        // Page 1 clears the list before new items are added; later pages append to it.
        if (page == 1) {
            ptrDuty.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
            list.clear();
        } else {
            ptrDuty.onFooterRefreshComplete();
        }

        // page only advances on a non-empty result, so an empty footer load asks for the same page
        // next time.
        if (vo.getList() != null && vo.getList().size() > 0) {
            list.addAll(vo.getList());
            page++;
        }

        ivAdd.setVisibility(needAdd ? View.VISIBLE : View.GONE);

        dismissLoading();
        updateListView();
    }

    @Override
    public void getDepartmentList(List<SleDeptModle> list) {
        deptList = list;
        deptStrList.clear();
        deptStrList.add("所有部门");
        for (SleDeptModle deptModle : list) {
            deptStrList.add(deptModle.getDepartmentname());
        }
    }

    private void updateListView() {
        // An empty list hides the pull view and shows the no-data layout instead.
        if (list.size() == 0) {
            rlNodate.setVisibility(View.VISIBLE);
            ptrDuty.setVisibility(View.GONE);
        } else {
            rlNodate.setVisibility(View.GONE);
            ptrDuty.setVisibility(View.VISIBLE);
        }

        // The adapter is built once over the same list object. Later updates pass that list along
        // with the current keyword, so highlighting follows the search.
        if (adapter == null) {
            adapter = new DutyCardAdapter(getContext(), list, searchStr);
            lvDuty.setAdapter(adapter);

            lvDuty.setOnItemClickListener((parent, view, position, id) -> {
                Intent intent = new Intent(getContext(), DutyCardDetailActivity.class);
                // Opens the tapped card with its respid and edit permission; a result code of 5
                // refreshes the list.
                intent.putExtra("resid", list.get(position).getRespid());
                intent.putExtra("editPower", needAdd);
                startActivityForResult(intent, 5);
            });
        } else {
            adapter.setNewData(list, searchStr);
        }

    }

    @Override
    public void getNetResultCode(int resultCode, String msg) {
        dismissLoading();
        getNetErrorCode(resultCode, msg);
        // Ends whichever refresh matches the page; any page above 1 means the failed call was a
        // footer load.
        if (page == 1) {
            ptrDuty.onHeaderRefreshComplete();
        } else {
            ptrDuty.onFooterRefreshComplete();
        }
    }

    @Override
    public void getNetError(String error) {
        // Same cleanup as getNetResultCode, except the error text is shown as a warning.
        dismissLoading();
        showWarning(error, 1);
        if (page == 1) {
            ptrDuty.onHeaderRefreshComplete();
        } else {
            ptrDuty.onFooterRefreshComplete();
        }
    }

}

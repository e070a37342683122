/*
 * Shows a pageable list of score standards that can be narrowed by keyword, type and score order,
 * and opens a detail screen for viewing, adding or changing a standard. The filter fields page,
 * searchStr, sort and kindId are shared state: each user action sets one of them, usually resets
 * page to 1, and calls queryTypeStandard, which copies them into the request map for the
 * presenter. The presenter answers through getStandardList, which replaces or appends to
 * standardList depending on page and then redraws via updateList. The type list is fetched once in
 * initData and must arrive before the type popup can be built.
 */
package com.mivara.app.part_score.score_static.fragment;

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
import com.mivara.app.part_score.score_static.activity.ScoreStandardDetailActivity;
import com.mivara.app.part_score.score_static.adapter.ScoreStaticStandardAdapter;
import com.mivara.app.part_score.score_static.modle.GdScoreStandardVo;
import com.mivara.app.part_score.score_static.modle.GdScoreType;
import com.mivara.app.part_score.score_static.net.iView.IGdScoreStandardView;
import com.mivara.app.part_score.score_static.net.persent.GdStandanrdPersent;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.utils.PopWinDownUtil;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class StaticStandardFragment extends BaseFragment<IGdScoreStandardView, GdStandanrdPersent> implements IGdScoreStandardView {

    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.search_img_deltext)
    ImageView searchImgDeltext;
    @BindView(R.id.text_search_cancel)
    TextView textSearchCancel;
    @BindView(R.id.table_before_search)
    TableRow tableBeforeSearch;
    @BindView(R.id.ssb_kind)
    SearchSelectButton ssbKind;
    @BindView(R.id.ssb_order)
    SearchSelectButton ssbOrder;
    @BindView(R.id.tv_number)
    TextView tvNumber;//标准总数
    @BindView(R.id.lv_set)
    ListView lvSetStandard;//标准的列表
    @BindView(R.id.ptr_set)
    PullToRefreshView ptrStandard; //刷新
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;//没有数据
    @BindView(R.id.iv_add)
    View ivAdd;//添加标准

    /**
     * Page 1 means the next response replaces the list; getStandardList raises it after each
     * non-empty batch, so a footer pull asks for the following page, e.g. after the first load
     * page is 2.
     */
    private int page = 1;//列表刷新的页码
    private List<GdScoreType> standardList = new ArrayList<>();//列表的数据
    private String searchStr;//搜索关键字
    /**
     * Null stands for no sort chosen (the "全部" entry in the order popup).
     */
    private String sort;//查询类型 1.最高2.最低
    /**
     * Null when the "全部" type entry is chosen, so no type filter value is sent.
     */
    private String kindId;//类型id
    /**
     * 类型PopWindow
     */
    private PopWinDownUtil kindPop;
    private QueryByKindAdapter kindAdapter;

    /**
     * 排序PopWindow
     */
    private PopWinDownUtil popOrder;
    private QueryByKindAdapter orderAdapter;

    private ScoreStaticStandardAdapter adapter;//积分标准的适配器

    private List<GdScoreType> typeList;//种类列表的数据
    private ArrayList<String> kindList = new ArrayList<>();//展示类型的集合
    /**
     * Put in front of the server count in tvNumber, e.g. "全部" and 12 give "全部12项".
     */
    private String kindStr = "全部";//选择的typeid的name
    /**
     * One map reused for every list request; all four keys are rewritten on each call, so an empty
     * filter is stored as a null value rather than removed.
     */
    private HashMap<String, String> map;
    /**
     * Formats the header refresh time as month-day hour:minute.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");

    @Override
    public void initView() {
        // The add button is hidden for employees whose ranking is "1" and shown for any other
        // ranking.
        ivAdd.setVisibility(DbManager.getInstance().getEmployeeInfo(true).getRanking().equals("1") ? View.GONE : View.VISIBLE);
        //刷新
        ptrStandard.setOnHeaderRefreshListener(view -> {
            // A pull-down starts over from page 1 so the response replaces the list.
            page = 1;
            queryTypeStandard();
        });
        //加载更多
        ptrStandard.setOnFooterRefreshListener(view -> queryTypeStandard());
        //搜索
        editSearch.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            // Only the keyboard's search action runs a query; returning false for other actions
            // leaves them to default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                closeKeyboard();
                String str = editSearch.getText().toString().trim();
                //搜索关键字为空时设置searchStr为null,请求带的参数为null。
                searchStr = TextUtils.isEmpty(str) ? null : str;
                page = 1;
                queryTypeStandard();
                return true;
            }
            return false;
        });
    }

    @Override
    protected void initData() {
        ssbKind.setDefalut();
        // Results land in getGuTypeList and are needed by showKindPop.
        persenter.requestGuTypeList(new HashMap<>());
        if (map == null) {
            map = new HashMap<>();
        }
        // Same request as queryTypeStandard, but without showing the loading indicator.
        map.put("regscorename", searchStr);
        map.put("sort", sort);
        map.put("page", "" + page);
        map.put("regtypeid", kindId);
        persenter.requestScoreStandardList(map);
        editSearch.setHint(R.string.warning_ssgjz);
    }

    /**
     * Sends a list request built from the current filters; callers that change a filter set page
     * to 1 first so the reply replaces the list.
     */
    private void queryTypeStandard() {
        if (map == null) {
            map = new HashMap<>();
        }
        map.put("regscorename", searchStr);
        map.put("sort", sort);
        map.put("page", "" + page);
        map.put("regtypeid", kindId);
        persenter.requestScoreStandardList(map);
        showLoading();
    }

    //刷新列表界面
    private void updateList() {
        // An empty list swaps the refresh view for the no-data view.
        if (standardList.size() == 0) {
            rlNodate.setVisibility(View.VISIBLE);
            ptrStandard.setVisibility(View.GONE);
        } else {
            rlNodate.setVisibility(View.GONE);
            ptrStandard.setVisibility(View.VISIBLE);
        }
        // The adapter is created once around standardList; later calls hand it the same list
        // through setNewData.
        if (adapter == null) {
            adapter = new ScoreStaticStandardAdapter(getContext(), standardList, false);
            lvSetStandard.setAdapter(adapter);
            adapter.setOnMngListener(new ScoreStaticStandardAdapter.IMngTypeListener() {
                @Override
                public void onItemClick(int position) {
                    Intent detailIntent = new Intent(getContext(), ScoreStandardDetailActivity.class);
                    // The cast requires GdScoreType to be Serializable, otherwise putExtra throws.
                    detailIntent.putExtra("vo", (Serializable) standardList.get(position));
                    // Request code 5 is matched in onActivityResult.
                    startActivityForResult(detailIntent, 5);
                }

                @Override
                public void onDelete(int positon) {

                }
            });
        } else {
            adapter.setNewData(standardList);
        }
        adapter.setSearchStr(searchStr);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The detail screen reports a change with result code 5, which triggers a reload from page
        // 1.
        if (requestCode == 5 && resultCode == 5) {//标准有变
            page = 1;
            queryTypeStandard();
        }
    }

    @Override
    public GdStandanrdPersent oncreatPersenter() {
        return new GdStandanrdPersent();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_score_static_standard;
    }

    @OnClick({R.id.iv_add, R.id.search_img_deltext, R.id.ssb_kind, R.id.ssb_order, R.id.table_before_search, R.id.text_search_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                // Opens the detail screen with no "vo" extra, unlike a list item click.
                startActivityForResult(new Intent(getContext(), ScoreStandardDetailActivity.class), 5);
                break;
            case R.id.ssb_kind:
                initSelectBtDefalut(ssbKind);
                showKindPop();
                break;
            case R.id.ssb_order:
                initSelectBtDefalut(ssbOrder);
                showOrderWindow();
                break;
            // Closes any open popup and hides the pre-search bar so the real search field is
            // shown.
            case R.id.table_before_search://未搜索前的搜索栏被点击
                setPopDefault();
                tableBeforeSearch.setVisibility(View.GONE);
                showKeyboard(editSearch);
                break;
            // No break here: cancel shows the pre-search bar and then falls through to the clear
            // branch, so both clear the text, drop the keyword and reload from page 1.
            case R.id.text_search_cancel://搜索后的搜索栏点击了取消
                tableBeforeSearch.setVisibility(View.VISIBLE);
            case R.id.search_img_deltext://清除搜索框里面的字符串
                if (!editSearch.getText().toString().trim().equals("")) {
                    editSearch.setText("");
                }
                closeKeyboard();
                searchStr = null;
                page = 1;
                queryTypeStandard();
                break;
        }
    }

    //展示种类搜索结果弹出的窗口
    private void showKindPop() {
        if (kindPop == null) {
            // Until a non-empty type list has arrived the popup is not built and a tap does
            // nothing.
            if (typeList == null || typeList.size() == 0) return;
            kindList.clear();
            // Position 0 is "全部", so type i sits at position i + 1; tapping position 3 reads
            // typeList index 2.
            kindList.add("全部");
            for (int i = 0; i < typeList.size(); i++) {
                kindList.add(typeList.get(i).getRegtypename());
            }
            View popView = getLayoutInflater().inflate(R.layout.pop_window_kind, null);
            GridView gridView = popView.findViewById(R.id.gv_kind);
            // Tapping the popup's background closes it.
            popView.findViewById(R.id.ll_kind_root).setOnClickListener(view -> {
                kindPop.hide();
                ssbKind.setSelect();
            });
            kindAdapter = new QueryByKindAdapter(getContext(), kindList);
            kindAdapter.setIClickPosion(position -> {
                if (position == 0) {
                    kindId = null;
                    kindStr = "全部";
                } else {
                    kindId = typeList.get(position - 1).getRegtypeid();
                    kindStr = typeList.get(position - 1).getRegtypename();
                }
                page = 1;
                queryTypeStandard();
                kindPop.hide();
                ssbKind.setSelect();
            });
            gridView.setAdapter(kindAdapter);
            kindPop = new PopWinDownUtil(getContext(), popView, ssbKind, headHeight);
            kindPop.show();
        } else {
            if (kindPop.isShowing()) {
                kindPop.hide();
            } else {
                // When no type is chosen, position 0 is highlighted again before reopening.
                if (kindAdapter != null && null == kindId) {
                    kindAdapter.setCurrentPosion(0);
                }
                kindPop.show();
            }
        }
    }

    private void showOrderWindow() {
        // The order popup is built on first tap and reused, like the type popup.
        if (popOrder == null) {
            View popView = getLayoutInflater().inflate(R.layout.pop_window_kind, null);
            GridView gridView = popView.findViewById(R.id.gv_kind);
            popView.findViewById(R.id.ll_kind_root).setOnClickListener(view -> {
                popOrder.hide();
                ssbOrder.setSelect();
            });
            ArrayList<String> orderList = new ArrayList<>();
            orderList.add("全部");
            orderList.add("积分最高");
            orderList.add("积分最低");
            orderAdapter = new QueryByKindAdapter(getContext(), orderList);
            // Positions 0, 1 and 2 map sort to null, "1" and "2".
            orderAdapter.setIClickPosion(position -> {
                switch (position) {
                    case 0:/*全部*/
                        sort = null;
                        break;
                    case 1:/*积分最高*/
                        sort = "1";
                        break;
                    case 2:/*积分最低*/
                        sort = "2";
                        break;
                }
                page = 1;
                queryTypeStandard();
                popOrder.hide();
                ssbOrder.setSelect();
            });
            gridView.setAdapter(orderAdapter);
            popOrder = new PopWinDownUtil(getContext(), popView, ssbOrder, headHeight);
            popOrder.show();
        } else {//正在显示/隐藏
            if (popOrder.isShowing()) {
                popOrder.hide();
            } else {
                // When no sort is chosen, position 0 is highlighted again before reopening.
                if (null != orderAdapter && null == sort) {
                    orderAdapter.setCurrentPosion(0);
                }
                popOrder.show();
            }
        }
    }

    @Override
    public void getGuTypeList(List<GdScoreType> gdScoreTypes) {
        // Read only while the type popup is not yet built; once built, its entries stay as they
        // were.
        typeList = gdScoreTypes;
    }

    @Override
    public void getStandardList(GdScoreStandardVo gdScoreStandardVo) {
        dismissLoading();
        // Page 1 marks a fresh load: the header finishes with the current time and old rows are
        // cleared; other pages are appended.
        if (page == 1) {
            ptrStandard.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
            standardList.clear();
        } else {
            ptrStandard.onFooterRefreshComplete();
        }
        standardList.addAll(gdScoreStandardVo.getScoreList());
        // The count comes from the response, not from the number of rows loaded so far.
        tvNumber.setText(kindStr + gdScoreStandardVo.getCount() + "项");
        updateList();
        // An empty batch leaves page unchanged, so the next pull-up asks for the same page again.
        if (gdScoreStandardVo.getScoreList().size() > 0) {
            page++;
        }
    }

    @Override
    public void getNetResultCode(int code, String error) {
        super.getNetErrorCode(code, error);
        dismissLoading();
        // Ends whichever refresh indicator matches the current page; page is left as is, so a
        // retry repeats the same request.
        if (page == 1) {
            ptrStandard.onHeaderRefreshComplete();
        } else {
            ptrStandard.onFooterRefreshComplete();
        }
    }

    @Override
    public void getNetError(String error) {
        // Same ending as getNetResultCode, for a failed request instead of an error code.
        super.getNetFailure(error);
        dismissLoading();
        if (page == 1) {
            ptrStandard.onHeaderRefreshComplete();
        } else {
            ptrStandard.onFooterRefreshComplete();
        }
    }


    /**
     * 初始化界面的外观
     */
    public void initSelectBtDefalut(SearchSelectButton button) {
        // While the search field is shown, the pre-search bar comes back only if the field is
        // empty.
        if (tableBeforeSearch.getVisibility() == View.GONE) {//搜索结果在的时候
            if (TextUtils.isEmpty(editSearch.getText().toString().trim())) {
                tableBeforeSearch.setVisibility(View.VISIBLE);
            }
            closeKeyboard();
        }
        //类型
        if (ssbKind == button) {
            ssbKind.setSelect();
        } else {
            ssbKind.setUnSelect();
            if (kindPop != null && kindPop.isShowing()) {
                kindPop.hide();
            }
        }
        //排序
        if (ssbOrder == button) {
            ssbOrder.setSelect();
        } else {
            ssbOrder.setUnSelect();
            if (popOrder != null && popOrder.isShowing()) {
                popOrder.hide();
            }
        }
    }

    /**
     * Hides open popups and resets their buttons before the search field takes focus.
     */
    private void setPopDefault() {
        if (kindPop != null && kindPop.isShowing()) {
            kindPop.hide();
            ssbKind.setDefalut();
        }
        if (popOrder != null && popOrder.isShowing()) {
            popOrder.hide();
            ssbOrder.setDefalut();
        }
    }

    public void showKeyboard(final EditText et_search) {
        //显示软键盘
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(et_search, 0);
    }

    //关闭软键盘
    public void closeKeyboard() {
        // peekDecorView can return null before the window's decor exists, in which case nothing is
        // hidden.
        View view = getActivity().getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}

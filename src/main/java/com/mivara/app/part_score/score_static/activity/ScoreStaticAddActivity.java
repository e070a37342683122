/*
 * Shows the fixed score items that can be added for one employee, whose scoreempid arrives in the
 * intent. It lets the user filter the list by keyword, kind and order, tick items, and submit the
 * ticked ids through the presenter. Every filter change resets page to 1 and reloads the whole
 * list through requestAddTypeList, and the presenter answers through getAddTypeList,
 * getGuTypeList, getAddResult or one of the error callbacks. The ticked state lives on the
 * GdScoreType items and is summed into sleCount, countScore, countMoney and addId. The kind and
 * order popups are built on first tap and reused afterwards.
 */
package com.mivara.app.part_score.score_static.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_cz.cz_salary.adapter.QueryByKindAdapter;
import com.mivara.app.part_cz.cz_salary.widget.SearchSelectButton;
import com.mivara.app.part_score.score_static.adapter.AddScoreItemAdapter;
import com.mivara.app.part_score.score_static.modle.GdAddVo;
import com.mivara.app.part_score.score_static.modle.GdScoreType;
import com.mivara.app.part_score.score_static.net.iView.IGdAddTypeView;
import com.mivara.app.part_score.score_static.net.persent.GdAddTypePersent;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.utils.PopWinDownUtil;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.ralledor.app.R;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 添加固定积分项目
 */
public class ScoreStaticAddActivity extends MBaseActivity<IGdAddTypeView, GdAddTypePersent> implements IGdAddTypeView {

    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;

    @BindView(R.id.edit_search)
    EditText editSearch;

    @BindView(R.id.search_img_deltext)
    ImageView searchImgDeltext;

    @BindView(R.id.text_search_cancel)
    TextView textSearchCancel;

    @BindView(R.id.table_before_search)
    TableRow tableBeforeSearch;

    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;

    @BindView(R.id.lv_set)
    ListView lvSet;

    @BindView(R.id.ptr_set)
    PullToRefreshView ptrSet;

    @BindView(R.id.ssb_kind)
    SearchSelectButton ssbKind;

    @BindView(R.id.ssb_order)
    SearchSelectButton ssbOrder;

    @BindView(R.id.tv_number)
    TextView tvNumber;

    @BindView(R.id.ll_commit)
    View llCommit;

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    /**
     * Decides which refresh indicator the error callbacks complete; this class only ever assigns
     * it 1.
     */
    private int page = 1;
    /**
     * Null means no ordering; "1" and "2" match the second and third entries of the order popup.
     */
    private String sort;
    /**
     * Null means every kind; otherwise this is the regtypeid of the kind picked in the popup.
     */
    private String kindId;
    private PopWinDownUtil popOrder;
    private PopWinDownUtil kindPop;
    private QueryByKindAdapter orderAdapter;
    private QueryByKindAdapter kindAdapter;
    private String searchStr;
    /**
     * Kinds delivered by getGuTypeList; stays null until that callback runs, and showKindPop shows
     * nothing while it is null or empty.
     */
    private List<GdScoreType> typeList;
    private ArrayList<String> kindList = new ArrayList<>();
    /**
     * Prefix of the count label shown when nothing is ticked; it holds the name of the chosen
     * kind.
     */
    private String kindStr="全部";
    private List<GdScoreType> list = new ArrayList<>();
    private AddScoreItemAdapter adapter;
    /**
     * Reused buffer that builds the comma-joined ids of ticked items on each toggle.
     */
    private StringBuffer sb;
    /**
     * Formats the time passed to the pull-to-refresh header after each successful load.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");
    /**
     * Total item count reported by the last list response, used in the label when nothing is
     * ticked.
     */
    private int countItem;
    private AlertDialog addDialog;
    /**
     * Comma-separated regscoreids of the ticked items, or null when none; it is sent as scoreid on
     * confirm.
     */
    private String addId;
    /**
     * Sent with both the list request and the add request, so each request is scoped to this
     * employee.
     */
    private String scoreempid;

    @Override
    protected void initView() {
        isFullScreen(rlTitle);
        ssbKind.setDefalut();
        tvTitle.setText(R.string.title_tjgdjf);
        // The kind request and the list request are both sent here with nothing to order their
        // replies, so the kind popup may be tapped before typeList arrives.
        persenter.requestTypeCondition();
        scoreempid = getIntent().getStringExtra("scoreempid");
        requestAddTypeList();
        editSearch.setHint(R.string.warning_ssgjz);
    }

    /**
     * Unset filters go into the map as null values. The loading indicator shown here is dismissed
     * by getAddTypeList or by one of the error callbacks.
     */
    private void requestAddTypeList() {
        HashMap<String,String> map = new HashMap<>();
        map.put("regscorename",searchStr);
        map.put("sort",sort);
        map.put("regtypeid",kindId);
        map.put("scoreempid",scoreempid);
        persenter.requstAddTypeList(map);
        showLoading();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        ptrSet.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefreshView view) {
                requestAddTypeList();
            }
        });
        // Pulling up only ends the footer animation, so no further page is ever requested.
        ptrSet.setOnFooterRefreshListener(view -> ptrSet.onFooterRefreshComplete());
        editSearch.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            // Reacts only to the keyboard's search action; other actions return false so the
            // default handling still runs.
            if(actionId == EditorInfo.IME_ACTION_SEARCH){
                closeKeyboard();
                String s = editSearch.getText().toString().trim();
                // Blank or whitespace-only input clears the keyword filter as null rather than
                // sending an empty string.
                if(TextUtils.isEmpty(s)){
                    searchStr = null;
                }else{
                    searchStr = s;
                }
                page = 1;
                requestAddTypeList();
                return true;
            }
            return false;
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_score_static_add;
    }

    /**
     * Switches between the list and the empty placeholder. It builds the adapter and its listener
     * on the first call only; later calls hand the newly loaded list to the same adapter.
     */
    private void updateListView() {
        if(list==null || list.size() == 0){
            ptrSet.setVisibility(View.GONE);
            rlNodate.setVisibility(View.VISIBLE);
        }else{
            ptrSet.setVisibility(View.VISIBLE);
            rlNodate.setVisibility(View.GONE);
        }
        if(adapter == null){
            adapter = new AddScoreItemAdapter(this,list);
            lvSet.setAdapter(adapter);
            adapter.setOnMngListener(new AddScoreItemAdapter.IMngTypeListener() {
                @Override
                public void onItemClick(int position) {
                    Intent intent = new Intent(ScoreStaticAddActivity.this,ScoreStandardDetailActivity.class);
                    // Opens the detail screen for the tapped item with request code 5, passing the
                    // item itself in the intent.
                    intent.putExtra("vo", (Serializable) list.get(position));
                    startActivityForResult(intent,5);
                }

                @Override
                public void onAdd(int position) {
                    // Flips the tapped item, then recomputes every total from scratch over the
                    // whole list. Example: with two ticked items of score 3 and jine "20", and
                    // score 5 and empty jine, the result is sleCount 2, countScore 8, countMoney
                    // 20 and addId "a,b".
                    countScore = 0;
                    countMoney = 0;
                    sleCount = 0;
                    list.get(position).setCheck(!list.get(position).isCheck());
                    if(sb == null){
                        sb = new StringBuffer();
                    }else{
                        // Empties the reused buffer so ids from the previous toggle are not
                        // carried over.
                        sb.delete(0,sb.toString().length());
                    }
                    for(GdScoreType type:list){
                        if(type.isCheck()){
                            sleCount++;
                            sb.append(",").append(type.getRegscoreid());
                            countScore += type.getScore();
                            // An empty jine counts as 0; any other value is parsed as a whole
                            // number.
                            countMoney += Integer.parseInt(TextUtils.isEmpty(type.getJine())?"0":type.getJine());
                        }
                    }
                    adapter.setNewData(list);
                    // Every id is appended after a leading comma, so a length above one means at
                    // least one item is ticked, and substring(1) strips that first comma.
                    if(sb.toString().length()>1){
                        addId = sb.substring(1,sb.toString().length());
                        tvNumber.setText("已选"+sleCount+"项  积分"+countScore+"分  津贴¥"+countMoney);
                    }else{
                        addId = null;
                        // With nothing ticked, the label falls back to the kind name and the
                        // server's total count.
                        tvNumber.setText(kindStr+countItem+"项");
                    }
                }
            });
        }else{
            adapter.setNewData(list);
        }
    }

    /**
     * Summed totals of the ticked items, rebuilt on each toggle; getAddTypeList does not reset
     * them, but the next toggle overwrites them.
     */
    int countScore;
    int countMoney;
    /**
     * Number of ticked items; ll_commit checks it before it offers the add dialog.
     */
    private int sleCount;

    /**
     * The dialog is built once and reused. onPositive reads addId when the user confirms, so it
     * always sends the current selection.
     */
    private void showAddDialog() {
        if(addDialog == null){
            addDialog = new AlertDialog(this);
            addDialog.setTitle("提示");
            addDialog.setMessage("确定要添加该固定积分项吗？");
            addDialog.setTextGravity(Gravity.CENTER_HORIZONTAL);
            addDialog.setOnMClickListener(new AlertDialog.IClickListner() {
                @Override
                public void onPositive() {
                    addDialog.dismiss();
                    HashMap<String,String> map = new HashMap<>();
                    map.put("scoreempid",scoreempid);
                    map.put("scoreid",addId);
                    // On success the presenter calls getAddResult, which reloads the list.
                    persenter.addEmpType(map);
                    showLoading();
                }

                @Override
                public void onNegative() {
                    addDialog.dismiss();
                }
            });
        }
        addDialog.show();
    }

    @Override
    protected GdAddTypePersent oncreatPersenter() {
        return new GdAddTypePersent();
    }

    @OnClick({R.id.search_img_deltext, R.id.text_search_cancel, R.id.table_before_search, R.id.ll_commit,
            R.id.ssb_kind, R.id.ssb_order,R.id.msgActionBarBoxBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.search_img_deltext:
                // Clears the search box, then drops the keyword filter and reloads from page 1.
                String content = editSearch.getText().toString().trim();
                if (!content.equals("")) {
                    editSearch.setText("");
                }
                closeKeyboard();
                searchStr = null;
                page = 1;
                requestAddTypeList();
                break;
            case R.id.ssb_kind://分类
                // Marks this button and closes the other popup before this one toggles.
                initSelectBtDefalut(ssbKind);
                showKindPop();
                break;
            case R.id.ssb_order://排序
                initSelectBtDefalut(ssbOrder);
                showOrderWindow();
                break;
            case R.id.table_before_search://未进行搜索
                // Tapping the placeholder row hides it and gives the search field focus with the
                // keyboard.
                tableBeforeSearch.setVisibility(View.GONE);
                showKeyboard(editSearch);
                break;
            case R.id.ll_commit:
                // sleCount is reset by every reload, so items ticked before a reload do not count
                // here.
                if(sleCount == 0){
                    showWarning("请选择固定积分项",1);
                }else{
                    showAddDialog();
                }
                break;
            case R.id.text_search_cancel://取消搜索
                // Restores the placeholder row and reloads without a keyword, as the clear button
                // does.
                tableBeforeSearch.setVisibility(View.VISIBLE);
                String c = editSearch.getText().toString().trim();
                if (!c.equals("")) {
                    editSearch.setText("");
                }
                closeKeyboard();
                searchStr = null;
                page = 1;
                requestAddTypeList();
                break;
        }
    }

    /**
     * The first successful call builds the popup from typeList with a leading catch-all entry.
     * kindList is filled only then, so a later kind update does not reach it. Later calls just
     * toggle the popup's visibility.
     */
    private void showKindPop() {
        if (kindPop == null) {
            if(typeList==null || typeList.size() == 0){
                return;
            }
            kindList.clear();
            kindList.add("全部");
            for(int i = 0; i < typeList.size();i++){
                kindList.add(typeList.get(i).getRegtypename());
            }
            View view = getLayoutInflater().inflate(R.layout.pop_window_kind, null);
            GridView gridView = (GridView) view.findViewById(R.id.gv_kind);
            // Tapping outside the grid closes the popup and resets the button the same way a
            // choice does.
            view.findViewById(R.id.ll_kind_root).setOnClickListener(view1 -> {
                kindPop.hide();
                ssbKind.setSelect();
            });
            kindAdapter = new QueryByKindAdapter(this, kindList);
            kindAdapter.setIClickPosion(position -> {
                // Grid position 0 is the catch-all entry, so position n maps to typeList entry
                // n-1; for example, position 2 picks typeList.get(1).
                if (position == 0) {
                    kindId = null;
                    kindStr = "全部";
                } else {
                    kindId = typeList.get(position - 1).getRegtypeid();
                    kindStr = typeList.get(position - 1).getRegtypename();
                }
                page = 1;
                requestAddTypeList();
                kindPop.hide();
                ssbKind.setSelect();
            });
            gridView.setAdapter(kindAdapter);
            // Anchored under the kind button, with headHeight coming from the base activity.
            kindPop = new PopWinDownUtil(this,view,ssbKind,headHeight);
            kindPop.show();
        }else{
            if(kindPop.isShowing()){
                kindPop.hide();
            }else{
                // When it is reopened with no kind filter active, the catch-all entry is
                // highlighted again.
                if(kindAdapter != null && kindId == null){
                    kindAdapter.setCurrentPosion(0);
                }
                kindPop.show();
            }
        }
    }

    /**
     * Built on first use with three fixed entries that map grid positions 0, 1 and 2 to sort
     * values null, "1" and "2"; later calls toggle it.
     */
    private void showOrderWindow() {
        if (popOrder == null) {
            View view = getLayoutInflater().inflate(R.layout.pop_window_kind, null);
            GridView gridView = (GridView) view.findViewById(R.id.gv_kind);
            view.findViewById(R.id.ll_kind_root).setOnClickListener(view1 -> {
                popOrder.hide();
                ssbOrder.setSelect();
            });
            ArrayList<String> list = new ArrayList<>();
            list.add("全部");
            list.add("积分最高");
            list.add("积分最低");
            orderAdapter = new QueryByKindAdapter(this, list);
            orderAdapter.setIClickPosion(position -> {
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
                }
                page = 1;
                requestAddTypeList();
                popOrder.hide();
                ssbOrder.setSelect();
            });
            gridView.setAdapter(orderAdapter);
            popOrder = new PopWinDownUtil(this,view,ssbOrder,headHeight);
            popOrder.show();
        }else{
            if(popOrder.isShowing()){
                popOrder.hide();
            }else{
                // When it is reopened with no ordering active, the first entry is highlighted
                // again.
                if(orderAdapter != null && sort==null){
                    orderAdapter.setCurrentPosion(0);
                }
                popOrder.show();
            }
        }
    }

    /**
     * Keeps at most one filter popup open. It collapses the search box when it is open but empty,
     * closes the keyboard, selects the tapped button, and unselects the other button and hides its
     * popup.
     */
    public void initSelectBtDefalut( SearchSelectButton selectButton ){
        if(tableBeforeSearch.getVisibility() == View.GONE){
            if(TextUtils.isEmpty(editSearch.getText().toString().trim())){
                tableBeforeSearch.setVisibility(View.VISIBLE);
            }
            closeKeyboard();
        }
        if(ssbKind == selectButton){
            ssbKind.setSelect();
        }else{
            ssbKind.setUnSelect();
            if(kindPop!=null&&kindPop.isShowing()){
                kindPop.hide();
            }
        }

        if(ssbOrder == selectButton){
            ssbOrder.setSelect();
        }else{
            ssbOrder.setUnSelect();
            if(popOrder!=null&&popOrder.isShowing()){
                popOrder.hide();
            }
        }
    }

    @Override
    public void getAddTypeList(GdAddVo vo) {
        dismissLoading();
        // A fresh list resets the selection summary and the label to the total count, because the
        // ticked state belongs to the items being replaced.
        countItem = vo.getCount();
        sleCount = 0;
        addId = null;
        // Completes the header refresh with the current time as its label, which matters when the
        // load came from a pull.
        ptrSet.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
        tvNumber.setText(kindStr+countItem+"项");
        // Replaces the list reference; the adapter's item-click and toggle handlers read this
        // field, so they act on the new items.
        list = vo.getScoreList();
        updateListView();
    }

    @Override
    public void getAddResult() {
        // Reloads so the list reflects the addition, and marks the result with code 5 while the
        // screen stays open.
        requestAddTypeList();
        setResult(5);
    }

    @Override
    public void getGuTypeList(List<GdScoreType> typeList) {
        this.typeList = typeList;
    }

    @Override
    public void getNetResultCode(int netCode, String msg) {
        // Because page is only ever 1 here, the header indicator is the one completed after a
        // failure.
        getNetErrorCode(netCode,msg);
        dismissLoading();
        if (page == 1) {
            ptrSet.onHeaderRefreshComplete();
        } else {
            ptrSet.onFooterRefreshComplete();
        }
    }

    @Override
    public void getNetError(String msg) {
        // Shows the message, stops loading and completes the header refresh in the same way as the
        // result-code path.
        showWarning(msg,1);
        dismissLoading();
        if (page == 1) {
            ptrSet.onHeaderRefreshComplete();
        } else {
            ptrSet.onFooterRefreshComplete();
        }
    }

}

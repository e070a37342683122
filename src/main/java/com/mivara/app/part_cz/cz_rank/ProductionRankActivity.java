/*
 * Shows a paged ranking of production value for the logged-in employee, with a row of filter
 * labels and three drop-down popups. init builds the first ProductionRank query from the stored
 * EmployeeInfo, then getScoreRankList fetches page 1 into listItems, which the inner adapter
 * draws. A pull-down reloads page 1 and a pull-up asks for page `more`; setList resets `more` to 2
 * and moreList raises it by one. The filter screen sends back a new query and new filter lists
 * through onActivityResult, which drops the cached popups so they are rebuilt, then reloads page
 * 1.
 */
package com.mivara.app.part_cz.cz_rank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.home.part_contact.entity.DepartmentEmployee;
import com.mivara.app.part_cz.cz_audit.entity.ProductionRank;
import com.mivara.app.part_score.score_rank.adapter.RankExpandableListAdapter;
import com.mivara.app.part_score.score_rank.adapter.ShowByGroupAdapter;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.entity.MyRanking;
import com.mivara.app.yiqi.entity.ProductionRankResultVo;
import com.mivara.app.yiqi.entity.YqPointEvent;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.utils.PopWinDownUtil;
import com.mivara.app.yiqi.utils.StringUtil;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.mivara.app.yiqi.view.RankSearchSelectButton;
import com.mivara.app.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The activity is its own click listener and the listener for both pull directions of the refresh
 * view. The header pull always reloads page 1 and the footer pull asks for the next page.
 */
public class ProductionRankActivity extends BaseActivity implements View.OnClickListener, PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {
    /**
     * One list row. setList and moreList only ever set type to 0 and fill rank, and the adapter
     * and the row click read only rank.
     */
    private static class Item {
        public int type;
        public String title;
        public YqPointEvent entity;
        public ProductionRank rank;
    }

    private TextView tv_departmentlimit, tv_typelimit, tv_timelimit, tv_myrank;
    private RankSearchSelectButton stage_button, range_button, type_button;
    private ArrayList<Item> listItems = new ArrayList<>();
    private ViewPagerListAdapter adapter;
    private ListView myScoreRankLstView;
    private HintDialog dialog;
    /**
     * The query sent to the server. getScoreRankList writes its page field before each request.
     * The same object goes to the filter and detail screens, and a filter result replaces it
     * entirely.
     */
    private ProductionRank productionRank;
    private EmployeeInfo employeeInfo;
    private MyRanking myRank;
    /**
     * Each popup is built on first use and then reused by toggling. onActivityResult sets all
     * three back to null so they are rebuilt with new content.
     */
    private PopWinDownUtil popKind, popOrder, popFilter; // 弹窗效果
    /**
     * These stay null until the filter screen returns. They are passed back to that screen on each
     * visit, and stage and timeDetail decide how the time filter is shown.
     */
    private String timeDetail, stage, shareId, target;
    /**
     * depart and bigtype fill the grid popups. An empty depart makes the range popup show the
     * orgList tree instead of the grid.
     */
    private ArrayList<String> depart = new ArrayList<>();
    private ArrayList<String> bigtype = new ArrayList<>();
    private ArrayList<? extends DepartmentEmployee> orgList = new ArrayList<>();
    /**
     * Formats the refresh time shown when the header refresh completes: month-day, then
     * hour:minute, with a trailing space.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");
    /**
     * Holds only the most recently fetched page, not the whole list. setList and moreList copy it
     * into listItems.
     */
    private List<ProductionRank> productionRanks = new ArrayList<>();
    /**
     * Page number that the next pull-up requests. It starts at 2 because page 1 comes from init or
     * a header refresh. Example: after page 1 loads, setList sets it to 2; a pull-up then loads
     * page 2, and moreList moves it to 3.
     */
    private int more = 2;
    private PullToRefreshView mPullToRefreshView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_production_rank);
        isFullScreen(findViewById(R.id.rl_title));
        init();
    }

    public void init() {
        TextView tv = (TextView) findViewById(R.id.msgActionBarLabTitle);
        tv.setText(R.string.title_czpm);
        //返回
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        // A fresh query, so the category label below falls back to the all-categories text unless
        // the new object already has a category name.
        productionRank = new ProductionRank();
        myRank = new MyRanking();
        dialog = new HintDialog(ProductionRankActivity.this);
        tv_timelimit = (TextView) findViewById(R.id.tv_timelimit);
        tv_departmentlimit = (TextView) findViewById(R.id.tv_departmentlimit);
        tv_typelimit = (TextView) findViewById(R.id.tv_typelimit);
        tv_myrank = (TextView) findViewById(R.id.tv_myrank);
        myScoreRankLstView = (ListView) findViewById(R.id.myScoreRankLstView);
        myScoreRankLstView.setDividerHeight(0);
        mPullToRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
        // The employee record is used without a null check to scope the query, to fill the
        // department label, and to build the my-rank line in each response.
        employeeInfo = DbManager.getInstance().getEmployeeInfo(true);
        // The query's month field gets a day-precision string, while the time label shows only the
        // year and month.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sTimeFormat = new SimpleDateFormat("yyyy年MM月");
        String stageDate = sDateFormat.format(new Date());
        String filterDate = sTimeFormat.format(new Date());
        stage_button = findViewById(R.id.stage_button);
        range_button = findViewById(R.id.range_button);
        type_button = findViewById(R.id.type_button);

        tv_timelimit.setText(filterDate);
        String typeName = productionRank.getJktypename() != null && !productionRank.getJktypename().equals("")
                ? productionRank.getJktypename() : "所有大类";
        // A ranking value of "1" scopes the query to the employee's own department and clears
        // orgid. Any other value queries the whole enterprise with no department, and the label
        // reads all departments.
        if ("1".equals(employeeInfo.getRanking())) {
            productionRank.setDepartment(employeeInfo.getDepartment());
            productionRank.setOrgid(null);
            productionRank.setMonth(stageDate);
            tv_departmentlimit.setText(employeeInfo.getDepartmentname());
        } else {
            productionRank.setOrgid(employeeInfo.getEnterpriseid());
            productionRank.setDepartment(null);
            productionRank.setMonth(stageDate);
            tv_departmentlimit.setText("所有部门");
        }
        tv_typelimit.setText(typeName);

        findViewById(R.id.rank_filter).setOnClickListener(this);
        stage_button.setOnClickListener(this);
        range_button.setOnClickListener(this);
        type_button.setOnClickListener(this);

        // The click position indexes listItems directly. This works because the adapter maps
        // positions one-to-one onto listItems with no header rows. The detail screen gets the
        // current query and that row's employee id.
        myScoreRankLstView.setOnItemClickListener((adapterView, view, i, l) -> {
            Intent intent = new Intent(ProductionRankActivity.this, ProductionDeailActivity.class);
            intent.putExtra("rank", productionRank);
            intent.putExtra("empid", listItems.get(i).rank.getEmpid());
            startActivity(intent);
        });
        // The request starts before the adapter exists. Retrofit delivers async callbacks on the
        // main thread after init returns, so setList always finds the adapter already set.
        getScoreRankList(1);
        setListAdapter();
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            // Sends the full current filter state. Request code 1 is the only code
            // onActivityResult handles.
            case R.id.rank_filter:
                Intent intent = new Intent(ProductionRankActivity.this, ProductionRankFilterActivity.class);
                intent.putExtra("rank", productionRank);
                intent.putExtra("stage", stage);
                intent.putExtra("depart", depart);
                intent.putExtra("orgList", orgList);
                intent.putExtra("bigtype", bigtype);
                intent.putExtra("timeDetail", timeDetail);
                intent.putExtra("target", target);
                intent.putExtra("shareId", shareId);
                startActivityForResult(intent, 1);
                break;
            case R.id.stage_button:
                // Each button first marks itself selected and hides the other two popups, then
                // toggles its own popup.
                initSelectBtDefalut(stage_button);
                showstageWindow(timeDetail);
                break;
            case R.id.range_button:
                initSelectBtDefalut(range_button);
                showRangeWindow(depart);
                break;
            case R.id.type_button:
                initSelectBtDefalut(type_button);
                showTypeWindow(bigtype);
                break;
            default:
                break;
        }
    }

    /**
     * 显示阶段时间弹窗
     */
    private void showstageWindow(String itemText) {
        // The text is set only when the popup is first built. A new timeDetail takes effect only
        // after onActivityResult resets popKind.
        if (popKind == null) {
            LayoutInflater layoutInflater = getLayoutInflater();
            View popView = layoutInflater.inflate(R.layout.pop_window_stage, null);
            TextView taskText = (TextView) popView.findViewById(R.id.stage_text);
            View layoutRoot = popView.findViewById(R.id.ll_root_stage);
            taskText.setText(itemText);
            popKind = new PopWinDownUtil(this, popView,
                    stage_button, headHeight);
            popKind.show();
            // Tapping anywhere on the popup's root view closes it.
            layoutRoot.setOnClickListener(view -> {
                if (popKind != null && popKind.isShowing()) {
                    popKind.hide();
                    initSelectBtDefalut(stage_button);
                }
            });
        } else {
            if (popKind.isShowing()) {
                popKind.hide();
            } else {
                popKind.show();
            }
        }
    }


    /**
     * 显示部门范围选择弹窗：列表为空时显示树形组织结构，否则显示部门网格
     */
    private void showRangeWindow(ArrayList<String> arrayList) {
        if (popOrder == null) {
            View popView;
            // With no department names, the popup shows the orgList tree instead of the
            // three-column grid.
            if (arrayList.size() == 0) {
                LayoutInflater layoutInflater = getLayoutInflater();
                popView = layoutInflater.inflate(R.layout.pop_window_custom, null);
                final ExpandableListView treeListView = (ExpandableListView) popView.findViewById(R.id.tarChoLstView);
                final View layoutRoot = popView.findViewById(R.id.ll_kind_root);
                treeListView.setDividerHeight(0);
                treeListView.setChildDivider(null);
                RankExpandableListAdapter expandableListAdapter = new RankExpandableListAdapter(ProductionRankActivity.this, orgList);
                treeListView.setAdapter(expandableListAdapter);
                // Every group is expanded up front, so the whole tree shows without further taps.
                for (int i = 0; i < orgList.size(); i++) {
                    treeListView.expandGroup(i);
                }
                // The root-view tap handler reads popOrder when the tap happens, after it has been
                // assigned below. The null check covers that field.
                layoutRoot.setOnClickListener(view -> {
                    if (popOrder != null && popOrder.isShowing()) {
                        initSelectBtDefalut(range_button);
                        popOrder.hide();
                    }
                });
            } else {
                LayoutInflater layoutInflater = getLayoutInflater();
                popView = layoutInflater.inflate(R.layout.pop_window_kind, null);
                final GridView kindListView = (GridView) popView.findViewById(R.id.gv_kind);
                final View layoutRoot = popView.findViewById(R.id.hint_kind);
                kindListView.setNumColumns(3);
                ShowByGroupAdapter groupByAdapter = new ShowByGroupAdapter(ProductionRankActivity.this, arrayList);
                kindListView.setAdapter(groupByAdapter);
                layoutRoot.setOnClickListener(view -> {
                    if (popOrder != null && popOrder.isShowing()) {
                        initSelectBtDefalut(range_button);
                        popOrder.hide();
                    }
                });

            }
            // The field is assigned only after one of the two layouts is chosen. Either layout's
            // tap handler then reaches the same popup through it.
            popOrder = new PopWinDownUtil(ProductionRankActivity.this, popView,
                    range_button, headHeight);
            popOrder.show();
        } else {
            if (popOrder.isShowing()) {
                popOrder.hide();
            } else {
                popOrder.show();
            }
        }
    }

    /**
     * 显示大类选择弹窗
     */
    private void showTypeWindow(ArrayList<String> arrayList) {
        // Same lazy build-then-toggle pattern as the range grid, filled from the category list in
        // a three-column grid.
        if (popFilter == null) {
            LayoutInflater layoutInflater = getLayoutInflater();
            View popView = layoutInflater.inflate(R.layout.pop_window_kind, null);
            final GridView kindListView = (GridView) popView.findViewById(R.id.gv_kind);
            final View layoutRoot = popView.findViewById(R.id.hint_kind);
            kindListView.setNumColumns(3);
            ShowByGroupAdapter groupByAdapter = new ShowByGroupAdapter(ProductionRankActivity.this, arrayList);
            kindListView.setAdapter(groupByAdapter);
            popFilter = new PopWinDownUtil(ProductionRankActivity.this, popView,
                    type_button, headHeight);
            popFilter.show();
            layoutRoot.setOnClickListener(view -> {
                if (popFilter != null && popFilter.isShowing()) {
                    initSelectBtDefalut(type_button);
                    popFilter.hide();
                }
            });
        } else {
            if (popFilter.isShowing()) {
                popFilter.hide();
            } else {
                popFilter.show();
            }
        }
    }

    /**
     * For each of the three buttons: it is selected if it is the one passed in; otherwise it is
     * unselected and its popup is hidden if showing. The chosen button's own popup is left alone
     * so the caller can toggle it. Passing any other view unselects all three.
     */
    public void initSelectBtDefalut(RankSearchSelectButton selectBt) {
        if (stage_button == selectBt) {
            stage_button.setSelect();
        } else {
            stage_button.setUnSelect();
            if (popKind != null && popKind.isShowing()) {
                popKind.hide();
            }
        }
        if (range_button == selectBt) {
            range_button.setSelect();
        } else {
            range_button.setUnSelect();
            if (popOrder != null && popOrder.isShowing()) {
                popOrder.hide();
            }
        }
        if (type_button == selectBt) {
            type_button.setSelect();
        } else {
            type_button.setUnSelect();
            if (popFilter != null && popFilter.isShowing()) {
                popFilter.hide();
            }
        }

    }

    private void getScoreRankList(int index) {
        // The page is captured as a final local so the callback can tell a header result (page 1)
        // from a footer result.
        final int page = index;
        // The dialog is dismissed at the start of both the success and the failure callback.
        dialog.show();
        YqApiClient client = new YqApiClient();
        // The page is stored in the query as a string. The shared query object therefore carries
        // the last requested page when it is passed to other screens.
        productionRank.setPage(String.valueOf(page));
        client.getProductionRankList(productionRank, new Callback<ReturnVo<ProductionRankResultVo>>() {
            @Override
            public void success(ReturnVo<ProductionRankResultVo> result, Response response) {
                dialog.dismiss();
                // Status 999 only shows the re-login prompt. The list and the rank line stay
                // unchanged.
                if (result.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(ProductionRankActivity.this, result.getMessage());
                } else if (result.getStatusCode() != 0) {
                    if (page == 1) {
                        mPullToRefreshView.onHeaderRefreshComplete(formatter.format((new Date(System.currentTimeMillis()))));
                    } else {
                        mPullToRefreshView.onFooterRefreshComplete();
                    }
                    Toast.makeText(ProductionRankActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                } else if (result.getData().getPage().getResults() != null && !result.getData().getPage().getResults().isEmpty()) {
                    productionRanks = result.getData().getPage().getResults();
                    // An absent myrank becomes an empty MyRanking, so the checks below read empty
                    // fields instead of null.
                    myRank = result.getData().getMyrank() != null ? result.getData().getMyrank() : new MyRanking();
                    if ("1".equals(employeeInfo.getRanking())) {
                        // The rank line is shown only when both the rank and the amount are
                        // non-empty. Example: ranks "5" and coutFen "1200" give the name followed
                        // by "第 5 名 1200 元".
                        if (myRank != null && StringUtil.isNotEmpty(myRank.getCoutFen()) && StringUtil.isNotEmpty(myRank.getRanks())) {
                            tv_myrank.setText(employeeInfo.getEmployeename() + "第 " + myRank.getRanks() + " 名 " + myRank.getCoutFen() + " 元");
                        } else {
                            tv_myrank.setText(employeeInfo.getEmployeename() + "暂无产值排名");
                        }
                    } else {
                        tv_myrank.setText(employeeInfo.getEmployeename() + "不参与产值排名");
                    }
                    if (page == 1) {
                        setList();
                        mPullToRefreshView.onHeaderRefreshComplete(formatter.format((new Date(System.currentTimeMillis()))));
                    } else {
                        moreList();
                        mPullToRefreshView.onFooterRefreshComplete();
                    }
                } else {
                    if (page == 1) {
                        mPullToRefreshView.onHeaderRefreshComplete(formatter.format((new Date(System.currentTimeMillis()))));
                        productionRanks = new ArrayList<>();
                        setList();
                    } else {
                        mPullToRefreshView.onFooterRefreshComplete();
                    }
                    myRank = result.getData().getMyrank() != null ? result.getData().getMyrank() : new MyRanking();
                    if ("1".equals(employeeInfo.getRanking())) {
                        if (myRank != null && StringUtil.isNotEmpty(myRank.getCoutFen()) && StringUtil.isNotEmpty(myRank.getRanks())) {
                            tv_myrank.setText(employeeInfo.getEmployeename() + "第 " + myRank.getRanks() + " 名 " + myRank.getCoutFen() + " 元");
                        } else {
                            tv_myrank.setText(employeeInfo.getEmployeename() + "暂无产值排名");
                        }
                    } else {
                        tv_myrank.setText(employeeInfo.getEmployeename() + "不参与产值排名");
                    }
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                dialog.dismiss();
                if (page == 1) {
                    mPullToRefreshView.onHeaderRefreshComplete(formatter.format((new Date(System.currentTimeMillis()))));
                } else {
                    mPullToRefreshView.onFooterRefreshComplete();
                }
                getNetError(retrofitError.toString());

            }
        });
    }

    /**
     * Rebuilds the rows from the fetched page only. It resets `more` so the next pull-up asks for
     * page 2.
     */
    private void setList() {
        listItems.clear();
        List<Item> items = new ArrayList<>();
        for (ProductionRank r : productionRanks) {
            Item item = new Item();
            item.type = 0;
            item.rank = r;
            items.add(item);
        }
        listItems.addAll(items);
        more = 2;
        adapter.notifyDataSetChanged();
    }

    /**
     * Appends the fetched page after the existing rows. It increments `more` so the following
     * pull-up asks for the next page.
     */
    private void moreList() {
        List<Item> items = new ArrayList<>();
        for (ProductionRank r : productionRanks) {
            Item item = new Item();
            item.type = 0;
            item.rank = r;
            items.add(item);
        }
        listItems.addAll(items);
        more++;
        adapter.notifyDataSetChanged();
    }

    /**
     * Acts only on request code 1 with RESULT_OK and non-null data. Any other result leaves the
     * query and the list untouched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            if (resultCode == RESULT_OK) {
                switch (requestCode) {
                    case 1:
                        // Dropping the cached popups forces each one to be rebuilt from the new
                        // timeDetail, depart, orgList and bigtype the next time it opens.
                        popKind = null;
                        popOrder = null;
                        popFilter = null;
                        timeDetail = data.getStringExtra("timeDetail");
                        stage = data.getStringExtra("stage");
                        shareId = data.getStringExtra("shareId");
                        target = data.getStringExtra("target");
                        depart = data.getStringArrayListExtra("depart");
                        bigtype = data.getStringArrayListExtra("bigtype");
                        // The returned query replaces the current one, including its department,
                        // orgid and month. The reload below uses it.
                        productionRank = (ProductionRank) data.getSerializableExtra("rank");
                        orgList = data.getParcelableArrayListExtra("orgList");
                        getScoreRankList(1);
                        // A stage of "阶段" swaps the time label for the stage button, whose popup
                        // shows timeDetail. Any other stage shows timeDetail directly in the
                        // label.
                        if (stage.equals("阶段")) {
                            tv_timelimit.setVisibility(View.GONE);
                            stage_button.setVisibility(View.VISIBLE);
                        } else {
                            tv_timelimit.setVisibility(View.VISIBLE);
                            stage_button.setVisibility(View.GONE);
                            tv_timelimit.setText(timeDetail);
                        }
                        // More than one department, or a non-empty target, shows the range button.
                        // A single department becomes the label text, and an empty list keeps the
                        // previous label text.
                        if ((depart != null && depart.size() > 1) || !TextUtils.isEmpty(target)) {
                            tv_departmentlimit.setVisibility(View.GONE);
                            range_button.setVisibility(View.VISIBLE);
                        } else {
                            tv_departmentlimit.setVisibility(View.VISIBLE);
                            range_button.setVisibility(View.GONE);
                            if (depart != null && depart.size() != 0)
                                tv_departmentlimit.setText(depart.get(0));
                        }
                        // More than one category shows the type button. Exactly one becomes the
                        // label text.
                        if (bigtype.size() > 1) {
                            tv_typelimit.setVisibility(View.GONE);
                            type_button.setVisibility(View.VISIBLE);
                        } else {
                            tv_typelimit.setVisibility(View.VISIBLE);
                            type_button.setVisibility(View.GONE);
                            if (bigtype != null && bigtype.size() != 0)
                                tv_typelimit.setText(bigtype.get(0));
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    public void setListAdapter() {
        // Must run before any response arrives, because setList and moreList call
        // notifyDataSetChanged on this adapter.
        adapter = new ViewPagerListAdapter(ProductionRankActivity.this);
        myScoreRankLstView.setAdapter(adapter);
    }

    /**
     * Reads the outer listItems directly, so every change to that list is followed by
     * notifyDataSetChanged.
     */
    public class ViewPagerListAdapter extends BaseAdapter {

        private LayoutInflater mInflater;

        public ViewPagerListAdapter(Context context) {
            this.mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return listItems.size();
        }

        @Override
        public Object getItem(int position) {
            return listItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is just the position. The row click handler does not use it.
            return position;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            final ProductionRank production_rank = listItems.get(position).rank;
            // Rows are recycled through the ViewHolder kept in the view's tag. Every field below
            // is therefore set on each call to clear what the recycled row last showed.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_view_score_rank, null);
                holder = new ViewHolder();
                holder.itemScoDetailBoxContent = convertView.findViewById(R.id.itemScoDetailBoxContent);
                holder.itemScoRank = (TextView) convertView.findViewById(R.id.itemScoDetailLabTime);
                holder.itemScoRankEmpName = (TextView) convertView.findViewById(R.id.itemScoDetailLabName);
                holder.img_rank = convertView.findViewById(R.id.img_rank);
                holder.itemScoRankScore = (TextView) convertView.findViewById(R.id.itemScoDetailScore);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Odd positions get white and even ones the app background. Position 0 gets the app
            // background.
            if ((position & 1) == 1) {// 奇数行
                holder.itemScoDetailBoxContent.setBackgroundColor(getResources().getColor(R.color.white));
            } else { // 偶数
                holder.itemScoDetailBoxContent.setBackgroundColor(getResources().getColor(R.color.bg_app));
            }
            String strRank = "";
            String rank = production_rank.getRownum();
            // A null row number is treated as empty text. Ranks "1" to "3" show a medal image with
            // no number; every other rank shows its number.
            switch (rank == null ? "" : rank) {
                case "1":
                    holder.itemScoRank.setText("");
                    holder.img_rank.setVisibility(View.VISIBLE);
                    holder.img_rank.setImageResource(R.drawable.rank1);
                    break;
                case "2":
                    holder.itemScoRank.setText("");
                    holder.img_rank.setVisibility(View.VISIBLE);
                    holder.img_rank.setImageResource(R.drawable.rank2);
                    break;
                case "3":
                    holder.itemScoRank.setText("");
                    holder.img_rank.setVisibility(View.VISIBLE);
                    holder.img_rank.setImageResource(R.drawable.rank3);
                    break;
                default:
                    holder.itemScoRank.setText(production_rank.getRownum() != null ? production_rank.getRownum() : strRank);
                    // INVISIBLE keeps the image's space, so the number column lines up with the
                    // medal rows. It also hides a medal left over from a recycled row.
                    holder.img_rank.setVisibility(View.INVISIBLE);
                    break;
            }
            holder.itemScoRankEmpName.setText(production_rank.getEmployeename() != null ? production_rank.getEmployeename() : "");
            // The amount gets the 元 suffix and is left blank when it is null.
            holder.itemScoRankScore.setText(production_rank.getCzSocrezf() != null ? production_rank.getCzSocrezf() + "元" : "");
            return convertView;
        }

        class ViewHolder {
            private ViewGroup itemScoDetailBoxContent;
            private TextView itemScoRank;
            private TextView itemScoRankEmpName;
            private ImageView img_rank;
            private TextView itemScoRankScore;
        }
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Asks for page `more`. On a non-empty result moreList appends the rows and advances the
        // counter.
        getScoreRankList(more);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Reloads page 1, which replaces the list through setList.
        getScoreRankList(1);
    }

    @Override
    public void finish() {
        // Hides each popup that has been built before the activity closes. A popup that was never
        // opened is null and is skipped.
        if (popOrder != null) {
            popOrder.hide();
        }
        if (popKind != null) {
            popKind.hide();
        }
        if (popFilter != null) {
            popFilter.hide();
        }
        super.finish();
    }
}

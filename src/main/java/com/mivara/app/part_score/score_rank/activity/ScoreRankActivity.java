/*
 * Shows a points ranking list and the current employee's own rank. On create it builds a default
 * query (today's date, scoped to the employee's department when their ranking flag is "1",
 * otherwise to the whole enterprise) and fetches page 1 through YqApiClient, which fills the list
 * and the "my rank" line. The filter icon opens ScoreRankFilterActivity with the current query and
 * selections. Its result replaces that state, discards the three drop-down popups so they are
 * rebuilt from the new lists, refetches, and switches each summary between a fixed label and a
 * drop-down button. initSelectBtDefalut keeps the stage, range and type buttons mutually
 * exclusive.
 */
package com.mivara.app.part_score.score_rank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.home.part_contact.entity.DepartmentEmployee;
import com.mivara.app.part_score.score_rank.adapter.RankExpandableListAdapter;
import com.mivara.app.part_score.score_rank.adapter.ScoreRankChartListAdapter;
import com.mivara.app.part_score.score_rank.adapter.ShowByGroupAdapter;
import com.mivara.app.part_score.score_rank.entity.JfQueryRank;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.entity.MyRanking;
import com.mivara.app.yiqi.entity.RankResultVo;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.utils.PopWinDownUtil;
import com.mivara.app.yiqi.utils.StringUtil;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.mivara.app.yiqi.view.MyListView;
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
 *积分排名
 */
public class ScoreRankActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Department names chosen in the filter screen. Its size decides whether the range summary is
     * a label or a button, and an empty list makes the range popup show the orgList tree instead
     * of a grid.
     */
    private ArrayList<String> depart=new ArrayList<>();
    private TextView tv_timelimit;
    private TextView tv_departmentlimit;
    private TextView tv_typelimit;

    private RankSearchSelectButton stage_button;
    private RankSearchSelectButton range_button;
    private RankSearchSelectButton type_button;
    private ImageView filter;

    /**
     * Each popup is built on the first tap of its button and reused afterwards. All three are
     * reset to null after a filter result so they are rebuilt with the new content.
     */
    private PopWinDownUtil popKind;
    private PopWinDownUtil popOrder;
    private PopWinDownUtil popFilter;

    /**
     * List row width in pixels, set by getScreenWidth and handed to ScoreRankChartListAdapter.
     */
    private int width;
    private MyListView chart_list;
    /**
     * Rows of the last successful fetch. The item click handler indexes it by list position.
     */
    private List<JfQueryRank> jfList=new ArrayList<>();
    private ScoreRankChartListAdapter scoreRankChartListAdapter;

    /**
     * Query sent to the server, also passed to the filter and detail screens. It is replaced by
     * the filter screen's result.
     */
    private JfQueryRank jfRank=new JfQueryRank();
    private EmployeeInfo employeeInfo;
    private TextView tv_myrank;
    private ArrayList<String> bigtype=new ArrayList<>();
    private String timeDetail;
    private HintDialog dialog;
    /**
     * Organisation groups for the range popup's expandable list, used only when depart is empty.
     */
    private ArrayList<? extends DepartmentEmployee> orgList=new ArrayList<>();
    /**
     * stage, shareId and target are passed through to the filter screen and read back from it.
     * stage also decides whether the stage button or the time label is shown.
     */
    private String stage;
    private String shareId;
    private String target;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_rank);

        isFullScreen(findViewById(R.id.rl_title));
        init();
        configActionBar();
    }

    /**
     * 设置头部信息
     */
    private void configActionBar() {
        TextView textView = (TextView) findViewById(R.id.msgActionBarLabTitle);
        textView.setText(R.string.title_jfpm);

        View back = findViewById(R.id.msgActionBarBoxBack);
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            // Sends all current selections with request code 1, which onActivityResult checks
            // before applying the result.
            case R.id.rank_filter:
                Intent intent=new Intent(ScoreRankActivity.this,ScoreRankFilterActivity.class);
                intent.putExtra("rank",jfRank);
                intent.putExtra("stage",stage);
                intent.putExtra("depart",depart);
                intent.putExtra("bigtype",bigtype);
                intent.putExtra("timeDetail",timeDetail);
                intent.putExtra("target",target);
                intent.putExtra("shareId",shareId);
                intent.putExtra("orgList",orgList);
                startActivityForResult(intent,1);
                break;
            case R.id.stage_button:  // 阶段
                // Selecting this button first unselects the other two and hides their popups, so
                // at most one drop-down is open; then this button's popup is toggled.
                initSelectBtDefalut(stage_button);
                showstageWindow(timeDetail);
                break;
            case R.id.range_button:  // 范围
                initSelectBtDefalut(range_button);
                showRangeWindow(depart);
                break;
            case R.id.type_button:  //类型
                initSelectBtDefalut(type_button);
                showTypeWindow(bigtype);
                break;
            default:
                break;
        }
    }

    /**
     * 显示阶段
     */
    private void showstageWindow(String stage) {
        // First call inflates, shows and caches the popup; later calls only toggle it. The text is
        // set only at creation, so a new timeDetail appears only after onActivityResult clears
        // popKind.
        if (popKind == null) {
            View view = getLayoutInflater().inflate(R.layout.pop_window_stage, null);
            TextView tv_stage= (TextView) view.findViewById(R.id.stage_text);
            View imageView = view.findViewById(R.id.ll_root_stage);
            tv_stage.setText(stage);
            popKind = new PopWinDownUtil(this, view, stage_button, headHeight);
            popKind.show();
            // The listener is attached after show(). It acts only while the popup is showing,
            // hides it, then re-applies the selection state for stage_button.
            imageView.setOnClickListener(v -> {
                        if (popKind != null && popKind.isShowing()) {
                            popKind.hide();

                            initSelectBtDefalut(stage_button);
                        }
                    }
            );
        } else if (popKind.isShowing()) {
            // A second tap on the button while the popup is open closes it, and a tap while it is
            // hidden reopens the cached one.
            popKind.hide();


        } else {
            popKind.show();
        }

    }
    /**
     * 显示范围
     */
    private void showRangeWindow(ArrayList<String> rangeList) {
        if (popOrder == null) {
            View view=null;
            // The layout is fixed when the popup is first built. An empty rangeList gives the
            // expandable organisation tree, and any names give a three-column grid, e.g. three
            // departments fill one grid row.
            if (rangeList.size()==0) {
                view = getLayoutInflater().inflate(R.layout.pop_window_custom, null);
                ExpandableListView lstView = (ExpandableListView) view.findViewById(R.id.tarChoLstView);
                View tvKindRoot = view.findViewById(R.id.ll_kind_root);

                lstView.setDividerHeight(0);
                lstView.setChildDivider(null);
                lstView.setAdapter(new RankExpandableListAdapter(this, orgList));
                // Expands every group up front so all children are visible without tapping a
                // header.
                for (int i = 0; i < orgList.size(); i++) {
                    lstView.expandGroup(i);
                }

                tvKindRoot.setOnClickListener(v -> {
                            if (popOrder != null && popOrder.isShowing()) {
                                initSelectBtDefalut(range_button);
                                popOrder.hide();
                            }
                        }
                );

            }else{
                view = getLayoutInflater().inflate(R.layout.pop_window_kind, null);
                GridView gridView = (GridView) view.findViewById(R.id.gv_kind);
                View imageView = view.findViewById(R.id.hint_kind);
                gridView.setNumColumns(3);
                ShowByGroupAdapter adapter = new ShowByGroupAdapter(this,rangeList);
                gridView.setAdapter(adapter);

                imageView.setOnClickListener(v -> {
                            if (popOrder != null && popOrder.isShowing()) {
                                initSelectBtDefalut(range_button);
                                popOrder.hide();
                            }
                        }
                );
            }
            // Both layouts share the same anchoring under range_button and are shown immediately.
            popOrder = new PopWinDownUtil(this, view, range_button, headHeight);
            popOrder.show();

        } else if (popOrder.isShowing()) {
            popOrder.hide();


        } else {
            popOrder.show();
        }

    }
    /**
     * 显示类别
     */
    private void showTypeWindow(ArrayList<String> bigtype) {
        // Same build-once-then-toggle pattern as the other popups, with a three-column grid of the
        // type names.
        if (popFilter == null) {
            View view = getLayoutInflater().inflate(R.layout.pop_window_kind, null);
            GridView gridView = (GridView) view.findViewById(R.id.gv_kind);
            View imageView = view.findViewById(R.id.hint_kind);

            gridView.setNumColumns(3);
            ShowByGroupAdapter adapter = new ShowByGroupAdapter(this,bigtype);
            gridView.setAdapter(adapter);

            popFilter = new PopWinDownUtil(this, view, type_button, headHeight);
            popFilter.show();
            imageView.setOnClickListener(v -> {
                        if (popFilter != null && popFilter.isShowing()) {
                            initSelectBtDefalut(type_button);
                            popFilter.hide();
                        }
                    }
            );
        } else if (popFilter.isShowing()) {
            popFilter.hide();

        } else {
            popFilter.show();
        }

    }

    /**
     * 选中传入的按钮，其余阶段、范围、类型按钮取消选中并收起各自的弹窗
     */
    public void initSelectBtDefalut(RankSearchSelectButton selectBt) {

        // The three checks are independent. Passing a button that is not one of the three
        // unselects all of them and hides every open popup.
        if (stage_button== selectBt) {

            stage_button.setSelect();

        } else {

            stage_button.setUnSelect();

            if (popKind != null && popKind.isShowing()) {
                popKind.hide();

            }
        }
        if (range_button== selectBt) {

            range_button.setSelect();

        } else {

            range_button.setUnSelect();

            if (popOrder != null && popOrder.isShowing()) {
                popOrder.hide();


            }
        }
        if (type_button== selectBt) {

            type_button.setSelect();

        } else {


            type_button.setUnSelect();

            if (popFilter != null && popFilter.isShowing()) {
                popFilter.hide();


            }
        }


    }
    /**
     * 初始数据
     */
    public void init(){
        dialog=new HintDialog(this);
        tv_timelimit = (TextView) findViewById(R.id.tv_timelimit);
        tv_departmentlimit = (TextView) findViewById(R.id.tv_departmentlimit);
        tv_typelimit = (TextView) findViewById(R.id.tv_typelimit);

        // The full day string goes into the query's month field, while the label shows only year
        // and month.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat month = new SimpleDateFormat("yyyy年MM月");
        String format = simpleDateFormat.format(new Date());
        String monthtime= month.format(new Date());

        stage_button= (RankSearchSelectButton) findViewById(R.id.stage_button);
        range_button= (RankSearchSelectButton) findViewById(R.id.range_button);
        type_button= (RankSearchSelectButton) findViewById(R.id.type_button);

        tv_timelimit.setText(monthtime);

        //类型
        String typename=jfRank.getJktypename();
        // An empty or missing type name falls back to the all-categories label. The else branch
        // reads the same value again.
        if (typename==null||typename.equals("")) {
            typename="所有大类";
        }else{
            typename=jfRank.getJktypename();
        }

        employeeInfo = DbManager.getInstance().getEmployeeInfo(true);
        //参与排名的员工只查本部门，否则查整个企业
        if ("1".equals(DbManager.getInstance().getEmployeeInfo(true).getRanking())) {
            jfRank.setDepartment(employeeInfo.getDepartment());
            jfRank.setDeptname(employeeInfo.getDepartmentname());
            jfRank.setOrgid(null);
            jfRank.setMounth(format);
            tv_departmentlimit.setText(jfRank.getDeptname());
        }else{
            jfRank.setOrgid(employeeInfo.getEnterpriseid());
            jfRank.setDepartment(null);
            jfRank.setMounth(format);
            tv_departmentlimit.setText("所有部门");
        }
        tv_typelimit.setText(typename);

        tv_myrank=(TextView) findViewById(R.id.tv_myrank);
        filter= (ImageView) findViewById(R.id.rank_filter);
        chart_list = (MyListView) findViewById(R.id.chart_list);
        chart_list.setDividerHeight(0);
        filter.setOnClickListener(this);
        stage_button.setOnClickListener(this);
        range_button.setOnClickListener(this);
        type_button.setOnClickListener(this);
        // Width is computed before the first request so the success callback can pass it to the
        // adapter.
        getScreenWidth();

        // Every query in this screen asks for page 1.
        getScoreChart(jfRank,1);

        //listview的点击事件
        chart_list.setOnItemClickListener((parent, view, position, id) -> {
                    // Ignores clicks when there is no data, and otherwise opens the detail screen
                    // for the clicked row's employee with the current query.
                    if (jfList==null||jfList.size()==0) {
                        return;
                    }
                    Intent i = new Intent(ScoreRankActivity.this, ScoreDeailActivity.class);
                    i.putExtra("jfRank",jfRank);
                    i.putExtra("empid",jfList.get(position).getEmpid());
                    startActivity(i);
                }
        );
    }

    /**
     *  计算屏幕的大小
     */
    private void getScreenWidth() {
        // 获得显示被应用窗口的区域的尺寸
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        int screenWidth = metric.widthPixels; // 屏幕宽度（像素）
        float density = metric.density; // 屏幕密度（0.75 / 1.0 / 1.5）
        // Row width is the screen width minus 42 dp. For example, 1080 px at density 3.0 gives
        // 1080 - 126 = 954.
        width= screenWidth - (int) (42 * density);
    }
    /**
     * 获得积分排行图表
     * @param jfQueryRank  排名实体类
     */
    private void getScoreChart(JfQueryRank jfQueryRank,int page) {
        // The dialog is dismissed in both the success and failure callbacks.
        dialog.show();
        YqApiClient apiClient = new YqApiClient();
        // The page number is written into the passed query object, so jfRank itself carries it to
        // later screens.
        jfQueryRank.setPage(String.valueOf(page));
        apiClient.getScoreRankList(jfQueryRank, new Callback<ReturnVo<RankResultVo>>() {
            @Override
            public void success(ReturnVo<RankResultVo> rankReturnVo, Response response) {
                dialog.dismiss();
                // Status 999 triggers a login-again dialog and any other nonzero status shows the
                // server message. Only 0 goes on to fill the list.
                if (rankReturnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(ScoreRankActivity.this, rankReturnVo.getMessage());
                    return;
                }
                if(rankReturnVo.getStatusCode()!=0){
                    getNetError(rankReturnVo.getMessage());
                    return;
                }
                // When the result is empty, a toast is shown and the existing adapter is left in
                // place.
                jfList=rankReturnVo.getData().getPage().getResults();
                if (jfList==null||jfList.isEmpty()) {
                    Toast.makeText(ScoreRankActivity.this,"积分排名图表暂无数据！",Toast.LENGTH_SHORT).show();
                }else{
                    scoreRankChartListAdapter = new ScoreRankChartListAdapter(ScoreRankActivity.this, jfList, width);
                    chart_list.setAdapter(scoreRankChartListAdapter);
                }
                // The own-rank line follows the employee's ranking flag, not the current query
                // scope. A missing rank, score or record shows the no-ranking text.
                if ("1".equals(employeeInfo.getRanking())) {
                    MyRanking myrank = rankReturnVo.getData().getMyrank();
                    if (myrank==null||!StringUtil.isNotEmpty(myrank.getCoutFen())||!StringUtil.isNotEmpty(myrank.getRanks())) {
                        tv_myrank.setText(employeeInfo.getEmployeename() + "暂无积分排名");
                    }else{
                    tv_myrank.setText(employeeInfo.getEmployeename() + "第 "+myrank.getRanks() +" 名 " + myrank.getCoutFen() + " 分");
                    }
                } else {
                    tv_myrank.setText(employeeInfo.getEmployeename() + "不参与积分排名");
                }
            }

            @Override
            public void failure(RetrofitError error) {
                dialog.dismiss();
                // Transport errors are shown as the error's string form.
                getNetError(error.toString());

            }
        });
    }
     @Override
     protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request 1 with data is applied. A cancelled filter leaves all
        // state unchanged.
        if(data!=null&&resultCode==RESULT_OK&&requestCode==1){
            // Clearing the cached popups makes the next tap rebuild them from the new lists and
            // text.
            popKind=null;
            popOrder=null;
            popFilter=null;
            timeDetail= data.getStringExtra("timeDetail");
            stage=data.getStringExtra("stage");
            shareId=data.getStringExtra("shareId");
            target=data.getStringExtra("target");
            depart=data.getStringArrayListExtra("depart");
            bigtype=data.getStringArrayListExtra("bigtype");
            // The query is replaced by the filter screen's copy and fetched again from page 1.
            jfRank=(JfQueryRank) data.getSerializableExtra("rank");
            orgList=data.getParcelableArrayListExtra("orgList");

            getScoreChart(jfRank,1);
            // The value "阶段" shows the stage drop-down. Any other value shows the time label with
            // timeDetail.
            if(stage.equals("阶段")) {
                tv_timelimit.setVisibility(View.GONE);
                stage_button.setVisibility(View.VISIBLE);
            }else{
                tv_timelimit.setVisibility(View.VISIBLE);
                stage_button.setVisibility(View.GONE);
                tv_timelimit.setText(timeDetail);
            }

            // More than one department shows the range button. With zero or one department, a
            // non-empty orgList still shows the button (tree popup); otherwise the label shows,
            // e.g. depart ["Sales"] with no orgList gives the label "Sales".
            if(null==depart||depart.size()<=1) {
                if(null==orgList||orgList.size()<=0){
                    tv_departmentlimit.setVisibility(View.VISIBLE);
                    range_button.setVisibility(View.GONE);
                    if(null!=depart&&depart.size()!=0){
                        tv_departmentlimit.setText(depart.get(0));
                    }
                }else{
                    tv_departmentlimit.setVisibility(View.GONE);
                    range_button.setVisibility(View.VISIBLE);
                }

            }else{
                tv_departmentlimit.setVisibility(View.GONE);
                range_button.setVisibility(View.VISIBLE);
            }
            // Same rule for types without the orgList case. Zero or one type shows the label, with
            // the single name when present, and more than one shows the type button.
            if(null==bigtype||bigtype.size()<=1) {
                tv_typelimit.setVisibility(View.VISIBLE);
                type_button.setVisibility(View.GONE);
                if(null!=bigtype&&bigtype.size()!=0){
                    tv_typelimit.setText(bigtype.get(0));
                }
            }else{
                tv_typelimit.setVisibility(View.GONE);
                type_button.setVisibility(View.VISIBLE);
            }
        }
    }
    @Override
    public void finish() {
        // Hides any popups still attached to this window before the activity closes.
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

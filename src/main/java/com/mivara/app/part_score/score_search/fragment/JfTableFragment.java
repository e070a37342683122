/*
 * Shows one employee's '奖分' (awarded points) breakdown for a chosen month or date range as a ring
 * chart with a matching list. A parent passes the filter values in through refreshDate.
 * requestTableInfo then hands them to ScoreTablePersent; pulling the header also calls it. The
 * presenter answers through getNetInfo, getNetResultCode or getNetError, and getNetInfo fills the
 * date labels, title and total and rebuilds the chart and list. The four filter fields are state
 * shared by the request and by the row click that opens ScoreTableKindActivity, so both use the
 * same period.
 */
package com.mivara.app.part_score.score_search.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.mivara.app.part_cz.cz_project.base.BaseFragment;
import com.mivara.app.part_score.score_search.activity.ScoreTableKindActivity;
import com.mivara.app.part_score.score_search.adapter.ScoreTableAdaper;
import com.mivara.app.part_score.score_search.entity.TableItemVo;
import com.mivara.app.part_score.score_search.entity.TableVo;
import com.mivara.app.part_score.score_search.network.iview.IScoreTableView;
import com.mivara.app.part_score.score_search.network.persent.ScoreTablePersent;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

public class JfTableFragment extends BaseFragment<IScoreTableView, ScoreTablePersent> implements IScoreTableView{
    @BindView(R.id.pie_view)
    PieChartView pieChart;

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.ptr)
    PullToRefreshView ptr;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_stop_date)
    TextView tvStopDate;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_total)
    TextView tvTotal;

    /**
     * Filter values stay null until refreshDate runs. They are sent unchanged both in the request
     * map and in the detail Intent.
     */
    private String month;
    private String starttime;
    private String endtime;
    private String empid;
    /**
     * Holds one colour per item of the last list and is rebuilt on each render. Index i matches
     * item i in the adapter and in the slice loop, which reads colorData.get(i).
     */
    private List<Integer> colorData = new ArrayList<>();
    /**
     * Pattern for the last-refresh stamp shown by the pull header: month-day hour:minute followed
     * by a trailing space.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");
    /**
     * Created on the first request and then reused, with each call overwriting the same five keys.
     */
    private HashMap<String,String> map;

    /**
     * Only stores the filters and requests nothing. Call requestTableInfo afterwards to load data
     * for them.
     */
    public void refreshDate(String month,String employid,String stime,String etime){
        this.month=month;
        this.starttime = stime;
        this.endtime = etime;
        this.empid = employid;
    }

    @Override
    protected void initData() {
        // Pulling the header reloads with the current filters. A footer pull is closed straight
        // away and loads nothing.
        ptr.setOnHeaderRefreshListener(view -> requestTableInfo());
        ptr.setOnFooterRefreshListener(view -> ptr.onFooterRefreshComplete());
    }

    /**
     * Order matters: colours are built first, then the adapter that takes them, then one slice per
     * item with a positive share. An empty list skips both loops and leaves only the grey
     * placeholder slice.
     */
    private void initPieCharView(List<TableItemVo> lastList) {
        List<SliceValue> values = new ArrayList<SliceValue>();
        colorData.clear();
        if (lastList.size() > 0) {
            for (int i = 0; i < lastList.size(); i++) {
                // i%7 gives 0 to 6, so colours cycle every seven items; for example, item 9 gets
                // the same colour as item 2.
                switch (i%7) {
                    case 0:
                        colorData.add(Color.parseColor("#00c9ff"));
                        break;
                    case 1:
                        colorData.add(Color.parseColor("#4400ff"));
                        break;
                    case 2:
                        colorData.add(Color.parseColor("#ff00aa"));
                        break;
                    case 3:
                        colorData.add(Color.parseColor("#ff3c00"));
                        break;
                    case 4:
                        colorData.add(Color.parseColor("#ffff00"));
                        break;
                    case 5:
                        colorData.add(Color.parseColor("#7bd100"));
                        break;
                    case 6:
                        colorData.add(Color.parseColor("#00eace"));
                        break;
                    case 7:
                        colorData.add(Color.parseColor("#0095fc"));
                        break;
                    case 8:
                        colorData.add(Color.parseColor("#7600ff"));
                        break;
                    case 9:
                        colorData.add(Color.parseColor("#ff005c"));
                        break;
                    case 10:
                        colorData.add(Color.parseColor("#ff7900"));
                        break;
                    case 11:
                        colorData.add(Color.parseColor("#e0ff00"));
                        break;
                    case 12:
                        colorData.add(Color.parseColor("#00c666"));
                        break;
                    case 13:
                        colorData.add(Color.parseColor("#00ffd4"));
                        break;
                    case 14:
                        colorData.add(Color.parseColor("#0000aa"));
                        break;
                    case 15:
                        colorData.add(Color.parseColor("#cd00ff"));
                        break;
                    case 16:
                        colorData.add(Color.parseColor("#da0d41"));
                        break;
                    case 17:
                        colorData.add(Color.parseColor("#ffb600"));
                        break;
                    case 18:
                        colorData.add(Color.parseColor("#008746"));
                        break;
                    case 19:
                        colorData.add(Color.parseColor("#00ffff"));
                        break;
                }
            }
        }
        // The adapter receives the same colour list, so a row and its slice share the colour at
        // their index.
        ScoreTableAdaper adapter = new ScoreTableAdaper(getContext(), lastList, colorData);
        listView.setAdapter(adapter);
        // Only rows with a non-null, non-zero value open the detail screen. It receives the row's
        // type id and name, the current filters and scotype "1", so it can query the same period.
        listView.setOnItemClickListener((adapterView, view, i, l) -> {
            if (adapter.getmList().get(i).getValue()!=null&&adapter.getmList().get(i).getValue()!=0){
                Intent intent = new Intent(getContext(),ScoreTableKindActivity.class);
                intent.putExtra("jktypeid",adapter.getmList().get(i).getJktypeid());
                intent.putExtra("typeName",adapter.getmList().get(i).getName());
                intent.putExtra("month",month);
                intent.putExtra("starttime",starttime);
                intent.putExtra("endtime",endtime);
                intent.putExtra("empid",empid);
                intent.putExtra("scotype","1");
                startActivity(intent);
            }
        });

        // Sums every share to detect an all-zero result. Items with a zero or negative share add
        // no slice but still count in the sum.
        float fenbi = 0;
        for (int i = 0; i < lastList.size(); i++) {
            if (lastList.get(i).getBaifenbi() > 0) {
                values.add(new SliceValue(lastList.get(i).getBaifenbi(), colorData.get(i)));
            }
            fenbi= fenbi+lastList.get(i).getBaifenbi();
        }
        // When the shares sum to zero, for example for an empty list, one grey slice of 100 is
        // added so the ring still draws.
        if (fenbi == 0){
            values.add(new SliceValue(100,  Color.parseColor("#e5e5e5")));
        }


        // 设置颜色和扇区
        PieChartData pieChartData = new PieChartData();
        // 是否显示每个扇区的名称
        pieChartData.setHasLabels(false);
        // 设置显示的扇区名称 为选中扇区是显示
        pieChartData.setHasLabelsOnlyForSelected(false);
        // 设置是否把显示在扇区的名称放在在外面
        pieChartData.setHasLabelsOutside(false);
        // 为true是圆环 false为饼图
        pieChartData.setHasCenterCircle(true);
        // 设置扇区的间隔宽度
        pieChartData.setSlicesSpacing(2);
        pieChartData.setValues(values);
        pieChartData.setCenterCircleColor(Color.WHITE);
        pieChart.setChartRotationEnabled(false);
        // The white inner circle takes 0.865 of the chart, which leaves a thin ring.
        pieChartData.setCenterCircleScale(0.865f);// 设置内圆的大小
        pieChart.setPieChartData(pieChartData);
        pieChart.setAlpha(1.0f);
        pieChart.setCircleFillRatio(1.0f);
        pieChart.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_score_jf_table;
    }

    @Override
    public void initView() {

    }

    /**
     * Filters that were never set go into the map as null values. scotype "1" selects this table,
     * and the month is sent under the key "mounth".
     */
    public void requestTableInfo() {
        if (map == null) {
            map = new HashMap<>();
        }
        map.put("starttime",starttime);
        map.put("endtime",endtime);
        map.put("empid",empid);
        map.put("scotype","1");
        map.put("mounth",month);
        persenter.requestScoreTable(map);
    }

    @Override
    public ScoreTablePersent oncreatPersenter() {
        return new ScoreTablePersent();
    }


    @Override
    public void getNetInfo(TableVo vo) {
        // Ends the header spinner and stamps it with the current time.
        ptr.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
        tvStartDate.setText(YqDateUtil.changeDateFormat(vo.getStarttime()));
        tvStopDate.setText(YqDateUtil.changeDateFormat(vo.getEndtime()));
        // The list from getLastList must not be null, because initPieCharView reads its size.
        initPieCharView(vo.getLastList());
        // With no month and no range the title comes from txt_zjjf. With a range but no month it
        // reads "阶段奖分". Otherwise it shows the month converted by YqDateUtil.appToWithTimeM
        // followed by "奖分".
        if (TextUtils.isEmpty(month)&&TextUtils.isEmpty(starttime)&&TextUtils.isEmpty(endtime))
            tvMonth.setText(R.string.txt_zjjf);
        else
            tvMonth.setText((TextUtils.isEmpty(month)?"阶段奖分":(YqDateUtil.appToWithTimeM(month)+"奖分")));
        // A null total shows as "0分"; any other value gets "分" appended.
        tvTotal.setText((vo.getOptb()==null?"0分":vo.getOptb()+"分"));
    }

    @Override
    public void getNetResultCode(int resultCode, String resultString) {
        // Both failure callbacks end the spinner first so the header does not stay in its loading
        // state, then report the error.
        ptr.onHeaderRefreshComplete();
        getNetErrorCode(resultCode,resultString);
    }

    @Override
    public void getNetError(String errorString) {
        // A network failure is shown through showWarning with the message as given.
        ptr.onHeaderRefreshComplete();
        showWarning(errorString,1);
    }
}

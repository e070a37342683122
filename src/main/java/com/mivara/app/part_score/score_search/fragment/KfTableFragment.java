/*
 * Shows one employee's '扣分' (deducted points) breakdown for a chosen month or date range as a ring
 * chart with a list, in step with JfTableFragment but sending scotype "2". refreshDate stores the
 * filters. requestTableInfo, which a header pull also calls, sends them to ScoreTablePersent, and
 * getNetInfo, getNetResultCode or getNetError receive the answer. getNetInfo sets the dates, title
 * and total and rebuilds the chart and list. Row clicks reuse the stored filters to open
 * ScoreTableKindActivity.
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

public class KfTableFragment extends BaseFragment<IScoreTableView, ScoreTablePersent> implements IScoreTableView {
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
     * These stay null until refreshDate runs. Both the request map and the detail Intent carry
     * them unchanged.
     */
    private String month;
    private String starttime;
    private String endtime;
    private String empid;
    /**
     * Holds one colour per item and is rebuilt on each render. Index i lines up with item i in the
     * adapter and in the slice loop.
     */
    private List<Integer> colorData = new ArrayList<>();
    /**
     * Stamp pattern for the pull header: month-day hour:minute with a trailing space.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");

    /**
     * Only stores values. A load happens only when requestTableInfo is called afterwards.
     */
    public void refreshDate(String month,String employid,String stime,String etime) {
        this.month = month;
        this.starttime = stime;
        this.endtime = etime;
        this.empid = employid;
    }

    @Override
    protected void initData() {
        // A header pull reloads with the current filters. A footer pull is completed at once
        // without loading anything.
        ptr.setOnHeaderRefreshListener(view -> requestTableInfo());
        ptr.setOnFooterRefreshListener(view -> ptr.onFooterRefreshComplete());
    }

    /**
     * Colours come first because both the adapter and the slice loop read them by index; for
     * example, item 23 reuses item 3's colour. For an empty list both loops do nothing, so only
     * the grey slice appears.
     */
    private void initPieCharView(List<TableItemVo> lastList) {
        List<SliceValue> values = new ArrayList<SliceValue>();
        colorData.clear();
        for (int i = 0; i < lastList.size(); i++) {
            // colours repeat after 20 items so every item has one
            switch (i % 20) {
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
        // Rows receive the same colour list, so row i and slice i share a colour.
        ScoreTableAdaper adapter = new ScoreTableAdaper(getContext(), lastList, colorData);
        listView.setAdapter(adapter);
        // A row opens the detail screen only when its value is non-null and non-zero. The Intent
        // carries the type id, the name, the current filters and scotype "2".
        listView.setOnItemClickListener((adapterView, view, i, l) -> {
            if (adapter.getmList().get(i).getValue() != null && adapter.getmList().get(i).getValue() != 0) {
                Intent intent = new Intent(getContext(), ScoreTableKindActivity.class);
                intent.putExtra("jktypeid", adapter.getmList().get(i).getJktypeid());
                intent.putExtra("typeName", adapter.getmList().get(i).getName());
                intent.putExtra("month", month);
                intent.putExtra("starttime", starttime);
                intent.putExtra("endtime", endtime);
                intent.putExtra("empid", empid);
                intent.putExtra("scotype", "2");
                startActivity(intent);
            }
        });

        // The sum includes items whose share is not positive, although those add no slice.
        float fenbi = 0;
        for (int i = 0; i < lastList.size(); i++) {
            if (lastList.get(i).getBaifenbi() > 0) {
                values.add(new SliceValue(lastList.get(i).getBaifenbi(), colorData.get(i)));
            }
            fenbi = fenbi + lastList.get(i).getBaifenbi();
        }
        // A zero sum, for example from an empty list, leaves no real slices, so a grey slice of
        // 100 keeps the ring drawn.
        if (fenbi == 0) {
            values.add(new SliceValue(100, Color.parseColor("#e5e5e5")));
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
        pieChartData.setSlicesSpacing(3);
        pieChartData.setValues(values);
        pieChartData.setCenterCircleColor(Color.WHITE);
        pieChart.setChartRotationEnabled(false);
        // The white centre takes 0.865 of the chart, leaving a thin ring.
        pieChartData.setCenterCircleScale(0.865f);// 设置内圆的大小
        pieChart.setPieChartData(pieChartData);
        //是否能选中扇区
        pieChart.setValueSelectionEnabled(false);
        pieChart.setAlpha(1.0f);
        pieChart.setCircleFillRatio(1.0f);
        pieChart.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayout() {
        // Uses the same layout resource as JfTableFragment, so both tables bind the same view ids.
        return R.layout.fragment_score_jf_table;
    }

    @Override
    public void initView() {

    }

    /**
     * Builds a fresh map on every call, so nothing carries over between requests. scotype "2"
     * selects this table, and the month goes under the key "mounth".
     */
    public void requestTableInfo() {
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("starttime", starttime);
        hashMap.put("endtime", endtime);
        hashMap.put("empid", empid);
        hashMap.put("scotype", "2");
        hashMap.put("mounth", month);
        persenter.requestScoreTable(hashMap);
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
        // The list must not be null here, because its size is read while rendering.
        initPieCharView(vo.getLastList());
        // With no month and no range the title comes from txt_zjkf. With a range only it reads
        // "阶段扣分". Otherwise it shows the converted month followed by "扣分".
        if (TextUtils.isEmpty(month) && TextUtils.isEmpty(starttime) && TextUtils.isEmpty(endtime))
            tvMonth.setText(R.string.txt_zjkf);
        else
            tvMonth.setText((TextUtils.isEmpty(month) ? "阶段扣分" : (YqDateUtil.appToWithTimeM(month) + "扣分")));
        // A null total shows as "0分"; any other value gets "分" appended.
        tvTotal.setText((vo.getOptb() == null ? "0分" : vo.getOptb() + "分"));
    }

    @Override
    public void getNetResultCode(int resultCode, String resultString) {
        // The spinner is stopped before the result code is handled, so the header never stays in
        // its loading state.
        ptr.onHeaderRefreshComplete();
        getNetErrorCode(resultCode, resultString);
    }

    @Override
    public void getNetError(String errorString) {
        // The spinner is stopped first, then the failure text is shown through showWarning.
        ptr.onHeaderRefreshComplete();
        showWarning(errorString, 1);
    }
}

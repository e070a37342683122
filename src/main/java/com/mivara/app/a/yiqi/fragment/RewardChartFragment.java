/*
 * Shows a pie chart and a legend of up to four rows, breaking down points that are fetched from
 * the server by score type. onCreateView binds the views and requests type "1". Tapping either tab
 * restyles both tabs, sets the title, and requests type "1" or "2". A status 0 reply with a
 * non-empty list replaces bingList, and generateData then rebuilds both the legend and the chart
 * from it. For every entry except the last, the legend shows a rounded percentage; the last entry
 * gets 100 minus the earlier percentages, so the shown figures add up to exactly 100.
 */
package com.mivara.app.a.yiqi.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.yiqi.entity.JfQueryRank;
import com.mivara.app.a.yiqi.entity.StatisBing;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.ralledor.app.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RewardChartFragment extends Fragment implements View.OnClickListener {

    /**
     * Colours are picked by list position, so legend row i and slice i share a colour even when
     * earlier slices are skipped. There are four entries, matching the four legend rows; slices
     * past the fourth reuse them in turn.
     */
    private int[] sliceColors = {
            R.color.pie_chart_rank_1,
            R.color.pie_chart_rank_2,
            R.color.pie_chart_rank_3,
            R.color.pie_chart_rank_4
    };
    /**
     * Entries from the most recent successful non-empty reply. An error reply or an empty reply
     * leaves it unchanged.
     */
    private List<StatisBing> bingList = new ArrayList<StatisBing>();

    private PieChartView chart;
    /**
     * Rebuilt from scratch on every generateData call and handed to the chart.
     */
    private PieChartData data;

    private TextView rewardLabTitle;
    private TextView evChoLabRewChart;
    private TextView evChoLabPunishChart;
    private ViewGroup evChoSplitRewChart;
    private ViewGroup evChoSplitPunishChart;
    private ViewGroup rwChartBoxSquare1;
    private ViewGroup rwChartBoxSquare2;
    private ViewGroup rwChartBoxSquare3;
    private ViewGroup rwChartBoxSquare4;
    private TextView rwChartLabTitle1;
    private TextView rwChartLabScore1;
    private TextView rwChartLabTitle2;
    private TextView rwChartLabScore2;
    private TextView rwChartLabTitle3;
    private TextView rwChartLabScore3;
    private TextView rwChartLabTitle4;
    private TextView rwChartLabScore4;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_reward_chart, null);

        chart = (PieChartView) rootView.findViewById(R.id.rwChartPieChart);

        rewardLabTitle = (TextView) rootView.findViewById(R.id.rewardLabTitle);

        evChoLabRewChart = (TextView) rootView.findViewById(R.id.evChoLabRewChartl);
        evChoLabPunishChart = (TextView) rootView.findViewById(R.id.evChoLabPunishChart);
        evChoSplitRewChart = (ViewGroup) rootView.findViewById(R.id.evChoSplitRewChart);
        evChoSplitPunishChart = (ViewGroup) rootView.findViewById(R.id.evChoSplitPunishChart);

        rwChartBoxSquare1 = (ViewGroup) rootView.findViewById(R.id.rwChartBoxSquare1);
        rwChartBoxSquare2 = (ViewGroup) rootView.findViewById(R.id.rwChartBoxSquare2);
        rwChartBoxSquare3 = (ViewGroup) rootView.findViewById(R.id.rwChartBoxSquare3);
        rwChartBoxSquare4 = (ViewGroup) rootView.findViewById(R.id.rwChartBoxSquare4);

        rwChartLabTitle1 = (TextView) rootView.findViewById(R.id.rwChartLabTitle1);
        rwChartLabScore1 = (TextView) rootView.findViewById(R.id.rwChartLabScore1);
        rwChartLabTitle2 = (TextView) rootView.findViewById(R.id.rwChartLabTitle2);
        rwChartLabScore2 = (TextView) rootView.findViewById(R.id.rwChartLabScore2);
        rwChartLabTitle3 = (TextView) rootView.findViewById(R.id.rwChartLabTitle3);
        rwChartLabScore3 = (TextView) rootView.findViewById(R.id.rwChartLabScore3);
        rwChartLabTitle4 = (TextView) rootView.findViewById(R.id.rwChartLabTitle4);
        rwChartLabScore4 = (TextView) rootView.findViewById(R.id.rwChartLabScore4);

        // Both tabs are routed to this fragment's onClick, which tells them apart by view id.
        rootView.findViewById(R.id.evChoBoxRewChart).setOnClickListener(this);
        rootView.findViewById(R.id.evChoBoxPunishChart).setOnClickListener(this);

        // The first load uses type "1", the same type the first tab requests, so the chart matches
        // the title and tab styling set up in the layout.
        getRewardChat("1");

        return rootView;
    }

    /**
     * Each call creates a new client and sends an asynchronous request. The chart and legend
     * change only inside the callback.
     */
    private void getRewardChat(String scoreType) {
        YqApiClient apiClient = new YqApiClient();
        final JfQueryRank jfRank = new JfQueryRank();
        jfRank.setScotype(scoreType);
        apiClient.getRewardChart(jfRank, new Callback<ReturnVo<List<StatisBing>>>() {

            @Override
            public void success(ReturnVo<List<StatisBing>> returnVo, Response resp) {
                // A reply that comes after the fragment has left its activity is dropped.
                if (getActivity() == null) {
                    return;
                }
                // Status 999 opens the re-login dialog with the server message and leaves the
                // current chart as it is.
                if (returnVo != null && returnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(getActivity(), returnVo.getMessage());
                } else {
                    if (returnVo != null && returnVo.getStatusCode() == 0 && returnVo.getData() != null && !returnVo.getData().isEmpty()) {
                        bingList = returnVo.getData();
                        generateData();
                    } else {
                        // Shown for a null reply, a non-zero status, or null or empty data.
                        // Because the legend is cleared only in generateData, the previous chart
                        // and legend stay on screen.
                        Toast.makeText(getActivity(), "暂无图表数据", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(getActivity(), "图表数据获取失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void generateData() {

        // Clearing first matters when the new list is shorter than the old one. For example, three
        // entries after four would otherwise leave the old fourth legend row visible.
        clearLegendData();

        // 总数据量
        int bingCount = 0;
        // The total sums intValue of each entry, so any fractional part is dropped before the
        // percentages are worked out.
        int total = 0;
        for (StatisBing bing : bingList) {
            total += bing.getValue().intValue();
            bingCount++;
        }
        BigDecimal bdTotal = new BigDecimal(total);

        List<SliceValue> values = new ArrayList<SliceValue>();

        // 剩余数据
        BigDecimal remainData = new BigDecimal(100);
        for (int i = 0; i < bingCount; i++) {
            StatisBing bing = bingList.get(i);

            // 确认饼图数据显示
            if (bing.getValue().intValue() > 0) {
                values.add(new SliceValue(bing.getValue().floatValue(), getResources().getColor(sliceColors[i % sliceColors.length])));
            }

            // 确认图例数据显示
            if (i == bingCount - 1) {   // 最后一个
                // With a single entry, nothing has been subtracted yet, so remainData is still the
                // scale-0 value 100 and the row reads "100%" rather than "100.0%".
                setLegendData(i, bing, remainData);
            } else {
                // Multiplying by 100 before dividing keeps the integer exact, so rounding happens
                // only once in the division below.
                BigDecimal bdValue = new BigDecimal(bing.getValue().intValue() * 100);
                // Computes the percentage to one decimal place, rounded half up. Value 1 of total
                // 8 gives 100/8 = 12.5, and value 1 of total 3 gives 33.3. A total of 0 gives 0.0.
                BigDecimal per2 = total == 0 ? new BigDecimal("0.0") : bdValue.divide(bdTotal, 1, BigDecimal.ROUND_HALF_UP);

                setLegendData(i, bing, per2);

                // 更新剩余
                remainData = remainData.subtract(per2);
            }
        }

        // Only the positive-value slices are passed in, so a list whose values are all 0 yields a
        // chart with no slices.
        data = new PieChartData(values);
        chart.setPieChartData(data);
    }

    /**
     * Indexes 0 to 3 fill legend rows 1 to 4 and make that row visible. Index 4 and above match no
     * case, so those entries appear only as slices.
     */
    private void setLegendData(int index, StatisBing bing, BigDecimal value) {
        switch (index) {
            case 0:
                rwChartLabTitle1.setText(bing.getName());
                rwChartLabScore1.setText(value.toString() + "%");
                rwChartBoxSquare1.setVisibility(View.VISIBLE);
                break;
            case 1:
                rwChartLabTitle2.setText(bing.getName());
                rwChartLabScore2.setText(value.toString() + "%");
                rwChartBoxSquare2.setVisibility(View.VISIBLE);
                break;
            case 2:
                rwChartLabTitle3.setText(bing.getName());
                rwChartLabScore3.setText(value.toString() + "%");
                rwChartBoxSquare3.setVisibility(View.VISIBLE);
                break;
            case 3:
                rwChartLabTitle4.setText(bing.getName());
                rwChartLabScore4.setText(value.toString() + "%");
                rwChartBoxSquare4.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * INVISIBLE rather than GONE, so the hidden rows keep their space and the legend layout does
     * not shift between loads.
     */
    private void clearLegendData() {
        rwChartBoxSquare1.setVisibility(View.INVISIBLE);
        rwChartBoxSquare2.setVisibility(View.INVISIBLE);
        rwChartBoxSquare3.setVisibility(View.INVISIBLE);
        rwChartBoxSquare4.setVisibility(View.INVISIBLE);

        rwChartLabTitle1.setText("");
        rwChartLabScore1.setText("");
        rwChartLabTitle2.setText("");
        rwChartLabScore2.setText("");
        rwChartLabTitle3.setText("");
        rwChartLabScore3.setText("");
        rwChartLabTitle4.setText("");
        rwChartLabScore4.setText("");
    }

    @Override
    public void onClick(View v) {
        // Each case marks the tapped tab with blue text and a blue underline, sets the other tab
        // to the normal font colour with a gray underline, then fetches that tab's score type.
        switch (v.getId()) {
            case R.id.evChoBoxRewChart:
                rewardLabTitle.setText("最近30天综合表现奖分图表");

                evChoLabRewChart.setTextColor(getResources().getColor(R.color.text_blue));
                evChoSplitRewChart.setBackgroundResource(R.drawable.underline_blue);

                evChoLabPunishChart.setTextColor(getResources().getColor(R.color.normal_font));
                evChoSplitPunishChart.setBackgroundResource(R.drawable.underline_gray);

                getRewardChat("1");
                break;
            case R.id.evChoBoxPunishChart:
                rewardLabTitle.setText("最近30天综合表现扣分图表");

                evChoLabRewChart.setTextColor(getResources().getColor(R.color.normal_font));
                evChoSplitRewChart.setBackgroundResource(R.drawable.underline_gray);

                evChoLabPunishChart.setTextColor(getResources().getColor(R.color.text_blue));
                evChoSplitPunishChart.setBackgroundResource(R.drawable.underline_blue);

                getRewardChat("2");
                break;
        }
    }

}

/*
 * Shows one employee's per-item scores for a month in a pull-to-refresh list and passes the
 * summary figures up to the hosting activity. queryMsPersonItem sends the month, group id and
 * employee id to the presenter. getMsPersonalScoreVo stores the item list, hands the header values
 * to MngPersonalCareActivity and redraws the list. Pull-down and setCurrentMonth both repeat the
 * query, and every response path ends the refresh and loading indicators.
 */
package com.mivara.app.part_cz.cz_composite_score.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.mivara.app.part_cz.cz_composite_score.activity.MngPersonalCareActivity;
import com.mivara.app.part_cz.cz_composite_score.adapter.AverageScorePersonalAdapter;
import com.mivara.app.part_cz.cz_composite_score.entity.ModleItemVo;
import com.mivara.app.part_cz.cz_composite_score.entity.MsPersonalDetailVo;
import com.mivara.app.part_cz.cz_composite_score.entity.MsPersonalScoreVo;
import com.mivara.app.part_cz.cz_composite_score.net.iview.IMsPersonalScoreView;
import com.mivara.app.part_cz.cz_composite_score.net.present.MsPersonalScorePresent;
import com.mivara.app.part_cz.cz_project.base.BaseFragment;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class AverageScoreFragment extends BaseFragment<IMsPersonalScoreView, MsPersonalScorePresent> implements IMsPersonalScoreView {
    @BindView(R.id.lv_score)
    ListView lvScore;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    @BindView(R.id.ptr_score)
    PullToRefreshView ptrScore;
    private AverageScorePersonalAdapter scoreAdapter;

    private String month;
    private String groupid;
    private String empid;

    private List<ModleItemVo> modleList;
    /**
     * Formats the refresh time label shown after a successful load.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm");
    /**
     * Set in initData; it receives the summary values from each response.
     */
    private MngPersonalCareActivity activity;
    private HashMap<String, String> map;


    public static AverageScoreFragment newInstance(String month, String groupid, String empid) {
        Bundle bundle = new Bundle();
        bundle.putString("month", month);
        bundle.putString("groupid", groupid);
        bundle.putString("empid", empid);
        AverageScoreFragment fragment = new AverageScoreFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments, month and both ids stay null and are sent as null values.
        if (arguments != null) {
            month = arguments.getString("month");
            groupid = arguments.getString("groupid");
            empid = arguments.getString("empid");
        }
    }

    @Override
    protected void initData() {
        // The host must be MngPersonalCareActivity, or this cast throws.
        activity = (MngPersonalCareActivity) getActivity();
        queryMsPersonItem();
    }

    /**
     * Changes only the month; the group and employee stay as given at creation.
     */
    public void setCurrentMonth(String month) {
        this.month = month;
        queryMsPersonItem();
    }

    private void queryMsPersonItem() {
        if (map == null) map = new HashMap<>();
        map.put("month", month);
        map.put("groupid", groupid);
        map.put("empid", empid);
        persenter.requestMsPersonalVo(map);
        showLoading();
    }

    private void updateListView() {
        // A null or empty list hides the whole refresh container, not just the list, and shows the
        // placeholder.
        if (modleList == null || modleList.size() == 0) {
            ptrScore.setVisibility(View.GONE);
            rlNodate.setVisibility(View.VISIBLE);
        } else {
            rlNodate.setVisibility(View.GONE);
            ptrScore.setVisibility(View.VISIBLE);
        }
        if (scoreAdapter == null) {
            scoreAdapter = new AverageScorePersonalAdapter(getContext(), modleList);
            lvScore.setAdapter(scoreAdapter);
        } else {
            scoreAdapter.setNewData(modleList);
        }
    }


    @Override
    public void initView() {
        // A pull-down reruns initData, which re-reads the host activity and sends the query again.
        ptrScore.setOnHeaderRefreshListener(view -> initData());
        // Nothing more is loaded, so a footer pull completes immediately.
        ptrScore.setOnFooterRefreshListener(view -> ptrScore.onFooterRefreshComplete());
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_mix_socre_average;
    }

    @Override
    public MsPersonalScorePresent oncreatPersenter() {
        return new MsPersonalScorePresent();
    }

    @Override
    public void getMsPersonalScoreVo(MsPersonalScoreVo vo) {
        dismissLoading();
        ptrScore.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
        modleList = vo.getList();
        // The two counts are turned into strings by concatenating an empty string.
        activity.setPersonInfo(vo.getEmpvo(), vo.getGroupname(), vo.getMonthxs(), vo.getHournumb(),
                vo.getCznumb(), vo.getCznumb_sta(), vo.getMonthxs_sta(), vo.getCznumb_sta(),
                vo.getHournumb_sta(), vo.getEmpvo().getCountnumb() + "", vo.getEmpvo().getCountednumb() + "");
        updateListView();
    }

    @Override
    public void getMsPersonalDetailVo(MsPersonalDetailVo vo) {

    }

    @Override
    public void getNetResultCode(int code, String msg) {
        ptrScore.onHeaderRefreshComplete();
        dismissLoading();
        getNetErrorCode(code, msg);
    }

    @Override
    public void getNetError(String error) {
        ptrScore.onHeaderRefreshComplete();
        dismissLoading();
        showWarning(error, 1);
    }
}

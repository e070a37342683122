/*
 * Shows one employee's score details for a month inside MngPersonalCareActivity. Header figures go
 * to the activity, and score entries go to a pull-to-refresh list. Month, group id and employee id
 * come from the arguments. No query runs until setCurrentMonth or a pull-down refresh sends them
 * to the presenter, which answers in getMsPersonalDetailVo. Tapping an entry opens that score's
 * detail screen.
 */
package com.mivara.app.part_cz.cz_composite_score.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.mivara.app.part_cz.cz_composite_score.activity.MngPersonalCareActivity;
import com.mivara.app.part_cz.cz_composite_score.activity.MsScareSuccessActivity;
import com.mivara.app.part_cz.cz_composite_score.adapter.ScoreDetailAdapter;
import com.mivara.app.part_cz.cz_composite_score.entity.MsPeronalSonVo;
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

public class ScoreDetailFragment extends BaseFragment<IMsPersonalScoreView, MsPersonalScorePresent> implements IMsPersonalScoreView {

    @BindView(R.id.ptr_score)
    PullToRefreshView ptrScore;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;

    /**
     * Set in initData by a cast, so the fragment must be hosted by MngPersonalCareActivity; it
     * receives the header figures.
     */
    private MngPersonalCareActivity mActivity;
    private List<MsPeronalSonVo> detailList;
    private ScoreDetailAdapter detailAdapter;
    private String month;
    private String groupid;
    private String empid;
    @BindView(R.id.lv_score)
    ListView lvScore;
    /**
     * Formats the last-refresh label as month-day and 24-hour time.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm");

    @Override
    protected void initData() {
        mActivity = (MngPersonalCareActivity) getActivity();
    }


    private void updateListView() {
        // A null list, as before the first answer or when the response carries none, also shows
        // the no-data view.
        if (detailList == null || detailList.size() == 0) {
            ptrScore.setVisibility(View.GONE);
            rlNodate.setVisibility(View.VISIBLE);
        } else {
            rlNodate.setVisibility(View.GONE);
            ptrScore.setVisibility(View.VISIBLE);
        }
        // The adapter is created only once. The click listener reads detailList when tapped, so it
        // follows each later result.
        if (detailAdapter == null) {
            detailAdapter = new ScoreDetailAdapter(getContext(), detailList, true);
            lvScore.setAdapter(detailAdapter);
            lvScore.setOnItemClickListener((parent, view, position, id) -> {
                MsPeronalSonVo msPeronalSonVo = detailList.get(position);
                Intent intent = new Intent(getContext(), MsScareSuccessActivity.class);
                intent.putExtra("month", month);
                intent.putExtra("empName", msPeronalSonVo.getName());
                intent.putExtra("imagePath", msPeronalSonVo.getUrl());
                intent.putExtra("sex", msPeronalSonVo.getSex());
                intent.putExtra("scoreid", msPeronalSonVo.getScoredid());
                intent.putExtra("groupid", msPeronalSonVo.getGroupid());
                intent.putExtra("empid", msPeronalSonVo.getEmployeeid());
                startActivity(intent);
            });
        } else {
            detailAdapter.setNewData(detailList);
        }
    }

    public static ScoreDetailFragment newInstance(String month, String groupid, String empid) {
        Bundle args = new Bundle();
        args.putString("month", month);
        args.putString("groupid", groupid);
        args.putString("empid", empid);
        ScoreDetailFragment fragment = new ScoreDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, all three stay null until setCurrentMonth sets the month; group and
        // employee ids stay null.
        if (bundle != null) {
            month = bundle.getString("month");
            groupid = bundle.getString("groupid");
            empid = bundle.getString("empid");
        }
    }

    private void queryMsPersonalDetail() {
        HashMap<String, String> map = new HashMap<>();
        map.put("month", month);
        map.put("empid", empid);
        map.put("groupid", groupid);
        persenter.queryMsPersonalDetail(map);
        showLoading();
    }

    /**
     * Replaces the month and queries again; the header refresh also queries again.
     */
    public void setCurrentMonth(String month) {
        this.month = month;
        queryMsPersonalDetail();
    }

    @Override
    public void initView() {
        // Pull-down repeats the detail query with the current month.
        ptrScore.setOnHeaderRefreshListener(view -> queryMsPersonalDetail());
        // The footer refresh completes at once; nothing more is loaded.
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

    /**
     * Left empty; this screen uses only the detail response.
     */
    @Override
    public void getMsPersonalScoreVo(MsPersonalScoreVo scoreVo) {

    }

    @Override
    public void getMsPersonalDetailVo(MsPersonalDetailVo detailVo) {
        // Ends the header refresh with the current time as its label.
        ptrScore.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
        dismissLoading();
        // Header values go to the host activity; the entry list then replaces the previous one.
        mActivity.setPersonInfo(detailVo.getEmpvo(), detailVo.getGroupname(), detailVo.getMonthxs(), detailVo.getHournumb(), detailVo.getCznumb(),
                detailVo.getCznumb_sta(), detailVo.getMonthxs_sta(), detailVo.getCznumb_sta(), detailVo.getHournumb_sta(), "-1", "-1");
        detailList = detailVo.getAveragelist();
        updateListView();
    }

    @Override
    public void getNetResultCode(int result, String msg) {
        // Both failure paths end the refresh and loading state so the user can pull again.
        ptrScore.onHeaderRefreshComplete();
        dismissLoading();
        getNetErrorCode(result, msg);
    }

    @Override
    public void getNetError(String error) {
        ptrScore.onHeaderRefreshComplete();
        dismissLoading();
        showWarning(error, 1);
    }
}

/*
 * Shows the third page of the parent task board's pager: it requests progress data for one
 * operator and month, then shows a score and a four-row grid. The parent calls setRequestParam
 * with a month string and an employee id, and requestProgress fills a reused parameter map and
 * hands it to the presenter. The presenter answers through getNetInfo, getNetResultCode or
 * getNetError, and each of these ends the loading indicator and the pull-to-refresh header.
 * getNetInfo also pushes the employee's details back to the parent through setUserInfo, so
 * initData must have stored the parent reference first.
 */
package com.mivara.app.part_oa.oa_task_jk.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.mivara.app.part_cz.cz_project.base.BaseFragment;
import com.mivara.app.part_oa.oa_task_jk.adapter.JkTaskProgressAdapter;
import com.mivara.app.part_oa.oa_task_jk.entity.JkTaskProgressVo;
import com.mivara.app.part_oa.oa_task_jk.entity.TaskProgressIo;
import com.mivara.app.part_oa.oa_task_jk.network.iview.IJkTaskProgressView;
import com.mivara.app.part_oa.oa_task_jk.network.persent.JkTaskProgressPersent;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class BottomProgressFragment extends BaseFragment<IJkTaskProgressView, JkTaskProgressPersent> implements IJkTaskProgressView {
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.tv_rank_explain)
    TextView tvRankExplain;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.listView)
    GridView listView;
    @BindView(R.id.ptr)
    PullToRefreshView ptr;

    /**
     * Reused for every response and cleared on each success, so the grid always shows exactly four
     * rows.
     */
    private ArrayList<TaskProgressIo> list = new ArrayList<TaskProgressIo>();
    /**
     * Created once, on first use. The same three keys are overwritten on every call, so no stale
     * entries are left behind.
     */
    private HashMap<String, String> map;
    private String operatorid;
    private String opertime;
    /**
     * Builds the "last refreshed" label, month-day hour:minute with a trailing space, for example
     * "03-14 09:05 ".
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");
    private JkTaskProgressFragment superFragment;

    @Override
    public int getLayout() {
        return R.layout.fragment_jk_task_top_progress;
    }

    @Override
    protected void initData() {
        // The cast assumes the parent is a JkTaskProgressFragment; getNetInfo calls it on every
        // successful response.
        superFragment = (JkTaskProgressFragment) getParentFragment();
    }

    /**
     * Stores both values before requesting, so a later pull-down refresh repeats the same month
     * and employee.
     */
    public void setRequestParam(String curData, String empid) {
        opertime = curData;
        operatorid = empid;
        requestProgress();
    }

    public void requestProgress() {
        if (map == null)
            map = new HashMap<>();
        map.put("opertime", opertime);
        map.put("operatorid", operatorid);
        // The same fixed value is sent with every request from this page.
        map.put("creatxun", "3");
        // Shown before the call; every presenter callback dismisses it again.
        showLoading();
        persenter.requestProgress(map);
    }

    @Override
    public void initView() {
        // A header pull re-sends the last stored parameters; a footer pull only ends its own
        // animation and loads nothing.
        ptr.setOnHeaderRefreshListener(view -> requestProgress());
        ptr.setOnFooterRefreshListener(view -> ptr.onFooterRefreshComplete());
    }

    @Override
    public JkTaskProgressPersent oncreatPersenter() {
        return new JkTaskProgressPersent();
    }

    @Override
    public void getNetInfo(JkTaskProgressVo data) {
        // The last argument becomes the parent's empid, so the parent's later requests keep the
        // operator id that this request used.
        superFragment.setUserInfo(data.getEmployeename(), data.getSex(), data.getImgurl(), data.getDepartmentname(), operatorid);
        dismissLoading();
        // Passes the current time as the header's last-update text; the failure paths end the
        // refresh without a label.
        ptr.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
        // A null score hides the score view and shows the no-data text. Otherwise the score is
        // shown with the "分" suffix, red when negative and green otherwise. For example, -5 gives
        // "-5分" in red and 0 gives "0分" in green.
        if (data.getScore() == null) {
            tvScore.setVisibility(View.GONE);
            tvRankExplain.setText(R.string.txt_zwdfsj);
        } else {
            tvRankExplain.setText(R.string.txt_dxjkrwdf);
            tvScore.setText((data.getScore() ) + "分");
            tvScore.setVisibility(View.VISIBLE);
            if (data.getScore() != null && data.getScore() < 0) {
                tvScore.setTextColor(getResources().getColor(R.color.red));
            } else {
                tvScore.setTextColor(getResources().getColor(R.color.green));
            }
        }
        // Cleared before rebuilding, so a repeated response does not append a second set of rows.
        list.clear();

        // Each row takes the xy, cycle and nocycle variant of one count, in that order. The rows
        // go jf then kf for the …bCont counts, then jf then kf for the …rciCont counts.
        TaskProgressIo jjWork = new TaskProgressIo(data.getXyjfbCont(), data.getCyclejfbCont(),
                data.getNocyclejfbCont());
        TaskProgressIo khWork = new TaskProgressIo(data.getXykfbCont(), data.getCyclekfbCont(),
                data.getNocyclekfbCont());

        TaskProgressIo jjuser = new TaskProgressIo(data.getXyjfrciCont(), data.getCyclejfrciCont(),
                data.getNocyclejfrciCont());
        TaskProgressIo khuser = new TaskProgressIo(data.getXykfrciCont(), data.getCyclekfrciCont(),
                data.getNocyclekfrciCont());

        list.add(jjWork);
        list.add(khWork);
        list.add(jjuser);
        list.add(khuser);

        // A new adapter is built over the same list on each response.
        JkTaskProgressAdapter adapter = new JkTaskProgressAdapter(getContext(), list);
        listView.setAdapter(adapter);
    }

    @Override
    public void getNetResultCode(int type, String msg) {
        // The base class handles the result code; after it, this page stops its own loading state.
        getNetErrorCode(type, msg);
        dismissLoading();
        ptr.onHeaderRefreshComplete();
    }

    @Override
    public void getNetError(String msg) {
        // A network failure stops both progress indicators before showing the message.
        ptr.onHeaderRefreshComplete();
        dismissLoading();
        showWarning(msg, 1);
    }
}

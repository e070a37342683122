/*
 * Shows one operator's progress figures in a pull-to-refresh grid, fetched through
 * JkTaskProgressPersent with creatxun set to "1". setRequestParam stores the time and operator id
 * and calls requestProgress, and header pulls resend the same values. Replies arrive through
 * getNetInfo, getNetResultCode or getNetError, and each one ends the loading and header-refresh
 * indicators. A successful reply updates the parent JkTaskProgressFragment's user details and the
 * score label, then refills a four-row list that a single adapter, kept across responses, shows in
 * the grid.
 */
package com.mivara.app.part_oa.oa_task_jk.fragment;

import android.annotation.SuppressLint;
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

public class TopProgressFragment extends BaseFragment<IJkTaskProgressView, JkTaskProgressPersent> implements IJkTaskProgressView {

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
     * Holds the last values from setRequestParam, which header refreshes reuse. Both are null
     * until that call.
     */
    private String opertime;
    private String operatorid;
    /**
     * Created lazily and reused. Each request overwrites the same three keys.
     */
    private HashMap<String, String> map;
    /**
     * Assigned in initData by casting the parent fragment, so the host must be a
     * JkTaskProgressFragment. getNetInfo calls it unchecked.
     */
    private JkTaskProgressFragment superFragment;
    /**
     * Stays null until the first successful response and is reused after that.
     */
    private JkTaskProgressAdapter adapter;

    @Override
    protected void initData() {
        superFragment = (JkTaskProgressFragment) getParentFragment();

    }

    public void setRequestParam(String opertime, String operatorid) {
        this.opertime = opertime;
        this.operatorid = operatorid;
        requestProgress();
    }

    public void requestProgress() {
        if (map == null) {
            map = new HashMap<>();
        }
        map.put("opertime", opertime);
        map.put("operatorid", operatorid);
        map.put("creatxun", "1");
        showLoading();
        persenter.requestProgress(map);
    }

    @Override
    public void initView() {
        ptr.setOnHeaderRefreshListener(view -> requestProgress());
        // A footer pull only ends its own animation, so there is no paging.
        ptr.setOnFooterRefreshListener(view -> ptr.onFooterRefreshComplete());
    }

    @Override
    public JkTaskProgressPersent oncreatPersenter() {
        return new JkTaskProgressPersent();
    }

    /**
     * Cleared and refilled with four rows on each success. The adapter keeps this same instance.
     */
    private ArrayList<TaskProgressIo> list = new ArrayList<>();
    @SuppressLint("SimpleDateFormat")
    private SimpleDateFormat formatter =new SimpleDateFormat("MM-dd HH:mm ");

    @Override
    public void getNetInfo(JkTaskProgressVo vo) {
        superFragment.setUserInfo(vo.getEmployeename(), vo.getSex(), vo.getImgurl(), vo.getDepartmentname(), operatorid);
        dismissLoading();
        ptr.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
        // A null score hides the number and switches the explanation text. Otherwise a score such
        // as 5 shows as the number plus a suffix in green, and a negative score such as -2 shows
        // in red.
        if (vo.getScore() == null) {
            tvScore.setVisibility(View.GONE);
            tvRankExplain.setText(R.string.txt_zwdfsj);
        } else {
            tvRankExplain.setText(R.string.txt_dxjkrwdf);
            tvScore.setText(vo.getScore() + "分");
            tvScore.setVisibility(View.VISIBLE);
            if (vo.getScore() != null && vo.getScore()  <0 ) {
                tvScore.setTextColor(getResources().getColor(R.color.red));
            } else {
                tvScore.setTextColor(getResources().getColor(R.color.green));
            }
        }
        // The colour is chosen again from the same test after the branch. With a null score, this
        // sets green on the hidden view.
        if (vo.getScore() != null && vo.getScore()  <0 ) {
            tvScore.setTextColor(getResources().getColor(R.color.red));
        } else {
            tvScore.setTextColor(getResources().getColor(R.color.green));
        }
        list.clear();
        // The row order sets the order of the grid cells, and each row carries three counts from
        // the response.
        TaskProgressIo taskProgressIo1 = new TaskProgressIo(vo.getXyjfbCont(), vo.getCyclejfbCont(), vo.getNocyclejfbCont());
        TaskProgressIo taskProgressIo2 = new TaskProgressIo(vo.getXykfbCont(), vo.getCyclekfbCont(), vo.getNocyclekfbCont());
        TaskProgressIo taskProgressIo3 = new TaskProgressIo(vo.getXyjfrciCont(), vo.getCyclejfrciCont(), vo.getNocyclejfrciCont());
        TaskProgressIo taskProgressIo4 = new TaskProgressIo(vo.getXykfrciCont(), vo.getCyclekfrciCont(), vo.getNocyclekfrciCont());
        list.add(taskProgressIo1);
        list.add(taskProgressIo2);
        list.add(taskProgressIo3);
        list.add(taskProgressIo4);
        // The first response creates the adapter and attaches it. Later responses pass the
        // refilled list to setNewData instead.
        if (adapter == null) {
            adapter = new JkTaskProgressAdapter(getContext(), list);
            listView.setAdapter(adapter);
        } else {
            adapter.setNewData(list);
        }
    }

    @Override
    public void getNetResultCode(int resultCode, String error) {
        // The base-class result-code handling runs first, then both indicators end without a
        // refresh time.
        getNetErrorCode(resultCode, error);
        dismissLoading();
        ptr.onHeaderRefreshComplete();
    }

    @Override
    public void getNetError(String error) {
        // Ends the header refresh and loading state before showing the error text.
        ptr.onHeaderRefreshComplete();
        dismissLoading();
        showWarning(error, 1);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_jk_task_top_progress;
    }
}

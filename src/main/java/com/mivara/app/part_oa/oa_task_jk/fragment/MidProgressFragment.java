/*
 * Shows one operator's progress figures in a pull-to-refresh grid, fetched through
 * JkTaskProgressPersent with creatxun set to "2". A caller passes a time and an operator id to
 * setRequestParam, which stores them and starts requestProgress, and header pulls repeat that
 * request. The presenter answers through getNetInfo, getNetResultCode or getNetError, and each one
 * ends the loading indicator and the header refresh. On success the employee details go to the
 * parent JkTaskProgressFragment, the score label is set, and four TaskProgressIo rows are rebuilt
 * in the shared list and shown in the grid.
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

public class MidProgressFragment extends BaseFragment<IJkTaskProgressView, JkTaskProgressPersent> implements IJkTaskProgressView {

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
     * Holds the last parameters from setRequestParam so that header refreshes resend them. Both
     * stay null until that call.
     */
    private String opertime;
    private String operatorid;
    /**
     * Created on first use and then reused. Every request overwrites the same three keys, so the
     * map never holds more than three.
     */
    private HashMap<String, String> map;
    /**
     * Set in initData by casting the parent fragment, so this fragment must sit inside a
     * JkTaskProgressFragment. getNetInfo uses it without a null check.
     */
    private JkTaskProgressFragment superFragment;
    @SuppressLint("SimpleDateFormat")
    private SimpleDateFormat formatter =new SimpleDateFormat("MM-dd HH:mm ");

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
        map.put("creatxun", "2");
        showLoading();
        persenter.requestProgress(map);
    }

    @Override
    public void initView() {
        ptr.setOnHeaderRefreshListener(view -> requestProgress());
        // A footer pull loads nothing and only ends the footer animation.
        ptr.setOnFooterRefreshListener(view -> ptr.onFooterRefreshComplete());
    }

    @Override
    public JkTaskProgressPersent oncreatPersenter() {
        return new JkTaskProgressPersent();
    }

    /**
     * Reused across responses and cleared before each refill, so the grid always gets exactly four
     * rows.
     */
    private ArrayList<TaskProgressIo> list = new ArrayList<>();

    @Override
    public void getNetInfo(JkTaskProgressVo vo) {
        superFragment.setUserInfo(vo.getEmployeename(), vo.getSex(), vo.getImgurl(), vo.getDepartmentname(), operatorid);
        dismissLoading();
        ptr.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
        // With no score, the number is hidden and a different explanation text is shown. Otherwise
        // a score such as -3 is shown as the number plus a suffix in red, while 0 or above is
        // shown in green.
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
        list.clear();
        // The row order here fixes the cell order in the grid, and each row takes three counts
        // from the response.
        TaskProgressIo taskProgressIo1 = new TaskProgressIo(vo.getXyjfbCont(), vo.getCyclejfbCont(), vo.getNocyclejfbCont());
        TaskProgressIo taskProgressIo2 = new TaskProgressIo(vo.getXykfbCont(), vo.getCyclekfbCont(), vo.getNocyclekfbCont());
        TaskProgressIo taskProgressIo3 = new TaskProgressIo(vo.getXyjfrciCont(), vo.getCyclejfrciCont(), vo.getNocyclejfrciCont());
        TaskProgressIo taskProgressIo4 = new TaskProgressIo(vo.getXykfrciCont(), vo.getCyclekfrciCont(), vo.getNocyclekfrciCont());
        list.add(taskProgressIo1);
        list.add(taskProgressIo2);
        list.add(taskProgressIo3);
        list.add(taskProgressIo4);
        // A new adapter is built over the same list on every response.
        JkTaskProgressAdapter adapter = new JkTaskProgressAdapter(getContext(), list);
        listView.setAdapter(adapter);
    }

    @Override
    public void getNetResultCode(int resultCode, String error) {
        // The base class handles the result code first, then the loading and header-refresh
        // indicators are ended without a refresh time.
        getNetErrorCode(resultCode, error);
        dismissLoading();
        ptr.onHeaderRefreshComplete();
    }

    @Override
    public void getNetError(String error) {
        ptr.onHeaderRefreshComplete();
        dismissLoading();
        // Ends both indicators before warning, so a failed pull does not leave the header
        // spinning.
        showWarning(error, 1);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_jk_task_top_progress;
    }
}

/*
 * Builds the score menu grid. init reads the cached permissions, fills the list of ScoreBean menu
 * entries and hands it to a ScoreGridAdapter, and each tap opens the activity chosen by the
 * entry's type code. Badge counts come from a message-count request fired by getCount on creation
 * and again on every resume. A successful reply replaces messCount, rebuilds the same list in
 * place through setData and notifies the adapter. The list, per and messCount are shared state, so
 * setData must run only after per has been loaded.
 */
package com.mivara.app.a.score;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.mivara.app.a.score.jkapply.ScoreAuditActivity;
import com.mivara.app.a.score.jkarrival.activity.RewardArrivalAllActivity;
import com.mivara.app.a.score.jkaudit.RewardAuditActivity;
import com.mivara.app.a.score.jkstandard.activity.EventManagerActivity;
import com.mivara.app.a.score.jktask.RewardTaskActivity;
import com.mivara.app.a.score.myscore.activity.MyScoreActivity;
import com.mivara.app.a.score.respscore.RespScoreActivity;
import com.mivara.app.a.score.scorerank.activity.ScoreRankActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.adapter.ScoreGridAdapter;
import com.mivara.app.a.yiqi.entity.AppPermission;
import com.mivara.app.a.yiqi.entity.MessageCount;
import com.mivara.app.a.yiqi.entity.ScoreBean;
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.model.DbManager;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.ui.AbsenceApplyActivity;
import com.mivara.app.a.yiqi.ui.LeaveApplyActivity;
import com.mivara.app.a.yiqi.ui.TaskExecuteActivity;
import com.mivara.app.a.yiqi.ui.TaskRemindActivity;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.widgets.IFragmentNotifier;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 积分界面
 */
public class ScoreFragment extends Fragment implements AdapterView.OnItemClickListener, IFragmentNotifier {

    /**
     * Root view kept so init can look up the grid after inflation.
     */
    private View v;
    private GridView mView;
    private List<ScoreBean> list;
    private ScoreGridAdapter adapter;
    private TextView bubScore;
    /**
     * Loaded once in init and never refreshed, so permission changes take effect only when the
     * view is recreated.
     */
    private AppPermission per;
    /**
     * Starts as an empty MessageCount so the first setData call, made before any reply arrives,
     * can read badge counts.
     */
    private MessageCount messCount = new MessageCount();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout parameters on the layout's root element are
        // dropped; the fragment host attaches the returned view.
        v = inflater.inflate(R.layout.fragment_score, null);
        init();
        return v;
    }

    @Override
    public void onShowing() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Together with the call at the end of init, the first showing sends two requests, because
        // onCreateView runs before onResume.
        getCount();
    }

    private void getCount() {
        MessageCount messageCount = new MessageCount();
        messageCount.setType("1");
        YqApiClient apiClient = new YqApiClient();
        apiClient.getMessageCount(messageCount, new Callback<ReturnVo<MessageCount>>() {
            @Override
            public void success(ReturnVo<MessageCount> updateHintReturnVo, Response response) {
                // Only status 0 with a non-null payload updates the badges. Status 1999 clears the
                // stored token, installs an empty SysToken and passes the server message to
                // setNotWork. Any other status is ignored and the old counts are kept.
                if (updateHintReturnVo != null && updateHintReturnVo.getData() != null && updateHintReturnVo.getStatusCode() == 0) {
                    messCount = updateHintReturnVo.getData();
                    if (messCount != null) {
                        setData();
                        // setData only edits the list, so the grid redraws only after this
                        // notification.
                        adapter.notifyDataSetChanged();
                    }
                } else if (updateHintReturnVo != null && updateHintReturnVo.getStatusCode() == 1999) {
                    YqBizHelper.clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    YqBizHelper.setNotWork(updateHintReturnVo.getMessage(), getActivity());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                // A network or conversion error is only logged, and the current counts stay on
                // screen.
                Log.i("COUNT", retrofitError.getMessage() + "更新失败");
            }
        });
    }

    public void init() {
        mView = (GridView) v.findViewById(R.id.guideSquareGrid);
        per= DbManager.getInstance().getPermission(true);
        list = new ArrayList<>();
        // setData must run before the adapter is built so the grid starts with entries. messCount
        // is still the empty default here.
        setData();
        adapter = new ScoreGridAdapter(list, getActivity());
        mView.setAdapter(adapter);
        mView.setOnItemClickListener(this);
        getCount();
    }

    /**
     * Rebuilds the menu from scratch on every call, so optional entries shift later positions.
     * Example: with every permission granted and a department other than 执行部, the grid shows 12
     * entries with types 0,1,2,3,4,5,6,7,11,8,9,12. With none granted and department 执行部, it shows
     * 9 entries with types 0,1,3,4,5,6,7,11,9.
     */
    private void setData() {
        list.clear();
        // Both variants use type 0, so either label opens MyScoreActivity.
        if(per.isScore_myScore()) {
            list.add(new ScoreBean("我的积分", R.drawable.menu_my_score, 0,"0"));
        }else{
            list.add(new ScoreBean("积分查询", R.drawable.menu_reward_search, 0,"0"));
        }
        list.add(new ScoreBean("积分排名", R.drawable.menu_score_rank, 1,"0"));
        if(per.isScore_rewardTask()) {
            list.add(new ScoreBean("奖扣任务", R.drawable.menu_reward_task, 2,"0"));
        }
        list.add(new ScoreBean("责任积分", R.drawable.menu_resp_score, 3,"0"));
        list.add(new ScoreBean("奖扣申请", R.drawable.menu_reward_apply, 4,messCount.getGrantShenqingCount()));
        list.add(new ScoreBean("奖扣下达", R.drawable.menu_reward_arrival, 5,messCount.getGrantXiadaCount()));
        // The audit and hall entries both use type 6 and open RewardAuditActivity; only the audit
        // entry carries a badge count.
        if(per.isReward_audit()) {
            list.add(new ScoreBean("奖扣审核", R.drawable.menu_reward_audit, 6,messCount.getGrantShenheCount()));
        }else{
            list.add(new ScoreBean("奖扣大厅", R.drawable.menu_reward_hall, 6,"0"));
        }

        list.add(new ScoreBean("奖扣标准", R.drawable.menu_reward_normal, 7,"0"));
        list.add(new ScoreBean("任务执行", R.drawable.menu_task_execute, 11,messCount.getTatgetZhixingCount()));
        if(per.isMessage_absenceApply()){
            list.add(new ScoreBean("不在岗申请", R.drawable.menu_nowork_apply, 8,messCount.getDoNotCount()));
        }
        list.add(new ScoreBean("请假申请", R.drawable.menu_leave_apply, 9,messCount.getVacationCount()));
        // A null department name hides the task reminder entry, as does the exact name 执行部.
        if(YqApplication.getEmployee().getDepartmentname()!=null&&!YqApplication.getEmployee().getDepartmentname().equals("执行部")){
            list.add(new ScoreBean("任务提醒", R.drawable.menu_task_hint, 12,"0"));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        bubScore = (TextView) view.findViewById(R.id.bubScore);
        ScoreBean bean = list.get(position);
        // Routes by the entry's type code rather than by position, so hidden optional entries
        // never change which activity a tap opens.
        switch (bean.getType()) {
            case 0:// 我的积分
                Intent intent = new Intent(getActivity(), MyScoreActivity.class);
                startActivity(intent);
                break;
            case 1:// 积分排名
                    Intent intent3 = new Intent(getActivity(), ScoreRankActivity.class);
                    startActivity(intent3);
                break;
            case 2:// 奖扣任务
                Intent intent2 = new Intent(getActivity(), RewardTaskActivity.class);
                startActivity(intent2);
                break;

            case 3:// 责任积分
                Intent intent6 = new Intent(getActivity(), RespScoreActivity.class);
                startActivity(intent6);
                break;
            case 4:// 奖扣申请
                Intent intent7 = new Intent(getActivity(), ScoreAuditActivity.class);
                startActivity(intent7);
                break;
            case 5:// 奖扣下达
                Intent intent8 = new Intent(getActivity(), RewardArrivalAllActivity.class);
                startActivity(intent8);
                break;
            case 6:// 奖扣审核
                Intent arrived = new Intent(getActivity(), RewardAuditActivity.class);
                startActivity(arrived);
                break;
            case 7:// 奖扣标准
                Intent record = new Intent(getActivity(), EventManagerActivity.class);
                startActivity(record);
                break;
            case 8:// 不在岗申请
                Intent leave3 = new Intent(getActivity(), AbsenceApplyActivity.class);
                startActivity(leave3);
                break;
            case 9:// 请假申请
                Intent leave1 = new Intent(getActivity(), LeaveApplyActivity.class);
                startActivity(leave1);
                break;
            case 11:// 任务执行
                Intent leave2 = new Intent(getActivity(), TaskExecuteActivity.class);
                startActivity(leave2);
                break;
            case 12:// 任务提醒
                Intent leave4 = new Intent(getActivity(), TaskRemindActivity.class);
                startActivity(leave4);
                break;
        }
    }
}

/*
 * Shows the reward and deduction standard categories as an expandable list, with two tabs that
 * choose which set of types is shown. init wires the views and listeners, shows a loading dialog
 * and calls getEventList. The callback copies either the Njk or the Wjk list from the response
 * into processlist, depending on the type flag, and insideData turns each JkType into a group bean
 * whose children are its events, appending them to rewardlist. Checking a child clears every other
 * child in every group. The action bar's 管理 text and the add button both open
 * EditAwardCriteriaActivity, each with different extras.
 */
package com.mivara.app.a.yiqi.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.score.jkstandard.activity.EditAwardCriteriaActivity;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.adapter.AwardCriteriaAdapter;
import com.mivara.app.a.yiqi.entity.ChildRewardtypeBean;
import com.mivara.app.a.yiqi.entity.JkApply;
import com.mivara.app.a.yiqi.entity.JkEvent;
import com.mivara.app.a.yiqi.entity.JkType;
import com.mivara.app.a.yiqi.entity.JkTypeResultVo;
import com.mivara.app.a.yiqi.entity.RewardBigClassBean;
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class AwardCriteriaActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout ll_award_search;
    private LinearLayout ll_within_line;
    private LinearLayout ll_outside_line;
    private RelativeLayout rl_within_the_progress;
    private RelativeLayout rl_outside_the_progress;
    private TextView tv_within_the_progress;
    private TextView tv_outside_the_progress;
    private Button btn_addreward;
    private ExpandableListView elv_award_criteria;
    private AwardCriteriaAdapter adapter;
    /**
     * After init this list is never reassigned, only cleared and refilled, with
     * notifyDataSetChanged called after each change so the adapter redraws.
     */
    private List<RewardBigClassBean> rewardlist;
    /**
     * One dialog instance is reused for every fetch: it is shown just before each getEventList
     * call and dismissed in every branch of the callback.
     */
    private HintDialog dialog;

    //用于保存进行中或未进行的流程信息
    private List<JkType> processlist = new ArrayList<JkType>();
    //判断进行中或未进行自定义标记
    private String type = "0";

    /**
     * init must run after setContentView, because each findViewById lookup depends on the layout
     * being set.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_award_criteria);
        init();
    }

    /**
     * The adapter is attached before the fetch starts, so the list is already bound when
     * insideData later notifies it of new groups.
     */
    public void init() {
        ll_award_search = (LinearLayout) findViewById(R.id.ll_award_search);
        ll_within_line = (LinearLayout) findViewById(R.id.ll_within_line);
        ll_outside_line = (LinearLayout) findViewById(R.id.ll_outside_line);
        rl_within_the_progress = (RelativeLayout) findViewById(R.id.rl_within_the_progress);
        rl_outside_the_progress = (RelativeLayout) findViewById(R.id.rl_outside_the_progress);
        tv_within_the_progress = (TextView) findViewById(R.id.tv_within_the_progress);
        tv_outside_the_progress = (TextView) findViewById(R.id.tv_outside_the_progress);
        btn_addreward = (Button) findViewById(R.id.btn_addreward);
        elv_award_criteria = (ExpandableListView) findViewById(R.id.elv_award_criteria);
        rewardlist = new ArrayList<>();
        adapter = new AwardCriteriaAdapter(rewardlist, this);
        elv_award_criteria.setAdapter(adapter);
        elv_award_criteria.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            // Example: take groups A (a1, a2) and B (b1), with a1 checked. Tapping b1 checks it
            // and sets B's childchecked to true, then clears a1 and a2 and sets A's childchecked
            // to false.
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long l) {
                //获取到点击的this 父布局和孩子 布局的位置
                RewardBigClassBean bean = rewardlist.get(groupPosition);
                //获取到当前点击的孩子的实体类
                ChildRewardtypeBean childbean = bean.getChildList().get(childPosition);
                //根据当前点击取反
                childbean.setChecked(!childbean.isChecked());
                // The state has just been flipped, so this branch runs when the tap turned the
                // child on.
                if (childbean.isChecked()) {
                    //如果点击了孩子，父布局选中
                    bean.setChildchecked(true);
                    //遍历所有的父类的孩子，取消选中的状态
                    for (int i = 0; i < rewardlist.size(); i++) {
                        // The tapped group is skipped here; its siblings are cleared in the next
                        // loop, which spares the tapped child itself.
                        if (i != groupPosition) {
                            RewardBigClassBean bigbean = rewardlist.get(i);
                            for (int k = 0; k < bigbean.getChildList().size(); k++) {
                                bigbean.getChildList().get(k).setChecked(false);
                            }
                            bigbean.setChildchecked(false);
                        }
                    }
                    //遍历当前的父类，取消选中的孩子
                    for (int j = 0; j < bean.getChildList().size(); j++) {
                        if (j != childPosition) {
                            bean.getChildList().get(j).setChecked(false);
                        }
                    }
                } else {
                    // Unchecking the one checked child leaves its group with none checked, so the
                    // group flag drops as well.
                    bean.setChildchecked(false);
                }
                //刷新数据
                adapter.notifyDataSetChanged();
                // Returning true marks the click as handled.
                return true;
            }
        });
        rl_within_the_progress.setOnClickListener(this);
        rl_outside_the_progress.setOnClickListener(this);
        btn_addreward.setOnClickListener(this);
        dialog = new HintDialog(this);
        dialog.setText("事件获取中...");
        dialog.show();
        getEventList();
        configActionBar();
    }

    /**
     * Replaces the default title with the shared custom bar layout: the plus box is hidden and the
     * confirm box shown, and its tv_confirm text routes through onClick to open the editor.
     */
    private void configActionBar() {
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);

        TextView labTitle = (TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle);
        TextView tv_management = (TextView) actionbar.getCustomView().findViewById(R.id.tv_confirm);
        labTitle.setText("奖扣标准");
        tv_management.setText("管理");

        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setVisibility(View.GONE);
        actionbar.getCustomView().findViewById(R.id.msgActionBarconfirm).setVisibility(View.VISIBLE);
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        tv_management.setOnClickListener(this);
    }

    /**
     * Sends an empty search string. The response carries both type lists but only the one matching
     * type is kept, so switching tabs sends a new request instead of reusing the other list.
     */
    private void getEventList() {
        YqApiClient apiClient = new YqApiClient();
        JkApply jkApply = new JkApply();
        jkApply.setSearchStr("");
        apiClient.getJkTypeResult(jkApply, new retrofit.Callback<ReturnVo<JkTypeResultVo>>() {
            @Override
            public void success(ReturnVo<JkTypeResultVo> returnVo, Response response) {
                // Status 999 closes the dialog and shows the re-login dialog with the server's
                // message.
                if (returnVo.getStatusCode() == 999) {
                    dialog.dismiss();
                    YqBizHelper.loginAgainDialog(AwardCriteriaActivity.this, returnVo.getMessage());
                } else if (returnVo.getStatusCode() == 1999) {
                    // Status 1999 clears the stored token both in the database and in memory
                    // before passing the server message to setNotWork.
                    dialog.dismiss();
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(returnVo.getMessage(), AwardCriteriaActivity.this);
                } else if (returnVo != null && returnVo.getStatusCode() == 0) {
                    // Only status 0 rebuilds the list. rewardlist is cleared first, so a reload
                    // replaces the groups instead of appending to them, and any child selection is
                    // lost.
                    JkTypeResultVo vo = returnVo.getData();
                    rewardlist.clear();
                    //获取进行中
                    if (type.equals("0")) {
                        // Type "0" selects the Njk list; any other value (onClick only ever sets
                        // "1") selects the Wjk list.
                        processlist = vo.getNjkTypes();
                    } else {
                        processlist = vo.getWjkTypes();
                    }
                    insideData();
                    dialog.dismiss();
                } else {
                    // Any other status leaves the groups from the previous load on screen and
                    // shows a short error toast.
                    dialog.dismiss();
                    Toast.makeText(AwardCriteriaActivity.this, "列表获取出错", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                // A network failure also keeps the old groups and only reports the connection
                // error.
                dialog.dismiss();
                Toast.makeText(AwardCriteriaActivity.this, "连接服务器出错", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Maps each JkType to a group by id and name, and each of its JkEvents to a child by title and
     * id. A type whose event list is null still gets a group, with an empty child list instead of
     * null, which the click listener iterates.
     */
    private void insideData() {
        for (int i = 0; i < processlist.size(); i++) {
            JkType jktype = processlist.get(i);
            //一级布局
            RewardBigClassBean classbean = new RewardBigClassBean();
            classbean.setId(jktype.getJktypeid());
            classbean.setRewardtitle(jktype.getJkname());
            List<ChildRewardtypeBean> list = new ArrayList<>();
            List<JkEvent> eventList = jktype.getList();
            if (eventList != null) {
                for (int j = 0; j < eventList.size(); j++) {
                    ChildRewardtypeBean bean = new ChildRewardtypeBean();
                    JkEvent jKevent = eventList.get(j);
                    bean.setEventTitle(jKevent.getEventname());
                    bean.setEventId(jKevent.getEventid());
                    list.add(bean);
                }
            }
            classbean.setChildList(list);
            rewardlist.add(classbean);
        }
        // The adapter is notified once, after every group has been added.
        adapter.notifyDataSetChanged();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.tv_confirm:
                // Edit mode: opera is 编辑 and edittype is false; the add button below sends 保存 and
                // true.
                Intent intent = new Intent(AwardCriteriaActivity.this, EditAwardCriteriaActivity.class);
                intent.putExtra("opera", "编辑");
                intent.putExtra("edittype", false);
                startActivity(intent);
                break;
            case R.id.rl_within_the_progress:
                // Each tab turns its own label and underline blue and the other tab's gray, sets
                // type, and refetches; the old groups stay visible until a successful response
                // clears them.
                tv_within_the_progress.setTextColor(getResources().getColor(R.color.text_blue));
                ll_within_line.setBackgroundResource(R.drawable.underline_blue);
                tv_outside_the_progress.setTextColor(getResources().getColor(R.color.normal_font));
                ll_outside_line.setBackgroundResource(R.drawable.underline_gray);
                type = "0";
                dialog.setText("事件获取中...");
                dialog.show();
                getEventList();
                break;
            case R.id.rl_outside_the_progress:
                tv_within_the_progress.setTextColor(getResources().getColor(R.color.normal_font));
                ll_within_line.setBackgroundResource(R.drawable.underline_gray);
                tv_outside_the_progress.setTextColor(getResources().getColor(R.color.text_blue));
                ll_outside_line.setBackgroundResource(R.drawable.underline_blue);
                type = "1";
                dialog.setText("事件获取中...");
                dialog.show();
                getEventList();
                break;
            case R.id.btn_addreward:
                Intent intent1 = new Intent(AwardCriteriaActivity.this, EditAwardCriteriaActivity.class);
                intent1.putExtra("opera", "保存");
                intent1.putExtra("edittype", true);
                startActivity(intent1);
                break;
        }
    }
}

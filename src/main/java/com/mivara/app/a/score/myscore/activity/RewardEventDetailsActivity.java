/*
 * Shows one point-to-point reward event from the user's score records. onCreate inflates the
 * layout, binds the TextViews and calls init, which reads the event id from the intent, shows a
 * loading dialog, requests the record through YqApiClient and sets up a custom action bar. The
 * request callback either sends the user to log in again, clears the stored token, fills the text
 * views and photo from the returned record, or shows a toast. Tapping the photo reveals a
 * full-screen pager overlay and hides the action bar, dissImageView reverses that, and the back
 * box in the action bar closes the screen.
 */
package com.mivara.app.a.score.myscore.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.utilmodel.showimageview.HackyViewPager;
import com.mivara.app.a.utilmodel.showimageview.ImageViewPagerAdapter;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.JfQueryRank;
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.model.YqConstants;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.StringUtil;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 我的得分 点对点事件详情
 *
 */
public class RewardEventDetailsActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.tv_entryperson)
    TextView tvEntryperson; // 录入人
    @Bind(R.id.tv_entrytime)
    TextView tvEntrytime; // 录入时间
    @Bind(R.id.tv_rewardtarget)
    TextView tvRewardtarget; // 受奖对象
    @Bind(R.id.tv_rewardtargetname)
    TextView tvRewardtargetname; // 受奖对象名称
    @Bind(R.id.tv_rewardnorm)
    TextView tvRewardnorm; // 奖励范式
    @Bind(R.id.tv_process)
    TextView tvProcess; // 流程

    @Bind(R.id.tv_processevent)
    TextView tvProcessevent; // 事件
    @Bind(R.id.tv_ascorereward)
    TextView tvAscorereward; // A分数奖励
    @Bind(R.id.tv_bscorereward)
    TextView tvBscorereward; // B分数奖励
    @Bind(R.id.tv_manager)
    TextView tvManager; // 管理者
    @Bind(R.id.tv_auditor)
    TextView tvAuditor; // 审核人
    @Bind(R.id.tv_scoretype)
    TextView tvScoretype; // 得分类型

    @Bind(R.id.rwArvTxtAScoreRange)
    TextView rwArvTxtAScoreRange; // A分数月度输入范围
    @Bind(R.id.rwArvTxtBScoreRange)
    TextView rwArvTxtBScoreRange; // B分数月度输入范围

    @Bind(R.id.tv_standard_details)
    TextView tvStandardDetails; // 打分标准细则
    @Bind(R.id.tv_point_event)
    TextView tvPointEvent; // 点对点的事件

    /**
     * Serves only as the request object: getEventDetails stores the event id in it before each
     * call, and the response data is held in a separate local variable.
     */
    private JfQueryRank jf = new JfQueryRank();
    private String reward_event_id;
    private HintDialog dialog;
    private ImageView iv_event_photo;
    private String imagePath;

    private HackyViewPager pager;
    private ImageViewPagerAdapter adapter;
    private ActionBar actionbar;

    private RelativeLayout show_photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_event_details);
        ButterKnife.bind(this);
        // ButterKnife.bind must run after setContentView, because init and the request callback
        // write to the bound fields.
        init();
    }

    public void init() {
        // The caller must supply the id under the extra key "reward_event_id"; it is passed
        // unchanged to the request.
        reward_event_id = getIntent().getStringExtra("reward_event_id");
        dialog = new HintDialog(this);
        dialog.setText("获取数据中...");
        dialog.show();
        getEventDetails(reward_event_id);
        this.configActionBar();

        // The photo view and its overlay container are found by hand rather than bound; the
        // success callback and onClick use these references.
        iv_event_photo = (ImageView) findViewById(R.id.iv_event_photo);
        show_photo = (RelativeLayout) findViewById(R.id.show_photo);
    }

    /**
     * 初始化ActionBar
     */
    private void configActionBar() {
        // Swaps the default title bar for the action_bar_message layout, hides its plus box and
        // sends back-box taps to onClick, where they finish the activity.
        actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);
        // 设置专用Actionbar的标题
        ((TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle)).setText("点对点事件");
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setVisibility(View.GONE);
        // 给返回按钮的容器绑定点击事件
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
    }

    /**
     * Sends the event id to getScoreDetails and handles the answer in the callback, which
     * dismisses the loading dialog on both the success and the failure path.
     */
    public void getEventDetails(String event_id) {
        dialog.show();


        YqApiClient apiClient = new YqApiClient();
        jf.setId(event_id);
        apiClient.getScoreDetails(jf, new Callback<ReturnVo<JfQueryRank>>() {
            @Override
            public void success(ReturnVo<JfQueryRank> jfQueryRankReturnVo, Response response) {
                dialog.dismiss();

                // Status 999 opens the login-again dialog with the server's message, while 1999
                // wipes the stored token both in the database and in YqApplication before calling
                // setNotWork.
                if (jfQueryRankReturnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(RewardEventDetailsActivity.this, jfQueryRankReturnVo.getMessage());

                    // 处理需要重新登录的情况
                } else if (jfQueryRankReturnVo.getStatusCode() == 1999) {

                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(jfQueryRankReturnVo.getMessage(), RewardEventDetailsActivity.this);
                }else {

                    // Only status 0 with non-null data fills the screen; any other status leaves
                    // the views as they are and shows the connection-failed toast.
                    if (jfQueryRankReturnVo != null && jfQueryRankReturnVo.getData() != null && jfQueryRankReturnVo.getStatusCode() == 0) {
                        JfQueryRank jf = jfQueryRankReturnVo.getData();

                        tvEntryperson.setText(jf.getEnterName()); // 录入人
                        // 截取yyyy-mm-dd
                        tvEntrytime.setText(jf.getCreatTime() != null ? jf.getCreatTime().substring(0, 10) : ""); // 录入时间
                        tvRewardtargetname.setText(jf.getEmpname()); // 受奖对象名称
                        tvRewardnorm.setText(jf.getEvename()); // 奖励范式
                        // "n" shows as inside the process and "w" as outside it; any other value,
                        // or null, leaves tvProcess with whatever text it already has.
                        if (jf.getJkParentId() != null) {
                            if (jf.getJkParentId().equals("n")) { // 流程类型
                                tvProcess.setText("流程内");
                            } else if (jf.getJkParentId().equals("w")) {
                                tvProcess.setText("流程外");
                            }
                        }
                        tvProcessevent.setText(jf.getJktypename()); // 流程事件
                        // Only the exact string "1" counts as a reward; every other value is shown
                        // as a deduction.
                        if (jf.getScotype().equals("1")) {
                            tvScoretype.setText("奖分"); // 得分类型
                        } else {
                            tvScoretype.setText("扣分");
                        }
                        // Appending an empty string turns the A and B values into text before they
                        // are shown.
                        tvAscorereward.setText(jf.getOpta() + ""); // A分数奖励
                        tvBscorereward.setText(jf.getOptb() + ""); // B分数奖励

                        // 为0就显示* -*
                        if (jf.getMaxA().equals("0") && jf.getMaxB().equals("0")) {
                            rwArvTxtAScoreRange.setText("* - *");
                            rwArvTxtBScoreRange.setText("* - *");
                        }else {
                            rwArvTxtAScoreRange.setText(jf.getMinA() + " - " + jf.getMaxA()); // A分数月度输入范围
                            rwArvTxtBScoreRange.setText(jf.getMinB() + " - " + jf.getMaxB()); // B分数月度输入范围
                        }
                        tvStandardDetails.setText(jf.getEvremark()); // 打分标准
                        tvPointEvent.setText(jf.getRemark()); // 点对点的事件


                        tvManager.setText(jf.getOperperson());//管理者
                        tvAuditor.setText(jf.getCheckperson());//审核人

                        // The photo click listener and the pager are set up only when an image
                        // path exists, so without one, tapping the photo does nothing.
                        imagePath = jf.getImgurl();
                        if (!StringUtil.isEmpty(imagePath)) {
                            // Loads the server URL built from IMAGE_URL plus the path, resized to
                            // 480×480, and shows the no_photo drawable until the image arrives.
                            Glide.with(RewardEventDetailsActivity.this)
                                    .load(YqConstants.IMAGE_URL + imagePath)
                                    .override(480, 480)
                                    .placeholder(getResources().getDrawable(R.drawable.no_photo))
                                    .into(iv_event_photo);
                            iv_event_photo.setOnClickListener(RewardEventDetailsActivity.this);
                            setShowImage();
                        }

                    } else {
                        Toast.makeText(RewardEventDetailsActivity.this, "连接服务器失败", Toast.LENGTH_SHORT).show();
                    }
                }


            }

            @Override
            public void failure(RetrofitError error) {
                dialog.dismiss();
                Toast.makeText(RewardEventDetailsActivity.this, "连接服务器失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds the full-screen pager inside show_photo from a one-item list that holds the same URL
     * loaded into the thumbnail.
     */
    private void setShowImage() {
        pager = (HackyViewPager) findViewById(R.id.pager);
        List<String> list = new ArrayList<String>();
        list.add(YqConstants.IMAGE_URL + imagePath);
        adapter = new ImageViewPagerAdapter(getSupportFragmentManager(),
                RewardEventDetailsActivity.this, 2, list);
        pager.setAdapter(adapter);

    }

    @Override
    public void onClick(View v) {
        // Only the back box and the photo are handled; clicks from any other view fall through the
        // switch and do nothing.
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;

            case R.id.iv_event_photo:
                show_photo.setVisibility(View.VISIBLE);
                // Hiding the action bar lets the photo overlay fill the whole screen;
                // dissImageView shows it again.
                actionbar.hide();
                break;


        }
    }

    /**
     * Reverses the photo tap: it hides the overlay and restores the action bar.
     */
    public void dissImageView(){
        show_photo.setVisibility(View.GONE);
        actionbar.show();

    }
}

/*
 * Loads and shows the detail of one score event. On start it reads the "eventId" extra, sends it
 * to the presenter as the "id" parameter and shows a loading indicator. The presenter answers
 * through the view interface with one of three callbacks. The two error callbacks hide the loader
 * and report the problem. getScoreEventDetail hides the loader and fills the text views, markers
 * and colours from the returned value object. It also stores that record's event id, used later
 * when the standard row is tapped, and splits the comma-separated image string into a horizontal
 * photo strip.
 */
package com.mivara.app.part_score.score_search.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_oa.oa_attendance.reapply_history.adapter.ReapplyPicAdapter;
import com.mivara.app.part_score.score_search.entity.ScoreEventDetailVo;
import com.mivara.app.part_score.score_search.network.iview.IScoreEventDetailView;
import com.mivara.app.part_score.score_search.network.persent.ScoreEventDetailPersent;
import com.mivara.app.part_score.score_standard.activity.JkStandardActivity;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class ScoreEventDetailActivity extends MBaseActivity<IScoreEventDetailView, ScoreEventDetailPersent> implements IScoreEventDetailView {
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_write_name)
    TextView tvWriteName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_jk_object)
    TextView tvJkObject;
    @BindView(R.id.standardNameTv)
    TextView standardNameTv;
    @BindView(R.id.tv_jk_class)
    TextView tvJkClass;
    @BindView(R.id.tv_sub_socre)
    TextView tvSubSocre;
    @BindView(R.id.rb_add_score)
    TextView rbAddScore;
    @BindView(R.id.tv_dur_a)
    TextView tvDurA;
    @BindView(R.id.tv_dur_b)
    TextView tvDurB;
    @BindView(R.id.tv_standard_infoName)
    TextView tvStandardInfoName;
    @BindView(R.id.tv_min_a)
    TextView tvMinA;
    @BindView(R.id.tv_max_a)
    TextView tvMaxA;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.rcl_photo)
    RecyclerView rclPhoto;
    @BindView(R.id.tv_opeart_name)
    TextView tvOpeartName;
    @BindView(R.id.auditNameTv)
    TextView auditNameTv;
    @BindView(R.id.incident_name)
    TextView tvEventName;
    @BindView(R.id.iv_standard_info)
    View ivStandard;
    @BindView(R.id.rl_standard_detail)
    View rlStandard;
    /**
     * Event id of the standard linked to the loaded record. It is assigned only in
     * getScoreEventDetail, so it stays null until a result arrives.
     */
    private String eventId;
    /**
     * Photo URLs split from the result's image string and given to the photo adapter.
     */
    private ArrayList<String> updatephotos = new ArrayList<>();
    private ReapplyPicAdapter picAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_socre_event_detail;
    }

    @Override
    protected void initView() {
        isFullScreen(rlTitle);
        tvTitle.setText(R.string.title_jksj);
        // This local holds the id from the launching intent and is used only for the request; the
        // eventId field is filled later from the response.
        String eventId = getIntent().getStringExtra("eventId");
        HashMap<String, String> params = new HashMap<>();
        params.put("id", eventId);
        // The loader shown here is dismissed by whichever of the three result or error callbacks
        // the presenter calls.
        showLoading();
        persenter.requestScoreDetail(params);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Both the back button and the standard row reach this method through the binding class, whose
     * listeners ignore clicks that come in quick succession.
     */
    @OnClick({R.id.msgActionBarBoxBack, R.id.rl_standard_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.rl_standard_detail:
                //对应标准详情
                Intent intent = new Intent(this, JkStandardActivity.class);
                // This is the id from the loaded detail, not the intent extra, and it is sent with
                // the "bzxq" flag set to true.
                intent.putExtra("eventId", eventId);
                intent.putExtra("bzxq", true);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected ScoreEventDetailPersent oncreatPersenter() {
        return new ScoreEventDetailPersent();
    }

    @Override
    public void getNetResultCode(int code, String errorDescription) {
        dismissLoading();
        getNetErrorCode(code, errorDescription);
    }

    @Override
    public void getNetError(String msg) {
        dismissLoading();
        showWarning(msg, 1);
    }

    @Override
    public void getScoreEventDetail(final ScoreEventDetailVo detailVo) {
        dismissLoading();
        // Falls back to a fixed label when the entry name is null or empty.
        tvWriteName.setText(TextUtils.isEmpty(detailVo.getEnterName()) ? "执行部" : detailVo.getEnterName());
        tvTime.setText(YqDateUtil.appToSignWithDate(detailVo.getCreatTime()));
        tvJkObject.setText(detailVo.getEmpname());
        standardNameTv.setText(detailVo.getEvename());
        tvJkClass.setText(detailVo.getJktypename());
        // A scotype of "1" selects rbAddScore and colours the ranges and option values green; any
        // other value selects tvSubSocre and uses red. For example, scotype "2" gives tvSubSocre
        // selected with red text.
        if (detailVo.getScotype().equals("1")) {
            rbAddScore.setSelected(true);
            tvDurA.setTextColor(getResources().getColor(R.color.score_green));
            tvDurB.setTextColor(getResources().getColor(R.color.score_green));
            tvMinA.setTextColor(getResources().getColor(R.color.score_green));
            tvMaxA.setTextColor(getResources().getColor(R.color.score_green));
        } else {
            tvSubSocre.setSelected(true);
            tvDurA.setTextColor(getResources().getColor(R.color.score_red));
            tvDurB.setTextColor(getResources().getColor(R.color.score_red));
            tvMinA.setTextColor(getResources().getColor(R.color.score_red));
            tvMaxA.setTextColor(getResources().getColor(R.color.score_red));
        }
        // Each range is shown as "min-max"; for example, minA 1 and maxA 5 display "1-5".
        tvDurA.setText(detailVo.getMinA() + "-" + detailVo.getMaxA());
        tvDurB.setText(detailVo.getMinB() + "-" + detailVo.getMaxB());
        // Shows the standard's remark, or the event name when the remark is empty.
        tvStandardInfoName.setText(TextUtils.isEmpty(detailVo.getEvremark()) ? detailVo.getEvename() : detailVo.getEvremark());
        tvMinA.setText(String.valueOf(detailVo.getOpta()));
        tvMaxA.setText(String.valueOf(detailVo.getOptb()));
        // GONE rather than INVISIBLE, so an empty description takes no space in the layout.
        if (!TextUtils.isEmpty(detailVo.getDescription())) {
            tvDetail.setText(detailVo.getDescription());
            tvDetail.setVisibility(View.VISIBLE);
        } else {
            tvDetail.setVisibility(View.GONE);
        }
        tvEventName.setText(detailVo.getRemark());
        tvOpeartName.setText(detailVo.getOperperson());
        auditNameTv.setText(detailVo.getCheckperson());
        // With no event id the standard row is disabled and its icon hidden while keeping its
        // space. Nothing here turns them back on for a later result.
        if (TextUtils.isEmpty(detailVo.getEventId())) {
            rlStandard.setEnabled(false);
            ivStandard.setVisibility(View.INVISIBLE);
        }
        eventId = detailVo.getEventId();
        String imgurl = detailVo.getImgurl();
        if (!TextUtils.isEmpty(imgurl)) {
            // For example, "a.jpg,b.jpg" appends two entries to updatephotos. The strip is built
            // only for a non-empty string, so with no images rclPhoto keeps its layout visibility.
            String[] strings = imgurl.split(",");
            Collections.addAll(updatephotos, strings);
            initPicRclView();
        }
    }

    private void initPicRclView() {
        // Hides the strip and stops when there are no photos to show.
        if (updatephotos == null || updatephotos.size() == 0) {
            rclPhoto.setVisibility(View.GONE);
            return;
        } else {
            rclPhoto.setVisibility(View.VISIBLE);
        }
        // The first call creates the adapter in mode 1 with a horizontal layout manager; later
        // calls pass the list to setNewData instead of rebuilding.
        if (picAdapter == null) {
            picAdapter = new ReapplyPicAdapter(updatephotos, 1);
            rclPhoto.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            rclPhoto.setAdapter(picAdapter);
        } else {
            picAdapter.setNewData(updatephotos);
        }
    }
}

/*
 * initView reads the extras, sets the title and at once requests the item list for this score
 * through YqApiClient with the stored token; no presenter is involved. The success callback hands
 * the list to updateRcl. On the first result updateRcl builds the adapter with the rated
 * employee's name, image path and sex; on later results it only replaces the data. The commit area
 * from the shared layout is hidden, and nothing here submits.
 */
package com.mivara.app.part_cz.cz_composite_score.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivara.app.part_cz.cz_composite_score.adapter.CareScoreSuccessAdapter;
import com.mivara.app.part_cz.cz_composite_score.entity.ModleItemVo;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.ralledor.app.R;

import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 综合评分：查看已完成的一次精细评分（每个评分项所选的等级），只读。
 * extras：month、groupid、empid、scoreid 以及被评分人的 empName、imagePath、sex。
 */
public class MsScareSuccessActivity extends MBaseActivity {
    private RecyclerView rclCare;
    /**
     * Read once in initView; a missing extra stays null and goes into the request map or adapter
     * unchanged.
     */
    private String month, groupid, empid, scoreid, empName, imagePath, sex;
    private CareScoreSuccessAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mix_socre_care;
    }

    @Override
    protected void initView() {
        RelativeLayout rlTitle = findViewById(R.id.rl_title);
        TextView tvTitle = findViewById(R.id.msgActionBarLabTitle);
        rclCare = findViewById(R.id.rcl_care);
        // 已评分，只查看：不显示提交
        findViewById(R.id.ll_commit).setVisibility(View.GONE);
        isFullScreen(rlTitle);
        Intent intent = getIntent();
        month = intent.getStringExtra("month");
        groupid = intent.getStringExtra("groupid");
        empid = intent.getStringExtra("empid");
        scoreid = intent.getStringExtra("scoreid");
        empName = intent.getStringExtra("empName");
        imagePath = intent.getStringExtra("imagePath");
        sex = intent.getStringExtra("sex");
        // The title is the formatted month followed by 综合评分.
        tvTitle.setText(YqDateUtil.appToWithTimeM(month) + "综合评分");
        queryScoreDetail();
    }

    private void queryScoreDetail() {
        HashMap<String, String> map = new HashMap<>();
        map.put("month", month);
        map.put("groupid", groupid);
        map.put("empid", empid);
        map.put("scoreid", scoreid);
        // Loading is shown before the call, and both callbacks dismiss it first, so it clears on
        // success and failure alike.
        showLoading();
        YqApiClient.getAPIService().requestMisScoreCare(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<List<ModleItemVo>>>() {
            @Override
            public void success(ReturnVo<List<ModleItemVo>> returnVo, Response response) {
                dismissLoading();
                // Status 0 is success; any other code goes to getNetErrorCode with the server
                // message and leaves the list as it was.
                if (returnVo.getStatusCode() != 0) {
                    getNetErrorCode(returnVo.getStatusCode(), returnVo.getMessage());
                } else {
                    updateRcl(returnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                dismissLoading();
                // Transport or conversion failures show the error's text as a warning; the list is
                // not touched.
                showWarning(error.toString(), 1);
            }
        });
    }

    private void updateRcl(List<ModleItemVo> list) {
        // The first result sets the layout manager and adapter once; later results call
        // setNewData, so the name, image path and sex keep their first values.
        if (adapter == null) {
            rclCare.setLayoutManager(new LinearLayoutManager(this));
            adapter = new CareScoreSuccessAdapter(list, empName, imagePath, sex);
            rclCare.setAdapter(adapter);
        } else {
            adapter.setNewData(list);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(v -> finish());
    }

    @Override
    protected BasePersenter oncreatPersenter() {
        return null;
    }
}

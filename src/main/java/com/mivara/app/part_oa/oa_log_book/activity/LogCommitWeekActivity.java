/*
 * Shows the week days passed in through the "logCommitDatelist" intent extra and lets the user
 * pick which days logs are submitted on. Tapping a row flips that day's status between "1" and "0"
 * in place in the shared list. Commit hands the same list back to the caller with result code 8,
 * but only when at least one day has status "1". Back closes the screen without setting a result.
 */
package com.mivara.app.part_oa.oa_log_book.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_oa.oa_log_book.adapter.LogWeekAdapter;
import com.mivara.app.part_oa.oa_log_book.entity.LogWeekVo;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.ralledor.app.R;

import java.util.ArrayList;

public class LogCommitWeekActivity extends MBaseActivity {

    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.rcl_week)
    RecyclerView rclWeek;
    @BindView(R.id.ll_commit)
    LinearLayout llCommit;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    private ArrayList<LogWeekVo> logCommitDatelist;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_log_commit_week;
    }

    @Override
    protected void initView() {
        isFullScreen(rlTitle);
        tvTitle.setText(R.string.title_xzrztjr);
        // The adapter and the commit check both work on this same list instance, so status changes
        // made by taps are what the caller receives.
        logCommitDatelist = (ArrayList<LogWeekVo>) getIntent().getSerializableExtra("logCommitDatelist");
        updateWeekRcl();
    }

    @Override
    protected void initData() {

    }

    private void updateWeekRcl() {

        LogWeekAdapter weekAdapter = new LogWeekAdapter(logCommitDatelist);
        rclWeek.setLayoutManager(new LinearLayoutManager(this));
        // Tapping a day toggles its selection state
        weekAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.rl_root:
                    LogWeekVo logWeekVo = logCommitDatelist.get(position);
                    String status = logWeekVo.getStatus();
                    // Only "1" counts as selected. "1" becomes "0", and any other value, including
                    // null, becomes "1".
                    logWeekVo.setStatus("1".equals(status)?"0":"1");
                    // The whole list is redrawn rather than only the tapped row.
                    weekAdapter.notifyDataSetChanged();
                    break;
            }
        });
        weekAdapter.bindToRecyclerView(rclWeek);
    }


    @Override
    protected BasePersenter oncreatPersenter() {
        // This screen has no presenter; it makes no network calls.
        return null;
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.ll_commit, R.id.msgActionBarBoxBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_commit:
                // This flag stays true only if no day has status "1", and it triggers the warning
                // instead of returning a result.
                boolean isSelect = true;
                for (LogWeekVo weekVo : logCommitDatelist
                ) {
                    if ("1".equals(weekVo.getStatus())){
                        isSelect = false;
                        break;
                    }
                }
                if(isSelect){
                    showWarning("请选择日志提交日", 1);
                }else {
                    Intent intent = new Intent();
                    intent.putExtra("logCommitDatelist",logCommitDatelist);
                    // The caller must check for result code 8 and read the list back from the same
                    // extra key it sent.
                    setResult(8, intent);
                    finish();
                }
                break;
            case R.id.msgActionBarBoxBack:
                // No setResult call is made here, so Android delivers the default canceled result
                // and the caller's list is left unchanged.
                finish();
                break;
        }
    }
}

/*
 * Hosts one TaskAllFragment in task_execute_content and sets up a custom action bar. Its back box
 * finishes the activity, and its plus box opens IssueTaskActivity. The plus box is made visible
 * only when the stored permission allows it.
 */
package com.mivara.app.a.yiqi.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.fragment.TaskAllFragment;
import com.mivara.app.a.yiqi.model.DbManager;
import com.ralledor.app.R;

public class TaskExecuteActivity extends BaseActivity implements View.OnClickListener{
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private TaskAllFragment taskAllFragment;
    private ViewGroup msgActionBarBoxPlus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_execute);
        initView();
    }

    private void initView() {
        setFragment();
        configActionBar();
    }

    /**
     * After the activity is recreated, the fragment manager restores the fragment under the tag
     * "任务执行"; finding it here avoids adding a second copy on top of it.
     */
    private void setFragment() {
        fragmentManager = getSupportFragmentManager();
        taskAllFragment = (TaskAllFragment) fragmentManager.findFragmentByTag("任务执行");
        if (taskAllFragment != null) {
            return;
        }
        fragmentTransaction = fragmentManager.beginTransaction();
        taskAllFragment = new TaskAllFragment();
        // The same tag is used for the lookup above, so the two must stay equal.
        fragmentTransaction.add(R.id.task_execute_content, taskAllFragment, "任务执行");
        fragmentTransaction.commit();
    }
    private void configActionBar() {

        ActionBar actionbar=getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);
        TextView titleTv=(TextView)actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle);
        titleTv.setText("任务执行");

        msgActionBarBoxPlus = (ViewGroup) actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus);
        // Without this permission the plus box keeps the visibility set in the layout. The click
        // listener below is attached either way.
        if (DbManager.getInstance().getPermission(true).isMessage_absenceApply()) {
            msgActionBarBoxPlus.setVisibility(View.VISIBLE);
        }

        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack:
                // Closes this screen without setting a result.
                finish();
                break;
            case R.id.msgActionBarBoxPlus: {
                Intent intent = new Intent(TaskExecuteActivity.this, IssueTaskActivity.class);
                startActivity(intent);
                break;
            }
        }
    }

}

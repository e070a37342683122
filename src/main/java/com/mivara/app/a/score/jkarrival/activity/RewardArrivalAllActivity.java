/*
 * Hosts one RewardArrivalAllFragment inside task_execute_content and replaces the action bar with
 * a custom view titled with the same string used as the fragment tag. onCreate calls setFragment
 * before configActionBar. The back box finishes the activity. The plus box opens
 * RewardArrivalAddActivity and is made visible only when the stored permission allows adding.
 * Looking the fragment up by tag before adding it keeps a single instance.
 */
package com.mivara.app.a.score.jkarrival.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivara.app.a.score.jkarrival.fragment.RewardArrivalAllFragment;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.model.DbManager;
import com.ralledor.app.R;

public class RewardArrivalAllActivity extends BaseActivity implements View.OnClickListener {

    private Intent intent;

    private ViewGroup msgActionBarBoxPlus;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private RewardArrivalAllFragment rewardArrivalAllFragment;

    @Override
    public void  onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_execute);
        initView();
    }

    private void initView(){
        setFragment();
        configActionBar();
    }
    /**
     * 设置fragent
     */
    private void setFragment() {
        fragmentManager = getSupportFragmentManager();
        // After the activity is recreated, the fragment manager restores its fragments itself, so
        // a non-null lookup by this tag means the fragment is already attached and adding another
        // would stack a second copy in the same container.
        rewardArrivalAllFragment = (RewardArrivalAllFragment) fragmentManager.findFragmentByTag("奖扣下达");
        if (rewardArrivalAllFragment != null) {
            return;
        }
        fragmentTransaction = fragmentManager.beginTransaction();
        rewardArrivalAllFragment = new RewardArrivalAllFragment();
        fragmentTransaction.add(R.id.task_execute_content, rewardArrivalAllFragment, "奖扣下达");
        fragmentTransaction.commit();
    }

    private void configActionBar() {

        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);

        ((TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle))
                .setText("奖扣下达");

        msgActionBarBoxPlus = (ViewGroup)actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus);
        // The plus box is only ever switched to VISIBLE here and never hidden, so without the
        // permission it keeps whatever visibility the layout gives it.
        if(DbManager.getInstance().getPermission(true).isReward_issueAdd()) {
            msgActionBarBoxPlus.setVisibility(View.VISIBLE);
        }

        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Both boxes share this listener and are told apart by view id; any other id falls through
        // and does nothing.
        switch (view.getId()){
            case R.id.msgActionBarBoxBack:
                finish();
                break;

            case R.id.msgActionBarBoxPlus:

                intent = new Intent(this,RewardArrivalAddActivity.class);
                startActivity(intent);

                break;
        }
    }
}

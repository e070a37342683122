/*
 * Hosts three tabs in one fragment container: a standards fragment and two
 * ManagementOrientationFragment instances that differ only in their title string. Each tab click
 * starts a transaction that hides every created fragment and resets the label colours. It then
 * highlights the tab and shows its fragment, or creates and adds it under tag "f1", "f2" or "f3"
 * on first use. At bind time fragments are looked up by tag, so instances restored by the fragment
 * manager are reused rather than added twice.
 */
package com.mivara.app.a.score.jkstandard.activity;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mivara.app.a.score.jkstandard.fragment.ManagementOrientationFragment;
import com.mivara.app.a.score.jkstandard.fragment.PrizeBuckleStandardFragment;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.model.DbManager;
import com.ralledor.app.R;

public class OneEventManagerActivity extends BaseActivity implements
        View.OnClickListener {
    /**
     * Labels map to fragments crosswise: tabDeal shows f1, tabPoi shows f2 and tabUser shows f3.
     */
    private TextView tabDeal;
    private TextView tabUser;
    private TextView tabPoi;
    /**
     * Used only for the initial bind; onClick builds its own local transaction each time.
     */
    private FragmentTransaction transaction;
    private PrizeBuckleStandardFragment f1;
    private ManagementOrientationFragment f2;
    private ManagementOrientationFragment f3;
    private FrameLayout ly_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oneevent);
        configActionBar();
        bindView();
    }

    private void configActionBar() {
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);
        TextView tv_title = ((TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle));
        tv_title.setText("奖扣标准");
        // The more box is shown and wired only when the permission from getPermission(true)
        // reports isScore_myScore as false. Its clicks reach onClick, which ends in the default
        // branch.
        if (!DbManager.getInstance().getPermission(true).isScore_myScore()) {
            actionbar.getCustomView().findViewById(R.id.msgActionBarBoxMore).setVisibility(View.VISIBLE);
            actionbar.getCustomView().findViewById(R.id.msgActionBarBoxMore).setOnClickListener(this);
        }
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    private void bindView() {
        tabDeal = (TextView) this.findViewById(R.id.txt_deal);
        tabPoi = (TextView) this.findViewById(R.id.txt_poi);
        tabUser = (TextView) this.findViewById(R.id.txt_user);
        ly_content = (FrameLayout) findViewById(R.id.fragment_container);
        tabDeal.setOnClickListener(this);
        tabUser.setOnClickListener(this);
        tabPoi.setOnClickListener(this);
        transaction = getFragmentManager().beginTransaction();
        tabDeal.setTextColor(this.getResources().getColor(R.color.themcolor));
        f1 = (PrizeBuckleStandardFragment) getFragmentManager().findFragmentByTag("f1");
        f2 = (ManagementOrientationFragment) getFragmentManager().findFragmentByTag("f2");
        f3 = (ManagementOrientationFragment) getFragmentManager().findFragmentByTag("f3");
        // Hides any restored f2 or f3, so only the first tab's fragment is visible after binding.
        hideAllFragment(transaction);
        // f1 is null on first bind unless restored, so the first tab's fragment is added or shown
        // here and highlighted as the default.
        if (f1 == null) {
            f1 = new PrizeBuckleStandardFragment();
            transaction.add(R.id.fragment_container, f1, "f1");
        } else {
            transaction.show(f1);
        }
        transaction.commit();
    }

    /**
     * 还原textview的颜色
     *
     */
    public void selected() {
        tabDeal.setTextColor(this.getResources().getColor(R.color.black));
        tabPoi.setTextColor(this.getResources().getColor(R.color.black));
        tabUser.setTextColor(this.getResources().getColor(R.color.black));

    }

    /**
     * Skips fragments that have not been created yet, since they were never added. The caller must
     * commit the transaction for the hides to take effect.
     */
    public void hideAllFragment(FragmentTransaction transaction) {

        if (f1 != null)
            transaction.hide(f1);
        if (f2 != null)
            transaction.hide(f2);
        if (f3 != null)
            transaction.hide(f3);


    }

    @Override
    public void onClick(View v) {
        // A new transaction per click: hiding everything before showing one fragment leaves
        // exactly one visible after commit.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        hideAllFragment(transaction);
        switch (v.getId()) {
            case R.id.txt_deal:
                selected();
                tabDeal.setTextColor(this.getResources().getColor(R.color.themcolor));
                if (f1 == null) {
                    f1 = new PrizeBuckleStandardFragment();
                    transaction.add(R.id.fragment_container, f1, "f1");
                } else {
                    transaction.show(f1);
                }
                break;
            case R.id.txt_user:
                selected();
                tabUser.setTextColor(this.getResources().getColor(R.color.themcolor));
                if (f3 == null) {
                    // The constructor string is the only thing that makes f3 ("新增标准") differ from
                    // f2 ("管理导向").
                    f3 = new ManagementOrientationFragment( "新增标准");
                    transaction.add(R.id.fragment_container, f3, "f3");
                } else {
                    transaction.show(f3);
                }
                break;
            case R.id.txt_poi:
                selected();
                tabPoi.setTextColor(this.getResources().getColor(R.color.themcolor));
                if (f2 == null) {
                    f2 = new ManagementOrientationFragment( "管理导向");
                    transaction.add(R.id.fragment_container, f2, "f2");
                } else {
                    transaction.show(f2);
                }
                break;
            default:
                // Any other view id returns here without committing, so the hides queued above are
                // never applied.
                return;
        }
        transaction.commit();
    }
}

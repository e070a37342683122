/*
 * Shows an add-news screen with a custom action bar that has cancel and confirm boxes. onCreate
 * sets the layout and then configures the bar, and onClick handles both boxes.
 */
package com.mivara.app.a.yiqi.ui;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;

import com.mivara.app.a.std.BaseActivity;
import com.ralledor.app.R;

public class ScoreNewsAddActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_news_add);

        configActionBar();
    }


    /**
     * Uses the action_bar_news_add layout in place of the default title and home icon, and sends
     * clicks from both boxes to onClick.
     */
    private void configActionBar() {
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_news_add);

        actionbar.getCustomView().findViewById(R.id.newsAddBarBoxCancel).setOnClickListener(this);
        actionbar.getCustomView().findViewById(R.id.newsAddBarBoxConfirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Cancel and confirm both only call finish, which returns to the previous screen
            // without reading anything from the layout.
            case R.id.newsAddBarBoxCancel:
                finish();
                break;
            case R.id.newsAddBarBoxConfirm:
                finish();
                break;
            default:
                break;
        }
    }
}

/*
 * Shows the exam rules as a fixed screen: onCreate fills the title bar and body text from string
 * resources, and tapping the back box closes the activity.
 */
package com.mivara.app.part_oa.oa_test.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mivara.app.yiqi.base.BaseActivity;
import com.ralledor.app.R;

/**
 * 考试规则：说明考试怎样发布、作答、计分和奖扣分
 */
public class TestRuleActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or those lookups return
        // null; only the back box gets this activity as its click listener.
        setContentView(R.layout.activity_test_rule);
        isFullScreen(findViewById(R.id.rl_title));
        ((TextView) findViewById(R.id.msgActionBarLabTitle)).setText(R.string.title_test_rule);
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_test_rule)).setText(R.string.test_rule_content);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.msgActionBarBoxBack) {
            finish();
        }
    }
}

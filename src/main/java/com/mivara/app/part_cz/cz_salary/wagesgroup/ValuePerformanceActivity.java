/*
 * Shows a title bar with a back button over a fixed layout. Whenever it closes through finish, it
 * gives the caller result code 5 without any data.
 */
package com.mivara.app.part_cz.cz_salary.wagesgroup;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivara.app.yiqi.base.BaseActivity;
import com.ralledor.app.R;

public class ValuePerformanceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_value_performance);
        final View actionBar = findViewById(R.id.rl_title);
        isFullScreen(actionBar);
        ButterKnife.bind(this);

        configActionBar();
    }

    private void configActionBar() {
        ((TextView) findViewById(R.id.msgActionBarLabTitle)).setText(R.string.title_czjx);
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(view -> finish());
    }

    /**
     * Setting result code 5 here covers the back button and any other close that goes through
     * finish.
     */
    @Override
    public void finish() {
        setResult(5);
        super.finish();
    }

}

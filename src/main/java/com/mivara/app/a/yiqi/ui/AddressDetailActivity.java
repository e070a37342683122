/*
 * Shows the string from the "address" extra in one TextView, under a custom action bar titled
 * "地址". The back box finishes the activity. The filter and plus boxes are hidden and get no
 * listeners.
 */
package com.mivara.app.a.yiqi.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.mivara.app.a.std.BaseActivity;
import com.ralledor.app.R;

public class AddressDetailActivity extends BaseActivity implements View.OnClickListener{

    TextView addressAll;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_detail);
        configActionBar();
        Intent intent = getIntent();
        String address = intent.getStringExtra("address");
        addressAll = (TextView)findViewById(R.id.addressDetailTv);
        addressAll.setText(address);
    }

    private void configActionBar() {
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        // The layout is inflated here and set with MATCH_PARENT params, so the custom view fills
        // the action bar. The other screens pass only a layout id.
        View v = LayoutInflater.from(getApplicationContext()).inflate(R.layout.action_bar_message, null);
        actionbar.setCustomView(v, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));

        ((TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle)).setText("地址");
        // INVISIBLE hides the filter and plus boxes but keeps their space, so the title stays
        // where the layout places it.
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxFilter).setVisibility(View.INVISIBLE);
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setVisibility(View.INVISIBLE);

        // Only the back box is clickable. onClick handles just that id.
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
        }
    }
}

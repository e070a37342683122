/*
 * Shows one address string in a full-screen page. The string arrives in the launching Intent under
 * the "address" extra, and the title bar offers only a back button.
 */
package com.mivara.app.yiqi.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mivara.app.yiqi.base.BaseActivity;
import com.ralledor.app.R;

public class AddressDetailActivity extends BaseActivity implements View.OnClickListener{

    TextView addressAll;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_detail);
        isFullScreen(findViewById(R.id.rl_title));
        configActionBar();

        String address=getIntent().getStringExtra("address");
        addressAll= (TextView) findViewById(R.id.addressDetailTv);
        addressAll.setText(address);
    }
    private void configActionBar(){
        ((TextView) this.findViewById(R.id.msgActionBarLabTitle)).setText("地址");
        // INVISIBLE rather than GONE, so the filter and plus boxes keep their space in the title
        // bar layout.
        this.findViewById(R.id.msgActionBarBoxFilter).setVisibility(View.INVISIBLE);
        this.findViewById(R.id.msgActionBarBoxPlus).setVisibility(View.INVISIBLE);
        this.findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i=v.getId();
        // The back box is the only view registered with this listener, so any other id is ignored.
        if (i == R.id.msgActionBarBoxBack) {
            this.finish();
        }
    }
}

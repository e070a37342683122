/*
 * Lists the participants of a schedule entry in a vertical RecyclerView. The OaMeet arrives as a
 * serializable "people" extra and is read once in onCreate before init builds the list. The back
 * button is the only click it handles, and it closes the screen.
 */
package com.mivara.app.part_oa.oa_schedule.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivara.app.part_oa.oa_schedule.adapter.RecyclerViewConAdapter;
import com.mivara.app.part_oa.oa_schedule.entity.OaMeet;
import com.mivara.app.yiqi.base.BaseActivity;
import com.ralledor.app.R;

import java.util.ArrayList;

/**
 * 共享人
 */
public class SharePeopleActivity extends BaseActivity implements View.OnClickListener {
    private OaMeet oaMeet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_people);

        isFullScreen((RelativeLayout) findViewById(R.id.rl_title));

        // The entry is read here, before init uses it, so init depends on this order.
        oaMeet = (OaMeet) getIntent().getSerializableExtra("people");

        configActionBar();

        init();

    }

    private void init() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The people list is cast to a raw ArrayList for the adapter. The "" and "3" arguments are
        // passed to RecyclerViewConAdapter as they stand.
        RecyclerViewConAdapter adapter = new RecyclerViewConAdapter(this, (ArrayList) oaMeet.getPeopleList(), "", "3");
        recyclerView.setAdapter(adapter);
    }

    private void configActionBar() {
        ((TextView) findViewById(R.id.msgActionBarLabTitle)).setText("共享给");
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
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

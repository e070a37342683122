/*
 * Displays the people of a rank result in a vertical list; the caller hands in the result as a
 * serializable extra, and the action bar's back box closes the screen. onCreate reads the extra
 * before init because init builds the adapter directly from its page results.
 */
package com.mivara.app.part_score.score_rank.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivara.app.part_score.score_rank.adapter.RankPeopleConAdapter;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.entity.RankResultVo;
import com.ralledor.app.R;

import java.util.ArrayList;

public class RankPeopleActivity extends BaseActivity implements View.OnClickListener{
    private RankResultVo rankResultVo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_rank_people);
        // The extra key must match the one the caller used; init dereferences the result without a
        // null check.
        rankResultVo= (RankResultVo) getIntent().getSerializableExtra("ResultVo");
        configActionBar();
        init();
    }

    private void init() {
        RecyclerView recyclerView= (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The raw cast needs the results list to be an ArrayList at run time, or this throws
        // ClassCastException.
        recyclerView.setAdapter(new RankPeopleConAdapter(this, (ArrayList) rankResultVo.getPage().getResults()));
    }

    private void configActionBar() {
        ((TextView) findViewById(R.id.msgActionBarLabTitle)).setText(R.string.title_pmcy);
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.msgActionBarBoxBack:
                finish();
                break;
        }
    }
}

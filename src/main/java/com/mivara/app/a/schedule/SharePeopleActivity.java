/*
 * Lists the participants of the schedule entry passed under the "people" extra in a vertical
 * RecyclerView. A custom action bar titled for shared people has a back button that closes the
 * screen.
 */
package com.mivara.app.a.schedule;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mivara.app.a.schedule.adapter.RecyclerViewConAdapter;
import com.mivara.app.a.schedule.vo.OaMeet;
import com.mivara.app.a.std.BaseActivity;
import com.ralledor.app.R;

import java.util.ArrayList;

public class SharePeopleActivity extends BaseActivity  implements View.OnClickListener {
    private RecyclerView recyclerView;
    private RecyclerViewConAdapter adapter;
    private OaMeet oaMeet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_list);
         // Read before configActionBar and init run, since init dereferences oaMeet.
         oaMeet= (OaMeet) getIntent().getSerializableExtra("people");
        configActionBar();
        init();
    }

    private void init(){
        recyclerView= (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The participant list is cast to a raw ArrayList for the adapter, so getPeopleList must
        // hold an ArrayList instance or the cast throws. The empty string and "3" are passed to
        // the adapter as they stand.
        adapter=new RecyclerViewConAdapter(this,(ArrayList)oaMeet.getPeopleList(),"","3");
        recyclerView.setAdapter(adapter);
    }
    private void configActionBar() {
        ActionBar actionbar=getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);
        TextView txtTitle=(TextView)actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle);
        txtTitle.setText("共享人员");
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case  R.id.msgActionBarBoxBack:
                finish();
                break;
        }
    }
}

/*
 * Lists people taken from a TargetInfo passed in the "people" extra. The int extra "petype"
 * chooses the source: 1 reads getPeoples(), 2 reads getGrantList() or, when that is empty, a name
 * string from getPartakeids(), and 3 reads getCcEmpInfos(). Each entry is copied into a WantPeople
 * with a name, image and sex, and shown through RecyclerViewWantAdapter in a vertical list with
 * pull-to-refresh turned off. The back box finishes the activity.
 */
package com.mivara.app.part_oa.oa_task_execute.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mivara.app.part_oa.oa_task_execute.adapter.RecyclerViewWantAdapter;
import com.mivara.app.part_oa.oa_task_execute.entity.TargetInfoPeople;
import com.mivara.app.part_oa.oa_task_execute.entity.TargetJkgrant;
import com.mivara.app.part_oa.oa_task_execute.entity.WantPeople;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.table.CCEmpInfo;
import com.mivara.app.yiqi.table.TargetInfo;
import com.ralledor.app.R;

import java.util.ArrayList;

public class WantPeopleActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipe;
    private TargetInfo targetInfo;
    /**
     * Defaults to 0 when the extra is missing. A value other than 1, 2 or 3 builds no adapter, so
     * the list stays empty.
     */
    private int petype;
    private ArrayList<WantPeople> wantPeoples = new ArrayList<>();
    private RecyclerViewWantAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_list_recycler);
        isFullScreen(findViewById(R.id.rl_title));
        targetInfo = (TargetInfo) getIntent().getSerializableExtra("people");
        petype = getIntent().getIntExtra("petype",0);
        // Both calls run after petype is read, because the title and the choice of data source
        // depend on it.
        configActionBar();
        init();
    }

    private void init() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        swipe = (SwipeRefreshLayout) findViewById(R.id.id_swipe_ly);
        swipe.setEnabled(false);//无刷新
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Clearing first keeps entries from doubling if init() runs again on the same instance.
        wantPeoples.clear();
        if (petype == 1){
            for (int i = 0; i < targetInfo.getPeoples().size(); i++) {
                WantPeople w = new WantPeople();
                w.setName(targetInfo.getPeoples().get(i).getEmpname());
                w.setImg(targetInfo.getPeoples().get(i).getImgurl());
                w.setSex(targetInfo.getPeoples().get(i).getSex());
                wantPeoples.add(w);
            }
            adapter = new RecyclerViewWantAdapter(this,wantPeoples);
        }else if (petype == 2){
            // The grant list is preferred. The partakeids string is used only when the grant list
            // is empty.
            if (targetInfo.getGrantList().size()>0){
                for (int i = 0; i < targetInfo.getGrantList().size(); i++) {
                    WantPeople w = new WantPeople();
                    w.setName(targetInfo.getGrantList().get(i).getEmpname());
                    w.setImg(targetInfo.getGrantList().get(i).getImgurl());
                    w.setSex(targetInfo.getGrantList().get(i).getSex());
                    wantPeoples.add(w);
                }
                adapter = new RecyclerViewWantAdapter(this,wantPeoples);
            }else if (targetInfo.getPartakeids() != null){
                // split takes a regex, so the pipe is escaped. The text before the first "|" is
                // split on commas: "a,b|c" gives the names "a" and "b". An empty string gives one
                // entry with an empty name.
                String[] strings = targetInfo.getPartakeids().split("\\|")[0].split(",");
                for (int i = 0; i < strings.length; i++) {
                    WantPeople w = new WantPeople();
                    w.setName(strings[i]);
                    // These entries have only a name, so the image is empty and the sex is fixed
                    // to "2".
                    w.setImg("");
                    w.setSex("2");
                    wantPeoples.add(w);
                }
                adapter = new RecyclerViewWantAdapter(this,wantPeoples);
            }
        }else if (petype == 3){
            // When this list is empty no adapter is made, and the list shows nothing.
            if (targetInfo.getCcEmpInfos().size()>0){
                for (int i = 0; i < targetInfo.getCcEmpInfos().size(); i++) {
                    WantPeople w = new WantPeople();
                    w.setName(targetInfo.getCcEmpInfos().get(i).getEmpname());
                    w.setImg(targetInfo.getCcEmpInfos().get(i).getImgurl());
                    w.setSex(targetInfo.getCcEmpInfos().get(i).getSex());
                    wantPeoples.add(w);
                }
                adapter = new RecyclerViewWantAdapter(this,wantPeoples);
            }
        }
        // adapter is null in the branches that built none. RecyclerView accepts a null adapter and
        // shows no rows.
        recyclerView.setAdapter(adapter);
    }

    private void configActionBar() {
        TextView tv = (TextView) findViewById(R.id.msgActionBarLabTitle);
        // For petype 3 and any other value, the title keeps the layout's default text.
        if (petype == 1){
            tv.setText(R.string.title_xsfw);
        }else if (petype == 2){
            tv.setText(R.string.title_cyzx);
        }
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The back box is the only view with this listener, so only its id is handled.
        switch (v.getId()){
            case R.id.msgActionBarBoxBack:
                finish();
                break;
        }
    }
}

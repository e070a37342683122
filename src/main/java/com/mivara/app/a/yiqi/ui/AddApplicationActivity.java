/*
 * Shows a ListView of ten placeholder entries, each named "我的积分", through AddApplicationAdapter.
 * When an entry's add button is tapped, it is switched to an "added" look. init builds the list,
 * attaches the adapter, hands it listener and sets up the action bar, whose back box finishes the
 * activity. Only the button changes, never the beans.
 */
package com.mivara.app.a.yiqi.ui;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.mivara.app.a.yiqi.adapter.AddApplicationAdapter;
import com.mivara.app.a.yiqi.entity.AddApplicationBean;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

public class AddApplicationActivity  extends AppCompatActivity implements View.OnClickListener {

    private ListView lv_application;
    private List<AddApplicationBean> list;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_application);
        init();
    }

    public void init() {
        lv_application = (ListView)findViewById(R.id.lv_application);
        // The data is fixed: ten identical beans are built here and nothing is loaded.
        list = new ArrayList<AddApplicationBean>();
        for(int i = 0;i < 10;i++){
            AddApplicationBean bean = new AddApplicationBean();
            bean.setApplicationname("我的积分");
            list.add(bean);
        }
        AddApplicationAdapter adapter = new AddApplicationAdapter(list,this);
        lv_application.setAdapter(adapter);
        // The adapter receives listener. Its switch reacts only to views whose id is
        // btn_addapplication.
        adapter.setListener(listener);
        configActionBar();
    }

    protected View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.btn_addapplication:
                    // findViewById matches the view's own id first, so this returns the tapped
                    // view itself.
                    Button btn = (Button)v.findViewById(v.getId());
                    // Making the button unclickable keeps the "已添加" state from being triggered
                    // again. The state is held only in the view.
                    btn.setClickable(false);
                    btn.setTextColor(getResources().getColor(R.color.task_gray));
                    btn.setText("已添加");
                    btn.setBackgroundResource(R.color.white);
                    break;

            }

        }
    };

    private void configActionBar() {
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);

        ((TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle))
                .setText("添加应用");
        // GONE removes the plus box from the layout entirely, so only the back box gets a
        // listener.
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setVisibility(View.GONE);
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case  R.id.msgActionBarBoxBack:
                finish();
                break;
        }
    }
}

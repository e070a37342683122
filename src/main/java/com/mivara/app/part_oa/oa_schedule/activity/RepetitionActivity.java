/*
 * Repeat-interval choice screen for a schedule entry, built like the reminder screen but with six
 * rows and no isopen variant. The incoming "change" extra picks the row marked at start. Each tap
 * goes through changeRemind, which marks one row and updates the repetition/tv_repetition pair.
 * The confirm button returns that pair with result code 2, and the back button finishes without
 * setting a result.
 */
package com.mivara.app.part_oa.oa_schedule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivara.app.yiqi.base.BaseActivity;
import com.ralledor.app.R;

/**
 * 日程-重复设置
 */
public class RepetitionActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Check marks and labels for the six rows, indexed in code order 0 to 5; they use the same
     * view IDs as the reminder screen.
     */
    private ImageView remind_select1,remind_select2,remind_select3,remind_select4,remind_select5,remind_select6;
    private TextView remind_tv1,remind_tv2,remind_tv3,remind_tv4,remind_tv5,remind_tv6;
    /**
     * Chosen repeat code "0" to "5"; starts as the incoming extra and is replaced by each
     * changeRemind call whose id matches a case.
     */
    private String repetition;
    /**
     * Label returned with the code; unlike the reminder screen, it comes from fixed strings, not
     * from the row text.
     */
    private String tv_repetition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reprtition);
        isFullScreen(findViewById(R.id.rl_title));
        configActionBar();
        init();
    }
    private void init(){
        // Must hold a decimal integer string; without the extra, the parseInt at the end of init
        // throws.
        repetition = getIntent().getStringExtra("change");
        RelativeLayout relativeLayout1 = (RelativeLayout) findViewById(R.id.no_remind);
        RelativeLayout relativeLayout2 = (RelativeLayout) findViewById(R.id.remind_start);
        RelativeLayout relativeLayout3 = (RelativeLayout) findViewById(R.id.remind_fivemin);
        RelativeLayout relativeLayout4 = (RelativeLayout) findViewById(R.id.remind_fivethmin);
        RelativeLayout relativeLayout5 = (RelativeLayout) findViewById(R.id.remind_thirtymin);
        RelativeLayout relativeLayout6 = (RelativeLayout) findViewById(R.id.remind_onehour);
        remind_select1 = (ImageView)findViewById(R.id.remind_select1);
        remind_select2 = (ImageView)findViewById(R.id.remind_select2);
        remind_select3 = (ImageView)findViewById(R.id.remind_select3);
        remind_select4 = (ImageView)findViewById(R.id.remind_select4);
        remind_select5 = (ImageView)findViewById(R.id.remind_select5);
        remind_select6 = (ImageView)findViewById(R.id.remind_select6);
        remind_tv1 = (TextView) findViewById(R.id.remind_tv1);
        remind_tv2 = (TextView) findViewById(R.id.remind_tv2);
        remind_tv3 = (TextView) findViewById(R.id.remind_tv3);
        remind_tv4 = (TextView) findViewById(R.id.remind_tv4);
        remind_tv5 = (TextView) findViewById(R.id.remind_tv5);
        remind_tv6 = (TextView) findViewById(R.id.remind_tv6);
        relativeLayout1.setOnClickListener(this);
        relativeLayout2.setOnClickListener(this);
        relativeLayout3.setOnClickListener(this);
        relativeLayout4.setOnClickListener(this);
        relativeLayout5.setOnClickListener(this);
        relativeLayout6.setOnClickListener(this);
        // Called after every field is assigned; an index outside 0 to 5 leaves every row unmarked,
        // keeps the incoming repetition value and leaves tv_repetition null.
        changeRemind(Integer.parseInt(repetition));
    };
    private void configActionBar() {
        TextView textView = (TextView) findViewById(R.id.msgActionBarLabTitle);
        textView.setText(R.string.title_cf);
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        findViewById(R.id.msgActionBarconfirm).setVisibility(View.VISIBLE);
        findViewById(R.id.msgActionBarconfirm).setOnClickListener(this);

    }
    @Override
    public void onClick(View v) {
        // Row IDs keep their reminder names but stand for repeat codes: no_remind is 0 (不重复, no
        // repeat) up to remind_onehour as 5 (每年, yearly).
        switch (v.getId()){
            case R.id.msgActionBarBoxBack:
                // No setResult here, so the caller receives RESULT_CANCELED and no extras.
                finish();
                break;
            case R.id.msgActionBarconfirm:
                // Extras reach the caller's onActivityResult through setResult; the component
                // class set here plays no part in that.
                Intent intent = new Intent(this,AddScheduleActivity.class);
                intent.putExtra("repetition",repetition);
                intent.putExtra("repetitiontv",tv_repetition);
                // Result code 2 separates this reply from the reminder screen's code 1 in a caller
                // that handles both.
                setResult(2,intent);
                finish();
                break;
            case R.id.no_remind:
                changeRemind(0);
                break;
            case R.id.remind_start:
                changeRemind(1);
                break;
            case R.id.remind_fivemin:
                changeRemind(2);
                break;
            case R.id.remind_fivethmin:
                changeRemind(3);
                break;
            case R.id.remind_thirtymin:
                changeRemind(4);
                break;
            case R.id.remind_onehour:
                changeRemind(5);
                break;
        }
    }
    /**
     * Clears colour and selection on all six rows before marking the one for id, so at most one
     * row stays highlighted.
     */
    private void changeRemind(int id){
        remind_tv1.setTextColor(getResources().getColor(R.color.black));
        remind_tv2.setTextColor(getResources().getColor(R.color.black));
        remind_tv3.setTextColor(getResources().getColor(R.color.black));
        remind_tv4.setTextColor(getResources().getColor(R.color.black));
        remind_tv5.setTextColor(getResources().getColor(R.color.black));
        remind_tv6.setTextColor(getResources().getColor(R.color.black));
        remind_select1.setSelected(false);
        remind_select2.setSelected(false);
        remind_select3.setSelected(false);
        remind_select4.setSelected(false);
        remind_select5.setSelected(false);
        remind_select6.setSelected(false);
        switch (id){
            case 0:
                remind_tv1.setTextColor(getResources().getColor(R.color.themcolor));
                remind_select1.setSelected(true);
                repetition = "0";
                // Because labels are constants, the returned text does not follow the layout text;
                // e.g. code 3 always returns 每两周 (every two weeks), whatever row 4 shows.
                tv_repetition = "不重复";
                break;
            case 1:
                remind_tv2.setTextColor(getResources().getColor(R.color.themcolor));
                remind_select2.setSelected(true);
                repetition = "1";
                tv_repetition = "每天";
                break;
            case 2:
                remind_tv3.setTextColor(getResources().getColor(R.color.themcolor));
                remind_select3.setSelected(true);
                repetition = "2";
                tv_repetition = "每周";
                break;
            case 3:
                remind_tv4.setTextColor(getResources().getColor(R.color.themcolor));
                remind_select4.setSelected(true);
                repetition = "3";
                tv_repetition = "每两周";
                break;
            case 4:
                remind_tv5.setTextColor(getResources().getColor(R.color.themcolor));
                remind_select5.setSelected(true);
                repetition = "4";
                tv_repetition = "每月";
                break;
            case 5:
                remind_tv6.setTextColor(getResources().getColor(R.color.themcolor));
                remind_select6.setSelected(true);
                repetition = "5";
                tv_repetition = "每年";
                break;
        }
    }
}

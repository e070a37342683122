/*
 * Reminder-choice screen for a schedule entry: it shows seven rows, marks one as chosen, and
 * returns the chosen code and its label to the activity that started it. The starting intent
 * supplies the current code as the string extra "change" and an "isopen" flag. init wires every
 * row to onClick, and changeRemind is the one place that repaints the rows and updates the
 * remind/tv_remind pair. Tapping a row only changes that pair in memory. Nothing is returned until
 * the confirm button in the action bar calls setResult with code 1, while the back button finishes
 * with no result.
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
 * 日程-提醒设置
 */
public class RemindActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Selected reminder code as a string "0" to "6", in row order; it starts as the incoming
     * "change" extra and is overwritten by each changeRemind call whose id matches a case.
     */
    private String remind;
    /**
     * Check marks for the seven rows, in the same order as codes 0 to 6; changeRemind clears them
     * all before marking one.
     */
    private ImageView remind_select1,remind_select2,remind_select3,remind_select4,remind_select5,remind_select6,remind_select7;
    /**
     * Row labels in code order; tv_remind copies their current text, so changing a row's text also
     * changes the returned label.
     */
    private TextView remind_tv1,remind_tv2,remind_tv3,remind_tv4,remind_tv5,remind_tv6,remind_tv7;
    /**
     * On-screen label of the selected row, returned alongside remind; stays null until
     * changeRemind matches a case.
     */
    private String tv_remind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind);
        isFullScreen(findViewById(R.id.rl_title));
        // configActionBar and init both look up views, so they must run after setContentView has
        // inflated the layout.
        configActionBar();
        init();
    }
    private void init(){
        // When true, the last two rows are hidden and rows 2 to 4 are relabelled as day- or
        // week-ahead reminders at 9:00.
        boolean isopen = getIntent().getBooleanExtra("isopen",false);
        // Must be a decimal integer string; a missing extra gives null, and the parseInt at the
        // end of init then throws.
        remind = getIntent().getStringExtra("change");
        RelativeLayout relativeLayout1 = (RelativeLayout) findViewById(R.id.no_remind);
        RelativeLayout relativeLayout2 = (RelativeLayout) findViewById(R.id.remind_start);
        RelativeLayout relativeLayout3 = (RelativeLayout) findViewById(R.id.remind_fivemin);
        RelativeLayout relativeLayout4 = (RelativeLayout) findViewById(R.id.remind_fivethmin);
        RelativeLayout relativeLayout5 = (RelativeLayout) findViewById(R.id.remind_thirtymin);
        RelativeLayout relativeLayout6 = (RelativeLayout) findViewById(R.id.remind_onehour);
        RelativeLayout relativeLayout7 = (RelativeLayout) findViewById(R.id.remind_oneday);
        remind_select1 = (ImageView)findViewById(R.id.remind_select1);
        remind_select2 = (ImageView)findViewById(R.id.remind_select2);
        remind_select3 = (ImageView)findViewById(R.id.remind_select3);
        remind_select4 = (ImageView)findViewById(R.id.remind_select4);
        remind_select5 = (ImageView)findViewById(R.id.remind_select5);
        remind_select6 = (ImageView)findViewById(R.id.remind_select6);
        remind_select7 = (ImageView)findViewById(R.id.remind_select7);
        remind_tv1 = (TextView) findViewById(R.id.remind_tv1);
        remind_tv2 = (TextView) findViewById(R.id.remind_tv2);
        remind_tv3 = (TextView) findViewById(R.id.remind_tv3);
        remind_tv4 = (TextView) findViewById(R.id.remind_tv4);
        remind_tv5 = (TextView) findViewById(R.id.remind_tv5);
        remind_tv6 = (TextView) findViewById(R.id.remind_tv6);
        remind_tv7 = (TextView) findViewById(R.id.remind_tv7);
        // The relabelling runs before the first changeRemind call, so a preselected row already
        // reports its new text, e.g. incoming code 2 yields tv_remind "1天前 （9:00）".
        if(isopen){
            // Hiding only stops taps on these rows; an incoming code 5 or 6 still marks a hidden
            // row and returns its label.
            relativeLayout6.setVisibility(View.GONE);
            relativeLayout7.setVisibility(View.GONE);
            remind_tv3.setText("1天前 （9:00）");
            remind_tv4.setText("2天前 （9:00）");
            remind_tv5.setText("1周前 （9:00）");
        }
        relativeLayout1.setOnClickListener(this);
        relativeLayout2.setOnClickListener(this);
        relativeLayout3.setOnClickListener(this);
        relativeLayout4.setOnClickListener(this);
        relativeLayout5.setOnClickListener(this);
        relativeLayout6.setOnClickListener(this);
        relativeLayout7.setOnClickListener(this);
        // Runs last because it dereferences every label and check-mark field; an index outside 0
        // to 6 clears all marks, matches no case, and leaves remind at the incoming value and
        // tv_remind null.
        changeRemind(Integer.parseInt(remind));
    };
    private void configActionBar() {
        TextView textView = (TextView) findViewById(R.id.msgActionBarLabTitle);
        textView.setText(R.string.title_tx);
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        findViewById(R.id.msgActionBarconfirm).setVisibility(View.VISIBLE);
        findViewById(R.id.msgActionBarconfirm).setOnClickListener(this);

    }
    @Override
    public void onClick(View v) {
        // Row IDs map to codes in layout order: no_remind is 0, remind_start 1, and so on up to
        // remind_oneday as 6.
        switch (v.getId()){
            case R.id.msgActionBarBoxBack:
                // Finishing without setResult gives the caller RESULT_CANCELED and no extras.
                finish();
                break;
            case R.id.msgActionBarconfirm:
                // setResult hands this intent's extras to the caller's onActivityResult; the named
                // class is not used to start anything.
                Intent intent = new Intent(this,AddScheduleActivity.class);
                intent.putExtra("remind",remind);
                intent.putExtra("remindtv",tv_remind);
                // Result code 1 lets a caller tell this reply apart from the repetition screen,
                // which answers with 2.
                setResult(1,intent);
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
            case R.id.remind_oneday:
                changeRemind(6);
                break;
        }
    }
    /**
     * Resets all seven rows to black and unselected first, then highlights only the row for id, so
     * after a valid call one row is marked and remind and tv_remind come from the same case.
     */
    private void changeRemind(int id){
        remind_tv1.setTextColor(getResources().getColor(R.color.black));
        remind_tv2.setTextColor(getResources().getColor(R.color.black));
        remind_tv3.setTextColor(getResources().getColor(R.color.black));
        remind_tv4.setTextColor(getResources().getColor(R.color.black));
        remind_tv5.setTextColor(getResources().getColor(R.color.black));
        remind_tv6.setTextColor(getResources().getColor(R.color.black));
        remind_tv7.setTextColor(getResources().getColor(R.color.black));
        remind_select1.setSelected(false);
        remind_select2.setSelected(false);
        remind_select3.setSelected(false);
        remind_select4.setSelected(false);
        remind_select5.setSelected(false);
        remind_select6.setSelected(false);
        remind_select7.setSelected(false);
        switch (id){
            case 0:
                remind_tv1.setTextColor(getResources().getColor(R.color.themcolor));
                remind_select1.setSelected(true);
                remind = "0";
                // Reads the label from the view rather than a constant, so it reflects the isopen
                // relabelling done in init.
                tv_remind = remind_tv1.getText().toString();
                break;
            case 1:
                remind_tv2.setTextColor(getResources().getColor(R.color.themcolor));
                remind_select2.setSelected(true);
                remind = "1";
                tv_remind = remind_tv2.getText().toString();
                break;
            case 2:
                remind_tv3.setTextColor(getResources().getColor(R.color.themcolor));
                remind_select3.setSelected(true);
                remind = "2";
                tv_remind = remind_tv3.getText().toString();
                break;
            case 3:
                remind_tv4.setTextColor(getResources().getColor(R.color.themcolor));
                remind_select4.setSelected(true);
                remind = "3";
                tv_remind = remind_tv4.getText().toString();
                break;
            case 4:
                remind_tv5.setTextColor(getResources().getColor(R.color.themcolor));
                remind_select5.setSelected(true);
                remind = "4";
                tv_remind = remind_tv5.getText().toString();
                break;
            case 5:
                remind_tv6.setTextColor(getResources().getColor(R.color.themcolor));
                remind_select6.setSelected(true);
                remind = "5";
                tv_remind = remind_tv6.getText().toString();
                break;
            case 6:
                remind_tv7.setTextColor(getResources().getColor(R.color.themcolor));
                remind_select7.setSelected(true);
                remind = "6";
                tv_remind = remind_tv7.getText().toString();
                break;
        }
    }
}

/*
 * Lets the user choose which weekdays are worked and how long each one is, plus a default daily
 * length, and returns both to the caller. initView builds seven rows, Monday to Sunday. Each row
 * is filled from the WEEK_WORK extra, or else gets an unselected 8-hour default. WeekHoursBean
 * holds hours and minutes as text such as 7小时 and 30分钟, and getHours turns them back into decimal
 * hours. Tapping a selected row edits that day, and the more row edits the default and copies it
 * into every selected day. Submit returns the selected days and the default with result code 5.
 */
package com.mivara.app.part_cz.cz_salary.wagesgroup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivara.app.part_cz.cz_salary.adapter.WorkingHoursSetAdapter;
import com.mivara.app.part_cz.cz_salary.entity.OaSalarySon;
import com.mivara.app.part_cz.cz_salary.entity.WeekHoursBean;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.YqConstants;
import com.mivara.app.yiqi.view.TimePickerHoursDialog;
import com.ralledor.app.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class StandardWorkingHoursActivity extends BaseActivity {
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.evChoBtnSubmit)
    TextView evChoBtnSubmit;
    @BindView(R.id.ll_commit)
    LinearLayout llCommit;
    @BindView(R.id.rl_week_setting)
    RecyclerView rclWeekSetting;
    @BindView(R.id.tv_hours)
    TextView tvHours;
    @BindView(R.id.rl_more)
    RelativeLayout rlMore;
    private WorkingHoursSetAdapter weekAdapter;
    private TimePickerHoursDialog timeDialog;
    private ArrayList<WeekHoursBean> list;
    private TimePickerHoursDialog allTimedialog;
    /**
     * The default daily length as hour and minute text; each confirm in showHoursDialog replaces
     * it and passes it to the adapter.
     */
    public WeekHoursBean currentAllTime;
    /**
     * The default daily length as decimal text, sent back on submit.
     */
    private String defalutHours;
    /**
     * Saved days from the caller, looked up by setWeekTime; this may be null.
     */
    private ArrayList<OaSalarySon> weekSaveList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_standard_work_hours);
        isFullScreen(findViewById(R.id.rl_title));
        ButterKnife.bind(this);
        configActionBar();
        initView();
    }

    private void initView() {
        list = new ArrayList<>();
        // weekSaveList must be read before the loop below, because setWeekTime looks up each day
        // in it.
        weekSaveList = (ArrayList<OaSalarySon>) getIntent().getSerializableExtra(YqConstants.WEEK_WORK);
        defalutHours = getIntent().getStringExtra("defalutHours");
        // The "defalutHours" extra is required; null or non-numeric text throws. For example,
        // "7.5" gives 7 hours and 30 minutes. Minutes are rounded.
        Float defalutHour = Float.valueOf(defalutHours);
        int hour = defalutHour.intValue();
        int mimute = Math.round((defalutHour - hour) * 60);
        currentAllTime = new WeekHoursBean();
        currentAllTime.setHour(hour + "小时");
        currentAllTime.setMimute(mimute + "分钟");
        // The label shows the parsed float, for example 7.5小时, not the hour and minute split.
        tvHours.setText(defalutHour + "小时");
        // Indexes 0 to 6 map to Monday through Sunday, and the day name is also the key that
        // setWeekTime matches against saved entries.
        for (int i = 0; i < 7; i++) {
            WeekHoursBean weekHoursBean = new WeekHoursBean();
            String name = "";
            switch (i) {
                case 0:
                    name = "周一";
                    break;
                case 1:
                    name = "周二";
                    break;
                case 2:
                    name = "周三";
                    break;
                case 3:
                    name = "周四";
                    break;
                case 4:
                    name = "周五";
                    break;
                case 5:
                    name = "周六";
                    break;
                case 6:
                    name = "周日";
                    break;
            }
            weekHoursBean.setWeek(name);
            setWeekTime(weekHoursBean);
            list.add(weekHoursBean);
        }

        initRclWeek(list);
    }

    private void initRclWeek(final ArrayList<WeekHoursBean> list) {
        rclWeekSetting.setLayoutManager(new LinearLayoutManager(this));
        weekAdapter = new WorkingHoursSetAdapter(list, currentAllTime);
        rclWeekSetting.setAdapter(weekAdapter);
        weekAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.rl_edit:
                        final WeekHoursBean weekHoursBean = list.get(position);
                        // Taps on unselected days are ignored, so only selected days can have
                        // their length changed.
                        if (list.get(position).isSelected()) {
                            // One picker is shared by all rows, and its listener is set again on
                            // every tap, so a confirm writes to the row tapped last.
                            if (timeDialog == null) {
                                timeDialog = new TimePickerHoursDialog(StandardWorkingHoursActivity.this);
                            }
                            timeDialog.setCurrentDate(weekHoursBean.getHour(), weekHoursBean.getMimute());
                            timeDialog.show();
                            timeDialog.setOnDatePicListener(new TimePickerHoursDialog.DatePicListener() {
                                @Override
                                public void confirmDate(WeekHoursBean beans) {
                                    weekHoursBean.setHour(beans.getHour());
                                    weekHoursBean.setMimute(beans.getMimute());
                                    // The same bean is written back in place, then setNewData
                                    // redraws the list.
                                    list.set(position, weekHoursBean);
                                    weekAdapter.setNewData(list);
                                    timeDialog.dismiss();
                                }
                            });
                        }
                        break;
                }
            }
        });
    }

    private void showHoursDialog() {
        // This picker is separate from the per-row one; it is made once and set to the current
        // default each time it opens.
        if (allTimedialog == null) {
            allTimedialog = new TimePickerHoursDialog(StandardWorkingHoursActivity.this);
        }
        allTimedialog.setCurrentDate(currentAllTime.getHour(), currentAllTime.getMimute());
        allTimedialog.setOnDatePicListener(new TimePickerHoursDialog.DatePicListener() {
            @Override
            public void confirmDate(WeekHoursBean beans) {
                // The picked bean becomes the new default and is also handed to the adapter.
                currentAllTime = beans;
                currentAllTime.setMimute(beans.getMimute());
                if (weekAdapter != null){
                    weekAdapter.setCurrentAllTime(currentAllTime);
                }
                // The default is recomputed as two-decimal text; for example, 7 hours 30 minutes
                // gives 7.50.
                defalutHours = getHours(currentAllTime);
                tvHours.setText(defalutHours + "小时");
                if (list != null) {
                    // Only selected days take the new default, and unselected days keep their
                    // values.
                    for (WeekHoursBean weekHoursBean : list) {
                        if (weekHoursBean.isSelected()) {
                            weekHoursBean.setMimute(beans.getMimute());
                            weekHoursBean.setHour(beans.getHour());
                        }
                    }
                    if (weekAdapter != null) {
                        weekAdapter.setNewData(list);
                    }
                }
            }
        });
        allTimedialog.show();
    }

    private void configActionBar() {
        ((TextView) findViewById(R.id.msgActionBarLabTitle)).setText(R.string.title_bzgzsc);
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(view -> finish());
    }

    @OnClick({R.id.rl_more, R.id.evChoBtnSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_more:
                showHoursDialog();
                break;
            case R.id.evChoBtnSubmit:
                ArrayList<OaSalarySon> demonOaSalarySonArrayList = new ArrayList<>();
                // Only selected rows are returned, each as a type 1 OaSalarySon named after its
                // day.
                if (weekAdapter != null) {
                    List<WeekHoursBean> list = weekAdapter.getData();
                    for (WeekHoursBean weekHoursBean : list) {
                        if (weekHoursBean.isSelected()) {
                            OaSalarySon oaSalarySon = new OaSalarySon();
                            oaSalarySon.setSonname(weekHoursBean.getWeek());
                            oaSalarySon.setSontype("1");
                            // The value is decimal hours from getHours; for example, 8小时 and 30分钟
                            // give 8.50 and so 8.5.
                            oaSalarySon.setValues(Float.valueOf(getHours(weekHoursBean)));
                            demonOaSalarySonArrayList.add(oaSalarySon);
                        }
                    }
                }
                Intent intent = new Intent();
                intent.putExtra(YqConstants.WEEK_WORK, demonOaSalarySonArrayList);
                // If the default was never changed, this is the incoming text as given, such as
                // 7.5; after the dialog it has two decimals, such as 7.50.
                intent.putExtra("defalutHours", defalutHours);
                setResult(5, intent);
                finish();
                break;
        }
    }

    private String getHours(WeekHoursBean weekHoursBean) {
        // Locale.US makes the decimal separator a dot, which Float.valueOf in onViewClicked needs.
        DecimalFormat df = new DecimalFormat("##0.00", new DecimalFormatSymbols(Locale.US));
        String mimute = weekHoursBean.getMimute();
        String hour = weekHoursBean.getHour();
        // A null part, or one without its suffix, counts as zero.
        String m = "0";
        String h = "0";
        if (mimute != null && mimute.contains("分"))
            m = mimute.substring(0, mimute.indexOf("分"));
        if (hour != null && hour.contains("小时"))
            h = hour.substring(0, hour.indexOf("小"));
        float mm = Float.parseFloat(m);
        float hour1 = mm / 60;
        // For example, 7小时 and 45分钟 give 7 + 0.75, formatted as 7.75.
        return df.format(Integer.parseInt(h) + hour1);
    }

    public void setWeekTime(WeekHoursBean weekHoursBean) {
        // The first saved entry whose name matches the day supplies its time and marks the day
        // selected.
        if (weekSaveList != null && weekSaveList.size() != 0) {
            for (OaSalarySon oaSalarySon : weekSaveList) {
                if (oaSalarySon.getSonname().equals(weekHoursBean.getWeek())) {
                    // A zero value sets only the hour and leaves the minutes null, which getHours
                    // reads as zero; setting the hour also stops the default below from applying.
                    if (oaSalarySon.getValues() == 0f) {
                        weekHoursBean.setHour("0小时");
                    } else {
                        // The stored value is decimal hours; for example, 7.75 splits into 7 hours
                        // and round(0.75 × 60) = 45 minutes.
                        Float mimute = oaSalarySon.getValues();
                        int hour = mimute.intValue();
                        mimute = (mimute - hour) * 60;
                        int min = Math.round(mimute);
                        weekHoursBean.setMimute(min + "分钟");
                        weekHoursBean.setHour(hour + "小时");
                    }
                    weekHoursBean.setSelected(true);
                    break;
                }
            }
        }
        // Both fields still null means no saved entry set them, so the day gets an unselected
        // default of 8 hours 0 minutes.
        if (weekHoursBean.getHour() == null && weekHoursBean.getMimute() == null) {
            weekHoursBean.setHour("8小时");
            weekHoursBean.setMimute("0分钟");
            weekHoursBean.setSelected(false);
        }
    }
}

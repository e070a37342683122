/*
 * Edits attendance tolerance settings: late and early-leave grace minutes and a signed offset from
 * the latest sign-out time. It returns them with result code 8. Values arrive as intent extras in
 * initView, change through dialogs opened from onViewClicked, and go back under the same keys when
 * the confirm view is tapped. Minute values move between dialogs and fields as text ending in a
 * two-character unit suffix, which is cut off before storing.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_oa.oa_attendance.dialog.EarlyWorkDialog;
import com.mivara.app.part_oa.oa_attendance.dialog.HardWorkIndexDialog;
import com.mivara.app.part_oa.oa_attendance.dialog.HardWorkTimeDialog;
import com.mivara.app.part_oa.oa_attendance.dialog.LateOrQuickDialog;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.utils.TimeUtil;
import com.ralledor.app.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AdvancedSettingActivity extends MBaseActivity {


    @BindView(R.id.tv_early_quick_info)
    TextView tvEarlyQuickInfo;
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_hard_work_rank)
    TextView tvHardWorkRank;


    @BindView(R.id.tv_late_info)
    TextView tvLateInfo;
    @BindView(R.id.msgActionBarconfirm)
    RelativeLayout rlSave;

    private EarlyWorkDialog laterWorkDialog;
    private LateOrQuickDialog lateSettingDialog;
    private LateOrQuickDialog earlySettingDialog;
    private HardWorkIndexDialog workIndexDialog;

    /**
     * Grace minutes stored as digit strings without the suffix; initView sets "0" when an extra is
     * empty.
     */
    private String latecontrol, leavecontrol;

    /**
     * initView overwrites these initializers with getStringExtra, which yields null for a missing
     * extra; formatHardIndex needs allow_end_time in HH:mm form.
     */
    private String allow_start_time="07:00", allow_end_time= "21:00";
    private EarlyWorkDialog earlyWorkDialog;
    private HardWorkTimeDialog hardWorkDialog;
    private int hardDialogItem=0;
    /**
     * Signed minutes from allow_end_time: zero or negative counts before it, positive after.
     * Example: with 21:00, -30 displays 20:30 and 15 displays 21:15.
     */
    private int hardwork_rule;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kq_advance_setting;
    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.title_gjsz);
        rlSave.setVisibility(View.VISIBLE);

        Intent intent = getIntent();
        isFullScreen(rlTitle);
        // A missing extra defaults to 30 minutes before allow_end_time.
        hardwork_rule = intent.getIntExtra("hardwork_rule", -30);
        allow_start_time = intent.getStringExtra("allow_start_time");
        allow_end_time = intent.getStringExtra("allow_end_time");
        latecontrol = intent.getStringExtra("latecontrol");
        leavecontrol = intent.getStringExtra("leavecontrol");
        if (TextUtils.isEmpty(latecontrol)) latecontrol = "0";
        if (TextUtils.isEmpty(leavecontrol)) leavecontrol = "0";

        // Zero takes the before branch; an offset of 0 shows allow_end_time unchanged either way.
        if (hardwork_rule <= 0) {
            formatHardIndex(0, Math.abs(hardwork_rule) + "分钟");
        } else {
            formatHardIndex(1, hardwork_rule + "分钟");
        }
        tvLateInfo.setText("迟到" + latecontrol + "分钟内不扣考勤");
        tvEarlyQuickInfo.setText("早退" + leavecontrol + "分钟内不扣考勤");

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected BasePersenter oncreatPersenter() {
        return null;
    }


    @OnClick({R.id.rl_late, R.id.rl_early_quick, R.id.rl_hard_work_rank, R.id.msgActionBarBoxBack, R.id.msgActionBarconfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_late://迟到设置
                showLaterSettingDialog();
                break;
            case R.id.rl_early_quick://早退设置
                showEarlyQickSettingDialog();
                break;
            case R.id.rl_hard_work_rank:
                showHardWorkIndexDialog();
                break;
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.msgActionBarconfirm:
                Intent intent = new Intent();
                intent.putExtra("hardwork_rule", hardwork_rule);
                intent.putExtra("allow_start_time", allow_start_time);
                intent.putExtra("allow_end_time", allow_end_time);
                intent.putExtra("latecontrol", latecontrol);
                intent.putExtra("leavecontrol", leavecontrol);
                // Result code 8 carries all five values under the keys they arrived with.
                setResult(8, intent);
                finish();
                break;
        }
    }

    private void showLaterSettingDialog() {
        // The dialog is built once with the value at that time, but the listener is re-set on each
        // open.
        if (lateSettingDialog == null) {
            lateSettingDialog = new LateOrQuickDialog(this, latecontrol + "分钟");
        }
        lateSettingDialog.setListener(time -> {
            // Keeps all but the last two characters, the unit suffix, so a pick of ten minutes
            // stores "10".
            latecontrol = time.substring(0, time.length()-2);
            tvLateInfo.setText("迟到" + time + "内不扣考勤");
        });

        lateSettingDialog.show();
    }

    private void showEarlyQickSettingDialog() {
        if (earlySettingDialog == null) {
            earlySettingDialog = new LateOrQuickDialog(this, leavecontrol + "分钟");
        }
        earlySettingDialog.setListener(new LateOrQuickDialog.IOnItemClickListener() {
            @Override
            public void onItemClick(String time) {
                // Same suffix trim as the late setting, applied to leavecontrol.
                leavecontrol = time.substring(0, time.length()-2);
                tvEarlyQuickInfo.setText("早退" + time + "内不扣考勤");
            }
        });

        earlySettingDialog.show();
    }


    /**
     * The first open builds the dialog; later opens push the current end time, direction and
     * magnitude into it. Note that setNewData takes its arguments in a different order from the
     * constructor.
     */
    public void showHardWorkIndexDialog() {
        if (workIndexDialog == null) {
            workIndexDialog = new HardWorkIndexDialog(this, allow_end_time, Math.abs(hardwork_rule) + "分钟", hardwork_rule > 0 ? 1 : 0);
        } else {
            workIndexDialog.setNewData(allow_end_time, hardwork_rule > 0 ? 1 : 0, Math.abs(hardwork_rule) + "分钟");
        }

        workIndexDialog.setListener((hourIndex, minute) -> {
            formatHardIndex(hourIndex, minute);
            int time = Integer.parseInt(minute.substring(0, minute.length()-2));
            // Direction 0 negates, so picking direction 0 with 15 minutes stores -15.
            hardwork_rule = hourIndex == 0 ? -time : time;
        });
        workIndexDialog.show();
    }

    private SimpleDateFormat sdf;

    /**
     * Parses allow_end_time as HH:mm and shifts it by the minutes in the suffixed text,
     * subtracting when hourIndex is 0 and adding otherwise. Example: 21:00, index 0, 30 minutes
     * gives 20:30. If parsing fails, the stack trace is printed and the label keeps its previous
     * text.
     */
    private void formatHardIndex(int hourIndex, String minute) {
        // Created lazily and reused; the pattern has no date part, so the parsed Date falls on 1
        // January 1970 in the default time zone.
        if (sdf == null) sdf = new SimpleDateFormat("HH:mm");

        try {
            Date date = sdf.parse(allow_end_time);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int time = Integer.parseInt(minute.substring(0, minute.length()-2));
            calendar.add(Calendar.MINUTE, hourIndex == 0 ? -time : time);
            String result = TimeUtil.getHourMinute(calendar.getTime());
            tvHardWorkRank.setText(result);
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    public void showEarlyTimeDialog() {
        if (earlyWorkDialog == null) {
            earlyWorkDialog = new EarlyWorkDialog(this, allow_start_time);
            // Picks update allow_start_time only; no label shows it.
            earlyWorkDialog.setListener(time -> allow_start_time = time);
        }
        earlyWorkDialog.show();
    }


//设置下班验证时间始

    public void showLaterTimeDialog() {
        if (laterWorkDialog == null) {
            laterWorkDialog = new EarlyWorkDialog(this, allow_end_time);
            laterWorkDialog.setTvTitle("最晚下班签退时间");
            // A new end time keeps the stored offset and refreshes the shown time; a zero offset
            // takes index 1 here, which shows the same time as index 0.
            laterWorkDialog.setListener(time -> {
                allow_end_time = time;
                formatHardIndex(hardwork_rule < 0 ? 0 : 1, Math.abs(hardwork_rule) + "分钟");
            });
        }
        laterWorkDialog.show();
    }
}

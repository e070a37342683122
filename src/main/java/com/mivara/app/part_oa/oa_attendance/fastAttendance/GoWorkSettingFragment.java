/*
 * Runs the settings screen for clocking in at the start of work, where the user picks one of three
 * modes: alarm reminder, fast clock-in, or neither. It also sets start and end minute offsets and
 * a voice checkbox. newInstance packs the starting values as strings into the arguments, and
 * onCreate parses them into fields, using 10 as the fallback. initView draws those fields into the
 * labels and calls switchType to show the panel for the current mode. Clicks change the mode or
 * open picker dialogs whose callbacks update both a label and its field. commitGoWorkSettingVo
 * reads the fields back and passes them, as strings, to the host activity.
 */
package com.mivara.app.part_oa.oa_attendance.fastAttendance;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.home.activity.BannerDetailActivity;
import com.mivara.app.part_cz.cz_project.base.BaseFragment;
import com.mivara.app.part_oa.oa_attendance.dialog.FastAttenGoWorkDialog;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.ralledor.app.R;

public class GoWorkSettingFragment extends BaseFragment {


    @BindView(R.id.iv_warning_atten)
    ImageView ivWarningAtten;
    @BindView(R.id.iv_fast_atten)
    ImageView ivFastAtten;
    @BindView(R.id.iv_close_atten)
    ImageView ivCloseAtten;
    @BindView(R.id.rl_warning)
    RelativeLayout rlWarning;
    @BindView(R.id.rl_fast)
    RelativeLayout rlFast;
    @BindView(R.id.rl_close)
    RelativeLayout rlClose;
    @BindView(R.id.rl_warning_info)
    View rlWarningInfo;
    @BindView(R.id.ll_fast_setting)
    View llFastSetting;
    @BindView(R.id.ll_waring_setting)
    View llWaringSetting;
    @BindView(R.id.tv_waring_start)
    TextView tvWarningStart;
    @BindView(R.id.tv_warning_end)
    TextView tvWarningEnd;
    @BindView(R.id.tv_fast_start)
    TextView tvFastStart;
    @BindView(R.id.tv_fast_end)
    TextView tvFastEnd;
    @BindView(R.id.tv_warning)
    TextView tvWarning;
    @BindView(R.id.tv_fast)
    TextView tvFast;
    @BindView(R.id.tv_none)
    TextView tvNone;
    @BindView(R.id.tv_warning_info)
    TextView tvWarningInfo;
    @BindView(R.id.tv_warning_detail)
    TextView tvWarningDetail;
    @BindView(R.id.tv_warning_append)
    TextView tvWarningAppend;
    @BindView(R.id.cb_fast_end)
    CheckBox cbFastEnd;
    /**
     * Minute offsets shown in the labels and sent on commit. 10 is the field default and also the
     * value onCreate uses when an argument is empty or zero.
     */
    private int warningStartMinute = 10;
    private int warningEndMinute = 10;
    private int fastStartMinute = 10;
    private int fastEndMinute = 10;
    /**
     * "1" checks cbFastEnd in initView. Any other value, including null from missing arguments,
     * leaves the box unchecked.
     */
    private String voiceState = "1";
    /**
     * Current mode, as switchType handles it: 0 is alarm reminder, 1 is fast clock-in, 2 is
     * neither. Any other value makes switchType change nothing.
     */
    private int curSelectIndex;
    /**
     * Each picker dialog is built on first use and reused after that.
     */
    private FastAttenGoWorkDialog warningStartDialog;
    private FastAttenGoWorkDialog warningEndDialog;
    private FastAttenGoWorkDialog fastStartDialog;
    private FastAttenGoWorkDialog fastEndDialog;
    private AlertDialog closeDialog;

    /**
     * Every value is stored as a string under the key that onCreate reads back. A null or empty
     * minute value ends up as 10.
     */
    public static GoWorkSettingFragment newInstance(String type, String startTime, String endTime, String fastStartMinute, String fastEndMinute, String voiceState) {
        Bundle args = new Bundle();

        args.putString("type", type);
        args.putString("startTime", startTime);
        args.putString("endTime", endTime);
        args.putString("fastStartMinute", fastStartMinute);
        args.putString("fastEndMinute", fastEndMinute);
        args.putString("voiceState", voiceState);

        GoWorkSettingFragment fragment = new GoWorkSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if(arguments!=null){
            String type = arguments.getString("type");
            String startTime = arguments.getString("startTime");
            String endTime = arguments.getString("endTime");
            String fastStartMinute = arguments.getString("fastStartMinute");
            String fastEndMinute = arguments.getString("fastEndMinute");
            String voiceState = arguments.getString("voiceState");


            // An empty or "0" value becomes 10, and anything else is parsed, so "" gives 10, "0"
            // gives 10 and "30" gives 30. TextUtils.isEmpty treats null as empty. A non-numeric
            // string makes Integer.parseInt throw NumberFormatException.
            warningStartMinute = TextUtils.isEmpty(startTime)|| Integer.parseInt(startTime) ==0?10:Integer.parseInt(startTime);
            warningEndMinute = TextUtils.isEmpty(endTime)|| Integer.parseInt(endTime) ==0?10:Integer.parseInt(endTime);
            this.fastStartMinute = TextUtils.isEmpty(fastStartMinute)|| Integer.parseInt(fastStartMinute) ==0?10:Integer.parseInt(fastStartMinute);
            this.fastEndMinute = TextUtils.isEmpty(fastEndMinute)|| Integer.parseInt(fastEndMinute) ==0?10:Integer.parseInt(fastEndMinute);
            this.voiceState = voiceState;
            // An empty type selects mode 0. Any parsed number is kept as it is, even one outside 0
            // to 2.
            curSelectIndex = TextUtils.isEmpty(type) ? 0 : Integer.parseInt(type);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_kq_go_work_setting;
    }

    @Override
    protected void initData() {

    }

    @Override
    public BasePersenter oncreatPersenter() {
        return null;
    }

    @Override
    public void initView() {
        // Uses the bound views and the fields set in onCreate to build the before-work and
        // after-work labels. switchType then sets selection states and panel visibility for the
        // starting mode.
        tvWarningStart.setText("上班前" + warningStartMinute + "分钟");
        tvWarningEnd.setText("上班后" + warningEndMinute + "分钟");
        tvFastStart.setText("上班前" + fastStartMinute + "分钟");
        tvFastEnd.setText("上班后" + fastEndMinute + "分钟");
        cbFastEnd.setChecked("1".equals(voiceState));
        switchType();
    }


    /**
     * 提交选择的设置
     */
    public void commitGoWorkSettingVo() {

       ((FastAttenSettingActivity)getActivity()).setGoWorkSetting(curSelectIndex+"",warningStartMinute+"",warningEndMinute+"",fastStartMinute+"",fastEndMinute+"",cbFastEnd.isChecked()?"1":"0");
    }

    /**
     * One handler serves all eight bound click targets and switches on the view id. Alarm and fast
     * switch the mode at once, but close only opens a confirmation, and the mode becomes 2 only if
     * the user confirms.
     */
    @OnClick({R.id.rl_warning, R.id.rl_fast, R.id.rl_close, R.id.tv_warning_detail, R.id.rl_waring_start, R.id.rl_waring_end, R.id.rl_fast_start, R.id.rl_fast_end})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_warning:
                // The guard skips redrawing when this mode is already selected.
                if (curSelectIndex != 0) {
                    curSelectIndex = 0;
                    switchType();
                }
                break;
            case R.id.rl_fast:
                if (curSelectIndex != 1) {
                    curSelectIndex = 1;
                    switchType();
                }
                break;
            case R.id.rl_close:
                if (curSelectIndex != 2) {
                    showCloseDialog();
                }
                break;
            case R.id.tv_warning_detail:
                // Opens BannerDetailActivity with a route and title that match the current mode.
                // In mode 2 neither extra is added.
                Intent intent = new Intent(getContext(), BannerDetailActivity.class);
                if(curSelectIndex==0){
                    intent.putExtra("urlPic","/#/ClockOut");
                    intent.putExtra("title","闹钟提醒");
                }else if(curSelectIndex==1){
                    intent.putExtra("urlPic","/#/FastClock");
                    intent.putExtra("title","极速打卡");
                }
                startActivity(intent);
                break;
            case R.id.rl_waring_start:
                showWaringStartDialog();
                break;
            case R.id.rl_waring_end:
                showWaringEndDialog();
                break;
            case R.id.rl_fast_start:
                showFastStartDialog();
                break;
            case R.id.rl_fast_end:
                showFastEndDialog();
                break;
        }
    }

    /**
     * The dialog and its buttons are built only once. The message is set on every call because it
     * depends on whether the mode is 0 or something else. The positive button sets mode 2 and
     * redraws.
     */
    private void showCloseDialog() {
        String sting = curSelectIndex == 0 ? "关闭上班打卡闹钟提醒后，您将无法继续使用上班快捷打卡功能，是否确认关闭上班打卡闹钟提醒功能？" : "关闭上班极速打卡后，您将无法继续使用上班极速打卡功能，是否确认关闭上班极速打卡功能？";
        if (closeDialog == null) {
            closeDialog = new AlertDialog(getContext());
            closeDialog.setTextGravity(Gravity.LEFT);
            closeDialog.setNegativeButton("否", true, (View.OnClickListener) v -> closeDialog.dismiss());
            closeDialog.setPositiveButton("是", true, (View.OnClickListener) v -> {
                closeDialog.dismiss();
                curSelectIndex = 2;
                switchType();
            });
        }
        closeDialog.setMessage(sting);
        closeDialog.show();
    }

    private void showWaringStartDialog() {
        if (warningStartDialog == null) {
            // The last argument is 6 - minutes / 10 in integer arithmetic, so 10 gives 5, 30 gives
            // 3 and 60 gives 0. The dialog is built only once, so this argument comes from the
            // minute value at the first tap.
            warningStartDialog = new FastAttenGoWorkDialog(getContext(), true, "闹钟提醒开始时间", 6 - warningStartMinute / 10);
            // The callback updates both the label and warningStartMinute, which
            // commitGoWorkSettingVo reads later.
            warningStartDialog.setWaringTimeListener(warningTime -> {
                tvWarningStart.setText("上班前" + warningTime + "分钟");
                warningStartMinute = warningTime;
            });
        }
        warningStartDialog.show();
    }

    /**
     * Works like showWaringStartDialog, but passes false as the second argument and writes
     * warningEndMinute and the after-work label.
     */
    private void showWaringEndDialog() {
        if (warningEndDialog == null) {
            warningEndDialog = new FastAttenGoWorkDialog(getContext(), false, "闹钟提醒结束时间", 6 - warningEndMinute / 10);
            warningEndDialog.setWaringTimeListener(warningTime -> {
                warningEndMinute = warningTime;
                tvWarningEnd.setText("上班后" + warningTime + "分钟");
            });
        }
        warningEndDialog.show();
    }


    /**
     * Works like showWaringStartDialog for the fast clock-in start offset, with the index again
     * taken from fastStartMinute at the first tap.
     */
    private void showFastStartDialog() {
        if (fastStartDialog == null) {
            fastStartDialog = new FastAttenGoWorkDialog(getContext(), true, "极速打卡开始时间", 6 - fastStartMinute / 10);
            fastStartDialog.setWaringTimeListener(warningTime -> {
                tvFastStart.setText("上班前" + warningTime + "分钟");
                fastStartMinute = warningTime;
            });
        }
        fastStartDialog.show();
    }

    /**
     * Works like showFastStartDialog, but passes false and writes fastEndMinute and the after-work
     * label.
     */
    private void showFastEndDialog() {
        if (fastEndDialog == null) {
            fastEndDialog = new FastAttenGoWorkDialog(getContext(), false, "极速打卡结束时间", 6 - fastEndMinute / 10);
            fastEndDialog.setWaringTimeListener(warningTime -> {
                tvFastEnd.setText("上班后" + warningTime + "分钟");
                fastEndMinute = warningTime;
            });
        }
        fastEndDialog.show();
    }

    /**
     * In every case exactly one icon and label pair is selected, and the matching panel is shown.
     * Mode 0 shows the alarm panel, mode 1 shows the fast panel, and mode 2 hides the info strip
     * and both panels.
     */
    private void switchType() {
        switch (curSelectIndex) {
            case 0: //闹钟提醒设置
                ivWarningAtten.setSelected(true);
                ivFastAtten.setSelected(false);
                ivCloseAtten.setSelected(false);
                tvWarning.setSelected(true);
                tvFast.setSelected(false);
                tvNone.setSelected(false);
                // Modes 0 and 1 share the info strip and swap its text, link label and background
                // here. Mode 2 leaves these untouched because it hides the strip.
                tvWarningInfo.setText(getResources().getString(R.string.atten_warning_info));
                tvWarningDetail.setText("查看如何使用");
                rlWarningInfo.setVisibility(View.VISIBLE);
                llFastSetting.setVisibility(View.GONE);
                llWaringSetting.setVisibility(View.VISIBLE);
                rlWarningInfo.setBackgroundResource(R.drawable.atten_warning_tab_bg);
                break;
            case 1: //极速设置
                ivWarningAtten.setSelected(false);
                ivFastAtten.setSelected(true);
                ivCloseAtten.setSelected(false);
                tvWarning.setSelected(false);
                tvFast.setSelected(true);
                tvNone.setSelected(false);
                tvWarningInfo.setText(getResources().getString(R.string.atten_fast_info));
                tvWarningDetail.setText("查看规则声明");
                rlWarningInfo.setVisibility(View.VISIBLE);
                llWaringSetting.setVisibility(View.GONE);
                llFastSetting.setVisibility(View.VISIBLE);
                rlWarningInfo.setBackgroundResource(R.drawable.atten_fast_tab_bg);
                break;
            case 2://都不使用
                ivWarningAtten.setSelected(false);
                ivFastAtten.setSelected(false);
                ivCloseAtten.setSelected(true);
                tvWarning.setSelected(false);
                tvFast.setSelected(false);
                tvNone.setSelected(true);
                rlWarningInfo.setVisibility(View.GONE);
                llWaringSetting.setVisibility(View.GONE);
                llFastSetting.setVisibility(View.GONE);
                break;
        }
    }
}

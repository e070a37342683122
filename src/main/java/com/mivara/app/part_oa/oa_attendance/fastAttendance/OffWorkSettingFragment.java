/*
 * Edits the after-work attendance mode and its two minute windows. newInstance packs six strings
 * into the arguments, and onCreate parses them into ints and a mode index. initView writes the
 * minute labels, sets the voice checkbox and calls switchType to show the panel for that mode.
 * Taps switch the mode, ask for confirmation before turning it off, or open minute pickers whose
 * listeners reject any start that is not below its end. commitOffWorkSettingVo hands all values
 * back as strings to the hosting FastAttenSettingActivity.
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
import com.mivara.app.part_oa.oa_attendance.dialog.FastAttenOffWorkDialog;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.ralledor.app.R;

public class OffWorkSettingFragment extends BaseFragment {


    @BindView(R.id.iv_warning_atten)
    ImageView ivWarningAtten;
    @BindView(R.id.tv_warning)
    TextView tvWarning;
    @BindView(R.id.rl_warning)
    RelativeLayout rlWarning;
    @BindView(R.id.iv_fast_atten)
    ImageView ivFastAtten;
    @BindView(R.id.tv_fast)
    TextView tvFast;
    @BindView(R.id.rl_fast)
    RelativeLayout rlFast;
    @BindView(R.id.iv_close_atten)
    ImageView ivCloseAtten;
    @BindView(R.id.tv_none)
    TextView tvNone;
    @BindView(R.id.rl_close)
    RelativeLayout rlClose;
    @BindView(R.id.tv_warning_info)
    TextView tvWarningInfo;
    @BindView(R.id.tv_warning_detail)
    TextView tvWarningDetail;
    @BindView(R.id.rl_warning_info)
    View rlWarningInfo;
    @BindView(R.id.line_warning)
    View lineWarning;
    @BindView(R.id.tv_waring_start)
    TextView tvWarningStart;
    @BindView(R.id.tv_warning_end)
    TextView tvWarningEnd;
    @BindView(R.id.ll_waring_setting)
    View llWaringSetting;
    @BindView(R.id.tv_warning_append)
    TextView tvWarningAppend;
    @BindView(R.id.tv_fast_start)
    TextView tvFastStart;
    @BindView(R.id.tv_fast_end)
    TextView tvFastEnd;
    @BindView(R.id.ll_fast_setting)
    View llFastSetting;
    @BindView(R.id.cb_fast_end)
    CheckBox cbFastEnd;


    /**
     * Mode index read by switchType, the detail link and the close dialog. After onCreate it
     * changes only in onViewClicked and in the close confirmation.
     */
    private int curSelectIndex;
    private AlertDialog closeDialog;

    public static OffWorkSettingFragment newInstance(String type, String warningStartMinute, String warningEndMinute,
                                                     String fastStartMinute, String fastEndMinute, String voiceState) {


        // The alarm window is stored under startTime and endTime, while the fast window keeps its
        // own key names. onCreate reads exactly these keys, so both sides must change together.
        Bundle args = new Bundle();

        //下班后闹钟提醒开始、结束分钟数
        //下班后极速打卡开始、结束分钟数
        //下班语音提醒状态(1/0)
        args.putString("type", type);
        args.putString("startTime", warningStartMinute);
        args.putString("endTime", warningEndMinute);
        args.putString("fastStartMinute", fastStartMinute);
        args.putString("fastEndMinute", fastEndMinute);
        args.putString("voiceState", voiceState);

        OffWorkSettingFragment fragment = new OffWorkSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each picker is built on first use and then reused, so its starting position is fixed by the
     * minute value at that moment.
     */
    private FastAttenOffWorkDialog fastEndDialog;
    private FastAttenOffWorkDialog fastStartDialog;
    private FastAttenOffWorkDialog warningStartDialog;
    private FastAttenOffWorkDialog warningEndDialog;

    /**
     * These defaults stay in place when there are no arguments, and onCreate also uses them for
     * empty or zero values.
     */
    private int warningStartMinute = 60;
    private int warningEndMinute = 180;
    private int fastStartMinute = 60;
    private int fastEndMinute = 180;

    private String voiceState = "1";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        String type = null;
        if (arguments != null) {
            //0--闹钟提醒，1--极速打卡，2--关闭
            type = arguments.getString("type");

            //下班后闹钟提醒开始、结束分钟数
            String startTime = arguments.getString("startTime");
            String endTime = arguments.getString("endTime");

            //下班后极速打卡开始、结束分钟数
            String fastStartMinute = arguments.getString("fastStartMinute");
            String fastEndMinute = arguments.getString("fastEndMinute");

            String voiceState = arguments.getString("voiceState");

            // An empty or zero value keeps the default, and any other number is used as is: null
            // gives 60, "0" gives 60, "90" gives 90. A non-numeric string makes Integer.parseInt
            // throw NumberFormatException.
            warningStartMinute = TextUtils.isEmpty(startTime) || Integer.parseInt(startTime) == 0 ? 60 : Integer.parseInt(startTime);
            warningEndMinute = TextUtils.isEmpty(endTime) || Integer.parseInt(endTime) == 0 ? 180 : Integer.parseInt(endTime);

            this.fastStartMinute = TextUtils.isEmpty(fastStartMinute) || Integer.parseInt(fastStartMinute) == 0 ? 60 : Integer.parseInt(fastStartMinute);
            this.fastEndMinute = TextUtils.isEmpty(fastEndMinute) || Integer.parseInt(fastEndMinute) == 0 ? 180 : Integer.parseInt(fastEndMinute);

            // Copied with no default, so a missing key leaves null. initView's "1".equals treats
            // null as unchecked.
            this.voiceState = voiceState;

            // An empty type selects mode 0. The number is not range-checked, and switchType has no
            // branch for values other than 0, 1 or 2.
            curSelectIndex = TextUtils.isEmpty(type) ? 0 : Integer.parseInt(type);
        }
    }

    /**
     * The host must be a FastAttenSettingActivity, or the cast throws ClassCastException. The
     * views must also be bound, because the voice flag is read from the checkbox at this moment
     * rather than from voiceState: checked sends "1", unchecked sends "0".
     */
    public void commitOffWorkSettingVo() {
        ((FastAttenSettingActivity) getActivity()).setOffWorkSetting("" + curSelectIndex,
                "" + warningStartMinute,
                "" + warningEndMinute,
                "" + fastStartMinute,
                "" + fastEndMinute,
                cbFastEnd.isChecked() ? "1" : "0");
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_kq_go_work_setting;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        /******下班后闹钟提醒start********/
        tvWarningStart.setText("下班后" + warningStartMinute + "分钟");
        tvWarningEnd.setText("下班后" + warningEndMinute + "分钟");
        /******下班后闹钟提醒end********/

        tvFastStart.setText("下班后" + fastStartMinute + "分钟");
        tvFastEnd.setText("下班后" + fastEndMinute + "分钟");

        // The checkbox is set only here, and later taps stay in the checkbox until commit reads
        // them.
        cbFastEnd.setChecked("1".equals(voiceState));
        lineWarning.setVisibility(View.GONE);
        switchType();
    }


    @Override
    public BasePersenter oncreatPersenter() {
        return null;
    }


    /**
     * Tapping the current mode again does nothing. Turning the feature off waits for confirmation
     * in showCloseDialog. The detail link adds a page path and a title only for modes 0 and 1, so
     * in mode 2 the intent starts without those extras.
     */
    @OnClick({R.id.rl_waring_start, R.id.rl_waring_end,
            R.id.rl_fast_start, R.id.rl_fast_end,
            R.id.rl_warning, R.id.rl_fast,
            R.id.rl_close, R.id.tv_warning_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_waring_start:
                //闹钟开始时间设置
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
            case R.id.rl_warning:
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
                Intent intent = new Intent(getContext(), BannerDetailActivity.class);
                if (curSelectIndex == 0) {
                    intent.putExtra("urlPic", "/#/ClockOut");
                    intent.putExtra("title", "闹钟提醒");
                } else if (curSelectIndex == 1) {
                    intent.putExtra("urlPic", "/#/FastClock");
                    intent.putExtra("title", "极速打卡");
                }
                startActivity(intent);

                break;
        }
    }

    /**
     * The initial index is the minute value divided by 30 with integer division, so both 60 and 75
     * give 2. A pick of 0 becomes 10. The new start must be strictly below warningEndMinute: with
     * the end at 180, picking 180 shows a warning and changes nothing, while picking 150 is stored
     * and shown.
     */
    private void showWaringStartDialog() {
        if (warningStartDialog == null) {
            warningStartDialog = new FastAttenOffWorkDialog(getContext(),
                    "闹钟提醒开始时间", warningStartMinute / 30);
            warningStartDialog.setWaringTimeListener(warningTime -> {

                if (warningTime == 0) {
                    warningTime = 10;
                }
                if (warningTime >= warningEndMinute) {
                    showWarning("结束时间必须大于开始时间", 1);
                } else {
                    warningStartMinute = warningTime;
                    tvWarningStart.setText("下班后" + warningTime + "分钟");
                }

            });
        }
        warningStartDialog.show();
    }


    /**
     * This mirrors the start picker: the end must be strictly above warningStartMinute, so with
     * the start at 60 a pick of 60 is rejected.
     */
    private void showWaringEndDialog() {
        if (warningEndDialog == null) {
            warningEndDialog = new FastAttenOffWorkDialog(getContext(),
                    "闹钟提醒结束时间", warningEndMinute / 30);
            warningEndDialog.setWaringTimeListener(warningTime -> {
                if (warningTime == 0) {
                    warningTime = 10;
                }
                if (warningTime <= warningStartMinute) {
                    showWarning("结束时间必须大于开始时间", 1);
                } else {
                    warningEndMinute = warningTime;
                    tvWarningEnd.setText("下班后" + warningTime + "分钟");
                }

            });
        }
        warningEndDialog.show();
    }

    /**
     * The fast start follows the same rule against fastEndMinute. When it is rejected,
     * fastStartMinute and its label keep their values.
     */
    private void showFastStartDialog() {
        if (fastStartDialog == null) {
            fastStartDialog = new FastAttenOffWorkDialog(getContext(),
                    "极速打卡开始时间", fastStartMinute / 30);
            fastStartDialog.setWaringTimeListener(warningTime -> {
                if (warningTime == 0) {
                    warningTime = 10;
                }
                if (warningTime >= fastEndMinute) {
                    showWarning("结束时间必须大于开始时间", 1);
                } else {
                    fastStartMinute = warningTime;
                    tvFastStart.setText("下班后" + warningTime + "分钟");
                }
            });
        }
        fastStartDialog.show();
    }

    /**
     * Because 0 is turned into 10 before the check, picking 0 while the fast start is 10 is
     * rejected as equal.
     */
    private void showFastEndDialog() {
        if (fastEndDialog == null) {
            fastEndDialog = new FastAttenOffWorkDialog(getContext(),
                    "极速打卡结束时间", fastEndMinute / 30);
            fastEndDialog.setWaringTimeListener(warningTime -> {
                if (warningTime == 0) {
                    warningTime = 10;
                }
                if (warningTime <= fastStartMinute) {
                    showWarning("结束时间必须大于开始时间", 1);
                } else {
                    fastEndMinute = warningTime;
                    tvFastEnd.setText("下班后" + warningTime + "分钟");
                }

            });
        }
        fastEndDialog.show();
    }


    /**
     * The message is chosen on every call from the current mode: 0 gets the alarm text and any
     * other mode the fast text. The dialog itself is built only once. Only the positive button
     * moves to mode 2 and refreshes the panel.
     */
    private void showCloseDialog() {
        String msg = "";
        if (curSelectIndex == 0) {
            msg = "关闭下班打卡闹钟提醒后，您将无法继续使用下班快捷打卡功能，是否确认关闭下班打卡闹钟提醒功能？";
        } else {
            msg = "关闭下班极速打卡后，您将无法继续使用下班极速打卡功能，是否确认关闭下班极速打卡功能？";
        }
        if (closeDialog == null) {
            closeDialog = new AlertDialog(getContext());
            closeDialog.setTextGravity(Gravity.LEFT);
            closeDialog.setNegativeButton("否", true, v -> {
                closeDialog.dismiss();
            });

            closeDialog.setPositiveButton("是", true, v -> {
                closeDialog.dismiss();
                curSelectIndex = 2;
                switchType();
            });
        }
        closeDialog.setMessage(msg);
        closeDialog.show();
    }


    /*  *0  warning提醒
     *  1  fast  极速打卡
     *  2  不打卡*/
    String offFastWarning =
            "如设定下班极速打卡开始时间大于最晚下班打卡时间，" +
                    "系统默认按最晚下班打卡时间倒推15分钟，" +
                    "执行下班极速打卡规则" +
                    "（如激励宝APP处于打开状态或正在使用激励宝，系统将自动打下班卡）";
    String offLockWarning =
            "如设定下班闹钟提醒开始时间大于最晚下班打卡时间，" +
                    "系统默认按最晚下班打卡时间倒推15分钟，" +
                    "在激励宝首页显示快捷打卡图标（激励宝APP必须要处于打开状态或正在使用激励宝，" +
                    "才会显示快捷打卡图标）";
    /**
     * Keeps exactly one of the three rows, icon and label, selected and shows only the matching
     * settings panel. Mode 2 hides the info block, both panels and the note. An index outside 0 to
     * 2 leaves every view as it was.
     */
    private void switchType() {
        switch (curSelectIndex) {
            case 0:
                ivWarningAtten.setSelected(true);
                ivFastAtten.setSelected(false);
                ivCloseAtten.setSelected(false);
                tvWarning.setSelected(true);
                tvFast.setSelected(false);
                tvNone.setSelected(false);
                tvWarningInfo.setText(this.getResources().getString(R.string.atten_warning_info));
                tvWarningDetail.setText("查看如何使用");
                rlWarningInfo.setVisibility(View.VISIBLE);
                llFastSetting.setVisibility(View.GONE);
                llWaringSetting.setVisibility(View.VISIBLE);
                rlWarningInfo.setBackgroundResource(R.drawable.atten_warning_tab_bg);

                tvWarningAppend.setText(offLockWarning);
                tvWarningAppend.setVisibility(View.VISIBLE);
                break;
            case 1:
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

                tvWarningAppend.setText(offFastWarning);
                tvWarningAppend.setVisibility(View.VISIBLE);
                break;
            case 2:
                ivWarningAtten.setSelected(false);
                ivFastAtten.setSelected(false);
                ivCloseAtten.setSelected(true);
                tvWarning.setSelected(false);
                tvFast.setSelected(false);
                tvNone.setSelected(true);
                rlWarningInfo.setVisibility(View.GONE);
                llWaringSetting.setVisibility(View.GONE);
                llFastSetting.setVisibility(View.GONE);
                tvWarningAppend.setVisibility(View.GONE);
                break;
        }
    }
}

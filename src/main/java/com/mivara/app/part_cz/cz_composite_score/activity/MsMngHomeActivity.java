/*
 * Shows a manager's monthly scoring summary: a gauge of how many scorings are done, the highest
 * and lowest scores, and head counts in three score bands, with taps that open detail screens. The
 * screen starts on the previous month, which is also the latest month that can be chosen. The
 * month can be changed with the left and right arrows or with a month picker. Each of these keeps
 * `calendar`, `month` and the arrow enable states in step, then asks the presenter for data. The
 * presenter answers through `getMsHomeVo` or one of the two error callbacks, and each of these
 * closes the loading indicator opened by the request.
 */
package com.mivara.app.part_cz.cz_composite_score.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_cz.cz_composite_score.entity.MsMngHomeVo;
import com.mivara.app.part_cz.cz_composite_score.entity.MsPeronalSonVo;
import com.mivara.app.part_cz.cz_composite_score.group.activity.MsGroupHomeActivity;
import com.mivara.app.part_cz.cz_composite_score.net.iview.IMsMngHomeView;
import com.mivara.app.part_cz.cz_composite_score.net.present.MsMngHomePresent;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.utils.TimeUtil;
import com.mivara.app.yiqi.view.CircleProgressBar;
import com.mivara.app.yiqi.view.PreMonthPickerDialog;
import com.ralledor.app.R;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class MsMngHomeActivity extends MBaseActivity<IMsMngHomeView, MsMngHomePresent> implements IMsMngHomeView {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.left_year)
    View leftYear;
    @BindView(R.id.detail_time)
    TextView detailTime;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_filter)
    View rlFilter;
    @BindView(R.id.tv_max_score)
    TextView tvMaxScore;
    @BindView(R.id.tv_min_score)
    TextView tvMinScore;
    @BindView(R.id.circle_seekbar)
    CircleProgressBar circleseekbar;
    @BindView(R.id.tv_persent)
    TextView tvPersent;
    @BindView(R.id.tv_comment_number)
    TextView tvCommentNumber;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.tv_min_person)
    TextView tvMinPerson;
    @BindView(R.id.tv_mid_person)
    TextView tvMidPerson;
    @BindView(R.id.tv_top_person)
    TextView tvTopPerson;
    @BindView(R.id.ll_bottom)
    View llBottom;
    @BindView(R.id.rotate_point)
    View rotate_point;
    @BindView(R.id.rl_mix_score)
    View rlMixScore;


    /**
     * Selected month as produced by `TimeUtil.getYearMonth`; it is the value sent to the server
     * under "month" and passed as the "month" extra to every detail screen, so it must change
     * whenever `calendar` changes.
     */
    private String month = TimeUtil.getYearMonth(TimeUtil.getPreMonth());
    /**
     * Holds the currently selected month for arrow stepping; it is moved one month at a time and
     * moved back when a step would pass `stopDate`.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Latest selectable month, fixed at creation to the previous month; every forward check
     * compares year and month against it.
     */
    private Date stopDate = TimeUtil.getPreMonth();
    /**
     * Request parameters, created on first use and reused, so each request only overwrites the
     * "month" key.
     */
    private HashMap<String, String> map;

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rotate_point_back)
    ImageView rotate_point_back;


    @Override
    protected void initView() {
        // Starts the calendar at `stopDate` and disables the right arrow, because the first month
        // shown is already the latest allowed.
        isFullScreenLL(rlTitle);
        rlFilter.setVisibility(View.VISIBLE);
        calendar.setTime(stopDate);
        detailTime.setText(TimeUtil.getMERGE_YM_8(stopDate));
        ivRight.setEnabled(false);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting here rather than in `initData` reloads the summary each time the screen comes
        // back into view, for example after returning from a detail screen.
        requestMsMngHomeVO();

    }

    private void requestMsMngHomeVO() {
        if (map == null) {
            map = new HashMap<>();
        }
        map.put("month", month);
        // The call comes before `showLoading`; the indicator is closed by `getMsHomeVo`,
        // `getNetResultCode` or `getNetError`.
        persenter.requestMsMngHomeVo(map);
        showLoading();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mix_socre_home;
    }


    @Override
    protected MsMngHomePresent oncreatPersenter() {
        return new MsMngHomePresent();
    }

    @OnClick({ R.id.msgActionBarBoxBack, R.id.rl_score_manager, R.id.rl_filter, R.id.left_year, R.id.right_year, R.id.rl_percent, R.id.rl_average, R.id.rl_min, R.id.rl_mid, R.id.rl_top, R.id.rl_score_max, R.id.rl_score_min, R.id.rl_mix_score, R.id.rl_tp})
    public void onViewClicked(View v) {
        MsPeronalSonVo msson;
        switch (v.getId()) {

            case R.id.rl_score_manager:
                Intent intent1 = new Intent(this, MsGroupHomeActivity.class);
                startActivity(intent1);
                break;
            case R.id.rl_mix_score:
                Intent intent = new Intent(this, MngScoreHomeActivity.class);
                intent.putExtra("month", month);
                startActivity(intent);
                break;
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.rl_filter:
                showDateDialog();
                break;
            // Steps back one month. The year and month branches only allow a result at or before
            // `stopDate`; a result after it undoes the step and returns without a request.
            // Example: with `stopDate` in month index 5, reaching index 4 of the same year enables
            // the right arrow, because there is now room to move forward.
            case R.id.left_year:
                if (calendar == null) return;
                // `calendar` is changed before the check, so every early return below must add the
                // month back to keep `calendar` and `month` in agreement.
                calendar.add(Calendar.MONTH, -1);
                Date time = calendar.getTime();
                if (time.getYear() == stopDate.getYear()) {
                    if (time.getMonth() < stopDate.getMonth()) {
                        ivRight.setEnabled(true);
                    } else if (time.getMonth() == stopDate.getMonth()) {
                        ivRight.setEnabled(false);
                    } else {
                        calendar.add(Calendar.MONTH, 1);
                        ivRight.setEnabled(false);
                        return;
                    }
                } else if (time.getYear() < stopDate.getYear()) {
                    ivRight.setEnabled(true);
                } else {
                    calendar.add(Calendar.MONTH, 1);
                    ivRight.setEnabled(false);
                    return;
                }
                String yearMonth = TimeUtil.getMERGE_YM_8(calendar.getTime());
                detailTime.setText(yearMonth);
                // Only the icon `ivRight` is toggled for the forward direction, while the backward
                // limit toggles both `ivLeft` and `leftYear`.
                month = TimeUtil.getYearMonth(calendar.getTime());
                // 2016年01月 is the earliest selectable month
                ivLeft.setEnabled("2016年01月".compareTo(yearMonth) != 0);
                leftYear.setEnabled("2016年01月".compareTo(yearMonth) != 0);
                requestMsMngHomeVO();
                break;
            // Steps forward one month. Reaching `stopDate` exactly disables the right arrow but
            // still loads that month; going past it, in the same year or a later one, undoes the
            // step and returns without a request.
            case R.id.right_year:
                if (calendar == null) return;
                calendar.add(Calendar.MONTH, 1);
                Date time1 = calendar.getTime();
                if (time1.getYear() == stopDate.getYear()) {
                    if (time1.getMonth() > stopDate.getMonth()) {
                        ivRight.setEnabled(false);
                        calendar.add(Calendar.MONTH, -1);
                        return;
                    } else if (time1.getMonth() == stopDate.getMonth()) {
                        ivRight.setEnabled(false);
                    } else {
                        ivRight.setEnabled(true);
                    }
                } else if (time1.getYear() > stopDate.getYear()) {
                    calendar.add(Calendar.MONTH, -1);
                    ivRight.setEnabled(false);
                    return;
                } else {
                    ivRight.setEnabled(true);
                }
                detailTime.setText(TimeUtil.getMERGE_YM_8(calendar.getTime()));
                month = TimeUtil.getYearMonth(calendar.getTime());
                // Any successful forward step leaves the earliest month, so the left controls are
                // always re-enabled here.
                ivLeft.setEnabled(true);
                leftYear.setEnabled(true);
                requestMsMngHomeVO();
                break;
            // The percentage tile and the average tile open the same screen with the same extras.
            // The "detailPower" flag comes from the last loaded summary, so nothing happens until
            // a response has arrived.
            case R.id.rl_percent:
                if (mngVo == null) return;
                intent = new Intent(this, MngAverageHomeActivity.class);
                intent.putExtra("detailPower", mngVo.isXqflag());
                intent.putExtra("month", month);
                startActivity(intent);

                break;
            case R.id.rl_average:
                if (mngVo == null) return;
                intent = new Intent(this, MngAverageHomeActivity.class);
                intent.putExtra("detailPower", mngVo.isXqflag());
                intent.putExtra("month", month);
                startActivity(intent);
                break;
            // Opens the top scorer's screen. When no employee id is set, the tap does nothing.
            // Type "1" goes to the direct screen; other types go to the manager or employee care
            // screen, chosen by `isXqflag`.
            case R.id.rl_score_max:
                if (mngVo == null) return;
                MsPeronalSonVo maxemp = mngVo.getMaxemp();
                if (TextUtils.isEmpty(maxemp.getEmployeeid()))return;

                if ("1".equals(maxemp.getType())) {
                    intent = new Intent(this, MngPersonalDirectActivity.class);
                    intent.putExtra("groupId", maxemp.getGroupid());
                    intent.putExtra("month", month);
                    intent.putExtra("empId", maxemp.getEmployeeid());
                } else {

                    if (mngVo.isXqflag()) {
                        intent = new Intent(this, MngPersonalCareActivity.class);
                    } else {
                        intent = new Intent(this, EmpPersonalCareActivity.class);
                    }
                    intent.putExtra("groupId", maxemp.getGroupid());
                    intent.putExtra("month", month);
                    intent.putExtra("empId", maxemp.getEmployeeid());
                }
                startActivity(intent);
                break;
            // Same routing as the highest-score tile, applied to the lowest scorer.
            case R.id.rl_score_min:
                if (mngVo == null) return;
                MsPeronalSonVo minemp = mngVo.getMinemp();
                if (TextUtils.isEmpty(minemp.getEmployeeid())) return;
                if ("1".equals(minemp.getType())) {
                    intent = new Intent(this, MngPersonalDirectActivity.class);
                    intent.putExtra("groupId", minemp.getGroupid());
                    intent.putExtra("month", month);
                    intent.putExtra("empId", minemp.getEmployeeid());
                } else {
                    if (mngVo.isXqflag()) {
                        intent = new Intent(this, MngPersonalCareActivity.class);
                    } else {
                        intent = new Intent(this, EmpPersonalCareActivity.class);
                    }
                    intent.putExtra("groupId", minemp.getGroupid());
                    intent.putExtra("month", month);
                    intent.putExtra("empId", minemp.getEmployeeid());
                }
                startActivity(intent);
                break;

            // Each band tile has three cases based on its head count. With exactly one person,
            // that person's screen opens through `switchIntent`. With two or more, a list opens
            // filtered by "countstr". With zero, or before any data has loaded, nothing happens.
            case R.id.rl_min:
                if (mngVo != null) {
                    if (mngVo.getNumb75() == 1) {
                        msson = mngVo.getNumb75emp();
                        if (msson == null) return;
                        switchIntent(msson);
                    } else if (mngVo.getNumb75() != 0) {
                        intent = new Intent(this, MngAverageHomeActivity.class);
                        intent.putExtra("countstr", "75");
                        intent.putExtra("month", month);
                        intent.putExtra("detailPower", mngVo.isXqflag());
                        intent.putExtra("title", "80分以下");
                        startActivity(intent);
                    }

                }
                break;
            case R.id.rl_mid:
                if (mngVo != null) {
                    if (mngVo.getNumb7585() == 1) {
                        msson = mngVo.getNumb7585emp();
                        if (msson == null) return;
                        switchIntent(msson);
                    } else if (mngVo.getNumb7585() != 0) {
                        intent = new Intent(this, MngAverageHomeActivity.class);
                        intent.putExtra("title", "80-90分");
                        intent.putExtra("month", month);
                        intent.putExtra("detailPower", mngVo.isXqflag());
                        intent.putExtra("countstr", "75-85");
                        startActivity(intent);
                    }
                }
                break;
            // With `getNumb85()` equal to 3, for example, the list screen opens with countstr
            // "85"; with 1, `getNumb85emp()` is opened directly.
            case R.id.rl_top:
                if (mngVo != null) {
                    if (mngVo.getNumb85() == 1) {
                        msson = mngVo.getNumb85emp();
                        if (msson == null) return;
                        switchIntent(msson);
                    } else if (mngVo.getNumb85() != 0) {
                        intent = new Intent(this, MngAverageHomeActivity.class);
                        intent.putExtra("title", "90分以上");
                        intent.putExtra("month", month);
                        intent.putExtra("detailPower", mngVo.isXqflag());
                        intent.putExtra("countstr", "85");
                        startActivity(intent);
                        break;
                    }
                }
                break;
            case R.id.rl_tp:
                showWarning("激励宝攻城狮们正在努力开发中...", 1);
                break;
        }
    }

    /**
     * Chooses the per-person screen by the same rule as the score tiles, but also passes
     * "detailPower". It reads `mngVo` without a null check, so callers must check it first, as the
     * band tiles do.
     */
    private void switchIntent(MsPeronalSonVo numbemp) {
        Intent intent;
        String type = numbemp.getType();
        if ("1".equals(type)) {
            intent = new Intent(this, MngPersonalDirectActivity.class);
        } else {
            if (mngVo.isXqflag()) {
                intent = new Intent(this, MngPersonalCareActivity.class);
            } else {
                intent = new Intent(this, EmpPersonalCareActivity.class);
            }

        }
        intent.putExtra("groupId", numbemp.getGroupid());
        intent.putExtra("month", month);
        intent.putExtra("detailPower", mngVo.isXqflag());
        intent.putExtra("empId", numbemp.getEmployeeid());
        startActivity(intent);
    }

    private PreMonthPickerDialog dateDialog;

    /**
     * The dialog is built once and reused, so the listener below is registered only one time.
     */
    private void showDateDialog() {
        if (dateDialog == null) {
            dateDialog = new PreMonthPickerDialog(this);
            // A picked date also resets `calendar`, so later arrow taps step from the picked month
            // rather than from the last arrowed one.
            dateDialog.setOnDatePicListener(date -> {
                String yearMonth = TimeUtil.getMERGE_YM_8(date);
                detailTime.setText(yearMonth);
                month = TimeUtil.getYearMonth(date);
                calendar.setTime(date);
                // The right arrow is enabled only when the picked month is strictly earlier than
                // `stopDate`. A picked month equal to `stopDate` disables it, and so does any
                // later month.
                if (date.getYear() == stopDate.getYear()) {
                    if (date.getMonth() < stopDate.getMonth()) {
                        ivRight.setEnabled(true);
                    } else if (date.getMonth() >= stopDate.getMonth()) {
                        ivRight.setEnabled(false);
                    }
                } else if (date.getYear() <= stopDate.getYear()) {
                    ivRight.setEnabled(true);
                } else {
                    ivRight.setEnabled(false);
                }
                ivLeft.setEnabled("2016年01月".compareTo(yearMonth) != 0);
                leftYear.setEnabled("2016年01月".compareTo(yearMonth) != 0);
                requestMsMngHomeVO();
            });
        }
        dateDialog.show();
    }

    private MsMngHomeVo mngVo;

    @Override
    public void getMsHomeVo(MsMngHomeVo vo) {
        dismissLoading();
        mngVo = vo;
        // The composite-score entry is shown only when "zhauthotity" equals "1"; any other value,
        // including null, hides it.
        if ("1".equals(vo.getZhauthotity())) {
            rlMixScore.setVisibility(View.VISIBLE);
        } else {
            rlMixScore.setVisibility(View.GONE);
        }
        llBottom.setVisibility(View.VISIBLE);
        tvMaxScore.setText("最高".concat(vo.getHighestscore()).concat("分"));
        tvMinScore.setText("最低".concat(vo.getLowestscore()).concat("分"));
        tvMinPerson.setText(vo.getNumb75() + "人");
        tvMidPerson.setText(vo.getNumb7585() + "人");
        tvTopPerson.setText(vo.getNumb85() + "人");
        // Centring the pivot makes the pointer spin in place instead of swinging around its
        // corner.
        rotate_point.setPivotX(rotate_point.getWidth() / 2);
        rotate_point.setPivotY(rotate_point.getHeight() / 2);
        // Stays 0 when the total is 0, which avoids a division by zero. In that case the gauge and
        // pointer are not touched and keep whatever the previous month set, while the text shows
        // "0%".
        int persent = 0;
        if (vo.getAllnumb() != 0) {
            // The ratio is rounded half-up to two decimals before being scaled by 100, so the
            // result is a whole percent. Example: pfnumb 7 and allnumb 9 give 0.777…, which rounds
            // to 0.78 and then becomes 78.
            persent = new BigDecimal(vo.getPfnumb()).divide(new BigDecimal(vo.getAllnumb()), 2, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).intValue();
            // At or above 100% the gauge switches to orange drawables and shows only the part
            // beyond 100. Example: 12 out of 10 gives 120, so the progress is 20 and the rotation
            // is 432 degrees, which is past one full turn.
            if (persent >= 100) {
                rotate_point.setBackgroundResource(R.drawable.my_produvtion_orange);
                rotate_point_back.setBackgroundResource(R.drawable.my_produvtion_back2);
                circleseekbar.setProgressFrontColor(getResources().getColor(com.hyphenate.easeui.R.color.orange));
                // 3.6 degrees per percent maps 100% to a full 360-degree turn; for example, 78%
                // rotates the pointer 280.8 degrees.
                rotate_point.setRotation((float) (persent * 3.6));
                circleseekbar.setProgress(persent - 100);
            } else {
                rotate_point.setBackgroundResource(R.drawable.my_produvtion_blue);
                rotate_point_back.setBackgroundResource(R.drawable.my_produvtion_back);
                circleseekbar.setProgressFrontColor(getResources().getColor(R.color.white));
                rotate_point.setRotation((float) (persent * 3.6));
                circleseekbar.setProgress(persent);

            }

        }

        tvPersent.setText(persent + "%");
        tvCommentNumber.setText("已评" + vo.getPfnumb() + "人次");
        tvCommentCount.setText(vo.getAllnumb() + "人次");
    }

    @Override
    public void getNetResultCode(int id, String msg) {
        // Server-side result codes are handed to the base class's `getNetErrorCode` after the
        // loading indicator is closed.
        dismissLoading();
        getNetErrorCode(id, msg);
    }

    @Override
    public void getNetError(String error) {
        // Transport errors show the message as a warning; `mngVo` keeps its last value, so the
        // tiles still act on the previously loaded month.
        dismissLoading();
        showWarning(error, 1);
    }
}

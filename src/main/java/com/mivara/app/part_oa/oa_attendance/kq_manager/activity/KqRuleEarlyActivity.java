/*
 * Lets the user edit an early-arrival award rule held in a KqRuleVo that arrives in the launching
 * Intent, together with a "peroid" string that decides how many of up to three time bands are
 * shown. initData fills the checkboxes and labels from the rule, and then attaches checkbox
 * listeners that write each band's status and recompute the overall rule status through toCheck.
 * Row clicks open reusable dialogs whose callbacks write edited minutes and scores back into the
 * same KqRuleVo and refresh the matching labels. Edits ripple forward: a band's upper minute
 * becomes the next band's lower minute, and raising a B score pushes later B scores above it.
 * Confirm hands the mutated rule back to the caller, while back finishes without setting a result.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_oa.oa_attendance.dialog.EarlyAwardFirstDialog;
import com.mivara.app.part_oa.oa_attendance.dialog.EarlyAwardSeconedDialog;
import com.mivara.app.part_oa.oa_attendance.dialog.KqRuleAwardScoreADialog;
import com.mivara.app.part_oa.oa_attendance.dialog.KqRuleAwardScoreDialog;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqRuleVo;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.ralledor.app.R;

public class KqRuleEarlyActivity extends MBaseActivity {

    @BindView(R.id.msgActionBarLabTitle)
    TextView msgActionBarLabTitle;
    @BindView(R.id.msgActionBarconfirm)
    View rlSave;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.cb_first_rule)
    CheckBox cbFirstRule;
    @BindView(R.id.rl_peroid_2)
    RelativeLayout rlPeroid2;
    @BindView(R.id.cb_seconed_rule)
    CheckBox cbSeconedRule;
    @BindView(R.id.rl_peroid_3)
    RelativeLayout rlPeroid3;
    @BindView(R.id.cb_third_rule)
    CheckBox cbThirdRule;
    @BindView(R.id.line_peroid_1)
    View linePeroid1;
    @BindView(R.id.line_peroid_2)
    View linePeroid2;
    @BindView(R.id.line_witv)
    View lineWitv;

    @BindView(R.id.tv_first_score)
    TextView tvFirstScore;
    @BindView(R.id.rl_first_score)
    RelativeLayout rlFirstScore;
    @BindView(R.id.tv_first_min)
    TextView tvFirstMin;
    @BindView(R.id.tv_first_max)
    TextView tvFirstMax;
    @BindView(R.id.tv_first_time_info)
    TextView tvFirstTimeInfo;
    @BindView(R.id.tv_seconed_score)
    TextView tvSeconedScore;
    @BindView(R.id.rl_seconed_score)
    RelativeLayout rlSeconedScore;
    @BindView(R.id.tv_seconed_min)
    TextView tvSeconedMin;
    @BindView(R.id.tv_seconed_max)
    TextView tvSeconedMax;
    @BindView(R.id.tv_seconed_time_info)
    TextView tvSeconedTimeInfo;
    @BindView(R.id.tv_socre_max)
    TextView tvSocreMax;
    @BindView(R.id.rl_score_max)
    RelativeLayout rlScoreMax;
    @BindView(R.id.tv_time_max)
    TextView tvTimeMax;
    @BindView(R.id.rl_time_max)
    RelativeLayout rlTimeMax;
    @BindView(R.id.tv_first_score_info)
    TextView tvFirstScoreInfo;
    @BindView(R.id.rl_first_a_score)
    RelativeLayout rlFirstAScore;
    @BindView(R.id.tv_first_a_score)
    TextView tvFirstAScore;
    @BindView(R.id.rl_seconed_a_score)
    RelativeLayout rlSeconedAScore;
    @BindView(R.id.tv_seconed_a_score)
    TextView tvSeconedAScore;
    @BindView(R.id.rl_score_a_max)
    RelativeLayout rlScoreAMax;
    @BindView(R.id.tv_socre_a_max)
    TextView tvSocreAMax;
    @BindView(R.id.tv_seconed_score_info)
    TextView tvSeconedScoreInfo;
    @BindView(R.id.tv_score_max_info)
    TextView tvScoreMaxInfo;
    @BindView(R.id.tv_time_max_info)
    TextView tvTimeMaxInfo;
    @BindView(R.id.tv_wtiv)
    View tvWtiv;

    /**
     * Band count taken from the Intent; initData and toCheck branch on "1", "2" or "3", and null
     * is handled separately.
     */
    private String peroid;
    /**
     * Single rule object shared by every listener and dialog callback; it is edited in place and
     * is the object returned on confirm.
     */
    private KqRuleVo kqRuleVo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kq_rule_detail;
    }

    @Override
    protected BasePersenter oncreatPersenter() {
        return null;
    }

    @Override
    protected void initView() {
        // Shows the confirm action and swaps which divider view is visible for this screen.
        msgActionBarLabTitle.setText(R.string.title_zdjfgz);
        isFullScreen(rlTitle);
        rlSave.setVisibility(View.VISIBLE);
        lineWitv.setVisibility(View.VISIBLE);
        tvWtiv.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();

        peroid = intent.getStringExtra("peroid");
        // Every path below dereferences kqRuleVo without a null check, so the caller must always
        // supply this extra.
        kqRuleVo = (KqRuleVo) intent.getSerializableExtra("kqRuleVo");

        // Only "3" and "2" reveal extra band rows; "1", null or any other value leaves them as the
        // layout defines them.
        if (peroid != null) {
            switch (peroid) {
                case "3":
                    rlPeroid2.setVisibility(View.VISIBLE);
                    linePeroid2.setVisibility(View.VISIBLE);
                    rlPeroid3.setVisibility(View.VISIBLE);
                    linePeroid1.setVisibility(View.VISIBLE);

                    // When the rule as a whole is not enabled, the later band statuses are cleared
                    // before display, so their boxes start unchecked. This also changes the object
                    // sent back on confirm. Band one's status is not cleared.
                    if (kqRuleVo.getRuleStatus() != 1) {
                        kqRuleVo.setPeriodTwoStatus(0);
                        kqRuleVo.setPeriodThreeStatus(0);
                    }

                    cbSeconedRule.setChecked(kqRuleVo.getPeriodTwoStatus() == 1);
                    cbThirdRule.setChecked(kqRuleVo.getPeriodThreeStatus() == 1);

                    break;
                case "2":
                    rlPeroid2.setVisibility(View.VISIBLE);
                    linePeroid1.setVisibility(View.VISIBLE);
                    if (kqRuleVo.getRuleStatus() != 1) {
                        kqRuleVo.setPeriodTwoStatus(0);
                    }
                    cbSeconedRule.setChecked(kqRuleVo.getPeriodTwoStatus() == 1);
                    break;
            }
        }

        // All initial setChecked calls happen before the listeners below are attached, so loading
        // the screen never runs toCheck or alters ruleStatus.
        cbFirstRule.setChecked(kqRuleVo.getPeriodOneStatus() == 1);

        // Each listener stores 1 or 0 for its own band and then lets toCheck derive the overall
        // ruleStatus from the updated band flags.
        cbSeconedRule.setOnCheckedChangeListener((v, check) -> {
            kqRuleVo.setPeriodTwoStatus(check ? 1 : 0);
            toCheck(check);
        });
        cbFirstRule.setOnCheckedChangeListener((v, check) -> {
            kqRuleVo.setPeriodOneStatus(check ? 1 : 0);
            toCheck(check);
        });
        cbThirdRule.setOnCheckedChangeListener((v, check) -> {
            kqRuleVo.setPeriodThreeStatus(check ? 1 : 0);
            toCheck(check);
        });

        // 初始化分数及时间
        tvFirstMin.setText(kqRuleVo.getOneMin() + "分钟");
        tvFirstMax.setText(kqRuleVo.getOneMax() + "分钟");
        tvFirstScore.setText(kqRuleVo.getOneScoreB() + "B分");
        // For example, oneMin 5 and oneMax 10 produce "上班早到5分钟-10分钟".
        tvFirstTimeInfo.setText("上班早到" + kqRuleVo.getOneMin() + "分钟-" + kqRuleVo.getOneMax() + "分钟");

        tvSeconedMin.setText(kqRuleVo.getTwoMin() + "分钟");
        tvSeconedMax.setText(kqRuleVo.getTwoMax() + "分钟");
        tvSeconedScore.setText(kqRuleVo.getTwoScoreB() + "B分");
        tvSeconedTimeInfo.setText("上班早到" + kqRuleVo.getTwoMin() + "分钟-" + kqRuleVo.getTwoMax() + "分钟");

        // The third band has only a lower bound and is shown as open-ended with "以上", so
        // getThreeMax is never read here.
        tvTimeMax.setText(kqRuleVo.getThreeMin() + "分钟");
        tvSocreMax.setText(kqRuleVo.getThreeScoreB() + "B分");
        tvTimeMaxInfo.setText("上班早到" + kqRuleVo.getThreeMin() + "分钟以上");

        tvFirstAScore.setText(kqRuleVo.getOneScoreA() + "A分");
        tvSeconedAScore.setText(kqRuleVo.getTwoScoreA() + "A分");
        tvSocreAMax.setText(kqRuleVo.getThreeScoreA() + "A分");

        // The summary counts each A point as two B points; for example, B 3 and A 2 show "奖分7B分".
        tvFirstScoreInfo.setText("奖分" + (kqRuleVo.getOneScoreB() + kqRuleVo.getOneScoreA() * 2) + "B分");
        tvSeconedScoreInfo.setText("奖分" + (kqRuleVo.getTwoScoreB() + kqRuleVo.getTwoScoreA() * 2) + "B分");
        tvScoreMaxInfo.setText("奖分" + (kqRuleVo.getThreeScoreB() + kqRuleVo.getThreeScoreA() * 2) + "B分");


    }

    /**
     * Checking any box always enables the rule. Unchecking re-derives the status: with "3" the
     * rule stays enabled if any of the three band flags is still 1, and with "2" if band one or
     * band two is still 1. "1" or null disables it, and any other string leaves it unchanged.
     * Example: with "3", band one at 1, unchecking band two keeps ruleStatus at 1.
     */
    private void toCheck(boolean check) {
        if (check) {
            kqRuleVo.setRuleStatus(1);
        } else {
            if (peroid != null) {
                switch (peroid) {
                    case "3":
                        if (kqRuleVo.getPeriodOneStatus() == 0 &&
                                kqRuleVo.getPeriodTwoStatus() == 0 &&
                                kqRuleVo.getPeriodThreeStatus() == 0) {
                            kqRuleVo.setRuleStatus(0);
                        } else {
                            kqRuleVo.setRuleStatus(1);
                        }
                        break;
                    case "2":
                        if (kqRuleVo.getPeriodOneStatus() == 0 &&
                                kqRuleVo.getPeriodTwoStatus() == 0) {
                            kqRuleVo.setRuleStatus(0);
                        } else {
                            kqRuleVo.setRuleStatus(1);
                        }
                        break;
                    case "1":
                        kqRuleVo.setRuleStatus(0);
                        break;
                }
            } else {
                kqRuleVo.setRuleStatus(0);
            }
        }
    }


    @Override
    protected void initListener() {
    }


    @OnClick({R.id.msgActionBarBoxBack, R.id.msgActionBarconfirm,
            R.id.rl_first_time, R.id.rl_first_score, R.id.rl_first_a_score,
            R.id.rl_seconed_time, R.id.rl_seconed_score,R.id.rl_seconed_a_score,
            R.id.rl_score_max,R.id.rl_score_a_max})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            // Returns the edited rule with result code 5; the caller receives the same field
            // values the listeners wrote.
            case R.id.msgActionBarconfirm:
                Intent in = new Intent();
                in.putExtra("kqRuleVo", kqRuleVo);
                setResult(5, in);
                finish();
                break;
            case R.id.rl_first_time:
                showFirstTimeDialog();
                break;
            case R.id.rl_first_score:
                // The second argument is the previous band's B score, so band one passes 0, band
                // two passes oneScoreB and band three passes twoScoreB.
                showFirstScoreDialog("0", 0,
                        kqRuleVo.getOneScoreB() + "B分");
                break;
            case R.id.rl_first_a_score:
                showFirstScoreADialog("0", kqRuleVo.getOneScoreA() + "A分");
                break;

            case R.id.rl_seconed_time:
                showSecondTimeDialog();
                break;
            case R.id.rl_seconed_score:
                showFirstScoreDialog("1",kqRuleVo.getOneScoreB(),
                        kqRuleVo.getTwoScoreB() + "B分");
                break;
            case R.id.rl_seconed_a_score:
                showFirstScoreADialog("1",kqRuleVo.getTwoScoreA() + "A分");
                break;

            case R.id.rl_score_max:
                showFirstScoreDialog("2",kqRuleVo.getTwoScoreB(),
                        kqRuleVo.getThreeScoreB() + "B分");
                break;
            case R.id.rl_score_a_max:
                showFirstScoreADialog("2",kqRuleVo.getThreeScoreA() + "A分");
                break;
        }
    }

    /**
     * Created on first use and reused afterwards; the listener is attached only once because it
     * captures no per-call values.
     */
    private EarlyAwardSeconedDialog secondDialog;

    private void showSecondTimeDialog() {
        if (secondDialog == null) {
            // Band one's upper minute is also passed in, alongside band two's current range.
            secondDialog = new EarlyAwardSeconedDialog(KqRuleEarlyActivity.this,
                    kqRuleVo.getTwoMin() + "分钟", kqRuleVo.getTwoMax() + "分钟",
                    kqRuleVo.getOneMax());
            // Writes band two's range and carries its upper bound into band three's lower bound.
            // For example, 10 and 20 give threeMin 20 and "上班早到20分钟以上". The strings arrive without
            // the "分钟" suffix, because parseInt is applied to them directly.
            secondDialog.setListener((firstTime, seconedTime) -> {
                kqRuleVo.setTwoMin(Integer.parseInt(firstTime));
                kqRuleVo.setTwoMax(Integer.parseInt(seconedTime));
                tvSeconedMin.setText(firstTime + "分钟");
                tvSeconedMax.setText(seconedTime + "分钟");
                tvSeconedTimeInfo.setText("上班早到" + firstTime + "分钟-" + seconedTime + "分钟");

                kqRuleVo.setThreeMin(Integer.parseInt(seconedTime));
                tvTimeMax.setText(seconedTime + "分钟");
                tvTimeMaxInfo.setText("上班早到" + seconedTime + "分钟以上");
            });

        } else {
            // On reuse the dialog is refreshed from the rule, because a band-one edit may have
            // changed twoMin and oneMax since it was built.
            secondDialog.setNewData(kqRuleVo.getTwoMin() + "分钟", kqRuleVo.getTwoMax() + "分钟", kqRuleVo.getOneMax());
        }
        secondDialog.show();
    }

    private KqRuleAwardScoreDialog awardScoreDialog;
    private KqRuleAwardScoreADialog awardScoreADialog;

    /**
     * One dialog serves all three B-score rows, so the listener is reassigned on every call; the
     * lambda captures this call's period, and reusing the old listener would write to the wrong
     * band.
     */
    private void showFirstScoreDialog(String period,int preEndScore, String defaultScore) {
        if (awardScoreDialog == null) {
            awardScoreDialog = new KqRuleAwardScoreDialog(KqRuleEarlyActivity.this, period, preEndScore,defaultScore);
        } else {
            awardScoreDialog.setNewData(period, preEndScore, defaultScore);
        }
        awardScoreDialog.setListener(score -> {
            switch (period) {
                case "0":
                    Log.e("TAGx activity:--", "showFirstScoreDialog: " + score.split("B分")[0]);
                    // The dialog's result keeps the "B分" suffix, so splitting on it and parsing
                    // the first piece gives the number; "5B分" becomes 5.
                    kqRuleVo.setOneScoreB(Integer.parseInt(score.split("B分")[0]));
                    tvFirstScore.setText(score);
                    tvFirstScoreInfo.setText("奖分" + (kqRuleVo.getOneScoreB() + kqRuleVo.getOneScoreA() * 2) + "B分");
                    // Keeps B scores rising from band to band. For example, setting band one to 8
                    // while band two is 6 gives band two 9 and band three 10. Band three is reset
                    // to one plus 2 only when band two had to move.
                    if (kqRuleVo.getOneScoreB() >= kqRuleVo.getTwoScoreB()) {
                        kqRuleVo.setTwoScoreB(kqRuleVo.getOneScoreB() + 1);
                        kqRuleVo.setThreeScoreB(kqRuleVo.getOneScoreB() + 2);

                        tvSeconedScore.setText(kqRuleVo.getOneScoreB() + 1 + "B分");
                        tvSeconedScoreInfo.setText("奖分" + (kqRuleVo.getTwoScoreB() + kqRuleVo.getTwoScoreA() * 2) + "B分");

                        tvSocreMax.setText((kqRuleVo.getOneScoreB() + 2) + "B分");
                        tvScoreMaxInfo.setText("奖分" + (kqRuleVo.getThreeScoreB() + kqRuleVo.getThreeScoreA() * 2) + "B分");
                    }
                    break;
                case "1":
                    kqRuleVo.setTwoScoreB(Integer.parseInt(score.split("B分")[0]));
                    tvSeconedScore.setText(score);
                    tvSeconedScoreInfo.setText("奖分" + (kqRuleVo.getTwoScoreB() + kqRuleVo.getTwoScoreA() * 2) + "B分");
                    // For example, band two set to 12 while band three is 11 gives band three 13.
                    // Nothing changes when band two is still below band three.
                    if (kqRuleVo.getTwoScoreB() >= kqRuleVo.getThreeScoreB()) {
                        kqRuleVo.setThreeScoreB(kqRuleVo.getTwoScoreB() + 1);

                        tvSocreMax.setText(kqRuleVo.getTwoScoreB() + 1 + "B分");
                        tvScoreMaxInfo.setText("奖分" + (kqRuleVo.getThreeScoreB() + kqRuleVo.getThreeScoreA() * 2) + "B分");

                    }
                    break;
                case "2":
                    // Band three has no later band, so only its own summary is refreshed.
                    kqRuleVo.setThreeScoreB(Integer.parseInt(score.split("B分")[0]));

                    tvSocreMax.setText(score);
                    tvScoreMaxInfo.setText("奖分" + (kqRuleVo.getThreeScoreB() + kqRuleVo.getThreeScoreA() * 2) + "B分");
                    break;
            }
        });
        awardScoreDialog.show();
    }

    /**
     * Same shared-dialog pattern as the B-score dialog, but A scores are not pushed upward across
     * bands; only that band's combined summary is recomputed.
     */
    private void showFirstScoreADialog(String period,  String defaultScore) {
        if (awardScoreADialog == null) {
            awardScoreADialog = new KqRuleAwardScoreADialog(KqRuleEarlyActivity.this, period, "早到奖分", defaultScore);
        } else {
            awardScoreADialog.setNewData(period,  defaultScore);
        }
        awardScoreADialog.setListener(score -> {
            switch (period) {
                case "0":
                    // The result keeps the "A分" suffix, so "4A分" parses to 4.
                    kqRuleVo.setOneScoreA(Integer.parseInt(score.split("A分")[0]));
                    tvFirstAScore.setText(score);
                    tvFirstScoreInfo.setText("奖分" + (kqRuleVo.getOneScoreB() + kqRuleVo.getOneScoreA() * 2) + "B分");
                    break;
                case "1":
                    kqRuleVo.setTwoScoreA(Integer.parseInt(score.split("A分")[0]));
                    tvSeconedAScore.setText(score);
                    tvSeconedScoreInfo.setText("奖分" + (kqRuleVo.getTwoScoreB() + kqRuleVo.getTwoScoreA() * 2) + "B分");
                    break;
                case "2":
                    kqRuleVo.setThreeScoreA(Integer.parseInt(score.split("A分")[0]));
                    tvSocreAMax.setText(score);
                    tvScoreMaxInfo.setText("奖分" + (kqRuleVo.getThreeScoreB() + kqRuleVo.getThreeScoreA() * 2) + "B分");
                    break;
            }
        });
        awardScoreADialog.show();
    }

    /**
     * Created lazily; unlike the second-band dialog, it is not refreshed from the rule when
     * reopened.
     */
    private EarlyAwardFirstDialog firstTimeDialog;

    private void showFirstTimeDialog() {
        if (firstTimeDialog == null) {
            firstTimeDialog = new EarlyAwardFirstDialog(KqRuleEarlyActivity.this,
                    kqRuleVo.getOneMin() + "分钟", kqRuleVo.getOneMax() + "分钟",
                    "早到奖分");
            // Writes band one's range and carries its upper bound into band two's lower bound
            // while keeping twoMax. For example, 5 and 10 with twoMax 20 show "上班早到10分钟-20分钟".
            // Band three is left untouched here.
            firstTimeDialog.setListener((firstTime, seconedTime) -> {
                kqRuleVo.setOneMin(Integer.parseInt(firstTime));
                kqRuleVo.setOneMax(Integer.parseInt(seconedTime));

                tvFirstMin.setText(firstTime + "分钟");
                tvFirstMax.setText(seconedTime + "分钟");
                tvFirstTimeInfo.setText("上班早到" + firstTime + "分钟-" + seconedTime + "分钟");

                kqRuleVo.setTwoMin(Integer.parseInt(seconedTime));
                tvSeconedMin.setText(seconedTime + "分钟");
                tvSeconedTimeInfo.setText("上班早到" + seconedTime + "分钟-" + kqRuleVo.getTwoMax() + "分钟");
            });
        }
        firstTimeDialog.show();
    }
}

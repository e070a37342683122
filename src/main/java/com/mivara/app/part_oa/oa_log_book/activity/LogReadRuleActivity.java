/*
 * Edits the scoring rules for reviewing logs and hands the edited rules back to the caller. Values
 * arrive in a LogGroupRuleVo under the "ruleVo" extra and are copied into int and String fields,
 * which hold the current state while the screen is open. The TextViews only mirror those fields.
 * Each tap opens a dialog whose listener writes one field and refreshes its labels. Confirm builds
 * a fresh LogGroupRuleVo from the fields and checkboxes and returns it with result code 8. A
 * separate rule-type screen is started with request code 8 and, when it returns result code 5,
 * switches czType between two reward modes.
 */
package com.mivara.app.part_oa.oa_log_book.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_oa.oa_attendance.dialog.PrintScoreDialog;
import com.mivara.app.part_oa.oa_log_book.dialog.DefineDurationDialog;
import com.mivara.app.part_oa.oa_log_book.dialog.LogRuleScoreDialog;
import com.mivara.app.part_oa.oa_log_book.entity.LogGroupRuleVo;
import com.mivara.app.part_score.score_audit.dialog.CommonDialog;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.table.AppPermission;
import com.ralledor.app.R;

public class LogReadRuleActivity extends MBaseActivity {
    @BindView(R.id.tv_first_score)
    TextView tvFirstScoreB;
    @BindView(R.id.tv_seconed_score)
    TextView tvSeconedBScore;
    @BindView(R.id.tv_seconed_a_score)
    TextView tvSeconedAScore;
    @BindView(R.id.tv_third_score_a)
    TextView tvThirdScoreA;
    @BindView(R.id.tv_third_score_b)
    TextView tvThirdScoreB;
    @BindView(R.id.tv_fourth_score_b)
    TextView tvFourthScoreB;
    @BindView(R.id.tv_first_score_info)
    TextView tvFirstScoreInfo;
    @BindView(R.id.tv_seconed_score_info)
    TextView tvSeconedScoreInfo;
    @BindView(R.id.tv_third_score_info)
    TextView tvThirdScoreInfo;
    @BindView(R.id.tv_fourth_score_info)
    TextView tvFourthScoreInfo;
    /**
     * The score fields below are defaults used when no ruleVo extra is passed; initView overwrites
     * them from the extra when it is present.
     */
    private int firstScoreB = 5;

    private int seconedScoreA = 0;
    private int seconedScoreB = 15;

    private int thirdScoreA = 0;
    private int thirdScoreB = 20;

    private int fourthScoreB = 5;
    @BindView(R.id.tv_cz_rule)
    TextView tvCzRule;
    @BindView(R.id.cb_first_rule)
    CheckBox cbFirstRule;
    @BindView(R.id.cb_seconed_rule)
    CheckBox cbSeconedRule;
    @BindView(R.id.cb_third_rule)
    CheckBox cbThirdRule;
    @BindView(R.id.msgActionBarconfirm)
    View rlConfirm;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    private CommonDialog commonDialog;
    @BindView(R.id.tv_auto_period_value)
    TextView tvAutoPeriodValue;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.cb_cz_award)
    CheckBox cbCzAward;
    @BindView(R.id.rl_cz_award)
    View rlCzAward;
    @BindView(R.id.rl_cz_rule)
    View rlCzRule;
    @BindView(R.id.rl_cz_type)
    View rlCzType;
    @BindView(R.id.tv_cz_type)
    TextView tvCzType;
    @BindView(R.id.tv_cz_type_number)
    TextView tvCzTypeNumber;
    private LogRuleScoreDialog firstScoreBdialog;
    private LogRuleScoreDialog seconedScoreAdialog;
    private DefineDurationDialog seconedScoreBdialog;
    private LogRuleScoreDialog thirdScoreAdialog;
    private DefineDurationDialog thirdScoreBdialog;
    private DefineDurationDialog fourthScoreBdialog;
    /**
     * Filled in initData. For every entry except the last, the text before "小时" is the hour count
     * that showCommonDialog matches on and stores.
     */
    private String[] autoReadTime;
    /**
     * Holds "1" when automatic review is on and "0" when it is off, as set by the period dialog.
     * Together with autoReadHour it decides the period label in initAuto.
     */
    private String autoRead;
    private String autoReadHour;
    @BindView(R.id.tv_print_set)
    TextView tvPrintSet;
    private int printScoreB = 20;
    private PrintScoreDialog printDialog;
    private DefineDurationDialog oneStarScoreBdialog;
    private DefineDurationDialog oneDayScoreBdialog;
    private int oneStarScoreB = 5;
    private int oneDayScoreB = 50;
    /**
     * "1" selects the per-star reward amount (oneStarScoreB). Any other value selects the per-log
     * amount (oneDayScoreB).
     */
    private String czType = "1";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_log_read_rule;
    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.title_pygz);
        isFullScreen(rlTitle);
        rlConfirm.setVisibility(View.VISIBLE);
        // Each numeric getter below must return a decimal integer string, or Integer.parseInt
        // throws NumberFormatException while the screen is being built.
        LogGroupRuleVo ruleVo = (LogGroupRuleVo) getIntent().getSerializableExtra("ruleVo");
        if (ruleVo != null) {
            firstScoreB = Integer.parseInt(ruleVo.getOneStarB());
            seconedScoreA = Integer.parseInt(ruleVo.getNoSubA());
            seconedScoreB = Integer.parseInt(ruleVo.getNoSubB());
            thirdScoreA = Integer.parseInt(ruleVo.getMinTimeA());
            thirdScoreB = Integer.parseInt(ruleVo.getMinTimeB());
            fourthScoreB = Integer.parseInt(ruleVo.getAutoReadB());
            printScoreB = Integer.parseInt(ruleVo.getIslook());
            cbFirstRule.setChecked("1".equals(ruleVo.getOneStar()));
            cbSeconedRule.setChecked("1".equals(ruleVo.getNoSub()));
            cbThirdRule.setChecked("1".equals(ruleVo.getMinTime()));
            autoRead = ruleVo.getAutoRead();
            autoReadHour = ruleVo.getAutoReadHour();
            // Runs after both autoRead and autoReadHour are set, so the period label reflects the
            // values that arrived in the extra.
            initAuto();
            cbCzAward.setChecked("1".equals(ruleVo.getAutoCZ()));
            czType = ruleVo.getAutoCZrule();
        }
        tvFirstScoreB.setText(String.valueOf(firstScoreB).concat("B分"));
        tvSeconedAScore.setText(String.valueOf(seconedScoreA).concat("A分"));
        tvSeconedBScore.setText(String.valueOf(seconedScoreB).concat("B分"));
        tvThirdScoreA.setText(String.valueOf(thirdScoreA).concat("A分"));
        tvThirdScoreB.setText(String.valueOf(thirdScoreB).concat("B分"));
        tvFourthScoreB.setText(String.valueOf(fourthScoreB).concat("B分"));
        tvFirstScoreInfo.setText("奖分".concat(String.valueOf(firstScoreB)).concat("B分"));
        // The summary shows A points counted double plus B points. With the defaults A=0 and B=15
        // it shows 15; with A=2 and B=5 it shows 2*2+5=9.
        tvSeconedScoreInfo.setText("扣分".concat(String.valueOf(seconedScoreA * 2 + seconedScoreB).concat("B分")));
        tvThirdScoreInfo.setText("扣分".concat(String.valueOf(thirdScoreA * 2 + thirdScoreB).concat("B分")));
        tvFourthScoreInfo.setText("奖分".concat(String.valueOf(fourthScoreB).concat("B分")));
        tvPrintSet.setText("B分大于".concat(String.valueOf(printScoreB)).concat("分生成奖票"));
        // The reward-amount rows are shown only when both permission flags are true. Otherwise the
        // award checkbox is forced off, and the block below then hides the rule and type rows.
        AppPermission appPermission = DbManager.getInstance().getPermission(true);
        if (appPermission.isApply_for_approvalkt() && appPermission.isApply_for_approval()) {
            rlCzAward.setVisibility(View.VISIBLE);
            rlCzRule.setVisibility(View.VISIBLE);
            rlCzType.setVisibility(View.VISIBLE);
            // Only one amount is stored in the extra (getAutoCZscore), so czType decides which
            // field it is parsed into. The other field keeps its default, for example 50 for the
            // per-log amount when czType is "1".
            if ("1".equals(czType)) {
                if (ruleVo != null) {
                    oneStarScoreB = Integer.parseInt(ruleVo.getAutoCZscore());
                }
                tvCzType.setText("日志星级产值奖励");
                tvCzRule.setText("按日志星级产值奖励");
                tvCzTypeNumber.setText("有效日志每颗星奖励产值".concat(String.valueOf(oneStarScoreB)).concat("元"));
            } else {
                if (ruleVo != null)
                    oneDayScoreB = Integer.parseInt(ruleVo.getAutoCZscore());
                tvCzType.setText("日志次数产值奖励");
                tvCzRule.setText("按日志次数产值奖励");
                tvCzTypeNumber.setText("每次有效日志产值奖励产值".concat(String.valueOf(oneDayScoreB)).concat("元"));
            }
        } else {
            cbCzAward.setChecked(false);
        }
        // Runs after the permission check, so a checkbox that was forced off always ends with both
        // rows GONE. The listener registered in initListener repeats this logic for later toggles.
        if (cbCzAward.isChecked()) {
            rlCzRule.setVisibility(View.VISIBLE);
            rlCzType.setVisibility(View.VISIBLE);
            // Scrolls by the view's own height to bring the reward rows, which sit at the bottom,
            // into view.
            nsv.smoothScrollTo(0, nsv.getHeight());
        } else {
            rlCzRule.setVisibility(View.GONE);
            rlCzType.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {

        cbCzAward.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                rlCzRule.setVisibility(View.VISIBLE);
                rlCzType.setVisibility(View.VISIBLE);
                nsv.smoothScrollTo(0, nsv.getHeight());
            } else {
                rlCzRule.setVisibility(View.GONE);
                rlCzType.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void initData() {
        // The last entry is the "永不自动评阅" option. It has no "小时" part and is handled as a special
        // case both when matching the current label and when reading the dialog's choice.
        autoReadTime = new String[]{"48小时即2天", "72小时即3天", "96小时即4天", "120小时即5天", "144小时即6天", "168小时即7天", "192小时即8天", "216小时即9天", "240小时即10天", "永不自动评阅"};

    }

    @Override
    protected BasePersenter oncreatPersenter() {
        return null;
    }

    /**
     * One handler serves every tappable value. Most cases open a dialog that is created on first
     * use and then reused.
     */
    @OnClick({R.id.tv_first_score, R.id.tv_seconed_a_score,
            R.id.tv_seconed_score, R.id.msgActionBarBoxBack, R.id.msgActionBarconfirm, R.id.tv_third_score_b, R.id.tv_third_score_a, R.id.tv_fourth_score_b, R.id.rl_peroid_4, R.id.rl_cz_rule, R.id.rl_cz_type, R.id.rl_print_set})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_first_score:
                showFirstScorebDialog();
                break;
            case R.id.tv_seconed_a_score:
                showSeconedScoreAdialog();
                break;
            case R.id.tv_seconed_score:
                showSeconedScoreBdialog();
                break;
            case R.id.tv_third_score_a:
                showThirdScoreAdilaog();
                break;
            case R.id.tv_third_score_b:
                showThirdScoreBdialog();
                break;
            case R.id.tv_fourth_score_b:
                showFourthScoreBdialog();
                break;
            case R.id.rl_peroid_4:
                showCommonDialog();
                break;
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.rl_cz_rule:
                // The chosen type comes back in onActivityResult only when the started screen
                // returns result code 5.
                Intent intent = new Intent(LogReadRuleActivity.this, ModleRuleTypeActivity.class);
                intent.putExtra("type", czType);
                startActivityForResult(intent, 8);
                break;
            case R.id.rl_cz_type:
                if ("1".equals(czType)) {
                    showCzEveryStarDialog();
                } else {
                    showCzEveryDayDialog();
                }
                break;
            case R.id.rl_print_set:
                showPrintScoreDialog();
                break;
            case R.id.msgActionBarconfirm:
                Intent intent2 = new Intent();
                // Fields are read as they are at the moment confirm is tapped. Checkbox states
                // become "1" or "0", and ints become decimal strings.
                LogGroupRuleVo ruleVo = new LogGroupRuleVo();
                ruleVo.setOneStarB(String.valueOf(firstScoreB));
                ruleVo.setOneStar(cbFirstRule.isChecked() ? "1" : "0");
                ruleVo.setNoSub(cbSeconedRule.isChecked() ? "1" : "0");
                ruleVo.setNoSubA(String.valueOf(seconedScoreA));
                ruleVo.setNoSubB(String.valueOf(seconedScoreB));
                ruleVo.setMinTime(cbThirdRule.isChecked() ? "1" : "0");
                ruleVo.setMinTimeA(String.valueOf(thirdScoreA));
                ruleVo.setMinTimeB(String.valueOf(thirdScoreB));
                ruleVo.setAutoReadB(String.valueOf(fourthScoreB));
                // The only validation on confirm. A blank period label comes from initAuto when
                // autoRead is "1" but no hour is set. Returning here leaves the screen open and
                // discards the partly filled ruleVo.
                if (TextUtils.isEmpty(tvAutoPeriodValue.getText().toString())) {
                    showToast("请选择自动评阅时间");
                    return;
                }
                ruleVo.setAutoRead(autoRead);
                ruleVo.setAutoReadHour(autoReadHour);
                ruleVo.setAutoCZ(cbCzAward.isChecked() ? "1" : "0");
                ruleVo.setAutoCZrule(czType);
                ruleVo.setIslook(String.valueOf(printScoreB));
                // Only one amount is stored: the per-star amount when czType is "1", else the
                // per-log amount.
                ruleVo.setAutoCZscore(String.valueOf("1".equals(czType) ? oneStarScoreB : oneDayScoreB));
                intent2.putExtra("ruleVo", ruleVo);
                // The caller is expected to match result code 8. Back (msgActionBarBoxBack)
                // finishes without setting a result.
                setResult(8, intent2);
                finish();
                break;
        }
    }

    private void showCommonDialog() {
        String currTime;
        // With no label yet, the dialog starts on the first option, 48 hours.
        if (TextUtils.isEmpty(tvAutoPeriodValue.getText().toString())) {
            currTime = autoReadTime[0];
        } else {
            if (tvAutoPeriodValue.getText().toString().equals("永不自动评阅")) {
                currTime = "永不自动评阅";
            } else {
                // Matches on the hour prefix. A label "72小时未评阅自动评阅" splits to "72", which matches
                // "72小时即3天". If nothing matches, currTime stays an empty string.
                currTime = "";
                for (int i = 0; i < autoReadTime.length; i++) {
                    if (tvAutoPeriodValue.getText().toString().split("小时")[0].equals(autoReadTime[i].split("小时")[0])) {
                        currTime = autoReadTime[i];
                    }
                }
            }
        }
        commonDialog = new CommonDialog(this, currTime, autoReadTime, "自动评阅期限");
        // A new CommonDialog and listener are created on every tap, unlike the score dialogs,
        // which are kept and reused.
        commonDialog.setListener(value -> {
            if (value.equals("永不自动评阅")) {
                autoReadHour = "0";
                autoRead = "0";
            } else {
                // A choice of "96小时即4天" stores autoReadHour "96" and autoRead "1", and initAuto
                // then shows "96小时未评阅自动评阅".
                autoReadHour = value.split("小时")[0];
                autoRead = "1";
            }
            initAuto();
            commonDialog.dismiss();
        });
        commonDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the type is updated here. Both amount fields keep their values, so switching back
        // and forth restores the earlier amount in the label.
        if (requestCode == 8 && resultCode == 5) {
            czType = data.getStringExtra("type");
            if ("1".equals(czType)) {
                tvCzType.setText("日志星级产值奖励");
                tvCzRule.setText("按日志星级产值奖励");
                tvCzTypeNumber.setText("有效日志每颗星奖励产值".concat(String.valueOf(oneStarScoreB)).concat("元"));
            } else {
                tvCzType.setText("日志次数产值奖励");
                tvCzRule.setText("按日志次数产值奖励");
                tvCzTypeNumber.setText("每次有效日志奖励产值".concat(String.valueOf(oneDayScoreB)).concat("元"));
            }
        }
    }

    /**
     * The dialog is built once. Its initial text reflects oneStarScoreB at the first tap, while
     * the listener is set again on every show and always writes the same field.
     */
    private void showCzEveryStarDialog() {
        if (oneStarScoreBdialog == null) {
            oneStarScoreBdialog = new DefineDurationDialog(this, String.valueOf(oneStarScoreB).concat("元"), "元", "每颗星产值奖励金额", 5, 5, 20, -1);
        }
        oneStarScoreBdialog.setListener(score -> {
            oneStarScoreBdialog.dismiss();
            oneStarScoreB = score;
            tvCzTypeNumber.setText("有效日志每颗星奖励产值".concat(String.valueOf(score)).concat("元"));
        });
        oneStarScoreBdialog.show();
    }

    private void showCzEveryDayDialog() {
        if (oneDayScoreBdialog == null) {
            oneDayScoreBdialog = new DefineDurationDialog(this, String.valueOf(oneDayScoreB).concat("元"), "元", "每次有效日志产值奖励金额", 10, 10, 30, -1);
        }
        oneDayScoreBdialog.setListener(score -> {
            oneDayScoreBdialog.dismiss();
            oneDayScoreB = score;
            tvCzTypeNumber.setText("每次有效日志奖励产值".concat(String.valueOf(score)).concat("元"));
        });
        oneDayScoreBdialog.show();
    }

    private void showPrintScoreDialog() {
        if (printDialog == null) {
            printDialog = new PrintScoreDialog(this, true, printScoreB);
        }
        printDialog.setListener(time -> {
            // The dialog hands back text such as "30B分". Its prefix "30" becomes printScoreB and
            // is also used directly in the label "B分大于30分生成奖票".
            time = time.split("B分")[0];
            printScoreB = Integer.parseInt(time);
            tvPrintSet.setText("B分大于".concat(time).concat("分生成奖票"));
        });
        printDialog.show();
    }

    /**
     * The constructor arguments (initial text, unit, title, three ints and a colour, -1 here) are
     * passed straight to DefineDurationDialog. Their meaning is defined by that class.
     */
    private void showFourthScoreBdialog() {
        if (fourthScoreBdialog == null) {
            fourthScoreBdialog = new DefineDurationDialog(this, String.valueOf(fourthScoreB).concat("B分"), "B分", "自动评阅结果奖分分值", 1, 1, 10, -1);
        }
        fourthScoreBdialog.setListener(score -> {
            fourthScoreBdialog.dismiss();
            fourthScoreB = score;
            tvFourthScoreB.setText(String.valueOf(score).concat("B分"));
            tvFourthScoreInfo.setText("奖分".concat(String.valueOf(fourthScoreB).concat("B分")));
        });
        fourthScoreBdialog.show();
    }

    private void showThirdScoreAdilaog() {
        if (thirdScoreAdialog == null) {
            thirdScoreAdialog = new LogRuleScoreDialog(this, -15, "A分", String.valueOf(thirdScoreA).concat("A分"), "低于最少提交次数扣分分值");
        }
        thirdScoreAdialog.setListener(score -> {
            thirdScoreAdialog.dismiss();
            thirdScoreA = score;
            tvThirdScoreA.setText(String.valueOf(score).concat("A分"));
            tvThirdScoreInfo.setText("扣分".concat(String.valueOf(thirdScoreA*2+thirdScoreB).concat("B分")));

            // A rule whose A and B points are both zero has no effect, so its checkbox is
            // unchecked. A nonzero value later does not re-check it.
            if (score == 0 && thirdScoreB == 0) {
                cbThirdRule.setChecked(false);
            }
        });
        thirdScoreAdialog.show();
    }

    private void showThirdScoreBdialog() {
        if (thirdScoreBdialog == null) {
            thirdScoreBdialog = new DefineDurationDialog(this, String.valueOf(thirdScoreB).concat("B分"), "B分", "低于最少提交次数扣分分值", 10, 10, 10, getResources().getColor(R.color.red));
        }
        thirdScoreBdialog.setListener(score -> {
            thirdScoreBdialog.dismiss();
            thirdScoreB = score;
            tvThirdScoreB.setText(String.valueOf(score).concat("B分"));
            // Recomputes the summary from both fields, since only thirdScoreB changed. For
            // example, A=1 and B=10 gives 1*2+10=12.
            tvThirdScoreInfo.setText("扣分".concat(String.valueOf(thirdScoreA *2+thirdScoreB).concat("B分")));
            if (score == 0 && thirdScoreA == 0) {
                cbThirdRule.setChecked(false);
            }
        });
        thirdScoreBdialog.show();
    }

    private void showSeconedScoreAdialog() {
        if (seconedScoreAdialog == null) {
            seconedScoreAdialog = new LogRuleScoreDialog(this, -3, "A分", String.valueOf(seconedScoreA).concat("A分"), "未提交日志扣分分值");

        }
        seconedScoreAdialog.setListener(score -> {
            seconedScoreAdialog.dismiss();
            seconedScoreA = score;
            tvSeconedAScore.setText(String.valueOf(score).concat("A分"));
            // Uses the new A score directly and reads B from the field, giving the same A*2+B
            // total as initView.
            tvSeconedScoreInfo.setText("扣分".concat(String.valueOf(score * 2 + seconedScoreB).concat("B分")));
            if (score == 0 && seconedScoreB == 0) {
                cbSeconedRule.setChecked(false);
            }

        });
        seconedScoreAdialog.show();

    }

    /**
     * Builds the period label from autoRead and autoReadHour. Any autoRead other than "1",
     * including null, shows "永不自动评阅", whatever the hour holds.
     */
    private void initAuto() {
        if (TextUtils.isEmpty(autoReadHour)) {
            // An enabled rule with no hour count leaves the label blank. The confirm handler
            // treats a blank label as "not chosen yet".
            if ("1".equals(autoRead)) {
                tvAutoPeriodValue.setText("");
            } else {
                tvAutoPeriodValue.setText("永不自动评阅");
            }

        } else {
            if ("1".equals(autoRead)) {
                tvAutoPeriodValue.setText(autoReadHour + "小时未评阅自动评阅");
            } else {
                tvAutoPeriodValue.setText("永不自动评阅");
            }
        }
    }

    private void showSeconedScoreBdialog() {
        if (seconedScoreBdialog == null) {
            seconedScoreBdialog = new DefineDurationDialog(this, String.valueOf(seconedScoreB).concat("B分"), "B分", "未提交日志扣分分值", 5, 5, 10, getResources().getColor(R.color.red));
        }
        seconedScoreBdialog.setListener(score -> {
            seconedScoreBdialog.dismiss();
            seconedScoreB = score;
            tvSeconedBScore.setText(String.valueOf(score).concat("B分"));
            tvSeconedScoreInfo.setText("扣分".concat(String.valueOf(seconedScoreA * 2 + seconedScoreB).concat("B分")));
            // Mirrors the check in showSeconedScoreAdialog: the rule is switched off only when
            // both of its scores are zero.
            if (score == 0 && seconedScoreA == 0) {
                cbSeconedRule.setChecked(false);
            }
        });
        seconedScoreBdialog.show();
    }

    private void showFirstScorebDialog() {
        if (firstScoreBdialog == null) {
            firstScoreBdialog = new LogRuleScoreDialog(this, 10, "B分", String.valueOf(firstScoreB).concat("B分"), "一星奖分分值");
        }
        firstScoreBdialog.setListener(score -> {
            // This listener does not dismiss the dialog, unlike the other score listeners. Any
            // dismissal is left to LogRuleScoreDialog.
            firstScoreB = score;
            String scoreB = String.valueOf(score).concat("B分");
            tvFirstScoreB.setText(scoreB);
            tvFirstScoreInfo.setText("奖分".concat(scoreB));
            // The first rule has only a B score, so a zero B alone is enough to uncheck it.
            if (score == 0) {
                cbFirstRule.setChecked(false);
            }
        });
        firstScoreBdialog.show();
    }
}

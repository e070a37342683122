/*
 * Shows and edits the late-arrival or early-leave deduction rule for up to three time periods,
 * using a KqRuleVo that arrives in the launching Intent and goes back to the caller on confirm.
 * initData reads the extras and sets labels for late or early mode. It shows the extra period rows
 * that the "peroid" extra asks for, syncs the checkboxes with the rule's status fields and fills
 * every label. Click handlers open reused dialogs whose listeners write the picked minutes or
 * scores into kqRuleVo and cascade dependent values into later periods. Click handlers and
 * checkbox listeners all read kqRuleVo, which only initData assigns.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_cz.cz_salary.widget.AlignWithIvTextView;
import com.mivara.app.part_oa.oa_attendance.dialog.EarlyAwardFirstDialog;
import com.mivara.app.part_oa.oa_attendance.dialog.EarlyAwardSeconedDialog;
import com.mivara.app.part_oa.oa_attendance.dialog.KqRuleAwardScoreADialog;
import com.mivara.app.part_oa.oa_attendance.dialog.KqRuleAwardScoreDialog;
import com.mivara.app.part_oa.oa_attendance.dialog.LateDeductDialog;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqRuleVo;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.ralledor.app.R;

/**
 * 迟到早退规则详情页
 */
public class KqRuleLaterActivity extends MBaseActivity{

    /**
     * Title bar views; the confirm view is hidden by the layout until initView makes it visible.
     */
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.msgActionBarconfirm)
    View rlSave;
    /**
     * Period one: enable checkbox, time range labels, B-score and A-score rows, and the combined
     * deduction summary.
     */
    @BindView(R.id.cb_first_rule)
    CheckBox cbFirstRule;

    @BindView(R.id.tv_first_time_info)
    TextView tvFirstTimeInfo;
    @BindView(R.id.tv_first_min)
    TextView tvFirstMin;
    @BindView(R.id.tv_first_max)
    TextView tvFirstMax;

    @BindView(R.id.rl_first_score)
    RelativeLayout rlFirstScore;
    @BindView(R.id.tv_first_score)
    TextView tvFirstScore;
    @BindView(R.id.rl_score_max)
    RelativeLayout rlScoreMax;
    @BindView(R.id.tv_socre_max)
    TextView tvSocreMax;

    @BindView(R.id.tv_first_score_info)
    TextView tvFirstScoreInfo;
    @BindView(R.id.tv_score_max_info)
    TextView tvScoreMaxInfo;

    /**
     * A-score rows and labels for period one and the upper-limit period; their texts read like
     * "2A分".
     */
    @BindView(R.id.rl_first_a_score)
    RelativeLayout rlFirstAScore;
    @BindView(R.id.tv_first_a_score)
    TextView tvFirstAScore;
    @BindView(R.id.rl_score_a_max)
    RelativeLayout rlScoreAMax;
    @BindView(R.id.tv_socre_a_max)
    TextView tvSocreAMax;

    @BindView(R.id.tv_wtiv)
    AlignWithIvTextView tvWtiv;

    /**
     * Row captions that initData rewrites for late or early mode; t3 captions the upper-limit row.
     */
    @BindView(R.id.t1)
    TextView tvOneInfo;
    @BindView(R.id.tv2)
    TextView tvOneScore;
    @BindView(R.id.t2)
    TextView tvTwoInfo;
    @BindView(R.id.tv4)
    TextView tvTwoScore;
    @BindView(R.id.t3)
    TextView t3;
    @BindView(R.id.tv3)
    TextView tvThreeScore;

    /**
     * Captions of the three period enable checkboxes, also rewritten per mode.
     */
    @BindView(R.id.tv_period_1)
    TextView tvPeriod1;
    @BindView(R.id.tv_period_2)
    TextView tvPeriod2;
    @BindView(R.id.tv_period_3)
    TextView tvPeriod3;


    /**
     * Period two views, mirroring period one's B and A rows and summary.
     */
    @BindView(R.id.cb_seconed_rule)
    CheckBox cbSeconedRule;

    @BindView(R.id.tv_seconed_time_info)
    TextView tvSeconedTimeInfo;
    @BindView(R.id.tv_seconed_min)
    TextView tvSeconedMin;
    @BindView(R.id.tv_seconed_max)
    TextView tvSeconedMax;

    @BindView(R.id.rl_seconed_score)
    RelativeLayout rlSeconedScore;
    @BindView(R.id.tv_seconed_score)
    TextView tvSeconedScore;

    @BindView(R.id.tv_seconed_score_info)
    TextView tvSeconedScoreInfo;

    @BindView(R.id.rl_seconed_a_score)
    RelativeLayout rlSeconedAScore;
    @BindView(R.id.tv_seconed_a_score)
    TextView tvSeconedAScore;


    /**
     * Period two and three containers and their divider lines; initData makes them visible
     * depending on the "peroid" extra.
     */
    @BindView(R.id.line_peroid_1)
    View linePeroid1;
    @BindView(R.id.rl_peroid_2)
    RelativeLayout rlPeroid2;
    @BindView(R.id.cb_third_rule)
    CheckBox cbThirdRule;
    @BindView(R.id.tv_time_max_info)
    TextView tvTimeMaxInfo;

    @BindView(R.id.line_peroid_2)
    View linePeroid2;

    @BindView(R.id.rl_peroid_3)
    RelativeLayout rlPeroid3;

    @BindView(R.id.tv_time_max)
    TextView tvTimeMax;
    @BindView(R.id.rl_time_max)
    RelativeLayout rlTimeMax;

    /**
     * Number of periods as a string from the Intent; only "2" and "3" change visibility and status
     * handling, and null is treated like a single period.
     */
    private String peroid;//哪个时段
    private boolean lateOrQuick;//true是迟到，false是早退
    /**
     * Rule being edited; every dialog listener and checkbox listener mutates it in place, and
     * confirm returns this same object.
     */
    private KqRuleVo kqRuleVo;
    private LateDeductDialog firstScoreDialog;
    private LateDeductDialog secondScoreDialog;
    private LateDeductDialog thirdScoreDialog;
    /**
     * Dialogs are built lazily on first use and then reused with fresh data on later openings.
     */
    private KqRuleAwardScoreDialog deductScoreDialog;
    private KqRuleAwardScoreADialog deductScoreADialog;
    private EarlyAwardFirstDialog firstTimeDialog;
    private EarlyAwardSeconedDialog secondDialog;
    /**
     * Dialog title chosen in initData from lateOrQuick; passed only to the period-one time dialog.
     */
    private String dialogTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kq_rule_detail;
    }

    @Override
    protected void initView() {
        // Score values and the summaries derived from them are drawn in red for all three periods.
        isFullScreen(rlTitle);
        rlSave.setVisibility(View.VISIBLE);
        tvFirstScore.setTextColor(getResources().getColor(R.color.red));
        tvFirstAScore.setTextColor(getResources().getColor(R.color.red));
        tvFirstScoreInfo.setTextColor(getResources().getColor(R.color.red));

        tvSeconedScore.setTextColor(getResources().getColor(R.color.red));
        tvSeconedAScore.setTextColor(getResources().getColor(R.color.red));
        tvSeconedScoreInfo.setTextColor(getResources().getColor(R.color.red));

        tvSocreMax.setTextColor(getResources().getColor(R.color.red));
        tvSocreAMax.setTextColor(getResources().getColor(R.color.red));
        tvScoreMaxInfo.setTextColor(getResources().getColor(R.color.red));

    }

    /**
     * This screen uses no presenter.
     */
    @Override
    protected BasePersenter oncreatPersenter() {
        return null;
    }


    /**
     * Handles the title bar buttons plus the time and score rows; each score row passes its period
     * index "0", "1" or "2" to the shared dialogs.
     */
    @OnClick({R.id.msgActionBarBoxBack,R.id.msgActionBarconfirm,R.id.rl_first_time,R.id.rl_seconed_time
    ,R.id.rl_first_score,R.id.rl_first_a_score,R.id.rl_seconed_score,R.id.rl_seconed_a_score
    ,R.id.rl_score_max,R.id.rl_score_a_max,2131298825})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.msgActionBarconfirm:
                // Confirm returns the edited rule under "kqRuleVo" with result code 5; back just
                // finishes and returns nothing.
                Intent intent = new Intent();
                intent.putExtra("kqRuleVo",kqRuleVo);
                setResult(5,intent);
                finish();
                break;
            case R.id.rl_first_time:
                showFirstTimeDialog();
                break;
            case R.id.rl_seconed_time:
                showSecondTimeDialog();
                break;
            case R.id.rl_first_score:
                // The current score is shown as an absolute value with its unit, so a stored -3
                // opens as "3B分"; period one passes 0 as the preceding period's B score.
                showFirstScoreDialog("0",0,Math.abs(kqRuleVo.getOneScoreB())+"B分");
                break;
            case R.id.rl_seconed_score:
                // Later periods pass the preceding period's B score together with their own
                // current value.
                showFirstScoreDialog("1",kqRuleVo.getOneScoreB(),Math.abs(kqRuleVo.getTwoScoreB())+"B分");
                break;
            case R.id.rl_score_max:
                showFirstScoreDialog("2",kqRuleVo.getTwoScoreB(),Math.abs(kqRuleVo.getThreeScoreB())+"B分");
                break;
            case R.id.rl_first_a_score:
                // A-score dialogs take only the period index and the current absolute A score.
                showFirstScoreADialog("0",Math.abs(kqRuleVo.getOneScoreA())+"A分");
                break;
            case R.id.rl_seconed_a_score:
                showFirstScoreADialog("1",Math.abs(kqRuleVo.getTwoScoreA())+"A分");
                break;
            case R.id.rl_score_a_max:
                showFirstScoreADialog("2",Math.abs(kqRuleVo.getThreeScoreA())+"A分");
                break;
        }
    }

    /**
     * B分扣分选择
     */
    private void showFirstScoreDialog(String period,int preEndScore,String defaultSocre) {
        // The title is set only when the dialog is first built, because lateOrQuick does not
        // change after initData.
        if (deductScoreDialog == null){
            deductScoreDialog = new KqRuleAwardScoreDialog(this,period,preEndScore,defaultSocre);
            deductScoreDialog.setTitle(lateOrQuick?"迟到扣分":"早退扣分");
        }else{
            deductScoreDialog.setNewData(period,preEndScore,defaultSocre);
        }
        // The listener is replaced on every opening so the lambda captures the period of the row
        // that was tapped.
        deductScoreDialog.setListener(score -> {
            switch (period){
                case "0":
                    // The picked text carries its unit, so "4B分".split("B分")[0] gives "4", which
                    // parses to 4.
                    kqRuleVo.setOneScoreB(Integer.parseInt(score.split("B分")[0]));
                    tvFirstScore.setText(score);
                    // Summary converts A points to B points at two B per A: with B 3 and A 1 it
                    // reads "扣分5B分".
                    tvFirstScoreInfo.setText("扣分"+(kqRuleVo.getOneScoreB()+kqRuleVo.getOneScoreA()*2)+"B分");
                    // Keeps B scores strictly rising across periods: picking 5 while period two
                    // holds 4 moves period two to 6 and the upper limit to 7, and refreshes their
                    // labels and summaries.
                    if (kqRuleVo.getOneScoreB() >= kqRuleVo.getTwoScoreB()){
                        kqRuleVo.setTwoScoreB(kqRuleVo.getOneScoreB()+1);
                        kqRuleVo.setThreeScoreB(kqRuleVo.getOneScoreB()+2);
                        tvSeconedScore.setText(kqRuleVo.getOneScoreB()+1+"B分");
                        tvSeconedScoreInfo.setText("扣分"+(kqRuleVo.getTwoScoreB()+kqRuleVo.getTwoScoreA()*2)+"B分");
                        tvSocreMax.setText(kqRuleVo.getOneScoreB()+2+"B分");
                        tvScoreMaxInfo.setText("扣分"+(kqRuleVo.getThreeScoreB()+kqRuleVo.getThreeScoreA()*2)+"B分");
                    }
                    break;
                case "1":
                    kqRuleVo.setTwoScoreB(Integer.parseInt(score.split("B分")[0]));
                    tvSeconedScore.setText(score);
                    tvSeconedScoreInfo.setText("扣分"+(kqRuleVo.getTwoScoreB()+kqRuleVo.getTwoScoreA()*2)+"B分");
                    // Same rule one step later: if period two's new B score reaches the upper
                    // limit, the limit becomes that score plus 1.
                    if (kqRuleVo.getTwoScoreB() >= kqRuleVo.getThreeScoreB()){
                        kqRuleVo.setThreeScoreB(kqRuleVo.getTwoScoreB()+1);
                        tvSocreMax.setText(kqRuleVo.getTwoScoreB()+1+"B分");
                        tvScoreMaxInfo.setText("扣分"+(kqRuleVo.getThreeScoreB()+kqRuleVo.getThreeScoreA()*2)+"B分");
                    }
                    break;
                case "2":
                    // The upper-limit score cascades nowhere because no later period exists.
                    kqRuleVo.setThreeScoreB(Integer.parseInt(score.split("B分")[0]));
                    tvSocreMax.setText(score);
                    tvScoreMaxInfo.setText("扣分"+(kqRuleVo.getThreeScoreB()+kqRuleVo.getThreeScoreA()*2)+"B分");
                    break;
            }

        });
        deductScoreDialog.show();
    }
    /**
     * A分扣分选择
     */
    private void showFirstScoreADialog(String period,String defaultSocre) {
        // Unlike the B dialog, this one gets its late or early title through the constructor.
        if (deductScoreADialog == null){
            deductScoreADialog = new KqRuleAwardScoreADialog(this,period,lateOrQuick?"迟到扣分":"早退扣分",defaultSocre);
        }else{
            deductScoreADialog.setNewData(period,defaultSocre);
        }
        // A scores have no ordering cascade; each pick only updates its own label and that
        // period's two-to-one summary.
        deductScoreADialog.setListener(score -> {
            switch (period){
                case "0":
                    kqRuleVo.setOneScoreA(Integer.parseInt(score.split("A分")[0]));
                    tvFirstAScore.setText(score);
                    // The B score is unchanged, so the summary changes by twice the A difference,
                    // e.g. A going from 1 to 2 with B 3 moves it from 5 to 7.
                    tvFirstScoreInfo.setText("扣分"+(kqRuleVo.getOneScoreB()+kqRuleVo.getOneScoreA()*2)+"B分");
                    break;
                case "1":
                    kqRuleVo.setTwoScoreA(Integer.parseInt(score.split("A分")[0]));
                    tvSeconedAScore.setText(score);
                    tvSeconedScoreInfo.setText("扣分"+(kqRuleVo.getTwoScoreB()+kqRuleVo.getTwoScoreA()*2)+"B分");
                    break;
                case "2":
                    kqRuleVo.setThreeScoreA(Integer.parseInt(score.split("A分")[0]));
                    tvSocreAMax.setText(score);
                    tvScoreMaxInfo.setText("扣分"+(kqRuleVo.getThreeScoreB()+kqRuleVo.getThreeScoreA()*2)+"B分");
                    break;
            }

        });
        deductScoreADialog.show();
    }


    /**
     * 时段2选择
     */
    private void showSecondTimeDialog() {
        if (secondDialog== null){
            // Period one's maximum is passed along with the current range, both on first build and
            // through setNewData on later openings.
            secondDialog = new EarlyAwardSeconedDialog(this,kqRuleVo.getTwoMin()+"分钟",kqRuleVo.getTwoMax()+"分钟",kqRuleVo.getOneMax());
            secondDialog.setListener((minMinute, maxMinute) -> {
                kqRuleVo.setTwoMin(Integer.parseInt(minMinute));
                kqRuleVo.setTwoMax(Integer.parseInt(maxMinute));
                tvSeconedMin.setText(minMinute+"分钟");
                tvSeconedMax.setText(maxMinute+"分钟");
                tvSeconedTimeInfo.setText((lateOrQuick?"上班迟到":"上班早退")+minMinute+"分钟-"+maxMinute+"分钟");

                // The upper-limit period starts where period two ends: choosing 60 as the maximum
                // sets threeMin to 60 and shows "60分钟以上".
                kqRuleVo.setThreeMin(Integer.parseInt(maxMinute));
                tvTimeMax.setText(maxMinute+"分钟");
                tvTimeMaxInfo.setText((lateOrQuick?"上班迟到":"上班早退")+maxMinute+"分钟以上");
            });
        }else{
            secondDialog.setNewData(kqRuleVo.getTwoMin()+"分钟",kqRuleVo.getTwoMax()+"分钟",kqRuleVo.getOneMax());
        }
        secondDialog.show();
    }

    /**
     * 时段1选择
     */
    private void showFirstTimeDialog() {
        if (firstTimeDialog== null){
            // Built once from the current range and dialogTitle; later openings reuse it without
            // pushing new data.
            firstTimeDialog = new EarlyAwardFirstDialog(this,kqRuleVo.getOneMin()+"分钟",kqRuleVo.getOneMax()+"分钟",dialogTitle);
            firstTimeDialog.setListener((minMinute, maxMinute) -> {
                kqRuleVo.setOneMin(Integer.parseInt(minMinute));
                kqRuleVo.setOneMax(Integer.parseInt(maxMinute));
                tvFirstMin.setText(minMinute+"分钟");
                tvFirstMax.setText(maxMinute+"分钟");
                tvFirstTimeInfo.setText((lateOrQuick?"上班迟到":"上班早退")+minMinute+"分钟-"+maxMinute+"分钟");
                // Period two starts where period one ends, so a new maximum of 30 sets twoMin to
                // 30 and its label to "30分钟-" plus the unchanged twoMax.
                kqRuleVo.setTwoMin(Integer.parseInt(maxMinute));
                tvSeconedMin.setText(maxMinute+"分钟");
                tvSeconedTimeInfo.setText((lateOrQuick?"上班迟到":"上班早退")+maxMinute+"分钟-"+kqRuleVo.getTwoMax()+"分钟");
            });
        }
        firstTimeDialog.show();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Reads the extras before anything else, because every later step dereferences kqRuleVo
        // and the mode flag.
        Intent intent = getIntent();
        peroid = intent.getStringExtra("peroid");
        kqRuleVo = (KqRuleVo) intent.getSerializableExtra("kqRuleVo");
        lateOrQuick = intent.getBooleanExtra("lateOrQuick",false);
        // Late mode and early-leave mode differ only in captions, the screen title and the dialog
        // title.
        if (lateOrQuick){
            tvTitle.setText("迟到扣分规则");
            dialogTitle = "迟到扣分";
            tvWtiv.setText("迟到扣分落地初期不建议扣A分，落地成熟后可以适当扣罚A分到快乐基金");
            tvOneInfo.setText("上班迟到时间");
            tvTwoInfo.setText("上班迟到时间");
            t3.setText("迟到时间上限");

            tvPeriod1.setText("启用时段1迟到扣分规则");
            tvPeriod2.setText("启用时段2迟到扣分规则");
            tvPeriod3.setText("启用时段3迟到扣分规则");
        }else{
            tvTitle.setText("早退扣分规则");
            tvOneInfo.setText("上班早退时间");
            tvTwoInfo.setText("上班早退时间");
            dialogTitle = "早退扣分";
            tvWtiv.setText("早退扣分落地初期不建议扣A分，落地成熟后可以适当扣罚A分到快乐基金");
            t3.setText("早退时间上限");
            tvPeriod1.setText("启用时段1早退扣分规则");
            tvPeriod2.setText("启用时段2早退扣分规则");
            tvPeriod3.setText("启用时段3早退扣分规则");
        }
        // "3" shows both extra period rows and both dividers; "2" shows only period two and the
        // first divider; any other value or null leaves this method showing no extra rows.
        if (peroid!=null){
            switch (peroid){
                case "3":
                    rlPeroid2.setVisibility(View.VISIBLE);
                    linePeroid2.setVisibility(View.VISIBLE);
                    rlPeroid3.setVisibility(View.VISIBLE);
                    linePeroid1.setVisibility(View.VISIBLE);
                    // When the whole rule is not enabled (ruleStatus other than 1), the extra
                    // periods are forced off before their checkboxes are set.
                    if (kqRuleVo.getRuleStatus() != 1){
                        kqRuleVo.setPeriodTwoStatus(0);
                        kqRuleVo.setPeriodThreeStatus(0);
                    }
                    cbSeconedRule.setChecked(kqRuleVo.getPeriodTwoStatus() == 1);
                    cbThirdRule.setChecked(kqRuleVo.getPeriodThreeStatus() == 1);
                    break;
                case "2":
                    rlPeroid2.setVisibility(View.VISIBLE);
                    linePeroid1.setVisibility(View.VISIBLE);
                    if (kqRuleVo.getRuleStatus() != 1){
                        kqRuleVo.setPeriodTwoStatus(0);
                    }
                    cbSeconedRule.setChecked(kqRuleVo.getPeriodTwoStatus() == 1);
                    break;
            }
        }
        // Period one's status is copied from ruleStatus, so period one is checked only when the
        // whole rule is enabled.
        kqRuleVo.setPeriodOneStatus(kqRuleVo.getRuleStatus());
        // Initial check states are set before the listeners are attached, so this setup does not
        // fire toCheck.
        cbFirstRule.setChecked(kqRuleVo.getPeriodOneStatus() == 1);
        //添加监听
        cbFirstRule.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Each listener stores its period status first, so toCheck sees the new value when it
            // recomputes ruleStatus.
            kqRuleVo.setPeriodOneStatus(isChecked?1:0);
            toCheck(isChecked);
        });
        cbSeconedRule.setOnCheckedChangeListener((buttonView, isChecked) -> {
            kqRuleVo.setPeriodTwoStatus(isChecked?1:0);
            toCheck(isChecked);
        });
        cbThirdRule.setOnCheckedChangeListener((buttonView, isChecked) -> {
            kqRuleVo.setPeriodThreeStatus(isChecked?1:0);
            toCheck(isChecked);
        });
        //初始化界面
        tvFirstMin.setText(kqRuleVo.getOneMin()+"分钟");
        // Fills every label from the incoming rule; the upper-limit row shows threeMin as its
        // threshold.
        tvFirstMax.setText(kqRuleVo.getOneMax()+"分钟");
        tvFirstScore.setText(kqRuleVo.getOneScoreB()+"B分");
        tvFirstTimeInfo.setText((lateOrQuick?"上班迟到":"上班早退")+kqRuleVo.getOneMin()+"分钟-"+kqRuleVo.getOneMax()+"分钟");

        tvSeconedMin.setText(kqRuleVo.getTwoMin()+"分钟");
        tvSeconedMax.setText(kqRuleVo.getTwoMax()+"分钟");
        tvSeconedScore.setText(kqRuleVo.getTwoScoreB()+"B分");
        tvSeconedTimeInfo.setText((lateOrQuick?"上班迟到":"上班早退")+kqRuleVo.getTwoMin()+"分钟-"+kqRuleVo.getTwoMax()+"分钟");

        tvTimeMax.setText(kqRuleVo.getThreeMin()+"分钟");
        tvSocreMax.setText(kqRuleVo.getThreeScoreB()+"B分");
        tvTimeMaxInfo.setText((lateOrQuick?"上班迟到":"上班早退")+kqRuleVo.getThreeMin()+"分钟以上");

        // Same summary formula the dialogs use: B plus twice A, all in B points.
        tvFirstScoreInfo.setText("扣分"+(kqRuleVo.getOneScoreB()+kqRuleVo.getOneScoreA()*2)+"B分");
        tvSeconedScoreInfo.setText("扣分"+(kqRuleVo.getTwoScoreB()+kqRuleVo.getTwoScoreA()*2)+"B分");
        tvScoreMaxInfo.setText("扣分"+(kqRuleVo.getThreeScoreB()+kqRuleVo.getThreeScoreA()*2)+"B分");

        tvFirstAScore.setText(kqRuleVo.getOneScoreA()+"A分");
        tvSeconedAScore.setText(kqRuleVo.getTwoScoreA()+"A分");
        tvSocreAMax.setText(kqRuleVo.getThreeScoreA()+"A分");
    }

    /**
     * Derives the overall ruleStatus from the period checkboxes after one of them changes.
     */
    private void toCheck(boolean isChecked) {
        if (isChecked){
            // Turning any period on enables the whole rule.
            kqRuleVo.setRuleStatus(1);
        }else{
            if (peroid !=null){
                switch (peroid){
                    // With two periods, the rule turns off only when period one and period two are
                    // both 0.
                    case "2":
                        if (kqRuleVo.getPeriodOneStatus() == 0 && kqRuleVo.getPeriodTwoStatus() == 0){
                            kqRuleVo.setRuleStatus(0);
                        }else{
                            kqRuleVo.setRuleStatus(1);
                        }
                        break;
                    case "3":
                        // With three periods all three must be 0; if period three is still 1,
                        // ruleStatus stays 1.
                        if (kqRuleVo.getPeriodOneStatus() == 0 && kqRuleVo.getPeriodTwoStatus() == 0 && kqRuleVo.getPeriodThreeStatus() == 0){
                            kqRuleVo.setRuleStatus(0);
                        }else{
                            kqRuleVo.setRuleStatus(1);
                        }
                        break;
                }
            }else{
                // With no period count, unchecking period one turns the whole rule off; a "peroid"
                // value other than "2" or "3" leaves ruleStatus unchanged.
                kqRuleVo.setRuleStatus(0);
            }
        }
    }
}

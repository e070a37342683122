/*
 * Lets the user edit three tiers of B and A point values held in a KqRuleVo that arrives in the
 * launching intent, and hands the edited object back. initData reads the object and fills every
 * label. Each row click opens one of two reused dialogs, and the dialog's listener parses the
 * chosen text back into the object and refreshes the labels. When an earlier B tier is raised, the
 * B tiers after it are pushed up so they stay rising. Each tier's summary label shows B plus twice
 * A, and the confirm button returns the object with result code 5.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_oa.oa_attendance.dialog.KqRuleAwardScoreADialog;
import com.mivara.app.part_oa.oa_attendance.dialog.KqRuleAwardScoreDialog;
import com.mivara.app.part_oa.oa_attendance.dialog.KqRuleReapplyDialog;
import com.mivara.app.part_oa.oa_attendance.dialog.LateDeductDialog;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqRuleVo;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.ralledor.app.R;

public class KqRuleReapplyActivity extends MBaseActivity {
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.msgActionBarconfirm)
    RelativeLayout rlSave;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_first_score)
    TextView tvFirstScore;
    @BindView(R.id.tv_first_score_info)
    TextView tvFirstScoreInfo;
    @BindView(R.id.tv_seconed_score)
    TextView tvSeconedScore;
    @BindView(R.id.tv_seconed_score_info)
    TextView tvSeconedScoreInfo;
    @BindView(R.id.tv_socre_max)
    TextView tvSocreMax;
    @BindView(R.id.tv_score_max_info)
    TextView tvScoreMaxInfo;
    @BindView(R.id.tv_first_a_score)
    TextView tvFirstAScore;
    @BindView(R.id.rl_first_a_score)
    RelativeLayout rlFirstAScore;
    @BindView(R.id.tv_seconed_a_score)
    TextView tvSeconedAScore;
    @BindView(R.id.rl_seconed_a_score)
    RelativeLayout rlSeconedAScore;
    @BindView(R.id.tv_socre_a_max)
    TextView tvSocreAMax;
    @BindView(R.id.rl_score_a_max)
    RelativeLayout rlScoreAMax;
    /**
     * Single model shared by all handlers and edited in place. It is set in initData, so every
     * click handler relies on initData having run first.
     */
    private KqRuleVo kqRuleVo;
    private KqRuleReapplyDialog firstDialog;
    private KqRuleReapplyDialog secondDialog;
    private KqRuleReapplyDialog thirdDialog;
    private LateDeductDialog firstScoreDialog;
    private LateDeductDialog secondScoreDialog;
    private LateDeductDialog thirdScoreDialog;
    /**
     * Created on first use and reused for all three B rows; the tier is switched through
     * setNewData rather than by building a new dialog.
     */
    private KqRuleAwardScoreDialog deductScoreDialog;
    /**
     * Created on first use and reused for all three A rows, in the same way as the B dialog.
     */
    private KqRuleAwardScoreADialog deductScoreADialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kq_rule_reapply;
    }

    @Override
    protected BasePersenter oncreatPersenter() {
        // The screen has no presenter, so this returns null.
        return null;
    }

    @Override
    protected void initView() {
        rlSave.setVisibility(View.VISIBLE);
        isFullScreen(rlTitle);
        tvTitle.setText(R.string.title_bkkfgz);
    }

    @Override
    protected void initData() {
        // The caller must supply the "kqRuleVo" extra; if it is absent, the getters on the next
        // lines throw NullPointerException.
        kqRuleVo = (KqRuleVo) getIntent().getSerializableExtra("kqRuleVo");

        String fristB = kqRuleVo.getOneScoreB() + "B分";
        String fristA = kqRuleVo.getOneScoreA() + "A分";
        String secondA = kqRuleVo.getTwoScoreA() + "A分";
        String thirdA = kqRuleVo.getThreeScoreA() + "A分";
        String secondB = kqRuleVo.getTwoScoreB() + "B分";
        String thirdB = kqRuleVo.getThreeScoreB() + "B分";

        tvFirstScore.setText(fristB);
        tvSeconedScore.setText(secondB);
        tvSocreMax.setText(thirdB);

        tvFirstAScore.setText(fristA);
        tvSeconedAScore.setText(secondA);
        tvSocreAMax.setText(thirdA);

        // Each summary counts one A point as two B points; for example, B 3 and A 1 give "扣分5B分".
        tvFirstScoreInfo.setText("扣分" + (kqRuleVo.getOneScoreB() + kqRuleVo.getOneScoreA() * 2) + "B分");
        tvSeconedScoreInfo.setText("扣分" + (kqRuleVo.getTwoScoreB() + kqRuleVo.getTwoScoreA() * 2) + "B分");
        tvScoreMaxInfo.setText("扣分" + (kqRuleVo.getThreeScoreB() + kqRuleVo.getThreeScoreA() * 2) + "B分");

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.msgActionBarBoxBack, R.id.msgActionBarconfirm
            , R.id.rl_first_score, R.id.rl_seconed_score, R.id.rl_score_max
            , R.id.rl_first_a_score, R.id.rl_seconed_a_score, R.id.rl_score_a_max})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.msgActionBarconfirm:
                // Back finishes without calling setResult, so edits are only delivered to the
                // caller through this branch with code 5.
                Intent intent = new Intent();
                intent.putExtra("kqRuleVo", kqRuleVo);
                setResult(5, intent);
                finish();
                break;
            case R.id.rl_first_score:
                // The first B tier passes 0 as the previous tier's score, while the later tiers
                // pass the B value of the tier before them. The default text uses the absolute
                // value, so -3 shows as "3B分".
                showFirstScoreDialog("0", 0, Math.abs(kqRuleVo.getOneScoreB()) + "B分");
                break;
            case R.id.rl_seconed_score:
                showFirstScoreDialog("1", kqRuleVo.getOneScoreB(), Math.abs(kqRuleVo.getTwoScoreB()) + "B分");
                break;

            case R.id.rl_score_max:
                showFirstScoreDialog("2", kqRuleVo.getTwoScoreB(), Math.abs(kqRuleVo.getThreeScoreB()) + "B分");
                break;

            case R.id.rl_first_a_score:
                // A rows pass no previous-tier score, so the A dialog gets no bound from the other
                // tiers.
                showFirstScoreADialog("0", Math.abs(kqRuleVo.getOneScoreA()) + "A分");
                break;
            case R.id.rl_seconed_a_score:
                showFirstScoreADialog("1", Math.abs(kqRuleVo.getTwoScoreA()) + "A分");
                break;
            case R.id.rl_score_a_max:
                showFirstScoreADialog("2", Math.abs(kqRuleVo.getThreeScoreA()) + "A分");
                break;

        }
    }

    /**
     * Position "0", "1" or "2" selects the tier, and preEndScore is the previous tier's B value
     * that is handed to the dialog. The title is set only when the dialog is first built.
     */
    private void showFirstScoreDialog(String position, int preEndScore, String defaultSocre) {

        if (deductScoreDialog == null) {
            deductScoreDialog = new KqRuleAwardScoreDialog(KqRuleReapplyActivity.this, position, preEndScore, defaultSocre);

            deductScoreDialog.setTitle("补卡扣分");
        } else {
            deductScoreDialog.setNewData(position, preEndScore, defaultSocre);
        }
        // The listener is replaced on every call so that the lambda captures this call's position;
        // without it, results would go to the tier the dialog was first opened for.
        deductScoreDialog.setListener(result -> {
            switch (position) {
                case "0":
                    // The result is expected to look like "4B分"; splitting on the suffix leaves
                    // "4". A non-numeric prefix throws NumberFormatException.
                    kqRuleVo.setOneScoreB(Integer.parseInt(result.split("B分")[0]));
                    tvFirstScore.setText(result);
                    tvFirstScoreInfo.setText("扣分" + (kqRuleVo.getOneScoreB() + kqRuleVo.getOneScoreA() * 2) + "B分");
                    // Keeps the tiers rising. If tier one reaches or passes tier two, tier two
                    // becomes one+1 and tier three becomes one+2; for example, one=5, two=3,
                    // three=4 becomes 5, 6, 7. The third tier's label and summary are refreshed
                    // along with the second.
                    if (kqRuleVo.getOneScoreB() >= kqRuleVo.getTwoScoreB()) {
                        kqRuleVo.setTwoScoreB(kqRuleVo.getOneScoreB() + 1);
                        kqRuleVo.setThreeScoreB(kqRuleVo.getOneScoreB() + 2);

                        tvSeconedScore.setText((kqRuleVo.getOneScoreB() + 1) + "B分");
                        tvSeconedScoreInfo.setText("扣分" + (kqRuleVo.getTwoScoreB() + kqRuleVo.getTwoScoreA() * 2) + "B分");
                        tvSocreMax.setText((kqRuleVo.getOneScoreB() + 2) +"B分");
                        tvScoreMaxInfo.setText("扣分" + (kqRuleVo.getThreeScoreB() + kqRuleVo.getThreeScoreA() * 2) + "B分");
                    }

                    break;
                case "1":
                    kqRuleVo.setTwoScoreB(Integer.parseInt(result.split("B分")[0]));
                    tvSeconedScore.setText(result);
                    tvSeconedScoreInfo.setText("扣分" + (kqRuleVo.getTwoScoreB() + kqRuleVo.getTwoScoreA() * 2) + "B分");
                    // Tier two at or above tier three pushes tier three to two+1; for example,
                    // two=6 and three=6 gives three=7.
                    if (kqRuleVo.getTwoScoreB() >= kqRuleVo.getThreeScoreB()) {

                        kqRuleVo.setThreeScoreB(kqRuleVo.getTwoScoreB() + 1);

                        tvSocreMax.setText((kqRuleVo.getTwoScoreB() + 1) +"B分");
                        tvScoreMaxInfo.setText("扣分" + (kqRuleVo.getThreeScoreB() + kqRuleVo.getThreeScoreA() * 2) + "B分");
                    }

                    break;
                case "2":
                    // The last tier has no tier after it, so only its own label and summary
                    // change.
                    kqRuleVo.setThreeScoreB(Integer.parseInt(result.split("B分")[0]));
                    tvSocreMax.setText(result);
                    tvScoreMaxInfo.setText("扣分" + (kqRuleVo.getThreeScoreB() + kqRuleVo.getThreeScoreA() * 2) + "B分");
                    break;
            }
        });

        deductScoreDialog.show();
    }

    /**
     * The title is fixed at construction, and later calls only swap the position and the default
     * text.
     */
    private void showFirstScoreADialog(String position, String defaultSocre) {
        if (deductScoreADialog == null) {
            deductScoreADialog = new KqRuleAwardScoreADialog(KqRuleReapplyActivity.this, position,  "补卡扣分",defaultSocre);

        }else {
            deductScoreADialog.setNewData(position, defaultSocre);
        }
        // Replaced on each call for the same reason as the B listener, so the callback writes to
        // the tier that was just opened.
        deductScoreADialog.setListener(result -> {
            switch (position) {
                case "0":
                    // Parses "2A分" to 2. Only this tier's summary is refreshed, because A enters
                    // nothing but its own tier's total and no ordering is enforced between A
                    // tiers.
                    kqRuleVo.setOneScoreA(Integer.parseInt(result.split("A分")[0]));
                    tvFirstAScore.setText(result);
                    tvFirstScoreInfo.setText("扣分" + (kqRuleVo.getOneScoreB() + kqRuleVo.getOneScoreA() * 2) + "B分");
                    break;
                case "1":
                    kqRuleVo.setTwoScoreA(Integer.parseInt(result.split("A分")[0]));
                    tvSeconedAScore.setText(result);
                    tvSeconedScoreInfo.setText("扣分" + (kqRuleVo.getTwoScoreB() + kqRuleVo.getTwoScoreA() * 2) + "B分");
                    break;
                case "2":
                    kqRuleVo.setThreeScoreA(Integer.parseInt(result.split("A分")[0]));

                    tvSocreAMax.setText(result);
                    tvScoreMaxInfo.setText("扣分" + (kqRuleVo.getThreeScoreB() + kqRuleVo.getThreeScoreA() * 2) + "B分");
                    break;
            }
        });

        deductScoreADialog.show();
    }

}

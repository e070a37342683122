/*
 * Shows and edits a single B-score value carried in a KqRuleVo, which arrives in the launching
 * intent under the key "kqRuleVo". initData reads that object and displays its score with a "B分"
 * suffix. Tapping the score opens a dialog whose chosen text is parsed back into the object.
 * Confirm returns the object with result code 5 and finishes.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_oa.oa_attendance.dialog.KqRuleIndexScoreDialog;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqRuleVo;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.ralledor.app.R;

public class KqRuleHardActivity extends MBaseActivity {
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

    private KqRuleVo kqRuleVo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kq_rule_hard_work;
    }

    @Override
    protected void initView() {
        isFullScreen(rlTitle);
        tvTitle.setText(R.string.title_qfzsjf);
        rlSave.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        // The caller must put a KqRuleVo under "kqRuleVo"; the next line dereferences it with no
        // null check.
        kqRuleVo = (KqRuleVo) getIntent().getSerializableExtra("kqRuleVo");
        tvFirstScore.setText(kqRuleVo.getThreeScoreB()+"B分");
    }

    @Override
    protected void initListener() {

    }
    @OnClick({R.id.msgActionBarBoxBack,R.id.tv_first_score, R.id.msgActionBarconfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarconfirm:
                Intent intent = new Intent();
                intent.putExtra("kqRuleVo", kqRuleVo);
                // Back finishes without calling setResult, so only this branch hands the edited
                // object back.
                setResult(5, intent);
                finish();
                break;
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.tv_first_score:
                showScoreDialog();
                break;
        }
    }
    private KqRuleIndexScoreDialog indexScoreDialog;

    /**
     * The dialog is created on the first tap and then reused; its starting text is passed only at
     * creation.
     */
    private void showScoreDialog() {
        if (indexScoreDialog == null) {
            indexScoreDialog = new KqRuleIndexScoreDialog(this, kqRuleVo.getThreeScoreB()+"B分");
            indexScoreDialog.setListener(score -> {
                // Example: "3B分".split("B分") gives ["3"], which parses to 3; text without a
                // leading integer makes parseInt throw NumberFormatException.
                kqRuleVo.setThreeScoreB(Integer.parseInt(score.split("B分")[0]));
                tvFirstScore.setText(score);
                tvFirstScoreInfo.setText("奖分" + score);
            });
        }
        indexScoreDialog.show();
    }

    @Override
    protected BasePersenter oncreatPersenter() {
        return null;
    }
}

/*
 * Lets the user choose between two scoring modes and returns the choice to the caller. The
 * incoming "type" extra preselects one of two image views, and taps on the two rows move the
 * selection between them. Confirm packs the selected mode back into a "type" extra with result
 * code 6 and then closes the screen.
 */
package com.mivara.app.part_cz.cz_composite_score.group.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.ralledor.app.R;

public class MSTypeActivity extends MBaseActivity {

    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_careful)
    ImageView ivCareful;
    @BindView(R.id.iv_direct)
    ImageView ivDirect;
    @BindView(R.id.msgActionBarconfirm)
    View rlCommit;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mix_socre_type;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("综合评分方式");
        isFullScreen(rlTitle);
        rlCommit.setVisibility(View.VISIBLE);

        // "1" selects the direct option. Any other value, including a missing extra, selects the
        // careful option, so exactly one of the two starts selected.
        if ("1".equals(getIntent().getStringExtra("type"))) {
            ivDirect.setSelected(true);
            ivCareful.setSelected(false);
        } else {
            ivCareful.setSelected(true);
            ivDirect.setSelected(false);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected BasePersenter oncreatPersenter() {
        return null;
    }

    @OnClick({R.id.msgActionBarBoxBack, R.id.msgActionBarconfirm, R.id.rl_careful, R.id.rl_direct})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back finishes without calling setResult, so the caller receives no "type" extra.
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.msgActionBarconfirm:
                Intent intent = new Intent();
                // The row handlers always select one image and deselect the other, so this gives
                // "1" when direct is selected and "2" in every other case. For example, opening
                // with type "3" and confirming returns "2".
                intent.putExtra("type", ivDirect.isSelected() ? "1" : "2");
                setResult(6, intent);
                finish();
                break;
            case R.id.rl_careful:
                ivDirect.setSelected(false);
                ivCareful.setSelected(true);
                break;
            case R.id.rl_direct:
                ivCareful.setSelected(false);
                ivDirect.setSelected(true);
                break;
        }
    }
}

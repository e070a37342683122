/*
 * Lets the user pick one of two rule types, star or day, and returns the choice to the caller. The
 * selected state of the two icons is the only record of the choice. initView sets it from the
 * incoming type extra, row clicks switch it, and confirm reads it back into the result.
 */
package com.mivara.app.part_oa.oa_log_book.activity;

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

public class ModleRuleTypeActivity extends MBaseActivity {


    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_star)
    ImageView ivStar;
    @BindView(R.id.iv_day)
    ImageView ivDay;
    @BindView(R.id.msgActionBarconfirm)
    View rlCommit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modle_rule_type;
    }

    @Override
    protected void initView() {
        isFullScreen(rlTitle);
        // Making the confirm view visible gives the screen its only path that returns a choice.
        rlCommit.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.title_rzczjlgz);
        String baseType = getIntent().getStringExtra("type");
        // Only "1" selects star, and a missing or any other value falls back to day.
        if("1".equals(baseType))
        {
            ivStar.setSelected(true);
            ivDay.setSelected(false);
        }else{
            ivDay.setSelected(true);
            ivStar.setSelected(false);
        }
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.msgActionBarBoxBack, R.id.rl_star, R.id.rl_day, R.id.msgActionBarconfirm})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            // Each row selects its own icon and clears the other, so exactly one stays selected.
            case R.id.rl_star:
                ivStar.setSelected(true);
                ivDay.setSelected(false);
                break;
            case R.id.rl_day:
                ivDay.setSelected(true);
                ivStar.setSelected(false);
                break;
            // Star maps back to "1" and day to "2", delivered with result code 5. Back finishes
            // without setting a result.
            case R.id.msgActionBarconfirm:
                Intent intent = new Intent();
                intent.putExtra("type",ivStar.isSelected()?"1":"2");
                setResult(5,intent);
                finish();
                break;
        }
    }

    @Override
    protected void initListener() {

    }

    /**
     * No presenter is created for this screen.
     */
    @Override
    protected BasePersenter oncreatPersenter() {
        return null;
    }
}

/*
 * Shows the account and security screen, a menu that leads to the change-password and
 * delete-account screens. onCreate inflates the layout, binds the annotated view fields, sets the
 * title and keeps the account string sent by the caller. onClick then forwards that same string
 * under the key account to whichever screen the user picks. The account field is the only state
 * the two methods share. Clicks can only arrive after bind in onCreate has attached the listeners,
 * so account is already read by then.
 */
package com.mivara.app.home.part_mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.ui.SettingModifyPwdActivity;
import com.ralledor.app.R;

public class AccountAndSafeActivity extends BaseActivity {
    @BindView(R.id.imageView3)
    ImageView imageView3;
    @BindView(R.id.itemTaskImg)
    ImageView itemTaskImg;
    @BindView(R.id.msgActionBarBoxBack)
    RelativeLayout msgActionBarBoxBack;
    @BindView(R.id.msgActionBarLabTitle)
    TextView msgActionBarLabTitle;
    @BindView(R.id.et_help)
    EditText etHelp;
    @BindView(R.id.rl_edit)
    RelativeLayout rlEdit;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.rl_add)
    RelativeLayout rlAdd;

    @BindView(R.id.msgActionBarBoxFilter)
    RelativeLayout msgActionBarBoxFilter;


    @BindView(R.id.rl_reallot)
    RelativeLayout rlReallot;
    @BindView(R.id.rl_help)
    RelativeLayout rlHelp;

    @BindView(R.id.msgActionBarBoxFilter2)
    RelativeLayout msgActionBarBoxFilter2;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.msgActionBarconfirm)
    RelativeLayout msgActionBarconfirm;
    @BindView(R.id.msgActionBarBoxPlus)
    RelativeLayout msgActionBarBoxPlus;
    @BindView(R.id.msgActionBarBoxCode)
    RelativeLayout msgActionBarBoxCode;
    @BindView(R.id.msgActionBarBoxMore)
    RelativeLayout msgActionBarBoxMore;
    @BindView(R.id.msgActionBarBoxEdit)
    RelativeLayout msgActionBarBoxEdit;
    @BindView(R.id.msgActionBarBoxshare)
    RelativeLayout msgActionBarBoxshare;
    @BindView(R.id.order_msg_number)
    ImageView orderMsgNumber;
    @BindView(R.id.msgActionBarBoxOrder)
    RelativeLayout msgActionBarBoxOrder;
    @BindView(R.id.rl_video_info)
    RelativeLayout rlVideoInfo;
    @BindView(R.id.msgActionBarTextPlus)
    TextView msgActionBarTextPlus;
    @BindView(R.id.msgActionBarText)
    RelativeLayout msgActionBarText;
    @BindView(R.id.msgActionBarTextPlusAll)
    TextView msgActionBarTextPlusAll;
    @BindView(R.id.msgActionBarTextAll)
    RelativeLayout msgActionBarTextAll;
    @BindView(R.id.managerActionBarText)
    RelativeLayout managerActionBarText;
    @BindView(R.id.resetActionBarText)
    RelativeLayout resetActionBarText;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.feedBackActionBarText)
    RelativeLayout feedBackActionBarText;
    @BindView(R.id.modulesActionBarText)
    RelativeLayout modulesActionBarText;
    @BindView(R.id.taskBarText)
    TextView taskBarText;
    @BindView(R.id.taskActionBarText)
    RelativeLayout taskActionBarText;
    @BindView(R.id.msgActionBarBoxSpace)
    RelativeLayout msgActionBarBoxSpace;
    @BindView(com.heiko.scan.R.id.left)
    RelativeLayout left;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.setUsLabVersion)
    TextView setUsLabVersion;
    //修改密码
    @BindView(R.id.settingBoxModifyPwd)
    RelativeLayout settingBoxModifyPwd;
    //删除账号
    @BindView(R.id.del_account)
    RelativeLayout delAccount;
    @BindView(R.id.imageView4)
    ImageView imageView4;
    @BindView(R.id.imageView8)
    ImageView imageView8;
    @BindView(R.id.imageView9)
    ImageView imageView9;

    /**
     * Rebuilt on every navigating click, so extras from one target screen never carry over to the
     * other; only the latest Intent is kept.
     */
    private Intent intent;
    /**
     * Value of the launching Intent's account extra; null when the caller sent none, and passed on
     * unchanged to both child screens.
     */
    private String account;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_and_safe);
        // Must follow setContentView, because binding searches the window's decor view for each
        // id. Every bound view is required, so a layout lacking any of these ids makes bind throw.
        ButterKnife.bind(this);
        // Runs after bind so that rlTitle is already assigned rather than null.
        isFullScreen(rlTitle);
        // findViewById returns the same view that bind stored in msgActionBarLabTitle, so setting
        // text through either reference changes the one title shown.
        TextView title = (TextView) AccountAndSafeActivity.this.findViewById(R.id.msgActionBarLabTitle);
        title.setText("账号与安全");
        account = getIntent().getStringExtra("account");

    }

    /**
     * One handler serves three ids; the binding class attaches the debounced listeners that call
     * it, and the cases are told apart by getId().
     */
    @OnClick({R.id.msgActionBarBoxBack, R.id.settingBoxModifyPwd, R.id.del_account})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.settingBoxModifyPwd:
                // Both child screens receive the account under the same key "account", so each can
                // read it back with getStringExtra("account").
                intent = new Intent(this, SettingModifyPwdActivity.class);
                intent.putExtra("account",account);
                startActivity(intent);
                break;
            case R.id.del_account:
                intent = new Intent(this, DelAccountActivity.class);
                intent.putExtra("account",account);
                startActivity(intent);
                break;
        }
    }
}

/*
 * Shows the delete-account screen, whose only actions are going back and tapping the delete
 * button. onCreate inflates the layout and binds every annotated view field. onClick then either
 * finishes the activity or passes a fixed message to the inherited showWarning. Tapping delete
 * removes no account. The message says employee accounts cannot be cancelled by their users and
 * that an administrator of the user's company must delete the account, after which it counts as
 * cancelled.
 */
package com.mivara.app.home.part_mine.activity;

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
import com.ralledor.app.R;

public class DelAccountActivity extends BaseActivity {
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
    //删除
    @BindView(R.id.del)
    TextView del;
    @BindView(R.id.imageView4)
    ImageView imageView4;
    @BindView(R.id.imageView8)
    ImageView imageView8;
    @BindView(R.id.imageView9)
    ImageView imageView9;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_del_account);
        // Must come after setContentView, since the bound ids are looked up in the content just
        // set. No @BindView field here is marked optional, so activity_del_account must contain
        // all of them, including the id from the com.heiko.scan R class, or binding throws.
        ButterKnife.bind(this);

    }

    /**
     * The two ids share one handler and are told apart by getId(); an id that matches neither case
     * falls through the switch and does nothing.
     */
    @OnClick({R.id.msgActionBarBoxBack, R.id.del})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                // Returns to the previous screen, which is the account and security menu when
                // opened from there.
                finish();
                break;
            case R.id.del:
                // This branch sends no request and changes no state in this class; how the warning
                // is shown is up to BaseActivity.showWarning.
                showWarning("员工账号不可自行注销，如需注销账号请联系所在企业的管理人员为你删除账号，账号删除后即被视为该账号已注销");
                break;
        }
    }

}

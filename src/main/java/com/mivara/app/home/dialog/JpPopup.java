/*
 * A fade-in popup that presents a ticket invitation from a TicketMessageBean and reports which
 * button the user pressed. The constructor sets the layout and turns off outside-tap and back-key
 * dismissal. onViewCreated caches the views and wires every clickable view to dismiss and then
 * call one of three empty hooks, which callers override to react. setData reads those cached view
 * fields, so it must run only after onViewCreated has assigned them. The values of confirmWay,
 * activityType and quantityRule decide which button row shows and what the labels say.
 */
package com.mivara.app.home.dialog;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mivara.app.home.tools.EmployeeData;
import com.mivara.app.home.tools.TicketMessageBean;
import com.mivara.app.home.view.RoundImageView;
import com.mivara.app.yiqi.base.YqConstants;
import com.ralledor.app.R;

import razerdp.basepopup.BasePopupWindow;

public class JpPopup extends BasePopupWindow {

    private Button mBtnOk;
    private Button mBtnClose;
    private Button mBtnClose2;
    private ImageView typeImageView;
    private TextView titleView;
    private TextView centerTextView;
    private RoundImageView headView1;
    private RoundImageView headView2;
    private TextView nameView1;
    private TextView nameView2;
    private TextView jpCountView;
    private TextView jpTextView;
    private LinearLayout btnOneLayout;
    private LinearLayout btnTwoLayout;
    /**
     * Kept only so setData can hand it to Glide when loading the two avatars.
     */
    private Context mContext;


    public JpPopup(Context context) {
        super(context);
        setContentView(R.layout.jp_dialog);
        mContext = context;
        // With these two flags off, the popup can close only through the click handlers below or a
        // direct dismiss call.
        setOutSideDismiss(false);
        setBackPressEnable(false);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        mBtnOk = (Button) findViewById(R.id.ok_button);
        mBtnClose = (Button) findViewById(R.id.cancel_button);
        mBtnClose2 = (Button) findViewById(R.id.cancel_button2);
        typeImageView = (ImageView) findViewById(R.id.type_image);
        titleView = (TextView) findViewById(R.id.title_view);
        centerTextView = (TextView) findViewById(R.id.center_text_view);
        headView1 = (RoundImageView) findViewById(R.id.image_view1);
        headView2 = (RoundImageView) findViewById(R.id.image_view2);
        nameView1 = (TextView) findViewById(R.id.name_view1);
        nameView2 = (TextView) findViewById(R.id.name_view2);
        jpCountView = (TextView) findViewById(R.id.jp_count_view);
        jpTextView = (TextView) findViewById(R.id.jp_text_view);
        btnOneLayout = (LinearLayout) findViewById(R.id.btn_one_layout);
        btnTwoLayout = (LinearLayout) findViewById(R.id.btn_two_layout);
        // dismiss runs before each hook, so an override starts after the popup has begun closing.
        mBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                closeClick();
            }
        });
        mBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                okClick();
            }
        });
        mBtnClose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                infoClick();
            }
        });
        // Shares infoClick with mBtnClose2, so a tap on either view looks the same to the caller.
        findViewById(R.id.info_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                infoClick();
            }
        });
    }

    public void setData(TicketMessageBean ticketMessageBean) {
        // Only activityType values above 2 (such as 3) swap in the green icon. Values 1 and 2 keep
        // whatever image the layout sets.
        if (ticketMessageBean.getActivityType() > 2) {
            typeImageView.setImageResource(R.drawable.jp_left_icon_green);
        }
        centerTextView.setText("邀请参与" + ticketMessageBean.getActivityTitle());
        titleView.setText(ticketMessageBean.getActivityTitle());
        jpTextView.setText(ticketMessageBean.getTicketTitle());
        // quantityRule 2 shows fixed text in place of a count. Any other rule shows the count, so
        // a singleQuantity of 3 becomes "3张奖票".
        if (ticketMessageBean.getQuantityRule() == 2) {
            jpCountView.setText("任意数量");
        } else {
            jpCountView.setText(ticketMessageBean.getSingleQuantity() + "张奖票");
        }

        EmployeeData employeeData = ticketMessageBean.getOperateEmployee();
        // When the employee is null, the name and avatar keep their layout defaults rather than
        // being cleared.
        if (employeeData != null) {
            nameView1.setText(employeeData.getEmployeename());
            // The URL is the server prefix joined straight to the image path with no separator
            // added, so one of the two must supply the slash.
            Glide.with(mContext).load(YqConstants.getShowImageServer() + employeeData.getImagepath()).into(headView1);
        }

        EmployeeData employeeData2 = ticketMessageBean.getEmployee();
        if (employeeData2 != null) {
            nameView2.setText(employeeData2.getEmployeename());
            Glide.with(mContext).load(YqConstants.getShowImageServer() + employeeData2.getImagepath()).into(headView2);
        }

        // confirmWay 1 shows the single-button row, and 2 shows the two-button row. Any other
        // value leaves both rows as the layout defines them.
        if (ticketMessageBean.getConfirmWay() == 1) {
            btnOneLayout.setVisibility(View.VISIBLE);
            btnTwoLayout.setVisibility(View.GONE);
            // The same quantityRule check as above also picks this single button's label.
            if (ticketMessageBean.getQuantityRule() == 2) {
                mBtnClose2.setText("奖票数量");
            } else {
                mBtnClose2.setText("我知道了");
            }
        } else if (ticketMessageBean.getConfirmWay() == 2) {
            btnOneLayout.setVisibility(View.GONE);
            btnTwoLayout.setVisibility(View.VISIBLE);
            // Only activityType 1, 2 and 3 relabel the two buttons. Any other type keeps the
            // labels from the layout.
            if (ticketMessageBean.getActivityType() == 1) {
                mBtnClose.setText("待我考虑");
                mBtnOk.setText("参与抽奖");
            }
            if (ticketMessageBean.getActivityType() == 2) {
                mBtnClose.setText("暂不兑换");
                mBtnOk.setText("确定兑换");
            }
            if (ticketMessageBean.getActivityType() == 3) {
                mBtnClose.setText("待我考虑");
                mBtnOk.setText("确认参与");
            }
        }
    }

    //创建显示动画
    @Override
    protected Animation onCreateShowAnimation() {
        // A 600 ms fade from fully transparent to opaque, wrapped in a set that shares its
        // interpolator.
        AnimationSet set = new AnimationSet(true);
        AlphaAnimation animation = new AlphaAnimation(0, 1);
        animation.setDuration(600);
        set.addAnimation(animation);
        return set;
    }

    //创建消失动画
    @Override
    protected Animation onCreateDismissAnimation() {
        AnimationSet set = new AnimationSet(true);
        // The mirror of the show animation: a 600 ms fade from opaque to transparent.
        AlphaAnimation animation = new AlphaAnimation(1, 0);
        animation.setDuration(600);
        set.addAnimation(animation);
        return set;
    }

    /**
     * Called after dismiss when the confirm button is pressed. It is empty here, so nothing
     * happens unless a subclass or anonymous instance overrides it.
     */
    public void okClick() {
    }

    /**
     * Called after dismiss when the two-button row's cancel button is pressed. It is empty unless
     * overridden.
     */
    public void closeClick() {
    }

    /**
     * Called after dismiss from both mBtnClose2 and the info view. It is empty unless overridden.
     */
    public void infoClick() {
    }


}

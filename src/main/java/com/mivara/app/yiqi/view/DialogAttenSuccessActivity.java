/*
 * Shows the success screen after a quick attendance punch, as a fixed 265 by 340 dp window. It
 * reads the "checkMsg", "classState" and "state" extras from the launching intent. It displays the
 * current clock time, the message, and the on-duty or off-duty text. Any classState other than "0"
 * switches the icon and text colors to orange. The confirm button closes the screen through
 * finish, which applies the dialog animations.
 */
package com.mivara.app.yiqi.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.ralledor.app.R;

/**
 * 极速考勤签到成功对话框
 */
public class DialogAttenSuccessActivity extends AppCompatActivity {

    private String checkMsg;
    private String classState;
    /**
     * Defaults to true when the extra is missing, which shows the first of the two status texts.
     */
    private boolean state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_kq_success);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Set after setContentView, on the window's own attributes, so the dp sizes are converted
        // for this device's density.
        params.height = DisplayUtil.dp2px(this, 340.0F);
        params.width = DisplayUtil.dp2px(this, 265.0F);
        window.setAttributes(params);
        Intent intent = getIntent();
        checkMsg = intent.getStringExtra("checkMsg");
        classState = intent.getStringExtra("classState");
        state = intent.getBooleanExtra("state", true);
        initView();
    }

    private void initView() {
        // 我知道了 点击事件
        findViewById(R.id.tv_confirm).setOnClickListener(v -> finish());

        TextView tv_time = findViewById(R.id.tv_time);
        TextView tv_state = findViewById(R.id.tv_state);
        ImageView iv_record = findViewById(R.id.iv_record);
        TextView tv_warning = findViewById(R.id.tv_warning);
        TextView tv_confirm = findViewById(R.id.tv_confirm);
        // A missing classState extra is null, and "0".equals(null) is false, so it also takes the
        // orange branch.
        if(!"0".equals(classState)){
            iv_record.setImageResource(R.drawable.kq_record_quick_success);
            tv_state.setTextColor(getResources().getColor(com.hyphenate.easeui.R.color.orange));
            tv_time.setTextColor(getResources().getColor(com.hyphenate.easeui.R.color.orange));
            tv_confirm.setTextColor(getResources().getColor(com.hyphenate.easeui.R.color.orange));
        }

        // The time is read when the screen opens, not passed in by the caller.
        tv_time.setText(YqDateUtil.currentclock());

        tv_warning.setText(checkMsg);

        tv_state.setText(state ? "上班打卡成功" : "下班打卡成功");
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_exit);
    }
}

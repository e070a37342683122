/*
 * Settings screen for one apply type: it hosts a tabbed ViewPager of settings fragments and a 代申请
 * button that opens the matching apply form. initView reads typeName and type from the intent,
 * publishes this instance's Handler in a static field so other code can reach it, sets up the
 * title bar and fills the pager. A message with what 100 on that Handler updates uploadImgRule. A
 * confirm tap forwards that value to the apply form and then closes this screen.
 */
package com.mivara.app.part_oa.oa_checker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivara.app.part_cz.cz_salary.adapter.PersonWagesAdapter;
import com.mivara.app.part_oa.oa_apply.activity.ApplyBusinessTripActivity;
import com.mivara.app.part_oa.oa_apply.activity.ApplyChangeWorkActivity;
import com.mivara.app.part_oa.oa_apply.activity.ApplyGoOutActivity;
import com.mivara.app.part_oa.oa_apply.activity.ApplyHardWorkActivity;
import com.mivara.app.part_oa.oa_apply.activity.ApplyKqActivity;
import com.mivara.app.part_oa.oa_apply.activity.ApplyLeaveActivity;
import com.mivara.app.part_oa.oa_apply.activity.ApplySomethingGetActivity;
import com.mivara.app.part_oa.oa_checker.fragment.CheckerSettingFragment;
import com.mivara.app.part_oa.oa_checker.fragment.HelperApplySettingFragment;
import com.mivara.app.part_oa.oa_checker.present.CheckerSettingPersent;
import com.mivara.app.part_oa.oa_checker.view.CheckerSettingView;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.ralledor.app.R;

import java.util.ArrayList;

public class CheckerSettingActivity extends MBaseActivity<CheckerSettingView, CheckerSettingPersent> implements CheckerSettingView {
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tab_jk)
    TabLayout tabJk;
    @BindView(R.id.rl_tab)
    RelativeLayout rlTab;
    @BindView(R.id.vp_checker)
    ViewPager vpChecker;
    private HelperApplySettingFragment helperApplySettingFragment;
    private CheckerSettingFragment checkerSettingFragment;
    @BindView(R.id.msgActionBarBoxBack)
    RelativeLayout msgActionBarBoxBack;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.msgActionBarconfirm)
    RelativeLayout msgActionBarconfirm;
    /**
     * Display name and type code from the launching intent. type chooses the apply form, and both
     * values are passed to the fragments.
     */
    private String typeName;
    private String type;
    /**
     * Starts at 1 and changes only on a what-100 message, so a confirm tap before any such message
     * forwards 1.
     */
    private int uploadImgRule = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_checker_setting;
    }

    @Override
    protected void initView() {
        typeName = getIntent().getStringExtra("typeName");
        type = getIntent().getStringExtra("type");
        // Publishes this instance's Handler. A later instance overwrites it, which is why
        // onDestroy compares before clearing.
        handler = mhandler;
        isFullScreen(rlTitle);
        tvTitle.setText(typeName);
        msgActionBarconfirm.setVisibility(View.VISIBLE);
        tvConfirm.setText("代申请");

        msgActionBarBoxBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        msgActionBarconfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = null;
                // A switch on a null String throws NullPointerException, so a missing type is
                // mapped to "" and falls to default.
                switch (type == null ? "" : type) {
                    // Each listed type code opens one apply form; "2" or any unlisted code leaves
                    // intent null, and the tap does nothing.
                    case "1":
                        intent = new Intent(CheckerSettingActivity.this, ApplyLeaveActivity.class);
                        break;
                    // 3 : 出门
                    case "3":
                        intent = new Intent(CheckerSettingActivity.this, ApplyGoOutActivity.class);
                        break;
                    // 4:代出差
                    case "4":
                        intent = new Intent(CheckerSettingActivity.this, ApplyBusinessTripActivity.class);
                        break;
                    // 5 : 代取物
                    case "5":
                        intent = new Intent(CheckerSettingActivity.this, ApplySomethingGetActivity.class);
                        break;
                    // 6 : 代加班
                    case "6":
                        intent = new Intent(CheckerSettingActivity.this, ApplyHardWorkActivity.class);
                        break;
                    // 7:代考勤
                    case "7":
                        intent = new Intent(CheckerSettingActivity.this, ApplyKqActivity.class);
                        break;
                    // 8:  调岗
                    case "8":
                        intent = new Intent(CheckerSettingActivity.this, ApplyChangeWorkActivity.class);
                        break;
                    default:
                        break;
                }
                if (intent == null) {
                    return;
                }
                // The form gets agentApply set to "1" and whatever uploadImgRule holds at the
                // moment of the tap.
                intent.putExtra("agentApply", "1");
                intent.putExtra("uploadImgRule", uploadImgRule);
                startActivity(intent);
                // Closing after startActivity leaves the form in place of this screen in the back
                // stack.
                finish();
            }
        });
        // Only helperApplySettingFragment is added to the list, so the pager and its linked tab
        // row hold one page.
        ArrayList<Fragment> list = new ArrayList<>();
        helperApplySettingFragment = new HelperApplySettingFragment(typeName, type);
        checkerSettingFragment = new CheckerSettingFragment(typeName, type);
        list.add(helperApplySettingFragment);
        PersonWagesAdapter dcplAdapter = new PersonWagesAdapter(getSupportFragmentManager(), CheckerSettingActivity.this, list);
        vpChecker.setAdapter(dcplAdapter);
        vpChecker.setOffscreenPageLimit(1);
        //绑定tabLayout与ViewPage
        tabJk.setupWithViewPager(vpChecker);
    }

    /**
     * Shared across instances and replaced on each initView. It is cleared when the instance it
     * points to is destroyed.
     */
    public static Handler handler;

    /**
     * May return null, so callers must check it before sending message 100.
     */
    public static Handler getHandler() {
        return handler;
    }

    /**
     * 设置tablayoutitem
     */
    private void initTabLayout() {
        // Replaces the custom views of the first two tabs and marks tab 0 as selected at 17sp.
        // getTabAt returns null for an index past the last tab, so this needs at least two tabs.
        for (int i = 0; i < 2; i++) {
            TabLayout.Tab tab = tabJk.getTabAt(i);   //获得每一个tab
            tab.setCustomView(getCustomView(i));
            if (i == 0) {
                tab.getCustomView().findViewById(R.id.tab_tv).setSelected(true);
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tab_tv);
                textView.setTextSize(17);
            }
        }
        tabJk.setTabMode(TabLayout.MODE_FIXED);//不可滑动
        tabJk.setTabGravity(TabLayout.GRAVITY_FILL);//充满父控件
        // Selected tab text gets the selected state and 17sp, and deselected text gets 15sp,
        // matching the starting style of tab 0.
        tabJk.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tab_tv).setSelected(true);
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tab_tv);
                textView.setTextSize(17);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tab_tv).setSelected(false);
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tab_tv);
                textView.setTextSize(15);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        vpChecker.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Position 0 is labelled 代申请设置 and position 1 审批人设置; any other position keeps the layout's
     * default text.
     */
    public View getCustomView(int pos) {
        View view = LayoutInflater.from(this).inflate(R.layout.adapter_checker_setting_tab_item, null);
        TextView tv = view.findViewById(R.id.tab_tv);
        switch (pos) {
            case 0:
                tv.setText("代申请设置");
                break;
            case 1:
                tv.setText("审批人设置");
                break;
        }
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the generated CheckerSettingActivity_ViewBinding,
        // using the window's decor view as the lookup root.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Clears the static only while it still points to this instance's Handler, so destroying
        // an older screen does not wipe out a newer screen's Handler.
        if (handler == mhandler) {
            handler = null;
        }
        super.onDestroy();
    }

    @Override
    protected CheckerSettingPersent oncreatPersenter() {
        // No presenter is created for this screen.
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Bound to the Looper of the thread that constructs the activity. A what-100 message carries
     * the new rule in arg1, and other what values are ignored.
     */
    public Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 100) {
                uploadImgRule = msg.arg1;
                Log.e("TAGxxx", "handleMessage: " + uploadImgRule);
            }
        }
    };
}

/*
 * Hosts a three-page pager for a task board that the user cannot swipe, and decides which month
 * and employee the pages query. The month arrows, a date picker and a member picker update curData
 * and empid. setRequestParam then forwards these values to whichever page is current, and
 * switching tabs forwards them to the newly chosen page. The day of the month picks the tab shown
 * at start. BottomProgressFragment calls setUserInfo back with header details and its operator id.
 * setTaskMngPower switches between the "管理" and "规则" modes and can fix empid to the logged-in
 * employee. calendar and stopDate stop forward navigation at the month in which the fragment was
 * created.
 */
package com.mivara.app.part_oa.oa_task_jk.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_cz.cz_project.base.BaseFragment;
import com.mivara.app.part_oa.oa_task_jk.activity.JkTaskCycleActivity;
import com.mivara.app.part_oa.oa_task_jk.activity.RewardTaskInfoActivity;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MFragmentPagerAdapter;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.TimeUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.TimePickerDialog;
import com.mivara.app.yiqi.widgets.NoScrollerViewpager;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/*
任务看板
 */
public class JkTaskProgressFragment extends BaseFragment {
    /**
     * Request code for the member picker; onActivityResult reacts only to this code.
     */
    private static final int REQEST_POSITIONORT = 5;

    @BindView(R.id.rb_top)
    RadioButton rbTop;
    @BindView(R.id.rb_mid)
    RadioButton rbMid;
    @BindView(R.id.rb_bottom)
    RadioButton rbBottom;
    @BindView(R.id.rl_tab)
    RadioGroup rlTab;
    @BindView(R.id.vp_jk)
    NoScrollerViewpager vpJk;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.detail_time)
    TextView detailTime;
    @BindView(R.id.civ_head)
    CustomCircleImageView civHead;
    @BindView(R.id.tv_avator)
    TextView tvAvator;
    @BindView(R.id.tv_dept)
    TextView tvDept;
    @BindView(R.id.rl_root_title)
    View rlRootTitle;
    @BindView(R.id.rl_mng)
    View rlMng;
    @BindView(R.id.tvtitle)
    TextView tvtitle;
    @BindView(R.id.tv_mng)
    TextView tvMng;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_slelect_member)
    ImageView ivSlelectMember;
    /**
     * Month string from TimeUtil.getYearMonth. It stays null until the user first changes the
     * month or picks a date.
     */
    private String curData;
    private TopProgressFragment topFragment;
    private MidProgressFragment midFragment;
    private BottomProgressFragment bottomFragment;
    /**
     * Tracks the month on display and starts at the current time. stopDate holds the creation time
     * and is the latest month the arrows allow.
     */
    private Calendar calendar = Calendar.getInstance();
    private Date stopDate = new Date();
    private TimePickerDialog dateDialog;
    /**
     * Employee whose data the pages request. It is set by setTaskMngPower, by the member picker's
     * result, and by setUserInfo.
     */
    private String empid;


    @Override
    public int getLayout() {
        return R.layout.fragment_jk_progress;
    }

    @Override
    protected void initData() {
        isFullScreenLL(rlTitle);
        // Only when headHeight is positive does the title block grow to 200dp plus headHeight.
        if (headHeight > 0) {
            ViewGroup.LayoutParams layoutParams = rlRootTitle.getLayoutParams();
            layoutParams.height = DisplayUtil.dp2px(getContext(), 200) + headHeight;
            rlRootTitle.setLayoutParams(layoutParams);
        }
        tvtitle.setText(R.string.title_jkrw);
        detailTime.setText(YqDateUtil.currentDateMonth());
        // The calendar starts at stopDate's month, which is already the latest allowed, so the
        // forward arrow starts disabled.
        ivRight.setEnabled(false);

        ArrayList<Fragment> fragmentList = new ArrayList<>();
        topFragment = new TopProgressFragment();
        midFragment = new MidProgressFragment();
        bottomFragment = new BottomProgressFragment();
        fragmentList.add(topFragment);
        fragmentList.add(midFragment);
        fragmentList.add(bottomFragment);
        MFragmentPagerAdapter fragmentPagerAdapter = new MFragmentPagerAdapter(getChildFragmentManager(), getContext(), fragmentList);
        vpJk.setAdapter(fragmentPagerAdapter);
        // With only three pages, a limit of 3 keeps all of them loaded, so any page can receive
        // setRequestParam.
        vpJk.setOffscreenPageLimit(3);

        // Days 1–10 open the first page, days 21 and later open the third, and days 11–20 open the
        // middle one; for example, the 15th opens the middle page. The tab is checked before the
        // listener is attached, so this first choice sends no request.
        if (calendar.get(Calendar.DAY_OF_MONTH) <= 10) {
            rbTop.setChecked(true);
            vpJk.setCurrentItem(0, false);
        } else if (calendar.get(Calendar.DAY_OF_MONTH) >= 21) {
            rbBottom.setChecked(true);
            vpJk.setCurrentItem(2, false);
        } else {
            rbMid.setChecked(true);
            vpJk.setCurrentItem(1, false);
        }
        // Each tab jumps to its page without animation, then asks that page to request data with
        // the current month and employee.
        rlTab.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rb_top:
                    vpJk.setCurrentItem(0, false);
                    topFragment.setRequestParam(curData, empid);
                    break;
                case R.id.rb_mid:
                    vpJk.setCurrentItem(1, false);
                    midFragment.setRequestParam(curData, empid);
                    break;
                case R.id.rb_bottom:
                    vpJk.setCurrentItem(2, false);
                    bottomFragment.setRequestParam(curData, empid);
                    break;
            }
        });

    }

    /**
     * Both branches show and enable rlMng. Editors get the "管理" label and the member picker.
     * Everyone else gets "规则", no picker, and empid fixed to their own id. A department name equal
     * to "企业负责人" also fixes empid to the user's own id, even in edit mode. The label set here
     * later decides the isEdit extra.
     */
    public void setTaskMngPower(boolean isCanEdit) {
        String departmentname = DbManager.getInstance().getEmployeeInfo(true).getDepartmentname();
        if (isCanEdit) {
            rlMng.setVisibility(View.VISIBLE);
            rlMng.setEnabled(true);
            ivSlelectMember.setVisibility(View.VISIBLE);
            tvMng.setText("管理");
        } else {
            rlMng.setVisibility(View.VISIBLE);
            rlMng.setEnabled(true);
            tvMng.setText("规则");
            ivSlelectMember.setVisibility(View.GONE);
            empid = DbManager.getInstance().getEmployeeInfo(true).getEmployeeid();
        }
        if ("企业负责人".equals(departmentname)) {
            empid = DbManager.getInstance().getEmployeeInfo(true).getEmployeeid();
        }
    }

    /**
     * Only the visible page is asked to reload. The other pages get the current values when their
     * tab is chosen.
     */
    public void setRequestParam() {
        int currentItem = vpJk.getCurrentItem();
        switch (currentItem) {
            case 0:
                topFragment.setRequestParam(curData, empid);
                break;
            case 1:
                midFragment.setRequestParam(curData, empid);
                break;
            case 2:
                bottomFragment.setRequestParam(curData, empid);
                break;
        }
    }

    @Override
    public BasePersenter oncreatPersenter() {
        return null;
    }

    @Override
    public void initView() {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the member picker that carries data replaces empid; the visible
        // page then reloads for that employee.
        if (requestCode == REQEST_POSITIONORT && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                empid = data.getStringExtra("empid");
                setRequestParam();
            }
        }
    }

    /**
     * Also overwrites empid, so later requests from any page use the id that the calling page last
     * sent.
     */
    protected void setUserInfo(String employeename, String sex, String imgurl, String departmentname, String empid) {
              /*头像处理*/
        ImageUtil.setCircleImg(getContext(), employeename, imgurl, tvAvator, sex, civHead);
        // Shown as "name-department".
        tvDept.setText(employeename+"-"+departmentname);
        this.empid = empid;
    }

    @OnClick({R.id.left_year, R.id.right_year, R.id.detail_time, R.id.msgActionBarBoxBack, R.id.rl_mng, R.id.iv_slelect_member})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.detail_time:
                showDateDialog();
                break;
            case R.id.rl_mng:
                Intent intent = new Intent(getContext(), JkTaskCycleActivity.class);
                // isEdit is true only when the label reads "管理", which happens only after
                // setTaskMngPower(true).
                intent.putExtra("isEdit", "管理".equals(tvMng.getText().toString()));
                startActivity(intent);
                break;
            case R.id.msgActionBarBoxBack:
                getActivity().finish();
                break;
            case R.id.iv_slelect_member:
                Intent intent1 = new Intent(getContext(), RewardTaskInfoActivity.class);
                // Passes the current employee as the preselected one; the choice comes back
                // through onActivityResult.
                intent1.putExtra("selectId", empid);
                startActivityForResult(intent1, REQEST_POSITIONORT);
                break;
            case R.id.left_year:
                // Steps back one month and compares year and month with stopDate. An earlier month
                // enables ivRight, and the same month disables it. A later month undoes the step
                // and returns without a request. For example, with stopDate in March, going from
                // March to February enables ivRight and requests February.
                calendar.add(Calendar.MONTH, -1);
                Date time = calendar.getTime();
                if (time.getYear() == stopDate.getYear()) {
                    if (time.getMonth() < stopDate.getMonth()) {
                        ivRight.setEnabled(true);
                    } else if (time.getMonth() == stopDate.getMonth()) {
                        ivRight.setEnabled(false);
                    } else {
                        ivRight.setEnabled(false);
                        calendar.add(Calendar.MONTH, 1);
                        return;
                    }

                } else if (time.getYear() < stopDate.getYear()) {
                    ivRight.setEnabled(true);
                } else {
                    ivRight.setEnabled(false);
                    calendar.add(Calendar.MONTH, 1);
                    return;
                }
                detailTime.setText(com.mivara.app.yiqi.utils.TimeUtil.getMERGE_YM_8(calendar.getTime()));

                // The header text and curData follow the new month before the current page
                // reloads.
                curData = com.mivara.app.yiqi.utils.TimeUtil.getYearMonth(calendar.getTime());
                setRequestParam();
                break;
            case R.id.right_year:
                // Steps forward one month. Reaching stopDate's month disables ivRight, and passing
                // it undoes the step and returns. For example, with stopDate in March: February
                // goes to March and disables the arrow; one more tap reaches April, which is
                // undone, so nothing is requested.
                calendar.add(Calendar.MONTH, 1);
                Date time1 = calendar.getTime();
                if (time1.getYear() == stopDate.getYear()) {
                    if (time1.getMonth() > stopDate.getMonth()) {
                        ivRight.setEnabled(false);
                        calendar.add(Calendar.MONTH, -1);
                        return;
                    } else if (time1.getMonth() == stopDate.getMonth()) {
                        ivRight.setEnabled(false);
                    } else {
                        ivRight.setEnabled(true);
                    }

                } else if (time1.getYear() > stopDate.getYear()) {
                    ivRight.setEnabled(false);
                    calendar.add(Calendar.MONTH, -1);
                    return;
                } else {
                    ivRight.setEnabled(true);
                }
                detailTime.setText(TimeUtil.getMERGE_YM_8(calendar.getTime()));
                curData = TimeUtil.getYearMonth(calendar.getTime());
                setRequestParam();
                break;
        }
    }

    /**
     * The dialog and its listener are built once and reused. A pick updates the header, curData
     * and calendar, and reloads the current page, with the date applied as picked. ivRight is
     * enabled only when the date is in an earlier month or year than stopDate.
     */
    private void showDateDialog() {
        if (dateDialog == null) {
            dateDialog = new TimePickerDialog(getContext());
            dateDialog.setOnDatePicListener(date -> {
                detailTime.setText(TimeUtil.getMERGE_YM_8(date));
                curData = TimeUtil.getYearMonth(date);
                setRequestParam();
                calendar.setTime(date);
                if (date.getYear() == stopDate.getYear()) {
                    if (date.getMonth() < stopDate.getMonth()) {
                        ivRight.setEnabled(true);
                    } else if (date.getMonth() >= stopDate.getMonth()) {
                        ivRight.setEnabled(false);
                    }

                } else if (date.getYear() <= stopDate.getYear()) {
                    ivRight.setEnabled(true);
                } else {
                    ivRight.setEnabled(false);
                }
            });
        }
        dateDialog.show();
    }
}

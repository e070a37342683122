/*
 * Shows one employee's attendance-ranking detail for a single day, a ten-day period (xun) or a
 * month, and lets the user step between periods with arrows or pick one from a dialog. State is
 * shared across the methods. `calendar` is the period on screen and `dateStr` is the period string
 * sent to the server. Three flags select the mode, and `xun`/`curXun` hold the current period
 * label and the labels reachable in the calendar's month. Most navigation paths update that state,
 * re-enable or disable the right arrow against `stopDate`, and end in `requestRankDetail`. The
 * presenter answers through `getKqRankDetail` or through one of two error callbacks.
 */
package com.mivara.app.part_oa.oa_attendance.rank.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_oa.oa_attendance.entity.RankDetailVo;
import com.mivara.app.part_oa.oa_attendance.entity.RankItemVo;
import com.mivara.app.part_oa.oa_attendance.rank.adapter.EarlyDetailAdapter;
import com.mivara.app.part_oa.oa_attendance.rank.net.iview.IKqRankDetailView;
import com.mivara.app.part_oa.oa_attendance.rank.net.persent.KqRankDetailPersent;
import com.mivara.app.part_oa.oa_schedule.view.ncalendar.calendar.MonthCalendar;
import com.mivara.app.part_score.score_audit.activity.SelectEmployeeActivity;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.TimeUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.TimePickerDialog;
import com.mivara.app.yiqi.view.TimePickerXunDialog;
import com.mivara.app.yiqi.widgets.MyDialog;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.joda.time.DateTime;

public class RankPersonalDetailActivity extends MBaseActivity<IKqRankDetailView,KqRankDetailPersent> implements IKqRankDetailView {
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_dept)
    TextView tvDept;
    @BindView(R.id.civ_head)
    CustomCircleImageView civHead;
    @BindView(R.id.tv_avator)
    TextView tvAvator;
    @BindView(R.id.tv_early_rank)
    TextView tvRank;
    @BindView(R.id.tv_award_score)
    TextView tvAwardScore;
    @BindView(R.id.tv_early_number)
    TextView tvNumber;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.tv_rank_explain)
    TextView tvRankExplain;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.left_year)
    LinearLayout leftYear;
    @BindView(R.id.detail_time)
    TextView detailTime;
    @BindView(R.id.tv_number_info)
    TextView tvNumberInfo;             //分数描述
    @BindView(R.id.tv_score_info)
    TextView tvScoreInfo;              //奖分描述
    /**
     * Header block whose height `initView` enlarges by `headHeight` when that value is positive.
     */
    @BindView(R.id.rl_root_title)
    View rlRootTitle;//标题栏
    @BindView(R.id.tvtitle)
    TextView tvtitle;
    @BindView(R.id.iv_slelect_member)
    ImageView ivSlelectMember;

    /**
     * Month picker, created on first use in `showMonthDialog` and reused afterwards.
     */
    private TimePickerDialog dateDialog;
    /**
     * Created lazily in the xun dialog callback and used there to format the chosen date as
     * "yyyy-MM".
     */
    private SimpleDateFormat sdfparse;
    private MyDialog dayDialog;
    private TimePickerXunDialog xunDialog;

    /**
     * The period currently displayed; the arrow handlers and dialogs change it in place, and every
     * boundary check reads it.
     */
    private Calendar calendar = Calendar.getInstance();              //日历
    /**
     * Sent as the "month" request parameter: a day string from `TimeUtil.getYearMonthDay` in day
     * mode, and a year-month string from `TimeUtil.getYearMonth` or `sdfparse` in the other modes.
     */
    private String dateStr;                   //日期
    /**
     * `initView` sets at most one of these three flags from the "sleTab" extra, and no other code
     * changes them, so the mode is fixed for the activity's lifetime.
     */
    private boolean dayCheck;                   //是否查看当前日
    private boolean xunCheck;                   //是否查看当前旬
    private boolean monthCheck;                 //是否查看当前月
    /**
     * Label requested by the caller or picked in the xun dialog; while non-null, `getCurXun`
     * overrides `xun` with it, and the arrow handlers clear it so stepping picks labels by itself.
     */
    private String sleXun;                   //选中的旬
    /**
     * Captured when the activity is built; it is the upper bound used by every right-arrow check.
     */
    private Date stopDate = new Date();         //当前日期
    /**
     * Labels that can be viewed in the calendar's month, rebuilt by `getCurXun`; the arrow
     * handlers move `xun` by its index in this list.
     */
    private ArrayList<String> curXun = new ArrayList<>();
    /**
     * Current period label; `requestRankDetail` maps it back to "1", "2" or "3".
     */
    private String xun;
    private Calendar c = Calendar.getInstance();
    private String rankType;//0勤奋，1早到，2迟到
    private List<RankItemVo> rankList;//列表数据
    private EarlyDetailAdapter adapter;
    /**
     * Employee whose detail is requested; replaced by the result of the employee picker.
     */
    private String empid;
    private int sleDay;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kq_early_personal_detail;
    }

    @Override
    protected void initView() {
        isFullScreenLL(rlTitle);
        // The header grows by the extra `headHeight` on top of a 262dp base, e.g. `dp2px(262)`
        // plus 60 pixels when `headHeight` is 60.
        if (headHeight > 0) {
            ViewGroup.LayoutParams lp = rlRootTitle.getLayoutParams();
            lp.height = DisplayUtil.dp2px(this, 262.0F) + headHeight;
            rlRootTitle.setLayoutParams(lp);//标题栏
        }

        Intent intent = getIntent();
        dateStr = intent.getStringExtra("sleDate");
        rankType=intent.getStringExtra("rankType");
        empid=intent.getStringExtra("empid");
        // A missing "sleTab" extra falls back to day mode.
        int sleTab = intent.getIntExtra("sleTab", 1);
        // Title is chosen by rank type; any other value leaves the title text from the layout.
        switch (rankType){
            case "0":tvtitle.setText("勤奋榜");break;
            case "1":tvtitle.setText("早到榜");break;
            case "2":tvtitle.setText("迟到榜");break;
        }
        // Day mode parses `dateStr` as a full date, while the xun and month tabs parse it as a
        // month, so the caller must pass the format matching "sleTab".
        if (1 == sleTab) {                  //不同的Tab显示不同的日历
            Date date = YqDateUtil.getDateFromDateFormat(dateStr);
            calendar.setTime(date);//以当前所选时间为基准日期
        } else {
            Date date = YqDateUtil.getDateFromMonth(dateStr);
            calendar.setTime(date);//以当前所选时间为基准日期
        }

        // The mode flag is set before `checkCurDate` because that method branches on it; in xun
        // mode the "1"/"2"/"3" code is turned into its label first, so that `getCurXun` can
        // substitute it for its default.
        switch (sleTab) {                     //初始化需要查看的选择的日期
            case 1:
                dayCheck = true;
                checkCurDate();         //检测是否越界
                break;
            case 2:
                xunCheck = true;
                sleXun = intent.getStringExtra("sleXun");
                if ("1".equals(sleXun)) {
                    sleXun = "上旬";
                } else if ("2".equals(sleXun)) {
                    sleXun = "中旬";
                } else if ("3".equals(sleXun)) {
                    sleXun = "下旬";
                }
                checkCurDate();         //检测是否越界
                detailTime.setText(TimeUtil.getMERGE_YM_8(calendar.getTime()) + xun);
                requestRankDetail();//请求数据
                break;
            case 3:
                monthCheck = true;
                checkCurDate();         //检测是否越界
                break;
        }

        // A ranking value of "1" hides the employee picker; any other value, including null, shows
        // it.
        String ranking = DbManager.getInstance().getEmployeeInfo(true).getRanking();
        if ("1".equals(ranking)) {
            ivSlelectMember.setVisibility(View.GONE);
        } else {
            ivSlelectMember.setVisibility(View.VISIBLE);

        }
    }

    @Override
    protected void initData() {
    }

    //请求数据
    private void requestRankDetail() {
        // Builds the query from `empid` and `dateStr`; in xun mode it adds the label as a code,
        // where "上旬" maps to "1", "中旬" maps to "2" and any other label maps to "3". It then
        // dispatches to one of three presenter calls by rank type. The loading indicator shown
        // afterwards is closed by whichever presenter callback runs.
        HashMap<String, String> map = new HashMap<>();
        map.put("empids", empid);
        map.put("month", dateStr);
        if (xunCheck) {
            map.put("xun", "上旬".equals(xun) ? "1" : "中旬".equals(xun) ? "2" : "3");
        }
        switch (rankType) {
            case "0":
                persenter.requestHardWorkDetail(map);
                break;
            case "1":
                persenter.requestEarlyRankDetail(map);
                break;
            case "2":
                persenter.requestLateRankDetail(map);
                break;
        }
        showLoading();

    }

    //刷新列表
    private void updateListView() {
        // An empty result swaps the list and its caption for the no-data view; non-empty results
        // reverse this.
        if (rankList.size() == 0) {
            listView.setVisibility(View.GONE);
            tvRankExplain.setVisibility(View.GONE);
            rlNodate.setVisibility(View.VISIBLE);
        } else {
            rlNodate.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            tvRankExplain.setVisibility(View.VISIBLE);
        }
        // The adapter is built on the first result and fed new data on later ones, so the ListView
        // keeps one adapter.
        if (null == adapter) {
            adapter = new EarlyDetailAdapter(this, rankList, rankType);
            listView.setAdapter(adapter);
        } else {
            adapter.setNewData(rankList);
        }
    }

    @Override
    protected KqRankDetailPersent oncreatPersenter() {
        return new KqRankDetailPersent();
    }

    @Override
    protected void initListener() {

    }


    @OnClick({R.id.iv_slelect_member, R.id.right_year, R.id.msgActionBarBoxBack, R.id.rl_filter, R.id.left_year})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_slelect_member:
                // Request code 0 is matched again in `onActivityResult`; the current `empid` is
                // passed so the picker can mark it.
                Intent it = new Intent(this, SelectEmployeeActivity.class);
                it.putExtra("selectId", empid);
                startActivityForResult(it, 0);
                break;
            case R.id.left_year:
                changeLeftTime();//切换时间
                break;
            case R.id.right_year:
                changeRightTime();//切换时间
                break;
            case R.id.rl_filter:
                showCurDialog();//显示        选择时间弹框
                break;
            case R.id.msgActionBarBoxBack:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with result code 0 and non-null data is taken; the period stays as
        // it is, and only the employee changes before the new request.
        if (requestCode == 0 && resultCode == 0) {
            if (data == null)
                return;
            empid = data.getStringExtra("employeeid");
            requestRankDetail();
        }
    }

    /**
     * 选择时间
     */
    private void showCurDialog() {
        // Picks the dialog by mode; with no flag set, nothing opens.
        if (dayCheck) {         //当前日
            showDayDialog();
        } else if (xunCheck) {  //当前旬
            showXunTimeDialog();
        } else if (monthCheck) {//当前月
            showMonthDialog();
        }
    }

    //检测当前日期是否越界
    private void checkCurDate() {
        // Day mode compares the shown day with `stopDate` by year, month and day, and enables the
        // right arrow only for days strictly before `stopDate`. For example, with `stopDate` on
        // the 15th, showing the 14th enables the arrow, while the 15th or later disables it.
        if (dayCheck) {       //当前天
            Date date = calendar.getTime();
            if (date.getYear() == stopDate.getYear()) {
                if (date.getMonth() > stopDate.getMonth()) {
                    ivRight.setEnabled(false);
                } else if (date.getMonth() == stopDate.getMonth()) {
                    if (date.getDate() < stopDate.getDate()) {
                        ivRight.setEnabled(true);
                    } else if (date.getDate() == stopDate.getDate()) {
                        ivRight.setEnabled(false);
                    } else {
                        ivRight.setEnabled(false);
                    }
                } else {
                    ivRight.setEnabled(true);
                }
            } else if (date.getYear() < stopDate.getYear()) {
                ivRight.setEnabled(true);
            } else {
                ivRight.setEnabled(false);
            }
            detailTime.setText(TimeUtil.getMERGE_YM_10(calendar.getTime()));
        } else if (xunCheck) {    //查看本旬
            getCurXun();//获取当前可查看
            if (curXun.indexOf(xun) == curXun.size() - 1) {
                Date date = calendar.getTime();
                if (date.getYear() == stopDate.getYear()) {
                    if (date.getMonth() > stopDate.getMonth()) {
                        ivRight.setEnabled(false);
                    } else if (date.getMonth() == stopDate.getMonth()) {
                        ivRight.setEnabled(false);
                    } else {
                        ivRight.setEnabled(true);
                    }
                } else if (date.getYear() > stopDate.getYear()) {
                    ivRight.setEnabled(false);
                } else {
                    ivRight.setEnabled(true);
                }
            } else {
                ivRight.setEnabled(true);
            }
            detailTime.setText(TimeUtil.getMERGE_YM_8(calendar.getTime()) + xun);
        } else if (monthCheck) {  //查看本月
            Date date = calendar.getTime();
            if (date.getYear() == stopDate.getYear()) {
                if (date.getMonth() > stopDate.getMonth()) {
                    ivRight.setEnabled(false);
                    return;
                } else if (date.getMonth() == stopDate.getMonth()) {
                    ivRight.setEnabled(false);
                } else {
                    ivRight.setEnabled(true);
                }
            } else if (date.getYear() > stopDate.getYear()) {
                ivRight.setEnabled(false);
            } else {
                ivRight.setEnabled(true);
            }
            detailTime.setText(TimeUtil.getMERGE_YM_8(calendar.getTime()));
        }
        // Every branch that does not return early ends in a fresh request for the checked period.
        requestRankDetail();
    }

    //向左边移动
    private void changeLeftTime() {
        // Day mode moves back one day with no lower bound and re-enables the right arrow, since an
        // earlier day always lies before `stopDate` if the current one did.
        if (dayCheck) {           //查看当前天
            calendar.add(calendar.DAY_OF_MONTH, -1);
            detailTime.setText(TimeUtil.getMERGE_YM_10(calendar.getTime()));
            dateStr = TimeUtil.getYearMonthDay(calendar.getTime());
            ivRight.setEnabled(true);
        } else if (xunCheck) {  //查看当前旬
            // Clearing the requested label lets `getCurXun` pick the last label of the new month,
            // so stepping back from "上旬" of March lands on "下旬" of February.
            sleXun = null;
            int index = curXun.indexOf(xun);
            // At the first label the month goes back by one. If the result is still after
            // `stopDate`'s month, the move is undone and the method returns without requesting.
            if (index == 0) {
                calendar.add(calendar.MONTH, -1);
                Date date = calendar.getTime();
                if (date.getYear() == stopDate.getYear()) {
                    if (date.getMonth() < stopDate.getMonth()) {
                        ivRight.setEnabled(true);
                    } else if (date.getMonth() == stopDate.getMonth()) {
                        ivRight.setEnabled(false);
                    } else {
                        calendar.add(calendar.MONTH, 1);
                        ivRight.setEnabled(false);
                        return;
                    }
                } else if (date.getYear() < stopDate.getYear()) {
                    ivRight.setEnabled(true);
                } else {
                    calendar.add(calendar.MONTH, 1);
                    ivRight.setEnabled(false);
                    return;
                }
                getCurXun();
                dateStr = TimeUtil.getYearMonth(calendar.getTime());
            } else if (index > 0) {
                xun = curXun.get(index - 1);
                ivRight.setEnabled(true);
            }
            String ym = TimeUtil.getMERGE_YM_8(calendar.getTime());
            detailTime.setText(ym + xun);
            // Left controls are disabled once the formatted month equals "2016年01月", which sets
            // the leftmost period.
            ivLeft.setEnabled(!"2016年01月".equals(ym));
            leftYear.setEnabled(!"2016年01月".equals(ym));
        } else if (monthCheck) {  //查看当前月
            calendar.add(calendar.MONTH, -1);
            ivRight.setEnabled(true);
            String ym = TimeUtil.getMERGE_YM_8(calendar.getTime());
            detailTime.setText(ym);
            ivLeft.setEnabled(!"2016年01月".equals(ym));
            leftYear.setEnabled(!"2016年01月".equals(ym));
        }
        // Day mode has already set `dateStr`; the other modes refresh it to the calendar's
        // year-month here, before the request.
        if (!dayCheck) dateStr = TimeUtil.getYearMonth(calendar.getTime());
        requestRankDetail();
    }

    //向右边移动
    private void changeRightTime() {
        if (dayCheck) {                                     //查看当前天
            // Steps forward and then compares with `stopDate`. A later month or year undoes the
            // step and returns without a request, while a later day in the same month undoes the
            // step but still redraws and requests the restored day.
            calendar.add(calendar.DAY_OF_MONTH, 1);
            Date date = calendar.getTime();
            if (date.getYear() == stopDate.getYear()) {
                if (date.getMonth() > stopDate.getMonth()) {
                    ivRight.setEnabled(false);
                    calendar.add(calendar.DAY_OF_MONTH, -1);
                    return;
                } else if (date.getMonth() == stopDate.getMonth()) {
                    if (date.getDate() < stopDate.getDate()) {
                        ivRight.setEnabled(true);
                    } else if (date.getDate() == stopDate.getDate()) {
                        ivRight.setEnabled(false);
                    } else {
                        calendar.add(calendar.DAY_OF_MONTH, -1);
                        ivRight.setEnabled(false);
                    }
                } else {
                    ivRight.setEnabled(true);
                }
            } else if (date.getYear() < stopDate.getYear()) {
                ivRight.setEnabled(true);
            } else {
                calendar.add(calendar.DAY_OF_MONTH, -1);
                ivRight.setEnabled(false);
                return;
            }
            detailTime.setText(TimeUtil.getMERGE_YM_10(calendar.getTime()));
            dateStr = TimeUtil.getYearMonthDay(calendar.getTime());
        } else if (xunCheck) {                                  //查看当前旬
            // Clearing `sleXun` makes `getCurXun` use its default label, which the code below then
            // overrides.
            sleXun = null;
            int index = curXun.indexOf(xun);
            // From the last label, the month moves forward and the first label is taken. For
            // `stopDate`'s month, the arrow stays enabled only if more than one label is
            // reachable; for example, on the 15th `curXun` is ["上旬","中旬"], so "上旬" opens with the
            // arrow on. A month past `stopDate` is undone, `curXun` is rebuilt for the restored
            // month, and the method returns.
            if (index == curXun.size() - 1) {
                calendar.add(calendar.MONTH, 1);
                getCurXun();                                       //此月能查看到的当前月范围
                Date date = calendar.getTime();
                if (date.getYear() == stopDate.getYear()) {
                    if (date.getMonth() > stopDate.getMonth()) {
                        ivRight.setEnabled(false);
                        calendar.add(calendar.MONTH, -1);
                        getCurXun();
                        return;
                    } else if (date.getMonth() == stopDate.getMonth()) {
                        if (curXun.size() != 1) {
                            ivRight.setEnabled(true);
                        } else {
                            ivRight.setEnabled(false);
                        }
                    } else {
                        ivRight.setEnabled(true);
                    }
                } else if (date.getYear() > stopDate.getYear()) {
                    calendar.add(calendar.MONTH, -1);
                    ivRight.setEnabled(false);
                    getCurXun();
                    return;
                } else {
                    ivRight.setEnabled(true);
                }
                xun = curXun.get(0);
                dateStr = TimeUtil.getYearMonth(calendar.getTime());
            } else if (index < curXun.size() - 2) {
                xun = curXun.get(index + 1);
                ivRight.setEnabled(true);
            } else if (index == curXun.size() - 2) {
                xun = curXun.get(index + 1);
                Date date = calendar.getTime();
                if (date.getYear() == stopDate.getYear()) {
                    if (date.getMonth() >= stopDate.getMonth()) {
                        ivRight.setEnabled(false);
                    } else {
                        ivRight.setEnabled(true);
                    }
                } else if (date.getYear() > stopDate.getYear()) {
                    ivRight.setEnabled(false);
                } else {
                    ivRight.setEnabled(true);
                }
            }
            String ym = TimeUtil.getMERGE_YM_8(calendar.getTime());
            detailTime.setText(ym + xun);
            ivLeft.setEnabled(!"2016年01月".equals(ym));
            leftYear.setEnabled(!"2016年01月".equals(ym));
        } else if (monthCheck) {                            //查看当前月
            // Same bound as day mode at month granularity: a month past `stopDate` is undone with
            // an early return, and `stopDate`'s own month disables the arrow.
            calendar.add(calendar.MONTH, 1);
            Date date = calendar.getTime();
            if (date.getYear() == stopDate.getYear()) {
                if (date.getMonth() > stopDate.getMonth()) {
                    ivRight.setEnabled(false);
                    calendar.add(calendar.MONTH, -1);
                    return;
                } else if (date.getMonth() == stopDate.getMonth()) {
                    ivRight.setEnabled(false);
                } else {
                    ivRight.setEnabled(true);
                }
            } else if (date.getYear() > stopDate.getYear()) {
                calendar.add(calendar.MONTH, -1);
                ivRight.setEnabled(false);
                return;
            } else {
                ivRight.setEnabled(true);
            }
            dateStr = TimeUtil.getYearMonth(calendar.getTime());
            String ymm = TimeUtil.getMERGE_YM_8(calendar.getTime());
            detailTime.setText(ymm);
            ivLeft.setEnabled(!"2016年01月".equals(ymm));
            leftYear.setEnabled(!"2016年01月".equals(ymm));
        }
        requestRankDetail();
    }

    //把每月的旬添加进curXun
    private void getCurXun() {
        Date date = calendar.getTime();
        if (date.getYear() == stopDate.getYear()) {
            if (date.getMonth() < stopDate.getMonth()) {
                curXun.clear();
                curXun.add("上旬");
                curXun.add("中旬");
                curXun.add("下旬");
                xun = curXun.get(2);
            } else if (date.getMonth() == stopDate.getMonth()) {
                if (stopDate.getDate() <= 10) {
                    curXun.clear();
                    curXun.add("上旬");
                    xun = curXun.get(0);
                } else if (stopDate.getDate() >= 21) {
                    curXun.clear();
                    curXun.add("上旬");
                    curXun.add("中旬");
                    curXun.add("下旬");
                    xun = curXun.get(curXun.size() - 1);
                } else {
                    curXun.clear();
                    curXun.add("上旬");
                    curXun.add("中旬");
                    xun = curXun.get(curXun.size() - 1);
                }
            }
        } else if (date.getYear() < stopDate.getYear()) {
            curXun.clear();
            curXun.add("上旬");
            curXun.add("中旬");
            curXun.add("下旬");
            xun = curXun.get(2);
        }
        if (sleXun != null) {
            xun = sleXun;
        }
    }

    //月选择弹窗
    private void showMonthDialog() {
        // The listener is attached only when the dialog is created. On confirm, `checkCurDate`
        // sets the bounds and requests data; the label and left controls are then set from the
        // chosen month.
        if (dateDialog == null) {
            dateDialog = new TimePickerDialog(this);
            dateDialog.setOnDatePicListener(new TimePickerDialog.DatePicListener() {
                @Override
                public void confirmDate(Date date) {
                    dateStr = TimeUtil.getYearMonth(date);
                    calendar.setTime(date);
                    checkCurDate();                        //检测是否越界
                    String ymm = TimeUtil.getMERGE_YM_8(calendar.getTime());
                    detailTime.setText(ymm);
                    ivLeft.setEnabled(!"2016年01月".equals(ymm));
                    leftYear.setEnabled(!"2016年01月".equals(ymm));
                }
            });
        }
        dateDialog.show();
    }

    //日期选择弹窗
    private void showDayDialog() {
        // The dialog and its listeners are built once, and the listeners keep the local views, so
        // later calls only show it again.
        if (null == dayDialog) {
            View dialogView = LayoutInflater.from(this).inflate(R.layout.schedule_date_dialog, null);
            MonthCalendar monthcalendar = (MonthCalendar) dialogView.findViewById(R.id.monthcalendar);
            TextView tvDate = (TextView) dialogView.findViewById(R.id.tv_date);
            LinearLayout changeTime = (LinearLayout) dialogView.findViewById(R.id.change_time);
            TextView dialog_cancel = (TextView) dialogView.findViewById(R.id.dialog_cancel);
            TextView dialog_commit = (TextView) dialogView.findViewById(R.id.dialog_complete);
            dayDialog = new MyDialog(RankPersonalDetailActivity.this,
                    R.style.MyDialog, dialogView);
            changeTime.setVisibility(View.GONE);
            // Each move in the calendar widget writes the picked day to `tvDate` as "yyyy-MM-dd",
            // which the confirm button reads.
            monthcalendar.setOnMonthCalendarChangedListener(new com.mivara.app.part_oa.oa_schedule.view.ncalendar.listenter.OnMonthCalendarChangedListener() {
                public void onMonthCalendarChanged(DateTime dateTime) {
                    tvDate.setText(dateTime.toLocalDate().toString("yyyy-MM-dd"));
                }
            });
            dialog_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dayDialog.dismiss();
                }
            });
            dialog_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Days after today are refused with a toast and the dialog stays open;
                    // otherwise the calendar and `dateStr` follow the picked day, and
                    // `checkCurDate` sets the arrow and requests data.
                    if (YqDateUtil.isDateOneBigger(tvDate.getText().toString(), YqDateUtil.currentTime())) {
                        showToast(R.string.txt_xzridydqrr);
                    } else {
                        detailTime.setText(YqDateUtil.changeDateFormat(tvDate.getText().toString()));
                        calendar.setTime(YqDateUtil.getDateFromDateFormat(tvDate.getText().toString()));
                        dateStr = TimeUtil.getYearMonthDay(calendar.getTime());
                        dayDialog.dismiss();
                        checkCurDate();
                    }
                }
            });
            // On every show the widget is moved to the day parsed from the current label, so it
            // opens on the displayed day.
            dayDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    monthcalendar.setDate(YqDateUtil.appToWithTime(detailTime.getText().toString()));
                }
            });
            dayDialog.show();
        } else {
            dayDialog.show();
        }
    }

    //旬选择弹窗
    private void showXunTimeDialog() {
        // Built with the current period on first use; later calls refresh it through `setCurDate`
        // before it is shown.
        if (xunDialog == null) {
            xunDialog = new TimePickerXunDialog(this, dateStr, xun);
            xunDialog.setOnDatePicListener(new TimePickerXunDialog.DatePicListener() {
                @Override
                public void confirmDate(Date date, String xundate) {
                    // Dates after now are refused with a toast. Otherwise `sleXun` is set before
                    // `checkCurDate`, so that `getCurXun` adopts the picked label instead of its
                    // default.
                    if (date.getTime() > new Date().getTime()) {
                        showToast(R.string.txt_xzridydqrr);
                    } else {
                        if (sdfparse == null)
                            sdfparse = new SimpleDateFormat("yyyy-MM");
                        dateStr = sdfparse.format(date);
                        calendar.setTime(date);
                        sleXun = xundate;
                        checkCurDate();
                        String ym = TimeUtil.getMERGE_YM_8(calendar.getTime());
                        ivLeft.setEnabled(!"2016年01月".equals(ym));
                        leftYear.setEnabled(!"2016年01月".equals(ym));
                    }
                }
            });
        } else {
            xunDialog.setCurDate(dateStr, xun);
        }
        xunDialog.show();
    }

    /**
     * Closes the loading indicator and fills the rank, name-department line, score and avatar from
     * the result. `rankList` is replaced and the list refreshed before the switch, because the
     * caption text depends on its size.
     */
    @Override
    public void getKqRankDetail(RankDetailVo bean) {
        dismissLoading();
        tvRank.setText("第" + bean.getRanking() + "名");
        tvDept.setText(bean.getName() + "-" + bean.getDepartmentname());
        tvAwardScore.setText(bean.getCount() + "分");
        ImageUtil.setCircleImg(this, bean.getName(), bean.getUrl(), tvAvator, bean.getSex(), civHead);
        rankList = bean.getList();
        updateListView();
        // The caption says "旬" only in xun mode and "月" otherwise, including day mode. Rank type
        // "0" shows the hard-work index, while "1" and "2" show a count with the "次" suffix.
        switch (rankType) {
            case "0":
                tvRankExplain.setText(bean.getName() + "本"
                        + (xunCheck ? "旬" : "月")
                        + (rankList.size() == 0 ? "勤奋详情暂无数据" : "勤奋详情"));
                tvNumberInfo.setText("勤奋指数");
                tvScoreInfo.setText("勤奋奖分");
                tvNumber.setText(bean.getWorkhard_index());
                break;
            case "1":
                tvNumber.setText(bean.getTimes() + "次");
                tvNumberInfo.setText("早到次数");
                tvScoreInfo.setText("早到奖分");
                tvRankExplain.setText(bean.getName() + "本"
                        + (xunCheck ? "旬" : "月")
                        + (rankList.size() == 0 ? "早到详情暂无数据" : "早到详情"));
                break;
            case "2":
                tvNumber.setText(bean.getTimes() + "次");
                tvNumberInfo.setText("迟到次数");
                tvScoreInfo.setText("迟到扣分");
                tvRankExplain.setText(bean.getName() + "本"
                        + (xunCheck ? "旬" : "月")
                        + (rankList.size() == 0 ? "迟到详情暂无数据" : "迟到详情"));
                break;
        }
    }

    @Override
    public void getNetResultCode(int resultCode, String paramString) {
        // The loading indicator is closed before the base class's handling of the result code.
        dismissLoading();
        getNetErrorCode(resultCode, paramString);
    }

    @Override
    public void getNetError(String paramString) {
        // The loading indicator is closed, and the message is passed to `showWarning` with the
        // value 1.
        dismissLoading();
        showWarning(paramString, 1);

    }

}

/*
 * Shows one day's agenda for the signed-in employee. A calendar picks the day, and a list below it
 * shows that day's to-dos, schedules and meetings fetched from the server. initData asks the
 * presenter for the oa_rcdb menu permission. Its answer, delivered to getMkPermission, decides
 * whether meeting creation is offered, and only then is the floating add menu built. The selected
 * day is kept as a formatted string in seledate, which getSchedule, getdate, the row binder and
 * every create action read. onResume and each calendar change refetch the list, and calendar
 * changes also refetch the marked days; the shared oaMeet request object carries the
 * mine-or-shared filter from one fetch to the next.
 */
package com.mivara.app.part_oa.oa_schedule.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivara.app.home.activity.ScanCodeActivity;
import com.mivara.app.part_oa.oa_schedule.entity.OaMeet;
import com.mivara.app.part_oa.oa_schedule.view.ExpandableItem;
import com.mivara.app.part_oa.oa_schedule.view.ExpandableSelectorListener;
import com.mivara.app.part_oa.oa_schedule.view.ncalendar.calendar.NCalendar;
import com.mivara.app.part_score.score_duty.network.iview.IMkPermissionView;
import com.mivara.app.part_score.score_duty.network.persent.MkPermissionPersent;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.entity.AppPermissionMk;
import com.mivara.app.yiqi.table.SysToken;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.ExpandableSelector;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 日程管理
 */

public class ScheduleActivity extends MBaseActivity<IMkPermissionView, MkPermissionPersent> implements IMkPermissionView, View.OnClickListener {

    private NCalendar nCalendar;
    /**
     * Created on the first successful list fetch; later fetches only notify it, so it stays null
     * until a fetch has succeeded.
     */
    private HomeAdapter mAdapter;
    /**
     * Header text with the year and month of the selected day, set by the calendar change
     * listener.
     */
    private TextView show_date;

    /**
     * Jump-to-today button, hidden whenever the selected day string equals today's.
     */
    private LinearLayout today;

    /**
     * Reused by the row binder only to read whether the current clock time is AM or PM.
     */
    private Calendar mCalendar = Calendar.getInstance();
    private RecyclerView mRecyclerView;
    /**
     * Selected day in the yyyy年MM月dd日 pattern. It is compared by string equality with
     * YqDateUtil.currentDate(), so both must produce the same text for the today checks to match.
     */
    private String seledate;
    /**
     * One request object reused by every getSchedule call. Only its type field ("1" by default,
     * "2" after the share toggle) carries over between calls; empid, day, page and meetType are
     * rewritten on each call.
     */
    private OaMeet oaMeet = new OaMeet();
    /**
     * Rows shown by HomeAdapter. Each successful fetch replaces the whole list, and a failed fetch
     * swaps in an empty one.
     */
    private List<OaMeet> oaMeetList = new ArrayList<>();
    /**
     * Day strings returned by getdate and handed to the calendar as point markers.
     */
    private List<String> list = new ArrayList<>();
    /**
     * True while the list is fetched with oaMeet type "2". It is flipped by the share toggle in
     * the first row.
     */
    private Boolean isshare = false;
    private String nowdate;
    /**
     * MM月dd日 text used as the first row's heading when the selected day is not today; only the
     * calendar change listener sets it.
     */
    private String date;
    /**
     * Built in getMkPermission, so it is null until the permission answer arrives.
     */
    private ExpandableSelector iconsExpandableSelector;
    private View closeButton;
    /**
     * Meeting-creation permission. It decides the meeting button in the empty-list placeholder and
     * the meeting entry in the add menu.
     */
    private boolean oameetAdd;

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every return to the screen, so the list reflects what the server holds
        // after the create and detail screens started from here.
        getSchedule();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_schedule;
    }

    @Override
    protected void initListener() {

    }


    @Override
    protected void initView() {
        isFullScreen(findViewById(R.id.rl_title));
        initUi();
    }

    @Override
    protected void initData() {
        HashMap<String, String> hashMap = new HashMap<>();
        // Asks for the permissions of the oa_rcdb menu; the presenter answers through
        // getMkPermission.
        hashMap.put("menuname", "oa_rcdb");
        persenter.queryMkPermisstion(hashMap);
    }

    @Override
    protected MkPermissionPersent oncreatPersenter() {
        return new MkPermissionPersent();
    }


    private void initUi() {
        nCalendar = findViewById(R.id.ncalendar);
        show_date = findViewById(R.id.show_date);
        today = findViewById(R.id.today);
        TextView all_day = findViewById(R.id.all_day);
        closeButton = findViewById(R.id.bt_close);
        today.setOnClickListener(this);
        all_day.setOnClickListener(this);
        final TextView msgActionBarLabTitle = findViewById(R.id.msgActionBarLabTitle);
        msgActionBarLabTitle.setText(R.string.title_rcdb);
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        View qrScan = findViewById(R.id.msgActionBarBoxCode);
        qrScan.setVisibility(View.VISIBLE);
        qrScan.setOnClickListener(this);
        //加号按钮，关闭按钮的监听事件
        closeButton.setOnClickListener(v ->
                iconsExpandableSelector.collapse()
        );
        // Starts on today so getSchedule and the create actions have a day before the calendar
        // reports any change.
        seledate = YqDateUtil.currentDate();
        // Each calendar change re-derives the day, month-header and short-date strings from the
        // one picked DateTime. It then toggles the today button and refetches both the day's list
        // and the marked days.
        nCalendar.setOnCalendarChangedListener(dateTime -> {
            //得到日历点击的数据日期
            seledate = dateTime.toString("yyyy年MM月dd日");
            nowdate = dateTime.toString("yyyy年MM月");
            date = dateTime.toString("MM月dd日");
            show_date.setText(nowdate);
            if (seledate.equals(YqDateUtil.currentDate())) {
                today.setVisibility(View.INVISIBLE);
            } else {
                today.setVisibility(View.VISIBLE);
            }
            getSchedule();
            getdate();
        });

        // No adapter is attached here; getSchedule attaches one after its first successful fetch.
        mRecyclerView = findViewById(R.id.recyclerView);
        //默认为1
        oaMeet.setType("1");
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.msgActionBarBoxCode:
                startActivity(new Intent(ScheduleActivity.this, ScanCodeActivity.class));
                break;
            case R.id.today:
                nCalendar.toToday();
                break;
            case R.id.all_day:
                startActivity(new Intent(ScheduleActivity.this, AllScheduleActivity.class));
                break;
        }
    }

    /**
     * 获取所有有数据的日期
     */
    private void getdate() {
        // Sends the selected day, converted by YqDateUtil.appToWithTime, as the meet start time,
        // and the server answers with the day strings to mark.
        YqApiClient client = new YqApiClient();
        OaMeet oaMeet1 = new OaMeet();
        oaMeet1.setMeetstarttime(YqDateUtil.appToWithTime(seledate));
        client.getAllDate(oaMeet1, new Callback<ReturnVo<List<String>>>() {
            @Override
            public void success(ReturnVo<List<String>> result, Response response) {
                // Only a non-null status-0 answer replaces the marks. A failure or any other
                // status leaves the current marks on the calendar.
                if (result != null && result.getStatusCode() == 0) {
                    list = result.getData();
                    nCalendar.setPoint(list);
                }
            }

            @Override
            public void failure(RetrofitError error) {

            }
        });

    }

    /**
     * 获取所有的数据
     */
    private void getSchedule() {
        // Reads the employee id from the local store on each call, so every request carries the
        // current login's employee.
        String empid = DbManager.getInstance().getEmployeeInfo(true).getEmployeeid();
        oaMeet.setEmpid(empid);
        // Falls back to today when no day has been picked.
        if (seledate == null) {
            oaMeet.setOneday(YqDateUtil.appToWithTime(YqDateUtil.currentDate()));
        } else {
            oaMeet.setOneday(YqDateUtil.appToWithTime(seledate));
        }
        // Always asks for the first page with meetType "0"; this screen requests no further pages.
        oaMeet.setPage("1");
        oaMeet.setMeetType("0");
        YqApiClient client = new YqApiClient();
        client.getScheduleList(oaMeet, new Callback<ReturnVo<List<OaMeet>>>() {
            @Override
            public void success(ReturnVo<List<OaMeet>> result, Response response) {
                // Status 999 opens the log-in-again dialog and stops. Status 1999 drops the token
                // and shows the not-working notice. Status 0 loads the rows. Any other status
                // leaves the list as it was.
                if (result.getStatusCode() == 999) {
                    //token过期
                    YqBizHelper.loginAgainDialog(ScheduleActivity.this, result.getMessage());
                    return;
                } else if (result.getStatusCode() == 1999) {
                    //不工作
                    clearTokenDb();
                    // After the stored token is cleared, the in-memory token is replaced with an
                    // empty one, so later requests no longer use the old token.
                    YqApplication.setToken(new SysToken());
                    setNotWork(result.getMessage(), ScheduleActivity.this);
                } else if (result.getStatusCode() == 0) {
                    // On the first success the layout manager and adapter are attached; after that
                    // the adapter is only notified, because it reads oaMeetList directly.
                    oaMeetList = result.getData();
                    if (mAdapter == null) {
                        mAdapter = new HomeAdapter();
                        mRecyclerView.setLayoutManager(new LinearLayoutManager(ScheduleActivity.this));
                        mRecyclerView.setAdapter(mAdapter);
                    } else {
                        mAdapter.notifyDataSetChanged();
                    }

                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Emptying the list makes the adapter fall back to its single placeholder row
                // instead of showing the previous day's items.
                oaMeetList = new ArrayList<>();
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                getNetError(error.toString());
            }
        });


    }

    /**
     * Draws oaMeetList with one row layout. The first row also carries the day heading and share
     * toggle, and the last row carries the welcome footer. An empty list gets one placeholder row
     * offering the create actions.
     */
    class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.MyViewHolder> {

        /**
         * Row count last returned by getItemCount, which onBindViewHolder uses to find the last
         * row. It starts at 1, the placeholder row.
         */
        int count = 1;


        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(ScheduleActivity.this).inflate(R.layout.item_schedule, parent, false);
            MyViewHolder holder = new MyViewHolder(view);

            return holder;
        }


        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            //第一个item上面布局
            if (position == 0) {
                // Only position 0 shows the day heading and share toggle; every other row hides
                // them.
                holder.division.setVisibility(View.VISIBLE);
                holder.now_date.setVisibility(View.VISIBLE);
                holder.date_division.setVisibility(View.VISIBLE);
                holder.share_me.setVisibility(View.VISIBLE);
            } else {
                holder.division.setVisibility(View.GONE);
                holder.now_date.setVisibility(View.GONE);
                holder.date_division.setVisibility(View.GONE);
                holder.share_me.setVisibility(View.GONE);
            }
            //最后一个item下面显示欢迎布局
            if (position == count - 1) {
                // With a single row, it is both the first row and the last, so it shows the
                // heading and the welcome footer together.
                holder.welcome_use.setVisibility(View.VISIBLE);
                holder.lineBottom.setVisibility(View.GONE);
            } else {
                holder.welcome_use.setVisibility(View.GONE);
                holder.lineBottom.setVisibility(View.VISIBLE);
            }
            //按上午/下午显示问候语
            mCalendar.setTimeInMillis(System.currentTimeMillis());
            // Uses the clock at bind time, not the selected day, so the greeting follows the
            // current time.
            if (mCalendar.get(Calendar.AM_PM) == Calendar.AM) {
                holder.time_hint.setText("早上好，今天请继续加油");
            } else {
                holder.time_hint.setText("下午好，抖擞起精神吧");
            }
            //未设置日程，提示设置日程
            if (oaMeetList.size() == 0) {
                // With no items the single row is the placeholder: the item body is hidden and the
                // create buttons are shown.
                holder.item_rela.setVisibility(View.GONE);
                holder.item_nothing.setVisibility(View.VISIBLE);
                /**
                 * 创建会议判断权限
                 */
                if (oameetAdd) {
                    // Reads the flag set in getMkPermission. A row bound before that answer
                    // arrives has it still false.
                    holder.crate_conference.setVisibility(View.VISIBLE);
                } else {
                    holder.crate_conference.setVisibility(View.GONE);
                }
                //创建日程
                holder.crate_schedule.setOnClickListener(v -> {
                    // Each create screen receives a title string and the selected day under the
                    // "date" extra.
                    Intent intent = new Intent(ScheduleActivity.this, AddScheduleActivity.class);
                    intent.putExtra("title", com.mivara.app.part_oa.oa_schedule.activity.ScheduleActivity.this.getString(R.string.txt_xjrc));
                    intent.putExtra("date", seledate);
                    startActivity(intent);
                });
                //创建会议
                holder.crate_conference.setOnClickListener(v -> {
                    Intent intent = new Intent(ScheduleActivity.this, AddConferenceActivity.class);
                    intent.putExtra("title", com.mivara.app.part_oa.oa_schedule.activity.ScheduleActivity.this.getString(R.string.txt_xjhy));
                    intent.putExtra("date", seledate);
                    startActivity(intent);
                });
                //创建待办
                holder.crate_todo.setOnClickListener(v -> {
                    Intent intent = new Intent(ScheduleActivity.this, AddTodoActivity.class);
                    intent.putExtra("title", com.mivara.app.part_oa.oa_schedule.activity.ScheduleActivity.this.getString(R.string.txt_xjdb));
                    intent.putExtra("date", seledate);
                    startActivity(intent);
                });

            } else {
                holder.item_rela.setVisibility(View.VISIBLE);
                holder.item_nothing.setVisibility(View.GONE);
                // A reused row first gets back the time colour it was inflated with.
                holder.item_starttime.setTextColor(holder.defaultStartColors);
                //待办全天
                if (oaMeetList.get(position).getIsAll().equals("0")) {
                    // isAll "0" shows the all-day label. Any other value shows the start and end
                    // times, each formatted by YqDateUtil.currentTime and joined with " - ".
                    holder.item_starttime.setText("全天");
                } else {
                    holder.item_starttime.setText(YqDateUtil.currentTime(oaMeetList.get(position).getMeetstarttime()) + " - " + YqDateUtil.currentTime(oaMeetList.get(position).getMeetendtime()));
                }

                //item的icon加载
                if (oaMeetList.get(position).getMeetType().equals("1")) {
                    // For meetType "1" the icon colour follows meetStatus "0", "1" or "2".
                    switch (oaMeetList.get(position).getMeetStatus()) {
                        case "0":
                            holder.item_img.setBackgroundResource(R.drawable.item_backlog_blue);
                            break;
                        case "1":
                            holder.item_img.setBackgroundResource(R.drawable.item_backlog_gre);
                            break;
                        case "2":
                            holder.item_img.setBackgroundResource(R.drawable.item_backlog_org);
                            break;
                    }

                } else if (oaMeetList.get(position).getMeetType().equals("2")) {
                    // meetType "2" gets the schedule icon, and every other type is drawn as a
                    // meeting.
                    holder.item_img.setBackgroundResource(R.drawable.item_schedule);
                } else {
                    holder.item_img.setBackgroundResource(R.drawable.item_conference);
                    //会议时间显示
                    if (oaMeetList.get(position).getMeetStatus().equals("3")) {
                        // For meetings, status "3" replaces the time text with a red cancelled
                        // label and status "1" with a gray ended label. Other statuses keep the
                        // time text set above.
                        holder.item_starttime.setText("已取消");
                        holder.item_starttime.setTextColor(Color.RED);
                    } else if (oaMeetList.get(position).getMeetStatus().equals("1")) {
                        holder.item_starttime.setText("已结束");
                        holder.item_starttime.setTextColor(Color.GRAY);
                    }
                }

                //item的文本显示
                holder.item_conent.setText(oaMeetList.get(position).getContent());
                //item的点击事件，在这里跳转到日程详情
                holder.item_rela.setOnClickListener(v -> {
                    // Returns without action if the list is empty when the row is tapped.
                    if (oaMeetList.size() == 0) {
                        return;
                    }
                    // Opens the detail screen chosen by meetType, passing only the meet id under
                    // "oameet". Types other than "1", "2" and "3" open nothing.
                    OaMeet oaMeet1 = oaMeetList.get(position);
                    switch (oaMeetList.get(position).getMeetType()) {
                        case "1":
                            Intent intent = new Intent(ScheduleActivity.this, TodoContentActivity.class);
                            intent.putExtra("oameet", oaMeet1.getMeetID());
                            startActivity(intent);
                            break;
                        case "2":
                            Intent intent1 = new Intent(ScheduleActivity.this, ScheduleContentActivity.class);
                            intent1.putExtra("oameet", oaMeet1.getMeetID());
                            startActivity(intent1);
                            break;
                        case "3":
                            Intent intent2 = new Intent(ScheduleActivity.this, ConferenceContentActivity.class);
                            intent2.putExtra("oameet", oaMeet1.getMeetID());
                            startActivity(intent2);
                            break;
                    }

                });
            }
            //共享给我的点击切换
            if (isshare) {
                // The label is "我的" while shared items are fetched and "共享给我的" otherwise.
                holder.share_me.setText("我的");

            } else {
                holder.share_me.setText("共享给我的");
            }
            // A tap sets the other request type, flips isshare and refetches. The new type stays
            // in oaMeet, so later calendar changes keep the same filter.
            holder.share_me.setOnClickListener(v -> {
                if (isshare) {
                    oaMeet.setType("1");
                    isshare = !isshare;
                } else {
                    oaMeet.setType("2");
                    isshare = !isshare;
                }
                getSchedule();
            });
            //显示今天
            if (seledate.equals(YqDateUtil.currentDate())) {
                // date is set only by the calendar listener. seledate starts as today and changes
                // only there, so when it differs from today, date has already been filled.
                holder.now_date.setText("今天");
            } else {
                holder.now_date.setText(date);
            }
        }


        @Override
        public int getItemCount() {
            // An empty list still yields one row, the placeholder, so the create actions stay
            // reachable.
            if (oaMeetList.size() == 0) {
                count = 1;
            } else {
                count = oaMeetList.size();
            }
            return count;
        }


        class MyViewHolder extends RecyclerView.ViewHolder {
            View division;
            TextView now_date;
            TextView time_hint;
            TextView share_me;
            View date_division;
            View item_rela;
            TextView item_starttime;
            ColorStateList defaultStartColors;
            TextView item_conent;
            ImageView item_img;
            LinearLayout welcome_use;
            LinearLayout item_nothing;
            View lineBottom;
            TextView crate_schedule;
            TextView crate_todo;
            TextView crate_conference;


            public MyViewHolder(View view) {
                super(view);
                division = view.findViewById(R.id.division);
                now_date = view.findViewById(R.id.now_date);
                time_hint = view.findViewById(R.id.time_hint);
                share_me = view.findViewById(R.id.share_me);
                date_division = view.findViewById(R.id.date_division);
                item_starttime = view.findViewById(R.id.item_starttime);
                // Saves the inflated layout's time colours before any binding changes them, so a
                // recycled row can be reset after a red or gray label.
                defaultStartColors = item_starttime.getTextColors();
                item_conent = view.findViewById(R.id.item_conent);
                item_img = view.findViewById(R.id.item_img);
                welcome_use = view.findViewById(R.id.welcome_use);
                item_nothing = view.findViewById(R.id.item_nothing);
                item_rela = view.findViewById(R.id.item_rela);
                lineBottom = view.findViewById(R.id.line_bottom);
                crate_schedule = view.findViewById(R.id.crate_schedule);
                crate_todo = view.findViewById(R.id.crate_todo);
                crate_conference = view.findViewById(R.id.crate_conference);
            }
        }
    }

    /**
     * Used only to collapse the add menu after a delay.
     */
    Handler handler = new Handler();


    /**
     * Builds the add menu from the permission flag. Index 0 is the plus button, then come the
     * to-do entry, the meeting entry only when allowed, and the schedule entry.
     */
    private void initializeIconsExpandableSelector() {
        iconsExpandableSelector = findViewById(R.id.es_icons);
        final List<ExpandableItem> expandableItemList = new ArrayList<>();
        expandableItemList.add(new ExpandableItem(R.drawable.menu_add, ""));
        expandableItemList.add(new ExpandableItem(R.drawable.menu_todo, "待办"));
        if(oameetAdd){
            expandableItemList.add(new ExpandableItem(R.drawable.menu_conference, "会议"));
        }
        expandableItemList.add(new ExpandableItem(R.drawable.menu_schedule, "日程"));
        iconsExpandableSelector.showExpandableItems(expandableItemList);

        iconsExpandableSelector.setOnExpandableItemClickListener((position, view) -> {
            Intent intent;
            switch (position) {
                case 0:
                    intent = new Intent(ScheduleActivity.this, AddTodoActivity.class);
                    intent.putExtra("title", ScheduleActivity.this.getString(R.string.txt_xjdb));
                    intent.putExtra("date", seledate);
                    startActivity(intent);
                    break;
                case 2:
                    // What position 2 opens depends on the item count. With three items it is the
                    // schedule entry. With four it is the meeting entry, and schedule moves to
                    // position 3.
                    if (expandableItemList.size() == 3) {
                        intent = new Intent(ScheduleActivity.this, AddScheduleActivity.class);
                        intent.putExtra("title", ScheduleActivity.this.getString(R.string.txt_xjrc));
                        intent.putExtra("date", seledate);
                        startActivity(intent);
                    } else {
                        intent = new Intent(ScheduleActivity.this, AddConferenceActivity.class);
                        intent.putExtra("title", ScheduleActivity.this.getString(R.string.txt_xjhy));
                        intent.putExtra("date", seledate);
                        startActivity(intent);
                    }
                    break;
                case 3:
                    intent = new Intent(ScheduleActivity.this, AddScheduleActivity.class);
                    intent.putExtra("title", ScheduleActivity.this.getString(R.string.txt_xjrc));
                    intent.putExtra("date", seledate);
                    startActivity(intent);
                    break;
            }
            //设置延时收回布局
            handler.postDelayed(() -> {
                // Runs 800 ms after every item click, including positions with no case above, and
                // collapses the menu if it exists.
                if (iconsExpandableSelector != null) {
                    iconsExpandableSelector.collapse();
                }
            }, 800);

        });
        iconsExpandableSelector.setExpandableSelectorListener(new ExpandableSelectorListener() {
            @Override
            public void onExpand() {
                // Expanding shows the close button and sets the first item's image to a
                // transparent colour; collapsing hides the button and restores the plus image.
                closeButton.setVisibility(View.VISIBLE);
                updateIconsFirstButtonResource(com.huawei.hms.scankit.R.color.transparent);
            }

            @Override
            public void onCollapse() {
                closeButton.setVisibility(View.GONE);
                updateIconsFirstButtonResource(R.drawable.menu_add);
            }

            @Override
            public void onExpanded() {

            }

            @Override
            public void onCollapsed() {

            }
        });


    }


    private void updateIconsFirstButtonResource(int resId) {
        // Replaces item 0 with a new ExpandableItem holding the given resource and an empty title;
        // the selector must already be built.
        ExpandableItem expandableItem = new ExpandableItem(resId, "");
        iconsExpandableSelector.updateExpandableItem(0, expandableItem);
    }

    /**
     * 获取创建会议权限
     */
    @Override
    public void getMkPermission(AppPermissionMk appPermissionMk) {
        // Stores the flag before building the menu, because the menu reads it to choose its items.
        // Rows already bound keep their old meeting button until they are bound again.
        oameetAdd = appPermissionMk.isOameet_add();
        initializeIconsExpandableSelector();
    }

    private void sendNotification() {
    }


}

package com.mivara.app.a.schedule;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivara.app.a.schedule.ncalendar.calendar.NCalendar;
import com.mivara.app.a.schedule.ncalendar.listenter.OnCalendarChangedListener;
import com.mivara.app.a.schedule.vo.OaMeet;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.model.DbManager;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.utils.YqDateUtil;
import com.mivara.app.a.yiqi.view.ExpandableSelector;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.joda.time.DateTime;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ScheduleActivity extends BaseActivity implements View.OnClickListener {
    private NCalendar nCalendar;
    private TextView show_date, all_day;
    private LinearLayout today;
    /**
     * Reused on every bind to read whether the current clock time is AM or PM for the greeting
     * text.
     */
    final Calendar mCalendar = Calendar.getInstance();
    private View closeButton;
    /**
     * Month and day of the selected day, shown in the header row when that day is not today.
     */
    private String date;
    /**
     * Full year, month and day of the selected day; stays null until the calendar first reports a
     * change, and getSchedule then falls back to the current date.
     */
    private String seledate;
    /**
     * Year and month shown in show_date above the calendar.
     */
    private String nowdate;
    /**
     * Request object shared by every getSchedule call; empid, oneday, page and meetType are
     * overwritten each time, while type keeps its value between calls and is flipped between "1"
     * and "2" by the share_me toggle.
     */
    private OaMeet oaMeet = new OaMeet();
    /**
     * Replaced by each successful schedule response; when empty, the adapter shows one placeholder
     * row instead of entries.
     */
    private List<OaMeet> oaMeetList = new ArrayList<OaMeet>();
    /**
     * Dates returned by getAllDate, handed to the calendar as dot markers.
     */
    private List<String> list = new ArrayList<>();
    /**
     * True while the list shows shared entries (request type "2"), false for own entries (type
     * "1"); decides the share_me label.
     */
    private Boolean isshare = false;
    private TextView down_date;
    private ExpandableSelector iconsExpandableSelector;
    private RecyclerView mRecyclerView;
    private HomeAdapter mAdapter;
    /**
     * Created with the activity on the main thread, so delayed runnables posted here run on the UI
     * thread.
     */
    Handler handler = new Handler();
    private View colorsHeaderButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule);
        configActionBar();
        // The selector is built before init() looks up closeButton; its collapse and expand
        // callbacks only read closeButton when they fire, after init() has assigned it.
        initializeIconsExpandableSelector();
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and whenever the user comes back from another screen, so entries
        // created or edited there appear; with seledate still null the request is for today.
        getSchedule();
    }

    private void sendNotification() {

    }


    private void init() {
        nCalendar = (NCalendar) findViewById(R.id.ncalendar);
        show_date = (TextView) findViewById(R.id.show_date);
        today = (LinearLayout) findViewById(R.id.today);
        all_day = (TextView) findViewById(R.id.all_day);
        closeButton = findViewById(R.id.bt_close);
        today.setOnClickListener(this);
        all_day.setOnClickListener(this);
        // Must follow the closeButton lookup above, since it attaches a listener to that view.
        initializeCloseAllButton();
        //日历选中日期变化时回调
        nCalendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChanged(DateTime dateTime) {
                // The three strings are formatted from the same DateTime with different patterns:
                // seledate is the full day, nowdate drops the day, date drops the year.
                seledate = dateTime.toString("yyyy年MM月dd日");
                nowdate = dateTime.toString("yyyy年MM月");
                date = dateTime.toString("MM月dd日");
                show_date.setText(nowdate);
                // The today button is hidden only when seledate equals YqDateUtil.currentDate() as
                // text, so both must use the same pattern for the check to work.
                if (seledate.equals(YqDateUtil.currentDate())) {
                    today.setVisibility(View.INVISIBLE);
                } else {
                    today.setVisibility(View.VISIBLE);
                }
                //从接口获取日程数据
                getSchedule();
                //获取有日程的日期
                getdate();
            }
        });
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts in own-entries mode, matching isshare being false.
        oaMeet.setType("1");
    }

    private void configActionBar() {
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);


        TextView tvTitle = (TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle);
        tvTitle.setText("日程待办");
        // Back and scan-code clicks are routed to this activity's onClick.
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxCode).setVisibility(View.VISIBLE);
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxCode).setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id: back closes the screen, the code box opens the scanner, today
        // moves the calendar to the current day, and all_day opens the full schedule list.
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.msgActionBarBoxCode:
                Intent intent2 = new Intent(this, ScanCodeActivity.class);
                startActivity(intent2);
                break;
            case R.id.today:
                nCalendar.toToday();
                break;
            case R.id.all_day:
                Intent intent1 = new Intent(this, AllScheduleActivity.class);
                startActivity(intent1);
                break;

        }
    }

    //获取有日程的日期，在日历上标点
    private void getdate() {
        // Uses its own local OaMeet, shadowing the field, so the shared list request is not
        // altered by this call.
        YqApiClient apiClient = new YqApiClient();
        OaMeet oaMeet = new OaMeet();
        oaMeet.setMeetstarttime(YqDateUtil.appToWithTime(seledate));
        apiClient.getAllDate(oaMeet, new Callback<ReturnVo<List<String>>>() {
            @Override
            public void success(ReturnVo<List<String>> returnVo, Response response) {
                // Only a status of 0 updates the dots; other statuses and network failures leave
                // the previous markers in place.
                if (returnVo != null && returnVo.getStatusCode() == 0) {
                    list = returnVo.getData();
                    Log.i("list", list.toString());
                    nCalendar.setPoint(list);
                }
            }

            @Override
            public void failure(RetrofitError error) {
            }
        });
    }

    //从接口获取日程数据
    private void getSchedule() {
        // The employee id is read from the local database on every call, so the request always
        // carries the currently stored user.
        String eid = DbManager.getInstance().getEmployeeInfo(true).getEmployeeid();
        oaMeet.setEmpid(eid);
        // Before the calendar reports any selection, seledate is null and the current date is
        // requested instead.
        if (seledate == null) {
            oaMeet.setOneday(YqDateUtil.appToWithTime(YqDateUtil.currentDate()));
        } else {
            oaMeet.setOneday(YqDateUtil.appToWithTime(seledate));
        }
        // Page and meetType are reset on every call; only the first page is requested.
        oaMeet.setPage("1");
        oaMeet.setMeetType("0");
        YqApiClient apiClient = new YqApiClient();
        apiClient.getScheduleList(oaMeet, new Callback<ReturnVo<List<OaMeet>>>() {
            @Override
            public void success(ReturnVo<List<OaMeet>> returnVo, Response response) {

                    // A null body is ignored, leaving the current list on screen.
                    if (returnVo == null) {
                        return;
                    }
                    // Status 999 asks the user to log in again with the server's message; status
                    // 1999 clears the stored token, resets the in-memory token to an empty
                    // SysToken and shows the message through setNotWork.
                    if(returnVo.getStatusCode() == 999){
                        YqBizHelper.loginAgainDialog(ScheduleActivity.this,returnVo.getMessage());
                    }else if (returnVo.getStatusCode() == 1999) {
                        clearTokenDb(); // 注销 用户及token的更新
                        YqApplication.setToken(new SysToken());
                        setNotWork(returnVo.getMessage(), ScheduleActivity.this);
                    }else  if (returnVo != null && returnVo.getStatusCode() == 0) {
                        // A new adapter is installed rather than notifying the old one, so
                        // getItemCount and every row are recomputed from the new list. Each
                        // success overwrites oaMeetList, so when several requests are in flight,
                        // the response that arrives last is what is shown.
                        oaMeetList = returnVo.getData();
                        Log.i("oaMeetList", oaMeetList.toString());
                        mRecyclerView.setAdapter(mAdapter = new HomeAdapter());
                    }

            }


            @Override
            public void failure(RetrofitError error) {

            }
        });
    }


    //初始化新建菜单
    private void initializeIconsExpandableSelector() {
        iconsExpandableSelector = (ExpandableSelector) findViewById(R.id.es_icons);

        List<ExpandableItem> expandableItems = new ArrayList<>();

        ExpandableItem expandableItem = new ExpandableItem(R.drawable.menu_add, "");
        expandableItems.add(expandableItem);

        expandableItem = new ExpandableItem(R.drawable.menu_todo, "待办");
        expandableItems.add(expandableItem);

        expandableItem = new ExpandableItem(R.drawable.menu_conference, "会议");
        expandableItems.add(expandableItem);

        expandableItem = new ExpandableItem(R.drawable.menu_schedule, "日程");
        expandableItems.add(expandableItem);

        iconsExpandableSelector.showExpandableItems(expandableItems);

        iconsExpandableSelector.setOnExpandableItemClickListener(new OnExpandableItemClickListener() {
            @Override
            public void onExpandableItemClickListener(int index, View view) {
                // Index 0 is the toggle button and starts no screen. Each create screen gets its
                // title and seledate, which is null if no day has been selected yet.
                switch (index) {
                    case 1:
                        Intent intent2 = new Intent(ScheduleActivity.this, AddTodoActivity.class);
                        intent2.putExtra("title", "新建待办");
                        intent2.putExtra("date",seledate);
                        startActivity(intent2);
                        break;
                    case 2:
                        Intent intent1 = new Intent(ScheduleActivity.this, AddConferenceActivity.class);
                        intent1.putExtra("title", "新建会议");
                        intent1.putExtra("date",seledate);
                        startActivity(intent1);
                        break;
                    case 3:
                        Intent intent = new Intent(ScheduleActivity.this, AddScheduleActivity.class);
                        intent.putExtra("title", "新建日程");
                        intent.putExtra("date",seledate);
                        startActivity(intent);
                        break;
                }
                // Scheduled for every index, the toggle included, so the menu closes one second
                // after any item click.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        iconsExpandableSelector.collapse();
                    }
                }, 1000);
            }
        });


        // On collapse the close overlay is hidden and item 0 gets the plus icon back; on expand
        // the overlay is shown and item 0 is given a transparent color resource, so the first
        // button shows no icon while the menu is open.
        iconsExpandableSelector.setExpandableSelectorListener(new ExpandableSelectorListener() {
            @Override
            public void onCollapse() {
                closeButton.setVisibility(View.GONE);
                updateIconsFirstButtonResource(R.drawable.menu_add);
            }

            @Override
            public void onExpand() {
                closeButton.setVisibility(View.VISIBLE);
                updateIconsFirstButtonResource(com.uuzuche.lib_zxing.R.color.transparent);
            }

            @Override
            public void onCollapsed() {

            }

            @Override
            public void onExpanded() {

            }

        });
    }

    /**
     * Replaces item 0 with a new item that has the given image resource and an empty title.
     */
    private void updateIconsFirstButtonResource(int resource) {
        ExpandableItem expandableItem = new ExpandableItem(resource, "");
        iconsExpandableSelector.updateExpandableItem(0, expandableItem);
    }

    private void initializeCloseAllButton() {
        // Tapping the overlay shown while expanded collapses the menu.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iconsExpandableSelector.collapse();
            }
        });
    }

    /**
     * Shows one row per entry, or a single placeholder row when the list is empty. getItemCount
     * stores that row count in count, which onBindViewHolder reads to find the last row.
     */
    class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.MyViewHolder> {
        int count = 1;

        @Override
        public HomeAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            MyViewHolder holder = new MyViewHolder(LayoutInflater.from(
                    ScheduleActivity.this).inflate(R.layout.item_schedule, parent, false));
            return holder;
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            // Only the first row carries the header: divider, date label, date divider and share
            // toggle.
            if (position == 0) {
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
            // The footer goes on the last row; with the single placeholder row, position 0 is both
            // first and last, so it shows header and footer together.
            if (position == count-1) {
                holder.welcome_use.setVisibility(View.VISIBLE);
            } else {
                holder.welcome_use.setVisibility(View.GONE);
            }
            mCalendar.setTimeInMillis(System.currentTimeMillis());
            // AM_PM is 0 before noon, so the greeting follows the device clock, not the selected
            // day.
            if (mCalendar.get(Calendar.AM_PM) == 0) {
                holder.time_hint.setText("早上好，今天请继续加油");
            } else {
                holder.time_hint.setText("下午好，抖擞起精神吧");
            }
            // Empty list: the entry layout is hidden and the placeholder offers three create
            // buttons, each passing seledate like the menu does.
            if (oaMeetList.size() == 0) {
                holder.item_rela.setVisibility(View.GONE);
                holder.item_nothing.setVisibility(View.VISIBLE);
                holder.crate_schedule.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(ScheduleActivity.this, AddScheduleActivity.class);
                        intent.putExtra("title", "新建日程");
                        intent.putExtra("date",seledate);
                        startActivity(intent);
                    }
                });
                holder.crate_conference.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent2 = new Intent(ScheduleActivity.this, AddConferenceActivity.class);
                        intent2.putExtra("title", "新建会议");
                        intent2.putExtra("date",seledate);
                        startActivity(intent2);
                    }
                });
                holder.crate_todo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent1 = new Intent(ScheduleActivity.this, AddTodoActivity.class);
                        intent1.putExtra("title", "新建待办");
                        intent1.putExtra("date",seledate);
                        startActivity(intent1);
                    }
                });
                // The label names the mode the toggle switches to, not the current one: while
                // shared entries are shown it offers own entries.
                if (isshare) {
                    holder.share_me.setText("我的");
                } else {
                    holder.share_me.setText("共享给我的");
                }
                holder.share_me.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Flips type on the shared request and isshare together, then refetches;
                        // the new adapter from getSchedule rebinds the label.
                        if (isshare) {
                            oaMeet.setType("1");
                            isshare = false;
                            Log.i("isshare", "点击1" + String.valueOf(isshare));
                            getSchedule();
                        } else {
                            oaMeet.setType("2");
                            isshare = true;
                            Log.i("isshare", "点击2" + String.valueOf(isshare));
                            getSchedule();
                        }
                    }
                });
            } else {
                // An isAll value of "0" is shown as all day; otherwise start and end are formatted
                // by YqDateUtil.currentTime and joined with a dash.
                if (oaMeetList.get(position).getIsAll().equals("0")) {
                    holder.item_starttime.setText("全天");
                } else {
                    holder.item_starttime.setText(YqDateUtil.currentTime(oaMeetList.get(position).getMeetstarttime()) + " - " + YqDateUtil.currentTime(oaMeetList.get(position).getMeetendtime()));

                }
                if (oaMeetList.get(position).getMeetType().equals("1")) {//待办图片显示
                    if (oaMeetList.get(position).getMeetStatus().equals("0")) {
                        holder.item_img.setBackgroundResource(R.drawable.item_backlog_blue);
                    } else if (oaMeetList.get(position).getMeetStatus().equals("1")) {
                        holder.item_img.setBackgroundResource(R.drawable.item_backlog_gre);
                    } else if (oaMeetList.get(position).getMeetStatus().equals("2")) {
                        holder.item_img.setBackgroundResource(R.drawable.item_backlog_org);
                    }
                } else if (oaMeetList.get(position).getMeetType().equals("2")) {
                    holder.item_img.setBackgroundResource(R.drawable.item_schedule);
                } else {
                    holder.item_img.setBackgroundResource(R.drawable.item_conference);
                    if (oaMeetList.get(position).getMeetStatus().equals("3")) {
                        holder.item_starttime.setText("已取消");
                        holder.item_starttime.setTextColor(Color.RED);
                    } else if (oaMeetList.get(position).getMeetStatus().equals("1")) {
                        holder.item_starttime.setText("已结束");
                        holder.item_starttime.setTextColor(Color.GRAY);
                    }
                }
                if (!oaMeetList.get(position).getMeetType().equals("1") && !oaMeetList.get(position).getMeetType().equals("2")
                        && !oaMeetList.get(position).getMeetStatus().equals("3") && !oaMeetList.get(position).getMeetStatus().equals("1")) {
                    holder.item_starttime.setTextColor(holder.defaultStartColors);
                } else if (oaMeetList.get(position).getMeetType().equals("1") || oaMeetList.get(position).getMeetType().equals("2")) {
                    holder.item_starttime.setTextColor(holder.defaultStartColors);
                }
                holder.item_conent.setText(oaMeetList.get(position).getContent());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the detail screen for the entry's type and passes the entry as the
                        // "oameet" extra; a type other than "1", "2" or "3" opens nothing.
                        OaMeet oaMeet1 = oaMeetList.get(position);//获取点击的item
                        switch (oaMeetList.get(position).getMeetType()) {
                            case "1":
                                Intent intent = new Intent(ScheduleActivity.this, TodoContentActivity.class);
                                intent.putExtra("oameet", oaMeet1);
                                startActivity(intent);
                                break;
                            case "2":
                                Intent intent2 = new Intent(ScheduleActivity.this, ScheduleContentActivity.class);
                                intent2.putExtra("oameet", oaMeet1);
                                startActivity(intent2);
                                break;
                            case "3":
                                Intent intent1 = new Intent(ScheduleActivity.this, ConferenceContentActivity.class);
                                intent1.putExtra("oameet", oaMeet1);
                                startActivity(intent1);
                                break;
                        }
                    }
                });
                if (isshare) {
                    holder.share_me.setText("我的");
                } else {
                    holder.share_me.setText("共享给我的");
                }
                holder.share_me.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isshare) {
                            oaMeet.setType("1");
                            isshare = false;
                            Log.i("isshare", "点击1" + String.valueOf(isshare));
                            getSchedule();
                        } else {
                            oaMeet.setType("2");
                            isshare = true;
                            Log.i("isshare", "点击2" + String.valueOf(isshare));
                            getSchedule();
                        }
                    }
                });
            }
            // 未选择日期时按今天处理
            if (seledate == null || seledate.equals(YqDateUtil.currentDate())) {
                holder.now_date.setText("今天");
            } else {
                holder.now_date.setText(date);
            }
        }

        @Override
        public int getItemCount() {
            // An empty list still yields one row, so the placeholder and header can be shown.
            if (oaMeetList.size() == 0) {
                count = 1;
            } else {
                count=oaMeetList.size();
            }
            return count;

        }

        /**
         * Caches the views of one item_schedule row so binding does not repeat the lookups.
         */
        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tv;
            TextView division;
            TextView now_date;
            TextView time_hint;
            TextView share_me;
            TextView date_division;
            TextView item_starttime;
            TextView item_conent;
            TextView crate_schedule;
            TextView crate_todo;
            TextView crate_conference;
            ImageView item_img;
            LinearLayout welcome_use;
            LinearLayout item_nothing;
            RelativeLayout item_rela;
            ColorStateList defaultStartColors;

            public MyViewHolder(View view) {
                super(view);
                division = (TextView) view.findViewById(R.id.division);
                now_date = (TextView) view.findViewById(R.id.now_date);
                time_hint = (TextView) view.findViewById(R.id.time_hint);
                share_me = (TextView) view.findViewById(R.id.share_me);
                date_division = (TextView) view.findViewById(R.id.date_division);
                item_starttime = (TextView) view.findViewById(R.id.item_starttime);
                // Captured once from the inflated layout, before any bind changes the color, so
                // onBindViewHolder can restore the default after showing red or gray.
                defaultStartColors = item_starttime.getTextColors();
                item_conent = (TextView) view.findViewById(R.id.item_conent);
                item_img = (ImageView) view.findViewById(R.id.item_img);
                welcome_use = (LinearLayout) view.findViewById(R.id.welcome_use);
                item_nothing = (LinearLayout) view.findViewById(R.id.item_nothing);
                item_rela = (RelativeLayout) view.findViewById(R.id.item_rela);
                crate_schedule = (TextView) view.findViewById(R.id.crate_schedule);
                crate_todo = (TextView) view.findViewById(R.id.crate_todo);
                crate_conference = (TextView) view.findViewById(R.id.crate_conference);
            }
        }
    }
}

/*
 * Shows one employee's hard-work ranking for a chosen month and, optionally, a ten-day period,
 * with a summary header above a paged list of rows. Start-up reads the date, employee id and
 * period from the launching Intent, falling back to the current month and the logged-in employee,
 * and queryHardWorkVo then sends the request through the presenter. The presenter answers through
 * queryHardWorkList, getNetError or getNetResultCode, and each of these ends both the loading
 * indicator and the pull-to-refresh state. The fields page, footerRefreshing, list, calendar and
 * dateStr link paging, the refresh mode and the month that the arrows show.
 */
package com.mivara.app.part_oa.oa_attendance.rank_hardwork.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_oa.oa_attendance.entity.KqRankVo;
import com.mivara.app.part_oa.oa_attendance.entity.RankPersonalVo;
import com.mivara.app.part_oa.oa_attendance.rank.activity.RankPersonalDetailActivity;
import com.mivara.app.part_oa.oa_attendance.rank.adapter.HardWorkAdapter;
import com.mivara.app.part_oa.oa_attendance.rank_hardwork.net.iview.IHardWorkPersonalView;
import com.mivara.app.part_oa.oa_attendance.rank_hardwork.net.persent.HardWorkPersonalPersent;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.TimeUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.mivara.app.yiqi.view.TimePickerDialog;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as both the screen and the view interface its presenter calls back; the presenter comes
 * from oncreatPersenter and is reached through the base class's persenter field.
 */
public class HardWorkPersonalActivity extends MBaseActivity<IHardWorkPersonalView, HardWorkPersonalPersent> implements IHardWorkPersonalView {

    @BindView(R.id.tvtitle)
    TextView tvtitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.left_year)
    LinearLayout leftYear;
    @BindView(R.id.detail_time)
    TextView detailTime;
    @BindView(R.id.iv_right)
    ImageView ivRight;

    @BindView(R.id.civ_head)
    CustomCircleImageView civHead;
    @BindView(R.id.tv_avator)
    TextView tvAvator;
    @BindView(R.id.tv_dept)
    TextView tvDept;
    @BindView(R.id.tv_hard_number)
    TextView tvHardNumber;
    @BindView(R.id.tv_hard_rank)
    TextView tvHardRank;
    @BindView(R.id.tv_award_score)
    TextView tvAwardScore;

    //单选按钮筛选旬或月
    @BindView(R.id.rb_top)
    RadioButton rbTop;
    @BindView(R.id.rb_mid)
    RadioButton rbMid;
    @BindView(R.id.rb_bottom)
    RadioButton rbBottom;
    @BindView(R.id.rb_month)
    RadioButton rbMonth;
    @BindView(R.id.rl_tab)
    RadioGroup rlTab;

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.ptr)
    PullToRefreshView ptr;
    //整个的列表
    private List<KqRankVo> list=new ArrayList<>();
    /**
     * Created on the first updateListView call and reused afterwards; the item click listener is
     * attached at that same moment.
     */
    private HardWorkAdapter adapter;
    //当前的显示的日期
    private String dateStr;
    //当前添加的员工id;
    private String empid;
    /**
     * Built on first use in showDateDialog and then kept, so its date listener is registered only
     * once.
     */
    private TimePickerDialog dateDialog;
   /**
    * Next page to request. 1 means a fresh load that replaces the list, and the value only moves
    * up after a response brings at least one row.
    */
   private int page=1;
    //当前是否为上拉加载
    private boolean footerRefreshing;
    @BindView(R.id.rl_root_title)
    View rlRootTitle;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    @BindView(R.id.tv_rank_explain)
    TextView tvRankExplain;
    //当前选择的月份
    private Calendar calendar=Calendar.getInstance();
    //当前可选择的
    private Date stopDate=new Date();
    //刷新的时间
    private SimpleDateFormat formatter=new SimpleDateFormat("MM-dd HH:mm ");

    //旬 --->要传过去；
    private String sleXun;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kq_hardwork_personal;
    }

    @Override
    protected void initView() {
        isFullScreen(rlTitle);
        // When the base class reports a positive headHeight, the header block grows by that amount
        // so its 262dp of content stays below it; zero or less keeps the layout height.
        if(headHeight > 0){
           ViewGroup.LayoutParams rootTitleLayoutParams = rlRootTitle.getLayoutParams();
           rootTitleLayoutParams.height =  headHeight + DisplayUtil.dp2px(this, 262);
            rlRootTitle.setLayoutParams(rootTitleLayoutParams);
        }
        tvtitle.setText(R.string.title_qfb);
    }

    @Override
    protected void initListener() {
        // Pulling down restarts at page 1, so queryHardWorkList clears the list before adding
        // rows.
        ptr.setOnHeaderRefreshListener(view -> {
            page=1;
            queryHardWorkVo();
        });
        // Pulling up keeps the current page, which already points past the last page loaded, and
        // marks the refresh as a footer one for completeRefresh.
        ptr.setOnFooterRefreshListener(view -> {
            footerRefreshing=true;
            queryHardWorkVo();
        });

        // Any change of period tab reloads from page 1; the request reads the checked button
        // itself, so the listener ignores its arguments.
        rlTab.setOnCheckedChangeListener((radioGroup, i) -> {
            page=1;
            queryHardWorkVo();
        });
    }

    @Override
    protected void initData() {
        //获取传入的日期、员工id和旬
        Intent intent = getIntent();
        dateStr=intent.getStringExtra("sleDate");
        empid=intent.getStringExtra("empid");
        sleXun=intent.getStringExtra("sleXun");
        page=1;
        // Missing extras fall back to the current month from YqDateUtil and the logged-in employee
        // from DbManager.
        if(TextUtils.isEmpty(dateStr)){
            dateStr= YqDateUtil.currentTimeMonth();
        }
        if(TextUtils.isEmpty(empid)){
            empid=DbManager.getInstance().getEmployeeInfo(true).getEmployeeid();
        }
        // sleXun "1", "2" and "3" select the first, middle and last period buttons; any other
        // value, null included, selects the whole month.
        if("3".equals(sleXun)){
            rbBottom.setChecked(true);
        }else if("2".equals(sleXun)){
            rbMid.setChecked(true);
        }else if("1".equals(sleXun)){
            rbTop.setChecked(true);
        }else{
            rbMonth.setChecked(true);
        }
        // checkMonthState has to run before the query so that calendar, the right arrow and the
        // month label all match dateStr.
        checkMonthState();
        queryHardWorkVo();
    }

    /***
     * 查询勤奋榜
     */
    public void queryHardWorkVo(){
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("month",dateStr);
        // The period code reverses initData's mapping: null when the whole month is checked,
        // otherwise "3", "2" or "1" for bottom, middle or top; if no button is checked it falls
        // through to "1".
        stringStringHashMap.put("xun",rbMonth.isChecked()?null:rbBottom.isChecked()?"3":rbMid.isChecked()? "2":"1");
        stringStringHashMap.put("empids",empid);
        // page is sent as text; only a response in queryHardWorkList moves it forward.
        stringStringHashMap.put("page",""+page);
        persenter.querHardWorkPersonal(stringStringHashMap);
        showLoading();
    }

    /***
     * 更新列表数据
     */
    private void updateListView() {
        // An empty list hides the list and its explanation text and shows the no-data layout,
        // which also happens when a fresh page 1 comes back empty.
        if(list.size()==0){
            listView.setVisibility(View.GONE);
            tvRankExplain.setVisibility(View.GONE);
            rlNodate.setVisibility(View.VISIBLE);
        }else{
            rlNodate.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            tvRankExplain.setVisibility(View.VISIBLE);
        }
        if (adapter==null){
            adapter = new HardWorkAdapter(this, list,"2");
            listView.setAdapter(adapter);

        // The radio buttons and dateStr are read when an item is tapped, so the listener follows
        // later tab and month changes even though it is set only once.
        listView.setOnItemClickListener((adapterView, view, i, l) -> {
            Intent intent=new Intent(this,RankPersonalDetailActivity.class);
            // The whole month is passed as sleTab 3 with no period; a period tab passes sleTab 2
            // plus the same period code the request uses.
            if (rbMonth.isChecked()) {
                intent.putExtra("sleTab", 3);
            }else {
                //传下去旬，或……；
                intent.putExtra("sleTab", 2);
                intent.putExtra("sleXun", rbBottom.isChecked() ?"3":rbMid.isChecked()? "2":"1");
            }
            intent.putExtra("sleDate", dateStr);
            // The row's own employee id is passed instead of empid, so a tap opens that row's
            // person; rankType is fixed at "0".
            intent.putExtra("empid", list.get(i).getEmployeeid());
            intent.putExtra("rankType", "0");
            startActivity(intent);
        });
        }else{
            // Later updates hand the same list object back to the adapter.
            adapter.setNewData(list);
        }
    }


    @Override
    protected HardWorkPersonalPersent oncreatPersenter() {
        return new HardWorkPersonalPersent();
    }


    @Override
    public void getNetResultCode(int code, String errorMessageString) {
        // Server result codes end loading and refresh the same way a network error does, then the
        // base class's getNetErrorCode handles the code and message.
        dismissLoading();
        completeRefresh();
        getNetErrorCode(code,errorMessageString);
    }

    /**
     * The month arrows reset page to 1 only when a new month is queried.
     */
    @OnClick({R.id.left_year, R.id.msgActionBarBoxBack, R.id.right_year, R.id.rl_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Steps calendar back one month and compares it with stopDate by year and month only.
            // Within stopDate's year, an earlier month enables the right arrow, the same month
            // disables it, and a later month is undone with the arrow disabled and no query. In an
            // earlier year the arrow is enabled, and a later year is undone the same way.
            case R.id.left_year:
                //减月份；
                calendar.add(Calendar.MONTH,-1);
                Date time = calendar.getTime();
                if (time.getYear() == stopDate.getYear()) {
                    // For example, if calendar showed stopDate's month, one step back lands on the
                    // month before, the right arrow is enabled, and that month is queried from
                    // page 1.
                    if(time.getMonth()<stopDate.getMonth()){
                        ivRight.setEnabled(true);
                    }else if(time.getMonth()==stopDate.getMonth()){
                        ivRight.setEnabled(false);
                    }else{
                        calendar.add(Calendar.MONTH,1);
                        ivRight.setEnabled(false);
                        return;
                    }
                }  else {
                    if(time.getYear() >=stopDate.getYear()){
                        calendar.add(Calendar.MONTH,1);
                        ivRight.setEnabled(false);
                        return;
                    }
                    ivRight.setEnabled(true);
                }
                // Only a step that is kept gets this far: the label and dateStr both come from
                // calendar, and page resets so the new month replaces the list.
                detailTime.setText(TimeUtil.getMERGE_YM_8(calendar.getTime()));
                dateStr=TimeUtil.getYearMonth(calendar.getTime());
                page=1;
                queryHardWorkVo();
                break;
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            // Steps forward one month. Going past stopDate's year and month is undone with the
            // right arrow disabled and no query, reaching stopDate's month disables the arrow, and
            // any earlier month leaves it enabled.
            case R.id.right_year:
                //加月份；
                calendar.add(Calendar.MONTH,1);
                Date time2 = calendar.getTime();
                if (time2.getYear() == stopDate.getYear()) {
                    // For example, a tap from stopDate's month moves calendar one month ahead,
                    // this branch moves it back again, and nothing is queried.
                    if(time2.getMonth()>stopDate.getMonth()){
                        ivRight.setEnabled(false);
                        calendar.add(Calendar.MONTH,-1);
                        return;
                    }
                    if(time2.getMonth()==stopDate.getMonth()){
                        ivRight.setEnabled(false);
                    }else{
                        ivRight.setEnabled(true);
                    }
                }  else {
                    // Crossing into the next year is undone here as well, as when stopDate falls
                    // in December and the tap reaches January.
                    if(time2.getYear() >stopDate.getYear()){
                        calendar.add(Calendar.MONTH,-1);
                        ivRight.setEnabled(false);
                        return;
                    }
                    ivRight.setEnabled(true);
                }
                detailTime.setText(TimeUtil.getMERGE_YM_8(calendar.getTime()));
                dateStr=TimeUtil.getYearMonth(calendar.getTime());
                page=1;
                queryHardWorkVo();
                break;
            case R.id.rl_filter:
                showDateDialog();
                break;
        }
    }
    private void showDateDialog(){
        if(dateDialog==null) {
            dateDialog = new TimePickerDialog(HardWorkPersonalActivity.this);
            // A picked date keeps only its year and month; checkMonthState then moves calendar,
            // the right arrow and the label to that month before page 1 is queried.
            dateDialog.setOnDatePicListener(date -> {
                dateStr = TimeUtil.getYearMonth(date);
                checkMonthState();
                page=1;
                queryHardWorkVo();
            });
        }
        dateDialog.show();
    }

    @Override
    public void queryHardWorkList(RankPersonalVo rankPersonalVo) {
        // The header fields are refilled from the response on every page, not just the first.
        ImageUtil.setCircleImg(this,rankPersonalVo.getName(),rankPersonalVo.getUrl(),tvAvator,rankPersonalVo.getSex(),civHead);
        tvDept.setText(rankPersonalVo.getName()+"-"+ rankPersonalVo.getDepartmentname());
        tvHardNumber.setText(rankPersonalVo.getWorkhard_index());
        tvHardRank.setText("第"+rankPersonalVo.getRanking()+"名");
        tvAwardScore.setText(rankPersonalVo.getCount()+"分");
        List<KqRankVo> pageList = rankPersonalVo.getPageList();
        // The first page clears the old rows before appending; the refresh that was pulled is
        // then ended.
        if (page == 1) {
            list.clear();
        }
        completeRefresh();
        // Rows are appended after any clear, so a footer load adds to the rows already shown.
        list.addAll(pageList);
        // page moves on only when rows arrived, so an empty footer load asks for the same page
        // next time; after a full page 1, for example, the next footer pull asks for page 2.
        if(pageList.size()>0){
            page++;
        }
        updateListView();
        dismissLoading();
    }

    @Override
    public void getNetError(String errorMessageString) {
        dismissLoading();
        completeRefresh();
        showWarning(errorMessageString,1);
    }

    /**
     * Ends the spinner that matches the request: footerRefreshing selects the footer and is reset,
     * and otherwise the header is ended with the current time formatted as month-day hour:minute.
     */
    private void completeRefresh() {
        if (footerRefreshing) {
            footerRefreshing = false;
            ptr.onFooterRefreshComplete();
        } else {
            // Loads that no pull started, such as tab or month changes, also come here and end the
            // header state with a fresh time label.
            ptr.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
        }
    }

    /****
     * 判断当前日期是否可用；
     */
    private void checkMonthState(){
        // YqDateUtil parses dateStr into a Date that is copied into calendar, and the arrow
        // handlers then step from that value.
        Date dateFromMonth = YqDateUtil.getDateFromMonth(dateStr);
        calendar.setTime(dateFromMonth);
        Date time2 = calendar.getTime();
        // The arrows use the same comparison: the right arrow stays enabled only while the shown
        // month is before stopDate's, and a later month in the same year returns before the label
        // is set.
        if (time2.getYear() == stopDate.getYear()) {
            if(time2.getMonth()>stopDate.getMonth()){
                ivRight.setEnabled(false);
                return;
            }
            if(time2.getMonth()==stopDate.getMonth()){
                ivRight.setEnabled(false);
            }else{
                ivRight.setEnabled(true);
            }
        }  else {
            if(time2.getYear() >stopDate.getYear()){
                ivRight.setEnabled(false);
            }else{
                ivRight.setEnabled(true);
            }
        }
        detailTime.setText(TimeUtil.getMERGE_YM_8(calendar.getTime()));

    }

    /***
     * 判断当前时时间是哪一旬
     */
    private void checkCurXun(){
        // Reads today's day of the month: days 1 to 10 give "1", 21 onward give "3", and 11 to 20
        // give "2", so day 15, for example, sets sleXun to "2".
        Calendar calendar = Calendar.getInstance();
        if(calendar.get(Calendar.DAY_OF_MONTH)<=10){
            sleXun="1";
        }else if(calendar.get(Calendar.DAY_OF_MONTH)>=21){
            sleXun="3";
        }else{
            sleXun="2";
        }
    }

}

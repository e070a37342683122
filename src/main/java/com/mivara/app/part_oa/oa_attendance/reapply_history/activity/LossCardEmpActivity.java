/*
 * Shows one employee's missed clock-in records for a chosen month: the totals, a list of records,
 * and controls to change the month or act on the records. initView reads the month and employee id
 * from the intent and sets the month label and arrow state. It then calls requestLossCardEmpVo,
 * which sends the month and employee to the presenter. The presenter answers through getLossCardVo
 * or the two error callbacks. The calendar, dateStr and empid fields hold the current selection;
 * the arrows, the month picker and returning screens all change them and then request again.
 * stopDate and curMonth limit how far forward the month can move.
 */
package com.mivara.app.part_oa.oa_attendance.reapply_history.activity;

import android.content.Intent;
import android.text.TextUtils;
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
import com.mivara.app.part_oa.oa_apply.activity.ApplyKqActivity;
import com.mivara.app.part_oa.oa_attendance.reapply_history.adapter.LossCardEmpAdapter;
import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.LossCardEmpItem;
import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.LossCardEmpVo;
import com.mivara.app.part_oa.oa_attendance.reapply_history.network.iview.ILossCardEmpView;
import com.mivara.app.part_oa.oa_attendance.reapply_history.network.persent.LossCardEmpPersent;
import com.mivara.app.part_score.score_audit.activity.SelectEmployeeActivity;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.TimeUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.TimePickerDialog;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class LossCardEmpActivity extends MBaseActivity<ILossCardEmpView,LossCardEmpPersent> implements ILossCardEmpView {

    @BindView(R.id.tvtitle)
    TextView tvtitle;
    @BindView(R.id.rl_title)
    View rlTitle;
    @BindView(R.id.detail_time)
    TextView detailTime;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.civ_head)
    CustomCircleImageView civHead;
    @BindView(R.id.tv_avator)
    TextView tvAvator;
    @BindView(R.id.tv_dept)
    TextView tvDept;
    @BindView(R.id.tv_early_number)
    TextView tvNumber;
    @BindView(R.id.tv_early_rank)
    TextView tvRank;
    @BindView(R.id.tv_award_score)
    TextView tvAwardScore;
    @BindView(R.id.tv_rank_explain)
    TextView tvRankExplain;
    @BindView(R.id.listView)
    ListView listView;
    private LossCardEmpAdapter lossCardEmpAdapter;
    @BindView(R.id.tv_number_info)
    TextView tvNumberInfo;
    @BindView(R.id.tv_score_info)
    TextView tvScoreInfo;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    @BindView(R.id.iv_slelect_member)
    ImageView ivSlelectMember;
    @BindView(R.id.ll_head_root)
    View llHeadRoot;
    /**
     * Holds the month on screen. The arrows shift it by one month, and the picker and
     * checkMonthState reset it, so it has to stay in step with dateStr.
     */
    private Calendar calendar  = Calendar.getInstance();
    /**
     * Set when the activity is created. changeRightTime and checkMonthState compare only its year
     * and month to cap forward navigation.
     */
    private Date stopDate=new Date();//停止的月份
    private List<LossCardEmpItem> list=new ArrayList<>();
    /**
     * Month sent as "month" in each request. It comes from the intent or the current month, then
     * is rewritten by the arrows and the picker.
     */
    private String dateStr;
    /**
     * Employee whose records are requested, sent as "empids". It is replaced when another employee
     * is picked in onActivityResult.
     */
    private String empid;
    private EmployeeInfo employeeInfo;
    private String ranking;
    @BindView(R.id.left_year)
    LinearLayout leftYear;
    /**
     * Months at or after this one disable the right arrow in initView and in the picker listener.
     */
    private Date curMonth= YqDateUtil.getDateFromMonth(YqDateUtil.currentTimeMonth());//当前月份，后面月份禁用

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kq_loss_card_emp;
    }

    @Override
    protected void initView() {
        isFullScreenLL(rlTitle);
        // When headHeight is positive, the header root is set to 262dp plus that height.
        if(headHeight > 0){
            ViewGroup.LayoutParams layoutParams = llHeadRoot.getLayoutParams();
            layoutParams.height = DisplayUtil.dp2px(this,262)+ headHeight;
            llHeadRoot.setLayoutParams(layoutParams);
        }
        tvtitle.setText(R.string.title_qkbk);
        Intent intent=getIntent();
        dateStr = intent.getStringExtra("sleDate");
        // With no "sleDate" extra, or an empty one, the current month is shown.
        if (TextUtils.isEmpty(dateStr)){
            dateStr = YqDateUtil.currentTimeMonth();
        }
        empid = intent.getStringExtra("empid");
        // The logged-in employee's ranking decides the plus icon and where its click leads.
        employeeInfo = DbManager.getInstance().getEmployeeInfo(true);
        ranking = employeeInfo.getRanking();
        Date dateFromMonth = YqDateUtil.getDateFromMonth(dateStr);
        //计算当月跟当前月的对比
        calendar.setTime(dateFromMonth);
        detailTime.setText(TimeUtil.getMERGE_YM_8(calendar.getTime()));
        // Disable the right arrow when the opening month is the current month or later.
        if (dateFromMonth.getTime()>=curMonth.getTime()){
            ivRight.setEnabled(false);
        }
        // Ranking "1", or ranking "2" viewing its own records, gets the add icon. Every other case
        // only makes the view visible with its layout image. getLossCardVo sets visibility again
        // once data arrives.
        if("1".equals(ranking) || ("2".equals(ranking) && empid.equals(employeeInfo.getEmployeeid())) ){
            ivSlelectMember.setImageResource(R.drawable.menu_add);
        }else{
            ivSlelectMember.setVisibility(View.VISIBLE);
        }
        requestLossCardEmpVo();
    }

    /**
     * Shows loading after handing the query to the presenter. Loading is closed in getLossCardVo,
     * getNetResultCode and getNetError.
     */
    private void  requestLossCardEmpVo(){
        HashMap<String,String> map=new HashMap<>();
        map.put("month",dateStr);
        map.put("empids",empid);
        persenter.requestLossCardEmpVo(map);
        showLoading();
    }
    private void updateListView(){
        // An empty list hides the list view and shows the no-data layout instead.
        if(list.size()==0){
            listView.setVisibility(View.GONE);
            rlNodate.setVisibility(View.VISIBLE);
        }else{
            rlNodate.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
        // The adapter is built on the first result; later results pass the new list to setNewData.
        if(lossCardEmpAdapter==null){
            lossCardEmpAdapter = new LossCardEmpAdapter(this,list);
            listView.setAdapter(lossCardEmpAdapter);
        }else{
            lossCardEmpAdapter.setNewData(list);
        }
    }
    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }
    @OnClick({R.id.msgActionBarBoxBack, R.id.rl_filter,R.id.right_year,R.id.iv_slelect_member,R.id.left_year})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.rl_filter:
                showMonthDialog();
                break;
            case R.id.iv_slelect_member:
                // A ranking "2" user looking at someone else picks an employee (request 0,
                // preselecting the current one). Every other case opens the apply screen for the
                // shown month (request 5).
                if("2".equals(ranking) && !empid.equals(employeeInfo.getEmployeeid())){
                    Intent intent = new Intent(this,SelectEmployeeActivity.class);
                    intent.putExtra("selectId",empid);
                    startActivityForResult(intent,0);
                }else{
                    Intent intent = new Intent(this,ApplyKqActivity.class);
                    intent.putExtra("lossMonth",dateStr);
                    startActivityForResult(intent,5);
                }
                break;
            case R.id.right_year:
                changeRightTime();
                break;
            case R.id.left_year:
                changeLeftTime();
                break;
        }

    }
    /**
     * Going back always re-enables the right arrow. When the new label equals the fixed
     * earliest-month string, both left controls are disabled.
     */
    private void changeLeftTime(){
        calendar.add(Calendar.MONTH, -1);// 月份减一
        ivRight.setEnabled(true);
        String time=TimeUtil.getMERGE_YM_8(calendar.getTime());
        detailTime.setText(time);
        ivLeft.setEnabled(("2016年01月".compareTo(time)==0?false:true));
        leftYear. setEnabled(("2016年01月".compareTo(time)==0?false:true));
        // dateStr is rebuilt from the calendar before the request, so the query matches the label.
        dateStr=TimeUtil.getYearMonth(calendar.getTime());
        requestLossCardEmpVo();
    }

    //点击右箭头
    private void changeRightTime(){
        // Example: stopDate falls in June of the same year. From May, +1 gives June, an equal
        // month, so the right arrow is disabled and June is loaded. From June, +1 gives July, a
        // later month, so the calendar is moved back to June and nothing is requested.
        calendar.add(Calendar.MONTH, +1);// 月份加一
        Date time1 = calendar.getTime();
        if(time1.getYear() == stopDate.getYear()){
            if ( time1.getMonth() > stopDate.getMonth()) {
                ivRight.setEnabled(false);
                calendar.add(Calendar.MONTH, -1);// 超出当前月份，月份减一
                return;
            }else if(time1.getMonth() == stopDate.getMonth()){
                ivRight.setEnabled(false);
            }else{
                ivRight.setEnabled(true);
            }
        }else if(time1.getYear() > stopDate.getYear()){
            calendar.add(Calendar.MONTH, -1);// 超出当前月份，月份减一
            ivRight.setEnabled(false);
            return;
        }else{
            ivRight.setEnabled(true);
        }

        dateStr=TimeUtil.getYearMonth(calendar.getTime());
        String time=TimeUtil.getMERGE_YM_8(calendar.getTime());
        detailTime.setText(time);
        ivLeft.setEnabled(("2016年01月".compareTo(time)==0?false:true));
        leftYear. setEnabled(("2016年01月".compareTo(time)==0?false:true));
        requestLossCardEmpVo();
    }
    private TimePickerDialog dateDialog;
    private void showMonthDialog(){
        // The dialog and its listener are created once and reused on later opens.
        if(dateDialog==null){
            dateDialog=new TimePickerDialog(this);
            dateDialog.setOnDatePicListener(startdate -> {
                dateStr=TimeUtil.getYearMonth(startdate);
                calendar.setTime(startdate);
                if (startdate.getTime()>=curMonth.getTime()){
                    ivRight.setEnabled(false);
                }
                String time=TimeUtil.getMERGE_YM_8(calendar.getTime());
                detailTime.setText(time);
                ivLeft.setEnabled(("2016年01月".compareTo(time)==0?false:true));
                leftYear. setEnabled(("2016年01月".compareTo(time)==0?false:true));

                // checkMonthState then recomputes the right arrow against stopDate and redraws the
                // label from dateStr.
                checkMonthState();
                requestLossCardEmpVo();
            });
        }
        dateDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 0 with result code 0 switches to the returned "employeeid" and reloads. Without
        // data, nothing changes.
        if(requestCode == 0 && resultCode == 0){
            //选择人员
            if(data!=null){
                empid = data.getStringExtra("employeeid");
                requestLossCardEmpVo();
            }
        }else if(resultCode == 5 && requestCode == 5){
            //成功申请补卡
            requestLossCardEmpVo();
        }
    }

    @Override
    protected LossCardEmpPersent oncreatPersenter() {
        return new LossCardEmpPersent();
    }

    @Override
    public void getLossCardVo(LossCardEmpVo lossCardEmpVo) {
        // The text fields are built with concat, so the counts, score, name and department in
        // lossCardEmpVo must be non-null strings.
        dismissLoading();
        ImageUtil.setCircleImg(this, lossCardEmpVo.getEmployeename(), lossCardEmpVo.getUrl(), tvAvator, lossCardEmpVo.getSex(), civHead);
        tvRankExplain.setText("共"+lossCardEmpVo.getCardtimenumb()+"次缺卡记录/"+lossCardEmpVo.getCardtime()+"次已补卡");
        tvNumber.setText(lossCardEmpVo.getCardtimenumb().concat("次"));
        tvRank.setText(lossCardEmpVo.getCardtime().concat("次"));
        tvAwardScore.setText(lossCardEmpVo.getCount().concat("分"));
        tvDept.setText(lossCardEmpVo.getEmployeename().concat("-").concat(lossCardEmpVo.getDepartmentname()));
        // The field takes the response's own list, then the list view is refreshed.
        list = lossCardEmpVo.getList();
        updateListView();
        //显示加号
        if(lossCardEmpVo.getNocardtime() > 0 || ("2".equals(ranking) && !empid.equals(employeeInfo.getEmployeeid()))){
            ivSlelectMember.setVisibility(View.VISIBLE);
        }else{
            ivSlelectMember.setVisibility(View.GONE);
        }
    }

    @Override
    public void getNetResultCode(int code, String desc) {
        // Error codes go to the base class handler after loading is closed.
        dismissLoading();
        getNetErrorCode(code,desc);
    }

    @Override
    public void getNetError(String error) {
        showWarning(error,1);
        dismissLoading();
    }

    /**
     * 检查左箭头，右箭头的状态
     */
    private void checkMonthState(){
        // Returns early on an empty month; otherwise the calendar is reset from dateStr.
        if (TextUtils.isEmpty(dateStr)){//时间为空
            return;
        }
        Date dateFromMonth = YqDateUtil.getDateFromMonth(dateStr);
        calendar.setTime(dateFromMonth);
        Date time1 = calendar.getTime();
        // Uses the same year and month rules as changeRightTime, without moving. A month after
        // stopDate's disables the right arrow and returns before the label is redrawn. The same
        // month disables it, and earlier months enable it.
        if(time1.getYear() == stopDate.getYear()){
            if ( time1.getMonth() > stopDate.getMonth()) {
                ivRight.setEnabled(false);
                return;
            }else if(time1.getMonth() == stopDate.getMonth()){
                ivRight.setEnabled(false);
            }else{
                ivRight.setEnabled(true);
            }
        }else if(time1.getYear() > stopDate.getYear()){
            ivRight.setEnabled(false);
        }else{
            ivRight.setEnabled(true);
        }
        String time=TimeUtil.getMERGE_YM_8(calendar.getTime());
        detailTime.setText(time);
        ivLeft.setEnabled(("2016年01月".compareTo(time)==0?false:true));
        leftYear. setEnabled(("2016年01月".compareTo(time)==0?false:true));
    }
}

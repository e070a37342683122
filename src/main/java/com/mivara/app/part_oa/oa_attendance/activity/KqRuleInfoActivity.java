/*
 * Shows the attendance-group rules for one employee. initView reads the employee fields and group
 * id from the launching intent, sends the group id to the presenter and shows a loading state. The
 * results arrive through the view callbacks. getNetInfo fills the header, the outside clock-in
 * note and the work time, clock and rest texts. It then sorts the group's clock-in modes into
 * Wi-Fi text, a location grid and a device list, and builds the rule list last. The click handler
 * expands or collapses three sections and opens KqRecordActivity for the same employee. The two
 * error callbacks end the loading state.
 */
package com.mivara.app.part_oa.oa_attendance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_oa.oa_attendance.adapter.KqRuleInfoAdapter;
import com.mivara.app.part_oa.oa_attendance.adapter.ResetRuleAdapter;
import com.mivara.app.part_oa.oa_attendance.adapter.RuleLocationGvAdapter;
import com.mivara.app.part_oa.oa_attendance.entity.GroupRuleTime;
import com.mivara.app.part_oa.oa_attendance.entity.KqRuleInfoVo;
import com.mivara.app.part_oa.oa_attendance.entity.Rest;
import com.mivara.app.part_oa.oa_attendance.kq_count.activity.KqRecordActivity;
import com.mivara.app.part_oa.oa_attendance.kq_manager.adapter.DeviceRuleInfoAdapter;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.DeviceVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeyVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqModeVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqRuleVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.WeekDetailVo;
import com.mivara.app.part_oa.oa_attendance.net.iview.IKqRuleInfoView;
import com.mivara.app.part_oa.oa_attendance.net.persent.KqRuleInfoPersent;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Screen that acts as the presenter's view. Its fields are bound by ButterKnife in onCreate, and
 * its lists are rebuilt from each rule-info response.
 */
public class KqRuleInfoActivity extends MBaseActivity<IKqRuleInfoView, KqRuleInfoPersent> implements IKqRuleInfoView {


    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    /**
     * Both avatar views are passed to ImageUtil.setCircleImg together with the employee's name,
     * image path and sex.
     */
    @BindView(R.id.non_avator)
    TextView nonAvator;
    @BindView(R.id.non_img)
    CustomCircleImageView nonImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_dept)
    TextView tvDept;
    @BindView(R.id.tv_out_info)
    TextView tvOutInfo;
    @BindView(R.id.nsv)
    NestedScrollView nsv;

    /**
     * Its selected state is toggled together with llAreaDetail's visibility on each rl_area click,
     * so the icon and the panel change in step.
     */
    @BindView(R.id.iv_attend_area)
    ImageView ivAttendArea;
    @BindView(R.id.ll_area_detail)
    LinearLayout llAreaDetail;
    @BindView(R.id.tv_area_info)
    TextView tvAreaInfo;
    @BindView(R.id.gv_area)
    GridView gvArea;
    /**
     * Each of the three section titles is hidden in getNetInfo when its mode type (Wi-Fi, location
     * or device) has no entries in the response.
     */
    @BindView(R.id.tv_wifi_title)
    View tvWifiTitle;
    @BindView(R.id.tv_location_title)
    View tvLocationTitle;
    @BindView(R.id.tv_device_title)
    View tvDeviceTitle;

    /**
     * Its selected state is toggled together with llTimeDetail's visibility on rl_time clicks.
     */
    @BindView(R.id.iv_attend_time)
    ImageView ivAttendTime;
    @BindView(R.id.rl_time_detail)
    LinearLayout llTimeDetail;


    /**
     * Its selected state is toggled together with rclRule's visibility on rl_rule clicks.
     */
    @BindView(R.id.iv_rule)
    ImageView ivRule;
    @BindView(R.id.rcl_rule)
    RecyclerView rclRule;
    @BindView(R.id.tv_time_info)
    TextView tvTimeInfo;
    @BindView(R.id.rv_rest)
    RecyclerView rvRest;
    /**
     * Rest rows for rvRest, one per line of the rest-time detail text; a new list is made on each
     * response that carries rest info.
     */
    private ArrayList<Rest> restData;
    private ResetRuleAdapter resetRuleAdapter;

    private ArrayList<WeekDetailVo> detaillist;
    private RuleLocationGvAdapter locationAdapter;
    /**
     * Names of the clock-in modes of type "2", shown in gvArea; replaced by a new list on each
     * response.
     */
    private ArrayList<String> locationList;
    private DeviceRuleInfoAdapter deviceAdapter;
    /**
     * Devices built from the clock-in modes of type "3", shown in rvDevice; replaced by a new list
     * on each response.
     */
    private ArrayList<DeviceVo> deviceList;
    /**
     * These five fields start as intent extras. If no name was passed, getNetInfo replaces all
     * five with the locally stored employee, and they are forwarded unchanged to KqRecordActivity.
     */
    private String empId;
    private String empImgUrl;
    private String empName;
    private String empSex;
    private String empDept;

    /**
     * The rule list taken from the latest response; ruleAdapter is created on first use and then
     * fed new data.
     */
    private List<KqRuleVo> ruleList;
    private KqRuleInfoAdapter ruleAdapter;

    @Override
    protected KqRuleInfoPersent oncreatPersenter() {
        return new KqRuleInfoPersent();
    }

    @Override
    protected void initView() {
        isFullScreen(rlTitle);
        tvTitle.setText(R.string.title_kqgz);
        Intent intent = getIntent();
        empId = intent.getStringExtra("empId");
        empName = intent.getStringExtra("name");
        empImgUrl = intent.getStringExtra("url");
        empSex = intent.getStringExtra("sex");
        empDept = intent.getStringExtra("dept");
        // The group id is the only request parameter and is sent under the key "groupid"; the
        // employee fields are used only for display and forwarding.
        String groupid = intent.getStringExtra("groupId");///考勤组id
        HashMap<String, String> map = new HashMap<>();
        map.put("groupid",groupid);
        persenter.requestKqRuleInfo(map);
        // Loading is dismissed in getNetInfo, getNetResultCode or getNetError, whichever the
        // presenter calls.
        showLoading();
    }

    /**
     * The first call builds the adapter on the current locationList; later calls hand the adapter
     * the new list instead of replacing it.
     */
    private void updateLocationGv() {
        if (locationAdapter == null) {
            locationAdapter = new RuleLocationGvAdapter(this, locationList);
            gvArea.setAdapter(locationAdapter);
        } else {
            locationAdapter.setNewData(locationList);
        }
    }

    /**
     * The first call sets up the RecyclerView and builds the adapter with a period count; later
     * calls only swap the data, so the count chosen here is kept for later responses.
     */
    private void updateRuleRcl() {
        if (ruleAdapter == null) {
            rclRule.setLayoutManager(new LinearLayoutManager(this));
            // Nested scrolling is turned off so the list scrolls with the surrounding
            // NestedScrollView.
            rclRule.setNestedScrollingEnabled(false);
            rclRule.setFocusable(false);
            // type becomes the largest number of periods any rule has switched on. The loop stops
            // at the first rule with period three on (type 3); otherwise any rule with period two
            // on sets 2. Example: with rules {one on} and {one and two on}, type ends as 2; a
            // later rule with only period one on does not lower it.
            int type = 1;
            for (KqRuleVo vo : ruleList) {
                if (vo.getPeriodThreeStatus() == 1) {
                    type = 3;
                    break;
                } else if (vo.getPeriodTwoStatus() == 1) {
                    type = 2;
                } else {
                    if (vo.getPeriodOneStatus() == 1 && type < 1) {
                        type = 1;
                    }
                }
            }

            ruleAdapter = new KqRuleInfoAdapter(ruleList,type);
            ruleAdapter.bindToRecyclerView(rclRule);
        } else {
            ruleAdapter.setNewData(ruleList);
        }

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
    }

    /**
     * Three cases toggle a section and its icon; the back button finishes the screen;
     * tv_look_ban_ci opens the record screen.
     */
    @OnClick({R.id.msgActionBarBoxBack, R.id.rl_area, R.id.rl_rule, R.id.rl_time,R.id.tv_look_ban_ci})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.rl_area:
                ivAttendArea.setSelected(!ivAttendArea.isSelected());
                llAreaDetail.setVisibility(llAreaDetail.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.rl_rule:
                ivRule.setSelected(!ivRule.isSelected());
                rclRule.setVisibility(rclRule.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.rl_time:
                ivAttendTime.setSelected(!ivAttendTime.isSelected());
                llTimeDetail.setVisibility(llTimeDetail.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.tv_look_ban_ci:
                // Passes the same five employee extras this screen received or filled in, but not
                // the group id.
                Intent intent = new Intent(this, KqRecordActivity.class);
                intent.putExtra("empId",empId);
                intent.putExtra("url",empImgUrl);
                intent.putExtra("name",empName);
                intent.putExtra("sex",empSex);
                intent.putExtra("dept",empDept);
                startActivity(intent);
                break;
        }
    }

    @BindView(R.id.ll_rule)
    View llRule;
    @BindView(R.id.rv_device)
    RecyclerView rvDevice;
    /**
     * Fills the whole screen from one response. The steps must run in this order: resolve the
     * employee first, because the outside clock-in check below matches on empName.
     */
    @Override
    public void getNetInfo(KqRuleInfoVo kqRuleInfoVo) {
        // The content views stay hidden until a response arrives, and are revealed here together
        // with the end of loading.
        llRule.setVisibility(View.VISIBLE);
        dismissLoading();
        nsv.setVisibility(View.VISIBLE);
        ruleList = kqRuleInfoVo.getRulelist();
        // With no name from the intent, the screen falls back to the logged-in employee from
        // DbManager. It overwrites all five fields so that the header, the outside clock-in match
        // and the record screen all refer to that person.
        if(TextUtils.isEmpty(empName)){
            EmployeeInfo employeeInfo = DbManager.getInstance().getEmployeeInfo(true);
            ImageUtil.setCircleImg(this, employeeInfo.getEmployeename(), employeeInfo.getImagepath(), nonAvator, employeeInfo.getSex(), nonImg);
            tvName.setText(employeeInfo.getDepartmentname().concat("-").concat(employeeInfo.getEmployeename()));
            empName = employeeInfo.getEmployeename();
            empId=employeeInfo.getEmployeeid();
            empName=employeeInfo.getEmployeename();
            empDept=employeeInfo.getDepartmentname();
            empImgUrl=employeeInfo.getImagepath();
            empSex=employeeInfo.getSex();
        }else {
            ImageUtil.setCircleImg(this, empName, empImgUrl, nonAvator, empSex, nonImg);
            // Header text is "department-name"; empDept must be non-null here because concat is
            // called on it.
            tvName.setText(empDept.concat("-").concat(empName));
        }
        // Prefixes the group name with the label "attendance group".
        tvDept.setText("考勤组  ".concat(kqRuleInfoVo.getGroup_name()));


        // Outside clock-in counts as on for this employee only when their name appears in
        // outAttendanceEmpList. The match is by name, not by id.
        boolean isOut = false;
        ArrayList<EmploeeyVo> outAttendanceEmpList = kqRuleInfoVo.getOutAttendanceEmpList();
        if (outAttendanceEmpList != null) {
            for (EmploeeyVo vo : outAttendanceEmpList) {
                if (vo.getEmpname().equals(empName)) {
                    isOut = true;
                    break;
                }
            }
        }
        // On: outside clock-in is allowed for any start or end clock-in. Off: it is allowed only
        // inside approved business-trip or outing periods.
        tvOutInfo.setText(isOut ? "外勤打卡开启，任意时段上下班打卡都允许使用外勤打卡；"
                : "外勤打卡未开启，仅已审批通过的出差或外出申请时间段内允许使用外勤打卡；");
        ArrayList<KqModeVo> typelist = kqRuleInfoVo.getTypelist();///打卡方式：1 wifi，2 地点，3 设备

        GroupRuleTime groupRuleTime = kqRuleInfoVo.getGroupRuleTime();
        // Each part of the attendance time (work time, clock settings, rest time, hard work) is
        // filled independently; a missing part leaves its view unchanged, and a null detail shows
        // as empty text.
        if(groupRuleTime!=null&&kqRuleInfoVo.getGroupRuleTime().getAttendanceTime()!=null){
            if(kqRuleInfoVo.getGroupRuleTime().getAttendanceTime().getWorkTime()!=null){

                tvTimeInfo.setText( kqRuleInfoVo.getGroupRuleTime().getAttendanceTime().getWorkTime().getDetail()==null?"":kqRuleInfoVo.getGroupRuleTime().getAttendanceTime().getWorkTime().getDetail());
            }

            if(kqRuleInfoVo.getGroupRuleTime().getAttendanceTime().getClockSettings()!=null){
                tvCheckTimeSet.setText( kqRuleInfoVo.getGroupRuleTime().getAttendanceTime().getClockSettings().getDetail()==null?"":kqRuleInfoVo.getGroupRuleTime().getAttendanceTime().getClockSettings().getDetail());
            }
            if(kqRuleInfoVo.getGroupRuleTime().getAttendanceTime().getTimeToRest()!=null){
                // A new rest list is created whenever rest info exists, even if its detail is
                // empty; in that case an empty list is bound.
                restData = new ArrayList<>();

                if(!TextUtils.isEmpty(kqRuleInfoVo.getGroupRuleTime().getAttendanceTime().getTimeToRest().getDetail())){
                    String s = kqRuleInfoVo.getGroupRuleTime().getAttendanceTime().getTimeToRest().getDetail();
                    // A single line gets the plain label "clock period rest duration"; several
                    // lines get numbered labels starting at 1. Example: "12:00-13:00\n18:00-18:30"
                    // gives rows labelled …1 and …2.
                    String[] split = s.split("\n");
                    if(split.length==1){
                        Rest rest = new Rest();
                        rest.setRest_name("打卡时段休息时长");
                        rest.setRest_value(split[0]);
                        restData.add(rest);
                    }else {
                        for (int i = 0; i < split.length; i++) {
                            Rest rest = new Rest();
                            rest.setRest_name("打卡时段休息时长".concat(String.valueOf(i + 1)));
                            rest.setRest_value(split[i]);
                            restData.add(rest);
                        }
                    }
                }
                // Builds a new adapter on each call, so the rest rows always match the latest
                // response.
                initRestList();
            }
            if(kqRuleInfoVo.getGroupRuleTime().getAttendanceTime().getHardWork()!=null){
                tvWorkIndex.setText(kqRuleInfoVo.getGroupRuleTime().getAttendanceTime().getHardWork().getDetail()==null?"":kqRuleInfoVo.getGroupRuleTime().getAttendanceTime().getHardWork().getDetail());

            }
        }

        // Wi-Fi names are joined with a "、" after each one; the trailing separator is removed
        // later when allowwifi is built.
        StringBuilder wifiBuilder = new StringBuilder();
        locationList = new ArrayList<>();///地点集合
        deviceList=new ArrayList<>();///设备集合
        // The type codes are strings "1", "2" and "3" (Wi-Fi, location, device); any other code is
        // skipped.
        for (KqModeVo vo : typelist){
            switch (vo.getAttendance_type()){
                case "1":
                    wifiBuilder.append(vo.getAttendance_name()).append("、");
                    break;
                case "2":
                    locationList.add(vo.getAttendance_name());
                    break;
                case "3":
                    DeviceVo deviceVo = new DeviceVo();
                    deviceVo.setDeviceName(vo.getAttendance_name());
                    deviceVo.setDeviceSeq(vo.getAttendance_ip());
                    // Each device entry is built with status "0" and the mode's IP value as its
                    // sequence.
                    deviceVo.setStatus("0");
                    deviceList.add(deviceVo);
                    break;
            }

        }
        // The device title and list are shown together or hidden together.
        if(deviceList!=null&&deviceList.size()>0){
            tvDeviceTitle.setVisibility(View.VISIBLE);
            rvDevice.setVisibility(View.VISIBLE);
            updateRclDevices();
        }else {
            tvDeviceTitle.setVisibility(View.GONE);
            rvDevice.setVisibility(View.GONE);
        }
        // Drops the last separator. Example: "Office、Lab、" becomes "Office、Lab"; with no Wi-Fi
        // entries the result is "".
        String allowwifi = TextUtils.isEmpty(wifiBuilder) ? "" : wifiBuilder.substring(0, wifiBuilder.length() - 1);
        // When out_attendance is "1", the text "outside clock-in allowed" is added on its own
        // line, or used alone when there is no Wi-Fi text.
        if("1".equals(kqRuleInfoVo.getOut_attendance())){
            tvAreaInfo.setText(TextUtils.isEmpty(allowwifi) ? "允许外勤打卡" : allowwifi.concat("\n").concat("允许外勤打卡"));
        }else {
            tvAreaInfo.setText(allowwifi);
        }
        // When there is no Wi-Fi entry, the title is hidden, and the text too unless outside
        // attendance is allowed.
        if (TextUtils.isEmpty(wifiBuilder)) {
            tvWifiTitle.setVisibility(View.GONE);
            if (!"1".equals(kqRuleInfoVo.getOut_attendance())) {
                tvAreaInfo.setVisibility(View.GONE);
            }
        }
        // An empty location list hides both the title and the grid instead of binding an adapter.
        if(locationList!=null&&locationList.size()>0){
            updateLocationGv();
        }else {
            tvLocationTitle.setVisibility(View.GONE);
            gvArea.setVisibility(View.GONE);
        }

        // The rule list is built last and uses ruleList set at the start of this method.
        updateRuleRcl();

    }

    /**
     * Recreates the list if it is null; the first call sets up the RecyclerView and binds the
     * adapter, and later calls only swap the data.
     */
    private void  updateRclDevices(){
        if(deviceList==null){
            deviceList = new ArrayList<>();
        }
        if(deviceAdapter==null){
            rvDevice.setNestedScrollingEnabled(false);
            rvDevice.setLayoutManager(new LinearLayoutManager(this));
            deviceAdapter = new DeviceRuleInfoAdapter(this,deviceList);
            deviceAdapter.bindToRecyclerView(rvDevice);
        }else {
            deviceAdapter.setNewData(deviceList);

        }
    }
    /**
     * Filled with the clock-settings detail from the response.
     */
    @BindView(R.id.tv_check_time_set)
    TextView tvCheckTimeSet;

    /**
     * A new ResetRuleAdapter replaces any earlier one on each call; the layout manager is also set
     * again each time.
     */
    private void initRestList(){
        rvRest.setLayoutManager(new LinearLayoutManager(this));
        resetRuleAdapter = new ResetRuleAdapter(restData);
        resetRuleAdapter.bindToRecyclerView(rvRest);
    }
    private String convertRestTime(int relaxtime) {
        int i = DisplayUtil.formatFloat(relaxtime / 60f).intValue();
        int i1 = i * 60;
        return (i + "小时").concat(String.valueOf(relaxtime - i1) + "分钟");
    }

    /**
     * Filled with the hard-work detail from the response.
     */
    @BindView(R.id.tv_work_index)
    TextView tvWorkIndex;

    /**
     * @Description： 勤奋指数开始时间
     */

    private void initKqWorkIndex() {
        Map map = new HashMap();
        for (int k = 0; k < detaillist.size(); k++) {
            StringBuilder builder = new StringBuilder();
            WeekDetailVo job = detaillist.get(k);
            if(!"2".equals(job.getStatus())){
                builder.append("勤奋指数开始时间 ").append(changTimeState2Str(job.getWorkhard(), job.getWorkhard_status())).append(";");
                String strValue = (String) map.get(builder.toString());
                if (strValue == null) {
                    strValue = "";
                }
                String weekDay = "";
                switch (k) {
                    case 0:
                        weekDay = strValue.equals("") ? "周一" : "一";
                        break;
                    case 1:
                        weekDay = strValue.equals("") ? "周二" : "二";
                        break;
                    case 2:
                        weekDay = strValue.equals("") ? "周三" : "三";
                        break;
                    case 3:
                        weekDay = strValue.equals("") ? "周四" : "四";
                        break;
                    case 4:
                        weekDay = strValue.equals("") ? "周五" : "五";
                        break;
                    case 5:
                        weekDay = strValue.equals("") ? "周六" : "六";
                        break;
                    case 6:
                        weekDay = strValue.equals("") ? "周天" : "天";
                        break;
                    default:
                        break;
                }
                strValue = strValue + weekDay + "、";
                map.put(builder.toString(), strValue);
            }
        }
        StringBuilder sbWorkindex = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                checkWeek(entry, i, sbWorkindex);
            }
        }
        if (!TextUtils.isEmpty(sbWorkindex.toString())) {
            String strAllWeek = sbWorkindex.toString().substring(0, sbWorkindex.toString().length() - 1).replaceAll("天", "日");
            tvWorkIndex.setText(strAllWeek);
        }
    }

    /**
     * 0，今日；其他，次日
     */
    private String changTimeState2Str(String time, String state) {
        return "0".equals(state) ? time : "次日" + time;
    }

    /**
     * @Description：设定时间
     */

    private void initKqSetting() {
        Map timeSetting = new HashMap();

        for (int k = 0; k < detaillist.size(); k++) {
            StringBuilder builder = new StringBuilder();
            WeekDetailVo job = detaillist.get(k);
            if(!"2".equals(job.getStatus())){
                String amEndTime = changTimeState2Str(job.getAllow_end_time(), job.getAllow_end_time_status());
                String amStartTime = "0".equals(job.getAllow_start_time_status()) ? job.getAllow_start_time() : "昨日"+job.getAllow_start_time();
                builder.append("最早签到时间 ").append(amStartTime).append(",").append("最晚签退时间 ").append(amEndTime).append(";");
                String strValue = (String) timeSetting.get(builder.toString());
                if (strValue == null) {
                    strValue = "";
                }
                String weekDay = "";
                switch (k) {
                    case 0:
                        weekDay = strValue.equals("") ? "周一" : "一";
                        break;
                    case 1:
                        weekDay = strValue.equals("") ? "周二" : "二";
                        break;
                    case 2:
                        weekDay = strValue.equals("") ? "周三" : "三";
                        break;
                    case 3:
                        weekDay = strValue.equals("") ? "周四" : "四";
                        break;
                    case 4:
                        weekDay = strValue.equals("") ? "周五" : "五";
                        break;
                    case 5:
                        weekDay = strValue.equals("") ? "周六" : "六";
                        break;
                    case 6:
                        weekDay = strValue.equals("") ? "周天" : "天";
                        break;
                    default:
                        break;
                }
                strValue = strValue + weekDay + "、";
                timeSetting.put(builder.toString(), strValue);
            }
        }
        StringBuilder sbTimeSetting = new StringBuilder();

        for (int i = 0; i < 7; i++) {
            Iterator<Map.Entry<String, String>> it = timeSetting.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                checkWeek(entry, i, sbTimeSetting);
            }
        }
        if (!TextUtils.isEmpty(sbTimeSetting.toString())) {
            String strAllWeek = sbTimeSetting.toString().substring(0, sbTimeSetting.toString().length() - 1).replaceAll("天", "日");
            tvCheckTimeSet.setText(strAllWeek);
        }
    }

    /**
     * 工作时间
     */

    private void initKqTime() {
        Map workTime = new HashMap();

        for (int k = 0; k < detaillist.size(); k++) {
            String strValue;
            WeekDetailVo job = detaillist.get(k);
            if ("1".equals(job.getStatus())) {
                strValue = (String) workTime.get(job.getTimestr());
            } else {
                strValue = (String) workTime.get("休息");
            }
            if (strValue == null) {
                strValue = "";
            }
            String weekDay = "";
            switch (k) {
                case 0:
                    weekDay = strValue.equals("") ? "周一" : "一";
                    break;
                case 1:
                    weekDay = strValue.equals("") ? "周二" : "二";
                    break;
                case 2:
                    weekDay = strValue.equals("") ? "周三" : "三";
                    break;
                case 3:
                    weekDay = strValue.equals("") ? "周四" : "四";
                    break;
                case 4:
                    weekDay = strValue.equals("") ? "周五" : "五";
                    break;
                case 5:
                    weekDay = strValue.equals("") ? "周六" : "六";
                    break;
                case 6:
                    weekDay = strValue.equals("") ? "周天" : "天";
                    break;
                default:
                    break;
            }
            strValue = strValue + weekDay + "、";
            if ("1".equals(job.getStatus())) {
                workTime.put(job.getTimestr(), strValue);
            } else {
                workTime.put("休息", strValue);
            }
        }
        StringBuilder sbWorkTime = new StringBuilder();

        for (int i = 0; i < 7; i++) {

            Iterator<Map.Entry<String, String>> it = workTime.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();

                checkWeek(entry, i, sbWorkTime);
            }
        }
        if (!TextUtils.isEmpty(sbWorkTime.toString())) {
            String strAllWeek = sbWorkTime.toString().substring(0, sbWorkTime.toString().length() - 1).replaceAll("天", "日");
            tvTimeInfo.setText(strAllWeek);

        }
    }

    /**
     * 判断当前循环到的是第几天的集合（比如周一）
     */
    private void checkWeek(Map.Entry<String, String> entry, int index, StringBuilder strAllWeek) {

        String value = entry.getValue();
        String key = entry.getKey();
        String strWeekDay = "";
        switch (index) {
            case 0:
                strWeekDay = "一";
                break;
            case 1:
                strWeekDay = "二";
                break;
            case 2:
                strWeekDay = "三";
                break;
            case 3:
                strWeekDay = "四";
                break;
            case 4:
                strWeekDay = "五";
                break;
            case 5:
                strWeekDay = "六";
                break;
            case 6:
                strWeekDay = "周天";
                break;

        }
        if (!strAllWeek.toString().contains(strWeekDay)) {
            if (value.contains(strWeekDay)) {
                strAllWeek.append(value.substring(0, value.length() - 1)).append("  ");
                strAllWeek.append(key).append("\n");
            }
        }

    }

    @Override
    public void getNetResultCode(int resultNum, String info) {
        dismissLoading();
        getNetErrorCode(resultNum, info);
    }

    @Override
    public void getNetError(String repMsg) {
        dismissLoading();
        showWarning(repMsg,1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kq_rule_info;
    }

}

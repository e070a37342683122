/*
 * Shows one employee's salary breakdown for a month and lets the user step between months, pick a
 * salary group, edit the amounts and save them through WagesSetPersent. Two paths start in
 * initView. With isSet, a detail request goes out, getWagesDetail fixes the month bounds, and
 * resetData turns the model into up to five sections for PersonWagesRlAdapter. Without it, only
 * the header and zero placeholders are shown until a group is picked and joined. Saving goes
 * toCheck, then a pre-save request, then getSavePreResult picks a dialog, then toSave, then
 * getSaveResult. The shared state is wagesSetParents, elvAdapter, mSleDate, calendar, curDate,
 * stopDate and groupId.
 */
package com.mivara.app.part_cz.cz_salary;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_cz.cz_salary.adapter.PersonWagesRlAdapter;
import com.mivara.app.part_cz.cz_salary.dialog.PersonalWagesEditDialog;
import com.mivara.app.part_cz.cz_salary.entity.OaSalaryOne;
import com.mivara.app.part_cz.cz_salary.entity.OaSalarySon;
import com.mivara.app.part_cz.cz_salary.entity.WageDetail;
import com.mivara.app.part_cz.cz_salary.entity.WageDetailPre;
import com.mivara.app.part_cz.cz_salary.entity.WageDetailPreResult;
import com.mivara.app.part_cz.cz_salary.entity.WagesSetModle;
import com.mivara.app.part_cz.cz_salary.entity.WagesSetParent;
import com.mivara.app.part_cz.cz_salary.network.iview.IWagesSetView;
import com.mivara.app.part_cz.cz_salary.network.persent.WagesSetPersent;
import com.mivara.app.part_cz.cz_salary.wagesgroup.WagesGroupSelectActivity;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.TimeUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.mivara.app.yiqi.widgets.WarningDialog;
import com.ralledor.app.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Description:
 * 个人薪资详情页
 */
public class WagesPersonActivity extends MBaseActivity<IWagesSetView, WagesSetPersent> implements IWagesSetView {
    @BindView(R.id.msgActionBarBoxBack)
    RelativeLayout msgActionBarBoxBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.detail_time)
    TextView detailTime;
    @BindView(R.id.well_wages)
    TextView wellWages;
    @BindView(R.id.standard_wages)
    TextView standardWages;
    @BindView(R.id.non_img)
    CustomCircleImageView nonImg;
    @BindView(R.id.non_avator)
    TextView nonAvator;
    @BindView(R.id.msgActionBarBoxFilter)
    RelativeLayout msgActionBarBoxFilter;
    @BindView(R.id.msgActionBarSave)
    RelativeLayout msgActionBarSave;
    @BindView(R.id.base_wages)
    TextView baseWages;
    @BindView(R.id.rl_gourp_name)
    RelativeLayout rlGourpName;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.elv_employee)
    RecyclerView elvWages;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    /**
     * Employee id: taken from the "info" extra on the non-set path and replaced by resetData from
     * the loaded model; sent as salaryempid when joining a group.
     */
    private String empId;

    /**
     * Current salary group id: reloaded from the "salaryid" extra by every requestDetail call,
     * replaced by sleGroupId once a join succeeds, passed to the group picker and written into
     * WageDetail.
     */
    private String groupId;

    /**
     * isSet picks between loading saved details and the empty placeholder view. isEdit makes every
     * detail load open in edit mode. isFirst lets stopDate be recorded only once. salaryManager
     * decides whether the edit button is offered.
     */
    private boolean isSet, isEdit, isFirst, salaryManager;
    /**
     * Sections built by resetData, in the order base, personal, uniform, overtime, then deductions
     * only if present; toCheck and toSave read them by position 0, 1 and 4.
     */
    private ArrayList<WagesSetParent> wagesSetParents;
    private PersonWagesRlAdapter elvAdapter;
    private WagesSetModle wagesSetModle;
    /**
     * Passed to the adapter only when it is first created; "0" until resetData reads the model's
     * value.
     */
    private String czbaodi = "0";
    /**
     * Stays null until setTime or getWagesDetail creates it, so both arrow handlers return early
     * before then.
     */
    private Calendar calendar;
    private boolean salaryAdd;
    @BindView(R.id.rl_rcl_root)
    View rlRclRoot;


    @Override
    protected void initView() {

        // On notched screens the title bar is pushed down by the base class's headHeight so it
        // clears the cutout.
        View view = findViewById(R.id.ll_title);
        if (hasNotchScreen) {
            view.setPadding(0, headHeight, 0, 0);
        }


        //拿到前页所有数据
        Intent intent = getIntent();
        // isSet, isEdit and salaryAdd default to false when the caller leaves them out; date is
        // the month string that is shown and requested.
        isSet = intent.getBooleanExtra("isSet", false);
        isEdit = intent.getBooleanExtra("isEdit", false);
        salaryAdd = intent.getBooleanExtra("salaryAdd", false);
        date = intent.getStringExtra("date");
        isFirst = true;

        // Set mode loads saved details right away; the edit button's visibility depends on
        // salaryManager.
        if (isSet) {
            salaryManager = intent.getBooleanExtra("salaryManager", false);
            requestDetail(date);
            msgActionBarBoxFilter.setVisibility(salaryManager ? View.VISIBLE : View.GONE);

        } else {
            // The non-set path expects an OaSalaryOne under "info" and fills only the header from
            // it; the list stays hidden behind the no-data view.
            OaSalaryOne salaryOne = (OaSalaryOne) intent.getSerializableExtra("info");
            empId = salaryOne.getSalaryempid();
            ImageUtil.setCircleImg(
                    this,
                    salaryOne.getEmpname(),
                    salaryOne.getImgpath(),
                    nonAvator,
                    salaryOne.getSex(),
                    nonImg
                    );
            tvName.setText((salaryOne.getEmpname() == null && salaryOne.getDepartment() == null) ? "" : salaryOne.getDepartment() + "-" + salaryOne.getEmpname());
            elvWages.setVisibility(View.GONE);
            rlNodate.setVisibility(View.VISIBLE);
            msgActionBarBoxFilter.setVisibility(View.GONE);
            baseWages.setText("¥0.0");
            wellWages.setText("¥0.0");
            standardWages.setText("¥0.0");
            // Shows the month from the date extra and sets the bounds used by the arrows.
            setTime();

        }

        // The group row can be tapped only outside set mode; the 15dp right padding leaves room
        // for the visible more-arrow icon.
        rlGourpName.setEnabled(!isSet);
        tvGroupName.setEnabled(!isSet);
        ivMore.setVisibility(isSet ? View.GONE : View.VISIBLE);
        tvGroupName.setPadding(0, 0, isSet ? 0 : DisplayUtil.dp2px(this, 15), 0);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {


    }

    /**
     * Parses year-month strings only; the parsed Date falls on the first day of that month.
     */
    private SimpleDateFormat df = new SimpleDateFormat("yyyy-MM");
    private String stopData;
    /**
     * curDate is the month on screen. stopDate is the latest month the right arrow may reach,
     * fixed by the first successful parse.
     */
    private Date curDate = new Date();
    private Date stopDate = new Date();

    /**
     * 根据传入日期显示时间并设置右翻按钮状态
     */

    private void setTime() {
        // Copies the date extra into mSleDate, which later pre-save and join requests send as
        // checkdate.
        this.mSleDate = date;
        detailTime.setText(YqDateUtil.appToWithTimeM(mSleDate));
        try {

            if (isFirst) {
                // 第一次进入时记录可翻到的最晚月份
                stopDate = df.parse(mSleDate);
                isFirst = false;
            }
            curDate = df.parse(mSleDate);
        } catch (ParseException e) {
            e.printStackTrace();
            stopDate = new Date();
        }
        // The right arrow is enabled only when curDate's year-month is earlier than stopDate's. In
        // the same year, month index 3 against 5 enables it and 5 against 5 disables it. An
        // earlier year always enables it. getYear and getMonth are compared consistently, so their
        // offsets cancel out.
        calendar = Calendar.getInstance();
        calendar.setTime(curDate);
        if (curDate.getYear() == (stopDate.getYear())) {
            if (curDate.getMonth() < stopDate.getMonth()) {
                ivRight.setEnabled(true);
            } else if (curDate.getMonth() >= (stopDate.getMonth())) {
                ivRight.setEnabled(false);
            }
        } else if (curDate.getYear() <= (stopDate.getYear())) {
            ivRight.setEnabled(true);
        } else {
            ivRight.setEnabled(false);
        }
    }


    /**
     * groupId is reset to the intent's salaryid on every call, so it replaces a group adopted by
     * getJoinGroupInfo. The answer arrives later in getWagesDetail or in the error callbacks.
     */
    private void requestDetail(String mSleDate) {
        showLoading();
        String empid = getIntent().getStringExtra("salaryempid");
        groupId = getIntent().getStringExtra("salaryid");
        HashMap<String, String> map = new HashMap<>();
        map.put("salaryempid", empid);
        map.put("salaryid", groupId);
        map.put("checkdate", mSleDate);
        persenter.requestWagesDetai(map);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wages_personal;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected WagesSetPersent oncreatPersenter() {
        return new WagesSetPersent();
    }


    /**
     * The adapter is created once and bound to the current sections. Later calls only swap the
     * data and the expanded flag through setNewState, so czbaodi and rlRclRoot keep their first
     * values.
     */
    void initRcl(boolean isExpend) {

        rlNodate.setVisibility(View.GONE);
        elvWages.setVisibility(View.VISIBLE);
        if (elvAdapter == null) {
            // 初始化数据
            elvWages.setLayoutManager(new LinearLayoutManager(this));
            elvAdapter = new PersonWagesRlAdapter(this, wagesSetParents, elvWages, isExpend, czbaodi,rlRclRoot);
            elvWages.setAdapter(elvAdapter);
            // The adapter reports recalculated totals while values are edited; they overwrite the
            // allowance and base-salary header amounts.
            elvAdapter.setOnCountChangeListener(new PersonWagesRlAdapter.IOnCountChangeListener() {
                @Override
                public void onWellCountChange(float count) {
                    wellWages.setText("¥" + count + "");
                }

                @Override
                public void onOverCountChange(float count) {
                    standardWages.setText("¥" + count + "");
                }
            });

        } else {
            // 切换数据
            elvAdapter.setNewState(wagesSetParents, isExpend);
        }
    }

    private String date;


    @OnClick({R.id.left_year, R.id.msgActionBarBoxFilter, R.id.right_year, R.id.msgActionBarSave,R.id.rl_gourp_name,R.id.msgActionBarBoxBack})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            // Steps one month forward and then checks against stopDate. If the new month is past
            // stopDate, the step is undone and nothing is requested. For example, with stopDate at
            // month index 5 of the same year, moving from 5 to 6 is reverted. Moving from 4 to 5
            // loads month 5 and disables the arrow.
            case R.id.right_year:
                if (calendar == null) {
                    return;
                }
                calendar.add(Calendar.MONTH, 1);
                Date date = calendar.getTime();
                if (date.getYear() == (stopDate.getYear())) {

                    if (date.getMonth() > (stopDate.getMonth())) {
                        ivRight.setEnabled(false);
                        calendar.add(Calendar.MONTH, -1);
                        return;
                    } else if (date.getMonth() == stopDate.getMonth()) {
                        ivRight.setEnabled(false);
                    } else {
                        ivRight.setEnabled(true);
                    }
                } else if (date.getYear() > (stopDate.getYear())) {
                    calendar.add(Calendar.MONTH, -1);
                    ivRight.setEnabled(false);
                    return;
                } else {
                    ivRight.setEnabled(true);
                }
                // The label, mSleDate and curDate follow the calendar, the new month is requested,
                // and the screen drops back to read-only mode.
                detailTime.setText(TimeUtil.getMERGE_YM_8(calendar.getTime()));
                mSleDate = TimeUtil.getYearMonth(calendar.getTime());
                curDate = calendar.getTime();
                requestDetail(mSleDate);
                removeSave();
                break;
            case R.id.msgActionBarBoxFilter:
                showEditDialog();
                break;
            // Stepping back always lands at or before stopDate unless the calendar was already
            // beyond it; only that case is reverted with no request.
            case R.id.left_year:
                if (calendar == null) {
                    return;
                }
                calendar.add(Calendar.MONTH, -1);
                Date date1 = calendar.getTime();
                if (date1.getYear() == (stopDate.getYear())) {

                    if (date1.getMonth() < stopDate.getMonth()) {
                        ivRight.setEnabled(true);
                    } else if (date1.getMonth() == (stopDate.getMonth())) {
                        ivRight.setEnabled(false);

                    } else {
                        calendar.add(Calendar.MONTH, 1);
                        ivRight.setEnabled(false);
                        return;
                    }
                } else if (date1.getYear() >= (stopDate.getYear())) {
                    calendar.add(Calendar.MONTH, 1);
                    ivRight.setEnabled(false);
                    return;
                } else {
                    ivRight.setEnabled(true);

                }
                detailTime.setText(TimeUtil.getMERGE_YM_8(calendar.getTime()));
                mSleDate = TimeUtil.getYearMonth(calendar.getTime());
                curDate = calendar.getTime();
                requestDetail(mSleDate);
                removeSave();
                break;
            case R.id.msgActionBarSave:
                // Validation and the pre-save request happen in toCheck; the actual save follows
                // only after getSavePreResult.
                toCheck();

                break;
            // Request code 5 is matched in onActivityResult, where result 5 means a group was
            // chosen and result 6 closes this screen.
            case R.id.rl_gourp_name:
                Intent intent = new Intent(this, WagesGroupSelectActivity.class);
                intent.putExtra("groupId", groupId);
                intent.putExtra("salaryAdd", salaryAdd);
                startActivityForResult(intent, 5);
                break;
            case R.id.msgActionBarBoxBack:
                finish();
                break;
        }
    }

    private String mSleDate = "";


    /**
     * 对钱金额为0的进行提醒
     */
    private void toCheck() {

        // elvAdapter is null until data is shown and is set to null again by an empty detail load,
        // so this branch asks for a salary group first.
        if (elvAdapter != null) {
            // Reads the adapter's current list, which holds any values edited in place.
            List<WagesSetParent> parents = elvAdapter.getAdapterDate();
//        检测每一项钱的数据是否为0
            WagesSetParent wagesSetParent = parents.get(0);
            ArrayList<OaSalarySon> baodiSonList = wagesSetParent.getSonList();
            String no = "";
            // From the base section only its first child, the fixed part, is checked for zero.
            if (baodiSonList.get(0).getValues().floatValue() == 0) no += "「固定部分」";
            baodiSonList.get(1).getValues();
            baodiSonList.get(2).getValues();
            baodiSonList.get(3).getValues();
            baodiSonList.get(4).getValues();
            baodiSonList.get(5).getValues();
            // Zero personal-allowance items are collected, except the two named allowances that
            // may legitimately be zero.
            List<OaSalarySon> gerenList = parents.get(1).getSonList();
            for (OaSalarySon son : gerenList) {
                if (son.getValues().floatValue() == 0
                        && !"职级津贴".equals(son.getSonname())
                        && !"其它津贴".equals(son.getSonname())) no += "「" + son.getSonname() + "」";
            }
            //列表如果超过了4项 则表示还有扣款项  扣款项中的个税不用显示
            if (parents.size() > 4) {
                WagesSetParent set = parents.get(4);
                gerenList = set.getSonList();
                for (OaSalarySon son : gerenList) {
                    if (son.getValues().floatValue() == 0 && !"代扣个税".equals(son.getSonname()))
                        no += "「" + son.getSonname() + "」";
                }
            }

            // An empty name list goes straight to the pre-save request. Otherwise the names are
            // joined, for example 「固定部分」「X」, and the user must confirm first.
            if (TextUtils.isEmpty(no)) {
                // 不为0 直接点击保存
                WageDetailPre wageDetailPre = new WageDetailPre();
                wageDetailPre.setSalaryempid(wagesSetModle.getSalaryone().getSalaryempid());
                wageDetailPre.setCheckdate(mSleDate);
                persenter.saveWagesDetailPre(wageDetailPre);
            } else {
                showCheckZeroDialog(no);
            }
        } else {
            showToast("请选择薪资绩效组");
        }
    }


    /**
     * Returns the screen to read-only after changing month: the edit button shows outside set mode
     * or for managers, the save button hides and the group row locks. INVISIBLE keeps the icon's
     * space while the padding is cleared.
     */
    private void removeSave() {
        msgActionBarBoxFilter.setVisibility(!isSet || salaryManager ? View.VISIBLE : View.GONE);
        msgActionBarSave.setVisibility(View.GONE);
        rlGourpName.setEnabled(false);
        tvGroupName.setEnabled(false);
        ivMore.setVisibility(View.INVISIBLE);
        tvGroupName.setPadding(0, 0, 0, 0);
    }


    /**
     * Builds the WageDetail from the adapter's edited data. Base-section children are mapped by
     * position: 0 fixed, 1 performance, 2 zhanbi, 3 duibi, 4 cztarget and 5 czbaodi. The base
     * total comes from section 0's count and the personal items from section 1. Deductions are
     * added only when section 4 exists. checkDate may be the following month when chosen in
     * getSavePreResult.
     */
    private void toSave(String checkDate) {
        msgActionBarBoxFilter.setVisibility(View.GONE);
        msgActionBarSave.setVisibility(View.VISIBLE);
        if (elvAdapter != null) {
            WageDetail detail = new WageDetail();
            detail.setSalaryempid(wagesSetModle.getSalaryone().getSalaryempid());
            List<WagesSetParent> parents = elvAdapter.getAdapterDate();
            WagesSetParent wagesSetParent = parents.get(0);
            ArrayList<OaSalarySon> baodiSonList = wagesSetParent.getSonList();
            Float values1 = baodiSonList.get(0).getValues();
            Float values2 = baodiSonList.get(1).getValues();
            Float values3 = baodiSonList.get(2).getValues();
            Float values4 = baodiSonList.get(3).getValues();
            Float values5 = baodiSonList.get(4).getValues();
            Float values6 = baodiSonList.get(5).getValues();
            // The username comes from the locally stored employee record rather than from the
            // salary model.
            detail.setUsername(DbManager.getInstance().getEmployeeInfo(true).getEmployeename());
            detail.setSalaryid(groupId);
            detail.setZhanbi(values3 + "");
            detail.setDuibi(values4 + "");
            detail.setSalarybaodi(parents.get(0).getCount());
            detail.setCzbaodi(values6 + "");
            detail.setSalaryjixiao(values2);
            detail.setSalaryguding(values1);
            detail.setCztarget(values5 + "");
            detail.setCheckdate(checkDate);
            detail.setGeren(parents.get(1).getSonList());
            if (parents.size() > 4) {
                detail.setYingkou(parents.get(4).getSonList());
            }
            persenter.saveWagesDetail(detail);
        }
    }


    private void showCheckZeroDialog(String no) {
        AlertDialog alertDialog = new AlertDialog(this);
        alertDialog.setTitle("提示");
        alertDialog.setMessage("确定该人员" + no + "每月金额为零？");
        // Confirming sends the same pre-save request as the no-zero path in toCheck.
        alertDialog.setPositiveButton("确定", true, v -> {
            alertDialog.dismiss();
            // 确认后直接保存
            WageDetailPre wageDetailPre = new WageDetailPre();
            wageDetailPre.setSalaryempid(wagesSetModle.getSalaryone().getSalaryempid());
            wageDetailPre.setCheckdate(mSleDate);
            persenter.saveWagesDetailPre(wageDetailPre);
        });

        alertDialog.setNegativeButton("取消", true, v -> alertDialog.dismiss());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Group choice is applied only when both name and id come back. The new id is held in
        // sleGroupId and copied to groupId only after the join succeeds.
        if (requestCode == 5 && resultCode == 5) {
            String groupName = data.getStringExtra("groupName");
            if (groupName == null) return;
            if (data.getStringExtra("groupId") == null) return;
            sleGroupId = data.getStringExtra("groupId");

            tvGroupName.setText(groupName);
            showLoading();
            HashMap<String, String> map = new HashMap<>();
            map.put("salaryid", sleGroupId);
            // The join request uses the chosen group, the current employee and the month on
            // screen; the server reply arrives in getJoinGroupInfo.
            map.put("onetype", "1");
            map.put("salaryempid", empId);
            map.put("checkdate", mSleDate);
            persenter.requestJoinGroup(map);

        }

        // Result 6 from the picker makes this screen finish with result 8 for its own caller.
        if(requestCode == 5 && resultCode == 6){

           setResult(8);
           finish();
        }
    }

    private String sleGroupId;
    private AlertDialog dealDialog;

    /**
     * 展示编辑dialog
     */
    private void showEditDialog() {
        // Confirming switches the adapter to expanded edit mode with the sections in
        // wagesSetParents, swaps the edit button for save and unlocks the group row. Nothing
        // changes if no list has been built.
        PersonalWagesEditDialog editDialog = new PersonalWagesEditDialog(this);
        editDialog.show();
        editDialog.setEditListener(new PersonalWagesEditDialog.IEditListener() {
            @Override
            public void onPositive() {
                editDialog.dismiss();
                if (elvAdapter != null) {
                    elvAdapter.setNewState(wagesSetParents, true);
                    msgActionBarBoxFilter.setVisibility(View.GONE);
                    msgActionBarSave.setVisibility(View.VISIBLE);
                    rlGourpName.setEnabled(true);
                    tvGroupName.setEnabled(true);
                    ivMore.setVisibility(View.VISIBLE);
                    tvGroupName.setPadding(0, 0, DisplayUtil.dp2px(WagesPersonActivity.this, 15), 0);
                }
            }

            @Override
            public void onNegative() {

            }
        });
    }


    private WarningDialog warningDialog;

    /**
     * On a successful join the chosen group becomes current and the screen enters edit mode. The
     * list is rebuilt expanded, and result 6 tells the caller that a group changed.
     */
    @Override
    public void getJoinGroupInfo(WagesSetModle modle) {
        dismissLoading();
        this.groupId = sleGroupId;
        msgActionBarBoxFilter.setVisibility(View.INVISIBLE);
        msgActionBarSave.setVisibility(View.VISIBLE);

        resetData(modle, false);
        setResult(6);
    }

    /**
     * 根据返回的薪资数据重建列表
     *
     * @param modle     model
     * @param fromLocal fromLocal
     */
    private void resetData(WagesSetModle modle, boolean fromLocal) {
        // The first base item is taken out of the list, and its value becomes the base section's
        // header count. The remaining items are the children that toCheck and toSave address by
        // index 0 to 5. The model's own list is changed.
        this.wagesSetModle = modle;
        this.empId = modle.getSalaryone().getSalaryempid();
        czbaodi = wagesSetModle.getSalaryone().getCzbaodi();
        ArrayList<OaSalarySon> baodi = modle.getBaodi();

        OaSalarySon otherCash = baodi.get(0);
        baodi.remove(0);
        ArrayList<OaSalarySon> geren = modle.getGeren();
        //其它津贴位置调换
        for (int i = 0; i < geren.size(); i++) {
            if ("其它津贴".equals(geren.get(i).getSonname()) && i != 0) {
                Collections.swap(geren, 0, i);
                break;
            }
        }
        ArrayList<OaSalarySon> tongyi = modle.getTongyi();
        ArrayList<OaSalarySon> jizhun = modle.getJizhun();
        ArrayList<OaSalarySon> yingkou = modle.getYingkou();
        float yingkouCount = 0;
        OaSalaryOne salaryOne = modle.getSalaryone();
        baseWages.setText("¥" + (salaryOne.getSalarysum() == null ? "0.0" : "" + salaryOne.getSalarysum()));
        wellWages.setText("¥" + (salaryOne.getAllowance() == null ? "0.0" : salaryOne.getAllowance() + ""));
        tvName.setText((salaryOne.getEmpname() == null && salaryOne.getDepartment() == null) ? "" : salaryOne.getDepartment() + "-" + salaryOne.getEmpname());
        // The group name is taken from the server only for detail loads; after a join,
        // onActivityResult has already set the label.
        if (fromLocal)
            tvGroupName.setText(salaryOne.getSalaryname() == null ? "" : salaryOne.getSalaryname());
        standardWages.setText("¥" + (salaryOne.getSalarybaodi() == null ? "0.0" : salaryOne.getSalarybaodi() + ""));
        ImageUtil.setCircleImg(this, salaryOne.getEmpname(), salaryOne.getImgpath(), nonAvator, salaryOne.getSex(), nonImg);
        WagesSetParent bao = new WagesSetParent();
        bao.setParentName("保底工资");
        bao.setCount(otherCash.getValues());
        bao.setParentId("1");
        bao.setHint("约定全勤保底工资");
        bao.setSonList(baodi);

        WagesSetParent geRen = new WagesSetParent();
        geRen.setParentName("个人福利津贴");
        geRen.setHint("薪资组成员不同");
        geRen.setParentId("2");
        // Each section total is rounded to one decimal place. all adds up the personal, uniform
        // and overtime totals.
        float sum = 0;
        for (OaSalarySon son : geren) {
            sum += son.getValues();
        }
        sum = formatDouble(sum);
        float all = 0 + sum;
        geRen.setCount(sum);
        geRen.setSonList(geren);
        WagesSetParent tongYiBao = new WagesSetParent();
        tongYiBao.setParentName("统一福利津贴");
        tongYiBao.setHint("薪资组成员相同");
        sum = 0;
        for (OaSalarySon son : tongyi) {
            sum += son.getValues();
        }
        tongYiBao.setParentId("3");
        tongYiBao.setCount(formatDouble(sum));
        tongYiBao.setSonList(tongyi);
        all += formatDouble(sum);
        WagesSetParent jiaBan = new WagesSetParent();
        jiaBan.setParentName("基准加班合计");
        jiaBan.setHint("薪资组成员相同");
        jiaBan.setParentId("4");
        sum = 0;
        for (OaSalarySon son : jizhun) {
            sum += son.getValues();
        }
        jiaBan.setCount(formatDouble(sum));
        jiaBan.setSonList(jizhun);
        all += formatDouble(sum);
        // When the base value is zero, base values are derived from all: the header and children 1
        // and 3 get all, and children 4 and 5 get all / 0.06. For example, all = 3000 gives
        // 50000.0.
        if (otherCash.getValues().floatValue() == 0) {
            bao.setCount(all);
            bao.getSonList().get(1).setValues(all);
            bao.getSonList().get(4).setValues(formatDouble(all / 0.06));
            bao.getSonList().get(5).setValues(formatDouble(all / 0.06));
            bao.getSonList().get(3).setValues(all);
        }
        wagesSetParents = new ArrayList<>();
        wagesSetParents.add(bao);
        wagesSetParents.add(geRen);
        wagesSetParents.add(tongYiBao);
        wagesSetParents.add(jiaBan);
        // The deduction section is added only for a non-empty list, so the list has either four or
        // five sections.
        if (yingkou != null && yingkou.size() != 0) {
            WagesSetParent ying = new WagesSetParent();
            ying.setParentName("应扣款项合计");
            ying.setHint("薪资组成员不同");
            ying.setParentId("5");
            for (OaSalarySon son : yingkou) {
                yingkouCount += son.getValues();
            }
            ying.setCount(formatDouble(yingkouCount));
            ying.setSonList(yingkou);
            wagesSetParents.add(ying);
        }

        // Detail loads open the list collapsed for viewing; after a group switch it opens expanded
        // for editing.
        initRcl(!fromLocal);//切换薪资组后展开为可编辑状态，查看详情时不展开

    }

    /**
     * 获取详情的返回值
     *
     * @param modle
     */
    @Override
    public void getWagesDetail(WagesSetModle modle) {
        // A null model shows the no-data state and drops the adapter, so the next initRcl builds a
        // fresh one and toCheck asks for a group. The group row is unlocked with a prompt.
        dismissLoading();
        if (modle != null) {
            // The server's checkDate replaces the requested month. The first one received also
            // fixes stopDate when setTime has not already done so.
            if (modle.getCheckDate() != null) {
                detailTime.setText(YqDateUtil.appToWithTimeM(modle.getCheckDate()));
                mSleDate = modle.getCheckDate();
                try {
                    if (isFirst) {
                        // 第一次进入时记录可翻到的最晚月份
                        stopDate = df.parse(modle.getCheckDate());
                        isFirst = false;
                    }
                    curDate = df.parse(modle.getCheckDate());
                } catch (ParseException e) {
                    e.printStackTrace();
                    stopDate = new Date();
                }

            }

            // The calendar is rebuilt from curDate, and the right arrow uses the same bound rule
            // as setTime.
            calendar = Calendar.getInstance();
            calendar.setTime(curDate);

            if (curDate.getYear() == (stopDate.getYear())) {
                if (curDate.getMonth() < stopDate.getMonth()) {
                    ivRight.setEnabled(true);
                } else if (curDate.getMonth() >= (stopDate.getMonth())) {
                    ivRight.setEnabled(false);
                }
            } else if (curDate.getYear() <= (stopDate.getYear())) {
                ivRight.setEnabled(true);
            } else {
                ivRight.setEnabled(false);
            }
            resetData(modle, true);
            // With isEdit, the collapsed list that resetData just built is switched at once to
            // expanded edit mode.
            if (elvAdapter != null && isEdit) {
                elvAdapter.setNewState(wagesSetParents, true);

                msgActionBarBoxFilter.setVisibility(View.GONE);
                msgActionBarSave.setVisibility(View.VISIBLE);
                rlGourpName.setEnabled(true);
                tvGroupName.setEnabled(true);
                ivMore.setVisibility(View.VISIBLE);
                tvGroupName.setPadding(0, 0, DisplayUtil.dp2px(WagesPersonActivity.this, 15), 0);
            }
        } else {
            elvWages.setVisibility(View.GONE);
            rlNodate.setVisibility(View.VISIBLE);
            msgActionBarBoxFilter.setVisibility(View.GONE);
            baseWages.setText("¥0.0");
            wellWages.setText("¥0.0");
            standardWages.setText("¥0.0");
            elvAdapter = null;
            msgActionBarBoxFilter.setVisibility(View.GONE);
            msgActionBarSave.setVisibility(View.GONE);
            rlGourpName.setEnabled(true);
            tvGroupName.setEnabled(true);
            tvGroupName.setText("请选择薪资组");
            ivMore.setVisibility(View.VISIBLE);
            tvGroupName.setPadding(0, 0, DisplayUtil.dp2px(WagesPersonActivity.this, 15), 0);
        }

    }

    @Override
    public void getNetResultCode(int resultStatu, String msg) {
        // The status code goes to the base class handler before the loading indicator is hidden.
        getNetErrorCode(resultStatu, msg);
        dismissLoading();
    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        showToast(error);
    }

    /**
     * Only the literal success status counts; the list goes back to read-only and result 7 tells
     * the caller. Any other status is shown as an error toast.
     */
    @Override
    public void getSaveResult(String statu) {
        dismissLoading();
        if ("成功".equals(statu)) {
            showToast("设置成功");
            if (elvAdapter != null) {
                elvAdapter.setNewState(wagesSetParents, false);
            }
            msgActionBarBoxFilter.setVisibility(View.VISIBLE);
            msgActionBarSave.setVisibility(View.GONE);
            rlGourpName.setEnabled(false);
            tvGroupName.setEnabled(false);
            ivMore.setVisibility(View.INVISIBLE);
            tvGroupName.setPadding(0, 0, 0, 0);
            setResult(7);
        } else {
            getNetError(statu);
        }

    }


    /**
     * History "1" means this month was saved before, and confirming the warning saves over it.
     * With "0" the user chooses between this month and the next. Next month advances the shared
     * calendar and mSleDate by one before saving. Other values do nothing.
     */
    @Override
    public void getSavePreResult(WageDetailPreResult preResult) {
        if ("1".equals(preResult.getHistory())) {
            // 当月保存过

            warningDialog = new WarningDialog(this, "提示", preResult.getPrompt());
            warningDialog.setTextGravity(Gravity.CENTER_HORIZONTAL);
            warningDialog.setOnCommitListener(new WarningDialog.ICommitListener() {
                @Override
                public void onCommit() {
                    toSave(mSleDate);
                    warningDialog.dismiss();
                }
            });

            warningDialog.show();
        } else if ("0".equals(preResult.getHistory())) {
            // 当月未保存过，可选择次月生效或立即生效

            dealDialog = new AlertDialog(this);
            dealDialog.setTitle("提示");
            dealDialog.setTextGravity(Gravity.LEFT);
            dealDialog.setMessage(preResult.getPrompt());
            dealDialog.setPositiveButton("次月生效", true, v -> {
                calendar.add(Calendar.MONTH, 1);
                mSleDate = TimeUtil.getYearMonth(calendar.getTime());
                toSave(mSleDate);
                dealDialog.dismiss();
            });
            dealDialog.setNegativeButton("立即生效", true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toSave(mSleDate);
                    dealDialog.dismiss();
                }
            });

        }

    }

    /**
     * Rounds to one decimal place: 7.25 becomes 72.5, then rounds to 73, giving 7.3. Math.round
     * returns a long, and dividing by 10.0F brings it back to a float.
     */
    private float formatDouble(double d) {
        return Math.round(d * 10) / 10.0F;
    }
}

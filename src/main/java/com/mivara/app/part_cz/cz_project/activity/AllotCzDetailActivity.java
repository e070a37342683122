/*
 * Shows, creates, edits, approves, rejects and deletes one production value grant: a project total
 * split between a principal and participants. With no "grantId" extra, createCzInfo builds a new
 * grant from the CzProject extra and asks the presenter for the standard and the month's remaining
 * amount. With one, the screen starts read-only, and getCzApplyInfo fills it from the server and
 * decides which buttons the logged-in employee gets. Edits to the total, the per-person scores and
 * the split mode all feed the shared productionValue and are capped by restCz. Presenter callbacks
 * close the loading state, roll back a status held in checkFromStatus on failure, and post
 * CzRefresh events.
 */
package com.mivara.app.part_cz.cz_project.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.toolsfinal.DateUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_cz.cz_audit.activity.ProductionInfoActivity;
import com.mivara.app.part_cz.cz_audit.entity.ProductionEvent;
import com.mivara.app.part_cz.cz_audit.entity.ProductionValue;
import com.mivara.app.part_cz.cz_invalid.activity.CzInvalidActivity;
import com.mivara.app.part_cz.cz_mould.activity.EventCheckRemarkActivity;
import com.mivara.app.part_cz.cz_project.adapter.CzAllotMorePeopleAdapter;
import com.mivara.app.part_cz.cz_project.entity.CzProject;
import com.mivara.app.part_cz.cz_project.entity.EmpInfo;
import com.mivara.app.part_cz.cz_project.net.iView.ICzAllotView;
import com.mivara.app.part_cz.cz_project.net.persent.CzAllotPersent;
import com.mivara.app.part_cz.cz_salary.dialog.ThreeItemDialog;
import com.mivara.app.part_cz.cz_salary.widget.ExtendedEditText;
import com.mivara.app.part_cz.cz_salary.widget.WithBlueRightBt;
import com.mivara.app.part_cz.cz_standard.activity.ProductionStandardActivity;
import com.mivara.app.part_oa.oa_attendance.reapply_history.adapter.ReapplyPicAdapter;
import com.mivara.app.part_oa.oa_log_book.widget.DragSwitchButton;
import com.mivara.app.part_oa.oa_schedule.view.ncalendar.calendar.MonthCalendar;
import com.mivara.app.part_oa.oa_schedule.view.ncalendar.listenter.OnMonthCalendarChangedListener;
import com.mivara.app.part_oa.oa_task_execute.entity.TargetJkgrant;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.entity.NextGrantId;
import com.mivara.app.yiqi.entity.eventbus.CzRefresh;
import com.mivara.app.yiqi.table.AppPermission;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.PictureAddMarkTask;
import com.mivara.app.yiqi.utils.StringUtil;
import com.mivara.app.yiqi.utils.TextUtil;
import com.mivara.app.yiqi.utils.TimeUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.SyPhotoTypeDialog;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.mivara.app.yiqi.widgets.CzRejectDialog;
import com.mivara.app.yiqi.widgets.MyDialog;
import com.mivara.app.yiqi.widgets.NoClickEditText;
import com.mivara.app.yiqi.widgets.WarningDialog;
import com.mivara.app.yiqi.widgets.galleryfinal.GalleryFinal;
import com.mivara.app.yiqi.widgets.galleryfinal.model.PhotoInfo;
import com.mivara.app.yiqi.widgets.galleryfinal.utils.Utils;
import com.mivara.app.yiqi.widgets.keyboard.KeyboardManager;
import com.mivara.app.yiqi.widgets.keyboard.NumberKeyboard;
import com.ralledor.app.R;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

/**
 * Implements ICzAllotView so the CzAllotPersent built in oncreatPersenter reports each request's
 * outcome back through the get... callbacks below.
 */
public class AllotCzDetailActivity extends MBaseActivity<ICzAllotView, CzAllotPersent> implements ICzAllotView {
    @BindView(R.id.rl_img)
    RelativeLayout rlImg;
    @BindView(R.id.et_production_sum)
    ExtendedEditText etCzSum;
    @BindView(R.id.value_time)
    View ivDate;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.production_standard)
    TextView tvStandardInfo;//产值标准名称
    @BindView(R.id.tv_standard_detail)
    TextView tvStandardDetail;//标准详情
    @BindView(R.id.tv_cz_min)
    TextView tvCzMin;
    @BindView(R.id.tv_cz_max)
    TextView tvCzMax;
    @BindView(R.id.tv_enter_name)
    TextView tvEnterName;
    @BindView(R.id.tv_oprea_name)
    TextView tvOpreaName;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.et_name)
    NoClickEditText etName;
    @BindView(R.id.tv_cz_object)
    TextView tvCzObject;
    @BindView(R.id.wbt_average)
    WithBlueRightBt wbtAverage;
    @BindView(R.id.wbt_different)
    WithBlueRightBt wbtDifferent;
    @BindView(R.id.rl_join)
    RelativeLayout rlJoin;
    @BindView(R.id.tv_join_member)
    TextView tvJoinMember;//负责人下边的项目成员
    @BindView(R.id.ll_more_people)
    LinearLayout llMorePeople;
    @BindView(R.id.et_detail)
    EditText etDetail;
    @BindView(R.id.tv_cz_detail)
    TextView tvCzDetail;//产值详情
    @BindView(R.id.line_join)
    View lineJoin;
    @BindView(R.id.civ_item)
    CustomCircleImageView civItem;
    @BindView(R.id.avator_item)
    TextView avatorItem;//负责人头像
    @BindView(R.id.tv_name_item)
    TextView tvNameItem;//负责人人名
    @BindView(R.id.tv_object_info)
    TextView tvObjectInfo;//如果项目有多个参与人，就是负责人
    @BindView(R.id.tv_check_name)
    TextView tvCheckName;//审核直接显示人的名字
    @BindView(R.id.submitlinear)
    View llCommit;//确认申报或确认下达
    @BindView(R.id.rcl_cz)
    RecyclerView rclCz;
    @BindView(R.id.rcl_photo)
    RecyclerView rclPhoto;
    @BindView(R.id.line_reason)
    View lineReason;
    @BindView(R.id.nopass_name)
    TextView nopassName;
    @BindView(R.id.nopassNameTv)
    TextView nopassNameTv;
    @BindView(R.id.nopass_rela)
    RelativeLayout nopassRela;
    @BindView(R.id.ll_mng)
    View llMng;
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.line_mng)
    View lineMng;
    @BindView(R.id.nsv)
    View nsv;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.msgActionBarText)
    View rlSave;
    @BindView(R.id.msgActionBarBoxMore)
    View rlMore;
    @BindView(R.id.dsw_change)
    DragSwitchButton dswChange;

    @BindView(R.id.ll_content)
    View llContent;
    @BindView(R.id.tv_cz_bigtype)
    TextView tvCzBigType;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_cz_standard)
    TextView tvCzStandard;
    @BindView(R.id.et_score_item)
    EditText etScoreItem;
    @BindView(R.id.checklinear)
    View checklinear;//审核的linearlayout

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Grant ids handed in through the intent. Previous/next switching moves through this list, and
     * getGrantInfo forwards it unchanged to whichever activity it opens next.
     */
    private ArrayList<String> businessId;


    /**
     * Grant id currently reached through the previous/next switch or the next-after-reject result.
     * It is kept apart from grantId, which only records whether the screen was opened for an
     * existing grant.
     */
    private String grantid;
    /**
     * keyboardManagerNumber and numberKeyboard are created once in initListener and bound to
     * etCzSum. The participant rows use the adapter's own keyboard manager, so the code checks
     * both before hiding a keyboard.
     */
    private KeyboardManager keyboardManagerNumber;
    private NumberKeyboard numberKeyboard;
    private TextWatcher etSumCzWatcher;
    //-----默认没有按钮权限-----
    private boolean xhasoperButton;
    //-----入账人是否就是操作人-----
    private boolean isoper;
    /**
     * Together with xhasoperButton and isoper, these flags are set only in the allot branch of
     * getCzApplyInfo. They pick between the check bar and the more menu, and they stay false for
     * any case that branch does not match.
     */
    private boolean xhasButton;
    private boolean xhasaduiButton;

    /**
     * Overlay over the total field, visible only while the different-split button is selected and
     * enabled (see updateJoinRcl). Tapping it shows a warning instead of letting the total be
     * typed.
     */
    @BindView(R.id.et_production_sum_copy)
    View etCzSumClick;//修改产值分配

    private EmployeeInfo employeeInfo;
    /**
     * True for the allot flow and false for the apply flow. It chooses the titles and commit text
     * and sends CzTransmitApply "1" or "2". In create mode it is true when the logged-in employee
     * is the project's creator; in view mode it comes from the server value.
     */
    private boolean allot;//是否下达
    /**
     * Grant entries per person. In create mode index 0 is the principal with state "1". In view
     * mode getCzApplyInfo moves a state-"1" first entry into masterTj, so the list holds
     * participants only.
     */
    private List<TargetJkgrant> czJoinList = new ArrayList<>();
    /**
     * Local paths of the current picture batch. compressPic uploads them, and getUploadPic reads
     * the entry at index upLoadPicSize for each finished upload.
     */
    private List<String> photoList = new ArrayList<>();
    private MyDialog dateDialog;//日期选择
    private CzAllotMorePeopleAdapter morePeopleAdapter;
    private ProductionValue productionValue = new ProductionValue(); //产值对象里面用的最多的 操作对象
    /**
     * Status saved before a check or reject request changes productionValue. getNetResultCode and
     * getNetError write it back so the local object matches the server again; a successful reject
     * clears it.
     */
    private String checkFromStatus; //审核前的状态
    private int upLoadPicSize;

    /**
     * Employees taken from the CzProject in create mode, with the principal inserted at index 0
     * when there are participants. In view mode it stays null, so the total's text watcher takes
     * its single-person branch.
     */
    private List<EmpInfo> infoList;//选中人员list
    /**
     * Uploaded picture URLs. The image button allows at most 5 in total, and allotCzEvent joins
     * them with commas into imgurl.
     */
    private ArrayList<String> updatephotos = new ArrayList<>();
    private String createId, createName;
    /**
     * Management share as a fraction: the server's percentage divided by 100, so 20 becomes 0.2.
     * Zero hides the principal's management row and changes how setAverageNumber splits.
     */
    private float manage;
    private WarningDialog checkWarningDialog;
    /**
     * Event or standard id. The standard-detail row does nothing until it is set by getCzStandard
     * or getCzApplyInfo.
     */
    private String czid;
    private ReapplyPicAdapter picAdapter;
    private String checkId;//用来传给审核人
    /**
     * "names|ids" with comma-separated lists on each side, for example "P,A|idP,idA". It becomes
     * jkpersonid, and its name half is used to drop people from the reviewer list in setAuditor.
     */
    private String targetId;

    // 产值的审核人或操作人
    private String checkName;

    private boolean hasoperButton;
    private boolean hasaduiButton;
    private ThreeItemDialog editDialog;
    private AlertDialog deleteDialog;
    private SyPhotoTypeDialog photoTypeDialog;
    /**
     * Upper bound for the total, from getRestCz in create mode or surplusMoney in view mode. It
     * starts at 0, so until one of those arrives any positive total fails the range check.
     */
    private int restCz;//本月剩余产值
    /**
     * Main-thread handler used to post delayRun. Each text change removes the pending run first,
     * so only the latest value is split.
     */
    private final Handler handler = new Handler();
    private AlertDialog alertDialog;
    //负责人
    private TargetJkgrant masterTj;
    private WarningDialog numberLimitDialog;
    /**
     * Intent flag. When set and the loaded grant has status "4", getCzApplyInfo opens the
     * reject-reason dialog.
     */
    private boolean showReject;
    /**
     * Search text passed in. TextUtil highlights it in the project name, description and event
     * name.
     */
    private String searchStr;
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener;
    /**
     * Stays 0 until allotCzEvent sets 1 or 2. toRefresh sends it inside every CzRefresh event.
     */
    private int type = 0;
    /**
     * Set when the passed value had redDot 1. getCzApplyInfo then posts a refresh event once the
     * details are shown.
     */
    private boolean toRefresh;

    //判断键盘输入逻辑后的runnable
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            // Checks the typed total against restCz. Above the limit it hides whichever number
            // keyboard is open (the participant one first) and shows the limit dialog. Within
            // range and with participants it splits the total through setAverageNumber. Example:
            // restCz 500, typing 600 shows the dialog, and typing 300 splits 300. Empty text and
            // negative values do nothing here.
            int limit;
            int cz;
            if (!TextUtils.isEmpty(etCzSum.getText().toString().trim())) {
                limit = restCz;
                cz = Integer.parseInt(etCzSum.getText().toString().trim());
                if (cz < 0 || cz > limit) {
                    if (cz > limit) {
                        if (morePeopleAdapter != null && morePeopleAdapter.getKeyboardManagerNumber() != null && morePeopleAdapter.getKeyboardManagerNumber().isShowKeyBoard()) {
                            morePeopleAdapter.getKeyboardManagerNumber().hideSoftKeyboard();
                        } else if (keyboardManagerNumber != null && keyboardManagerNumber.isShowKeyBoard()) {
                            keyboardManagerNumber.hideSoftKeyboard();
                        }
                        showNumberLimitDialog();
                    }
                } else {
                    if (czJoinList.size() > 0) {
                        setAverageNumber();
                    }
                }
            }
        }
    };
    /**
     * Gallery result handler. It clears the batch and shows loading, then passes every photo to
     * checkPhoto with the batch size, so compression starts only after all photoSize paths have
     * been collected.
     */
    private GalleryFinal.OnHanlderResultCallback onHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (resultList != null) {
                photoList.clear();
                int photoSize = resultList.size();
                showLoading();
                for (int i = 0; i < resultList.size(); i++) {
                    PhotoInfo info = resultList.get(i);
                    checkPhoto(photoSize, info);
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {

        }
    };

    @Override
    protected void initView() {
        isFullScreen(rlTitle);
    }

    @Override
    protected void initData() {
        // The logged-in employee from the local database. Every permission and role comparison on
        // this screen uses its id or name.
        employeeInfo = DbManager.getInstance().getEmployeeInfo(true);
        Intent intent = getIntent();
        grantId = intent.getStringExtra("grantId");//产值id
        searchStr = intent.getStringExtra("searchStr");//搜索条件
        productionValue = (ProductionValue) getIntent().getSerializableExtra("proValue");//产值对象
        isFromItem = intent.getBooleanExtra("isFromItem", false);
        showReject = intent.getBooleanExtra("showReject", false);//是否打开拒绝理由弹框
        // An empty grantId means a new grant built from the CzProject extra. Otherwise an existing
        // grant is loaded and shown read-only until the user picks edit.
        if (TextUtils.isEmpty(grantId)) {
            //新建执行人下达
            createCzInfo(intent);
        } else {
            //grantid查看执行人-----------------------------
            llCommit.setVisibility(View.GONE);
            // Content stays hidden until getCzApplyInfo fills it and makes nsv visible. This
            // avoids showing the layout's placeholder values.
            nsv.setVisibility(View.INVISIBLE);
            setEnable(false);//需要关闭控件的肯定需要加进去
            // Uses the passed value when present. Otherwise it builds a request holding only the
            // grant id. Either way getCzApplyInfo receives the full record.
            if (productionValue != null) {
                showLoading();
                persenter.getCzApplyInfo(productionValue);
                if (productionValue.getRedDot() == 1) {
                    toRefresh = true;
                }
            } else {
                productionValue = new ProductionValue();
                productionValue.setGrantid(grantId);
                showLoading();
                persenter.getCzApplyInfo(productionValue);
            }
            initPreNext();

        }
    }

    /**
     * Index of the current grant in businessId. setDswPosition sets it, and the switch arrows move
     * it by one.
     */
    private int chose_position = 0;
    private String grantId;
    private boolean isFromItem;

    /**
     * Wires the previous/next switch. Each arrow steps chose_position, builds a fresh
     * ProductionValue with that id and calls requestGrant. getGrantInfo then opens the right
     * screen for that grant and finishes this one. The arrow state is set at the end for the grant
     * being shown.
     */
    private void initPreNext() {
        businessId = getIntent().getStringArrayListExtra("businessId");
        dswChange.setTitleHeight(headHeight);
        dswChange.setOnClickListener(new DragSwitchButton.OnClickListener() {
            @Override
            public void onLeftClick() {
                chose_position--;
                grantid = businessId.get(chose_position);
                productionValue = new ProductionValue();
                productionValue.setGrantid(grantid);
                persenter.requestGrant(productionValue);
                showLoading();
            }

            @Override
            public void onRightClick() {
                chose_position++;
                grantid = businessId.get(chose_position);
                productionValue = new ProductionValue();
                productionValue.setGrantid(grantid);
                persenter.requestGrant(productionValue);
                showLoading();
            }
        });
        grantid = productionValue.getGrantid();
        setDswPosition();
    }

    /**
     * Shows the switch only when there are at least two ids and the current grantid is among them.
     * The first position enables only the right arrow, the last only the left, and any other both.
     * Example: 3 ids with grantid at index 2 gives left only.
     */
    private void setDswPosition() {
        if (businessId != null && businessId.size() > 1) {
            boolean isHad = false;
            for (int i = 0; i < businessId.size(); i++) {
                if (businessId.get(i).equals(grantid)) {
                    chose_position = i;
                    isHad = true;
                    break;
                }
            }
            if (isHad) {
                dswChange.setVisibility(View.VISIBLE);
                if (chose_position == 0) {
                    dswChange.setLeftIvSelected(false);
                    dswChange.setRightIvSelected(true);

                } else if (chose_position == businessId.size() - 1) {
                    //最后一个
                    dswChange.setLeftIvSelected(true);
                    dswChange.setRightIvSelected(false);
                } else {
                    dswChange.setLeftIvSelected(true);
                    dswChange.setRightIvSelected(true);
                }
            } else {
                dswChange.setVisibility(View.GONE);
            }
        } else {
            dswChange.setVisibility(View.GONE);
        }

    }


    /**
     * Sets up a new grant. Example: participants A and B with principal P give infoList [P,A,B]. P
     * gets state "1" and the others "0". The member line reads "A,B", and targetId is
     * "P,A,B|idP,idA,idB". With no participants czJoinList stays empty and targetId is "P|idP".
     */
    private void createCzInfo(Intent intent) {
        CzProject czProject = (CzProject) intent.getSerializableExtra("czProject");
        createId = czProject.getUserid();
        createName = czProject.getUserName();
        manage = czProject.getManage() / 100f;
        infoList = czProject.getEmployeeInfos();
        // The creator allots directly. Anyone else is applying, which changes the titles and the
        // CzTransmitApply value sent later.
        if (employeeInfo.getEmployeeid().equals(createId)) {
            tvCommit.setText("确认下达");
            tvTitle.setText("产值下达");
            allot = true;
        } else {
            tvCommit.setText("确认申报");
            tvTitle.setText("产值申报");
            allot = false;
        }
        StringBuilder sb = new StringBuilder();
        StringBuilder nameInfo = new StringBuilder();
        StringBuilder idInfo = new StringBuilder();
        if (manage == 0) {
            llMng.setVisibility(View.GONE);
            lineMng.setVisibility(View.GONE);
        }
        // The principal is added as the first entry only when there are participants. A
        // single-person grant has no per-person list at all.
        if (infoList.size() > 0) {
            EmpInfo empInfo = new EmpInfo();
            empInfo.setSex(czProject.getPrincipalSex());
            empInfo.setEmployeename(czProject.getPrincipalName());
            empInfo.setImagepath(czProject.getPrincipalImg());
            empInfo.setEmployeeid(czProject.getPrincipal());
            infoList.add(0, empInfo);
        }
        for (int i = 0; i < infoList.size(); i++) {
            TargetJkgrant tj = new TargetJkgrant();
            if (i > 0) {
                sb.append(",").append(infoList.get(i).getEmployeename());
                tj.setState("0");
            } else {
                tj.setState("1");
            }
            nameInfo.append(",").append(infoList.get(i).getEmployeename());
            idInfo.append(",").append(infoList.get(i).getEmployeeid());
            tj.setSex(infoList.get(i).getSex());
            tj.setEmpname(infoList.get(i).getEmployeename());
            tj.setImgurl(infoList.get(i).getImagepath());
            tj.setEmpid(infoList.get(i).getEmployeeid());
            tj.setScore("0");
            czJoinList.add(tj);
        }
        //没有参与人时，直接下达负责人个人
        if (czJoinList.size() == 0) {
            tvCzObject.setText(czProject.getPrincipalName());//直接显示负责人
            targetId = czProject.getPrincipalName() + "|" + czProject.getPrincipal();
        } else {
            //负责人是第一个参与人
            ImageUtil.setCircleImg(this, czProject.getPrincipalName(), czProject.getPrincipalImg(), avatorItem, czProject.getPrincipalSex(), civItem);
            tvNameItem.setText(czProject.getPrincipalName());
            tvObjectInfo.setText("负责人");
            tvCzObject.setText(czProject.getPrincipalName());
            rlJoin.setVisibility(View.VISIBLE);
            lineJoin.setVisibility(View.VISIBLE);
            tvJoinMember.setText(sb.substring(1, sb.toString().trim().length()));
            //多个人，对产值总金额不能进行编辑
            etCzSum.setEnabled(false);
            wbtAverage.setUnSelect();
            wbtDifferent.setSleIvShow();
            updateJoinRcl(true);
            targetId = nameInfo.substring(1, nameInfo.toString().trim().length()) + "|" + idInfo.substring(1, idInfo.toString().trim().length());
        }
        // The operator is stored as "name|id", which getCzApplyInfo and allotCzEvent later split
        // on "|".
        if (productionValue == null) productionValue = new ProductionValue();
        productionValue.setOperatorid(createName + "|" + createId);
        productionValue.setPvid(czProject.getPvid());
        productionValue.setJkpersonid(targetId);
        tvEnterName.setText(employeeInfo.getEmployeename());
        tvCzMin.setText("0");
        etCzSum.setText("0");//默认值
        tvOpreaName.setText(createName);
        tvDate.setText(YqDateUtil.currentDate());
        // The standard reply lands in getCzStandard, and the remaining amount lands in getRestCz,
        // which sets restCz and the max label.
        persenter.reqeustCzStandard();

        //请求本月剩余产值
        HashMap<String, String> params = new HashMap<>();
        params.put("pvid", czProject.getPvid());
        persenter.reqeustRestCz(params);
    }

    /**
     * Shows the participant list when czJoinList has entries. The overlay over the total is shown
     * only in enabled different-split mode. The adapter is built once with the score listener;
     * later calls only pass a new list, the isTarget flag and whether average mode is active.
     */
    private void updateJoinRcl(boolean isTarget) {
        //一个人和多个人的显示
        if (czJoinList.size() > 0) {
            llMorePeople.setVisibility(View.VISIBLE);
        } else {
            llMorePeople.setVisibility(View.GONE);
        }
        etCzSumClick.setVisibility(wbtDifferent.isSlelect() && wbtDifferent.isEnabled() ? View.VISIBLE : View.GONE);
        if (morePeopleAdapter == null) {
            morePeopleAdapter = new CzAllotMorePeopleAdapter(this, czJoinList, isTarget, llContent, wbtAverage.isSlelect() && wbtAverage.isEnabled());
            rclCz.setLayoutManager(new LinearLayoutManager(this));
            rclCz.setAdapter(morePeopleAdapter);
            morePeopleAdapter.setOnSubFillListener(new CzAllotMorePeopleAdapter.OnSubFillListener() {
                @Override
                public void onSubFill(int position, String ratio) {
                    if (position < czJoinList.size()) {
                        czJoinList.get(position).setScore(ratio);//修改集合内数值
                        int job = 0;
                        //参与人产值之和
                        for (int i = 0; i < czJoinList.size(); i++) {
                            job = job + Integer.parseInt(czJoinList.get(i).getScore().equals("") ? "0" : czJoinList.get(i).getScore());
                        }
                        int universe = Math.round(job * manage);
                        //给负责人数值赋值
                        etScoreItem.setText(String.valueOf(universe));
                        //产值总金额是子项之和加上负责人=执行人之和*（1+管理比例）
                        int allSum = Math.round(job * (1 + manage));
                        if (allSum > restCz) {
                            if (morePeopleAdapter != null && morePeopleAdapter.getKeyboardManagerNumber() != null && morePeopleAdapter.getKeyboardManagerNumber().isShowKeyBoard()) {
                                morePeopleAdapter.getKeyboardManagerNumber().hideSoftKeyboard();
                            } else if (keyboardManagerNumber != null && keyboardManagerNumber.isShowKeyBoard()) {
                                keyboardManagerNumber.hideSoftKeyboard();
                            }
                            showNumberLimitDialog();
                        } else {
                            etCzSum.setText(String.valueOf(allSum));
                        }
                    }
                }
            });
        } else {
            morePeopleAdapter.setNewList(czJoinList, isTarget, wbtAverage.isSlelect() && wbtAverage.isEnabled() ? true : false);
        }
    }

    /**
     * Toggles editing. With a participant list the total is editable only in average mode, and the
     * list is made editable only in different mode. Enabling also reveals the description and
     * image rows that view mode may have hidden. The date gets padding and its icon only while
     * editable.
     */
    private void setEnable(boolean flag) {
        wbtAverage.setEnabled(flag);
        wbtDifferent.setEnabled(flag);
        etDetail.setEnabled(flag);
        etName.setEnabled(flag);
        rlImg.setEnabled(flag);
        tvDate.setPadding(0, 0, flag ? DisplayUtil.dp2px(this, 10) : 0, 0);
        ivDate.setVisibility(flag ? View.VISIBLE : View.GONE);
        if (llMorePeople.getVisibility() == View.VISIBLE) {

            etCzSum.setEnabled(flag && (wbtAverage.isSlelect()));
            updateJoinRcl(flag && (wbtDifferent.isSlelect()));
        } else {
            etCzSum.setEnabled(flag);
        }
        if (flag) {
            etDetail.setVisibility(View.VISIBLE);
            rlImg.setVisibility(View.VISIBLE);
        }
        rlTime.setEnabled(flag);
    }

    @Override
    protected void initListener() {
        // Watches the total field. A single-person grant is only checked against restCz, right
        // away. A team in average mode posts delayRun to split the new total. A team in different
        // mode is left alone, because its total is computed from the scores.
        etSumCzWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Removing first and then posting means several edits before the handler runs
                // produce a single split using the latest text.
                if (delayRun != null) {
                    //每次editText有变化的时候，则移除上次发出的线程
                    handler.removeCallbacks(delayRun);
                }
                if (infoList == null || infoList.size() == 0) {
                    //是个人的就照常放金额，不需要平均
                    int limit;
                    int cz;
                    if (!TextUtils.isEmpty(etCzSum.getText().toString().trim())) {
                        limit = restCz;
                        cz = Integer.parseInt(etCzSum.getText().toString().trim());
                        if (cz > limit) {
                            if (keyboardManagerNumber != null && keyboardManagerNumber.isShowKeyBoard()) {
                                keyboardManagerNumber.hideSoftKeyboard();
                            }
                            showNumberLimitDialog();
                        }
                    }
                    return;
                }
                if (wbtAverage.isSlelect()) {
                    //平分
                    handler.post(delayRun);
                }
            }
        };
        etCzSum.addTextChangedListener(etSumCzWatcher);
        //键盘初始化
        if (keyboardManagerNumber == null)
            keyboardManagerNumber = new KeyboardManager(this, llContent);
        // The keyboard layout has no decimal point and dot input is off. This keeps the total an
        // integer for the Integer.parseInt calls elsewhere.
        if (numberKeyboard == null) {
            numberKeyboard = new NumberKeyboard(this, R.xml.keyboard_no_point_number);
            numberKeyboard.setEnableDotInput(false);
        }
        keyboardManagerNumber.bindToEditor(etCzSum, numberKeyboard, true);
        // When the name field gains focus, whichever number keyboard is open is hidden, the
        // participant one first, so it does not cover the system keyboard.
        etName.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (morePeopleAdapter != null && morePeopleAdapter.getKeyboardManagerNumber() != null && morePeopleAdapter.getKeyboardManagerNumber().isShowKeyBoard()) {
                    morePeopleAdapter.getKeyboardManagerNumber().hideSoftKeyboard();
                    return;
                }
            }
            if (hasFocus && keyboardManagerNumber != null && keyboardManagerNumber.isShowKeyBoard()) {
                keyboardManagerNumber.hideSoftKeyboard();
            }
        });
        // The listener is kept so onDestroy can unregister it from llContent.
        onGlobalLayoutListener = addKeyBoardListener(this, nsv, llContent);
    }

    /**
     * Both the bottom commit bar and the title-bar save button go through allotCzEvent. Edit and
     * delete are reached through the more menu.
     */
    @OnClick({R.id.msgActionBarBoxBack, R.id.msgActionBarBoxMore, R.id.et_production_sum_copy, R.id.et_score_item_copy, R.id.submitlinear, R.id.msgActionBarText, R.id.rl_img, R.id.rl_time, R.id.tv_cz_detail, R.id.checkSubmit, R.id.checkReject, R.id.wbt_average, R.id.wbt_different, R.id.standard_info_rela})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.msgActionBarBoxMore:
                showEditDialog();
                break;
            case R.id.et_production_sum_copy:
                // The total can't be typed while different mode is active, so tapping it only
                // shows a warning in that mode.
                if (wbtDifferent.isSlelect() && wbtDifferent.isEnabled()) {
                    showWarning(getString(R.string.title_cyfp), 3);
                }
                break;
            case R.id.et_score_item_copy:
                if (wbtDifferent.isEnabled() && wbtAverage.isEnabled()) {
                    showWarning(getString(R.string.title_czgl), 3);
                }
                break;
            case R.id.submitlinear:
                allotCzEvent();
                break;
            case R.id.msgActionBarText:
                allotCzEvent();
                break;
            case R.id.rl_img:
                // Remaining picture slots out of 5. Example: 3 uploaded leaves 2 for the picker,
                // and 5 uploaded shows a toast instead.
                int photoListSize = 5 - updatephotos.size();
                if (photoListSize > 0) {
                    if (photoTypeDialog == null)
                        photoTypeDialog = new SyPhotoTypeDialog(this, null, photoListSize);
                    photoTypeDialog.setMaxSize(photoListSize);
                    photoTypeDialog.setPhotoCallBack(onHanlderResultCallback);
                    photoTypeDialog.show();
                } else showToast(R.string.txt_zdxztp);
                break;
            case R.id.rl_time:
                showDateDialog();
                break;
            case R.id.tv_cz_detail:
                intent = new Intent(this, CzProjectDetailActivity.class);
                intent.putExtra("proID", productionValue.getPvid());
                startActivity(intent);
                break;
            case R.id.standard_info_rela:
                // Returns until czid is known, because the standard screen is opened by that id.
                if (TextUtils.isEmpty(czid)) {
                    return;
                }
                Intent intent1 = new Intent(this, ProductionStandardActivity.class);
                intent1.putExtra("bzxq", true);
                intent1.putExtra("event", czid);
                intent1.putExtra("addType", "1");
                startActivity(intent1);
                break;
            case R.id.checkSubmit:
                showCheckDialog();
                break;
            case R.id.checkReject:
                intent = new Intent(this, EventCheckRemarkActivity.class);
                intent.putExtra("remarkType", 1);
                intent.putExtra("applyType", -1);
                startActivityForResult(intent, EventCheckRemarkActivity.REMARK_REQUEST_CODE);
                break;
            case R.id.wbt_average://平均
                // Selecting the already-selected average button does nothing. Otherwise the
                // participant keyboard is hidden and the switch waits for the user to confirm in
                // showAverageWarnning.
                if (wbtAverage.isSlelect()) {

                    return;
                }
                if (morePeopleAdapter != null && morePeopleAdapter.getKeyboardManagerNumber() != null && morePeopleAdapter.getKeyboardManagerNumber().isShowKeyBoard()) {
                    morePeopleAdapter.getKeyboardManagerNumber().hideSoftKeyboard();
                }
                showAverageWarnning();
                break;
            // Switching to different mode resets every share to zero. The "0" total can still post
            // delayRun while average is selected, so all queued callbacks are dropped before the
            // list is rebuilt as editable.
            case R.id.wbt_different:
                //单独
                if (wbtDifferent.isSlelect()) {
                    return;
                }
                //直接赋值为0
                etCzSum.setText("0");
                setAverageNumber();
                etCzSum.setEnabled(false);
                wbtAverage.setUnSelect();
                wbtDifferent.setSleIvShow();
                handler.removeCallbacksAndMessages(null);
                updateJoinRcl(true);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 8898 returns a list of local paths that goes straight to compression. Request
        // 1001 is a camera capture read from the photo dialog's URI and run through checkPhoto as
        // a batch of one. Request 0 replaces the uploaded URLs. The remark result starts a reject.
        if (requestCode == 8898) {
            if (resultCode == RESULT_OK && data != null) {
                ArrayList<String> list = data.getStringArrayListExtra("list");
                if (list.size() > 0) {
                    photoList.clear();
                    photoList.addAll(list);
                    compressPic();//压缩图片并且上传
                }
            }
        }
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                if (photoTypeDialog != null && photoTypeDialog.getmTakePhotoUri() != null) {
                    String imgPath = photoTypeDialog.getmTakePhotoUri().getPath();
                    File file = new File(imgPath);
                    if (file.exists()) {
                        PhotoInfo photoInfo = new PhotoInfo();
                        photoInfo.setPhotoId(Utils.getRandom(10000, 99999));
                        photoInfo.setPhotoPath(imgPath);
                        photoList.clear();
                        showLoading();
                        checkPhoto(1, photoInfo);
                    }
                }
            }
        } else if (requestCode == 0 && resultCode == RESULT_OK) {
            updatephotos = data.getStringArrayListExtra("imgUrls");
            initPicRclView();
        } else if (requestCode == EventCheckRemarkActivity.REMARK_REQUEST_CODE) {
            // A non-empty reject remark saves the old status for rollback, sets status "4" with
            // the reason, and sends quickEvent. The reply lands in getQuickCzEventResult or an
            // error callback.
            if (resultCode == EventCheckRemarkActivity.REMARK_RESULT_CODE && data != null) {
                String checkRemark = data.getStringExtra("checkRemark");
                if (!TextUtils.isEmpty(checkRemark)) {
                    checkFromStatus = productionValue.getStatus();
                    productionValue.setStatus("4");
                    productionValue.setBohuireason(checkRemark);
                    persenter.quickEvent(productionValue);
                }
            }
        }
    }

    /**
     * A path containing "GalleryFinal/IMG" plus the current yyyyMMddHH is watermarked on the
     * thread pool; any other path is used as is. Marked paths arrive asynchronously, so photoList
     * order can differ from selection order. Compression starts when the count reaches photoSize.
     */
    private void checkPhoto(int photoSize, PhotoInfo info) {
        //判断是否去添加水印
        String groupName = "GalleryFinal/IMG" + DateUtils.format(new Date(), "yyyyMMddHH");
        if (info.getPhotoPath().contains(groupName)) {
            //添加水印
            PictureAddMarkTask task = new PictureAddMarkTask(this);
            task.setOnMarkListener(new PictureAddMarkTask.IPicMarkListener() {
                @Override
                public void onMarkSuccess(String markPath) {
                    photoList.add(markPath);
                    if (photoList.size() == photoSize) {
                        compressPic();//压缩图片并且上传
                    }
                }
            });
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, info.getPhotoPath());
        } else {
            photoList.add(info.getPhotoPath());
            if (photoList.size() == photoSize) {
                compressPic();//压缩图片并且上传
            }
        }
    }

    /**
     * 判断审核显示弹框
     */

    private void showCheckDialog() {
        // Approval moves status "1" to "2" and "2" to "3"; any other status is sent unchanged. The
        // previous status is saved first so a failed checkEvent can restore it.
        AlertDialog pDialog = new AlertDialog(this);
        pDialog.setTitle("提示");
        pDialog.setMessage("确定要通过审核吗？");
        pDialog.setPositiveButton("确定", true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pDialog.dismiss();
                checkFromStatus = productionValue.getStatus();
                if (productionValue.getStatus().equals("1")) {
                    productionValue.setStatus("2");
                } else if (productionValue.getStatus().equals("2"))
                    productionValue.setStatus("3");
                persenter.checkEvent(productionValue);
                showLoading();
            }
        });
        pDialog.setNegativeButton("取消", true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pDialog.dismiss();
            }
        });

    }

    /**
     * The menu is built once. "Edit" makes the form editable, redraws pictures in editable mode,
     * replaces the check and commit bars and the more button with the save button, and hides the
     * project-detail link for an existing grant.
     */
    private void showEditDialog() {
        if (editDialog == null) {
            editDialog = new ThreeItemDialog(this);
            editDialog.setSeconedText("删除", getResources().getColor(R.color.red));
            editDialog.setFirstText("编辑", getResources().getColor(R.color.themcolor));
            editDialog.setEditListener(new ThreeItemDialog.IEditListener() {
                @Override
                public void onFirstClick() {
                    setEnable(true);
                    initPicRclView();
                    llCommit.setVisibility(View.GONE);
                    checklinear.setVisibility(View.GONE);
                    rlMore.setVisibility(View.GONE);
                    rlSave.setVisibility(View.VISIBLE);
                    editDialog.dismiss();
                    if (!TextUtils.isEmpty(grantId)) tvCzDetail.setVisibility(View.GONE);
                }

                @Override
                public void onSeconedClick() {
                    editDialog.dismiss();
                    showDeleteDialog();
                }

                @Override
                public void onThirdClick() {
                    editDialog.dismiss();
                }
            });
        }
        editDialog.show();
    }

    /**
     * Deletion goes through the presenter. getDeleteResult then returns result 6 and closes the
     * screen.
     */
    private void showDeleteDialog() {
        if (deleteDialog == null) {
            deleteDialog = new AlertDialog(this);
            deleteDialog.setTitle("提示");
            deleteDialog.setMessage("是否要删除此产值事件");
            deleteDialog.setTextGravity(Gravity.CENTER_HORIZONTAL);
            deleteDialog.setOnMClickListener(new AlertDialog.IClickListner() {
                @Override
                public void onPositive() {
                    deleteDialog.dismiss();
                    showLoading();
                    persenter.deleteCzEvent(productionValue);
                }

                @Override
                public void onNegative() {
                    deleteDialog.dismiss();
                }
            });
        }
        deleteDialog.show();
    }

    /**
     * 下达或申报产值事件
     */
    private void allotCzEvent() {
        // Checks run in order: name, total present, total within 0..restCz, total non-zero.
        // Example: with restCz still 0, a total of 10 is rejected as out of range before the zero
        // check.
        if (StringUtil.isEmpty(etName.getText().toString())) {
            showWarning("请填写产值事件", 1);
            return;
        }
        if (StringUtil.isEmpty(etCzSum.getText().toString())) {
            showWarning("请输入产值金额", 1);
            return;
        }
        int limit = restCz;
        int cz = Integer.parseInt(etCzSum.getText().toString().trim());
        if (cz < 0 || cz > limit) {
            showWarning("产值金额不在区间内", 1);
            return;
        }
        if (cz == 0) {
            showWarning("请输入产值金额", 1);
            return;
        }
        // Joins the uploaded URLs, for example [a,b] becomes "a,b". An empty list gives an empty
        // string.
        StringBuffer photos = new StringBuffer();
        for (int j = 0; j < updatephotos.size(); j++) {
            photos.append(",").append(updatephotos.get(j));
        }
        if (photos.length() > 0) {
            photos.deleteCharAt(0);
        }
        // A team grant is sent as the principal first, with state "1" and the management score,
        // followed by the entries of czJoinList with state reset to "0". A new grant takes the
        // principal from infoList, and an existing one from masterTj.
        if (czJoinList.size() > 0) {
            ArrayList<TargetJkgrant> jkgrantList = new ArrayList<>();
            if (TextUtils.isEmpty(grantId)) {
                //新建的负责人信息
                TargetJkgrant ownPerson = new TargetJkgrant();
                ownPerson.setEmpid(infoList.get(0).getEmployeeid());
                ownPerson.setEmpname(infoList.get(0).getEmployeename());
                ownPerson.setSex(infoList.get(0).getSex());
                ownPerson.setState("1");
                ownPerson.setScore(etScoreItem.getText().toString());
                jkgrantList.add(ownPerson);
                for (int i = 0; i < czJoinList.size(); i++) {
                    czJoinList.get(i).setState("0");
                }
                jkgrantList.addAll(czJoinList);
            } else {
                //已有的负责人信息
                TargetJkgrant ownPerson = new TargetJkgrant();
                ownPerson.setEmpid(masterTj.getEmpid());
                ownPerson.setEmpname(masterTj.getEmpname());
                ownPerson.setSex(masterTj.getSex());
                ownPerson.setState("1");
                ownPerson.setScore(etScoreItem.getText().toString());
                jkgrantList.add(ownPerson);
                for (int i = 0; i < czJoinList.size(); i++) {
                    czJoinList.get(i).setState("0");
                }
                jkgrantList.addAll(czJoinList);
            }
            productionValue.setGrantList(jkgrantList);
            // "2" marks average split and "1" different split. getCzApplyInfo reads the same codes
            // when it selects a button.
            productionValue.setFenpeitype(wbtAverage.isSlelect() ? "2" : "1");
        }
        productionValue.setImgurl(String.valueOf(photos));
        productionValue.setRemark(etName.getText().toString());
        productionValue.setRemarkdesc(etDetail.getText().toString());
        productionValue.setScore(Integer.parseInt(etCzSum.getText().toString()));
        // The chosen day from tvDate is combined with the current clock time.
        productionValue.setOpertime(YqDateUtil.appToWithTime(tvDate.getText().toString()) + " " + YqDateUtil.currentclocks());
        productionValue.setCzTransmitApply(allot ? "1" : "2");
        // type is 2 when the current employee id is one of the ids in operatorid ("name|id"), else
        // 1. It travels in the CzRefresh event.
        if (Arrays.asList(productionValue.getOperatorid().split("[|,]")).contains(DbManager.getInstance().getEmployeeInfo(true).getEmployeeid())) {
            type = 2;
        } else {
            type = 1;
        }
        // Nothing is sent yet. The request goes out only after the month confirmation dialog is
        // accepted.
        showCommitDateDialog();
    }

    /**
     * 产值操作日期dialog
     */
    private void showCommitDateDialog() {
        // The message shows the month part of tvDate, cut right after the first "月". If that
        // character is missing, indexOf gives -1 and the month part is empty.
        AlertDialog dialog = new AlertDialog(AllotCzDetailActivity.this);
        dialog.setTitle("提示");
        String flag = allot ? "，确认下达？" : "，确认申报？";
        String time = tvDate.getText().toString().trim();
        String message = "该产值事件的产值金额归属" + time.substring(0, time.indexOf("月") + 1) + flag;
        dialog.setMessage(message);
        dialog.setTextGravity(Gravity.LEFT);
        dialog.setPositiveButton("确定", true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                persenter.allotProjectCz(productionValue);
                dialog.dismiss();
            }
        });
        dialog.setNegativeButton("取消", true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * 切换平均分配前，显示平均提醒的dialog
     */
    private void showAverageWarnning() {
        // The dialog is built once, but its button listeners are set on every call. Confirming
        // switches to average mode, resets the total to 0, spreads that zero and unlocks the total
        // so a typed value is split by delayRun.
        if (alertDialog == null) {
            alertDialog = new AlertDialog(this);
            alertDialog.setTitle("提示");
            alertDialog.setMessage("平均分配产值有可能会导致产值分配不公，确定要平均分配？");
            alertDialog.setTextGravity(Gravity.LEFT);
        }
        alertDialog.setPositiveButton("确定", true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wbtDifferent.setUnSelect();
                wbtAverage.setSleIvShow();
                etCzSum.setText("0");
                setAverageNumber();
                etCzSum.setEnabled(true);
                alertDialog.dismiss();
            }
        });
        alertDialog.setNegativeButton("取消", true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * 结合管理分配比例和产值，设置平分数值元素
     */
    private void setAverageNumber() {
        // With a manage ratio, the loop looks downward from the even share for the largest
        // per-person value i where n*i plus round(n*i*manage) equals the total or lies strictly
        // between total-n and the total. Example: total 120, 3 people, 0.2: i=34 gives 122 (too
        // high), and i=33 gives 99+20=119, which is accepted. If no i fits, such as total 100 with
        // 3 people at 0.2, everyone gets 0.
        int cz = Integer.parseInt(TextUtils.isEmpty(etCzSum.getText().toString().trim()) ? "0" : etCzSum.getText().toString().trim());
        int perPerson = 0;
        int universe = 0;
        // Starts from the even share, rounded down: a total of 100 over 3 people gives 33. Without
        // a manage ratio this is the final share and the remainder goes one each to the first
        // people, so 34 + 33 + 33 = 100.
        perPerson = cz / czJoinList.size();
        if (manage != 0) {
            int start = perPerson;
            //找不到合适的整数时每人为0
            perPerson = 0;
            for (int i = start; i > 0; i--) {
                int calSum = czJoinList.size() * i;
                int calUin = Math.round(calSum * 1f * manage);
                if (cz == (calUin + calSum) || ((cz - czJoinList.size()) < (calUin + calSum) && (calUin + calSum) < cz)) {
                    universe = calUin;
                    perPerson = i;
                    break;
                }
            }
        }
        // The remainder is handed out only without a ratio. With a ratio the gap between the found
        // sum and the total stays unassigned, such as 1 in the 120 example.
        int rest = manage == 0 ? cz - perPerson * czJoinList.size() : 0;
        for (TargetJkgrant tj : czJoinList) {
            // Post-decrement gives the first rest entries one extra point each.
            tj.setScore("" + (rest-- > 0 ? perPerson + 1 : perPerson));
        }
        //赋值给负责人
        etScoreItem.setText(String.valueOf(universe));
        // Passing false rebuilds the list as read-only, since average mode derives the shares from
        // the total.
        updateJoinRcl(false);
    }

    @Override
    protected CzAllotPersent oncreatPersenter() {
        return new CzAllotPersent();
    }

    /**
     * Hides the picture strip when there are no URLs. The adapter gets mode 0 while the image
     * button is enabled and 1 otherwise. It is built once with a delete handler that drops the
     * tapped URL and hides the strip when it empties.
     */
    private void initPicRclView() {
        if (updatephotos == null || updatephotos.size() == 0) {
            rclPhoto.setVisibility(View.GONE);
        } else {
            rclPhoto.setVisibility(View.VISIBLE);
            if (picAdapter == null) {
                picAdapter = new ReapplyPicAdapter(updatephotos, rlImg.isEnabled() ? 0 : 1);
                picAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        int i = view.getId();
                        if (i == R.id.iv_delete) {
                            updatephotos.remove(position);
                            picAdapter.notifyDataSetChanged();
                            if (updatephotos.size() == 0) {
                                rclPhoto.setVisibility(View.GONE);
                            }
                        }
                    }
                });
                rclPhoto.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                rclPhoto.setAdapter(picAdapter);
            } else {
                picAdapter.setNewData(rlImg.isEnabled() ? 0 : 1, updatephotos);
            }
        }
    }

    /**
     * Resets the upload counter, then compresses every batch path. Each compressed file is
     * uploaded on its own, and getUploadPic counts the replies. A compression error only closes
     * the loading indicator.
     */
    private void compressPic() {
        ImageUtil.verifyStoragePermissions(AllotCzDetailActivity.this);
        upLoadPicSize = 0;
        ImageUtil.compressPicWithLuBan(AllotCzDetailActivity.this, photoList, new ImageUtil.ICompressPicResult() {
            @Override
            public void compressPicSuccess(String path) {
                File file = new File(path);
                persenter.uploadImg(file);//上传压缩后的图片
            }

            @Override
            public void compressPicError(String error) {
                //压缩失败
                dismissLoading();
            }
        });
    }

    /**
     * 显示日期dialog
     */
    private void showDateDialog() {
        // The dialog is inflated once. Calendar changes write yyyy-MM-dd into its label, and every
        // showing jumps the calendar to tvDate.
        if (dateDialog == null) {
            View modifyBackground = LayoutInflater.from(this).inflate(R.layout.schedule_date_dialog, null);
            final MonthCalendar caldroidFragment = modifyBackground.findViewById(R.id.monthcalendar);
            final TextView date_text = modifyBackground.findViewById(R.id.tv_date);
            LinearLayout change_time = modifyBackground.findViewById(R.id.change_time);
            TextView dialog_cancel = modifyBackground.findViewById(R.id.dialog_cancel);
            TextView dialog_complete = modifyBackground.findViewById(R.id.dialog_complete);
            dateDialog = new MyDialog(this, R.style.MyDialog, modifyBackground);
            change_time.setVisibility(View.GONE);
            caldroidFragment.setOnMonthCalendarChangedListener(new OnMonthCalendarChangedListener() {
                @Override
                public void onMonthCalendarChanged(DateTime time) {
                    String dateStr = time.toLocalDate().toString("yyyy-MM-dd");
                    date_text.setText(dateStr);
                }
            });

            dialog_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dateDialog.dismiss();
                }
            });

            dialog_complete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Future dates are refused with a toast. Only employees with the wage
                    // permission and ranking "1" go through the cut-off check; everyone else gets
                    // the date as picked.
                    if (YqDateUtil.isDateOneBigger(date_text.getText().toString(), YqDateUtil.currentTime())) {
                        showToast(R.string.txt_xzridydqrr);
                    } else {
                        AppPermission appPermission = DbManager.getInstance().getPermission(true);
                        String ranking = employeeInfo.getRanking();
                        if (appPermission.isWage_iconkt() && ranking != null && ranking.equals("1")) {
                            //判断是否超过上月产值的截止日期
                            int endshenhe = Integer.parseInt(employeeInfo.getEndshenhe());
                            // Example with cut-off day 5: on the 8th, a date with differentMonths
                            // result 1 exceeds the cut-off and shows the warning, while on the 3rd
                            // it is accepted. A result above 1 is always refused. A date that
                            // fails to parse is accepted as picked.
                            Calendar ca = Calendar.getInstance();
                            try {
                                Date inputDate = TimeUtil.STD_DF_10.parse(date_text.getText().toString());
                                int differChoose = TimeUtil.differentMonths(ca.getTime(), inputDate);
                                int editMonth = ca.get(Calendar.DATE);
                                if (differChoose == 1 && editMonth > endshenhe) {
                                    dateDialog.dismiss();
                                    showCheckWarning(endshenhe);
                                } else if (differChoose > 1) {
                                    dateDialog.dismiss();
                                    showCheckWarning(endshenhe);
                                } else {
                                    tvDate.setText(YqDateUtil.changeDateFormat(date_text.getText().toString()));
                                    dateDialog.dismiss();
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                                tvDate.setText(YqDateUtil.changeDateFormat(date_text.getText().toString()));
                                dateDialog.dismiss();
                            }
                        } else {
                            tvDate.setText(YqDateUtil.changeDateFormat(date_text.getText().toString()));
                            dateDialog.dismiss();
                        }
                    }
                }
            });
            // The calendar is synced to tvDate on each showing, so reopening starts from the
            // accepted date rather than from the last browsed one.
            dateDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    caldroidFragment.setDate(YqDateUtil.appToWithTime(tvDate.getText().toString()));
                }
            });
        }
        dateDialog.show();
    }

    //-----警告提示-----
    public void showCheckWarning(int endcheckday) {
        // Pads the day to two digits, so 5 becomes "05". The message is fixed when the dialog is
        // first created. Closing the warning resets tvDate to the current date, dropping the
        // refused choice.
        String dayStr;
        if (endcheckday < 10) {
            dayStr = "0" + endcheckday;
        } else {
            dayStr = "" + endcheckday;
        }
        if (checkWarningDialog == null) {
            checkWarningDialog = new WarningDialog(this, "提示", "管理员设定每月" + dayStr + "日24:00，为上月产值事件申报或下达的截止时间，请联系管理员为您下达逾期产值事件");
            checkWarningDialog.setTextGravity(Gravity.LEFT);
        }
        checkWarningDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                tvDate.setText(YqDateUtil.currentDate());
            }
        });
        checkWarningDialog.show();
    }

    @Override
    public void getUploadPic(String data) {
        updatephotos.add(data);
        String path = photoList.get(upLoadPicSize);
        File file = new File(path);
        if (file.getAbsolutePath().contains("sdcard/ralledor/photo/")) {
            file.delete();
        }
        upLoadPicSize++;//成功后自增
        if (upLoadPicSize == photoList.size()) {
            dismissLoading();
        }
        if (updatephotos.size() == 0) {
            rclPhoto.setVisibility(View.GONE);
        } else {
            rclPhoto.setVisibility(View.VISIBLE);
            initPicRclView();
        }
    }

    //审核人
    private void setAuditor() {

        //审核人中排除负责人、参与人、创建人和自己

        String[] checkNames = checkName.split(",");
        // Builds the reviewer list from checkName and checkId, dropping every reviewer whose name
        // matches a target name, the creator name or the logged-in employee's name. Each
        // comparison also tries an "A" variant: text before the first "A" when present, otherwise
        // the name plus "A". Example: targets "P,Q" with reviewers "Q,R" keep only R, and
        // checkedid becomes "R|idR". With nobody left it becomes "|".
        String[] checkIds = checkId.split(",");
        StringBuilder nameBuild = new StringBuilder();
        StringBuilder idbuild = new StringBuilder();
        if (!targetId.equals("")) {
            // Only the name half of targetId is used. The inner locals named targetId below hold
            // names, not this field.
            String[] managerIds = targetId.split("\\|")[0].split(",");
            for (int i = 0; i < checkIds.length; i++) {
                boolean hasEntry = true;
                for (int j = 0; j < managerIds.length; j++) {
                    if (hasEntry) {
                        String targetId = managerIds[j];
                        String targetName = targetId.contains("A") ? targetId.split("A")[0] : targetId + "A";
                        if (targetName.equals(checkNames[i]) || targetId.equals(checkNames[i]))
                            hasEntry = false;
                    }
                }
                if (hasEntry && createName != null && ((createName.contains("A") ? createName.split("A")[0] : createName + "A").equals(checkNames[i]) || createName.equals(checkNames[i])))
                    hasEntry = false;
                String targetId = employeeInfo.getEmployeename();
                if (hasEntry && targetId != null) {
                    String targetName = targetId.contains("A") ? targetId.split("A")[0] : targetId + "A";
                    if (targetName.equals(checkNames[i]) || targetId.equals(checkNames[i]))
                        hasEntry = false;
                }
                if (hasEntry) {
                    nameBuild.append(",").append(checkNames[i]);
                    idbuild.append(",").append(checkIds[i]);
                }
            }
        }
        if (idbuild.length() > 0) {
            idbuild.deleteCharAt(0);
            nameBuild.deleteCharAt(0);
            tvCheckName.setText(nameBuild.toString());
            productionValue.setCheckedid(nameBuild.toString() + "|" + idbuild.toString());
        } else {
            tvCheckName.setText(nameBuild.toString());
            productionValue.setCheckedid(nameBuild.toString() + "|" + idbuild.toString());
        }
    }

    /**
     * 产值详情
     *
     * @param vo
     */
    @Override
    public void getCzApplyInfo(final ProductionValue vo) {
        // Fills the screen from the server record and decides which buttons the logged-in employee
        // gets.
        dismissLoading();
        // The watcher is detached while fields are filled, so setting the stored total doesn't
        // trigger the limit dialog or a split. It is re-added near the end.
        etCzSum.clearTextChangedListeners();
        setEnable(false);
        // Both come from the record itself here, because view mode makes no separate
        // remaining-amount request. The ratio is converted from percent as in create mode.
        restCz = vo.getSurplusMoney();
        manage = vo.getManage() / 100f;
        productionValue = vo;
        tvStandardInfo.setText("项目名称");
        tvCzStandard.setText(vo.getProjectName());//显示项目名称
        TextUtil.setTextViewSearchColor(this, tvCzStandard, searchStr, R.color.themcolor);
        tvCzDetail.setVisibility(isFromItem ? View.VISIBLE : View.GONE);
        tvStandardDetail.setText(vo.getEventRemark());//后台传递的产值描述
        TextUtil.setTextViewSearchColor(this, tvStandardDetail, searchStr, R.color.themcolor);
        czid = vo.getEventid();
        // checkedid is "names|ids". Names or ids are taken only when that part exists, so a value
        // without "|" leaves checkId as it was.
        if (vo.getCheckedid().split("\\|").length > 1) {
            checkId = vo.getCheckedid().split("\\|")[1];
        }
        if (vo.getCheckedid().split("\\|").length > 0) {
            checkName = vo.getCheckedid().split("\\|")[0];
        }
        // Anything other than "1" is treated as an application, which uses the approval title.
        allot = "1".equals(vo.getCzTransmitApply());
        tvTitle.setText(allot ? "产值下达" : "产值审批");
        ArrayList<TargetJkgrant> jkgrantList = vo.getGrantList();
        czJoinList.clear();
        czJoinList.addAll(jkgrantList);
        // The reject reason row appears only when a reason exists, and tapping it opens the same
        // dialog as showRejectDialog.
        if (!TextUtils.isEmpty(vo.getBohuireason())) {
            lineReason.setVisibility(View.VISIBLE);
            nopassRela.setVisibility(View.VISIBLE);
            nopassNameTv.setText(productionValue.getBohuireason());
            nopassRela.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showRejectDialog();
                }
            });
        }
        // A single-person grant shows the name half of jkpersonid.
        if (czJoinList.size() == 0) {
            tvCzObject.setText(vo.getJkpersonid().split("\\|")[0]);
            //如果是个人
        } else {
            //团队
            if ("2".equals(vo.getFenpeitype())) {
                // Average is selected only for "2"; any other value, including none, selects
                // different mode.
                wbtAverage.setSleIvShow();
            } else {
                wbtDifferent.setSleIvShow();
            }
            etScoreItem.setEnabled(false);
            // The first entry is treated as the principal. It is removed from the participant list
            // only when its state is "1", and its management score is shown only when the ratio is
            // non-zero.
            masterTj = czJoinList.get(0);
            if ("1".equals(masterTj.getState())) {
                if (manage == 0) {
                    llMng.setVisibility(View.GONE);
                    lineMng.setVisibility(View.GONE);
                } else {
                    ImageUtil.setCircleImg(this, masterTj.getEmpname(), masterTj.getImgurl(), avatorItem, masterTj.getSex(), civItem);
                    etScoreItem.setText(masterTj.getScore());
                }
                czJoinList.remove(0);
            }
            tvNameItem.setText(masterTj.getEmpname());
            tvObjectInfo.setText("负责人");
            tvCzObject.setText(masterTj.getEmpname());
            rlJoin.setVisibility(View.VISIBLE);
            lineJoin.setVisibility(View.VISIBLE);
            // The member line drops the first name. Example: "P,A,B" shows "A,B". With no comma,
            // indexOf gives -1, so the whole name is shown.
            String target = vo.getJkpersonid().split("\\|")[0];
            int firstIndex = target.indexOf(",") + 1;
            if (target.length() > firstIndex) {
                String members = target.substring(firstIndex);
                tvJoinMember.setText(members);
            } else {
                tvJoinMember.setText(target);
            }
            updateJoinRcl(false);
            etCzSum.setEnabled(false);
        }
        //产值入账人和申请人
        tvEnterName.setText(vo.getUsername());//产值入账人
        tvCzMin.setText("0");
        tvCzMax.setText(String.valueOf(restCz));
        etCzSum.setText(String.valueOf(vo.getScore()));
        etName.setText(vo.getRemark());
        TextUtil.setTextViewSearchColor(this, etName, searchStr, R.color.themcolor);

        //如果有图片显示图片的rclView
        updatephotos = productionValue.getImgList();
        // The picture list is replaced by the record's images, and the strip is redrawn from them.
        initPicRclView();
        // No description hides the description field, and no pictures as well hides the image row.
        // setEnable(true) shows both again when editing starts.
        if (TextUtils.isEmpty(vo.getRemarkdesc())) {//描述
            etDetail.setVisibility(View.GONE);
            if (updatephotos == null || updatephotos.size() == 0) {//没有描述没有图片 下边的图片也隐藏
                rlImg.setVisibility(View.GONE);
            }
        } else {
            etDetail.setVisibility(View.VISIBLE);
            etDetail.setText(vo.getRemarkdesc());
        }
        // The raw reviewer names are shown here. Only getCzStandard in create mode filters them
        // through setAuditor.
        tvCheckName.setText(checkName);
        // The operator is stored as "name|id". The name half is shown here, and the id half drives
        // the permission checks below.
        createName = vo.getOperatorid().split("\\|")[0];
        tvOpreaName.setText(createName);
        tvDate.setText(YqDateUtil.changeDateFormat(vo.getOpertime()));
        if (allot) {
            // 判断操作id是否自己创建
            String operatorid = productionValue.getOperatorid().split("\\|")[1];
            // isoper is true when the entry user is also the operator. A null user id leaves it
            // false.
            if (productionValue.getUserid() != null && productionValue.getUserid().equals(operatorid)) {
                isoper = true;
            } else if (productionValue.getUserid() != null && operatorid != null && !productionValue.getUserid().equals(operatorid)) {
                isoper = false;
            }
            //如果是待审核情况，操作人是自己那就有全部按钮
            if (productionValue.getStatus().equals("1") && !isoper && employeeInfo.getEmployeeid().equals(operatorid)) {
                //可以操作
                xhasoperButton = true;
            } else {

                //状态是待审核，入账人是自己
                if (productionValue.getStatus().equals("1") && !isoper && productionValue.getUserid().equals(employeeInfo.getEmployeeid())) {
                    //可操作
                    xhasButton = true;
                }
            }
            // 判断审核人是否自己
            if (productionValue.getStatus().equals("2") && isoper && employeeInfo.getEmployeeid().equals(operatorid)) {
                // At status "2", an operator who is also the entry user gets the more menu.
                // Otherwise any listed reviewer id, or the operator, gets the check bar. An empty
                // "|" reviewer value gives nobody the check bar.
                xhasButton = true;
            } else {
                if (productionValue.getStatus().equals("2") && (productionValue.getCheckedid() != null && !productionValue.getCheckedid().equals("|"))) {
                    String[] strings = productionValue.getCheckedid().split("\\|");
                    String[] managers = strings[1].split(",");
                    for (String manager : managers) {
                        if ((manager.equals(employeeInfo.getEmployeeid())) || (employeeInfo.getEmployeeid().equals(operatorid))) {
                            xhasaduiButton = true;
                            break;
                        }
                    }
                }
            }

            // The commit bar is always hidden for an existing grant. Only the check bar can show,
            // at status "1" for the operator flag and at status "2" for the reviewer flag.
            if (productionValue.getStatus().equals("1") && xhasoperButton) {
                llCommit.setVisibility(View.GONE);
                checklinear.setVisibility(View.VISIBLE);
            } else if (productionValue.getStatus().equals("2") && xhasaduiButton) {
                checklinear.setVisibility(View.VISIBLE);
                llCommit.setVisibility(View.GONE);
            } else {
                checklinear.setVisibility(View.GONE);
                llCommit.setVisibility(View.GONE);
            }
            // Statuses "3" and "4" never get the more menu. For other statuses it replaces the
            // save button when the matching flag is set.
            if (productionValue.getStatus().equals("3") || productionValue.getStatus().equals("4")) {

            } else {
                if (productionValue.getStatus().equals("1")) {
                    if (xhasButton) {
                        rlMore.setVisibility(View.VISIBLE);
                        rlSave.setVisibility(View.GONE);
                    } else if (xhasoperButton) {
                        rlMore.setVisibility(View.VISIBLE);
                        rlSave.setVisibility(View.GONE);
                    }
                } else {
                    if (xhasButton) {
                        rlMore.setVisibility(View.VISIBLE);
                        rlSave.setVisibility(View.GONE);
                    } else if (xhasaduiButton) {
                        rlMore.setVisibility(View.VISIBLE);
                        rlSave.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            //申报
            String operatorid = productionValue.getOperatorid().split("\\|")[1];
            // Application flow: the operator can act at status "1".
            if (productionValue.getStatus().equals("1") && operatorid != null && operatorid.equals(employeeInfo.getEmployeeid())) {
                hasoperButton = true;
            }
            // At status "2", a listed reviewer gets both flags. If the logged-in employee is the
            // operator, the review flag is cleared on every pass, so the operator never gets the
            // check bar, even when also listed.
            if (productionValue.getStatus().equals("2") && (productionValue.getCheckedid() != null && !productionValue.getCheckedid().equals("|"))) {
                String[] strings = productionValue.getCheckedid().split("\\|");
                String[] managers = strings[1].split(",");
                for (String manager : managers) {
                    if (manager.equals(employeeInfo.getEmployeeid())) {
                        hasaduiButton = true;
                        hasoperButton = true;
                    }
                    // 创建人和审核人重叠
                    if (employeeInfo.getEmployeeid().equals(operatorid)) {
                        hasaduiButton = false;
                        hasoperButton = true;
                    }
                }
            }
            // At status "2" the check bar needs both flags, which only a listed reviewer who is
            // not the operator ends up with.
            if (productionValue.getStatus().equals("1") && hasoperButton) {
                checklinear.setVisibility(View.VISIBLE);
            } else if (productionValue.getStatus().equals("2") && hasaduiButton && hasoperButton) {
                checklinear.setVisibility(View.VISIBLE);
            } else {
                checklinear.setVisibility(View.GONE);
            }
            // For statuses other than "3" and "4", the entry user sees the more menu only at
            // status "1". Anyone else sees it when either flag is set.
            if (productionValue.getStatus().equals("3") || productionValue.getStatus().equals("4")) {
            } else {
                if (employeeInfo.getEmployeeid().equals(productionValue.getUserid())) {
                    if (productionValue.getStatus().equals("1")) {
                        rlMore.setVisibility(View.VISIBLE);
                        rlSave.setVisibility(View.GONE);
                    }
                } else {
                    if (hasaduiButton) {
                        rlMore.setVisibility(View.VISIBLE);
                        rlSave.setVisibility(View.GONE);
                    } else if (hasoperButton) {
                        rlMore.setVisibility(View.VISIBLE);
                        rlSave.setVisibility(View.GONE);
                    }
                }
            }
        }
        // The content becomes visible only now that every field and button reflects the record.
        nsv.setVisibility(View.VISIBLE);
        // 注意开启一个textChangeListener
        etCzSum.addTextChangedListener(etSumCzWatcher);

        // A rejected grant opened with showReject shows its reason. Otherwise a rejected grant
        // with a red dot posts a refresh, as does the toRefresh flag set in initData.
        if ("4".equals(productionValue.getStatus()) && showReject) {
            showRejectDialog();
        } else if ("4".equals(productionValue.getStatus()) && productionValue.getRedDot() == 1) {
            toRefresh();
        }
        if (toRefresh) {
            toRefresh();
        }
    }

    private CzRejectDialog czRejectDialog;

    /**
     * Dialog type 1 is for the entry user of an application, type 2 for the entry user of an
     * allotment, and 0 for anyone else. Only its first button is handled, and it just closes the
     * dialog.
     */
    private void showRejectDialog() {
        czRejectDialog = new CzRejectDialog(this);
        if (productionValue.getBohuireason() != null && !productionValue.getBohuireason().equals("")) {
            czRejectDialog.setMessage(productionValue.getBohuireason());
        }
        if (productionValue != null && productionValue.getCzTransmitApply().equals("2") && productionValue.getUserid().equals(employeeInfo.getEmployeeid())) {
            //发起人
            czRejectDialog.setType(1);
        } else if (productionValue != null && productionValue.getCzTransmitApply().equals("1") && productionValue.getUserid().equals(employeeInfo.getEmployeeid())) {
            //创建人
            czRejectDialog.setType(2);
        } else {
            czRejectDialog.setType(0);
        }
        czRejectDialog.setEditListener(new CzRejectDialog.IEditListener() {
            @Override
            public void onFirstClick() {
                czRejectDialog.dismiss();
            }

            @Override
            public void onSeconedClick() {

            }

            @Override
            public void onThirdClick() {

            }
        });

        czRejectDialog.show();

    }

    @Override
    public void getCzStandard(ProductionEvent vo) {
        tvCzStandard.setText(vo.getEventname());
        TextUtil.setTextViewSearchColor(this, tvCzStandard, searchStr, R.color.themcolor);
        tvStandardDetail.setText(vo.getRemark());
        TextUtil.setTextViewSearchColor(this, tvStandardDetail, searchStr, R.color.themcolor);

        czid = vo.getCzid();
        // The reviewers are parsed here and then filtered by setAuditor, which depends on targetId
        // having been set in createCzInfo before the standard was requested.
        if (vo.getCheckedid().split("\\|").length > 1) {
            checkId = vo.getCheckedid().split("\\|")[1];
        }
        if (vo.getCheckedid().split("\\|").length > 0) {
            checkName = vo.getCheckedid().split("\\|")[0];
        }
        productionValue.setEventid(vo.getCzid());
        productionValue.setEventname(vo.getEventname());
        productionValue.setCztypeid(vo.getTypeid());
        productionValue.setCzfenlei(vo.getCztypeid());
        //设置审核人姓名
        setAuditor();
    }

    @Override
    public void getCzAllotResult() {
        // An edited existing grant reloads its details in place, with result 6 for the caller. A
        // new grant posts a refresh and closes the screen.
        if (!TextUtils.isEmpty(grantId)) {
            setResult(6);
            persenter.getCzApplyInfo(productionValue);
        } else {
            toRefresh();
            dismissLoading();
            finish();
        }
    }

    @Override
    public void getRestCz(int restCzs) {
        restCz = restCzs;
        tvCzMax.setText(String.valueOf(restCz));
    }

    @Override
    public void getCheckEventResult(String message) {
        // After approval, badge counts are refreshed and the screen closes with result 6.
        YqApplication.getInstance().refreshBadgeCount();
        dismissLoading();
        setResult(6);
        finish();
    }

    @Override
    public void getDeleteResult() {
        dismissLoading();
        setResult(6);
        finish();
    }

    @Override
    public void getQuickCzEventResult(NextGrantId entyty) {
        // The reject succeeded, so there is nothing to roll back. If the reply carries a next
        // grant id, the switch moves to it and requestGrant loads it through getGrantInfo.
        // Otherwise the screen closes with result 6.
        checkFromStatus = null;
        YqApplication.getInstance().refreshBadgeCount();
        dismissLoading();
        toRefresh();
        if (entyty == null || TextUtils.isEmpty(entyty.getNextGrantId())) {
            setResult(6);
            finish();
        } else {
            grantid = entyty.getNextGrantId();
            setDswPosition();
            productionValue = new ProductionValue();
            productionValue.setGrantid(grantid);
            persenter.requestGrant(productionValue);
            showLoading();
        }
    }

    /**
     * Posts a CzRefresh through EventBus carrying the type set by the last submission, or 0 if
     * nothing was submitted.
     */
    private void toRefresh() {
        CzRefresh czRefresh = new CzRefresh();
        czRefresh.setToRefresh(true);
        czRefresh.setType(type);
        EventBus.getDefault().post(czRefresh);
    }

    @Override
    public void getNetResultCode(int resultCode, String msg) {
        dismissLoading();
        // Restores the status saved before a check or reject, so a failed request leaves
        // productionValue as the server still has it.
        if (checkFromStatus != null) productionValue.setStatus(checkFromStatus);
        checkFromStatus = null;
        getNetErrorCode(resultCode, msg);

    }

    @Override
    public void getNetError(String massage) {
        dismissLoading();
        // Same rollback as getNetResultCode, followed by a warning with the message.
        if (checkFromStatus != null) productionValue.setStatus(checkFromStatus);
        checkFromStatus = null;
        showWarning(massage, 1);
    }

    @Override
    public void getGrantInfo(ProductionValue productionValue) {
        // Routes a grant fetched through the switch. An empty pvid means it is not a project
        // grant: qufen "2" opens the invalid-event screen, anything else the production info
        // screen. A project grant reopens this activity in view mode. Every route carries
        // businessId and a showReject flag from the red dot, then finishes this screen. The
        // parameter hides the field of the same name, which is left untouched.
        if (TextUtils.isEmpty(productionValue.getPvid())) {
            //无效事件
            if ("2".equals(productionValue.getQufen())) {
                Intent czInvalidIntent = new Intent(this, CzInvalidActivity.class);
                czInvalidIntent.putExtra("eventInfo", productionValue);
                czInvalidIntent.putStringArrayListExtra("businessId", businessId);
                czInvalidIntent.putExtra("showReject", productionValue.getRedDot() == 1);
                startActivity(czInvalidIntent);
                finish();
            }
            //产值事件
            else {
                Intent intent = new Intent(this, ProductionInfoActivity.class);
                intent.putExtra("proValue", productionValue);
                intent.putStringArrayListExtra("businessId", businessId);
                intent.putExtra("showReject", productionValue.getRedDot() == 1);
                startActivity(intent);
                finish();
            }
        } else {
            //已下达
            Intent intent = new Intent(this, AllotCzDetailActivity.class);
            intent.putExtra("grantId", productionValue.getGrantid());
            intent.putExtra("proValue", productionValue);
            intent.putExtra("isFromItem", true);
            intent.putStringArrayListExtra("businessId", businessId);
            intent.putExtra("showReject", productionValue.getRedDot() == 1);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The layout listener is registered on llContent, so it is removed there to stop it
        // running after destroy.
        if (llContent != null && onGlobalLayoutListener != null)
            llContent.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        super.onDestroy();
        // Drops any delayRun still queued, so a split can't run after the views are gone.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Built once. Confirming clears whichever field caused the overflow and reopens its keyboard:
     * the total when it has focus, otherwise the participant field focused in the adapter.
     */
    private void showNumberLimitDialog() {
        if (numberLimitDialog == null) {
            numberLimitDialog = new WarningDialog(this, "提示", "输入产值总金额大于最大限额");
            numberLimitDialog.setOnCommitListener(() -> {
                if (etCzSum.isFocused()) {
                    if (keyboardManagerNumber != null && keyboardManagerNumber.getCurEdit() != null) {
                        keyboardManagerNumber.getCurEdit().setText("");
                        keyboardManagerNumber.showSoftKeyboard(keyboardManagerNumber.getCurEdit());
                    }
                } else {
                    if (morePeopleAdapter != null && morePeopleAdapter.getKeyboardManagerNumber() != null && morePeopleAdapter.getKeyboardManagerNumber().getCurEdit() != null && morePeopleAdapter.getKeyboardManagerNumber().getCurEdit().isFocused()) {
                        morePeopleAdapter.getKeyboardManagerNumber().getCurEdit().setText("");
                        morePeopleAdapter.getKeyboardManagerNumber().showSoftKeyboard(morePeopleAdapter.getKeyboardManagerNumber().getCurEdit());
                    }
                }
            });
        }
        numberLimitDialog.show();
    }

    /**
     * The navigation bar height is measured once and cached. The bottom bar height is rechecked on
     * every layout because the bars change visibility.
     */
    private int navigationBarHeight = 0;
    private int llcommitHeight = 0;

    /**
     * Scrolls rlParent so a focused etDetail or etName stays above the keyboard. The keyboard
     * height is the screen height minus the visible bottom, plus the navigation bar, minus any
     * visible bottom bar. Example: screen 2000 with visible bottom 1200 gives 800; a field ending
     * 400 above the root's bottom is scrolled by 800-400 = 400. Only values above 200 count as an
     * open keyboard.
     */
    private ViewTreeObserver.OnGlobalLayoutListener addKeyBoardListener(final Context context, final View rlRootView, final View rlParent) {
        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (rlRootView == null) {
                    return;
                }
                int dewh = 0;//获取键盘的高度
                View focusView = null;
                if (etDetail.isFocused()) {
                    focusView = etDetail;
                } else if (etName.isFocused()) {
                    focusView = etName;
                }
                // The number keyboards are handled by KeyboardManager, so only these two text
                // fields are tracked here.
                if (focusView == null) { //没有获取焦点的输入框时不处理
                    return;
                }
                if (navigationBarHeight == 0) navigationBarHeight = DisplayUtil.getNavigationBarHeightIfRoom(context);
                if (llCommit.getVisibility() == View.VISIBLE || checklinear.getVisibility() == View.VISIBLE) {
                    llcommitHeight = DisplayUtil.dp2px(context, 52);
                } else llcommitHeight = 0;
                Rect r = new Rect();
                //获取屏幕的高度
                rlRootView.getWindowVisibleDisplayFrame(r);
                int screenHeight = rlRootView.getRootView().getHeight();
                // 软件盘的高度
                dewh = screenHeight - r.bottom + navigationBarHeight - llcommitHeight;

                //判断输入框是否被输入法遮住
                int locationOnScreen[] = new int[2];
                Rect locationRect = new Rect();
                focusView.getLocationOnScreen(locationOnScreen);
                int bottom = locationOnScreen[1] + focusView.getHeight();
                rlRootView.getGlobalVisibleRect(locationRect);
                int distance = locationRect.bottom - bottom;
                // When the field is not covered and the keyboard is open, a previous scroll is
                // reduced by the spare room and clamped at 0. When the keyboard is closed,
                // distance is zeroed and the closed-keyboard branch below resets the scroll.
                if (distance >= dewh) {
                    if (dewh > 200) { //键盘弹起但未遮住输入框，回调之前的滚动
                        if (preScroll != 0) {
                            preScroll = dewh - distance + preScroll;
                            if (preScroll < 0) {
                                preScroll = 0;
                            }
                            rlParent.scrollTo(0, preScroll);
                        }
                        return;
                    }
                    distance = 0;
                }
                // preScroll accumulates, so a later layout pass scrolls relative to what has
                // already been applied.
                if (dewh > 200) { //软键盘高度大于200时认为键盘弹起
                    rlParent.scrollTo(0, preScroll = dewh - distance + preScroll);
                } else {
                    if (preScroll == 0) {
                        return;
                    }
                    // The keyboard has closed, so the content returns to the top and the stored
                    // offset is cleared.
                    rlParent.scrollTo(0, 0);
                    preScroll = 0;
                }
            }
        };
        rlParent.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        return onGlobalLayoutListener;
    }

    /**
     * Offset currently applied to rlParent by the keyboard listener. Zero means no scroll is
     * pending to undo.
     */
    private int preScroll = 0;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 belongs to the photo dialog's permission request, so its grant results
        // are handed back to it.
        if (requestCode == 1) {
            if (photoTypeDialog != null) photoTypeDialog.checkPermissionResult(grantResults);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cz_allot_cz_detail;
    }
}

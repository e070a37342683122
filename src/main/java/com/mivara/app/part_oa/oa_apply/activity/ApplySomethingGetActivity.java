/*
 * Shows one goods requisition form, either a new one being filled in or an existing one loaded
 * from the server, and lets the user edit, delete, approve or reject it. With no applyid the form
 * starts editable: directly for the logged-in employee, or, for an agent apply, only after a
 * person chooser returns an employee. With an applyid it first builds the list read-only and then
 * fills it from the detail response. One RecyclerView carries everything: a header with the
 * applicant, remark and photos, the goods rows, an optional add-row footer, and a footer with
 * approvers, copy recipients and audit progress. Requests go through the presenter and come back
 * through the IApplyGoodsView callbacks below, each of which dismisses the loading indicator.
 * Photos move from picking or capture into photoList, then through compression and upload, and end
 * up as server paths in updatephotos.
 */
package com.mivara.app.part_oa.oa_apply.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.media.projection.MediaProjectionManager;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.toolsfinal.DateUtils;

import com.mivara.app.home.dialog.PermissioPopup;
import com.mivara.app.home.dialog.VoiceInputPopup;
import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.home.tools.DhTools;
import com.mivara.app.part_cz.cz_mould.activity.EventCheckRemarkActivity;
import com.mivara.app.part_cz.cz_salary.dialog.PerformanceUselessDialog;
import com.mivara.app.part_cz.cz_salary.dialog.ThreeItemDialog;
import com.mivara.app.part_cz.cz_salary.entity.OaSalaryOne;
import com.mivara.app.part_cz.cz_salary.wagesgroup.WagesGroupMemberActivity;
import com.mivara.app.part_oa.oa_apply.adapter.ApplyCheckAdapter;
import com.mivara.app.part_oa.oa_apply.adapter.ApplyProgressAdapter;
import com.mivara.app.part_oa.oa_apply.adapter.ApplySomethingAdapter;
import com.mivara.app.part_oa.oa_apply.entity.AppGoodsDetailVo;
import com.mivara.app.part_oa.oa_apply.entity.ApplyDefaultMemberVo;
import com.mivara.app.part_oa.oa_apply.entity.ApplyGoodsItemVo;
import com.mivara.app.part_oa.oa_apply.entity.ApplyRefresh;
import com.mivara.app.part_oa.oa_apply.entity.GoodsCommitVo;
import com.mivara.app.part_oa.oa_apply.net.iview.IApplyGoodsView;
import com.mivara.app.part_oa.oa_apply.net.present.ApplyGoodsPresent;
import com.mivara.app.part_oa.oa_attendance.reapply_history.activity.KqCheckPersonActivity;
import com.mivara.app.part_oa.oa_attendance.reapply_history.activity.KqWritePersonActivity;
import com.mivara.app.part_oa.oa_attendance.reapply_history.adapter.ReapplyCheckAdapter;
import com.mivara.app.part_oa.oa_attendance.reapply_history.adapter.ReapplyPicAdapter;
import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.EmpInfoHolder;
import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.ReapplyProgressVo;
import com.mivara.app.part_oa.oa_checker.activity.HelperApplySettingChooseActivity;
import com.mivara.app.part_oa.oa_log_book.adapter.ThreeMember2Adapter;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.base.YqConstants;
import com.mivara.app.yiqi.dhcam.FloatWindowsService;
import com.mivara.app.yiqi.entity.HaveApplyPermission;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.PictureAddMarkTask;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.PhotoTypeDialog;
import com.mivara.app.yiqi.view.SyPhotoTypeDialog;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.mivara.app.yiqi.widgets.FourItemDialog;
import com.mivara.app.yiqi.widgets.galleryfinal.GalleryFinal;
import com.mivara.app.yiqi.widgets.galleryfinal.model.PhotoInfo;
import com.mivara.app.yiqi.widgets.galleryfinal.utils.Utils;
import com.ralledor.app.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements IApplyGoodsView so the presenter delivers every network result to this activity. It
 * is also the click listener for the header and footer views, which are inflated by hand and so
 * cannot use the ButterKnife bindings.
 */
public class ApplySomethingGetActivity extends MBaseActivity<IApplyGoodsView, ApplyGoodsPresent> implements IApplyGoodsView,View.OnClickListener{
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.msgActionBarconfirm)
    RelativeLayout msgActionBarconfirm;
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    /**
     * Sent as "type", "spType" or "applyType" in every request and picker intent from this screen.
     * The reject path passes the integer 5 as applyType instead.
     */
    private static String APPLY_TYPE_SOMETHING_GET="5";
    private ApplySomethingAdapter somethingAdapter;
    /**
     * A separate copy of the copy-recipient list from the detail response, used only for the
     * summary row and the member page. It stays null until a detail loads, and while it is null a
     * tap on the summary row does nothing.
     */
    private ArrayList<EmpInfoHolder> listSharedDetail;
    private ReapplyPicAdapter picAdapter;
    private EmployeeInfo employeeInfo;
    private View footerAddView;
    private View lineSharedDetail;
    /**
     * The same list object is handed to somethingAdapter, so rows are added and removed here and
     * then followed by notifyDataSetChanged. The detail response replaces it, and setNewData then
     * passes the new list to the adapter.
     */
    private List<ApplyGoodsItemVo> goodsList=new ArrayList<>();
    private PhotoTypeDialog photoTypeDialog;
    private SyPhotoTypeDialog syPhotoTypeDialog;
    private PermissioPopup permissioPopup;
    /**
     * Local paths of the batch now being compressed and uploaded. getUploadPic reads it by
     * upLoadPicSize, so each response is matched to its entry by arrival order.
     */
    private List<String> photoList=new ArrayList<>();
    /**
     * Server paths of uploaded images. The picker caps a batch at 5 minus this size, and on submit
     * the paths are joined with commas into one image field.
     */
    private ArrayList<String> updatephotos = new ArrayList<>();
    /**
     * While the form is editable, this list and listWrite end with one placeholder entry whose
     * isAdd() is true. The id-joining loops skip that entry, and the pickers replace or append to
     * it.
     */
    private ArrayList<EmpInfoHolder> listCheck = new ArrayList<>();
    private ArrayList<EmpInfoHolder> listWrite = new ArrayList<>();
    private List<ReapplyProgressVo> listProgress;
    /**
     * True only when the detail shows the first audit step still current and the user is the
     * applicant or the operator. The "more" button then opens the edit/delete dialog instead of
     * the change-member dialog.
     */
    private boolean haveDelete;
    private ThreeItemDialog editDialog;
    /**
     * Counts upload responses in the current batch. compressPic resets it to zero, and
     * getUploadPic uses it both as an index into photoList and as a completion counter.
     */
    private int upLoadPicSize;
    private AlertDialog deleteDialog;
    private PerformanceUselessDialog checkDialog;
    private String empId;
    private AlertDialog defaultCheckDialog;
    /**
     * Comma-joined approver ids, rebuilt from listCheck by updateCheck. It is sent as "check" on
     * create or approver edit, and it also feeds the copy-recipient picker.
     */
    private String selectCheckId;
    /**
     * Comma-joined copy-recipient ids, rebuilt from listWrite by updateWrite. An empty value is
     * sent as "clear" when only the members are updated.
     */
    private String selectWriteId;
    private ReapplyCheckAdapter writeAdapter;
    private AlertDialog defaultWriteDialog;
    /**
     * Set in getGoodsDetailVo when the current step's employee id equals the logged-in employee.
     * It is passed to ApplySomethingAdapter each time the goods list is rebuilt.
     */
    private boolean checkPower;
    /**
     * Index in listProgress of the first entry with status "1", or -1 if a "3" comes first or no
     * entry matches. It is passed to ApplyCheckAdapter and decides whether deleting is allowed.
     */
    private int auditMemberIndex;
    /**
     * Set when choosing approvers removed some copy recipients. An approver-only update then sends
     * the changed copier list too, instead of null.
     */
    private boolean writeMemberChangeByCheck;
    private PerformanceUselessDialog quickDialog;
    /**
     * Together with editWriteMember this picks which request addOrUpdateEvent sends. Both are
     * false for a full create or update, and the change-member dialog sets exactly one of them.
     */
    private boolean editCheckMember;
    private boolean editWriteMember;
    /**
     * Date of the progress entry just before the current one, or the apply time when the current
     * entry is first. It is passed to ApplyProgressAdapter together with checkId.
     */
    private String preCheckTime;
    private ApplyProgressAdapter progressAdapter;
    private FourItemDialog fourItemDialog;
    private String preCheckId;
    /**
     * Employee id of the current audit step from the detail. It decides whether the approve and
     * reject bar is shown.
     */
    private String checkId;
    @BindView(R.id.ll_commit)
    LinearLayout llCommit;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    private ApplyCheckAdapter checkAdapter;
    /**
     * The record id from the detail response. On update it is sent as "id", next to applyid.
     */
    private String eventId;
    @BindView(R.id.msgActionBarBoxMore)
    View rlEidt;
    private ThreeMember2Adapter sharedDetailAdapter;
    @BindView(R.id.rl_root_view)
    View rlRootView;
    /**
     * Read from the launching intent. Empty means a new form, and any other value means an
     * existing record to load.
     */
    private String applyid;
    @BindView(R.id.msgActionBarText)
    View rlSave;
    @BindView(R.id.rcl_something)
    RecyclerView rclSomething;
    private LinearLayoutManager layoutManager;
    TextView nonAvator;
    CustomCircleImageView nonImg;
    TextView tvName;
    TextView tvCreateTime;
    TextView tvJob;
    TextView tvDept;
    RelativeLayout rlImg;
    ImageView incidentImg;
    EditText etRemark;
    RecyclerView rclPhoto;
    RecyclerView rclCheck;
    View lineCheckTop;
    RelativeLayout rlDefaultCheck;
    TextView tvCheckDefault;
    View lineCheck;
    RelativeLayout rlDefaultWrite;
    TextView tvWriteDefault;
    View rlWrite;
    RecyclerView rclWrite;
    View lineProgress;
    TextView tvProgress;
    RecyclerView rclProgress;
    private RecyclerView rclSharedDetail;
    private TextView tvSharedDetailNumber;
    private View rlSharedDetail;
    RelativeLayout rootHelpApply;
    TextView tvHelpApply;
    /**
     * Set only when the detail names an operator. When it is non-empty, a full update sends empId
     * as modifiedEmpId.
     */
    private String operatorEmpName;
    /**
     * The string "1" makes initView open the person chooser before showing the form.
     */
    private String agentApply;
    private LinearLayout voiceImgInfo;
    private TextView voiveTis;
    private LinearLayout updateImgLayout;
    /**
     * Prompt text handed to the voice popup.
     */
    private String voiveMemo="";
    /**
     * The field that recognized speech is appended to. It is set just before startV runs.
     */
    private EditText voiveEdit;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_something_get;
    }

    @Override
    protected void initData() {

    }

    /**
     * Switches the header between editing and viewing. The enabled state of rlImg is read again in
     * initPicRclView to choose the photo adapter mode, so this must run before that method.
     */
    private void setEnable(boolean enable){
        rlImg.setEnabled(enable);
        etRemark.setEnabled(enable);
        voiceImgInfo.setVisibility(enable?View.VISIBLE:View.GONE);
        voiveTis.setVisibility(enable?View.VISIBLE:View.GONE);
        updateImgLayout.setVisibility(enable?View.VISIBLE:View.GONE);
    }
    /**
     * Last location text from the GPS callback. It is handed to FloatWindowsService when screen
     * capture starts, and it stays "" if no location has arrived by then.
     */
    private String marketAdd="";

    /**
     * Starts a location lookup whose callback overwrites marketAdd. It is started before the
     * capture flow so the address can be ready for the watermark service.
     */
    private void startlocation() {
        DhTools.startGpsLocation(getApplicationContext(), new DhTools.ICallBack() {
            @Override
            public void onResult(String text) {
                marketAdd=text;
                Log.e("TAGxxx", "onResult: " + marketAdd);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    /**
     * Gallery result handler. A non-null result clears photoList, shows loading and passes each
     * photo to checkPhoto with the total count, so compression starts only once every photo,
     * watermarked or plain, is in photoList. A null list does nothing.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {

            if (resultList != null) {
                photoList.clear();
                final int size = resultList.size();
                showLoading();
                for (int i = 0; i < resultList.size(); i++) {
                    PhotoInfo photoinfo = resultList.get(i);
                    checkPhoto(size,photoinfo);
                }
            }
        }
        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
        }
    };
    /**
     * Defaults to 1 and is read from the intent, then overwritten by the default-member response.
     * Below 3 the header reads as a plain photo button and 3 or more as a watermark photo button.
     * Above 1 a photo is required on submit, and the value is also sent with each upload.
     */
    private int uploadImgRule=1;
    /**
     * Builds the screen in one of three ways from the intent. The header fields such as tvName
     * exist only after updateRclSomething has inflated the header, so that call must come before
     * any text is set.
     */
    @Override
    protected void initView() {
        isFullScreen(rlTitle);
        tvTitle.setText("物品领用");
        Intent intent=getIntent();
        applyid=intent.getStringExtra("applyid");
        agentApply=intent.getStringExtra("agentApply");
        uploadImgRule=intent.getIntExtra("uploadImgRule",1);
        employeeInfo= DbManager.getInstance().getEmployeeInfo(true);
        if(TextUtils.isEmpty(applyid)){
            // Agent apply with request code 1. The form stays hidden until onActivityResult
            // receives result code 1 with the chosen employee.
            if("1".equals(agentApply)){
                Intent intent1=new Intent(this,HelperApplySettingChooseActivity.class);
                intent1.putExtra("title","选择人员");
                intent1.putExtra("spType", APPLY_TYPE_SOMETHING_GET);
                intent1.putExtra("model",2);
                intent1.putExtra("isall",0);
                intent1.putExtra("single",1);
                intent1.putExtra("agentApply",agentApply);
                intent1.putExtra("noEmpid", DbManager.getInstance().getEmployeeInfo(true).getEmployeeid());
                intent1.putExtra("conference",1);
                startActivityForResult(intent1,1);
            }else{
                // One blank row of type "1" is added before the adapter is created, so the user
                // starts with one goods line to fill in.
                ApplyGoodsItemVo goodsItemVo=new ApplyGoodsItemVo();
                goodsItemVo.setType("1");
                goodsList.add(goodsItemVo);
                updateRclSomething(true);
                empId=employeeInfo.getEmployeeid();
                ImageUtil.setCircleImg(this, employeeInfo.getEmployeename(), employeeInfo.getImagepath(), nonAvator, employeeInfo.getSex(), nonImg);
                tvName.setText(employeeInfo.getEmployeename());
                tvJob.setText(employeeInfo.getDutiesname());
                tvDept.setText(employeeInfo.getDepartmentname());
                tvCreateTime.setText(YqDateUtil.currentNumberDateTime());
                llCommit.setVisibility(View.VISIBLE);
                setMemberVisiable(true);
                // Loads the default approvers and copy recipients for this employee. Then
                // requestApplyPermission checks whether the "apply for others" button should
                // appear.
                queryDefaultMember();
                rlRootView.setVisibility(View.VISIBLE);
                requestApplyPermission();
            }
        }else{
            // Existing record: the adapter is built read-only with no add footer and the header is
            // disabled before the detail request runs. getGoodsDetailVo then fills both.
            updateRclSomething(false);
            setEnable(false);
            requestGoodsDetail();
        }
    }

    /**
     * Loads the record for applyid. The answer arrives in getGoodsDetailVo, which fills every
     * section of the form.
     */
    private void requestGoodsDetail(){
        HashMap<String,String> params=new HashMap<>();
        params.put("applyid",applyid);
        params.put("type", APPLY_TYPE_SOMETHING_GET);
        persenter.requestGoodsDetail(params);
        showLoading();
    }

    /**
     * Asks whether the user may apply for others. getHaveApplyPermission shows the agent button
     * only when the answer is "1".
     */
    private void requestApplyPermission(){
        HashMap<String,String> params=new HashMap<>();
        params.put("spType",APPLY_TYPE_SOMETHING_GET);
        persenter.requestApplyPermission(params);
        showLoading();
    }

    /**
     * When the form's employee differs from the logged-in one, as after an agent pick,
     * modifiedEmpId tells the server whose defaults to return. The result arrives in the
     * queryDefaultMember(ApplyDefaultMemberVo) callback.
     */
    private void queryDefaultMember(){
        HashMap<String,String> param=new HashMap<>();
        param.put("type", APPLY_TYPE_SOMETHING_GET);
        if(!DbManager.getInstance().getEmployeeInfo(true).getEmployeeid().equals(employeeInfo.getEmployeeid())){
            param.put("modifiedEmpId",employeeInfo.getEmployeeid());
        }
        persenter.queryDefaultMember(param);
        showLoading();
    }

    /**
     * Shows or hides the approver and copy-recipient pickers in the footer together. It depends on
     * initFooterView having run.
     */
    private void setMemberVisiable(boolean visiable){
        rlDefaultCheck.setVisibility(visiable?View.VISIBLE:View.GONE);
        rclCheck.setVisibility(visiable?View.VISIBLE:View.GONE);
        lineCheck.setVisibility(visiable?View.VISIBLE:View.GONE);
        rlDefaultWrite.setVisibility(visiable?View.VISIBLE:View.GONE);
        rlWrite.setVisibility(visiable?View.VISIBLE:View.GONE);
    }

    /**
     * Total vertical offset applied to rlRootView to keep a focused goods field above the
     * keyboard. It starts at -1, not 0, so the first "keyboard hidden" pass still scrolls back and
     * stores 0.
     */
    int preScroll=-1;
    /**
     * Adds a layout listener that scrolls the page when the keyboard covers the focused goods
     * field. It runs after every layout, so each branch either returns early or changes preScroll,
     * which stops it scrolling again and again.
     */
    @Override
    protected void initListener() {
        int navbar=DisplayUtil.getNavigationBarHeightIfRoom(this);
        final int commitHeight=DisplayUtil.dp2px(this,52);
        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = () -> {
            if(rlRootView==null){
                return;
            }
            Rect rect = new Rect();
            rlRootView.getWindowVisibleDisplayFrame(rect);
            int screenHeight = rlRootView.getRootView().getHeight();
            if(somethingAdapter!=null&&layoutManager!=null){
                int position=somethingAdapter.getFocusPosition();
                if(position>=0){
                    // The adapter reports which row has focus and whether it is the name field or
                    // the number field. That view is the one measured.
                    View view=somethingAdapter.getViewByPosition(position,somethingAdapter.isFocusViewType()?R.id.et_name:R.id.et_number);
                    if(view!=null){
                        int heightDifference;
                        if(DisplayUtil.hasNavBar(this)){
                            // Keyboard height estimate: for example, root height 2000 with a
                            // visible bottom of 1200 and no nav bar gives 800. The commit bar's
                            // 52dp is then taken off when it is shown, since it sits above the
                            // keyboard.
                            heightDifference = screenHeight - rect.bottom-navbar;
                        }else{
                            heightDifference = screenHeight - rect.bottom;
                        }
                        heightDifference=heightDifference-(llCommit.getVisibility()==View.VISIBLE?commitHeight:0);
                        Rect rect1=new Rect();
                        Rect rect2=new Rect();
                        view.getGlobalVisibleRect(rect1);
                        rlRootView.getGlobalVisibleRect(rect2);
                        int anchorDiff=0;
                        // The gap is the space between the field's bottom and the page's bottom.
                        // With a height of 644 and a gap of 200 the page scrolls by 444; a gap at
                        // or above the height with a height over 200 means the field is already
                        // visible, so the listener returns.
                        if((rect2.bottom - rect1.bottom)<heightDifference){
                            anchorDiff=rect2.bottom - rect1.bottom;
                        }else if(!(heightDifference>200&&(rect2.bottom - rect1.bottom)>=heightDifference)){
                            anchorDiff=0;
                        }else {
                            return;
                        }
                        // A height over 200px is treated as the keyboard being open. Smaller
                        // values mean it closed, so the page scrolls back to 0 unless it is
                        // already there.
                        if (heightDifference > 200) {
                            heightDifference=heightDifference-anchorDiff;
                            preScroll+=heightDifference;
                            rlRootView.scrollTo(0,preScroll);
                        } else {
                            if(preScroll==0){
                                return;
                            }
                            rlRootView.scrollTo(0,0);
                            preScroll=0;
                        }
                    }
                }else{
                    // No focused row: reset the scroll, except when preScroll is already 0, so
                    // repeated layouts do no extra work.
                    if(preScroll==0){
                        return;
                    }
                    rlRootView.scrollTo(0,0);
                    preScroll=0;
                }
            }
        };
        rclSomething.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }
    /**
     * The first call creates the adapter with the header, the add-row footer when editable, and
     * the member footer, which also assigns all the header and footer view fields. Later calls
     * only add or remove the add-row footer and hand over goodsList, checkPower and the edit flag
     * again.
     */
    private void updateRclSomething(boolean isAdd){
        if(somethingAdapter == null){
            rclSomething.setNestedScrollingEnabled(false);
            layoutManager=new LinearLayoutManager(this);
            rclSomething.setLayoutManager(layoutManager);
            somethingAdapter = new ApplySomethingAdapter(goodsList,isAdd,checkPower);
            somethingAdapter.bindToRecyclerView(rclSomething);
            somethingAdapter.addHeaderView(initHeaderView());
            if(isAdd){
                somethingAdapter.addFooterView(initAddFooterView());
            }
            somethingAdapter.addFooterView(initFooterView());
            // Row deletion closes the keyboard first, then removes the row from goodsList and
            // redraws the whole list.
            somethingAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if(view.getId()==R.id.tv_delete){
                    closeKeyboard();
                    goodsList.remove(position);
                    somethingAdapter.notifyDataSetChanged();
                }
            });
        }else{
            // A footer count of 1 means only the member footer is present. The add-row footer is
            // inserted at index 0 so it stays above the member section.
            if(isAdd&&somethingAdapter.getFooterLayoutCount()==1){
                somethingAdapter.addFooterView(initAddFooterView(),0);
            }else if(!isAdd&&somethingAdapter.getFooterLayoutCount()==1){
                somethingAdapter.removeFooterView(footerAddView);
            }
            somethingAdapter.setNewData(goodsList,isAdd,checkPower);
        }
        // The divider above the progress list is hidden while editing and shown again when
        // read-only, but only when progress is shown.
        if(rclProgress.getVisibility()==View.VISIBLE){
            lineProgress.setVisibility(isAdd?View.GONE:View.VISIBLE);
        }
    }

    /**
     * Inflates the applicant and photo header and stores its views in fields. The remark field
     * starts hidden and becomes visible only when voice input appends text or a loaded detail has
     * a description.
     */
    private View initHeaderView(){
        View view = LayoutInflater.from(this).inflate(R.layout.header_apply_something_get, null);
        nonImg =  view.findViewById(R.id.non_img);
        nonAvator =  view.findViewById(R.id.non_avator);
        tvName =  view.findViewById(R.id.tv_name);
        tvCreateTime =  view.findViewById(R.id.tv_create_time);
        tvJob =  view.findViewById(R.id.tv_job);
        tvDept =  view.findViewById(R.id.tv_dept);
        rlImg =  view.findViewById(R.id.rl_img);
        incidentImg =  view.findViewById(R.id.incident_img);
        etRemark =  view.findViewById(R.id.et_remark);
        rclPhoto =  view.findViewById(R.id.rcl_photo);

        rlImg.setOnClickListener(this);
        voiceImgInfo = view.findViewById(R.id.voice_img_info);
        voiveTis  = view.findViewById(R.id.voice_tis);
        updateImgLayout = view.findViewById(R.id.update_img_layout);
        updateImgLayout.setOnClickListener(this);
        voiceImgInfo.setOnClickListener(this);
        etRemark.setVisibility(View.GONE);
        TextView tv_img_text = view.findViewById(R.id.update_img_type);
        // Same label rule as in the queryDefaultMember callback: a rule below 3 gets the plain
        // photo label, otherwise the watermark label.
        if(uploadImgRule < 3){
            tv_img_text.setText("添加照片/图片");
        }else{
            tv_img_text.setText("添加水印照片");
        }
        return view;
    }

    /**
     * Inflates the approver, copy-recipient, progress, shared-member and helper rows and stores
     * them in fields. Later methods use these fields without checking for null, so this must have
     * run first.
     */
    private View initFooterView(){
        View view=LayoutInflater.from(this).inflate(R.layout.footer_apply_something_get,null);
        lineCheckTop = view.findViewById(R.id.line_check_top);
        rlDefaultCheck = view.findViewById(R.id.rl_default_check);
        tvCheckDefault =  view.findViewById(R.id.tv_check_default);
        rclCheck = view.findViewById(R.id.rcl_check);
        lineCheck =  view.findViewById(R.id.line_check);
        rlDefaultWrite =  view.findViewById(R.id.rl_default_write);
        tvWriteDefault =  view.findViewById(R.id.tv_write_default);
        rlWrite =  view.findViewById(R.id.rl_write);
        rclWrite =  view.findViewById(R.id.rcl_write);
        lineProgress = view.findViewById(R.id.line_progress);
        rclProgress =  view.findViewById(R.id.rcl_progress);
        tvProgress =view.findViewById(R.id.tv_progress);
        rclSharedDetail=view.findViewById(R.id.rcl_shared_detail);
        tvSharedDetailNumber=view.findViewById(R.id.tv_shared_detail_number);
        lineSharedDetail=view.findViewById(R.id.line_shared_detail);
        rlSharedDetail=view.findViewById(R.id.rl_shared_detail);
        tvHelpApply=view.findViewById(R.id.tv_help_apply);
        rootHelpApply=view.findViewById(R.id.root_help_apply);
        tvWriteDefault.setOnClickListener(this);
        rlSharedDetail.setOnClickListener(this);
        tvCheckDefault.setOnClickListener(this);
        return view;
    }

    @Override
    protected ApplyGoodsPresent oncreatPersenter() {
        return new ApplyGoodsPresent();
    }

    /**
     * The view is kept in footerAddView so updateRclSomething can remove it when the form turns
     * read-only. Each tap appends a blank row of type "1".
     */
    private View initAddFooterView(){
        footerAddView=LayoutInflater.from(this).inflate(R.layout.footer_apply_something_get_add,null);
        footerAddView.setOnClickListener(v -> {
            closeKeyboard();
            ApplyGoodsItemVo goodsItemVo=new ApplyGoodsItemVo();
            goodsItemVo.setType("1");
            goodsList.add(goodsItemVo);
            somethingAdapter.notifyDataSetChanged();
        });
        return footerAddView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_shared_detail:
                if(listSharedDetail==null){
                    return;
                }
                intentSharedDetail();
            break;
            case R.id.tv_check_default:
                showDefaultCheckMemberDialog();
                break;
            case R.id.tv_write_default:
                showDefaultWriteMemberDialog();
                break;
            case R.id.update_img_layout:
                // Free photo slots out of 5: with 3 uploaded, key is 2, and with 5 or more the
                // user gets the limit toast.
                int key = 5 - updatephotos.size();
                if (key > 0) {
                    // The dialog is built once with the first key, so setMaxSize updates the limit
                    // on every later open.
                    if(syPhotoTypeDialog==null){
                        syPhotoTypeDialog = new SyPhotoTypeDialog(this, new SyPhotoTypeDialog.IcallBack() {
                            @Override
                            public void onRest(String str) {
                                startlocation();
                                startTopView(new BaseActivity.IcallBack() {
                                    @Override
                                    public void onRest(String str) {
                                        if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                            startClp();
                                        }else {
                                            ActivityCompat.requestPermissions(ApplySomethingGetActivity.this, DhTools.ClpPermissions,10257);
                                            permissioPopup = new PermissioPopup(ApplySomethingGetActivity.this);
                                            permissioPopup.setsConfirm(getResources().getString(R.string.perm_xc_title),getResources().getString(R.string.perm_xc_text)).show();
                                        }
                                    }
                                });
                            }
                        }, key);
                    }
                    syPhotoTypeDialog.setMaxSize(key);
                    syPhotoTypeDialog.setPhotoCallBack(mOnHanlderResultCallback);
                    syPhotoTypeDialog.show();
                } else {
                    showToast(R.string.txt_zdxztp);
                }

            break;
            case R.id.voice_img_info:
                // Voice input is refused once the remark holds 500 or more characters.
                if (etRemark.getText().length() >= 500) {
                    showWarning("最多输入500个字符");
                    return;
                }
            
                //语音识别按钮监听
                voiveEdit = etRemark;
                voiveMemo = "请说明物品用途";
                startV();
                break;
        }
    }

    /**
     * Skips entries with no id, url, sex or name, such as the add placeholder. The rest are
     * converted to OaSalaryOne so the shared member page can list them.
     */
    private void intentSharedDetail(){
        ArrayList<OaSalaryOne> salaryOnes=new ArrayList<>();
        for(EmpInfoHolder empInfoHolder:listSharedDetail){
            if( TextUtils.isEmpty(empInfoHolder.getEmployeeid())&&TextUtils.isEmpty(empInfoHolder.getUrl())&&TextUtils.isEmpty(empInfoHolder.getSex())&&TextUtils.isEmpty(empInfoHolder.getName())){
                continue;
            }
            salaryOnes.add(new OaSalaryOne(empInfoHolder.getEmployeeid(),empInfoHolder.getUrl(),empInfoHolder.getSex(),empInfoHolder.getName()));
        }
        Intent intent=new Intent(this, WagesGroupMemberActivity.class);
        intent.putExtra("title","抄送人");
        intent.putExtra("group",salaryOnes);
        startActivity(intent);
    }

    /**
     * Both submit buttons go to addOrUpdateEvent. "More" opens the edit/delete dialog when
     * deleting is allowed and the change-member dialog otherwise.
     */
    @OnClick({R.id.msgActionBarBoxBack, R.id.issTaskBtnSubmit,R.id.msgActionBarBoxMore,R.id.checkReject,R.id.checkSubmit,R.id.msgActionBarText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.issTaskBtnSubmit:
                addOrUpdateEvent();
                break;
            case R.id.msgActionBarBoxMore:
                if(haveDelete){
                    showEditDialog();
                }else{
                    showChangeMemberDiaolg();
                }
                break;
            case R.id.msgActionBarText:
                addOrUpdateEvent();
                break;
            case R.id.checkReject:
                // Reject first collects a remark. The result returns under REMARK_REQUEST_CODE and
                // is sent with auditstatu "3".
                Intent intent1=new Intent(this, EventCheckRemarkActivity.class);
                intent1.putExtra("remarkType",1);
                intent1.putExtra("applyType", 5);
                startActivityForResult(intent1, EventCheckRemarkActivity.REMARK_REQUEST_CODE);
                break;
            case R.id.checkSubmit:
                showReasonDialog();
                break;
        }
    }

    /**
     * Chooses among three requests using the edit flags: an approver-only update, a
     * copy-recipient-only update, or a fully checked create or update of the form.
     */
    private void addOrUpdateEvent(){
        String remark=etRemark.getText().toString().trim();
        HashMap<String,String> param=new HashMap<>();
        if(editCheckMember){
            param.put("check",selectCheckId);
            param.put("id",applyid);
            String selectWrite=null;
            // Only when choosing approvers removed copy recipients is the copier field filled,
            // with "clear" standing for an empty list. Otherwise null is put into the map.
            if(writeMemberChangeByCheck){
                selectWrite=TextUtils.isEmpty(selectWriteId)?"clear":selectWriteId;
            }
            param.put("copier",selectWrite );
            persenter.updateWriteOrCheckMember(param);
            showLoading();
        }else{
            if(editWriteMember){
                param.put("id",applyid);
                String selectWrite=TextUtils.isEmpty(selectWriteId)?"clear":selectWriteId;
                param.put("copier",selectWrite );
                persenter.updateWriteOrCheckMember(param);
                showLoading();
            }else{
                // Checks run in this order: remark, a required photo when the rule is above 1, a
                // name and a number on every goods row, and an approver for new forms only. The
                // first failure shows its warning and stops.
                if(TextUtils.isEmpty(remark)){
                    showWarning("请输入物品用途",1);
                }else{
                    if(uploadImgRule > 1 && updatephotos.size() == 0){
                        showWarning("请上传图片");
                        return;
                    }
                    for(int i=0;i<goodsList.size();i++){
                        ApplyGoodsItemVo goodsItemVo=goodsList.get(i);
                        if(TextUtils.isEmpty(goodsItemVo.getGoodsName())||TextUtils.isEmpty(goodsItemVo.getGoodsNumb())){
                            showWarning("请填写物品信息",1);
                            return;
                        }
                    }
                    if(TextUtils.isEmpty(applyid)){
                        if(TextUtils.isEmpty(selectCheckId)){
                            showWarning("请选择审批人",1);
                            return;
                        }
                    }
                    GoodsCommitVo goodsCommitVo=new GoodsCommitVo();
                    goodsCommitVo.setDescribe(remark);
                    goodsCommitVo.setGoodsList(goodsList);
                    // Uploaded paths are joined in order, for example ["a","b"] becomes "a,b". The
                    // image field is not set when there are none.
                    if(updatephotos.size()>0){
                        StringBuilder builder=new StringBuilder();
                        for(int i=0;i<updatephotos.size();i++){
                            if(i>0){
                                builder.append(",");
                            }
                            builder.append(updatephotos.get(i));
                        }
                        goodsCommitVo.setImage(builder.toString());
                    }
                    // Without an operator name, modifiedEmpId is set only when the form's employee
                    // differs from the logged-in one, as in a new agent apply. Otherwise the empId
                    // taken from the detail is sent.
                    if(TextUtils.isEmpty(operatorEmpName)){
                        if(!DbManager.getInstance().getEmployeeInfo(true).getEmployeeid().equals(employeeInfo.getEmployeeid())){
                            goodsCommitVo.setModifiedEmpId(employeeInfo.getEmployeeid());
                        }
                    }else{
                        goodsCommitVo.setModifiedEmpId(empId);
                    }
                    // New forms send approvers and copy recipients with the goods. Updates send
                    // the record id and applyid but no members, which have their own update path.
                    if(TextUtils.isEmpty(applyid)){
                        goodsCommitVo.setCheck(selectCheckId);
                        goodsCommitVo.setCopier(selectWriteId);
                        persenter.addGoodsGet(goodsCommitVo);
                    }else{
                        goodsCommitVo.setId(eventId);
                        goodsCommitVo.setApplyid(applyid);
                        persenter.updateGoodsDetail(goodsCommitVo);
                    }
                    showLoading();
                }
            }
        }
    }
    /**
     * The request codes 1898 and 8898 are checked on their own. The rest form one chain that tests
     * the result code before the request code, so result codes 1 and 8 take priority over the
     * later requestCode branches.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Screen-capture consent: the projection data, the last address and the logged-in name go
        // to FloatWindowsService. A non-empty captured file, after showClpWindows, becomes the
        // only photo in the batch.
        if (requestCode == 1898) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    Log.e("TAGxxx", "onActivityResult: 1898");
                    FloatWindowsService.setResultData(data);
                    FloatWindowsService.setAddress(marketAdd);
                    FloatWindowsService.setUsername(DbManager.getInstance().getEmployeeInfo(true).getEmployeename());
                    startService(new Intent(getApplicationContext(), FloatWindowsService.class));
                    FloatWindowsService.setCallback(new FloatWindowsService.ICoallBack() {
                        @Override
                        public void onResut(String filepath) {
                            Log.e("TAGxxx", "onResut: OK");
                            if (!filepath.isEmpty()) {
                                showClpWindows(filepath,0, new DhTools.ICallBack() {
                                    @Override
                                    public void onResult(String text) {
                                        Log.e("TAGxxx", "onResult: " + text);
                                        photoList.clear();
                                        photoList.add(text);
                                        compressPic();
                                    }
                                });
                            }
                        }
                    });
                }
            }
        }
        if (requestCode == 8898) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    ArrayList<String> list = data.getStringArrayListExtra("list");
                    // The returned path list replaces the current batch and goes to compression.
                    if (list.size() > 0) {
                        photoList.clear();
                        photoList.addAll(list);
                        compressPic();
                    }
                }
            }
        }
        // The person chooser returned: the first selected employee becomes the form's employee.
        // The new-form setup from initView is repeated for them, the agent button is hidden and
        // the helper row shows the logged-in name.
        if (resultCode == 1) {
            ArrayList<EmployeeInfo> listSingle = (ArrayList<EmployeeInfo>) data.getSerializableExtra("SLE_CONCACT");
            employeeInfo = listSingle.get(0);
            msgActionBarconfirm.setVisibility(View.GONE);
            ApplyGoodsItemVo goodsItemVo=new ApplyGoodsItemVo();
            goodsItemVo.setType("1");
            goodsList.add(goodsItemVo);
            updateRclSomething(true);
            empId=employeeInfo.getEmployeeid();
            ImageUtil.setCircleImg(this, employeeInfo.getEmployeename(), employeeInfo.getImagepath(), nonAvator, employeeInfo.getSex(), nonImg);
            tvName.setText(employeeInfo.getEmployeename());
            tvJob.setText(employeeInfo.getDutiesname());
            tvDept.setText(employeeInfo.getDepartmentname());
            tvCreateTime.setText(YqDateUtil.currentNumberDateTime());
            llCommit.setVisibility(View.VISIBLE);
            setMemberVisiable(true);
            queryDefaultMember();
            rlRootView.setVisibility(View.VISIBLE);
            rootHelpApply.setVisibility(View.VISIBLE);
            tvHelpApply.setText(DbManager.getInstance().getEmployeeInfo(true).getEmployeename());
        }else if(resultCode== YqConstants.RESULT_FINISH_ACTIVITY){
            finish();
        }else if(resultCode==8){
            // Approver picked: the last entry, the add placeholder, is replaced by the choice, and
            // a placeholder is added back if under 4. Copy recipients that are now approvers or
            // have an empty id are then removed.
            if(requestCode==8){
                EmpInfoHolder empInfoHolder=(EmpInfoHolder)data.getSerializableExtra("SLE_EMP");
                listCheck.remove(listCheck.size()-1);
                listCheck.add(empInfoHolder);
                checkIsNeedAdd(listCheck,true);
                updateCheck(true);
                if(listWrite!=null&&!TextUtils.isEmpty(selectCheckId)){
                    boolean needRemove=false;
                    for(int i=0;i<listWrite.size();i++){
                        if(!TextUtils.isEmpty(listWrite.get(i).getEmployeeid())){
                            // Ids are wrapped in commas so only whole ids match: with
                            // selectCheckId "5,112", ",5,112," contains ",112," but not ",12,".
                            if((","+selectCheckId+",").contains(","+listWrite.get(i).getEmployeeid()+",")){
                                listWrite.remove(i);
                                // Stepping the index back after a removal keeps the next element,
                                // which has shifted down, from being skipped.
                                i--;
                                needRemove=true;
                            }
                        }else{
                            listWrite.remove(i);
                            i--;
                            needRemove=true;
                        }
                    }
                    if(needRemove){
                        // Marks that an approver edit changed the copy recipients, so
                        // addOrUpdateEvent also sends them.
                        writeMemberChangeByCheck=true;
                        checkIsNeedAdd(listWrite,false);
                        updateWrite(true);
                        if(sharedDetailAdapter!=null){
                            updateSharedMember();
                        }

                    }
                }
            }else if(requestCode==10){
                // The copy-recipient picker returns the full new list, which replaces the old one
                // before the placeholder is added back.
                ArrayList<EmpInfoHolder> list=(ArrayList<EmpInfoHolder>)data.getSerializableExtra("SLE_CONCACT");
                listWrite.clear();
                listWrite.addAll(list);
                checkIsNeedAdd(listWrite,false);
                updateWrite(true);
            }
        }else if (requestCode == 1001) {
            // Activity.RESULT_OK means the camera photo was taken. It is processed as a
            // single picked photo.
            if (resultCode == Activity.RESULT_OK) {
                String currentImg= null;
                if(photoTypeDialog != null && photoTypeDialog.getmTakePhotoUri() != null){
                    currentImg = photoTypeDialog.getmTakePhotoUri().getPath();
                    File file = new File(currentImg);
                    if (file.exists()) {
                        PhotoInfo photoinfo = new PhotoInfo();
                        // The photo gets a random id between 10000 and 99999.
                        photoinfo.setPhotoId(Utils.getRandom(10000, 99999));
                        photoinfo.setPhotoPath(currentImg);
                        photoList.clear();
                        showLoading();
                        checkPhoto(1,photoinfo);
                    }
                }
            }
        }else if(requestCode==0&&resultCode==Activity.RESULT_OK){
            // The returned image paths replace the uploaded list wholesale before the strip is
            // redrawn.
            updatephotos=data.getStringArrayListExtra("imgUrls");
            initPicRclView();
        }else if(requestCode==EventCheckRemarkActivity.REMARK_REQUEST_CODE){
            if(resultCode==EventCheckRemarkActivity.REMARK_RESULT_CODE){
                if(data!=null){
                    String checkRemark=data.getStringExtra("checkRemark");
                    // A blank reject remark sends nothing.
                    if(!TextUtils.isEmpty(checkRemark)){
                        HashMap<String,String> params=new HashMap<>();
                        params.put("applyid",applyid);
                        params.put("type", APPLY_TYPE_SOMETHING_GET);
                        params.put("auditstatu","3");
                        params.put("remark",checkRemark);
                        showLoading();
                        persenter.checkApplyEvent(params);
                    }
                }
            }
        }
    }

    /**
     * Built once. "Edit" makes the goods and photos editable and clears both member flags, so
     * submit sends a full update. The other two options show only the approver or only the
     * copy-recipient section and set the matching flag.
     */
    private void showChangeMemberDiaolg(){
        if(fourItemDialog==null){
            fourItemDialog=new FourItemDialog(this);
            fourItemDialog.setFirstText("编辑",getResources().getColor(R.color.themcolor));
            fourItemDialog.setSecoendText("修改审批人",getResources().getColor(R.color.red));
            fourItemDialog.setThirdText("修改抄送人",getResources().getColor(R.color.red));
            fourItemDialog.setEditListener(new FourItemDialog.IEditListener() {
                @Override
                public void onFirstClick() {
                    fourItemDialog.dismiss();
                    if(llCheck.getVisibility()==View.VISIBLE){
                        llCheck.setVisibility(View.GONE);
                    }
                    rlEidt.setVisibility(View.GONE);
                    rlSave.setVisibility(View.VISIBLE);
                    setEnable(true);
                    initPicRclView();
                    updateRclSomething(true);
                    fourItemDialog.dismiss();
                    editWriteMember=false;
                    editCheckMember=false;
                }

                @Override
                public void onSeconedClick() {
                    fourItemDialog.dismiss();
                    editWriteMember=false;
                    editCheckMember=true;
                    if(llCheck.getVisibility()==View.VISIBLE){
                        llCheck.setVisibility(View.GONE);
                    }
                    rlEidt.setVisibility(View.GONE);
                    rlSave.setVisibility(View.VISIBLE);
                    rclProgress.setVisibility(View.GONE);
                    lineProgress.setVisibility(View.GONE);
                    lineCheck.setVisibility(View.GONE);
                    if(progressAdapter!=null){
                        progressAdapter.detach();
                    }
                    // Lists loaded from a detail have no placeholder, so one is added before the
                    // approver editor is shown.
                    checkIsNeedAdd(listCheck,true);
                    updateCheck(true);
                    lineCheckTop.setVisibility(View.VISIBLE);
                    rlDefaultCheck.setVisibility(View.VISIBLE);
                    rclCheck.setVisibility(View.VISIBLE);
                }

                @Override
                public void onThirdClick() {
                    fourItemDialog.dismiss();
                    if(llCheck.getVisibility()==View.VISIBLE){
                        llCheck.setVisibility(View.GONE);
                    }
                    rlEidt.setVisibility(View.GONE);
                    rlSave.setVisibility(View.VISIBLE);
                    rclProgress.setVisibility(View.GONE);
                    if(progressAdapter!=null){
                        progressAdapter.detach();
                    }
                    lineProgress.setVisibility(View.GONE);
                    checkIsNeedAdd(listWrite,false);
                    updateWrite(true);
                    lineCheck.setVisibility(View.VISIBLE);
                    rlDefaultWrite.setVisibility(View.VISIBLE);
                    rlWrite.setVisibility(View.VISIBLE);
                    lineCheckTop.setVisibility(View.GONE);
                    rclWrite.setVisibility(View.VISIBLE);
                    editCheckMember=false;
                    editWriteMember=true;
                }
            });
        }
        fourItemDialog.show();
    }

    /**
     * Built on first use, with the second item's look chosen by haveDelete at that moment. "Edit"
     * adds placeholders to both member lists and makes every section editable at once.
     */
    private void showEditDialog(){
        if(editDialog==null){
            editDialog=new ThreeItemDialog(this);
            if(!haveDelete){
                editDialog.setSecoendVisiable(false);
                editDialog.setFirstBackgroud(getResources().getDrawable(R.drawable.dialog_cancle_bg));
            }else{
                editDialog.setSeconedText("删除",getResources().getColor(R.color.red));
            }
            editDialog.setFirstText("编辑",getResources().getColor(R.color.themcolor));
            editDialog.setEditListener(new ThreeItemDialog.IEditListener() {
                @Override
                public void onFirstClick() {
                    if(llCheck.getVisibility()==View.VISIBLE){
                        llCheck.setVisibility(View.GONE);
                    }
                    rlEidt.setVisibility(View.GONE);
                    rlSave.setVisibility(View.VISIBLE);
                    setEnable(true);
                    checkIsNeedAdd(listCheck,true);
                    checkIsNeedAdd(listWrite,false);
                    updateCheck(true);
                    updateWrite(true);
                    updateRclSomething(true);
                    initPicRclView();
                    editDialog.dismiss();
                }
                @Override
                public void onSeconedClick() {
                    showDeleteDialog();
                    editDialog.dismiss();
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
     * Approval path: the reason typed in the dialog is sent with auditstatu "2".
     */
    private void showReasonDialog(){
        if(checkDialog==null){
            checkDialog=new PerformanceUselessDialog(this,getString(R.string.apply_waring_accross_title),getString(R.string.apply_waring_accross_info),50);
            checkDialog.setIEditResasonIfo(resonInfo -> {
                HashMap<String,String> params=new HashMap<>();
                params.put("applyid",applyid);
                params.put("type", APPLY_TYPE_SOMETHING_GET);
                params.put("auditstatu","2");
                params.put("remark",resonInfo);
                showLoading();
                persenter.checkApplyEvent(params);
            });
        }
        checkDialog.show();
    }
    
    /**
     * Drops blank entries from listSharedDetail, shows the full count in the summary text and at
     * most the first three avatars. For example, 5 recipients read as 5 but show 3. A new adapter
     * is built on every call.
     */
    private void updateSharedMember(){
        if(this.listSharedDetail==null||this.listSharedDetail.size()==0){
            return;
        }
        for(int i=0;i<listSharedDetail.size();i++){
            EmpInfoHolder empInfoHolder=listSharedDetail.get(i);
            // Drops entries with no id, url, sex or name.
            if( TextUtils.isEmpty(empInfoHolder.getEmployeeid())&&TextUtils.isEmpty(empInfoHolder.getUrl())&&TextUtils.isEmpty(empInfoHolder.getSex())&&TextUtils.isEmpty(empInfoHolder.getName())){
                listSharedDetail.remove(i);
                i--;
            }
        }
        if(listSharedDetail.size()>0){
            rlSharedDetail.setVisibility(View.VISIBLE);
            lineSharedDetail.setVisibility(View.VISIBLE);
        }else{
            rlSharedDetail.setVisibility(View.GONE);
            lineSharedDetail.setVisibility(View.GONE);
        }
        tvSharedDetailNumber.setText("共"+listSharedDetail.size()+"位抄送人");
        if(listSharedDetail.size()>3){
            ArrayList<EmpInfoHolder> shared=new ArrayList<>();
            for(int i=0;i<3;i++){
                shared.add(listSharedDetail.get(i));
            }
            sharedDetailAdapter=new ThreeMember2Adapter(shared);
        }else{
            sharedDetailAdapter=new ThreeMember2Adapter(listSharedDetail);
        }
        sharedDetailAdapter.setOnItemChildClickListener((adapter, view, position) -> intentSharedDetail());
        rclSharedDetail.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        rclSharedDetail.setAdapter(sharedDetailAdapter);
    }

    /**
     * Confirming stores the current approver ids as the default for empId and this apply type. The
     * result arrives in setDefaultCheckSuccess.
     */
    private void showDefaultCheckMemberDialog(){
        if(defaultCheckDialog==null){
            defaultCheckDialog=new AlertDialog(this);
            defaultCheckDialog.setTitle(getResources().getString(R.string.apply_default_check_title));
            defaultCheckDialog.setMessage(getResources().getString(R.string.apply_default_check));
            defaultCheckDialog.setTextGravity(Gravity.LEFT);
            defaultCheckDialog.setPositiveButton("确定", true, v -> {
                defaultCheckDialog.dismiss();
                showLoading();
                HashMap<String,String> params=new HashMap<>();
                params.put("empid",empId);
                params.put("audits",selectCheckId);
                params.put("type", APPLY_TYPE_SOMETHING_GET);
                persenter.setDefaultCheckMember(params);
            });
            defaultCheckDialog.setNegativeButton("取消", true, v -> defaultCheckDialog.dismiss());
        }else{
            defaultCheckDialog.show();
        }
    }

    /**
     * Same as the approver default, but it stores selectWriteId as the default copy recipients
     * under "sends".
     */
    private void showDefaultWriteMemberDialog(){
        if(defaultWriteDialog==null){
            defaultWriteDialog=new AlertDialog(this);
            defaultWriteDialog.setTitle(getResources().getString(R.string.apply_default_sent_title));
            defaultWriteDialog.setMessage(getResources().getString(R.string.apply_default_sent));
            defaultWriteDialog.setTextGravity(Gravity.LEFT);
            defaultWriteDialog.setPositiveButton("确定", true, v -> {
                defaultWriteDialog.dismiss();
                HashMap<String,String> params=new HashMap<>();
                params.put("empid",empId);
                params.put("sends",selectWriteId);
                params.put("type", APPLY_TYPE_SOMETHING_GET);
                persenter.setDefaulWriteMember(params);
                showLoading();
            });
            defaultWriteDialog.setNegativeButton("取消", true, v -> defaultWriteDialog.dismiss());
        }else{
            defaultWriteDialog.show();
        }
    }

    /**
     * Confirming deletes the record. deleteApplyEventSuccess then sets result 5 and closes.
     */
    private void showDeleteDialog(){
        if(deleteDialog==null){
            deleteDialog=new AlertDialog(this);
            deleteDialog.setTitle("提示");
            deleteDialog.setMessage(getResources().getString(R.string.apply_delete_info));
            deleteDialog.setTextGravity(Gravity.LEFT);
            deleteDialog.setPositiveButton("确定", true, v -> {
                deleteDialog.dismiss();
                showLoading();
                HashMap<String,String> params=new HashMap<>();
                params.put("applyid",applyid);
                params.put("type", APPLY_TYPE_SOMETHING_GET);
                persenter.deleteApplyEvenet(params);
            });
            deleteDialog.setNegativeButton("取消", true, v -> deleteDialog.dismiss());
        }else{
            deleteDialog.show();
        }
    }

    /**
     * Joins non-placeholder ids: members 1 and 2 plus the placeholder build ",1,2", and the
     * leading comma is dropped to give "1,2". The "set as default" link shows only when editable
     * and at least one approver is chosen.
     */
    private void updateCheck(boolean isDelete) {
        StringBuilder builder=new StringBuilder();
        for(EmpInfoHolder empInfoHolder:listCheck){
            if(!empInfoHolder.isAdd()){
                builder.append(",");
                builder.append(empInfoHolder.getEmployeeid());
            }
        }
        if(builder.length()>0){
            selectCheckId=builder.substring(1,builder.length());
        }else{
            selectCheckId="";
        }
        if(isDelete&&!TextUtils.isEmpty(selectCheckId)){
            tvCheckDefault.setVisibility(View.VISIBLE);
        }else{
            tvCheckDefault.setVisibility(View.GONE);
        }
        if (checkAdapter == null) {
            rclCheck.setNestedScrollingEnabled(false);
            // The approver grid has four columns, matching the cap of four entries in
            // checkIsNeedAdd.
            rclCheck.setLayoutManager(new GridLayoutManager(this, 4));
            checkAdapter = new ApplyCheckAdapter(listCheck, isDelete,auditMemberIndex);
            checkAdapter.bindToRecyclerView(rclCheck);
        } else {
            checkAdapter.setNewData(listCheck, isDelete,auditMemberIndex);
        }
        // The listener is set again on every call so its lambda uses the latest isDelete. Adding
        // opens the picker with request code 8, the current ids and the applicant's id.
        checkAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_add) {
                if (listCheck.get(position).isAdd()) {
                    Log.e("TAGzlll","updateCheck: "+selectCheckId+" empid:"+empId);
                    Intent intent = new Intent(ApplySomethingGetActivity.this, KqCheckPersonActivity.class);
                    intent.putExtra("sleId",selectCheckId);
                    intent.putExtra("applyType", APPLY_TYPE_SOMETHING_GET);
                    intent.putExtra("title","审批人");
                    intent.putExtra("employeeid",empId);
                    startActivityForResult(intent, 8);
                }
            } else if (view.getId() == R.id.iv_delete) {
                // If four members filled the list with no placeholder, removing one leaves a
                // member last, so a placeholder is added back before the ids are rebuilt.
                listCheck.remove(position);
                if(!listCheck.get(listCheck.size()-1).isAdd()){
                    checkIsNeedAdd(listCheck,true);
                }
                updateCheck(isDelete);
            }
        });
    }

    /**
     * Same joining and default-link rule as updateCheck, but for copy recipients, and the
     * placeholder is always present while editable.
     */
    private void updateWrite(boolean isDelete){
        StringBuilder builder=new StringBuilder();
        for(int i=0;i<listWrite.size();i++){
            EmpInfoHolder empInfoHolder=listWrite.get(i);
            if(!empInfoHolder.isAdd()){
                builder.append(",");
                builder.append(empInfoHolder.getEmployeeid());
            }
        }
        if(builder.length()>0){
            selectWriteId=builder.substring(1,builder.length());
        }else{
            selectWriteId="";
        }
        if(isDelete&&!TextUtils.isEmpty(selectWriteId)){
            tvWriteDefault.setVisibility(View.VISIBLE);
        }else{
            tvWriteDefault.setVisibility(View.GONE);
        }
        if (writeAdapter == null) {
            rclWrite.setNestedScrollingEnabled(false);
            int width=DisplayUtil.getScreenWidth(this);
            int iWidth= DisplayUtil.dp2px(this,50);
            // Columns are the screen width divided by 50dp: a 1080px screen at 150px per tile
            // gives 7 columns after integer division.
            int l = width/iWidth;
            rclWrite.setLayoutManager(new GridLayoutManager(this,l));
            writeAdapter = new ReapplyCheckAdapter(listWrite, isDelete);
            writeAdapter.bindToRecyclerView(rclWrite);
        } else {
            writeAdapter.setNewData(listWrite, isDelete);
        }
        writeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if(view.getId()==R.id.iv_add){
                if(listWrite.get(position).isAdd()){
                    // If selectCheckId has not been built yet, it is built from listCheck so the
                    // picker can be given the approvers as well.
                    if(TextUtils.isEmpty(selectCheckId)){
                        if(listCheck!=null&&listCheck.size()>0){
                            EmpInfoHolder empInfoHolder;
                            StringBuilder checkBuilder=new StringBuilder();
                            for(int i=0;i<listCheck.size();i++){
                                empInfoHolder=listCheck.get(i);
                                if(!empInfoHolder.isAdd()){
                                    checkBuilder.append(",");
                                    checkBuilder.append(empInfoHolder.getEmployeeid());
                                }
                            }
                            if(checkBuilder.length()>0){
                                selectCheckId=checkBuilder.substring(1,checkBuilder.length());
                            }else{
                                selectCheckId="";
                            }
                        }
                    }
                    Intent intent=new Intent(this, KqWritePersonActivity.class);
                    intent.putExtra("sleId",selectWriteId);
                    intent.putExtra("applyType", APPLY_TYPE_SOMETHING_GET);
                    intent.putExtra("title","抄送人");
                    // The picker gets the applicant's id, plus the approver ids when there are
                    // any, for example "9,1,2". The result returns with request code 10.
                    intent.putExtra("employeeid",TextUtils.isEmpty(selectCheckId)?empId:empId.concat(",").concat(selectCheckId));
                    startActivityForResult(intent,10);
                }
            }else if(view.getId()==R.id.iv_delete){
                listWrite.remove(position);
                if(!listWrite.get(listWrite.size()-1).isAdd()){
                    checkIsNeedAdd(listWrite,false);
                }
                updateWrite(isDelete);
            }

        });
    }

    /**
     * Hides the photo strip and its divider when there are no uploads. Otherwise it shows them,
     * with adapter mode 0 when the header is enabled, which allows deleting, and 1 when it is not.
     */
    private void initPicRclView() {
        if (updatephotos == null||updatephotos.size()==0) {
            rclPhoto.setVisibility(View.GONE);
            // The divider is found through the activity because the header lives inside the
            // RecyclerView, which is part of the activity's view tree.
            findViewById(R.id.line_rlc).setVisibility(View.GONE);
            return;
        }
        rclPhoto.setVisibility(View.VISIBLE);
        findViewById(R.id.line_rlc).setVisibility(View.VISIBLE);
        if (picAdapter == null) {
            picAdapter = new ReapplyPicAdapter(updatephotos, rlImg.isEnabled()?0:1);
            rclPhoto.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            picAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if(view.getId()==R.id.iv_delete){
                    updatephotos.remove(position);
                    picAdapter.notifyDataSetChanged();
                    if (updatephotos.size() == 0) {
                        rclPhoto.setVisibility(View.GONE);
                        findViewById(R.id.line_rlc).setVisibility(View.GONE);
                    }
                }
            });
            rclPhoto.setAdapter(picAdapter);
        } else {
            picAdapter.setNewData(rlImg.isEnabled()?0:1,updatephotos);
        }
    }
    /**
     * With no progress entries the list and its divider are hidden. Otherwise the adapter is
     * created once and later given the new list, the previous step's time and the current approver
     * id.
     */
    private void initRclProgress(){
        if(listProgress==null||listProgress.size()==0){
            rclProgress.setVisibility(View.GONE);
            lineProgress.setVisibility(View.GONE);
        }else{
            lineProgress.setVisibility(View.VISIBLE);
            rclProgress.setVisibility(View.VISIBLE);
            if(progressAdapter==null){
                progressAdapter=new ApplyProgressAdapter(listProgress,preCheckTime,checkId);
                rclProgress.setNestedScrollingEnabled(false);
                rclProgress.setLayoutManager(new LinearLayoutManager(this));
                progressAdapter.bindToRecyclerView(rclProgress);
            }else {
                progressAdapter.setNewData(listProgress,preCheckTime,checkId);
            }
        }
    }


    /**
     * Appends the trailing "add" tile that opens the member picker. For approvers (ischeck) the
     * tile is added only while the list holds fewer than 4 entries, so at most 4 tiles show. Copy
     * recipients always get one. A tile that already ends the list is stripped first, so callers
     * that re-run this get no second tile.
     */
    public void checkIsNeedAdd(List<EmpInfoHolder> list,boolean ischeck){
        EmpInfoHolder empInfoHolder;
        if (!list.isEmpty() && list.get(list.size() - 1).isAdd()) {
            list.remove(list.size() - 1);
        }
        if (ischeck) {
            // Three approvers get a placeholder, making four tiles, while four approvers get none.
            if (list.size() < 4) {
                empInfoHolder = new EmpInfoHolder();
                empInfoHolder.setAdd(true);
                list.add(empInfoHolder);
            }
        }else{
            empInfoHolder=new EmpInfoHolder();
            empInfoHolder.setAdd(true);
            list.add(empInfoHolder);
        }
    }
    
    /**
     * A path containing "GalleryFinal/IMG" plus the current date and hour (yyyyMMddHH) is
     * watermarked on the thread pool first. Any other path is added as it is. Either way,
     * compression starts once photoList holds size entries, and a photo stamped with an earlier
     * hour takes the plain branch.
     */
    private void checkPhoto(int size,PhotoInfo photoinfo) {
        String time = DateUtils.format(new Date(), "yyyyMMddHH");
        if (photoinfo.getPhotoPath().contains("GalleryFinal/IMG"+time)) {
            PictureAddMarkTask markTask = new PictureAddMarkTask(this);
            markTask.setOnMarkListener(bitmapPic -> {
                photoList.add(bitmapPic);
                if (photoList.size() == size) {//多选  多张
                    compressPic();
                }
            });
            markTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, photoinfo.getPhotoPath());
        }else{
            photoList.add(photoinfo.getPhotoPath());
            if (photoList.size() == size) {//多选  多张
                compressPic();
            }
        }
    }

    /**
     * Stops with a toast when 5 images are already uploaded. Otherwise each compressed file is
     * uploaded with the current rule, and the responses arrive in getUploadPic.
     */
    private void compressPic(){
        if (updatephotos.size() >= 5) {
            showToast("最多只能上传5张图片");
            return;
        }

        ImageUtil.verifyStoragePermissions(this);
        upLoadPicSize = 0;
        ImageUtil.compressPicWithLuBan(this, photoList, new ImageUtil.ICompressPicResult() {
            @Override
            public void compressPicSuccess(String compressPicPath) {
                File file = new File(compressPicPath);
                persenter.uploadImg(file, uploadImgRule+"");
            }
            @Override
            public void compressPicError(String error) {
                dismissLoading();
            }
        });
    }

    /**
     * A member-only update succeeded: the save button goes, "more" comes back, the edited section
     * is hidden, the detail is reloaded, and all three member edit flags are reset.
     */
    @Override
    public void updateWhiteOrCheckMemberSuccess(String result) {
        dismissLoading();
        rlSave.setVisibility(View.GONE);
        rlEidt.setVisibility(View.VISIBLE);
        if(editCheckMember){
            lineCheck.setVisibility(View.GONE);
            lineCheckTop.setVisibility(View.GONE);
            rlDefaultCheck.setVisibility(View.GONE);
            rclCheck.setVisibility(View.GONE);
        }else{
            lineCheck.setVisibility(View.GONE);
            rlDefaultWrite.setVisibility(View.GONE);
            rlWrite.setVisibility(View.GONE);
            rclWrite.setVisibility(View.GONE);
        }
        requestGoodsDetail();
        editWriteMember=false;
        editCheckMember=false;
        writeMemberChangeByCheck=false;
    }

    @Override
    public void getHaveApplyPermission(HaveApplyPermission vo) {
        dismissLoading();
        if("1".equals(vo.getPermission())){
            msgActionBarconfirm.setVisibility(View.VISIBLE);
            tvConfirm.setText("代申请");
            // Opens the same person chooser as initView's agent path with request code 1, without
            // the agentApply extra.
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent1 = new Intent(ApplySomethingGetActivity.this, HelperApplySettingChooseActivity.class);
                    intent1.putExtra("title", "选择人员");
                    intent1.putExtra("spType", APPLY_TYPE_SOMETHING_GET);
                    intent1.putExtra("model", 2);
                    intent1.putExtra("isall", 0);
                    intent1.putExtra("single", 1);
                    intent1.putExtra("noEmpid", DbManager.getInstance().getEmployeeInfo(true).getEmployeeid());
                    intent1.putExtra("conference", 1);
                    startActivityForResult(intent1, 1);
                }
            });
        }
    }

    /**
     * Fills the form from a record. The member lists are taken as returned, with no placeholder
     * added. listSharedDetail is a copy, so dropping blank entries from it leaves listWrite
     * untouched.
     */
    @Override
    public void getGoodsDetailVo(AppGoodsDetailVo vo) {
        dismissLoading();
        if(!TextUtils.isEmpty(vo.getOperatorEmpName())){
            operatorEmpName=vo.getOperatorEmpName();
            rootHelpApply.setVisibility(View.VISIBLE);
            tvHelpApply.setText(vo.getOperatorEmpName());
        }else{
            rootHelpApply.setVisibility(View.GONE);
        }
        listCheck=vo.getListaudit();
        listWrite=vo.getListsend();
        eventId=vo.getId();
        empId=vo.getEmployeeid();
        ImageUtil.setCircleImg(this, vo.getName(), vo.getUrl(), nonAvator, vo.getSex(), nonImg);
        tvName.setText(vo.getName());
        tvJob.setText(TextUtils.isEmpty(vo.getDutiesName())?employeeInfo.getDutiesname():vo.getDutiesName());
        tvDept.setText(TextUtils.isEmpty(vo.getDepartmentName())?employeeInfo.getDepartmentname():vo.getDepartmentName());
        tvCreateTime.setText(TextUtils.isEmpty(vo.getAddtime())?"":vo.getAddtime());
        etRemark.setText(vo.getDescribe());
        if(!vo.getDescribe().isEmpty()){
            etRemark.setVisibility(View.VISIBLE);
        }
        listSharedDetail=vo.getListsend()==null?null:new ArrayList<>(vo.getListsend());
        if(listSharedDetail!=null&&listSharedDetail.size()>0){
            updateSharedMember();
        }else{
            rlSharedDetail.setVisibility(View.GONE);
            lineSharedDetail.setVisibility(View.GONE);
        }
        // Time used and percent are shown only when the status is "2" or "3" and both values are
        // present.
        if (("2".equals(vo.getAuditStatus())||"3".equals(vo.getAuditStatus()))&&!TextUtils.isEmpty(vo.getUseTime())&&!TextUtils.isEmpty(vo.getPercent())) {
            tvProgress.setText("用时" + vo.getUseTime() + vo.getPercent());
            tvProgress.setVisibility(View.VISIBLE);
        }
        String img=vo.getImage();
        if(!TextUtils.isEmpty(img)){
            String[] photos=img.split(",");
            updatephotos.clear();
            Collections.addAll(updatephotos, photos);
            initPicRclView();
        }

        goodsList=vo.getGoodsList();
        listProgress = vo.getAuditlist()==null?new ArrayList<>():vo.getAuditlist();
        ReapplyProgressVo progressVo;
        checkPower=false;
        auditMemberIndex=-1;
        // Statuses ["2","1","0"] give auditMemberIndex 1, checkId taken from entry 1, and
        // preCheckTime from entry 0. If a "3" comes before any "1", the index stays -1 and the
        // apply time is used.
        for (int i = 0; i < listProgress.size(); i++) {
            progressVo = listProgress.get(i);
            if(progressVo.getAuditstatu().equals("3")){
                break;
            }
            if (progressVo.getAuditstatu().equals("1")) {
                auditMemberIndex = i;
                checkId = progressVo.getEmpid();
                break;
            }
        }
        if (auditMemberIndex - 1 >= 0) {
            preCheckTime = listProgress.get(auditMemberIndex - 1).getAdddate();
        }else{
            preCheckTime=vo.getAddtime();
        }
        initRclProgress();
        // The current approver gets the approve and reject bar and approval power on the goods
        // list. The "more" button then opens the change-member dialog, because haveDelete is
        // false.
        if(!TextUtils.isEmpty(checkId)&&(checkId.equals(employeeInfo.getEmployeeid())||employeeInfo.getEmployeeid().equals(preCheckId))){
            if(checkId.equals(employeeInfo.getEmployeeid())){
                llCheck.setVisibility(View.VISIBLE);
                checkPower=true;
            }
            rlEidt.setVisibility(View.VISIBLE);
            haveDelete=false;

        }
        // Deleting is allowed only while the first step is current and the user is the applicant
        // or the operator.
        if(auditMemberIndex==0&&(employeeInfo.getEmployeeid().equals(vo.getEmployeeid())||employeeInfo.getEmployeeid().equals(vo.getOperatorEmpId()))){
            haveDelete=true;
            rlEidt.setVisibility(View.VISIBLE);
        }
        // Rebuilt last so the read-only goods list gets the new goodsList and checkPower.
        updateRclSomething(false);
        rlRootView.setVisibility(View.VISIBLE);
    }

    /**
     * After saving the form, it returns to read-only, result 5 is set for the caller, and the
     * approve and reject bar comes back for the current approver.
     */
    @Override
    public void updateApplyEventSuccess(String remark) {
        dismissLoading();
        setEnable(false);
        initPicRclView();
        updateRclSomething(false);
        rlSave.setVisibility(View.GONE);
        rlEidt.setVisibility(View.VISIBLE);
        setResult(5);
        if(!TextUtils.isEmpty(checkId)&&(checkId.equals(employeeInfo.getEmployeeid())||employeeInfo.getEmployeeid().equals(preCheckId))){
            if(checkId.equals(employeeInfo.getEmployeeid())){
                llCheck.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void deleteApplyEventSuccess(String result) {
        dismissLoading();
        setResult(5);
        finish();
    }

    /**
     * After approving or rejecting, the badge count is refreshed before closing with result 5.
     */
    @Override
    public void checkApplySuccess(String remark) {
        dismissLoading();
        YqApplication.getInstance().refreshBadgeCount();
        setResult(5);
        finish();
    }

    /**
     * Default members for a new form: the upload rule and its label are updated, placeholders are
     * added to both lists, and both editors are shown as editable. The job and department fall
     * back to the local employee when missing.
     */
    @Override
    public void queryDefaultMember(ApplyDefaultMemberVo memberVo) {
        dismissLoading();
        Log.e("激励宝","getChangeWorkDetail: ");
        Log.e("激励宝","getChangeWorkDetail: "+memberVo.getUploadImgRule());
        uploadImgRule=memberVo.getUploadImgRule();
        TextView tv_img_text = findViewById(R.id.update_img_type);
        if(uploadImgRule < 3){
            tv_img_text.setText("添加照片/图片");
        }else{
            tv_img_text.setText("添加水印照片");
        }
        setMemberVisiable(true);
        listCheck=memberVo.getListAudit();
        listWrite=memberVo.getListSend();
        checkIsNeedAdd(listCheck,true);
        checkIsNeedAdd(listWrite,false);
        tvJob.setText(TextUtils.isEmpty(memberVo.getDutiesName())?employeeInfo.getDutiesname():memberVo.getDutiesName());
        tvDept.setText(TextUtils.isEmpty(memberVo.getDepartmentName())?employeeInfo.getDepartmentname():memberVo.getDepartmentName());
        updateCheck(true);
        updateWrite(true);
    }

    @Override
    public void setDefaultCheckSuccess(String result) {
        dismissLoading();
    }

    @Override
    public void setDefaultWriteSuccess(String result) {
        dismissLoading();
    }

    /**
     * Posts an ApplyRefresh on EventBus so subscribers can reload their lists, then closes.
     */
    @Override
    public void addGoodsSuccess(String result) {
        dismissLoading();
        toRefresh();
        finish();
    }

    private void toRefresh(){
        ApplyRefresh refresh=new ApplyRefresh();
        refresh.setToRefresh(true);
        EventBus.getDefault().post(refresh);
    }

    /**
     * Each response adds its server path and deletes the matching local file if it is under the
     * app photo folder. Loading is dismissed when the counter reaches the batch size: with 3
     * photos, after the third response.
     */
    @Override
    public void getUploadPic(String imgpath) {
        updatephotos.add(imgpath);
        String path = photoList.get(upLoadPicSize);
        File file = new File(path);
        if (file.getAbsolutePath().contains("sdcard/ralledor/photo/")) {
            file.delete();
        }
        upLoadPicSize++;
        if (upLoadPicSize == photoList.size()) {
            dismissLoading();
        }
        if (updatephotos.size() == 0) {
            rclPhoto.setVisibility(View.GONE);
            findViewById(R.id.line_rlc).setVisibility(View.GONE);
        } else {
            rclPhoto.setVisibility(View.VISIBLE);
            findViewById(R.id.line_rlc).setVisibility(View.VISIBLE);
            initPicRclView();
        }
    }

    /**
     * Passes server status codes to the base handler, then clears loading.
     */
    @Override
    public void getNetResultCode(int intstatus, String status) {
        getNetErrorCode(intstatus,status);
        dismissLoading();
    }

    @Override
    public void getNetError(String error) {
        showWarning(error,1);
        dismissLoading();
    }

    /**
     * Runs the overlay step, then asks the system for screen-capture consent. The answer returns
     * under request code 1898.
     */
    private void startClp(){
        startTopView(new BaseActivity.IcallBack() {
            @Override
            public void onRest(String str) {
                MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
                startActivityForResult(mediaProjectionManager.createScreenCaptureIntent(), 1898);
            }
        });
    }
    /**
     * The explanation popup is dismissed for every result. Code 1 goes to the photo dialogs, code
     * 2 starts voice input when granted, and code 10257 starts capture when granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissioPopup != null) {
            permissioPopup.dismiss();
        }
        if (requestCode == 1) {
            if (photoTypeDialog != null) {
                photoTypeDialog.checkPermissionResult(grantResults);
            }
            if (syPhotoTypeDialog != null) {
                syPhotoTypeDialog.checkPermissionResult(grantResults);
            }
        }
        if (requestCode == 2) {
            // 如果请求被拒绝，那么通常grantResults数组为空
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startSpeek();
            } else {
                Toast.makeText(this, "授权失败！", Toast.LENGTH_LONG).show();
            }
        }
        if (requestCode == 10257) {
            // 如果请求被拒绝，那么通常grantResults数组为空
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startClp();
            } else {
                Toast.makeText(this, "授权失败！", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Voice input needs the microphone. Without it, request code 2 is used and the explanation
     * popup is shown, and onRequestPermissionsResult continues from there.
     */
    private void startV() {
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 2);
            permissioPopup = new PermissioPopup(this);
            permissioPopup.setsConfirm(getResources().getString(R.string.perm_mkf_title),getResources().getString(R.string.perm_mkf_text)).show();
        } else {
            startSpeek();
        }
    }

    /**
     * Recognized text is appended to voiveEdit, and the field is made visible, because the remark
     * field starts hidden.
     */
    private void startSpeek() {
        VoiceInputPopup popup = new VoiceInputPopup(this);
        popup.setsConfirm(voiveMemo,this,new VoiceInputPopup.ICoallBack() {
            @Override
            public void onClickButton(String str) {
                if(voiveEdit != null){
                    voiveEdit.setVisibility(View.VISIBLE);
                    voiveEdit.setText(voiveEdit.getText().toString()+str);
                }
            }
        });
        popup.show();
    }
    
    /**
     * Detaches the progress adapter, which is also detached when a member editor replaces the
     * progress list.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressAdapter != null) {
            progressAdapter.detach();
        }
    }

}

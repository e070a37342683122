/*
 * Shows one duty card record, a ResponInfo holding the person, item name, score, value, a min-max
 * range, an evaluation text and up to five image URLs, so it can be created, viewed, edited or
 * deleted. initData reads the intent. Create mode only fills in the creator. View mode disables
 * the inputs and asks the presenter for the record, which comes back through getDutyDetail. Saving
 * and committing check the fields and pass a ResponInfo to the presenter's add or edit call.
 * Images from the gallery, camera or screen capture collect in photoList and are compressed and
 * uploaded one by one; getUploadPic appends each returned URL to updatephotos.
 */
package com.mivara.app.part_score.score_duty.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.media.projection.MediaProjectionManager;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.toolsfinal.DateUtils;

import com.mivara.app.home.dialog.PermissioPopup;
import com.mivara.app.home.dialog.VoiceInputPopup;
import com.mivara.app.home.tools.DhTools;
import com.mivara.app.part_cz.cz_salary.dialog.ThreeItemDialog;
import com.mivara.app.part_oa.oa_attendance.reapply_history.adapter.ReapplyPicAdapter;
import com.mivara.app.part_score.score_audit.activity.SelectEmployeeActivity;
import com.mivara.app.part_score.score_duty.network.iview.IDutyDetailView;
import com.mivara.app.part_score.score_duty.network.persent.DutyDetailPersent;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.dhcam.FloatWindowsService;
import com.mivara.app.yiqi.entity.ResponInfo;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.PictureAddMarkTask;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.PhotoTypeDialog;
import com.mivara.app.yiqi.view.SyPhotoTypeDialog;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.mivara.app.yiqi.widgets.galleryfinal.GalleryFinal;
import com.mivara.app.yiqi.widgets.galleryfinal.model.PhotoInfo;
import com.mivara.app.yiqi.widgets.galleryfinal.utils.Utils;
import com.mivara.app.yiqi.widgets.keyboard.KeyboardManager;
import com.mivara.app.yiqi.widgets.keyboard.NumberKeyboard;
import com.ralledor.app.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 责任卡 详情 编辑 添加
 */
public class DutyCardDetailActivity extends MBaseActivity<IDutyDetailView, DutyDetailPersent> implements IDutyDetailView {

    @BindView(R.id.ll_content)
    View llContent;
    /**
     * Used as the save button for edits. It is shown when the edit menu item is chosen and hidden
     * again after a successful edit.
     */
    @BindView(R.id.msgActionBarText)
    RelativeLayout rlSave;
    /**
     * Opens the edit/revoke menu. It is made visible only for existing cards whose editPower extra
     * is true, and hidden while editing.
     */
    @BindView(R.id.msgActionBarBoxMore)
    RelativeLayout rlMore;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.et_score)
    EditText etScore;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rcl_photo)
    RecyclerView rclPhoto;
    @BindView(R.id.tv_duty_person)
    TextView tvDutyPerson;
    @BindView(R.id.et_duty_name)
    EditText etDutyName;
    @BindView(R.id.et_cz)
    EditText etCz;
    @BindView(R.id.et_min)
    EditText etMin;
    @BindView(R.id.et_max)
    EditText etMax;
    @BindView(R.id.incidentDetail)
    EditText etDetail;
    @BindView(R.id.tv_create_name)
    TextView tvCreateName;
    @BindView(R.id.tv_check_name)
    TextView tvCheckName;
    @BindView(R.id.rl_img)
    RelativeLayout rlImg;
    @BindView(R.id.ll_commit)
    LinearLayout llCommit;
    @BindView(R.id.tv_change_name)
    TextView tvChangeName;
    @BindView(R.id.rl_change)
    RelativeLayout rlChange;
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.line_change_name)
    View lineChangeName;
    @BindView(R.id.nsv)
    View nsv;
    @BindView(R.id.iv_slelect_member)
    View ivSle;
    @BindView(R.id.rl_sle_duty)
    RelativeLayout rlSleDuty;
    @BindView(R.id.update_img_type)
    TextView updateImgType;
    /**
     * Created on first use in initPicRclView and reused afterwards through setNewData.
     */
    private ReapplyPicAdapter picAdapter;
    private NumberKeyboard numberKeyboard;
    private KeyboardManager keyboardManagerNumber;
    /**
     * Local paths of the current image batch waiting for compression and upload. Each batch clears
     * it first. getUploadPic reads it by upLoadPicSize, so it pairs each returned URL with the
     * path at the same position.
     */
    private List<String> photoList = new ArrayList<>();
    /**
     * URLs of images already uploaded, at most five. On save they are joined with commas into
     * imgurl, and on load they are split back from it.
     */
    private ArrayList<String> updatephotos = new ArrayList<>();
    /**
     * Address text from the GPS callback. It is passed to FloatWindowsService when screen capture
     * starts and stays empty until the callback has fired.
     */
    private String marketAdd = "";
    private PhotoTypeDialog photoTypeDialog;
    private SyPhotoTypeDialog syPhotoTypeDialog;
    private String resid;
    private ThreeItemDialog dialog;
    private AlertDialog deleteDialog;
    /**
     * Employee id returned by SelectEmployeeActivity. It is sent back to that picker the next time
     * it opens.
     */
    private String selectId;
    private PermissioPopup permissioPopup;
    /**
     * Field that receives recognized voice text. It is set before startV runs.
     */
    private EditText voiceEdit;
    private int uploadImgRule = 1;
    /**
     * Prompt text shown by the voice input popup.
     */
    private String voiveMemo = "";
    /**
     * Registered in initData and removed in onDestroy, so the layout listener does not outlive the
     * activity.
     */
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_duty_card_detail;
    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.title_zrglk);
        isFullScreen(rlTitle);
        // Location is requested early so an address is usually ready before a screen capture needs
        // it.
        stratlocation();
    }

    private void stratlocation() {
        // The callback only stores the text. Nothing waits for it.
        DhTools.startGpsLocation(getApplicationContext(), new DhTools.ICallBack() {
            @Override
            public void onResult(String text) {
                marketAdd = text;
            }
        });
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void initListener() {
        // Created lazily so that repeated initListener calls reuse one manager and one keyboard.
        if (keyboardManagerNumber == null) {
            keyboardManagerNumber = new KeyboardManager(this);
        }

        if (numberKeyboard == null) {
            // Digits-only keyboard with dot input disabled. This keeps the four numeric fields
            // parseable by Integer.parseInt in addOrSaveDuty.
            numberKeyboard = new NumberKeyboard(this, R.xml.keyboard_no_point_number);
            numberKeyboard.setEnableDotInput(false);
        }

        keyboardManagerNumber.bindToEditor(etCz, numberKeyboard, true);
        keyboardManagerNumber.bindToEditor(etScore, numberKeyboard, true);
        keyboardManagerNumber.bindToEditor(etMax, numberKeyboard, true);
        keyboardManagerNumber.bindToEditor(etMin, numberKeyboard, true);

        // Returning true for IME_ACTION_NEXT consumes the action, so focus does not move on by
        // itself. Other actions return false and get default handling.
        etDutyName.setOnEditorActionListener((v, actionId, event) -> EditorInfo.IME_ACTION_NEXT == actionId);

        // This field uses the system keyboard, so the custom number keyboard is hidden when it
        // gains focus and the two are not shown at once.
        etDutyName.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                //当输入框是焦点的时候，如果自定义键盘是显示状态，隐藏键盘
                if (keyboardManagerNumber != null) {
                    if (keyboardManagerNumber.isShowKeyBoard()) {
                        keyboardManagerNumber.hideSoftKeyboard();
                    }
                }
            }
        });
    }


    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Without isCreate the screen opens in view mode for the card named by resid.
        boolean isCreate = intent.getBooleanExtra("isCreate", false);
        resid = intent.getStringExtra("resid");
        boolean editPower = intent.getBooleanExtra("editPower", false); // 是否有编辑权限
        String empName = intent.getStringExtra("empName");
        if (!TextUtils.isEmpty(empName)) {
            tvDutyPerson.setText(empName);
        }
        if (isCreate) {
            // In create mode the creator is the logged-in employee.
            tvCreateName.setText(DbManager.getInstance().getEmployeeInfo(true).getEmployeename());
        } else {
            // View mode disables the inputs, loads the record asynchronously and hides the commit
            // bar. Editing is reached only through the menu.
            setEnable(false);
            persenter.requestDutyDetail(resid);
            llCommit.setVisibility(View.GONE);
            if (editPower) {
                rlMore.setVisibility(View.VISIBLE);
            }
        }
        // This runs after llCommit's visibility is set because addKeyBoardListener reads it to
        // decide whether the commit bar height counts.
        onGlobalLayoutListener = addKeyBoardListener(this, nsv, llContent, etDetail);
    }

    @Override
    protected DutyDetailPersent oncreatPersenter() {
        return new DutyDetailPersent();
    }

    @OnClick({R.id.msgActionBarBoxBack, R.id.msgActionBarText, R.id.update_img_layout
            , R.id.rl_sle_duty, R.id.ll_commit, R.id.msgActionBarBoxMore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_commit:// 提交
                // true means add a new card.
                addOrSaveDuty(true);
                break;
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.msgActionBarBoxMore:// 编辑、撤销
                showEditDialog();
                break;
            case R.id.msgActionBarText:
                // false means save edits to the existing card.
                addOrSaveDuty(false);
                break;
            case R.id.rl_sle_duty:
                Intent intent = new Intent(DutyCardDetailActivity.this, SelectEmployeeActivity.class);
                // The result comes back in onActivityResult with request code 1 and carries the
                // chosen name and id.
                intent.putExtra("resp", 1);
                intent.putExtra("selectId", selectId);
                startActivityForResult(intent, 1);
                break;
            case R.id.update_img_layout:
                // The free slots are i = 5 minus the uploaded count. For example, three uploaded
                // images leave 2, which becomes the dialog's maximum selection. When i is 0 only a
                // toast is shown.
                int maxPicSize = 5;
                int i = maxPicSize - updatephotos.size();
                if (i > 0) {
                    // The dialog is built once, so its constructor sees only the first i.
                    // setMaxSize below refreshes the limit on every open.
                    if (syPhotoTypeDialog == null) {
                        syPhotoTypeDialog = new SyPhotoTypeDialog(DutyCardDetailActivity.this, new SyPhotoTypeDialog.IcallBack() {
                            @Override
                            public void onRest(String resp) {
                                // This dialog callback leads to screen capture. With both storage
                                // permissions granted it goes straight to startClp. Otherwise it
                                // requests them with code 10257, which is handled in
                                // onRequestPermissionsResult, and shows an explanation popup
                                // meanwhile.
                                startTopView(new BaseActivity.IcallBack() {
                                    @Override
                                    public void onRest(String result) {
                                        if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                                                ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                            startClp();
                                        } else {
                                            ActivityCompat.requestPermissions(DutyCardDetailActivity.this,
                                                    DhTools.ClpPermissions, 10257);
                                            permissioPopup = new PermissioPopup(DutyCardDetailActivity.this);
                                            permissioPopup.setsConfirm(getResources().getString(R.string.perm_xc_title), getResources().getString(R.string.perm_xc_text)).show();
                                        }
                                    }
                                });
                            }
                        }, i);
                    }
                    syPhotoTypeDialog.setMaxSize(i);
                    // Gallery picks are delivered to mOnHanlderResultCallback.
                    syPhotoTypeDialog.setPhotoCallBack(mOnHanlderResultCallback);
                    syPhotoTypeDialog.show();
                } else {
                    showToast(R.string.txt_zdxztp);
                }
                break;
            default:
        }
    }

    @OnClick({R.id.voice_img_info})
    public void onViewClicked22(View view) {
        switch (view.getId()) {
            case R.id.voice_img_info:
                // Voice input is appended to the evaluation field under a prompt asking for the
                // assessment standard.
                voiceEdit = etDetail;
                voiveMemo = "请说明考核标准";
                startV();
                break;
        }
    }

    private void startV() {
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            // Request code 2 is handled in onRequestPermissionsResult, which calls startSpeek when
            // permission is granted. The popup is dismissed there.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 2);
            permissioPopup = new PermissioPopup(this);
            permissioPopup.setsConfirm(getResources().getString(R.string.perm_mkf_title), getResources().getString(R.string.perm_mkf_text)).show();
        } else {
            startSpeek();
        }
    }

    private void startSpeek() {
        // A new popup is built on each call. The recognized text is appended to the target field,
        // not put in place of its text.
        VoiceInputPopup voiceInputPopup = new VoiceInputPopup(this);
        voiceInputPopup.setsConfirm(voiveMemo, this, new VoiceInputPopup.ICoallBack() {
            @Override
            public void onClickButton(String text) {
                if (voiceEdit != null) {
                    voiceEdit.setVisibility(View.VISIBLE);
                    voiceEdit.setText(voiceEdit.getText().toString() + text);
                }
            }
        });
        voiceInputPopup.show();
    }

    /**
     * Checks the fields in order and stops at the first empty one with a toast. It then parses the
     * numbers, checks the range and builds a ResponInfo. isSure picks add (true) or edit (false).
     */
    private void addOrSaveDuty(boolean isSure) {
        String dutyName = tvDutyPerson.getText().toString().trim();
        String dutyResName = etDutyName.getText().toString().trim();
        String score = etScore.getText().toString().trim();
        String cz = etCz.getText().toString().trim();
        String min = etMin.getText().toString().trim();
        String max = etMax.getText().toString().trim();
        String detail = etDetail.getText().toString().trim();
        String xdname = DbManager.getInstance().getEmployeeInfo(true).getEmployeename();
        int maxValue = 0, minValue = 0, isZero = 0, scoreZero;

        if (dutyName.equals("")) {
            showToast("责任人不能为空");
            return;
        }
        if (dutyResName.equals("")) {
            showToast("项目名称不能为空");
            return;
        }
        if (score.equals("")) {
            showToast("分值不能为空");
            return;
        }
        if (cz.equals("")) {
            showToast("产值不能为空");
            return;
        }
        if (min.equals("")) {
            showToast("扣分不能为空");
            return;
        }
        if (max.equals("")) {
            showToast("扣分不能为空");
            return;
        }
        if (detail.equals("")) {
            showToast("标准不能为空");
            return;
        }

        // The fields are filled only through the digits-only keyboard or from a loaded record, so
        // they hold integer text here.
        minValue = Integer.parseInt(min);
        maxValue = Integer.parseInt(max);
        scoreZero = Integer.parseInt(score);
        isZero = Integer.parseInt(cz);
        // The range must rise strictly. For example, min 2 and max 5 pass, while 5 and 5 are
        // rejected.
        if (maxValue <= minValue) {
            showToast("请验证分值区间是否正确");
            return;
        }

        ResponInfo addsetfont = new ResponInfo();
        // resid comes from the intent and identifies the record for editing.
        addsetfont.setRespid(resid);
        addsetfont.setEmploreename(dutyName);
        addsetfont.setRespname(dutyResName);
        addsetfont.setRespscore(scoreZero);
        addsetfont.setRespvalue(isZero);
        // The range is stored as "min-max", so 2 and 5 become "2-5"; getDutyDetail splits it back
        // on "-".
        addsetfont.setJfcheck(minValue + "-" + maxValue);
        addsetfont.setEvaluation(detail);
        if (updatephotos.size() != 0) {
            // Each URL gets a leading comma, and substring(1) drops the first one: [a, b] becomes
            // ",a,b" and then "a,b". With no images imgurl is left unset.
            StringBuilder url = new StringBuilder();
            for (String s : updatephotos) {
                url.append(",").append(s);
            }
            addsetfont.setImgurl(url.toString().substring(1, url.length()));
        }
        // The current user is recorded as the creator.
        addsetfont.setDutyxdpeople(xdname);
        addsetfont.setEvaluationpeople("执行部");

        if (isSure) { // 添加 责任卡
            persenter.addDuty(addsetfont);
        } else {
            persenter.editDuty(addsetfont);
        }
        // Loading is dismissed by the presenter's result or error callbacks.
        showLoading();
    }

    // 编辑、撤销
    private void showEditDialog() {
        // Built once. The first item switches to edit mode, the second opens the delete
        // confirmation and the third only closes the menu.
        if (dialog == null) {
            dialog = new ThreeItemDialog(this);
            dialog.setItemTitle("编辑", "撤销");
            dialog.setEditListener(new ThreeItemDialog.IEditListener() {
                @Override
                public void onFirstClick() {
                    // setEnable runs first because initPicRclView reads rlImg's enabled state to
                    // choose the adapter mode.
                    setEnable(true);
                    initPicRclView();
                    rlSave.setVisibility(View.VISIBLE);
                    rlMore.setVisibility(View.GONE);
                    dialog.dismiss();
                }

                @Override
                public void onSeconedClick() {
                    dialog.dismiss();
                    showDeleteDialog();
                }

                @Override
                public void onThirdClick() {
                    dialog.dismiss();
                }
            });
        }
        dialog.show();
    }


    /**
     * Built once. Confirming sends the delete request for resid; getDeleteResult then closes the
     * screen.
     */
    private void showDeleteDialog() {
        if (deleteDialog == null) {
            deleteDialog = new AlertDialog(this);
            deleteDialog.setTitle("提示");
            deleteDialog.setMessage(getString(R.string.warning_zrjf));
            deleteDialog.setTextGravity(Gravity.CENTER_HORIZONTAL);
            deleteDialog.setOnMClickListener(new AlertDialog.IClickListner() {
                @Override
                public void onPositive() {
                    deleteDialog.dismiss();
                    persenter.requestDeleteDuty(resid);
                    showLoading();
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
     * Clears photoList and passes each picked photo to checkPhoto along with the total count.
     * Compression therefore starts only once every path, including the ones watermarked
     * asynchronously, has been collected.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {

        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (resultList != null) {
                photoList.clear();
                int count = resultList.size();
                showLoading();
                for (int i = 0; i < resultList.size(); i++) {
                    PhotoInfo photoInfo = resultList.get(i);
                    checkPhoto(count, photoInfo);
                }

            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
        }
    };
    /**
     * preScroll is the scroll offset the keyboard listener has applied to the content. The other
     * two are cached heights that are subtracted from the hidden screen area.
     */
    private int preScroll = 0;
    private int navigationBarHeight = 0;
    private int llcommitHeight = 0;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result of the screen-capture consent request made in startClp. On success the projection
        // data, address and user name go to FloatWindowsService. A non-empty capture result is
        // then shown by showClpWindows, and its returned path becomes the whole batch for
        // compressPic.
        if (requestCode == 1898) {
            if (resultCode == RESULT_OK && data != null) {
                FloatWindowsService.setResultData(data);
                FloatWindowsService.setAddress(marketAdd);
                FloatWindowsService.setUsername(DbManager.getInstance().getEmployeeInfo(true).getEmployeename());
                startService(new Intent(getApplicationContext(), FloatWindowsService.class));

                FloatWindowsService.setCallback(new FloatWindowsService.ICoallBack() {
                    @Override
                    public void onResut(String result) {
                        Log.e("TAGxxx", "onResut: OK");
                        if (!result.isEmpty()) {
                            showClpWindows(result, 0, new DhTools.ICallBack() {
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

        // Request code 8898 carries local image paths under "list". They replace photoList and are
        // compressed and uploaded.
        if (requestCode == 8898 && resultCode == RESULT_OK && data != null) {
            //获取返回图片集合
            ArrayList<String> strings = data.getStringArrayListExtra("list");
            if (strings.size() > 0) {
                photoList.clear();
                photoList.addAll(strings);
                // 压缩图片
                compressPic();
            }
        }
        // The employee picker's result is accepted with resultCode 0, the value of
        // RESULT_CANCELED, as long as data is present.
        if (data != null && resultCode == 0 && requestCode == 1) {
            String employeename = data.getStringExtra("employeename");
            selectId = data.getStringExtra("employeeid");
            tvDutyPerson.setText(employeename);
        }

        if (requestCode == 0 && resultCode == RESULT_OK && data != null) {
            // Request code 0 puts the whole URL list from "imgUrls" in place of updatephotos.
            updatephotos = data.getStringArrayListExtra("imgUrls");
            initPicRclView();
        } else if (requestCode == 1001 && resultCode == RESULT_OK) {     //拍照
            // Camera result: the path comes from photoTypeDialog's URI and is used only if the
            // file exists. A count of 1 makes checkPhoto compress as soon as the path is added.
            if (photoTypeDialog != null && photoTypeDialog.getmTakePhotoUri() != null) {
                String filePath = photoTypeDialog.getmTakePhotoUri().getPath();
                if (new File(filePath).exists()) {
                    PhotoInfo photoInfo = new PhotoInfo();
                    photoInfo.setPhotoId(Utils.getRandom(10000, 99999));
                    photoInfo.setPhotoPath(filePath);
                    photoList.clear();
                    showLoading();
                    checkPhoto(1, photoInfo);
                }
            }
        }
    }

    private void checkPhoto(int count, PhotoInfo photoInfo) {
        // The hour stamp yyyyMMddHH matches only GalleryFinal camera files named in the current
        // clock hour. A photo taken earlier in the same hour matches, while one from the previous
        // hour is added without a mark.
        String timeStr = DateUtils.format(new Date(), "yyyyMMddHH");
        if (photoInfo.getPhotoPath().contains("GalleryFinal/IMG" + timeStr)) { // 如果是当前手机相册拍照的图片，加入水印
            PictureAddMarkTask birthdayTask = new PictureAddMarkTask(DutyCardDetailActivity.this);
            // The mark task finishes asynchronously. Paths are added as they arrive, so
            // compression starts when the size reaches count. With count 3 and one marked photo,
            // two plain paths make size 2 and the marked path then makes 3.
            birthdayTask.setOnMarkListener(bitmapPath -> {
                photoList.add(bitmapPath);
                if (photoList.size() == count) {
                    // 压缩图片
                    compressPic();
                }
            });
            birthdayTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, photoInfo.getPhotoPath());
        } else {
            photoList.add(photoInfo.getPhotoPath());
            if (photoList.size() == count) {
                // 压缩图片
                compressPic();
            }
        }
    }

    /**
     * Shows the uploaded images in a horizontal list or hides the list when there are none. The
     * adapter mode is 0 while rlImg is enabled (edit or create) and 1 otherwise.
     */
    private void initPicRclView() {
        if (updatephotos != null && updatephotos.size() != 0) {
            rclPhoto.setVisibility(View.VISIBLE);
            findViewById(R.id.input_line).setVisibility(View.VISIBLE);
            if (picAdapter == null) {

                picAdapter = new ReapplyPicAdapter(updatephotos, rlImg.isEnabled() ? 0 : 1);
                rclPhoto.setLayoutManager(new LinearLayoutManager(DutyCardDetailActivity.this, RecyclerView.HORIZONTAL, false));
                rclPhoto.setAdapter(picAdapter);
                picAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    switch (view.getId()) {
                        case R.id.iv_delete:
                            // Removing an item changes updatephotos directly, so the next save
                            // leaves that URL out. The list hides when the last image is gone.
                            updatephotos.remove(position);
                            picAdapter.notifyDataSetChanged();
                            if (updatephotos.size() == 0) {
                                rclPhoto.setVisibility(View.GONE);
                            }
                            break;
                    }
                });
            } else {
                picAdapter.setNewData(rlImg.isEnabled() ? 0 : 1, updatephotos);
            }
        } else {
            rclPhoto.setVisibility(View.GONE);
            findViewById(R.id.input_line).setVisibility(View.GONE);
        }
    }

    private void compressPic() {
        ImageUtil.verifyStoragePermissions(DutyCardDetailActivity.this);
        // No new batch starts once five images are uploaded.
        if (updatephotos.size() >= 5) {
            showToast("最多只能上传5张图片");
            return;
        }

        // Reset per batch so getUploadPic counts only this batch's uploads against photoList.
        upLoadPicSize = 0;
        ImageUtil.compressPicWithLuBan(this, photoList, new ImageUtil.ICompressPicResult() {
            @Override
            public void compressPicSuccess(String picStr) {
                // Each compressed file is uploaded on its own, and each upload calls getUploadPic
                // once.
                File file = new File(picStr);
                persenter.uploadImg(file);
            }

            @Override
            public void compressPicError(String error) {
                // A compression error ends the loading state. Nothing is uploaded from that
                // failure.
                dismissLoading();
            }
        });
    }

    private int upLoadPicSize;

    @Override
    public void getUploadPic(String uploadPicUrl) {
        updatephotos.add(uploadPicUrl);

        String localPath = photoList.get(upLoadPicSize);
        File imgFile = new File(localPath);
        if (imgFile.getAbsolutePath().contains("sdcard/ralledor/photo/")) {
            // 删除本地压缩图,非相册文件
            imgFile.delete();
        }
        upLoadPicSize++;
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

    @Override
    public void getDutyDetail(ResponInfo responInfo) {
        rlSleDuty.setEnabled(false);
        ivSle.setVisibility(View.GONE);
        String imgurl = responInfo.getImgurl();
        if (!TextUtils.isEmpty(imgurl)) {
            String[] imgs = imgurl.split(",");
            Collections.addAll(updatephotos, imgs);
            initPicRclView();
        }

        // "2-5" fills min with 2 and max with 5. A value without "-" fills only the min field.
        String[] jfs = responInfo.getJfcheck().split("-");
        if (jfs.length != 0) {
            etMin.setText(jfs[0]);
            if (jfs.length > 1) {
                etMax.setText(jfs[1]);
            }
        }
        tvTime.setText(YqDateUtil.getDateFromAppDateFormat(responInfo.getCreatedate()));
        tvDutyPerson.setText(responInfo.getEmploreename());
        etDutyName.setText(responInfo.getRespname());
        etScore.setText("" + responInfo.getRespscore());
        etCz.setText("" + responInfo.getRespvalue());
        etDetail.setText(responInfo.getEvaluation());
        tvCreateName.setText(responInfo.getDutyxdpeople());
        tvCheckName.setText(responInfo.getEvaluationpeople());
        // The modifier row and its divider are shown only when the record has a modifier.
        if (!TextUtils.isEmpty(responInfo.getModifier())) {
            rlChange.setVisibility(View.VISIBLE);
            lineChangeName.setVisibility(View.VISIBLE);
            tvChangeName.setText(responInfo.getModifier());
        } else {
            rlChange.setVisibility(View.GONE);
            lineChangeName.setVisibility(View.GONE);
        }

    }

    /**
     * Toggles every input and the voice and upload controls together. rlImg's state also decides
     * the image adapter's mode.
     */
    private void setEnable(boolean enable) {
        Log.e("TAG", "activity:---setEnable: " + enable);
        rlImg.setEnabled(enable);
        etDutyName.setEnabled(enable);
        etDetail.setEnabled(enable);
        etCz.setEnabled(enable);
        etScore.setEnabled(enable);
        etMin.setEnabled(enable);
        etMax.setEnabled(enable);
        findViewById(R.id.voice_img_info).setVisibility(enable ? View.VISIBLE : View.GONE);
        findViewById(R.id.update_img_layout).setVisibility(enable ? View.VISIBLE : View.GONE);
        findViewById(R.id.incident_img_memo).setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getEditResult(String result) {
        // The action bar returns to showing the menu. Result code 5, which is also set after add
        // and delete, tells the caller the card changed.
        rlSave.setVisibility(View.GONE);
        rlMore.setVisibility(View.VISIBLE);
        setResult(5);
        dismissLoading();
        showWarning(result, 1);
    }

    @Override
    public void getAddDutyResult(String result) {
        // The activity finishes first and the toast is then shown with the result text.
        setResult(5);
        dismissLoading();
        finish();
        showToast(result);
    }

    @Override
    public void getNetResultCode(int code, String result) {
        dismissLoading();
        getNetErrorCode(code, result);
    }

    @Override
    public void getNetError(String result) {
        dismissLoading();
        showWarning(result, 1);
    }

    @Override
    public void getDeleteResult(String result) {
        setResult(5);
        finish();
    }

    /**
     * Asks the system for screen-capture consent. The answer arrives in onActivityResult with
     * request code 1898.
     */
    private void startClp() {
        startTopView(new BaseActivity.IcallBack() {
            @Override
            public void onRest(String result) {
                MediaProjectionManager mediaProjectionManager =
                        (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
                startActivityForResult(
                        mediaProjectionManager.createScreenCaptureIntent(), 1898);
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The explanation popup is closed for any permission result.
        if (permissioPopup != null) {
            permissioPopup.dismiss();
        }
        // Request code 1 is forwarded to whichever photo dialogs exist so they can continue their
        // own flow.
        if (requestCode == 1) {
            if (photoTypeDialog != null) {
                photoTypeDialog.checkPermissionResult(grantResults);
            }
            if (syPhotoTypeDialog != null) {
                syPhotoTypeDialog.checkPermissionResult(grantResults);
            }
        }
        if (requestCode == 2) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                startSpeek();
            } else {
                Toast.makeText(this,"授权失败！",Toast.LENGTH_LONG).show();
            }
        }
        // Screen-capture storage permissions: a grant continues to startClp, and anything else
        // shows a failure toast.
        if (requestCode == 10257) {
            if (grantResults.length>0&&grantResults[0]==PackageManager.PERMISSION_GRANTED){
                startClp();
            }else {
                Toast.makeText(this,"授权失败！",Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * 软键盘弹起时滚动内容，使输入框保持可见
     */
    private ViewTreeObserver.OnGlobalLayoutListener addKeyBoardListener(Context context, View rlRoot, View rlParent, View focusView) {
        // Cached, so the height is looked up only once per activity.
        if (navigationBarHeight == 0) {
            navigationBarHeight = DisplayUtil.getNavigationBarHeightIfRoom(context);
        }
        // The commit bar is counted as 52dp only while visible, which is create mode.
        if (llcommitHeight == 0 && llCommit.getVisibility() == View.VISIBLE) {
            llcommitHeight = DisplayUtil.dp2px(context, 52);
        }

        ViewTreeObserver.OnGlobalLayoutListener onGlobalListener = () -> {
            if (null == rlRoot) {
                return;
            }

            // Only the focused target field drives scrolling.
            if (!focusView.isFocused()) {
                return;
            }

            Rect r = new Rect();
            //获取root在窗体的可视区域
            rlRoot.getWindowVisibleDisplayFrame(r);
            //获取root在窗体的不可视区域高度(被其他View遮挡的区域高度)
            int rootInvisibleHeight = rlRoot.getRootView().getHeight() - r.bottom - navigationBarHeight - llcommitHeight;

            //若不可视区域高度大于200，则键盘显示,其实相当于键盘高度
            Rect outerR = new Rect();
            Rect innerR = new Rect();
            focusView.getGlobalVisibleRect(outerR);
            rlRoot.getGlobalVisibleRect(innerR);

            int bottomExtra = innerR.bottom - outerR.bottom;
            int kb_rlParent_should_move_height;
            // When the field is already at least as far above the root's bottom as the hidden
            // height and the keyboard is shown, only an existing scroll is adjusted, clamped at 0.
            // This keeps repeated layout passes from adding more offset.
            if (bottomExtra < rootInvisibleHeight) {
                kb_rlParent_should_move_height = innerR.bottom - outerR.bottom;
            } else {
                if (rootInvisibleHeight > 200) { // 表示键盘弹起
                    if (preScroll != 0) {
                        preScroll = rootInvisibleHeight - bottomExtra + preScroll;
                        if (preScroll < 0) preScroll = 0;
                        rlParent.scrollTo(0, preScroll);
                    }
                    return;
                }
                kb_rlParent_should_move_height = 0;
            }

            if (rootInvisibleHeight > 200) { // 表示键盘弹起
                preScroll = rootInvisibleHeight - kb_rlParent_should_move_height + preScroll;
                rlParent.scrollTo(0, preScroll);
            } else {  // 表示键盘没有弹起
                if (preScroll == 0) {
                    return;
                }
                //回退到最初状态
                rlParent.scrollTo(0, 0);
                preScroll = 0;
            }
        };
        // Registered on rlParent, which initData passes as llContent. onDestroy removes the
        // listener from that same view.
        rlParent.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalListener);
        return onGlobalListener;
    }

    @Override
    protected void onDestroy() {
        if (llContent != null && onGlobalLayoutListener != null) {
            llContent.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        }
        super.onDestroy();
    }
}

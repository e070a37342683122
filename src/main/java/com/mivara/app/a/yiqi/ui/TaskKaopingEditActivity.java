/*
 * Lets the user enter a superior's evaluation for a task (reward or deduct type, score, assessment
 * text and up to three photos) and submit it. Tapping a photo slot opens a camera-or-gallery
 * dialog, and the chosen image is copied or located, compressed and sent to ImagePreviewActivity.
 * That activity's result carries a "serverImagePath", which is stored per slot and displayed.
 * Confirm checks the inputs, writes them and the comma-joined paths onto the task, and submits it
 * once through YqApiClient.taskIssue. The activity finishes with RESULT_OK only when the server
 * returns status code 0.
 */
package com.mivara.app.a.yiqi.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.entity.TargetInfo;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.model.YqConstants;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.DeviceUtil;
import com.mivara.app.a.yiqi.utils.ImageUtil;
import com.mivara.app.a.yiqi.utils.IntentUtil;
import com.mivara.app.a.yiqi.utils.StringUtil;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralledor.app.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 编辑考评
 */
public class TaskKaopingEditActivity extends BaseActivity implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Task received through the "task" intent extra; confirm overwrites its evaluation fields and
     * sends this same object to the server.
     */
    private TargetInfo task;

    private EditText taskReportScore; // 上级评分
    private EditText taskStnEdit; // 考评
    private RadioGroup taskReportJkType; // 奖扣类型
    /**
     * Reward/deduct code sent as highterjk: "1" by default, and the radio listener sets "1" or
     * "2".
     */
    private String jkType = "1";
    private int jkScore = 0;

    /**
     * Server paths for photo slots 1 to 3, set from ImagePreviewActivity results and nulled by the
     * delete dialog; an empty value means the slot holds no photo, which disables long-press
     * delete and leaves it out of the joined list.
     */
    private String serverImagePath1;
    private String serverImagePath2;
    private String serverImagePath3;

    /**
     * File name of the latest camera capture inside the objects image folder; uploadCameraImage
     * rebuilds the file path from it, so it is saved and restored across activity recreation.
     */
    private String imageName1;

    ImageView photo1;
    ImageView photo2;
    ImageView photo3;
    private AlertDialog photoWayDialog;
    private AlertDialog deletePhotoDialog;

    /**
     * Submit guard: cleared before a request is sent and set again only after a network failure or
     * an ordinary non-zero status, so repeated taps cannot send a second request while one is
     * pending.
     */
    private boolean submitable = true;
    private TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_report_edit);
        task = (TargetInfo) getIntent().getSerializableExtra("task");
        // Restores the camera file name, so a capture result that arrives after recreation still
        // finds its file.
        if (savedInstanceState != null) {
            imageName1 = savedInstanceState.getString("imageName1");
        }

        taskReportScore = (EditText) findViewById(R.id.taskReportScore);
        taskStnEdit = (EditText) findViewById(R.id.taskStnEdit);
        taskReportJkType = (RadioGroup) findViewById(R.id.taskReportJkType);

        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.confirmBtn).setOnClickListener(this);

        photo1 = (ImageView) findViewById(R.id.addPhoto1);
        photo2 = (ImageView) findViewById(R.id.addPhoto2);
        photo3 = (ImageView) findViewById(R.id.addPhoto3);

        photo1.setOnClickListener(this);
        photo2.setOnClickListener(this);
        photo3.setOnClickListener(this);

        photo1.setOnLongClickListener(this);
        photo2.setOnLongClickListener(this);
        photo3.setOnLongClickListener(this);
        
        textView = (TextView) findViewById(R.id.textView10);
        textView.setText("考评结果");

        configActionBar();

        // Maps the checked radio button to jkType; any other id leaves the previous value in
        // place.
        taskReportJkType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.taskReportJiangType:
                        jkType = "1";
                        break;
                    case R.id.taskReportKouType:
                        jkType = "2";
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imageName1", imageName1);
    }

    private void configActionBar() {
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);
        ((TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle)).setText("任务考评");
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.confirmBtn:
                String kaoping = taskStnEdit.getText().toString();
                String sjkScore = taskReportScore.getText().toString();
                // Both the assessment text and the score must be non-empty; otherwise a toast is
                // shown and nothing on the task changes.
                if(StringUtil.isEmpty(kaoping) || StringUtil.isEmpty(sjkScore)){
                    Toast.makeText(this, "请完善信息", Toast.LENGTH_SHORT).show();
                    break;
                }
                
                task.setStatus("5");
                task.setHighterjk(jkType);
                task.setHighterassess(taskStnEdit.getText().toString());
                task.setHighterjkscore(StringUtil.isEmpty(taskReportScore.getText().toString()) ? 0 : Integer.valueOf(taskReportScore.getText().toString()));
                // Joins the non-empty slot paths in slot order with commas, then drops the
                // trailing comma; for example, photos in slots 1 and 3 give "a," then "a,c," then
                // "a,c".
                StringBuilder sbServer = new StringBuilder();
                if (!StringUtil.isEmpty(serverImagePath1)) {
                    sbServer.append(serverImagePath1);
                    sbServer.append(",");
                }
                if (!StringUtil.isEmpty(serverImagePath2)) {
                    sbServer.append(serverImagePath2);
                    sbServer.append(",");
                }
                if (!StringUtil.isEmpty(serverImagePath3)) {
                    sbServer.append(serverImagePath3);
                    sbServer.append(",");
                }
                if (sbServer.length() > 0) {
                    sbServer.deleteCharAt(sbServer.length() - 1);
                }
                // With no photos the task's existing image URL is left untouched rather than
                // cleared.
                if (!StringUtil.isEmpty(sbServer.toString())) {
                    task.setKaopingImgUrl(sbServer.toString());
                }
                // The task fields above are rewritten on every tap, but only a tap made while no
                // request is pending calls taskKaoping.
                if (submitable) {
                    submitable = false;
                    taskKaoping();
                }
                break;
            case R.id.cancelBtn:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.addPhoto1:
                showPhotoWayDialog(1);
                break;
            case R.id.addPhoto2:
                showPhotoWayDialog(2);
                break;
            case R.id.addPhoto3:
                showPhotoWayDialog(3);
                break;
        }
    }

    // 任务考评
    private void taskKaoping() {
        // Status 999 shows a log-in-again dialog. Status 1999 clears the stored token and replaces
        // the in-memory token with an empty SysToken before showing the message. Neither code
        // re-enables submitting, so confirm stays locked afterwards.
        YqApiClient apiClient = new YqApiClient();
        apiClient.taskIssue(task, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> returnVo, Response resp) {
                if(returnVo.getStatusCode() == 999){
                    YqBizHelper.loginAgainDialog(TaskKaopingEditActivity.this, returnVo.getMessage());
                }else if(returnVo.getStatusCode() == 1999){
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());// 把token置空
                    setNotWork(returnVo.getMessage(), TaskKaopingEditActivity.this);
                }else{
                    if (returnVo != null && returnVo.getStatusCode() == 0) {
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        // Re-enables confirm and shows the server message, or a generic failure
                        // text when the message is null.
                        submitable = true;
                        Toast.makeText(TaskKaopingEditActivity.this, returnVo.getMessage() != null ? returnVo.getMessage() : "提交失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                submitable = true;
                Toast.makeText(TaskKaopingEditActivity.this, "连接服务器失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onLongClick(View v) {
        switch (v.getId()) {
            case R.id.addPhoto1:
                if (!StringUtil.isEmpty(serverImagePath1)) {
                    deletePhotoDialog(1);
                }
                break;
            case R.id.addPhoto2:
                if (!StringUtil.isEmpty(serverImagePath2)) {
                    deletePhotoDialog(2);
                }
                break;
            case R.id.addPhoto3:
                if (!StringUtil.isEmpty(serverImagePath3)) {
                    deletePhotoDialog(3);
                }
                break;
        }
        return true;
    }

    /**
     * Builds a confirm-delete dialog from dialog_photo_delete, where photoWayBoxNew confirms and
     * photoWayBoxSd only dismisses. reqCode 1 to 3 selects which slot is reset to the add_photo
     * image, has its path nulled and then has visibility recomputed.
     */
    private void deletePhotoDialog(final int reqCode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View layout = getLayoutInflater().inflate(R.layout.dialog_photo_delete, null);
        builder.setView(layout);
        deletePhotoDialog = builder.create();

        layout.findViewById(R.id.photoWayBoxNew).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deletePhotoDialog.dismiss();
                switch (reqCode) {
                    case 1:
                        photo1.setImageResource(R.drawable.add_photo);
                        serverImagePath1 = null;
                        setPhotoButton();
                        break;
                    case 2:
                        photo2.setImageResource(R.drawable.add_photo);
                        serverImagePath2 = null;
                        setPhotoButton();
                        break;
                    case 3:
                        photo3.setImageResource(R.drawable.add_photo);
                        serverImagePath3 = null;
                        setPhotoButton();
                        break;
                }
            }
        });
        layout.findViewById(R.id.photoWayBoxSd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deletePhotoDialog.dismiss();
            }
        });

        // The window width is set after show(), to the medium width from YqBizHelper.
        deletePhotoDialog.show();
        WindowManager.LayoutParams params = deletePhotoDialog.getWindow().getAttributes();
        params.width = YqBizHelper.calcDialogMediumWidth();
        deletePhotoDialog.getWindow().setAttributes(params);
    }

    /**
     * Counts empty slots in e and changes visibility only when e is 3 or 2. With 3 empty, only
     * slot 1 is shown. With 2 empty, the slot beside the filled one is shown: only path1 set shows
     * slot 2 and hides 3, only path2 shows slot 1 and hides 3, and only path3 shows slot 1 and
     * hides 2. With one or no empty slot, visibility is left as it is.
     */
    private void setPhotoButton() {
        int e = 0;
        if (StringUtil.isEmpty(serverImagePath1)) {
            e++;
        }
        if (StringUtil.isEmpty(serverImagePath2)) {
            e++;
        }
        if (StringUtil.isEmpty(serverImagePath3)) {
            e++;
        }
        if (e == 3) {
            photo1.setVisibility(View.VISIBLE);
            photo2.setVisibility(View.GONE);
            photo3.setVisibility(View.GONE);
        } else if (e == 2) {
            if (serverImagePath1 != null) {
                photo2.setVisibility(View.VISIBLE);
                photo3.setVisibility(View.GONE);
            }
            if (serverImagePath2 != null) {
                photo1.setVisibility(View.VISIBLE);
                photo3.setVisibility(View.GONE);
            }
            if (serverImagePath3 != null) {
                photo1.setVisibility(View.VISIBLE);
                photo2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Offers camera or gallery for slot reqCode (1 to 3), and the request code it starts with
     * tells onActivityResult where the image came from and which slot it is for.
     */
    private void showPhotoWayDialog(final int reqCode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View layout = getLayoutInflater().inflate(R.layout.dialog_take_photo_way, null);
        builder.setView(layout);
        photoWayDialog = builder.create();

        layout.findViewById(R.id.photoWayBoxNew).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoWayDialog.dismiss();
                // The camera branch creates an empty target_<thread time>.jpg in the objects image
                // folder, keeps its name in imageName1 and starts the camera with request code
                // reqCode + 200, so slot 2 uses 202.
                String pho1 = "target_" + SystemClock.currentThreadTimeMillis();
                imageName1 = pho1 + ".jpg";
                File file = new File(YqBizHelper.getObjectsImgFolderPath() + File.separator + imageName1);
                DeviceUtil.createFileIfNotExist(file);
                Uri uriTmpFile = Uri.fromFile(file);
                DeviceUtil.openImageCamera(TaskKaopingEditActivity.this, uriTmpFile, reqCode + 200);
            }
        });
        layout.findViewById(R.id.photoWayBoxSd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoWayDialog.dismiss();
                // The gallery branch passes reqCode unchanged, so slot 2 uses request code 2.
                IntentUtil.openImageGallery(TaskKaopingEditActivity.this, reqCode);
            }
        });
        photoWayDialog.show();
        WindowManager.LayoutParams params = photoWayDialog.getWindow().getAttributes();
        params.width = YqBizHelper.calcDialogMediumWidth();
        photoWayDialog.getWindow().setAttributes(params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled; a cancelled camera, gallery or preview leaves every
        // slot unchanged.
        if (resultCode == RESULT_OK) {
            // Routes by request code: gallery results 1 to 3 and camera results 201 to 203 both
            // lead to preview request 301 to 303 for the same slot, for example camera 202 becomes
            // preview 302. Preview results 301 to 303 then store the returned path and display it
            // with IMAGE_URL prefixed.
            switch (requestCode) {
                case 1:
                    uploadSdcardImage(data, 301);
                    break;
                case 2:
                    uploadSdcardImage(data, 302);
                    break;
                case 3:
                    uploadSdcardImage(data, 303);
                    break;
                case 201:
                    uploadCameraImage(301);
                    break;
                case 202:
                    uploadCameraImage(302);
                    break;
                case 203:
                    uploadCameraImage(303);
                    break;
                case 301:
                    serverImagePath1 = data.getStringExtra("serverImagePath");
                    ImageLoader.getInstance().displayImage(YqConstants.IMAGE_URL + serverImagePath1, photo1);
                    // Filling slot 1 reveals slot 2 and hides the hint. Slot 3 is revealed too
                    // when slot 2 is already filled, which covers slot 1 being re-added after a
                    // delete.
                    photo2.setVisibility(View.VISIBLE);
                    findViewById(R.id.hintTextBox).setVisibility(View.GONE);
                    if (StringUtil.isNotEmpty(serverImagePath2))
                        photo3.setVisibility(View.VISIBLE);
                    break;
                case 302:
                    serverImagePath2 = data.getStringExtra("serverImagePath");
                    ImageLoader.getInstance().displayImage(YqConstants.IMAGE_URL + serverImagePath2, photo2);
                    photo3.setVisibility(View.VISIBLE);
                    break;
                case 303:
                    serverImagePath3 = data.getStringExtra("serverImagePath");
                    ImageLoader.getInstance().displayImage(YqConstants.IMAGE_URL + serverImagePath3, photo3);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 上传照相机图片
     */
    private void uploadCameraImage(int requsetCode) {
        File tmpFileFromCamera1 = new File(YqBizHelper.getObjectsImgFolderPath() + File.separator + imageName1);
        try {
            Bitmap bitmap = ImageUtil.zipImageFile(this, tmpFileFromCamera1.getPath(), tmpFileFromCamera1.getName(), 1280, 768);
            if (bitmap != null) {
                Intent intent = new Intent(this, ImagePreviewActivity.class);
                intent.putExtra("I_IAMGE_PATH", tmpFileFromCamera1.getPath());
                bitmap.recycle();
                startActivityForResult(intent, requsetCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 本地相册
     */
    private void uploadSdcardImage(Intent data, int requestCode) {
        try {
            String pho1 = "target_" + SystemClock.currentThreadTimeMillis();
            String imageName = pho1 + ".jpg";
            File mFileTemp = new File(YqBizHelper.getObjectsImgFolderPath() + File.separator + imageName);
            DeviceUtil.createFileIfNotExist(mFileTemp);
            try {
                InputStream inputStream = getContentResolver().openInputStream(data.getData());
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(mFileTemp);
                    try {
                        DeviceUtil.copyStream(inputStream, fileOutputStream);
                    } finally {
                        fileOutputStream.close();
                    }
                } finally {
                    inputStream.close();
                }
                Bitmap bitmap = ImageUtil.zipImageFile(this, mFileTemp.getPath(), mFileTemp.getName(), 1280, 768);
                if (bitmap != null) {
                    Intent intent = new Intent(this, ImagePreviewActivity.class);
                    intent.putExtra("I_IAMGE_PATH", mFileTemp.getPath());
                    bitmap.recycle();
                    startActivityForResult(intent, requestCode);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

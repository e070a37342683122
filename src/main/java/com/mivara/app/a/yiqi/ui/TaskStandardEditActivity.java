/*
 * Lets the user edit a task's standard text (and its name, when opened with isFromTaskAdjust),
 * attach up to three photos, and return the result to the caller. Tapping a photo slot opens a
 * dialog that starts either the camera (request code slot+200) or the gallery (request code equal
 * to the slot number). Either result is compressed with ImageUtil.zipImageFile and handed to
 * ImagePreviewActivity with code 300+slot. That activity's "serverImagePath" result fills
 * serverImagePath1..3, which drive what the slots show and are joined into the returned
 * "imagePath" extra. imageName1 links a camera launch to its later result and is kept across
 * activity recreation.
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
import android.widget.TextView;

import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.model.YqConstants;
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

public class TaskStandardEditActivity extends BaseActivity implements View.OnClickListener, View.OnLongClickListener {

    String title;
    ImageView photo1,photo2,photo3;
    /**
     * Held as fields so the anonymous click listeners can dismiss them; each call to a dialog
     * method replaces the field with a newly built dialog.
     */
    private AlertDialog photoWayDialog,deletePhotoDialog;
    /**
     * File name of the latest camera capture: set when the camera is launched and read back in
     * uploadCameraImage once the result arrives.
     */
    private String imageName1;
    private EditText taskNameEditText;
    private EditText taskStnEdit;
    /**
     * Decides both whether the name box is shown and whether "name" is put into the returned
     * Intent.
     */
    private boolean isFromTaskAdjust;
    /**
     * Path per photo slot; null or empty means the slot has no photo, which long-press,
     * setPhotoButton and the confirm join all test.
     */
    private String serverImagePath1,serverImagePath2,serverImagePath3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_standard_edit);
        // Restored so a camera result that arrives after the activity was recreated can still find
        // the captured file.
        if(savedInstanceState != null) {
            imageName1 = savedInstanceState.getString("imageName1");
        }
        if(getIntent()!=null) {
            isFromTaskAdjust = getIntent().getBooleanExtra("isFromTaskAdjust",false);
        }

        // Only this mode makes the name box visible here.
        if(isFromTaskAdjust) {
            findViewById(R.id.taskNameEditBox).setVisibility(View.VISIBLE);
        }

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
        taskNameEditText = (EditText) findViewById(R.id.taskNameEditText);
        taskStnEdit = (EditText) findViewById(R.id.taskStnEdit);
        Intent intent = getIntent();
        // A missing "standard" or "name" extra becomes empty text rather than null.
        taskStnEdit.setText(intent.getStringExtra("standard")!=null?intent.getStringExtra("standard"):"");
        taskNameEditText.setText(intent.getStringExtra("name")!=null?intent.getStringExtra("name"):"");

        String serverImagePath = intent.getStringExtra("serverImagePath");

        // The incoming value is a comma-separated list; for "a.jpg,b.jpg" slot 1 gets a.jpg, slot
        // 2 gets b.jpg and slot 3 is revealed as the next empty slot. Entries past the third are
        // ignored.
        if(!StringUtil.isEmpty(serverImagePath)) {

            String[] serpaths = serverImagePath.split(",");

            for (int i=0;i<serpaths.length;i++) {
                if(i ==0) {
                    serverImagePath1 = serpaths[0];
                    ImageLoader.getInstance().displayImage(YqConstants.IMAGE_URL + serverImagePath1, photo1);
                    // Showing the next slot lets the user add another photo, and the hint box goes
                    // away once any photo is present.
                    photo2.setVisibility(View.VISIBLE);
                    findViewById(R.id.hintTextBox).setVisibility(View.GONE);
                } else if(i ==1) {
                    serverImagePath2 = serpaths[1];
                    ImageLoader.getInstance().displayImage(YqConstants.IMAGE_URL + serverImagePath2, photo2);
                    photo3.setVisibility(View.VISIBLE);
                } else if(i ==2) {
                    serverImagePath3 = serpaths[2];
                    ImageLoader.getInstance().displayImage(YqConstants.IMAGE_URL + serverImagePath3, photo3);
                }
            }


        }

        configActionBar();


    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only imageName1 is saved; the server paths and edited text are not put into the Bundle
        // by this method.
        outState.putString("imageName1", imageName1);
    }

    private void configActionBar() {

        ActionBar actionbar = getSupportActionBar();

        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);

        ((TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle)).setText("任务标准");

        View box = actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack);
        box.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();

        switch (vId) {

            // The action bar back box behaves exactly like the cancel button.
            case R.id.msgActionBarBoxBack:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.confirmBtn:
                Intent data = new Intent();
                String value = taskStnEdit.getText().toString();
                String name = taskNameEditText.getText().toString();
                data.putExtra("standard",value);
                // The name is returned only in adjust mode, so other callers never get a "name"
                // extra.
                if(isFromTaskAdjust)
                    data.putExtra("name",name);


                // Non-empty slot paths are joined in slot order with a trailing comma that is then
                // removed. Example: slot 1 "a", slot 2 null, slot 3 "c" gives "a,c," and then
                // "a,c". An empty slot leaves no gap, so the positions are not preserved.
                StringBuilder sbServer = new StringBuilder();

                if(!StringUtil.isEmpty(serverImagePath1)) {
                    sbServer.append(serverImagePath1);
                    sbServer.append(",");
                }

                if(!StringUtil.isEmpty(serverImagePath2)) {
                    sbServer.append(serverImagePath2);
                    sbServer.append(",");
                }

                if(!StringUtil.isEmpty(serverImagePath3)) {
                    sbServer.append(serverImagePath3);
                    sbServer.append(",");
                }
                if(sbServer.length() > 0) {
                    sbServer.deleteCharAt(sbServer.length()-1);
                }

                // With no photos the "imagePath" extra is left out entirely instead of being sent
                // as an empty string.
                if(!StringUtil.isEmpty(sbServer.toString())) {
                    data.putExtra("imagePath", sbServer.toString());
                }
                setResult(RESULT_OK, data);
                finish();
                break;

            case R.id.cancelBtn:
                setResult(RESULT_CANCELED);
                finish();
                break;
            // The slot number becomes the gallery request code and the base for the camera code.
            case R.id.addPhoto1:
                showPhotoWayDialog(1);
                break;
            case R.id.addPhoto2:
                showPhotoWayDialog(2);
                break;
            case R.id.addPhoto3:
                showPhotoWayDialog(3);
                break;
            default:
                break;
        }


    }

    @Override
    public boolean onLongClick(View v) {


        // Delete is offered only for a slot that has a path. The method returns true in every
        // case, so the long press is consumed even on an empty slot.
        switch (v.getId()) {

            case R.id.addPhoto1:
                if(!StringUtil.isEmpty(serverImagePath1)) {
                    deletePhotoDialog(1);
                }
                break;
            case R.id.addPhoto2:
                if(!StringUtil.isEmpty(serverImagePath2)) {
                    deletePhotoDialog(2);
                }
                break;
            case R.id.addPhoto3:
                if(!StringUtil.isEmpty(serverImagePath3)) {
                    deletePhotoDialog(3);
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * In this dialog layout the photoWayBoxNew view confirms the deletion and photoWayBoxSd only
     * dismisses.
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
                        // Each branch restores the placeholder image, clears the slot's path, and
                        // then recomputes which slots are visible.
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

        deletePhotoDialog.show();
        WindowManager.LayoutParams params = deletePhotoDialog.getWindow().getAttributes();
        // The dialog width is overridden with the helper's medium width once the dialog is
        // showing.
        params.width = (int) (YqBizHelper.calcDialogMediumWidth());
        deletePhotoDialog.getWindow().setAttributes(params);

    }

    /**
     * Recomputes slot visibility from how many paths are empty. With all three empty only slot 1
     * stays. With two empty, the filled slot's neighbours are adjusted: for example, if only slot
     * 3 is set, slot 1 is shown and slot 2 hidden. With zero or one empty slot nothing is changed.
     */
    private void setPhotoButton() {

        int emptyCount = 0;

        if(StringUtil.isEmpty(serverImagePath1))
            emptyCount++;
        if(StringUtil.isEmpty(serverImagePath2))
            emptyCount++;
        if(StringUtil.isEmpty(serverImagePath3))
            emptyCount++;

        if(emptyCount ==3) {
            photo1.setVisibility(View.VISIBLE);
            photo2.setVisibility(View.GONE);
            photo3.setVisibility(View.GONE);

        } else if(emptyCount ==2) {

            // These checks test for non-null, not non-empty, while deletion sets the path to null.
            if(serverImagePath1 !=null) {
                photo2.setVisibility(View.VISIBLE);
                photo3.setVisibility(View.GONE);
            }

            if(serverImagePath2 !=null) {
                photo1.setVisibility(View.VISIBLE);
                photo3.setVisibility(View.GONE);
            }

            if(serverImagePath3 !=null) {
                photo1.setVisibility(View.VISIBLE);
                photo2.setVisibility(View.GONE);
            }


        }
    }

    /**
     * Builds a fresh chooser for the given slot: the camera option prepares a target file first,
     * while the gallery option just starts the picker.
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

                // The name comes from SystemClock.currentThreadTimeMillis(), giving something like
                // target_1234.jpg in the objects image folder.
                String baseName = "target_" + android.os.SystemClock.currentThreadTimeMillis();
                imageName1 = baseName + ".jpg";
                File file = new File(YqBizHelper.getObjectsImgFolderPath() + File.separator + imageName1);
                DeviceUtil.createFileIfNotExist(file);
                Uri uriTmpFile = Uri.fromFile(file);
                // For slot 2 this is code 202, which onActivityResult turns into
                // uploadCameraImage(302).
                DeviceUtil.openImageCamera(TaskStandardEditActivity.this, uriTmpFile, reqCode  + 200);
            }
        });

        layout.findViewById(R.id.photoWayBoxSd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoWayDialog.dismiss();
                IntentUtil.openImageGallery(TaskStandardEditActivity.this, reqCode);
            }
        });

        photoWayDialog.show();
        WindowManager.LayoutParams params = photoWayDialog.getWindow().getAttributes();
        params.width = (int) (YqBizHelper.calcDialogMediumWidth());
        photoWayDialog.getWindow().setAttributes(params);
    }


    // Request codes: 1-3 gallery, 201-203 camera, 301-303 preview/upload result for each photo slot
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored, while super is called in every case.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // Gallery results pass the Intent along because its data Uri points at the
                    // picked image.
                    uploadSdcardImage(data,301);
                    break;
                case 2:
                    uploadSdcardImage(data,302);
                    break;
                case 3:
                    uploadSdcardImage(data,303);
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
                // Slot 1 shows the returned image, reveals slot 2 and hides the hint; slot 3 is
                // revealed only if slot 2 already holds a photo.
                case 301:
                    serverImagePath1 = data.getStringExtra("serverImagePath");
                    ImageLoader.getInstance().displayImage(YqConstants.IMAGE_URL + serverImagePath1, photo1);
                    photo2.setVisibility(View.VISIBLE);
                    findViewById(R.id.hintTextBox).setVisibility(View.GONE);
                    if(StringUtil.isNotEmpty(serverImagePath2)) {
                        photo3.setVisibility(View.VISIBLE);
                    }
                    break;
                case 302:
                    serverImagePath2 = data.getStringExtra("serverImagePath");
                    ImageLoader.getInstance().displayImage(YqConstants.IMAGE_URL + serverImagePath2, photo2);
                    photo3.setVisibility(View.VISIBLE);
                    break;
                case 303:
                    serverImagePath3 = data.getStringExtra("serverImagePath");
                    ImageLoader.getInstance().displayImage(YqConstants.IMAGE_URL +serverImagePath3, photo3);
                    break;


            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Rebuilds the capture path from imageName1 and compresses it to 1280 by 768. Only the file
     * path is passed to the preview, so the bitmap is recycled before launch. A null bitmap or an
     * exception means nothing is launched and the slot stays unchanged.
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
     * The picked image arrives as a content Uri, so it is first copied into a new timestamp-named
     * file. That file then goes through the same compress-and-preview step as a camera capture.
     */
    private void uploadSdcardImage(Intent data,int reqCode) {
        try {
            String baseName = "target_" + SystemClock.currentThreadTimeMillis();
            String imageName = baseName + ".jpg";
            File mFileTemp = new File(YqBizHelper.getObjectsImgFolderPath() + File.separator + imageName);
            DeviceUtil.createFileIfNotExist(mFileTemp);
            try {
                InputStream inputStream = getContentResolver().openInputStream(data.getData());
                try {
                    // The nested finally blocks close the output and input streams even when the
                    // copy throws.
                    FileOutputStream fileOutputStream = new FileOutputStream(mFileTemp);
                    try {
                        DeviceUtil.copyStream(inputStream, fileOutputStream);
                    } finally {
                        fileOutputStream.close();
                    }
                } finally {
                    inputStream.close();
                }
                // The preview is started only if compression produced a bitmap; any failure is
                // printed and the slot is left as it was.
                Bitmap bitmap = ImageUtil.zipImageFile(this, mFileTemp.getPath(), mFileTemp.getName(), 1280, 768);
                if (bitmap != null) {
                    Intent intent = new Intent(this, ImagePreviewActivity.class);
                    intent.putExtra("I_IAMGE_PATH", mFileTemp.getPath());
                    bitmap.recycle();
                    startActivityForResult(intent,reqCode);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}

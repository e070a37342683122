/*
 * Feedback screen where the user types text, optionally attaches one image, and submits both to
 * the server. An image arrives in one of two ways: through the gallery callback, or through
 * onActivityResult with request code 1001, which reads the camera URI kept by the photo dialog.
 * Both paths show the progress dialog and call doUpload. A successful upload stores the server
 * path in imgurl and shows the image in the add-photo view. The confirm click later sends that
 * imgurl with the text, so a submit made before any upload succeeds sends a null imgurl.
 * Permission results with codes 1 and 1111 are forwarded to the photo dialog.
 */
package com.mivara.app.home.part_mine.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.entity.FeedBack;
import com.mivara.app.yiqi.entity.ImagePath;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.StringUtil;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.mivara.app.yiqi.view.PhotoTypeDialog;
import com.mivara.app.yiqi.widgets.HintDialog;
import com.mivara.app.yiqi.widgets.galleryfinal.GalleryFinal;
import com.mivara.app.yiqi.widgets.galleryfinal.model.PhotoInfo;
import com.ralledor.app.R;

import java.io.File;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

// 意见反馈
public class SettingFeedbackActivity extends BaseActivity implements View.OnClickListener
{

    private EditText           feedBackTxt;

    /**
     * Shows the current character count out of 500; the TextWatcher below rewrites it after every
     * edit.
     */
    private TextView setFeedLabCount;

    /**
     * Created on the first add-photo click and reused after that, so it is null until then;
     * onActivityResult and onRequestPermissionsResult check for null for that reason.
     */
    private PhotoTypeDialog photoTypeDialog;
    /**
     * Progress dialog shown before each upload starts; the upload callbacks dismiss it on a
     * failure, on a non-zero status and after a successful status.
     */
    private HintDialog hintDialog;

    private ImageView feedback_add_photo;
    /**
     * Server path of the last successful upload. It is null until then and each later success
     * overwrites it, so only the most recent image goes out with the feedback.
     */
    private String imgurl;

    private static final int TAKE_PHOTO = 0x05;

    /**
     * Gallery result handler passed to PhotoTypeDialog. A null or empty list is ignored, and each
     * photo in the list starts its own upload; because every success overwrites imgurl, the upload
     * that completes last decides which image is sent.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback()
    {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList)
        {
            if (resultList != null)
            {
                if (resultList.size()!=0) {
                    for (int i = 0; i < resultList.size(); i ++) {
                        PhotoInfo photoInfo = resultList.get( i );
                        hintDialog.show();
                        String path = photoInfo.getPhotoPath();
                        doUpload( path );
                    }
                }
            }
        }

        // Failures are ignored: no toast is shown, and since no progress dialog was opened there
        // is nothing to dismiss.
        @Override
        public void onHanlderFailure(int requestCode, String errorMsg)
        {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_feedback);
        isFullScreen(findViewById(R.id.rl_title));

        findViewById(R.id.feedBackConfirm).setOnClickListener(this);

        feedBackTxt = (EditText) findViewById(R.id.feedBackTxt);

        setFeedLabCount = (TextView) findViewById(R.id.setFeedLabCount);

        feedback_add_photo = (ImageView) findViewById(R.id.feedback_add_photo);
        feedback_add_photo.setOnClickListener( this );

        hintDialog = new HintDialog( this );

        feedBackTxt.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            // The count is recomputed from the whole text on each change, so 37 characters shows
            // "37/500". The 500 is only displayed here; this watcher does not limit input.
            @Override
            public void afterTextChanged(Editable s)
            {
                int editCount = s.toString().length();
                setFeedLabCount.setText( editCount + "/500" );
            }
        });

        configActionBar();
    }

    /**
     * Sets the title and hides the filter and plus boxes. The plus box still gets this listener,
     * but onClick has no case for it, so a click there falls through to default.
     */
    private void configActionBar()
    {
        // ActionBar
        ((TextView) findViewById(R.id.msgActionBarLabTitle)).setText(R.string.title_yjfk);
        findViewById(R.id.msgActionBarBoxFilter).setVisibility(View.INVISIBLE);
        findViewById(R.id.msgActionBarBoxPlus).setVisibility(View.INVISIBLE);
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        findViewById(R.id.msgActionBarBoxPlus).setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.feedBackConfirm:
            {
                // Empty text stops the submit with a toast. The image is optional, so imgurl may
                // still be null in the request.
                if (StringUtil.isEmpty(feedBackTxt.getText().toString()))
                {
                    Toast.makeText(this, "请输入反馈意见", Toast.LENGTH_SHORT).show();
                    return;
                }
                FeedBack fb = new FeedBack();
                fb.setFeeresc(feedBackTxt.getText().toString());
                fb.setImgurl(imgurl);

                YqApiClient yqApiClient = new YqApiClient();
                // Status 999 opens the re-login dialog, and status 0 toasts success and closes the
                // screen. Any other status, including a null body, shows the failure toast, as a
                // network failure does.
                yqApiClient.feedBackSave(fb, new Callback<ReturnVo<String>>()
                {

                    @Override
                    public void success(ReturnVo<String> returnVo, Response response)
                    {
                        if (returnVo != null && returnVo.getStatusCode() == 999)
                        {
                            YqBizHelper.loginAgainDialog(SettingFeedbackActivity.this, returnVo.getMessage());
                        }
                        else if (returnVo != null && returnVo.getStatusCode() == 0)
                        {
                            Toast.makeText(SettingFeedbackActivity.this, "提交成功", Toast.LENGTH_SHORT).show();

                            SettingFeedbackActivity.this.finish();
                        }
                        else
                        {
                            Toast.makeText(SettingFeedbackActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void failure(RetrofitError retrofitError)
                    {
                        Toast.makeText(SettingFeedbackActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
            break;
            // The dialog is built once with this activity's gallery callback; later clicks reuse
            // it and reset its max size to 1 before showing it again.
            case R.id.feedback_add_photo:
                if(photoTypeDialog == null){
                    photoTypeDialog = new PhotoTypeDialog(this,mOnHanlderResultCallback,1);
                }else{
                    photoTypeDialog.setMaxSize( 1 );
                }
                photoTypeDialog.isSy( false );
                photoTypeDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK){
            if(requestCode == 1001){
                if (photoTypeDialog != null) {
                    Uri uri = photoTypeDialog.getmTakePhotoUri();
                    if(uri != null){
                        String path = photoTypeDialog.getmTakePhotoUri().getPath();
                        File file = new File( path );
                        if (file.exists()) {
                            hintDialog.show();
                            doUpload( path );
                        }
                    }
                }
            }
        }
    }

    /**
     * Compresses the image into a copy in the cache directory at quality 100, so the picked file is
     * left as it is, then uploads the copy under "feedback". If compression throws, the error is
     * logged and the original file is uploaded. If the file is missing, compression is skipped but
     * the upload is still attempted.
     */
    private void doUpload(final String imagePath){
        YqApiClient yqApiClient = new YqApiClient();
        File file = new File(imagePath);
        if (file.exists()){
            try {
                Bitmap bitmap = ImageUtil.imageZoom(imagePath);//压缩
                File copy = new File(getCacheDir(), file.getName());
                ImageUtil.saveBitmap(bitmap,copy.getPath(),100);
                file = copy;
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        yqApiClient.uploadAwardImage(file,"feedback" ,new Callback<ReturnVo<ImagePath>>() {//上传图片
            @Override
            public void success(ReturnVo<ImagePath> returnVo, Response response) {
                if(returnVo!= null && returnVo.getStatusCode() == 0){
                    Toast.makeText(SettingFeedbackActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                    // The returned path is stored and loaded at 480x480 through
                    // ImageUtil.getImagePath into the add-photo view, so the button itself becomes
                    // the preview of the attached image.
                    if(returnVo.getData().getPath() != null){
                        imgurl = returnVo.getData().getPath();
                        Glide.with(SettingFeedbackActivity.this).load(ImageUtil.getImagePath(imgurl)).override(480,480)
                                .placeholder(getResources().getDrawable(R.drawable.no_photo)).into(feedback_add_photo);
                    }
                    hintDialog.dismiss();
                }else{
                    hintDialog.dismiss();
                    Toast.makeText(SettingFeedbackActivity.this, "上传失败，请检查网络是否可用", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                hintDialog.dismiss();
                Toast.makeText(SettingFeedbackActivity.this, "上传失败，请检查网络是否可用", Toast.LENGTH_SHORT).show();
            }
        });
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode)
        {
            case 1:
                if(photoTypeDialog != null){
                    photoTypeDialog.checkPermissionResult(grantResults);
                }
                break;
            case 1111:
                if(photoTypeDialog != null){
                    photoTypeDialog.checkPermissionResult2(grantResults);
                }

                break;
            default:
                break;
        }
    }

}

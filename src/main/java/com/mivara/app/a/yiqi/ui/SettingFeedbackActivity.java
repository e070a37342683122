/*
 * Collects a written feedback message plus an optional single photo and submits them to the
 * server. The photo path comes back from a picker activity through onActivityResult, is compressed
 * in place by doUpload and uploaded. The server-side path returned by the upload is stored in
 * imgurl and shown in the add-photo button. The submit branch of onClick reads imgurl at that
 * moment, so a photo only goes along if its upload finished first; otherwise the field is still
 * null or holds an earlier upload's path. A live counter beside the text box shows the typed
 * character count out of 500.
 */
package com.mivara.app.a.yiqi.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.mivara.app.a.score.RewardApplyAddPhotoActivity;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.entity.FeedBack;
import com.mivara.app.a.yiqi.entity.ImagePath;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.model.YqConstants;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.ImageUtil;
import com.mivara.app.a.yiqi.utils.StringUtil;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import java.io.File;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class SettingFeedbackActivity extends BaseActivity implements View.OnClickListener{
    private EditText feedBackTxt;
    private TextView setFeedLabCount;
    private ImageView feedback_add_photo;
    private HintDialog hintDialog;
    /**
     * Request code used when opening the photo picker with startActivityForResult.
     */
    private static final int TAKE_PHOTO = 5;
    /**
     * Server-relative path of the last successfully uploaded image, null until an upload succeeds;
     * it is prefixed with YqConstants.IMAGE_URL when displayed.
     */
    private String imgurl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_feedback);
        findViewById(R.id.feedBackConfirm).setOnClickListener(this);
        feedBackTxt=(EditText)findViewById(R.id.feedBackTxt);
        setFeedLabCount=(TextView)findViewById(R.id.setFeedLabCount);
        feedback_add_photo=(ImageView)findViewById(R.id.feedback_add_photo);
        feedback_add_photo.setOnClickListener(this);
        // Built once and reused: onActivityResult shows it, and both upload callbacks dismiss it.
        hintDialog=new HintDialog(this);
        hintDialog.setText("上传中...");


        /**
         * 意见反馈输入框监听器
         */
        feedBackTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            // Counts the UTF-16 characters of the whole text after each edit, so typing "abc"
            // shows "3/500".
            int textCount=s.toString().length();
                setFeedLabCount.setText(textCount + "/500");
            }
        });

        configActionBar();
    }
    /**
     * 头部返回按钮
     */
    private void configActionBar() {
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);
        TextView title=(TextView)actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle);
        title.setText("意见反馈");
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxFilter).setVisibility(View.INVISIBLE);
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setVisibility(View.INVISIBLE);
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.feedBackConfirm:
                // Submission is refused with a toast when StringUtil.isEmpty reports the text
                // empty; only otherwise is a request built.
                if(StringUtil.isEmpty(feedBackTxt.getText().toString())){
                    Toast.makeText(this,"请输入反馈意见",Toast.LENGTH_SHORT).show();
                }else{
                    FeedBack feed=new FeedBack();
                    feed.setFeeresc(feedBackTxt.getText().toString());
                    // Sent as null when no photo upload has succeeded yet.
                    feed.setImgurl(imgurl);
                    YqApiClient apiClient = new YqApiClient();
                    apiClient.feedBackSave(feed, new retrofit.Callback<ReturnVo<String>>() {
                        @Override
                        public void success(ReturnVo<String> returnVo, Response resp) {
                            // Status 999 hands the server message to YqBizHelper.loginAgainDialog,
                            // 0 shows a success toast and closes the screen, and any other code or
                            // a null body shows the failure toast.
                            if (returnVo != null && returnVo.getStatusCode() == 999) {
                                YqBizHelper.loginAgainDialog(SettingFeedbackActivity.this, returnVo.getMessage());
                            } else if (returnVo != null && returnVo.getStatusCode()==0) {
                              Toast.makeText(SettingFeedbackActivity.this,"提交成功",Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                               Toast.makeText(SettingFeedbackActivity.this,"提交失败",Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            Toast.makeText(SettingFeedbackActivity.this,"提交失败",Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                break;
            case R.id.feedback_add_photo://添加照片
                Intent intent = new Intent();
                intent.setClass(this,RewardApplyAddPhotoActivity.class);
                // The chosen image comes back in onActivityResult as the "imageName" extra.
                startActivityForResult(intent, TAKE_PHOTO);
            break;

        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with an intent starts an upload; a cancelled pick leaves the current
        // thumbnail and imgurl untouched.
        if (resultCode == RESULT_OK && data != null) {
            hintDialog.show();
            // The "imageName" extra is used by doUpload as a file-system path.
            String imageName = data.getStringExtra("imageName");
            doUpload(imageName);
        }
    }

    /**
     * /上传图片到服务器
     * @param imagePath
     */
    private void doUpload(final String imagePath) {
        YqApiClient apiClient = new YqApiClient();
        //加入图片压缩
        File file=new File(imagePath);
        // When the file exists, it is rescaled with ImageUtil.imageZoom and written back over the
        // same path, replacing the original. A failure is only logged, and the upload below still
        // runs with whatever is on disk.
        if(file.exists()){
            try {
                ImageUtil.saveBitmap(ImageUtil.imageZoom(imagePath), imagePath, 100);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // The upload is attempted even when the file was not found above.
        apiClient.uploadAwardImage(new File(imagePath),"feedback", new retrofit.Callback<ReturnVo<ImagePath>>() {
            @Override
            public void success(ReturnVo<ImagePath> returnVo, Response response) {
                if(returnVo!=null&&returnVo.getStatusCode()==0) {
                    Toast.makeText(SettingFeedbackActivity.this,"上传成功",Toast.LENGTH_SHORT).show();
                    // Only a non-null path replaces imgurl; otherwise the previous value and
                    // thumbnail stay.
                    if (returnVo.getData().getPath() != null) {
                        imgurl=returnVo.getData().getPath();
                        // The full URL is YqConstants.IMAGE_URL plus the returned path, resized to
                        // 480x480 with no_photo shown while loading, so the add-photo button
                        // itself becomes the preview.
                        Glide.with(SettingFeedbackActivity.this).load(YqConstants.IMAGE_URL + imgurl)
                                .override(480, 480)
                                .placeholder(getResources().getDrawable(R.drawable.no_photo)).into(feedback_add_photo);
                    }
                    hintDialog.dismiss();
                }else{
                    // A non-zero status or a null body gets the same message as a network failure.
                    hintDialog.dismiss();
                    Toast.makeText(SettingFeedbackActivity.this,"上传失败，请检查网络是否可用",Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void failure(RetrofitError error) {
                hintDialog.dismiss();
                Toast.makeText(SettingFeedbackActivity.this,"上传失败，请检查网络是否可用",Toast.LENGTH_SHORT).show();
            }
        });
    }
}

/*
 * Shows one image and, in upload mode, sends it to the server and returns the server path. With
 * the notButton extra, the image is loaded from a server path under IMAGE_URL and the bottom
 * confirm and cancel bar is hidden. Otherwise initData loads the I_IAMGE_PATH extra and keeps a
 * local path for upload. Confirm runs doUpload, which shows a progress dialog, calls
 * uploadTaskImage and ends with RESULT_OK only on status 0. Back and cancel end with
 * RESULT_CANCELED.
 */
package com.mivara.app.a.yiqi.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.entity.ImagePath;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.model.YqConstants;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.StringUtil;
import com.mivara.app.a.yiqi.widgets.HintDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralledor.app.R;

import java.io.File;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ImagePreviewActivity extends BaseActivity implements View.OnClickListener
{
    private ImageView mImageView;
    private String title ;
    private String imagePath;  //本地图片路径，用于上传
    private String sdPath ;	//表格中显示的图片
    private HintDialog hintDialog ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);

        title = "图片上传";
        mImageView = (ImageView) findViewById(R.id.previewImgView);
        findViewById(R.id.previewBottomCancel).setOnClickListener(this);
        findViewById(R.id.previewBottomConfirm).setOnClickListener(this);

        Intent intent = getIntent();
        boolean notButton = intent.getBooleanExtra("notButton", false);
        if(notButton){//从服务器获取图片
            title = "任务图片";
            findViewById(R.id.previewBottom).setVisibility(View.GONE);
            // This local variable is separate from the field, so the upload path stays unset in
            // this mode. The hidden bottom bar leaves no confirm button anyway.
            String imagePath = intent.getStringExtra("imagePath");

            // An empty path loads nothing into the view.
            if(!StringUtil.isEmpty(imagePath)) {
                ImageLoader.getInstance().displayImage(YqConstants.IMAGE_URL+imagePath, mImageView);
            }
        }else{
            title = "上传图片";
            initData();
        }
        // configActionBar reads title, so it runs only after the branch above has chosen the
        // title.
        configActionBar();
    }

    /**
     * 图片路径的处理 ,两种图片路径，一种就是上传的时候的本地地址，另一种事后台的路径
     * 要对这两种路径做处理
     */
    private void initData() {
        Bundle b = getIntent().getExtras();
        if(b != null && b.containsKey("I_IAMGE_PATH")){
            sdPath = b.getString("I_IAMGE_PATH").trim();
            //是否是http前缀
            if(!sdPath.startsWith("http")){
                imagePath = sdPath ;
                sdPath = "file://"+sdPath;
            }
            ImageLoader.getInstance().displayImage(sdPath, mImageView);
        }
    }


    /**
     * 处理ActionBar
     */

    private void configActionBar() {
        ActionBar actionbar=getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);

        TextView labTitle = (TextView)actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle);
        labTitle.setText(title);
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.msgActionBarBoxBack:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.previewBottomCancel:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.previewBottomConfirm:
                doUpload();
                break;
        }
    }

    /**
     * 上传图片到服务器
     */
    private void doUpload() {
        // With no local path, as with an http image, confirm simply returns RESULT_CANCELED.
        if(StringUtil.isEmpty(imagePath)){
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        hintDialog = new HintDialog(this);
        hintDialog.setText("上传中...");
        YqApiClient apiClient = new YqApiClient();
        hintDialog.show();
        // The file is sent with the fixed second argument "target". The dialog stays up until one
        // of the callbacks dismisses it.
        apiClient.uploadTaskImage(new File(imagePath), "target", new Callback<ReturnVo<ImagePath>>() {

            @Override
            public void success(ReturnVo<ImagePath> returnVo, Response resp) {
                if (returnVo != null && returnVo.getStatusCode() == 0) {
                    Toast.makeText(ImagePreviewActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                    Intent data = new Intent();
                    if(returnVo.getData().getPath()!=null){
                        data.putExtra("serverImagePath", returnVo.getData().getPath());
                        data.putExtra("sdImagePath", sdPath);
                    }
                    hintDialog.dismiss();
                    setResult(RESULT_OK,data);
                    finish();
                }else{
                    // A non-zero status keeps the screen open, so the user can try again or
                    // cancel.
                    hintDialog.dismiss();
                    Toast.makeText(ImagePreviewActivity.this, "上传失败，请检查网络是否可用", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                hintDialog.dismiss();
                Toast.makeText(ImagePreviewActivity.this, "上传失败，请检查网络是否可用", Toast.LENGTH_SHORT).show();
            }

        });
    }
}

/*
 * Displays one image from the "url" intent extra in a zoomable PhotoView and, when the confirm
 * area is tapped, hands that same url back to the caller as an OK result. Butter Knife binds the
 * views in onCreate and routes taps on the back button, the image and the confirm area into
 * onClick; tapping back or the image closes the screen without setting a result.
 */
package com.mivara.app.yiqi.dhcam;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.mivara.app.yiqi.base.BaseActivity;
import com.ralledor.app.R;

import uk.co.senab.photoview.PhotoView;

public class ShowImgViewActivity extends BaseActivity {

    @BindView(R.id.img_back)
    LinearLayout backBtn;
    @BindView(R.id.Title)
    TextView Title;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.rl_ok)
    RelativeLayout rlOk;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.photoview)
    PhotoView photoview;
    private String path="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_img_view);
        ButterKnife.bind(this);

        // headHeight comes from BaseActivity; a nonzero value pads the root down by that amount,
        // and zero leaves the layout as inflated.
        if (headHeight != 0){
            rlRoot.setPadding(0,headHeight , 0, 0);
        }

        path=getIntent().getStringExtra("url");
        // Only showok == 1 hides the confirm area; a missing extra reads as 0 and keeps it
        // visible.
        if (getIntent().getIntExtra("showok",0)==1){
            rlOk.setVisibility(View.GONE);
        }
        // A null or empty url skips loading and leaves the image blank.
        if (path != null && !path.isEmpty()){
            Glide.with(this.getApplicationContext()).load(path).centerCrop().into(photoview);
        }
    }
    @OnClick({R.id.img_back,R.id.rl_ok,R.id.photoview})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.img_back:
                finish();
                break;
            case R.id.photoview:
                finish();
                break;
            case R.id.rl_ok:
                Intent intent = new Intent();
                intent.putExtra("url",path);
                setResult(RESULT_OK,intent);
                finish();
                break;
            default:
                break;
        }
    }

}

/*
 * Shows one photo full screen: the path in the intent extra "photoUrl" is resolved by
 * ImageUtil.getImagePath and loaded by Glide into a PhotoView, and a tap on the photo closes the
 * screen.
 */
package com.mivara.app.yiqi.ui;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.ralledor.app.R;

import uk.co.senab.photoview.PhotoView;

public class SinglePhotoPreViewActivity extends MBaseActivity {

    @BindView(R.id.photoview)
    PhotoView mPhotoView;

    @Override
    protected BasePersenter oncreatPersenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_single_photo_preview;
    }
    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // A missing extra gives null here, and that null is passed to ImageUtil.getImagePath as it
        // is.
        String photoUrl = getIntent().getStringExtra("photoUrl");
        // The no_photo drawable shows until the image arrives, fitCenter keeps the whole image in
        // view, and dontAnimate skips the fade-in.
        Glide.with(getBaseContext())
                .load(ImageUtil.getImagePath(photoUrl))
                .fitCenter()
                .placeholder(R.drawable.no_photo)//加载的图
                .dontAnimate()
                .into(mPhotoView);
    }

    @Override
    protected void initListener() {
        // Any tap on the photo finishes the activity.
        mPhotoView.setOnPhotoTapListener((view, x, y) -> {
            finish();
        });
    }
}

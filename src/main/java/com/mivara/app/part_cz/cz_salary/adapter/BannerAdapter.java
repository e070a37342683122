/*
 * Loop pager adapter for a RollPagerView. Each page shows one Banner as a full-size,
 * centre-cropped image, loaded by Glide from the path ImageUtil.getImagePath builds from the
 * banner's image.
 */
package com.mivara.app.part_cz.cz_salary.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.mivara.app.home.part_application.entity.Banner;
import com.mivara.app.yiqi.utils.ImageUtil;

import java.util.List;

/**
 * 工作台轮播图：每页一张服务器配置的图片
 */
public class BannerAdapter extends LoopPagerAdapter {
    private List<Banner> list;
    private Activity activity;

    public BannerAdapter(RollPagerView viewPager, List<Banner> list, Activity activity) {
        super(viewPager);
        this.list = list;
        this.activity = activity;
    }

    @Override
    public View getView(ViewGroup container, int position) {
        // A new ImageView is made for every page request; none is reused.
        ImageView view = new ImageView(container.getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Glide is tied to the activity, so a load in flight follows that activity's lifecycle.
        Glide.with(activity).load(ImageUtil.getImagePath(list.get(position).getImage())).centerCrop().into(view);
        return view;
    }

    @Override
    public int getRealCount() {
        // The real count is the number of distinct pages the loop adapter cycles through; a null
        // list gives zero pages.
        return list == null ? 0 : list.size();
    }
}

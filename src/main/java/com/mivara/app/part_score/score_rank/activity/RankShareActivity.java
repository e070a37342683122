/*
 * Builds a rank card for the signed-in employee and lets them share it as an image. onCreate reads
 * the rank result from the intent, then init fills the card: the employee's own score, a sentence
 * with a colleague count, a horizontal strip of ranked people, a QR code carrying a registration
 * address tagged with the employee id, and the avatar. The share box calls showShare, which
 * snapshots the card layout to a bitmap, saves it to the gallery and hands that file path to the
 * ShareSDK one-key share panel. Each share outcome is reported with a toast.
 */
package com.mivara.app.part_score.score_rank.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.bumptech.glide.Glide;
import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_score.score_rank.adapter.RankPeopleAdapter;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.entity.RankResultVo;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.widgets.code_scan.CodeUtils;
import com.ralledor.app.R;

import java.util.HashMap;

public class RankShareActivity extends BaseActivity implements View.OnClickListener {
    private RankResultVo rankResultVo;
    private LinearLayout share_linear;
    /**
     * Path of the saved snapshot. It is kept as a field because the anonymous share customizer
     * reads it when a platform is chosen.
     */
    private String saveimgpath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_rank_share);
        isFullScreen(findViewById(R.id.rl_title));
        rankResultVo = (RankResultVo) getIntent().getSerializableExtra("rankResultVo");
        configActionBar();
        init();
    }

    private void configActionBar() {
        ((TextView) findViewById(R.id.msgActionBarLabTitle)).setText(R.string.app_name);
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        findViewById(R.id.msgActionBarBoxshare).setOnClickListener(this);
        findViewById(R.id.msgActionBarBoxshare).setVisibility(View.VISIBLE);
    }

    private void init() {
        ImageView img_code = (ImageView) findViewById(R.id.img_code);
        CustomCircleImageView img_code_avator = (CustomCircleImageView) findViewById(R.id.img_code_avator);
        TextView rank_score = (TextView) findViewById(R.id.rank_score);
        TextView rank_exceed = (TextView) findViewById(R.id.rank_exceed);
        RecyclerView recycler_rank = (RecyclerView) findViewById(R.id.recycler_rank);
        share_linear = (LinearLayout) findViewById(R.id.share_linear);
        // Each of these three reads fetches the employee record separately, with the same
        // argument.
        String account = DbManager.getInstance().getEmployeeInfo(true).getEmployeeid();
        String img = DbManager.getInstance().getEmployeeInfo(true).getImagepath();
        String name = DbManager.getInstance().getEmployeeInfo(true).getEmployeename();
        // The count is the size of this page of results, not a total across pages, so the sentence
        // reports only what was delivered here.
        int count = rankResultVo.getPage().getResults().size();
        rank_score.setText(rankResultVo.getMyrank().getCoutFen());
        rank_exceed.setText(name + "的部分积分排名新超越" + count + "位同事");
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        // With stack-from-end the horizontal strip fills from its end, so when the items overflow,
        // the last one is in view at the start.
        manager.setStackFromEnd(true);
        recycler_rank.setLayoutManager(manager);
        recycler_rank.setAdapter(new RankPeopleAdapter(rankResultVo.getPage().getResults(), this,1));
        Bitmap mBitmap = BitmapFactory.decodeResource(this.getResources(),
                R.drawable.ic_launcher_w);
        // The employee id is appended as the source query value, so each user's code encodes a
        // different address.
        String tourl = "https://www.rewards.example/system/toZhucePage.html?source=" + account;
        // The launcher bitmap decoded above is passed to CodeUtils along with the 400 by 400 pixel
        // size.
        Bitmap bitmap2 = CodeUtils.createImage(tourl, 400,
                400, mBitmap);
        img_code.setImageBitmap(bitmap2);
        img_code.setOnClickListener(this);
        // A null or empty image path falls back to the launcher icon. Otherwise Glide loads the
        // resolved path and shows the no-photo image until the avatar arrives.
        if (img!=null&&!img.equals("")) {
            Glide.with(this)
                    .load(ImageUtil.getImagePath(img))
                    .placeholder(R.drawable.no_photo)
                    .dontAnimate()
                    .into(img_code_avator);
        }else {
            img_code_avator.setImageResource(R.drawable.ic_launcher);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.msgActionBarBoxshare:
                showShare();
                break;
        }
    }

    private void showShare() {
        share_linear.setDrawingCacheEnabled(true);
        share_linear.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View
                .MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The bitmap is created from the cache before the next line disables it, since disabling
        // the cache releases the cached drawing. The view is only measured here, not laid out
        // again, so the capture uses its current size.
        Bitmap bitmap =Bitmap.createBitmap(share_linear.getDrawingCache()) ;
        share_linear.setDrawingCacheEnabled(false);
        saveimgpath = ImageUtil.saveImageToGallery(this, bitmap, "rankimg");
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.setTheme(OnekeyShareTheme.CLASSIC);
        oks.disableSSOWhenAuthorize();
        oks.setTitle("激励宝");
        // text是分享文本
        oks.setText("推荐一个落地积分制管理软件");
        // 分享本地图片
        oks.setImagePath(saveimgpath);
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {

                // Title, text and title URL are cleared for every platform, overriding the title
                // and text set above, so only the saved image is posted.
                paramsToShare.setText(null);
                paramsToShare.setTitle(null);
                paramsToShare.setTitleUrl(null);
                paramsToShare.setImagePath(saveimgpath);

            }
        });

        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                showToast("分享成功");

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                showToast("分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                showToast("分享取消");
            }
        });
        // 启动分享GUI
        oks.show(this);
    }

}

/*
 * Shows a meeting's start time, its attendee and sign-in counts, and a QR code for the meeting,
 * with a button to save that code to the gallery. init reads the OaMeet passed under "oameet" and
 * encodes its meeting ID into the bitmap field, and the save handler reuses that bitmap.
 */
package com.mivara.app.a.schedule;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivara.app.a.schedule.vo.OaMeet;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.utils.ImageUtil;
import com.mivara.app.a.yiqi.utils.YqDateUtil;
import com.ralledor.app.R;
import com.uuzuche.lib_zxing.activity.CodeUtils;

/**
 * 签到二维码
 */
public class ConferenceCodeActivity extends BaseActivity implements View.OnClickListener {
    private ImageView conference_code;
    private TextView conference_time;
    private TextView conference_text;
    private TextView save_signcode;
    private OaMeet oaMeet;
    private String textContent;
    private Bitmap bitmap;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conference_code);
        configActionBar();
        init();
    }

    private void init() {
        // The "oameet" extra must be present, because every label and the code below are read from
        // it.
        oaMeet = (OaMeet) getIntent().getSerializableExtra("oameet");
        conference_time = (TextView) findViewById(R.id.conference_time);
        conference_text = (TextView) findViewById(R.id.conference_text);
        save_signcode = (TextView) findViewById(R.id.save_signcode);
        conference_code = (ImageView) findViewById(R.id.conference_code);
        save_signcode.setOnClickListener(this);
        conference_time.setText("开始时间："+ YqDateUtil.appToSignWithTime(oaMeet.getMeetstarttime()));
        // The counts come from the sizes of the participant list and the signed-in list, for
        // example "共12人参加，7人已签到".
        conference_text.setText("共" + oaMeet.getPeopleList().size()+"人参加，"+ oaMeet.getOkSignList().size()+"人已签到");
        textContent = oaMeet.getMeetID();
        // The meeting ID becomes a 450×450 pixel QR image, with the launcher icon passed as its
        // logo. The bitmap is kept in a field so the save button can write the same image.
        bitmap = CodeUtils.createImage(textContent, 450, 450, BitmapFactory.decodeResource(getResources(), com.hyphenate.easeui.R.drawable.ic_launcher));
        conference_code.setImageBitmap(bitmap);
    }


    private void configActionBar() {
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);
        View mActionBarView = actionbar.getCustomView();
        TextView labTitle = (TextView) mActionBarView.findViewById(R.id.msgActionBarLabTitle);
        labTitle.setText("会议签到");
        mActionBarView.findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch ((v.getId())){
            case R.id.msgActionBarBoxBack:
                this.finish();
                break;
            case R.id.save_signcode:
                // The current time is passed along with the bitmap. A null return path counts as a
                // failed save, and the message asks the user to check permissions.
                String saveimgpath = ImageUtil.saveImageToGallery(ConferenceCodeActivity.this, bitmap,YqDateUtil.currentInTime());
                if (saveimgpath != null) {
                    showToast("保存成功");
                } else {
                    showToast("保存失败,请查看您是否开启权限");
                }
                break;
        }

    }
}

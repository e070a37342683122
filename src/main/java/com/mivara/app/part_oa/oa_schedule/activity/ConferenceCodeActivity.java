/*
 * Shows a meeting's sign-in QR code and attendance summary, built from the serializable "oameet"
 * extra, and can save the code panel as an image. init fills in the start time, a line counting
 * participants and signed-in people, and a 450 by 450 code that encodes the meeting ID with the
 * launcher icon as its logo. Saving first asks for confirmation in a dialog. It then renders
 * save_con_code to a bitmap through its drawing cache and passes it to
 * ImageUtil.saveImageToGallery, with a toast chosen by whether that call returned non-null.
 */
package com.mivara.app.part_oa.oa_schedule.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivara.app.part_oa.oa_schedule.entity.OaMeet;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.mivara.app.yiqi.widgets.code_scan.CodeUtils;
import com.ralledor.app.R;

public class ConferenceCodeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The panel captured on save; it is kept as a field because the dialog callback needs it.
     */
    private LinearLayout save_con_code;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conference_code);
        isFullScreen(findViewById(R.id.rl_title));
        configActionBar();
        init();
    }

    private void init() {
        OaMeet oaMeet = (OaMeet) getIntent().getSerializableExtra("oameet");
        TextView conference_time = (TextView) findViewById(R.id.conference_time);
        TextView conference_text = (TextView) findViewById(R.id.conference_text);
        TextView save_signcode = (TextView) findViewById(R.id.save_signcode);
        ImageView conference_code = (ImageView) findViewById(R.id.conference_code);
        save_con_code = findViewById(R.id.save_con_code);
        save_signcode.setOnClickListener(this);
        conference_time.setText("开始时间：" + YqDateUtil.appToSignWithTime(oaMeet.getMeetstarttime()));
        //参加情况
        StringBuilder sb = new StringBuilder();
        // The text reads "total N attending, M signed in", where N is the size of peopleList and M
        // the size of okSignList.
        sb.append("共").append(oaMeet.getPeopleList().size()).append("人参加").append("，")
                .append(oaMeet.getOkSignList().size()).append("人已签到");
        conference_text.setText(sb);
        //二维码
        Bitmap logoBmp = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_w);
        // The code's content is only the meeting ID string.
        Bitmap bitmap = CodeUtils.createImage(oaMeet.getMeetID(), 450, 450, logoBmp);
        conference_code.setImageBitmap(bitmap);
    }

    private void configActionBar() {
        TextView labTitle = (TextView) findViewById(R.id.msgActionBarLabTitle);
        labTitle.setText(R.string.title_hyqd);
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.save_signcode:
                showDialog();
                break;
        }
    }

    private void showDialog() {
        final AlertDialog dialog = new AlertDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage("确定保存二维码到相册吗？");
        dialog.setPositiveButton("确定", true, view -> {
            save_con_code.setDrawingCacheEnabled(true);
            // The UNSPECIFIED mode measures the panel at its wanted size.
            save_con_code.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // The capture happens between enabling and disabling the drawing cache.
            Bitmap bm1 = Bitmap.createBitmap(save_con_code.getDrawingCache());
            save_con_code.setDrawingCacheEnabled(false);
            // The current time from currentInTime is passed along with the bitmap. A non-null
            // return counts as success; otherwise the toast asks the user to check permissions.
            if (ImageUtil.saveImageToGallery(this, bm1, YqDateUtil.currentInTime()) != null) {
                showToast("保存成功");
            } else {
                showToast("保存失败,请查看您是否开启权限");
            }
            dialog.dismiss();
        });
        dialog.setNegativeButton("取消", true, v -> dialog.dismiss());
    }
}

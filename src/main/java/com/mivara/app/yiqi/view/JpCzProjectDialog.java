/*
 * Shows a centred dialog, 85% of the screen wide, with a project's name, creator and date, plus an
 * invalid marker when flagged. Close only dismisses; the view button dismisses and opens
 * CzProjectDetailActivity with the target id in the "proID" extra.
 */
package com.mivara.app.yiqi.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.mivara.app.part_cz.cz_project.activity.CzProjectDetailActivity;
import com.ralledor.app.R;

/**
 * 产值项目推送弹窗：显示项目名称、发起人、时间；查看进入项目详情
 */
public class JpCzProjectDialog extends Dialog {

    /**
     * The activity both hosts the dialog and launches the detail screen.
     */
    private Activity activity;
    private String targetInfoId;
    private String projectName;
    private String userName;
    private String createDate;
    private String statusType;
    private boolean invalidTime;

    public JpCzProjectDialog(Activity activity, String targetInfoId, String projectName,
                             String userName, String createDate, String statusType) {
        super(activity);
        this.activity = activity;
        this.targetInfoId = targetInfoId;
        this.projectName = projectName;
        this.userName = userName;
        this.createDate = createDate;
        this.statusType = statusType;
    }

    /**
     * 项目是否已过有效时间
     */
    public void setInvalidTime(boolean invalidTime) {
        // This is read once in onCreate, so it must be set before the dialog is first shown to
        // take effect.
        this.invalidTime = invalidTime;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jp_cz_project_dialog);
        // Removes the default window background so only the layout's own drawing shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Display dis = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        Point point = new Point();
        dis.getSize(point);
        // The width comes from the display size; for example, a 1080 px wide screen gives 918 px.
        layoutParams.width = (int) (point.x * 0.85);
        getWindow().setAttributes(layoutParams);
        getWindow().setGravity(Gravity.CENTER);

        ((TextView) findViewById(R.id.tv_cz_project_name)).setText(projectName);
        ((TextView) findViewById(R.id.tv_cz_user_name)).setText(userName);
        ((TextView) findViewById(R.id.tv_cz_create_date)).setText(createDate);
        findViewById(R.id.tv_cz_invalid).setVisibility(invalidTime ? View.VISIBLE : View.GONE);
        findViewById(R.id.btn_cz_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.btn_cz_look).setOnClickListener(v -> {
            // Dismissing first keeps the dialog from staying open on this activity behind the
            // detail screen.
            dismiss();
            Intent intent = new Intent(activity, CzProjectDetailActivity.class);
            intent.putExtra("proID", targetInfoId);
            activity.startActivity(intent);
        });
    }
}

package com.mivara.app.part_oa.oa_attendance;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.huawei.hms.hmsscankit.RemoteView;
import com.mivara.app.home.activity.NewMainActivity;
import com.mivara.app.home.activity.ScanCodeActivity;
import com.mivara.app.part_oa.oa_attendance.activity.AttendanceHomeActivity;
import com.mivara.app.part_oa.oa_attendance.bindKqGroup.activity.BindDeviceSuccessActivity;
import com.mivara.app.part_oa.oa_attendance.bindKqGroup.activity.BindKqGroupActivity;
import com.mivara.app.part_oa.oa_attendance.bindKqGroup.activity.SelectKqGroupActivity;
import com.mivara.app.part_oa.oa_attendance.kq_change.activity.KqClockChangeActivity;
import com.mivara.app.part_oa.oa_attendance.kq_count.activity.KqRecordActivity;
import com.mivara.app.part_oa.oa_attendance.kq_manager.activity.KqGroupCreateActivity;
import com.mivara.app.part_oa.oa_attendance.kq_manager.activity.KqGroupHomeActivity;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Attendance set-up (issue 7, jobs 27-29): correcting a record, an attendance group, binding a device by scanning.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendanceSetupTest extends AttendanceSupport {

    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T t = find(((ViewGroup) root).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Job 27: a manager corrects 刘洋's missing clock-in to 正常打卡 (the screen KqRecordActivity opens for a row); the stand-in keeps it. */
    @Test
    public void correctAMissingClockIn() {
        NewMainActivity main = startAndLogin();
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        Intent intent = new Intent(main, KqClockChangeActivity.class).putExtra("modifiedEmpId", "1005")
                .putExtra("period", "1").putExtra("cardDate", day).putExtra("old_status", "lack_of_card");
        KqClockChangeActivity change = launch(KqClockChangeActivity.class, intent);
        TextView when = change.findViewById(R.id.tv_day_count);
        waitFor("the scheduled clock-in", () -> when.getText().toString().contains("上班"));
        click(change.findViewById(R.id.issTaskBtnSubmit));
        assertTrue(dialogTexts().toString(), dialogTexts().contains("请输入修改备注"));
        CheckBox review = change.findViewById(R.id.kq_check);
        review.setChecked(true);
        review.setChecked(false);
        ((EditText) change.findViewById(R.id.et_remark)).setText("打卡机故障");
        click(change.findViewById(R.id.issTaskBtnSubmit));
        waitFor("the stored correction", () -> server.store.list("kqChanges").size() == 1);
        JsonObject c = server.store.list("kqChanges").get(0);
        assertEquals("1005", Json.str(c, "modifiedEmpId"));
        assertEquals("打卡机故障", Json.str(c, "describe"));
        assertEquals("normal", Json.str(c.getAsJsonObject("params"), "new_status"));
    }

    /** Job 28: 考勤管理 → a group's 设置管理; renamed and saved, the stand-in keeps the new name. */
    @Test
    public void renameAnAttendanceGroup() {
        NewMainActivity main = startAndLogin();
        AttendanceHomeActivity home = openAttendanceHome(main);
        clickGrid(home, "考勤管理");
        KqGroupHomeActivity groups = follow(home, KqGroupHomeActivity.class);
        RecyclerView rows = groups.findViewById(R.id.rcl_kq);
        waitFor("the group 生产部考勤组", () -> row(rows, "生产部考勤组") != null);
        click(row(rows, "生产部考勤组").findViewById(R.id.tv_setting_info));
        KqGroupCreateActivity edit = follow(groups, KqGroupCreateActivity.class);
        EditText name = edit.findViewById(R.id.et_group_name);
        waitFor("the group's detail", () -> "生产部考勤组".contentEquals(name.getText()));
        name.setText("装配考勤组");
        click(edit.findViewById(R.id.ll_commit));
        waitFor("the saved name", () -> "装配考勤组".equals(Json.str(server.store.get("kqGroups", "groupid", "G1"), "group_name")));
    }

    /** Job 29: scanning a device's code opens 绑定考勤组; named and given the group, the stand-in binds it. */
    @Test
    public void bindADeviceByScanning() {
        NewMainActivity main = startAndLogin();
        ScanCodeActivity scan = launch(ScanCodeActivity.class, new Intent(main, ScanCodeActivity.class));
        find(scan.getWindow().getDecorView(), RemoteView.class).decode("https://magicube.moredian.com/bind?sn=SN0042&qrcode=QR77");
        Intent next = waitForStart(scan);
        assertEquals(BindKqGroupActivity.class.getName(), next.getComponent().getClassName());
        BindKqGroupActivity bind = launch(BindKqGroupActivity.class, next);
        assertEquals("SN0042", ((TextView) bind.findViewById(R.id.tv_device_number)).getText().toString());
        click(bind.findViewById(R.id.tv_bind));
        assertTrue(dialogTexts().toString(), dialogTexts().contains("考勤设备还没有名称，请为考勤设备命名后，再绑定设备"));
        ((EditText) bind.findViewById(R.id.et_device_name)).setText("前台考勤机");
        Intent[] pick = new Intent[1];
        waitFor("the group picker", () -> {
            click(bind.findViewById(R.id.ll_group));
            return (pick[0] = nextStarted(bind)) != null;
        });
        SelectKqGroupActivity select = launch(SelectKqGroupActivity.class, pick[0]);
        RecyclerView list = select.findViewById(R.id.rcl_group);
        waitFor("the group row", () -> row(list, "生产部考勤组") != null);
        click(row(list, "生产部考勤组").findViewById(R.id.ll_root));
        click(select.findViewById(R.id.ll_commit));
        shadowOf(bind).receiveResult(pick[0], shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("生产部考勤组", ((TextView) bind.findViewById(R.id.tv_kq_group)).getText().toString());
        click(bind.findViewById(R.id.tv_bind));
        waitFor("the bound device", () -> server.store.get("kqDevices", "deviceSeq", "SN0042") != null);
        JsonObject device = server.store.get("kqDevices", "deviceSeq", "SN0042");
        assertEquals("前台考勤机", Json.str(device, "deviceName"));
        assertEquals("G1", Json.str(device, "groupid"));
        follow(bind, BindDeviceSuccessActivity.class);
    }
}

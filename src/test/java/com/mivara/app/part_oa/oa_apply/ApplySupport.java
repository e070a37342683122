package com.mivara.app.part_oa.oa_apply;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mivara.app.StartSupport;
import com.mivara.app.home.activity.NewMainActivity;
import com.mivara.app.part_oa.oa_apply.activity.ApplyGoOutActivity;
import com.mivara.app.part_oa.oa_apply.activity.ApplyHomeActivity;
import com.mivara.app.part_oa.oa_apply.activity.ApplyKqActivity;
import com.mivara.app.part_oa.oa_apply.dialog.RealTimeDialog;
import com.mivara.app.part_oa.oa_apply.activity.ApplyLeaveActivity;
import com.mivara.app.part_oa.oa_checker.activity.CheckerSettingActivity;
import com.mivara.app.yiqi.view.NumberPickerView;
import com.ralledor.app.R;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps of the application tests: the Work tab entry 申请审批, its type panel, the forms' pickers and lists.
 */
public abstract class ApplySupport extends StartSupport {

    /** 刘洋, 生产部 操作工 (his department head 王强 approves). */
    static final String LIU = "13800000005";
    /** 王强, 生产部 车间主任. */
    static final String WANG = "13800000003";

    // ---------------------------------------------------------------- steps

    protected ApplyHomeActivity openApplyHome(String phone) {
        return applyHome(loginToMain(splashToLogin(), phone, PASSWORD));
    }

    /** 申请审批 from the Work tab. */
    protected ApplyHomeActivity applyHome(NewMainActivity main) {
        click(main.findViewById(R.id.mainBtnWork));
        RecyclerView grid = main.findViewById(R.id.rcl_recent);
        waitFor("the Work entry 申请审批", () -> row(grid, "申请审批") != null);
        click(row(grid, "申请审批").findViewById(R.id.rl_icon));
        ApplyHomeActivity home = follow(main, ApplyHomeActivity.class);
        idleFor(300);
        return home;
    }

    protected <T extends Activity> T openForm(ApplyHomeActivity home, String type, Class<T> form) {
        click(home.findViewById(R.id.iv_add));
        RecyclerView types = home.findViewById(R.id.rcl_type);
        waitFor("the type " + type, () -> row(types, type) != null);
        click(row(types, type).findViewById(R.id.rl_img));
        Intent next = nextStarted(home);
        assertEquals(form.getName(), next.getComponent().getClassName());
        // as on a device, the form is laid out before its first answer (the goods form's header holds views the answer fills)
        org.robolectric.android.controller.ActivityController<T> c = org.robolectric.Robolectric.buildActivity(form, next);
        controllers.add(c);
        c.create();
        layout(c.get().findViewById(android.R.id.content));
        c.start().postCreate(null).resume().visible();
        idleFor(300);
        return c.get();
    }

    /** Type (first of the list), reason, today 09:00 to 17:00 (the group's day computes the hours), submit. */
    protected void fillAndSubmitLeave(ApplyLeaveActivity leave, String reason) {
        fillLeave(leave, reason);
        click(leave.findViewById(R.id.issTaskBtnSubmit));
        waitFor("the leave to be sent", () -> leave.isFinishing());
    }

    void fillLeave(ApplyLeaveActivity leave, String reason) {
        waitForDefaults(leave);
        click(leave.findViewById(R.id.rl_sle_type));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.datePicConfirm));
        ((EditText) leave.findViewById(R.id.et_remark)).setText(reason);
        click(leave.findViewById(R.id.rl_start_date));
        pickTime(ShadowDialog.getLatestDialog(), 9);
        click(leave.findViewById(R.id.rl_kq_finish_time));
        pickTime(ShadowDialog.getLatestDialog(), 17);
        TextView days = leave.findViewById(R.id.tv_apply_days);
        waitFor("the computed duration", () -> "8.0小时".contentEquals(days.getText()));
    }

    /** 外出: reason, destination, today 09:00 to 17:00 (the group's day computes 8 hours). */
    void fillGoOut(ApplyGoOutActivity out) {
        fillGoOut(out, null, 9, 0, 17, 0, "8.0小时");
    }

    /** 外出 on the day ("yyyy-MM-dd", null: the test's day) from h1:m1 to h2:m2; waits for the computed duration. */
    void fillGoOut(ApplyGoOutActivity out, String day, int h1, int m1, int h2, int m2, String duration) {
        ((EditText) out.findViewById(R.id.et_remark)).setText("拜访客户");
        ((EditText) out.findViewById(R.id.et_area)).setText("客户公司");
        click(out.findViewById(R.id.rl_start_date));
        pickTime(ShadowDialog.getLatestDialog(), day, h1, m1);
        click(out.findViewById(R.id.rl_finish_time_kq));
        pickTime(ShadowDialog.getLatestDialog(), day, h2, m2);
        TextView shown = out.findViewById(R.id.tv_out_days);
        waitFor("the computed duration " + duration, () -> duration.contentEquals(shown.getText()));
    }

    /**
     * Taps the "+" that ends the form's approvers (R.id.rcl_check) or copiers (R.id.rcl_write), picks the person in
     * the picker it opens (KqCheckPersonActivity / KqWritePersonActivity) and hands the choice back; returns the
     * names the picker offered.
     */
    List<String> pickThrough(Activity form, int list, Class<? extends Activity> picker, String name) {
        RecyclerView rv = form.findViewById(list);
        layout(rv);
        View add = null;
        for (int i = 0; i < rv.getChildCount(); i++) {
            View v = rv.getChildAt(i).findViewById(R.id.iv_add);
            if (v != null && v.getVisibility() == View.VISIBLE) add = v;
        }
        click(add);
        Activity p = follow(form, picker);
        RecyclerView people = p.findViewById(R.id.rcl_memeber);
        waitFor("the people of " + picker.getSimpleName(), () -> people.getAdapter() != null && row(people, name) != null);
        List<String> offered = new ArrayList<>();
        collectTexts(people, offered);
        click(row(people, name).findViewById(R.id.rl_root));
        click(p.findViewById(R.id.ll_commit));
        refreshAfter(form, p);
        return offered;
    }

    /** 刘洋, whose group then works every day from 00:00: whatever the hour and day, today's first clock-in is missed. */
    String missedPunchToday() {
        JsonObject group = server.store.get("kqGroups", "groupid", "G1");
        for (String day : new String[]{"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"})
            group.addProperty(day + "_time", "1");
        group.add("worktimes", new com.google.gson.Gson().toJsonTree(new String[]{"00:00", "18:00"}));
        return LIU;
    }

    /** 补卡 for the latest missed clock-in of the month, with the actual time and the reason; waits for it to be sent. */
    void applyForMissedPunch(ApplyHomeActivity home, String reason) {
        ApplyKqActivity kq = openForm(home, "补卡", ApplyKqActivity.class);
        waitForDefaults(kq);
        click(kq.findViewById(R.id.rl_sle_class));
        click(ApplyFormsTest.textIn(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        waitFor("the actual-time picker", () -> {
            kq.findViewById(R.id.rl_real_time).performClick();
            return ShadowDialog.getLatestDialog() instanceof RealTimeDialog && ShadowDialog.getLatestDialog().isShowing();
        });
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_complete));
        ((EditText) kq.findViewById(R.id.et_remark)).setText(reason);
        click(kq.findViewById(R.id.issTaskBtnSubmit));
        waitFor("the request to be sent", () -> kq.isFinishing());
        refreshAfter(home, kq);
    }

    /** Taps the row of the home's list: the application's form opens on it; waits until it shows the view (id). */
    <T extends Activity> T openDetail(ApplyHomeActivity home, ListView list, int position, Class<T> form, int shown) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
        T detail = follow(home, form);
        waitFor("the application's details", () -> detail.findViewById(shown).getVisibility() == View.VISIBLE);
        return detail;
    }

    /** A manager (张伟, ranking "2") taps the type in the panel: its settings for applications for others open. */
    CheckerSettingActivity openTypeSettings(String type) {
        ApplyHomeActivity home = openApplyHome(PHONE);
        CheckerSettingActivity settings = openForm(home, type, CheckerSettingActivity.class);
        TextView info = settings.findViewById(R.id.tv_help_apply_info);
        waitFor("the type's settings", () -> info.getText().length() > 0);
        return settings;
    }

    /**
     * Waits for the form's defaults (/sp/myApply.html: group, missed punches, approvers), shown once 王强 stands
     * in the approver list; the layout's "set as default" link is visible before the answer, so it proves nothing.
     */
    void waitForDefaults(Activity form) {
        waitFor("the default approver 王强", () -> {
            View rows = form.findViewById(R.id.rcl_something); // the goods form holds its approvers in a footer
            if (rows != null) layout(rows);
            RecyclerView check = form.findViewById(R.id.rcl_check);
            return check != null && row(check, "王强") != null;
        });
    }

    /** The day of the test's first pick: later picks keep it, should midnight pass between them. */
    private String pickedDay;

    void pickTime(Dialog dialog, int hour) {
        pickTime(dialog, null, hour, 0);
    }

    /** Picks the day ("yyyy-MM-dd"; null: the test's day) and time in the date-and-time dialog. */
    void pickTime(Dialog dialog, String date, int hour, int minute) {
        TextView day = dialog.findViewById(R.id.tv_date);
        if (pickedDay == null) pickedDay = day.getText().toString();
        day.setText(date != null ? date : pickedDay);
        ((NumberPickerView) dialog.findViewById(R.id.picker_hour)).setValue(hour);
        ((NumberPickerView) dialog.findViewById(R.id.picker_minute)).setValue(minute);
        click(dialog.findViewById(R.id.dialog_complete));
    }

    /** The day n days after the test's first picked day (today), "yyyy-MM-dd". */
    String dayAfter(int n) {
        if (pickedDay == null) pickedDay = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        return java.time.LocalDate.parse(pickedDay).plusDays(n).toString();
    }

    /** Hands the closed screen's result back to the screen that started it, as the system does. */
    void refreshAfter(Activity home, Activity form) {
        shadowOf(home).receiveResult(form.getIntent(), shadowOf(form).getResultCode(),
                shadowOf(form).getResultIntent() == null ? new Intent() : shadowOf(form).getResultIntent());
        idleFor(300);
    }

    JsonObject only(String collection) {
        assertEquals(1, server.store.list(collection).size());
        return server.store.list(collection).get(0);
    }

    // ---------------------------------------------------------------- views

    /** The list of the home screen's tab (0 全部, 1 我的审批, 2 抄送我的). */
    protected static ListView listOf(ApplyHomeActivity home, int tab) {
        List<View> lists = new ArrayList<>();
        collectById(home.getWindow().getDecorView(), R.id.lv_apply, lists);
        return (ListView) lists.get(tab);
    }

    static List<String> listTexts(ApplyHomeActivity home, int tab) {
        ListView lv = listOf(home, tab);
        List<String> out = new ArrayList<>();
        waitForStatic(() -> !texts(lv).isEmpty());
        out.addAll(texts(lv));
        return out;
    }

    static void waitForStatic(java.util.function.BooleanSupplier c) {
        long end = System.currentTimeMillis() + 10000;
        while (!c.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Texts of every row the list's adapter makes. */
    protected static List<String> texts(ListView lv) {
        List<String> out = new ArrayList<>();
        ListAdapter a = lv.getAdapter();
        if (a == null) return out;
        for (int i = 0; i < a.getCount(); i++) collectTexts(a.getView(i, null, lv), out);
        return out;
    }

    /** The row of the type panel whose ApplyTypeVo has the given type code (e.g. "-1", the 添加 entry). */
    static View rowOfType(ApplyHomeActivity home, String type) {
        RecyclerView rv = home.findViewById(R.id.rcl_type);
        layout(rv);
        com.mivara.app.part_oa.oa_apply.adapter.ApplyTypeDialogAdapter a =
                (com.mivara.app.part_oa.oa_apply.adapter.ApplyTypeDialogAdapter) rv.getAdapter();
        if (a == null) return null;     // the types not answered yet
        for (int i = 0; i < a.getData().size(); i++) {
            if (type.equals(a.getData().get(i).getType())) {
                RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
                return h == null ? null : h.itemView;
            }
        }
        return null;
    }

}

/*
 * End-to-end Robolectric tests of the apply flow, covering both what users file and how managers
 * set it up. The user side files leave and going-out applications, has forms refuse incomplete
 * input, and approves from another user's tab. It also picks approvers and copiers, and attaches
 * gallery photos. The manager side adds a leave type, closes a type, and requires watermarked
 * photos. It also switches on applications made for another person and adds a condition group.
 * Users are switched by closing all activities and reopening the home screen with another constant
 * or phone number. Each result is checked both in server.store and in the texts shown on screen.
 * The two helpers drive the condition group's person picker and turn a name into a flat position
 * in an ExpandableListView.
 */
package com.mivara.app.part_oa.oa_apply;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.mivara.app.part_oa.oa_apply.activity.ApplyGoOutActivity;
import com.mivara.app.part_oa.oa_apply.activity.ApplyHomeActivity;
import com.mivara.app.part_oa.oa_apply.activity.ApplyLeaveActivity;
import com.mivara.app.part_oa.oa_apply.activity.ApplyLeaveTypeSettingActivity;
import com.mivara.app.part_oa.oa_apply.activity.ApplyTypeActivity;
import com.mivara.app.part_oa.oa_checker.activity.CheckerSettingActivity;
import com.mivara.app.part_oa.oa_checker.activity.HelperApplySettingChooseActivity;
import com.mivara.app.part_oa.oa_checker.activity.HelperApplySettingDetailActivity;
import com.mivara.app.part_oa.oa_attendance.reapply_history.activity.KqCheckPersonActivity;
import com.mivara.app.part_oa.oa_attendance.reapply_history.activity.KqWritePersonActivity;
import com.mivara.app.yiqi.view.NumberPickerView;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import server.Json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Applications and approvals, from the main screen's Work tab entry 申请审批, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplyJobsTest extends ApplySupport {

    // ---------------------------------------------------------------- jobs

    /** A leave application with type, reason, start and end; it lands in the lists as pending. */
    @Test
    public void applyForLeave() {
        ApplyHomeActivity home = openApplyHome(LIU);
        ApplyLeaveActivity leave = openForm(home, "请假", ApplyLeaveActivity.class);
        // fillAndSubmitLeave fills the whole form and submits it. The stored values checked below
        // come from what it enters.
        fillAndSubmitLeave(leave, "家中有事");

        JsonObject stored = only("applies");
        assertEquals("1", Json.str(stored, "spType"));
        assertEquals("家中有事", Json.str(stored, "reason"));
        // "check" holds the default approver's id as a string, and vacTime is the duration in
        // hours for the times the helper picks.
        assertEquals("1003", Json.str(stored, "check"));
        assertEquals("8.0", Json.str(stored, "vacTime"));
        refreshAfter(home, leave);
        List<String> rows = listTexts(home, 0);
        assertTrue(rows.toString(), rows.contains("刘洋的请假申请"));
        // The title and the pending state are checked as separate texts, since listTexts returns
        // each text of the list on its own.
        assertTrue(rows.toString(), rows.contains("待审批"));
    }

    /** A required field left empty: submitting a leave without a type shows the form's message, nothing is sent. */
    @Test
    public void leaveWithoutTypeIsRefused() {
        ApplyHomeActivity home = openApplyHome(LIU);
        ApplyLeaveActivity leave = openForm(home, "请假", ApplyLeaveActivity.class);
        waitForDefaults(leave);
        click(leave.findViewById(R.id.issTaskBtnSubmit));
        // The form's message appears in a dialog, and the empty store shows the check runs before
        // any request is sent.
        assertTrue(dialogTexts().toString(), dialogTexts().contains("请选择请假类型"));
        assertTrue(server.store.list("applies").isEmpty());
    }

    /** The approver sees 刘洋's leave under 我的审批 as pending, approves it, and the state becomes 已通过. */
    @Test
    public void approverApprovesTheLeave() {
        ApplyHomeActivity home = openApplyHome(LIU);
        ApplyLeaveActivity leave = openForm(home, "请假", ApplyLeaveActivity.class);
        fillAndSubmitLeave(leave, "看病");
        closeActivities();

        ApplyHomeActivity wangHome = openApplyHome(WANG);
        TabLayout tabs = wangHome.findViewById(R.id.tab_apply);
        tabs.getTabAt(1).select();
        // idle() lets the tab switch be handled before the list behind tab 1 is read.
        idle();
        ListView mine = listOf(wangHome, 1);
        waitFor("the pending leave in 我的审批", () -> texts(mine).contains("刘洋的请假申请"));
        assertTrue(texts(mine).contains("待审批"));
        ApplyLeaveActivity detail = openDetail(wangHome, mine, 1, ApplyLeaveActivity.class, R.id.ll_check);
        // The detail opens with the applicant's reason filled in, so the approver sees what was
        // entered.
        assertEquals("看病", ((EditText) detail.findViewById(R.id.et_remark)).getText().toString());

        click(detail.findViewById(R.id.checkSubmit));
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.et_reason)).setText("同意");
        click(reason.findViewById(R.id.tv_commit));
        waitFor("the approval", () -> detail.isFinishing());
        // After approval, the stored record's auditStatus is "2".
        assertEquals("2", Json.str(only("applies"), "auditStatus"));

        refreshAfter(wangHome, detail);
        // listOf is called again inside the condition rather than reusing mine, so it reads
        // whatever list the tab holds after the refresh.
        waitFor("the approved state in the list", () -> texts(listOf(wangHome, 1)).contains("已通过"));
    }

    /**
     * Approvers and copiers: 刘洋 adds 张伟 as a second approver and copies 李娜, each through its picker (neither
     * offers him, the copiers' picker not his approvers either); 李娜 finds the leave under 抄送我的.
     */
    @Test
    public void addApproverAndCopierThroughThePickers() {
        ApplyHomeActivity home = openApplyHome(LIU);
        ApplyLeaveActivity leave = openForm(home, "请假", ApplyLeaveActivity.class);
        fillLeave(leave, "体检");
        // pickThrough returns the names the picker offered. Neither the applicant nor the approver
        // already on the form may be among them.
        List<String> approvers = pickThrough(leave, R.id.rcl_check, KqCheckPersonActivity.class, "张伟");
        assertFalse(approvers.toString(), approvers.contains("刘洋") || approvers.contains("王强"));
        List<String> copiers = pickThrough(leave, R.id.rcl_write, KqWritePersonActivity.class, "李娜");
        // The copiers' picker must also leave out the approver just added.
        assertFalse(copiers.toString(), copiers.contains("刘洋") || copiers.contains("王强") || copiers.contains("张伟"));
        click(leave.findViewById(R.id.issTaskBtnSubmit));
        waitFor("the leave to be sent", () -> leave.isFinishing());
        JsonObject stored = only("applies");
        // Approver ids are joined with commas in order: the default approver first, then the one
        // added.
        assertEquals("1003,1001", Json.str(stored, "check"));
        assertEquals("1002", Json.str(stored, "copier"));
        closeActivities();

        // This user is opened by phone number rather than by a constant.
        ApplyHomeActivity liHome = openApplyHome("13800000002");
        ((TabLayout) liHome.findViewById(R.id.tab_apply)).getTabAt(2).select();
        idle();
        waitFor("the leave under 抄送我的", () -> texts(listOf(liHome, 2)).contains("刘洋的请假申请"));
    }

    /** In the copiers' picker, 李娜 checked before a search for 赵敏 is still picked with her when it is committed. */
    @Test
    public void copierCheckedBeforeASearchStaysPicked() {
        ApplyLeaveActivity leave = openForm(openApplyHome(LIU), "请假", ApplyLeaveActivity.class);
        waitForDefaults(leave);
        RecyclerView copiers = leave.findViewById(R.id.rcl_write);
        // The first child of the copier row only exists after layout; its add icon opens the
        // picker.
        layout(copiers);
        pick(leave, copiers.getChildAt(0).findViewById(R.id.iv_add), KqWritePersonActivity.class, p -> {
            RecyclerView people = p.findViewById(R.id.rcl_memeber);
            waitFor("李娜 to pick", () -> row(people, "李娜") != null);
            // The first person is checked before the search. The search then narrows the list, and
            // the second person is tapped in the filtered rows.
            click(row(people, "李娜").findViewById(R.id.rl_root));
            ((EditText) p.findViewById(R.id.edit_search)).setText("赵");
            click(row(people, "赵敏").findViewById(R.id.rl_root));
            click(p.findViewById(R.id.ll_commit));
        });
        List<String> picked = new ArrayList<>();
        // Both names must show in the form's copier row, so the check made before filtering
        // survives the search.
        collectTexts(copiers, picked);
        assertTrue(picked.toString(), picked.contains("李娜") && picked.contains("赵敏"));
    }

    /** Leave types: a manager adds the company's own type 调休假 in 请假类型; 刘洋's leave offers it and is stored with it. */
    @Test
    public void addALeaveType() {
        CheckerSettingActivity settings = openTypeSettings("请假");
        click(settings.findViewById(R.id.rl_leave_type));
        ApplyLeaveTypeSettingActivity typeScreen = follow(settings, ApplyLeaveTypeSettingActivity.class);
        // The built-in types must be listed before anything is added, so the later row is the new
        // one.
        RecyclerView rows = typeScreen.findViewById(R.id.rcl_base_wages);
        assertNotNull("the built-in types", row(rows, "事假"));
        click(typeScreen.findViewById(R.id.rl_add));
        layout(rows);
        List<View> names = new ArrayList<>();
        // All name fields are collected after the add; the last one belongs to the new row and
        // must start enabled and empty.
        collectById(rows, R.id.et_name, names);
        EditText added = (EditText) names.get(names.size() - 1);
        assertTrue("the new type is editable", added.isEnabled() && added.getText().length() == 0);
        added.setText("调休假");
        click(typeScreen.findViewById(R.id.evChoBtnSubmit));
        waitFor("the saved types", typeScreen::isFinishing);
        refreshAfter(settings, typeScreen);
        // The type names are shown joined with commas, and the new one is last.
        waitFor("the types of 请假", () -> ((TextView) settings.findViewById(R.id.tv_leave_type)).getText().toString().endsWith(",调休假"));
        closeActivities();

        ApplyLeaveActivity leave = openForm(openApplyHome(LIU), "请假", ApplyLeaveActivity.class);
        waitForDefaults(leave);
        click(leave.findViewById(R.id.rl_sle_type));
        Dialog typeDialog = ShadowDialog.getLatestDialog();
        NumberPickerView picker = typeDialog.findViewById(R.id.np_type);
        // The leave form's type picker lists the new type as its last entry, and setting the
        // picker to that index selects it.
        assertEquals("调休假", picker.getDisplayedValues()[picker.getDisplayedValues().length - 1]);
        picker.setValue(picker.getDisplayedValues().length - 1);
        click(typeDialog.findViewById(R.id.datePicConfirm));
        assertEquals("调休假", ((TextView) leave.findViewById(R.id.tv_select_type)).getText().toString());
    }

    /** The settings of 请假 turned (recreated; the system brings back their page): the page shows 请假 and its 请假类型 row. */
    @Test
    public void typeSettingsTurned() {
        openTypeSettings("请假");
        // The last controller belongs to the settings screen just opened. recreate() builds a new
        // activity instance, so the activity is fetched again through screen.get().
        org.robolectric.android.controller.ActivityController<?> screen = controllers.get(controllers.size() - 1);
        screen.recreate();
        CheckerSettingActivity turned = (CheckerSettingActivity) screen.get();
        waitFor("the type's settings", () -> {
            // The recreated views are laid out on each check, and a non-empty info text shows the
            // settings have loaded again.
            layout(turned.getWindow().getDecorView());
            TextView info = turned.findViewById(R.id.tv_help_apply_info);
            return info != null && info.getText().length() > 0;
        });
        assertEquals("请假", ((TextView) turned.findViewById(R.id.tv_type_name)).getText().toString());
        // The leave-type row is visible only for the leave type, so it must be visible again after
        // the recreate.
        assertEquals(View.VISIBLE, turned.findViewById(R.id.rl_leave_type).getVisibility());
    }

    /** A manager switches the type 外出 off in 申请类型; it is stored closed and leaves the types offered. */
    @Test
    public void closeAnApplicationType() {
        ApplyHomeActivity home = openApplyHome(PHONE);  // 张伟, a manager, manages the application types
        click(home.findViewById(R.id.iv_add));
        waitFor("the type grid", () -> row(home.findViewById(R.id.rcl_type), "外出") != null);
        // The entry with type id "-1" is the add entry shown to a manager.
        View add = rowOfType(home, "-1");
        assertNotNull("the 添加 entry of a manager", add);
        click(add.findViewById(R.id.rl_img));
        ApplyTypeActivity typeScreen = follow(home, ApplyTypeActivity.class);
        RecyclerView open = typeScreen.findViewById(R.id.rcl_start);
        waitFor("the open types", () -> row(open, "外出") != null);
        // Tapping the type in the open list and committing saves it as closed. The stored type
        // with id "3" then has statu "0".
        click(row(open, "外出").findViewById(R.id.rl_root));
        click(typeScreen.findViewById(R.id.tv_commit));
        waitFor("the saved types", () -> typeScreen.isFinishing());
        assertEquals("0", Json.str(server.store.get("applyTypes", "id", "3"), "statu"));
        refreshAfter(home, typeScreen);
        click(home.findViewById(R.id.iv_add));
        // Both conditions are needed: the absence check alone would already pass on a grid that
        // has not loaded yet.
        waitFor("the grid without 外出", () -> row(home.findViewById(R.id.rcl_type), "请假") != null
                && row(home.findViewById(R.id.rcl_type), "外出") == null);
    }

    /** Approval conditions: a manager requires watermarked photos for 外出; 刘洋's 外出 then asks for them. */
    @Test
    public void requireWatermarkedPhotos() {
        CheckerSettingActivity settings = openTypeSettings("外出");
        click(settings.findViewById(R.id.take_type_2));
        // The second photo option is stored for spType "3" as uploadImgRule "3".
        waitFor("the stored rule", () -> "3".equals(Json.str(server.store.get("spAgents", "spType", "3"), "uploadImgRule")));
        closeActivities();

        ApplyGoOutActivity out = openForm(openApplyHome(LIU), "外出", ApplyGoOutActivity.class);
        waitForDefaults(out);
        // With the rule on, the form's photo row asks for watermarked photos.
        assertEquals("添加水印照片", ((TextView) out.findViewById(R.id.update_img_type)).getText().toString());
        fillGoOut(out);
        click(out.findViewById(R.id.issTaskBtnSubmit));
        // Submitting without photos shows the upload message, and nothing is stored.
        assertTrue(dialogTexts().toString(), dialogTexts().contains("请上传图片"));
        assertTrue(server.store.list("applies").isEmpty());
    }

    /** Applications made for others: a manager switches them on for 外出 and applies for 刘洋 through 代申请. */
    @Test
    public void applyForAnother() {
        CheckerSettingActivity settings = openTypeSettings("外出");
        click(settings.findViewById(R.id.check));
        // Switching on applications for others stores switchTag "1" for spType "3".
        waitFor("the switch stored", () -> "1".equals(Json.str(server.store.get("spAgents", "spType", "3"), "switchTag")));
        // The confirm button opens the going-out form, which at once opens the person chooser, so
        // two activity starts are followed in a row.
        click(settings.findViewById(R.id.msgActionBarconfirm));
        ApplyGoOutActivity out = follow(settings, ApplyGoOutActivity.class);
        HelperApplySettingChooseActivity chooser = follow(out, HelperApplySettingChooseActivity.class);
        ExpandableListView people = chooser.findViewById(R.id.tarChoLstView);
        waitFor("刘洋 among the people", () -> positionOf(people, "刘洋") >= 0);
        // performItemClick takes a null view, the flat position found by positionOf and id 0.
        people.performItemClick(null, positionOf(people, "刘洋"), 0);
        click(chooser.findViewById(R.id.tarChoBtnSubmit));
        refreshAfter(out, chooser);

        waitForDefaults(out);
        fillGoOut(out);
        click(out.findViewById(R.id.issTaskBtnSubmit));
        waitFor("the request to be sent", () -> out.isFinishing());
        JsonObject stored = only("applies");
        // employeeid is the person the application is for, and operatorEmpId is the manager who
        // filled it in.
        assertEquals("1005", Json.str(stored, "employeeid"));
        assertEquals("1001", Json.str(stored, "operatorEmpId"));
    }

    /**
     * Condition groups: a manager adds one for 外出 (赵敏 may apply for 刘洋) through both pickers; it shows when
     * the settings reopen, and 赵敏's 外出 offers 代申请 for 刘洋 alone.
     */
    @Test
    public void addAConditionGroup() {
        CheckerSettingActivity settings = openTypeSettings("外出");
        click(settings.findViewById(R.id.check));
        waitFor("the switch stored", () -> "1".equals(Json.str(server.store.get("spAgents", "spType", "3"), "switchTag")));
        RecyclerView groups = settings.findViewById(R.id.rcl_help_apply);
        layout(groups);
        // The add tab sits inside the groups list, so the list is laid out before it is clicked.
        click(groups.findViewById(R.id.tab_add));
        HelperApplySettingDetailActivity group = follow(settings, HelperApplySettingDetailActivity.class);
        ((EditText) group.findViewById(R.id.tv_name)).setText("生产部代申请");
        // The apply-person row sets who may be applied for, and the permission row sets who may
        // apply.
        choose(group, R.id.rl_apply_person, "刘洋");
        choose(group, R.id.rl_apply_permission, "赵敏");
        click(group.findViewById(R.id.tv_commit));
        waitFor("the saved group", group::isFinishing);
        closeActivities();

        RecyclerView rows = openTypeSettings("外出").findViewById(R.id.rcl_help_apply);
        waitFor("the group on reopening", () -> {
            layout(rows);
            return row(rows, "生产部代申请") != null;
        });
        List<String> shown = new ArrayList<>();
        collectTexts(row(rows, "生产部代申请"), shown);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("1人", "3人")));  // 刘洋; 张伟, 李娜 (checked by default) and 赵敏
        closeActivities();

        // The home screen is reopened as the user given permission in the new group.
        ApplyGoOutActivity out = openForm(openApplyHome("13800000004"), "外出", ApplyGoOutActivity.class);
        // The 代申请 action bar only becomes visible for a user covered by a group. The tap then goes
        // to its tv_confirm.
        waitFor("the 代申请 button", () -> out.findViewById(R.id.msgActionBarconfirm).getVisibility() == View.VISIBLE);
        click(out.findViewById(R.id.tv_confirm));
        ExpandableListView people = follow(out, HelperApplySettingChooseActivity.class).findViewById(R.id.tarChoLstView);
        waitFor("刘洋 to apply for", () -> positionOf(people, "刘洋") >= 0);
        // One group with one child shows the chooser is limited to the single person of the
        // condition group.
        assertEquals(1, people.getExpandableListAdapter().getGroupCount());
        assertEquals(1, people.getExpandableListAdapter().getChildrenCount(0));
    }

    /** Opens the condition group's picker from its row, checks the person, confirms and hands the choice back. */
    private void choose(HelperApplySettingDetailActivity group, int rowId, String name) {
        // The picker is opened from the given row, and the person is checked by flat position.
        click(group.findViewById(rowId));
        HelperApplySettingChooseActivity chooser = follow(group, HelperApplySettingChooseActivity.class);
        ExpandableListView people = chooser.findViewById(R.id.tarChoLstView);
        waitFor(name + " in the picker", () -> positionOf(people, name) >= 0);
        people.performItemClick(null, positionOf(people, name), 0);
        click(chooser.findViewById(R.id.tarChoBtnSubmit));
        // Submitting the choice shows a confirm dialog, and its positive button has to be pressed
        // before the choice goes back.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        // refreshAfter hands control back from the chooser to the group screen, so the next row
        // can be opened.
        refreshAfter(group, chooser);
    }

    /** The flat position of the person's row in the chooser (its department opened), or -1. */
    public static int positionOf(ExpandableListView lv, String name) {
        // A null adapter, or a name not found, skips the loops and returns -1.
        ExpandableListAdapter a = lv.getExpandableListAdapter();
        for (int g = 0; a != null && g < a.getGroupCount(); g++) {
            for (int c = 0; c < a.getChildrenCount(g); c++) {
                List<String> t = new ArrayList<>();
                // Each child view is built fresh through the adapter with a null convertView, so
                // its texts can be read even when the group is collapsed.
                collectTexts(a.getChildView(g, c, false, null, lv), t);
                if (!t.contains(name)) continue;
                // The group is expanded before the flat position is computed, because a child of a
                // collapsed group has no flat list position.
                lv.expandGroup(g);
                return lv.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c));
            }
        }
        return -1;
    }

    /** Two photos picked at once from the gallery: each is uploaded once and the leave carries both. */
    @Test
    public void leaveCarriesTwoGalleryPhotos() throws Exception {
        ApplyLeaveActivity leave = openForm(openApplyHome(LIU), "请假", ApplyLeaveActivity.class);
        fillLeave(leave, "看病");
        click(leave.findViewById(R.id.update_img_layout));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rl_photobygallery));
        android.content.ClipData picked = null;
        // Sizes differ per file: i=0 gives 300 by 200 and i=1 gives 200 by 300, so the stored
        // images can be told apart.
        for (int i = 0; i < 2; i++) {
            java.io.File picture = new java.io.File(leave.getCacheDir(), "leave-photo-" + i + ".jpg");
            java.nio.file.Files.write(picture.toPath(), jpeg(300 - 100 * i, 200 + 100 * i));
            android.content.ClipData.Item item = new android.content.ClipData.Item(android.net.Uri.fromFile(picture));
            // The first item creates the ClipData and the second is added to it, as a
            // multiple-selection gallery result carries them.
            if (picked == null) picked = new android.content.ClipData("photos", new String[]{"image/jpeg"}, item);
            else picked.addItem(item);
        }
        android.content.Intent data = new android.content.Intent();
        data.setClipData(picked);
        // The result is delivered against the intent the form itself started, with RESULT_OK and
        // the two-item ClipData.
        shadowOf(leave).receiveResult(shadowOf(leave).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK, data);
        RecyclerView photos = leave.findViewById(R.id.rcl_photo);
        // The photo list must hold at least two items. idleFor(1000) then lets time move on before
        // submitting.
        waitFor("the uploaded photos", () -> photos.getAdapter() != null && photos.getAdapter().getItemCount() >= 2);
        idleFor(1000);
        click(leave.findViewById(R.id.issTaskBtnSubmit));
        waitFor("the leave to be sent", leave::isFinishing);
        List<String> sizes = new ArrayList<>();
        // "image" holds the uploaded paths joined with commas, and each is decoded from the stored
        // bytes.
        for (String path : Json.str(only("applies"), "image").split(",")) {
            byte[] bytes = server.store.file(path).bytes;
            android.graphics.Bitmap b = android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            sizes.add(b.getWidth() + "x" + b.getHeight());
        }
        // Sorting removes any dependence on upload order; "200x300" sorts before "300x200" as
        // strings.
        java.util.Collections.sort(sizes);
        assertEquals(java.util.Arrays.asList("200x300", "300x200"), sizes);
    }

    /** A leave of exactly 30 days (no extra hours) is within the 30-day limit: the form takes it and sends it. */
    @Test
    public void leaveOfThirtyDays() {
        ApplyLeaveActivity leave = openForm(openApplyHome(LIU), "请假", ApplyLeaveActivity.class);
        fillLeave(leave, "休养");
        click(leave.findViewById(R.id.rl_kq_finish_time));
        // The end is moved to 09:00 thirty days ahead, which with the helper's start gives a whole
        // number of days.
        pickTime(ShadowDialog.getLatestDialog(), dayAfter(30), 9, 0);
        TextView days = leave.findViewById(R.id.tv_apply_days);
        waitFor("the 30-day duration", () -> days.getText().toString().startsWith("30天"));
        click(leave.findViewById(R.id.issTaskBtnSubmit));
        waitFor("the leave to be sent", leave::isFinishing);
        // Thirty days is stored as vacDate "30", so a span exactly at the limit is accepted.
        assertEquals("30", Json.str(only("applies"), "vacDate"));
    }

    /** 代申请 in the settings of 奖扣任务下调, a type with no form to apply for another, leaves the settings open. */
    @Test
    public void agentApplyOnATypeWithoutAForm() {
        ApplyHomeActivity home = openApplyHome(PHONE);
        click(home.findViewById(R.id.iv_add));
        waitFor("the type grid", () -> rowOfType(home, "-1") != null);
        click(rowOfType(home, "-1").findViewById(R.id.rl_img));
        ApplyTypeActivity typeScreen = follow(home, ApplyTypeActivity.class);
        RecyclerView open = typeScreen.findViewById(R.id.rcl_start);
        waitFor("the open types", () -> row(open, "奖扣任务下调") != null);
        // setBt on a type row opens that type's settings screen.
        click(row(open, "奖扣任务下调").findViewById(R.id.setBt));
        CheckerSettingActivity settings = follow(typeScreen, CheckerSettingActivity.class);
        click(settings.findViewById(R.id.msgActionBarconfirm));
        // With no form to open for another person, the confirm button leaves the settings screen
        // running.
        assertFalse(settings.isFinishing());
    }

    /** In the 代申请 picker (one person), 刘洋 tapped after a search replaces 王强 checked before; the form is his. */
    @Test
    public void agentApplyTakesThePersonPickedLast() {
        CheckerSettingActivity settings = openTypeSettings("外出");
        click(settings.findViewById(R.id.check));
        waitFor("the switch stored", () -> "1".equals(Json.str(server.store.get("spAgents", "spType", "3"), "switchTag")));
        click(settings.findViewById(R.id.msgActionBarconfirm));
        ApplyGoOutActivity out = follow(settings, ApplyGoOutActivity.class);
        HelperApplySettingChooseActivity chooser = follow(out, HelperApplySettingChooseActivity.class);
        ExpandableListView people = chooser.findViewById(R.id.tarChoLstView);
        waitFor("王强 among the people", () -> positionOf(people, "王强") >= 0);
        // The first person is checked before the search. positionOf is called again after the
        // search, since filtering changes the flat positions.
        people.performItemClick(null, positionOf(people, "王强"), 0);
        ((EditText) chooser.findViewById(R.id.edit_search)).setText("刘洋");
        people.performItemClick(null, positionOf(people, "刘洋"), 0);
        click(chooser.findViewById(R.id.tarChoBtnSubmit));
        refreshAfter(out, chooser);
        // The chooser allows one person, so the form carries the person tapped last.
        assertEquals("刘洋", ((TextView) out.findViewById(R.id.tv_name)).getText().toString());
    }
}

/*
 * Drives the schedule screens end to end under Robolectric and checks what they show and what the
 * server keeps under oaMeets. Each test logs in, opens the calendar, and moves screen to screen
 * with follow. Results from screens started for a result go back to their caller through returnTo
 * or receiveResult. The calendar's day list is reloaded only through reshow, so rows added on
 * other screens appear after it. Stored records are read by their index, so the checks depend on
 * the order in which each test saves them.
 */
package com.mivara.app.part_oa.oa_schedule;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.huawei.hms.hmsscankit.RemoteView;
import com.mivara.app.home.activity.ScanCodeActivity;
import com.mivara.app.part_oa.oa_schedule.activity.AddConferenceActivity;
import com.mivara.app.part_score.score_audit.activity.ArrangerChooseActivity;
import com.mivara.app.part_score.score_audit.activity.RewardTargetChooseActivity;
import com.mivara.app.part_oa.oa_schedule.activity.AddScheduleActivity;
import com.mivara.app.part_oa.oa_schedule.activity.AddTodoActivity;
import com.mivara.app.part_oa.oa_schedule.activity.BigImageActivity;
import com.mivara.app.part_oa.oa_schedule.activity.ConferenceCodeActivity;
import com.mivara.app.part_oa.oa_schedule.activity.ConferenceContentActivity;
import com.mivara.app.part_oa.oa_schedule.activity.ConferenceSignInActivity;
import com.mivara.app.part_oa.oa_schedule.activity.RemindActivity;
import com.mivara.app.part_oa.oa_schedule.activity.RepetitionActivity;
import com.mivara.app.part_oa.oa_schedule.activity.ScheduleActivity;
import com.mivara.app.part_oa.oa_schedule.activity.ScheduleContentActivity;
import com.mivara.app.part_oa.oa_schedule.activity.SharePeopleActivity;
import com.mivara.app.part_oa.oa_schedule.activity.TodoContentActivity;
import com.mivara.app.yiqi.view.ExpandableSelector;
import com.ralledor.app.R;
import com.tangxiaolv.telegramgallery.GalleryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Json;

import java.io.OutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Schedules and to-dos kept in the calendar, a meeting called, signed in by QR and its attendance. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleJobsTest extends OaSupport {

    /**
     * A to-do with its reminder and the one photo kept of three picked, and a schedule repeated weekly
     * and shared with a worker, each from the calendar; empty content is refused; the schedule's detail shows the
     * repeat and whom it is shared with, who finds it among the entries shared with him.
     */
    @Test
    public void addAScheduleAndATodo() throws Exception {
        // The calendar is opened as the workshop head; the to-do, the schedule and the photo
        // checks below all belong to this account.
        ScheduleActivity home = openWorkEntry(loginAs(HEAD), 14, ScheduleActivity.class);
        click(listed(home, R.id.crate_todo));
        AddTodoActivity todo = follow(home, AddTodoActivity.class);
        // Submitting before any content is typed must be refused with a toast and must leave the
        // form open.
        click(todo.findViewById(R.id.msgActionBarconfirm));
        assertEquals("待办事项内容不能为空", latestToast());
        ((EditText) todo.findViewById(R.id.schedule_content)).setText("领取劳保用品");
        // The remind_thirtymin option sets the reminder; further down it is stored as remindrules
        // 4.
        choose(todo, R.id.remind_linear, RemindActivity.class, R.id.remind_thirtymin);
        assertEquals("提前30分钟", text(todo, R.id.remind_text));
        // three pictures in the phone's gallery, picked: one removed at its corner, one in the viewer; the third is saved
        for (int i = 0; i < 3; i++) {
            ContentValues picture = new ContentValues();
            picture.put(MediaStore.Images.Media.DISPLAY_NAME, "todo-" + i + ".jpg");
            picture.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            try (OutputStream out = app.getContentResolver().openOutputStream(app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picture))) { out.write(jpeg(60, 80)); }
        }
        click(todo.findViewById(R.id.img_linear));
        GalleryActivity gallery = follow(todo, GalleryActivity.class);
        // Taps the first three rows of the gallery's list, so all three new pictures are picked.
        for (int i = 0; i < 3; i++) find(gallery.getWindow().getDecorView(), ListView.class).performItemClick(null, i, i);
        click(findText(gallery, "确定"));
        returnTo(todo, gallery);
        GridView grid = todo.findViewById(R.id.gridview);
        // The grid only reaches three items once each upload has been answered, so the test waits
        // instead of reading it at once.
        waitFor("the uploaded photos", () -> grid.getCount() == 3);
        // This URL is taken before any removal; with items a, b, c, deleting index 0 leaves b, c
        // and the viewer then deletes b, so c (this value) is the one saved.
        String kept = (String) grid.getItemAtPosition(2);
        // The grid has no child views until it is laid out, and getChildAt(0) needs one.
        layout(grid, 400);
        click(grid.getChildAt(0).findViewById(R.id.iv_delete));
        // The layout runs again because the deletion changed the adapter, and the old child 0
        // would be stale.
        layout(grid, 400);
        click(grid.getChildAt(0).findViewById(R.id.iv_pic));
        BigImageActivity viewer = follow(todo, BigImageActivity.class);
        click(viewer.findViewById(R.id.linear_img_del));
        click(viewer.findViewById(R.id.img_back));
        // The viewer's result goes back to the form, so its grid drops the picture deleted in the
        // viewer.
        returnTo(todo, viewer);
        click(todo.findViewById(R.id.msgActionBarconfirm));
        waitFor("the saved to-do", todo::isFinishing);

        // a schedule from the add menu, repeated weekly and shared with a worker
        ExpandableSelector menu = home.findViewById(R.id.es_icons);
        waitFor("the add menu", () -> withDescription(menu, "日程") != null);
        // The menu's last child opens the collapsed add menu; only after that is the item
        // described as 日程 clicked.
        click(menu.getChildAt(menu.getChildCount() - 1));
        click(withDescription(menu, "日程"));
        AddScheduleActivity add = follow(home, AddScheduleActivity.class);
        ((EditText) add.findViewById(R.id.schedule_content)).setText("下午巡检二号车间");
        // In the repetition screen, the option with id remind_fivemin produces the weekly repeat,
        // as the next line checks.
        choose(add, R.id.repetition_linear, RepetitionActivity.class, R.id.remind_fivemin);
        assertEquals("每周", text(add, R.id.repetition_text));
        click(add.findViewById(R.id.share_linear));
        // Only 刘洋 is picked; further down the stored empids for the schedule is 1005.
        pickPeople(add, RewardTargetChooseActivity.class, "刘洋");
        click(add.findViewById(R.id.msgActionBarconfirm));
        waitFor("the saved schedule", add::isFinishing);
        // The to-do was saved first, so it is index 0, and the schedule is index 1.
        JsonObject saved = server.store.list("oaMeets").get(0), schedule = server.store.list("oaMeets").get(1);
        // The fields are joined with | so that one assertion checks type, repeat rule and shared
        // ids together; the to-do on the next line uses the same pattern.
        assertEquals("2|2|1005", Json.str(schedule, "meetType") + "|" + Json.str(schedule, "repeatrules") + "|" + Json.str(schedule, "empids"));
        assertEquals("1|4|" + kept, Json.str(saved, "meetType") + "|" + Json.str(saved, "remindrules") + "|" + Json.str(saved, "imgurl"));

        // back on the calendar, which reloads the day when it shows again
        reshow(home);
        // The rows are held in an array so the wait's lambda can write them; index 1 is the to-do
        // and index 0 is the schedule.
        View[] row = new View[2];
        // The && stops early, so the schedule's row is searched for only once the to-do's row is
        // there.
        waitFor("both in today's list", () -> (row[1] = row(home, "领取劳保用品")) != null && (row[0] = row(home, "下午巡检二号车间")) != null);
        // the to-do edited by 更多 → 编辑待办事项, only its content changed, keeps its photo
        click(row[1].findViewById(R.id.item_rela));
        TodoContentActivity todoShown = follow(home, TodoContentActivity.class);
        waitFor("the to-do's detail", () -> "领取劳保用品".equals(text(todoShown, R.id.sch_content)));
        click(todoShown.findViewById(R.id.msgActionBarBoxMore));
        // In this more menu, rl_photobycamer is the entry that opens the to-do again in its edit
        // form.
        click(todoShown.findViewById(R.id.rl_photobycamer));
        AddTodoActivity edit = follow(todoShown, AddTodoActivity.class);
        ((EditText) edit.findViewById(R.id.schedule_content)).setText("领取劳保手套");
        click(edit.findViewById(R.id.msgActionBarconfirm));
        waitFor("the edited to-do", edit::isFinishing);
        // Only the content was changed, so imgurl must still be the single picture kept earlier.
        assertEquals("领取劳保手套|" + kept, Json.str(saved, "content") + "|" + Json.str(saved, "imgurl"));
        click(row[0].findViewById(R.id.item_rela));
        ScheduleContentActivity detail = follow(home, ScheduleContentActivity.class);
        waitFor("the schedule's detail", () -> "每周".equals(text(detail, R.id.repetition_tv)));
        click(detail.findViewById(R.id.participation_linear));
        SharePeopleActivity shared = follow(detail, SharePeopleActivity.class);
        RecyclerView people = shared.findViewById(R.id.recyclerView);
        // The tall layout makes the recycler create child views for its rows before child 0 is
        // read.
        layout(people, 4000);
        // Only the end of the label is compared, because the label text may hold more than the
        // name.
        assertTrue(((TextView) people.getChildAt(0).findViewById(R.id.non_name)).getText().toString().endsWith("刘洋"));

        // the worker finds the schedule under 共享给我的, not among his own entries
        ScheduleActivity workers = openWorkEntry(reloginAs(WORKER), 14, ScheduleActivity.class);
        // Getting the toggle also waits until the day list has loaded, so the null check that
        // follows does not pass just because the list is empty.
        View toggle = listed(workers, R.id.share_me);
        assertNull(row(workers, "下午巡检二号车间"));
        click(toggle);
        waitFor("the shared schedule", () -> row(workers, "下午巡检二号车间") != null);
        // The to-do was not shared, so it must stay out of the shared view.
        assertNull(row(workers, "领取劳保手套"));
    }

    /**
     * The manager calls a meeting hosted by the workshop head, for himself and a worker, each picked in the
     * real pickers; he declines it, which the summary counts apart from those who have not answered; the host shows
     * the sign-in code and the worker signs in by scanning it.
     */
    @Test
    public void callAMeetingAndSignInByQr() throws Exception {
        ScheduleActivity home = openWorkEntry(loginAs(BOSS), 14, ScheduleActivity.class);
        click(listed(home, R.id.crate_conference));
        AddConferenceActivity add = follow(home, AddConferenceActivity.class);
        ((EditText) add.findViewById(R.id.conference_content)).setText("月度生产例会");
        ((EditText) add.findViewById(R.id.conference_site)).setText("二楼会议室");
        click(add.findViewById(R.id.sponsor_linear));
        // pickOne returns every text shown in the picker, so this checks that all four people were
        // offered, not only the one chosen.
        assertTrue(pickOne(add, ArrangerChooseActivity.class, "王强").containsAll(java.util.Arrays.asList("张伟", "李娜", "赵敏", "刘洋")));
        assertEquals("王强", text(add, R.id.sponsor_name));
        click(add.findViewById(R.id.participation_linear));
        // Only 刘洋 is added, yet the count becomes 2 because the caller is already a participant.
        pickPeople(add, RewardTargetChooseActivity.class, "刘洋");       // he himself is in already
        assertEquals("2人", text(add, R.id.participation_num));
        click(add.findViewById(R.id.msgActionBarconfirm));
        waitFor("the meeting", add::isFinishing);
        JsonObject stored = server.store.list("oaMeets").get(0);
        // Checks the type (3 for a meeting), the stored empid and the two participant ids.
        assertEquals("3|1003|1001,1005", Json.str(stored, "meetType") + "|" + Json.str(stored, "empid") + "|" + Json.str(stored, "empids"));

        // he opens it from the day list and declines with a reason
        ConferenceContentActivity invited = openMeeting(home);
        ((EditText) invited.findViewById(R.id.et_refuse_reason)).setText("当天出差");
        click(invited.findViewById(R.id.btn_refuse));
        // With two participants, the one decline gives 0 confirmed, 1 unanswered and 1 declined.
        waitFor("the reply", () -> "确认参加0人，未确认1人，不参加1人".equals(text(invited, R.id.con_confirm_num)));

        // the host shows the meeting's code
        ConferenceContentActivity hosted = openMeeting(openWorkEntry(loginAs(HEAD), 14, ScheduleActivity.class));
        click(hosted.findViewById(R.id.tv_sign_code));
        ConferenceCodeActivity code = follow(hosted, ConferenceCodeActivity.class);
        // The code screen's image is read as a bitmap so that the test can decode it.
        android.graphics.Bitmap qr = ((android.graphics.drawable.BitmapDrawable)
                ((ImageView) code.findViewById(R.id.conference_code)).getDrawable()).getBitmap();
        // The array holds one int per pixel; the stride passed is the width, so each row follows
        // right after the one before.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // ZXing turns the pixels into luminance, binarizes them and decodes the QR; if no code is
        // found, decode throws and the test fails.
        String scanned = new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(
                new com.google.zxing.common.HybridBinarizer(new com.google.zxing.RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();

        // the worker scans it from the calendar's scan button
        ScheduleActivity workers = openWorkEntry(loginAs(WORKER), 14, ScheduleActivity.class);
        click(workers.findViewById(R.id.msgActionBarBoxCode));
        ScanCodeActivity scan = follow(workers, ScanCodeActivity.class);
        // The decoded text goes to the scan view found in the scan screen, as though its camera
        // had read the code.
        find(scan.getWindow().getDecorView(), RemoteView.class).decode(scanned);
        // Lets the main looper run the tasks the scan queued before the started screen is looked
        // for.
        idleFor(100);
        // The sign-in screen is started by the scan screen and is built from that started intent.
        ConferenceSignInActivity signed = launchStarted(scan, ConferenceSignInActivity.class);
        // The time field holds a "-" only after the meeting's details have loaded.
        waitFor("the meeting's time", () -> text(signed, R.id.sign_time).contains("-"));
        click(signed.findViewById(R.id.check_conference));
        ConferenceContentActivity content = follow(signed, ConferenceContentActivity.class);
        waitFor("the attendance", () -> "已签到1人，未签到1人".equals(text(content, R.id.con_sign_num)));
        // The worker's sign-in turns his unanswered invitation into a confirmed one, so the counts
        // become 1, 0, 1.
        assertEquals("确认参加1人，未确认0人，不参加1人", text(content, R.id.con_confirm_num));
    }

    /** The meeting in the calendar's day list, opened. */
    private ConferenceContentActivity openMeeting(ScheduleActivity home) {
        // The day list reloads only when the calendar is shown again, so the new meeting appears
        // after this.
        reshow(home);
        // A one-slot array lets the wait's lambda hand the row it found back to the caller.
        View[] row = new View[1];
        waitFor("the meeting in today's list", () -> (row[0] = row(home, "月度生产例会")) != null);
        click(row[0].findViewById(R.id.item_rela));
        ConferenceContentActivity meeting = follow(home, ConferenceContentActivity.class);
        waitFor("the meeting's detail", () -> "月度生产例会".equals(text(meeting, R.id.con_content)));
        return meeting;
    }

    /**
     * Taps the form row that opens a chooser screen, taps the option with the given id, confirms,
     * and hands the chooser's result back to the form.
     */
    private void choose(Activity caller, int row, Class<? extends Activity> screen, int option) {
        click(caller.findViewById(row));
        Activity chooser = follow(caller, screen);
        click(chooser.findViewById(option));
        click(chooser.findViewById(R.id.msgActionBarconfirm));
        returnTo(caller, chooser);
    }

    /** The day list's row whose content is the text, or null. */
    private static View row(ScheduleActivity home, String text) {
        // Only rows that have been laid out have child views, so the list gets a tall layout
        // before it is searched.
        RecyclerView rv = home.findViewById(R.id.recyclerView);
        layout(rv, 4000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(R.id.item_conent);
            // contentEquals compares the TextView's CharSequence directly; rows without
            // item_conent are skipped.
            if (t != null && text.contentEquals(t.getText())) return rv.getChildAt(i);
        }
        // null means no laid-out row holds that text yet; the waits call this again until one
        // does.
        return null;
    }

    /** The view with the id in the day list's first row, once the list is there. */
    private View listed(ScheduleActivity home, int id) {
        RecyclerView rv = home.findViewById(R.id.recyclerView);
        View[] found = new View[1];
        // The wait message uses the id's resource name, so a timeout shows which view never
        // appeared.
        waitFor("the day list's " + home.getResources().getResourceEntryName(id), () -> {
            // An empty recycler has no adapter yet, and laying it out would find nothing.
            if (rv.getAdapter() == null) return false;
            layout(rv, 4000);
            // findViewById searches the laid-out rows depth first and returns the first view with
            // that id.
            return (found[0] = rv.findViewById(id)) != null;
        });
        return found[0];
    }

    /**
     * The meeting form switches to voice input and back, and keeps each of two pictures picked in the gallery once;
     * its uploading dialog holds the form until both pictures are uploaded (each answer handled on its own).
     */
    @Test
    public void meetingFormWithVoiceInputAndTwoPictures() throws Exception {
        ScheduleActivity home = openWorkEntry(loginAs(BOSS), 14, ScheduleActivity.class);
        click(listed(home, R.id.crate_conference));
        AddConferenceActivity add = follow(home, AddConferenceActivity.class);
        click(add.findViewById(R.id.mc_linear));
        // The first click switches the content field to voice, and the label then offers the
        // keyboard; the second click switches it back.
        assertEquals("切换键盘输入", text(add, R.id.mc_text));
        click(add.findViewById(R.id.mc_linear));
        assertEquals("切换语音输入", text(add, R.id.mc_text));
        click(add.findViewById(R.id.update_img_layout));
        // Chooses the gallery entry in the picture-source dialog; the form then starts a picker
        // for a result, which is read next.
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.rl_photobygallery));
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        android.content.ClipData picked = null;
        for (int i = 0; i < 2; i++) {
            java.io.File picture = new java.io.File(app.getCacheDir(), "meeting-" + i + ".jpg");
            // The two files use a different first argument to jpeg, so their bytes differ, which
            // the last assertion needs.
            try (OutputStream out = new java.io.FileOutputStream(picture)) { out.write(jpeg(60 + 20 * i, 80)); }
            android.net.Uri uri = android.net.Uri.fromFile(picture);
            // The first URI makes the ClipData with an empty label, and each URI after it is added
            // as one more item; the result therefore carries two pictures.
            if (picked == null) picked = android.content.ClipData.newRawUri("", uri); else picked.addItem(new android.content.ClipData.Item(uri));
        }
        Intent result = new Intent();
        result.setClipData(picked);
        // Delivers the pick the way the system would, under the request that the form started.
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, result);
        // The dialog shown right after the result is the form's uploading dialog.
        android.app.Dialog uploading = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        org.robolectric.shadows.ShadowLooper main = shadowOf(android.os.Looper.getMainLooper());
        // Runs one main-looper task at a time and sleeps while the looper is idle, so that uploads
        // answered in the background are each handled separately, for at most 15 seconds or until
        // the dialog closes.
        for (long end = System.currentTimeMillis() + 15000; uploading.isShowing() && System.currentTimeMillis() < end; ) {
            if (main.isIdle()) Thread.sleep(20); else main.runOneTask();
        }
        GridView grid = add.findViewById(R.id.gridview);
        assertEquals(2, grid.getCount());
        ((EditText) add.findViewById(R.id.conference_content)).setText("安全生产会");
        click(add.findViewById(R.id.msgActionBarconfirm));
        waitFor("the meeting", add::isFinishing);
        // imgurl holds the stored file keys separated by commas, one for each picture.
        String[] urls = Json.str(server.store.list("oaMeets").get(0), "imgurl").split(",");
        assertEquals(2, urls.length);
        // Different bytes show that each picture was uploaded once, not one of them twice.
        assertTrue(!java.util.Arrays.equals(server.store.file(urls[0]).bytes, server.store.file(urls[1]).bytes));
    }

    /** A to-do whose start is picked at 22:30 in the time dialog ends at 00:00 of the next day, after its start. */
    @Test
    public void aLateTodoEndsTheNextDay() throws Exception {
        ScheduleActivity home = openWorkEntry(loginAs(HEAD), 14, ScheduleActivity.class);
        click(listed(home, R.id.crate_todo));
        AddTodoActivity todo = follow(home, AddTodoActivity.class);
        ((EditText) todo.findViewById(R.id.schedule_content)).setText("夜班交接");
        click(todo.findViewById(R.id.start_date));
        android.app.Dialog dates = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The date dialog's change_time opens a separate time dialog; that dialog must be
        // completed before the date dialog is.
        click(dates.findViewById(R.id.change_time));
        android.app.Dialog time = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((com.mivara.app.yiqi.view.NumberPickerView) time.findViewById(R.id.picker_hour)).setValue(22);
        ((com.mivara.app.yiqi.view.NumberPickerView) time.findViewById(R.id.picker_minute)).setValue(30);
        click(time.findViewById(R.id.dialog_complete));
        click(dates.findViewById(R.id.dialog_complete));
        click(todo.findViewById(R.id.msgActionBarconfirm));
        waitFor("the saved to-do", todo::isFinishing);
        JsonObject saved = server.store.list("oaMeets").get(0);
        // The first ten characters are the date part that LocalDate.parse reads.
        String day = Json.str(saved, "meetstarttime").substring(0, 10);
        // With a start at 22:30 on day D, the end is expected at 00:00 on D plus one; plusDays
        // also carries over month and year ends.
        assertEquals(day + " 22:30|" + java.time.LocalDate.parse(day).plusDays(1) + " 00:00",
                Json.str(saved, "meetstarttime") + "|" + Json.str(saved, "meetendtime"));
    }

    /** A to-do deleted from 全部日程 stays in that list, which does not reload; opened there again, its detail
     * tells that it was deleted and stops loading. */
    @Test
    public void aDeletedTodoOpenedAgain() throws Exception {
        ScheduleActivity home = openWorkEntry(loginAs(HEAD), 14, ScheduleActivity.class);
        click(listed(home, R.id.crate_todo));
        AddTodoActivity todo = follow(home, AddTodoActivity.class);
        ((EditText) todo.findViewById(R.id.schedule_content)).setText("更换消防器材");
        click(todo.findViewById(R.id.msgActionBarconfirm));
        waitFor("the saved to-do", todo::isFinishing);
        // all_day opens the list of every schedule entry, and it is not reloaded after the
        // deletion.
        click(home.findViewById(R.id.all_day));
        Activity all = follow(home, com.mivara.app.part_oa.oa_schedule.activity.AllScheduleActivity.class);
        waitRow(all, "更换消防器材");
        tapRow(all, "更换消防器材");
        TodoContentActivity shown = follow(all, TodoContentActivity.class);
        waitFor("the to-do's detail", () -> "更换消防器材".equals(text(shown, R.id.sch_content)));
        click(shown.findViewById(R.id.msgActionBarBoxMore));
        // In this more menu, rl_photobygallery is the delete entry, and its confirm dialog is
        // accepted next.
        click(shown.findViewById(R.id.rl_photobygallery));
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        waitFor("the deleted to-do", shown::isFinishing);
        // The row is still in the list that was not reloaded, so tapping it opens a to-do that no
        // longer exists.
        tapRow(all, "更换消防器材");
        follow(all, TodoContentActivity.class);
        waitFor("the notice", () -> "该日程已被删除".equals(latestToast()));
        // The detail's loading dialog must be closed once the deleted notice is shown.
        assertTrue(!org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

}

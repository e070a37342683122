/*
 * Robolectric tests that drive each remaining application form from the apply home screen through
 * its own views and dialogs, then read back what was stored. Every test follows the same order:
 * open the home screen as a user, open a form by its type label, wait for its defaults, fill
 * fields by id, and pick times or counts through the dialog each row opens. After submitting, it
 * waits for the form to finish and checks the single stored "applies" record, mainly spType and
 * the fields that form sends. Some tests also check the home list or a history screen. The two
 * static helpers at the end find views inside a laid-out RecyclerView or any view tree.
 */
package com.mivara.app.part_oa.oa_apply;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mivara.app.part_oa.oa_apply.activity.ApplyBusinessTripActivity;
import com.mivara.app.part_oa.oa_apply.activity.ApplyChangeWorkActivity;
import com.mivara.app.part_oa.oa_apply.activity.ApplyGoOutActivity;
import com.mivara.app.part_oa.oa_apply.activity.ApplyHardWorkActivity;
import com.mivara.app.part_oa.oa_apply.activity.ApplyHomeActivity;
import com.mivara.app.part_oa.oa_apply.activity.ApplyKqActivity;
import com.mivara.app.part_oa.oa_apply.activity.ApplyKqHistoryActivity;
import com.mivara.app.part_oa.oa_apply.activity.ApplySomethingGetActivity;
import com.mivara.app.part_oa.oa_apply.activity.ApplyTaskDownActivity;
import com.mivara.app.part_cz.cz_mould.activity.EventCheckRemarkActivity;
import com.mivara.app.yiqi.view.NumberPickerView;
import com.google.android.material.tabs.TabLayout;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import server.Json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The other application forms, each opened from the 申请审批 type panel and sent to the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplyFormsTest extends ApplySupport {

    /** 出差 to 北京 today 09:00 to 17:00 (one day) with its reason; stored pending. */
    @Test
    public void applyForBusinessTrip() {
        ApplyHomeActivity home = openApplyHome(LIU);
        // openForm receives the label shown in the type panel and the activity class expected to
        // open, and returns that activity for the test to drive.
        ApplyBusinessTripActivity trip = openForm(home, "出差", ApplyBusinessTripActivity.class);
        // Fields are filled only after waitForDefaults returns, so the form's own initial values
        // are already in place and the typed text is set after them.
        waitForDefaults(trip);
        ((EditText) trip.findViewById(R.id.et_remark)).setText("参加展会");
        ((EditText) trip.findViewById(R.id.et_area)).setText("北京");
        // Each time row opens a dialog, and ShadowDialog.getLatestDialog() returns the most
        // recently shown one, so every click must come right before its pick.
        click(trip.findViewById(R.id.rl_start_date));
        pickTime(ShadowDialog.getLatestDialog(), 9);
        click(trip.findViewById(R.id.rl_finish_time));
        pickTime(ShadowDialog.getLatestDialog(), 17);
        click(trip.findViewById(R.id.issTaskBtnSubmit));
        // Success is judged by the form finishing itself after the submit, not by reading a
        // response.
        waitFor("the request to be sent", () -> trip.isFinishing());

        // spType "4" is the code this form sends, and "time" is "1" because 09:00 to 17:00 on the
        // same day counts as one day.
        JsonObject stored = only("applies");
        assertEquals("4", Json.str(stored, "spType"));
        assertEquals("北京", Json.str(stored, "address"));
        assertEquals("1", Json.str(stored, "time"));
    }

    /** The 出差 form's photos: storage not yet allowed; after 从相册选择 the user allows it and the gallery opens, not the camera. */
    @Test
    public void galleryOpensOnceStorageIsAllowed() {
        ApplyHomeActivity home = openApplyHome(LIU);
        ApplyBusinessTripActivity trip = openForm(home, "出差", ApplyBusinessTripActivity.class);
        waitForDefaults(trip);
        // Both storage permissions are denied first, so choosing the gallery has to go through the
        // permission request path instead of opening straight away.
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        shadowOf(app).denyPermissions(storage);
        click(trip.findViewById(R.id.update_img_layout));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rl_photobygallery));
        // Granting in the shadow application only changes later permission checks; the activity
        // still has to receive the result callback, which the next line delivers by hand.
        shadowOf(app).grantPermissions(storage);
        // Request code 1 carries camera plus the two storage permissions; a new int[3] is all
        // zeros, which is PackageManager.PERMISSION_GRANTED for each entry.
        trip.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA, storage[0], storage[1]}, new int[3]); // all granted
        ShadowActivity.IntentForResult opened = shadowOf(trip).getNextStartedActivityForResult();
        // The next activity started for a result must be the ACTION_GET_CONTENT picker, which
        // shows that the gallery branch ran rather than a camera capture.
        assertEquals(Intent.ACTION_GET_CONTENT, opened.intent.getAction());
    }

    /** 调休 over two days, today 09:00 to tomorrow 12:00, with its reason: one day and 3 hours; stored pending. */
    @Test
    public void applyForTimeOffInLieu() {
        ApplyHomeActivity home = openApplyHome(LIU);
        ApplyChangeWorkActivity change = openForm(home, "调休", ApplyChangeWorkActivity.class);
        waitForDefaults(change);
        ((EditText) change.findViewById(R.id.et_remark)).setText("上周加班调休");
        click(change.findViewById(R.id.rl_start_date));
        pickTime(ShadowDialog.getLatestDialog(), 9);
        click(change.findViewById(R.id.rl_finish_time));
        // dayAfter(1) gives tomorrow's date string in the same form the stored endTime uses, so it
        // is reused in the final assertion.
        String tomorrow = dayAfter(1);
        pickTime(ShadowDialog.getLatestDialog(), tomorrow, 12, 0);
        TextView days = change.findViewById(R.id.tv_change_days);
        // 09:00 today to 12:00 tomorrow is shown as one day plus 3.0 hours. The test waits until
        // the view shows exactly that string and later expects the same string in "time".
        waitFor("the computed duration", () -> "1天3.0小时".contentEquals(days.getText()));
        // On this form the submit button is ll_commit, not issTaskBtnSubmit.
        click(change.findViewById(R.id.ll_commit));
        waitFor("the request to be sent", () -> change.isFinishing());

        JsonObject stored = only("applies");
        assertEquals("8", Json.str(stored, "spType"));
        assertEquals("上周加班调休", Json.str(stored, "describe"));
        assertEquals("1天3.0小时", Json.str(stored, "time"));
        assertEquals(tomorrow + " 12:00", Json.str(stored, "endTime"));
    }

    /** 补卡 for the latest missed clock-in of the month, with the actual time and a reason; stored pending, in its history. */
    @Test
    public void applyForAMissedPunch() {
        // The home screen is opened with the result of missedPunchToday() instead of LIU, so a
        // missed clock-in exists for the 补卡 form to offer.
        ApplyHomeActivity home = openApplyHome(missedPunchToday());
        applyForMissedPunch(home, "忘记打卡");

        JsonObject stored = only("applies");
        assertEquals("7", Json.str(stored, "spType"));
        assertEquals("忘记打卡", Json.str(stored, "describe"));
        // The value itself is the failure message, so a failing run shows the stored time. Only
        // the ":00" ending is checked, not a particular hour.
        assertTrue(Json.str(stored, "patchcardtime"), Json.str(stored, "patchcardtime").endsWith(":00"));
        assertTrue(!Json.blank(Json.str(stored, "patchcardtime_real")));

        // its history: the form counts the month's applications and lists them
        ApplyKqActivity again = openForm(home, "补卡", ApplyKqActivity.class);
        waitForDefaults(again);
        assertEquals("当月补卡记录1条", ((TextView) again.findViewById(R.id.tv_histroy_num)).getText().toString());
        click(again.findViewById(R.id.rl_history));
        // The history screen is the activity started by the row click; it is followed from the
        // form rather than opened directly.
        ApplyKqHistoryActivity history = follow(again, ApplyKqHistoryActivity.class);
        waitFor("the application in the history", () -> texts(history.findViewById(R.id.lv_apply)).contains("刘洋的补卡申请"));
    }

    /** Approval: 王强 approves one of 刘洋's two 补卡 and rejects the other (with its reason); 刘洋 sees both states. */
    @Test
    public void approveAndRejectMissedPunches() {
        ApplyHomeActivity home = openApplyHome(missedPunchToday());
        applyForMissedPunch(home, "忘记打卡");
        // Both applications are filed from the same home screen. The second reason is the one the
        // last check expects in the applicant's first row.
        applyForMissedPunch(home, "手机没电");
        // Closing all activities before opening the home screen as WANG keeps screens from the
        // applicant's session out of the way.
        closeActivities();

        ApplyHomeActivity wangHome = openApplyHome(WANG);
        ((TabLayout) wangHome.findViewById(R.id.tab_apply)).getTabAt(1).select();
        ListView mine = listOf(wangHome, 1);
        // The two rows share the same title, so the wait counts occurrences instead of testing
        // containment.
        waitFor("the two 补卡 in 我的审批", () -> java.util.Collections.frequency(texts(mine), "刘洋的补卡申请") == 2);
        ApplyKqActivity first = openDetail(wangHome, mine, 1, ApplyKqActivity.class, R.id.ll_check);
        // Approving opens a reason dialog inside the detail screen. Rejecting, further down,
        // starts a separate remark activity instead.
        click(first.findViewById(R.id.checkSubmit));
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.et_reason)).setText("同意");
        click(reason.findViewById(R.id.tv_commit));
        waitFor("the approval", first::isFinishing);
        // The home list is refreshed once the approved detail closes, so row 2 is then read from
        // the updated list.
        refreshAfter(wangHome, first);

        ApplyKqActivity second = openDetail(wangHome, mine, 2, ApplyKqActivity.class, R.id.ll_check);
        click(second.findViewById(R.id.checkReject));
        EventCheckRemarkActivity remark = follow(second, EventCheckRemarkActivity.class);
        ((EditText) remark.findViewById(R.id.et_reason)).setText("当天未到岗");
        click(remark.findViewById(R.id.tv_commit));
        // Here refreshAfter passes control back from the remark screen to the detail screen before
        // the test waits for the detail to finish.
        refreshAfter(second, remark);
        waitFor("the rejection", second::isFinishing);
        closeActivities();

        ApplyHomeActivity liHome = openApplyHome(LIU);
        List<String> rows = listTexts(liHome, 0);
        // The applicant's own list (index 0) has to show both states, one for each application.
        assertTrue(rows.toString(), rows.contains("已通过") && rows.contains("已驳回"));
        // Row 1 of the applicant's list holds the application filed second, which the remark check
        // on the next line relies on.
        ApplyKqActivity own = openDetail(liHome, listOf(liHome, 0), 1, ApplyKqActivity.class, R.id.iv_state);
        assertEquals("手机没电", ((EditText) own.findViewById(R.id.et_remark)).getText().toString());
    }

    /** 物品领用 with a purpose and one item (name, quantity) goes to the approver as pending. */
    @Test
    public void requestGoods() {
        ApplyHomeActivity home = openApplyHome(LIU);
        ApplySomethingGetActivity goods = openForm(home, "物品领用", ApplySomethingGetActivity.class);
        RecyclerView rows = goods.findViewById(R.id.rcl_something);
        waitForDefaults(goods);
        // itemWith lays the RecyclerView out first, so the row with the name field exists as a
        // child before it is searched.
        View item = itemWith(rows, R.id.et_name);
        ((EditText) item.findViewById(R.id.et_name)).setText("A4纸");
        EditText number = item.findViewById(R.id.et_number);
        // The quantity field gets focus before its text is set, as it would when a user types into
        // it.
        number.requestFocus();
        number.setText("5");
        ((EditText) goods.findViewById(R.id.et_remark)).setText("打印报表");
        click(goods.findViewById(R.id.issTaskBtnSubmit));
        waitFor("the request to be sent", () -> goods.isFinishing());

        JsonObject stored = only("applies");
        assertEquals("5", Json.str(stored, "spType"));
        assertEquals("打印报表", Json.str(stored, "describe"));
        // Items are stored as a goodsList array. Only the first entry is checked, with its name
        // and quantity as strings.
        JsonObject first = stored.getAsJsonArray("goodsList").get(0).getAsJsonObject();
        assertEquals("A4纸", Json.str(first, "goodsName"));
        assertEquals("5", Json.str(first, "goodsNumb"));
        refreshAfter(home, goods);
        // After the refresh, the home list shows the item name and quantity together in one text.
        assertTrue(listTexts(home, 0).contains("A4纸 5"));
    }

    /** 加班 from today 09:00 for 2 hours with its reason; stored with start, end and hours. */
    @Test
    public void applyForOvertime() {
        ApplyHomeActivity home = openApplyHome(LIU);
        ApplyHardWorkActivity overtime = openForm(home, "加班", ApplyHardWorkActivity.class);
        waitForDefaults(overtime);
        ((EditText) overtime.findViewById(R.id.et_remark)).setText("赶工");
        click(overtime.findViewById(R.id.rl_start_date));
        pickTime(ShadowDialog.getLatestDialog(), 9);
        click(overtime.findViewById(R.id.rl_apply_days));
        Dialog hours = ShadowDialog.getLatestDialog();
        ((NumberPickerView) hours.findViewById(R.id.np_days)).setValue(3);
        click(hours.findViewById(R.id.datePicConfirm));
        click(overtime.findViewById(R.id.issTaskBtnSubmit));
        waitFor("the overtime to be sent", () -> overtime.isFinishing());

        JsonObject stored = only("applies");
        assertEquals("6", Json.str(stored, "spType"));
        assertEquals("赶工", Json.str(stored, "describe"));
        assertEquals("2.0", Json.str(stored, "time"));
        assertTrue(Json.str(stored, "beginTime"), Json.str(stored, "beginTime").endsWith("09:00"));
        // The end time is checked with contains, so its exact suffix format is not pinned.
        assertTrue(Json.str(stored, "endTime"), Json.str(stored, "endTime").contains("11:00"));
    }

    /**
     * 外出 with reason and destination today 13:00 to 16:30 (three and a half hours), then a second one
     * tomorrow 09:00 to 11:00; each is stored pending with its start, end and hours.
     */
    @Test
    public void applyToGoOut() {
        ApplyHomeActivity home = openApplyHome(LIU);
        ApplyGoOutActivity out = openForm(home, "外出", ApplyGoOutActivity.class);
        waitForDefaults(out);
        // A null date keeps the start date unchanged. 13:00 to 16:30 is 3.5 hours, and the form
        // must show "3.5小时" before it is submitted.
        fillGoOut(out, null, 13, 0, 16, 30, "3.5小时");
        click(out.findViewById(R.id.issTaskBtnSubmit));
        waitFor("the request to be sent", () -> out.isFinishing());

        JsonObject stored = only("applies");
        assertEquals("3", Json.str(stored, "spType"));
        assertEquals("客户公司", Json.str(stored, "destination"));
        assertEquals("3.5", Json.str(stored, "hours"));
        assertTrue(Json.str(stored, "endTime"), Json.str(stored, "endTime").endsWith(" 16:30"));
        refreshAfter(home, out);
        // The refreshed home list shows the new application by its title.
        assertTrue(listTexts(home, 0).contains("刘洋的外出申请"));

        ApplyGoOutActivity second = openForm(home, "外出", ApplyGoOutActivity.class);
        waitForDefaults(second);
        String tomorrow = dayAfter(1);
        // Tomorrow from 09:00 to 11:00 is 2.0 hours; the stored begin and end times must carry
        // tomorrow's date.
        fillGoOut(second, tomorrow, 9, 0, 11, 0, "2.0小时");
        click(second.findViewById(R.id.issTaskBtnSubmit));
        waitFor("the second request to be sent", () -> second.isFinishing());
        // The second application is read at index 1, so the check relies on the store listing
        // applications in the order they were sent.
        JsonObject last = server.store.list("applies").get(1);
        assertEquals(tomorrow + " 09:00", Json.str(last, "beginTime"));
        assertEquals(tomorrow + " 11:00", Json.str(last, "endTime"));
        assertEquals("2.0", Json.str(last, "hours"));
    }

    /**
     * 奖扣任务下调 for a trip from the first of next month for 3 days with its reason; stored pending with the
     * lowered quota. (The days offered run to the end of the start's ten days, so from today there may be fewer than 3.)
     */
    @Test
    public void lowerTheTaskQuota() {
        ApplyHomeActivity home = openApplyHome(LIU);
        ApplyTaskDownActivity down = openForm(home, "奖扣任务下调", ApplyTaskDownActivity.class);
        waitForDefaults(down);
        click(down.findViewById(R.id.rl_sle_type));
        // The type dialog is confirmed without moving its picker, so the default entry is taken,
        // which is stored as applytype "1".
        click(ShadowDialog.getLatestDialog().findViewById(R.id.datePicConfirm));
        ((EditText) down.findViewById(R.id.et_remark)).setText("出差在外");
        click(down.findViewById(R.id.rl_start_date));
        Dialog date = ShadowDialog.getLatestDialog();
        Calendar first = Calendar.getInstance();
        // Adding one month and then setting the day to 1 gives the first of next month. For
        // example, any day in March gives April 1.
        first.add(Calendar.MONTH, 1);
        first.set(Calendar.DAY_OF_MONTH, 1);
        ((TextView) date.findViewById(R.id.tv_date)).setText(new SimpleDateFormat("yyyy-MM-dd").format(first.getTime()));
        click(date.findViewById(R.id.dialog_complete));
        click(down.findViewById(R.id.rl_days_down));
        Dialog days = ShadowDialog.getLatestDialog();
        NumberPickerView picker = days.findViewById(R.id.np_days);
        int three = 0;
        // The loop keeps the last entry whose label starts with "3天". If none matches, three stays
        // 0 and the first entry is picked.
        for (int i = 0; i < picker.getDisplayedValues().length; i++) if (picker.getDisplayedValues()[i].startsWith("3天")) three = i;
        // Starting on the first of the month leaves the whole ten-day span open, so the three-day
        // entry is offered.
        picker.setValue(three);
        click(days.findViewById(R.id.datePicConfirm));
        click(down.findViewById(R.id.ll_commit));
        waitFor("the request to be sent", () -> down.isFinishing());

        JsonObject stored = only("applies");
        assertEquals("2", Json.str(stored, "spType"));
        assertEquals("1", Json.str(stored, "applytype"));
        assertEquals("出差在外", Json.str(stored, "applyresc"));
        // Days are stored as a plain count string in applyday.
        assertEquals("3", Json.str(stored, "applyday"));
    }

    /** The row of a laid-out RecyclerView that holds a view with the id. */
    static View itemWith(RecyclerView rv, int id) {
        // A RecyclerView has no child views until it is laid out, so the layout pass must come
        // before the loop.
        layout(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Only attached children are searched, so the row has to be inside the laid-out area.
            // The first row containing the id wins.
            if (rv.getChildAt(i).findViewById(id) != null) return rv.getChildAt(i);
        }
        // Failing with an AssertionError makes a missing row fail the test where it is looked up,
        // not later through a null.
        throw new AssertionError("no row with the view");
    }

    /** The view showing exactly the text (e.g. a dialog button without an id of the form). */
    static View textIn(View v, String text) {
        // A node is checked before its children, so the outermost match in depth-first order wins.
        // contentEquals compares the CharSequence content whether or not it has spans.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = textIn(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        // Returns null rather than throwing, so callers can use it as a presence test.
        return null;
    }
}

/*
 * Drives the declare form of the approval home through the app's own views under Robolectric, then
 * checks what the test server stored. One test submits with no standard and then declares. One
 * splits an odd total evenly between two people. One builds a declaration template whose photo
 * comes from the camera screen. Each new record is read at the index equal to the list's size
 * before submitting, so the tests rely on the server appending.
 */
package com.mivara.app.part_cz.cz_audit.activity;

import com.google.gson.JsonObject;
import com.mivara.app.home.activity.NewMainActivity;
import com.mivara.app.part_cz.CzSupport;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Declaring output value: a standard chosen from the list, the event, the amount and who handles it;
 * submitting without a standard shows the code's message; a declaration template with its photo.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductionDeclareActivityTest extends CzSupport {

    /**
     * The stored record is checked field by field: the declarer's id (1005), the standard (CE1),
     * the amount as a number, and the handler stored as name and id joined by a bar.
     */
    @Test
    public void declareOutputValue() {
        NewMainActivity main = loginAs(WORKER);
        CzAuditHomeActivity home = openWorkEntry(main, 15, CzAuditHomeActivity.class);
        ProductionDeclareActivity declare = declareForm(home);

        // Submitting before a standard is chosen must answer with the prompt dialog asserted next.
        click(declare.findViewById(R.id.issTaskBtnSubmit));
        assertNotNull("the refusal", inDialog("请选择产值标准"));

        JsonObject c = declare(main, "订单C加工", 2000);
        assertEquals("1005", Json.str(c, "userid"));
        assertEquals("CE1", Json.str(c, "eventid"));
        assertEquals(2000, (int) Json.num(c, "score", 0));
        assertEquals("张伟|1001", Json.str(c, "operatorid"));
    }

    /** 张伟 issues 1001 to 刘洋 and 赵敏 split evenly (平均分配): their shares, 501 and 500, add up to the total. */
    @Test
    public void averageSplitKeepsTheRemainder() {
        ProductionDeclareActivity form = declareForm(openWorkEntry(loginAs(BOSS), 15, CzAuditHomeActivity.class));
        click(form.findViewById(R.id.production_othertName_rela));
        pickPeople(form, follow(form, com.mivara.app.part_score.score_audit.activity.RewardTargetChooseActivity.class), "刘洋", "赵敏");
        standard(form);
        ((android.widget.EditText) form.findViewById(R.id.incident_name)).setText("两人平分订单");
        click(form.findViewById(R.id.type_average));
        click(inDialog("确定"));
        ((android.widget.EditText) form.findViewById(R.id.et_production_sum)).setText("1001");
        androidx.recyclerview.widget.RecyclerView rows = form.findViewById(R.id.recycler_incident);
        // RecyclerView children exist only after a layout pass, so each poll lays the rows out
        // again. The wait ends once both people have rows and the second row's share no longer
        // reads 50, which means the split of 1001 has been written.
        waitFor("the split", () -> {
            layout(rows);
            return rows.getChildCount() == 2 && !"50".equals(((android.widget.TextView) rows.getChildAt(1).findViewById(R.id.et_duty_score)).getText().toString());
        });
        // This size is the index the new record will take once appended, which is why get(before)
        // below reads it.
        int before = server.store.list("czApplies").size();
        click(form.findViewById(R.id.issTaskBtnSubmit));
        click(inDialog("确定"));
        waitFor("the issued value", () -> server.store.list("czApplies").size() > before);
        JsonObject c = server.store.list("czApplies").get(before);
        assertEquals(1001, (int) Json.num(c, "score", 0));
        // With 1001 split in two, the odd unit must land on one person (501 + 500). sharesOf must
        // give back 1001, so a split that dropped the remainder fails here.
        assertEquals(1001, sharesOf(c));
    }

    /** The declare form's 模板: a new declaration template with a photo taken by the camera; the photo is uploaded and the template listed. */
    @Test
    public void templateWithPhoto() {
        ProductionDeclareActivity declare = declareForm(openWorkEntry(loginAs(WORKER), 15, CzAuditHomeActivity.class));
        click(declare.findViewById(R.id.msgActionBarText));
        com.mivara.app.part_cz.cz_mould.activity.CzMouldMngHomeActivity moulds = follow(declare, com.mivara.app.part_cz.cz_mould.activity.CzMouldMngHomeActivity.class);
        waitFor("新建, once the templates know what 刘洋 may make", () -> moulds.findViewById(R.id.feedBackActionBarText).isShown());
        click(moulds.findViewById(R.id.feedBackActionBarText));       // 刘洋 may only declare: a declaration template
        com.mivara.app.part_cz.cz_mould.activity.CzMouldCreateActivity create = follow(moulds, com.mivara.app.part_cz.cz_mould.activity.CzMouldCreateActivity.class);
        fill(create, "订单G加工", 1500);
        // The photo step needs external storage reported as mounted and a DCIM folder present, so
        // both are set up before the camera entry is tapped.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        new java.io.File(android.os.Environment.getExternalStorageDirectory(), "DCIM").mkdirs();
        click(create.findViewById(R.id.update_img_layout));
        // pick taps the dialog's camera entry, follows into DhCamActivity and lets takePhoto act
        // there before control returns to the template form.
        pick(create, org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.rl_photobycamer),
                com.mivara.app.yiqi.dhcam.DhCamActivity.class, CzSupport::takePhoto);
        android.widget.GridView photos = create.findViewById(R.id.gridview);
        waitFor("the uploaded photo", () -> photos.getAdapter() != null && photos.getAdapter().getCount() == 1);
        click(create.findViewById(R.id.issTaskBtnSubmit));
        waitFor("the template saved", () -> !server.store.list("czMoulds").isEmpty());
        JsonObject mould = server.store.list("czMoulds").get(0);
        assertEquals("订单G加工", Json.str(mould, "remark"));
        // The image url is the failure message, so a failure names the path the server store has
        // no file for.
        assertNotNull(Json.str(mould, "imgurl"), server.store.file(Json.str(mould, "imgurl")));
        waitFor("the template form closed", create::isFinishing);
        // the result goes to the request that opened the form (handBack would take the camera's, still queued)
        org.robolectric.Shadows.shadowOf(moulds).receiveResult(create.getIntent(), org.robolectric.Shadows.shadowOf(create).getResultCode(), null);
        // idle runs the main looper so the manager handles the delivered result before its rows
        // are searched.
        idle();
        waitRow(moulds, "订单G加工");
    }
}

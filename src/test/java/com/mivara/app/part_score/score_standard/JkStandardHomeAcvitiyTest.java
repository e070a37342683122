/*
 * Drives the score standards screens through Robolectric and checks both the screens and the fake
 * server's store. Most tests log in as BOSS and open JkStandardHomeAcvitiy through openWorkEntry
 * with index 7, then move between screens with next and handBack. Results are read back from
 * server.store collections such as jfClasses, jfEvents and jfDefaultCheck. Dialog texts are found
 * with inDialog, and inDialogDismiss clears them before typing goes on. The auditor tests share
 * one flow: wait until the picker's adapter has five groups, then search, tap, confirm and read
 * the stored choice.
 */
package com.mivara.app.part_score.score_standard;

import android.widget.EditText;

import com.mivara.app.part_score.ScoreSupport;
import com.mivara.app.part_score.score_audit.activity.JkAuditDetailActivity;
import com.mivara.app.part_score.score_audit.activity.JkAuditHomeActivity;
import com.mivara.app.part_score.score_standard.activity.AwardAuditPeopleChooseActivity;
import com.mivara.app.part_score.score_standard.activity.JkStandardActivity;
import com.mivara.app.part_score.score_standard.activity.JkStandardHomeAcvitiy;
import com.mivara.app.part_score.score_standard.activity.JkStandardProposedRewardActivity;
import com.mivara.app.part_score.score_standard.activity.JkStandrdSlelectAcitity;
import com.mivara.app.part_score.score_standard.activity.LargeClassEditActivity;
import com.mivara.app.part_score.score_standard.activity.LargeClassAddActivity;
import com.mivara.app.part_score.score_standard.activity.LargeClassManagerActivity;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A new reward/deduction category from the standards screen (奖扣标准 → 更多 → 添加奖扣大类), then the category list and a rename; a new standard saved as 添加积分 and 可控; the reward for proposals; the default auditors to choose from. */
@RunWith(RobolectricTestRunner.class)
public class JkStandardHomeAcvitiyTest extends ScoreSupport {

    @Test
    public void addCategoryNeedsNameThenListsIt() {
        JkStandardHomeAcvitiy home = openWorkEntry(loginAs(BOSS), 7, JkStandardHomeAcvitiy.class);
        click(home.findViewById(R.id.msgActionBarBoxMore));
        click(inDialog(home.getString(R.string.txt_tjjkdl)));
        LargeClassAddActivity add = next(home, LargeClassAddActivity.class);

        // Submitting with an empty name must stop at a dialog, before anything reaches the store.
        click(add.findViewById(R.id.submitlinear));              // no name yet
        assertNotNull(inDialog("请填写奖扣大类名称"));
        inDialogDismiss();

        ((EditText) add.findViewById(R.id.value_name)).setText("安全生产管理");
        assertNotNull(inDialog("大类名称最多4个字"));            // cut to four characters
        inDialogDismiss();
        // Worked example: 安全生产管理 has six characters, and keeping the first four leaves 安全生产.
        assertEquals("安全生产", ((EditText) add.findViewById(R.id.value_name)).getText().toString());
        click(add.findViewById(R.id.submitlinear));
        // The add screen finishes only after the save, so waiting on isFinishing puts the store
        // check after the request.
        waitFor("the category saved", () -> add.isFinishing());
        // Four categories after the save, and the manager list below must show the same four with
        // the new one at index 3.
        assertEquals(4, server.store.list("jfClasses").size());

        click(home.findViewById(R.id.msgActionBarBoxMore));
        click(inDialog(home.getString(R.string.txt_jkdlgl)));
        LargeClassManagerActivity list = next(home, LargeClassManagerActivity.class);
        // Waiting for four rows keeps get(3) from reading a half-loaded list; getTwo is the field
        // this test reads as the category name.
        waitFor("the categories", () -> items(list, R.id.recyclerView).size() == 4);
        assertEquals("安全生产", ((com.mivara.app.part_score.score_standard.enity.JkLargeClass) items(list, R.id.recyclerView).get(3)).getTwo());

        // renamed from the list: its edit screen, then the list again
        androidx.recyclerview.widget.RecyclerView rv = list.findViewById(R.id.recyclerView);
        // row finds the list row that holds the text, and its update_rela control opens that
        // category's edit screen.
        click(row(rv, "安全生产").findViewById(R.id.update_rela));
        LargeClassEditActivity edit = next(list, LargeClassEditActivity.class);
        ((EditText) edit.findViewById(R.id.value_name)).setText("安全环保");
        // On the edit screen the save sits on the action bar, and the screen closes once the
        // rename is stored.
        click(edit.findViewById(R.id.msgActionBarText));
        waitFor("the rename saved", () -> edit.isFinishing());
        // handBack returns the edit screen's result to the list, which then reloads, so the wait
        // below covers that reload instead of reading the list at once.
        handBack(list, edit);
        waitFor("the renamed category", () -> "安全环保".equals(((com.mivara.app.part_score.score_standard.enity.JkLargeClass) items(list, R.id.recyclerView).get(3)).getTwo()));
    }

    @Test
    public void newStandardSavedAsAwardAndControlled() {
        JkStandardHomeAcvitiy home = openWorkEntry(loginAs(BOSS), 7, JkStandardHomeAcvitiy.class);
        // newControlledStandard fills in and saves the form, and the saved standard is then the
        // last entry of jfEvents.
        JkStandardActivity form = newControlledStandard(home);
        com.google.gson.JsonObject saved = server.store.list("jfEvents").get(server.store.list("jfEvents").size() - 1);
        // Joining three stored fields into one string checks the name, scoretype and jktypeiddl in
        // a single assertion.
        assertEquals("超额完成月产量 1 w", saved.get("eventname").getAsString() + " " + saved.get("scoretype").getAsString() + " " + saved.get("jktypeiddl").getAsString());

        // opened again from the list, it reads 添加积分 and 可控, entered by 张伟
        handBack(home, form);
        waitRow(home, "超额完成月产量");
        tapRow(home, "超额完成月产量");
        JkStandardActivity shown = next(home, JkStandardActivity.class);
        // Reopened from the home list, the form must restore the stored values: the add and
        // controlled buttons checked, the subtract button not.
        assertTrue(((android.widget.RadioButton) shown.findViewById(R.id.rb_add_score)).isChecked());
        assertTrue(((android.widget.RadioButton) shown.findViewById(R.id.rb_ctr)).isChecked());
        assertFalse(((android.widget.RadioButton) shown.findViewById(R.id.rb_sub)).isChecked());
        assertEquals("张伟", text(shown, R.id.tv_suggest_name));
    }

    @Test
    public void proposalRewardAndDefaultAuditor() {
        JkStandardHomeAcvitiy home = openWorkEntry(loginAs(BOSS), 7, JkStandardHomeAcvitiy.class);
        // 标准提议奖励: off, 20 B points a proposal; switched on at 30
        click(home.findViewById(R.id.msgActionBarBoxMore));
        click(inDialog(home.getString(R.string.title_bztyjl)));
        JkStandardProposedRewardActivity reward = next(home, JkStandardProposedRewardActivity.class);
        // The setting starts at 20 per proposal, and the checkbox tap that follows turns it on.
        waitShown(reward, "20B分/条");
        click(reward.findViewById(R.id.cb_tyjf));
        click(reward.findViewById(R.id.rl_jf_bz));
        ((com.mivara.app.yiqi.view.NumberPickerView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.np_type)).setValue(5);
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.datePicConfirm));
        // The picker's confirm writes into the reward screen's label before anything is saved.
        assertEquals("30B分/条", text(reward, R.id.tv_jfbz_number));
        click(reward.findViewById(R.id.evChoBtnSubmit));
        // The save is known only from its toast, 设置成功.
        waitFor("the saved reward", () -> "设置成功".equals(latestToast()));
        // A new instance started with its own intent loads the setting again, so 30 and the
        // checked box must come from what was stored, not from the old screen.
        JkStandardProposedRewardActivity again = open(JkStandardProposedRewardActivity.class, new android.content.Intent(home, JkStandardProposedRewardActivity.class));
        waitShown(again, "30B分/条");
        assertEquals(true, ((android.widget.CheckBox) again.findViewById(R.id.cb_tyjf)).isChecked());

        // 默认审核人: the company's people to choose from
        click(home.findViewById(R.id.msgActionBarBoxMore));
        click(inDialog(home.getString(R.string.title_mrshr)));
        AwardAuditPeopleChooseActivity auditors = next(home, AwardAuditPeopleChooseActivity.class);
        android.widget.ExpandableListView people = auditors.findViewById(R.id.tarChoLstView);
        // Five department groups mark the list as loaded, because a filtered list shows fewer.
        waitFor("the people", () -> people.getExpandableListAdapter() != null && people.getExpandableListAdapter().getGroupCount() == 5);
        // 王强 chosen, and chosen still when the list is opened again, beside 张伟 (企业负责人, who can't be taken off)
        tap(people, "王强");
        click(auditors.findViewById(R.id.btn_sure));
        // The screen closes once the chosen auditors are saved.
        waitFor("the auditors saved", auditors::isFinishing);
        click(home.findViewById(R.id.msgActionBarBoxMore));
        click(inDialog(home.getString(R.string.title_mrshr)));
        // A new picker is opened so that the checked state comes from the stored choice and not
        // from the old screen's adapter.
        android.widget.ExpandableListView kept = next(home, AwardAuditPeopleChooseActivity.class).findViewById(R.id.tarChoLstView);
        waitFor("the people", () -> kept.getExpandableListAdapter() != null && kept.getExpandableListAdapter().getGroupCount() == 5);
        java.util.List<String> chosen = new java.util.ArrayList<>();
        // Walks every child of the five groups; the adapter marks a chosen person with ischeck
        // "0", and names are collected in adapter order, the order the expected list follows.
        for (int g = 0; g < 5; g++)
            for (int c = 0; c < kept.getExpandableListAdapter().getChildrenCount(g); c++) {
                com.mivara.app.yiqi.table.EmployeeInfo e = (com.mivara.app.yiqi.table.EmployeeInfo) kept.getExpandableListAdapter().getChild(g, c);
                if ("0".equals(e.getIscheck())) chosen.add(e.getEmployeename());
            }
        assertEquals("[张伟, 王强]", chosen.toString());
    }

    @Test
    public void defaultAuditorFoundByNameIsSavedWithTheOthers() {
        JkStandardHomeAcvitiy home = openWorkEntry(loginAs(BOSS), 7, JkStandardHomeAcvitiy.class);
        click(home.findViewById(R.id.msgActionBarBoxMore));
        click(inDialog(home.getString(R.string.title_mrshr)));
        AwardAuditPeopleChooseActivity auditors = next(home, AwardAuditPeopleChooseActivity.class);
        android.widget.ExpandableListView people = auditors.findViewById(R.id.tarChoLstView);
        waitFor("the people", () -> people.getExpandableListAdapter() != null && people.getExpandableListAdapter().getGroupCount() == 5);
        // 王强 looked up by name, chosen, and confirmed with the search still shown: 张伟 (企业负责人) stays chosen
        click(auditors.findViewById(R.id.table_before_search));
        ((EditText) auditors.findViewById(R.id.edit_search)).setText("王强");
        // With the filter text set, only the group that holds the match is left.
        assertEquals(1, people.getExpandableListAdapter().getGroupCount());
        tap(people, "王强");
        // Confirming while the list is filtered must still send the company head, who is hidden by
        // the filter, together with the new pick.
        click(auditors.findViewById(R.id.btn_sure));
        waitFor("the auditors saved", auditors::isFinishing);
        // checkedname holds the chosen names joined by a comma, the head first.
        assertEquals("张伟,王强", server.store.single("jfDefaultCheck").get("checkedname").getAsString());
    }

    @Test
    public void auditorSearchShortenedFindsAgain() {
        JkStandardHomeAcvitiy home = openWorkEntry(loginAs(BOSS), 7, JkStandardHomeAcvitiy.class);
        click(home.findViewById(R.id.msgActionBarBoxMore));
        click(inDialog(home.getString(R.string.title_mrshr)));
        android.widget.ExpandableListView people = next(home, AwardAuditPeopleChooseActivity.class).findViewById(R.id.tarChoLstView);
        waitFor("the people", () -> people.getExpandableListAdapter() != null && people.getExpandableListAdapter().getGroupCount() == 5);
        EditText search = ((android.app.Activity) people.getContext()).findViewById(R.id.edit_search);
        search.setText("王强强");
        // A name with one extra character matches nobody, so no group is left.
        assertEquals(0, people.getExpandableListAdapter().getGroupCount());
        search.getText().delete(2, 3);                            // back to 王强
        // delete(2, 3) drops the third character, so the filter must run again on the shorter text
        // and find the one group, not stay on the empty result.
        assertEquals(1, people.getExpandableListAdapter().getGroupCount());
    }

    @Test
    public void standardChosenThenSearchedAwayAsksForOne() {
        // Runs as WORKER from the audit home at index 6, and reaches the standard picker through
        // the 奖扣申请 menu item and the standard row.
        JkAuditHomeActivity audit = openWorkEntry(loginAs(WORKER), 6, JkAuditHomeActivity.class);
        menu(audit, R.id.iv_expand, "奖扣申请");
        JkAuditDetailActivity apply = next(audit, JkAuditDetailActivity.class);
        click(apply.findViewById(R.id.rl_standard));
        JkStandrdSlelectAcitity select = next(apply, JkStandrdSlelectAcitity.class);
        android.widget.ExpandableListView elv = select.findViewById(R.id.elv_sent_wages);
        waitFor("the standards", () -> elv.getExpandableListAdapter() != null);
        // The child view is built straight from the adapter and its root clicked, which chooses
        // the first standard of the first group without laying out the list.
        elv.getExpandableListAdapter().getChildView(0, 0, false, null, elv).findViewById(R.id.ll_root).performClick();
        ((EditText) select.findViewById(R.id.edit_search)).setText("无此标准");
        // The chosen standard is now filtered out of view, so committing must treat the choice as
        // gone and ask for a standard.
        click(select.findViewById(R.id.tv_commit));
        assertNotNull(inDialog("请选择奖扣标准"));
    }
}

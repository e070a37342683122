/*
 * Tests creating duty-point cards from the duty home screen. The tests open the card editor from
 * the create text or the add icon and pick the person in the employee picker. Two of them fill the
 * card, commit it and check that the home list shows it. Results between activities are delivered
 * by hand: each started intent is peeked before next() takes the activity, and later passed to
 * receiveResult with the child's result code and intent.
 */
package com.mivara.app.part_score.score_duty;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ExpandableListView;

import com.mivara.app.part_score.ScoreSupport;
import com.mivara.app.part_score.score_audit.activity.SelectEmployeeActivity;
import com.mivara.app.part_score.score_duty.activity.DutyCardDetailActivity;
import com.mivara.app.part_score.score_duty.activity.ScoreDutyHomeActivity;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A new duty-points card (责任积分 → 创建) for 王强, then the cards list and the card's detail with its time. */
@RunWith(RobolectricTestRunner.class)
public class ScoreDutyHomeActivityTest extends ScoreSupport {

    @Test
    public void createCardThenListed() {
        ScoreDutyHomeActivity home = openWorkEntry(loginAs(BOSS), 3, ScoreDutyHomeActivity.class);
        waitRow(home, "车间设备日常点检");
        click(find(home, R.id.tv_create));
        // This intent is kept so the card's result can be passed back to home as the answer to
        // this request, once the card finishes.
        Intent create = shadowOf(home).peekNextStartedActivity();
        DutyCardDetailActivity card = next(home, DutyCardDetailActivity.class);

        // the person, from the employee picker (生产部 → 王强)
        click(card.findViewById(R.id.rl_sle_duty));
        Intent pick = shadowOf(card).peekNextStartedActivity();
        SelectEmployeeActivity select = next(card, SelectEmployeeActivity.class);
        ExpandableListView elv = select.findViewById(R.id.elv_selectemployee);
        // Waiting for all five department groups guarantees that group 3 exists before it is
        // expanded.
        waitFor("the departments", () -> elv.getExpandableListAdapter() != null && elv.getExpandableListAdapter().getGroupCount() == 5);
        // Group 3 holds the employee the test expects, 王强; idle() lets the list lay out the
        // expanded children before a flat position is taken.
        elv.expandGroup(3);
        idle();
        // performItemClick needs a flat row index that counts group headers and expanded children,
        // so (group 3, child 0) is converted. With groups 0 to 2 collapsed, this gives 3 + 0 + 1 =
        // 4.
        int flat = elv.getFlatListPosition(ExpandableListView.getPackedPositionForChild(3, 0));
        elv.performItemClick(null, flat, 0);
        click(select.findViewById(R.id.btn_confirm));
        // Delivers the picker's result to the card, matched to the peeked request, so the card can
        // fill in the person's name.
        shadowOf(card).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        idle();
        assertEquals("王强", text(card, R.id.tv_duty_person));

        ((EditText) card.findViewById(R.id.et_duty_name)).setText("模具保养");
        ((EditText) card.findViewById(R.id.et_score)).setText("15");
        ((EditText) card.findViewById(R.id.et_cz)).setText("300");
        ((EditText) card.findViewById(R.id.et_min)).setText("1");
        ((EditText) card.findViewById(R.id.et_max)).setText("5");
        ((EditText) card.findViewById(R.id.incidentDetail)).setText("每周保养一次");
        click(card.findViewById(R.id.ll_commit));
        // The card finishing is the sign that the commit went through and its result is set.
        // Reading the result code before this could see no result.
        waitFor("the card saved", card::isFinishing);

        // After this result the test expects the home list to show the new card without any pull
        // to refresh.
        shadowOf(home).receiveResult(create, shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());
        waitRow(home, "模具保养");

        // opened from the list, the card shows when it was made
        tapRow(home, "模具保养");
        DutyCardDetailActivity opened = next(home, DutyCardDetailActivity.class);
        waitFor("the card", () -> "模具保养".equals(text(opened, R.id.et_duty_name)));
        // The pattern "yyyy年MM月dd日" is 4+1+2+1+2+1 = 11 characters, so only today's date prefix of
        // the time text is compared and the rest is ignored.
        assertEquals(new java.text.SimpleDateFormat("yyyy年MM月dd日").format(new java.util.Date()), text(opened, R.id.tv_time).substring(0, 11));
    }

    /** Opened again on the chosen person and confirmed untouched, the picker gives back his name too. */
    @Test
    public void confirmPresetPersonKeepsName() {
        ScoreDutyHomeActivity home = openWorkEntry(loginAs(BOSS), 3, ScoreDutyHomeActivity.class);
        waitRow(home, "车间设备日常点检");
        click(find(home, R.id.tv_create));
        DutyCardDetailActivity card = next(home, DutyCardDetailActivity.class);
        // Round 0 picks a person. Round 1 reopens the picker on that choice and confirms without
        // touching the list, so the same name must come back both times.
        for (int round = 0; round < 2; round++) {
            click(card.findViewById(R.id.rl_sle_duty));
            Intent pick = shadowOf(card).peekNextStartedActivity();
            SelectEmployeeActivity select = next(card, SelectEmployeeActivity.class);
            ExpandableListView elv = select.findViewById(R.id.elv_selectemployee);
            waitFor("the departments", () -> elv.getExpandableListAdapter() != null && elv.getExpandableListAdapter().getGroupCount() == 5);
            if (round == 0) {
                elv.expandGroup(3);
                idle();
                elv.performItemClick(null, elv.getFlatListPosition(ExpandableListView.getPackedPositionForChild(3, 0)), 0);
            }
            click(select.findViewById(R.id.btn_confirm));
            shadowOf(card).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
            idle();
            assertEquals("王强", text(card, R.id.tv_duty_person));
        }
    }

    @Test
    public void addIconCardListed() {
        ScoreDutyHomeActivity home = openWorkEntry(loginAs(BOSS), 3, ScoreDutyHomeActivity.class);
        waitRow(home, "车间设备日常点检");
        // Same flow as the create text, but started from the add icon, to show both entry points
        // reach the card editor and refresh the list.
        click(find(home, R.id.iv_add));
        Intent create = shadowOf(home).peekNextStartedActivity();
        DutyCardDetailActivity card = next(home, DutyCardDetailActivity.class);
        click(card.findViewById(R.id.rl_sle_duty));
        Intent pick = shadowOf(card).peekNextStartedActivity();
        SelectEmployeeActivity select = next(card, SelectEmployeeActivity.class);
        ExpandableListView elv = select.findViewById(R.id.elv_selectemployee);
        waitFor("the departments", () -> elv.getExpandableListAdapter() != null && elv.getExpandableListAdapter().getGroupCount() == 5);
        elv.expandGroup(3);
        idle();
        elv.performItemClick(null, elv.getFlatListPosition(ExpandableListView.getPackedPositionForChild(3, 0)), 0);
        click(select.findViewById(R.id.btn_confirm));
        shadowOf(card).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        idle();
        ((EditText) card.findViewById(R.id.et_duty_name)).setText("刀具更换");
        ((EditText) card.findViewById(R.id.et_score)).setText("10");
        ((EditText) card.findViewById(R.id.et_cz)).setText("200");
        ((EditText) card.findViewById(R.id.et_min)).setText("1");
        ((EditText) card.findViewById(R.id.et_max)).setText("3");
        ((EditText) card.findViewById(R.id.incidentDetail)).setText("刀具磨损即换");
        click(card.findViewById(R.id.ll_commit));
        waitFor("the card saved", card::isFinishing);
        // the add icon's card, back on the cards list without a pull
        shadowOf(home).receiveResult(create, shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());
        waitRow(home, "刀具更换");
    }

    /**
     * Returns the first view with this id that is shown, so a visible view wins over a hidden one
     * with the same id. If none is shown, it falls back to findViewById, which may give a hidden
     * view or null.
     */
    private static android.view.View find(android.app.Activity a, int id) {
        for (android.view.View v : allViews(a.getWindow().getDecorView())) if (v.getId() == id && v.isShown()) return v;
        return a.findViewById(id);
    }
}

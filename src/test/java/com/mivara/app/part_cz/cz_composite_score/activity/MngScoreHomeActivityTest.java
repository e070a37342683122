/*
 * Drives the rater's side of direct scoring under Robolectric against the in-process server. A
 * rater logs in, opens the employee scoring home, and goes on to the manager scoring screen. From
 * there, the tests work its expandable list of employees and the rating dialog. The first test
 * rates the group's second employee. A score over 95 must be refused before 88 is saved to the
 * store's msScores, and the waiting and scored tabs must then split the two employees. The second
 * test filters the list by name through the search bar and checks that the match's row opens the
 * rating dialog. onlyOnTab switches the view pager and reads back the single person a tab lists.
 */
package com.mivara.app.part_cz.cz_composite_score.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.mivara.app.home.activity.NewMainActivity;
import com.mivara.app.part_cz.CzSupport;
import com.mivara.app.part_cz.cz_composite_score.fragment.AllMsScoreFragment;
import com.mivara.app.part_cz.cz_composite_score.fragment.MsScoredFragment;
import com.mivara.app.part_cz.cz_composite_score.fragment.WaitMsScoreFragment;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import server.Json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * A manager rates an employee of his scoring group (direct rating, 60–95); a score above 95 is refused
 * with its message.
 */
@RunWith(RobolectricTestRunner.class)
public class MngScoreHomeActivityTest extends CzSupport {

    @Test
    public void managerRatesAnEmployee() {
        NewMainActivity main = loginAs("13800000004");   // 赵敏, a rater of 生产部评分组 (the owner gets the manager home)
        MsEmpHomeActivity home = openWorkEntry(main, 26, MsEmpHomeActivity.class);
        // This layout on the employee home leads to the manager scoring screen, which follow picks
        // up as the activity the click starts.
        click(home.findViewById(R.id.rl_relax));
        MngScoreHomeActivity mng = follow(home, MngScoreHomeActivity.class);
        // The all-employees page is looked up as a fragment of the activity; the null check guards
        // the getView call below.
        AllMsScoreFragment all = fragment(mng, AllMsScoreFragment.class);
        assertNotNull(all);
        ExpandableListView elv = all.getView().findViewById(R.id.elv_score);
        // 生产部评分组: 王强, 刘洋
        waitFor("the employees to rate", () -> elv.getExpandableListAdapter() != null
                && elv.getExpandableListAdapter().getGroupCount() == 1 && elv.getExpandableListAdapter().getChildrenCount(0) == 2);
        // Child views are built straight from the adapter with a null convertView, so each call
        // inflates a fresh row.
        elv.expandGroup(0);
        ExpandableListAdapter a = elv.getExpandableListAdapter();
        // Child 1 is the group's second employee, and its rl_mng view opens the rating dialog.
        View row = a.getChildView(0, 1, true, null, elv);
        click(row.findViewById(R.id.rl_mng));

        // The click just made showed this dialog, and the same dialog and field serve both tries
        // below.
        Dialog rate = ShadowDialog.getLatestDialog();
        EditText score = rate.findViewById(R.id.et_score);
        score.setText("98");
        // 98 is over the upper bound of 95, so the commit stops at a message dialog and sends
        // nothing.
        click(rate.findViewById(R.id.tv_commit));
        assertNotNull("the refusal", inDialog("评分不能高于95分"));

        // The refusal leaves the rating dialog open, so the same field takes the second score.
        score.setText("88");
        click(rate.findViewById(R.id.tv_commit));
        // The save happens only after the confirmation is answered, and it completes
        // asynchronously, so the store is polled.
        click(inDialog("确定"));
        waitFor("the rating", () -> !server.store.list("msScores").isEmpty());
        JsonObject s = server.store.list("msScores").get(0);
        assertEquals("1005", Json.str(s, "userid"));
        // The score is compared as a double with a 0.01 tolerance because it is read back as a
        // JSON number.
        assertEquals(88.0, Json.num(s, "score", 0), 0.01);

        // 待评 keeps 王强 alone, 已评 lists 刘洋
        assertTrue(onlyOnTab(mng, 1, WaitMsScoreFragment.class).contains("王强"));
        // Pager pages 1 and 2 are the waiting and scored tabs, and each must now hold exactly one
        // person, which onlyOnTab waits for.
        assertTrue(onlyOnTab(mng, 2, MsScoredFragment.class).contains("刘洋"));
    }

    /** A rater searches 刘洋 by name and taps him: the open group's rating dialog opens, no deadline warning. */
    @Test
    public void searchedEmployeeIsRated() {
        MsEmpHomeActivity home = openWorkEntry(loginAs("13800000004"), 26, MsEmpHomeActivity.class);
        click(home.findViewById(R.id.rl_relax));
        MngScoreHomeActivity mng = follow(home, MngScoreHomeActivity.class);
        ExpandableListView elv = fragment(mng, AllMsScoreFragment.class).getView().findViewById(R.id.elv_score);
        // Only the group count is awaited, since the search below replaces the group's children.
        waitFor("the employees to rate", () -> elv.getExpandableListAdapter() != null && elv.getExpandableListAdapter().getGroupCount() == 1);
        // The search field stays hidden until this bar is tapped.
        click(mng.findViewById(R.id.table_before_search));
        EditText search = mng.findViewById(R.id.edit_search);
        search.setText("刘洋");
        // The search runs through the editor action the keyboard key would fire, and idle then
        // drains the queued main-thread work so the filtered adapter is in place.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        idle();
        ExpandableListAdapter a = elv.getExpandableListAdapter();
        // Only the searched name matches, so group 0 keeps a single child.
        assertEquals(1, a.getChildrenCount(0));
        click(a.getChildView(0, 0, true, null, elv).findViewById(R.id.rl_mng));
        // Finding et_score in the latest dialog shows that the tap opened the rating dialog
        // itself.
        assertNotNull("the rating dialog", ShadowDialog.getLatestDialog().findViewById(R.id.et_score));
    }

    /** The texts of the one person that the tab lists. */
    private List<String> onlyOnTab(MngScoreHomeActivity mng, int tab, Class<? extends Fragment> page) {
        ((ViewPager) mng.findViewById(R.id.vp_score)).setCurrentItem(tab);
        // setCurrentItem only schedules the page change, so idle lets the pager attach the page's
        // fragment before it is looked up.
        idle();
        ExpandableListView elv = fragment(mng, page).getView().findViewById(R.id.elv_score);
        waitFor("the tab's one person", () -> elv.getExpandableListAdapter() != null && elv.getExpandableListAdapter().getGroupCount() == 1
                && elv.getExpandableListAdapter().getChildrenCount(0) == 1);
        List<String> t = new ArrayList<>();
        // collectTexts walks the row's view tree and appends every text into t, so callers can
        // test membership by name.
        collectTexts(elv.getExpandableListAdapter().getChildView(0, 0, true, null, elv), t);
        return t;
    }
}

package com.mivara.app.part_oa.oa_schedule;

import android.app.Activity;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.mivara.app.part_cz.CzSupport;
import com.ralledor.app.R;

import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Schedule, task, quota and exam tests: the people pickers the screens open, and screens shown again. */
public abstract class OaSupport extends CzSupport {

    /**
     * In the department-grouped people picker (RewardTargetChooseActivity and its kind) the caller opened: taps the
     * named people, submits, and hands the picker's result back to the caller as the system does.
     */
    protected void pickPeople(Activity caller, Class<? extends Activity> pickerType, String... names) {
        pickPeople(caller, pickerType, R.id.tarChoBtnSubmit, names);
    }

    /** The same, for a picker whose confirm button has the id (the picker may ask the server before it closes). */
    protected void pickPeople(Activity caller, Class<? extends Activity> pickerType, int submit, String... names) {
        Activity picker = follow(caller, pickerType);
        ExpandableListView lv = picker.findViewById(R.id.tarChoLstView);
        waitFor("the people to pick", () -> lv.getExpandableListAdapter() != null && lv.getExpandableListAdapter().getGroupCount() > 0);
        ExpandableListAdapter a = lv.getExpandableListAdapter();
        for (String name : names) {
            boolean found = false;
            for (int g = 0; g < a.getGroupCount() && !found; g++) {
                for (int c = 0; c < a.getChildrenCount(g) && !found; c++) {
                    List<String> texts = new ArrayList<>();
                    collectTexts(a.getChildView(g, c, false, null, lv), texts);
                    if (!texts.contains(name)) continue;
                    lv.expandGroup(g);
                    int flat = lv.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c));
                    lv.performItemClick(null, flat, 0);
                    found = true;
                }
            }
            assertTrue(name + " among the people to pick", found);
        }
        click(picker.findViewById(submit));
        waitFor(pickerType.getSimpleName() + " to close", picker::isFinishing);
        returnTo(caller, picker);
    }

    /** In the one-person picker (ArrangerChooseActivity): the list offers the people, the named one is chosen. */
    protected List<String> pickOne(Activity caller, Class<? extends Activity> pickerType, String name) {
        Activity picker = follow(caller, pickerType);
        ListView lv = picker.findViewById(R.id.tarChoLstView);
        waitFor("the people to pick", () -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0);
        List<String> offered = new ArrayList<>();
        int at = -1;
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            List<String> texts = new ArrayList<>();
            collectTexts(lv.getAdapter().getView(i, null, lv), texts);
            offered.addAll(texts);
            if (texts.contains(name)) at = i;
        }
        assertTrue(name + " among " + offered, at >= 0);
        click(lv.getAdapter().getView(at, null, lv).findViewById(R.id.rl_root));
        click(picker.findViewById(R.id.tarChoBtnSubmit));
        returnTo(caller, picker);
        return offered;
    }

    /**
     * The screen of the type that the activity starts once an answer is in, launched with its real intent; screens that
     * the other accounts' screens, still open from earlier logins, start meanwhile are passed over.
     */
    protected <T extends Activity> T launchStarted(Activity from, Class<T> type) {
        android.content.Intent[] found = new android.content.Intent[1];
        waitFor(type.getSimpleName() + " to open", () -> {
            android.content.Intent next = nextStarted(from);
            if (next != null && next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) found[0] = next;
            return found[0] != null;
        });
        return launch(type, found[0]);
    }

    /** What the system does when a screen started for a result finishes: hands its result to the caller. */
    protected void returnTo(Activity caller, Activity finished) {
        assertTrue(finished.getClass().getSimpleName() + " finished", finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    /** The screen shown again (its onResume reloads it), as when the screen above it closes. */
    protected void reshow(Activity a) {
        for (ActivityController<?> c : controllers) {
            if (c.get() == a) c.pause().resume();
        }
        idle();
    }
}

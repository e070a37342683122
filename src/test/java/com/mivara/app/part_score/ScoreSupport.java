package com.mivara.app.part_score;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.mivara.app.StartSupport;
import com.mivara.app.home.activity.NewMainActivity;
import com.ralledor.app.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Points (part_score) tests: the start chain, then the Work tab's entries as the app opens them. */
public abstract class ScoreSupport extends StartSupport {

    /** Seeded accounts: 1001 张伟 (manager), 1005 刘洋 (worker). */
    public static final String BOSS = "13800000001";
    public static final String WORKER = "13800000005";

    /** Taps the Work tab's icon of the entry type (WorkFragment.swithActivity) and launches the screen it starts. */
    protected <T extends Activity> T openWorkEntry(NewMainActivity main, int type, Class<T> expected) {
        tapWorkEntry(main, type);
        return next(main, expected);
    }

    /**
     * The next screen that {@code from} started, launched with its real intent. The stand-in answers at once,
     * quicker than any network: it is held while the screen is created and laid out (its pages and fragments
     * made), so that the answers arrive after that, as on a device.
     */
    protected <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = nextStarted(from);
        assertNotNull(from.getClass().getSimpleName() + " started no screen", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return open(expected, intent);
    }

    protected <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent);
        controllers.add(c);
        synchronized (server.store) {
            c.setup();
            idleFor(100);
        }
        settle();
        return c.get();
    }

    /** Lets the stand-in's answers arrive (real time) and the main looper run them, frames included. */
    protected static void settle() {
        for (int i = 0; i < 12; i++) {
            idleFor(50);
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until a shown list (any adapter view) has a row with exactly this text. */
    protected void waitRow(Activity a, String text) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            for (View v : allViews(a.getWindow().getDecorView()))
                if (v instanceof android.widget.AdapterView && v.isShown() && ((android.widget.AdapterView<?>) v).getAdapter() != null
                        && rowTexts((android.widget.AdapterView<?>) v).contains(text)) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("no row " + text);
            settle();
        }
    }

    /** Taps the row of a shown list that shows this text (as a person taps it). */
    protected static void tapRow(Activity a, String text) {
        for (View v : allViews(a.getWindow().getDecorView()))
            if (v instanceof android.widget.ListView && v.isShown() && ((android.widget.ListView) v).getAdapter() != null) {
                android.widget.ListView lv = (android.widget.ListView) v;
                for (int i = 0; i < lv.getAdapter().getCount(); i++) {
                    List<String> t = new java.util.ArrayList<>();
                    collectTexts(lv.getAdapter().getView(i, null, lv), t);
                    if (t.contains(text)) lv.performItemClick(lv.getAdapter().getView(i, null, lv), i, 0);
                }
            }
    }

    /** Waits (letting frames pass, so lists lay out their rows) until a shown view has exactly this text. */
    protected void waitShown(Activity a, String text) {
        long end = System.currentTimeMillis() + 15000;
        while (findText(a, text) == null) {
            if (System.currentTimeMillis() > end) throw new AssertionError("not shown: " + text + " in " + visibleTexts(a) + " (last toast: " + latestToast() + ")");
            settle();
        }
    }

    /** The texts of every row of a list (each row made by its adapter). */
    protected static List<String> rowTexts(android.widget.AdapterView<?> list) {
        List<String> texts = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) collectAllTexts(list.getAdapter().getView(i, null, list), texts);
        return texts;
    }

    private static void collectAllTexts(View v, List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectAllTexts(((ViewGroup) v).getChildAt(i), out);
    }

    protected static List<View> allViews(View v) {
        List<View> out = new java.util.ArrayList<>();
        out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(allViews(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    /**
     * In a people picker (departments with their people: RewardTargetChooseActivity, HelperApplySettingChooseActivity, ConcactsMemberActivity):
     * taps each named person, submits, and hands the picker's result back to the caller as the system does.
     */
    protected void pickPeople(Activity caller, Activity picker, String... names) {
        android.widget.ExpandableListView elv = picker.findViewById(com.ralledor.app.R.id.tarChoLstView);
        waitFor("the people to pick", () -> elv.getExpandableListAdapter() != null && elv.getExpandableListAdapter().getGroupCount() > 0);
        for (String name : names) tap(elv, name);
        android.view.View submit = picker.findViewById(com.ralledor.app.R.id.tarChoBtnSubmit);
        click(submit != null ? submit : picker.findViewById(com.ralledor.app.R.id.ll_commit));
        handBack(caller, picker);
    }

    /** Taps the person on a list of departments and their people (expanding the department). */
    protected static void tap(android.widget.ExpandableListView elv, String name) {
        android.widget.ExpandableListAdapter a = elv.getExpandableListAdapter();
        for (int g = 0; g < a.getGroupCount(); g++) {
            for (int c = 0; c < a.getChildrenCount(g); c++) {
                List<String> t = new java.util.ArrayList<>();
                collectTexts(a.getChildView(g, c, false, null, elv), t);
                if (!t.contains(name)) continue;
                elv.expandGroup(g);
                elv.performItemClick(elv, elv.getFlatListPosition(android.widget.ExpandableListView.getPackedPositionForChild(g, c)), 0);
                idle();
                return;
            }
        }
        throw new AssertionError(name + " on the list");
    }

    /**
     * From the standards' home, the new standard 超额完成月产量 (添加积分 after 扣除积分, 可控, B at most 6, in 生产管理),
     * made in its form and saved; answers the form, finished.
     */
    protected com.mivara.app.part_score.score_standard.activity.JkStandardActivity newControlledStandard(
            com.mivara.app.part_score.score_standard.activity.JkStandardHomeAcvitiy home) {
        waitFor("the add button", () -> home.findViewById(R.id.iv_add).isShown());
        click(home.findViewById(R.id.iv_add));
        com.mivara.app.part_score.score_standard.activity.JkStandardActivity form =
                next(home, com.mivara.app.part_score.score_standard.activity.JkStandardActivity.class);
        ((android.widget.EditText) form.findViewById(R.id.et_stadard_short)).setText("超额完成月产量");
        ((android.widget.EditText) form.findViewById(R.id.et_stadard_info)).setText("每超出一成加2分");
        ((android.widget.EditText) form.findViewById(R.id.et_max_b)).setText("6");
        click(form.findViewById(R.id.rb_sub));
        click(form.findViewById(R.id.rb_add_score));             // 添加积分, and 可控
        click(form.findViewById(R.id.rb_ctr));
        click(form.findViewById(R.id.rl_sle_big));
        com.mivara.app.part_score.score_standard.activity.LargeClassSelectActivity classes =
                next(form, com.mivara.app.part_score.score_standard.activity.LargeClassSelectActivity.class);
        waitFor("the categories", () -> items(classes, R.id.recyclerView).size() == 3);
        click(row(classes.findViewById(R.id.recyclerView), "生产管理").findViewById(R.id.ll_root));
        click(classes.findViewById(R.id.submitlinear));
        handBack(form, classes);
        click(form.findViewById(R.id.tv_commit));
        waitFor("the standard saved", form::isFinishing);
        return form;
    }

    /** Opens the view's menu popup (MenuPopup) and taps its entry with the name. */
    protected void menu(Activity a, int id, String name) {
        waitFor("the menu", () -> a.findViewById(id).hasOnClickListeners());
        click(a.findViewById(id));
        List<View> names = new java.util.ArrayList<>();
        collectById(shadowOf(app).getLatestPopupWindow().getContentView(), com.ralledor.app.R.id.tv_menu_name, names);
        for (View v : names)
            if (name.contentEquals(((TextView) v).getText())) {
                while (!v.hasOnClickListeners()) v = (View) v.getParent();
                click(v);
                return;
            }
        throw new AssertionError("no menu entry " + name);
    }

    /** What the system does when a screen started for a result finishes: hands its result to the caller. */
    protected static void handBack(Activity caller, Activity finished) {
        org.junit.Assert.assertTrue(finished.getClass().getSimpleName() + " did not finish", finished.isFinishing());
        shadowOf(caller).receiveResult(shadowOf(caller).getNextStartedActivityForResult().intent,
                shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    protected static void inDialogDismiss() {
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        idle();
    }

}

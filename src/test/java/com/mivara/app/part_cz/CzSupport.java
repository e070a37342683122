package com.mivara.app.part_cz;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivara.app.StartSupport;
import com.mivara.app.home.activity.NewMainActivity;
import com.mivara.app.home.part_application.entity.ScoreBean;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotNull;

/** Output value, wages and composite score tests: the start chain plus the Work tab's entries. */
public abstract class CzSupport extends StartSupport {

    /** Accounts of stubs/server/seed.json: 1001 张伟 (manager), 1003 王强 (workshop head), 1005 刘洋 (worker). */
    public static final String BOSS = "13800000001";
    public static final String HEAD = "13800000003";
    public static final String WORKER = "13800000005";

    /**
     * Taps the Work tab's icon of the given entry type (the number WorkFragment's swithActivity switches on)
     * and launches the screen it starts.
     */
    protected <T extends Activity> T openWorkEntry(NewMainActivity main, int type, Class<T> expected) {
        tapWorkEntry(main, type);
        return follow(main, expected);
    }

    /** Taps the person on a list of departments and their people (expanding the department). */
    protected static void tap(android.widget.ExpandableListView elv, String name) {
        android.widget.ExpandableListAdapter a = elv.getExpandableListAdapter();
        for (int g = 0; g < a.getGroupCount(); g++) {
            for (int c = 0; c < a.getChildrenCount(g); c++) {
                List<String> t = new ArrayList<>();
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

    /** The activity's fragment of the class (a page of its pager or tab). */
    protected static <F extends androidx.fragment.app.Fragment> F fragment(androidx.fragment.app.FragmentActivity a, Class<F> cls) {
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError("no " + cls.getSimpleName() + " in " + a.getClass().getSimpleName());
    }

    /** A look at the screen: target/screens/NAME.png (needs @GraphicsMode(NATIVE)). */
    protected static void shot(Activity a, String name) {
        try {
            // a row lookup may have laid a list out alone: lay the whole window out again
            View root = a.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
            root.layout(0, 0, root.getWidth(), root.getHeight());
            screenshot(a, new java.io.File("target/screens/" + name + ".png"));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    protected static String month() {
        return new java.text.SimpleDateFormat("yyyy-MM").format(new java.util.Date());
    }
}

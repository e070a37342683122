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

    protected NewMainActivity loginAs(String phone) {
        return loginToMain(splashToLogin(), phone, PASSWORD);
    }

    /**
     * Taps the Work tab's icon of the given entry type (the number WorkFragment's swithActivity switches on)
     * and launches the screen it starts.
     */
    protected <T extends Activity> T openWorkEntry(NewMainActivity main, int type, Class<T> expected) {
        Object[] hit = new Object[2];
        waitFor("the Work tab icon " + type, () -> findEntry(main.getWindow().getDecorView(), type, hit));
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<Object, ?> adapter = (BaseQuickAdapter<Object, ?>) hit[0];
        View icon = new View(main);
        icon.setId(R.id.rl_icon);
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, icon, (Integer) hit[1]);
        idle();
        return follow(main, expected);
    }

    private static boolean findEntry(View v, int type, Object[] hit) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof BaseQuickAdapter) {
            BaseQuickAdapter<?, ?> a = (BaseQuickAdapter<?, ?>) ((RecyclerView) v).getAdapter();
            List<?> data = a.getData();
            for (int i = 0; data != null && i < data.size(); i++) {
                if (data.get(i) instanceof ScoreBean && ((ScoreBean) data.get(i)).getType() == type
                        && a.getOnItemChildClickListener() != null) {
                    hit[0] = a;
                    hit[1] = i;
                    return true;
                }
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (findEntry(((ViewGroup) v).getChildAt(i), type, hit)) return true;
            }
        }
        return false;
    }

    protected static String text(Activity a, int id) {
        TextView t = a.findViewById(id);
        assertNotNull("view " + a.getResources().getResourceEntryName(id), t);
        return t.getText().toString();
    }

    /** The items of a RecyclerView whose adapter is a BaseQuickAdapter. */
    @SuppressWarnings("unchecked")
    protected static <E> List<E> items(Activity a, int recyclerId) {
        RecyclerView rv = a.findViewById(recyclerId);
        if (rv == null || !(rv.getAdapter() instanceof BaseQuickAdapter)) return new ArrayList<>();
        return ((BaseQuickAdapter<E, ?>) rv.getAdapter()).getData();
    }

    /** The latest shown dialog's view whose text is exactly {@code text}, or null. */
    protected static TextView inDialog(String text) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing() || d.getWindow() == null) return null;
        return find(d.getWindow().getDecorView(), text);
    }

    private static TextView find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    protected static String month() {
        return new java.text.SimpleDateFormat("yyyy-MM").format(new java.util.Date());
    }
}

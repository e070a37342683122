package com.mivara.app.part_cz;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivara.app.home.activity.NewMainActivity;
import com.mivara.app.home.part_application.entity.ScoreBean;
import com.mivara.app.part_score.ScoreSupport;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotNull;

/** Output value, wages and composite score tests: the start chain plus the Work tab's entries (and the points tests' pickers and lists). */
public abstract class CzSupport extends ScoreSupport {

    /** Accounts of stubs/server/seed.json: 1001 张伟 (manager, BOSS), 1003 王强 (workshop head), 1005 刘洋 (worker, WORKER). */
    public static final String HEAD = "13800000003";

    /**
     * Taps the Work tab's icon of the given entry type (the number WorkFragment's swithActivity switches on)
     * and launches the screen it starts.
     */
    @Override
    protected <T extends Activity> T openWorkEntry(NewMainActivity main, int type, Class<T> expected) {
        tapWorkEntry(main, type);
        return follow(main, expected);
    }

    protected static String month() {
        return new java.text.SimpleDateFormat("yyyy-MM").format(new java.util.Date());
    }
}

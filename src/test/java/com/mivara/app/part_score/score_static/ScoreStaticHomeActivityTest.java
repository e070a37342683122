package com.mivara.app.part_score.score_static;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.google.android.material.tabs.TabLayout;
import com.mivara.app.part_score.ScoreSupport;
import com.mivara.app.part_score.score_static.activity.ScoreStandardDetailActivity;
import com.mivara.app.part_score.score_static.activity.ScoreStaticHomeActivity;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** Job 58: a new fixed points item (能力量化 → 标准 → 添加) of the kind 学历, then the items list. */
@RunWith(RobolectricTestRunner.class)
public class ScoreStaticHomeActivityTest extends ScoreSupport {

    @Test
    public void addItemThenListed() {
        ScoreStaticHomeActivity home = openWorkEntry(loginAs(BOSS), 23, ScoreStaticHomeActivity.class);
        ((TabLayout) home.findViewById(R.id.tab_static)).getTabAt(1).select();
        waitRow(home, "本科学历");
        click(shown(home, R.id.iv_add));
        Intent add = shadowOf(home).peekNextStartedActivity();
        ScoreStandardDetailActivity item = next(home, ScoreStandardDetailActivity.class);

        ((EditText) item.findViewById(R.id.et_score_name)).setText("硕士学历");
        click(item.findViewById(R.id.rl_sle_duty));                 // the kind: the picker's first, 学历
        Dialog kinds = ShadowDialog.getLatestDialog();
        click(kinds.findViewById(R.id.datePicConfirm));
        ((EditText) item.findViewById(R.id.et_score)).setText("150");
        ((EditText) item.findViewById(R.id.et_detail)).setText("全日制硕士研究生");
        click(item.findViewById(R.id.ll_commit));
        waitFor("the item saved", item::isFinishing);

        shadowOf(home).receiveResult(add, shadowOf(item).getResultCode(), shadowOf(item).getResultIntent());
        waitRow(home, "硕士学历");
    }

    private static android.view.View shown(android.app.Activity a, int id) {
        for (android.view.View v : allViews(a.getWindow().getDecorView())) if (v.getId() == id && v.isShown()) return v;
        return a.findViewById(id);
    }
}

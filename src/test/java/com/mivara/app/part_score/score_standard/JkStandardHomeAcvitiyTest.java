package com.mivara.app.part_score.score_standard;

import android.widget.EditText;

import com.mivara.app.part_score.ScoreSupport;
import com.mivara.app.part_score.score_standard.activity.JkStandardHomeAcvitiy;
import com.mivara.app.part_score.score_standard.activity.LargeClassAddActivity;
import com.mivara.app.part_score.score_standard.activity.LargeClassManagerActivity;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Job 56: a new reward/deduction category from the standards screen (奖扣标准 → 更多 → 添加奖扣大类), then the category list. */
@RunWith(RobolectricTestRunner.class)
public class JkStandardHomeAcvitiyTest extends ScoreSupport {

    @Test
    public void addCategoryNeedsNameThenListsIt() {
        JkStandardHomeAcvitiy home = openWorkEntry(loginAs(BOSS), 7, JkStandardHomeAcvitiy.class);
        click(home.findViewById(R.id.msgActionBarBoxMore));
        click(inDialog(home.getString(R.string.txt_tjjkdl)));
        LargeClassAddActivity add = next(home, LargeClassAddActivity.class);

        click(add.findViewById(R.id.submitlinear));              // no name yet
        assertNotNull(inDialog("请填写奖扣大类名称"));
        inDialogDismiss();

        ((EditText) add.findViewById(R.id.value_name)).setText("安全生产");
        click(add.findViewById(R.id.submitlinear));
        waitFor("the category saved", () -> add.isFinishing());
        assertEquals(4, server.store.list("jfClasses").size());

        click(home.findViewById(R.id.msgActionBarBoxMore));
        click(inDialog(home.getString(R.string.txt_jkdlgl)));
        LargeClassManagerActivity list = next(home, LargeClassManagerActivity.class);
        waitFor("the categories", () -> items(list, R.id.recyclerView).size() == 4);
        assertEquals("安全生产", ((com.mivara.app.part_score.score_standard.enity.JkLargeClass) items(list, R.id.recyclerView).get(3)).getTwo());
    }
}

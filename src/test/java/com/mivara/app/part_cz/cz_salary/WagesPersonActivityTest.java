/*
 * Checks the salary manager's per-person wage screen, reached from the person list of the
 * manager's personal-wage tab, which holds five seeded people. open() taps a person's button and
 * launches the wage screen from the intent it started, keeping that intent in a field so the
 * screen's result can later be handed back to the manager. The first test puts a person with no
 * group into a group, types her fixed part, saves it to take effect at once, then checks the
 * store, her refreshed row, the "to set" filter and her own payslip. The second test edits another
 * person's amounts and reads the welfare total after each typed fixed part.
 */
package com.mivara.app.part_cz.cz_salary;

import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivara.app.part_cz.cz_salary.fragment.PersonalWageFragment;
import com.mivara.app.part_cz.cz_salary.wagesgroup.WagesGroupSelectActivity;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Json;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A person's wages, opened from the salary manager's list: 刘洋's in 生产组; 赵敏, in no group yet, joins
 * 生产组 on her wage screen and is saved there; her row then reads the group's days, hours and pay, and her payslip
 * is that group's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class WagesPersonActivityTest extends WagesSupport {

    @Test
    public void aPersonJoinsAGroupAndIsPaidByIt() {
        WagesManagerActivity manager = wagesManager(wagesHome(BOSS));
        ListView rows = fragment(manager, PersonalWageFragment.class).getView().findViewById(R.id.lv_personal);
        // Five rows is the full seeded staff; any other count means the list is not loaded yet.
        waitFor("the people", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 5);

        WagesPersonActivity liu = open(manager, rows, "刘洋");
        waitFor("his wages", () -> "生产组".equals(text(liu, R.id.tv_group_name)));
        // The three texts are joined with "|" so one assertion reports all of them together.
        assertEquals("生产部-刘洋|¥2500.0|¥300.0", text(liu, R.id.tv_name) + "|" + text(liu, R.id.base_wages) + "|" + text(liu, R.id.well_wages));

        WagesPersonActivity zhao = open(manager, rows, "赵敏");
        // pick opens the group picker from the group row and runs the lambda inside it before
        // returning.
        pick(zhao, zhao.findViewById(R.id.rl_gourp_name), WagesGroupSelectActivity.class, groups -> {
            RecyclerView list = groups.findViewById(R.id.rcl_group_wages);
            waitFor("the groups", () -> row(list, "生产组") != null);
            click(row(list, "生产组").findViewById(R.id.rl_root));
            click(groups.findViewById(R.id.ll_commit));
        });
        // The save button is shown only once the chosen group's wages have been applied to her
        // screen.
        waitFor("her wages in 生产组", () -> zhao.findViewById(R.id.msgActionBarSave).getVisibility() == View.VISIBLE);
        // her 固定部分, typed on the number keyboard and taken with its 完成: 绩效部分 is the rest of 保底工资 2800
        RecyclerView wages = zhao.findViewById(R.id.elv_employee);
        // The nested sub-lists are laid out at a height of 4000 so the fixed-part row exists; the
        // loop keeps the last matching row.
        layout(wages, 4000);
        View fixed = null;
        for (View v : allViews(wages))
            if (v.getId() == R.id.rlc_sub && row((RecyclerView) v, "固定部分") != null) fixed = row((RecyclerView) v, "固定部分");
        typeAmount(fixed.findViewById(R.id.itemEventLabMoney), "2000");
        click(zhao.findViewById(R.id.msgActionBarSave));
        waitFor("when it takes effect", () -> inDialog("立即生效") != null);
        click(inDialog("立即生效"));
        waitFor("her saved wages", () -> "设置成功".equals(latestToast()));
        // With 2000 typed as the fixed part, the stored performance part is the rest of the 2800
        // minimum wage: 2800 - 2000 = 800.
        assertEquals("2000.0|800.0", Json.str(server.store.get("salaryOnes", "salaryempid", "1004"), "salaryguding") + "|"
                + Json.str(server.store.get("salaryOnes", "salaryempid", "1004"), "salaryjixiao"));
        click(zhao.findViewById(R.id.msgActionBarBoxBack));
        // Under Robolectric the started screen's result does not reach the manager by itself, so
        // it is handed back with the intent captured by open(), which lets the list reload.
        shadowOf(manager).receiveResult(opened, shadowOf(zhao).getResultCode(), null);
        // Hours are days times 8 as a float, so 22 workdays would read "176.0小时"; 71.4% agrees
        // with 2000 / 2800.
        int days = workdays(month());
        waitFor("her row", () -> texts(rows, "赵敏").contains(days + "天"));
        assertEquals("[赵敏, 赵敏, 生产组, 管理, " + days + "天, 出勤天数, " + days * 8f + "小时, 月工时, 71.4%, 占比, ¥2500.0, 基准工资, ¥300.0, 福利津贴, ¥2800.0, 保底工资, 设置人, 张伟]",
                texts(rows, "赵敏").toString());
        // 状态 → 待设定: those in no salary group, 赵敏 no longer
        dropDown(fragment(manager, PersonalWageFragment.class).getView().findViewById(R.id.ssb_type), "待设定");
        // After she joins a group, the "待设定" filter leaves two rows, and hers is not among them.
        waitFor("the people to set", () -> rows.getAdapter().getCount() == 2 && texts(rows, "赵敏").isEmpty() && !texts(rows, "李娜").isEmpty());

        // This login is the person who was just put into the group.
        PersonalWagesDetailActivity slip = openWorkEntry(reloginAs("13800000004"), 19, PersonalWagesDetailActivity.class);
        waitFor("her payslip", () -> text(slip, R.id.base_wages).startsWith("¥"));
        assertEquals("¥2500.0", text(slip, R.id.base_wages));
        // her own 保底产值 (绩效部分 800 / 0.06), not 生产组's 3000
        assertEquals("¥13333.0", text(slip, R.id.standard_wages));
        assertEquals(2600f, PersonalWagesDetailActivityTest.value(items(slip, R.id.rcl), "实发合计"), 0.01f);
    }

    /**
     * 刘洋's wages edited: 保底工资 5000, 固定部分 4000 leaves 1200 to his allowances (其它津贴); 固定部分 lowered to 3500
     * leaves 700, all of it 其它津贴: 福利津贴 reads 300 + 700.
     */
    @Test
    public void lowerFixedPartKeepsTheOtherAllowance() {
        WagesManagerActivity manager = wagesManager(wagesHome(BOSS));
        ListView rows = fragment(manager, PersonalWageFragment.class).getView().findViewById(R.id.lv_personal);
        waitFor("the people", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 5);
        WagesPersonActivity liu = open(manager, rows, "刘洋");
        waitFor("his wages", () -> "生产组".equals(text(liu, R.id.tv_group_name)));
        // The filter button opens a dialog whose edit button makes the amounts editable.
        click(liu.findViewById(R.id.msgActionBarBoxFilter));
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.button_eidt));
        RecyclerView wages = liu.findViewById(R.id.elv_employee);
        layout(wages, 4000);
        // The first child of the list is the minimum-wage row.
        typeAmount(wages.getChildAt(0).findViewById(R.id.itemEventLabMoney), "5000");
        View fixed = null;
        for (View v : allViews(wages))
            if (v.getId() == R.id.rlc_sub && row((RecyclerView) v, "固定部分") != null) fixed = row((RecyclerView) v, "固定部分");
        typeAmount(fixed.findViewById(R.id.itemEventLabMoney), "4000");
        // The welfare total is recomputed as each amount is typed, so it is read right after
        // typeAmount with no wait.
        assertEquals("¥1500.0", text(liu, R.id.well_wages));
        typeAmount(fixed.findViewById(R.id.itemEventLabMoney), "3500");
        assertEquals("¥1000.0", text(liu, R.id.well_wages));
    }

    /**
     * Set by every open() call and used for receiveResult, so it always refers to the most
     * recently opened wage screen.
     */
    private android.content.Intent opened;

    /** The texts of the person's row in the list. */
    static List<String> texts(ListView rows, String name) {
        // Only the laid-out children are searched, and an empty list comes back when no row holds
        // the name, which the "待设定" check relies on.
        layout(rows);
        for (int i = 0; i < rows.getChildCount(); i++) {
            List<String> t = new ArrayList<>();
            collectTexts(rows.getChildAt(i), t);
            if (t.contains(name)) return t;
        }
        return new ArrayList<>();
    }

    /** Taps the person's 设置/管理 button in the list and opens the wage screen it starts. */
    WagesPersonActivity open(WagesManagerActivity manager, ListView rows, String name) {
        // Every row containing the name gets its button tapped; nextStarted then takes the intent
        // the manager started.
        layout(rows);
        for (int i = 0; i < rows.getChildCount(); i++) {
            List<String> t = new ArrayList<>();
            collectTexts(rows.getChildAt(i), t);
            if (t.contains(name)) click(rows.getChildAt(i).findViewById(R.id.tv_manager));
        }
        opened = nextStarted(manager);
        return launch(WagesPersonActivity.class, opened);
    }
}

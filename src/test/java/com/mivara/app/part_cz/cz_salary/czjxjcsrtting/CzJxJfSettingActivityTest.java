/*
 * Opens the performance reward settings from the salary manager's action-bar image. The test
 * changes the share of the excess output value from 10% to 15% with a number picker, removes 刘洋
 * from the people the rewards apply to, and saves through the action-bar text. The fake server's
 * prizeBuckle record must then hold scaleRewardB 15 and exactly one excluded employee id.
 */
package com.mivara.app.part_cz.cz_salary.czjxjcsrtting;

import android.app.Dialog;
import android.widget.ExpandableListView;

import com.mivara.app.part_cz.cz_salary.WagesSupport;
import com.mivara.app.part_cz.cz_salary.WagesHomeActivity;
import com.mivara.app.part_cz.cz_salary.WagesManagerActivity;
import com.mivara.app.yiqi.view.NumberPickerView;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.Json;

import static org.junit.Assert.assertEquals;

/** Setting the performance rewards: the share of the excess output value paid as B points, and whom they apply to. */
@RunWith(RobolectricTestRunner.class)
public class CzJxJfSettingActivityTest extends WagesSupport {

    @Test
    public void changeTheRewardShare() {
        WagesHomeActivity home = wagesHome(BOSS);
        WagesManagerActivity manager = wagesManager(home);
        click(manager.findViewById(R.id.managerActionBarImage));
        CzJxJfSettingActivity setting = follow(manager, CzJxJfSettingActivity.class);
        // Waiting for the seeded 10% ensures the settings have loaded before the picker is opened.
        waitFor("the settings", () -> "10%".equals(text(setting, R.id.tv_chao_e_precent)));

        click(setting.findViewById(R.id.rl_chao_e_precent));
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPickerView values = picker.findViewById(R.id.np_type);
        // An offset of 14 from the picker's minimum selects the 15% entry, as the assertion below
        // confirms.
        values.setValue(values.getMinValue() + 14);   // "15%"
        click(picker.findViewById(R.id.datePicConfirm));
        assertEquals("15%", text(setting, R.id.tv_chao_e_precent));

        // the rewards and penalties leave 刘洋 out: untick him on the company's people
        pick(setting, setting.findViewById(R.id.rl_gourp_select), CzJxJfSettingObjectChooseActivity.class, people -> {
            ExpandableListView elv = people.findViewById(R.id.tarChoLstView);
            waitFor("the company's people", () -> elv.getExpandableListAdapter().getGroupCount() > 0);
            // 刘洋 starts ticked among the company's people, so one tap unticks him; the confirm
            // dialog then accepts the choice.
            tap(elv, "刘洋");
            click(people.findViewById(R.id.tarChoBtnSubmit));
            click(inDialog("确定"));
        });

        click(setting.findViewById(R.id.msgActionBarText));
        // The save is done once the record has a prize object; the test then reads the share and
        // the exclusion list from it.
        waitFor("the saved settings", () -> server.store.single("prizeBuckle").has("prize"));
        assertEquals(15, (int) Json.num(server.store.single("prizeBuckle").getAsJsonObject("prize"), "scaleRewardB", 0));
        assertEquals("[\"1005\"]", server.store.single("prizeBuckle").get("excludeEmployeeList").toString());
    }
}

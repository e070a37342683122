/*
 * Exercises the company head's handling of scoring groups under Robolectric with the in-process
 * server. The rename test opens the group list from the manager home and checks the people a group
 * rates. It then opens the group's settings form through the adapter's item-child listener and
 * checks that an empty name is refused, while a new name is saved with the group's raters and
 * items kept. The create test builds a fine group through createFineGroup and checks the stored
 * type, people, raters and three items. It then changes an item's weight and reopens the form to
 * read it back. items walks from the group card to its item list and back again, and text reads a
 * TextView inside a row.
 */
package com.mivara.app.part_cz.cz_composite_score.group.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.mivara.app.part_cz.cz_composite_score.CompositeSupport;
import com.mivara.app.part_cz.cz_composite_score.activity.MsMngHomeActivity;
import com.mivara.app.part_cz.cz_composite_score.group.fragment.MsMngHomeFragment;
import com.mivara.app.part_oa.oa_attendance.kq_manager.activity.KqMemberActivity;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeyVo;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.Json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Scoring groups and their items, set up by the head of the company. */
@RunWith(RobolectricTestRunner.class)
public class MSGroupCreateActivityTest extends CompositeSupport {

    /**
     * The warning suppression covers the cast of the list's adapter to BaseQuickAdapter<Object, ?>
     * further down.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void renameTheScoringGroup() {
        MsMngHomeActivity home = mngHome();
        click(home.findViewById(R.id.rl_score_manager));
        MsGroupHomeActivity groups = follow(home, MsGroupHomeActivity.class);
        MsMngHomeFragment list = fragment(groups, MsMngHomeFragment.class);
        RecyclerView rcl = list.getView().findViewById(R.id.rcl_ms);
        // The seed holds a single group, so the wait ends once the adapter's data has exactly that
        // one row.
        waitFor("the scoring groups", () -> rcl.getAdapter() != null && ((BaseQuickAdapter<?, ?>) rcl.getAdapter()).getData().size() == 1);
        // 查看人员: the people the group rates
        click(row(rcl, "生产部评分组").findViewById(R.id.tv_see_member));
        KqMemberActivity seen = follow(groups, KqMemberActivity.class);
        ListView people = seen.findViewById(R.id.ls_memeber);
        // Two people are expected, and checking item 0 by name also pins their order.
        waitFor("the group's people", () -> people.getAdapter() != null && people.getAdapter().getCount() == 2);
        assertEquals("王强", ((EmploeeyVo) people.getAdapter().getItem(0)).getEmpname());
        BaseQuickAdapter<Object, ?> a = (BaseQuickAdapter<Object, ?>) rcl.getAdapter();
        // A bare View carrying the settings button's id is handed to the listener with position 0,
        // which reaches the handler that the first row's settings button would.
        View setting = new View(groups);
        setting.setId(R.id.tv_setting_info);
        a.getOnItemChildClickListener().onItemChildClick(a, setting, 0);
        MSGroupCreateActivity edit = follow(groups, MSGroupCreateActivity.class);
        EditText name = edit.findViewById(R.id.et_group_name);
        // The form fills the name from the server asynchronously, so the loaded name marks the
        // settings as ready.
        waitFor("the group's settings", () -> "生产部评分组".equals(name.getText().toString()));

        // An empty name is refused by a prompt, and its confirmation closes the prompt so the next
        // commit starts clean.
        name.setText("");
        click(edit.findViewById(R.id.ll_commit));
        assertNotNull("the refusal", inDialog("请填写评分组名称"));
        click(inDialog("确定"));

        name.setText("生产评分");
        click(edit.findViewById(R.id.ll_commit));
        // The save answers asynchronously, so group MG1 is polled until its stored name changes.
        waitFor("the saved group", () -> "生产评分".equals(Json.str(server.store.get("msGroups", "id", "MG1"), "groupname")));
        // Renaming must leave the raters unchanged, so the form sends back the raters it loaded.
        assertEquals("1001,1002,1004", Json.str(server.store.get("msGroups", "id", "MG1"), "zhAuthority"));
        // a direct (type 1) group's save sends no items and keeps the group's own
        assertEquals(2, server.store.get("msGroups", "id", "MG1").getAsJsonArray("pfscorelist").size());
    }

    /** A new fine group with a rating item of the company's own; a name alone is not enough to save it. */
    @Test
    public void createAFineScoringGroup() {
        // createFineGroup leaves the group list in front after the save, so the new group is
        // fetched from the store by its name.
        MsGroupHomeActivity groups = createFineGroup(mngHome());
        JsonObject g = server.store.get("msGroups", "groupname", "包装评分组");
        assertNotNull("the saved group", g);
        // Type 2 is the fine kind, against type 1 of the direct group renamed above.
        assertEquals("2", Json.str(g, "type"));
        assertEquals("1002,1004", Json.str(g, "userids"));
        assertEquals("1001,1003,1005", Json.str(g, "zhAuthority"));
        assertEquals(3, g.getAsJsonArray("pfscorelist").size());
        // The item at index 2 is checked by name, so the items' saved order is part of what is
        // asserted.
        assertEquals("出勤率", Json.str(g.getAsJsonArray("pfscorelist").get(2).getAsJsonObject(), "name"));
        RecyclerView rcl = fragment(groups, MsMngHomeFragment.class).getView().findViewById(R.id.rcl_ms);
        // The list refreshes after the save, so the new card is awaited rather than read at once.
        waitFor("the new group in the list", () -> row(rcl, "包装评分组") != null);
        // its raters on the card
        assertEquals("3人 张伟,王强,刘洋", text(row(rcl, "包装评分组"), R.id.tv_mng_number) + " " + text(row(rcl, "包装评分组"), R.id.tv_mng_name));

        // 修改权重 of 工作态度 (权重3 → 权重5), the group's form left unsaved: the reopened form reads the new weight
        items(groups, rcl, (sel, list) -> pick(sel, list.getChildAt(0).findViewById(R.id.tv_change_weight), MsModleItemActivity.class, item -> {
            // rl_weight opens a choice dialog, and entry 4 picked here is what the final assertion
            // reads back as the new weight.
            click(item.findViewById(R.id.rl_weight));
            choose(ShadowDialog.getLatestDialog(), 4);
            // The action-bar text saves the item, and the more-box showing again marks the save as
            // done before back leaves.
            click(item.findViewById(R.id.msgActionBarText));
            waitFor("the saved weight", () -> item.findViewById(R.id.msgActionBarBoxMore).isShown());
            click(item.findViewById(R.id.msgActionBarBoxBack));
        }));
        // A second walk reopens the form from the list, so the weight is read from the saved item
        // rather than from the form left open.
        items(groups, rcl, (sel, list) -> assertEquals("权重5", text(list.getChildAt(0), R.id.tv_weight)));
    }

    /** The items of 包装评分组 (its settings → 评分项), left again through both screens' back buttons. */
    private void items(MsGroupHomeActivity groups, RecyclerView rcl, java.util.function.BiConsumer<SelectedItemActivity, RecyclerView> use) {
        pick(groups, row(rcl, "包装评分组").findViewById(R.id.tv_setting_info), MSGroupCreateActivity.class, form -> {
            // The item row is awaited because it shows only once the form has loaded the group.
            waitFor("the group's settings", () -> form.findViewById(R.id.rl_score_item).isShown());
            pick(form, form.findViewById(R.id.rl_score_item), SelectedItemActivity.class, sel -> {
                RecyclerView list = sel.findViewById(R.id.rcl_item);
                // layout makes the RecyclerView measure and place its rows, so getChildAt returns
                // them to the callback.
                layout(list);
                use.accept(sel, list);
                // Each screen is left through its own back button in reverse order, so the group
                // list is in front again for the next call.
                click(sel.findViewById(R.id.msgActionBarBoxBack));
            });
            click(form.findViewById(R.id.msgActionBarBoxBack));
        });
    }

    /**
     * The id is cast to TextView, so it must name a TextView within the given row or card.
     */
    static String text(View row, int id) {
        return ((android.widget.TextView) row.findViewById(id)).getText().toString();
    }
}

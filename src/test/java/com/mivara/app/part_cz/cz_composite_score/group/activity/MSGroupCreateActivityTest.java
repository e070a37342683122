package com.mivara.app.part_cz.cz_composite_score.group.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.mivara.app.part_cz.cz_composite_score.CompositeSupport;
import com.mivara.app.part_cz.cz_composite_score.activity.MsMngHomeActivity;
import com.mivara.app.part_cz.cz_composite_score.group.fragment.MsMngHomeFragment;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Job 74: scoring groups and their items, set up by the head of the company. */
@RunWith(RobolectricTestRunner.class)
public class MSGroupCreateActivityTest extends CompositeSupport {

    @Test
    @SuppressWarnings("unchecked")
    public void renameTheScoringGroup() {
        MsMngHomeActivity home = mngHome();
        click(home.findViewById(R.id.rl_score_manager));
        MsGroupHomeActivity groups = follow(home, MsGroupHomeActivity.class);
        MsMngHomeFragment list = fragment(groups, MsMngHomeFragment.class);
        RecyclerView rcl = list.getView().findViewById(R.id.rcl_ms);
        waitFor("the scoring groups", () -> rcl.getAdapter() != null && ((BaseQuickAdapter<?, ?>) rcl.getAdapter()).getData().size() == 1);
        BaseQuickAdapter<Object, ?> a = (BaseQuickAdapter<Object, ?>) rcl.getAdapter();
        View setting = new View(groups);
        setting.setId(R.id.tv_setting_info);
        a.getOnItemChildClickListener().onItemChildClick(a, setting, 0);
        MSGroupCreateActivity edit = follow(groups, MSGroupCreateActivity.class);
        EditText name = edit.findViewById(R.id.et_group_name);
        waitFor("the group's settings", () -> "生产部评分组".equals(name.getText().toString()));

        name.setText("");
        click(edit.findViewById(R.id.ll_commit));
        assertNotNull("the refusal", inDialog("请填写评分组名称"));
        click(inDialog("确定"));

        name.setText("生产评分");
        click(edit.findViewById(R.id.ll_commit));
        waitFor("the saved group", () -> "生产评分".equals(Json.str(server.store.get("msGroups", "id", "MG1"), "groupname")));
        assertEquals("1001,1002,1004", Json.str(server.store.get("msGroups", "id", "MG1"), "zhAuthority"));
    }

    /** A new fine group with a rating item of the company's own; a name alone is not enough to save it. */
    @Test
    public void createAFineScoringGroup() {
        MsGroupHomeActivity groups = createFineGroup(mngHome());
        JsonObject g = server.store.get("msGroups", "groupname", "包装评分组");
        assertNotNull("the saved group", g);
        assertEquals("2", Json.str(g, "type"));
        assertEquals("1002,1004", Json.str(g, "userids"));
        assertEquals("1001,1003,1005", Json.str(g, "zhAuthority"));
        assertEquals(3, g.getAsJsonArray("pfscorelist").size());
        assertEquals("出勤率", Json.str(g.getAsJsonArray("pfscorelist").get(2).getAsJsonObject(), "name"));
        RecyclerView rcl = fragment(groups, MsMngHomeFragment.class).getView().findViewById(R.id.rcl_ms);
        waitFor("the new group in the list", () -> row(rcl, "包装评分组") != null);
        // its raters on the card
        assertEquals("3人 张伟,王强,刘洋", text(row(rcl, "包装评分组"), R.id.tv_mng_number) + " " + text(row(rcl, "包装评分组"), R.id.tv_mng_name));
    }

    static String text(View row, int id) {
        return ((android.widget.TextView) row.findViewById(id)).getText().toString();
    }
}

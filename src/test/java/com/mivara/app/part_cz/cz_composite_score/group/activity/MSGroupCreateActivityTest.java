package com.mivara.app.part_cz.cz_composite_score.group.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivara.app.home.activity.NewMainActivity;
import com.mivara.app.part_cz.CzSupport;
import com.mivara.app.part_cz.cz_composite_score.activity.MsMngHomeActivity;
import com.mivara.app.part_cz.cz_composite_score.group.fragment.MsMngHomeFragment;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Job 74: the head of the company changes a scoring group's settings; an empty name is refused. */
@RunWith(RobolectricTestRunner.class)
public class MSGroupCreateActivityTest extends CzSupport {

    @Test
    @SuppressWarnings("unchecked")
    public void renameTheScoringGroup() {
        // the company's head opens the manager's side of the composite score
        server.store.employee("1001").addProperty("departmentname", "企业负责人");
        NewMainActivity main = loginAs(BOSS);
        MsMngHomeActivity home = openWorkEntry(main, 26, MsMngHomeActivity.class);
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

        name.setText("生产评分");
        click(edit.findViewById(R.id.ll_commit));
        waitFor("the saved group", () -> "生产评分".equals(Json.str(server.store.get("msGroups", "id", "MG1"), "groupname")));
        assertEquals("1001,1002,1004", Json.str(server.store.get("msGroups", "id", "MG1"), "zhAuthority"));
    }
}

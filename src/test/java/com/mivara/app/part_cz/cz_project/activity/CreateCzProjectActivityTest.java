package com.mivara.app.part_cz.cz_project.activity;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.mivara.app.home.activity.NewMainActivity;
import com.mivara.app.part_cz.CzSupport;
import com.mivara.app.part_cz.cz_salary.wagesgroup.ConcactsMemberActivity;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 65: creating an output-value project with its person in charge; an empty name is refused. */
@RunWith(RobolectricTestRunner.class)
public class CreateCzProjectActivityTest extends CzSupport {

    @Test
    public void createAProject() throws Exception {
        NewMainActivity main = loginAs(BOSS);
        // the project list asks for its permissions before its pages exist
        CzProjectHomeActivity home = openWithSlowAnswer("/system/getQueryByQxIdIOS.html",
                () -> openWorkEntry(main, 24, CzProjectHomeActivity.class));
        click(home.findViewById(R.id.iv_add));
        CreateCzProjectActivity create = follow(home, CreateCzProjectActivity.class);

        click(create.findViewById(R.id.issTaskBtnSubmit));
        assertNotNull("the refusal", inDialog("请填写产值项目名称"));

        create.etTaskName.setText("二号产线改造");
        create.etTaskRequest.setText("月底前完成设备安装调试");
        create.etBaseCz.setText("20000");
        // the person in charge: the contacts picker opens and returns 王强
        click(create.findViewById(R.id.rl_master));
        idleFor(300);
        shadowOf(create).receiveResult(new Intent(create, ConcactsMemberActivity.class), 10,
                new Intent().putExtra("empName", "王强").putExtra("empId", "1003").putExtra("empSex", "1").putExtra("empImg", ""));
        click(create.findViewById(R.id.issTaskBtnSubmit));
        waitFor("the new project", () -> !server.store.list("czProjects").isEmpty());
        JsonObject p = server.store.list("czProjects").get(0);
        assertEquals("二号产线改造", Json.str(p, "projectName"));
        assertEquals("1003", Json.str(p, "principal"));
        assertEquals("王强", Json.str(p, "principalName"));
        assertEquals(20000, (int) Json.num(p, "outputM", 0));
    }
}

package com.mivara.app.part_cz.cz_standard.activity;

import android.widget.EditText;

import com.mivara.app.home.activity.NewMainActivity;
import com.mivara.app.part_cz.CzSupport;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Json;

import static org.junit.Assert.assertEquals;

/** Job 61: adding an output-value category from the standards screen; an empty name is refused. */
@RunWith(RobolectricTestRunner.class)
public class AddValueTypeActivityTest extends CzSupport {

    @Test
    public void addACategory() {
        NewMainActivity main = loginAs(BOSS);
        CzStandardHomeActivity home = openWorkEntry(main, 16, CzStandardHomeActivity.class);
        click(home.findViewById(R.id.msgActionBarBoxMore));
        click(inDialog("新增产值大类"));
        AddValueTypeActivity add = follow(home, AddValueTypeActivity.class);
        // the default operator and approver come from the server
        waitFor("the default operator and approver", () -> "张伟".equals(text(add, R.id.auditNameTv))
                && "张伟".equals(text(add, R.id.agencyNameTv)));

        click(add.findViewById(R.id.issTaskBtnSubmit));
        assertEquals("请填写大类名称", latestToast());

        ((EditText) add.findViewById(R.id.value_name)).setText("维修产值");
        ((EditText) add.findViewById(R.id.value_type_info)).setText("设备维修");
        click(add.findViewById(R.id.issTaskBtnSubmit));
        waitFor("the new category", () -> server.store.list("czTypes").size() == 3);
        assertEquals("维修产值", Json.str(server.store.list("czTypes").get(2), "czname"));
        assertEquals("张伟|1001", Json.str(server.store.list("czTypes").get(2), "checkedid"));
    }
}

/*
 * Walks the production-standard screens as the boss. The standards list opens from a work entry,
 * and its more menu leads both to a new output-value category and to category management. Its add
 * button leads to the standard's form. Each sub-screen's result goes back to the screen that
 * opened it through handBack, and saved categories are checked in server.store under czTypes.
 */
package com.mivara.app.part_cz.cz_standard.activity;

import android.widget.EditText;

import com.mivara.app.home.activity.NewMainActivity;
import com.mivara.app.part_cz.CzSupport;
import com.mivara.app.part_cz.cz_audit.activity.ScopePositionsActivity;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The standards in force; adding an output-value category (an empty name is refused), then a standard of it in the standard's form, counted in the category management. */
@RunWith(RobolectricTestRunner.class)
public class AddValueTypeActivityTest extends CzSupport {

    @Test
    public void addACategory() {
        NewMainActivity main = loginAs(BOSS);
        CzStandardHomeActivity home = openWorkEntry(main, 16, CzStandardHomeActivity.class);
        waitRow(home, "完成订单加工");                              // the seeded standards in force
        click(home.findViewById(R.id.msgActionBarBoxMore));
        click(inDialog("新增产值大类"));
        AddValueTypeActivity add = follow(home, AddValueTypeActivity.class);
        // the default operator and approver come from the server
        waitFor("the default operator and approver", () -> "张伟".equals(text(add, R.id.auditNameTv))
                && "张伟".equals(text(add, R.id.agencyNameTv)));

        // With the name still empty, the submit is refused with a toast.
        click(add.findViewById(R.id.issTaskBtnSubmit));
        assertEquals("请填写大类名称", latestToast());

        ((EditText) add.findViewById(R.id.value_name)).setText("维修产值");
        ((EditText) add.findViewById(R.id.value_type_info)).setText("设备维修");
        click(add.findViewById(R.id.issTaskBtnSubmit));
        // A count of three puts the new category third, at index 2. Its checkedid joins the
        // approver's name and id with a bar: 张伟 and 1001.
        waitFor("the new category", () -> server.store.list("czTypes").size() == 3);
        assertEquals("维修产值", Json.str(server.store.list("czTypes").get(2), "czname"));
        assertEquals("张伟|1001", Json.str(server.store.list("czTypes").get(2), "checkedid"));

        // a standard in force of the new category, made in the standard's form
        click(home.findViewById(R.id.img_add));
        ProductionStandardActivity form = follow(home, ProductionStandardActivity.class);
        click(form.findViewById(R.id.production_type_rela));
        ValueBigClassActivity classes = follow(form, ValueBigClassActivity.class);
        waitRow(classes, "维修产值");
        android.widget.ListView lv = classes.findViewById(R.id.listView);
        // Position 2 is the third row, where the new category follows the two already listed. The
        // button confirms the choice, and handBack returns it to the form.
        lv.performItemClick(null, 2, 2);
        click(classes.findViewById(R.id.btn_awardcriteria_management));
        handBack(form, classes);
        click(form.findViewById(R.id.production_mold_rela));              // 实产值
        // dialog_complete accepts the type the dialog offers.
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_complete));
        click(form.findViewById(R.id.production_scope_rela));
        ScopePositionsActivity scope = follow(form, ScopePositionsActivity.class);
        waitFor("the positions", () -> ((androidx.recyclerview.widget.RecyclerView) scope.findViewById(R.id.recyclerView)).getAdapter() != null);
        // msgActionBarTextAll selects every position for the standard's scope before the scope
        // screen is submitted and handed back.
        click(scope.findViewById(R.id.msgActionBarTextAll));
        click(scope.findViewById(R.id.issTaskBtnSubmit));
        handBack(form, scope);
        ((EditText) form.findViewById(R.id.production_standardEt)).setText("更换设备配件");
        ((EditText) form.findViewById(R.id.production_remark_et)).setText("按配件价格计");
        ((EditText) form.findViewById(R.id.et_min_sum)).setText("50");
        ((EditText) form.findViewById(R.id.et_max_sum)).setText("800");
        // 50 and 800 have been typed as the standard's minimum and maximum sums. The form
        // finishing marks the save, and the list must then show the new standard.
        click(form.findViewById(R.id.submitlinear));
        waitFor("the standard saved", form::isFinishing);
        handBack(home, form);
        waitRow(home, "更换设备配件");
        assertNull("the empty-list words beside the standards", findText(home, "没有数据"));

        // 产值大类管理: the new category counts its one standard
        click(home.findViewById(R.id.msgActionBarBoxMore));
        click(inDialog("产值大类管理"));
        UpdateBigClassActivity manage = follow(home, UpdateBigClassActivity.class);
        androidx.recyclerview.widget.RecyclerView rows = manage.findViewById(R.id.recyclerView);
        waitFor("the categories", () -> row(rows, "维修产值") != null);
        // tv_eventlengh holds the category's count of standards: 1, the one just made.
        assertEquals("1", ((android.widget.TextView) row(rows, "维修产值").findViewById(R.id.tv_eventlengh)).getText().toString());
        // deleted (with its one standard), it stays deleted when the management opens again
        click(row(rows, "维修产值").findViewById(R.id.delete_rela));
        // The delete asks for confirmation, and 确定 must remove the row.
        click(inDialog("确定"));
        waitFor("the category deleted", () -> row(rows, "维修产值") == null);
        click(home.findViewById(R.id.msgActionBarBoxMore));
        click(inDialog("产值大类管理"));
        androidx.recyclerview.widget.RecyclerView again = follow(home, UpdateBigClassActivity.class).findViewById(R.id.recyclerView);
        // The seeded 生产产值 row shows that the reopened list has loaded, so the check for the
        // missing 维修产值 is made against a full list.
        waitFor("the categories again", () -> row(again, "生产产值") != null);
        assertNull(row(again, "维修产值"));
    }
}

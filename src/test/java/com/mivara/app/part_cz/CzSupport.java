package com.mivara.app.part_cz;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivara.app.home.activity.NewMainActivity;
import com.mivara.app.home.part_application.entity.ScoreBean;
import com.mivara.app.part_score.ScoreSupport;
import com.ralledor.app.R;

import server.Json;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotNull;

/** Output value, wages and composite score tests: the start chain plus the Work tab's entries (and the points tests' pickers and lists). */
public abstract class CzSupport extends ScoreSupport {

    /** Accounts of stubs/server/seed.json: 1001 张伟 (manager, BOSS), 1003 王强 (workshop head), 1005 刘洋 (worker, WORKER). */
    public static final String HEAD = "13800000003";

    /**
     * Taps the Work tab's icon of the given entry type (the number WorkFragment's swithActivity switches on)
     * and launches the screen it starts.
     */
    @Override
    protected <T extends Activity> T openWorkEntry(NewMainActivity main, int type, Class<T> expected) {
        tapWorkEntry(main, type);
        return follow(main, expected);
    }

    /** Output value declared in the declare form (申报), filled in by {@link #fill}. Answers the stored record. */
    protected com.google.gson.JsonObject declare(NewMainActivity main, String event, int amount) {
        com.mivara.app.part_cz.cz_audit.activity.CzAuditHomeActivity home = openWorkEntry(main, 15, com.mivara.app.part_cz.cz_audit.activity.CzAuditHomeActivity.class);
        com.mivara.app.part_cz.cz_audit.activity.ProductionDeclareActivity declare = declareForm(home);
        fill(declare, event, amount);
        int before = server.store.list("czApplies").size();
        click(declare.findViewById(R.id.issTaskBtnSubmit));
        click(inDialog("确定"));
        waitFor("the declared value", () -> server.store.list("czApplies").size() > before);
        return server.store.list("czApplies").get(before);
    }

    /** The declare form (or a template form) filled in: the first standard (完成订单加工), the event, the amount, and 张伟 handling it, picked in the company's people. */
    protected void fill(Activity declare, String event, int amount) {
        standard(declare);
        ((android.widget.EditText) declare.findViewById(R.id.incident_name)).setText(event);
        ((android.widget.EditText) declare.findViewById(R.id.et_production_sum)).setText(String.valueOf(amount));
        click(declare.findViewById(R.id.production_agencyName_rela));
        pickPeople(declare, follow(declare, com.mivara.app.part_oa.oa_checker.activity.HelperApplySettingChooseActivity.class), "张伟");
    }

    /** The form's first standard (完成订单加工, approved by 张伟), chosen from the standards list. */
    protected void standard(Activity declare) {
        click(declare.findViewById(R.id.production_standard_rela));
        com.mivara.app.part_cz.cz_audit.activity.ProductionEventChooseActivity choose = follow(declare, com.mivara.app.part_cz.cz_audit.activity.ProductionEventChooseActivity.class);
        android.widget.ExpandableListView events = choose.findViewById(R.id.evChoLstView);
        waitFor("the standards", () -> events.getExpandableListAdapter() != null && events.getExpandableListAdapter().getGroupCount() > 0
                && events.getExpandableListAdapter().getChildrenCount(0) > 0);
        choose.onChildClick(events, null, 0, 0, 0);
        click(choose.findViewById(R.id.evChoBtnSubmit));
        handBack(declare, choose);
    }

    /** The home's + opens the declare form once the home has its permissions (their answer may come late). */
    protected com.mivara.app.part_cz.cz_audit.activity.ProductionDeclareActivity declareForm(com.mivara.app.part_cz.cz_audit.activity.CzAuditHomeActivity home) {
        Intent[] next = new Intent[1];
        waitFor("the declare form", () -> {
            click(home.findViewById(R.id.iv_add));
            return (next[0] = nextStarted(home)) != null;
        });
        org.junit.Assert.assertEquals(com.mivara.app.part_cz.cz_audit.activity.ProductionDeclareActivity.class.getName(), next[0].getComponent().getClassName());
        return launch(com.mivara.app.part_cz.cz_audit.activity.ProductionDeclareActivity.class, next[0]);
    }

    /** The person on the device passes the newest record from his approval list (通过, with a remark): handled, or approved, as it stands. */
    protected void pass(NewMainActivity main, com.google.gson.JsonObject record, String remark) {
        String before = Json.str(record, "status");
        com.mivara.app.part_cz.cz_audit.activity.CzAuditHomeActivity home = openWorkEntry(main, 15, com.mivara.app.part_cz.cz_audit.activity.CzAuditHomeActivity.class);
        com.mivara.app.part_cz.cz_audit.CzAuditFragment list = fragment(home, com.mivara.app.part_cz.cz_audit.CzAuditFragment.class);
        android.widget.ListView lv = list.getView().findViewById(R.id.lv);
        waitFor("the record to approve", () -> lv.getAdapter() != null && lv.getAdapter().getCount() >= 2);
        // the list asks for its red dots once it is shown; a tap needs that answer
        waitFor("the red dots", () -> {
            try {
                java.lang.reflect.Field f = list.getClass().getDeclaredField("redDotMessage");
                f.setAccessible(true);
                return f.get(list) != null;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        lv.performItemClick(lv, lv.getHeaderViewsCount() + 1, 0);
        idle();
        com.mivara.app.part_cz.cz_audit.activity.ProductionInfoActivity info = follow(home, com.mivara.app.part_cz.cz_audit.activity.ProductionInfoActivity.class);
        // 通过 (shown to whoever may act on it now) → the remark screen; the remark typed there comes back as the approval's comment
        waitFor("通过", () -> info.findViewById(R.id.checkSubmit).isShown());
        click(info.findViewById(R.id.checkSubmit));
        com.mivara.app.part_cz.cz_mould.activity.NewEventCheckRemarkActivity check = follow(info, com.mivara.app.part_cz.cz_mould.activity.NewEventCheckRemarkActivity.class);
        ((android.widget.EditText) check.findViewById(R.id.et_reason)).setText(remark);
        click(check.findViewById(R.id.tv_commit));
        handBack(info, check);
        waitFor("the approval", () -> !before.equals(Json.str(record, "status")));
    }

    /** 刘洋 declares the value, 张伟 handles it: the form drops him, its 经办人, from the standard's 审核人, so his pass approves it; then 刘洋 is on the device again. */
    protected NewMainActivity declaredAndApproved(String event, int amount) {
        com.google.gson.JsonObject record = declare(loginAs(WORKER), event, amount);
        org.junit.Assert.assertEquals("|", Json.str(record, "checkedid"));
        pass(reloginAs(BOSS), record, "数量核对无误");
        org.junit.Assert.assertEquals("3", Json.str(record, "status"));
        return reloginAs(WORKER);
    }

    /** The activity's fragment of the class (a page of its pager or tab). */
    protected static <F extends androidx.fragment.app.Fragment> F fragment(androidx.fragment.app.FragmentActivity a, Class<F> cls) {
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError("no " + cls.getSimpleName() + " in " + a.getClass().getSimpleName());
    }

    /** The shares that an issued output value books to its people (grantList), added up. */
    protected static int sharesOf(com.google.gson.JsonObject issued) {
        int sum = 0;
        for (com.google.gson.JsonElement g : issued.getAsJsonArray("grantList")) sum += (int) Json.num(g.getAsJsonObject(), "score", 0);
        return sum;
    }

    protected static String month() {
        return new java.text.SimpleDateFormat("yyyy-MM").format(new java.util.Date());
    }

    /** A group's people (GroupDetailMemberActivity) from the form's row: 更多 → 新增人员, the person ticked and 提交; the list then holds him; back to the form. */
    protected void addMember(Activity form, int row, String name) {
        pick(form, form.findViewById(row), com.mivara.app.part_cz.cz_salary.wagesgroup.GroupDetailMemberActivity.class, members -> {
            click(members.findViewById(R.id.msgActionBarBoxMore));
            pick(members, org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_one), com.mivara.app.part_cz.cz_salary.wagesgroup.GroupMemberActivity.class, add -> {
                android.widget.ExpandableListView people = add.findViewById(R.id.tarChoLstView);
                waitFor("the people to add", () -> people.getExpandableListAdapter() != null);
                tap(people, name);
                click(add.findViewById(R.id.ll_commit));
            });
            android.widget.ExpandableListView list = members.findViewById(R.id.tarChoLstView);
            waitFor(name + " among the group's people", () -> com.mivara.app.part_oa.oa_apply.ApplyJobsTest.positionOf(list, name) >= 0);
            click(members.findViewById(R.id.msgActionBarBoxBack));
        });
    }
}

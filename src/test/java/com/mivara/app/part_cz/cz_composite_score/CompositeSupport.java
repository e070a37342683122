package com.mivara.app.part_cz.cz_composite_score;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mivara.app.part_cz.CzSupport;
import com.mivara.app.part_cz.cz_composite_score.activity.MngScoreHomeActivity;
import com.mivara.app.part_cz.cz_composite_score.activity.MsCareScoreActivity;
import com.mivara.app.part_cz.cz_composite_score.activity.MsMngHomeActivity;
import com.mivara.app.part_cz.cz_composite_score.fragment.AllMsScoreFragment;
import com.mivara.app.part_cz.cz_composite_score.group.activity.AddScoreItemActivity;
import com.mivara.app.part_cz.cz_composite_score.group.activity.MSGroupCreateActivity;
import com.mivara.app.part_cz.cz_composite_score.group.activity.MSTypeActivity;
import com.mivara.app.part_cz.cz_composite_score.group.activity.MsGroupHomeActivity;
import com.mivara.app.part_cz.cz_composite_score.group.activity.MsModleItemActivity;
import com.mivara.app.part_cz.cz_composite_score.group.fragment.MSModleHomeFragment;
import com.mivara.app.part_cz.cz_composite_score.group.fragment.MsMngHomeFragment;
import com.mivara.app.part_oa.oa_attendance.kq_manager.activity.KqGroupMemberActivity;
import com.mivara.app.yiqi.view.NumberPickerView;
import com.ralledor.app.R;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotNull;

/**
 * Composite score tests: the manager's home of the company's head, and a fine (精细评分) scoring group made
 * through the app's own forms: a rating item of its own, the rated people, the raters, the managers and three items.
 */
public abstract class CompositeSupport extends CzSupport {

    /** The company's head (企业负责人) opens the manager's home of the composite score (Work tab entry 26). */
    protected MsMngHomeActivity mngHome() {
        return openWorkEntry(loginAs(BOSS), 26, MsMngHomeActivity.class);
    }

    /**
     * From the manager's home: a new rating item 出勤率 (指标类) on the items tab, then the fine group 包装评分组 of
     * 李娜 and 赵敏, rated by 张伟, 王强 and 刘洋, managed by 张伟, with the items 工作态度, 业务能力 and 出勤率.
     */
    protected MsGroupHomeActivity createFineGroup(MsMngHomeActivity home) {
        click(home.findViewById(R.id.rl_score_manager));
        MsGroupHomeActivity groups = follow(home, MsGroupHomeActivity.class);
        ((ViewPager) groups.findViewById(R.id.vp_group)).setCurrentItem(1);
        idle();
        MSModleHomeFragment items = fragment(groups, MSModleHomeFragment.class);
        pick(groups, items.getView().findViewById(R.id.feedBackActionBarText), MsModleItemActivity.class, item -> {
            click(item.findViewById(R.id.rl_type));
            choose(ShadowDialog.getLatestDialog(), 2);              // 指标类
            ((EditText) item.findViewById(R.id.et_name)).setText("出勤率");
            click(item.findViewById(R.id.rl_weight));
            choose(ShadowDialog.getLatestDialog(), 1);              // 权重2
            RecyclerView grades = item.findViewById(R.id.rcl_modle);
            layout(grades);
            String[] text = {"全勤", "缺勤1天", "缺勤2天", "缺勤3天", "缺勤更多"};
            for (int i = 0; i < 5; i++) ((EditText) grades.getChildAt(i).findViewById(R.id.et_modle)).setText(text[i]);
            click(item.findViewById(R.id.msgActionBarText));
            waitFor("the saved item", () -> server.store.get("msModles", "name", "出勤率") != null);
            click(item.findViewById(R.id.msgActionBarBoxBack));
        });

        ((ViewPager) groups.findViewById(R.id.vp_group)).setCurrentItem(0);
        idle();
        MsMngHomeFragment list = fragment(groups, MsMngHomeFragment.class);
        View create = list.getView().findViewById(R.id.rl_create);
        waitFor("the 新建 entry", create::isShown);
        pick(groups, create, MSGroupCreateActivity.class, form -> {
            ((EditText) form.findViewById(R.id.et_group_name)).setText("包装评分组");
            pick(form, form.findViewById(R.id.rl_gourp_member), KqGroupMemberActivity.class, p -> tick(p, "李娜", "赵敏"));
            pick(form, form.findViewById(R.id.rl_kq_mng_power), KqGroupMemberActivity.class, p -> tick(p, "王强", "刘洋"));
            pick(form, form.findViewById(R.id.rl_mng_power), KqGroupMemberActivity.class, p -> tick(p));
            pick(form, form.findViewById(R.id.rl_type), MSTypeActivity.class, type -> {
                click(type.findViewById(R.id.msgActionBarconfirm));
            });
            pick(form, form.findViewById(R.id.rl_score_item), AddScoreItemActivity.class, add -> {
                ViewPager pages = add.findViewById(R.id.vp_item);
                for (int page = 0; page < 3; page++) {
                    pages.setCurrentItem(page);
                    idle();
                    ListView lv = itemList(add, page);
                    waitFor("the items of tab " + page, () -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0);
                    click(lv.getAdapter().getView(0, null, lv).findViewById(R.id.wbt));
                }
                click(add.findViewById(R.id.ll_commit));
                click(inDialog("确定"));
            });
            click(form.findViewById(R.id.ll_commit));
        });
        return groups;
    }

    /**
     * From the manager's home, the rater grades the person of 包装评分组 item by item on MsCareScoreActivity (grade
     * index 0 the best .. 4), then leaves the next person for later; answers the rating screen.
     */
    protected MngScoreHomeActivity rateFinely(MsMngHomeActivity home, String name, int... grades) {
        click(home.findViewById(R.id.rl_mix_score));
        MngScoreHomeActivity rate = follow(home, MngScoreHomeActivity.class);
        ExpandableListView elv = fragment(rate, AllMsScoreFragment.class).getView().findViewById(R.id.elv_score);
        waitFor("the groups to rate", () -> elv.getExpandableListAdapter() != null && elv.getExpandableListAdapter().getGroupCount() == 2);
        pick(rate, child(elv, name).findViewById(R.id.rl_mng), MsCareScoreActivity.class, care -> {
            RecyclerView items = care.findViewById(R.id.rcl_care);
            waitFor("the items to grade", () -> items.getAdapter() != null && items.getAdapter().getItemCount() == grades.length);
            for (int i = 0; i < grades.length; i++) {
                // a tap lays the list out again at the window's height: lay all its rows out first
                layout(items, 6000);
                RecyclerView choices = items.getChildAt(i).findViewById(R.id.rcl_result);
                layout(choices, 2000);
                click(choices.getChildAt(grades[i]).findViewById(R.id.ll_root));
            }
            click(care.findViewById(R.id.ll_commit));
            waitFor("the next person", () -> inDialog("暂先退出") != null);
            click(inDialog("暂先退出"));
        });
        return rate;
    }

    /** The row (child view) of the person of 包装评分组 on the groups and people to rate. */
    protected static View child(ExpandableListView elv, String name) {
        ExpandableListAdapter a = elv.getExpandableListAdapter();
        for (int g = 0; g < a.getGroupCount(); g++) {
            List<String> group = new ArrayList<>();
            collectTexts(a.getGroupView(g, true, null, elv), group);
            for (int c = 0; c < a.getChildrenCount(g) && group.contains("包装评分组"); c++) {
                View row = a.getChildView(g, c, false, null, elv);
                List<String> t = new ArrayList<>();
                collectTexts(row, t);
                if (t.contains(name)) return row;
            }
        }
        throw new AssertionError(name + " of 包装评分组 on the list to rate");
    }

    /** The item list of a page (态度类, 能力类, 指标类) of the item picker. */
    private static ListView itemList(AddScoreItemActivity add, int page) {
        List<View> lists = new ArrayList<>();
        collectById(add.getWindow().getDecorView(), R.id.lv_item, lists);
        for (View v : lists) {
            ListView lv = (ListView) v;
            if (lv.getAdapter() != null && lv.getAdapter().getCount() > 0) {
                Object first = lv.getAdapter().getItem(0);
                String type = ((com.mivara.app.part_cz.cz_composite_score.entity.ModleItemVo) first).getType();
                if (String.valueOf(page + 1).equals(type)) return lv;
            }
        }
        return lists.isEmpty() ? null : (ListView) lists.get(Math.min(page, lists.size() - 1));
    }

    /** Picks the value at the index of a picker dialog and confirms it. */
    protected static void choose(Dialog picker, int index) {
        NumberPickerView values = picker.findViewById(R.id.np_time);
        values.setValue(values.getMinValue() + index);
        click(picker.findViewById(R.id.datePicConfirm));
    }

    /** Ticks the people (by department) on a people picker, besides those it ticks itself, and confirms. */
    protected void tick(KqGroupMemberActivity picker, String... names) {
        ExpandableListView elv = picker.findViewById(R.id.tarChoLstView);
        waitFor("the people", () -> elv.getExpandableListAdapter() != null && elv.getExpandableListAdapter().getGroupCount() > 0);
        for (String name : names) tap(elv, name);
        click(picker.findViewById(R.id.ll_commit));
    }
}

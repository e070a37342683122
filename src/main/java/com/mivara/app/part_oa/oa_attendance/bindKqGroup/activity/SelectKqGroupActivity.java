/*
 * Lets the user tick attendance groups from a list passed in the Intent under "grouplist". Tapping
 * an item's ll_root toggles that KqGroupVo's select flag in place and refreshes the adapter. The
 * commit button returns the whole list, flags included, as result 5 for the binding screen to
 * read. Back finishes without setting a result, so the caller ignores any toggles made here.
 */
package com.mivara.app.part_oa.oa_attendance.bindKqGroup.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_oa.oa_attendance.kq_manager.adapter.KqGroupSelectAdapter;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqGroupVo;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.ralledor.app.R;

import java.util.ArrayList;

/**
 * 选择考勤组界面
 */
public class SelectKqGroupActivity extends MBaseActivity {
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.rcl_group)
    RecyclerView rclGroup;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    private ArrayList<KqGroupVo> grouplist;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kq_select_bind_group;
    }

    @Override
    protected void initView() {
        isFullScreen(rlTitle);
        tvTitle.setText("选择考勤组");
        Intent intent = getIntent();
        // The adapter, the click handler and the commit step all use this same list instance, so a
        // toggle changes both what is displayed and what is returned.
        grouplist = (ArrayList<KqGroupVo>) intent.getSerializableExtra("grouplist");
        KqGroupSelectAdapter adapter = new KqGroupSelectAdapter(grouplist);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (view.getId() == R.id.ll_root) {
                KqGroupVo item = grouplist.get(position);
                // The flag is flipped, so tapping the same item twice deselects it.
                item.setSelect(!item.isSelect());
                // The whole adapter is refreshed, not just the tapped row.
                adapter.notifyDataSetChanged();
            }
        });
        rclGroup.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(rclGroup);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePersenter oncreatPersenter() {
        return null;
    }

    @Override
    protected void initListener() {

    }


    @OnClick({R.id.msgActionBarBoxBack, R.id.ll_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.ll_commit:
                Intent intent = new Intent();
                intent.putExtra("grouplist", grouplist);
                // Result code 5 matches the code the binding screen checks. The full list is
                // returned rather than only the selected entries, and the caller filters it by
                // isSelect.
                setResult(5, intent);
                finish();
                break;
        }
    }
}

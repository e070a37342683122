/*
 * Shows a paged list of records for one employee and month, grouped under headers made from each
 * record's creation time. The employee id and month come from the launching intent and go into
 * every request that queryReapplyHistroy sends to the presenter. getReapplyHistroy receives each
 * page and appends it to the grouped list, extending the last group when times match. It then
 * refreshes the pinned-header list and advances the page counter. Tapping a row opens its detail
 * by id, and both error callbacks only end the refresh state and report the problem.
 */
package com.mivara.app.part_oa.oa_attendance.reapply_history.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_oa.oa_attendance.entity.ReapplyItemVo;
import com.mivara.app.part_oa.oa_attendance.reapply_history.adapter.ReApplyCardAdapter;
import com.mivara.app.part_oa.oa_attendance.reapply_history.network.iview.IReapplyHistroyView;
import com.mivara.app.part_oa.oa_attendance.reapply_history.network.persent.ReapplyHistroyPersent;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.base.PinnedHeaderListView;
import com.mivara.app.yiqi.base.PinnedItem;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ReApplyCardHistoryActivity extends MBaseActivity<IReapplyHistroyView, ReapplyHistroyPersent> implements IReapplyHistroyView {

    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.msgActionBarBoxFilter)
    RelativeLayout rlFilter;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.listView)
    PinnedHeaderListView listView;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    @BindView(R.id.ptr)
    PullToRefreshView ptr;
    /**
     * Next page to request: reset to 1 by pull-down, raised only after a response with rows.
     */
    private int page = 1;
    private String empid;
    private String month;

    private ReApplyCardAdapter adapter;
    ArrayList<PinnedItem<ReapplyItemVo>> listItems = new ArrayList<>();
    private PinnedItem<ReapplyItemVo> item;
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kq_reapply_card_history;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("补卡记录");
        isFullScreen(rlTitle);
        // Read once here and sent unchanged with every page request.
        empid = getIntent().getStringExtra("empid");
        month = getIntent().getStringExtra("month");
        queryReapplyHistroy();
    }

    /**
     * 查询补卡记录
     */
    private void queryReapplyHistroy() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("empids", empid);
        params.put("month", month);
        // The status filter is fixed for every request.
        params.put("patchstatus", "2");
        persenter.queryReapplyHistroy(params);
    }

    @Override
    protected void initListener() {
        ptr.setOnHeaderRefreshListener(view -> {
            page = 1;
            queryReapplyHistroy();
        });
        // Pull-up asks for the current page value; after an empty response that is the same page
        // again.
        ptr.setOnFooterRefreshListener(view -> {
            queryReapplyHistroy();
        });
    }

    /**
     * 更新列表数据
     */
    private void updateListView() {
        if (adapter == null) {
            // Besides the groups, the adapter gets the logged-in employee's id from the local
            // store.
            adapter = new ReApplyCardAdapter(listItems, this, DbManager.getInstance().getEmployeeInfo(true).getEmployeeid());
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new PinnedHeaderListView.OnItemClickListener() {
                @Override
                public void onSectionClick(AdapterView<?> parent, View view, int section, long id) {

                }

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int section, int position, long id) {
                    Intent intent = new Intent(ReApplyCardHistoryActivity.this, ReapplyCardActivity.class);
                    // section selects the time group and position the record within it, both
                    // indexes into listItems.
                    intent.putExtra("reapplyId", listItems.get(section).getList().get(position).getId());
                    startActivity(intent);
                }
            });
        } else {
            adapter.setNewList(listItems);
        }
    }

    @OnClick({R.id.msgActionBarBoxBack, R.id.msgActionBarBoxFilter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.msgActionBarBoxFilter:
                break;
        }
    }

    @Override
    protected ReapplyHistroyPersent oncreatPersenter() {
        return new ReapplyHistroyPersent();
    }

    @Override
    public void getReapplyHistroy(List<ReapplyItemVo> list) {
        dismissLoading();

        // The first page clears the groups and finishes the header refresh; the footer refresh
        // is finished too, as a pull-up after an empty first page also asks for page 1.
        if (page == 1) {
            ptr.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
            listItems.clear();
        }
        ptr.onFooterRefreshComplete();

        //按创建时间分组，接着上一页最后一组继续追加
        String tempTime = null;
        if (listItems.size() > 0) {
            tempTime = listItems.get(listItems.size() - 1).getTitle();
        }
        for (int i = 0; i < list.size(); i++) {
            ReapplyItemVo vo = list.get(i);
            String create_time = "";

            // A record without a creation time gets an empty title, so consecutive such records
            // share one group.
            if (vo.getCreate_time() != null) {
                create_time = YqDateUtil.appToWithTimeM(vo.getCreate_time());
            }
            if (!create_time.equals(tempTime)) {
                tempTime = create_time;
                // item stays pointing at the newest group between pages, which is what lets a
                // matching title continue it.
                item = new PinnedItem<>();
                item.setTitle(create_time);
                listItems.add(item);
            }
            item.getList().add(vo);
        }
        updateListView();

        // Only a non-empty page moves the counter, so an empty page is requested again on the next
        // pull-up.
        if (list.size() > 0)
            page = page + 1;
    }

    @Override
    public void getNetResultCode(int resultCode, String msg) {
        dismissLoading();
        // On errors the list is left as is; the header refresh ends only on page 1, the footer
        // refresh always.
        if (page == 1) ptr.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
        ptr.onFooterRefreshComplete();
        getNetErrorCode(resultCode, msg);
    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        if (page == 1) ptr.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
        ptr.onFooterRefreshComplete();
        showWarning(error, 1);
    }
}

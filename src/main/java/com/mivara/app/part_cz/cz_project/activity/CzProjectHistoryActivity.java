/*
 * Loads a project's history records and shows them in a pinned-header list, grouped into sections
 * by a date label taken from each record's opertime. initView reads the pvid extra, and initData
 * passes it to the presenter's queryCzHistory. The presenter answers through getNetInfo,
 * getNetResultCode or getNetError, and each of these dismisses the loading indicator. getNetInfo
 * rebuilds listItems and updateListView either shows the empty placeholder or creates or refreshes
 * the adapter. Tapping a row opens AllotCzDetailActivity, and when that screen returns result code
 * 6 the list is reloaded and 6 is passed on to this activity's caller.
 */
package com.mivara.app.part_cz.cz_project.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_cz.cz_audit.entity.ProductionValue;
import com.mivara.app.part_cz.cz_project.adapter.CzHistoryAdapter;
import com.mivara.app.part_cz.cz_project.entity.HistoryItem;
import com.mivara.app.part_cz.cz_project.net.persent.CzHistoryPersent;
import com.mivara.app.yiqi.base.IBaseView;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.base.PinnedHeaderListView;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 项目的历史记录
 */
public class CzProjectHistoryActivity extends MBaseActivity<IBaseView<List<ProductionValue>>,CzHistoryPersent> implements IBaseView<List<ProductionValue>> {
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvbTitle;
    /**
     * Formats the "last refreshed" time shown when the header refresh ends; the trailing space is
     * part of the pattern.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ptr_history)
    PullToRefreshView mPullToRefreshView;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    @BindView(R.id.lv_history)
    PinnedHeaderListView lvHistory;
    private CzHistoryAdapter historyAdapter;
    /**
     * The same list instance is given to the adapter and read by the row click listener, so
     * changes to it show up in both.
     */
    private ArrayList<HistoryItem> listItems=new ArrayList<>();
    private HashMap<String,String> map;
    private int page=1;
    private String pvid;
    /**
     * The section currently being filled; it keeps its value between loop passes in getNetInfo.
     */
    private HistoryItem item;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cz_project_event;
    }

    @Override
    protected void initView() {
        isFullScreen(rlTitle);
        tvbTitle.setText(R.string.title_lsjl);
        pvid = getIntent().getStringExtra("pvid");
    }

    @Override
    protected void initListener() {
        // Pulling down reruns the whole query.
        mPullToRefreshView.setOnHeaderRefreshListener(v -> initData());
        // Pulling up only closes the footer spinner; no further page is requested.
        mPullToRefreshView.setOnFooterRefreshListener(v -> {
            mPullToRefreshView.onFooterRefreshComplete();
        });

    }

    @Override
    protected void initData() {
        // Created once and then reused, so each call only overwrites the pvid key.
        if (map==null){
            map=new HashMap<>();
        }
        map.put("pvid",pvid);
        persenter.queryCzHistory(map);
        // Every outcome callback calls dismissLoading, so the indicator closes on success and on
        // failure.
        showLoading();
    }

    @Override
    protected CzHistoryPersent oncreatPersenter() {
        return new CzHistoryPersent();
    }

    @OnClick(R.id.msgActionBarBoxBack)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getNetInfo(List<ProductionValue> jkEventVo) {
        dismissLoading();
        // page stays 1 here, so each response clears the list and rebuilds it rather than
        // appending.
        if (page==1){
            mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
            listItems.clear();
        }else {
            mPullToRefreshView.onFooterRefreshComplete();
        }
        String titile = null;
        // Starts from the last section's label so that a record with the same label joins that
        // section; after the clear this stays null and the first record always opens a new
        // section.
        if (listItems!=null&&listItems.size()>0){
            titile = listItems.get(listItems.size() - 1).title;
        }

        String title;
        for (int i=0;i<jkEventVo.size();i++){
            ProductionValue value = jkEventVo.get(i);
            if (value.getOpertime() !=null ){
                title = YqDateUtil.appToWithLineTime(value.getOpertime());
            }else {
                // Records with no opertime all get the empty label, so consecutive ones share one
                // section.
                title="";
            }

            // Only neighbouring equal labels merge; labels A, A, B, A give three sections: A with
            // 2 records, B with 1, then A with 1.
            if (!title.equals(titile)){
                item = new HistoryItem();
                item.title=title;
                listItems.add(item);
            }
            item.list.add(value);
            titile = title;
        }
        updateListView(listItems);
    }

    private void updateListView(ArrayList<HistoryItem> listItems) {
        // An empty result hides the list and shows the no-data layout instead.
        if (listItems==null||listItems.size()==0){
            rlNodate.setVisibility(View.VISIBLE);
            mPullToRefreshView.setVisibility(View.GONE);
        }else {
            rlNodate.setVisibility(View.GONE);
            mPullToRefreshView.setVisibility(View.VISIBLE);
        }
        // The first call creates the adapter and the click listener; later calls just hand the
        // list to setNewList.
        if (historyAdapter==null){
            historyAdapter = new CzHistoryAdapter(listItems,this);
            lvHistory.setAdapter(historyAdapter);

            lvHistory.setOnItemClickListener(new PinnedHeaderListView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int section, int position, long id) {
                    Intent intent = new Intent(CzProjectHistoryActivity.this, AllotCzDetailActivity.class);
                    // section indexes listItems and position indexes that section's records, which
                    // is where grantId comes from.
                    intent.putExtra("grantId",listItems.get(section).list.get(position).getGrantid());
                    startActivityForResult(intent,6);
                }

                @Override
                public void onSectionClick(AdapterView<?> parent, View view, int section, long id) {

                }
            });
        }else {
            historyAdapter.setNewList(listItems);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a 6 from request 6 triggers a reload and sets 6 as this activity's result.
        if (requestCode==6&&resultCode==6){
            initData();
            setResult(6);
        }
    }

    @Override
    public void getNetResultCode(int resultCode, String msg) {
        dismissLoading();
        // The header refresh is closed on errors too, so the pull-down spinner does not keep
        // running.
        mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
        getNetErrorCode(resultCode,msg);
    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
        showWarning(error,1);
    }
}

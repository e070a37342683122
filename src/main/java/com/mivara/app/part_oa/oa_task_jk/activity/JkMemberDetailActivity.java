/*
 * Shows one member's event records as a paged, pull-to-refresh list whose sections come from each
 * record's creation time. initData reads the month, creatxun and employee id from the Intent and
 * asks the presenter for the first page. A header pull resets page to 1, while a footer pull asks
 * for the current page. getNetInfo merges each batch into listItems; a batch whose first records
 * share the last section's title joins that section. Tapping a row opens ScoreEventDetailActivity
 * with that record's id.
 */
package com.mivara.app.part_oa.oa_task_jk.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_oa.oa_task_jk.network.persent.JkMemberDetailPersent;
import com.mivara.app.part_score.score_search.activity.ScoreEventDetailActivity;
import com.mivara.app.part_score.score_search.adapter.ScoreEventAdapter;
import com.mivara.app.part_score.score_search.entity.ScoreEventItem;
import com.mivara.app.part_score.score_search.entity.ScoreJkEventVo;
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

/**
 * 积分任务下人员的明细列表
 */
public class JkMemberDetailActivity extends MBaseActivity<IBaseView<ArrayList<ScoreJkEventVo>>,JkMemberDetailPersent>
        implements IBaseView<ArrayList<ScoreJkEventVo>>{
    @BindView(R.id.center)
    View center;
    @BindView(com.ralledor.app.R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(com.ralledor.app.R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(com.ralledor.app.R.id.rl_nodate)
    RelativeLayout rlNodata;
    @BindView(com.ralledor.app.R.id.prv)
    PullToRefreshView mPullToRefreshView;//刷新
    @BindView(com.ralledor.app.R.id.lv)
    PinnedHeaderListView lv;
    @BindView(com.ralledor.app.R.id.no_img)
    ImageView noImg;

    private ScoreEventAdapter adapter;//适配器
    private HashMap<String, String> map;
    /**
     * Next page to request; it goes up only after a non-empty batch, so a footer pull after an
     * empty page asks for the same page again.
     */
    private int page = 1;

    /**
     * Section currently being filled; it persists across batches so a new page can keep adding to
     * it.
     */
    private  ScoreEventItem item;

    /**
     * Formats the header's refresh time, for example month-day hour:minute.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");
    /**
     * All sections loaded so far; it is cleared only when page 1 arrives.
     */
    private ArrayList<ScoreEventItem> listItems = new ArrayList<ScoreEventItem>();

    private String creatxun;
    private String employeeid;
    private String month;

    @Override
    protected void initData() {
        // The Intent extras "opertime", "creatxun" and "empid" must be read before refreshData,
        // because it puts them into the request map.
        isFullScreen(rlTitle);
        month =getIntent().getStringExtra("opertime");
        creatxun = getIntent().getStringExtra("creatxun");
        employeeid = getIntent().getStringExtra("empid");
        refreshData();
        tvTitle.setText(com.ralledor.app.R.string.title_jfsjxq);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Reuses a single map, so each key is overwritten on every request rather than piling up.
     */
    public void refreshData(){
        if (map==null)
            map=new HashMap<>();
        map.put("page",page+"");
        map.put("opertime",month);
        map.put("employeeid",employeeid);
        map.put("creatxun",creatxun);
        persenter.requestJkEvent(map);
        showLoading();
    }

    @Override
    protected void initView() {
        mPullToRefreshView.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefreshView view) {
                // A header pull goes back to page 1, which makes getNetInfo clear listItems.
                page=1;
                refreshData();
            }
        });

        mPullToRefreshView.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh(PullToRefreshView view) {
                // No reset here: it fetches whatever page is current, which getNetInfo advanced
                // after the last non-empty result.
                refreshData();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return com.ralledor.app.R.layout.activity_score_table_kind;
    }

    @Override
    protected JkMemberDetailPersent oncreatPersenter() {
        return new JkMemberDetailPersent();
    }


    @OnClick(com.ralledor.app.R.id.btnActionBarLeft)
    public void onViewClicked() {
        finish();
    }
    @Override
    public void getNetInfo(ArrayList<ScoreJkEventVo> jkEventVo) {
        dismissLoading();
        String _title=null;
        // On page 1 the old sections are dropped, and _title stays null so the first record always
        // opens a new section.
        if (page==1){
            mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
            listItems.clear();
        }else{
            mPullToRefreshView.onFooterRefreshComplete();
            // On later pages the last section's title is carried over, so records continuing the
            // same title append to it.
            if(listItems.size()>0){
                _title=listItems.get(listItems.size()-1).title;
            }
        }

        for (int i = 0; i < jkEventVo.size(); i++) {
            ScoreJkEventVo jkEvent = jkEventVo.get(i);
            String title = "";
            // A record with no creation time gets the empty title, so consecutive such records
            // share one section.
            if (jkEvent.getCreatTime() != null) {
                //将创建时间转成分组标题
                title = YqDateUtil.appToWithLineTime(jkEvent.getCreatTime());
            }
            // Example: the last section is "A" and the batch has titles A, A, B. Both A records
            // join the existing section and B opens a new one. The comparison is against the
            // previous record only, so titles A, B, A produce three sections.
            if (!title.equals(_title)) {
                item = new ScoreEventItem();
                item.title = title;
                listItems.add(item);
            }
            item.list.add(jkEvent);
            _title = title;
        }

        updateListView(listItems);
        if (jkEventVo.size() > 0){
            page ++;
        }

    }

    /**
     * Swaps in the empty placeholder whenever no sections exist, including after a page-1 refresh
     * that returns nothing.
     */
    private void updateListView(ArrayList<ScoreEventItem> list) {
        if (list.size() == 0){
            rlNodata.setVisibility(View.VISIBLE);
            mPullToRefreshView.setVisibility(View.GONE);
        }else{
            rlNodata.setVisibility(View.GONE);
            mPullToRefreshView.setVisibility(View.VISIBLE);
        }
        // The adapter and click listener are created once; later loads only replace its list.
        if (adapter == null) {
            adapter = new ScoreEventAdapter(list,this);
            lv.setAdapter(adapter);
            lv.setOnItemClickListener(new PinnedHeaderListView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int section, int position, long id) {
                    Intent intent = new Intent(JkMemberDetailActivity.this, ScoreEventDetailActivity.class);
                    // Reads the adapter's current list when the row is tapped, indexing by section
                    // and then by position inside that section.
                    intent.putExtra("eventId", adapter.getList().get(section).list.get(position).getId());
                    startActivity(intent);
                }

                @Override
                public void onSectionClick(AdapterView<?> parent, View view, int section, long id) {

                }
            });
        } else {
            adapter.setNewList(list);

        }

    }

    @Override
    public void getNetResultCode(int resultCode, String msg) {
        dismissLoading();
        finishRefresh();
        getNetErrorCode(resultCode,msg);
    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        finishRefresh();
        showWarning(error,1);
    }

    /**
     * Stops whichever indicator matches page: the header, with a fresh timestamp, on page 1, and
     * the footer otherwise.
     */
    private void finishRefresh() {
        if (page==1){
            mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
        }else{
            mPullToRefreshView.onFooterRefreshComplete();
        }
    }



}

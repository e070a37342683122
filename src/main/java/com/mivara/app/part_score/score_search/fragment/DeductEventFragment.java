/*
 * Shows a paged, date-grouped list of score events with scotype "2" for one employee and month. It
 * reuses the award event layout and, in initView, sets its own empty-list text and wires pull-down
 * to reload page one and pull-up to load the next page. A caller sets the month and employee id
 * with setRequestParam, then calls refreshData; the presenter replies through getNetInfo,
 * getNetResultCode or getNetError. The page field ties these together: it selects header or footer
 * completion and grows only when a page returns events.
 */
package com.mivara.app.part_score.score_search.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.mivara.app.part_cz.cz_project.base.BaseFragment;
import com.mivara.app.part_score.score_search.activity.ScoreEventDetailActivity;
import com.mivara.app.part_score.score_search.adapter.ScoreEventAdapter;
import com.mivara.app.part_score.score_search.entity.ScoreEventItem;
import com.mivara.app.part_score.score_search.entity.ScoreJkEventVo;
import com.mivara.app.part_score.score_search.network.iview.IJkScoreView;
import com.mivara.app.part_score.score_search.network.persent.JkScorePersent;
import com.mivara.app.yiqi.base.PinnedHeaderListView;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * 扣分事件列表，按日期分组显示
 */
public class DeductEventFragment extends BaseFragment<IJkScoreView,JkScorePersent> implements IJkScoreView {

    @BindView(R.id.lv)
    PinnedHeaderListView lv;
    @BindView(R.id.prv)
    PullToRefreshView mPullToRefreshView;
    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodata;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;

    /**
     * Page number for the next request; setRequestParam and a pull-down refresh both reset it to
     * 1.
     */
    private int page = 1;
    private String month;
    private String empid;
    /**
     * Formats the refresh time for the header label as month-day hour:minute plus a trailing
     * space.
     */
    private SimpleDateFormat formatter=new SimpleDateFormat("MM-dd HH:mm ");

    private ArrayList<ScoreEventItem> listItems = new ArrayList<>();
    /**
     * Section most recently opened by getNetInfo; it survives between pages so events dated like
     * the last section keep joining it.
     */
    private ScoreEventItem item;


    private ScoreEventAdapter adapter;

    /**
     * Built lazily and reused, so each request replaces the same keys instead of adding new ones.
     */
    private HashMap<String , String > map;



    @Override
    protected void initData() {

    }

    public void refreshData(boolean isRefresh){

        if ( map == null ) {
            map = new HashMap<>();
        }

        if ( isRefresh ){
            page = 1 ;
        }
        // Month and empid come from the last setRequestParam call; before any such call they are
        // sent as null.
        map.put("mounth",month);
        map.put("empid",empid);
        map.put("scotype","2");
        map.put("page",page+"");
        persenter.requestJkEvent(map);

    }

    public void setRequestParam( String month , String  empid ){

        this.month = month ;
        this.empid = empid ;
        page = 1 ;

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_score_award_event ;
    }

    @Override
    public JkScorePersent oncreatPersenter() {
        return new JkScorePersent();
    }

    @Override
    public void initView() {

        // Overrides the shared layout's empty-list text for this list.
        tvNodata.setText("暂无扣分事件");

        mPullToRefreshView.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefreshView view) {
                refreshData(true);
            }
        });
        mPullToRefreshView.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh(PullToRefreshView view) {
                refreshData(false);
            }
        });

    }

    @Override
    public void getNetInfo(ArrayList<ScoreJkEventVo> jkEventVo) {

        // A page value of 1 marks a fresh load, so the header completes and the old sections are
        // cleared before regrouping.
        if (page == 1) {
            mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
            listItems.clear();
        } else {
            mPullToRefreshView.onFooterRefreshComplete();
        }

        // Seeding with the last title lets a page that begins on the same date extend the existing
        // section instead of repeating the header.
        String date = null ;

        if(listItems.size()>0){
            date = listItems.get(listItems.size()-1).title;
        }

        for (int i=0;i<jkEventVo.size();i++){

            ScoreJkEventVo entity=jkEventVo.get(i);

            // Null dates turn into an empty string so the comparison below is safe and undated
            // events share one section.
            String itemDate = "";
            if(entity.getDateStr() != null){
                itemDate = entity.getDateStr();
            }

            // A new section opens whenever the date changes from the previous event, e.g. dates A,
            // B, A give three sections, not two.
            if(!itemDate.equals(date)){
                date = itemDate;
                item = new ScoreEventItem();
                item.title = date ;
                listItems.add(item);
            }

            item.list.add(entity);

        }

        updateListView(listItems);

        // page only advances when events arrived, so an empty pull-up asks for the same page next
        // time.
        if (jkEventVo.size() > 0) {
            page++;
        }

    }

    private void updateListView(ArrayList<ScoreEventItem> list) {
        // With no sections the list view is hidden and the no-data layout shown.
        if(list.size()==0){
            rlNodata.setVisibility(View.VISIBLE);
            mPullToRefreshView.setVisibility(View.GONE);
        }else {
            rlNodata.setVisibility(View.GONE);
            mPullToRefreshView.setVisibility(View.VISIBLE);
        }
        // First call builds the adapter and click listener; later calls pass the list to the
        // existing adapter.
        if (adapter == null) {
            adapter = new ScoreEventAdapter(list, getContext());
            lv.setAdapter(adapter);
            lv.setOnItemClickListener(new PinnedHeaderListView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int section, int position, long l) {
                    Intent intent = new Intent(getContext() , ScoreEventDetailActivity.class);
                    // section picks the date group and position the event within it; its id is
                    // sent to the detail screen as "eventId".
                    intent.putExtra("eventId", adapter.getList().get(section).list.get(position).getId());
                    startActivity(intent);
                }

                @Override
                public void onSectionClick(AdapterView<?> adapterView, View view, int section, long l) {
                }
            });
        } else {
            adapter.setNewList(list);
        }
    }

    @Override
    public void getNetResultCode(int resultCode, String message) {

        // The refresh indicator is stopped before the error is reported; page is untouched, so a
        // retry repeats the same request.
        if (page == 1) {
            mPullToRefreshView.onHeaderRefreshComplete();
        } else {
            mPullToRefreshView.onFooterRefreshComplete();
        }

        getNetErrorCode(resultCode,message);
    }

    @Override
    public void getNetError(String error) {
        if (page == 1) {
            mPullToRefreshView.onHeaderRefreshComplete();
        } else {
            mPullToRefreshView.onFooterRefreshComplete();
        }
        showWarning(error,1);
    }
}

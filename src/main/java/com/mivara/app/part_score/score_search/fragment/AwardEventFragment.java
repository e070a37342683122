/*
 * Shows a paged, date-grouped list of score events with scotype "1" for one employee and month,
 * loaded through the presenter. setRequestParam stores the month and employee id and must run
 * before refreshData, which packs them with the page number into a request map. Pull-down reloads
 * page one and pull-up asks for the next page. The presenter answers through getNetInfo, which
 * folds the events into sections for the adapter, or through getNetResultCode or getNetError. The
 * shared page field decides header or footer completion and advances only after a non-empty page.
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
 * 加分事件列表，按日期分组显示
 */
public class AwardEventFragment extends BaseFragment<IJkScoreView,JkScorePersent> implements IJkScoreView {

    @BindView(R.id.lv)
    PinnedHeaderListView lv;
    @BindView(R.id.prv)
    PullToRefreshView mPullToRefreshView;
    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodata;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;

    /**
     * Next page to request; starts at 1 and is reset to 1 by setRequestParam and by a pull-down
     * refresh.
     */
    private int page = 1;
    private String month;
    private String empid;
    /**
     * Produces the last-refreshed label shown by the header, in month-day hour:minute form with a
     * trailing space.
     */
    private SimpleDateFormat formatter=new SimpleDateFormat("MM-dd HH:mm ");

    private ArrayList<ScoreEventItem> listItems = new ArrayList<>();
    /**
     * Last section opened by getNetInfo, kept across calls so a new page can keep appending to the
     * section the previous page ended on.
     */
    private ScoreEventItem item;


    private ScoreEventAdapter adapter;

    /**
     * Created on the first request and reused, so each request overwrites the same four keys.
     */
    private HashMap<String , String > map;


    @Override
    protected void initData() {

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

    public void refreshData(boolean isRefresh){

        if ( map == null ) {
            map = new HashMap<>();
        }

        if ( isRefresh ){
            page = 1 ;
        }
        // Values are read at call time, so if setRequestParam has not run, month and empid go out
        // as null.
        map.put("mounth",month);
        map.put("empid",empid);
        map.put("scotype","1");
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

    }

    @Override
    public void getNetInfo(ArrayList<ScoreJkEventVo> jkEventVo) {

        dismissLoading();

        // page still holds the number just requested, so 1 means a fresh load: the header spinner
        // stops and old sections are dropped.
        if (page == 1) {
            mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
            listItems.clear();
        } else {
            mPullToRefreshView.onFooterRefreshComplete();
        }

        // Starting from the last section's title lets a page continue that section; e.g. last
        // title "A" and new dates A, A, B add two events to the old section and open one new
        // section "B".
        String date = null ;

        if(listItems.size()>0){
            date = listItems.get(listItems.size()-1).title;
        }

        for (int i=0;i<jkEventVo.size();i++){

            ScoreJkEventVo entity=jkEventVo.get(i);

            // A null date becomes an empty string, so equals never meets null and undated events
            // group under an empty title. On page 1, date starts null, so the first event always
            // opens a section.
            String itemDate = "";
            if(entity.getDateStr() != null){
                itemDate = entity.getDateStr();
            }

            // Only neighbouring events with the same date share a section; a date that reappears
            // after a different one opens a second section.
            if(!itemDate.equals(date)){
                date = itemDate;
                item = new ScoreEventItem();
                item.title = date ;
                listItems.add(item);
            }

            item.list.add(entity);

        }

        updateListView(listItems);

        // An empty page leaves page unchanged, so the next pull-up asks for the same page again.
        if (jkEventVo.size() > 0) {
            page++;
        }

    }

    private void updateListView(ArrayList<ScoreEventItem> list) {
        // An empty result hides the whole pull-to-refresh view and shows the no-data layout
        // instead.
        if(list.size()==0){
            rlNodata.setVisibility(View.VISIBLE);
            mPullToRefreshView.setVisibility(View.GONE);
        }else {
            rlNodata.setVisibility(View.GONE);
            mPullToRefreshView.setVisibility(View.VISIBLE);
        }
        // The adapter and click listener are created once; later calls only hand the adapter the
        // list.
        if (adapter == null) {
            adapter = new ScoreEventAdapter(list, getContext());
            lv.setAdapter(adapter);
            lv.setOnItemClickListener(new PinnedHeaderListView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int section, int position, long l) {
                    Intent intent = new Intent(getContext() , ScoreEventDetailActivity.class);
                    // section indexes the date sections and position indexes events inside that
                    // section; the event id reaches the detail screen as the "eventId" extra.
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
        getNetErrorCode(resultCode,message);
        // Failures leave page unchanged, so a retry repeats the request that failed.
        if (page == 1) {
            mPullToRefreshView.onHeaderRefreshComplete();
        } else {
           mPullToRefreshView.onFooterRefreshComplete();
        }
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

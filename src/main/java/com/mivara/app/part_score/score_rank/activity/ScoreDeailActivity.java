/*
 * Shows a paged list of score records for one employee, grouped under date header rows. onCreate
 * takes the employee id and a query object from the intent, wires the pull-to-refresh callbacks,
 * attaches the adapter and loads page 1. getScoreEventList fills the shared query and calls the
 * API. Page 1 rebuilds the rows through setList and later pages append through moreList; both
 * flatten jfList into listItems, which the inner adapter renders. Pulling the header reloads page
 * 1, and pulling the footer requests the page number held in more.
 */
package com.mivara.app.part_score.score_rank.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivara.app.part_score.score_rank.entity.JfQueryRank;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.entity.Page;
import com.mivara.app.yiqi.entity.YqPointEvent;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.mivara.app.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ScoreDeailActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener,
        PullToRefreshView.OnFooterRefreshListener,PullToRefreshView.OnHeaderRefreshListener {

    private ListView mPullRefreshListView;
    private ViewPagerListAdapter adapter;
    /**
     * Flattened rows read by the adapter: a type 1 header for each new date, followed by type 0
     * rows that each carry one record.
     */
    private List<Item> listItems=new ArrayList<Item>();
    private HintDialog dialog;
    private PullToRefreshView mPullToRefreshView;
    private JfQueryRank jfQueryRank;
    /**
     * Holds only the records of the latest response; moreList reads it and never the earlier
     * pages.
     */
    private List<JfQueryRank> jfList=new ArrayList<JfQueryRank>();
    private RelativeLayout rela_noproduction;
    /**
     * Time taken when page 1 was requested. Later pages send it as the creation time while page 1
     * sends an empty string, so every page after the first is queried against the same moment.
     */
    private String ccurrentInTime;
    /**
     * Next page for a footer pull. Example: page 1 with records sets it to 1 in setList, and
     * moreList raises it to 2; page 2 with records then raises it to 3. An empty page leaves it
     * unchanged, so the next footer pull asks for the same page again.
     */
    private int more=2;
    private String empid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_rank_deail);
        isFullScreen(findViewById(R.id.rl_title));
        empid=getIntent().getStringExtra("empid");
        jfQueryRank= (JfQueryRank) getIntent().getSerializableExtra("jfRank");
        dialog = new HintDialog(this);
        mPullRefreshListView = (ListView) findViewById(R.id.rwAudtPullLstView);
        mPullRefreshListView.setDividerHeight(0);
        mPullRefreshListView.setOnItemClickListener(this);
        mPullToRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
        rela_noproduction= (RelativeLayout) findViewById(R.id.rela_noproduction);
        configActionBar();
        initEvent();
        setListAdapter();
        getScoreEventList(1);
    }

    private void configActionBar() {
        ((TextView) findViewById(R.id.msgActionBarLabTitle)).setText(R.string.title_jfxz);
        findViewById(R.id.msgActionBarBoxFilter).setVisibility(View.INVISIBLE);

        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
    }


    /**
     * Row model shared by headers and content. The title holds the formatted date in both kinds,
     * so moreList can compare a new record against the last row of either kind.
     */
    private class Item{
        public JfQueryRank jf;
        public YqPointEvent entity;
        /** Item type */
        public int type;
        /** Item data */
        public String title;
    }

    //my取得积分标题行
    private Item newTitleItem(String title) {
        Item item = new Item();
        // Section category title
        item.type = 1;
        item.title = title;
        return item;
    }
    //my取得积分事件行
    private Item newContentItem(String title) {
        Item item = new Item();
        // Content rows keep their section's date as their title too, so the last row's title
        // always names the current section.
        item.type = 0;
        item.title = title;
        return item;
    }

    public void setListAdapter() {
        adapter = new ViewPagerListAdapter(this);
        mPullRefreshListView.setAdapter(adapter);

    }

    private void getScoreEventList(final int p){
        // The wait dialog is shown for every request and dismissed in both the success and failure
        // callbacks.
        dialog.show();
        YqApiClient apiClient=new YqApiClient();
        if (p==1) {
            ccurrentInTime=YqDateUtil.currentInTime();
            // The intent's query object is reused and overwritten on every request: creation time,
            // page and employee id are set again each time.
            jfQueryRank.setCreatTime("");
        }else {
            jfQueryRank.setCreatTime(ccurrentInTime);
        }
        jfQueryRank.setPage(String.valueOf(p));
        jfQueryRank.setEmpid(empid);
        apiClient.getScoreDeailList(jfQueryRank,new Callback<ReturnVo<Page<JfQueryRank>>>() {
            @Override
            public void success(ReturnVo<Page<JfQueryRank>> returnVo, Response response) {
                dialog.dismiss();
                // Each branch first ends the matching header or footer refresh. Status 999 then
                // shows the sign-in-again dialog, any other non-zero status shows its message as a
                // network error, and zero means data arrived.
                if(returnVo.getStatusCode() == 999){
                    if (p==1) {
                        mPullToRefreshView.onHeaderRefreshComplete();
                    } else {
                        mPullToRefreshView.onFooterRefreshComplete();
                    }
                    YqBizHelper.loginAgainDialog(ScoreDeailActivity.this, returnVo.getMessage());
                }else if(returnVo.getStatusCode() != 0){
                    if (p==1) {
                        mPullToRefreshView.onHeaderRefreshComplete();
                    } else {
                        mPullToRefreshView.onFooterRefreshComplete();
                    }
                    getNetError(returnVo.getMessage());
                }else{
                    // A null or empty result on page 1 clears the list and shows the empty view
                    // through setList. On a later page nothing is appended and more stays as it
                    // was.
                    if (returnVo.getData().getResults()==null||returnVo.getData().getResults().isEmpty()) {
                        if (p==1) {
                            jfList=new ArrayList<>();
                            setList();
                        }
                        dialog.dismiss();
                        if (p==1) {
                            mPullToRefreshView.onHeaderRefreshComplete();
                        } else {
                            mPullToRefreshView.onFooterRefreshComplete();
                        }
                        return;
                    }
                    jfList = returnVo.getData().getResults();
                    // Page 1 replaces all rows; later pages append after the current last row.
                    if (p==1) {
                        setList();
                    }else {
                        moreList();
                    }
                    if (p==1) {
                        mPullToRefreshView.onHeaderRefreshComplete();
                    } else {
                        mPullToRefreshView.onFooterRefreshComplete();
                    }
                }
            }

            @Override
            public void failure(RetrofitError e) {
                // A transport failure also ends the matching refresh indicator before reporting
                // the error text.
                dialog.dismiss();
                if (p==1) {
                    mPullToRefreshView.onHeaderRefreshComplete();
                } else {
                    mPullToRefreshView.onFooterRefreshComplete();
                }
                getNetError(e.toString());
            }
        });

    }


    private void initEvent() {
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);
    }

    private void setList(){
        listItems.clear();
        // Set to 1 so that the increment in moreList yields 2 when page 1 brings rows.
        more=1;
        moreList();
    }

    private void moreList(){
        // Starting from the last existing row's title lets an appended page continue the previous
        // date section without a duplicate header.
        String lastItemTitle = null;
        if (this.listItems.size() > 0) {
            lastItemTitle = this.listItems.get(this.listItems.size() - 1).title;
        }
        for (int i=0;i<jfList.size();i++){
            JfQueryRank jfQueryRank=jfList.get(i);
            String temp=null;
            // Records without a creation time are grouped under an empty title. If the list has no
            // rows yet, that group still gets a header, since an empty string never equals null.
            if (jfQueryRank.getCreatTime()!=null){
                temp=YqDateUtil.appToWithLineTime(jfQueryRank.getCreatTime());
            }else {
                temp="";
            }
            // Example: rows ending in section D1 plus new records dated D1, D1, D2 give content,
            // content, header D2, content. Only consecutive records share a header, so a date that
            // recurs after another date gets a second header.
            if (!temp.equals(lastItemTitle)) {
                Item newTitleItem = newTitleItem(temp);
                listItems.add(newTitleItem);
            }
            // 添加section点倒前一个section下面
            Item newContentItem = newContentItem(temp);
            newContentItem.jf=jfList.get(i);
            listItems.add(newContentItem);
            lastItemTitle=temp;
        }
        // When rows exist, the empty view is hidden, the next page is counted and the adapter is
        // notified; with no rows, only the empty view is shown.
        if (this.listItems.size()>0){
            rela_noproduction.setVisibility(View.GONE);
            more++;
            adapter.notifyDataSetChanged();
        }else {
            rela_noproduction.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }



    public class ViewPagerListAdapter extends BaseAdapter {
        private LayoutInflater mInflater;

        public ViewPagerListAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        class ViewHolder{
            private ViewGroup itemScoAdtBoxContent;
            //我得积分标题
            private TextView itemPoAdtTxtTitle;
            //积分标题前时间
            private TextView itemScoAdtTxtTime;
            private View line;
            private TextView itemScoAdtTxtEventName;//事件名
            private TextView itemScoAdtTxtEventRemark;//描述
            private TextView itemScoAdtTxtEventStatus;//状态
            private TextView itemScoAdtTxtPoint;//积分分数
            private TextView itemObject;
            private TextView itemArrival;

        }


        @Override
        public int getCount() {
            return listItems.size();
        }

        @Override
        public Object getItem(int position) {
            return listItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        // 设置数据状态
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder=null;
            final Item item = listItems.get(position);
            final JfQueryRank jf = item.jf;
            if (convertView==null){
                // Inflated without a parent. The holder is then cached in the tag so recycled
                // views skip the lookups.
                convertView=mInflater.inflate(R.layout.item_view_rank_detail,null);
                holder=new ViewHolder();
                holder.itemScoAdtBoxContent = (ViewGroup)convertView.findViewById(R.id.ll_content);
                holder.itemScoAdtTxtTime = (TextView)convertView.findViewById(R.id.itemScoAdtTxtTime);
                holder.line=convertView.findViewById(R.id.line);
                holder.itemScoAdtTxtEventName = (TextView)convertView.findViewById(R.id.itemScoAdtTxtEventName);
                holder.itemScoAdtTxtEventRemark = (TextView)convertView.findViewById(R.id.itemScoAdtTxtEventRemark);
                holder.itemScoAdtTxtPoint = (TextView)convertView.findViewById(R.id.itemScoAdtTxtPoint);
                holder.itemObject = (TextView)convertView.findViewById(R.id.itemObject);
                holder.itemArrival = (TextView)convertView.findViewById(R.id.itemArrival);
                holder.itemPoAdtTxtTitle = (TextView)convertView.findViewById(R.id.itemPoAdtTxtTitle);
                holder.itemScoAdtTxtEventStatus = (TextView)convertView.findViewById(R.id.itemScoAdtTxtEventStatus);
                convertView.setTag(holder);
            }else {
                holder=(ViewHolder) convertView.getTag();
            }

            // Both branches set the visibility of the header text, the content box and the
            // divider, so a recycled view of the other kind shows correctly.
            if (item.type==1){
                convertView.setEnabled(false);
                holder.itemPoAdtTxtTitle.setVisibility(View.VISIBLE);
                holder.itemPoAdtTxtTitle.setText(item.title);
                holder.itemScoAdtBoxContent.setVisibility(View.GONE);
                holder.line.setVisibility(View.GONE);
            }else {
                holder.itemPoAdtTxtTitle.setVisibility(View.GONE);
                // The divider is hidden for the first record under a header and shown for later
                // ones.
                if(position - 1 >= 0 && listItems.get(position - 1).type == 1) {
                    // 如果第一个item section 头不显示分割线
                    holder.line.setVisibility(View.GONE);
                }else{
                    holder.line.setVisibility(View.VISIBLE);
                }
                convertView.setEnabled(true);
                holder.itemScoAdtBoxContent.setVisibility(View.VISIBLE);
                //对象
                holder.itemObject.setText(jf.getEmpname() != null ? jf.getEmpname() : "");
                //发生事由
                holder.itemScoAdtTxtEventRemark.setText(jf.getRemark() != null ? jf.getRemark() : "");
                //事件名
                holder.itemScoAdtTxtEventName.setText(jf.getEvename() != null ? jf.getEvename() :  "");
                //时间
                holder.itemScoAdtTxtTime.setText(jf.getCreatTime() != null ? YqDateUtil.changeDateToTime(jf.getCreatTime()) : "");
                //奖扣经办人
                holder.itemArrival.setText("奖扣经办    " + (jf.getOperperson() != null ? jf.getOperperson() : ""));
                //状态
                holder.itemScoAdtTxtEventStatus.setText("通过");
                //积分分数
                int pointTo = jf.getOptb() != null ? jf.getOptb()  : 0;
                // A missing point value is shown as 0.
                holder.itemScoAdtTxtPoint.setText(pointTo + "分");
                // Score type "1" colours the points green; any other value, null included, colours
                // them red.
                if (jf.getScotype()!=null&&jf.getScotype().equals("1")){
                    holder.itemScoAdtTxtPoint.setTextColor(getResources().getColor(R.color.green));
                }else {
                    holder.itemScoAdtTxtPoint.setTextColor(getResources().getColor(R.color.red));
                }
            }

            return convertView;
        }


    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Requests the page held in more, which a successful append has already advanced.
        getScoreEventList(more);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Restarts from page 1, which takes a new time snapshot and rebuilds the list.
        getScoreEventList(1);
    }
}

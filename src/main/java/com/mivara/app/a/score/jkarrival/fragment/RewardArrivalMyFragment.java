/*
 * Shows the current employee's grant records (JkGrant) as a paged, pull-to-refresh list grouped
 * under date header rows, and opens RewardAuditItemActivity for a tapped record. onCreateView
 * builds the list, puts the "KEY" argument into the shared grant as its search string, then calls
 * initData(1). initData sends the grant to getMyJkAuditList. The callback hands the page's results
 * to setList for page 1 or to moreList for later pages, and these turn records into header and
 * content Items in listItems, which the adapter renders. The header pull reloads page 1 and the
 * footer pull loads the page held in more, so the page counter and listItems must change together.
 */
package com.mivara.app.a.score.jkarrival.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.score.jkapply.RewardAuditItemActivity;
import com.mivara.app.a.score.jkarrival.activity.RewardArrivalAllActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.JkGrant;
import com.mivara.app.a.yiqi.entity.Page;
import com.mivara.app.a.yiqi.model.DbManager;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.model.YqPointEvent;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.TimeUtil;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.utils.YqDateUtil;
import com.mivara.app.a.yiqi.view.PullToRefreshView;
import com.mivara.app.a.yiqi.widgets.HintDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.PauseOnScrollListener;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Acts as its own listener: PullToRefreshView calls onHeaderRefresh and onFooterRefresh here, and
 * the ListView reports taps through onItemClick.
 */
public class RewardArrivalMyFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener, PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {
    private Context context;
    private RewardArrivalAllActivity getBaseActivity() {
        return (RewardArrivalAllActivity) getActivity();
    }
    private ListView mPullRefreshListView;
    private PullToRefreshView mPullToRefreshView;

    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH:mm");
    /**
     * Formats the "last refreshed" label passed to onHeaderRefreshComplete whenever a page-1
     * request finishes.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");
    /**
     * Value from YqDateUtil.currentInTime(), taken when page 1 is requested and sent as creatTime
     * with every later page, so all pages of one pass share the same reference time.
     */
    private String ccurrentInTime;
    private Button issued_task_btn;
    private ViewPagerListAdapter adapter;
    /**
     * Multiplier applied to getNuma() when a row's score is built in getView.
     */
    private int atb = 2;
    private String lastDateWithWeek = null;
    private EditText searchEt;

    /**
     * Flat list of header rows (type 1) and content rows (type 0); the adapter and onItemClick
     * index it directly by list position.
     */
    private List<Item> listItems = new ArrayList<>();
    boolean isSearchClick = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so the Toasts shown in the network callbacks have a Context.
        context=getActivity();

    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_reward_arrival, null);
        // Reloads the employee record from DbManager into YqApplication before any request is
        // built; initData reads the employee id from DbManager again on each call.
        YqApplication.setEmployee(DbManager.getInstance().getEmployeeInfo(true));
        mPullRefreshListView = (ListView) rootView.findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setDividerHeight(0);
        mPullToRefreshView = (PullToRefreshView) rootView.findViewById(R.id.main_pull_refresh_view);
        mPullRefreshListView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
        mPullRefreshListView.setOnItemClickListener(this);
        setListAdapter();
        hintDialog = new HintDialog(getBaseActivity());
        // grant is a field, so it survives a view rebuild; it is the one request object whose
        // search string, user id, page and creatTime are rewritten before each call.
        if(grant==null)
            grant = new JkGrant();
        // getArguments() must be non-null here; a missing or empty "KEY" leaves the search string
        // as "" and turns off highlighting in getView.
        keyWords = getArguments().getString("KEY");
        Log.i("KEYWORDS",keyWords+"++++++++++");
        if(keyWords!=null&&!keyWords.equals("")){
            grant.setSearchStr(keyWords);
        }else {
            grant.setSearchStr("");
        }
        initEvent();
        // The dialog is shown before the first request; success and failure both hide it.
        hintDialog.show();
        initData(1,false);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 with the "refresh" text at most once per 1000 ms; previousResumeTime
        // starts at 0, so the first resume always reloads, right after the load started in
        // onCreateView.
        long curResumeTime = new Date().getTime();
        if (curResumeTime - previousResumeTime >= 1000) {
            previousResumeTime = curResumeTime;
            initData(1,true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hintDialog.dismiss();
    }

    private HintDialog hintDialog;
    private YqApiClient apiClient;
    private List<JkGrant> jkList = new ArrayList<>();
    /**
     * Number of the next page the footer pull asks for; setList resets it to 1 and moreList
     * increments it, so it reads 2 after page 1 loads and 3 after page 2.
     */
    private int more = 2;
    JkGrant grant;
    private String keyWords;
    /**
     * Fills grant for pageNo and requests that page; torefresh only changes the dialog text and
     * shows the dialog. The result either rebuilds or extends listItems, and the header or footer
     * spinner is then stopped.
     */
    private void initData(final int pageNo, boolean torefresh){
        apiClient = new YqApiClient();
        // Page 1 takes a new time snapshot and sends an empty creatTime; later pages send the
        // snapshot from the last page-1 request.
        if(pageNo ==1){
            ccurrentInTime = YqDateUtil.currentInTime();
            grant.setCreatTime("");
        }else {
            grant.setCreatTime(ccurrentInTime);
        }
        grant.setUserid(DbManager.getInstance().getEmployeeInfo(true).getEmployeeid());
        grant.setPage(String.valueOf(pageNo));
        hintDialog.setText("正在加载数据...");
        if(torefresh) {
            hintDialog.setText("刷新数据...");
            hintDialog.show();
        }
        // The callback updates views and fields directly, relying on Retrofit delivering it on the
        // main thread.
        apiClient.getMyJkAuditList("10", grant, new Callback<ReturnVo<Page<JkGrant>>>() {
            @Override
            public void success(ReturnVo<Page<JkGrant>> jkGrantReturnVo, Response response) {
                hintDialog.hide();
                // Status 999 goes only to the login-again dialog; the list stays as it was and
                // neither spinner is stopped.
                if (jkGrantReturnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(getActivity(),jkGrantReturnVo.getMessage());
                } else if (jkGrantReturnVo!=null&&jkGrantReturnVo.getStatusCode() == 0) {
                    // A non-empty page replaces jkList, which holds only the latest page; setList
                    // or moreList then copies it into listItems.
                    if ((jkGrantReturnVo.getData().getResults() != null && !jkGrantReturnVo.getData().getResults().isEmpty())) {
                        Page<JkGrant> page = jkGrantReturnVo.getData();
                        jkList = page.getResults();
                        if (pageNo == 1) {
                            setList();
                        }
                        else {
                            moreList();
                        }

                        // Page 1 came from the header pull or a reload, so the header spinner is
                        // stopped; any other page came from the footer pull.
                        if (pageNo == 1) {
                            mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
                        } else{
                            mPullToRefreshView.onFooterRefreshComplete();
                        }

                    } else {
                        // With no results, page 1 empties the list, while later pages keep the
                        // rows and leave more unchanged, so the next footer pull asks for the same
                        // page again.
                        if (pageNo == 1) {
                            jkList = new ArrayList<JkGrant>();
                            setList();
                        }
                        if (pageNo == 1) {
                            mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
                        } else{
                            mPullToRefreshView.onFooterRefreshComplete();
                        }

                        Toast.makeText(context, "暂无更多数据", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Any other status code is treated like a connection failure: the spinner is
                    // stopped and the list is left as it was.
                    if (pageNo == 1) mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
                    else mPullToRefreshView.onFooterRefreshComplete();
                    Toast.makeText(context, "连接服务器失败", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void failure(RetrofitError error) {
                // On a network or conversion error the list is left as it was; only the dialog and
                // the spinner are cleared.
                hintDialog.hide();

                if (pageNo == 1) {
                    mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
                } else{
                    mPullToRefreshView.onFooterRefreshComplete();
                }
                Toast.makeText(context, "连接服务器失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
    private long previousResumeTime = 0;

    private void initEvent() {
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);
    }
    private void setList() {
        // Starts over for page 1: the rows are cleared and more is set to 1, so the increment
        // inside moreList leaves it at 2.
        listItems.clear();
        more=1;
        moreList();
    }
    /**
     * Appends jkList to listItems and adds a header row before each record whose date label
     * differs from the row before it.
     */
    private void moreList() {
        String lastDateWithWeek = null;
        // Seeded from the last existing row (content rows also carry their date as title), so a
        // page that continues the same day adds no repeated header. Example: the last row is dated
        // D and the next page starts with two D records and one E record: no header for D, one
        // header for E, three content rows.
        if (listItems.size() > 0) {
            lastDateWithWeek = listItems.get(listItems.size() - 1).title;
        }
        for (int i = 0; i < jkList.size(); i++) {
            JkGrant applyInfo = jkList.get(i);
            String chnDateWithWeekFromDF10;
            // A record with no opertime gets the label "", so such records are grouped under a
            // header with empty text.
            if (applyInfo.getOpertime() != null) {
                chnDateWithWeekFromDF10 = TimeUtil.getCHNDateWithWeekFromDF10(applyInfo.getOpertime());
            } else {
                chnDateWithWeekFromDF10 = "";
            }
            if (!chnDateWithWeekFromDF10.equals(lastDateWithWeek)) {
                Item item = newTitleItem(chnDateWithWeekFromDF10);
                listItems.add(item);
            }
            Item item = newContentItem(chnDateWithWeekFromDF10);
            item.grant = jkList.get(i);
            listItems.add(item);
            lastDateWithWeek = chnDateWithWeekFromDF10;
        }
        // Advanced only when rows were added, which keeps more equal to the next unrequested page.
        more++;
        adapter.notifyDataSetChanged();
    }
    private Item newTitleItem(String title) {
        Item item = new Item();
        item.type = 1;
        item.title = title;
        return item;
    }
    private Item newContentItem(String title) {
        Item item = new Item();
        item.type = 0;
        item.title = title;
        return item;
    }

    public void setListAdapter() {
        // Built before any data arrives; it reads listItems directly, so every change must be
        // followed by notifyDataSetChanged.
        adapter = new ViewPagerListAdapter(getActivity());
        mPullRefreshListView.setAdapter(adapter);
    }
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Requests the page held in more; passing false means the dialog text changes but the
        // dialog is not shown again.
        initData(more,false);
    }
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        initData(1, false);
    }

    @Override
    public void onClick(View v) {
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position maps straight onto listItems because the ListView has no header views; header
        // rows (type 1) ignore taps.
        Item item = listItems.get(position);
        if (item.type != 1) {
            Intent intent = new Intent(getActivity(), RewardAuditItemActivity.class);
            intent.putExtra("grant", item.grant);
            // The record is passed under "grant" with "type" set to 2, under request code 1;
            // onActivityResult only calls super.
            intent.putExtra("type", 2);
            startActivityForResult(intent, 1);
        }
    }
    /**
     * One list row: type 1 is a date header showing title; type 0 is a record row whose grant is
     * set by moreList.
     */
    private class Item {
        public String title;
        public int type;
        public YqPointEvent entity;
        public boolean checked;
        public boolean hasButton;
        public JkGrant grant;
    }

    public class ViewPagerListAdapter extends BaseAdapter {

        private LayoutInflater mInflater;
        public ViewPagerListAdapter(Context context) {
            this.mInflater = LayoutInflater.from(context);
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

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {

            ViewHolder holder;
            // grant is null for header rows, so it is read only in the content branch below.
            Item item = listItems.get(position);
            JkGrant grant = item.grant;
            // Views are looked up once per inflated row and cached in a ViewHolder in the tag;
            // recycled rows reuse them.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_view_reward_arrival, null);
                holder = new ViewHolder();
                holder.itemPoAdtBoxTitle = (ViewGroup) convertView.findViewById(R.id.itemPoAdtBoxTitle);
                holder.itemPoAdtTxtTitle = (TextView) convertView.findViewById(R.id.itemPoAdtTxtTitle);
                holder.itemScoAdtLabEventFrom = (TextView) convertView.findViewById(R.id.itemScoAdtLabEventFrom);

                holder.itemScoAdtBoxContent = (ViewGroup) convertView.findViewById(R.id.itemScoAdtBoxContent);
                holder.itemScoAdtChk = (TextView) convertView.findViewById(R.id.itemScoAdtChkAll);
                holder.itemScoAdtTxtTime = (TextView) convertView.findViewById(R.id.itemScoAdtTxtTime);

                holder.itemScoAdtTxtEventName = (TextView) convertView.findViewById(R.id.itemScoAdtTxtEventName);
                holder.itemScoAdtTxtEventRemark = (TextView) convertView.findViewById(R.id.itemScoAdtTxtEventRemark);

                holder.itemScoAdtTxtPoint = (TextView) convertView.findViewById(R.id.itemScoAdtTxtPoint);
                holder.itemScoAdtTxtEventStatus = (TextView) convertView.findViewById(R.id.itemScoAdtTxtEventStatus);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            if (item.type == 1) {
                // Header rows are disabled and show only the title box; content rows switch the
                // boxes back, since recycled views may come from either kind.
                convertView.setEnabled(false);
                holder.itemPoAdtTxtTitle.setText(item.title);
                holder.itemPoAdtBoxTitle.setVisibility(View.VISIBLE);
                holder.itemScoAdtBoxContent.setVisibility(View.GONE);
            } else {
                convertView.setEnabled(true);
                holder.itemPoAdtBoxTitle.setVisibility(View.GONE);
                holder.itemScoAdtBoxContent.setVisibility(View.VISIBLE);
                // When a search keyword is set, the first match in the employee name, remark and
                // event name is colored cyan; text without a match is shown plain.
                if(keyWords!=null&&!keyWords.equals("")){
                    if(grant.getEmployeename().contains(keyWords)){
                        // Example: the name "abcd" with the keyword "bc" gives fstart 1 and fend
                        // 3, so "bc" is colored.
                        int fstart =grant.getEmployeename().indexOf(keyWords);
                        int fend=fstart + keyWords.length();
                        SpannableStringBuilder style=new SpannableStringBuilder(grant.getEmployeename());
                        if(fstart>=0&&fend>0) {
                            style.setSpan(new ForegroundColorSpan(Color.CYAN), fstart, fend, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            holder.itemScoAdtChk.setText(style);
                        }else {
                            holder.itemScoAdtChk.setText(grant.getEmployeename());
                        }
                    }else {
                        holder.itemScoAdtChk.setText(grant.getEmployeename());
                    }

                    if(grant.getRemark().contains(keyWords)){
                        int fstart =grant.getRemark().indexOf(keyWords);
                        int fend=fstart + keyWords.length();
                        SpannableStringBuilder style=new SpannableStringBuilder(grant.getRemark());
                        if(fstart>=0&&fend>0) {
                            style.setSpan(new ForegroundColorSpan(Color.CYAN), fstart, fend, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            holder.itemScoAdtTxtEventRemark.setText(style);
                        }else {
                            holder.itemScoAdtTxtEventRemark.setText(grant.getRemark());
                        }
                    }else {
                        holder.itemScoAdtTxtEventRemark.setText(grant.getRemark());
                    }

                    if(grant.getEventname().contains(keyWords)){
                        int fstart =grant.getEventname().indexOf(keyWords);
                        int fend=fstart + keyWords.length();
                        SpannableStringBuilder style=new SpannableStringBuilder(grant.getEventname());
                        if(fstart>=0&&fend>0) {
                            style.setSpan(new ForegroundColorSpan(Color.CYAN), fstart, fend, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            holder.itemScoAdtTxtEventName.setText(style);
                        }else {
                            holder.itemScoAdtTxtEventName.setText(grant.getEventname());
                        }
                    }else {
                        holder.itemScoAdtTxtEventName.setText(grant.getEventname());
                    }
                } else {
                    holder.itemScoAdtChk.setText(grant.getEmployeename());
                    holder.itemScoAdtTxtEventRemark.setText(grant.getRemark());
                    holder.itemScoAdtTxtEventName.setText(grant.getEventname());
                }
                holder.itemScoAdtLabEventFrom.setText("奖扣对象：    ");
                // Shows characters at indexes 11 to 15 of creatTime (HH:mm for a value of the form
                // yyyy-MM-dd HH:mm:ss); a non-null value must be at least 16 characters long.
                holder.itemScoAdtTxtTime.setText(grant.getCreatTime()!=null?grant.getCreatTime().substring(11,16):"");

                /**
                 * 状态，1待经办，2待审核，3通过，4驳回
                 */
                switch (grant.getStatus()) {
                    case "1" :
                        holder.itemScoAdtTxtEventStatus.setText("待经办");
                        break;
                    case "2" :
                        holder.itemScoAdtTxtEventStatus.setText("待审核");
                        break;
                    case "3" :
                        holder.itemScoAdtTxtEventStatus.setText("通过");
                        break;
                    case "4" :
                        holder.itemScoAdtTxtEventStatus.setText("驳回");
                        break;
                }
                // Score is numb plus numa times atb, with a null part counted as 0. Example: numb
                // 5 and numa 3 give 5 + 3*2 = 11.
                int scoreNum = 0;
                if(grant.getNumb()!=null){
                    scoreNum = grant.getNumb();
                }
                if( grant.getNuma()!=null){
                    scoreNum += (grant.getNuma().intValue() * atb);
                }

                // Scoretype "1" shows the score in green as "11分"; any other value, null included,
                // shows it in red as "-11分".
                if(grant.getScoretype()!=null&&grant.getScoretype().equals("1")) {
                    holder.itemScoAdtTxtPoint.setTextColor(getResources().getColor(R.color.green));
                    holder.itemScoAdtTxtPoint.setText(scoreNum + "分");
                }
                else {
                    holder.itemScoAdtTxtPoint.setTextColor(getResources().getColor(R.color.red));
                    holder.itemScoAdtTxtPoint.setText("-" + scoreNum + "分");
                }
            }

            return convertView;
        }


        /**
         * Caches the views of one inflated row: the header box and title, and the content box with
         * its name, time, event, remark, points and status fields.
         */
        class ViewHolder {
            private ViewGroup itemPoAdtBoxTitle;
            private TextView itemPoAdtTxtTitle;
            private TextView itemScoAdtLabEventFrom;
            private ViewGroup itemScoAdtBoxContent;
            private TextView itemScoAdtChk,itemScoAdtTxtPoint;
            private TextView itemScoAdtTxtEventName,itemScoAdtTxtEventRemark;
            private TextView itemScoAdtTxtTime,itemScoAdtTxtEventStatus;

        }

    }
}

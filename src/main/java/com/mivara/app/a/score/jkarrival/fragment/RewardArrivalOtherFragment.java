/*
 * Shows a paged, date-grouped list of reward and deduction grants fetched from the server for the
 * current employee. A search keyword passed in the fragment arguments filters the list and is
 * highlighted in the rows. Every request goes through initData, whose callback either rebuilds the
 * rows from page 1 through setList or appends a later page through moreList, and then closes the
 * pull-to-refresh header or footer. Rows live in listItems as header and content Items that the
 * inner adapter draws. The counter more holds the next page for footer pulls, and ccurrentInTime
 * pins later pages to the time of the first-page request.
 */
package com.mivara.app.a.score.jkarrival.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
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
 * The fragment is its own listener for row taps and for both pull-to-refresh directions: a header
 * pull reloads page 1, and a footer pull asks for page more.
 */
public class RewardArrivalOtherFragment extends Fragment implements
        View.OnClickListener, AdapterView.OnItemClickListener,
        PullToRefreshView.OnFooterRefreshListener,
        PullToRefreshView.OnHeaderRefreshListener {

    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH:mm");
    private ViewPagerListAdapter adapter;
    private Context context;
    //搜索关键字
    private String keyWords;

    private Button issued_task_btn;
    private ListView mPullRefreshListView;
    private PullToRefreshView mPullToRefreshView;
    private String lastDateWithWeek = null;
    //时间格式化月日时分
    private SimpleDateFormat formatter = new SimpleDateFormat(
            "MM-dd HH:mm ");
    //首页请求时记录的时间，翻页时沿用
    private String ccurrentInTime;
    //远程查询
    private YqApiClient apiClient;
    //数据集
    private List<JkGrant> jkList = new ArrayList<JkGrant>();
    //下一次加载的页码
    private int more = 2;
    //适配器数据集
    private List<Item> listItems = new ArrayList<Item>();
    /**
     * Created in onCreateView and shown before page requests. Both callback paths hide it, and
     * onDestroy dismisses it.
     */
    private HintDialog hintDialog;

    /**
     * Multiplier applied to numa when getView computes a row's score; numb is added only once.
     */
    private int atb = 2;
    /**
     * One request object is reused for every call. Its search string is set once in onCreateView,
     * while initData overwrites the creation time, user id and page on each call.
     */
    JkGrant grant;
    boolean isSearchClick = false;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for the Toasts shown from the request callbacks.
        context = getActivity();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    //获取所属activity
    private RewardArrivalAllActivity getBaseActivity() {
        // The cast assumes the host is RewardArrivalAllActivity; under any other host it throws
        // ClassCastException.
        return (RewardArrivalAllActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                               Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_reward_arrival, null);
        // Refreshes the cached employee in YqApplication from the database, because getView
        // compares that employee's id with operator and auditor ids.
        YqApplication.setEmployee(DbManager.getInstance().getEmployeeInfo(true));
        mPullRefreshListView = (ListView) rootView.findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setDividerHeight(0);
        mPullToRefreshView = (PullToRefreshView) rootView.findViewById(R.id.main_pull_refresh_view);
        // Per the image loader library, this pauses image loading while the list scrolls and while
        // it flings.
        mPullRefreshListView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
        mPullRefreshListView.setOnItemClickListener(this);
        // The adapter must exist before any request returns, since moreList calls
        // notifyDataSetChanged on it.
        setListAdapter();
        hintDialog = new HintDialog(getBaseActivity());
        hintDialog.setText("正在加载数据...");
        if (grant == null) {
            grant = new JkGrant();
        }
        // Arguments must be set here. A missing or empty KEY leaves the search string empty, and
        // that also turns off keyword highlighting in getView.
        keyWords = getArguments().getString("KEY");
        if (keyWords != null && !keyWords.equals("")) {
            grant.setSearchStr(keyWords);
        } else {
            grant.setSearchStr("");
        }

        initEvent();
        hintDialog.show();
        // First page load. Because previousResumeTime starts at 0, the first onResume after this
        // also requests page 1.
        initData(1,false);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hintDialog.dismiss();
    }

    /**
     * 初始化数据
     */
    private void initData(final int pageIndex, boolean torefresh) {
        // A new client is built for every request.
        apiClient = new YqApiClient();
        // Page 1 sends an empty creation time and records the current time. Later pages send that
        // recorded time, so page 3, for example, reuses the time taken when page 1 was loaded.
        if (pageIndex == 1) {
            ccurrentInTime = YqDateUtil.currentInTime();
            grant.setCreatTime("");
        } else {
            grant.setCreatTime(ccurrentInTime);
        }
        grant.setUserid(DbManager.getInstance()
                .getEmployeeInfo(true).getEmployeeid());
        // The page number is sent as text; the next footer page comes from more.
        grant.setPage(String.valueOf(pageIndex));
        // The flag only changes the dialog text and shows the dialog; the request itself is the
        // same.
        if (torefresh){
            hintDialog.setText("刷新数据...");
            hintDialog.show();
        }

        // Every branch of both callbacks hides the dialog and closes the header for page 1 or the
        // footer for any other page, so the pull view never stays in its loading state.
        apiClient.getOtherJkAuditList("10",grant, new Callback<ReturnVo<Page<JkGrant>>>() {
            @Override
            public void success(ReturnVo<Page<JkGrant>> returnVo, Response response) {
                hintDialog.hide();
                // Status 999 opens the re-login dialog. The pull-to-refresh header or footer
                // is also marked complete on this path.
                if (returnVo != null && returnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(getActivity(), returnVo.getMessage());
                    if (pageIndex == 1) {
                        mPullToRefreshView
                                .onHeaderRefreshComplete(formatter.format(new Date(
                                        System.currentTimeMillis())));
                    } else {
                        mPullToRefreshView.onFooterRefreshComplete();
                    }
                } else if (returnVo != null && returnVo.getStatusCode() == 0) {
                    // A successful status with no results counts as end of data.
                    if (returnVo.getData().getResults() == null || returnVo.getData().getResults().isEmpty()) {
                        // Only an empty first page clears the list. An empty later page keeps the
                        // rows and leaves more unchanged, so the next footer pull asks for the
                        // same page again.
                        if (pageIndex == 1) {
                            jkList = new ArrayList<JkGrant>();
                            setList();
                        }
                        if (pageIndex == 1) {
                            mPullToRefreshView
                                    .onHeaderRefreshComplete(formatter.format(new Date(
                                            System.currentTimeMillis())));
                        } else {
                            mPullToRefreshView.onFooterRefreshComplete();
                        }
                        Toast.makeText(context, "暂无更多数据", 0).show();
                    } else {
                        Page<JkGrant> page = returnVo.getData();
                        // jkList is replaced with just this page's results, which setList or
                        // moreList then turn into rows.
                        jkList = page.getResults();
                        if (pageIndex == 1) {
                            setList();
                        } else {
                            moreList();
                        }
                        if (pageIndex == 1) {
                            mPullToRefreshView
                                    .onHeaderRefreshComplete(formatter.format(new Date(
                                            System.currentTimeMillis())));
                        } else {
                            mPullToRefreshView.onFooterRefreshComplete();
                        }
                    }
                } else {
                    // Any status other than 0 or 999, or a null body, is reported as a connection
                    // failure.
                    if (pageIndex == 1) {
                        mPullToRefreshView
                                .onHeaderRefreshComplete(formatter.format(new Date(
                                        System.currentTimeMillis())));
                    } else {
                        mPullToRefreshView.onFooterRefreshComplete();
                    }
                    Toast.makeText(context, "连接服务器失败", 0).show();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Network or conversion errors arrive here instead of in success.
                hintDialog.hide();
                if (pageIndex == 1) {
                    mPullToRefreshView
                            .onHeaderRefreshComplete(formatter.format(new Date(System
                                    .currentTimeMillis())));
                } else {
                    mPullToRefreshView.onFooterRefreshComplete();
                }
                Toast.makeText(context, "连接服务器失败", 0).show();
            }
        });
    }

    private void initEvent() {
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);
    }

    /**
     * Resets more to 1 so that the increment at the end of moreList leaves it at 2, the page that
     * follows page 1.
     */
    private void setList() {
        listItems.clear();
        more = 1;
        moreList();
    }


    //按日期分组追加列表项，日期变化时插入标题项
    private void moreList() {
        // Starts from the title of the last existing row. Content rows carry their date as well,
        // so a page that continues the same date adds no second header.
        String lastDateWithWeek = null;
        if (listItems.size() > 0) {
            lastDateWithWeek = listItems.get(listItems.size() - 1).title;
        }
        for (int i = 0; i < jkList.size(); i++) {
            JkGrant applyInfo = jkList.get(i);
            String chnDateWithWeek;
            // A null opertime groups under an empty string. On an empty list that still gets a
            // header, since the empty string never equals the null start value.
            if (applyInfo.getOpertime() != null) {
                chnDateWithWeek = TimeUtil
                        .getCHNDateWithWeekFromDF10(applyInfo.getOpertime());
            } else {
                chnDateWithWeek = "";
            }
            // For example, grants dated D1, D1, D2 on an empty list give: header D1, row, row,
            // header D2, row.
            if (!chnDateWithWeek.equals(lastDateWithWeek)) {
                Item item = newTitleItem(chnDateWithWeek);
                listItems.add(item);
            }
            Item item = newContentItem(chnDateWithWeek);
            item.grant = jkList.get(i);
            listItems.add(item);
            lastDateWithWeek = chnDateWithWeek;
        }
        // After page n has been added, more is n + 1, which the next footer pull requests.
        more++;
        adapter.notifyDataSetChanged();
    }

    /**
     * Header rows have type 1; the adapter shows only their title and onItemClick ignores them.
     */
    private Item newTitleItem(String title) {
        Item item = new Item();
        item.type = 1;
        item.title = title;
        return item;
    }

    /**
     * Content rows have type 0 and also keep the date title, which moreList reads to continue
     * grouping across pages.
     */
    private Item newContentItem(String title) {
        Item item = new Item();
        item.type = 0;
        item.title = title;
        return item;
    }

    //设置列表适配器
    public void setListAdapter() {
        adapter = new ViewPagerListAdapter(getActivity());
        mPullRefreshListView.setAdapter(adapter);
    }

    /**
     * Draws listItems directly. Any change to that list must be followed by notifyDataSetChanged,
     * which moreList does.
     */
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
        public View getView(int position, View convertView, ViewGroup parent) {
            Item item = listItems.get(position);
            // Logs the title and type of every row that is drawn.
            Log.i("View", listItems.get(position).title
                    + listItems.get(position).type);
            JkGrant grant = item.grant;

            ViewHolder holder;
            // A fresh view is inflated only when there is nothing to recycle. Its child views are
            // cached in a ViewHolder stored as the view's tag.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_view_reward_arrival,
                        null);
                holder = new ViewHolder();
                holder.itemPoAdtBoxTitle = (ViewGroup) convertView
                        .findViewById(R.id.itemPoAdtBoxTitle);
                holder.itemPoAdtTxtTitle = (TextView) convertView
                        .findViewById(R.id.itemPoAdtTxtTitle);
                holder.itemScoAdtLabEventFrom = (TextView) convertView
                        .findViewById(R.id.itemScoAdtLabEventFrom);
                holder.itemScoAdtBoxContent = (ViewGroup) convertView
                        .findViewById(R.id.itemScoAdtBoxContent);
                holder.itemScoAdtChk = (TextView) convertView
                        .findViewById(R.id.itemScoAdtChkAll);
                holder.itemScoAdtTxtTime = (TextView) convertView
                        .findViewById(R.id.itemScoAdtTxtTime);
                holder.itemScoAdtTxtEventName = (TextView) convertView
                        .findViewById(R.id.itemScoAdtTxtEventName);
                holder.itemScoAdtTxtEventRemark = (TextView) convertView
                        .findViewById(R.id.itemScoAdtTxtEventRemark);
                holder.itemScoAdtTxtPoint = (TextView) convertView
                        .findViewById(R.id.itemScoAdtTxtPoint);
                holder.itemScoAdtTxtEventStatus = (TextView) convertView
                        .findViewById(R.id.itemScoAdtTxtEventStatus);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Both boxes are set every time because a recycled view may have shown the other kind
            // of row. Header rows are also disabled.
            if (item.type == 1) {
                convertView.setEnabled(false);
                holder.itemPoAdtTxtTitle.setText(item.title);
                holder.itemPoAdtBoxTitle.setVisibility(View.VISIBLE);
                holder.itemScoAdtBoxContent.setVisibility(View.GONE);
            } else {
                convertView.setEnabled(true);
                holder.itemPoAdtBoxTitle.setVisibility(View.GONE);
                holder.itemScoAdtBoxContent.setVisibility(View.VISIBLE);

                // Keyword mode: the name, remark and event name each get the first match colored
                // when they contain the keyword.
                if ((keyWords != null) && (!keyWords.equals(""))) {
                    // The name column prefers username and falls back to operatorname when
                    // username is null.
                    if (grant.getUsername() == null) {
                        if (grant.getOperatorname() != null && grant.getOperatorname().contains(keyWords)) {
                            // Only the first occurrence is colored. For example, the name abcab
                            // with keyword ab gives fstart 0 and fend 2, so the span covers
                            // characters 0 and 1.
                            int fstart = grant.getOperatorname().indexOf(keyWords);
                            int fend = fstart + keyWords.length();
                            SpannableStringBuilder style = new SpannableStringBuilder(grant.getOperatorname());
                            // Holds whenever fstart is at least 0 and fend is above 0.
                            if (!(fstart < 0 || !(fend > 0))) {
                                style.setSpan(new ForegroundColorSpan(0xff00ffff), fstart, fend, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                holder.itemScoAdtChk.setText(style);
                            } else holder.itemScoAdtChk.setText(grant.getOperatorname());

                        } else holder.itemScoAdtChk.setText(grant.getOperatorname());

                    } else {
                        if (grant.getUsername().contains(keyWords)) {
                            int fstart = grant.getUsername().indexOf(keyWords);
                            int fend = fstart + keyWords.length();
                            SpannableStringBuilder style = new SpannableStringBuilder(grant.getUsername());
                            if (!(fstart < 0 || !(fend > 0))) {
                                style.setSpan(new ForegroundColorSpan(0xff00ffff), fstart, fend, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                holder.itemScoAdtChk.setText(style);
                            } else holder.itemScoAdtChk.setText(grant.getUsername());

                        } else holder.itemScoAdtChk.setText(grant.getUsername());

                    }
                    // In keyword mode, a null remark or event name is shown without highlighting.
                    if (grant.getRemark() != null && grant.getRemark().contains(keyWords)) {
                        int fstart = grant.getRemark().indexOf(keyWords);
                        int fend = fstart + keyWords.length();
                        SpannableStringBuilder style = new SpannableStringBuilder(grant.getRemark());
                        if (!(fstart < 0 || !(fend > 0))) {
                            style.setSpan(new ForegroundColorSpan(0xff00ffff), fstart, fend, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            holder.itemScoAdtTxtEventRemark.setText(style);
                        } else holder.itemScoAdtTxtEventRemark.setText(grant.getRemark());

                    } else {
                        holder.itemScoAdtTxtEventRemark.setText(grant.getRemark());
                    }

                    if (grant.getEventname() != null && grant.getEventname().contains(keyWords)) {

                        int fstart = grant.getEventname().indexOf(keyWords);
                        int fend = fstart + keyWords.length();
                        SpannableStringBuilder style = new SpannableStringBuilder(grant.getEventname());
                        if (!(fstart < 0 || !(fend > 0))) {
                            style.setSpan(new ForegroundColorSpan(0xff00ffff), fstart, fend, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            holder.itemScoAdtTxtEventName.setText(style);
                        } else holder.itemScoAdtTxtEventName.setText(grant.getEventname());

                    } else {
                        holder.itemScoAdtTxtEventName.setText(grant.getEventname());
                    }
                } else {

                    // Without a keyword, a null name is shown as an empty string.
                    if (grant.getUsername() == null) {
                        holder.itemScoAdtChk.setText(grant.getOperatorname() != null ? grant.getOperatorname() : "");
                    } else {
                        holder.itemScoAdtChk.setText(grant.getUsername() != null ? grant.getUsername() : "");
                    }
                    //设置备注
                    holder.itemScoAdtTxtEventRemark.setText(grant.getRemark());
                    //设置事件名称
                    holder.itemScoAdtTxtEventName.setText(grant.getEventname());

                }
                // Fixed label for the source field of every content row.
                holder.itemScoAdtLabEventFrom.setText("奖扣下达：    ");
                // Shows characters 11 to 15 of creatTime, so a value shaped yyyy-MM-dd HH:mm:ss
                // shows its HH:mm part. A null time shows nothing.
                holder.itemScoAdtTxtTime.setText(grant.getCreatTime() != null ? grant.getCreatTime().substring(11, 16) : "");
                //设置状态
                switch (grant.getStatus()) {
                    case "1":
                        holder.itemScoAdtTxtEventStatus.setText("待经办");

                        // Status 1 is red when the current employee is the grant's operator and
                        // gray otherwise.
                        if (grant.getOperatorid().equals(YqApplication.getEmployee().getEmployeeid()))
                            holder.itemScoAdtTxtEventStatus.setTextColor(getResources().getColor(R.color.red));
                        else
                            holder.itemScoAdtTxtEventStatus.setTextColor(getResources().getColor(com.hyphenate.easeui.R.color.gray_normal));

                        break;
                    case "2":
                        holder.itemScoAdtTxtEventStatus.setText("待审核");
                        //判断当前登录用户是否为审核人
                        if (grant.getAuditid() != null && !grant.getAuditid().equals("|")) {
                            // Takes the second '|'-separated segment and splits it on commas. For
                            // example, x|7,9 yields ids 7 and 9, and the row turns red when the
                            // current employee's id is one of them.
                            String[] ss = grant.getAuditid().split("\\|")[1].split(",");
                            Boolean ishas = false;
                            for (String auditId : ss) {
                                if (auditId.equals(YqApplication.getEmployee().getEmployeeid())) {
                                    ishas = true;
                                }
                            }
                            if (ishas) {
                                holder.itemScoAdtTxtEventStatus.setTextColor(getResources().getColor(R.color.red));
                            } else {
                                holder.itemScoAdtTxtEventStatus.setTextColor(getResources().getColor(com.hyphenate.easeui.R.color.gray_normal));
                            }
                        }
                        break;
                    case "3":
                        holder.itemScoAdtTxtEventStatus.setText("通过");
                        holder.itemScoAdtTxtEventStatus
                                .setTextColor(getResources().getColor(
                                        com.hyphenate.easeui.R.color.gray_normal));
                        break;
                    case "4":
                        holder.itemScoAdtTxtEventStatus.setText("驳回");
                        holder.itemScoAdtTxtEventStatus
                                .setTextColor(getResources().getColor(
                                        com.hyphenate.easeui.R.color.gray_normal));
                        break;
                }
                // For example, numb 3 and numa 2 with atb 2 give 3 + 2 * 2 = 7. A null numb counts
                // as 0, and a null numa adds nothing.
                int scoreNum = (grant.getNumb() != null) ? grant.getNumb() : 0;
                if (grant.getNuma() != null) {
                    scoreNum = scoreNum + grant.getNuma() * atb;
                }

                //设置分数
                if ((grant.getScoretype() != null) && grant.getScoretype().equals("1")) {
                    holder.itemScoAdtTxtPoint.setTextColor(getResources().getColor(R.color.green));
                    holder.itemScoAdtTxtPoint.setText(scoreNum + "分");
                } else {
                    holder.itemScoAdtTxtPoint.setTextColor(getResources().getColor(R.color.red));
                    holder.itemScoAdtTxtPoint.setText("-" + scoreNum + "分");
                }
            }
            return convertView;
        }

        /**
         * Caches one row's child views: the title box and its text, and the content box and its
         * fields.
         */
        class ViewHolder {
            private TextView itemPoAdtTxtTitle, itemScoAdtLabEventFrom,
                    itemScoAdtTxtEventName, itemScoAdtTxtEventRemark,
                    itemScoAdtTxtPoint, itemScoAdtTxtEventStatus,
                    itemScoAdtTxtTime, itemScoAdtChk;
            private ViewGroup itemPoAdtBoxTitle, itemScoAdtBoxContent;
        }
    }


    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Requests the page after the last one added. An empty result leaves more as it is.
        initData(more,false);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Reloads from page 1, which rebuilds the list through setList.
        initData(1,false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Item item = listItems.get(position);
        // Header rows do nothing when tapped.
        if (item.type != 1) {
            Intent intent = new Intent(getActivity(),
                    RewardAuditItemActivity.class);
            // Passes type 2 and the row's grant to RewardAuditItemActivity, with request code 1.
            intent.putExtra("type", 2);
            intent.putExtra("grant", item.grant);
            startActivityForResult(intent, 1);
        }
    }

    /**
     * Type 1 marks a header and type 0 marks a content row. title holds the date group on both
     * kinds, and only content rows carry a grant.
     */
    private class Item {
        public int type;
        public String title;
        public JkGrant grant;
        public YqPointEvent entity;
        public boolean hasButton;
        public boolean checked;
    }
    private long previousResumeTime = 0;

    @Override
    public void onResume() {
        super.onResume();
        long curResumeTime = new Date().getTime();
        //一秒内重复恢复时不再刷新
        if (curResumeTime - previousResumeTime >= 1000) {
            previousResumeTime = curResumeTime;
            // The refresh flag shows the dialog with the refresh text before page 1 is requested
            // again.
            initData(1,true);
        }
    }
}

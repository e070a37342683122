/*
 * Shows grant records from YqApiClient.getMyRewardJkAuditList as a paged, pull-to-refresh list,
 * grouped under operation-time heading rows. initData sends the shared grant filter (search text,
 * page number, anchor time) to the server. A successful page either rebuilds listItems through
 * setList or appends to it through moreList, and ViewPagerListAdapter draws each Item as a heading
 * or a grant row. Header pulls and onResume reload page 1, footer pulls ask for the page held in
 * more, and tapping a grant row opens RewardAuditItemActivity.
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
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.JkGrant;
import com.mivara.app.a.yiqi.entity.Page;
import com.mivara.app.a.yiqi.model.DbManager;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.model.YqPointEvent;
import com.mivara.app.a.yiqi.net.YqApiClient;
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

public class RewardArrivalMyRewardFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener, PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {
	
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH:mm");
    /**
     * Formats the "last refreshed" label passed to onHeaderRefreshComplete whenever a page-1 load
     * finishes, successfully or not.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");
    private HintDialog hintDialog;
    private Context context;

	private PullToRefreshView mPullToRefreshView;
	private ListView mPullRefreshListView;
    private ViewPagerListAdapter adapter;

	private Button issued_task_btn;

    private YqApiClient apiClient;

    /**
     * Multiplier applied to getNuma() when the row's point total is computed in getView.
     */
    private int atb = 2;
    private String lastDateWithWeek = null;

    private String keyWords;
    private List<JkGrant> jkList = new ArrayList<JkGrant>();
    /**
     * Request filter reused for every load; onCreateView sets its search text once, and initData
     * rewrites its page and creatTime before each call.
     */
    JkGrant grant;
    /**
     * Next page number for footer pulls. setList sets it to 1 and moreList increments it, so it is
     * 2 after page 1 and goes up by one for each non-empty page appended.
     */
    private int more = 2;
    /**
     * Flat rows the adapter reads: type 1 rows carry a heading title, type 0 rows carry a grant.
     */
    private List<Item> listItems = new ArrayList<Item>();
    private EditText searchEt;

    boolean isSearchClick = false;
    /**
     * Lets onResume skip a reload when it ran less than 1000 ms ago. It starts at 0, so the first
     * resume always reloads, in addition to the load started in onCreateView.
     */
    private long previousResumeTime = 0; // 前一次执行Resume的时间

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_reward_arrival, null);
        // Refreshes the cached employee before any rows are built, because moreList compares grant
        // ids against YqApplication.getEmployee().
        YqApplication.setEmployee(DbManager.getInstance().getEmployeeInfo(true));
        mPullRefreshListView = (ListView) rootView.findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setDividerHeight(0);
        mPullToRefreshView = (PullToRefreshView) rootView.findViewById(R.id.main_pull_refresh_view);
        mPullRefreshListView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
        mPullRefreshListView.setOnItemClickListener(this);
        setListAdapter();
        hintDialog = new HintDialog(getActivity());
        if (grant == null){
            grant = new JkGrant();
        }
        // Expects an arguments Bundle. A null or empty "KEY" sends an empty search string, and a
        // non-empty one also turns on highlighting in getView.
        keyWords = getArguments().getString("KEY");
        if (keyWords == null || keyWords.equals("")) {
            grant.setSearchStr("");
        } else {
            grant.setSearchStr(keyWords);
        }
        // Listeners and the adapter must be in place before the first load, because the callback
        // completes refreshes on mPullToRefreshView and notifies the adapter.
        initEvent();
        initData(1, false);
		return rootView;
	}

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the loading dialog in case a request is still pending when the fragment goes
        // away.
        hintDialog.dismiss();
    }

    /**
     * Time taken when page 1 is requested; later pages send it back as creatTime, so every page of
     * one listing is tied to the same starting moment.
     */
    private String ccurrentInTime;

    /**
     * Loads page p into the list. Only page 1 replaces the rows; any other page appends. torefresh
     * changes only the dialog text.
     */
    private void initData(final int p, boolean torefresh) {
        hintDialog.show();
        // A new client is made for every request.
        apiClient = new YqApiClient();
        //Grant条件
        if (p == 1) {
            ccurrentInTime = YqDateUtil.currentInTime();
            grant.setCreatTime("");
        } else {
            grant.setCreatTime(ccurrentInTime);
        }

        grant.setPage(String.valueOf(p));
        hintDialog.setText("正在加载数据...");
        if (torefresh) {
            hintDialog.setText("刷新数据...");
            hintDialog.show();
        }
        // All callback branches hide the dialog and end the matching header or footer refresh, so
        // the pull view never stays stuck in its loading state.
        apiClient.getMyRewardJkAuditList("10", grant, new Callback<ReturnVo<Page<JkGrant>>>() {
            @Override
            public void success(ReturnVo<Page<JkGrant>> returnVo, Response response) {
                hintDialog.hide();
                // Status 999 asks the user to log in again and leaves the list untouched.
                if (returnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(getActivity(), returnVo.getMessage());
                } else if (returnVo != null && returnVo.getStatusCode() == 0) {
                    if (returnVo.getData().getResults() != null && !returnVo.getData().getResults().isEmpty()) {
                        Page<JkGrant> page = returnVo.getData();
                        // Only the latest page is kept in jkList; setList and moreList turn it
                        // into rows.
                        jkList = page.getResults();
                        if (p == 1) {
                            setList();
                        } else {
                            moreList();
                        }
                        if (p == 1) {
                            mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
                        } else {
                            mPullToRefreshView.onFooterRefreshComplete();
                        }
                    } else {
                        // An empty page 1 clears the list. An empty later page leaves the rows and
                        // more unchanged, so the next footer pull asks for the same page again.
                        if (p == 1) {
                            jkList = new ArrayList<JkGrant>();
                            setList();
                        }
                        if (p == 1) {
                            // 刷新
                            mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
                        } else {
                            // 加载更多
                            mPullToRefreshView.onFooterRefreshComplete();
                        }
                        Toast.makeText(context, "暂无更多数据", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (p == 1) {
                        // 刷新
                        mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
                    } else {
                        // 加载更多
                        mPullToRefreshView.onFooterRefreshComplete();
                    }
                    Toast.makeText(context, "连接服务器失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                hintDialog.hide();
                if (p == 1) {
                    // 刷新
                    mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
                } else {
                    // 加载更多
                    mPullToRefreshView.onFooterRefreshComplete();
                }
                Toast.makeText(context, "连接服务器失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

	private void initEvent() {

        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);
	}

    /**
     * Rebuilds the rows from jkList alone. more is set to 1 here and becomes 2 when moreList
     * increments it.
     */
    private void setList() {
        listItems.clear();
        lastDateWithWeek = null;
        more = 1;
        moreList();
    }

    /**
     * Turns jkList into rows and appends them. A heading row is inserted whenever a grant's
     * opertime differs from the previous grant's, and a null opertime counts as the empty string.
     * Example: opertimes A, A, B give heading A, grant, grant, heading B, grant.
     */
    private void moreList() {
        if (listItems.size() > 0) {
            lastDateWithWeek = listItems.get(listItems.size() - 1).title;
        }
        for (int i = 0; i < jkList.size(); i++) {
            Item item = new Item();
            String dateWithWeek;
            if (jkList.get(i).getOpertime() != null) {
                dateWithWeek = jkList.get(i).getOpertime();
            } else {
                dateWithWeek = "";
            }
            if (!dateWithWeek.equals(lastDateWithWeek)) {
                item.title = dateWithWeek;
                item.type = 1;
                listItems.add(item);
            }
            Item item1 = new Item();
            item1.type = 0;
            item1.grant = jkList.get(i);
            // Status "1" gets a button only when the grant's operator is the current employee.
            if(item1.grant.getStatus().equals("1")&&item1.grant.getOperatorid()!=null&&item1.grant.getOperatorid().equals(YqApplication.getEmployee().getEmployeeid())){
                item1.hasButton = true;
            }else if(item1.grant.getStatus().equals("2")&&item1.grant.getAuditid()!=null&&!item1.grant.getAuditid().equals("|")&&item1.grant.getAuditid().split("\\|").length>1){
                String[] ss = item1.grant.getAuditid().split("\\|");
                String[] ids = ss[1].split(",");
                for(String id:ids){
                    if(id.equals(YqApplication.getEmployee().getEmployeeid())){
                        item1.hasButton = true;
                    }
                }
            }else{
                item1.hasButton = false;
            }
            lastDateWithWeek = dateWithWeek;
            listItems.add(item1);
        }
        // Counts the appended page so the next footer pull asks for the page after it.
        more++;
        adapter.notifyDataSetChanged();
    }

	public void setListAdapter() {

		adapter = new ViewPagerListAdapter(getActivity());

		mPullRefreshListView.setAdapter(adapter);
	}

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Requests the page after the last one appended, e.g. page 3 once pages 1 and 2 have
        // loaded.
        initData(more, false);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Pull-down reload: page 1 replaces the list and takes a fresh anchor time.
        initData(1, false);
    }

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}


	/**
	 * Renders listItems. Each row uses one layout and switches between its heading box and its
	 * content box according to Item.type.
	 */
	public class ViewPagerListAdapter extends BaseAdapter {
		private LayoutInflater mInflater;

		public ViewPagerListAdapter(Context context) {
			mInflater = LayoutInflater.from(context);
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
			// Positions serve as ids because rows are rebuilt in place and have no stable key.
			return position;
		}

        @Override
		public View getView(int position, View convertView, ViewGroup parent) {
            final Item item = listItems.get(position);
            final JkGrant grant = item.grant;
            ViewHolder holder;
            // Recycled views reuse the ViewHolder stored in their tag, so each branch below must
            // reset every view it uses.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_view_reward_arrival, null);
                holder = new ViewHolder();
                holder.itemPoAdtBoxTitle= (ViewGroup) convertView.findViewById(R.id.itemPoAdtBoxTitle);
                holder.itemPoAdtTxtTitle= (TextView) convertView.findViewById(R.id.itemPoAdtTxtTitle);
                holder.itemScoAdtLabEventFrom= (TextView) convertView.findViewById(R.id.itemScoAdtLabEventFrom);
                holder.itemScoAdtBoxContent= (ViewGroup) convertView.findViewById(R.id.itemScoAdtBoxContent);
                holder.itemScoAdtChk= (TextView) convertView.findViewById(R.id.itemScoAdtChkAll);
                holder.itemScoAdtTxtTime= (TextView) convertView.findViewById(R.id.itemScoAdtTxtTime);
                holder.itemScoAdtTxtEventName= (TextView) convertView.findViewById(R.id.itemScoAdtTxtEventName);
                holder.itemScoAdtTxtEventRemark= (TextView) convertView.findViewById(R.id.itemScoAdtTxtEventRemark);
                holder.itemScoAdtTxtPoint= (TextView) convertView.findViewById(R.id.itemScoAdtTxtPoint);
                holder.itemScoAdtTxtEventStatus= (TextView) convertView.findViewById(R.id.itemScoAdtTxtEventStatus);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (item.type == 1) {
                // Heading rows are disabled so they look inactive; onItemClick separately ignores
                // them by checking type.
                convertView.setEnabled(false);
                holder.itemPoAdtTxtTitle.setText(item.title);
                holder.itemPoAdtBoxTitle.setVisibility(View.VISIBLE);
                holder.itemScoAdtBoxContent.setVisibility(View.GONE);
            } else {
                convertView.setEnabled(true);
                holder.itemPoAdtBoxTitle.setVisibility(View.GONE);
                holder.itemScoAdtBoxContent.setVisibility(View.VISIBLE);
                // With a search keyword, the first occurrence in the operator name, remark and
                // event name is shown in cyan. Example: keyword "ab" in "xabz" colours indices 1
                // to 3, end exclusive.
                if (keyWords != null && !keyWords.equals("")) {
                    if (grant.getOperatorname().contains(keyWords)) {
                        int fstart = grant.getOperatorname().indexOf(keyWords);
                        int fend = fstart + keyWords.length();
                        SpannableStringBuilder style = new SpannableStringBuilder(grant.getOperatorname());
                        // After contains() succeeds, indexOf is at least 0, so this check always
                        // takes the highlighting branch.
                        if (fstart >= 0 && fend > 0) {
                            style.setSpan(new ForegroundColorSpan(Color.CYAN), fstart, fend, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            holder.itemScoAdtChk.setText(style);
                        } else {
                            holder.itemScoAdtChk.setText(grant.getOperatorname());
                        }
                    } else {
                        holder.itemScoAdtChk.setText(grant.getOperatorname());
                    }
                    if (grant.getRemark().contains(keyWords)) {
                        int fstart = grant.getRemark().indexOf(keyWords);
                        int fend = fstart + keyWords.length();
                        SpannableStringBuilder style = new SpannableStringBuilder(grant.getRemark());
                        if (fstart >= 0 && fend > 0) {
                            style.setSpan(new ForegroundColorSpan(Color.CYAN), fstart, fend, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            holder.itemScoAdtTxtEventRemark.setText(style);
                        } else {
                            holder.itemScoAdtTxtEventRemark.setText(grant.getRemark());
                        }
                    } else {
                        holder.itemScoAdtTxtEventRemark.setText(grant.getRemark());
                    }
                    if (grant.getEventname().contains(keyWords)) {
                        int fstart = grant.getEventname().indexOf(keyWords);
                        int fend = fstart + keyWords.length();
                        SpannableStringBuilder style = new SpannableStringBuilder(grant.getEventname());
                        if (fstart >= 0 && fend > 0) {
                            style.setSpan(new ForegroundColorSpan(Color.CYAN), fstart, fend, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            holder.itemScoAdtTxtEventName.setText(style);
                        } else {
                            holder.itemScoAdtTxtEventName.setText(grant.getEventname());
                        }
                    } else {
                        holder.itemScoAdtTxtEventName.setText(grant.getEventname());
                    }
                } else {
                    holder.itemScoAdtChk.setText(grant.getOperatorname());
                    holder.itemScoAdtTxtEventRemark.setText(grant.getRemark());
                    holder.itemScoAdtTxtEventName.setText(grant.getEventname());
                }
                holder.itemScoAdtLabEventFrom.setText("奖扣下达：    ");
                // Shows characters at indices 11 to 15 of creatTime, so a non-null creatTime must
                // be at least 16 characters long.
                holder.itemScoAdtTxtTime.setText(grant.getCreatTime() != null ? grant.getCreatTime().substring(11, 16) : "");
                // Status codes 1 to 4 map to pending handling, pending audit, approved and
                // rejected. Any other code leaves the label unchanged, so a recycled row keeps its
                // earlier text.
                switch (grant.getStatus()) {
                    case "1":
                        holder.itemScoAdtTxtEventStatus.setText("待经办");
                        break;
                    case "2":
                        holder.itemScoAdtTxtEventStatus.setText("待审核");
                        break;
                    case "3":
                        holder.itemScoAdtTxtEventStatus.setText("通过");
                        break;
                    case "4":
                        holder.itemScoAdtTxtEventStatus.setText("驳回");
                        break;
                    default:
                        break;
                }
                // Points are numb plus numa times atb. Example: numb 3 and numa 2 with atb 2 give
                // 3 + 4 = 7.
                int point = 0;
                if (grant.getNumb() != null) {
                    point += grant.getNumb();
                }
                if (grant.getNuma() != null) {
                    point += grant.getNuma().intValue() * atb;
                }
                // Score type "1" is shown as a green gain ("7分"); any other or missing type is
                // shown as a red deduction ("-7分").
                if (grant.getScoretype() != null && grant.getScoretype().equals("1")) {
                    holder.itemScoAdtTxtPoint.setTextColor(getResources().getColor(R.color.green));
                    holder.itemScoAdtTxtPoint.setText(point + "分");
                } else {
                    holder.itemScoAdtTxtPoint.setTextColor(getResources().getColor(R.color.red));
                    holder.itemScoAdtTxtPoint.setText("-" + point + "分");
                }
            }
            return convertView;
        }

		 class ViewHolder {
            private ViewGroup itemPoAdtBoxTitle;
            private TextView itemPoAdtTxtTitle;
            private TextView itemScoAdtLabEventFrom;
            private ViewGroup itemScoAdtBoxContent;
            private TextView itemScoAdtChk;
            private TextView itemScoAdtTxtTime;
            private TextView itemScoAdtTxtEventName;
            private TextView itemScoAdtTxtEventRemark;
            private TextView itemScoAdtTxtEventStatus;
            private TextView itemScoAdtTxtPoint;
        }
	}

    /**
     * One list row: type 1 uses title, type 0 uses grant, and hasButton is set by moreList.
     */
    private class Item {
        public boolean checked;
        public String title;
        public int type;
        public YqPointEvent entity;
        public boolean hasButton;
        public JkGrant grant;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Item item = listItems.get(position);
        // Heading rows open nothing; a grant row opens RewardAuditItemActivity with type 2 and the
        // selected grant, using request code 1.
        if(item.type!=1) {
            Intent intent = new Intent(getActivity(), RewardAuditItemActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("grant", item.grant);
            startActivityForResult(intent, 1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        long curResumeTime = new Date().getTime();
        // Throttles reloads to at most one per 1000 ms. Example: resumes at t = 5000 and t = 5600
        // trigger only the first; the next one at or after t = 6000 triggers again.
        if (curResumeTime - previousResumeTime >= 1000) {
            previousResumeTime = curResumeTime;
            initData(1, true);
        }
    }
}

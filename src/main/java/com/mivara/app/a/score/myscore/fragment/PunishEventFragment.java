/*
 * Shows paged point records of score type "2" for one employee and date string given in the
 * fragment arguments. Each row shows the record date, remark and amount as "-N分". Pulling down
 * reloads page 1 and pulling up requests the page number held in more. Each page-1 request stores
 * the time from YqDateUtil.currentInTime, and later pages send that stored time, so paging stays
 * tied to the last full reload. Each successful page is filtered into Item objects in listItems,
 * which the inner adapter reads directly. Tapping a row opens RewardEventDetailsActivity with that
 * record's id.
 */
package com.mivara.app.a.score.myscore.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.score.myscore.activity.RewardEventDetailsActivity;
import com.mivara.app.a.yiqi.entity.JfQueryRank;
import com.mivara.app.a.yiqi.entity.Page;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.model.YqPointEvent;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.utils.YqDateUtil;
import com.mivara.app.a.yiqi.view.PullToRefreshView;
import com.mivara.app.a.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class PunishEventFragment extends Fragment implements View.OnClickListener,PullToRefreshView.OnFooterRefreshListener,
		PullToRefreshView.OnHeaderRefreshListener{
	private View v;
	private ViewPagerListAdapter adapter;
	private ListView mPullRefreshListView;
	private PullToRefreshView mPullToRefreshView;
	/**
	 * Read from the arguments bundle in init and sent with every request.
	 */
	private String employeeid;
	private String time;
	/**
	 * Set only when page 1 is requested, and sent as the creat time for every later page.
	 */
	private String ccurrentInTime;
	/**
	 * Formats each row's operation date, e.g. as "2020-01-31".
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	private HintDialog dialog;
	private List<Item> listItems = new ArrayList<Item>();
	/**
	 * Holds only the latest response's results and is replaced on each non-empty success;
	 * listItems keeps the accumulated rows.
	 */
	private List<JfQueryRank> jfList = new ArrayList<>();
    /**
     * Next page for a pull-up. setList resets it to 2 and moreList adds one after each non-empty
     * later page. For example, a reload sets 2; page 2 with results sets 3; an empty page 3 leaves
     * it at 3, so the next pull asks for page 3 again.
     */
    private int more =2;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		v = inflater.inflate(R.layout.fragment_reward_event, null);
		init();
		return v;
	}
	
	public void init(){
		Bundle bundle = getArguments();
		// getArguments is used without a null check, so the fragment must be created with an
		// arguments bundle.
		employeeid = bundle.getString("employeeid");
		time = bundle.getString("time");
		mPullRefreshListView = (ListView)v.findViewById(R.id.rewardEventLstView);
		mPullRefreshListView.setDividerHeight(0);
		mPullToRefreshView = (PullToRefreshView) v.findViewById(R.id.main_pull_refresh_view);
		mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				Intent intent = new Intent(getActivity(), RewardEventDetailsActivity.class);
				// The click position indexes listItems directly; this works because the code here
				// adds no header views to the list.
				String reward_event_id = listItems.get(i).jf.getId();
				intent.putExtra("reward_event_id", reward_event_id);
				startActivity(intent);

			}
		});
		setListAdapter();
		// The dialog is shown before the first request and is dismissed when a non-999 response
		// or a failure arrives.
		dialog = new HintDialog(getActivity());
		dialog.setText("数据获取中...");
		dialog.show();
		getScoreEventList(1,employeeid);
		initEvent();
	}
	
	private void getScoreEventList(final int p, String empid){
		YqApiClient apiClient = new YqApiClient();
		JfQueryRank jf = new JfQueryRank();
		// Page 1 sends an empty creat time and records the current time for later pages.
		if(p==1){
			ccurrentInTime = YqDateUtil.currentInTime();
			jf.setCreatTime("");
		}
		else{
			jf.setCreatTime(ccurrentInTime);
		}
		// Asks the server for score type "2" only; setList and moreList filter on the same value.
		jf.setScotype("2");
		jf.setPage(String.valueOf(p));
		jf.setEmpid(empid);
		jf.setDateStr(time);
		apiClient.getScoreEventList(jf, new Callback<ReturnVo<Page<JfQueryRank>>>() {

			@Override
			public void success(ReturnVo<Page<JfQueryRank>> returnVo,
					Response response) {
				if(returnVo != null && returnVo.getStatusCode()==999){
					YqBizHelper.loginAgainDialog(getActivity(), returnVo.getMessage());
				}else if (returnVo == null || returnVo.getStatusCode() != 0) {
					dialog.dismiss();
					if(p==1){
						mPullToRefreshView.onHeaderRefreshComplete();

					}else{
						mPullToRefreshView.onFooterRefreshComplete();

					}
					Toast.makeText(getActivity(), "连接服务器失败",Toast.LENGTH_SHORT).show();
				} else if (returnVo.getData().getResults() == null || returnVo.getData().getResults().isEmpty()) {
					// An empty first page clears the list through an empty jfList. An empty later
					// page keeps the rows and leaves more unchanged.
					if(p==1){
						jfList = new ArrayList<JfQueryRank>();
						setList();
					}
					dialog.dismiss();
					if(p==1){
						mPullToRefreshView.onHeaderRefreshComplete();
					}else{
						mPullToRefreshView.onFooterRefreshComplete();

					}
					Toast.makeText(getActivity(), "暂无更多数据",
							Toast.LENGTH_SHORT).show();
				}else{
					dialog.dismiss();
					// Page 1 replaces all rows and later pages append, so the header and footer
					// paths must keep passing the right p.
					jfList = returnVo.getData().getResults();

					if(p==1){
						setList();
					}else{
						moreList();
					}
					if(p==1){
						mPullToRefreshView.onHeaderRefreshComplete();

					}else{
						mPullToRefreshView.onFooterRefreshComplete();

					}
				}
			}
			
			@Override
			public void failure(RetrofitError error) {
				dialog.dismiss();
				if(p==1){
					mPullToRefreshView.onHeaderRefreshComplete();
				}else{
					mPullToRefreshView.onFooterRefreshComplete();
				}
				Toast.makeText(getActivity(), "连接服务器失败",Toast.LENGTH_SHORT).show();
			}
		});
		
	}
	
	private void initEvent(){
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
	}
	/**
	 * Rebuilds rows from jfList, keeping only score type "2", and resets paging to page 2.
	 */
	private void setList(){
		listItems.clear();
		List<Item> list = new ArrayList<Item>();
		Item item;
		for(JfQueryRank jfRank:jfList){
			if(jfRank.getScotype().equals("2")){
				item = new Item();
				item.type =0;
				item.jf = jfRank;
				list.add(item);
			}
		}
		listItems.addAll(list);
		more = 2;
		adapter.notifyDataSetChanged();
	}
	/**
	 * Appends the filtered page to the existing rows and moves paging on by one.
	 */
	private void moreList(){
		List<Item> list = new ArrayList<Item>();
		Item item;
		for(JfQueryRank jfRank:jfList){
			if(jfRank.getScotype().equals("2")){
				item = new Item();
				item.type =0;
				item.jf = jfRank;
				list.add(item);
			}
		}
		listItems.addAll(list);
		more ++;
		adapter.notifyDataSetChanged();
	}
	@Override
	public void onClick(View v) {

	}
	public void setListAdapter(){
		adapter = new ViewPagerListAdapter(this.getActivity());
		mPullRefreshListView.setAdapter(adapter);
	}
	public class ViewPagerListAdapter extends BaseAdapter{
		private LayoutInflater mInflater;
        
        public ViewPagerListAdapter(Context context){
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
        	ViewHolder holder = null;
        	Item item = (Item)listItems.get(position);
        	JfQueryRank jf = item.jf;
            if (convertView == null) {
            	convertView = mInflater.inflate(R.layout.item_view_score_detail, null);
            	holder = new ViewHolder();
    			holder.itemScoDetailBoxContent = (ViewGroup)convertView.findViewById(R.id.itemScoDetailBoxContent);
    			holder.itemScoDetailLabTime = (TextView)convertView.findViewById(R.id.itemScoDetailLabTime);
    			holder.itemScoDetailLabName = (TextView)convertView.findViewById(R.id.itemScoDetailLabName);
    			holder.itemScoDetailScore = (TextView)convertView.findViewById(R.id.itemScoDetailScore);
    			convertView.setTag(holder);
            }else{
            	holder = (ViewHolder)convertView.getTag();
            }

            if(position % 2 == 1){
            	holder.itemScoDetailBoxContent.setBackgroundColor(getResources().getColor(R.color.white));
            }else{
            	holder.itemScoDetailBoxContent.setBackgroundColor(getResources().getColor(R.color.white));
            }
            holder.itemScoDetailLabTime.setText(jf.getOptdate()!=null?sdf.format(jf.getOptdate()):"");
        	holder.itemScoDetailLabName.setText(jf.getRemark());
	        // Shows the amount as a deduction, e.g. optb 5 gives "-5分", or empty text when optb is
	        // null.
	        holder.itemScoDetailScore.setText(jf.getOptb()!=null?("-"+jf.getOptb()+"分"):"");
			// Green is used only for score type "1"; rows added by setList and moreList are all
			// type "2", so they show in red.
			holder.itemScoDetailScore.setTextColor(jf.getScotype().equals("1")?
					getResources().getColor(R.color.green):getResources().getColor(R.color.red));

            return convertView;
        }
        
        class ViewHolder
    	{
    		private ViewGroup itemScoDetailBoxContent;
    		private TextView itemScoDetailLabTime;
    		private TextView itemScoDetailLabName;
    		private TextView itemScoDetailScore;
    	}
	}
	/**
	 * Wraps one record as a list row; setList and moreList fill only jf and set type to 0.
	 */
	private class Item{
		public String title;
		public JfQueryRank jf;
		public YqPointEvent entity;
		public int type;
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Requests the page held in more, which moreList advances only after a non-empty page.
		getScoreEventList(more,employeeid);
	}
	
	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// Reload restarts at page 1, which replaces all rows, stores a new time and resets more.
		getScoreEventList(1, employeeid);
	}
	
}

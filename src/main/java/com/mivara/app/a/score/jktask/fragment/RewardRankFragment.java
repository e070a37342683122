/*
 * Shows a pageable ranking of employees for a ten-day period and lets the user change that period.
 * init binds the views, fills the request filter taskRank from today's date, shows a loading
 * dialog and asks rewardTaskRank for page 1 before it creates the list adapter. Each response puts
 * its page in jklist; setList replaces listItems with it for page 1, moreList appends it for later
 * pages, and the adapter reads listItems directly. Pulling down reloads page 1, pulling up
 * requests page more, and a result from the filter activity replaces taskRank and reloads page 1.
 */
package com.mivara.app.a.score.jktask.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.score.jktask.RewardTaskFilterActivity;
import com.mivara.app.a.score.jktask.UpdateRewardTaskActivity;
import com.mivara.app.a.score.jktask.bean.RewardTaskRank;
import com.mivara.app.a.score.jktask.bean.TaskRank;
import com.mivara.app.a.yiqi.model.DbManager;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.utils.YqDateUtil;
import com.mivara.app.a.yiqi.view.PullToRefreshView;
import com.mivara.app.a.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 悬赏 排行
 */
public class RewardRankFragment extends Fragment implements View.OnClickListener,PullToRefreshView.OnFooterRefreshListener,PullToRefreshView.OnHeaderRefreshListener {

	private TextView poRankTxtRank;
	private TextView poRankLabMyRank;
	private ViewPagerListAdapter adapter;
	private ListView taskRankLstView;
	private TextView poRankTxtMyScore; // 当前人任务积分
	private TextView poRankLabRank;
	private TextView time;
	private String xun;
	private  TableRow table_time;

	

	private Button task_manage;

	/**
	 * Formats the time shown when a pull-down finishes as month-day hour:minute, followed by a
	 * trailing space.
	 */
	private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");
	/**
	 * jklist holds only the last page received, while listItems holds every row shown; the adapter
	 * counts and renders listItems.
	 */
	private List<TaskRank>jklist=new ArrayList<TaskRank>();
	private List<TaskRank>listItems=new ArrayList<TaskRank>();
	/**
	 * Request filter sent with every call; intData overwrites its page each time, and
	 * onActivityResult swaps in a new instance.
	 */
	private TaskRank taskRank=new TaskRank();
	private YqApiClient apiClient;
	private Calendar c=Calendar.getInstance();

	private HintDialog dialog;
	private PullToRefreshView mPullToRefreshView;//刷新控件
	/**
	 * Next page to request on pull-up. setList sets it to 1 and moreList raises it to 2, and each
	 * further non-empty page adds one, so after pages 1 and 2 it is 3. An empty or failed page
	 * leaves it unchanged, so the next pull-up asks for the same page again.
	 */
	private int more=2;
	
	private View v;
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		v=inflater.inflate(R.layout.fragment_reward_rank, container,false);
		init();
		return v;
	}


	private void init() {
		taskRankLstView= (ListView) v.findViewById(R.id.myScoreRankLstView);
		taskRankLstView.setDividerHeight(0);
		mPullToRefreshView= (PullToRefreshView) v.findViewById(R.id.main_pull_refresh_view);
		
		time= (TextView) v.findViewById(com.necer.ncalendar.R.id.time);
		
		poRankLabRank=(TextView)v.findViewById(R.id.poRankLabRank);
		poRankTxtRank= (TextView) v.findViewById(R.id.poRankTxtRank);
		poRankTxtMyScore= (TextView) v.findViewById(R.id.poRankTxtMyScore);
		poRankLabMyRank=(TextView)v.findViewById(R.id.poRankLabMyRank);
		table_time= (TableRow) v.findViewById(R.id.table_time);
		task_manage= (Button) v.findViewById(R.id.Task_manage);

		// The manage button is made visible only for users without the my-score permission who may
		// add reward issues; this code never hides it.
		if(!DbManager.getInstance().getPermission(true).isScore_myScore() && DbManager.getInstance().getPermission(true).isReward_issueAdd()){
			task_manage.setVisibility(View.VISIBLE);
		}

		table_time.setOnClickListener(this);
		task_manage.setOnClickListener(this);
		
		dialog=new HintDialog(getActivity());
		dialog.setText("正在获取数据...");
		dialog.show();
		
		
		
		// The day of the month picks the period: days 1 to 10 give "1" (上旬), day 21 onward gives
		// "3" (下旬), and anything else gives "2" (中旬), so the 15th sends "2".
		if(c.get(Calendar.DATE) <= 10){
			taskRank.setCreatxun("1");
			xun = "上旬";
		}else if(c.get(Calendar.DATE) >= 21){
			taskRank.setCreatxun("3");
			xun = "下旬";
		}else {
			taskRank.setCreatxun("2");
			xun = "中旬";
		}
		
		
		// The label and opertime are filled only while the label is empty; if it already has text,
		// opertime keeps whatever value the filter held.
		if(time.getText().toString().equals("")){
		time.setText(YqDateUtil.currentDateMonth()+xun);
		taskRank.setOpertime(YqDateUtil.currentTime());
		}

		// The adapter is created after the request is sent, and the callbacks call
		// adapter.notifyDataSetChanged, so this relies on the response arriving after
		// setListAdapter has run.
		initEvent();
		intData(1);
		setListAdapter();

	}
	private void intData(final int page){
		apiClient= new YqApiClient();
		taskRank.setPage(String.valueOf(page));
		apiClient.rewardTaskRank("10",taskRank, new Callback<ReturnVo<RewardTaskRank>>() {
			@Override
			public void success(ReturnVo<RewardTaskRank> pageReturnVo, Response arg1) {
				dialog.dismiss();
				// Status 999 opens the log-in-again dialog, 0 is handled as data, and any other
				// code or a null body shows the connection toast; in every case the loading dialog
				// is closed first.
				if(pageReturnVo!=null && pageReturnVo.getStatusCode()==999){
					YqBizHelper.loginAgainDialog(getActivity(), pageReturnVo.getMessage());
				}else{
					if (pageReturnVo!=null && pageReturnVo.getStatusCode()==0) {
						if(pageReturnVo.getData().getJkgrants() !=null && !pageReturnVo.getData().getJkgrants().isEmpty()){
						jklist=pageReturnVo.getData().getJkgrants();
						if(pageReturnVo.getData().getUserRank()!=null){
						poRankTxtRank.setText("第"+pageReturnVo.getData().getUserRank()+"名");
						}else{
							poRankTxtRank.setText("不参与排名");
						}
						
						// Page 1 replaces the shown rows and stamps the header with the current
						// time; later pages append and only close the footer.
						if(page==1){
							setList();
							mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
						}else{
							moreList();
							mPullToRefreshView.onFooterRefreshComplete();
						}
						}else{
							// An empty first page clears the list, while an empty later page only
							// closes the footer and keeps the rows already shown.
							if(page==1){
								mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
							jklist=new ArrayList<TaskRank>();
							setList();
							}else{
								mPullToRefreshView.onFooterRefreshComplete();
							}
						}
					}else{	
						if(page==1){
							mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
							
						}else{
							mPullToRefreshView.onFooterRefreshComplete();
						}
						Toast.makeText(getActivity(), "连接服务器失败", Toast.LENGTH_SHORT).show();
					}
				}
				
			}

			@Override
			public void failure(RetrofitError error) {
				dialog.dismiss();
				if(page==1){
					mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
					
				}else{
					mPullToRefreshView.onFooterRefreshComplete();
				}
				// The toast needs a context, so it is skipped when the fragment is no longer
				// attached to an activity.
				if(getActivity()!=null){
					Toast.makeText(getActivity(), "连接服务器失败", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
	
	/**
	 * Resets to the first page: rows are cleared and more is set to 1, so that moreList leaves it
	 * at 2.
	 */
	private void setList() {
		listItems.clear();
		more=1;
		moreList();
	}
	/**
	 * Appends the last received page and moves more to the next page number; notifyDataSetChanged
	 * makes the list redraw from listItems.
	 */
	private void moreList() {
		listItems.addAll(jklist);
		more++;
		adapter.notifyDataSetChanged();
	}
	public void setListAdapter() {
		adapter = new ViewPagerListAdapter(getActivity());
		taskRankLstView.setAdapter(adapter);
	}
	private void initEvent() {
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
	}
	
	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		intData(more);
	}


	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		intData(1);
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
		public View getView(int position, View convertView, ViewGroup parent) {
			final TaskRank item=(TaskRank) listItems.get(position);
			
			ViewHolder holder = null;
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.item_view_task_rank, null);
				holder = new ViewHolder();
				holder.itemScoDetailBoxContent = (ViewGroup) convertView.findViewById(R.id.itemScoDetailBoxContent);
				holder.itemScoRank = (TextView) convertView.findViewById(R.id.itemScoDetailLabTime);
				holder.itemScoRankEmpName = (TextView) convertView.findViewById(R.id.itemScoDetailLabName);
				holder.img_rank=(ImageView) convertView.findViewById(R.id.img_rank);
				holder.itemScoRankScore = (TextView) convertView.findViewById(R.id.itemScoDetailScore);
				holder.itemTasknum=(TextView) convertView.findViewById(R.id.itemTasknum);
				holder.itemTaskscore=(TextView) convertView.findViewById(R.id.itemTaskscore);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Even positions get bg_app and odd ones get white, giving striped rows; both branches
			// run because recycled views keep their old colour.
			if (position % 2 == 0) {
				holder.itemScoDetailBoxContent
						.setBackgroundColor(getResources().getColor(R.color.bg_app));
			} else {
				holder.itemScoDetailBoxContent
						.setBackgroundColor(getResources().getColor(R.color.white));
			}

			// Ranks "1" to "3" show a medal image and blank the number text; any other rank, or
			// none, shows its text and hides the image while keeping its space.
			if ("1".equals(item.getRownum())) {
				 holder.itemScoRank.setText("");
				 holder.img_rank.setVisibility(View.VISIBLE);
				 holder.img_rank.setBackground(getResources().getDrawable(R.drawable.rank1));
	        }else if ("2".equals(item.getRownum())) {
	        	holder.itemScoRank.setText("");
	        	holder.img_rank.setVisibility(View.VISIBLE);
	        	holder.img_rank.setBackground(getResources().getDrawable(R.drawable.rank2));
			}else if ("3".equals(item.getRownum())) {
				holder.itemScoRank.setText("");
				 holder.img_rank.setVisibility(View.VISIBLE);
				 holder.img_rank.setBackground(getResources().getDrawable(R.drawable.rank3));
			}else {
        	holder.itemScoRank.setText(item.getRownum()!=null?item.getRownum():"");
			holder.img_rank.setVisibility(View.INVISIBLE);
			}
			
			// Rows whose employeeid matches the employee returned by DbManager are drawn in
			// #0095fc and all others in black, which also resets colours that a recycled row may
			// carry.
			if(DbManager.getInstance().getEmployeeInfo(true).getEmployeeid().equals(item.getEmployeeid())){
				
				holder.itemScoRankEmpName.setTextColor(Color.parseColor("#0095fc"));
				holder.itemScoRankScore.setTextColor(Color.parseColor("#0095fc"));
				holder.itemTasknum.setTextColor(Color.parseColor("#0095fc"));
				holder.itemTaskscore.setTextColor(Color.parseColor("#0095fc"));
			}else{
				holder.itemScoRankEmpName.setTextColor(Color.BLACK);
				holder.itemScoRankScore.setTextColor(Color.BLACK);
				holder.itemTasknum.setTextColor(Color.BLACK);
				holder.itemTaskscore.setTextColor(Color.BLACK);
			}
			
    		holder.itemScoRankEmpName.setText(item.getEmployeename());
			// Each value gets its unit suffix only when it is not null; for example, a jbrc of 5
			// shows "5人次". Null gives an empty string, so a recycled row never shows an old value.
			holder.itemScoRankScore.setText(item.getJbrc()!=null?item.getJbrc()+"人次":"");
			holder.itemTasknum.setText(item.getJbcount()!=null?item.getJbcount()+"条":"");
			holder.itemTaskscore.setText(item.getJbcountjf()!=null?item.getJbcountjf()+"分":"");
			return convertView;
		}  

		class ViewHolder {
			private ViewGroup itemScoDetailBoxContent;
			private TextView itemScoRank;
			private TextView itemScoRankEmpName;
			private ImageView img_rank;
			private TextView itemScoRankScore;
			private TextView itemTasknum;
			private TextView itemTaskscore;
			}

		}
	@Override
	public void onClick(View v) {
		
		
		switch (v.getId()) {
		case R.id.Task_manage:{
			Intent intent=new Intent(getActivity(),UpdateRewardTaskActivity.class);
			startActivity(intent);
			break;
		}
        // Opens the filter with request code 1, which onActivityResult checks for.
        case R.id.table_time:{
			Intent intent = new Intent(getActivity(), RewardTaskFilterActivity.class);
			startActivityForResult(intent, 1);
			break;
		}
		default:
			break;
		}
	
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1&& data != null) {
			String timeo = data.getStringExtra("time");
			String xun =data.getStringExtra("xun");
			String showtime = data.getStringExtra("showtime");
			
			Log.i("chaxun1", timeo+"+++"+xun+"++++"+showtime);
			
			time.setText(showtime);
			
			// A fresh filter drops the previous period and page. An xun of "5" sets only opertime
			// and leaves creatxun unset, while any other xun sets both; for example, "2" is stored
			// along with its time.
			taskRank = new TaskRank();
			if(xun.equals("5")){
				taskRank.setOpertime(timeo);
			}else {
				taskRank.setOpertime(timeo);
				taskRank.setCreatxun(xun);
			}
			dialog.show();
			intData(1);
			
		}
		
	}
	
}

/*
 * Shows a pull-to-refresh list of the current employee's work tasks, fetched page by page through
 * YqApiClient and optionally filtered by search text. getTaskList is the single loader. Page 1
 * requests come from resume, a header pull, a search or an OK activity result, and setList
 * rebuilds listItems from them. Later pages come from a footer pull, and moreList appends them.
 * The adapter reads the shared listItems, colours each row by status and remaining hours, and on a
 * tap opens a screen that depends on the status. The field more holds the next page number to
 * request.
 */
package com.mivara.app.a.yiqi.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.Page;
import com.mivara.app.a.yiqi.entity.TargetInfo;
import com.mivara.app.a.yiqi.model.DbManager;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.model.YqConstants;
import com.mivara.app.a.yiqi.model.YqPointEvent;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.ui.AcceptTaskActivity;
import com.mivara.app.a.yiqi.ui.IssueTaskActivity;
import com.mivara.app.a.yiqi.ui.TaskExeEvaluationActivity;
import com.mivara.app.a.yiqi.ui.TaskExeReportActivity;
import com.mivara.app.a.yiqi.ui.TaskExecuteActivity;
import com.mivara.app.a.yiqi.utils.StringUtil;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.utils.YqDateUtil;
import com.mivara.app.a.yiqi.view.PullToRefreshView;
import com.mivara.app.a.yiqi.widgets.HintDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.PauseOnScrollListener;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.ralledor.app.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class TaskOtherFragment extends Fragment implements View.OnClickListener,
		PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {

	/** 自定义下拉刷新 视图 */
	private ListView mPullRefreshListView;
	private PullToRefreshView mPullToRefreshView;

	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy\u5e74MM\u6708dd\u65e5HH:mm");

	/**
	 * Gives the month-day hour:minute stamp that is passed to onHeaderRefreshComplete after each
	 * first-page load.
	 */
	private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");

	/**
	 * Casts the host activity, so this fragment must be hosted by TaskExecuteActivity or the cast
	 * throws ClassCastException.
	 */
	private TaskExecuteActivity getBaseActivity() {
		return (TaskExecuteActivity) getActivity();
	}

	private Button issued_task_btn;// 下达新任务
	private HintDialog hintDialog;
	private EditText searchEt;
	private ViewPagerListAdapter adapter;
	/**
	 * Holds only the results of the latest response, not the whole list; setList and moreList turn
	 * it into rows in listItems.
	 */
	private List<TargetInfo> taskList = new ArrayList<TargetInfo>();
	/**
	 * Next page number for footer loads. setList resets it to 2 after page 1 loads, and moreList
	 * adds one after each non-empty later page. An empty later page leaves it unchanged, so the
	 * next footer pull asks for the same page again.
	 */
	private int more = 2;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_task, null);

		// Caches the employee in YqApplication before any load, since getTaskList reads the
		// employee id from there.
		YqApplication.setEmployee(DbManager.getInstance().getEmployeeInfo(true));

		// 下拉刷新初始化
		mPullRefreshListView = (ListView) rootView
				.findViewById(R.id.pull_refresh_list);
		mPullRefreshListView.setDividerHeight(0);
		mPullToRefreshView = (PullToRefreshView) rootView
				.findViewById(R.id.main_pull_refresh_view);

		// 滑动时停止加载图片
		mPullRefreshListView.setOnScrollListener(new PauseOnScrollListener(
				ImageLoader.getInstance(), true, true));

		getBaseActivity().getSupportActionBar();

		issued_task_btn = (Button) rootView.findViewById(R.id.issued_task_btn);
		issued_task_btn.setOnClickListener(this);
		if (DbManager.getInstance().getPermission(true).isTask_issue()) {
			issued_task_btn.setVisibility(View.VISIBLE);
		} else {
			issued_task_btn.setVisibility(View.GONE);
		}
		issued_task_btn.setVisibility(View.GONE);
		// 如果从执行部登录，则去掉下达任务按钮
		if (DbManager.getInstance().getEmployeeInfo(true).getDepartmentname() != null 
				&& "\u6267\u884c\u90e8".equals(DbManager.getInstance().getEmployeeInfo(true).getDepartmentname())) {
			issued_task_btn.setVisibility(View.GONE);
		}
		// The adapter must exist before any load, because setList and moreList call
		// adapter.notifyDataSetChanged.
		setListAdapter();
		// Created before the first load; getTaskList shows it and both callbacks dismiss it.
		hintDialog = new HintDialog(getBaseActivity());// 实例化查询加载对话框
		hintDialog.setText("\u6b63\u5728\u52a0\u8f7d\u6570\u636e...");
		
		searchEt = (EditText) rootView.findViewById(R.id.searchEt);// 查询输入框
		searchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);// 设置输入键
		searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				boolean result = false;
				// Only the search action runs a query; other editor actions return false so their
				// default handling goes on.
				if(actionId == EditorInfo.IME_ACTION_SEARCH){
					((InputMethodManager) searchEt.getContext().getSystemService(
							Context.INPUT_METHOD_SERVICE))
							.hideSoftInputFromWindow(getActivity()
									.getCurrentFocus().getWindowToken(),
									InputMethodManager.HIDE_NOT_ALWAYS);// 关闭输入法等待输入
					result=true;
					// A search always restarts at page 1 with the typed text as the filter;
					// setList then resets more to 2 on success.
					getTaskList(1, searchEt.getText().toString());
				}
				return result;
			}
		});
		
		initEvent();

		return rootView;
	}

	/**
	 * @category 获取工作任务列表
	 * @param pageIndex
	 *            当前页码
	 */
	private void getTaskList(final int pageIndex, String searchString) {
		// Each call shows the loading dialog. Every success and failure branch dismisses it and
		// ends the header spinner for page 1 or the footer spinner for later pages, so the pull
		// view is released in all cases.
		hintDialog.show();
		YqApiClient apiClient = new YqApiClient();
		TargetInfo targetInfo = new TargetInfo();
		// The request carries the employee id, the page number as text and the search text (null
		// means no filter) inside one TargetInfo.
		targetInfo.setEmploreeid(YqApplication.getEmployee().getEmployeeid());
		targetInfo.setPage(String.valueOf(pageIndex));
		targetInfo.setTargetdesc(searchString);
		apiClient.getTaskList(targetInfo,
				new Callback<ReturnVo<Page<TargetInfo>>>() {

					@Override
					public void success(
							ReturnVo<Page<TargetInfo>> returnVo,
							Response arg1) {
						hintDialog.dismiss();						
						// Status 999 makes YqBizHelper show a log-in-again dialog and leaves the
						// current rows as they are.
						if (returnVo != null && returnVo.getStatusCode() == 999) {
							YqBizHelper.loginAgainDialog(getActivity(),
									returnVo.getMessage());
							if (pageIndex == 1) {
								mPullToRefreshView
										.onHeaderRefreshComplete(formatter
												.format(new Date(System.currentTimeMillis())));
							} else {
								mPullToRefreshView.onFooterRefreshComplete();
							}
						} else if (returnVo != null && returnVo.getStatusCode() == 0) {
							// Status 0 is success. A missing or empty result list clears the rows
							// only on page 1; on a later page it just stops the footer spinner, so
							// more does not advance.
							if (returnVo.getData().getResults() == null || returnVo.getData().getResults().isEmpty()) {
								if (pageIndex == 1) {
									taskList=new ArrayList<TargetInfo>();
									setList();
								}

								if (pageIndex == 1) {
									mPullToRefreshView
											.onHeaderRefreshComplete(formatter
													.format(new Date(System.currentTimeMillis())));
								} else {
									mPullToRefreshView.onFooterRefreshComplete();
								}
							} else {
								Page<TargetInfo> page=returnVo.getData();
								// taskList now holds just this page; setList replaces all rows
								// with it, moreList appends it.
								taskList = page.getResults();
								if (pageIndex == 1) {
									setList();
								} else {
									moreList();
								}
								if (pageIndex == 1) {
									mPullToRefreshView
											.onHeaderRefreshComplete(formatter
													.format(new Date(System.currentTimeMillis())));
								} else {
									mPullToRefreshView.onFooterRefreshComplete();
								}
							}
						} else {
							// Any other status, or a null body, counts as a server failure. The
							// toast is skipped when the fragment is detached, since getActivity
							// then returns null.
							if (getActivity() != null) {
								Toast.makeText(getActivity(), "\u8fde\u63a5\u670d\u52a1\u5668\u5931\u8d25",
										Toast.LENGTH_SHORT).show();
							}
							if (pageIndex == 1) {
								mPullToRefreshView
										.onHeaderRefreshComplete(formatter
												.format(new Date(System.currentTimeMillis())));
							} else {
								mPullToRefreshView.onFooterRefreshComplete();
							}
						}
					}

					@Override
					public void failure(RetrofitError error) {
						hintDialog.dismiss();
						// Network or conversion errors end the spinner first, then show the toast
						// if the fragment is still attached.
						if (pageIndex == 1) {
							mPullToRefreshView.onHeaderRefreshComplete(formatter
									.format(new Date(System.currentTimeMillis())));
						} else {
							mPullToRefreshView.onFooterRefreshComplete();
						}
						if (getActivity() != null) {
							Toast.makeText(getActivity(), "\u8fde\u63a5\u670d\u52a1\u5668\u5931\u8d25", Toast.LENGTH_SHORT)
									.show();
						}
					}
				});
	}

	/**
	 *
	 * 列表事件监听
	 */
	private void initEvent() {
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
	}

	/**
	 * Rebuilds the rows from a first page. Each task with a non-empty status becomes an Item whose
	 * type is that status parsed as an integer, so the status must be numeric text or parseInt
	 * throws NumberFormatException. Tasks with an empty status are left out, and every row starts
	 * with its remind bubble shown.
	 */
	private void setList() {
		listItems.clear();
		List<Item> list = new ArrayList<Item>();
		for (int i = 0; i < taskList.size(); i++) {
			Item item = new Item();
			item.task = taskList.get(i);
			item.hasRemind = true;
			if (StringUtil.isNotEmpty(item.task.getStatus())) {
				item.type = Integer.parseInt(item.task.getStatus());			
				list.add(item);
			}
		}
		listItems.addAll(list);
		// Resets paging so the next footer pull asks for page 2.
		more = 2;
		adapter.notifyDataSetChanged();
	}

	/**
	 * Same conversion as setList, but it appends instead of clearing. Example: after page 1, more
	 * is 2; a footer pull loads page 2, its rows are appended and more becomes 3.
	 */
	private void moreList() {
		List<Item> list = new ArrayList<Item>();
		for (int i = 0; i < taskList.size(); i++) {
			Item item = new Item();
			item.task = taskList.get(i);
			item.hasRemind = true;
			if (StringUtil.isNotEmpty(item.task.getStatus())) {
				item.type = Integer.parseInt(item.task.getStatus());
				list.add(item);
			}
		}
		listItems.addAll(list);
		more = more + 1;
		adapter.notifyDataSetChanged();
	}

	/**
	 * 设置列表适配
	 */	
	public void setListAdapter() {
		adapter = new ViewPagerListAdapter(getActivity());
		mPullRefreshListView.setAdapter(adapter);
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Loads page more and keeps the current search text as the filter, so appended pages match
		// the first; empty text is sent as null.
		if (StringUtil.isEmpty(searchEt.getText().toString()))
			getTaskList(more, null);
		else
			getTaskList(more, searchEt.getText().toString());
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// A header pull clears the search box and reloads page 1 unfiltered.
		searchEt.setText("");
		getTaskList(1, null);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.msgActionBarBoxFilter:// 筛选条件
			// Each tap of the filter button flips the search box between shown and gone.
			isSearchClick = !isSearchClick;
			if (isSearchClick) {
				searchEt.setVisibility(View.VISIBLE);
			} else {
				searchEt.setVisibility(View.GONE);
			}
			break;
		case R.id.msgActionBarBoxPlus:
			Toast.makeText(getContext(), "\u804a\u5929", Toast.LENGTH_SHORT).show();
			break;
		case R.id.issued_task_btn:// 加号按钮
			Intent intent = new Intent(getActivity(),
					IssueTaskActivity.class);
			getParentFragment().startActivityForResult(intent,1);
			break;
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only resultCode is checked, so RESULT_OK from any request started here clears the search
		// and reloads page 1.
		switch (resultCode) {
		case Activity.RESULT_OK:
			searchEt.setText("");
			getTaskList(1,null);
			break;
		}
	}
	
	private long previousResumeTime = 0;
	@Override
	public void onResume() {
		super.onResume();
		// 一秒内重复 onResume 不再刷新
		long current = new Date().getTime();
		// Debounce: a resume within 1000 ms of the last counted one does nothing. Example: resumes
		// at 0 ms and 600 ms load once, and a third at 1500 ms loads again, because
		// previousResumeTime is still 0 ms.
		if (current - previousResumeTime < 1000) {
		} else {
			previousResumeTime=current;
			searchEt.setText("");
			getTaskList(1,null);
		}
	}

	/**
	 * True while the search box is shown; flipped by the filter button.
	 */
	boolean isSearchClick = false;
	/**
	 * Rows the adapter displays; shared by setList, moreList, getView and the row click handler.
	 */
	private List<Item> listItems = new ArrayList<Item>();

	/**
	 * One list row: type is the parsed task status and picks colours and click target; hasRemind
	 * drives the bubble icon.
	 */
	private class Item {
		public boolean hasRemind;
		public int type;
		public String title;
		public YqPointEvent entity;
		public TargetInfo task;
	}

	/**
	 * Reads rows straight from listItems, so every change to that list must be followed by
	 * notifyDataSetChanged, as setList and moreList do.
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
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final Item item = listItems.get(position);
			final TargetInfo task = item.task;
			String imagePath = task.getEmploreeImage();
			
			// Parses endtime as year-month-day hour:minute:second text; a null endtime uses the
			// current time instead.
			final SimpleDateFormat sdfparse = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date endTime;
			// surplus becomes the hour count that YqDateUtil.dateDiffJustHour returns between now
			// and the end time. If parsing fails it stays 24, which gives the normal description
			// colour.
			int surplus = 24;
			try {
				if (task.getEndtime() != null) {
					endTime = (Date) sdfparse.parse(task.getEndtime());
				} else {
					endTime = new Date();
				}
				surplus = YqDateUtil.dateDiffJustHour((new Date()), endTime);
			} catch (ParseException e) {
			}

			ViewHolder holder;
			// Row views are recycled: a new view gets its ViewHolder stored as its tag, and a
			// reused view hands that holder back, so each field below must be set on every call.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.item_view_task_execute,
						null);
				holder = new ViewHolder();
				holder.itemTaskBub = (ImageView) convertView
						.findViewById(R.id.itemTaskBub);
				holder.itemTaskImg = (ImageView) convertView
						.findViewById(R.id.itemTaskImg);
				holder.itemTaskLabName = (TextView) convertView
						.findViewById(R.id.itemTaskLabName);
				holder.itemTaskLabTime = (TextView) convertView
						.findViewById(R.id.itemTaskLabTime);
				holder.itemTaskLabDesc = (TextView) convertView
						.findViewById(R.id.itemTaskLabDesc);
				holder.itemTaskLabResult = (TextView) convertView
						.findViewById(R.id.itemTaskLabResult);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.itemTaskBub.setVisibility(item.hasRemind ? View.VISIBLE : View.INVISIBLE);
			ImageAware imageAware = new ImageViewAware(holder.itemTaskImg,
					false);
			ImageLoader.getInstance().displayImage(YqConstants.IMAGE_URL + imagePath,
					imageAware);

			// An empty image path shows the no_photo placeholder instead.
			if (!StringUtil.isEmpty(imagePath)) {
				ImageLoader.getInstance().displayImage(YqConstants.IMAGE_URL + imagePath,
						holder.itemTaskImg);
			} else {
				holder.itemTaskImg.setImageResource(R.drawable.no_photo);
			}

			String temp = null;
			// type picks the status label and its colour, matching the cases in the click handler
			// below. A value outside 1 to 5 sets none of these texts, so a recycled row keeps its
			// old ones.
			switch (item.type) {
			// 未接受
			case 1:
				holder.itemTaskLabResult.setText("\u672a\u63a5\u53d7");
				temp = "\u4efb\u52a1\u4e0b\u8fbe\uff1a" + task.getUsername();
				holder.itemTaskLabName.setText(temp);
				holder.itemTaskLabTime.setText(task.getStarttime() != null ? YqDateUtil.serviceToAppFormatWithTime(task.getStarttime())
						:"");
				holder.itemTaskLabDesc.setText("\u4efb\u52a1\u540d\u79f0\uff1a" + task.getTargetname());
				holder.itemTaskLabResult.setTextColor(getResources().getColor(
						R.color.red));
				
				// Deadline colouring for open tasks: surplus from 2 up to 23 turns the description
				// orange, below 2 red, and 24 or more uses the normal colour. Example: surplus 5
				// gives orange, 1 gives red, 30 gives normal.
				if (surplus < 24 && surplus >= 2) {
					holder.itemTaskLabDesc.setTextColor(getResources().getColor(
							R.color.text_orange));
				} else if (surplus < 2) {
					holder.itemTaskLabDesc.setTextColor(getResources().getColor(
							R.color.red));
				} else {
					holder.itemTaskLabDesc.setTextColor(getResources().getColor(
							R.color.normal_font));
				}
				break;
			// 进行中
			case 2:
				holder.itemTaskLabResult.setText("\u8fdb\u884c\u4e2d");
				temp = "\u4efb\u52a1\u4e0b\u8fbe\uff1a" + task.getUsername();
				holder.itemTaskLabName.setText(temp);
				holder.itemTaskLabTime.setText(task.getStarttime() != null ? YqDateUtil.serviceToAppFormatWithTime(task.getStarttime())
						:"");
				holder.itemTaskLabDesc.setText("\u4efb\u52a1\u540d\u79f0\uff1a" + task.getTargetname());
				holder.itemTaskLabResult.setTextColor(getResources().getColor(
						R.color.task_cyan));
				
				if (surplus < 24 && surplus >= 2) {
					holder.itemTaskLabDesc.setTextColor(getResources().getColor(
							R.color.text_orange));
				} else if (surplus < 2) {
					holder.itemTaskLabDesc.setTextColor(getResources().getColor(
							R.color.red));
				} else {
					holder.itemTaskLabDesc.setTextColor(getResources().getColor(
							R.color.normal_font));
				}
				break;
			// Cases 3 to 5 ignore surplus and set fixed colours.
			case 3:
				holder.itemTaskLabResult.setText("\u5df2\u5b8c\u6210");
				temp = "\u4efb\u52a1\u4e0b\u8fbe\uff1a" + task.getUsername();
				holder.itemTaskLabName.setText(temp);
				holder.itemTaskLabTime.setText(task.getStarttime() != null ? YqDateUtil.serviceToAppFormatWithTime(task.getStarttime())
						:"");
				holder.itemTaskLabDesc.setText("\u4efb\u52a1\u540d\u79f0\uff1a" + task.getTargetname());
				holder.itemTaskLabDesc.setTextColor(getResources().getColor(
						R.color.normal_font));
				holder.itemTaskLabResult.setTextColor(getResources().getColor(
						R.color.green));
				break;
			case 4:
				holder.itemTaskLabResult.setText("\u8fd4\u5de5\u4e2d");
				temp = "\u4efb\u52a1\u4e0b\u8fbe\uff1a" + task.getUsername();
				holder.itemTaskLabName.setText(temp);
				holder.itemTaskLabTime.setText(task.getStarttime() != null ? YqDateUtil.serviceToAppFormatWithTime(task.getStarttime())
						:"");
				holder.itemTaskLabDesc.setText("\u4efb\u52a1\u540d\u79f0\uff1a" + task.getTargetname());
				holder.itemTaskLabDesc.setTextColor(getResources().getColor(
						R.color.text_orange));
				holder.itemTaskLabResult.setTextColor(getResources().getColor(
						R.color.task_cyan));
				holder.itemTaskLabDesc.setTextColor(getResources().getColor(
						R.color.red));
				break;
			case 5:
				holder.itemTaskLabResult.setText("\u5df2\u8003\u8bc4");
				temp = "\u4efb\u52a1\u4e0b\u8fbe\uff1a" + task.getUsername();
				holder.itemTaskLabName.setText(temp);
				holder.itemTaskLabTime.setText(task.getStarttime() != null ? YqDateUtil.serviceToAppFormatWithTime(task.getStarttime())
						:"");
				holder.itemTaskLabDesc.setText("\u4efb\u52a1\u540d\u79f0\uff1a" + task.getTargetname());
				holder.itemTaskLabDesc.setTextColor(getResources().getColor(
						R.color.normal_font));
				holder.itemTaskLabResult.setTextColor(getResources().getColor(
						R.color.task_blue));
				break;
			}

			// A new listener is set on each bind. It reads listItems at click time, so it acts on
			// whatever row sits at this position when tapped.
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Clearing hasRemind keeps the bubble hidden while the rows stay as they are;
					// the next setList builds new items with the bubble shown again.
					v.findViewById(R.id.itemTaskBub).setVisibility(
							View.INVISIBLE);
					Intent intent;
					Item item = listItems.get(position);
					item.hasRemind = false;
					TargetInfo task = item.task;
					// Status picks the screen and request code. 1 opens AcceptTaskActivity with
					// acceptable true (code 2); 2 and 4 open TaskExeReportActivity (code 3); 3 and
					// 5 open TaskExeEvaluationActivity with state 1 or 2 (code 4). RESULT_OK from
					// any of them reloads page 1 through onActivityResult.
					switch (item.type) {
					case 1:// 接受任务
						intent = new Intent(getActivity(),
								AcceptTaskActivity.class);
						intent.putExtra("acceptable", true);
						intent.putExtra("task", task);// 任务数据
						startActivityForResult(intent, 2);
						break;
					case 2:// 上交报告
						intent = new Intent(getActivity(),
								TaskExeReportActivity.class);
						intent.putExtra("task", task);// 任务数据
						startActivityForResult(intent, 3);
						break;
					case 3:// 审核报告
						intent = new Intent(getActivity(),
								TaskExeEvaluationActivity.class);
						intent.putExtra("state", 1);// 进行状态
						intent.putExtra("task", task);// 任务数据
						startActivityForResult(intent, 4);
						break;
					case 4:// 重新上传报告
						intent = new Intent(getActivity(),
								TaskExeReportActivity.class);
						intent.putExtra("task", task);// 任务数据
						startActivityForResult(intent, 3);
						break;
					case 5:// 考评
						intent = new Intent(getActivity(),
								TaskExeEvaluationActivity.class);
						intent.putExtra("state", 2);
						intent.putExtra("task", task);// 任务数据
						startActivityForResult(intent, 4);
						break;
					}
				}
			});
			return convertView;
		}

		/**
		 * Caches a row's child views so recycled rows skip findViewById.
		 */
		class ViewHolder {
			private ImageView itemTaskBub;
			private ImageView itemTaskImg;
			private TextView itemTaskLabName;
			private TextView itemTaskLabTime;
			private TextView itemTaskLabDesc;
			private TextView itemTaskLabResult;
		}
	}

}

/*
 * Shows a paged, pull-to-refresh list of reward and deduction records for a chosen period, plus a
 * summary card for one employee. init binds the views and builds the query object taskRank from
 * today's date and the logged-in employee. onResume and the pull listeners call initData, which
 * sends taskRank to rewardTaskScore; on success it rebuilds the rows (page 1) or extends them
 * (later pages), and fills the card through setData. moreList flattens each page into Item rows,
 * putting a date title row before each new date, and ViewPagerListAdapter renders those rows. The
 * filter screen, opened from score_time, replaces taskRank before the next onResume reload.
 */
package com.mivara.app.a.score.jktask.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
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
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.contacts.view.CustomCircleImageView;
import com.mivara.app.a.score.jkapply.RewardAuditItemActivity;
import com.mivara.app.a.score.jktask.RewardTaskActivity;
import com.mivara.app.a.score.jktask.RewardTaskFilterActivity;
import com.mivara.app.a.score.jktask.bean.RewardTaskRank;
import com.mivara.app.a.score.jktask.bean.TaskRank;
import com.mivara.app.a.yiqi.model.DbManager;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.model.YqConstants;
import com.mivara.app.a.yiqi.model.YqPointEvent;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.TimeUtil;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.utils.YqDateUtil;
import com.mivara.app.a.yiqi.view.PullToRefreshView;
import com.mivara.app.a.yiqi.widgets.HintDialog;
import com.squareup.picasso.Picasso;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RewardScoreFragment extends Fragment implements
		android.view.View.OnClickListener, AdapterView.OnItemClickListener,
		PullToRefreshView.OnFooterRefreshListener,
		PullToRefreshView.OnHeaderRefreshListener {

	private View v;
	private ListView mPullRefreshListView;
	private ViewPagerListAdapter adapter;
	/**
	 * Formats the "last refreshed" label passed to onHeaderRefreshComplete after each page-1 load,
	 * for example "03-14 09:05 ".
	 */
	private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");
	private YqApiClient apiClient;
	private PullToRefreshView mPullToRefreshView;
	private TableRow score_time;
	private HintDialog dialog;
	/**
	 * Query sent on every request. init, onResume and onActivityResult fill its filters, and
	 * initData overwrites page and creatTime before each call.
	 */
	private TaskRank taskRank = new TaskRank();
	/**
	 * Summary returned as getJkGrant for the card. It is replaced only when a response carries
	 * rows or a grant, and setData reads it only when it is not null.
	 */
	private TaskRank retaskRank;
	private TextView task_time;
	private TextView task_name;
	private TextView task_depart;
	private TextView item_contcats_avator;
	private CustomCircleImageView img_avator;
	private TextView task_date;
	private TextView task_integral;
	private TextView reward_events;
	private TextView reward_events_num;
	private TextView reward_events_production;
	private View view;
	/**
	 * Records from the most recent response page. moreList reads these to append rows.
	 */
	private List<TaskRank> jklist = new ArrayList<TaskRank>();
	/**
	 * Flattened adapter rows mixing date titles (type 1) and records (type 0). Adapter positions
	 * index straight into this list.
	 */
	private List<Item> listItems = new ArrayList<Item>();
	/**
	 * Label for the month section chosen in init: "上旬" for days 1–10, "中旬" for 11–20 and "下旬" for
	 * 21 onward.
	 */
	private String xun;
	/**
	 * Captured once when the fragment is built, so the section in init reflects the creation date,
	 * not the current date.
	 */
	private Calendar c = Calendar.getInstance();// 日历

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		v = inflater.inflate(R.layout.fragment_reward_score, container, false);
		dialog = new HintDialog(getActivity());
		dialog.setText("正在获取数据...");
		// The dialog stays up until the first initData callback dismisses it.
		dialog.show();
		init();
		return v;
	}

	/**
	 * The cast assumes the fragment is hosted by RewardTaskActivity; any other host throws
	 * ClassCastException here.
	 */
	private RewardTaskActivity getBaseActivity() {
		return (RewardTaskActivity) getActivity();
	}

	/**
	 * Time snapshot taken on a page-1 load and sent as creatTime on every later page, so all pages
	 * after the first reuse one reference time.
	 */
	private String ccurrentInTime;

	private void init() {
		task_time = (TextView) v.findViewById(R.id.task_time);
		task_name = (TextView) v.findViewById(R.id.task_name);
		task_depart = (TextView) v.findViewById(R.id.task_depart);
		task_date = (TextView) v.findViewById(R.id.task_date);
		task_integral = (TextView) v.findViewById(R.id.task_integral);
		reward_events = (TextView) v.findViewById(R.id.reward_events);
		reward_events_num = (TextView) v.findViewById(R.id.reward_events_num);
		reward_events_production = (TextView) v
				.findViewById(R.id.reward_events_production);
		mPullToRefreshView = (PullToRefreshView) v
				.findViewById(R.id.main_pull_refresh_view);
		mPullRefreshListView = (ListView) v.findViewById(R.id.reward_task_LstView);
		item_contcats_avator = (TextView) v
				.findViewById(R.id.item_contcats_avator);
		img_avator = (CustomCircleImageView) v.findViewById(R.id.img_avator);
		score_time = (TableRow) v.findViewById(R.id.score_time);
		mPullRefreshListView.setOnItemClickListener(this);
		score_time.setOnClickListener(this);

		// Maps today's day of month to the section code: day 1–10 gives "1", day 21 or later gives
		// "3", and anything else gives "2". For example, day 15 gives "2" with label "中旬".
		if (c.get(Calendar.DAY_OF_MONTH) <= 10) {
			taskRank.setCreatxun("1");
			xun="上旬";
		} else if (c.get(Calendar.DAY_OF_MONTH) >= 21) {
			taskRank.setCreatxun("3");
			xun="下旬";
		} else {
			taskRank.setCreatxun("2");
			xun="中旬";
		}

		// Only a freshly inflated view has an empty task_time, so the defaults below apply once
		// per view. The label becomes the current month plus the section.
		if (task_time.getText().toString().equals("")) {
			task_time.setText(YqDateUtil.currentDateMonth()+xun);
			taskRank.setOpertime(YqDateUtil.currentTime());
			// Unless the logged-in employee's department name is "执行部", the query is limited to
			// that employee's own id. Members of that department get an unfiltered operator.
			if (!DbManager.getInstance().getEmployeeInfo(true).getDepartmentname()
					.equals("执行部")
					&& DbManager.getInstance().getEmployeeInfo(true)
							.getEmployeeid() != null) {
				taskRank.setOperatorid(DbManager.getInstance()
						.getEmployeeInfo(true).getEmployeeid());
			}
		}
		// Listeners and the adapter are set up before onResume, whose initData callbacks call
		// adapter.notifyDataSetChanged.
		initEvent();
		setListAdapter();
	}

	/**
	 * Runs after onActivityResult, so a filter picked on RewardTaskFilterActivity is reloaded
	 * here. A non-empty "empid" argument then replaces any operator id set earlier. getArguments
	 * must be non-null, or the call throws.
	 */
	public void onResume() {
		super.onResume();
		String empid = getArguments().getString("empid");
		Log.i("resume", empid + "111111111111");
		if (empid != null && !empid.equals("")) {
			taskRank.setOperatorid(empid);
			Log.i("resume", empid + "111111111111");
		}
		// Every resume reloads from page 1, which resets the row list on success.
		initData(1);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.score_time:
			Intent intent = new Intent(getBaseActivity(),
					RewardTaskFilterActivity.class);
			// Request code 2 is the only code onActivityResult handles.
			startActivityForResult(intent, 2);
			break;

		}
	}

	/**
	 * page is 1 for a full reload and the value of more for a footer load. The page-10 size and
	 * the query go to rewardTaskScore asynchronously, and the callbacks finish whichever refresh
	 * started the load.
	 */
	private void initData(final int page) {
		taskRank.setPage(String.valueOf(page));
		if (page == 1) {
			ccurrentInTime = YqDateUtil.currentInTime();
			taskRank.setCreatTime("");
		} else {
			taskRank.setCreatTime(ccurrentInTime);
		}
		apiClient = new YqApiClient();
		apiClient.rewardTaskScore("10", taskRank,
				new Callback<ReturnVo<RewardTaskRank>>() {
					@Override
					public void success(ReturnVo<RewardTaskRank> pageReturnVo,
							Response response) {
						// Dismissed before the detach check, so the dialog closes even if the
						// fragment has left its activity.
						dialog.dismiss();
						// With no attached activity, the views and Toast context below are
						// unusable, so the result is dropped.
						if (getActivity() == null) {
							return;
						}
						// Status 999 shows the re-login dialog without ending any refresh. Status
						// 0 is success. Any other status or a null body falls through to the
						// failure toast.
						if (pageReturnVo != null && pageReturnVo.getStatusCode() == 999) {
							YqBizHelper.loginAgainDialog(getActivity(),
									pageReturnVo.getMessage());
						} else if (pageReturnVo != null && pageReturnVo.getStatusCode() == 0) {
							// An empty response has neither a grant nor rows. On page 1 it clears
							// the list through setList with an empty jklist. On later pages it
							// only stops the footer spinner, so more is not advanced.
							if (pageReturnVo.getData().getJkGrant() == null
									&& pageReturnVo.getData().getList()
											.isEmpty()) {
								if (page == 1) {
									mPullToRefreshView
											.onHeaderRefreshComplete(formatter
													.format(new Date(
															System.currentTimeMillis())));
									jklist = new ArrayList<TaskRank>();
									setList();
								} else {
									mPullToRefreshView
											.onFooterRefreshComplete();
								}
							} else {
								jklist = pageReturnVo.getData().getList();
								retaskRank = pageReturnVo.getData()
										.getJkGrant();
								Log.i("jklistd", jklist.toString());
								Log.i("retaskRank", String.valueOf(retaskRank));
								if (page == 1) {
									setList();
									mPullToRefreshView
											.onHeaderRefreshComplete(formatter
													.format(new Date(
															System.currentTimeMillis())));
								} else {
									// moreList appends after the rows already shown and advances
									// more, so the next footer pull asks for the following page.
									moreList();
									mPullToRefreshView
											.onFooterRefreshComplete();
								}
								if (retaskRank != null) {
									setData();
								}
							}

						} else {
							if (page == 1) {
								mPullToRefreshView
										.onHeaderRefreshComplete(formatter
												.format(new Date(System
														.currentTimeMillis())));
							} else {
								mPullToRefreshView
										.onFooterRefreshComplete();
							}
							Toast.makeText(getActivity(), "连接服务器失败",
									Toast.LENGTH_SHORT).show();
						}

					}

					@Override
					public void failure(RetrofitError retrofitError) {
						dialog.dismiss();
						if (getActivity() == null) {
							return;
						}
						if (page == 1) {
							mPullToRefreshView
									.onHeaderRefreshComplete(formatter
											.format(new Date(System
													.currentTimeMillis())));
						} else {
							mPullToRefreshView.onFooterRefreshComplete();
						}
						Toast.makeText(getActivity(), "连接服务器失败",
								Toast.LENGTH_SHORT).show();
					}
				});
	}

	/**
	 * Fills the summary card from retaskRank. A rownum of "0" means the employee is unranked.
	 */
	private void setData() {
		task_name.setText(retaskRank.getEmployeename());
		if (retaskRank.getRownum().equals("0")) {
			task_date.setText("不参与排名");
		} else {
			task_date.setText("第" + retaskRank.getRownum() + "名");
		}
		task_depart.setText(retaskRank.getDepartmentname() + "|"
				+ retaskRank.getDutiesname());

		String jf = "奖分：" + retaskRank.getJbcountjf() + "分";
		SpannableStringBuilder style = new SpannableStringBuilder(jf);
		// jbcountjf must be an integer string. The colour span starts at index 3, just past the
		// three-character "奖分：" prefix. For "奖分：-5分" only "-5分" turns red, and zero or positive
		// values turn green.
		if (Integer.parseInt(retaskRank.getJbcountjf()) >= 0) {
			style.setSpan(new ForegroundColorSpan(Color.GREEN), 3, jf.length(),
					Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		} else {
			style.setSpan(new ForegroundColorSpan(Color.RED), 3, jf.length(),
					Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		}

		task_integral.setText(style);
		reward_events.setText(retaskRank.getJbcount());
		reward_events_num.setText(retaskRank.getJbrc());
		reward_events_production.setText(retaskRank.getGrantcz());

		// With no image path, the avatar text shows at most the last two characters of the name.
		// For example, a three-character name shows characters 2–3, and a name of two or fewer
		// characters shows in full. With an image path, the text is cleared so the photo shows.
		if (retaskRank.getEmployeename().length() > 2) {
			if (retaskRank.getImagepath() != null
					&& !retaskRank.getImagepath().equals("")) {
				item_contcats_avator.setText("");
			} else {
				item_contcats_avator.setText(retaskRank.getEmployeename()
						.substring(retaskRank.getEmployeename().length() - 2));
			}
		} else {
			if (retaskRank.getImagepath() != null
					&& !retaskRank.getImagepath().equals("")) {
				item_contcats_avator.setText("");
			} else {
				item_contcats_avator.setText(retaskRank.getEmployeename());
			}
		}

		// With no image path, a fixed address is loaded and the placeholder chooses a man or woman
		// background by sex "1" or otherwise. With a path, the image comes from IMAGE_URL plus the
		// path, with no_photo as placeholder, whichever sex.
		if (retaskRank.getImagepath() == null
				|| retaskRank.getImagepath().equals("")) {
			if (retaskRank.getSex().equals("1")) {
				Picasso.with(getActivity())
						.load("www.baidu.com")
						.resize(480, 480)
						.placeholder(
								getActivity().getResources().getDrawable(
										R.drawable.man_avator_bg))
						.config(Bitmap.Config.RGB_565).into(img_avator);
			} else {
				Picasso.with(getActivity())
						.load("www.baidu.com")
						.resize(480, 480)
						.placeholder(
								getActivity().getResources().getDrawable(
										R.drawable.women_avator_bg))
						.config(Bitmap.Config.RGB_565).into(img_avator);
			}
		} else {
			if (retaskRank.getSex().equals("1")) {
				Picasso.with(getActivity())
						.load(YqConstants.IMAGE_URL
								+ retaskRank.getImagepath())
						.resize(480, 480)
						.placeholder(R.drawable.no_photo)
						.config(Bitmap.Config.RGB_565).into(img_avator);
			} else {
				Picasso.with(getActivity())
						.load(YqConstants.IMAGE_URL
								+ retaskRank.getImagepath())
						.resize(480, 480)
						.placeholder(R.drawable.no_photo)
						.config(Bitmap.Config.RGB_565).into(img_avator);
			}
		}

	}

	/**
	 * Resets the rows for a page-1 load. more becomes 1 and moreList raises it to 2, the next page
	 * a footer pull will request.
	 */
	private void setList() {
		listItems.clear();
		more = 1;
		moreList();
	}

	/**
	 * Next page number for a footer pull. The starting value 2 applies only if a footer pull
	 * happens before any page-1 load has finished.
	 */
	private int more = 2;

	private void moreList() {
		String lastDateWithWeek = null;
		// Starting from the last existing row's title means a page whose first record shares the
		// previous page's last date adds no second title row.
		if (listItems.size() > 0) {
			lastDateWithWeek = listItems.get(listItems.size() - 1).title;
		}
		for (int i = 0; i < jklist.size(); i++) {
			TaskRank taskRank = jklist.get(i);
			String chnDateWithWeek = "";
			// A record with no opertime gets an empty date string, so such records group under one
			// title with an empty label.
			if (taskRank.getOpertime() != null) {
				chnDateWithWeek = TimeUtil
						.getCHNDateWithWeekFromDF10(taskRank.getOpertime());
			}
			// A title row is added only when the date changes. For example, records dated A, A, B
			// produce rows title A, A, A, title B, B.
			if (!chnDateWithWeek.equals(lastDateWithWeek)) {
				Item item = newTitleItem(chnDateWithWeek);
				listItems.add(item);
			}
			Item item = newContentItem(chnDateWithWeek);
			item.taskRank = jklist.get(i);
			listItems.add(item);
			lastDateWithWeek = chnDateWithWeek;
		}

		// Advanced even when jklist is empty, such as during setList for an empty first page.
		more++;
		adapter.notifyDataSetChanged();
	}

	/**
	 * 记录列表
	 */
	public void setListAdapter() {
		adapter = new ViewPagerListAdapter(getActivity());
		mPullRefreshListView.setAdapter(adapter);
	}

	/**
	 * 设置相关事件
	 */
	private void initEvent() {
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
	}

	/**
	 * 底部刷新
	 */
	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Asks for the page in more. A failed or empty footer load leaves more unchanged, so the
		// next pull retries that same page.
		initData(more);
	}

	/**
	 * 顶部刷新
	 */
	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		initData(1);
	}

	/**
	 * Handles only the filter screen (request code 2) and only when result data is present. It
	 * rebuilds taskRank from the returned time and section, and the reload happens in the onResume
	 * that follows.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) {
			switch (requestCode) {
			case 2:
				taskRank = new TaskRank();
				String time = data.getStringExtra("time");
				String xun = data.getStringExtra("xun");
				String showtime = data.getStringExtra("showtime");
				Log.i("chaxun2", time + "+++" + xun + "++++" + showtime);
				task_time.setText(showtime);
				// Section code "5" keeps only the time filter. Any other code also sets creatxun.
				if (xun.equals("5")) {
					taskRank.setOpertime(time);
				} else {
					taskRank = new TaskRank();
					taskRank.setOpertime(time);
					taskRank.setCreatxun(xun);
				}
				// Same operator rule as init, applied again because taskRank was replaced and lost
				// its operator id.
				if (!DbManager.getInstance().getEmployeeInfo(true)
						.getDepartmentname().equals("执行部")
						&& DbManager.getInstance().getEmployeeInfo(true)
								.getEmployeeid() != null) {
					taskRank.setOperatorid(DbManager.getInstance()
							.getEmployeeInfo(true).getEmployeeid());
				}
				break;
			}
		}
	}

	/**
	 * One adapter row. type 1 is a date title that uses only title, and type 0 is a record that
	 * also carries taskRank.
	 */
	private class Item {
		public int type;
		public String title;
		public YqPointEvent entity;
		public TaskRank taskRank;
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

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Title rows ignore taps. Record rows open RewardAuditItemActivity with type 1 and the
		// tapped TaskRank as extras.
		Item item = listItems.get(position);
		if (item.type != 1) {
			Intent intent = new Intent(getActivity(),
					RewardAuditItemActivity.class);
			intent.putExtra("type", 1);
			intent.putExtra("taskRank", item.taskRank);
			startActivityForResult(intent, 1);
		}
	}

	/**
	 * Renders listItems directly, so any change to that list needs notifyDataSetChanged, as
	 * moreList does.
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
			TaskRank taskRank = item.taskRank;
			ViewHolder holder;
			// Each new row is inflated once and its child views are stored in a ViewHolder tag.
			// Recycled rows reuse those lookups.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.item_view_point_audit,
						null);
				holder = new ViewHolder();
				holder.itemPoAdtBoxTitle = (ViewGroup) convertView
						.findViewById(R.id.itemPoAdtBoxTitle);
				holder.itemPoAdtTxtTitle = (TextView) convertView
						.findViewById(R.id.itemPoAdtTxtTitle);
				holder.itemPoAdtBoxContent = (ViewGroup) convertView
						.findViewById(R.id.itemPoAdtBoxContent);
				holder.itemPoAdtTxtTargetName = (TextView) convertView
						.findViewById(R.id.itemPoAdtTxtTargetName);
				holder.itemPoAdtTxtTime = (TextView) convertView
						.findViewById(R.id.itemPoAdtTxtTime);
				holder.itemPoAdtTxtEventName = (TextView) convertView
						.findViewById(R.id.itemPoAdtTxtEventName);
				holder.itemPoAdtTxtEventRemark = (TextView) convertView
						.findViewById(R.id.itemPoAdtTxtEventRemark);
				holder.itemPoAdtTxtPoint = (TextView) convertView
						.findViewById(R.id.itemPoAdtTxtPoint);
				holder.itemPoAdtLabEventResult = (TextView) convertView
						.findViewById(R.id.itemPoAdtLabEventResult);
				holder.myPoTxtTime = (TextView) convertView
						.findViewById(R.id.myPoTxtTime);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.myPoTxtTime.setText("奖扣对象：");
			// Both row kinds share one layout. The title box and content box are switched by
			// visibility, so a recycled view can serve either kind.
			if (item.type == 1) {
				holder.itemPoAdtBoxTitle.setVisibility(View.VISIBLE);
				holder.itemPoAdtBoxContent.setVisibility(View.GONE);
				holder.itemPoAdtTxtTitle.setText(item.title);
			} else {
				holder.itemPoAdtBoxTitle.setVisibility(View.GONE);
				holder.itemPoAdtBoxContent.setVisibility(View.VISIBLE);

				holder.itemPoAdtTxtTargetName.setText(taskRank.getEmployeename());
				holder.itemPoAdtTxtEventRemark.setText(taskRank.getRemark());
				holder.itemPoAdtTxtEventName.setText(taskRank.getEventname());
				// Scoretype "1" shows the number in green as a reward. Any other value shows it in
				// red with a leading minus, for example numb "3" shows "-3分".
				holder.itemPoAdtTxtPoint
						.setText(taskRank.getScoretype().equals("1") ? taskRank
								.getNumb() + "分" : "-" + taskRank.getNumb()
								+ "分");
				holder.itemPoAdtTxtPoint
						.setTextColor(taskRank.getScoretype().equals("1") ? getResources()
								.getColor(R.color.green) : getResources()
								.getColor(R.color.red));
				// Shows characters 11–15 of the creation time. For example, "yyyy-MM-dd HH:mm:ss"
				// yields "HH:mm". A missing value or one shorter than 16 characters shows nothing.
				holder.itemPoAdtTxtTime
						.setText(taskRank.getCreatTime() != null
								&& taskRank.getCreatTime().length() >= 16 ? taskRank
								.getCreatTime().substring(11, 16) : "");
			}

			return convertView;
		}

		class ViewHolder {
			private Button itemPoAditBtnAccept; // 同意
			private Button itemPoAdtBtnReject; // 驳回
			private ViewGroup itemPoAdtBoxTitle; // 日期标题层
			private TextView itemPoAdtTxtTitle; // 日期标题
			private ViewGroup itemPoAdtBoxContent; // 列表主体信息层
			private TextView itemPoAdtTxtTargetName; // 奖扣对象名
			private TextView itemPoAdtTxtTime; // 时间
			private TextView itemPoAdtTxtEventName; // 事件名
			private TextView itemPoAdtTxtEventRemark; // 事件备注名
			private TextView itemPoAdtTxtPoint; // 分数
			private TextView itemPoAdtLabEventResult; // 事件审核结果
			private TextView myPoTxtTime;// 奖扣对象标签
		}
	}

}

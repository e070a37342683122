/*
 * Lists the groups the user has joined and lets the user open, delete or create them. refresh
 * fetches the list from the server on a background thread and hands it through handler to the main
 * thread. There it is stored in grouplist and a fresh GroupListAdapter is attached, and that
 * adapter reads the shared field directly. The list is fetched on each resume, on swipe-down and
 * after a group is destroyed, and tapping a row opens ECChatActivity with the group id and
 * chatType 2.
 */
package com.mivara.app.home.part_contact.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mivara.app.home.part_contact.view.DragViewGroup;
import com.mivara.app.yiqi.base.BaseActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.exceptions.HyphenateException;
import com.ralledor.app.R;

import java.util.List;

/**
 * 群组列表
 */
public class ECChatGroupActivity extends BaseActivity implements View.OnClickListener {
	private RelativeLayout create_group;
	private ListView groupListView;
	/**
	 * Null until the first fetch arrives; the adapter is created only after this field is set, so
	 * getCount never reads a null list.
	 */
	private List<EMGroup> grouplist;

	private SwipeRefreshLayout mSwipe;
	private GroupListAdapter adapter;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chatgroup);
		isFullScreen(findViewById(R.id.rl_title));
		configActionBar();
		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Fetching on every resume makes the list reflect changes made while other screens were in
		// front.
		refresh();
	}

	private void configActionBar() {
		TextView textView = findViewById(R.id.msgActionBarLabTitle);
		textView.setText("\u7fa4\u7ec4");
		findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
	}

	private void initView(){
		groupListView = (ListView) findViewById(R.id.list);
		mSwipe = (SwipeRefreshLayout)findViewById(R.id.id_swipe_ly);
		create_group = (RelativeLayout) findViewById(R.id.create_group);
		create_group.setOnClickListener(this);
		//刷新功能
		mSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				refresh();
				// The spinner stops immediately, while the fetch started by refresh finishes later
				// and updates the list on its own.
				mSwipe.setRefreshing(false);
			}
		});
		mSwipe.setColorSchemeResources(R.color.holo_blue_bright,R.color.holo_green_light, R.color.holo_orange_light,R.color.holo_red_light);
		//列表点击事件
		groupListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
			}
		});
		groupListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if(scrollState == SCROLL_STATE_FLING) {
					DragViewGroup.closeAll(ECChatGroupActivity.this);
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

			}
		});

	}

	/**
	 *适配器
	 */
	public class GroupListAdapter extends BaseAdapter {
		private LayoutInflater mInflater;

		public GroupListAdapter(Context context) {
			this.mInflater = LayoutInflater.from(context);
		}

		//数量
		@Override
		public int getCount() {
			// Reads the activity's grouplist field directly, so each new list from handler is
			// shown by the new adapter set alongside it.
			return grouplist.size();
		}

		@Override
		public Object getItem(int position) {
			return grouplist.get(position);
		}

		//下标
		@Override
		public long getItemId(int position) {
			// The position doubles as the id, so ids are not stable across refreshes.
			return position;
		}

		//viewHolder
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			Holder holder;
			// Rows are inflated once with their views cached in a Holder tag; listeners are
			// reassigned on every bind, so a recycled row acts on its current position.
			if (convertView == null) {
				holder = new Holder();
				convertView = mInflater.inflate(R.layout.group_item,
						null);
				holder.group_tv= (TextView) convertView.findViewById(R.id.group_tv);
				holder.group_img= (ImageView) convertView.findViewById(R.id.group_img);
				holder.test_del= (TextView) convertView.findViewById(R.id.test_del);
				holder.group_view= (DragViewGroup) convertView.findViewById(R.id.group_view);
				convertView.setTag(holder);
			} else {
				holder = (Holder) convertView.getTag();
			}
			holder.group_tv.setText(grouplist.get(position).getGroupName());
			holder.test_del.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//删除群组
					new Thread(new Runnable() {
						@Override
						public void run() {
							try {
								// destroyGroup is a blocking server call, hence the worker thread;
								// the group is looked up by position at click time, and refresh
								// runs only if the call does not throw.
								EMClient.getInstance().groupManager().destroyGroup(grouplist.get(position).getGroupId());
								refresh();
							} catch (HyphenateException e) {
								e.printStackTrace();
							}
						}
					}).start();
				}
			});
			holder.group_view.setOnSlide(new DragViewGroup.onSlideListener() {
				@Override
				public void onClick() {
					Intent intent = new Intent(ECChatGroupActivity.this,ECChatActivity.class);
					// A chatType of 2 makes ECChatActivity send its case-2 revoke commands as
					// group chat messages.
					intent.putExtra("userId", grouplist.get(position).getGroupId());
					intent.putExtra("chatType", 2);
					startActivity(intent);
				}

				@Override
				public void onSlided(boolean isSlide) {

				}
			});

			return convertView;
		}
	}


	/**
	 * Created on the main thread together with the activity, so handleMessage runs there and may
	 * touch views; message.obj always holds the list sent by refresh.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message message) {
			super.handleMessage(message);
			grouplist = (List<EMGroup>) message.obj;
			// Each result gets a new adapter in place of the old one rather than a notification to
			// it.
			adapter = new GroupListAdapter(ECChatGroupActivity.this);
			groupListView.setAdapter(adapter);
		}
	};

	private void refresh(){
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					List<EMGroup> groups = EMClient.getInstance().groupManager().getJoinedGroupsFromServer();//需异步处理
					// A null result leaves the current list unchanged, and a HyphenateException is
					// only printed.
					if(groups!=null) {
						Log.i("GROUP", groups.toString());
						Message message = new Message();
						message.obj = groups;
						handler.sendMessage(message);
					}
				} catch (HyphenateException e) {
					e.printStackTrace();
				}
			}
		}).start();

	}

	/**
	 * 点击事件
     */
	@Override
    public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.msgActionBarBoxBack) {//返回
			finish();
		} else if (id == R.id.create_group) {//创建群
			Intent intent = new Intent(this,UpdateGroupActivity.class);
			intent.putExtra("type",0);
			startActivity(intent);
		}
	}

	/**
	 * viewHolder
	 */
	class Holder{
		TextView group_tv;
		ImageView group_img;
		TextView test_del;
		DragViewGroup group_view;
	}
}

/*
 * Lists the groups the signed-in user has joined on the Hyphenate server, with pull-to-refresh, a
 * swipe-out delete button and a tap that opens ECChatActivity for the group. refresh() fetches on
 * a background thread and posts the list to a main-thread Handler. The handler stores it in
 * grouplist and builds a new GroupListAdapter, which reads that field directly. The list reloads
 * on every onResume, after a swipe refresh and after a delete.
 */
package com.mivara.app.a.contacts.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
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

import com.mivara.app.a.contacts.view.DragViewGroup;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.model.DbManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.exceptions.HyphenateException;
import com.ralledor.app.R;

import java.util.List;

/**
 * 群组页面
 */
public class ECChatGroupActivity extends BaseActivity implements View.OnClickListener {
	private SwipeRefreshLayout mSwipe;
	private ListView groupListView;
	private RelativeLayout create_group;
	private GroupListAdapter adapter;
	/**
	 * Shared by the handler and the adapter. It stays null until the first fetch arrives, and
	 * until then the ListView has no adapter.
	 */
	private List<EMGroup> grouplist;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chatgroup);
		configActionBar();
		initView();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Reloading on every resume picks up groups created or changed on screens opened from
		// here.
		refresh();
	}
	private void configActionBar() {
		ActionBar actionbar = getSupportActionBar();
		actionbar.setDisplayShowCustomEnabled(true);
		actionbar.setDisplayShowHomeEnabled(false);
		actionbar.setDisplayShowTitleEnabled(false);
		actionbar.setCustomView(R.layout.action_bar_message);
		((TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle)).setText("群组");
		actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
	}
	private void initView() {
		groupListView= (ListView) findViewById(R.id.list);
		mSwipe=(SwipeRefreshLayout) findViewById(R.id.id_swipe_ly);
		create_group=(RelativeLayout) findViewById(R.id.create_group);
		create_group.setOnClickListener(this);
		// The create entry is made visible only when isScore_myScore() is false; otherwise it
		// keeps the layout's visibility.
		if (!DbManager.getInstance().getPermission(true).isScore_myScore())
			create_group.setVisibility(View.VISIBLE);
		mSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				refresh();
				// Cleared at once because refresh() returns as soon as its thread starts, not when
				// data arrives.
				mSwipe.setRefreshing(false);
			}
		});
		// 设置刷新时动画的颜色
		mSwipe.setColorSchemeResources(R.color.holo_blue_bright,
				R.color.holo_green_light, R.color.holo_orange_light,
				R.color.holo_red_light);
		groupListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
			}
		});
		groupListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// When a fling starts, every row slid open in this activity is closed through
				// DragViewGroup.closeAll.
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
					DragViewGroup.closeAll(ECChatGroupActivity.this);
				}
			}
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
								 int totalItemCount) {
			}
		});
	}

	/**
	 * Built while the activity is constructed on the main thread, so handleMessage runs there and
	 * may touch views.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Only refresh() posts here, always with a List<EMGroup> in obj.
			grouplist= (List<EMGroup>) msg.obj;
			adapter=new GroupListAdapter(ECChatGroupActivity.this);
			groupListView.setAdapter(adapter);
		}
	};

	private void refresh() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// A blocking server call, hence the worker thread. On HyphenateException the
					// trace is printed and the list keeps its previous data.
					List<EMGroup> groups = EMClient.getInstance().groupManager().getJoinedGroupsFromServer();
					// A null result posts nothing, leaving the shown list unchanged.
					if (groups!=null) {
						Log.i("GROUP",groups.toString());
						Message message=new Message();
						message.obj=groups;
						handler.sendMessage(message);
					}
				} catch (HyphenateException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.msgActionBarBoxBack:
			finish();
			break;
		case R.id.create_group:
			Intent intent=new Intent(ECChatGroupActivity.this,UpdateGroupActivity.class);
			intent.putExtra("type",0);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	public  class GroupListAdapter extends BaseAdapter{

		private LayoutInflater mInflater;
		public GroupListAdapter(Context context) {
			this.mInflater = LayoutInflater.from(context);
		}
		@Override
		public int getCount() {
			// Only called after the handler has set grouplist, since the adapter is attached
			// there.
			return grouplist.size();
		}
		@Override
		public Object getItem(int i) {
			return grouplist.get(i);
		}
		@Override
		public long getItemId(int i) {
			return i;
		}
		@Override
		public View getView(final int i, View view, ViewGroup viewGroup) {
			Holder holder;
			// Holder pattern: child views are looked up once per inflated row and cached in its
			// tag.
			if (view==null){
				holder=new Holder();
				view=mInflater.inflate(R.layout.group_item,null);
				holder.group_tv=(TextView)view.findViewById(R.id.group_tv);
				holder.group_img=(ImageView)view.findViewById(R.id.group_img);
				holder.test_del=(TextView)view.findViewById(R.id.test_del);
				holder.group_view=(DragViewGroup) view.findViewById(R.id.group_view);
				view.setTag(holder);
			}else {
				holder= (Holder) view.getTag();
			}
			holder.group_tv.setText(grouplist.get(i).getGroupName());
			// Listeners are reset on every getView, so a recycled row acts on its current position
			// i.
			holder.test_del.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {//删除
					new Thread(new Runnable() {
						@Override
						public void run() {
							try {
								// destroyGroup blocks, so it runs off the main thread. It reads
								// grouplist at i when the delete runs, then refetches the list.
								EMClient.getInstance().groupManager().destroyGroup(grouplist.get(i).getGroupId());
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
				public void onSlided(boolean isSlide) {

				}
				@Override
				public void onClick() {
					Intent intent=new Intent(ECChatGroupActivity.this,ECChatActivity.class);
					// ECChatActivity stores this id as groupid and its fragment reads the same
					// extras, including chatType 2.
					intent.putExtra("userId", grouplist.get(i).getGroupId());
					intent.putExtra("chatType", 2);
					startActivity(intent);
				}
			});

			return view;
		}
	}

	class Holder{
		TextView group_tv;
		ImageView group_img;//头像
		DragViewGroup group_view;
		TextView test_del;//删除按钮
	}
}

/*
 * Shows a chat group's members as a grid and, for the group owner, opens name editing. onResume
 * refetches member rows with getGroupMemner each time, so changes made on the add/delete screen
 * show on return. setData resolves each member id against the local PhoneBean table into alllist,
 * appends add and delete tiles unless a permission flag is set, and builds a GroupAdapter that
 * reads alllist directly. The PhoneBean sex field doubles as the tile type: "3" and "4" launch
 * GroupContactsActivity with type 0 or 1. The owner is taken from the response row that has no
 * member.
 */
package com.mivara.app.home.part_contact.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mivara.app.account_mng.entity.Group;
import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.table.PhoneBean;
import com.mivara.app.yiqi.table.SysToken;
import com.mivara.app.yiqi.utils.DBHelper;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.ralledor.app.R;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

//群成员详情
public class GroupDeailActivity extends BaseActivity implements View.OnClickListener{
	/**
	 * Holds the result of each per-id query; only alllist keeps the grid's data.
	 */
	private List<PhoneBean> list = new ArrayList<>();
	/**
	 * Grid backing list, rebuilt by setData; GroupAdapter reads this field on every call rather
	 * than keeping its own copy.
	 */
	private List<PhoneBean> alllist = new ArrayList<PhoneBean>();
	private GridView gridView;
	private GroupAdapter adapter;
	private RelativeLayout update_group_name;
	private ImageView name_img;
	private String groupid;
	private EMGroup group;
	private TextView group_name;
	private TextView group_num;
	private List<Group> groups;
	/**
	 * Owner id from the row without a member; compared upper-cased against employee ids.
	 */
	private String ownerid;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_deail);
		isFullScreen(findViewById(R.id.rl_title));
		groupid = getIntent().getStringExtra("groupid");
		configActionBar();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Loading here rather than in onCreate makes the grid reload every time the screen comes
		// back to the front, for example after members were added.
		initData();
	}

	private void configActionBar() {
		TextView actionBarTitle = (TextView) findViewById(R.id.msgActionBarLabTitle);
		actionBarTitle.setText(R.string.title_qzxx);
		findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
	}

	private void initData() {
		gridView = (GridView) findViewById(R.id.group_grid);
		group_name = (TextView) findViewById(R.id.group_name);
		group_num = (TextView) findViewById(R.id.group_num);
		update_group_name = (RelativeLayout) findViewById(R.id.update_group_name);
		name_img = (ImageView)findViewById(R.id.name_img);
		// Disabled at the start of each load and re-enabled in setData only for the owner, so a
		// non-owner cannot open the name editor.
		update_group_name.setEnabled(false);
		update_group_name.setOnClickListener(this);
		YqApiClient client = new YqApiClient();
		client.getGroupMemner(groupid, new Callback<ReturnVo<List<Group>>>() {

			@Override
			public void success(ReturnVo<List<Group>> groupReturnVo,
								Response response) {
				if (groupReturnVo.getStatusCode() == 999){
					YqBizHelper.loginAgainDialog(GroupDeailActivity.this,groupReturnVo.getMessage());
					return;
				}
				// 1999 resets the token but does not return; the status-0 check below then skips
				// loading.
				if(groupReturnVo.getStatusCode() == 1999){
					clearTokenDb();
					YqApplication.setToken(new SysToken());
					setNotWork(groupReturnVo.getMessage(),GroupDeailActivity.this);
				}

				if (groupReturnVo != null && groupReturnVo.getStatusCode() == 0) {
					groups = groupReturnVo.getData();
					Log.i("MEM",groups.toString());
					setData();
				}
			}

			@Override
			public void failure(RetrofitError retrofitError) {
				Log.i("MEM", "连接失败"+retrofitError.getMessage());
			}
		});
	}

	private void setData() {
		alllist.clear();
		// The group name comes from the chat SDK's local group data; when the SDK has no such
		// group, the name field keeps its previous text.
		group = EMClient.getInstance().groupManager().getGroup(groupid);
		if (group != null)
			group_name.setText(group.getGroupName());
		// Counts response rows, owner row included, not the tiles actually built.
		group_num.setText("群组成员("+groups.size()+")");
		if (groups != null){
			// Walks rows from last to first, so tiles appear in reverse response order. A row with
			// a null member is the owner row; its owner id is both looked up and stored in
			// ownerid.
			for (int i = groups.size() - 1; i >= 0; i--) {
				String id;
				if (groups.get(i).getMember() == null){
					id = groups.get(i).getOwner();
					ownerid = groups.get(i).getOwner();
				}else{
					id = groups.get(i).getMember();
				}
				// Looks the id up in the phone book (PhoneBean, written by the contacts tab); an id
				// with no row gets no tile.
				try {
					// Ids are upper-cased to match the stored employeeid, and every matching row
					// is appended to alllist.
					list = DBHelper.getInstance().getPhonebeanDao().queryBuilder().where().eq("employeeid", id.toUpperCase()).query();
					alllist.addAll(list);
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
			// The add and delete tiles go last and appear only when isScore_myScore is false. They
			// carry "3" and "4" in the sex slot, which the click handler and getView read as the
			// tile type.
			if(!DbManager.getInstance().getPermission(true).isScore_myScore()){
				alllist.add(new PhoneBean("添加", "3", R.drawable.group_member_add));
				alllist.add(new PhoneBean("删除", "4", R.drawable.group_member_de));
			}
			Log.i("MEM",alllist.toString());
		}

		adapter = new GroupAdapter(this);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {

				// Member tiles hold other sex values, match no case and do nothing on tap.
				switch (alllist.get(position).getSex()){
					case "3":
						Intent intent = new Intent(GroupDeailActivity.this,GroupContactsActivity.class);
						intent.putExtra("groupid",groupid);
						intent.putExtra("type",0);
						startActivity(intent);
						break;
					case "4":
						Intent intentD = new Intent(GroupDeailActivity.this,GroupContactsActivity.class);
						intentD.putExtra("groupid",groupid);
						intentD.putExtra("type",1);
						startActivity(intentD);
						break;
				}
			}
		});
		Log.i("ownerid",DbManager.getInstance().getEmployeeInfo(true).getEmployeeid()+"+++++++"+ownerid);
		// Only the owner gets the edit icon and a clickable name row.
		if (DbManager.getInstance().getEmployeeInfo(true).getEmployeeid().equals(ownerid.toUpperCase())){
			name_img.setVisibility(View.VISIBLE);
			update_group_name.setEnabled(true);
		}
	}

	public class GroupAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		private Context context;

		public GroupAdapter(Context context) {
			mInflater = LayoutInflater.from(context);
			this.context = context;
		}

		@Override
		public int getCount() {
			return alllist.size();
		}

		@Override
		public Object getItem(int position) {
			return alllist.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Holder pattern: the views are found once per inflated row and cached in its tag, and
		 * recycled rows reuse them.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Holder holder = null;
			if (convertView == null) {
				holder = new Holder();
				convertView = mInflater.inflate(R.layout.item_group_grid, null);
				holder.iv_icon = (CustomCircleImageView) convertView.findViewById(R.id.iv_icon);
				holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
				holder.tv_name = (TextView)convertView.findViewById(R.id.tv_name);
				holder.owner_flag =(TextView)convertView.findViewById(R.id.owner_flag);
				convertView.setTag(holder);
			} else {
				holder = (Holder) convertView.getTag();
			}
			String actualname = alllist.get(position).getEmployeename();
			String employeeid = alllist.get(position).getEmployeeid();
			// Tiles with an employee id are members: the owner badge shows when the id equals
			// ownerid upper-cased, and ImageUtil fills in the avatar and name.
			if (alllist.get(position).getEmployeeid() != null){
				if (employeeid.equals(ownerid.toUpperCase())){
					holder.owner_flag.setVisibility(View.VISIBLE);
				}else{
					// Set explicitly because a recycled row may still carry a previous tile's
					// owner badge.
					holder.owner_flag.setVisibility(View.GONE);
				}
				ImageUtil.setCircleImg(context, actualname, alllist.get(position).getImagepath(),
						holder.tv_name, alllist.get(position).getSex(), holder.iv_icon);
				holder.tv_title.setTextColor(Color.parseColor("#000000"));
			}else{
				holder.owner_flag.setVisibility(View.GONE);
				Glide.with(context).load("www.baidu.com").into(holder.iv_icon);
				// Tiles without an id are coloured by type: "3" blue, "4" red, any other value
				// black.
				if (alllist.get(position).getSex().equals("3")){
					holder.tv_title.setTextColor(Color.parseColor("#0095fc"));
				}else if(alllist.get(position).getSex().equals("4")){
					holder.tv_title.setTextColor(Color.parseColor("#ff0000"));
				}else{
					holder.tv_title.setTextColor(Color.parseColor("#000000"));
				}
			}

			holder.tv_title.setText(actualname);
			return convertView;
		}

		class Holder {
			CustomCircleImageView iv_icon;
			TextView tv_title;
			TextView tv_name;
			TextView owner_flag;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.msgActionBarBoxBack:
			finish();
			break;
		case R.id.update_group_name:
			Intent intent = new Intent(this,UpdateGroupActivity.class);
			// Falls back to the displayed name when the SDK has no local group; type 1 is passed
			// on to UpdateGroupActivity.
			intent.putExtra("groupname",group != null ? group.getGroupName() : group_name.getText().toString());
			intent.putExtra("groupid",groupid);
			intent.putExtra("type",1);
			startActivity(intent);
			break;

		default:
			break;
		}

	}
}

/*
 * Shows a chat group's members in a grid and, for the group owner, opens the rename screen. Every
 * onResume calls initData, which fetches the group's records from YqApiClient. setData then maps
 * each record's member id, or its owner id when member is null, to local PhoneBean rows and
 * collects them in alllist, which GroupAdapter reads directly. When the permission flag
 * isScore_myScore is false, two extra tiles with the codes "3" and "4" are appended, and tapping
 * them opens GroupContactsActivity with type 0 or 1. The owner id saved in ownerid drives both the
 * owner badge in the grid and whether the rename row is enabled.
 */
package com.mivara.app.a.contacts.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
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

import com.mivara.app.a.contacts.entity.PhoneBean;
import com.mivara.app.a.lrf.entity.Group;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.model.DbManager;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.model.YqConstants;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.squareup.picasso.Picasso;
import com.ralledor.app.R;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class GroupDeailActivity extends BaseActivity implements View.OnClickListener{

    private GroupAdapter adapter;
    private GridView gridView;
    private TextView group_num;
    private String groupid;
    /**
     * Records from the last successful fetch; a record whose member is null is treated as the
     * owner's.
     */
    private List<Group> groups;
    /**
     * Scratch list reassigned to each DAO query result; only alllist is shown.
     */
    private List<PhoneBean> list = new ArrayList<>();
    /**
     * Everything the grid shows, in order: the matched members, then the optional add and delete
     * tiles. It is cleared at the start of each setData.
     */
    private List<PhoneBean> alllist = new ArrayList<>();
    private TextView group_name;
    private EMGroup group;
    private RelativeLayout update_group_name;
    /**
     * Owner id taken from the record with a null member, compared in uppercase against employee
     * ids.
     */
    private String ownerid;
    private ImageView name_img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_deail);
        groupid = getIntent().getStringExtra("groupid");
        Log.i("MEM",groupid);
        configActionBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching here means that returning from the add/delete or rename screens shows the
        // updated group.
        initData();
    }

    /**
     * 控制 标题
     */
    private void configActionBar() {
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);

        actionbar.setCustomView(R.layout.action_bar_message);
        TextView labTitle = (TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle);
        labTitle.setText("群组信息");

        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
    }

    private void initData() {
        gridView = (GridView) findViewById(R.id.group_grid);
        group_name = (TextView) findViewById(R.id.group_name);
        group_num = (TextView) findViewById(R.id.group_num);
        update_group_name = (RelativeLayout) findViewById(R.id.update_group_name);
        name_img = (ImageView) findViewById(R.id.name_img);

        // The rename row starts disabled on every refresh and is re-enabled in setData only for
        // the owner.
        update_group_name.setEnabled(false);
        update_group_name.setOnClickListener(this);

        YqApiClient apiClient = new YqApiClient();
        apiClient.getGroupMemner(groupid, new Callback<ReturnVo<List<Group>>>() {
            @Override
            public void success(ReturnVo<List<Group>> groupReturnVo, Response response) {
                // Status 999 shows the login-again dialog; 1999 clears the stored token and shows
                // the message; only status 0 reaches setData.
                if (groupReturnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(GroupDeailActivity.this,groupReturnVo.getMessage());
                } else {
                    if (groupReturnVo.getStatusCode() == 1999) {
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
            }

            @Override
            public void failure(RetrofitError error) {
                Log.i("MEM","连接失败" + error.getMessage());
            }
        });
    }

    /**
     * 显示数据
     *
     */
    private void setData() {
        alllist.clear();
        String id;
        // The group name comes from the chat SDK's local group lookup, not from the fetched
        // records; if that lookup returns null, the label keeps its previous text.
        group = EMClient.getInstance().groupManager().getGroup(groupid);
        if (group != null) {
            group_name.setText(group.getGroupName());
        }
        // The count is the number of fetched records, which can differ from the number of tiles
        // when an id has no local PhoneBean match or has several.
        group_num.setText("群组成员(" + groups.size() + ")");
        if (groups != null) {
            // Walks the records from last to first, so the grid lists members in the reverse of
            // the server order.
            for (int i = groups.size() - 1; i >= 0 ; i--) {
                if (groups.get(i).getMember() == null) {
                    id = groups.get(i).getOwner();
                    ownerid = groups.get(i).getOwner();
                } else {
                    id = groups.get(i).getMember();
                }
                try {
                    // The id is uppercased before it is matched against the employeeid column. A
                    // SQLException skips just that member and is only printed.
                    list = YqApplication.mPhoneBeanDao.queryBuilder().where().eq("employeeid", id.toUpperCase()).query();
                    alllist.addAll(list);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            //添加权限控制 中没有权限的加入加人减人按钮
            if(!DbManager.getInstance().getPermission(true).isScore_myScore()){
                // These tiles carry the codes "3" and "4" in their sex field, which the click
                // listener below uses to tell them apart from members.
                alllist.add(new PhoneBean("添加","3",R.drawable.group_member_add));
                alllist.add(new PhoneBean("删除","4",R.drawable.group_member_de));
            }

            Log.i("MEM", alllist.toString());
        }

        // A new adapter is set on each refresh, and it reads alllist directly rather than keeping
        // its own copy.
        adapter = new GroupAdapter(this);
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PhoneBean bean = alllist.get(position);
                Intent intent;
                // Only the two action codes start a screen, and any other value does nothing. For
                // example, tapping the "4" tile opens GroupContactsActivity with type 1, which
                // removes members.
                switch (bean.getSex()){
                    case "3":
                        intent = new Intent(GroupDeailActivity.this, GroupContactsActivity.class);
                        intent.putExtra("groupid",groupid);
                        intent.putExtra("type",0);//添加类型
                        startActivity(intent);
                        break;
                    case "4":
                        intent = new Intent(GroupDeailActivity.this, GroupContactsActivity.class);
                        intent.putExtra("groupid",groupid);
                        intent.putExtra("type",1);
                        startActivity(intent);
                        break;
                }
            }
        });

        Log.i("ownerid",DbManager.getInstance().getEmployeeInfo(true).getEmployeeid()+"+++++++"+ownerid);
        // The edit icon is shown and the rename row enabled only when the logged-in employee's id
        // equals the uppercased owner id.
        if (DbManager.getInstance().getEmployeeInfo(true).getEmployeeid().equals(ownerid.toUpperCase())) {
            name_img.setVisibility(View.VISIBLE);
            update_group_name.setEnabled(true);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.update_group_name:
                // Passes the group name from the SDK group when there is one, otherwise the label
                // text, plus type 1 for UpdateGroupActivity.
                Intent intent = new Intent(this,UpdateGroupActivity.class);
                intent.putExtra("groupname",group != null ? group.getGroupName() : group_name.getText().toString());
                intent.putExtra("groupid",groupid);
                intent.putExtra("type",1);//更改群组名称
                startActivity(intent);
                break;
        }
    }

    /**
     * Grid adapter over the outer alllist: rows with an employee id are drawn as members, and rows
     * without one as the add/delete tiles.
     */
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


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;
            // The four views are looked up once per inflated row and cached in its tag, so reused
            // rows skip findViewById.
            if (convertView == null) {
                holder = new Holder();
                convertView = mInflater.inflate(R.layout.item_group_grid, null);
                holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
                holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                holder.owner_flag = (TextView) convertView.findViewById(R.id.owner_flag);

                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }

            String name = alllist.get(position).getEmployeename();
            String id = alllist.get(position).getEmployeeid();
            if (alllist.get(position).getEmployeeid() != null) {
                //判断群主
                if (id.equals(ownerid.toUpperCase())) {
                    holder.owner_flag.setVisibility(View.VISIBLE);
                } else {
                    holder.owner_flag.setVisibility(View.GONE);
                }
                // Without a photo, names longer than two characters show only their last two, so
                // "ABCD" shows "CD"; with a photo the text is cleared.
                if (name.length() > 2) {
                    if (alllist.get(position).getImagepath() == null) {
                        holder.tv_name.setText(name.substring(name.length() - 2));
                    } else {
                        holder.tv_name.setText("");
                    }
                } else {
                    if (alllist.get(position).getImagepath() == null) {
                        holder.tv_name.setText(name);
                    } else {
                        holder.tv_name.setText("");
                    }
                }
                // Without a photo the icon gets only a placeholder chosen by sex: "1" picks the
                // man background and any other value the woman one.
                if (alllist.get(position).getImagepath() == null) {
                    if (alllist.get(position).getSex().equals("1")) {
                        Picasso.with(context).load("www.baidu.com").resize(480, 480)
                                .placeholder(context.getResources().getDrawable(R.drawable.man_avator_bg))
                                .config(Bitmap.Config.RGB_565).into(holder.iv_icon);
                    } else {
                        Picasso.with(context).load("www.baidu.com").resize(480, 480)
                                .placeholder(context.getResources().getDrawable(R.drawable.women_avator_bg))
                                .config(Bitmap.Config.RGB_565).into(holder.iv_icon);
                    }
                } else {
                    // With a photo, the image is loaded from YqConstants.IMAGE_URL plus the stored
                    // path, resized to 480 by 480 and decoded as RGB_565; both sex branches use
                    // the same no_photo placeholder.
                    if (alllist.get(position).getSex().equals("1")){
                        Picasso.with(context)
                                .load(YqConstants.IMAGE_URL + alllist.get(position).getImagepath())
                                .resize(480,480).placeholder(context.getResources().getDrawable(R.drawable.no_photo))
                                .config(Bitmap.Config.RGB_565).into(holder.iv_icon);
                    }else {
                        Picasso.with(context)
                                .load(YqConstants.IMAGE_URL + alllist.get(position).getImagepath())
                                .resize(480,480).placeholder(context.getResources().getDrawable(R.drawable.no_photo))
                                .config(Bitmap.Config.RGB_565).into(holder.iv_icon);
                    }
                }
                // Member titles are reset to black because a reused view may come from a coloured
                // action tile.
                holder.tv_title.setTextColor(Color.parseColor("#000000"));
            } else {
                // Action tiles never show the owner badge, and their icon is the drawable stored
                // in the bean, used as the placeholder.
                holder.owner_flag.setVisibility(View.GONE);
                Picasso.with(context).load("www.baidu.com").resize(480,480)
                        .placeholder(alllist.get(position).getImg())
                        .config(Bitmap.Config.RGB_565).into(holder.iv_icon);

                // The title colour follows the tile code: "3" and "4" each get their own colour,
                // and any other value gets black.
                if (alllist.get(position).getSex().equals("3")) {
                    holder.tv_title.setTextColor(Color.parseColor("#0095fc"));
                } else if (alllist.get(position).getSex().equals("4")) {
                    holder.tv_title.setTextColor(Color.parseColor("#ff0000"));
                } else {
                    holder.tv_title.setTextColor(Color.parseColor("#000000"));
                }
            }
            // The title shows the bean's employee name for both members and action tiles.
            holder.tv_title.setText(name);
            return convertView;
        }

        /**
         * Holds one row's views so that getView can reuse them from the tag.
         */
        class Holder {
            ImageView iv_icon;
            TextView tv_title;
            TextView tv_name;
            TextView owner_flag;
        }
    }
}

/*
 * Shows the duty list loaded from the server in a swipe-menu list, where each row reveals an edit
 * item and a delete item. getData turns each Duty into a DepartmentBean, with the name in the
 * department field and the number in id, and puts them in the shared data list that AppAdapter
 * reads on every call. Edit (menu item 0) and the action-bar plus button both open
 * AddOrRenameDuityActivity with request code 1. A returned success flag makes onActivityResult
 * reload the list. Delete (menu item 1) goes through a confirmation dialog to delDuty, which
 * removes the row locally only after the server answers with status 0.
 */
package com.mivara.app.a.contacts.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.contacts.entity.Duty;
import com.mivara.app.a.contacts.rightmovelist.SwipeMenu;
import com.mivara.app.a.contacts.rightmovelist.SwipeMenuCreator;
import com.mivara.app.a.contacts.rightmovelist.SwipeMenuItem;
import com.mivara.app.a.contacts.rightmovelist.SwipeMenuListView;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.DepartmentBean;
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.widgets.AlertDialog;
import com.mivara.app.a.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 侧滑删除List
 */
public class AddDutiseActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Its menu listener passes a row position that is used directly as an index into data.
     */
    private SwipeMenuListView mListView;
    /**
     * getData replaces this list with a new one instead of clearing it. The adapter reads the
     * field on each call, so it sees the reassignment after notifyDataSetChanged.
     */
    private ArrayList<DepartmentBean> data;
    private AppAdapter mAdapter;
    /**
     * One progress dialog is shared by loading and deleting. Its text is changed for reloads in
     * onActivityResult and keeps that text afterwards.
     */
    private HintDialog hintDialog;
    private Context context;
    /**
     * Reused for both the edit launch and the add launch; only the last one built is kept.
     */
    private Intent intent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_dutise);

        initView();
    }

    private void initView() {
        // Must be set before initData, because the menu creator, the adapter and the toasts all
        // use context.
        context = this;
        hintDialog = new HintDialog(this);
        hintDialog.setText("获取职务中...");
        configActionBar();
        // initData must run before getData, since getData's callback calls notifyDataSetChanged on
        // the mAdapter that initData creates.
        initData();
        getData();

    }

    /**
     * 获取职务列表
     */
    private void getData() {
        // Shown here and dismissed in every branch of success and in failure.
        hintDialog.show();
        YqApiClient apiClient = new YqApiClient();
        apiClient.getDutylist(new Callback<ReturnVo<List<Duty>>>() {
            @Override
            public void success(ReturnVo<List<Duty>> listReturnVo, Response response) {
                hintDialog.dismiss();
                // Status 999 opens the re-login dialog. Status 1999 clears the stored token table
                // and replaces the application token with an empty SysToken before setNotWork. In
                // both cases the list is left as it was.
                if (listReturnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(AddDutiseActivity.this, listReturnVo.getMessage());
                } else if (listReturnVo.getStatusCode() == 1999) {
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(listReturnVo.getMessage(), AddDutiseActivity.this);
                } else {
                    // Only status 0 rebuilds the list; any other code shows the generic
                    // connection-failure toast.
                    if (listReturnVo != null && listReturnVo.getStatusCode() == 0) {
                        // A fresh list drops rows from earlier loads. For example, three returned
                        // duties yield exactly three beans, in server order.
                        data = new ArrayList<>();
                        for (int i = 0; i < listReturnVo.getData().size(); i++) {
                            DepartmentBean bean = new DepartmentBean();
                            // The duty name goes into department and the duty number into id. The
                            // adapter and both menu actions read them back from those two fields.
                            bean.setDepartment(listReturnVo.getData().get(i).getDutiesname());
                            bean.setId(listReturnVo.getData().get(i).getDutiesno());
                            data.add(bean);
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(context, "连接服务器失败", Toast.LENGTH_SHORT).show();
                    }

                }

            }

            @Override
            public void failure(RetrofitError retrofitError) {
                hintDialog.dismiss();
                // Existing rows are kept on a network failure.
                Toast.makeText(context, "连接服务器失败", Toast.LENGTH_SHORT).show();

            }
        });

    }

    private void initData() {

        // Starts empty, so getCount returns 0 until the first load finishes.
        data = new ArrayList<>();
        mListView = (SwipeMenuListView) findViewById(R.id.listView);
        mAdapter = new AppAdapter();
        mListView.setAdapter(mAdapter);
        mListView.setDividerHeight(0);
        // Builds the two menu items for each row. The order in which they are added sets the index
        // passed to onMenuItemClick: 0 is edit, 1 is delete.
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "edit" item
                SwipeMenuItem editItem=new SwipeMenuItem(context.getApplicationContext());
                // set item background
                editItem.setBackground(new ColorDrawable(Color.rgb(0xC9, 0xC9,
                        0xCE)));
                // set item width
                editItem.setWidth(dp2px(90));
                // set item title
                editItem.setTitle("编辑");
                // set item title fontsize
                editItem.setTitleSize(18);
                // set item title font color
                editItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(editItem);
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        context.getApplicationContext());
                // set item background
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                        0x3F, 0x25)));
                // set item width
                deleteItem.setWidth(dp2px(90));
                // set item title
                deleteItem.setTitle("删除");
                // set item title fontsize
                deleteItem.setTitleSize(18);
                // set item title font color
                deleteItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };
        // set creator
        mListView.setMenuCreator(creator);

        // listener item click event
        mListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                // index follows the order items were added in the creator.
                switch (index) {
                    case 0:
                        // open
                        intent = new Intent(AddDutiseActivity.this,AddOrRenameDuityActivity.class);
                        // Type 2 with the duty's number and name is sent here; the plus button
                        // sends type 1 with no duty fields.
                        intent.putExtra("type",2);
                        intent.putExtra("dutiesno",data.get(position).getId());
                        intent.putExtra("dutyname",data.get(position).getDepartment());
                        // Request code 1 is shared with the add path, so onActivityResult handles
                        // both results the same way.
                        startActivityForResult(intent,1);
                        break;
                    case 1:
                        // delete
                        showMyDialog(position);

                        break;
                }
            }
        });

        // set SwipeListener
        mListView.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {

            @Override
            public void onSwipeStart(int position) {
                // swipe start
            }

            @Override
            public void onSwipeEnd(int position) {
                // swipe end
            }
        });

        // item long click
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            }
        });
    }

    /**
     * 删除职务
     *
     * @param position
     */
    private void delDuty(final int position) {
        YqApiClient apiClient = new YqApiClient();
        Duty duty = new Duty();
        // Only the duty number is filled in on the request object.
        duty.setDutiesno(data.get(position).getId());
        hintDialog.show();
        apiClient.delDuty(duty, new Callback<ReturnVo<List<Duty>>>() {
            @Override
            public void success(ReturnVo<List<Duty>> listReturnVo, Response response) {
                if (listReturnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(AddDutiseActivity.this, listReturnVo.getMessage());
                    hintDialog.dismiss();
                } else if (listReturnVo.getStatusCode() == 1999) {
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    hintDialog.dismiss();
                    setNotWork(listReturnVo.getMessage(), AddDutiseActivity.this);
                } else if (listReturnVo.getStatusCode() == 20) {
                    Toast.makeText(context, listReturnVo.getMessage(), Toast.LENGTH_SHORT).show();
                    hintDialog.dismiss();
                } else {
                    if (listReturnVo != null && listReturnVo.getStatusCode() == 0) {
                        hintDialog.dismiss();
                        // Removes by the position captured when the menu was clicked. That
                        // position indexes the list as it was at click time.
                        data.remove(position);
                        mAdapter.notifyDataSetChanged();
                        Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "连接服务器失败", Toast.LENGTH_SHORT).show();
                        hintDialog.dismiss();
                    }

                }

            }

            @Override
            public void failure(RetrofitError retrofitError) {
                hintDialog.dismiss();
                Toast.makeText(context, "连接服务器失败", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * The positive button dismisses the dialog and then calls delDuty with the same position. The
     * negative button only dismisses it.
     */
    private void showMyDialog(final int position) {
        AlertDialog MydDialog = new AlertDialog(context);
        MydDialog.setTitle("提示");
        MydDialog.setMessage("确定删除该职务吗");
        // Final aliases let the anonymous listeners refer to the dialog.
        final AlertDialog finalMydDialog = MydDialog;
        MydDialog.setPositiveButton("确定", true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalMydDialog.dismiss();
                delDuty(position);
            }
        });
        final AlertDialog finalMydDialog1 = MydDialog;
        MydDialog.setNegativeButton("取消", true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalMydDialog1.dismiss();
            }
        });
    }



    /**
     * Backed directly by the activity's data field rather than a copy held by the adapter.
     */
    class AppAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {

            return data.get(position);
        }

        @Override
        public long getItemId(int i) {

            // The item id is simply the row position.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new view gets a ViewHolder whose constructor stores it as the tag. The getTag
            // below therefore returns a holder for both new and recycled views.
            ViewHolder holder = null;
            if (view == null) {
                view = View.inflate(context.getApplicationContext(), R.layout.item_list_add_department, null);
                holder = new ViewHolder(view);
            }
            holder = (ViewHolder) view.getTag();
            holder.tv_name.setText(data.get(i).getDepartment());
            // The arrow icon is hidden on every row.
            holder.img_list_arrow.setVisibility(View.GONE);

            return view;
        }

        class ViewHolder {
            ImageView iv_icon;
            ImageView img_list_arrow;
            TextView tv_name;

            public ViewHolder(View view) {
                iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
                img_list_arrow = (ImageView) view.findViewById(R.id.img_list_arrow);
                tv_name = (TextView) view.findViewById(R.id.tv_name);

                // Storing the holder as the tag lets getView reuse it for recycled rows.
                view.setTag(this);
            }
        }
    }

    private void configActionBar() {
        // Replaces the default bar with a custom layout. The plus box is made visible, and both
        // back and plus are routed to this activity's onClick.
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);

        TextView labTitle = (TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle);
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setVisibility(View.VISIBLE);
        labTitle.setText("职务管理");
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.msgActionBarBoxPlus:
                intent = new Intent(this, AddOrRenameDuityActivity.class);
                intent.putExtra("type",1);
                startActivityForResult(intent,1);
                break;
        }
    }
    /**
     * Converts dp to whole pixels using the current display density; the fraction is truncated by
     * the cast.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is reloaded only for RESULT_OK, request code 1, and a true success extra. A
        // missing extra defaults to false.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    if (data != null) {
                        boolean success = (boolean) data.getBooleanExtra("success", false);
                        if (success) {
                            // The new text stays on the shared dialog for later loads and deletes.
                            hintDialog.setText("刷新职务中...");
                            getData();
                        }
                    }
                    break;
            }

        }
    }
}

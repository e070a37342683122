/*
 * Shows the duty list loaded from the server and lets the user add, edit or delete duties.
 * initView wires the header, then builds the swipe list and its adapter, and only then starts
 * getData, so the adapter exists when a response arrives. Each server Duty is copied into a
 * DepartmentBean (name, id, description) in the shared data list, which AppAdapter reads directly.
 * Swiping a row offers edit, which opens AddOrRenameDuityActivity with type 2, and delete, which
 * asks for confirmation and then calls delDuty. The header plus button opens the same screen with
 * type 1, and every successful change sets result code 5.
 */
package com.mivara.app.home.part_contact.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.home.part_contact.entity.Duty;
import com.mivara.app.home.part_contact.rightmovelist.SwipeMenuItem;
import com.mivara.app.home.part_contact.rightmovelist.SwipeMenuListView;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.entity.DepartmentBean;
import com.mivara.app.yiqi.table.SysToken;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.mivara.app.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AddDutiseActivity extends BaseActivity implements View.OnClickListener{
    private Context context;
    private  Intent intent;
    private  HintDialog hintDialog;
    /**
     * Rows shown by AppAdapter, in server order; getData replaces the whole list on each
     * successful load and delDuty removes one entry by position.
     */
    private ArrayList<DepartmentBean> data ;
    private  AppAdapter mAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_dutise);
        isFullScreen(findViewById(R.id.rl_title));
        initView();
    }

    /**
     * Order matters: context must be set before the menu creator uses it, initData creates
     * mAdapter, and only then does getData start the request whose callback calls
     * mAdapter.notifyDataSetChanged.
     */
    private void initView() {
        context=this;
        hintDialog=new HintDialog(this);
        configActionBar();
        initData();
        getData();
    }

    /**
     * Loads all duties and rebuilds data from scratch, so calling it again after an add or edit
     * (see onActivityResult) refreshes the list instead of appending to it. The loading dialog is
     * shown before the request and dismissed first in both callbacks.
     */
    private void getData() {
        hintDialog.show();
        new YqApiClient().getDutylist(new Callback<ReturnVo<List<Duty>>>() {
            @Override
            public void success(ReturnVo<List<Duty>> listReturnVo, Response response) {
                hintDialog.dismiss();
                // Status 999 shows the log-in-again dialog with the server message and leaves the
                // list untouched.
                if(listReturnVo.getStatusCode() == 999){
                    YqBizHelper.loginAgainDialog(AddDutiseActivity.this, listReturnVo.getMessage());
                    return;
                }
                // Status 1999 clears the stored token table, resets the in-memory token to an
                // empty SysToken, then passes the message to setNotWork.
                if(listReturnVo.getStatusCode() == 1999){
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(listReturnVo.getMessage(), AddDutiseActivity.this);
                    return;
                }
                if(listReturnVo.getStatusCode() == 0){
                    // A new list is assigned instead of clearing the old one; this works because
                    // AppAdapter reads the data field on every call. For example, a response
                    // holding three Duty objects yields three rows, each showing its
                    // getDutiesname.
                    data= new ArrayList<>();
                    for (int i=0;i<listReturnVo.getData().size();i++){
                        DepartmentBean departmentBean=new DepartmentBean();
                        departmentBean.setDepartment(listReturnVo.getData().get(i).getDutiesname());
                        departmentBean.setId(listReturnVo.getData().get(i).getDutiesno());
                        departmentBean.setDutiesdesc(listReturnVo.getData().get(i).getDutiesdesc());
                        data.add(departmentBean);
                    }
                    mAdapter.notifyDataSetChanged();
                    return;
                }
                // Any other status code falls through to getNetError with the server message.
                getNetError(listReturnVo.getMessage());
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                hintDialog.dismiss();
                getNetError(retrofitError.toString());
            }
        });
    }

    /**
     * Every row gets the same two-item swipe menu, and the item index decides the action: 0 edits,
     * 1 deletes. data starts empty, so getCount returns 0 until the first load finishes.
     */
    private void initData() {
        data=new ArrayList<>();
        SwipeMenuListView mListView=(SwipeMenuListView)findViewById(R.id.listView);
        mAdapter = new AppAdapter();
        mListView.setAdapter(mAdapter);
        mListView.setDividerHeight(0);

        mListView.setMenuCreator((menu, index) -> {
            // Uses the context captured in initView.
            SwipeMenuItem editItem = new SwipeMenuItem(context.getApplicationContext());
            editItem.setBackground(new ColorDrawable(Color.rgb(0xC9, 0xC9,0xCE)));
            // Both items are 90 dp wide, converted to pixels for the current screen by dp2px.
            editItem.setWidth(dp2px(90));
            editItem.setTitle("编辑");
            editItem.setTitleSize(18);
            editItem.setTitleColor(Color.WHITE);
            menu.addMenuItem(editItem);

            SwipeMenuItem deleteItem = new SwipeMenuItem(context.getApplicationContext());
            deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,0x3F, 0x25)));
            deleteItem.setWidth(dp2px(90));
            deleteItem.setTitle("删除");
            deleteItem.setTitleSize(18);
            deleteItem.setTitleColor(Color.WHITE);
            menu.addMenuItem(deleteItem);
        });
        // position indexes into data; index is the menu item, matching the order in which the
        // items were added above.
        mListView.setOnMenuItemClickListener((position, menu, index) -> {
            switch (index) {
                case 0:
                    // Edit mode: type 2 plus the row's id, name and description prefill
                    // AddOrRenameDuityActivity; request code 1 is the one onActivityResult checks.
                    intent=new Intent(AddDutiseActivity.this,AddOrRenameDuityActivity.class);
                    intent.putExtra("type",2);
                    intent.putExtra("dutiesno", data.get(position).getId());
                    intent.putExtra("dutyname",data.get(position).getDepartment());
                    intent.putExtra("dutydesc",data.get(position).getDutiesdesc());
                    startActivityForResult(intent,1);
                    break;
                case 1:
                showMyDialog(position);
                    break;

            }
        });
        mListView.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {
            @Override
            public void onSwipeStart(int position) {
            }

            @Override
            public void onSwipeEnd(int position) {
            }
        });
        // Returning false leaves long presses unconsumed; plain row taps do nothing.
        mListView.setOnItemLongClickListener((parent, view, position, id) -> false);
        mListView.setOnItemClickListener((AdapterView<?> adapterView, View view, int i, long l) -> {
        });

    }

    /**
     * Sends only the row's id inside a Duty object. position is captured when the dialog is built
     * and reused in the callback to remove the local row, so data must keep the same order between
     * confirmation and response.
     */
    private void delDuty(final int position){
        YqApiClient yqApiClient=new YqApiClient();
        Duty duty=new Duty();
        duty.setDutiesno(data.get(position).getId());
        hintDialog.show();
        yqApiClient.delDuty(duty, new Callback<ReturnVo<List<Duty>>>() {
            @Override
            public void success(ReturnVo<List<Duty>> listReturnVo, Response response) {
                hintDialog.dismiss();
                if(listReturnVo.getStatusCode() == 999){
                    YqBizHelper.loginAgainDialog(AddDutiseActivity.this, listReturnVo.getMessage());
                    return;
                }
                if(listReturnVo.getStatusCode() == 1999){
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(listReturnVo.getMessage(), AddDutiseActivity.this);
                    return;
                }
                // Status 20 shows the server message as a toast and keeps the row.
                if(listReturnVo.getStatusCode() == 20){
                    Toast.makeText(context,listReturnVo.getMessage(),Toast.LENGTH_SHORT).show();
                    return;
                }
                // On success the row is removed locally instead of reloading, and result code 5 is
                // set for the launching screen.
                if(listReturnVo.getStatusCode() == 0){
                    data.remove(position);
                    mAdapter.notifyDataSetChanged();
                    Toast.makeText(context,"删除成功",Toast.LENGTH_SHORT).show();
                    setResult(5);
                    return;
                }
                getNetError(listReturnVo.getMessage());
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                hintDialog.dismiss();
                getNetError(retrofitError.toString());
            }
        });

    }
    /**
     * 提示删除功能的Dialog
     */
    private void showMyDialog(final int position) {
        // Confirming dismisses the dialog before starting delDuty; cancelling only dismisses it.
        AlertDialog alertDialog=new AlertDialog(context);
        alertDialog.setTitle("提示");
        alertDialog.setMessage("确定删除该职务吗？");
        alertDialog.setPositiveButton("确定", true, v -> {
            alertDialog.dismiss();
            delDuty(position);
        });
        alertDialog.setNegativeButton("取消", true, v -> alertDialog.dismiss());
    }
    /**
     * Makes the plus button visible and routes both header buttons to onClick.
     */
    private void configActionBar() {
        TextView titlelabel = (TextView) findViewById(R.id.msgActionBarLabTitle);
        findViewById(R.id.msgActionBarBoxPlus).setVisibility(View.VISIBLE);
        titlelabel.setText(R.string.title_zwgl);
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        findViewById(R.id.msgActionBarBoxPlus).setOnClickListener(this);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            // Add mode: type 1 with no other extras; request code 1 shares the reload path in
            // onActivityResult.
            case R.id.msgActionBarBoxPlus:
                intent=new Intent(this,AddOrRenameDuityActivity.class);
                intent.putExtra("type",1);
                startActivityForResult(intent,1);
                break;
        }
    }

    /**
     * Converts density-independent pixels to whole pixels by truncation: 90 dp at density 2.0
     * gives 180 px, and at density 1.5 gives 135 px.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }
    /**
     * Reads the outer data field on each call, so reassigning it in getData only needs
     * notifyDataSetChanged. Item ids are simply row positions.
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
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Only the name is bound; the arrow is always hidden and the icon is left as inflated.
            ViewHolder holder;
            if (convertView == null) {
                convertView = View.inflate(context.getApplicationContext(),
                        R.layout.item_list_add_department, null);
                holder = new ViewHolder(convertView);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            DepartmentBean item = data.get(position);
            holder.tv_name.setText(item.getDepartment());
            holder.img_list_arrow.setVisibility(View.GONE);
            return convertView;
        }

        /**
         * Caches the row's child views and stores itself as the view's tag, which getView reads
         * back when a row is recycled.
         */
        class ViewHolder {
            ImageView iv_icon;
            ImageView img_list_arrow;
            TextView tv_name;

            ViewHolder(View view) {
                iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
                img_list_arrow=(ImageView)view.findViewById(R.id.img_list_arrow);
                tv_name= (TextView) view.findViewById(R.id.tv_name);
                view.setTag(this);
            }
        }
    }
    /**
     * Reloads and sets result code 5 only for RESULT_OK with request code 1 and a true success
     * extra. The Intent parameter shadows the data list field here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==RESULT_OK){
            if(requestCode==1){
                if(data!=null){
                    if(data.getBooleanExtra("success",false)){
                    getData();
                    setResult(5);
                    }
                }
            }
        }
    }


}

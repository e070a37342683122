/*
 * Lists the child categories of one branch of a category tree fetched from the server, and lets
 * the user pick, add, edit or delete them. The intent extra "type" picks the branch: 0 reads the
 * first root node's children and tags editor requests with "n"; any other value reads the second
 * root node's children and uses "w". getData fills the shared data list, and the adapter draws it
 * with a radio button on selectedIndex. Swipe menus open the editor or a delete confirmation, and
 * a successful editor result triggers a reload. The bottom button hands the selected row's id and
 * name back to the caller.
 */
package com.mivara.app.a.score.jkstandard.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.contacts.rightmovelist.SwipeMenu;
import com.mivara.app.a.contacts.rightmovelist.SwipeMenuCreator;
import com.mivara.app.a.contacts.rightmovelist.SwipeMenuItem;
import com.mivara.app.a.contacts.rightmovelist.SwipeMenuListView;
import com.mivara.app.a.score.jkstandard.entity.BigClass;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.DepartmentBean;
import com.mivara.app.a.yiqi.entity.JkApply;
import com.mivara.app.a.yiqi.entity.JkType;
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

public class AwardBigClassActivity extends BaseActivity implements OnClickListener {
    /**
     * Shared by the adapter, the click handlers and delBigClass, so list positions always match
     * row positions. getData replaces it with a new list on each successful load.
     */
    private List<DepartmentBean> data;
    private AppAdapter mAdapter;

    /**
     * Row marked by the radio button and returned by the confirm button. It starts at 0, so the
     * first row is preselected, and it is not reset when the list reloads or shrinks.
     */
    private int selectedIndex;

    /**
     * Holds the launching intent after init, then is overwritten with the editor intent whenever
     * the edit menu item is used.
     */
    private Intent intent;

    private SwipeMenuListView mListView;
    private Context context;
    private String jkparentid;
    private JkApply jkApply;
    private HintDialog hintDialog;
    private Button btn_awardcriteria_management;

    /**
     * Read once from the "type" extra in init. 0 chooses the first root node and parent letter
     * "n"; any other value chooses the second root node and "w".
     */
    private int type = 0;   //大类类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_award_big_class);
        // init must run first: getData uses hintDialog and mAdapter, which are only created there.
        init();
        getData();
    }

    /**
     * Shows a progress dialog, then requests the category tree. Status 999 asks the user to log in
     * again. Status 1999 clears the stored token, resets the in-memory token and shows the
     * not-working notice. Status 0 rebuilds the list. Any other code, or a transport failure,
     * shows a toast.
     */
    private void getData() {
        hintDialog.setText("获取大类中...");
        hintDialog.show();
        YqApiClient apiClient = new YqApiClient();
        apiClient.getBigClass(new Callback<ReturnVo<List<BigClass>>>() {

            @Override
            public void success(ReturnVo<List<BigClass>> returnVo, Response response) {
                hintDialog.dismiss();
                if (returnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(AwardBigClassActivity.this, returnVo.getMessage());
                } else if (returnVo.getStatusCode() == 1999) {
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(returnVo.getMessage(), AwardBigClassActivity.this);
                } else if (returnVo != null && returnVo.getStatusCode() == 0) {
                    // A fresh list is assigned before filling it; the adapter reads the field
                    // directly, so notifyDataSetChanged is enough to show it.
                    data = new ArrayList<>();
                    // The branch is picked by index into the returned list: for a response [A, B],
                    // type 0 lists A's children and any other type lists B's. Each child becomes a
                    // DepartmentBean with its text as the name, plus its id and isrank.
                    if (type == 0) {        //惩罚
                        for (int i = 0; i < returnVo.getData().get(0).getChildren().size(); i++) {
                            DepartmentBean bean = new DepartmentBean();
                            bean.setDepartment(returnVo.getData().get(0).getChildren().get(i).getText());
                            bean.setId(returnVo.getData().get(0).getChildren().get(i).getId());
                            bean.setIsrank(returnVo.getData().get(0).getChildren().get(i).getIsrank());
                            data.add(bean);
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {              //奖励
                        for (int i = 0; i < returnVo.getData().get(1).getChildren().size(); i++) {
                            DepartmentBean bean = new DepartmentBean();
                            bean.setDepartment(returnVo.getData().get(1).getChildren().get(i).getText());
                            bean.setId(returnVo.getData().get(1).getChildren().get(i).getId());
                            bean.setIsrank(returnVo.getData().get(1).getChildren().get(i).getIsrank());
                            data.add(bean);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    hintDialog.dismiss();
                    Toast.makeText(AwardBigClassActivity.this, "列表获取出错", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                hintDialog.dismiss();
                Toast.makeText(AwardBigClassActivity.this, "连接服务器出错", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Reads type and wires the confirm button, the list, its adapter, the swipe menu and the click
     * handlers, then the action bar. The adapter is attached to an empty list so the view is valid
     * before any data arrives.
     */
    public void init() {
        context = this;
        intent = getIntent();
        if (intent != null) {
            type = intent.getIntExtra("type", 0);
        }
        hintDialog = new HintDialog(this);
        btn_awardcriteria_management = (Button) findViewById(R.id.btn_awardcriteria_management);
        btn_awardcriteria_management.setOnClickListener(this);

        data = new ArrayList<>();
        mListView = (SwipeMenuListView) findViewById(R.id.listView);
        mAdapter = new AppAdapter();
        mListView.setAdapter(mAdapter);
        mListView.setDividerHeight(0);
        // step 1. create a MenuCreator
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            // Builds two items per row in a fixed order: a grey "编辑" item at index 0 and a red
            // "删除" item at index 1, each 90dp wide. onMenuItemClick depends on this order.
            @Override
            public void create(SwipeMenu menu) {
                // create "open" item
                SwipeMenuItem openItem = new SwipeMenuItem(
                        context.getApplicationContext());
                // set item background
                openItem.setBackground(new ColorDrawable(Color.rgb(0xC9, 0xC9,
                        0xCE)));
                // set item width
                openItem.setWidth(dp2px(90));
                // set item title
                openItem.setTitle("编辑");
                // set item title fontsize
                openItem.setTitleSize(18);
                // set item title font color
                openItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(openItem);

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
        // step 2. listener item click event
        mListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                // index is the item's position as added in create: 0 opens the editor and 1 asks
                // to confirm deletion.
                switch (index) {
                    case 0:         //编辑
                        // Opens the editor in edit mode (type 1) with the row's isrank, name and
                        // id, plus the parent letter derived from this screen's type. Request code
                        // 1 lets onActivityResult reload after a successful edit.
                        intent = new Intent(context, AddAwardBigClassActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("isrank", data.get(position).getIsrank());
                        intent.putExtra("title", "编辑奖扣大类");
                        intent.putExtra("jkname", data.get(position).getDepartment());
                        intent.putExtra("jktypeid", data.get(position).getId());
                        if (type == 0) {
                            intent.putExtra("jkparentid", "n");        //惩罚
                        } else {
                            intent.putExtra("jkparentid", "w");        //奖励
                        }
                        startActivityForResult(intent, 1);
                        break;
                    case 1:             //删除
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

        // other setting
        mListView.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });

        mListView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Tapping a row only moves the selection; the full redraw moves the radio check to
                // the new row.
                selectedIndex = position;
                mAdapter.notifyDataSetChanged();
            }
        });
        configActionBar();
    }

    /**
     * Replaces the default action bar with a custom layout whose plus and back boxes both route to
     * onClick in this class.
     */
    private void configActionBar() {
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);
        TextView tv_title = ((TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle));
        tv_title.setText("奖扣大类管理");
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setVisibility(View.VISIBLE);
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setOnClickListener(this);
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Three views share this listener: back closes the screen, plus opens the editor in add
        // mode, and the bottom button returns the selection.
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.msgActionBarBoxPlus:
                // Add mode sends type 0 and isrank "0" with no id or name. It uses the same
                // parent-letter rule and request code 1 as edit.
                Intent intent = new Intent(context, AddAwardBigClassActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("isrank", "0");
                intent.putExtra("title", "添加奖扣大类");
                if (type == 0) {
                    intent.putExtra("jkparentid", "n");        //惩罚
                } else {
                    intent.putExtra("jkparentid", "w");        //奖励
                }
                startActivityForResult(intent, 1);
                break;
            case R.id.btn_awardcriteria_management:
                // nothing to return when the list has no item at the selected position
                if (selectedIndex >= data.size()) {
                    break;
                }
                // Only the selected row's id and name go back, with RESULT_OK. When data is empty
                // and selectedIndex is 0, the guard above skips this, so the screen stays open and
                // returns nothing.
                Intent intent2 = new Intent();
                intent2.putExtra("jktypeid", data.get(selectedIndex).getId());
                intent2.putExtra("jkname", data.get(selectedIndex).getDepartment());
                setResult(Activity.RESULT_OK, intent2);
                finish();
                break;
        }
    }

    /**
     * Builds a confirmation dialog. Its positive button dismisses the dialog and calls delBigClass
     * with the captured position; its negative button only dismisses it.
     */
    private void showMyDialog(final int position) {
        final AlertDialog alertDialog = new AlertDialog(context);
        alertDialog.setTitle("提示");
        alertDialog.setMessage("确定删除该大类吗");
        alertDialog.setPositiveButton("确定", true, new OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                delBigClass(position);
            }
        });
        alertDialog.setNegativeButton("取消", true, new OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Sends the row's id wrapped in a JkType. On status 0 it removes that position locally without
     * reloading, so the position must still point at the same row when the reply arrives. Status
     * 20 shows the server's message; 999 and 1999 are handled as in getData.
     */
    private void delBigClass(final int position) {
        YqApiClient apiClient = new YqApiClient();
        JkType jkType = new JkType();
        jkType.setJktypeid(data.get(position).getId());
        hintDialog.setText("删除中...");
        hintDialog.show();

        apiClient.delBigClass(jkType, new Callback<ReturnVo<String>>() {

            @Override
            public void success(ReturnVo<String> listReturnVo, Response response) {
                if (listReturnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(AwardBigClassActivity.this, listReturnVo.getMessage());
                    hintDialog.dismiss();
                } else if (listReturnVo.getStatusCode() == 1999) {
                    hintDialog.dismiss();
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(listReturnVo.getMessage(), AwardBigClassActivity.this);
                } else if (listReturnVo.getStatusCode() == 20) {
                    Toast.makeText(context, listReturnVo.getMessage(), Toast.LENGTH_SHORT).show();
                    hintDialog.dismiss();
                } else if (listReturnVo != null && listReturnVo.getStatusCode() == 0) {
                    hintDialog.dismiss();
                    data.remove(position);
                    mAdapter.notifyDataSetChanged();
                    Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "连接服务器失败", Toast.LENGTH_SHORT).show();
                    hintDialog.dismiss();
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
     * Reads the outer data list directly, so replacing the list in getData is picked up on the
     * next notify. Item ids are simply positions.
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Recycled rows reuse convertView. The ViewHolder constructor stores itself as the
            // view's tag, which is why the new instance is not kept in a variable here.
            if (convertView == null) {
                convertView = View.inflate(context.getApplicationContext(),
                        R.layout.item_departmentrank, null);
                new ViewHolder(convertView);
            }
            ViewHolder holder = (ViewHolder) convertView.getTag();
            holder.tv_department.setText(data.get(position).getDepartment());
            holder.tv_department.setTextColor(Color.rgb(0x00, 0x00, 0x00));
            // The radio button is made non-clickable so its checked state comes only from
            // selectedIndex below.
            holder.rb_department.setClickable(false);
            // Besides the checkmark, this writes selectedstatus on each bean as its row is bound,
            // so only beans whose rows have been drawn carry an up-to-date flag.
            if (selectedIndex == position) {
                holder.rb_department.setChecked(true);
                data.get(position).setSelectedstatus(true);
            } else {
                holder.rb_department.setChecked(false);
                data.get(position).setSelectedstatus(false);
            }
            return convertView;
        }

        class ViewHolder {

            RadioButton rb_department;
            TextView tv_department;

            public ViewHolder(View view) {
                rb_department = (RadioButton) view.findViewById(R.id.rb_department);
                tv_department = (TextView) view.findViewById(R.id.tv_department);
                view.setTag(this);
            }
        }
    }

    /**
     * Converts dp to pixels using the screen density, and the cast drops any fraction. For
     * example, 90dp at density 2.0 gives 180px, and at 1.5 gives 135px.
     */
    private int dp2px(int dp) {
        return (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources()
                        .getDisplayMetrics());
    }

    /**
     * Reloads only for request code 1 with RESULT_OK and a "success" extra of true. The parameter
     * named data hides the list field inside this method.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    if (data != null) {
                        boolean success = data.getBooleanExtra("success", false);
                        if (success) {
                            getData();
                        }
                    }
                    break;
            }
        }
    }
}

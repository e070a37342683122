/*
 * Shows the third-level departments under a second-level department chosen in
 * AddDepartmentActivity, with the same swipe-to-edit-or-delete list and parallel name list as the
 * level 2 fragment. The activity fills it through setData and later calls addDepartment,
 * updataDepartment and updateData. Tapping a row asks the activity to open level 4 with that row's
 * children. Edits start AddOrRenameDepartmentActivity with flag 3 and request code 2, and deletes
 * go to the server after a confirmation dialog. myPosition and itemPosition record which row the
 * last swipe action or tap used, so those callbacks update the right row.
 */
package com.mivara.app.home.part_contact.fragment;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.home.part_contact.activity.AddDepartmentActivity;
import com.mivara.app.home.part_contact.activity.AddOrRenameDepartmentActivity;
import com.mivara.app.home.part_contact.entity.Childrendepartments;
import com.mivara.app.home.part_contact.rightmovelist.SwipeMenuCreator;
import com.mivara.app.home.part_contact.rightmovelist.SwipeMenuItem;
import com.mivara.app.home.part_contact.rightmovelist.SwipeMenuListView;
import com.mivara.app.yiqi.base.BaseFragment;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.entity.Organization;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.mivara.app.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 添加部门
 */
public class Department3Fragment extends BaseFragment implements View.OnClickListener {
    /**
     * Row last tapped to open level 4; updateData stores the returned children on this row.
     */
    private int itemPosition;
    /**
     * Owning activity; the handlers call its setFragment and setResult and start the edit screen
     * from it.
     */
    private AddDepartmentActivity context;
    private View view;
    private SwipeMenuListView mListView;
    private AppAdapter mAdapter;
    /**
     * Names the adapter draws; entry i is the name of childrendepartments entry i once setData has
     * run.
     */
    private ArrayList<String> data;
    private Intent intent;
    /**
     * Row last acted on from the swipe menu; updataDepartment writes the edit result back to this
     * row.
     */
    private int myPosition;
    private View rlNodate;
    private List<Childrendepartments> childrendepartments;
    private HintDialog hintDialog;
    /**
     * Name given to setData, forwarded as the "name" extra when a row is edited.
     */
    private String parentName;


    /**
     * This constructor sets context and inflates view. The no-argument constructor sets neither;
     * onCreateView then sets both, as every handler reads them.
     */
    public Department3Fragment(AddDepartmentActivity context) {
        this.context = context;
        view = View.inflate(context, R.layout.activity_add_department_fragment1, null);
    }

    public Department3Fragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // view is null only after the no-argument constructor; then context comes from the hosting
        // activity and the layout is inflated without a parent.
        if (view == null) {
            context = (AddDepartmentActivity) getActivity();
            view = View.inflate(context, R.layout.activity_add_department_fragment1, null);
        }
        initView();
        return view;
    }

    private void initView() {
        // Whatever data holds here is shown only until setData replaces it with the department
        // names.
        data = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            data.add("三级部门" + i);
        }
        mListView = (SwipeMenuListView) view.findViewById(R.id.listView);
        rlNodate = view.findViewById(R.id.rl_nodate);
        ((TextView) view.findViewById(R.id.tv_nodate_info)).setText("暂无添加子部门");
        mAdapter = new AppAdapter();
        mListView.setAdapter(mAdapter);
        mListView.setDividerHeight(0);
        // One progress dialog for this view, shown while a delete request is running.
        hintDialog = new HintDialog(getActivity());
        // Every row gets the same two swipe buttons in this order, so menu index 0 is edit and
        // index 1 is delete.
        SwipeMenuCreator creator = (menu, position) -> {
            // create "edit" item
            SwipeMenuItem openItem = new SwipeMenuItem(context.getApplicationContext());
            // set item background
            openItem.setBackground(new ColorDrawable(Color.rgb(0xC9, 0xC9,
                    0xCE)));
            // set item width
            openItem.setWidth(DisplayUtil.dp2px(context, 90));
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
            deleteItem.setWidth(DisplayUtil.dp2px(context, 90));
            // set item title
            deleteItem.setTitle("删除");
            // set item title fontsize
            deleteItem.setTitleSize(18);
            // set item title font color
            deleteItem.setTitleColor(Color.WHITE);
            // add to menu
            menu.addMenuItem(deleteItem);
        };
        // set creator
        mListView.setMenuCreator(creator);

        // listen for menu item click events
        mListView.setOnMenuItemClickListener((position, menu, index) -> {
            // Remembered so updataDepartment can patch this row once the edit screen returns.
            myPosition = position;
            String item = data.get(position);
            switch (index) {
                case 0:
                    // Sends the row's id, minRing, manager flag and description with flag 3 for
                    // this level; the result for request code 2 arrives at the activity.
                    intent = new Intent(context, AddOrRenameDepartmentActivity.class);
                    intent.putExtra("title", "编辑部门");
                    intent.putExtra("departname", item);
                    intent.putExtra("departmentid", childrendepartments.get(position).getDepartmentid());
                    intent.putExtra("minRing", childrendepartments.get(position).getMinRing());
                    intent.putExtra("name", parentName);
                    intent.putExtra("part", childrendepartments.get(position).getIsmanager());
                    intent.putExtra("departDesc", childrendepartments.get(position).getDepartmentdesc());
                    intent.putExtra("flag", 3);
                    context.startActivityForResult(intent, 2);
                    break;
                case 1:
                    // Deleting goes through a confirmation dialog before any request is sent.
                    showDialog(position);
                    break;
            }
        });

        mListView.setOnItemClickListener((adapterView, view1, i, l) -> {
            // Recorded before switching, so that updateData, called back later, knows which row to
            // update.
            itemPosition = i;
            // Unlike level 2, no bar-name check blocks the tap: every row asks the activity for
            // level 4 with its name, id and children.
            context.setFragment(data.get(i), 4, childrendepartments.get(i).getDepartmentid(), childrendepartments.get(i).getChildrendepartments());
        });
    }

    /**
     * Draws each name in data as one row; the position doubles as the item id, so ids shift when
     * rows are removed.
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
            ViewHolder holder;
            // Rows are recycled: a new view gets a ViewHolder stored as its tag, and a reused view
            // gets it back from the tag.
            if (convertView == null) {
                convertView = View.inflate(context.getApplicationContext(),
                        R.layout.item_list_add_department, null);
                holder = new ViewHolder(convertView);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tv_name.setText(data.get(position));
            return convertView;
        }

        class ViewHolder {
            ImageView iv_icon;
            TextView tv_name;

            ViewHolder(View view) {
                iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
                tv_name = (TextView) view.findViewById(R.id.tv_name);
                view.setTag(this);
            }
        }
    }

    private void delete(ApplicationInfo item) {
        // delete app
        try {
            Intent intent = new Intent(Intent.ACTION_DELETE);
            intent.setData(Uri.fromParts("package", item.packageName, null));
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    private void open(ApplicationInfo item) {
        // open app
        Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
        resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        resolveIntent.setPackage(item.packageName);
        List<ResolveInfo> resolveInfoList = context.getPackageManager()
                .queryIntentActivities(resolveIntent, 0);
        if (resolveInfoList != null && resolveInfoList.size() > 0) {
            ResolveInfo resolveInfo = resolveInfoList.get(0);
            String activityPackageName = resolveInfo.activityInfo.packageName;
            String className = resolveInfo.activityInfo.name;

            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);

            ComponentName componentName = new ComponentName(
                    activityPackageName, className);

            intent.setComponent(componentName);
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {

    }

    private void showDialog(final int position) {
        // Only the positive button sends the delete request; each button dismisses the dialog
        // first.
        AlertDialog dialog = new AlertDialog(context);
        dialog.setTitle("提示");
        dialog.setMessage("确定删除该部门吗？");
        dialog.setPositiveButton("确定", true, v -> {
            dialog.dismiss();
            delDepartment(position);
        });
        dialog.setNegativeButton("取消", true, v -> dialog.dismiss());
    }

    /**
     * 第一次设置数据
     */
    public void setData(List<Childrendepartments> childrendepartments, String name) {
        this.parentName = name;
        if (childrendepartments != null) {
            // Keeps the caller's list itself, not a copy, so later add, remove and edit calls
            // change that list too.
            this.childrendepartments = childrendepartments;
        } else {
            // A null list becomes a new empty list held only here; unlike level 2, the activity is
            // not given it.
            this.childrendepartments = new ArrayList<>();
        }
        // Rebuilds the names from scratch, replacing whatever initView put in data; a null or
        // empty list leaves data empty.
        data = new ArrayList<>();
        if (childrendepartments != null)
            for (int i = 0; i < childrendepartments.size(); i++) {
                data.add(childrendepartments.get(i).getDepartmentname());
            }

        mAdapter.notifyDataSetChanged();
        // An empty list hides the list view and shows the no-data view instead.
        if (data.size() == 0) {
            mListView.setVisibility(View.GONE);
            rlNodate.setVisibility(View.VISIBLE);
        } else {
            rlNodate.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        }
    }


    private void delDepartment(final int position) {
        // The progress dialog stays up until the callback runs; every branch below dismisses it.
        hintDialog.show();
        YqApiClient apiClient = new YqApiClient();
        Organization organization = new Organization();
        // Only the department id is sent to the server.
        organization.setId(childrendepartments.get(position).getDepartmentid());

        apiClient.delDepartment(organization, new Callback<ReturnVo<List<Childrendepartments>>>() {
            @Override
            public void success(ReturnVo<List<Childrendepartments>> listReturnVo, Response response) {

                if (listReturnVo.getStatusCode() == 999) {
                    // Status 999 opens the log-in-again dialog with the server's message.
                    YqBizHelper.loginAgainDialog(getActivity(), listReturnVo.getMessage());
                    hintDialog.dismiss();
                } else if (listReturnVo.getStatusCode() == 20) {
                    // Status 20 shows the server's message as a short toast and leaves the list
                    // unchanged.
                    Toast.makeText(context, listReturnVo.getMessage(), Toast.LENGTH_SHORT).show();
                    hintDialog.dismiss();
                } else if (listReturnVo.getStatusCode() != 0) {
                    // Any other nonzero status is reported through getNetError, and the list stays
                    // as it was.
                    getNetError(listReturnVo.getMessage());
                    hintDialog.dismiss();
                } else {
                    hintDialog.dismiss();
                    // Status 0 removes the row from both parallel lists at the index captured at
                    // swipe time, so later rows move up by one.
                    childrendepartments.remove(position);
                    data.remove(position);
                    mAdapter.notifyDataSetChanged();
                    if (data.size() > 0) {
                        rlNodate.setVisibility(View.GONE);
                        mListView.setVisibility(View.VISIBLE);
                    } else {
                        mListView.setVisibility(View.GONE);
                        rlNodate.setVisibility(View.VISIBLE);
                    }
                    // Result code 5 is set on the activity only when the server accepted the
                    // delete.
                    context.setResult(5);
                    Toast.makeText(context, "删除成功", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                hintDialog.dismiss();
                // Network or conversion failures report the error's text and leave both lists
                // unchanged.
                getNetError(retrofitError.toString());

            }
        });
    }

    public void addDepartment(Childrendepartments childrendepartments) {
        // Appends to both lists so index i still matches; setData must have run first, or
        // childrendepartments is still null.
        this.childrendepartments.add(childrendepartments);
        data.add(childrendepartments.getDepartmentname());
        mAdapter.notifyDataSetChanged();
        // The first row added hides the no-data view and shows the list.
        if (rlNodate.getVisibility() == View.VISIBLE) {
            rlNodate.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        }
    }

    public void updataDepartment(Childrendepartments childrendepartment) {
        // Copies name, minRing, description, responsible person id and name, and the manager flag
        // onto the row at myPosition. Other fields keep their old values.
        childrendepartments.get(myPosition).setDepartmentname(childrendepartment.getDepartmentname());
        childrendepartments.get(myPosition).setMinRing(childrendepartment.getMinRing());
        childrendepartments.get(myPosition).setDepartmentdesc(childrendepartment.getDepartmentdesc());
        childrendepartments.get(myPosition).setResponsiblepersonid(childrendepartment.getResponsiblepersonid());
        childrendepartments.get(myPosition).setResponsiblepersonname(childrendepartment.getResponsiblepersonname());
        childrendepartments.get(myPosition).setIsmanager(childrendepartment.getIsmanager());


        // Rebuilds every name so the edited row's new name appears; visibility is left alone
        // because the row count does not change.
        data = new ArrayList<>();
        if (childrendepartments != null)
            for (int i = 0; i < childrendepartments.size(); i++) {
                data.add(childrendepartments.get(i).getDepartmentname());
            }

        mAdapter.notifyDataSetChanged();

    }

    public void updateData(List<Childrendepartments> childrendepartments) {
        // Replaces the children of the row last tapped, so the next tap on it passes the new list
        // to level 4; the names shown do not change.
        this.childrendepartments.get(itemPosition).setChildrendepartments(childrendepartments);
    }
}

/*
 * Shows one level of child departments in a swipeable list and lets the user edit, delete or open
 * each one, keeping the list in step with the hosting add-department activity. The host fills the
 * rows through setData and addDepartment. It sends edit results back through updataDepartment and
 * the children of an opened row through updateData. Two parallel lists back the rows: data holds
 * the shown names and childrendepartments the matching entities, and adds and removes touch both
 * at the same index. Menu and item clicks store the row index in myPosition or itemPosition for
 * those later host calls, and onCreateView must have run before any of them.
 */
package com.mivara.app.home.part_contact.fragment;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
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

public class Department1Fragment extends BaseFragment implements View.OnClickListener {

    private AppAdapter mAdapter;
    /**
     * Displayed names, index-aligned with childrendepartments; the adapter reads this field
     * directly, so reassigning it and then notifying is enough to refresh.
     */
    private ArrayList<String> data;
    /**
     * Host activity, used to start the edit screen, switch to the next level and set the activity
     * result.
     */
    private AddDepartmentActivity context;
    private List<Childrendepartments> childrendepartments;
    private SwipeMenuListView mListView;
    private HintDialog hintDialog;
    private String parentName;
    /**
     * Row last acted on through the swipe menu; updataDepartment writes the edited values into the
     * entity at this index.
     */
    private int myPosition;
    /**
     * Row last opened by an item click; updateData attaches returned children to the entity at
     * this index.
     */
    private int itemPosition;
    /**
     * Placeholder shown instead of the list whenever there are no rows.
     */
    private View rlNodate;
    /**
     * Root view, either built by the activity constructor or inflated in onCreateView.
     */
    private View view;
    private Intent intent;

    public Department1Fragment() {
    }

    /**
     * Inflates the layout up front with no parent, so onCreateView can reuse this view and
     * initView can look up its children.
     */
    public Department1Fragment(AddDepartmentActivity context) {
        this.context = context;
        view = View.inflate(context, R.layout.activity_add_department_fragment1, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only when the no-argument constructor was used is the host taken from getActivity, and
        // the cast requires the host to be an AddDepartmentActivity.
        if (view == null) {
            context = (AddDepartmentActivity) getActivity();
            view = inflater.inflate(R.layout.activity_add_department_fragment1, container, false);
        }
        // initView runs on every onCreateView, so data and the adapter start empty each time and
        // setData must be called afterwards.
        initView();
        return view;
    }

    private void initView() {
        // Stays empty until setData or addDepartment fills it.
        data = new ArrayList<>();
        mListView = view.findViewById(R.id.listView);
        rlNodate = view.findViewById(R.id.rl_nodate);
        ((TextView) view.findViewById(R.id.tv_nodate_info)).setText("暂无添加子部门");
        mAdapter = new AppAdapter();
        mListView.setAdapter(mAdapter);
        mListView.setDividerHeight(0);
        hintDialog = new HintDialog(getActivity());
        // step 1. create a MenuCreator; the first three rows get no swipe menu
        SwipeMenuCreator creator = (menu, position) -> {
            // Rows 0 to 2 get no menu items, so they cannot be swiped to edit or delete.
            if (position < 3) {
                return;
            }
            // The edit item is added first so it gets menu index 0 in the click listener below,
            // and delete gets index 1.
            SwipeMenuItem editItem = new SwipeMenuItem(context.getApplicationContext());
            // set item background
            editItem.setBackground(new ColorDrawable(Color.rgb(201,201,206)));
            // set item width
            editItem.setWidth(DisplayUtil.dp2px(context, 90));
            // set item title
            editItem.setTitle("编辑");
            // set item title fontsize
            editItem.setTitleSize(18);
            // set item title font color
            editItem.setTitleColor(Color.WHITE);
            // add to menu
            menu.addMenuItem(editItem);
            // create "delete" item
            SwipeMenuItem deleteItem = new SwipeMenuItem(context.getApplicationContext());
            // set item background
            deleteItem.setBackground(new ColorDrawable(Color.rgb(249, 63, 37)));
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
        // step 2. listener item click event
        mListView.setOnMenuItemClickListener((position, menu, index) -> {
            // Kept so that updataDepartment can update this row once the edit screen reports back
            // to the host.
            myPosition = position;
            String s = data.get(position);
            // Index 0 is edit and 1 is delete, matching the order the creator adds them; rows
            // carrying any of the four reserved names are ignored by both actions.
            switch (index) {
                case 0:
                    // edit
                    if (s.equals("企业负责人") || s.equals("执行部") || s.equals("实习管理层") || s.equals("管理层")) {
                    } else {
                        // The edit screen receives the row's current name, id, minRing, manager
                        // flag and description, plus the parent name and flag 1.
                        intent = new Intent(context, AddOrRenameDepartmentActivity.class);
                        intent.putExtra("title", "编辑部门");
                        intent.putExtra("departname", s);
                        intent.putExtra("departmentid", childrendepartments.get(position).getDepartmentid());
                        intent.putExtra("minRing", childrendepartments.get(position).getMinRing());
                        intent.putExtra("name", parentName);
                        intent.putExtra("part", childrendepartments.get(position).getIsmanager());
                        intent.putExtra("flag", 1);
                        intent.putExtra("departDesc", childrendepartments.get(position).getDepartmentdesc());
                        // Started from the host activity with request code 2, so the result is
                        // delivered to the activity, not to this fragment.
                        context.startActivityForResult(intent, 2);
                    }
                    break;
                case 1:
                    // delete
                    if (s.equals("企业负责人") || s.equals("执行部") || s.equals("管理层") || s.equals("实习管理层")) {
                    } else {
                        // Deletion goes through a confirmation dialog before any request is sent.
                        showDialog(position);
                    }
                    break;
            }
        });
        // item click opens the sub-department level
        mListView.setOnItemClickListener((adapterView, view, i, l) -> {
            String s = data.get(i);
            // Reserved names do not open a lower level, matching getView hiding their arrow.
            if (s.equals("企业负责人") || s.equals("执行部") || s.equals("实习管理层") || s.equals("管理层")) {
            } else {
                // Remembered so updateData can later store the children returned from the lower
                // level on this row's entity.
                itemPosition = i;
                List<Childrendepartments> childrendepartments1 = childrendepartments.get(i).getChildrendepartments();
                // Asks the host to switch to the next level with the row's name, level 2, its
                // department id and its current child list.
                context.setFragment(data.get(i), 2, childrendepartments.get(i).getDepartmentid(), childrendepartments1);
            }
        });
    }

    /**
     * Shows the progress dialog, sends the row's department id to the server and, only on status
     * 0, removes the row locally.
     */
    private void delDepartment(int position) {
        hintDialog.show();
        YqApiClient client = new YqApiClient();
        Organization org = new Organization();
        org.setId(childrendepartments.get(position).getDepartmentid());
        client.delDepartment(org, new Callback<ReturnVo<List<Childrendepartments>>>() {
            @Override
            public void success(ReturnVo<List<Childrendepartments>> xxtResponseReturnVo, Response response) {
                // Status 999 opens the login-again dialog, 20 shows the server message as a toast,
                // any other nonzero code goes to getNetError; every branch dismisses the progress
                // dialog.
                if (xxtResponseReturnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(getActivity(), xxtResponseReturnVo.getMessage());
                    hintDialog.dismiss();
                    return;
                }
                if (xxtResponseReturnVo.getStatusCode() == 20) {
                    Toast.makeText(context, xxtResponseReturnVo.getMessage(), Toast.LENGTH_SHORT).show();
                    hintDialog.dismiss();
                    return;
                }
                if (xxtResponseReturnVo.getStatusCode() != 0) {
                    getNetError(xxtResponseReturnVo.getMessage());
                    hintDialog.dismiss();
                } else {
                    hintDialog.dismiss();
                    // Removing at the same index from both lists keeps names and entities aligned;
                    // position is the one captured when the dialog was confirmed.
                    childrendepartments.remove(position);
                    data.remove(position);
                    mAdapter.notifyDataSetChanged();
                    // Example: deleting the only row leaves size 0, so the list is hidden and the
                    // placeholder shown.
                    if (data.size() > 0) {
                        rlNodate.setVisibility(View.GONE);
                        mListView.setVisibility(View.VISIBLE);
                    } else {
                        mListView.setVisibility(View.GONE);
                        rlNodate.setVisibility(View.VISIBLE);
                    }
                    // Sets result code 5 on the host activity, which it returns to its caller when
                    // it finishes.
                    context.setResult(5);
                    Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // On a transport error the progress dialog is closed and the error text is passed
                // to getNetError; the row stays in the list.
                hintDialog.dismiss();
                getNetError(error.toString());
            }
        });
    }

    private void delete(ApplicationInfo item) {
        // open uninstall window
        try {
            Intent delete = new Intent(Intent.ACTION_DELETE);
            delete.setData(Uri.fromParts("package", item.packageName, null));
            startActivity(delete);
        } catch (Exception e) {

        }
    }

    private void open(ApplicationInfo item) {
        // launch the package's launcher activity
        Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
        resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        resolveIntent.setPackage(item.packageName);

        PackageManager pManager = context.getPackageManager();
        List<ResolveInfo> apps = pManager.queryIntentActivities(resolveIntent,
                0);
        if (apps != null && apps.size() > 0) {
            ResolveInfo ri = apps.get(0);
            String packageName = ri.activityInfo.packageName;
            String className = ri.activityInfo.name;

            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            ComponentName cn = new ComponentName(packageName, className);

            intent.setComponent(cn);
            startActivity(intent);
        }
    }

    /**
     * Builds a confirmation dialog whose positive button closes it and then calls delDepartment
     * for the given row, while the negative button only closes it.
     */
    private void showDialog(int position) {
        AlertDialog alertDialog = new AlertDialog(context);
        alertDialog.setTitle("提示");
        alertDialog.setMessage("确定删除该部门吗？");
        alertDialog.setPositiveButton("确定", true, v -> {
            alertDialog.dismiss();
            delDepartment(position);
        });
        alertDialog.setNegativeButton("取消", true, v -> alertDialog.dismiss());
    }

    /**
     * Adapter over the fragment's data list; the row count and the item at each position come
     * straight from it.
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
            // The position doubles as the id, so ids shift when a row is removed.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated only when there is no recycled view; the ViewHolder
            // constructor stores itself as the view's tag, so getTag below works for both new and
            // recycled rows.
            if (convertView == null) {
                convertView = View.inflate(context.getApplicationContext(),
                        R.layout.item_list_add_department, null);
                new ViewHolder(convertView);
            }
            ViewHolder holder = (ViewHolder) convertView.getTag();
            holder.tv_name.setText(data.get(position));
            // Reserved names hide the arrow because clicking them does nothing.
            if ("企业负责人".equals(data.get(position)) || "执行部".equals(data.get(position))
                    || "管理层".equals(data.get(position)) || "实习管理层".equals(data.get(position))) {
                holder.ivRight.setVisibility(View.GONE);
            } else {
                holder.ivRight.setVisibility(View.VISIBLE);
            }
            return convertView;
        }

        class ViewHolder {
            ImageView iv_icon;
            TextView tv_name;
            ImageView ivRight;

            ViewHolder(View view) {
                iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
                tv_name = (TextView) view.findViewById(R.id.tv_name);
                ivRight = (ImageView) view.findViewById(R.id.img_list_arrow);
                view.setTag(this);
            }
        }

    }

    /**
     * Stores the parent name for the edit screen and swaps in the new list, using an empty list
     * for null so later addDepartment calls have a list to append to.
     */
    public void setData(List<Childrendepartments> childrendepartments, String name) {
        parentName = name;
        if (childrendepartments != null) {
            this.childrendepartments = childrendepartments;
        } else {
            this.childrendepartments = new ArrayList<>();
        }
        // Rebuilds the names from the entities so both lists have the same length and order.
        data = new ArrayList<>();
        if (childrendepartments != null) {
            for (int i = 0; i < childrendepartments.size(); i++) {
                data.add(childrendepartments.get(i).getDepartmentname());
            }
        }
        mAdapter.notifyDataSetChanged();
        // Shows the placeholder when there are no rows and the list otherwise.
        if (data.size() == 0) {
            mListView.setVisibility(View.GONE);
            rlNodate.setVisibility(View.VISIBLE);
        } else {
            rlNodate.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Appends to both lists; setData must have run first, since childrendepartments is null until
     * then.
     */
    public void addDepartment(Childrendepartments childrendepartments) {
        this.childrendepartments.add(childrendepartments);
        data.add(childrendepartments.getDepartmentname());
        mAdapter.notifyDataSetChanged();
        // The visibility is toggled only when the placeholder is showing, as the list is already
        // visible otherwise.
        if (rlNodate.getVisibility() == View.VISIBLE) {
            rlNodate.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Copies the edited fields onto the existing entity at myPosition rather than replacing it, so
     * its child list and id are kept.
     */
    public void updataDepartment(Childrendepartments childrendepartment) {
        childrendepartments.get(myPosition).setDepartmentname(childrendepartment.getDepartmentname());
        childrendepartments.get(myPosition).setMinRing(childrendepartment.getMinRing());
        childrendepartments.get(myPosition).setResponsiblepersonid(childrendepartment.getResponsiblepersonid());
        childrendepartments.get(myPosition).setResponsiblepersonname(childrendepartment.getResponsiblepersonname());
        childrendepartments.get(myPosition).setIsmanager(childrendepartment.getIsmanager());
        childrendepartments.get(myPosition).setDepartmentdesc(childrendepartment.getDepartmentdesc());
        // Names are rebuilt from the entities so a renamed row shows its new name after the
        // notify.
        data = new ArrayList<>();
        if (childrendepartments != null) {
            for (int i = 0; i < childrendepartments.size(); i++) {
                data.add(childrendepartments.get(i).getDepartmentname());
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Saves the children returned from the lower level on the row that was opened, so opening it
     * again passes the updated list.
     */
    public void updateData(List<Childrendepartments> childrendepartments) {
        this.childrendepartments.get(itemPosition).setChildrendepartments(childrendepartments);
    }
}

/*
 * Shows the fourth and lowest level of departments as a swipe-menu list inside
 * AddDepartmentActivity, where swiping a row offers edit and delete. The host activity feeds rows
 * in through setData, addDepartment and updataDepartment. Two parallel lists hold the department
 * entities and their display names, and every handler indexes both by the same row position. Edit
 * starts AddOrRenameDepartmentActivity for a result and remembers the row, so a later
 * updataDepartment call patches that row. Delete asks for confirmation, calls the server, and on
 * success removes the row and sets result code 5 on the host.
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

public class Department4Fragment extends BaseFragment implements View.OnClickListener {

    /**
     * Host activity, used to start the edit screen, build dialogs and set the result; onCreateView
     * casts getActivity() to it, so the host must be an AddDepartmentActivity.
     */
    private AddDepartmentActivity context;
    /**
     * Department entities in row order; index i must match index i of data. setData stores the
     * caller's list itself, so later adds and removals here change that list too.
     */
    private List<Childrendepartments> childrendepartments;
    private SwipeMenuListView mListView;
    /**
     * Row labels that AppAdapter reads. setData and updataDepartment replace the whole list, which
     * works because the adapter reads this field on every call.
     */
    private ArrayList<String> data;
    private AppAdapter mAdapter;
    /**
     * Empty-state panel, shown in place of mListView whenever there are no rows.
     */
    private View rlNodate;
    private View view;
    private HintDialog hintDialog;
    private int itemPosition;

    public Department4Fragment() {
    }

    /**
     * The layout is inflated once here and returned by onCreateView. When the fragment is
     * recreated through the no-argument constructor, onCreateView sets them instead.
     */
    public Department4Fragment(AddDepartmentActivity context) {
        this.context = context;
        view = View.inflate(context, R.layout.activity_add_department_fragment1, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            context = (AddDepartmentActivity) getActivity();
            view = View.inflate(context, R.layout.activity_add_department_fragment1, null);
        }
        // initView runs on every onCreateView, so each re-creation of the view resets data to
        // generated labels and builds a fresh adapter; setData must then be called again.
        initView();
        return view;
    }

    private void initView() {
        // Eight generated labels fill the list until setData supplies the real names.
        data = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            data.add("四级部门" + i);
        }
        mListView = (SwipeMenuListView) view.findViewById(R.id.listView);
        rlNodate=view.findViewById(R.id.rl_nodate);
        TextView tvNodateInfo = (TextView) view.findViewById(R.id.tv_nodate_info);
        // The empty-state text notes that this is already the lowest level.
        tvNodateInfo.setText("已是最底层部门");
        mAdapter = new AppAdapter();
        mListView.setAdapter(mAdapter);
        mListView.setDividerHeight(0);
        // Shown while the delete request runs and dismissed on every response path.
        hintDialog = new HintDialog(getActivity());
        // step 1. create a MenuCreator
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
        // step 2. listener item click event
        mListView.setOnMenuItemClickListener((position, menu, index) -> {
            // Remembered so updataDepartment, called once the edit screen returns, knows which row
            // to patch.
            myPosition = position;
            String s = data.get(position);
            // index follows the order in which the creator added the items: 0 is edit, 1 is
            // delete.
            switch (index) {
                case 0:
                    intent = new Intent(context, AddOrRenameDepartmentActivity.class);
                    intent.putExtra("title", "编辑部门");
                    intent.putExtra("departname", s);
                    intent.putExtra("departmentid", childrendepartments.get(position).getDepartmentid());
                    intent.putExtra("minRing", childrendepartments.get(position).getMinRing());
                    intent.putExtra("name", parentName);
                    intent.putExtra("departDesc", childrendepartments.get(position).getDepartmentdesc());
                    intent.putExtra("part", childrendepartments.get(position).getIsmanager());
                    intent.putExtra("flag", 4);
                    // Started from the host activity, so the result for request code 2 comes back
                    // to the activity, not to this fragment.
                    context.startActivityForResult(intent, 2);

                    break;
                case 1:
                    showDialog(position);

                    break;
            }
        });
    }
    private int myPosition;
    private String parentName;
    private Intent intent;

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
        List<ResolveInfo> resolveInfoList = context.getPackageManager().queryIntentActivities(resolveIntent, 0);
        if (resolveInfoList != null && resolveInfoList.size() > 0) {
            ResolveInfo resolveInfo = resolveInfoList.get(0);
            String activityPackageName = resolveInfo.activityInfo.packageName;
            String className = resolveInfo.activityInfo.name;

            // create intent to start new activity
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            ComponentName componentName = new ComponentName(activityPackageName, className);
            intent.setComponent(componentName);
            startActivity(intent);
        }
    }

    private void showDialog(int position) {
        final int position1 = position;
        final AlertDialog dialog = new AlertDialog(context);
        dialog.setTitle("提示");
        dialog.setMessage("确定删除该部门吗？");
        // Confirming closes the dialog before the request starts; delDepartment gets the position
        // captured when the row was swiped.
        dialog.setPositiveButton("确定",true, (v) -> {
            dialog.dismiss();
            delDepartment(position1);
        });
        dialog.setNegativeButton("取消",true, (v) -> dialog.dismiss());
    }

    class AppAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Reads the outer data field on each call, so a replaced list shows after
            // notifyDataSetChanged.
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
            if (convertView == null) {
                convertView = View.inflate(context.getApplicationContext(), R.layout.item_list_add_department, null);
                // The ViewHolder attaches itself as the view's tag, which the recycled-view path
                // below relies on.
                new ViewHolder(convertView);
            }

            ViewHolder holder = (ViewHolder) convertView.getTag();
            // Hidden on every row, new or recycled.
            holder.img_list_arrow.setVisibility(View.GONE);
            holder.tv_name.setText(data.get(position));

            return convertView;
        }

        class ViewHolder {
            ImageView img_list_arrow;
            TextView tv_name;

            ViewHolder(View view) {
                img_list_arrow = (ImageView) view.findViewById(R.id.img_list_arrow);
                tv_name = (TextView) view.findViewById(R.id.tv_name);
                view.setTag(this);
            }

        }
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Must run after onCreateView, because it uses mAdapter, mListView and rlNodate, which
     * initView sets. A null list gives empty lists and shows the empty panel.
     */
    public void setData(List<Childrendepartments> data, String parentName) {
        this.parentName = parentName;
        if (data != null) {
            this.childrendepartments = data;
        } else {
            this.childrendepartments = new ArrayList<>();
        }
        this.data = new ArrayList<>();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                this.data.add(data.get(i).getDepartmentname());
            }
        }

        mAdapter.notifyDataSetChanged();
        // Example: three departments give three labels and show the list; zero give an empty data
        // list, so the list is hidden and the panel shown.
        if (this.data.size() == 0) {
            mListView.setVisibility(View.GONE);
            rlNodate.setVisibility(View.VISIBLE);
        } else {
            rlNodate.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        }

    }

    private void delDepartment(final int position) {
        // The progress dialog stays up until the callback returns.
        hintDialog.show();
        YqApiClient yqApiClient = new YqApiClient();
        Organization parentdepartment = new Organization();
        parentdepartment.setId(childrendepartments.get(position).getDepartmentid());
        yqApiClient.delDepartment(parentdepartment, new Callback<ReturnVo<List<Childrendepartments>>>() {
            @Override
            public void success(ReturnVo<List<Childrendepartments>> returnVo, Response response) {
                // Status 999 opens the login-again dialog, 20 shows the server message as a toast,
                // and any other non-zero code goes to getNetError. Each path closes the progress
                // dialog and leaves both lists unchanged.
                if (returnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(getActivity(), returnVo.getMessage());
                    hintDialog.dismiss();
                    return;
                }
                if (returnVo.getStatusCode() == 20) {
                    Toast.makeText(context,returnVo.getMessage(),Toast.LENGTH_SHORT).show();
                    hintDialog.dismiss();
                    return;
                }
                if (returnVo.getStatusCode() != 0) {
                    getNetError(returnVo.getMessage());
                    hintDialog.dismiss();
                    return;
                }
                hintDialog.dismiss();
                // Both lists lose the same index so they stay aligned. Example: deleting row 1 of
                // three leaves two rows and keeps the list shown; deleting the only row empties
                // data and shows the empty panel.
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
                Toast.makeText(context, "删除成功", Toast.LENGTH_LONG).show();
                // Sets result code 5 on the host activity; it is delivered when that activity
                // finishes.
                context.setResult(5);
            }

            @Override
            public void failure(RetrofitError error) {
                hintDialog.dismiss();
                // On a network or conversion failure, no row is removed.
                getNetError(error.toString());
            }
        });
    }

    public void addDepartment(Childrendepartments childrendepartment) {
        // Appended to both lists so the indexes stay aligned; the empty panel is hidden only if it
        // was showing.
        childrendepartments.add(childrendepartment);
        data.add(childrendepartment.getDepartmentname());
        mAdapter.notifyDataSetChanged();
        if (rlNodate.getVisibility() == View.VISIBLE) {
            rlNodate.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        }
    }

    public void updataDepartment(Childrendepartments childrendepartment) {
        // Copies six fields into the row remembered in myPosition instead of replacing the object,
        // so fields not copied here, such as departmentid, keep their values.
        this.childrendepartments.get(myPosition).setDepartmentname(childrendepartment.getDepartmentname());
        this.childrendepartments.get(myPosition).setMinRing(childrendepartment.getMinRing());
        this.childrendepartments.get(myPosition).setDepartmentdesc(childrendepartment.getDepartmentdesc());

        this.childrendepartments.get(myPosition).setResponsiblepersonid(childrendepartment.getResponsiblepersonid());
        this.childrendepartments.get(myPosition).setResponsiblepersonname(childrendepartment.getResponsiblepersonname());
        this.childrendepartments.get(myPosition).setIsmanager(childrendepartment.getIsmanager());
        // Names are rebuilt from the entities so the edited name appears in its row.
        data = new ArrayList<>();
        if (childrendepartments != null) {
            for (int i = 0; i < childrendepartments.size(); i++) {
                data.add(childrendepartments.get(i).getDepartmentname());
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    public void updateData(List<Childrendepartments> childrendepartments) {
        this.childrendepartments.get(itemPosition).setChildrendepartments(childrendepartments);
    }
}

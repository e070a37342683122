/*
 * Shows a department tree loaded from the server as nested, collapsible rows, lets the user pick
 * one department, and returns its name and id to the calling screen. onCreate calls init, which
 * shows a loading dialog, starts the department request and sets up the action bar. On a
 * successful reply, setData passes each top-level department to addLinear1, which passes its
 * children to addLinear2, then to addLinear3 and then to addLinear4 for deeper levels. Every level
 * registers its check icon in one shared list, so setCheckView can clear all marks before one is
 * set, and each selection writes departmentName and departmentId. The confirm button returns those
 * two fields through setResult and closes the screen.
 */
package com.mivara.app.a.score.scorerank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.contacts.entity.State;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.MinDepartment;
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 排名部门选择
 */
public class DepartmentRankActivity extends BaseActivity implements OnClickListener {

    /**
     * Container in the activity layout that receives the whole tree; it is looked up in setData,
     * so it is only assigned after a successful reply.
     */
    private LinearLayout chose_department;
    /**
     * Top-level departments; starts empty in init and is replaced by the reply's data, each node
     * carrying its own children list and State.
     */
    private List<MinDepartment> list;
    /**
     * Alias for this activity, used as the Context inside the anonymous listeners and callbacks.
     */
    private DepartmentRankActivity context;
    /**
     * The current selection, written by every select click at any level and read by the confirm
     * button; both stay null until the user selects something, and confirm then shows a prompt
     * instead of returning.
     */
    private String departmentName, departmentId;
    /**
     * Check icons of every row at every level, in build order; setCheckView resets all of them,
     * which keeps at most one marked at a time.
     */
    private ArrayList<View> views;
    /**
     * Loading dialog shown while the department request is in flight and dismissed by either
     * callback.
     */
    private HintDialog hintDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any lookup, because setData later finds chose_department
        // in it and the action bar setup in init relies on the activity being created.
        setContentView(R.layout.activity_department_rank);
        init();
    }

    /**
     * Starts the asynchronous request and returns at once, so configActionBar runs before either
     * callback fires; the tree itself is built only in the success path.
     */
    public void init() {
        context = this;
        hintDialog = new HintDialog(this);
        hintDialog.setText("部门列表加载...");
        hintDialog.show();

        // An empty list keeps list non-null until the reply replaces it.
        list = new ArrayList<MinDepartment>();
        YqApiClient apiClient = new YqApiClient();
        apiClient.getMinDepartment(new Callback<ReturnVo<List<MinDepartment>>>() {

            @Override
            public void success(ReturnVo<List<MinDepartment>> listReturnVo, Response response) {
                // Dismissed first in every success branch, so the dialog does not outlive the
                // reply whatever the status.
                hintDialog.dismiss();
                // Status codes are tested in the order 999, 1999, 0; a null body or any other code
                // falls through to the connection-failed toast. For 999 the server message goes to
                // the shared login-again dialog.
                if (listReturnVo != null && listReturnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(context, listReturnVo.getMessage());
                } else if (listReturnVo != null && listReturnVo.getStatusCode() == 1999) {
                    // For code 1999 the stored token is cleared, the in-memory token is replaced
                    // with a fresh empty SysToken, and the server message is handed to setNotWork
                    // from the base activity.
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(listReturnVo.getMessage(), DepartmentRankActivity.this);
                } else if (listReturnVo != null && listReturnVo.getStatusCode() == 0) {
                    hintDialog.dismiss();
                    // Only code 0 fills the tree; the returned list replaces the empty one created
                    // above before setData walks it.
                    list = listReturnVo.getData();
                    setData();
                } else {
                    Toast.makeText(context, "连接服务器失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                // Network or conversion errors end here; the dialog is closed and the same toast
                // is shown as for an unexpected status.
                hintDialog.dismiss();
                Toast.makeText(context, "连接服务器失败", Toast.LENGTH_SHORT).show();
            }
        });


        configActionBar();
    }

    /**
     * 显示数据
     */
    private void setData() {
        // A fresh icon list for this build; each addLinear call appends its node's check icon here
        // as the rows are created.
        views = new ArrayList<View>();
        chose_department = (LinearLayout) findViewById(R.id.chose_department);
        // Each top-level node becomes a header row plus a child container appended to
        // chose_department, in the order the server returned them.
        for (int i = 0; i < list.size(); i++) {
            addLinear1(chose_department, list.get(i).getId(), list.get(i).getText(), list.get(i).getChildren(), list.get(i).getState());
        }
    }


    /**
     * Builds one top-level department: a header row, then a container, collapsed unless its State
     * is opened, filled through addLinear2. The name, the check icon and, when the node has no
     * State, the arrow all select it.
     */
    public void addLinear1(final ViewGroup linearLayoutParentView, final String departmentid, final String departmentname, final List<MinDepartment> childrendepartments, final State state) {
        // Two views per node: the row itself and a separate wrapper holding the linear_child
        // container that will receive the node's subtree.
        View childerView = View.inflate(context, R.layout.item_chose_department, null);
        View LinearLayoutChildView = View.inflate(context, R.layout.item_chose_department_child_layout, null);
        TextView tv_departmentName = (TextView) childerView.findViewById(R.id.tv_departmentName); // 部门名称
        final ImageView img_list_arrow = (ImageView) childerView.findViewById(R.id.img_list_arrow);// 展开缩进
        final TableRow row = (TableRow) childerView.findViewById(R.id.tab_checked_department); // 被选中的部门
        final ImageView img_checked_department = (ImageView) childerView.findViewById(R.id.img_checked_department); // 已选部门
        // Registered before any click can happen, so every later setCheckView call also resets
        // this icon.
        views.add(img_checked_department);
        tv_departmentName.setText(departmentname);
        // Selecting first clears every check icon, then marks this one and stores this node's name
        // and id; reversing those two steps would clear the new mark straight away.
        tv_departmentName.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                setCheckView();
                img_checked_department.setBackground(context.getResources().getDrawable(R.drawable.check_on));
                departmentName = departmentname;
                departmentId = departmentid;
            }
        });
        img_checked_department.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                setCheckView();
                img_checked_department.setBackground(context.getResources().getDrawable(R.drawable.check_on));
                departmentName = departmentname;
                departmentId = departmentid;
            }
        });

        final LinearLayout LinearLayoutChild =
                (LinearLayout) LinearLayoutChildView.findViewById(R.id.linear_child);// 展开缩进区域
        // Collapse works by height, not visibility: a node whose State is opened starts at
        // WRAP_CONTENT, any other node, including one with a null State, starts at height 0, so
        // its children exist but take no space.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, state != null && state.isOpened() ? LinearLayout.LayoutParams.WRAP_CONTENT : 0);
        LinearLayoutChild.setLayoutParams(lp);
        // Only the opened case sets the arrow here; otherwise the arrow image defined in the row
        // layout stays.
        if (state != null && state.isOpened()) {
            img_list_arrow.setBackground(context.getResources().getDrawable(R.drawable.chose_arrows));
        }
        // The header is added before the wrapper, so in the parent each children container sits
        // directly below its own header row.
        linearLayoutParentView.addView(childerView);
        // A null children list leaves the container empty; each child is built by addLinear2 with
        // its own State, so every level expands and collapses independently.
        if (childrendepartments != null) {
            for (int i = 0; i < childrendepartments.size(); i++) {
                addLinear2(LinearLayoutChild, childrendepartments.get(i).getId(), childrendepartments.get(i).getText(), childrendepartments.get(i).getChildren(), childrendepartments.get(i).getState());
            }
        }

        linearLayoutParentView.addView(LinearLayoutChildView);
        // With a State, the arrow toggles it and writes the flag into the node's State object, the
        // same object held in list. Example: a node received with opened false starts at height 0;
        // the first tap sets opened true and height WRAP_CONTENT, and a second tap restores false
        // and height 0.
        img_list_arrow.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (state != null) {
                    if (!state.isOpened()) {
                        state.setOpened(true);
                        // chose_arrows marks an expanded node and unchose_arrows a collapsed one.
                        // The starting icon comes from the row layout unless the node is built
                        // already opened.
                        img_list_arrow.setBackground(context.getResources().getDrawable(R.drawable.chose_arrows));
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                        LinearLayoutChild.setLayoutParams(lp);
                    } else {
                        state.setOpened(false);
                        img_list_arrow.setBackground(context.getResources().getDrawable(R.drawable.unchose_arrows));
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                                LayoutParams.MATCH_PARENT, 0);
                        LinearLayoutChild.setLayoutParams(lp);
                    }
                } else {
                    // Without a State there is nothing to expand, so the arrow selects the node
                    // exactly as its name and check icon do.
                    setCheckView();
                    img_checked_department.setBackground(context.getResources().getDrawable(R.drawable.check_on));
                    departmentName = departmentname;
                    departmentId = departmentid;
                }
            }
        });
    }

    /**
     * Builds one second-level node the same way as addLinear1, but with the item_chose_department2
     * row layout, and hands each child to addLinear3; selection, collapse by height and arrow
     * behaviour match the top level.
     */
    public void addLinear2(final ViewGroup linearLayoutParentView, final String departmentid, final String departmentname, final List<MinDepartment> childrendepartments, final State state) {
        View childerView = View.inflate(context, R.layout.item_chose_department2, null);
        View LinearLayoutChildView = View.inflate(context, R.layout.item_chose_department_child_layout, null);
        TextView tv_departmentName = (TextView) childerView.findViewById(R.id.tv_departmentName); // 部门名称
        final ImageView img_list_arrow = (ImageView) childerView.findViewById(R.id.img_list_arrow);// 展开缩进
        final TableRow row = (TableRow) childerView.findViewById(R.id.tab_checked_department); // 被选中的部门
        final ImageView img_checked_department = (ImageView) childerView.findViewById(R.id.img_checked_department); // 已选部门
        // Shares the single views list with every other level, so a selection made here clears
        // marks at all levels, and the reverse.
        views.add(img_checked_department);
        tv_departmentName.setText(departmentname);
        tv_departmentName.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                setCheckView();
                img_checked_department.setBackground(context.getResources().getDrawable(R.drawable.check_on));
                departmentName = departmentname;
                departmentId = departmentid;
            }
        });
        img_checked_department.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                setCheckView();
                img_checked_department.setBackground(context.getResources().getDrawable(R.drawable.check_on));
                departmentName = departmentname;
                departmentId = departmentid;
            }
        });

        final LinearLayout LinearLayoutChild =
                (LinearLayout) LinearLayoutChildView.findViewById(R.id.linear_child);// 展开缩进区域
        // Same starting rule as the top level: expanded only when the State is non-null and
        // opened, otherwise height 0.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, state != null && state.isOpened() ? LinearLayout.LayoutParams.WRAP_CONTENT : 0);
        LinearLayoutChild.setLayoutParams(lp);
        if (state != null && state.isOpened()) {
            img_list_arrow.setBackground(context.getResources().getDrawable(R.drawable.chose_arrows));
        }
        linearLayoutParentView.addView(childerView);
        // Children go one level down to addLinear3, which appends them into this node's container.
        if (childrendepartments != null) {
            for (int i = 0; i < childrendepartments.size(); i++) {
                addLinear3(LinearLayoutChild, childrendepartments.get(i).getId(), childrendepartments.get(i).getText(), childrendepartments.get(i).getChildren(), childrendepartments.get(i).getState());
            }
        }

        linearLayoutParentView.addView(LinearLayoutChildView);
        img_list_arrow.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // A non-null State turns the arrow into an expand or collapse toggle; a null State
                // turns it into a select control.
                if (state != null) {
                    if (!state.isOpened()) {
                        state.setOpened(true);
                        img_list_arrow.setBackground(context.getResources().getDrawable(R.drawable.chose_arrows));
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                        LinearLayoutChild.setLayoutParams(lp);
                    } else {
                        state.setOpened(false);
                        img_list_arrow.setBackground(context.getResources().getDrawable(R.drawable.unchose_arrows));
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                                LayoutParams.MATCH_PARENT, 0);
                        LinearLayoutChild.setLayoutParams(lp);
                    }
                } else {
                    // Same selection steps as the name and check icon: clear all marks, mark this
                    // icon, store this node's name and id.
                    setCheckView();
                    img_checked_department.setBackground(context.getResources().getDrawable(R.drawable.check_on));
                    departmentName = departmentname;
                    departmentId = departmentid;
                }

            }
        });
    }

    /**
     * Builds one third-level node with the item_chose_department3 row layout and hands each child
     * to addLinear4; its clicks, starting height and arrow toggle follow the same rules as the
     * levels above.
     */
    public void addLinear3(final ViewGroup linearLayoutParentView, final String departmentid, final String departmentname, final List<MinDepartment> childrendepartments, final State state) {
        View childerView = View.inflate(context, R.layout.item_chose_department3, null);
        View LinearLayoutChildView = View.inflate(context, R.layout.item_chose_department_child_layout, null);
        TextView tv_departmentName = (TextView) childerView.findViewById(R.id.tv_departmentName); // 部门名称
        final ImageView img_list_arrow = (ImageView) childerView.findViewById(R.id.img_list_arrow);// 展开缩进
        final TableRow row = (TableRow) childerView.findViewById(R.id.tab_checked_department); // 被选中的部门
        final ImageView img_checked_department = (ImageView) childerView.findViewById(R.id.img_checked_department); // 已选部门
        // Appended to the same shared list, so single selection holds across all four levels.
        views.add(img_checked_department);
        tv_departmentName.setText(departmentname);
        tv_departmentName.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                setCheckView();
                img_checked_department.setBackground(context.getResources().getDrawable(R.drawable.check_on));
                departmentName = departmentname;
                departmentId = departmentid;
            }
        });
        img_checked_department.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                setCheckView();
                img_checked_department.setBackground(context.getResources().getDrawable(R.drawable.check_on));
                departmentName = departmentname;
                departmentId = departmentid;
            }
        });

        final LinearLayout LinearLayoutChild =
                (LinearLayout) LinearLayoutChildView.findViewById(R.id.linear_child);// 展开缩进区域
        // The container starts collapsed unless this node's State is non-null and opened.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, state != null && state.isOpened() ? LinearLayout.LayoutParams.WRAP_CONTENT : 0);
        LinearLayoutChild.setLayoutParams(lp);
        if (state != null && state.isOpened()) {
            img_list_arrow.setBackground(context.getResources().getDrawable(R.drawable.chose_arrows));
        }
        linearLayoutParentView.addView(childerView);
        if (childrendepartments != null) {
            for (int i = 0; i < childrendepartments.size(); i++) {
                // Each child becomes a fourth-level row inside this node's container.
                addLinear4(LinearLayoutChild, childrendepartments.get(i).getId(), childrendepartments.get(i).getText(), childrendepartments.get(i).getChildren(), childrendepartments.get(i).getState());
            }
        }

        linearLayoutParentView.addView(LinearLayoutChildView);
        img_list_arrow.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Toggling writes the new flag into the node's State and switches between height 0
                // and WRAP_CONTENT; with no State the arrow selects this node.
                if (state != null) {
                    if (!state.isOpened()) {
                        state.setOpened(true);
                        img_list_arrow.setBackground(context.getResources().getDrawable(R.drawable.chose_arrows));
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                        LinearLayoutChild.setLayoutParams(lp);
                    } else {
                        state.setOpened(false);
                        img_list_arrow.setBackground(context.getResources().getDrawable(R.drawable.unchose_arrows));
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                                LayoutParams.MATCH_PARENT, 0);
                        LinearLayoutChild.setLayoutParams(lp);
                    }
                } else {
                    setCheckView();
                    img_checked_department.setBackground(context.getResources().getDrawable(R.drawable.check_on));
                    departmentName = departmentname;
                    departmentId = departmentid;
                }

            }
        });
    }

    /**
     * Builds a fourth-level node with the item_chose_department4 row layout. Unlike the levels
     * above it never reads childrendepartments, so its container stays empty and nothing below
     * this level is shown; its arrow still toggles the State, or selects the node when there is
     * none.
     */
    public void addLinear4(final ViewGroup linearLayoutParentView, final String departmentid, final String departmentname, final List<MinDepartment> childrendepartments, final State state) {
        View childerView = View.inflate(context, R.layout.item_chose_department4, null);
        View LinearLayoutChildView = View.inflate(context, R.layout.item_chose_department_child_layout, null);
        TextView tv_departmentName = (TextView) childerView.findViewById(R.id.tv_departmentName); // 部门名称
        final ImageView img_list_arrow = (ImageView) childerView.findViewById(R.id.img_list_arrow);// 展开缩进
        final TableRow row = (TableRow) childerView.findViewById(R.id.tab_checked_department); // 被选中的部门
        final ImageView img_checked_department = (ImageView) childerView.findViewById(R.id.img_checked_department); // 已选部门
        // Registered like every other level, so setCheckView resets fourth-level icons too.
        views.add(img_checked_department);
        tv_departmentName.setText(departmentname);
        tv_departmentName.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                setCheckView();
                img_checked_department.setBackground(context.getResources().getDrawable(R.drawable.check_on));
                departmentName = departmentname;
                departmentId = departmentid;
            }
        });
        img_checked_department.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                setCheckView();
                img_checked_department.setBackground(context.getResources().getDrawable(R.drawable.check_on));
                departmentName = departmentname;
                departmentId = departmentid;
            }
        });

        final LinearLayout LinearLayoutChild =
                (LinearLayout) LinearLayoutChildView.findViewById(R.id.linear_child);// 展开缩进区域
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, state != null && state.isOpened() ? LinearLayout.LayoutParams.WRAP_CONTENT : 0);
        LinearLayoutChild.setLayoutParams(lp);
        if (state != null && state.isOpened()) {
            img_list_arrow.setBackground(context.getResources().getDrawable(R.drawable.chose_arrows));
        }
        // The header and its empty container are added in the same order as at the other levels,
        // keeping the row layout consistent.
        linearLayoutParentView.addView(childerView);

        linearLayoutParentView.addView(LinearLayoutChildView);
        img_list_arrow.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The toggle only changes the arrow image and the height of an empty container,
                // since no children were added here.
                if (state != null) {
                    if (!state.isOpened()) {
                        state.setOpened(true);
                        img_list_arrow.setBackground(context.getResources().getDrawable(R.drawable.chose_arrows));
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                        LinearLayoutChild.setLayoutParams(lp);
                    } else {
                        state.setOpened(false);
                        img_list_arrow.setBackground(context.getResources().getDrawable(R.drawable.unchose_arrows));
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                                LayoutParams.MATCH_PARENT, 0);
                        LinearLayoutChild.setLayoutParams(lp);
                    }
                } else {
                    // With no State the arrow acts as a third way to select this node.
                    setCheckView();
                    img_checked_department.setBackground(context.getResources().getDrawable(R.drawable.check_on));
                    departmentName = departmentname;
                    departmentId = departmentid;
                }

            }
        });
    }

    /**
     * Resets every registered check icon to the unchecked drawable, taken from another package's R
     * class rather than this app's; callers then mark one icon, giving single selection across the
     * whole tree. With an empty views list it does nothing.
     */
    private void setCheckView() {
        for (int i = 0; i < views.size(); i++) {
            views.get(i).setBackground(context.getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));
        }
    }


    /**
     * 公用标题栏
     */
    private void configActionBar() {
        // Replaces the default action bar content with a custom view; title and home are hidden so
        // only the custom layout is visible.
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);
        TextView title = (TextView) actionbar.getCustomView().findViewById(
                R.id.msgActionBarLabTitle);
        title.setText("排名部门");
        // The plus box from the shared layout is hidden and the confirm box shown; back and
        // confirm both route to this activity's onClick.
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setVisibility(View.GONE);
        actionbar.getCustomView().findViewById(R.id.msgActionBarconfirm).setVisibility(View.VISIBLE);
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack)
                .setOnClickListener(this);
        actionbar.getCustomView().findViewById(R.id.msgActionBarconfirm)
                .setOnClickListener(this);
    }

    /**
     * Handles only the two action bar buttons; row clicks are handled by their own anonymous
     * listeners.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.msgActionBarconfirm:
                // A null or empty name counts as no selection and shows a prompt instead of
                // returning; the id is not checked on its own.
                if (departmentName != null && !departmentName.equals("")) {
                    Intent intent = new Intent(DepartmentRankActivity.this, ScoreRankFilterActivity.class);
                    intent.putExtra("department", departmentName);
                    intent.putExtra("departmentid", departmentId);
                    // Result code 1 carries the name under "department" and the id under
                    // "departmentid" back to the activity that started this one, then the screen
                    // closes.
                    setResult(1, intent);
                    finish();
                } else {
                    Toast.makeText(DepartmentRankActivity.this, "请选择部门", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}

/*
 * Shows the signed-in employee's tasks as a paged, searchable list in the host activity, loading
 * pages from the server through YqApiClient and rendering them with the inner adapter. getTaskList
 * fetches one page; page 1 rebuilds the shared listItems and later pages are appended, while the
 * counter more tracks the next page to request. Pull-down, search, resume and RESULT_OK results
 * all clear or bypass the search text and reload page 1; pull-up loads the next page with the
 * current search text. Tapping a row opens a screen chosen by the task status, and a long press
 * opens adjust and delete dialogs whose success paths also reload page 1.
 */
package com.mivara.app.a.yiqi.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.Page;
import com.mivara.app.a.yiqi.entity.TargetInfo;
import com.mivara.app.a.yiqi.model.DbManager;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.model.YqConstants;
import com.mivara.app.a.yiqi.model.YqPointEvent;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.ui.AcceptTaskActivity;
import com.mivara.app.a.yiqi.ui.IssueTaskActivity;
import com.mivara.app.a.yiqi.ui.TaskAdjustActivity;
import com.mivara.app.a.yiqi.ui.TaskExeEvaluationActivity;
import com.mivara.app.a.yiqi.ui.TaskExeReportActivity;
import com.mivara.app.a.yiqi.ui.TaskExecuteActivity;
import com.mivara.app.a.yiqi.utils.StringUtil;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.utils.YqDateUtil;
import com.mivara.app.a.yiqi.view.PullToRefreshView;
import com.mivara.app.a.yiqi.widgets.HintDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.PauseOnScrollListener;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.ralledor.app.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The host activity must be a TaskExecuteActivity, because getBaseActivity casts to it and the
 * action bar and dialogs are built from it.
 */
public class TaskIssueFragment extends Fragment implements View.OnClickListener,
        PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {
    private ListView mPullRefreshListView;
    private PullToRefreshView mPullToRefreshView;

    private AlertDialog taskAdjustDialog; // 任务调整窗口
    private AlertDialog taskDeleteDialog; // 任务删除窗口
    private Button issued_task_btn;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH:mm");
    /**
     * Epoch millis of the last resume that triggered a reload; starting at 0 makes the first
     * onResume always reload.
     */
    private long previousResumeTime = 0;
    /**
     * Formats the refresh time passed to onHeaderRefreshComplete as the header's last-updated
     * text.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm "); // 显示更新时间
    /**
     * Holds only the results of the most recent non-empty response, replaced on each one; the full
     * displayed list lives in listItems.
     */
    private List<TargetInfo> taskList = new ArrayList<TargetInfo>();
    /**
     * Next page number for a footer refresh. Loading page 1 resets it to 2 and each appended page
     * increments it, so page 1 then two pull-ups request pages 2 and 3 and leave it at 4. An empty
     * later page leaves it unchanged, so the next pull-up asks for the same page again.
     */
    private int more = 2;
    private HintDialog hintDialog;
    private ViewPagerListAdapter adapter;
    /**
     * Backing list read directly by ViewPagerListAdapter; it holds every row shown across all
     * loaded pages.
     */
    private List<Item> listItems = new ArrayList<Item>();
    private EditText searchEt;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private TaskExecuteActivity getBaseActivity() {
        return (TaskExecuteActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_task, null);
        // Reloads the employee into the application before anything else, because getTaskList
        // reads the employee id from YqApplication.
        YqApplication.setEmployee(DbManager.getInstance().getEmployeeInfo(true));
        mPullRefreshListView = (ListView) rootView.findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setDividerHeight(0);
        mPullToRefreshView = (PullToRefreshView) rootView.findViewById(R.id.main_pull_refresh_view);
        // 滚动时暂停加载图片
        mPullRefreshListView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
        confitActionBar();
        // The adapter must exist before any response arrives, since setList and moreList call
        // notifyDataSetChanged on it.
        setListAdapter();
        // Created here so that getTaskList, which shows and dismisses it, can be called by any
        // later refresh.
        hintDialog = new HintDialog(getBaseActivity());
        hintDialog.setText("正在加载数据...");

        searchEt = (EditText) rootView.findViewById(R.id.searchEt);
        searchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEt.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false for other actions lets the
                // editor handle them normally.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏键盘
                    ((InputMethodManager) searchEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                    // A search always restarts at page 1, so its results replace the current list
                    // rather than being appended.
                    getTaskList(1, searchEt.getText().toString());
                    return true;
                }
                return false;
            }
        });
        // Registers this fragment as both the header and footer refresh listener; without it
        // pulling does nothing.
        initEvent();
        return rootView;
    }

    /**
     * Hides the plus button in the custom action bar view when the employee's department name
     * equals the fixed literal; the action bar must already have its custom view set or
     * getCustomView returns null.
     */
    public void confitActionBar() {
        ActionBar actionbar = getBaseActivity().getSupportActionBar();
        if ("执行部".equals(DbManager.getInstance().getEmployeeInfo(true).getDepartmentname())) {
            actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setVisibility(View.GONE);
        }
    }

    /**
     * Requests page i filtered by the search text. Page 1 replaces the list and completes the
     * header refresh; any other page appends and completes the footer refresh. Each branch
     * dismisses the hint dialog and ends the matching refresh so the pull view returns to rest.
     */
    private void getTaskList(final int i, String search) {
        hintDialog.show();
        YqApiClient apiClient = new YqApiClient();
        final TargetInfo info = new TargetInfo();
        info.setUserid(YqApplication.getEmployee().getEmployeeid());
        info.setPage(String.valueOf(i));
        info.setTargetdesc(search);
        apiClient.getTaskList(info, new Callback<ReturnVo<Page<TargetInfo>>>() {
            @Override
            public void success(ReturnVo<Page<TargetInfo>> returnVo, Response response) {
                hintDialog.dismiss();
                // Status 999 means the session needs a new login: a login dialog is shown and the
                // list is left as it was.
                if (returnVo.getStatusCode() == 999) {
                    // 重新登陆
                    YqBizHelper.loginAgainDialog(getActivity(), returnVo.getMessage());
                    if (i == 1) {
                        mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System
                                .currentTimeMillis())));
                    } else {
                        mPullToRefreshView.onFooterRefreshComplete();
                    }
                } else if (returnVo != null && returnVo.getStatusCode() == 0) {
                    // A page with results replaces the list when it is page 1 and is appended
                    // otherwise.
                    if (returnVo.getData().getResults() != null && !returnVo.getData().getResults().isEmpty()) {
                        Page<TargetInfo> data = returnVo.getData();
                        taskList = data.getResults();
                        Log.i("TASK", taskList.toString());
                        if (i == 1) {
                            setList();
                        } else {
                            moreList();
                        }
                        if (i == 1) {
                            mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System
                                    .currentTimeMillis())));
                        } else {
                            mPullToRefreshView.onFooterRefreshComplete();
                        }
                    } else {
                        // An empty page 1 clears the list, for example a search with no matches;
                        // an empty later page leaves the list and more as they are.
                        if (i == 1) {
                            taskList = new ArrayList<TargetInfo>();
                            setList();
                        }
                        if (i == 1) {
                            mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System
                                    .currentTimeMillis())));
                        } else {
                            mPullToRefreshView.onFooterRefreshComplete();
                        }
                    }
                } else {
                    // Any status other than 999 or 0 is reported with the same toast as a network
                    // failure.
                    Toast.makeText(getActivity(), "连接服务器失败", Toast.LENGTH_SHORT)
                            .show();
                    if (i == 1) {
                        mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
                    } else {
                        mPullToRefreshView.onFooterRefreshComplete();
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Network or conversion failure: the refresh indicator is ended first and then the
                // failure toast is shown.
                hintDialog.dismiss();
                if (i == 1) {
                    mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
                } else {
                    mPullToRefreshView.onFooterRefreshComplete();
                }
                Toast.makeText(getActivity(), "连接服务器失败", Toast.LENGTH_SHORT)
                        .show();
            }
        });
    }

    /**
     * Rebuilds all rows from taskList. Tasks with an empty status are skipped, and the status must
     * parse as an int or Integer.parseInt throws NumberFormatException. Resetting more to 2 makes
     * the next pull-up ask for the page after page 1.
     */
    private void setList() {
        listItems.clear();
        List<Item> temp = new ArrayList<Item>();
        for (int i = 0; i < taskList.size(); i++) {
            Item item = new Item();
            item.task = taskList.get(i);
            // Every rebuilt row starts with its reminder bubble shown, so bubbles cleared by taps
            // come back after a reload.
            item.hasRemind = true;
            if (StringUtil.isNotEmpty(item.task.getStatus())) {
                item.type = Integer.parseInt(item.task.getStatus());
                temp.add(item);
            }
        }
        listItems.addAll(temp);
        more = 2;
        adapter.notifyDataSetChanged();
    }

    /**
     * Appends the latest page to the rows already shown and advances more; for example, with more
     * at 3 a successful page 3 leaves it at 4.
     */
    private void moreList() {
        List<Item> temp = new ArrayList<Item>();
        for (int i = 0; i < taskList.size(); i++) {
            Item item = new Item();
            item.task = taskList.get(i);
            item.hasRemind = true;
            if (StringUtil.isNotEmpty(item.task.getStatus())) {
                item.type = Integer.parseInt(item.task.getStatus());
                temp.add(item);
            }
        }
        listItems.addAll(temp);
        more++;
        adapter.notifyDataSetChanged();
        // Registers the same two refresh listeners again.
        initEvent();
    }

    private void initEvent() {
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);
    }

    public void setListAdapter() {
        adapter = new ViewPagerListAdapter(getActivity());
        mPullRefreshListView.setAdapter(adapter);
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Later pages carry the current search text, so paging through search results keeps the
        // same filter; an empty box is sent as null.
        if (StringUtil.isEmpty(searchEt.getText().toString()))
            getTaskList(more, null);
        else
            getTaskList(more, searchEt.getText().toString());
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Clearing the box first keeps the visible search text in step with the unfiltered page-1
        // reload.
        searchEt.setText("");
        getTaskList(1, null);
    }

    // 上下文菜单
    private void showTaskAdjustDialog(final TargetInfo task) {
        // Builds the long-press menu for one task; the task is captured by the click handlers, so
        // each dialog acts on the row that opened it.
        AlertDialog.Builder builder = new AlertDialog.Builder(getBaseActivity());
        LayoutInflater inflater = getBaseActivity().getLayoutInflater();
        View layout = inflater.inflate(R.layout.dialog_task_adjust, null);

        TextView photoWayLabTitle = (TextView) layout.findViewById(R.id.photoWayLabTitle);
        // The adjust title is drawn in black only for statuses 1, 2 and 4, the same statuses for
        // which the adjust click does anything; other statuses keep the layout's default color.
        if ("1".equals(task.getStatus()) || "2".equals(task.getStatus()) || "4".equals(task.getStatus())) {
            photoWayLabTitle.setTextColor(getResources().getColor(R.color.black));
        }
        builder.setView(layout);

        taskAdjustDialog = builder.create();

        layout.findViewById(R.id.taskAdjustBoxAdjust).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 只有当目标状态为“未接受”、“进行中”和“返工中”时才能调整任务
                if ("1".equals(task.getStatus()) || "2".equals(task.getStatus()) || "4".equals(task.getStatus())) {
                    taskAdjustDialog.dismiss();
                    Intent intent = new Intent(getBaseActivity(), TaskAdjustActivity.class);
                    intent.putExtra("task", task);
                    // Started from the fragment, so the result returns to this fragment's
                    // onActivityResult, which reloads on RESULT_OK whatever the request code.
                    startActivityForResult(intent, 5);
                }
            }
        });

        layout.findViewById(R.id.taskAdjustBoxDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                taskAdjustDialog.dismiss();
                // Delete is offered for every status that can open this menu; the long-press
                // handler keeps status 5 out.
                showTaskDeleteDialog(task);
            }
        });

        taskAdjustDialog.show();

        // The window width is replaced after show() with a width computed by YqBizHelper.
        WindowManager.LayoutParams params = taskAdjustDialog.getWindow().getAttributes();
        params.width = YqBizHelper.calcDialogMediumWidth();
        taskAdjustDialog.getWindow().setAttributes(params);
    }

    // 删除确认框
    private void showTaskDeleteDialog(final TargetInfo task) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getBaseActivity());
        LayoutInflater inflater = getBaseActivity().getLayoutInflater();
        View layout = inflater.inflate(R.layout.dialog_task_delete, null);
        builder.setView(layout);

        taskDeleteDialog = builder.create();

        layout.findViewById(R.id.taskDeleteConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YqApiClient apiClient = new YqApiClient();
                // On status 0 the confirm dialog closes and page 1 reloads without a filter. On
                // status 999 only the login dialog is shown and the confirm dialog stays open;
                // other statuses and failures close it with a failure toast.
                apiClient.taskDelete(task, new Callback<ReturnVo<String>>() {
                            @Override
                            public void success(ReturnVo<String> returnVo, Response response) {
                                if (returnVo.getStatusCode() == 999) {
                                    // 重新登陆
                                    YqBizHelper.loginAgainDialog(getActivity(), returnVo.getMessage());
                                } else if (returnVo != null && returnVo.getStatusCode() == 0) {
                                    taskDeleteDialog.dismiss();
                                    getTaskList(1, null);

                                    Toast.makeText(getBaseActivity(), "成功删除", Toast.LENGTH_SHORT).show();
                                } else {
                                    taskDeleteDialog.dismiss();
                                    Toast.makeText(getBaseActivity(), "删除失败", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void failure(RetrofitError error) {
                                taskDeleteDialog.dismiss();
                                Toast.makeText(getBaseActivity(), "删除失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                );
            }
        });

        layout.findViewById(R.id.taskDeleteCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                taskDeleteDialog.dismiss();
            }
        });

        taskDeleteDialog.show();

        WindowManager.LayoutParams params = taskDeleteDialog.getWindow().getAttributes();
        params.width = YqBizHelper.calcDialogNormalWidth();
        taskDeleteDialog.getWindow().setAttributes(params);
    }

    /**
     * Flipped on each click of the filter button; true shows the search box and false hides it.
     */
    boolean isSearchClick = false;

    @Override
    public void onClick(View v) {
        // Dispatches clicks by view id; ids without a case are ignored.
        switch (v.getId()) {
            case R.id.msgActionBarBoxPlus:
                Toast.makeText(getContext(), "聊天", Toast.LENGTH_SHORT).show();
                break;
            case R.id.msgActionBarBoxFilter2:
                isSearchClick = !isSearchClick;
                if (isSearchClick) {
                    searchEt.setVisibility(View.VISIBLE);
                } else {
                    searchEt.setVisibility(View.GONE);
                }
                break;
            case R.id.issued_task_btn:
                Intent intent = new Intent(getBaseActivity(), IssueTaskActivity.class);
                // Started through the activity rather than the fragment, so the result goes to the
                // activity's onActivityResult instead of this fragment's.
                getBaseActivity().startActivityForResult(intent, 1);
                break;
        }
    }

    // 1:未接受 2:进行中 3:已完成 4:返工中 5:已考评
    private class Item {
        public int type;
        public String title;
        public YqPointEvent entity;
        public boolean hasRemind;
        public TargetInfo task;
    }

    /**
     * Reads listItems directly, so changes to that list become visible only after
     * notifyDataSetChanged.
     */
    public class ViewPagerListAdapter extends BaseAdapter {
        private LayoutInflater mInflater;

        public ViewPagerListAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return listItems.size();
        }

        @Override
        public Object getItem(int position) {
            return listItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is just the position, so ids shift whenever the list is rebuilt.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final Item item = listItems.get(position);
            final TargetInfo task = item.task;
            String imagePath = task.getEmploreeImage();
            // Remaining hours until the task ends. It defaults to 24 when the end time cannot be
            // parsed, which falls into the normal-color branch below; a null end time uses the
            // current moment as the end.
            SimpleDateFormat sdfparse = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            int surplus = 24;
            try {
                Date endtime;
                if (task.getEndtime() != null) {
                    endtime = sdfparse.parse(task.getEndtime());
                } else {
                    endtime = new Date();
                }
                surplus = YqDateUtil.dateDiffJustHour(new Date(), endtime);
            } catch (ParseException e) {
            }

            ViewHolder holder = null;
            // A fresh row is inflated only when there is no recycled view; recycled rows reuse the
            // holder stored in their tag.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_view_task_execute,
                        null);
                holder = new ViewHolder();
                holder.itemTaskBub = (ImageView) convertView.findViewById(R.id.itemTaskBub);
                holder.itemTaskImg = (ImageView) convertView.findViewById(R.id.itemTaskImg);
                holder.itemTaskLabName = (TextView) convertView.findViewById(R.id.itemTaskLabName);
                holder.itemTaskLabTime = (TextView) convertView.findViewById(R.id.itemTaskLabTime);
                holder.itemTaskLabDesc = (TextView) convertView.findViewById(R.id.itemTaskLabDesc);
                holder.itemTaskLabResult = (TextView) convertView.findViewById(R.id.itemTaskLabResult);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Visibility is set on every bind from the item's own flag, so a recycled row never
            // keeps another row's bubble state.
            holder.itemTaskBub.setVisibility(item.hasRemind ? View.VISIBLE : View.INVISIBLE);
            ImageAware imageAware = new ImageViewAware(holder.itemTaskImg, false);
            // 加载头像
            ImageLoader.getInstance().displayImage(YqConstants.IMAGE_URL
                    + imagePath, imageAware);
            // 灰字
            holder.itemTaskLabDesc.setTextColor(getResources().getColor(
                    R.color.task_gray));
            // An empty image path shows the no-photo placeholder.
            if (!StringUtil.isEmpty(imagePath)) {
                ImageLoader.getInstance().displayImage(YqConstants.IMAGE_URL
                        + imagePath, holder.itemTaskImg);
            } else {
                holder.itemTaskImg.setImageResource(R.drawable.no_photo);
            }
            switch (item.type) {
                case 1: // 红字
                    holder.itemTaskLabResult.setText("未接受");
                    holder.itemTaskLabName.setText("执行对象：" + task.getEmployeename());
                    holder.itemTaskLabTime.setText(task.getStarttime() != null ? YqDateUtil.serviceToAppFormatWithTime(task.getStarttime()) : "");
                    holder.itemTaskLabDesc.setText("任务名称：" + task.getTargetname());
                    holder.itemTaskLabResult.setTextColor(getResources().getColor(
                            R.color.red));
                    // For 2 ≤ surplus < 24 the description is orange, below 2 (overdue values
                    // included) it is red, and from 24 up it is normal. For example, 5 hours gives
                    // orange, -3 gives red and 30 gives normal.
                    if (surplus < 24 && surplus >= 2) { // 提示 橙字
                        holder.itemTaskLabDesc.setTextColor(getResources().getColor(
                                R.color.text_orange)
                        );
                    } else if (surplus < 2) { // 警告 红字
                        holder.itemTaskLabDesc.setTextColor(getResources().getColor(
                                R.color.red)
                        );
                    } else {
                        holder.itemTaskLabDesc.setTextColor(getResources().getColor(
                                R.color.normal_font)
                        );
                    }
                    break;
                case 2: // 青字
                    holder.itemTaskLabResult.setText("进行中");
                    holder.itemTaskLabName.setText("执行对象：" + task.getEmployeename());
                    holder.itemTaskLabTime.setText(task.getStarttime() != null ? YqDateUtil.serviceToAppFormatWithTime(task.getStarttime()) : "");
                    holder.itemTaskLabDesc.setText("任务名称：" + task.getTargetname());
                    holder.itemTaskLabResult.setTextColor(getResources().getColor(
                            R.color.task_cyan));

                    if (surplus < 24 && surplus >= 2) { // 提示 橙字
                        holder.itemTaskLabDesc.setTextColor(getResources().getColor(
                                R.color.text_orange)
                        );
                    } else if (surplus < 2) { // 警告 红字
                        holder.itemTaskLabDesc.setTextColor(getResources().getColor(
                                R.color.red)
                        );
                    } else {
                        holder.itemTaskLabDesc.setTextColor(getResources().getColor(
                                R.color.normal_font)
                        );
                    }
                    break;
                case 3: // 绿字
                    holder.itemTaskLabResult.setText("已完成");
                    holder.itemTaskLabName.setText("执行对象：" + task.getEmployeename());
                    holder.itemTaskLabTime.setText(task.getStarttime() != null ? YqDateUtil.serviceToAppFormatWithTime(task.getStarttime()) : "");
                    holder.itemTaskLabDesc.setText("任务名称：" + task.getTargetname());
                    holder.itemTaskLabDesc.setTextColor(getResources().getColor(
                            R.color.normal_font));
                    holder.itemTaskLabResult.setTextColor(getResources().getColor(
                            R.color.green));
                    break;
                // Unlike status 2, a rework task's description is red regardless of the remaining
                // hours.
                case 4: // 青字 [单独处理返工中状态]
                    holder.itemTaskLabResult.setText("返工中");
                    holder.itemTaskLabName.setText("执行对象：" + task.getEmployeename());
                    holder.itemTaskLabTime.setText(task.getStarttime() != null ? YqDateUtil.serviceToAppFormatWithTime(task.getStarttime()) : "");
                    holder.itemTaskLabDesc.setText("任务名称：" + task.getTargetname());
                    holder.itemTaskLabDesc.setTextColor(getResources().getColor(
                            R.color.red));
                    holder.itemTaskLabResult.setTextColor(getResources().getColor(
                            R.color.task_cyan));
                    break;
                case 5: // 蓝字
                    holder.itemTaskLabResult.setText("已考评");
                    holder.itemTaskLabName.setText("执行对象：" + task.getEmployeename());
                    holder.itemTaskLabTime.setText(task.getStarttime() != null ? YqDateUtil.serviceToAppFormatWithTime(task.getStarttime()) : "");
                    holder.itemTaskLabDesc.setText("任务名称：" + task.getTargetname());
                    holder.itemTaskLabDesc.setTextColor(getResources().getColor(
                            R.color.normal_font));
                    holder.itemTaskLabResult.setTextColor(getResources().getColor(
                            R.color.task_blue));
                    break;
            }
            // Returning true consumes the long press, so the row's click handler does not also
            // fire.
            convertView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // 只有当目标状态不是“已考评”时才能调出上下文菜单
                    if (!"5".equals(task.getStatus()))
                        showTaskAdjustDialog(task);
                    return true;
                }
            });
            // Row taps open a screen chosen by the task status, each started from the fragment so
            // their results return to onActivityResult.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bubble is hidden on the clicked row view itself, and the item records it
                    // so a recycled row gets its visibility from its own item.
                    v.findViewById(R.id.itemTaskBub).setVisibility(View.INVISIBLE);
                    // The position is captured when the row is bound, and the item's flag is
                    // cleared so the bubble stays hidden when the row is bound again.
                    Item item = listItems.get(position);
                    item.hasRemind = false;
                    TargetInfo task = item.task;
                    // Status 1 opens the accept screen as read-only with request code 2. Statuses
                    // 2 and 4 open the report screen with code 3. Statuses 3 and 5 open the
                    // evaluation screen with code 4, passing state 1 or 2 respectively. Any other
                    // status does nothing.
                    switch (item.type) {
                        case 1:
                            Intent acceptTaskIntent = new Intent(getActivity(), AcceptTaskActivity.class);
                            acceptTaskIntent.putExtra("acceptable", false);
                            acceptTaskIntent.putExtra("task", task);
                            startActivityForResult(acceptTaskIntent, 2);
                            break;
                        case 2:
                            Intent taskExeEvaluationIntent = new Intent(getActivity(), TaskExeReportActivity.class);
                            Date taskDate = new Date();
                            try {
                                taskDate = sdf.parse("2016年01月20日12:00");
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            taskExeEvaluationIntent.putExtra("task", task);
                            startActivityForResult(taskExeEvaluationIntent, 3);
                            break;
                        case 3:
                            Intent taskExeStateIntent = new Intent(getActivity(), TaskExeEvaluationActivity.class);
                            taskExeStateIntent.putExtra("task", task);
                            taskExeStateIntent.putExtra("state", 1);
                            startActivityForResult(taskExeStateIntent, 4);
                            break;
                        case 4:
                            Intent taskExeIntent = new Intent(getActivity(), TaskExeReportActivity.class);
                            Date taskExeDate = new Date();
                            try {
                                taskExeDate = sdf.parse("2015年12月28日12:00");
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            taskExeIntent.putExtra("task", task);
                            startActivityForResult(taskExeIntent, 3);
                            break;
                        case 5:
                            Intent taskExeIntent2 = new Intent(getActivity(), TaskExeEvaluationActivity.class);
                            taskExeIntent2.putExtra("task", task);
                            taskExeIntent2.putExtra("state", 2);
                            startActivityForResult(taskExeIntent2, 4);
                            break;
                    }
                }
            });
            return convertView;
        }

        /**
         * Caches the row's child views in the row's tag so rebinding skips repeated findViewById
         * calls.
         */
        class ViewHolder {
            // 信息气泡
            private ImageView itemTaskBub;
            // 头像
            private ImageView itemTaskImg;
            // 执行人
            private TextView itemTaskLabName;
            // 时间
            private TextView itemTaskLabTime;
            // 状态: 描述
            private TextView itemTaskLabDesc;
            // 状态：对应的文字
            private TextView itemTaskLabResult;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK from a screen started by this fragment reloads page 1; the request code is
        // not checked.
        if (Activity.RESULT_OK == resultCode) {
            // 清空搜索项，进行刷新
            searchEt.setText("");
            getTaskList(1, null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        long curResumeTime = new Date().getTime();
        // Throttles reloads to at most one per second. For example, with the last reload at 10 000
        // ms, a resume at 10 600 ms is skipped and one at 11 200 ms reloads and becomes the new
        // reference time.
        if (curResumeTime - previousResumeTime >= 1000) {// 间隔1秒
            previousResumeTime = curResumeTime;
            searchEt.setText("");
            getTaskList(1, null);
        }
    }
}

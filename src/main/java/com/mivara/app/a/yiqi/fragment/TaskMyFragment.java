/*
 * Shows the current employee's tasks as a paged, searchable pull-to-refresh list inside a
 * TaskExecuteActivity, and opens a task-specific screen when a row is tapped. getTaskList sends a
 * TargetInfo query (employee id, page number, optional search text) through YqApiClient; on
 * success the page lands in taskList, then setList replaces or moreList appends Item rows in
 * listItems, which ViewPagerListAdapter renders. The field more holds the next page to request: it
 * is reset to 2 after a page-1 load and incremented after each appended page. Header pull, resume
 * and a RESULT_OK activity result all reload page 1 with the search box cleared, while a footer
 * pull loads page more using the current search text.
 */
package com.mivara.app.a.yiqi.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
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
import com.mivara.app.a.yiqi.ui.TaskExeEvaluationActivity;
import com.mivara.app.a.yiqi.ui.TaskExeReportActivity;
import com.mivara.app.a.yiqi.ui.TaskExecuteActivity;
import com.mivara.app.a.yiqi.utils.StringUtil;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.utils.YqDateUtil;
import com.mivara.app.a.yiqi.view.PullToRefreshView;
import com.mivara.app.a.yiqi.view.PullToRefreshView.OnFooterRefreshListener;
import com.mivara.app.a.yiqi.view.PullToRefreshView.OnHeaderRefreshListener;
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
 * Acts as its own click listener and as both refresh listeners of the PullToRefreshView; the
 * refresh listeners are registered in initEvent.
 */
public class TaskMyFragment extends Fragment implements OnClickListener, OnFooterRefreshListener, OnHeaderRefreshListener {
    private PullToRefreshView mPullToRefreshView;// 下拉刷新布局
    private ListView mPullRefreshListView;// 下拉刷新列表
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH:mm");
    private List<TargetInfo> taskList = new ArrayList<TargetInfo>();
    /**
     * Next page number for a footer pull. Example: a page-1 load sets it to 2, a footer pull
     * fetches page 2 and, if that page has results, moreList raises it to 3. A footer pull that
     * returns no results leaves it unchanged, so the next pull asks for the same page again.
     */
    private int more = 2;
    private ViewPagerListAdapter adapter;
    /**
     * Rows the adapter reads directly; setList and moreList only add tasks whose status is
     * non-empty.
     */
    private List<Item> listItems = new ArrayList<Item>();
    private HintDialog hintDialog;
    private Button issued_task_btn;
    /**
     * Toggled by the filter button in onClick to show or hide the search box.
     */
    boolean isSearchClick = false;
    private EditText searchEt;
    /**
     * Time of the last resume that triggered a reload; starting at 0 guarantees that the first
     * onResume loads data.
     */
    private long previousResumeTime = 0L;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Assumes the host activity is a TaskExecuteActivity; any other host makes this cast throw
     * ClassCastException.
     */
    private TaskExecuteActivity getBaseActivity() {
        return (TaskExecuteActivity) getActivity();
    }

    /**
     * Builds the view but does not fetch data itself; the first load comes from onResume. The
     * order matters: the employee must be cached in YqApplication before getTaskList reads its id,
     * the adapter must exist before setList or moreList call notifyDataSetChanged, and hintDialog
     * must exist before getTaskList shows it.
     */
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_task, null);
        YqApplication.setEmployee(DbManager.getInstance().getEmployeeInfo(true));
        mPullRefreshListView = (ListView) v.findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setDividerHeight(0);
        mPullToRefreshView = (PullToRefreshView) v.findViewById(R.id.main_pull_refresh_view);

        // Pauses image loading while the list is scrolling and while it is flinging, which keeps
        // scrolling smooth when many rows request images.
        mPullRefreshListView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
        getBaseActivity().getSupportActionBar();
        issued_task_btn = (Button) v.findViewById(R.id.issued_task_btn);
        issued_task_btn.setOnClickListener(this);
        if (DbManager.getInstance().getPermission(true).isTask_issue()) {
            issued_task_btn.setVisibility(View.VISIBLE);
        } else {
            issued_task_btn.setVisibility(View.GONE);
        }
        if (DbManager.getInstance().getEmployeeInfo(true).getDepartmentname() != null
                && "执行部".equals(DbManager.getInstance().getEmployeeInfo(true).getDepartmentname())) {
            issued_task_btn.setVisibility(View.GONE);
        }
        // 所有人都去掉下发任务这个按钮
        issued_task_btn.setVisibility(View.GONE);
        setListAdapter();
        hintDialog = new HintDialog(getBaseActivity());
        hintDialog.setText("正在加载数据...");

        searchEt = (EditText) v.findViewById(R.id.searchEt);
        // Makes the keyboard's action key a search key, so the listener below is called with
        // IME_ACTION_SEARCH when that key is pressed.
        searchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEt.setOnEditorActionListener(new OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 这里处理搜索的逻辑
                    InputMethodManager imm = (InputMethodManager) searchEt.getContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    // Hides the soft keyboard before the request so the list of results is not
                    // covered.
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS); // 隐藏系统键盘
                    // A new search always starts at page 1, so the results replace the list and
                    // more is reset to 2.
                    getTaskList(1, searchEt.getText().toString());
                    return true;
                }
                return false;
            }
        });

        initEvent();
        return v;
    }

    /**
     * Shows the loading dialog, then queries one page asynchronously. Every outcome dismisses the
     * dialog and ends the matching refresh indicator: the header indicator when pageNum is 1, the
     * footer indicator otherwise, so pageNum must reflect which gesture started the call. A null
     * searchString asks for the unfiltered list.
     */
    private void getTaskList(final int pageNum, String searchString) {
        hintDialog.show();
        YqApiClient client = new YqApiClient();
        TargetInfo targetInfo = new TargetInfo();
        targetInfo.setEmploreeid(YqApplication.getEmployee().getEmployeeid());
        targetInfo.setPage(String.valueOf(pageNum));
        targetInfo.setTargetdesc(searchString);
        client.getTaskList(targetInfo, new Callback<ReturnVo<Page<TargetInfo>>>() {

            public void success(ReturnVo<Page<TargetInfo>> returnVo, Response arg1) {
                hintDialog.dismiss();
                // Status code 999 prompts the user to log in again and returns without changing
                // the list.
                if (returnVo != null && returnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(getActivity(), returnVo.getMessage());
                    if (pageNum == 1) {
                        mPullToRefreshView.onHeaderRefreshComplete();
                    } else {
                        mPullToRefreshView.onFooterRefreshComplete();
                    }
                    return;
                }
                if (returnVo != null && returnVo.getStatusCode() == 0) {
                    // A page with results replaces taskList and is then turned into rows. An empty
                    // first page clears the list, so a search with no matches shows nothing; an
                    // empty later page leaves the rows and more unchanged.
                    if (returnVo.getData().getResults() != null && !returnVo.getData().getResults().isEmpty()) {
                        Page<TargetInfo> page = returnVo.getData();
                        // taskList holds only the most recently fetched page, while listItems
                        // accumulates the rows across pages.
                        taskList = page.getResults();
                        Log.i("TASK", taskList.toString());
                        if (pageNum == 1) {
                            setList();
                        } else {
                            moreList();
                        }
                        if (pageNum == 1) {
                            mPullToRefreshView.onHeaderRefreshComplete();
                        } else {
                            mPullToRefreshView.onFooterRefreshComplete();
                        }
                    } else {
                        if (pageNum == 1) {
                            taskList = new ArrayList<TargetInfo>();
                            setList();
                        }
                        if (pageNum == 1) {
                            mPullToRefreshView.onHeaderRefreshComplete();
                        } else {
                            mPullToRefreshView.onFooterRefreshComplete();
                        }
                    }

                } else {
                    // The callback can arrive after the fragment has been detached, in which case
                    // getActivity returns null and no toast is shown.
                    if (getActivity() != null) {
                        // A duration of 0 is the value of Toast.LENGTH_SHORT.
                        Toast.makeText(getActivity(), "连接服务器失败", 0).show();
                    }
                    if (pageNum == 1) {
                        mPullToRefreshView.onHeaderRefreshComplete();
                    } else {
                        mPullToRefreshView.onFooterRefreshComplete();
                    }
                }
            }

            // Called by Retrofit for network or conversion errors; the list is left as it was.
            public void failure(RetrofitError arg0) {
                hintDialog.dismiss();
                if (pageNum == 1) {
                    mPullToRefreshView.onHeaderRefreshComplete();
                } else {
                    mPullToRefreshView.onFooterRefreshComplete();
                }
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "连接服务器失败", 0).show();
                }
            }
        });

    }

    private void initEvent() {
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);
    }

    /**
     * Rebuilds every row from the latest page: each task with a non-empty status becomes an Item
     * whose type is that status parsed as an int (for example "2" becomes type 2), with the
     * reminder bubble switched on. Tasks without a status are dropped.
     */
    private void setList() {
        listItems.clear();
        List<Item> list = new ArrayList<Item>();

        for (int i = 0; i < taskList.size(); i++) {
            Item item = new Item();
            item.task = taskList.get(i);
            item.hasRemind = true;
            if (StringUtil.isNotEmpty(item.task.getStatus())) {
                item.type = Integer.parseInt(item.task.getStatus());
                list.add(item);
            }
        }

        listItems.addAll(list);
        // Page 1 has just been shown, so the next footer pull must ask for page 2.
        more = 2;
        adapter.notifyDataSetChanged();
    }

    /**
     * Same conversion as setList, but the new rows are appended after the existing ones, and more
     * advances by one.
     */
    private void moreList() {
        List<Item> list = new ArrayList<Item>();

        for (int i = 0; i < taskList.size(); i++) {
            Item item = new Item();
            item.task = taskList.get(i);
            item.hasRemind = true;
            if (StringUtil.isNotEmpty(item.task.getStatus())) {
                item.type = Integer.parseInt(item.task.getStatus());
                list.add(item);
            }
        }

        listItems.addAll(list);
        more++;
        adapter.notifyDataSetChanged();
    }

    /**
     * Binds a fresh adapter to the list view; it must run after mPullRefreshListView has been
     * looked up.
     */
    public void setListAdapter() {
        adapter = new ViewPagerListAdapter(getActivity());
        mPullRefreshListView.setAdapter(adapter);
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {

        // Paging keeps the current search text so that later pages belong to the same query, and
        // an empty box is sent as null.
        if (StringUtil.isEmpty(searchEt.getText().toString())) {
            getTaskList(more, null);
        } else {
            getTaskList(more, searchEt.getText().toString());
        }
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Clearing the box first means a header pull always shows the unfiltered list from page 1.
        searchEt.setText("");
        getTaskList(1, null);
    }

    /**
     * Within this class, only issued_task_btn is given this listener; the other two ids are
     * handled only if the host passes those clicks to this method.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.msgActionBarBoxFilter:
            isSearchClick = !isSearchClick;
            if (isSearchClick) {
                searchEt.setVisibility(View.VISIBLE);
            } else {
                searchEt.setVisibility(View.GONE);
            }
            break;
        case R.id.msgActionBarBoxPlus:
            Toast.makeText(this.getContext(), "聊天", Toast.LENGTH_SHORT).show();
            break;
        case R.id.issued_task_btn:
            Intent iss = new Intent(getActivity(), IssueTaskActivity.class);
            // Started through the parent fragment with request code 1, so the Android framework
            // delivers the result to the parent fragment, not to this one.
            getParentFragment().startActivityForResult(iss, 1);
            break;
        }

    }

    /**
     * Any RESULT_OK reloads page 1 with the search cleared, whatever the request code (2, 3 or 4
     * from row taps); other result codes leave the list as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 刷新
            searchEt.setText("");
            getTaskList(1, null);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        long curResumeTime = (new Date()).getTime();
        // Skips the reload when resumes come less than 1000 ms apart. Example: resumes at t and
        // t+400 ms cause a single reload; a resume at t+1500 ms reloads again, because
        // previousResumeTime is updated only when a reload happens.
        if ((curResumeTime - previousResumeTime) >= 1000) {
            previousResumeTime = curResumeTime;
            searchEt.setText("");
            getTaskList(1, null);
        }

    }

    /**
     * Row model: task is the server record, type is its parsed status and selects both the
     * rendering and the click target, and hasRemind controls the bubble icon.
     */
    private class Item {
        public YqPointEvent entity;
        public String title;
        public int type;
        public boolean hasRemind;
        public TargetInfo task;
    }

    /**
     * Reads the fragment's listItems directly, so changes to the data take effect only after
     * notifyDataSetChanged; row ids are simply positions.
     */
    public class ViewPagerListAdapter extends BaseAdapter {

        private LayoutInflater mInflater;

        public ViewPagerListAdapter(Context context) {
            this.mInflater = LayoutInflater.from(context);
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
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Before any view work, computes surplus, the hour difference between now and the
            // task's end time. When endtime is null, the current time is used as the end.
            Item item = listItems.get(position);
            final TargetInfo task = item.task;
            String imagePath = task.getEmploreeImage();
            SimpleDateFormat sdfparse = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date;
            // Starts at 24 so that, if the end time cannot be parsed, status 1 and 2 rows fall
            // into the normal-colour branch.
            int surplus = 24;

            try {
                if (task.getEndtime() != null) {
                    date = sdfparse.parse(task.getEndtime());
                } else {
                    date = new Date();
                }
                surplus = YqDateUtil.dateDiffJustHour(new Date(), date);
            } catch (ParseException e) {

            }

            ViewHolder holder = null;

            // Standard holder pattern: inflate and cache the child views once, then reuse them
            // through the tag when a row is recycled.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_view_task_execute, null);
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

            // INVISIBLE rather than GONE keeps the row layout the same whether or not the bubble
            // is shown.
            holder.itemTaskBub.setVisibility(item.hasRemind ? View.VISIBLE : View.INVISIBLE);
            ImageAware imageAware = new ImageViewAware(holder.itemTaskImg, false);
            ImageLoader.getInstance().displayImage(YqConstants.IMAGE_URL + imagePath, imageAware);

            // A task with an empty image path shows the no_photo drawable in place of a remote
            // image.
            if (!StringUtil.isEmpty(imagePath)) {
                ImageLoader.getInstance().displayImage(YqConstants.IMAGE_URL + imagePath, holder.itemTaskImg);
            } else {
                holder.itemTaskImg.setImageResource(R.drawable.no_photo);
            }

            // Sets the status label, issuer, start time, name and colours for each status from 1
            // to 5; any other type leaves the recycled views with their previous content. For
            // statuses 1 and 2, the description colour follows surplus: below 2 (including
            // negative values) gives red, 2 to 23 gives orange, and 24 or more gives the normal
            // colour; for example, surplus 5 gives orange.
            switch (item.type) {
            case 1:// 待接收
                holder.itemTaskLabResult.setText("未接受");
                holder.itemTaskLabName.setText("任务下达：" + task.getUsername());
                holder.itemTaskLabTime.setText(task.getStarttime() != null ? YqDateUtil
                        .serviceToAppFormatWithTime(task.getStarttime()) : "");
                holder.itemTaskLabDesc.setText("任务名称：" + task.getTargetname());
                holder.itemTaskLabResult.setTextColor(getResources().getColor(R.color.red));
                if (surplus < 24 && surplus >= 2) {
                    holder.itemTaskLabDesc.setTextColor(getResources().getColor(R.color.text_orange));
                } else if (surplus < 2) {
                    holder.itemTaskLabDesc.setTextColor(getResources().getColor(R.color.red));
                } else {
                    holder.itemTaskLabDesc.setTextColor(getResources().getColor(R.color.normal_font));
                }
                break;
            case 2:// 进行中
                holder.itemTaskLabResult.setText("进行中");
                holder.itemTaskLabName.setText("任务下达：" + task.getUsername());
                holder.itemTaskLabTime.setText(task.getStarttime() != null ? YqDateUtil
                        .serviceToAppFormatWithTime(task.getStarttime()) : "");
                holder.itemTaskLabDesc.setText("任务名称：" + task.getTargetname());
                holder.itemTaskLabResult.setTextColor(getResources().getColor(R.color.task_cyan));
                if (surplus < 24 && surplus >= 2) {
                    holder.itemTaskLabDesc.setTextColor(getResources().getColor(R.color.text_orange));
                } else if (surplus < 2) {
                    holder.itemTaskLabDesc.setTextColor(getResources().getColor(R.color.red));
                } else {
                    holder.itemTaskLabDesc.setTextColor(getResources().getColor(R.color.normal_font));
                }
                break;
            case 3:// 已完成
                holder.itemTaskLabResult.setText("已完成");
                holder.itemTaskLabName.setText("任务下达：" + task.getUsername());
                holder.itemTaskLabTime.setText(task.getStarttime() != null ? YqDateUtil
                        .serviceToAppFormatWithTime(task.getStarttime()) : "");
                holder.itemTaskLabDesc.setText("任务名称：" + task.getTargetname());
                holder.itemTaskLabDesc.setTextColor(getResources().getColor(R.color.normal_font));
                holder.itemTaskLabResult.setTextColor(getResources().getColor(R.color.green));
                break;
            case 4: // 返工中
                holder.itemTaskLabResult.setText("返工中");
                holder.itemTaskLabName.setText("任务下达：" + task.getUsername());
                holder.itemTaskLabTime.setText(task.getStarttime() != null ? YqDateUtil
                        .serviceToAppFormatWithTime(task.getStarttime()) : "");
                holder.itemTaskLabDesc.setText("任务名称：" + task.getTargetname());
                holder.itemTaskLabDesc.setTextColor(getResources().getColor(R.color.text_orange));
                holder.itemTaskLabResult.setTextColor(getResources().getColor(R.color.task_cyan));
                holder.itemTaskLabDesc.setTextColor(getResources().getColor(R.color.red));
                break;
            case 5: // 已考评
                holder.itemTaskLabResult.setText("已考评");
                holder.itemTaskLabName.setText("任务下达：" + task.getUsername());
                holder.itemTaskLabTime.setText(task.getStarttime() != null ? YqDateUtil
                        .serviceToAppFormatWithTime(task.getStarttime()) : "");
                holder.itemTaskLabDesc.setText("任务名称：" + task.getTargetname());
                holder.itemTaskLabDesc.setTextColor(getResources().getColor(R.color.normal_font));
                holder.itemTaskLabResult.setTextColor(getResources().getColor(R.color.task_blue));
                break;
            default:
                break;
            }

            // A new listener is set on each bind and captures the row position, then reads
            // listItems at tap time. It hides the bubble on the tapped view and clears hasRemind,
            // so the bubble stays hidden when the row is rebound, until the next setList.
            convertView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    v.findViewById(R.id.itemTaskBub).setVisibility(View.INVISIBLE);
                    Item item = listItems.get(position);
                    item.hasRemind = false;
                    TargetInfo task = item.task;
                    // Type chooses the screen and request code: 1 opens AcceptTaskActivity (2); 2
                    // and 4 open TaskExeReportActivity (3); 3 and 5 open TaskExeEvaluationActivity
                    // (4) with state 1 or 2. Any other type does nothing. The result comes back to
                    // this fragment's onActivityResult.
                    switch (item.type) {
                    case 1:// 待接收任务
                        Intent intent1 = new Intent(getActivity(), AcceptTaskActivity.class);
                        intent1.putExtra("acceptable", true);
                        intent1.putExtra("task", task);
                        startActivityForResult(intent1, 2);
                        break;
                    case 2:// 进行中
                        Intent intent2 = new Intent(getActivity(), TaskExeReportActivity.class);
                        intent2.putExtra("task", task);
                        startActivityForResult(intent2, 3);
                        break;
                    case 3:// 已完成
                        Intent intent3 = new Intent(getActivity(), TaskExeEvaluationActivity.class);
                        intent3.putExtra("state", 1);
                        intent3.putExtra("task", task);
                        startActivityForResult(intent3, 4);
                        break;
                    case 4:// 返工
                        Intent intent4 = new Intent(getActivity(), TaskExeReportActivity.class);
                        intent4.putExtra("task", task);
                        startActivityForResult(intent4, 3);
                        break;
                    case 5:// 已考评
                        Intent intent5 = new Intent(getActivity(), TaskExeEvaluationActivity.class);
                        intent5.putExtra("state", 2);
                        intent5.putExtra("task", task);
                        startActivityForResult(intent5, 4);
                        break;
                    }
                }
            });

            return convertView;
        }

        /**
         * Caches the child views of one row so that recycled rows skip findViewById.
         */
        class ViewHolder {
            private ImageView itemTaskBub;
            private ImageView itemTaskImg;
            private TextView itemTaskLabName;
            private TextView itemTaskLabTime;
            private TextView itemTaskLabDesc;
            private TextView itemTaskLabResult;
        }

    }
}

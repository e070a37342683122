/*
 * Shows a paged list of reward and deduction grants from the server, grouped under date headers.
 * The user can narrow the list by status tab, keyword search and a filter screen, and users with
 * audit permission can pass, submit onward or reject the rows they may act on. Every listing
 * change goes through initData, which fills the shared query object grant and requests one page;
 * the reply is filtered into jkList and turned into header and content rows in listItems by
 * setList or moreList. The adapter renders listItems, and tapping a row toggles Item.checked,
 * after which updateCheckStatus recomputes which bottom buttons are enabled. A successful pass,
 * submit or reject, and a RESULT_OK return from the filter or detail screen, each reload page 1.
 */
package com.mivara.app.a.score.jkaudit;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.score.jkapply.RewardAuditItemActivity;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.JkGrant;
import com.mivara.app.a.yiqi.entity.Page;
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.model.DbManager;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.model.YqPointEvent;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.TimeUtil;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.utils.YqDateUtil;
import com.mivara.app.a.yiqi.view.PullToRefreshView;
import com.mivara.app.a.yiqi.widgets.HintDialog;
import com.mivara.app.a.yiqi.widgets.MyDialog;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Acts as its own click, list-item and pull-to-refresh listener, so onClick dispatches on view id
 * and both refresh callbacks route into initData.
 */
public class RewardAuditActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {

    //横向滚动分类条显示控件
    private ViewGroup all_linear, agency_linear, audit_linear, pass_linear, reject_linear;
    //横向滚动分类条标签
    private TextView all_tv, agency_tv, audit_tv, pass_tv, reject_tv;

    /**
     * Tab containers; a click sets taskFlag to a value from 0 to 4 in onClick, and setBar then
     * highlights that tab and reloads.
     */
    private ViewGroup audit_all;
    private ViewGroup audit_agency;
    private ViewGroup audit_audit;
    private ViewGroup audit_pass;
    private ViewGroup audit_reject;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    /**
     * Reward-audit permission read from the local DB; when false, the bottom pass/reject bar is
     * never made visible and each row checkbox is set GONE.
     */
    private Boolean isaudit;
    /**
     * Current trimmed search text, used by getView for highlighting. It can differ from the search
     * string stored in grant, because typing updates it while only the keyboard search action
     * copies it into grant.
     */
    private String keyWords;


    /* 搜索 */
    private ImageView search_img_deltext;
    private TableRow table_before_search;
    private TextView text_search_cancel;
    private EditText et_search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_audit);
        dialog = new HintDialog(this);
        dialog.setText("正在获取数据...");
        // Refreshes the application-wide employee from the local DB; moreList and getView compare
        // grant ids against YqApplication.getEmployee().
        YqApplication.setEmployee(DbManager.getInstance().getEmployeeInfo(true));
        rwAuditBtnPass = (Button) findViewById(R.id.rwAuditBtnPass);
        rwAuditBtnPass.setOnClickListener(this);
        rwAuditBtnReject = (Button) findViewById(R.id.rwAuditBtnReject);
        rwAuditBtnReject.setOnClickListener(this);
        mPullRefreshListView = (ListView) findViewById(R.id.rwAudtPullLstView);
        mPullRefreshListView.setDividerHeight(0);

        mPullRefreshListView.setOnItemClickListener(this);
        mPullToRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
        // Read before initView, because initView decides the bottom bar's visibility from isaudit.
        isaudit = DbManager.getInstance().getPermission(true).isReward_audit();
        empid = DbManager.getInstance().getEmployeeInfo(true).getEmployeeid();
        // grant is the single query object sent with every list request, so it must exist before
        // initData fills its paging fields.
        if (grant == null) {
            grant = new JkGrant();
        }
        configActionBar();
        initView();
        initEvent();
        getAtB();
        // The adapter must be set before initData, because the callbacks reach
        // adapter.notifyDataSetChanged through setList and enablePass.
        setListAdapter();
        dialog.show();
        // Loads page 1 without the refresh text; the dialog shown just above is hidden in either
        // callback.
        initData(1, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recreates the query object only if it is missing; an existing grant keeps its filters
        // and search string.
        if (grant == null) {
            grant = new JkGrant();
        }
    }

    /**
     * Binds the status tabs, search bar and bottom bar. It runs after isaudit is set, and
     * setSearchEvent at its end needs et_search bound here.
     */
    private void initView() {
        audit_all = (ViewGroup) findViewById(R.id.audit_all);
        audit_agency = (ViewGroup) findViewById(R.id.audit_agency);
        audit_audit = (ViewGroup) findViewById(R.id.audit_audit);
        audit_pass = (ViewGroup) findViewById(R.id.audit_pass);
        audit_reject = (ViewGroup) findViewById(R.id.audit_reject);
        rwAuditBoxBottom = (ViewGroup) findViewById(R.id.rwAuditBoxBottom);
        all_linear = (ViewGroup) findViewById(R.id.all_linear);
        agency_linear = (ViewGroup) findViewById(R.id.agency_linear);
        audit_linear = (ViewGroup) findViewById(R.id.audit_linear);
        pass_linear = (ViewGroup) findViewById(R.id.pass_linear);
        reject_linear = (ViewGroup) findViewById(R.id.reject_linear);
        all_tv = (TextView) findViewById(R.id.all_tv);
        agency_tv = (TextView) findViewById(R.id.agency_tv);
        audit_tv = (TextView) findViewById(R.id.audit_tv);
        pass_tv = (TextView) findViewById(R.id.pass_tv);
        reject_tv = (TextView) findViewById(R.id.reject_tv);

        et_search = (EditText) findViewById(R.id.edit_search);
        search_img_deltext = (ImageView) findViewById(R.id.search_img_deltext);
        table_before_search = (TableRow) findViewById(R.id.table_before_search);
        text_search_cancel = (TextView) findViewById(R.id.text_search_cancel);
        findViewById(R.id.search_img_deltext).setOnClickListener(this);
        findViewById(R.id.table_before_search).setOnClickListener(this);
        findViewById(R.id.text_search_cancel).setOnClickListener(this);
        et_search.setHint("请输入奖扣对象、奖扣标准、点对点事件搜索");

        audit_all.setOnClickListener(this);
        audit_agency.setOnClickListener(this);
        audit_audit.setOnClickListener(this);
        audit_pass.setOnClickListener(this);
        audit_reject.setOnClickListener(this);
        // The bottom bar is only ever made visible here, so without permission it keeps the
        // visibility the layout gives it.
        if (isaudit) {
            rwAuditBoxBottom.setVisibility(View.VISIBLE);
        }
        setSearchEvent();

    }

    /**
     * Wires two search triggers: the keyboard search action commits the keyword into grant, while
     * each text change reloads page 1 and updates highlighting and the clear icon.
     */
    private void setSearchEvent() {

        et_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false lets the EditText handle
                // every other action as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWords = et_search.getText().toString().trim();

                    InputMethodManager manager = ((InputMethodManager) et_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
                    manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    // Copying the keyword into grant is what sends it to the server; the reload
                    // then restarts at page 1.
                    grant.setSearchStr(keyWords);
                    initData(1, false);
                    return true;
                }
                return false;
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Runs on every change, including the setText("") calls made by the clear and
                // cancel buttons.
                keyWords = s.toString().trim();
                // Only an empty box clears the server-side search string; non-empty text reaches
                // grant only through the search action.
                if (keyWords.length() == 0) {
                    grant.setSearchStr("");
                }
                // Reloads page 1 on each change, using whatever search string grant currently
                // holds.
                initData(1, false);
                if (s.toString().trim().length() > 0) {
                    search_img_deltext.setVisibility(View.VISIBLE);
                } else {
                    search_img_deltext.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * A fresh client replaces this before most requests; noPass uses whichever instance was
     * created last.
     */
    private YqApiClient apiClient;
    /**
     * Multiplier applied to numa when computing a row's score. It stays 2 until an aScoreToBScore
     * reply with status 0 replaces it, so rows drawn before that reply use 2.
     */
    private int atb = 2;

    /**
     * Fetches the multiplier asynchronously. The reply does not redraw the list, so a new value
     * appears the next time getView runs.
     */
    private void getAtB() {
        apiClient = new YqApiClient();
        apiClient.aScoreToBScore(new Callback<ReturnVo<Integer>>() {
            @Override
            public void success(ReturnVo<Integer> returnVo, Response resp) {
                // Only status 0 updates atb; any other status or a failure keeps the current
                // value.
                if (returnVo.getStatusCode() == 0) {
                    atb = returnVo.getData();

                }
            }

            @Override
            public void failure(RetrofitError error) {
                Log.i("", "");
            }
        });
    }

    /**
     * Replaces the default action bar with a custom view. Its back box finishes the activity and
     * its filter box opens RewardAuditFilterActivity; onClick handles both.
     */
    private void configActionBar() {
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);
        TextView title = (TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle);
        title.setText("奖扣审核");
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxFilter).setVisibility(View.VISIBLE);
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxFilter).setOnClickListener(this);
    }

    /**
     * Formats the last-refresh label passed to onHeaderRefreshComplete as month-day hour:minute,
     * with a trailing space.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");

    private ViewGroup rwAuditBoxBottom;

    private Button rwAuditBtnPass;
    private Button rwAuditBtnReject;

    private ListView mPullRefreshListView;
    private PullToRefreshView mPullToRefreshView;

    /**
     * Current employee id, used by setBar and onActivityResult to fill the my/other filter fields.
     */
    private String empid;
    /**
     * Selected status tab: 0 for all, and 1 to 4 matching the status strings that a row's grant
     * carries.
     */
    private int taskFlag = 0;
    /**
     * Filter mode returned by the filter screen. Only "my" and "other" change the query; the
     * initial empty string changes nothing.
     */
    private String filter = "";
    /**
     * Next page number for footer loading. setList resets it to 1 and each moreList call
     * increments it, so after page 1 it is 2.
     */
    private int more = 2;
    private int totalPage;
    private int myRecord;
    /**
     * Time captured when page 1 is requested. Later pages send it as creatTime, so all pages of
     * one listing share this single anchor.
     */
    private String ccurrentInTime;
    /**
     * Rows shown by the adapter: date header items interleaved with content items.
     */
    private List<Item> listItems = new ArrayList<Item>();
    /**
     * Grants from the latest reply after status filtering; moreList reads this list.
     */
    private List<JkGrant> jkList = new ArrayList<JkGrant>();
    /**
     * Unfiltered results of the latest reply.
     */
    private List<JkGrant> jkLists = new ArrayList<JkGrant>();
    /**
     * Shared query object. initData sets its paging, status and time fields, while setBar, the
     * search listeners and onActivityResult set its filter fields.
     */
    private JkGrant grant;
    private ViewPagerListAdapter adapter;
    private HintDialog dialog;
    private boolean passEnable = false;


    /**
     * Requests one page using grant. On status 0 with results it rebuilds the list for page 1, or
     * appends rows for later pages. torefresh only decides whether the progress dialog is shown
     * with refresh text.
     */
    private void initData(final int pageNo, boolean torefresh) {
        apiClient = new YqApiClient();
        // Page 1 starts a new listing: it records a fresh anchor time and sends an empty
        // creatTime. Later pages send the stored anchor instead.
        if (pageNo == 1) {
            ccurrentInTime = YqDateUtil.currentInTime();
            grant.setCreatTime("");
        } else {
            grant.setCreatTime(ccurrentInTime);
        }
        grant.setPage(String.valueOf(pageNo));
        // Page size is fixed at 10 per request.
        grant.setPageSize("10");
        // Tab 0 sends an empty status so that every status comes back; tabs 1 to 4 send their own
        // number.
        if (taskFlag != 0) {
            grant.setStatus(String.valueOf(taskFlag));
        } else {
            grant.setStatus("");
        }
        Log.i("GRANT", grant.toString());
        if (torefresh) {
            dialog.setText("刷新数据...");
            dialog.show();
        }
        apiClient.getJkAuditList("30", grant, new Callback<ReturnVo<Page<JkGrant>>>() {
            @Override
            public void success(ReturnVo<Page<JkGrant>> returnVo, Response resp) {
                dialog.hide();
                // Status 999 asks the user to log in again. Status 1999 clears the stored token,
                // resets the in-memory token and shows the message through setNotWork. Any other
                // code falls through to normal handling.
                if (returnVo.getStatusCode() == 999) {
                    //清空跳转到登录
                    YqBizHelper.loginAgainDialog(RewardAuditActivity.this, returnVo.getMessage());
                } else if (returnVo.getStatusCode() == 1999) {
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(returnVo.getMessage(), RewardAuditActivity.this);
                } else {
                    if (returnVo != null && returnVo.getStatusCode() == 0) {
                        if (returnVo.getData().getResults() != null && !returnVo.getData().getResults().isEmpty()) {
                            Page<JkGrant> page = returnVo.getData();
                            // Keeps the raw page, then rebuilds jkList. Tab 0 takes the results as
                            // they are; other tabs keep only grants whose status string equals
                            // taskFlag, so taskFlag 2 keeps status "2".
                            jkLists = page.getResults();
                            jkList.clear();
                            if (taskFlag == 0) {
                                jkList = page.getResults();
                            } else {//按状态筛选
                                for (int i = 0; i < jkLists.size(); i++) {
                                    if (jkLists.get(i).getStatus().equals("" + taskFlag) )
                                        jkList.add(jkLists.get(i));
                                }
                            }
                            totalPage = page.getTotalPage();
                            int totalRecord = page.getTotalRecord();
                            // Page 1 replaces listItems through setList; later pages append
                            // through moreList, which also advances more.
                            if (pageNo == 1) {
                                setList();
                            } else {
                                moreList();
                            }
                            // Releases the header spinner with a timestamp after a page 1 request,
                            // and the footer spinner for any later page.
                            if (pageNo == 1) {
                                // 更新标识后将下拉刷新栏释放,恢复状态
                                mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
                            } else {
                                mPullToRefreshView.onFooterRefreshComplete();
                            }
                        } else {
                            // An empty first page clears the list by running setList on an empty
                            // jkList. An empty later page leaves the rows and more unchanged, so
                            // the next footer pull asks for the same page again.
                            if (pageNo == 1) {
                                jkList = new ArrayList<JkGrant>();
                                setList();
                            }
                            if (pageNo == 1) {
                                // 更新标识后将下拉刷新栏释放,恢复状态
                                mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
                            } else {
                                mPullToRefreshView.onFooterRefreshComplete();
                            }
                            Toast.makeText(RewardAuditActivity.this, "暂无更多数据", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Any other non-zero status releases the spinner and reports a connection
                        // failure.
                        if (pageNo == 1) {
                            // 更新标识后将下拉刷新栏释放,恢复状态
                            mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
                        } else {
                            mPullToRefreshView.onFooterRefreshComplete();
                        }
                        Toast.makeText(RewardAuditActivity.this, "连接服务器失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // On a transport failure, hides the dialog, releases the spinner that matches the
                // requested page and shows a toast.
                dialog.hide();
                if (pageNo == 1) {
                    // 更新标识后将下拉刷新栏释放,恢复状态
                    mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
                } else {
                    mPullToRefreshView.onFooterRefreshComplete();
                }
                Toast.makeText(RewardAuditActivity.this, "连接服务器失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Registers this activity for both pull directions: a header pull reloads page 1, and a footer
     * pull loads page more.
     */
    private void initEvent() {

        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);

    }

    /**
     * Creates the single adapter instance that setList, moreList and enablePass notify.
     */
    public void setListAdapter() {
        adapter = new ViewPagerListAdapter(this);
        mPullRefreshListView.setAdapter(adapter);
    }

    /**
     * One list row. It is either a date header (type 1, title only) or a grant row (type 0) whose
     * checked flag holds the selection used by the bottom buttons.
     */
    private class Item {
        public int type;           // 0:normal item, 1:title item
        public String title;
        public JkGrant grant;
        public YqPointEvent entity;
        /**
         * Toggled by the row's touch view. It lives on the Item rather than the view, so it
         * survives view recycling.
         */
        public boolean checked;
        /**
         * True only when the current employee may act on the grant: as operator for status "1", or
         * as a listed auditor for status "2". moreList sets it.
         */
        public boolean hasButton;

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("Item{");
            sb.append("type=").append(type);
            sb.append(", title='").append(title).append('\'');
            sb.append('}');
            return sb.toString();
        }
    }

    /**
     * Renders listItems with recycled views. Both row types set the visibility of the header,
     * content and touch views, because a recycled view may last have shown the other type.
     */
    public class ViewPagerListAdapter extends BaseAdapter {

        /**
         * Caches the child views of item_view_reward_audit so findViewById runs only once per
         * inflated view.
         */
        class ViewHolder {
            private ViewGroup itemScoAdtBoxContent;
            private CheckBox itemScoAdtChk;
            private TextView itemScoAdtTxtTime;         // 时间
            private TextView itemScoAdtTxtEventName;      // 事件名称
            private TextView itemScoAdtTxtEventRemark;          // 备注
            private TextView itemScoAdtTxtPoint;          // 积分
            private TextView itemObject;          // 奖扣对象
            private TextView itemArrival;          // 下达/经办人
            private TextView itemScoAdtTxtEventStatus;      // 状态
            private RelativeLayout itemPoAdtBoxTitle;
            private TextView itemPoAdtTxtTitle;           // 日期标题
            private View touch;
        }

        private LayoutInflater mInflater;

        public ViewPagerListAdapter(Context context) {
            this.mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // Counts header and content rows alike, so list positions map directly to indexes in
            // listItems.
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
            final ViewHolder holder;
            // This grant is the row's own grant; it shadows the activity's query object of the
            // same name.
            final Item item = listItems.get(position);
            final JkGrant grant = item.grant;
            // Inflates a view only when none is supplied for reuse; otherwise it reuses the holder
            // stored in the view's tag.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_view_reward_audit, null);
                holder = new ViewHolder();
                holder.itemScoAdtBoxContent = (ViewGroup) convertView.findViewById(R.id.itemScoAdtBoxContent);
                holder.itemScoAdtChk = (CheckBox) convertView.findViewById(R.id.itemScoAdtChkAll);
                holder.itemScoAdtTxtTime = (TextView) convertView.findViewById(R.id.itemScoAdtTxtTime);
                holder.itemScoAdtTxtEventName = (TextView) convertView.findViewById(R.id.itemScoAdtTxtEventName);
                holder.itemScoAdtTxtEventRemark = (TextView) convertView.findViewById(R.id.itemScoAdtTxtEventRemark);
                holder.itemScoAdtTxtPoint = (TextView) convertView.findViewById(R.id.itemScoAdtTxtPoint);
                holder.itemObject = (TextView) convertView.findViewById(R.id.itemObject);
                holder.itemArrival = (TextView) convertView.findViewById(R.id.itemArrival);
                holder.itemPoAdtTxtTitle = (TextView) convertView.findViewById(R.id.itemPoAdtTxtTitle);
                holder.itemPoAdtBoxTitle = (RelativeLayout) convertView.findViewById(R.id.itemPoAdtBoxTitle);
                holder.itemScoAdtTxtEventStatus = (TextView) convertView.findViewById(R.id.itemScoAdtTxtEventStatus);
                holder.touch = convertView.findViewById(R.id.touch);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Without audit permission the checkbox is hidden. isaudit is assigned only in
            // onCreate, so recycled views need no reset.
            if (!isaudit)
                holder.itemScoAdtChk.setVisibility(View.GONE);
            // Header rows are disabled so they cannot be tapped; they show only the date title and
            // hide the touch area.
            if (item.type == 1) {
                convertView.setEnabled(false);
                holder.itemPoAdtTxtTitle.setText(item.title);
                holder.itemPoAdtBoxTitle.setVisibility(View.VISIBLE);
                holder.itemScoAdtBoxContent.setVisibility(View.GONE);
                holder.touch.setVisibility(View.GONE);
            } else {
                convertView.setEnabled(true);
                holder.itemPoAdtBoxTitle.setVisibility(View.GONE);
                holder.itemScoAdtBoxContent.setVisibility(View.VISIBLE);
                holder.touch.setVisibility(View.VISIBLE);
                // The checkbox state comes from the Item, which keeps the selection correct when
                // views are recycled.
                holder.itemScoAdtChk.setChecked(item.checked);
                //搜索关键字高亮
                if (keyWords != null && !keyWords.equals("")) {
                    // Highlights the first occurrence of the keyword in cyan. For example, a name
                    // "Team Blue" with keyword "Blue" gives fstart 5 and fend 9.
                    if (grant.getEmployeename() != null && grant.getEmployeename().contains(keyWords)) {
                        int fstart = grant.getEmployeename().indexOf(keyWords);
                        int fend = fstart + keyWords.length();
                        SpannableStringBuilder style = new SpannableStringBuilder(grant.getEmployeename());
                        if (fstart >= 0 && fend > 0) {
                            style.setSpan(new ForegroundColorSpan(Color.CYAN), fstart, fend, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            holder.itemObject.setText(style);
                        } else {
                            holder.itemObject.setText(grant.getEmployeename());
                        }
                    } else {
                        holder.itemObject.setText(grant.getEmployeename());
                    }
                    // The remark and the event name get the same first-match highlighting; a field
                    // that has no match, or is null, is set as plain text.
                    if (grant.getRemark() != null && grant.getRemark().contains(keyWords)) {
                        int fstart = grant.getRemark().indexOf(keyWords);
                        int fend = fstart + keyWords.length();
                        SpannableStringBuilder style = new SpannableStringBuilder(grant.getRemark());
                        if (fstart >= 0 && fend > 0) {
                            style.setSpan(new ForegroundColorSpan(Color.CYAN), fstart, fend, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            holder.itemScoAdtTxtEventRemark.setText(style);
                        } else {
                            holder.itemScoAdtTxtEventRemark.setText(grant.getRemark());
                        }

                    } else {
                        holder.itemScoAdtTxtEventRemark.setText(grant.getRemark());
                    }
                    if (grant.getEventname() != null && grant.getEventname().contains(keyWords)) {
                        int fstart = grant.getEventname().indexOf(keyWords);
                        int fend = fstart + keyWords.length();
                        SpannableStringBuilder style = new SpannableStringBuilder(grant.getEventname());
                        if (fstart >= 0 && fend > 0) {
                            style.setSpan(new ForegroundColorSpan(Color.CYAN), fstart, fend, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            holder.itemScoAdtTxtEventName.setText(style);
                        } else {
                            holder.itemScoAdtTxtEventName.setText(grant.getEventname());
                        }
                    } else {
                        holder.itemScoAdtTxtEventName.setText(grant.getEventname());
                    }
                } else {
                    // With no keyword, all three fields are set as plain text, which also replaces
                    // any highlighted text left on a recycled view.
                    holder.itemObject.setText(grant.getEmployeename());
                    holder.itemScoAdtTxtEventRemark.setText(grant.getRemark());
                    holder.itemScoAdtTxtEventName.setText(grant.getEventname());
                }

                // Checkbox text turns blue when the grant's jkpersonid equals the current employee
                // id, and black otherwise.
                if (grant.getJkpersonid().equals(YqApplication.getEmployee().getEmployeeid())) {
                    holder.itemScoAdtChk.setTextColor(getResources().getColor(R.color.task_blue));
                } else {
                    holder.itemScoAdtChk.setTextColor(getResources().getColor(R.color.black));
                }


                // Shows the creation time formatted by YqDateUtil, or an empty string when the
                // time is absent.
                holder.itemScoAdtTxtTime.setText(grant.getCreatTime() != null ? YqDateUtil.currentSecondTime(grant.getCreatTime()) : "");
                //下达
                if (grant.getUsername() != null) {
                    holder.itemArrival.setText("奖扣下达：" + grant.getOperatorname());
                }
                // Rows with status "1" or "2" are selectable only when hasButton is set; rows with
                // status "3" or "4" always get a disabled, untouchable checkbox.
                switch (grant.getStatus()) {
                    case "1"://经办
                        holder.itemScoAdtTxtEventStatus.setText("待经办");
                        // The selected or unselected circle follows item.checked. Without
                        // hasButton the row shows the disabled circle and its touch area is
                        // disabled.
                        if (item.hasButton) {
                            if (item.checked) {
                                holder.itemScoAdtChk.setButtonDrawable(getResources().getDrawable(R.drawable.chk_circle_selected));
                            } else {
                                holder.itemScoAdtChk.setButtonDrawable(getResources().getDrawable(R.drawable.chk_circle));
                            }
                            holder.itemScoAdtChk.setEnabled(true);
                            holder.touch.setEnabled(true);
                        } else {
                            holder.itemScoAdtChk.setEnabled(false);
                            holder.touch.setEnabled(false);
                            holder.itemScoAdtChk.setButtonDrawable(getResources().getDrawable(R.drawable.chk_circle_disabled));
                        }
                        //经办
                        if (grant.getUsername() != null) {
                            holder.itemArrival.setText("奖扣经办：" + grant.getOperatorname());
                        }
                        // Red status text marks a grant whose operator is the current employee;
                        // otherwise the text is gray.
                        if (grant.getOperatorid().equals(YqApplication.getEmployee().getEmployeeid())) {
                            holder.itemScoAdtTxtEventStatus.setTextColor(getResources().getColor(R.color.red));
                        } else {
                            holder.itemScoAdtTxtEventStatus.setTextColor(getResources().getColor(com.hyphenate.easeui.R.color.gray_normal));
                        }
                        break;
                    case "2": //审核
                        holder.itemScoAdtTxtEventStatus.setText("待审核");
                        if (item.hasButton) {
                            if (item.checked) {
                                holder.itemScoAdtChk.setButtonDrawable(getResources().getDrawable(R.drawable.chk_circle_selected));
                            } else {
                                holder.itemScoAdtChk.setButtonDrawable(getResources().getDrawable(R.drawable.chk_circle));
                            }
                            holder.itemScoAdtChk.setEnabled(true);
                            holder.touch.setEnabled(true);
                        } else {
                            holder.itemScoAdtChk.setEnabled(false);
                            holder.touch.setEnabled(false);
                            holder.itemScoAdtChk.setButtonDrawable(getResources().getDrawable(R.drawable.chk_circle_disabled));
                        }

                        holder.itemScoAdtTxtEventStatus.setTextColor(getResources().getColor(com.hyphenate.easeui.R.color.gray_normal));
                        // auditid holds a comma-separated id list after "|". For example,
                        // "x|e1,e2" yields ["e1","e2"], and the status text turns red if the
                        // current employee id is in that list. The guards skip null, a bare "|"
                        // and values with no part after the "|".
                        if (grant.getAuditid() != null && !grant.getAuditid().equals("|") && grant.getAuditid().split("\\|").length > 1) {
                            String[] ss = grant.getAuditid().split("\\|")[1].split(",");
                            Boolean ishas = false;
                            for (String s : ss) {
                                Log.i("AUDIT", s + "+++" + YqApplication.getEmployee().getEmployeeid());
                                if (s.equals(YqApplication.getEmployee().getEmployeeid())) {
                                    ishas = true;
                                }
                            }
                            if (ishas) {
                                holder.itemScoAdtTxtEventStatus.setTextColor(getResources().getColor(R.color.red));
                            } else {
                                holder.itemScoAdtTxtEventStatus.setTextColor(getResources().getColor(com.hyphenate.easeui.R.color.gray_normal));
                            }
                        }

                        break;
                    // Passed and rejected rows are final: the checkbox and touch area are disabled
                    // and the status is gray.
                    case "3":
                        holder.itemScoAdtTxtEventStatus.setText("通过");
                        holder.itemScoAdtChk.setEnabled(false);
                        holder.touch.setEnabled(false);
                        holder.itemScoAdtChk.setButtonDrawable(getResources().getDrawable(R.drawable.chk_circle_disabled));
                        holder.itemScoAdtTxtEventStatus.setTextColor(getResources().getColor(com.hyphenate.easeui.R.color.gray_normal));
                        break;
                    case "4":
                        holder.itemScoAdtChk.setEnabled(false);
                        holder.touch.setEnabled(false);
                        holder.itemScoAdtTxtEventStatus.setText("驳回");
                        holder.itemScoAdtChk.setButtonDrawable(getResources().getDrawable(R.drawable.chk_circle_disabled));
                        holder.itemScoAdtTxtEventStatus.setTextColor(getResources().getColor(com.hyphenate.easeui.R.color.gray_normal));
                        break;
                }
                // The score is numb plus numa times atb, with null fields counted as 0. For
                // example, numb 5, numa 3 and atb 2 give 11, shown as "11分" in green when
                // scoretype is "1" and as "-11分" in red otherwise.
                int scoreNum = 0;
                if (grant.getNumb() != null) {
                    scoreNum = grant.getNumb();
                }
                if (grant.getNuma() != null) {
                    scoreNum += grant.getNuma() * atb;
                }
                if (grant.getScoretype() != null && grant.getScoretype().equals("1")) {
                    holder.itemScoAdtTxtPoint.setTextColor(getResources().getColor(R.color.green));
                    holder.itemScoAdtTxtPoint.setText(scoreNum + "分");
                } else {
                    holder.itemScoAdtTxtPoint.setTextColor(getResources().getColor(R.color.red));
                    holder.itemScoAdtTxtPoint.setText("-" + scoreNum + "分");
                }
            }
            // The touch area flips item.checked and recomputes the button state. updateCheckStatus
            // ends in notifyDataSetChanged, which redraws this row. A disabled touch area gets no
            // clicks, so only rows with hasButton can be selected.
            holder.touch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.checked) {
                        item.checked = false;
                    } else {
                        item.checked = true;
                    }
                    updateCheckStatus();
                }
            });
            return convertView;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the progress dialog so it is not left attached to the finishing activity.
        dialog.dismiss();
    }

    /**
     * Dispatches every click registered with this listener, by view id.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.msgActionBarBoxFilter:
                intent = new Intent(RewardAuditActivity.this, RewardAuditFilterActivity.class);
                startActivityForResult(intent, 1);
                break;
            //关闭搜索
            case R.id.search_img_deltext:
                // Clearing the text fires onTextChanged, which resets the server search string and
                // reloads page 1.
                if (!et_search.getText().toString().trim().equals("")) {

                    et_search.setText("");
                }

                closeKeyboard();

                break;
            // Cancel also restores the placeholder row that was hidden when search was opened.
            case R.id.text_search_cancel:
                table_before_search.setVisibility(View.VISIBLE);
                if (!et_search.getText().toString().trim().equals("")) {

                    et_search.setText("");
                }


                closeKeyboard();

                break;
            //打开搜索
            case R.id.table_before_search:
                // Opening search hides the placeholder row and shows the keyboard for the edit
                // box.
                table_before_search.setVisibility(View.GONE);
                showKeyboard(et_search);


                break;
            // Each tab sets taskFlag and lets setBar restyle the tabs, update grant's filter
            // fields and reload.
            case R.id.audit_all:
                taskFlag = 0;
                setBar(taskFlag);
                break;
            case R.id.audit_agency:
                taskFlag = 1;
                setBar(taskFlag);
                break;
            case R.id.audit_audit:
                taskFlag = 2;
                setBar(taskFlag);
                break;
            case R.id.audit_pass:
                taskFlag = 3;
                setBar(taskFlag);
                break;
            case R.id.audit_reject:
                taskFlag = 4;
                setBar(taskFlag);
                break;
            // Pass splits the checked rows by status. Ids of status "1" go to sendAudit and all
            // others go to passAudit, each as a comma list with the leading comma removed. For
            // example, g1 with status "1" plus g2 and g3 with status "2" send "g1" and pass
            // "g2,g3".
            case R.id.rwAuditBtnPass:
                passAuditSuccess = false;
                sendAuditSuccess = false;
                final StringBuilder sBuilderSend = new StringBuilder();
                final StringBuilder sBuilderPass = new StringBuilder();
                for (Item item : listItems) {
                    if (item.checked) {
                        if (item.grant.getStatus().equals("1")) {
                            sBuilderSend.append(",");
                            sBuilderSend.append(item.grant.getGrantid());
                        } else {
                            sBuilderPass.append(",");
                            sBuilderPass.append(item.grant.getGrantid());
                        }
                    }
                }

                if (sBuilderSend.length() > 0 && sBuilderPass.length() == 0) {
                    sBuilderSend.deleteCharAt(0);
                    sendAudit(sBuilderSend.toString());
                }
                if (sBuilderPass.length() > 0 && sBuilderSend.length() == 0) {
                    sBuilderPass.deleteCharAt(0);
                    passAudit(sBuilderPass.toString());
                }
                // When both kinds are selected, both requests are sent one after the other, and
                // each reloads page 1 on its own success.
                if (sBuilderPass.length() > 0 && sBuilderSend.length() > 0) {
                    sBuilderSend.deleteCharAt(0);
                    sBuilderPass.deleteCharAt(0);
                    sendAudit(sBuilderSend.toString());
                    passAudit(sBuilderPass.toString());
                }
                break;
            // Reject is enabled only when exactly one row is checked, so grantids holds a single
            // id that the reason dialog then sends.
            case R.id.rwAuditBtnReject:
                StringBuilder sBuilder = new StringBuilder();
                for (Item item : listItems) {
                    if (item.checked) {
                        sBuilder.append(",");
                        sBuilder.append(item.grant.getGrantid());
                    }
                }
                sBuilder.deleteCharAt(0);
                grantids = sBuilder.toString();
                noPassShow();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the reject-reason dialog. Confirm requires a non-empty trimmed reason before it
     * dismisses the dialog and calls noPass; cancel only closes the keyboard and the dialog.
     */
    private void noPassShow() {
        View v = LayoutInflater.from(this).inflate(R.layout.nopass_dialog, null);
        // Inside this method, this local dialog shadows the activity's progress dialog field.
        final MyDialog dialog = new MyDialog(this, R.style.MyDialog, v);
        negativeButton = (Button) v.findViewById(R.id.negativeButton);
        positiveButton = (Button) v.findViewById(R.id.positiveButton);
        et = (EditText) v.findViewById(R.id.nopass_et);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bohuireason = et.getText().toString().trim();
                if (bohuireason.equals("")) {
                    showToast("驳回原因不能为空");
                    return;
                } else {
                    dialog.dismiss();
                    noPass();
                }


            }
        });
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeKeyboard();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Ids and reason for the pending reject. onClick and the dialog write them, and noPass reads
     * them.
     */
    private String grantids;
    private String bohuireason;
    private Button negativeButton;
    private Button positiveButton;
    private EditText et;

    /**
     * Sends the reject with grantids and bohuireason. Status 0 reloads page 1 with the refresh
     * dialog; status 20 shows a generic failure; any other code shows the server message when
     * there is one.
     */
    private void noPass() {
        apiClient.jKAuditNoPass(grantids, bohuireason, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> returnVo, Response response) {
                if (returnVo.getStatusCode() == 999) {
                    //清空跳转到登录
                    YqBizHelper.loginAgainDialog(RewardAuditActivity.this, returnVo.getMessage());
                } else if (returnVo.getStatusCode() == 1999) {
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(returnVo.getMessage(), RewardAuditActivity.this);
                } else {
                    if (returnVo != null && returnVo.getStatusCode() == 0) {
                        initData(1, true);
                        Toast.makeText(RewardAuditActivity.this, "已驳回", Toast.LENGTH_SHORT).show();
                    } else if (returnVo.getStatusCode() == 20) {
                        Toast.makeText(RewardAuditActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(RewardAuditActivity.this, returnVo.getMessage() != null ? returnVo.getMessage() : "提交失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                Toast.makeText(RewardAuditActivity.this, "连接服务器失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Restyles all five tabs to the inactive look, then highlights the tab for taskFrag and sets
     * the bottom bar's visibility. It also rewrites grant's my/other fields for that tab and
     * reloads page 1 with the refresh dialog. The per-tab table must stay in step with
     * onActivityResult.
     */
    private void setBar(int taskFrag) {
        all_tv.setTextColor(getResources().getColor(R.color.normal_font));
        all_linear.setBackgroundResource(R.drawable.underline_gray);
        agency_tv.setTextColor(getResources().getColor(R.color.normal_font));
        agency_linear.setBackgroundResource(R.drawable.underline_gray);
        audit_tv.setTextColor(getResources().getColor(R.color.normal_font));
        audit_linear.setBackgroundResource(R.drawable.underline_gray);
        pass_tv.setTextColor(getResources().getColor(R.color.normal_font));
        pass_linear.setBackgroundResource(R.drawable.underline_gray);
        reject_tv.setTextColor(getResources().getColor(R.color.normal_font));
        reject_linear.setBackgroundResource(R.drawable.underline_gray);
        // For tab 0, "my" sets both the operator and employee ids to empid. Tab 1 keeps only the
        // operator, and tabs 2 to 4 keep only the employee. "other" fills the matching
        // other-fields in the same pattern.
        if (taskFrag == 0) {
            all_tv.setTextColor(getResources().getColor(R.color.themcolor));
            all_linear.setBackgroundResource(R.drawable.underline_blue);
            if (isaudit) {
                rwAuditBoxBottom.setVisibility(View.VISIBLE);
            }
            if (filter != null) {
                if (filter.equals("my")) {
                    grant.setOperatorid(empid);
                    grant.setEmployeeid(empid);
                } else if (filter.equals("other")) {
                    grant.setOtheroperatorid(empid);
                    grant.setOtheremployeeid(empid);
                }
            }
        } else if (taskFrag == 1) {
            agency_tv.setTextColor(getResources().getColor(R.color.themcolor));
            agency_linear.setBackgroundResource(R.drawable.underline_blue);
            if (isaudit) {
                rwAuditBoxBottom.setVisibility(View.VISIBLE);
            }
            if (filter != null) {
                if (filter.equals("my")) {
                    grant.setOperatorid(empid);
                    grant.setEmployeeid("");
                } else if (filter.equals("other")) {
                    grant.setOtheroperatorid(empid);
                    grant.setOtheremployeeid("");
                }
            }
        } else if (taskFrag == 2) {
            audit_tv.setTextColor(getResources().getColor(R.color.themcolor));
            audit_linear.setBackgroundResource(R.drawable.underline_blue);
            if (isaudit) {
                rwAuditBoxBottom.setVisibility(View.VISIBLE);
            }
            if (filter != null) {
                if (filter.equals("my")) {
                    grant.setOperatorid("");
                    grant.setEmployeeid(empid);
                } else if (filter.equals("other")) {
                    grant.setOtheroperatorid("");
                    grant.setOtheremployeeid(empid);
                }
            }
        } else if (taskFrag == 3) {
            pass_tv.setTextColor(getResources().getColor(R.color.themcolor));
            pass_linear.setBackgroundResource(R.drawable.underline_blue);
            // The passed and rejected tabs hide the bottom bar, because their rows cannot be
            // selected. Tabs 0 to 2 show it only with permission.
            rwAuditBoxBottom.setVisibility(View.GONE); //通过
            if (filter != null) {
                if (filter.equals("my")) {
                    grant.setOperatorid("");
                    grant.setEmployeeid(empid);
                } else if (filter.equals("other")) {
                    grant.setOtheroperatorid("");
                    grant.setOtheremployeeid(empid);
                }
            }
        } else if (taskFrag == 4) {
            reject_tv.setTextColor(getResources().getColor(R.color.themcolor));
            reject_linear.setBackgroundResource(R.drawable.underline_blue);
            rwAuditBoxBottom.setVisibility(View.GONE);  //驳回
            if (filter != null) {
                if (filter.equals("my")) {
                    grant.setOperatorid("");
                    grant.setEmployeeid(empid);
                } else if (filter.equals("other")) {
                    grant.setOtheroperatorid("");
                    grant.setOtheremployeeid(empid);
                }
            }
        }
        initData(1, true);

    }

    /**
     * Passes the given comma-separated ids and shows the shared progress dialog while the request
     * runs. On status 0 it reloads page 1 and sets passAuditSuccess.
     */
    private void passAudit(String ids) {
        dialog.setText("提交中...");
        dialog.show();
        apiClient = new YqApiClient();
        apiClient.jKAuditPass(ids, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> returnVo, Response resp) {
                dialog.dismiss();
                if (returnVo.getStatusCode() == 999) {
                    //清空跳转到登录
                    YqBizHelper.loginAgainDialog(RewardAuditActivity.this, returnVo.getMessage());
                } else if (returnVo.getStatusCode() == 1999) {
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(returnVo.getMessage(), RewardAuditActivity.this);
                } else {
                    if (returnVo != null && returnVo.getStatusCode() == 0) {
                        initData(1, true);
                        passAuditSuccess = true;
                        Toast.makeText(RewardAuditActivity.this, "已审核", Toast.LENGTH_SHORT).show();
                    } else if (returnVo.getStatusCode() == 20) {
                        Toast.makeText(RewardAuditActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(RewardAuditActivity.this, returnVo.getMessage() != null ? returnVo.getMessage() : "提交失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                dialog.dismiss();
                Toast.makeText(RewardAuditActivity.this, "连接服务器失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Submits ids of status "1" through jKAuditSend, following the same flow as passAudit; it sets
     * sendAuditSuccess on status 0.
     */
    private void sendAudit(String ids) {
        dialog.setText("提交中...");
        dialog.show();
        apiClient = new YqApiClient();
        apiClient.jKAuditSend(ids, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> returnVo, Response resp) {
                dialog.dismiss();
                if (returnVo.getStatusCode() == 999) {
                    //清空跳转到登录
                    YqBizHelper.loginAgainDialog(RewardAuditActivity.this, returnVo.getMessage());
                } else if (returnVo.getStatusCode() == 1999) {
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(returnVo.getMessage(), RewardAuditActivity.this);
                } else {
                    if (returnVo != null && returnVo.getStatusCode() == 0) {
                        initData(1, true);
                        sendAuditSuccess = true;
                        Toast.makeText(RewardAuditActivity.this, "已递交审核", Toast.LENGTH_SHORT).show();
                    } else if (returnVo.getStatusCode() == 20) {
                        Toast.makeText(RewardAuditActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(RewardAuditActivity.this, returnVo.getMessage() != null ? returnVo.getMessage() : "提交失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                dialog.dismiss();
                Toast.makeText(RewardAuditActivity.this, "连接服务器失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    // 上拉加载更多
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // A footer pull requests page more, which moreList advanced after the last load that
        // returned results.
        initData(more, false);
    }

    // 刷新
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // A header pull restarts at page 1 without the refresh dialog.
        initData(1, false);
    }

    /**
     * Opens the detail screen for content rows, with the grant as an extra. Request code 2 makes
     * onActivityResult reload page 1 on RESULT_OK. Header rows are ignored.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Item item = listItems.get(position);
        if (item.type == 0) {
            Intent intent = new Intent(RewardAuditActivity.this, RewardAuditItemActivity.class);
            intent.putExtra("grant", item.grant);
            startActivityForResult(intent, 2);
        }
    }

    /**
     * Starts a fresh list: it clears the rows and sets more to 1, so moreList's increment leaves
     * it at 2 for the next footer pull.
     */
    private void setList() {
        listItems.clear();
        more = 1;
        moreList();
    }

    /**
     * Appends jkList to listItems and inserts a date header whenever the title changes. lastTitle
     * starts from the last existing row, so a page that continues the same day adds no duplicate
     * header.
     */
    private void moreList() {
        String lastTitle = null;
        if (listItems.size() > 0) {
            lastTitle = listItems.get(listItems.size() - 1).title;
        }
        for (int i = 0; i < jkList.size(); i++) {
            String title = "";
            final JkGrant grant = jkList.get(i);
            // Grants without creatTime get an empty title and are grouped under an empty header.
            if (grant.getCreatTime() != null) {
                title = TimeUtil.getCHNDateWithWeekFromDF10(grant.getCreatTime());
            }
            // For example, grants dated day A, A and B produce header A, row, row, header B, row.
            if (!title.equals(lastTitle)) {
                final Item titleItem = newTitleItem(title);
                listItems.add(titleItem);
            }
            final Item item = newContentItem(title);
            item.grant = jkList.get(i);
            // hasButton is set for status "1" when the operator is the current employee, and for
            // status "2" when the employee id appears after "|" in auditid. Any other status
            // leaves it false.
            if (item.grant.getStatus().equals("1")) {
                if (item.grant.getOperatorid() != null && item.grant.getOperatorid().equals(YqApplication.getEmployee().getEmployeeid())) {
                    item.hasButton = true;
                }
            } else if (item.grant.getStatus().equals("2")) {
                if (item.grant.getAuditid() != null && !item.grant.getAuditid().equals("|") && item.grant.getAuditid().split("\\|").length > 1) {
                    String[] ss = item.grant.getAuditid().split("\\|")[1].split(",");
                    for (String s : ss) {
                        if (s.equals(YqApplication.getEmployee().getEmployeeid())) {
                            item.hasButton = true;
                        }
                    }
                }
            } else {
                item.hasButton = false;
            }
            listItems.add(item);
            lastTitle = title;
        }
        // Advances the footer page counter after each append.
        more++;
        adapter.notifyDataSetChanged();
        // Recomputes the button state from all rows. After setList every row is new and unchecked,
        // so both buttons become disabled.
        updateCheckStatus();
    }

    /**
     * Counts checked rows across listItems and passes the count to enablePass. Header rows never
     * become checked, because their touch area is hidden.
     */
    private void updateCheckStatus() {
        int checkedCount = 0;
        for (Item item : listItems) {
            if (item.checked) {
                checkedCount++;
            }
        }
        enablePass(checkedCount > 0, checkedCount);
    }

    /**
     * Pass is enabled when one or more rows are checked, and reject only when exactly one is. For
     * example, two checked rows enable pass but gray out reject. The final notify redraws the
     * checkbox drawables.
     */
    private void enablePass(boolean enable, int checkedCount) {
        if (enable) {
            passEnable = true;
            rwAuditBtnPass.setTextColor(getResources().getColor(R.color.white));
            rwAuditBtnPass.setEnabled(true);
            if (checkedCount > 1) {
                rwAuditBtnReject.setTextColor(getResources().getColor(R.color.normal_font));
                rwAuditBtnReject.setEnabled(false);
            } else {
                rwAuditBtnReject.setTextColor(getResources().getColor(R.color.white));
                rwAuditBtnReject.setEnabled(true);
            }
        } else {
            passEnable = false;
            rwAuditBtnPass.setTextColor(getResources().getColor(R.color.normal_font));
            rwAuditBtnPass.setEnabled(false);
            rwAuditBtnReject.setTextColor(getResources().getColor(R.color.normal_font));
            rwAuditBtnReject.setEnabled(false);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Header row: type 1 with the date title and no grant.
     */
    private Item newTitleItem(String title) {
        Item item = new Item();
        item.type = 1;
        item.title = title;
        return item;
    }

    /**
     * Content row: type 0. The caller sets grant and hasButton, and the title is kept so moreList
     * can read it as lastTitle.
     */
    private Item newContentItem(String title) {
        Item item = new Item();
        item.type = 0;
        item.title = title;
        return item;
    }

    /**
     * Ignores any result other than RESULT_OK. Request 1 comes from the filter screen and request
     * 2 from the detail screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    dialog.show();
                    dialog.setText("正在刷新数据...");
                    // Reads the filter, order, start and end string extras; a non-null data intent
                    // is required on this path.
                    filter = data.getStringExtra("filter");
                    String order = data.getStringExtra("order");
                    String start = data.getStringExtra("start");
                    String end = data.getStringExtra("end");
                    Log.i("RESULT", filter + "+++" + order + "+++" + start + "++++" + end);
                    // A new JkGrant replaces the query, dropping any earlier search string, dates
                    // and filter fields. The my/other fields are then filled using the same
                    // per-tab table as setBar.
                    grant = new JkGrant();
                    if (filter != null) {
                        if (taskFlag == 0) {//全部
                            if (filter.equals("my")) {
                                grant.setOperatorid(empid); //经办人
                                grant.setEmployeeid(empid);
                            } else if (filter.equals("other")) {
                                grant.setOtheroperatorid(empid); //经办人
                                grant.setOtheremployeeid(empid);
                            }
                        } else if (taskFlag == 1) {//待经办
                            if (filter.equals("my")) {
                                grant.setOperatorid(empid); //经办人
                                grant.setEmployeeid("");
                            } else if (filter.equals("other")) {
                                grant.setOtheroperatorid(empid); //经办人
                                grant.setOtheremployeeid("");
                            }
                        } else if (taskFlag == 2) {//待审核
                            if (filter.equals("my")) {
                                grant.setOperatorid("");
                                grant.setEmployeeid(empid);
                            } else if (filter.equals("other")) {
                                grant.setOtheroperatorid("");
                                grant.setOtheremployeeid(empid);
                            }
                        } else if (taskFlag == 3) {//通过
                            if (filter.equals("my")) {
                                grant.setOperatorid(""); //经办人
                                grant.setEmployeeid(empid);
                            } else if (filter.equals("other")) {
                                grant.setOtheroperatorid(""); //经办人
                                grant.setOtheremployeeid(empid);
                            }
                        } else if (taskFlag == 4) {//驳回
                            if (filter.equals("my")) {
                                grant.setOperatorid(""); //经办人
                                grant.setEmployeeid(empid);
                            } else if (filter.equals("other")) {
                                grant.setOtheroperatorid(""); //经办人
                                grant.setOtheremployeeid(empid);
                            }
                        }
                    }
                    // Start and end are applied together, and only when start is present; order is
                    // always copied, even when it is null.
                    if (start != null) {
                        grant.setStarttime(start);
                        grant.setEndtime(end);
                    }
                    grant.setOrder(order);
                    initData(1, false);
                    break;
                // Returning from the detail screen reloads page 1 with the current query.
                case 2:
                    dialog.show();
                    dialog.setText("正在刷新数据...");
                    initData(1, false);
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private boolean sendAuditSuccess;
    private boolean passAuditSuccess;

}

/*
 * Shows a paged, searchable list of sign-up records fetched from the server, with swipe-to-delete
 * and tap to open a detail screen. onCreate looks up the views and then runs initEvent, which
 * creates the shared request object dakeClass. It then runs setListAdapter, which attaches the
 * adapter, and getClassInfo(1), which loads page one. This order matters because getClassInfo
 * writes to dakeClass and its callback notifies the adapter. Pull-down and search edits reload
 * page one, and pull-up loads the page number held in more. Responses replace or extend
 * dakeClasses, which the inner adapter reads directly.
 */
package com.mivara.app.yiqi.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.account_mng.entity.DakeClass;
import com.mivara.app.home.part_contact.rightmovelist.SwipeMenu;
import com.mivara.app.home.part_contact.rightmovelist.SwipeMenuCreator;
import com.mivara.app.home.part_contact.rightmovelist.SwipeMenuItem;
import com.mivara.app.home.part_contact.rightmovelist.SwipeMenuListView;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.table.SysToken;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.mivara.app.yiqi.view.PullToRefreshView2;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.mivara.app.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * @fileName     SignUpClassActivity.java
 * @Module       com.mivara.app.yiqi.ui
 * @Comment      报名信息界面
 */
public class SignUpClassActivity extends BaseActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener,
        PullToRefreshView2.OnFooterRefreshListener,
        PullToRefreshView2.OnHeaderRefreshListener {
    /**
     * Hosts the header (pull-down) and footer (pull-up) gestures. Its completion calls are made
     * after every list response or failure so the indicators stop.
     */
    private PullToRefreshView2 mPullToRefreshView;

    /**
     * List of sign-ups whose rows expose the swipe menu built in initEvent.
     */
    private SwipeMenuListView mPullRefreshListView;

    /**
     * Busy dialog shown on launch and before a delete. getClassInfo dismisses it on every response
     * and failure.
     */
    private HintDialog hintDialog;

    /** 接口对象 **/
    private DakeClass dakeClass;
    private Context context;

    /**
     * Next page number for a pull-up load. setList makes it 2 after page 1, and moreList adds 1
     * per non-empty later page. An empty later page leaves it unchanged, so the next pull-up asks
     * for the same page again.
     */
    private int more;

    private ClassInfoAdapter adapter;

    /**
     * Backs the adapter. It starts empty so getCount returns 0 before the first response arrives.
     * A non-empty page 1 replaces it and a later page is appended to it; a delete removes one
     * entry by adapter position.
     */
    private List<DakeClass> dakeClasses = new ArrayList<DakeClass>();

    private EditText et_search;
    private TextView text_search_cancel;

    private ImageView search_img_deltext;
    private TableRow table_before_search;

    /**
     * Trimmed search text, updated on every edit and on the search key. getView highlights it in
     * rows while it is non-empty.
     */
    private String keyWords;

    /**
     * Formats the month-day hour:minute label passed to onHeaderRefreshComplete; the pattern ends
     * with a space.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");

    /**
     * Every view is looked up before initEvent, setListAdapter and getClassInfo use them. The hint
     * dialog shown here is dismissed by the first list callback.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_signup);
        isFullScreen(findViewById(R.id.rl_title));
        this.context = this;

        mPullRefreshListView = (SwipeMenuListView) findViewById(R.id.poAdtLstView);
        mPullRefreshListView.setDividerHeight(0);
        mPullToRefreshView = (PullToRefreshView2) findViewById(R.id.main_pull_refresh_view);
        et_search = (EditText) findViewById(R.id.edit_search);
        search_img_deltext = (ImageView) findViewById(R.id.search_img_deltext);
        table_before_search = (TableRow) findViewById(R.id.table_before_search);
        text_search_cancel = (TextView) findViewById(R.id.text_search_cancel);
        findViewById(R.id.search_img_deltext).setOnClickListener(this);
        findViewById(R.id.table_before_search).setOnClickListener(this);
        findViewById(R.id.text_search_cancel).setOnClickListener(this);
        hintDialog = new HintDialog(this);
        hintDialog.show();

        mPullRefreshListView.setOnItemClickListener(this);
        configActionBar();
        initEvent();
        setListAdapter();
        // The page 1 load needs dakeClass from initEvent and the adapter from setListAdapter, both
        // created just above.
        getClassInfo(1);
        setSearchEvent();
    }

    /**
     * 设置 顶部标题
     */
    private void configActionBar() {
        TextView title = (TextView) findViewById(R.id.msgActionBarLabTitle);
        title.setText("报名信息");
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
    }

    /**
     * Wires the search box. The search key sets a filter and reloads, and every text edit reloads
     * page 1 and toggles the clear icon.
     */
    private void setSearchEvent() {
        et_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        et_search
                .setOnEditorActionListener((v, actionId, event) -> {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        keyWords = et_search.getText().toString().trim();
                        InputMethodManager imm = (InputMethodManager) et_search
                                .getContext().getSystemService(
                                        Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus()
                                        .getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                        // dakeClass is reused for every request, so this keyword stays the
                        // enterprise-name filter for all later page loads until it is replaced or
                        // cleared.
                        dakeClass.setEnterprisename(keyWords);
                        getClassInfo(1);
                        return true;

                    }
                    return false;
                });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Each edit reloads page 1. Only an empty box clears the name filter; a non-empty
                // edit keeps the filter set by the last search-key press, while keyWords itself
                // follows the typed text for row highlighting.
                keyWords = s.toString().trim();
                if (keyWords.length() == 0) {
                    dakeClass.setEnterprisename("");
                }

                getClassInfo(1);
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
     * 设置 list监听
     **/
    private void initEvent() {
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu, int position) {
                SwipeMenuItem openItem = new SwipeMenuItem(
                        context.getApplicationContext());
                openItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F,
                        0x25)));
                // 90 dp converted for screen density, e.g. 180 px at density 2.0.
                openItem.setWidth(dp2px(90));
                openItem.setTitle("删除");
                openItem.setTitleSize(18);
                openItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(openItem);
            }
        };
        mPullRefreshListView.setMenuCreator(creator);

        // listener item click event
        mPullRefreshListView.setOnMenuItemClickListener((position, menu, index) ->
        {
            // Index 0 is the only item the creator adds, the delete button. position is the row's
            // adapter position and is passed on to delDuty.
            if (index == 0) {
                showMyDialog(position); // Delete
            }
        });
        if (dakeClass == null) {
            dakeClass = new DakeClass();
        }

    }

    /**
     * Builds a confirm dialog for the swiped row. Confirming dismisses it and then deletes the row
     * at position; cancelling only dismisses it.
     */
    private void showMyDialog(final int position) {
        final AlertDialog dialog = new AlertDialog(context);
        dialog.setTitle("提示");
        dialog.setMessage("确定删除该职务吗？");
        dialog.setPositiveButton("确定", true,
                v -> {
                    dialog.dismiss();
                    delDuty(position);
                });
        dialog.setNegativeButton("取消", true,
                v -> dialog.dismiss());

    }

    /**
     * Sends a request carrying only the selected row's dakeid. Status 0 removes that row locally.
     * 999 opens the re-login dialog, and 1999 clears the stored token and sets an empty SysToken
     * on the application. 20 shows the server message, and any other status shows the
     * connection-error text.
     */
    private void delDuty(final int position) {
        YqApiClient apiClient = new YqApiClient();
        DakeClass dutyMemberS = new DakeClass();
        dutyMemberS.setDakeid(dakeClasses.get(position).getDakeid());
        hintDialog.show();
        apiClient.delClassInfo(dutyMemberS,
                new Callback<ReturnVo<String>>() {

                    @Override
                    public void success(
                            ReturnVo<String> stringReturnVo,
                            Response arg1) {
                        if (stringReturnVo.getStatusCode() == 999) {// token失效
                            YqBizHelper.loginAgainDialog(SignUpClassActivity.this,
                                    stringReturnVo.getMessage());

                            hintDialog.dismiss();
                        } else if (stringReturnVo.getStatusCode() == 1999) {
                            clearTokenDb();
                            YqApplication.setToken(new SysToken());
                            setNotWork(stringReturnVo.getMessage(),
                                    SignUpClassActivity.this);
                        } else if (stringReturnVo.getStatusCode() == 20) {
                            Toast.makeText(context,
                                    stringReturnVo.getMessage(),
                                    Toast.LENGTH_SHORT).show();
                            hintDialog.dismiss();
                        } else if (stringReturnVo != null
                                && stringReturnVo.getStatusCode() == 0) {
                            if (stringReturnVo.getStatusCode() == 0) {
                                hintDialog.dismiss();
                                // Removes the row locally instead of reloading, so no request is
                                // made and more keeps its value.
                                dakeClasses.remove(position);
                                adapter.notifyDataSetChanged();
                                Toast.makeText(context, "删除成功",
                                        Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(context,
                                    getString(R.string.connected_error),
                                    Toast.LENGTH_SHORT).show();
                            hintDialog.dismiss();
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        hintDialog.dismiss();
                        // Network and conversion failures are reported through getNetError with
                        // the error's text.
                        getNetError(error.toString());
                    }
                });
    }

    /**
     * applyDimension returns a float, and the int cast truncates it, e.g. 90 dp at density 1.5
     * gives 135.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    /**
     * 获取报名列表
     **/
    private void getClassInfo(final int pageCode) {
        YqApiClient apiClient = new YqApiClient();
        dakeClass.setPage(pageCode + "");
        apiClient.getClassInfo(dakeClass,
                new Callback<ReturnVo<List<DakeClass>>>() {
                    @Override
                    public void success(
                            ReturnVo<List<DakeClass>> returnVo,
                            Response arg1) {
                        hintDialog.dismiss();
                        if (pageCode == 1) {
                            mPullToRefreshView
                                    .onHeaderRefreshComplete(formatter
                                            .format(new Date(System
                                                    .currentTimeMillis())));
                        } else {
                            mPullToRefreshView.onFooterRefreshComplete();
                        }
                        // Status handling matches delDuty except there is no case for 20. Both
                        // token cases return before the list is touched.
                        if (returnVo.getStatusCode() == 999) {// token失效
                            YqBizHelper.loginAgainDialog(SignUpClassActivity.this,
                                    returnVo.getMessage());
                            return;
                        } else if (returnVo.getStatusCode() == 1999) {
                            clearTokenDb();
                            YqApplication
                                    .setToken(new SysToken());
                            setNotWork(returnVo.getMessage(), SignUpClassActivity.this);
                            return;

                        } else if (returnVo != null
                                && returnVo.getStatusCode() == 0) {
                            if (returnVo.getData() != null
                                    && !returnVo.getData().isEmpty()) {
                                // Page 1 replaces the list and resets the page counter through
                                // setList; later pages are appended to it.
                                if (pageCode == 1) {
                                    dakeClasses = new ArrayList<DakeClass>(returnVo.getData());
                                    setList();
                                } else {
                                    dakeClasses.addAll(returnVo.getData());
                                    moreList();
                                }
                            } else {
                                // An empty page 1 clears the list and resets the counter. An empty
                                // later page leaves both as they are; either way the no-more-data
                                // toast is shown.
                                if (pageCode == 1) {
                                    dakeClasses = new ArrayList<DakeClass>();
                                    setList();
                                }
                                Toast.makeText(
                                        SignUpClassActivity.this,
                                        "暂无更多数据", Toast.LENGTH_SHORT)
                                        .show();

                            }

                        } else {
                            // Any other status leaves the list unchanged and only shows the
                            // connection-error text.
                            Toast.makeText(SignUpClassActivity.this,
                                    getString(R.string.connected_error),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        hintDialog.dismiss();
                        // A failure also closes the matching refresh indicator, so the gesture
                        // does not stay in progress.
                        if (pageCode == 1) {
                            mPullToRefreshView
                                    .onHeaderRefreshComplete(formatter
                                            .format(new Date(System
                                                    .currentTimeMillis())));
                        } else {
                            mPullToRefreshView.onFooterRefreshComplete();
                        }
                        getNetError(error.toString());
                    }
                });
    }

    /**
     * Resets the counter after a page-1 load: 1 here, then moreList makes it 2, so the next
     * pull-up requests page 2.
     */
    private void setList() {
        more = 1;
        moreList();

    }

    /**
     * Advances to the next page number and redraws. It is called only after the current page's
     * data was stored.
     */
    private void moreList() {
        more++;
        adapter.notifyDataSetChanged();
    }

    /**
     * Back finishes the screen. The clear icon empties the box and closes the keyboard, and
     * tapping the placeholder row hides it and opens the keyboard. Cancel restores the
     * placeholder, empties the box and closes the keyboard.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack:
                this.finish();
                break;
            case R.id.search_img_deltext:
                String content = et_search.getText().toString().trim();
                // Emptying the box fires the TextWatcher, which clears the filter and reloads page
                // 1. Skipping an already empty box avoids a second reload.
                if (!content.equals("")) {
                    et_search.setText("");
                }
                closeKeyboard();
                break;
            case R.id.table_before_search:
                table_before_search.setVisibility(View.GONE);
                showKeyboard(et_search);
                break;
            case R.id.text_search_cancel:
                table_before_search.setVisibility(View.VISIBLE);
                String cancle_content = et_search.getText().toString().trim();
                if (!cancle_content.equals("")) {
                    et_search.setText("");
                }
                closeKeyboard();
                break;
        }
    }

    /**
     * The record at the tapped position is passed as the extra "dake", which
     * SignUpClassInfoActivity reads back with getSerializableExtra.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Intent intent = new Intent(this, SignUpClassInfoActivity.class);
        intent.putExtra("dake", dakeClasses.get(position));
        startActivity(intent);
    }

    /**
     * Must run before any list response arrives, since setList and moreList call
     * notifyDataSetChanged on this adapter.
     */
    public void setListAdapter() {
        adapter = new ClassInfoAdapter(this);
        mPullRefreshListView.setAdapter(adapter);
    }


    /**
     * Reads the outer dakeClasses field on every call instead of holding its own list. A new list
     * assigned in getClassInfo is therefore shown after the next notifyDataSetChanged.
     */
    public class ClassInfoAdapter extends BaseAdapter {
        private LayoutInflater mInflater;

        public ClassInfoAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return dakeClasses.size();
        }

        @Override
        public Object getItem(int position) {
            return dakeClasses.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are simply positions.
            return position;
        }

        /**
         * Reuses the ViewHolder stored in a recycled row's tag. It fills the company,
         * responsible-person and sign-up time lines, colors the first keyword match in each, shows
         * the paid icon unless money is "0", and picks a badge color by position.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = mInflater.inflate(
                        R.layout.item_class_info, null);
                holder = new ViewHolder();
                // 取得每项元素并记录到缓存中
                holder.tv_firm = (TextView) convertView
                        .findViewById(R.id.tv_firm);
                holder.tv_firm_name = (TextView) convertView
                        .findViewById(R.id.tv_firm_name);
                holder.tv_firm_time = (TextView) convertView
                        .findViewById(R.id.tv_firm_time);
                holder.info_back = (TextView) convertView
                        .findViewById(R.id.tv_back);
                holder.img_yifu = (ImageView) convertView.findViewById(R.id.img_yifu);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            String tv_info = "负责人：" + (dakeClasses.get(position).getEmployeename());
            holder.tv_firm.setText(dakeClasses.get(position).getEnterprisename());
            holder.tv_firm_name.setText(tv_info);
            holder.tv_firm_time.setText("报名时间："
                    + dakeClasses.get(position).getCreatetime().substring(0, 19));

            // Only the first occurrence found by indexOf is colored, e.g. keyword "科技" in "北京科技"
            // gives start 2 and end 4, coloring characters 2 and 3. The person line is matched
            // including its "负责人：" prefix.
            if (keyWords != null && !keyWords.equals("")) {
                if (dakeClasses.get(position).getEnterprisename().contains(keyWords)) {
                    int start = dakeClasses.get(position).getEnterprisename()
                            .indexOf(keyWords);
                    int end = start + keyWords.length();
                    SpannableStringBuilder style = new SpannableStringBuilder(
                            dakeClasses.get(position).getEnterprisename());
                    if (start >= 0 && end > 0) {
                        style.setSpan(new ForegroundColorSpan(getResources()
                                .getColor(R.color.themcolor)), start, end,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        holder.tv_firm.setText(style);
                    } else {
                        holder.tv_firm.setText(dakeClasses.get(position).getEnterprisename());
                    }

                } else {
                    holder.tv_firm.setText((dakeClasses.get(position).getEnterprisename()));
                }
                if (tv_info.contains(keyWords)) {
                    int start = tv_info.indexOf(keyWords);
                    int end = start + keyWords.length();
                    SpannableStringBuilder style = new SpannableStringBuilder(
                            tv_info);
                    if (start >= 0 && end > 0) {
                        style.setSpan(new ForegroundColorSpan(getResources()
                                        .getColor(R.color.themcolor)), start, end,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        holder.tv_firm_name.setText(style);
                    } else {
                        holder.tv_firm_name.setText(tv_info);
                    }

                } else {
                    holder.tv_firm_name.setText(tv_info);
                }

            } else {
                holder.tv_firm.setText(dakeClasses.get(position).getEnterprisename());
                holder.tv_firm_name.setText(tv_info);
            }

            // Visibility is set in both branches because a recycled row keeps the previous row's
            // setting.
            if (dakeClasses.get(position).getMoney().equals("0")){
                holder.img_yifu.setVisibility(View.GONE);
            }else {
                holder.img_yifu.setVisibility(View.VISIBLE);
            }
            // Cycles five badge colors by position, e.g. position 7 gives 7 % 5 = 2, red. Colors
            // follow position, so after a delete the rows below shift color.
            int option = position % 5;
            if (option == 0) {
                holder.info_back.setBackgroundColor(context.getResources()
                        .getColor(R.color.bar_chart_rank_1));
            } else if (option == 1) {
                holder.info_back.setBackgroundColor(context.getResources()
                        .getColor(R.color.green));
            } else if (option == 2) {
                holder.info_back.setBackgroundColor(context.getResources()
                        .getColor(R.color.red));
            } else if (option == 3) {
                holder.info_back.setBackgroundColor(context.getResources()
                        .getColor(R.color.themcolor));
            } else {
                holder.info_back.setBackgroundColor(context.getResources()
                        .getColor(R.color.pie_chart_rank_3));
            }
            return convertView;
        }

        /**
         * Caches a row's child views so findViewById runs only when the row is first inflated.
         */
        class ViewHolder {
            private ImageView img_yifu;
            private TextView tv_firm, tv_firm_name,info_back, tv_firm_time;
        }
    }

    @Override
    public void onFooterRefresh(PullToRefreshView2 view) {
        // Requests the page held in more, which is 2 right after a fresh page 1.
        getClassInfo(more);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView2 view) {
        // Reloads page 1, replacing the list and resetting more through setList.
        getClassInfo(1);
    }
}

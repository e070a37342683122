/*
 * Lists enterprises fetched page by page through YqApiClient.getCompanyInfo. Pull-down reloads
 * page 1, pull-up loads the next page, and a search box sends an account filter and highlights the
 * typed keyword in each row. All requests go through getClassInfo, which writes the page number
 * into the shared enterpriseInfo request object. Its callback replaces the list for page 1 or
 * appends for later pages, then refreshes the adapter and advances the page counter. The inner
 * adapter reads the activity's list and keyword fields directly on every call, and tapping a row
 * opens CompanyResInfoActivity with that row's object.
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
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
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

import com.mivara.app.home.part_contact.rightmovelist.SwipeMenu;
import com.mivara.app.home.part_contact.rightmovelist.SwipeMenuCreator;
import com.mivara.app.home.part_contact.rightmovelist.SwipeMenuItem;
import com.mivara.app.home.part_contact.rightmovelist.SwipeMenuListView;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.table.EnterpriseInfo;
import com.mivara.app.yiqi.table.SysToken;
import com.mivara.app.yiqi.utils.TimeUtil;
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

public class CompanyResActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
        PullToRefreshView2.OnFooterRefreshListener, PullToRefreshView2.OnHeaderRefreshListener {
    private Context context;
    /**
     * Formats the current time as month-day hour:minute for the pull-down header's last-refresh
     * label; the pattern ends with a space, which is kept in the label text.
     */
    private final SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");
    private SwipeMenuListView mPullRefreshListView;
    private PullToRefreshView2 mPullToRefreshView;
    /**
     * Single request object reused for every query: it carries the search filter from call to
     * call, and getClassInfo overwrites its page number each time. It is created in initEvent and
     * must exist before getClassInfo runs.
     */
    private EnterpriseInfo enterpriseInfo;
    private EditText et_search;
    private TableRow table_before_search;
    private ImageView search_img_deltext;
    /**
     * Last trimmed text from the search box, set on each edit and on the search action; the
     * adapter highlights it in every row, and null or empty turns highlighting off.
     */
    private String keyWords;
    /**
     * Next page number for a pull-up load. After page 1 arrives it is 2, and each appended
     * non-empty page raises it by one. An empty later page leaves it unchanged, so the next
     * pull-up asks for that same page again.
     */
    private int more;
    private HintDialog hintDialog;
    /**
     * A page-1 response replaces this reference and later pages append to it. The adapter
     * reads it directly, so any change must be followed by notifyDataSetChanged.
     */
    private List<EnterpriseInfo> enterpriseInfos = new ArrayList<>();
    private ClassInfoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_signup);
        isFullScreen(findViewById(R.id.rl_title));
        context = this;
        mPullRefreshListView = findViewById(R.id.poAdtLstView);
        mPullRefreshListView.setDividerHeight(0);  //去掉子布局分割线
        mPullToRefreshView = findViewById(R.id.main_pull_refresh_view);
        et_search = findViewById(R.id.edit_search);         //搜索客户
        search_img_deltext = findViewById(R.id.search_img_deltext);
        table_before_search = findViewById(R.id.table_before_search);
        findViewById(R.id.search_img_deltext).setOnClickListener(this);
        findViewById(R.id.table_before_search).setOnClickListener(this);
        findViewById(R.id.text_search_cancel).setOnClickListener(this);
        hintDialog = new HintDialog(this);
        // Shown once at start and dismissed by the first response or failure of getClassInfo;
        // later calls dismiss it again without showing it.
        hintDialog.show();
        mPullRefreshListView.setOnItemClickListener(this);
        configActionBar();
        // Must run before getClassInfo(1) because it creates the enterpriseInfo request object.
        // setListAdapter must also come first, since the callback calls notifyDataSetChanged on
        // the adapter.
        initEvent();
        setListAdapter();
        getClassInfo(1);
        // Registered after the first request; from here on, each edit of the search box starts
        // another page-1 request.
        setSearchEvent();                        //搜索逻辑
    }

    private void configActionBar() {
        TextView title = findViewById(R.id.msgActionBarLabTitle);
        title.setText("企业信息");
        View left = findViewById(R.id.msgActionBarBoxBack);
        left.setOnClickListener(this);
    }

    /**
     * 搜索事件
     */
    private void setSearchEvent() {
        // Puts a search key on the soft keyboard. The listener below reacts only to that action id
        // and returns false for any other, so default handling goes on.
        et_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWords = et_search.getText().toString().trim();
                    //关闭软键盘
                    InputMethodManager imm = (InputMethodManager) et_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // The typed keyword is sent to the server as the enterprise account filter,
                    // and the list restarts at page 1.
                    enterpriseInfo.setEnterpriseaccount(keyWords);
                    getClassInfo(1);
                    return true;
                }
                return false;
            }
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit reloads page 1 with whatever filter enterpriseInfo holds. An empty
                // box clears the filter, while non-empty text only updates keyWords for
                // highlighting until the search action stores it in the request.
                keyWords = s.toString().trim();
                if (keyWords.length() == 0) {
                    enterpriseInfo.setEnterpriseaccount("");
                }
                getClassInfo(1);
                // The clear icon is visible only while the trimmed text is non-empty; for example,
                // three spaces count as empty and hide it.
                if (s.toString().trim().length() > 0) {
                    search_img_deltext.setVisibility(View.VISIBLE);
                } else {
                    search_img_deltext.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initEvent() {
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        // Pull-down calls onHeaderRefresh, which asks for page 1, and pull-up calls
        // onFooterRefresh, which asks for the page held in more.
        mPullToRefreshView.setOnFooterRefreshListener(this);
        // step 1. create a MenuCreator
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            // Called for each row position; every row gets the same single red swipe item, whose
            // 90dp width is converted to pixels by dp2px.
            @Override
            public void create(SwipeMenu menu, int position) {
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(context.getApplicationContext());
                // set item background
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F,
                        0x25)));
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
        mPullRefreshListView.setMenuCreator(creator);

        // step 2. listener item click event
        mPullRefreshListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
            }
        });
        // Creates the request object only if it is absent, so a second call keeps the current
        // filter.
        if (enterpriseInfo == null) {
            enterpriseInfo = new EnterpriseInfo();
        }

    }

    private void showMyDialog(final int position) {
        final AlertDialog alertDialog = new AlertDialog(context);
        alertDialog.setTitle("提示");
        alertDialog.setMessage("确定删除该职务吗？");
        alertDialog.setPositiveButton("确定", true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.setNegativeButton("取消", true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Converts dp to pixels with the screen density and truncates the result; for example, 90dp at
     * density 2.75 gives 247.5, which is cast to 247.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    /**
     * Fetches one page of enterprises using the shared request object. Page 1 means reload: it
     * ends the header refresh and replaces the list. Any other page ends the footer refresh and
     * appends to the list. Success and failure both close the loading dialog and the refresh
     * indicator, so the pull view stops either way.
     */
    private void getClassInfo(final int page) {
        final YqApiClient api = new YqApiClient();
        enterpriseInfo.setPage(String.valueOf(page));
        api.getCompanyInfo(enterpriseInfo, new Callback<ReturnVo<List<EnterpriseInfo>>>() {
            @Override
            public void success(ReturnVo<List<EnterpriseInfo>> returnVo, Response response) {
                hintDialog.dismiss();
                if (page == 1) {
                    mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(
                            System.currentTimeMillis())));
                } else {
                    mPullToRefreshView.onFooterRefreshComplete();
                }
                // Status 999 asks the user to log in again. Status 1999 clears the stored token,
                // resets the application token to a new SysToken and shows the not-working notice.
                // Status 0 is success, and anything else shows the connection error toast. In the
                // first two cases the list stays as it was.
                if (returnVo.getStatusCode() == 999) {
                    //需要重新登录
                    YqBizHelper.loginAgainDialog(CompanyResActivity.this, returnVo.getMessage());
                } else if (returnVo.getStatusCode() == 1999) {
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(returnVo.getMessage(), CompanyResActivity.this);
                } else {
                    if (returnVo != null && returnVo.getStatusCode() == 0) {
                        // A missing or empty page 1 empties the list on screen; on a later page,
                        // the list and the page counter stay as they are. Both cases show the
                        // no-more-data toast.
                        if (returnVo.getData() == null || returnVo.getData().isEmpty()) {
                            if (page == 1) {
                                enterpriseInfos = new ArrayList<>();
                                setList();
                            }
                            Toast.makeText(CompanyResActivity.this, "暂无更多数据", Toast.LENGTH_SHORT).show();
                        } else {
                            // Page 1 replaces the list; later pages are appended to it.
                            if (page == 1) {
                                // The new ArrayList copies the response, so later appends change
                                // only the activity's own list.
                                enterpriseInfos = new ArrayList<>(returnVo.getData());
                            } else {
                                enterpriseInfos.addAll(returnVo.getData());
                            }
                            Log.i("dake", enterpriseInfos.toString());
                            // setList restarts the page counter and moreList advances it; both end
                            // by refreshing the adapter.
                            if (page == 1) {
                                setList();
                            } else {
                                moreList();
                            }
                        }
                    } else {
                        Toast.makeText(CompanyResActivity.this, getString(R.string.connected_error), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                hintDialog.dismiss();
                if (page == 1) {
                    mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(
                            System.currentTimeMillis())));
                } else {
                    mPullToRefreshView.onFooterRefreshComplete();
                }
                getNetError(error.toString());
            }

        });
    }

    /**
     * Resets the counter after a page-1 load: more becomes 1 here and 2 after moreList, so the
     * next pull-up asks for page 2.
     */
    private void setList() {
        more = 1;
        moreList();
    }

    /**
     * Advances the next page number and redraws the rows from enterpriseInfos; for example, after
     * page 2 is appended, more goes from 2 to 3.
     */
    private void moreList() {
        more++;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.search_img_deltext:
                // Sets text only when there is something to clear, because setText fires the text
                // watcher. That starts another page-1 request and clears the account filter.
                if (!et_search.getText().toString().trim().equals("")) {
                    et_search.setText("");
                }
                closeKeyboard();
                break;
            // Hides the placeholder row over the search box and opens the keyboard on the edit
            // text; the cancel case below reverses this and clears the text.
            case R.id.table_before_search:
                table_before_search.setVisibility(View.GONE);
                showKeyboard(et_search);
                break;
            case R.id.text_search_cancel:
                table_before_search.setVisibility(View.VISIBLE);
                if (!et_search.getText().toString().trim().equals("")) {
                    et_search.setText("");
                }
                closeKeyboard();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(CompanyResActivity.this, CompanyResInfoActivity.class);
        // Sends the tapped row's object under the key enterpriseInfos, which
        // CompanyResInfoActivity reads back with getSerializableExtra. The position indexes
        // straight into the list the adapter shows.
        intent.putExtra("enterpriseInfos", enterpriseInfos.get(position));
        startActivity(intent);
    }

    public void setListAdapter() {
        adapter = new ClassInfoAdapter(this);
        mPullRefreshListView.setAdapter(adapter);
    }

    /**
     * Binds rows to the activity's enterpriseInfos field rather than a copy of its own, so a
     * replaced or extended list shows up after notifyDataSetChanged.
     */
    public class ClassInfoAdapter extends BaseAdapter {
        private LayoutInflater mInflater;

        public ClassInfoAdapter(Context context) {
            this.mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return enterpriseInfos.size();
        }

        @Override
        public Object getItem(int position) {
            return enterpriseInfos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            // Only new rows are inflated, with their child views cached in a ViewHolder stored as
            // the tag; recycled rows reuse it. Each call sets both text views again, so a recycled
            // row does not keep a highlight from its previous item.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_class_info, null);
                holder = new ViewHolder();
                holder.tv_firm = convertView.findViewById(R.id.tv_firm);
                holder.tv_firm_name = convertView.findViewById(R.id.tv_firm_name);
                holder.tv_firm_time = convertView.findViewById(R.id.tv_firm_time);
                holder.info_back =  convertView.findViewById(R.id.tv_back);
                holder.img_yifu =  convertView.findViewById(R.id.img_yifu);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The person-in-charge line is built with its label in front, so the keyword matching
            // below runs over the label as well as the name.
            String firmName = "负责人：" + enterpriseInfos.get(position).getPersoncharge();
            holder.tv_firm.setText(enterpriseInfos.get(position).getEnterprisename());
            holder.tv_firm_name.setText(firmName);
            holder.tv_firm_time.setText("注册时间：" + TimeUtil.getDF19Date(enterpriseInfos.get(position).getCreatetime()));

            //高亮搜索关键字str
            if (!(keyWords == null) && !keyWords.equals("")) {
                //处理是否包含keyWords字段
                if (enterpriseInfos.get(position).getEnterprisename().contains(keyWords)) {         //包含的话显示色值高亮
                    // Highlights only the first match, in the theme colour. For keyword "ab" in
                    // name "xabcab", indexOf gives 1 and the end is 3, so characters 1 and 2 are
                    // coloured.
                    int startIndex = enterpriseInfos.get(position).getEnterprisename().indexOf(keyWords);
                    int endIndex = startIndex + keyWords.length();
                    SpannableStringBuilder builder = new SpannableStringBuilder(enterpriseInfos.get(position).getEnterprisename());
                    if (startIndex >= 0 && endIndex > 0) {
                        ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(R.color.themcolor));
                        builder.setSpan(redSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        holder.tv_firm.setText(builder);
                    } else {
                        holder.tv_firm.setText(enterpriseInfos.get(position).getEnterprisename());
                    }
                } else {//不包含的话不显示色值高亮
                    holder.tv_firm.setText(enterpriseInfos.get(position).getEnterprisename());
                }

                // Same first-match highlight, applied to the labelled person-in-charge text.
                if (firmName.contains(keyWords)) {         //包含的话显示色值高亮
                    int startIndex = firmName.indexOf(keyWords);
                    int endIndex = startIndex + keyWords.length();
                    SpannableStringBuilder builder = new SpannableStringBuilder(firmName);
                    if (startIndex >= 0 && endIndex > 0) {
                        ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(R.color.themcolor));
                        builder.setSpan(redSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        holder.tv_firm_name.setText(builder);
                    } else {
                        holder.tv_firm_name.setText(firmName);
                    }
                } else {//不包含的话不显示色值高亮
                    holder.tv_firm_name.setText(firmName);
                }
            } else {
                holder.tv_firm.setText(enterpriseInfos.get(position).getEnterprisename());
                holder.tv_firm_name.setText(firmName);
            }

            // Cycles five badge colours by position: rows 0, 5 and 10 share the first colour, and
            // row 7 gives 7 % 5 = 2, which selects red.
            int i = position % 5;
            if (i == 0) {
                holder.info_back.setBackgroundColor(context.getResources().getColor(R.color.bar_chart_rank_1));
            } else if (i == 1) {
                holder.info_back.setBackgroundColor(context.getResources().getColor(R.color.green));
            } else if (i == 2) {
                holder.info_back.setBackgroundColor(context.getResources().getColor(R.color.red));
            } else if (i == 3) {
                holder.info_back.setBackgroundColor(context.getResources().getColor(R.color.themcolor));
            } else {
                holder.info_back.setBackgroundColor(context.getResources().getColor(R.color.pie_chart_rank_3));
            }
            return convertView;
        }

        class ViewHolder {
            private TextView tv_firm;
            private TextView tv_firm_name;
            private ImageView img_yifu;
            private TextView tv_firm_time;
            private TextView info_back;

        }
    }

    /**
     * Pull-up loads the page held in more, which is 2 right after a page-1 load.
     */
    @Override
    public void onFooterRefresh(PullToRefreshView2 view) {
        getClassInfo(more);
    }

    /**
     * Pull-down reloads from page 1 with the current filter and replaces the list.
     */
    @Override
    public void onHeaderRefresh(PullToRefreshView2 view) {
        getClassInfo(1);
    }

}

/*
 * Shows a pull-to-refresh, paged list of enterprises loaded from the server, with a search box
 * that highlights the typed keyword in each row, and opens a detail screen when a row is tapped.
 * onCreate wires the views, builds the adapter over the shared enterpriseInfos list and requests
 * page 1. getClassInfo stamps the page number on the shared enterpriseInfo request object, and its
 * callback either replaces the list (page 1) or appends to it (later pages). It then notifies the
 * adapter and ends the header or footer refresh animation. The field more holds the page that the
 * next footer pull asks for.
 */
package com.mivara.app.a.yiqi.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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

import com.mivara.app.a.contacts.rightmovelist.SwipeMenu;
import com.mivara.app.a.contacts.rightmovelist.SwipeMenuCreator;
import com.mivara.app.a.contacts.rightmovelist.SwipeMenuItem;
import com.mivara.app.a.contacts.rightmovelist.SwipeMenuListView;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.EnterpriseInfo;
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.TimeUtil;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.view.PullToRefreshView2;
import com.mivara.app.a.yiqi.widgets.AlertDialog;
import com.mivara.app.a.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CompanyResActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, PullToRefreshView2.OnFooterRefreshListener, PullToRefreshView2.OnHeaderRefreshListener {
    private Context context;
    private EnterpriseInfo enterpriseInfo;
    private HintDialog hintDialog;
    private PullToRefreshView2 mPullToRefreshView;
    /**
     * Formats the "last refreshed" label passed to onHeaderRefreshComplete, for example 03-14
     * 09:05 followed by a trailing space.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");
    private ClassInfoAdapter adapter;
    /**
     * Next page number for footer pulls. setList resets it to 2 after page 1 loads, and each
     * appended page adds one; it is left unchanged when a page comes back empty, so the next pull
     * asks for the same page again.
     */
    private int more;
    private SwipeMenuListView mPullRefreshListView;
    /**
     * The adapter reads this field directly, so reassigning it in the callback is enough for
     * notifyDataSetChanged to show the new rows.
     */
    private List<EnterpriseInfo> enterpriseInfos = new ArrayList<EnterpriseInfo>();
    private EditText et_search;
    private TableRow table_before_search;
    private TextView text_search_cancel;
    private ImageView search_img_deltext;
    /**
     * Trimmed text of the search box, updated on every edit; getView uses it only for
     * highlighting, while the server-side filter is the enterprise account set on enterpriseInfo.
     */
    private String keyWords;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_signup);

        context = CompanyResActivity.this;
        mPullRefreshListView = (SwipeMenuListView) findViewById(R.id.poAdtLstView);
        mPullToRefreshView = (PullToRefreshView2) findViewById(R.id.main_pull_refresh_view);

        et_search = (EditText) findViewById(R.id.edit_search);
        search_img_deltext = (ImageView) findViewById(R.id.search_img_deltext);
        table_before_search = (TableRow) findViewById(R.id.table_before_search);
        text_search_cancel = (TextView) findViewById(R.id.text_search_cancel);
        findViewById(R.id.search_img_deltext).setOnClickListener(this);
        findViewById(R.id.table_before_search).setOnClickListener(this);
        findViewById(R.id.text_search_cancel).setOnClickListener(this);

        mPullRefreshListView.setDividerHeight(0);
        hintDialog = new HintDialog(this);
        hintDialog.setText("企业列表加载...");
        // Every path of the getClassInfo callback dismisses this dialog, so it closes after the
        // first response or failure; later calls dismiss it again with no visible effect.
        hintDialog.show();
        mPullRefreshListView.setOnItemClickListener(this);
        configActionBar();
        // initEvent creates enterpriseInfo, and getClassInfo writes the page into it, so that call
        // must come first.
        initEvent();
        // The adapter must exist before a response reaches setList or moreList, which call
        // notifyDataSetChanged on it.
        setListAdapter();
        getClassInfo(1);
        //搜索监听
        setSearchEvent();
    }

    private void configActionBar() {
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);

        actionbar.setCustomView(R.layout.action_bar_message);
        ((TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle)).setText("企业信息");
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);

    }

    private void setSearchEvent() {
        // Makes the keyboard show a search action, which the editor-action listener below reacts
        // to.
        et_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Only the search action copies the keyword into the request as the enterprise
                    // account; typing alone does not change the server filter.
                    keyWords = et_search.getText().toString().trim();
                    InputMethodManager imm = (InputMethodManager) et_search.getContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    // getCurrentFocus is dereferenced directly, so this relies on a view holding
                    // focus, normally the search box that raised the action.
                    imm.hideSoftInputFromWindow(CompanyResActivity.this.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    enterpriseInfo.setEnterpriseaccount(keyWords);
                    // A new search always restarts at page 1, so the callback replaces the list
                    // rather than appending.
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
                // An emptied box clears the account filter, so the page-1 reload below returns the
                // unfiltered list.
                keyWords = s.toString().trim();
                if (keyWords.length() == 0) {
                    enterpriseInfo.setEnterpriseaccount("");
                }
                // Runs on every keystroke: keyWords changes the highlighting at once, while the
                // request keeps whatever account filter was last submitted or cleared.
                getClassInfo(1);
                // The clear icon is visible only while the box holds non-blank text.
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
        // The header pull reloads page 1 and the footer pull loads page more; see onHeaderRefresh
        // and onFooterRefresh.
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);
        //创建右划删除菜单
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(context.getApplicationContext());
                // set item background
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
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

        // Each row gets a swipe menu with a single red delete item 90dp wide.
        mPullRefreshListView.setMenuCreator(creator);
        mPullRefreshListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
            }
        });

        // The request object is created once and reused, so the page and the account filter
        // persist between calls.
        if (enterpriseInfo == null) {
            enterpriseInfo = new EnterpriseInfo();
        }
    }

    private void showMyDialog(int position) {
        final AlertDialog alertDialog = new AlertDialog(context);
        alertDialog.setTitle("提示");
        alertDialog.setMessage("确定删除该职务吗");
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
     * Converts dp to pixels with the screen density and truncates, so 90dp at density 2.0 gives
     * 180 px.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    /**
     * page 1 means a fresh load that replaces the list; any other value appends. Every outcome
     * ends the matching refresh animation, header for page 1 and footer otherwise, so the pull
     * view never stays stuck.
     */
    private void getClassInfo(final int page) {
        YqApiClient apiClient = new YqApiClient();
        enterpriseInfo.setPage(String.valueOf(page));
        apiClient.getCompanyInfo(enterpriseInfo, new Callback<ReturnVo<List<EnterpriseInfo>>>() {
            @Override
            public void success(ReturnVo<List<EnterpriseInfo>> returnVo, Response response) {
                hintDialog.dismiss();
                // For status 999 the list is left as it is and the server message is shown through
                // YqBizHelper.loginAgainDialog.
                if (returnVo.getStatusCode() == 999) {
                    if (page == 1)
                        mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
                    else
                        mPullToRefreshView.onFooterRefreshComplete();
                    YqBizHelper.loginAgainDialog(CompanyResActivity.this, returnVo.getMessage());
                } else if (returnVo.getStatusCode() == 1999) {
                    if (page == 1)
                        mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
                    else
                        mPullToRefreshView.onFooterRefreshComplete();
                    // For status 1999 the stored token is cleared and an empty SysToken is
                    // installed before setNotWork shows the message.
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(returnVo.getMessage(), CompanyResActivity.this);
                } else {
                    if (returnVo != null && returnVo.getStatusCode() == 0) {
                        // Only a non-empty page changes the list; an empty later page leaves the
                        // loaded rows in place.
                        if (returnVo.getData() != null && !returnVo.getData().isEmpty()) {
                            // Page 1 replaces the list the adapter reads from; later pages are appended.
                            if (page == 1)
                                enterpriseInfos = new ArrayList<EnterpriseInfo>(returnVo.getData());
                            else
                                enterpriseInfos.addAll(returnVo.getData());
                            Log.i("dake", enterpriseInfos.toString());
                            // Page 1 resets more through setList; later pages only advance it
                            // through moreList.
                            if (page == 1)
                                setList();
                            else {
                                moreList();
                            }
                            if (page == 1)
                                mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
                            else
                                mPullToRefreshView.onFooterRefreshComplete();
                        } else {
                            // An empty first page, for example a search with no match, clears the
                            // list so old rows are not left on screen.
                            if (page == 1) {
                                enterpriseInfos = new ArrayList<EnterpriseInfo>();
                                setList();
                            }
                            if (page == 1)
                                mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
                            else
                                mPullToRefreshView.onFooterRefreshComplete();
                            // Shown for any empty result, whether the first page or a later one.
                            Toast.makeText(CompanyResActivity.this, "暂无更多数据", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (page == 1)
                            mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
                        else
                            mPullToRefreshView.onFooterRefreshComplete();
                        Toast.makeText(CompanyResActivity.this, "连接服务器失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                // Transport or parse failures take this path and append the error message to the
                // toast.
                hintDialog.dismiss();
                if (page == 1)
                    mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
                else
                    mPullToRefreshView.onFooterRefreshComplete();
                Toast.makeText(CompanyResActivity.this, "连接服务器失败" + retrofitError.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sets more to 1, and moreList raises it to 2, the page the first footer pull asks for.
     */
    private void setList() {
        more = 1;
        moreList();
    }

    /**
     * Advances the page counter and redraws from enterpriseInfos, which the callback has already
     * updated.
     */
    private void moreList() {
        more++;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.search_img_deltext:
                // Setting the text to empty fires onTextChanged, which clears the account filter
                // and reloads page 1.
                if (!et_search.getText().toString().trim().equals("")) {
                    et_search.setText("");
                }
                closeKeyboard();
                break;
            case R.id.text_search_cancel:
                // Brings back the search placeholder row that the table_before_search click hid.
                table_before_search.setVisibility(View.VISIBLE);
                //删除搜索框内容
                if (!et_search.getText().toString().trim().equals("")) {
                    et_search.setText("");
                }
                closeKeyboard();
                break;
            case R.id.table_before_search:
                // Hides the placeholder and opens the keyboard on the edit box, switching into
                // search mode.
                table_before_search.setVisibility(View.GONE);
                showKeyboard(et_search);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        Intent intent = new Intent(this, CompanyResInfoActivity.class);
        // The click position is used directly as the index into enterpriseInfos, in the same order
        // the adapter shows.
        intent.putExtra("enterpriseInfos", enterpriseInfos.get(position));
        startActivity(intent);
    }


    /**
     * Row adapter over the outer enterpriseInfos list; it holds no copy, so it always shows
     * whatever list the field currently points to.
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
        public Object getItem(int i) {
            return enterpriseInfos.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The id is just the position, so ids change whenever the list is replaced or
            // reordered.
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            // Recycled rows reuse the ViewHolder stored in the tag, so findViewById runs only once
            // per inflated row.
            ViewHolder holder = null;
            if (convertView == null) {

                convertView = mInflater.inflate(R.layout.item_class_info, null);
                holder = new ViewHolder();
                holder.tv_firm = (TextView) convertView.findViewById(R.id.tv_firm);
                holder.tv_firm_name = (TextView) convertView.findViewById(R.id.tv_firm_name);
                holder.tv_firm_time = (TextView) convertView.findViewById(R.id.tv_firm_time);
                holder.info_back = (TextView) convertView.findViewById(R.id.tv_back);
                holder.img_yifu = (ImageView) convertView.findViewById(R.id.img_yifu);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Built once so the same string is both shown and searched for the keyword below.
            String str = "负责人：" + enterpriseInfos.get(position).getPersoncharge();
            holder.tv_firm.setText(enterpriseInfos.get(position).getEnterprisename());
            holder.tv_firm_name.setText(str);
            holder.tv_firm_time.setText("注册时间：" + TimeUtil.getDF19Date(enterpriseInfos.get(position).getCreatetime()));

            // With no keyword both lines stay as plain text; otherwise the first match in each
            // line is colored cyan.
            if (keyWords == null || keyWords.equals("")) {
                holder.tv_firm.setText(enterpriseInfos.get(position).getEnterprisename());
                holder.tv_firm_name.setText(str);
            } else {

                // Only the first occurrence is highlighted: keyword 科技 in 华为科技公司 gives fStart 2
                // and fEnd 4, so characters 2 and 3 turn cyan.
                if (enterpriseInfos.get(position).getEnterprisename().contains(keyWords)) {
                    int fStart = enterpriseInfos.get(position).getEnterprisename().indexOf(keyWords);
                    int fEnd = fStart + keyWords.length();
                    SpannableStringBuilder style = new SpannableStringBuilder(enterpriseInfos.get(position).getEnterprisename());
                    if (fStart >= 0 && fEnd > 0) {
                        style.setSpan(new ForegroundColorSpan(Color.CYAN), fStart, fEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        holder.tv_firm.setText(style);
                    } else {
                        holder.tv_firm.setText(enterpriseInfos.get(position).getEnterprisename());
                    }
                } else {
                    holder.tv_firm.setText(enterpriseInfos.get(position).getEnterprisename());
                }

                // The match runs over the whole label, prefix included, so a keyword found in 负责人：
                // is highlighted there.
                if (str.contains(keyWords)) {
                    int fstart = str.indexOf(keyWords);
                    int fend = fstart + keyWords.length();
                    SpannableStringBuilder style = new SpannableStringBuilder(str);
                    if (fstart >= 0 && fend > 0) {
                        style.setSpan(new ForegroundColorSpan(Color.CYAN), fstart, fend, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        holder.tv_firm_name.setText(style);
                    } else {
                        holder.tv_firm_name.setText(str);
                    }
                } else {
                    holder.tv_firm_name.setText(str);
                }
            }

            // The background cycles through five colors by position, for example position 7 gives
            // 7 % 5 = 2 and so red.
            if (position % 5 == 0) {
                holder.info_back.setBackgroundColor(context.getResources().getColor(R.color.bar_chart_rank_1));
            } else if (position % 5 == 1) {
                holder.info_back.setBackgroundColor(context.getResources().getColor(R.color.green));
            } else if (position % 5 == 2) {
                holder.info_back.setBackgroundColor(context.getResources().getColor(R.color.red));
            } else if (position % 5 == 3) {
                holder.info_back.setBackgroundColor(context.getResources().getColor(R.color.themcolor));
            } else {
                holder.info_back.setBackgroundColor(context.getResources().getColor(R.color.pie_chart_rank_3));
            }
            return convertView;
        }

        class ViewHolder {
            private TextView tv_firm, tv_firm_name, tv_firm_time, info_back;
            private ImageView img_yifu;

        }
    }

    /**
     * Binds a new adapter to the list view; called once from onCreate before the first response
     * arrives.
     */
    public void setListAdapter() {
        adapter = new ClassInfoAdapter(this);
        mPullRefreshListView.setAdapter(adapter);
    }

    @Override
    public void onFooterRefresh(PullToRefreshView2 view) {
        // Asks for the page in more, which is 2 after page 1 has loaded.
        getClassInfo(more);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView2 view) {
        // A header pull always reloads from page 1, which replaces the list and resets more.
        getClassInfo(1);
    }

}

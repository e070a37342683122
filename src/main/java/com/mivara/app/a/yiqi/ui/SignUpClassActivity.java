/*
 * Shows a searchable, paged list of class sign-up records loaded through YqApiClient. It supports
 * pull-down reload, pull-up paging, swipe-to-delete and a tap that opens the record's detail
 * screen. A single DakeClass request object carries the page number and the enterprise-name filter
 * into every getClassInfo call. That call's callback replaces or extends dakeClasses and then
 * redraws the inner adapter, while the more counter remembers which page a footer pull asks for
 * next. Load and delete read server status codes alike: 999 asks the user to log in again, 1999
 * resets the stored token, and 0 means success.
 */
package com.mivara.app.a.yiqi.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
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

import com.mivara.app.a.contacts.rightmovelist.SwipeMenu;
import com.mivara.app.a.contacts.rightmovelist.SwipeMenuCreator;
import com.mivara.app.a.contacts.rightmovelist.SwipeMenuItem;
import com.mivara.app.a.contacts.rightmovelist.SwipeMenuListView;
import com.mivara.app.a.lrf.entity.DakeClass;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.view.PullToRefreshView2;
import com.mivara.app.a.yiqi.widgets.AlertDialog;
import com.mivara.app.a.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class SignUpClassActivity extends BaseActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener,
        PullToRefreshView2.OnFooterRefreshListener,
        PullToRefreshView2.OnHeaderRefreshListener {
    /**
     * Formats the refresh time handed to the pull view as its last-update label: month-day
     * hour:minute followed by a trailing space.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");
    private SwipeMenuListView mPullRefreshListView;
    private PullToRefreshView2 mPullToRefreshView;
    private HintDialog hintDialog;
    /**
     * Request object reused for every list query: getClassInfo writes the page into it and the
     * search code writes the enterprise-name filter, so a filter persists across reloads and
     * paging until cleared. initEvent creates it if it is still null.
     */
    private DakeClass dakeClass;
    /**
     * Rows shown by ClassInfoAdapter; page 1 replaces this reference, later pages append to it,
     * and a successful delete removes one entry by position.
     */
    private List<DakeClass> dakeClasses = new ArrayList<>();
    private ClassInfoAdapter adapter;
    /**
     * Next page number for a footer pull. setList resets it to 1 and moreList increments it, so it
     * is 2 after page 1 loads and 3 after page 2. A later page that returns no rows leaves it
     * unchanged, so the next pull requests that same page again.
     */
    private int more;
    private EditText et_search;
    private ImageView search_img_deltext;
    private TextView text_search_cancel;
    private TableRow table_before_search;
    /**
     * Trimmed search text; the adapter highlights it on every change, but it reaches the request
     * filter only when the keyboard search action fires.
     */
    private String keyWords;
    private Context context;


    /**
     * Order matters: initEvent creates dakeClass and setListAdapter creates adapter before
     * getClassInfo(1) runs. The request needs dakeClass and the callback calls
     * adapter.notifyDataSetChanged. The loading dialog shown here is dismissed by the first
     * response or failure.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_signup);
        context = this;

        mPullRefreshListView = (SwipeMenuListView) findViewById(R.id.poAdtLstView);
        mPullRefreshListView.setDividerHeight(0);
        mPullToRefreshView = (PullToRefreshView2) findViewById(R.id.main_pull_refresh_view);

        et_search = (EditText) findViewById(R.id.edit_search);
        search_img_deltext = (ImageView) findViewById(R.id.search_img_deltext);
        table_before_search = (TableRow) findViewById(R.id.table_before_search);
        text_search_cancel = (TextView) findViewById(R.id.text_search_cancel);

        // These three views and the action-bar back box all report to onClick, which switches on
        // the view id.
        findViewById(R.id.search_img_deltext).setOnClickListener(this);
        findViewById(R.id.table_before_search).setOnClickListener(this);
        findViewById(R.id.text_search_cancel).setOnClickListener(this);

        hintDialog = new HintDialog(this);
        hintDialog.setText("报名列表加载...");
        hintDialog.show();

        mPullRefreshListView.setOnItemClickListener(this);
        configActionBar();
        initEvent();
        setListAdapter();
        getClassInfo(1);
        setSearchEvent();

    }


    /**
     * 动作栏
     */
    private void configActionBar() {
        // Hides the default title and home icon and installs a custom layout, so the title text
        // and back button both come from action_bar_message.
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);
        // 设置标题
        TextView lblTitle = (TextView) actionbar.getCustomView().findViewById(
                R.id.msgActionBarLabTitle);
        lblTitle.setText("报名信息");
        //返回按钮
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);

    }


    private void setSearchEvent() {
        // Makes the keyboard offer a search action, which the editor listener below treats as the
        // signal to apply the filter.
        et_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        et_search
                .setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    public boolean onEditorAction(TextView v, int actionId,
                                                  KeyEvent event) {
                        // On search: store the trimmed text, hide the keyboard, set it as the
                        // enterprise-name filter in dakeClass and reload from page 1. Returning
                        // true consumes the action; any other action returns false so default
                        // handling runs.
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            keyWords = et_search.getText().toString().trim();
                            InputMethodManager imm = (InputMethodManager) et_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            dakeClass.setEnterprisename(keyWords);
                            getClassInfo(1);
                            return true;
                        }
                        return false;
                    }
                });
        et_search.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Every edit reloads page 1, including the setText("") done by the clear and
                // cancel buttons. The request filter is reset only when the text becomes empty, so
                // typing keeps the last searched filter while keyWords updates the highlight at
                // once. Example: after searching "AB", typing "ABC" reloads rows filtered by "AB"
                // and highlights "ABC" where it occurs.
                keyWords = s.toString().trim();
                if (keyWords.length() == 0) {
                    dakeClass.setEnterprisename("");
                }
                getClassInfo(1);
                // The clear icon is visible only while the field holds non-blank text.
                if (s.toString().trim().length() > 0) {
                    search_img_deltext.setVisibility(View.VISIBLE);
                } else {
                    search_img_deltext.setVisibility(View.GONE);
                }


            }

            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initEvent() {
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);

        // The creator adds one item to each swipe row, a red delete button, so index 0 in the
        // click listener below is that button.
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        context.getApplicationContext());
                // set item background
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                        0x3F, 0x25)));
                // set item width
                deleteItem.setWidth(dp2px(90));
                deleteItem.setTitle("删除");
                deleteItem.setTitleSize(18);
                deleteItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };
        // set creator
        mPullRefreshListView.setMenuCreator(creator);

        // listener item click event
        mPullRefreshListView
                .setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
                    @Override
                    public void onMenuItemClick(int position, SwipeMenu menu,
                                                int index) {
                        // Index 0 is the only item the creator adds; the user must confirm before
                        // the row at position is deleted.
                        switch (index) {
                            case 0:
                                // delete
                                showMyDialog(position);
                                break;
                        }
                    }
                });
        // Created lazily so the search listeners and getClassInfo have a request object; onCreate
        // calls this method before the first load.
        if (dakeClass == null) {
            dakeClass = new DakeClass();
        }
    }

    /**
     * Builds a confirm dialog: the positive button dismisses it and then calls delDuty with the
     * swiped position, and the negative button only dismisses it.
     */
    private void showMyDialog(final int position) {
        final AlertDialog alertDialog = new AlertDialog(context);
        alertDialog.setTitle("提示");
        alertDialog.setMessage("确定删除该职务吗");
        alertDialog.setPositiveButton("确定", true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                delDuty(position);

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
     * Sends a DakeClass holding only the dakeid of the row at position, so neither the filter nor
     * the page travels with the delete. On status 0 the row at that same position is removed
     * locally and the adapter redrawn, with no reload from the server.
     */
    private void delDuty(int position) {
        YqApiClient client = new YqApiClient();

        DakeClass dakeClasss = new DakeClass();
        dakeClasss.setDakeid(dakeClasses.get(position).getDakeid());

        hintDialog.show();
        client.delClassInfo(dakeClasss, new retrofit.Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> listReturnVo, Response response) {
                // 999 asks for login again; 1999 clears the stored token and installs an empty
                // SysToken before setNotWork. 20 shows the server's own message, and any other
                // non-zero code shows a generic connection-failure toast.
                if (listReturnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(SignUpClassActivity.this, listReturnVo.getMessage());
                    hintDialog.dismiss();
                } else if (listReturnVo.getStatusCode() == 1999) {
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(listReturnVo.getMessage(), SignUpClassActivity.this);
                } else if (listReturnVo.getStatusCode() == 20) {
                    Toast.makeText(context, listReturnVo.getMessage(), Toast.LENGTH_SHORT).show();
                    hintDialog.dismiss();
                } else if (listReturnVo == null || listReturnVo.getStatusCode() != 0) {
                    Toast.makeText(context, "连接服务器失败", Toast.LENGTH_SHORT).show();
                    hintDialog.dismiss();
                } else {
                    if (listReturnVo.getStatusCode() == 0) {
                        hintDialog.dismiss();
                        dakeClasses.remove(position);
                        adapter.notifyDataSetChanged();
                        Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                    }

                }


            }

            @Override
            public void failure(RetrofitError retrofitError) {
                // Network, HTTP and conversion errors reported by Retrofit end here.
                hintDialog.dismiss();
                Toast.makeText(context, "连接服务器失败", Toast.LENGTH_SHORT).show();

            }
        });

    }

    /**
     * Converts density-independent pixels to pixels using the display's current metrics and
     * truncates the float, e.g. 90dp at density 1.5 gives 135.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    /**
     * Loads one page for the current filter. pag decides both how rows are merged and which pull
     * indicator is finished: page 1 completes the header with a timestamp, any other page
     * completes the footer. Every branch, failure included, dismisses the hint dialog and
     * completes one indicator, so each response ends the refresh that started it.
     */
    private void getClassInfo(final int pag) {
        YqApiClient client = new YqApiClient();

        dakeClass.setPage(String.valueOf(pag));
        client.getClassInfo(dakeClass, new retrofit.Callback<ReturnVo<List<DakeClass>>>() {
            @Override
            public void success(ReturnVo<List<DakeClass>> returnVo, Response response) {
                hintDialog.dismiss();
                if (returnVo.getStatusCode() == 999) {
                    // Session errors still end the pull animation before handing over to the login
                    // or token-reset flow.
                    if (pag == 1) {
                        mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
                    } else {
                        mPullToRefreshView.onFooterRefreshComplete();
                    }
                    YqBizHelper.loginAgainDialog(SignUpClassActivity.this, returnVo.getMessage());
                } else if (returnVo.getStatusCode() == 1999) {
                    if (pag == 1) {
                        mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
                    } else {
                        mPullToRefreshView.onFooterRefreshComplete();
                    }
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(returnVo.getMessage(), SignUpClassActivity.this);
                } else if (returnVo != null && returnVo.getStatusCode() == 0) {
                    if (returnVo.getData() != null && !returnVo.getData().isEmpty()) {
                        // Page 1 replaces the list; later pages are appended to it.
                        // The adapter reads dakeClasses on every call, so notifyDataSetChanged
                        // shows the new list.
                        if (pag == 1) {
                            dakeClasses = new ArrayList<>(returnVo.getData());
                        } else {
                            dakeClasses.addAll(returnVo.getData());
                        }
                        Log.i("dake", dakeClasses.toString());
                        // setList sets more to 2 after page 1; moreList bumps it once per appended
                        // page. For example, loading pages 1, 2 and 3 leaves more at 4.
                        if (pag == 1) {
                            setList();
                        } else {
                            moreList();
                        }
                        if (pag == 1) {
                            mPullToRefreshView
                                    .onHeaderRefreshComplete(formatter
                                            .format(new Date(System
                                                    .currentTimeMillis())));
                        } else {
                            mPullToRefreshView.onFooterRefreshComplete();
                        }

                    } else {
                        // An empty page 1 clears the rows, so a search with no match shows an
                        // empty list; an empty later page keeps the rows. Both cases show the
                        // no-more-data toast.
                        if (pag == 1) {
                            //清空列表
                            dakeClasses = new ArrayList<>();
                            setList();
                        }
                        if (pag == 1) {
                            mPullToRefreshView
                                    .onHeaderRefreshComplete(formatter
                                            .format(new Date(System
                                                    .currentTimeMillis())));
                        } else {
                            mPullToRefreshView.onFooterRefreshComplete();
                        }
                        Toast.makeText(SignUpClassActivity.this, "暂无更多数据",
                                Toast.LENGTH_SHORT).show();
                    }

                } else {
                    // Any status other than 999, 1999 and 0 falls here.
                    if (pag == 1) {
                        mPullToRefreshView.onHeaderRefreshComplete(formatter
                                .format(new Date(System.currentTimeMillis())));
                    } else {
                        mPullToRefreshView.onFooterRefreshComplete();
                    }
                    Toast.makeText(SignUpClassActivity.this, "连接服务器失败",
                            Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void failure(RetrofitError retrofitError) {
                hintDialog.dismiss();
                if (pag == 1) {
                    mPullToRefreshView.onHeaderRefreshComplete(formatter
                            .format(new Date(System.currentTimeMillis())));
                } else {
                    mPullToRefreshView.onFooterRefreshComplete();
                }
                Toast.makeText(SignUpClassActivity.this,
                        "连接服务器失败" + retrofitError.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Restarts paging after page 1: more goes to 1, then moreList raises it to 2, the page the
     * next footer pull requests.
     */
    private void setList() {
        more = 1;
        moreList();

    }

    /**
     * Advances the next page number and redraws the list.
     */
    private void moreList() {
        more++;
        adapter.notifyDataSetChanged();
    }


    /**
     * Routes the back box and the three search-bar views by id. Clearing through setText("") fires
     * the text watcher, which resets the filter and reloads page 1; the empty check skips that
     * reload when the field is already blank.
     */
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.search_img_deltext:
                if (!et_search.getText().toString().trim().equals("")) {
                    et_search.setText("");
                }
                closeKeyboard();
                break;
            case R.id.text_search_cancel:
                // Cancel restores the collapsed search row; tapping that row hides it again and
                // opens the keyboard on the edit field.
                table_before_search.setVisibility(View.VISIBLE);
                if (!et_search.getText().toString().trim().equals("")) {
                    et_search.setText("");
                }
                closeKeyboard();
                break;
            case R.id.table_before_search:
                table_before_search.setVisibility(View.GONE);
                showKeyboard(et_search);
                break;
        }

    }

    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Passes the tapped record to the detail screen as the "dake" extra, indexing dakeClasses
        // directly by the clicked position.
        Intent intent = new Intent(this,
                SignUpClassInfoActivity.class);
        intent.putExtra("dake", dakeClasses.get(position));
        startActivity(intent);
    }

    public void setListAdapter() {
        adapter = new ClassInfoAdapter(this);
        mPullRefreshListView.setAdapter(adapter);
    }

    /**
     * A footer pull asks for the page held in more; a header pull always starts again at page 1
     * and replaces the list.
     */
    public void onFooterRefresh(PullToRefreshView2 view) {
        getClassInfo(more);
    }

    public void onHeaderRefresh(PullToRefreshView2 view) {
        getClassInfo(1);
    }

    /**
     * Count, items and views all index the activity's current dakeClasses, and item ids are simply
     * positions.
     */
    public class ClassInfoAdapter extends BaseAdapter {
        private LayoutInflater mInflater;

        public ClassInfoAdapter(Context context) {
            this.mInflater = LayoutInflater.from(context);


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
            return position;
        }

        @Override
        public View getView(final int position, View convertView,
                            final ViewGroup parent) {
            ViewHolder holder;
            // Inflates a row only when none is recycled and caches its child views in a ViewHolder
            // stored as the tag, so reused rows skip findViewById.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_class_info, null);

                holder = new ViewHolder();
                holder.tv_firm = (TextView) convertView
                        .findViewById(R.id.tv_firm);

                holder.tv_firm_name = (TextView) convertView
                        .findViewById(R.id.tv_firm_name);

                holder.tv_firm_time = (TextView) convertView.findViewById(R.id.tv_firm_time);

                holder.info_back = (TextView) convertView.findViewById(R.id.tv_back);
                holder.img_yifu = (ImageView) convertView.findViewById(R.id.img_yifu);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            String name = "负责人：" + dakeClasses.get(position).getEmployeename();
            holder.tv_firm.setText(dakeClasses.get(position).getEnterprisename());

            holder.tv_firm_name.setText(name);

            // Keeps the first 19 characters of createtime, so that string must be at least 19
            // characters long or substring throws.
            holder.tv_firm_time.setText("报名时间：" + dakeClasses.get(position).getCreatetime().substring(0, 19));


            // With a keyword, its first occurrence in the enterprise name and in the "负责人：" line
            // is coloured cyan. Example: keyword "AB" in name "XABAB" gives fstart 1 and fend 3,
            // so only characters 1 and 2 are coloured. Without a keyword both texts are set plain,
            // which also replaces any spans a recycled row still shows.
            if (keyWords != null && !keyWords.equals("")) {
                if (dakeClasses.get(position).getEnterprisename().contains(keyWords)) {
                    int fstart = dakeClasses.get(position).getEnterprisename().indexOf(keyWords);
                    int fend = fstart + keyWords.length();
                    SpannableStringBuilder style = new SpannableStringBuilder(dakeClasses.get(position).getEnterprisename());
                    if (fstart < 0 || fend <= 0) {
                        holder.tv_firm.setText(dakeClasses.get(position).getEnterprisename());
                    } else {
                        style.setSpan(new ForegroundColorSpan(Color.CYAN), fstart, fend, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        holder.tv_firm.setText(style);
                    }
                } else {
                    holder.tv_firm.setText(dakeClasses.get(position).getEnterprisename());
                }

                // The match runs on the whole line including the four-character prefix "负责人：", so
                // a keyword found at the start of the employee name gives fstart1 4.
                if (name.contains(keyWords)) {
                    int fstart1 = name.indexOf(keyWords);
                    int fend1 = fstart1 + keyWords.length();
                    SpannableStringBuilder style1 = new SpannableStringBuilder(name);
                    if (fstart1 < 0 || fend1 <= 0) {
                        holder.tv_firm_name.setText(name);
                    } else {
                        style1.setSpan(new ForegroundColorSpan(Color.CYAN), fstart1, fend1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        holder.tv_firm_name.setText(style1);
                    }
                } else {
                    holder.tv_firm_name.setText(name);
                }

            } else {
                holder.tv_firm.setText(dakeClasses.get(position).getEnterprisename());
                holder.tv_firm_name.setText(name);
            }
            // The image is hidden only when money equals the string "0"; any other value, such as
            // "0.00" or "", shows it.
            if (dakeClasses.get(position).getMoney().equals("0")) {
                holder.img_yifu.setVisibility(View.GONE);
            } else {
                holder.img_yifu.setVisibility(View.VISIBLE);
            }

            // The row accent cycles through five colours by position, e.g. position 7 gives 7 % 5
            // = 2 and uses red, while position 10 starts again with bar_chart_rank_1.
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

        /**
         * Child views of one row, cached in the row's tag by getView.
         */
        class ViewHolder {
            private TextView tv_firm;
            private TextView tv_firm_name;
            private TextView info_back;
            private TextView tv_firm_time;
            private ImageView img_yifu;
        }
    }

}

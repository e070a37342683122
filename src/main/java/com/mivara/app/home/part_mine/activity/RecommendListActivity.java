/*
 * Shows a paged, searchable list of enterprises fetched with getCompanyShare, with all, own and
 * team tabs and pull-to-refresh at both ends. One EnterpriseInfo instance serves as the request
 * filter: the permission check in init, the search box and the tabs write its name, email and
 * zipcode fields, and initData adds the page number and an end time before each call. A page-1
 * response replaces the shared enterpriseInfos list and later pages append to it. The inner
 * adapter renders that list and colors matches of the current keyWords. Every response, success or
 * failure, closes the header or footer spinner that matches its page.
 */
package com.mivara.app.home.part_mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.base.YqConstants;
import com.mivara.app.yiqi.table.AppPermission;
import com.mivara.app.yiqi.table.EnterpriseInfo;
import com.mivara.app.yiqi.table.SysToken;
import com.mivara.app.yiqi.utils.TimeUtil;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.mivara.app.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RecommendListActivity extends BaseActivity implements View.OnClickListener, PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {


    /**
     * Replaced by a new client on every initData call.
     */
    private YqApiClient apiClient;
    private ViewPagerListAdapter adapter;
    /**
     * Builds the "last refreshed" label passed to the header on page-1 completion, in month-day
     * hour:minute form, including the trailing space.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");
    /**
     * Created once in init and never replaced, so name, email, zipcode and end time carry over
     * between requests until something overwrites them.
     */
    private EnterpriseInfo enterpriseInfo;
    /**
     * Rows behind the adapter. A page-1 result that has rows clears it first; later pages append.
     */
    private List<EnterpriseInfo> enterpriseInfos = new ArrayList<EnterpriseInfo>();
    private PullToRefreshView mPullToRefreshView;
    private ViewGroup evChoBoxTab;
    private ViewGroup recommend_all;
    private ViewGroup recommend_my;
    private ViewGroup recommend_team;
    private ViewGroup no_share;
    private EditText et_search;
    private ViewGroup null_hint;
    private TextView text_search_cancel;
    private TableRow table_before_search;
    private ImageView search_img_deltext;
    private HintDialog dialog;
    /**
     * Trimmed search text, updated on every keystroke. The adapter uses it for highlighting. It is
     * separate from the name filter sent to the server.
     */
    private String keyWords;
    /**
     * Time captured at the last page-1 request. Later pages send it as the end time.
     */
    private String ccurrentInTime;
    private ListView mPullRefreshListView;
    private View all_linear;
    private TextView all_tv;
    private View my_linear;
    private TextView my_tv;
    private View team_linear;
    private TextView team_tv;
    /**
     * Current employee id, read in init and written into the email or zipcode filter.
     */
    private String empid;
    private AppPermission per;
    /**
     * Set by the tab clicks to 0, 1 or 2 alongside setBar.
     */
    private int taskFlag = 0;
    private String companyname;
    /**
     * The page number the next footer load requests. It starts at 1, a header refresh resets it to
     * 1, and after each load that returns rows it becomes the page after the one loaded.
     */
    private int more = 1;

    /**
     * The dialog is shown before init because init sends the first request and that request's
     * callbacks hide it. setListAdapter runs after that request goes out, which works because the
     * Retrofit callback arrives only after onCreate returns.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_recommend);
        this.isFullScreen(this.findViewById(R.id.rl_title));
        this.dialog = new HintDialog(this);
        this.dialog.show();
        this.configActionBar();
        this.init();
        this.setListAdapter();
        this.initEvent();
    }

    /**
     * Reads the company name extra, binds views and click handlers, loads the employee and
     * permission records, sets up the filter, sends the first page-1 request, then attaches the
     * search listeners.
     */
    private void init() {
        companyname = getIntent().getStringExtra("companyname");
        this.mPullRefreshListView = (ListView) this.findViewById(R.id.rwAudtPullLstView);
        this.mPullRefreshListView.setDividerHeight(0);

        this.mPullToRefreshView = this.findViewById(R.id.main_pull_refresh_view);
        this.evChoBoxTab = this.findViewById(R.id.evChoBoxTab);

        this.no_share = this.findViewById(R.id.no_share);
        this.null_hint = this.findViewById(R.id.null_hint);

        this.recommend_all = this.findViewById(R.id.recommend_all);
        this.recommend_my = this.findViewById(R.id.recommend_my);
        this.recommend_team = this.findViewById(R.id.recommend_team);

        this.all_linear = this.findViewById(R.id.all_linear);
        this.my_linear = this.findViewById(R.id.my_linear);
        this.team_linear = this.findViewById(R.id.team_linear);

        this.all_tv = this.findViewById(R.id.all_tv);
        this.my_tv = this.findViewById(R.id.my_tv);
        this.team_tv = this.findViewById(R.id.team_tv);

        this.recommend_all.setOnClickListener(this);
        this.recommend_my.setOnClickListener(this);
        this.recommend_team.setOnClickListener(this);
        this.no_share.setOnClickListener(this);

        this.et_search = this.findViewById(R.id.edit_search);
        this.search_img_deltext = this.findViewById(R.id.search_img_deltext);
        this.table_before_search = this.findViewById(R.id.table_before_search);
        this.text_search_cancel = this.findViewById(R.id.text_search_cancel);
        this.findViewById(R.id.search_img_deltext).setOnClickListener(this);
        this.findViewById(R.id.table_before_search).setOnClickListener(this);
        this.findViewById(R.id.text_search_cancel).setOnClickListener(this);
        empid = DbManager.getInstance().getEmployeeInfo(true).getEmployeeid();
        // This is null on first creation, so a fresh empty filter is made here.
        if (enterpriseInfo == null) {
            enterpriseInfo = new EnterpriseInfo();
        }
        per = DbManager.getInstance().getPermission(true);
        // With the own-score permission, the tabs are hidden and the filter is pinned to this
        // employee's id in the email field. Otherwise the email filter stays empty, which matches
        // the all tab.
        boolean score_my = per.isScore_myScore();
        if (score_my) {
            et_search.setHint("请输入注册企业、负责人搜索");
            evChoBoxTab.setVisibility(View.GONE);
            enterpriseInfo.setEmail(empid);
        } else {
            et_search.setHint("请输入注册企业、负责人、推荐人搜索");
        }
        // Passes false because onCreate has already shown the dialog.
        initData(1, false);

        setSearchEvent();
    }

    private void setSearchEvent() {
        // The keyboard shows a search key.
        et_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key copies the trimmed text into the enterprise-name filter, hides
                // the keyboard and reloads page 1. Returning true consumes the action. Other
                // actions fall through.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWords = et_search.getText().toString().trim();
                    InputMethodManager imm = (InputMethodManager) et_search.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    enterpriseInfo.setEnterprisename(keyWords);
                    initData(1, false);
                    return true;
                }
                return false;
            }
        });

        // Every edit reloads page 1 and shows the clear icon only while the text is non-empty.
        // Only an empty field writes the name filter, setting it to "". Non-empty typing therefore
        // reloads with the last submitted name, while keyWords, and so the highlighting, follows
        // the text at once.
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                keyWords = s.toString().trim();
                if (keyWords.length() == 0) {
                    enterpriseInfo.setEnterprisename("");
                }
                initData(1, false);
                if (s.toString().trim().length() > 0) {
                    search_img_deltext.setVisibility(View.VISIBLE);
                } else {
                    search_img_deltext.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Sets the title text and routes the back button to onClick.
     */
    private void configActionBar() {
        final TextView title = this.findViewById(R.id.msgActionBarLabTitle);
        title.setText(R.string.title_tjxq);
        final View back_btn = this.findViewById(R.id.msgActionBarBoxBack);
        back_btn.setOnClickListener(this);
    }

    /**
     * The adapter reads enterpriseInfos directly, so it only needs to be created once.
     */
    public void setListAdapter() {
        this.adapter = new ViewPagerListAdapter(this);
        this.mPullRefreshListView.setAdapter(adapter);
    }


    /**
     * 初始化上拉下拉控件
     *
     */
    private void initEvent() {
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);
    }


    /**
     * 加载数据
     *
     * @param page
     */
    private void initData(final int page, final boolean torefresh) {
        // page 1 stamps a fresh time and sends an empty end time. Later pages send that stamp.
        // Example: a header refresh at time T, then footer loads of pages 2 and 3, both carry T.
        this.apiClient = new YqApiClient();
        if (page == 1) {
            ccurrentInTime = YqDateUtil.currentInTime();
            enterpriseInfo.setEndtime("");
        } else {
            enterpriseInfo.setEndtime(ccurrentInTime);
        }
        enterpriseInfo.setPage(String.valueOf(page));
        // Only setBar passes true, so a tab switch shows the dialog again. The callbacks hide it
        // in both the success and failure paths.
        if (torefresh) {
            dialog.show();
        }
        this.apiClient.getCompanyShare(enterpriseInfo, new Callback<ReturnVo<List<EnterpriseInfo>>>() {
            @Override
            public void success(ReturnVo<List<EnterpriseInfo>> listReturnVo, Response response) {
                dialog.hide();
                // Statuses 999 and 1999 are checked before 0. 999 shows the login-again dialog
                // with the server message. 1999 clears the stored token table, installs an empty
                // SysToken and calls setNotWork. Both still close the spinner first.
                if (listReturnVo.getStatusCode() == 999) {
                    completeRefresh(page);
                    YqBizHelper.loginAgainDialog(RecommendListActivity.this,listReturnVo.getMessage());
                } else if(listReturnVo.getStatusCode() == 1999){
                    completeRefresh(page);
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(listReturnVo.getMessage(), RecommendListActivity.this);
                }else {
                    if (listReturnVo.getStatusCode() == 0) {
                        // A status of 0 with rows: page 1 clears the old rows so a refresh
                        // replaces them rather than stacking. The list view is made visible again
                        // in case an earlier empty page 1 hid it.
                        if (listReturnVo.getData() != null && !listReturnVo.getData().isEmpty()) {
                            if (page == 1){
                                enterpriseInfos.clear();
                            }
                            mPullToRefreshView.setVisibility(View.VISIBLE);
                            List<EnterpriseInfo> list=listReturnVo.getData();
                            enterpriseInfos.addAll(list);
                            if(list.size()==0){
                                Toast.makeText(RecommendListActivity.this, "暂无更多数据", Toast.LENGTH_SHORT).show();
                            }else {
                                // Example: loading page 2 with rows sets more to 3 for the next
                                // footer pull.
                                more = page + 1;
                            }
                            adapter.notifyDataSetChanged();
                            completeRefresh(page);
                        } else {
                            // An empty page 1 empties and hides the list. An empty later page
                            // keeps the rows and leaves more unchanged, so the next pull asks for
                            // the same page again.
                            if (page == 1) {
                                enterpriseInfos.clear();
                                adapter.notifyDataSetChanged();
                                mPullToRefreshView.setVisibility(View.GONE);
                            }
                            completeRefresh(page);
                            Toast.makeText(RecommendListActivity.this, "暂无更多数据", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Any other status shows the server's message.
                        completeRefresh(page);

                        Toast.makeText(RecommendListActivity.this, listReturnVo.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void failure(RetrofitError error) {
                dialog.hide();
                completeRefresh(page);

                Toast.makeText(RecommendListActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * page 1 came from a header load, so it completes the header with a timestamp label. Any other
     * page completes the footer.
     */
    private void completeRefresh(int page) {
        if (page == 1) {
            mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
        } else {
            mPullToRefreshView.onFooterRefreshComplete();
        }
    }

    /**
     * Resets more to 1, then moreList raises it, so more ends at 2 and the adapter is redrawn.
     */
    private void setList() {

        this.more = 1;
        moreList();
    }

    /**
     * Adds one to more and redraws the adapter without sending a request.
     */
    private void moreList(){
        more = more+1;
        adapter.notifyDataSetChanged();
    }
    /**
     * 上拉列表加载数据
     *
     * @param view
     */
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // After page 1 has loaded rows, more is 2, so the first pull-up asks for page 2.
        this.initData(more, false);
    }

    /**
     * 下拉列表加载数据
     *
     * @param view
     */
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Resetting more here means an empty page-1 result leaves the next footer pull at page 1.
        this.more = 1;
        this.initData(1, false);
    }

    @Override
    public void onClick(final View v) {
        // Dispatches on the clicked view's id. Unknown ids do nothing.
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack:
                this.finish();
                break;
            case R.id.no_share:
                // The no_share view opens GenerateActivity.
                startActivity(new Intent(this, GenerateActivity.class));
                break;
            // Each tab stores its index and lets setBar restyle the tabs, set the filters and
            // reload.
            case R.id.recommend_all:
                this.taskFlag = 0;
                this.setBar(0);
                break;
            case R.id.recommend_my:
                this.taskFlag = 1;
                this.setBar(1);
                break;
            case R.id.recommend_team:
                this.taskFlag = 2;
                this.setBar(2);
                break;
            // Clearing the text fires the text watcher, which resets the name filter to "" and
            // reloads page 1. An already blank field is left alone, so no reload happens.
            case R.id.search_img_deltext:
                if (!this.et_search.getText().toString().trim().equals("")) {
                    this.et_search.setText("");
                }
                this.closeKeyboard();
                break;
            case R.id.table_before_search:
                // Hides the placeholder row so the search field shows, then opens the keyboard on
                // it.
                this.table_before_search.setVisibility(View.GONE);
                this.showKeyboard(this.et_search);
                break;
            case R.id.text_search_cancel:
                // Restores the placeholder row and clears any text, which again triggers a page-1
                // reload through the watcher.
                this.table_before_search.setVisibility(View.VISIBLE);
                if (!this.et_search.getText().toString().trim().equals("")) {
                    this.et_search.setText("");
                }
                this.closeKeyboard();
                break;

            default:
                break;
        }
    }

    /**
     * Resets all three tabs to the normal colors, then highlights the chosen one. Filters: 0
     * clears email and zipcode, 1 puts the employee id in email, 2 puts it in zipcode. Any other
     * value highlights nothing and leaves the filters as they are, but page 1 is still reloaded
     * with the dialog.
     */
    private void setBar(int taskfrag) {
        this.all_tv.setTextColor(this.getResources().getColor(R.color.normal_font));
        this.all_linear.setBackgroundResource(R.color.f4f4f4);
        this.my_tv.setTextColor(this.getResources().getColor(R.color.normal_font));
        this.my_linear.setBackgroundResource(R.color.f4f4f4);
        this.team_tv.setTextColor(this.getResources().getColor(R.color.normal_font));
        this.team_linear.setBackgroundResource(R.color.f4f4f4);

        if (taskfrag == 0) {
            this.all_tv.setTextColor(this.getResources().getColor(R.color.themcolor));
            this.all_linear.setBackgroundResource(R.color.themcolor);
            enterpriseInfo.setEmail("");
            enterpriseInfo.setZipcode("");
        } else if (taskfrag == 1) {
            this.my_tv.setTextColor(this.getResources().getColor(R.color.themcolor));
            this.my_linear.setBackgroundResource(R.color.themcolor);
            enterpriseInfo.setEmail(empid);
            enterpriseInfo.setZipcode("");
        } else if (taskfrag == 2) {
            this.team_tv.setTextColor(this.getResources().getColor(R.color.themcolor));
            this.team_linear.setBackgroundResource(R.color.themcolor);
            enterpriseInfo.setEmail("");
            enterpriseInfo.setZipcode(empid);
        }
        this.initData(1, true);
    }

    /**
     * Reads the activity's enterpriseInfos directly, so changes appear only after
     * notifyDataSetChanged.
     */
    public class ViewPagerListAdapter extends BaseAdapter {

        private LayoutInflater mInflater;

        public ViewPagerListAdapter(final Context context) {
            this.mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return enterpriseInfos.size();
        }

        @Override
        public Object getItem(final int position) {
            return enterpriseInfos.get(position);
        }

        @Override
        public long getItemId(final int position) {
            // The row position doubles as the id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            // Inflates recommend_item only when no recycled row is offered, and caches its views
            // in a ViewHolder stored as the row's tag.
            final ViewHolder holder;
            final EnterpriseInfo info = enterpriseInfos.get(position);

            if (convertView == null) {

                convertView = mInflater.inflate(R.layout.recommend_item, null);

                holder = new ViewHolder();
                holder.recommend_company = convertView.findViewById(R.id.recommend_company);
                holder.company_order = convertView.findViewById(R.id.company_order);
                holder.order_phone = convertView.findViewById(R.id.order_phone);
                holder.company_res_time = convertView.findViewById(R.id.company_res_time);
                holder.company_statu = convertView.findViewById(R.id.company_statu);
                holder.recommend_comany_name = convertView.findViewById(R.id.recommend_comany_name);
                holder.recommend_per_name = convertView.findViewById(R.id.recommend_per_name);
                holder.img_company_avator = convertView.findViewById(R.id.img_company_avator);

                convertView.setTag(holder);
            } else {

                holder = (ViewHolder) convertView.getTag();

            }

            // With a non-empty keyword, the person in charge, the enterprise name and the employee
            // name each get only the first match colored. Example: keyword "cd" in "abcde" gives
            // indexOf 2, end 4, so characters 2 to 3 are colored. Fields without a match show
            // plain text.
            if (keyWords != null && !keyWords.equals("")) {
                if (info.getPersoncharge().contains(keyWords)) {
                    int i = info.getPersoncharge().indexOf(keyWords);
                    int i2 = i + keyWords.length();
                    SpannableStringBuilder style = new SpannableStringBuilder(info.getPersoncharge());
                    if (i >= 0 && i2 > 0) {
                        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.themcolor)), i, i2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        holder.company_order.setText(style);
                    } else {
                        holder.company_order.setText(info.getPersoncharge());
                    }
                } else {
                    holder.company_order.setText(info.getPersoncharge());
                }

                if (info.getEnterprisename().contains(keyWords)) {
                    int i = info.getEnterprisename().indexOf(keyWords);
                    int i2 = i + keyWords.length();
                    SpannableStringBuilder style = new SpannableStringBuilder(info.getEnterprisename());
                    if (i >= 0 && i2 > 0) {
                        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.themcolor)), i, i2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        holder.recommend_company.setText(style);
                    } else {
                        holder.recommend_company.setText(info.getEnterprisename());
                    }
                } else {
                    holder.recommend_company.setText(info.getEnterprisename());
                }

                if (info.getEmployeename().contains(keyWords)) {
                    int i = info.getEmployeename().indexOf(keyWords);
                    int i2 = i + keyWords.length();
                    SpannableStringBuilder style = new SpannableStringBuilder(info.getEmployeename());
                    if (i >= 0 && i2 > 0) {
                        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.themcolor)), i, i2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        holder.recommend_per_name.setText(style);
                    } else {
                        holder.recommend_per_name.setText(info.getEmployeename());
                    }
                } else {
                    holder.recommend_per_name.setText(info.getEmployeename());
                }
            } else {
                // With no keyword, all three fields are set as plain text, which also clears spans
                // left on a recycled row.
                holder.company_order.setText(info.getPersoncharge());
                holder.recommend_company.setText(info.getEnterprisename());
                holder.recommend_per_name.setText(info.getEmployeename());
            }

            // mask the middle digits of the phone number
            StringBuilder phone = new StringBuilder(info.getPhone());
            // Per the comment above, characters 3 to 6 become four asterisks, so "13812345678"
            // shows as "138****5678". A number of 3 to 6 characters ends in "****", and one
            // shorter than 3 characters is shown unmasked.
            if (phone.length() >= 3) {
                phone.replace(3, 7, "****");
            }
            holder.order_phone.setText(phone.toString());
            // The creation time is formatted by TimeUtil.getDF19Date after a "registration time"
            // label.
            holder.company_res_time.setText("注册时间：" + TimeUtil.getDF19Date(info.getCreatetime()));
            // Type "1" shows the non-member label in red. Any other value shows the member label
            // in the theme color.
            if (info.getType().equals("1")) {
                holder.company_statu.setText("非会员");
                holder.company_statu.setTextColor(getResources().getColor(R.color.red));
            } else {
                holder.company_statu.setText("会员企业");
                holder.company_statu.setTextColor(getResources().getColor(R.color.themcolor));
            }
            // Uses the company name passed in the launching intent, followed by a dash.
            holder.recommend_comany_name.setText(companyname + "-");

            // A non-empty logo path is appended to the image base URL plus "/upload". An empty
            // path loads a fixed banner image instead.
            if (!info.getLogourl().equals("")) {
                Glide.with(RecommendListActivity.this).load(YqConstants.IMAGE_URL+"/upload"+info.getLogourl()).into(holder.img_company_avator);
            } else {
                Glide.with(RecommendListActivity.this).load("http://www.images-host.example/description/banner.jpg").into(holder.img_company_avator);
            }

            return convertView;
        }

        /**
         * Holds the row's views, found once per inflated row, so recycled rows skip repeated
         * findViewById lookups.
         */
        class ViewHolder {
            private TextView recommend_company;
            private TextView company_order;
            private TextView order_phone;
            private TextView company_res_time;
            private TextView company_statu;
            private TextView recommend_comany_name;
            private TextView recommend_per_name;
            private CustomCircleImageView img_company_avator;
        }

    }


}

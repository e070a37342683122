/*
 * Shows a paged, searchable list of recommended enterprises fetched from the server, filtered by
 * tab and keyword. One shared EnterpriseInfo serves as the query. init, the search-box listeners
 * and setBar write filter fields into it, then initData sends it through
 * YqApiClient.getCompanyShare with a page number. The callback either replaces enterpriseInfos
 * (page 1) or appends to it, and the inner adapter renders that list with the current keyWords
 * highlighted. Pulling the header reloads page 1, and pulling the footer requests the page held in
 * more; every response path ends the matching refresh animation.
 */
package com.mivara.app.a.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.contacts.view.CustomCircleImageView;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.AppPermission;
import com.mivara.app.a.yiqi.entity.EnterpriseInfo;
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.model.DbManager;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.model.YqConstants;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.TimeUtil;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.utils.YqDateUtil;
import com.mivara.app.a.yiqi.view.PullToRefreshView;
import com.mivara.app.a.yiqi.widgets.HintDialog;
import com.squareup.picasso.Picasso;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 推荐列表
 */
public class RecommendListActivity extends BaseActivity implements View.OnClickListener,PullToRefreshView.OnFooterRefreshListener,PullToRefreshView.OnHeaderRefreshListener
{
    /**
     * Page 1 results replace this list and later pages are appended to it. The adapter reads this
     * field directly, so changes show after notifyDataSetChanged.
     */
    private ViewPagerListAdapter adapter;
    private ViewGroup all_linear,my_linear,team_linear;
    private TextView all_tv, my_tv, team_tv;
    /**
     * Builds the label passed to onHeaderRefreshComplete: month-day then hour:minute, with a
     * trailing space.
     */
    private  SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");
    private EditText et_search;
    private YqApiClient apiClient;
    private List<EnterpriseInfo> enterpriseInfos = new ArrayList<>();
    private PullToRefreshView mPullToRefreshView;
    /**
     * Selected tab index: 0 all, 1 mine, 2 team. It is set in onClick and passed to setBar.
     */
    private int taskFlag = 0;
    /**
     * Page number the next footer pull requests. It starts at 2. setList resets it to 2 after each
     * page-1 load, and moreList adds one after each appended page, so once pages 1 and 2 have
     * loaded it is 3. An empty later page leaves it unchanged, so the next pull asks for the same
     * page again.
     */
    private int more = 2;
    /**
     * Captured on each page-1 load and sent as endtime with every later page, so all pages after
     * the first carry the same time value.
     */
    private String ccurrentInTime;
    private ListView mPullRefreshListView;
    private ViewGroup recommend_all,recommend_my,recommend_team,evChoBoxTab,no_share,null_hint;
    /**
     * keyWords is the trimmed search text; the adapter highlights it as soon as it is typed.
     * companyname is only shown as a prefix on each row.
     */
    private String keyWords,empid,companyname;
    private HintDialog dialog;
    /**
     * The request query, not a list row. Filter setters mutate this one object, so values such as
     * email or zipcode persist across requests until setBar or the search code overwrites them.
     */
    private EnterpriseInfo enterpriseInfo;
    private TextView text_search_cancel;
    private TableRow table_before_search;
    private ImageView search_img_deltext;
    private AppPermission per;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The dialog is created and shown before init because init starts the first page-1
        // request, and its callback hides this same dialog.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend);
        dialog = new HintDialog(this);
        dialog.setText("正在获取数据...");
        dialog.show();
        configActionBar();
        init();
        setListAdapter();
        initEvent();
    }

    /**
     * Binds views and click listeners, reads the caller's companyname extra, applies the
     * permission-based filter, then issues the first load and attaches the search listeners.
     */
    private void init() {
        companyname = getIntent().getStringExtra("companyname");
        mPullRefreshListView = (ListView) findViewById(R.id.rwAudtPullLstView);
        mPullRefreshListView.setDividerHeight(0);
        mPullToRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
        evChoBoxTab = (ViewGroup)findViewById(R.id.evChoBoxTab);
        no_share = (ViewGroup)findViewById(R.id.no_share);
        null_hint = (ViewGroup)findViewById(R.id.null_hint);
        recommend_all = (ViewGroup)findViewById(R.id.recommend_all);
        recommend_my = (ViewGroup)findViewById(R.id.recommend_my);
        recommend_team = (ViewGroup)findViewById(R.id.recommend_team);
        all_linear = (ViewGroup)findViewById(R.id.all_linear);
        my_linear = (ViewGroup)findViewById(R.id.my_linear);
        team_linear = (ViewGroup)findViewById(R.id.team_linear);
        all_tv = (TextView)findViewById(R.id.all_tv);
        my_tv = (TextView)findViewById(R.id.my_tv);
        team_tv = (TextView)findViewById(R.id.team_tv);
        recommend_all.setOnClickListener(this);
        recommend_my.setOnClickListener(this);
        recommend_team.setOnClickListener(this);
        no_share.setOnClickListener(this);
        et_search = (EditText)findViewById(R.id.edit_search);
        search_img_deltext = (ImageView)findViewById(R.id.search_img_deltext);
        table_before_search = (TableRow)findViewById(R.id.table_before_search);
        text_search_cancel = (TextView)findViewById(R.id.text_search_cancel);
        findViewById(R.id.search_img_deltext).setOnClickListener(this);
        findViewById(R.id.table_before_search).setOnClickListener(this);
        findViewById(R.id.text_search_cancel).setOnClickListener(this);

        // The current employee id doubles as a filter value: it goes into the query's email field
        // for "mine" and its zipcode field for "team".
        empid = DbManager.getInstance().getEmployeeInfo(true).getEmployeeid();
        if(enterpriseInfo == null){
            enterpriseInfo = new EnterpriseInfo();
        }
        per = DbManager.getInstance().getPermission(true);
        // With this permission the tab bar is hidden and the query is fixed to the employee's own
        // records through the email field; the hint then omits the recommender search term.
        if(per.isScore_myScore()){
            et_search.setHint("请输入注册企业、负责人搜索");
            evChoBoxTab.setVisibility(View.GONE);
            enterpriseInfo.setEmail(empid);
        }else{
            et_search.setHint("请输入注册企业、负责人、推荐人搜索");
        }
        // This first load passes torefresh false, so it relies on the dialog already shown in
        // onCreate.
        initData(1,false);
        setSearchEvent();

    }

    /**
     * Two paths feed the search. Pressing the keyboard's search action copies keyWords into the
     * query's enterprisename and reloads. Editing the text reloads page 1 on every change but only
     * updates enterprisename when the text becomes empty.
     */
    private void setSearchEvent(){

        //设置软键盘的搜索按钮可用
        et_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        //设置软键盘的搜索按钮的点击事件
        et_search.setOnEditorActionListener(
                new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {


                        boolean result = false;
                        switch (actionId) {
                            case EditorInfo.IME_ACTION_SEARCH:
                                // Hides the keyboard, then queries with the trimmed text as
                                // enterprisename, starting again from page 1.
                                keyWords = et_search.getText().toString().trim();
                                InputMethodManager imm = (InputMethodManager) et_search.getContext()
                                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(getCurrentFocus()
                                                .getWindowToken(),
                                        InputMethodManager.HIDE_NOT_ALWAYS);
                                enterpriseInfo.setEnterprisename(keyWords);
                                initData(1,false);
                                result = true;
                                break;
                            default:
                                break;
                        }
                        return result;
                    }
                });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {

                // Runs on every keystroke, including the programmatic setText("") in onClick, so
                // clearing the box also triggers a reload. Non-empty text changes only the
                // highlighting here; the query keeps its previous enterprisename.
                keyWords = arg0.toString().trim();
                if (keyWords.length() == 0) {
                    enterpriseInfo.setEnterprisename("");
                }
                initData(1,false);
                // The clear-text icon is visible only while the trimmed text is non-empty.
                if(arg0.toString().trim().length() > 0){
                    search_img_deltext.setVisibility(View.VISIBLE);
                }else{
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
     * Replaces the default action bar with a custom view titled "推荐详情". Its back box is routed to
     * onClick, which finishes the activity.
     */
    private void configActionBar() {
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);
        ((TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle)).setText("推荐详情");
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
    }

    /**
     * The adapter reads enterpriseInfos from the activity, so it needs no list of its own here.
     */
    public void setListAdapter() {
        adapter = new ViewPagerListAdapter(this);
        mPullRefreshListView.setAdapter(adapter);
    }

    /**
     * Header pulls reload page 1; footer pulls call initData with the page stored in more.
     */
    private void initEvent(){
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);

    }

    /**
     * Sends the shared query for one page. page 1 starts a fresh listing and replaces the data.
     * Any other page appends. torefresh only controls whether the loading dialog is shown with
     * "刷新数据...".
     */
    private void initData(final int page,boolean torefresh){
        apiClient = new YqApiClient();

        // On page 1 a new time is captured and endtime is cleared. Later pages send that captured
        // time, so for example page 3 carries the time of the last page-1 load.
        if(page == 1){
            ccurrentInTime = YqDateUtil.currentInTime();
            enterpriseInfo.setEndtime("");
        }else{
            enterpriseInfo.setEndtime(ccurrentInTime);
        }
        enterpriseInfo.setPage(String.valueOf(page));
        if(torefresh){
            dialog.setText("刷新数据...");
            dialog.show();
        }
        // Every branch below finishes the header animation with a time label for page 1 and the
        // footer animation otherwise, so the pull view never stays in its refreshing state.
        apiClient.getCompanyShare(enterpriseInfo, new Callback<ReturnVo<List<EnterpriseInfo>>>()
        {
            @Override
            public void success(ReturnVo<List<EnterpriseInfo>> returnVo, Response response)
            {
                dialog.hide();
                // Status 999 shows the login-again dialog. Status 1999 clears the stored token,
                // resets the application token to an empty SysToken and calls setNotWork with the
                // server message. Neither branch touches the list.
                if(returnVo.getStatusCode() == 999){
                    if(page == 1){
                        mPullToRefreshView.onHeaderRefreshComplete( formatter.format(new Date(System.currentTimeMillis())));
                    }else{
                        mPullToRefreshView.onFooterRefreshComplete();
                    }
                    YqBizHelper.loginAgainDialog(RecommendListActivity.this, returnVo.getMessage());
                }else if(returnVo.getStatusCode() == 1999){
                    if(page == 1){
                        mPullToRefreshView.onHeaderRefreshComplete( formatter.format(new Date(System.currentTimeMillis())));
                    }else{
                        mPullToRefreshView.onFooterRefreshComplete();
                    }
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(returnVo.getMessage(),RecommendListActivity.this);
                }else{
                    // Any other non-zero status only shows the server message as a toast and
                    // leaves the current list unchanged.
                    if(returnVo == null || returnVo.getStatusCode() != 0){
                        if(page == 1){
                            mPullToRefreshView.onHeaderRefreshComplete( formatter.format(new Date(System.currentTimeMillis())));
                        }else{
                            mPullToRefreshView.onFooterRefreshComplete();
                        }
                        Toast.makeText(RecommendListActivity.this, returnVo.getMessage(), Toast.LENGTH_SHORT).show();
                    }else{
                        // An empty page 1 clears the list so stale rows disappear. An empty later
                        // page keeps the rows already loaded and only reports that no more data
                        // exists.
                        if(returnVo.getData() == null || returnVo.getData().isEmpty()){
                            if(page == 1){
                                enterpriseInfos = new ArrayList<EnterpriseInfo>();
                                setList();
                            }

                            if(page == 1){
                                mPullToRefreshView.onHeaderRefreshComplete( formatter.format(new Date(System.currentTimeMillis())));
                            }else{
                                mPullToRefreshView.onFooterRefreshComplete();
                            }
                            Toast.makeText(RecommendListActivity.this, "暂无更多数据", Toast.LENGTH_SHORT).show();
                            // An empty list hides the whole pull view. Only a non-empty result
                            // makes it visible again.
                            if(enterpriseInfos.isEmpty()){
                                mPullToRefreshView.setVisibility(View.GONE);
                            }
                        }else{
                            // Non-empty data re-shows the pull view, since an earlier empty result
                            // may have hidden it.
                            mPullToRefreshView.setVisibility(View.VISIBLE);
                            if(page == 1){
                                // Page 1 adopts the returned list object itself. Later pages
                                // append into it, so they modify that same list.
                                enterpriseInfos = returnVo.getData();
                            }else{
                                enterpriseInfos.addAll(returnVo.getData());
                            }
                            Log.i("enterpriseInfos",enterpriseInfos.toString());
                            if(page == 1){
                                setList();
                            }else{
                                moreList();
                            }
                            if(page == 1){
                                mPullToRefreshView.onHeaderRefreshComplete( formatter.format(new Date(System.currentTimeMillis())));
                            }else{
                                mPullToRefreshView.onFooterRefreshComplete();
                            }

                        }

                    }
                }


            }

            @Override
            public void failure(RetrofitError error) {
                dialog.hide();
                if(page == 1){
                    mPullToRefreshView.onHeaderRefreshComplete( formatter.format(new Date(System.currentTimeMillis())));
                }else{
                    mPullToRefreshView.onFooterRefreshComplete();
                }
                Toast.makeText(RecommendListActivity.this,error.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Resets more to 1 so the increment in moreList leaves it at 2, the next page after a fresh
     * first page.
     */
    private void setList(){
        more = 1;
        moreList();
    }

    /**
     * Advances the next page number by one and redraws the rows from enterpriseInfos.
     */
    private void moreList(){
        more++;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Uses more as the page number; for example it is 2 right after a page-1 load.
        initData(more,false);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Always restarts from page 1, which also captures a new endtime value for later pages.
        initData(1,false);
    }


    /**
     * Exposes enterpriseInfos to the ListView; positions double as item ids.
     */
    public class ViewPagerListAdapter extends BaseAdapter {
        private LayoutInflater mInflater;

        public ViewPagerListAdapter(Context context) {
            this.mInflater = LayoutInflater.from(context);
        }

        public int getCount() {
            return enterpriseInfos.size();
        }

        public Object getItem(int position) {
            return enterpriseInfos.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Fills one recommend_item row. It highlights keyWords, masks the phone, formats the
         * registration time, sets the member status and loads the logo.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            EnterpriseInfo enterpriseInfo = enterpriseInfos.get(position);
            // New rows are inflated once and store their views in a ViewHolder tag; recycled rows
            // reuse that holder, so every field below is set again for each position.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.recommend_item, null);
                holder = new ViewHolder();
                holder.recommend_company = (TextView) convertView.findViewById(R.id.recommend_company);
                holder.company_order = (TextView) convertView.findViewById(R.id.company_order);
                holder.order_phone = (TextView) convertView.findViewById(R.id.order_phone);
                holder.company_res_time = (TextView) convertView.findViewById(R.id.company_res_time);
                holder.company_statu = (TextView) convertView.findViewById(R.id.company_statu);
                holder.recommend_comany_name = (TextView) convertView.findViewById(R.id.recommend_comany_name);
                holder.recommend_per_name = (TextView) convertView.findViewById(R.id.recommend_per_name);
                holder.img_company_avator = (CustomCircleImageView) convertView.findViewById(R.id.img_company_avator);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();

            }

            // With a non-empty keyword, the first occurrence in the person-in-charge, enterprise
            // name and employee name fields is colored cyan. Without one, all three are plain
            // text.
            if(keyWords != null && !keyWords.equals("")){

                int fstart=0,fend=0;

                // Example: for "Zhang Wei" and keyword "Wei", indexOf gives 6 and fend 9, so
                // characters 6 to 8 get the cyan span. After contains succeeds both range checks
                // hold, so the else branch only shows the plain text.
                if(enterpriseInfo.getPersoncharge().contains(keyWords)){
                    fstart=enterpriseInfo.getPersoncharge().indexOf(keyWords);
                    fend=fstart+keyWords.length();
                    SpannableStringBuilder style=new SpannableStringBuilder(enterpriseInfo.getPersoncharge());
                    if(fstart >=0 && fend > 0){
                        style.setSpan(new ForegroundColorSpan(Color.CYAN),fstart,fend, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        holder.company_order.setText(style);
                    }else{
                        holder.company_order.setText(enterpriseInfo.getPersoncharge());
                    }

                }else{
                    holder.company_order.setText(enterpriseInfo.getPersoncharge());
                }
                if(enterpriseInfo.getEnterprisename().contains(keyWords)){
                    fstart=enterpriseInfo.getEnterprisename().indexOf(keyWords);
                    fend=fstart+keyWords.length();
                    SpannableStringBuilder style=new SpannableStringBuilder(enterpriseInfo.getEnterprisename());
                    if(fstart >=0 && fend > 0){
                        style.setSpan(new ForegroundColorSpan(Color.CYAN),fstart,fend, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        holder.recommend_company.setText(style);
                    }else{
                        holder.recommend_company.setText(enterpriseInfo.getEnterprisename());
                    }

                }else{
                    holder.recommend_company.setText(enterpriseInfo.getEnterprisename());
                }
                if(enterpriseInfo.getEmployeename().contains(keyWords)){
                    fstart=enterpriseInfo.getEmployeename().indexOf(keyWords);
                    fend=fstart+keyWords.length();
                    SpannableStringBuilder style=new SpannableStringBuilder(enterpriseInfo.getEmployeename());
                    if(fstart >=0 && fend > 0){
                        style.setSpan(new ForegroundColorSpan(Color.CYAN),fstart,fend, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        holder.recommend_per_name.setText(style);
                    }else{
                        holder.recommend_per_name.setText(enterpriseInfo.getEmployeename());
                    }
                }else{
                    holder.recommend_per_name.setText(enterpriseInfo.getEmployeename());
                }

            }else{
                holder.company_order.setText(enterpriseInfo.getPersoncharge());
                holder.recommend_company.setText(enterpriseInfo.getEnterprisename());
                holder.recommend_per_name.setText(enterpriseInfo.getEmployeename());
            }

            // Masks characters 3 to 6: "12345678901" becomes "123****8901". A phone shorter than
            // 3 characters is shown unmasked. A phone of 3 to 6 characters has
            // its tail replaced by "****".
            StringBuilder stringBuilder = new StringBuilder(enterpriseInfo.getPhone());
            if(stringBuilder.length() >= 3){
                stringBuilder.replace(3,7,"****");
            }

            holder.order_phone.setText(stringBuilder.toString());
            // The registration time is prefixed with "注册时间：" and formatted by
            // TimeUtil.getDF19Date.
            holder.company_res_time.setText("注册时间："+TimeUtil.getDF19Date(enterpriseInfo.getCreatetime()));
            // A type of "1" shows "非会员" in red; any other type shows "会员企业" in the theme color.
            if(enterpriseInfo.getType().equals("1")){
                holder.company_statu.setText("非会员");
                holder.company_statu.setTextColor(getResources().getColor(R.color.red));
            }else{
                holder.company_statu.setText("会员企业");
                holder.company_statu.setTextColor(getResources().getColor(R.color.themcolor));
            }

            // Every row shows the same companyname from the intent, followed by a dash.
            holder.recommend_comany_name.setText(companyname+"-");
            // A non-empty logourl is loaded from YqConstants.IMAGE_URL plus "/upload" plus the
            // path. An empty one loads a fixed banner image instead. Both are resized to 480×480
            // and decoded as RGB_565.
            if(!enterpriseInfo.getLogourl().equals("")){
                Picasso.with(RecommendListActivity.this)
                        .load(YqConstants.IMAGE_URL + "/upload" + enterpriseInfo.getLogourl())
                        .resize(480, 480)
                                .config(Bitmap.Config.RGB_565)
                                .into(holder.img_company_avator);
            }else{
                Picasso.with(RecommendListActivity.this)
                        .load("http://www.app-host.example/description/banner.jpg")
                        .resize(480, 480)
                        .config(Bitmap.Config.RGB_565)
                        .into(holder.img_company_avator);
            }

            Log.i("enterpriseimg",YqConstants.IMAGE_URL + "/upload" + enterpriseInfo.getLogourl());

            return convertView;
        }

        /**
         * Caches the row's views so recycled rows skip findViewById.
         */
        class ViewHolder {
            private TextView recommend_company, recommend_per_name,company_order,order_phone,company_res_time,company_statu,recommend_comany_name;
            private CustomCircleImageView img_company_avator;
        }
    }

    /**
     * Handles the action-bar back box, the search controls, the three filter tabs and the no_share
     * box.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            // Clearing non-empty text fires the TextWatcher, which resets enterprisename and
            // reloads page 1.
            case R.id.search_img_deltext://清除内容
                if (!et_search.getText().toString().trim().equals("")) {
                    et_search.setText("");
                }
                closeKeyboard();
                break;
            // Restores the pre-search row, then clears the text and closes the keyboard like the
            // clear icon does.
            case R.id.text_search_cancel:
                table_before_search.setVisibility(View.VISIBLE);
                if (!et_search.getText().toString().trim().equals("")) {
                    et_search.setText("");
                }
                closeKeyboard();
                break;
            // Tapping the pre-search row hides it and opens the keyboard on the search box.
            case R.id.table_before_search:
                table_before_search.setVisibility(View.GONE);
                showKeyboard(et_search);
                break;
            // Each tab stores its index and lets setBar restyle the bar and reload.
            case R.id.recommend_all:
                taskFlag = 0;
                setBar(taskFlag);
                break;
            case R.id.recommend_my:
                taskFlag = 1;
                setBar(taskFlag);
                break;
            case R.id.recommend_team:
                taskFlag = 2;
                setBar(taskFlag);
                break;
            // Opens GenerateActivity.
            case R.id.no_share:
                Intent intent = new Intent(this,GenerateActivity.class);
                startActivity(intent);
                break;

        }

    }

    /**
     * Resets all three tabs to gray, then highlights the selected one and rewrites the query
     * filters. Tab 0 clears email and zipcode, tab 1 puts the employee id in email, and tab 2 puts
     * it in zipcode. Any other value only grays the tabs before reloading.
     */
    private void setBar(int taskFrag) {
        all_tv.setTextColor(getResources().getColor(R.color.normal_font));
        all_linear.setBackgroundResource(R.drawable.underline_gray);
        my_tv.setTextColor(getResources().getColor(R.color.normal_font));
        my_linear.setBackgroundResource(R.drawable.underline_gray);
        team_tv.setTextColor(getResources().getColor(R.color.normal_font));
        team_linear.setBackgroundResource(R.drawable.underline_gray);
        if (taskFrag == 0) {
            all_tv.setTextColor(getResources().getColor(R.color.text_blue));
            all_linear.setBackgroundResource(R.drawable.underline_blue);
            enterpriseInfo.setEmail("");
            enterpriseInfo.setZipcode("");
        } else if (taskFrag == 1) {
            my_tv.setTextColor(getResources().getColor(R.color.text_blue));
            my_linear.setBackgroundResource(R.drawable.underline_blue);
            enterpriseInfo.setEmail(empid);
            enterpriseInfo.setZipcode("");
        } else if(taskFrag == 2){
            team_tv.setTextColor(getResources().getColor(R.color.text_blue));
            team_linear.setBackgroundResource(R.drawable.underline_blue);
            enterpriseInfo.setEmail("");
            enterpriseInfo.setZipcode(empid);
        }
        // Reloads from page 1 with the refresh dialog, so the filter change replaces the whole
        // list.
        initData(1,true);

    }
}

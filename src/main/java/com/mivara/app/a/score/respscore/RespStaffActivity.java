/*
 * Shows one employee's responsibility-score list: the header with department, name and avatar
 * comes from an EmployeeInfo passed in the intent, and the rows come from a paged server call.
 * getMyRespList fetches a page and, by page number, either replaces the rows (setList) or appends
 * them (moreList). Both go through the shared listItems list that MyListAdapter reads, and the
 * shared counter more decides which page the next pull-up asks for. Pull-down and onResume always
 * reload page 1; the action bar opens RespScoreDetailActivity for a row (type 0) or for a new
 * entry (type 1).
 */
package com.mivara.app.a.score.respscore;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.contacts.view.CustomCircleImageView;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.entity.EmployeeInfo;
import com.mivara.app.a.yiqi.entity.Page;
import com.mivara.app.a.yiqi.entity.ResponInfo;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.model.YqConstants;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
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

public class RespStaffActivity extends BaseActivity implements View.OnClickListener,
        PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener{
    private TextView staff_department;
    private TextView img_name;
    private TextView staff_name;
    private TextView staff_num;
    private TextView staff_jf;
    private CustomCircleImageView img_avator;
    private Context context;
    private HintDialog dialog;
    private EmployeeInfo empLoyee;
    private Page page;
    /**
     * Used only to label the time of the last pull-down refresh, passed to
     * onHeaderRefreshComplete.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");//刷新时间格式

    private PullToRefreshView mPullToRefreshView;
    private ListView mPullRefreshListView;
    private MyListAdapter adapter;
    /**
     * Holds just the page from the latest successful response; listItems accumulates what the list
     * actually shows.
     */
    private List<ResponInfo> respList=new ArrayList<>();

    private List<ResponInfo> listItems = new ArrayList<>();
    /**
     * Page number the next pull-up requests. setList resets it to 1 and moreList adds one, so
     * after page 1 loads it is 2, after page 2 is appended it is 3.
     */
    private int more=2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_resp);
        context = this;
        empLoyee = (EmployeeInfo) getIntent().getSerializableExtra("emp");
        dialog =new HintDialog(this);
        dialog.setText("正在加载...");
        // The dialog is dismissed in both callbacks of getMyRespList, so it covers the first load
        // that onResume starts after onCreate.
        dialog.show();
        configActionBar();
        // Order matters: initView must fill the view fields before inintData writes to them, and
        // setListAdapter must create the adapter before any response reaches moreList and calls
        // notifyDataSetChanged.
        initView();
        inintData();
        setListAdapter();
        initEvent();
    }

    private void configActionBar() {
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);
        TextView title = (TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle);
        title.setText("责任积分");
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setVisibility(View.VISIBLE);
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setOnClickListener(this);
    }

    private void initView() {
        staff_department = (TextView) findViewById(R.id.staff_department);
        img_name = (TextView) findViewById(R.id.img_name);
        staff_name = (TextView) findViewById(R.id.staff_name);
        staff_num = (TextView) findViewById(R.id.staff_num);
        staff_jf = (TextView) findViewById(R.id.staff_jf);
        img_avator = (CustomCircleImageView) findViewById(R.id.img_avator);

        mPullRefreshListView = (ListView) findViewById(R.id.myRespLstView);
        mPullRefreshListView.setDividerHeight(0);
        mPullToRefreshView= (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
    }

    /**
     * When an employee was passed, its name and sex are read without null checks, so both must be
     * set on the intent's EmployeeInfo.
     */
    private void inintData() {
        if (empLoyee !=null){
            staff_department.setText(empLoyee.getDepartmentname());
            staff_name.setText(empLoyee.getEmployeename());
            // Without an image path the circle shows text instead: names longer than two
            // characters keep their last two, e.g. "abc" shows "bc"; shorter names show in full.
            // With an image path the text is cleared.
            if (empLoyee.getEmployeename().length()>2) {
                if (empLoyee.getImagepath() != null && !empLoyee.getImagepath().equals("")) {
                    img_name.setText("");
                } else {
                    img_name.setText(empLoyee.getEmployeename().substring(empLoyee.getEmployeename().length() - 2));
                }
            }else{
                if (empLoyee.getImagepath() != null && !empLoyee.getImagepath().equals("")) {
                    img_name.setText("");
                } else {
                    img_name.setText(empLoyee.getEmployeename());
                }
            }
            // With an image path the same request is made for either sex; only the no-image branch
            // picks a placeholder by sex, man_avator_bg for "1" and women_avator_bg otherwise.
            if (empLoyee.getImagepath() != null && !empLoyee.getImagepath().equals("")) {
                if (empLoyee.getSex().equals("1")) {
                    Picasso.with(context).load(YqConstants.IMAGE_URL + empLoyee.getImagepath())
                            .resize(480, 480)
                            .placeholder(context.getResources().getDrawable(R.drawable.no_photo))
                            .config(Bitmap.Config.RGB_565)
                            .into(img_avator);
                } else {
                    Picasso.with(context).load(YqConstants.IMAGE_URL + empLoyee.getImagepath())
                            .resize(480, 480)
                            .placeholder(context.getResources().getDrawable(R.drawable.no_photo))
                            .config(Bitmap.Config.RGB_565)
                            .into(img_avator);
                }
            } else {
                if (empLoyee.getSex().equals("1")) {
                    // Loads a fixed string rather than an employee image, so the avatar relies on
                    // the placeholder drawable.
                    Picasso.with(context).load("www.baidu.com").resize(480, 480)
                            .placeholder(context.getResources().getDrawable(R.drawable.man_avator_bg))
                            .config(Bitmap.Config.RGB_565)
                            .into(img_avator);
                } else {
                    Picasso.with(context).load("www.baidu.com").resize(480, 480)
                            .placeholder(context.getResources().getDrawable(R.drawable.women_avator_bg))
                            .config(Bitmap.Config.RGB_565)
                            .into(img_avator);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 every time the screen comes to the front, including on return from
        // RespScoreDetailActivity, so the rows reflect edits made there.
        getMyRespList(1);
    }

    private void getMyRespList(final int p) {
        YqApiClient apiClient=new YqApiClient();
        // The page number is sent as a string; p is final so the callbacks can tell a first-page
        // load from an appended page.
        apiClient.getStaffList(empLoyee.getEmployeeid(),p+"", new Callback<ReturnVo<Page<ResponInfo>>>() {
            @Override
            public void success(ReturnVo<Page<ResponInfo>> returnVo, Response response) {
                dialog.dismiss();
                // The refresh view is told to finish before the status is checked, so the pull
                // indicator stops even on error or re-login.
                if(p==1){
                    mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
                }else {// 上拉刷新
                    mPullToRefreshView.onFooterRefreshComplete();
                }
                // Status 999 means the session must be renewed: a re-login dialog is shown and the
                // list is left unchanged.
                if (returnVo != null && returnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(RespStaffActivity.this, returnVo.getMessage());
                    return;
                }
                if (returnVo != null && returnVo.getStatusCode() == 0) {
                    // An empty first page clears the list and resets more to 2; an empty later
                    // page only shows a toast and leaves more unchanged, so the next pull-up asks
                    // for the same page again. The count and score header is not updated on an
                    // empty page.
                    if(returnVo.getData().getResults()==null || returnVo.getData().getResults().isEmpty()){
                        if (p == 1) {
                            respList = new ArrayList<ResponInfo>();
                            setList();
                        }
                        if(p !=1) {
                            Toast.makeText(RespStaffActivity.this, "暂无更多数据", Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        respList = returnVo.getData().getResults();
                        page=returnVo.getData();
                        // The header shows the total record count and the score total taken from
                        // the page object of this response.
                        staff_num.setText("责任："+page.getTotalRecord());
                        staff_jf.setText(page.getRespscorecount()+"分");
                        if(p ==1){
                            setList();
                        }else {
                            moreList();
                        }
                    }
                } else {
                    // Any status other than 0 or 999, or a null body, ends here with the server
                    // message when there is one.
                    Toast.makeText(RespStaffActivity.this, "连接服务器失败+++"+(returnVo != null ? returnVo.getMessage() : ""), Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void failure(RetrofitError error) {
                dialog.dismiss();
                if(p==1){
                    mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
                }else {// 上拉刷新
                    mPullToRefreshView.onFooterRefreshComplete();
                }
                Toast.makeText(RespStaffActivity.this, "连接服务器失败"+error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initEvent() {
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);
    }

    /**
     * Replaces the visible rows: clearing, setting more to 1 and calling moreList leaves listItems
     * equal to respList and more at 2.
     */
    private void setList() {
        listItems.clear();
        more = 1;
        moreList();
    }

    /**
     * Appends the latest page and advances the page counter; the adapter reads listItems directly,
     * so notifying it is enough to redraw.
     */
    private void moreList() {
        listItems.addAll(respList);
        more++;
        adapter.notifyDataSetChanged();
    }

    public void setListAdapter() {
        adapter = new MyListAdapter(this);
        mPullRefreshListView.setAdapter(adapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes listItems directly because the list has no header views.
                ResponInfo resp = listItems.get(position);
                Intent intent =new Intent(RespStaffActivity.this,RespScoreDetailActivity.class);
                // Type 0 opens the detail screen for an existing entry identified by its id.
                intent.putExtra("resid",resp.getRespid());
                intent.putExtra("type",0);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Requests the page held in more; the counter only moves after a non-empty page is
        // appended.
        getMyRespList(more); // 上拉刷新
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        getMyRespList(1);// 下拉刷新
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.msgActionBarBoxPlus:// 新建责任
                // Type 1 opens the same detail screen to create an entry, passing only the
                // employee's name.
                Intent intent =new Intent(this,RespScoreDetailActivity.class);
                intent.putExtra("emname",empLoyee.getEmployeename());
                intent.putExtra("type",1);
                startActivity(intent);
                break;
        }
    }

    /**
     * Inner class so it reads the activity's listItems directly; its count changes only when
     * setList or moreList rebuilds that list.
     */
    public class MyListAdapter extends BaseAdapter {
        private LayoutInflater mInflater;

        public MyListAdapter(Context context) {
            this.mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return listItems.size();
        }

        @Override
        public Object getItem(int i) {
            return listItems.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Row ids are just positions, so they shift whenever the list is replaced.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            ResponInfo resp=listItems.get(i);
            // A fresh row is inflated and its views cached in a ViewHolder tag; a recycled row
            // reuses the cached views, so every field below must be set on each call to overwrite
            // old values.
            if (view == null) {
                view = mInflater.inflate(R.layout.item_view_my_resp, null);
                holder = new ViewHolder();
                holder.itemMyRespProjectName = (TextView) view.findViewById(R.id.itemMyRespProjectName);
                holder.itemMyRespTxtScore = (TextView) view.findViewById(R.id.itemMyRespTxtScore);
                holder.itemMyRespValue = (TextView) view.findViewById(R.id.itemMyRespValue);
                holder.itemMyRespCheckContent = (TextView) view.findViewById(R.id.itemMyRespCheckContent);
                holder.itemMyRespLabUser = (TextView) view.findViewById(R.id.itemMyRespLabUser);
                holder.itemMyRespLabSeq = (TextView) view.findViewById(R.id.itemMyRespLabSeq);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // Null fields become empty text. Score and value carry a per-month suffix, e.g. a
            // score of 5 shows "5分/月", and the check text shows the points deducted per failure.
            holder.itemMyRespLabUser.setText(resp.getEmploreename()!=null?resp.getEmploreename():"");
            holder.itemMyRespProjectName.setText(resp.getRespname()!=null?resp.getRespname():"");
            holder.itemMyRespTxtScore.setText(resp.getRespscore()!=null?resp.getRespscore()+"分"+"/月":"");
            holder.itemMyRespValue.setText(resp.getRespvalue()!=null?resp.getRespvalue()+"元"+"/月":"");
            holder.itemMyRespCheckContent.setText(resp.getJfcheck()!=null?"不合格一次扣"+resp.getJfcheck()+"分":"");
            holder.itemMyRespLabSeq.setText(resp.getRownum()!=null ? resp.getRownum():"");
            return view;

        }

        /**
         * Caches the six row views so recycled rows skip findViewById.
         */
        class ViewHolder {
            private TextView itemMyRespProjectName;
            private TextView itemMyRespTxtScore;
            private TextView itemMyRespValue;
            private TextView itemMyRespCheckContent;
            private TextView itemMyRespLabUser;
            private TextView itemMyRespLabSeq;
        }

    }

}

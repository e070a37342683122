/*
 * Shows the signed-in user's payment orders as a paged list, grouped under date headings, with
 * pull-down and pull-up refresh. onResume and the header pull both request page 1, and the footer
 * pull requests the page held in more. getScoreAuditList sends the request and reads the status
 * code: a first page rebuilds the list through setList, and a later page is appended through
 * moreList. Both fill listItems, which the inner adapter draws as either a date title row or an
 * order row. Tapping an order row opens PaymentOrderDetailsActivity for that order.
 */
package com.mivara.app.account_mng.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.account_mng.entity.DakeClass;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.entity.YqPointEvent;
import com.mivara.app.yiqi.table.AppPermission;
import com.mivara.app.yiqi.table.SysToken;
import com.mivara.app.yiqi.utils.DBHelper;
import com.mivara.app.yiqi.utils.TimeUtil;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.PullToRefreshView2;
import com.mivara.app.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 缴费订单列表
 */
public class PaymentOrderListActivity extends BaseActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener,
        PullToRefreshView2.OnFooterRefreshListener,
        PullToRefreshView2.OnHeaderRefreshListener {

    private Boolean ispore;
    private Intent intent;
    private final List<YqPointEvent> hisEvents = new ArrayList<>();
    private ViewPagerListAdapter adapter;
    /**
     * Backing list for the adapter, holding title and content items in display order; every change
     * to it is followed by notifyDataSetChanged in moreList.
     */
    private final List<Item> listItems = new ArrayList<>();
    private ListView mPullRefreshListView;
    private AppPermission per;// 权限
    DBHelper dbHelper = DBHelper.getInstance();
    private String keyWords;// 查询条件
    /**
     * Formats the current time for the "last refreshed" label shown when a header refresh
     * completes.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");
    /**
     * One request object reused for every call; getScoreAuditList overwrites its account and page
     * before each request.
     */
    DakeClass dakeClass;
    /**
     * Holds only the page from the most recent successful response, not every order loaded so far;
     * moreList copies it into listItems.
     */
    private List<DakeClass> dakeClassList = new ArrayList<DakeClass>();
    /**
     * Empty-state view, shown in place of the refresh view when listItems ends up empty.
     */
    private View rlNoDate;
    private String phone;
    private HintDialog hintDialog;
    private PullToRefreshView2 mPullToRefreshView;

    /**
     * Page number passed on a footer refresh; setList brings it back to 2 and each page moreList
     * appends moves it on by one.
     */
    private int more = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_order_list);
        isFullScreen(findViewById(R.id.rl_title));
        // An optional phone number; when it is absent or empty, the request uses the phone saved
        // in the app's preferences.
        phone = getIntent().getStringExtra("phone");

        rlNoDate = findViewById(R.id.rl_nodate);

        mPullRefreshListView = (ListView) findViewById(R.id.poAdtLstView);
        mPullRefreshListView.setDividerHeight(0);

        mPullToRefreshView = (PullToRefreshView2) findViewById(R.id.main_pull_refresh_view);
        // Must run before any response arrives, because moreList calls notifyDataSetChanged on
        // this.adapter.
        setListAdapter();
        hintDialog = new HintDialog(this);
        // Loading dialog for the first load; it is dismissed in both the success and the failure
        // callbacks.
        hintDialog.show();
        mPullRefreshListView.setOnItemClickListener(this);
        if (dakeClass == null) {
            dakeClass = new DakeClass();
        }

        initEvent();
        configActionBar();

    }

    private void initEvent() {
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);
    }

    /**
     * 获取订单信息
     */

    private void getScoreAuditList(final int page) {
        // Every branch below ends the refresh that started the call, header for page 1 and footer
        // for any other page, so the pull widget stops spinning whatever the outcome.
        final YqApiClient client = new YqApiClient();
        // TextUtils.isEmpty treats both null and "" as missing, so either one falls back to the
        // saved "PHONE" value, or "" if none is saved.
        if (TextUtils.isEmpty(phone)) {
            dakeClass.setAccount(YqApplication.getInstance().spUtilPhone.getString("PHONE", ""));
        } else {
            dakeClass.setAccount(phone);
        }
        // The page is sent as a string, for example 3 becomes "3".
        dakeClass.setPage(page + "");
        client.orderList(dakeClass, new retrofit.Callback<ReturnVo<List<DakeClass>>>() {
            @Override
            public void success(ReturnVo<List<DakeClass>> returnVo1,
                                Response response) {
                hintDialog.dismiss();
                // Status 999 ends the refresh and shows the log-in-again dialog with the server's
                // message; no list data is changed.
                if (returnVo1.getStatusCode() == 999) {
                    if (page == 1) {
                        mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System
                                .currentTimeMillis())));
                    } else {
                        mPullToRefreshView.onFooterRefreshComplete();
                    }
                    YqBizHelper.loginAgainDialog(PaymentOrderListActivity.this,
                            returnVo1.getMessage());
                } else if (returnVo1.getStatusCode() == 1999) {
                    // Status 1999 clears the stored token and swaps in an empty SysToken before
                    // setNotWork reports the message.
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(returnVo1.getMessage(),
                            PaymentOrderListActivity.this);
                } else if (returnVo1 != null
                        && returnVo1.getStatusCode() == 0) {
                    // A success with no data means there are no orders on this page.
                    if (returnVo1.getData() == null) {

                        // On page 1 this empties the list, so setList leaves listItems empty, more
                        // becomes 2, and the empty-state view is shown.
                        if (page == 1) {
                            dakeClassList = new ArrayList<DakeClass>();
                            setList();
                        }
                        if (page == 1) {
                            mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System
                                    .currentTimeMillis())));
                        } else {
                            mPullToRefreshView.onFooterRefreshComplete();
                        }
                        // On a later page, more is not advanced, so the next footer pull asks for
                        // the same page again.
                        Toast.makeText(PaymentOrderListActivity.this, "暂无更多数据",
                                Toast.LENGTH_SHORT).show();

                    } else {
                        // The new page replaces dakeClassList; page 1 rebuilds listItems from it,
                        // and any other page is appended to what is already shown.
                        dakeClassList = returnVo1.getData();
                        Log.i("APPLY", dakeClassList.toString());
                        if (page == 1) {
                            setList();
                            mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System
                                    .currentTimeMillis())));
                        } else {
                            moreList();
                            mPullToRefreshView.onFooterRefreshComplete();
                        }
                    }

                } else {
                    // Any other status code only ends the refresh and shows the server's message
                    // as a toast; the list stays as it was.
                    if (page == 1) {
                        mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System
                                .currentTimeMillis())));
                    } else {
                        mPullToRefreshView.onFooterRefreshComplete();
                    }
                    Toast.makeText(PaymentOrderListActivity.this, returnVo1.getMessage(),
                            Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(RetrofitError error) {

                // A network or conversion failure leaves listItems and more unchanged and shows
                // Retrofit's error message.
                hintDialog.dismiss();
                if (page == 1) {
                    mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System
                            .currentTimeMillis())));
                } else {
                    mPullToRefreshView.onFooterRefreshComplete();
                }
                Toast.makeText(PaymentOrderListActivity.this, error.getMessage(),
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Every successful first-page load ends here, so the whole list is rebuilt from the latest
     * response; a footer load's page goes to moreList and is appended. Resetting more to 1 lets
     * moreList's increment leave it at 2, the value the next footer refresh passes in.
     */
    private void setList() {
        listItems.clear();
        more = 1;
        moreList();
    }

    private void moreList() {
        // atmp holds the date label of the row just before the one being added, so a title is
        // added only when the date changes.
        String atmp = null;
        // Starting from the last existing item carries the grouping across pages: if page 2 begins
        // on the same date as page 1 ended, no second heading for that date is added.
        if (this.listItems.size() > 0) {
            atmp = this.listItems.get(this.listItems.size() - 1).title;
        }
        // 按日期分组，每个新日期前插入一个标题项
        for (int i = 0; i < this.dakeClassList.size(); i++) {
            DakeClass dc1 = this.dakeClassList.get(i);
            String p;
            // Orders without a creation time are grouped under an empty label.
            if (dc1.getCreatetime()==null){
                p="";
            }else {
                p = TimeUtil.getCHNDateWithWeekFromDF10(dc1.getCreatetime());
            }
            // With orders dated A, A, B and an empty list, this adds title A, order, order, title
            // B, order, which is five items. On an empty list atmp is null, so the first order
            // always gets a title.
            if (!p.equals(atmp)) {
                Item item = newTitleItem(p);
                this.listItems.add(item);
            }
            Item item = newContentItem(p);
            item.dakeClass = this.dakeClassList.get(i);
            this.listItems.add(item);
            atmp = p;
        }
        // Counts one more page loaded; after setList resets more to 1, this leaves it at 2.
        more++;
        // Chooses between the list and the empty-state view on every load, so a later non-empty
        // load hides the empty-state view again.
        if (listItems == null || listItems.size() == 0) {
            mPullToRefreshView.setVisibility(View.GONE);
            rlNoDate.setVisibility(View.VISIBLE);
        } else {
            rlNoDate.setVisibility(View.GONE);
            mPullToRefreshView.setVisibility(View.VISIBLE);
        }
        this.adapter.notifyDataSetChanged();
    }

    /**
     * One list row: type 1 is a date heading, and type 0 is an order whose dakeClass is drawn.
     * Both kinds store the date label in title so that moreList can read the label of the last
     * row.
     */
    private class Item {
        public String title;
        public int type;// 0:内容;1:标题
        public YqPointEvent entity;
        public DakeClass dakeClass;
    }

    // ViewPage listview的adapter
    public class ViewPagerListAdapter extends BaseAdapter {
        private LayoutInflater mInflater;

        /**
         * Reads listItems from the activity directly, so the count and rows always reflect that
         * list at draw time.
         */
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
        public View getView(final int position, View convertView,
                            ViewGroup parent) {
            // dakeClass is null for title rows and is used only in the content branch.
            final Item item = listItems.get(position);
            final DakeClass dakeClass = item.dakeClass;
            ViewHolder holder;
            // Inflates and looks up the child views once per recycled row and caches them in the
            // tag, so reused rows skip findViewById.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_view_order, null);
                holder = new ViewHolder();
                holder.itemPoAdtBoxTitle = (ViewGroup) convertView
                        .findViewById(R.id.itemPoAdtBoxTitle);// 标题
                holder.itemPoAdtTxtTitle = (TextView) convertView
                        .findViewById(R.id.itemPoAdtTxtTitle);
                holder.itemPoAdtBoxContent = (ViewGroup) convertView
                        .findViewById(R.id.itemPoAdtBoxContent);// 内容
                holder.itemOrderName = (TextView) convertView
                        .findViewById(R.id.itemOrderName);
                holder.itemOrdertime = (TextView) convertView
                        .findViewById(R.id.itemOrdertime);
                holder.itemOrderCompany = (TextView) convertView
                        .findViewById(R.id.itemOrderCompany);
                holder.itemOrderNumber = (TextView) convertView
                        .findViewById(R.id.itemOrderNumber);
                holder.itemOrderStauts = (TextView) convertView
                        .findViewById(R.id.itemOrderStauts);
                holder.itemOrderMoney = (TextView) convertView
                        .findViewById(R.id.itemOrderMoney);
                holder.line = convertView.findViewById(com.heiko.scan.R.id.line);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Each row layout holds both a title box and a content box, and one is hidden, so a
            // recycled row can serve either type.
            if (item.type == 1) {
                holder.itemPoAdtBoxTitle.setVisibility(View.VISIBLE);
                holder.itemPoAdtBoxContent.setVisibility(View.GONE);
                holder.itemPoAdtTxtTitle.setText(item.title);
                holder.line.setVisibility(View.GONE);
            } else {
                // position - 1 is always valid here because moreList puts a title before the first
                // order of an empty list, so an order row never sits at position 0. The divider
                // shows only between two orders under the same heading.
                if (listItems.get(position - 1).type != 1)
                    holder.line.setVisibility(View.VISIBLE);
                else
                    holder.line.setVisibility(View.GONE);
                holder.itemPoAdtBoxTitle.setVisibility(View.GONE);
                holder.itemPoAdtBoxContent.setVisibility(View.VISIBLE);
                holder.itemOrderName.setText(dakeClass.getOrder_name());
                holder.itemOrdertime.setText(YqDateUtil.currentTime(dakeClass.getCreatetime()));
                holder.itemOrderCompany.setText(dakeClass.getEnterprisename());
                holder.itemOrderNumber.setText("订单编号：" + dakeClass.getOrder_id()+"");
                holder.itemOrderMoney.setText(dakeClass.getOrder_mon());
                // A money value of "0" is shown as unpaid in red, and any other value as paid in
                // the theme color.
                if (dakeClass.getMoney().equals("0")) {
                    holder.itemOrderStauts.setText("未支付");
                    holder.itemOrderStauts.setTextColor(getResources().getColor(R.color.red));
                } else {
                    holder.itemOrderStauts.setText("已支付");
                    holder.itemOrderStauts.setTextColor(getResources().getColor(R.color.themcolor));
                }
            }
            return convertView;
        }

        class ViewHolder {

            private TextView itemPoAdtTxtTitle;// 标题
            private ViewGroup itemPoAdtBoxTitle;
            private ViewGroup itemPoAdtBoxContent;
            private TextView itemOrderName;
            private TextView itemOrdertime;
            private TextView itemOrderCompany;
            private TextView itemOrderNumber;
            private TextView itemOrderStauts;
            private TextView itemOrderMoney;
            private View line;
        }
    }

    // 创建标题项
    private Item newTitleItem(String title) {
        // Date heading row; it has no dakeClass, so getView and onItemClick treat it as
        // non-clickable text.
        Item item = new Item();
        item.type = 1;
        item.title = title;
        return item;

    }

    // 创建内容项
    private Item newContentItem(String title) {
        // Order row; the caller sets dakeClass after this returns.
        Item item = new Item();
        item.type = 0;
        item.title = title;
        return item;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and again on each return to the front, for example after the
        // detail screen closes, so the list is always reloaded from page 1.
        getScoreAuditList(1);
    }

    /**
     * 配置标题栏
     */
    private void configActionBar() {
        per = DbManager.getInstance().getPermission(true);
        ((TextView) findViewById(R.id.msgActionBarLabTitle)).setText("订单信息");
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack:
                this.finish();
                break;
        }
    }

    public void setListAdapter() {
        this.adapter = new ViewPagerListAdapter(PaymentOrderListActivity.this);
        mPullRefreshListView.setAdapter(adapter);
    }

    @Override
    public void onFooterRefresh(PullToRefreshView2 view) {
        // Asks for the page after the last one appended; more advances only when a page with data
        // arrives.
        getScoreAuditList(more);

    }

    @Override
    public void onHeaderRefresh(PullToRefreshView2 view) {
        // Reloads from page 1, which through setList replaces everything shown and resets more.
        getScoreAuditList(1);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        // The position indexes listItems directly; title rows are ignored, and order rows pass
        // their DakeClass and type 1 to the detail screen.
        Item item = listItems.get(position);
        if (item.type != 1) {
            Intent intent = new Intent(PaymentOrderListActivity.this,
                    PaymentOrderDetailsActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("dakeClass", item.dakeClass);
            startActivityForResult(intent, 1);
        }
    }

}

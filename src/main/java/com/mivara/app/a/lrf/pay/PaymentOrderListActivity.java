/*
 * Lists the signed-in account's orders page by page, grouped under a header row for each creation
 * date, and opens the details screen for a tapped order. Each load goes through getScoreAuditList,
 * which sends the page number with the account from preferences. A page-1 result rebuilds
 * listItems through setList, while a later page is appended through moreList, and both end by
 * notifying the adapter. Pulling the header, and every onResume, reloads page 1; pulling the
 * footer asks for the page held in more. The adapter draws listItems, showing either the date
 * header or the order content in the same row layout.
 */
package com.mivara.app.a.lrf.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.lrf.entity.DakeClass;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.AppPermission;
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.model.DbManager;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.model.YqPointEvent;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.DBHelper;
import com.mivara.app.a.yiqi.utils.TimeUtil;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.utils.YqDateUtil;
import com.mivara.app.a.yiqi.view.PullToRefreshView2;
import com.mivara.app.a.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class PaymentOrderListActivity extends BaseActivity implements
        View.OnClickListener,
        AdapterView.OnItemClickListener,
        PullToRefreshView2.OnFooterRefreshListener, PullToRefreshView2.OnHeaderRefreshListener {


    private List<YqPointEvent> hisEvents = new ArrayList<>();
    /**
     * Flat rows the adapter draws, title rows and order rows in display order, so a ListView
     * position indexes it directly.
     */
    private List<Item> listItems = new ArrayList<>();    //List适配器的数据集
    private ViewPagerListAdapter adapter;
    private Intent intent;
    DBHelper dbHelper = DBHelper.getInstance();
    /**
     * Formats the current time as month-day hour:minute for the label passed to
     * onHeaderRefreshComplete.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");
    private HintDialog hintDialog;
    private String keyWords;
    private Boolean ispore;
    private ListView mPullRefreshListView;
    private PullToRefreshView2 mPullToRefreshView;
    private List<DakeClass> dakeClassList = new ArrayList<>();
    /**
     * Next page a footer pull requests. moreList raises it only after a page is added, so a failed
     * or empty later page leaves it unchanged, and the next footer pull asks for the same page
     * again.
     */
    private int more = 2;
    /**
     * Reused as the request for every load: onCreate creates it, and getScoreAuditList overwrites
     * its account and page each time.
     */
    DakeClass dakeClass;

    private AppPermission per;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_order_list);
        mPullRefreshListView = (ListView) findViewById(R.id.poAdtLstView);
        mPullRefreshListView.setDividerHeight(0);
        mPullToRefreshView = (PullToRefreshView2) findViewById(R.id.main_pull_refresh_view);
        setListAdapter();
        hintDialog = new HintDialog(PaymentOrderListActivity.this);
        hintDialog.setText("订单列表加载...");
        // The loading dialog is shown once here and dismissed by the first response or failure of
        // a load, which onResume starts right after onCreate.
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
     * Requests page p and handles the answer in the callback. Status 999 shows the login-again
     * dialog, and 1999 clears the stored token and resets the app token. Status 0 with data fills
     * the list, and anything else shows the server message. Outside 999 and 1999, every path,
     * failure included, ends the header spinner when p is 1 and the footer spinner otherwise.
     */
    private void getScoreAuditList(final int p) {
        YqApiClient apiClient = new YqApiClient();
        // The account is read from the PHONE preference on each call, falling back to an empty
        // string, and the page is sent as its decimal string, so 2 becomes "2".
        dakeClass.setAccount(YqApplication.getInstance().spUtilPhone.getString(
                "PHONE", ""));
        dakeClass.setPage(p + "");
        apiClient.orderList(dakeClass, new Callback<ReturnVo<List<DakeClass>>>() {
            @Override
            public void success(ReturnVo<List<DakeClass>> returnVo, Response response) {
                hintDialog.dismiss();
                if (returnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(PaymentOrderListActivity.this,
                            returnVo.getMessage());
                } else if (returnVo.getStatusCode() == 1999) {
                    // Forgets the session locally: the token table is cleared and an empty
                    // SysToken installed before setNotWork reports the message.
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(returnVo.getMessage(), PaymentOrderListActivity.this);
                } else {
                    if (returnVo != null && returnVo.getStatusCode() == 0) {
                        // No data on page 1 means no orders, so the list is emptied; on a later
                        // page the rows already shown stay.
                        if (returnVo.getData() == null) {
                            if (p == 1) {
                                dakeClassList = new ArrayList<>();
                                setList();
                            }
                            if (p == 1) {
                                mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
                            } else {
                                mPullToRefreshView.onFooterRefreshComplete();
                            }
                            Toast.makeText(PaymentOrderListActivity.this, "暂无更多数据", Toast.LENGTH_SHORT).show();
                        } else {
                            // Each non-null result replaces dakeClassList. On page 1 setList rebuilds
                            // listItems from it alone; a later page is appended by moreList.
                            dakeClassList = returnVo.getData();
                            Log.i("APPLY", dakeClassList.toString());

                            if (p == 1) {
                                setList();
                                mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
                            } else {
                                moreList();
                                mPullToRefreshView.onFooterRefreshComplete();
                            }
                        }
                    } else {
                        if (p == 1) {
                            mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
                        } else {
                            mPullToRefreshView.onFooterRefreshComplete();
                        }
                        Toast.makeText(PaymentOrderListActivity.this,
                                returnVo.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void failure(RetrofitError error) {
                // A RetrofitError ends whichever spinner is running and shows the error message,
                // leaving listItems and more as they were.
                hintDialog.dismiss();
                if (p == 1) {
                    mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
                } else {
                    mPullToRefreshView.onFooterRefreshComplete();
                }
                Toast.makeText(PaymentOrderListActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * This resets more to 1 just before moreList increments it. After every page-1 load more is
     * therefore 2, and the next footer pull requests 2.
     */
    private void setList() {
        listItems.clear();
        more = 1;
        moreList();
    }


    /**
     * Appends dakeClassList to listItems, carrying the grouping on from the last row already
     * shown. A title row is inserted whenever an order's date title differs from the previous
     * row's. For example, if the last row has title T and the new orders have titles T, U, U, the
     * rows added are order T, title U, order U, order U, so a day split across two pages gets no
     * second header.
     */
    private void moreList() {
        String latestTitle = null;
        // With an empty list latestTitle stays null, so the first order is preceded by its own
        // header row.
        if (listItems.size() > 0) {
            latestTitle = listItems.get(listItems.size() - 1).title;
        }

        // 按日期分组，每个新日期前插入标题
        for (int i = 0; i < dakeClassList.size(); i++) {
            DakeClass applyInfo = dakeClassList.get(i);
            String title;

            String createTime;
            // An order without a creation time gets the empty title, so consecutive such orders
            // share one blank header.
            if (applyInfo.getCreatetime() != null) {
                createTime = applyInfo.getCreatetime();
                title = TimeUtil.getCHNDateWithWeekFromDF10(createTime);
            } else {
                title = "";
            }
            if (!title.equals(latestTitle)) {
                Item item = newTitleItem(title);
                listItems.add(item);
            }
            //加载数据
            Item item = newContentItem(title);
            item.dakeClass = dakeClassList.get(i);
            listItems.add(item);
            latestTitle = title;
        }

        // Each appended later page moves more one further; after pages 1 and 2, the next footer
        // pull asks for 3.
        more++;
        adapter.notifyDataSetChanged();
    }

    private void configActionBar() {
        per = DbManager.getInstance().getPermission(true);
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);
        TextView title = (TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle);
        title.setText("订单信息");
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Must run before any load, since moreList calls notifyDataSetChanged on this adapter.
     */
    public void setListAdapter() {
        adapter = new ViewPagerListAdapter(this);
        mPullRefreshListView.setAdapter(adapter);
    }

    @Override
    public void onFooterRefresh(PullToRefreshView2 view) {
        getScoreAuditList(more);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView2 view) {
        getScoreAuditList(1);
    }

    //当前所有事件的Adapter的数据
    private class Item {
        /**
         * Type 1 marks a date header carrying only title; type 0 an order row whose dakeClass
         * holds the order to draw.
         */
        public int type; //0:item 1;title
        public String title;    //总要显示时间
        public DakeClass dakeClass; //显示内容
        public YqPointEvent entity; //显示内容
    }

    //组装成list title
    private Item newTitleItem(String title) {
        Item item = new Item();
        item.type = 1;
        item.title = title;
        return item;
    }

    //组装成list item
    private Item newContentItem(String title) {
        Item item = new Item();
        item.type = 0;
        item.title = title;
        return item;
    }

    @Override
    protected void onResume() {
        super.onResume();
        getScoreAuditList(1);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Header rows ignore the tap; an order row sends its order under the key dakeClass, which
        // the details screen reads in init.
        Item item = listItems.get(position);
        if (item.type != 1) {
            Intent intent = new Intent(PaymentOrderListActivity.this, PaymentOrderDetailsActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("dakeClass", item.dakeClass);
            startActivityForResult(intent, 1);
        }
    }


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

        /**
         * Rows are recycled, so a view last used as a header may come back for an order and the
         * reverse. Both boxes' visibility is therefore set on every call, not only when the row is
         * inflated.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Item item = listItems.get(position);
            DakeClass dakeClass = item.dakeClass;
            ViewHolder holder;
            if (convertView == null) {
                // Inflated with a null parent, so the root layout parameters from the row's XML
                // are not applied.
                convertView = mInflater.inflate(R.layout.item_view_order, null);
                holder = new ViewHolder();

                holder.itemPoAdtBoxTitle = (ViewGroup) convertView.findViewById(R.id.itemPoAdtBoxTitle);
                holder.itemPoAdtTxtTitle = (TextView) convertView.findViewById(R.id.itemPoAdtTxtTitle);
                holder.itemPoAdtBoxContent = (ViewGroup) convertView.findViewById(R.id.itemPoAdtBoxContent);
                holder.itemOrderName = (TextView) convertView.findViewById(R.id.itemOrderName);
                holder.itemOrdertime = (TextView) convertView.findViewById(R.id.itemOrdertime);
                holder.itemOrderCompany = (TextView) convertView.findViewById(R.id.itemOrderCompany);
                holder.itemOrderNumber = (TextView) convertView.findViewById(R.id.itemOrderNumber);
                holder.itemOrderStauts = (TextView) convertView.findViewById(R.id.itemOrderStauts);
                holder.itemOrderMoney = (TextView) convertView.findViewById(R.id.itemOrderMoney);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            if (item.type == 1) {
                holder.itemPoAdtBoxTitle.setVisibility(View.VISIBLE);
                holder.itemPoAdtBoxContent.setVisibility(View.GONE);

                holder.itemPoAdtTxtTitle.setText(item.title);
            } else {
                holder.itemPoAdtBoxTitle.setVisibility(View.GONE);

                holder.itemPoAdtBoxContent.setVisibility(View.VISIBLE);

                holder.itemOrderName.setText(dakeClass.getOrder_name());
                holder.itemOrdertime.setText(YqDateUtil.currentTime(dakeClass.getCreatetime()));
                holder.itemOrderCompany.setText( dakeClass.getEnterprisename());
                holder.itemOrderNumber.setText("订单编号：" + dakeClass.getOrder_id());
                holder.itemOrderMoney.setText(dakeClass.getOrder_mon());

                // Same paid test as the details screen: money "0" shows unpaid in red, and any
                // other value shows paid in the theme colour.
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

        /**
         * Caches the row's child views in its tag, so findViewById runs only when a row is first
         * inflated.
         */
        class ViewHolder {


            private ViewGroup itemPoAdtBoxTitle;    //时间
            private TextView itemPoAdtTxtTitle; //时间
            private ViewGroup itemPoAdtBoxContent;


            private TextView itemOrderName;
            private TextView itemOrdertime;
            private TextView itemOrderCompany;
            private TextView itemOrderNumber;
            private TextView itemOrderStauts;
            private TextView itemOrderMoney;
        }
    }

}

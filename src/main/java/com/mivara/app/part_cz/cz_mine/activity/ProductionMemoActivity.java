/*
 * Shows a list of production-value records fetched from the server for one employee, with an
 * empty-state panel and a button that opens the declare screen. onCreate reads the isApply and
 * empid extras, and onResume calls initData each time the screen comes to the foreground, so the
 * list is fetched again when the user returns from another screen. A successful reply replaces
 * productionValues, which the inner adapter reads directly, and setData then either creates the
 * adapter or notifies it. Tapping a row opens the info screen with that record and the isApply
 * value.
 */
package com.mivara.app.part_cz.cz_mine.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivara.app.part_cz.cz_audit.activity.ProductionDeclareActivity;
import com.mivara.app.part_cz.cz_audit.activity.ProductionInfoActivity;
import com.mivara.app.part_cz.cz_audit.entity.ProductionValue;
import com.mivara.app.part_cz.cz_salary.entity.HeadPicBean;
import com.mivara.app.part_cz.cz_salary.widget.wxiv.NineGridImageView;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.table.SysToken;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ProductionMemoActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.img_memo)
    ImageView img_memo;
    @BindView(R.id.rwAudtPullLstView)
    ListView rwAudtPullLstView;
    @BindView(R.id.rela_noproduction)
    RelativeLayout rela_noproduction;

    private Context context;
    /**
     * Read from the launching intent with a default of 0; the value 2 swaps the memo button's
     * background, and the same number is forwarded to the declare screen as "memo" and to the info
     * screen as "proValueEdit".
     */
    private int isApply;
    /**
     * Employee id sent as the userid filter of the request; null if the intent did not carry it.
     */
    private String empid;
    /**
     * Shared with the adapter, which reads this field on every call, so replacing the reference in
     * initData and then notifying is enough to show the new rows.
     */
    private ArrayList<ProductionValue> productionValues = new ArrayList();
    /**
     * Current year as a number, captured once when the activity is created and used with curMonth
     * to colour each row's month label.
     */
    private int curYear = Integer.parseInt(YqDateUtil.currentWithYear());
    private ViewPagerListAdapter adapter;
    /**
     * Must stay declared above curMonth: field initializers run in order, and curMonth formats the
     * current date with this formatter.
     */
    @SuppressLint("SimpleDateFormat")
    private SimpleDateFormat sdfFormat = new SimpleDateFormat("MM");
    /**
     * Two-digit month of the current date parsed as an int, so a formatted "07" becomes 7; it is
     * fixed at creation and not refreshed on resume.
     */
    private int curMonth = Integer.parseInt(sdfFormat.format(new Date()));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_production_memo);
        isFullScreen(findViewById(R.id.rl_title));
        ButterKnife.bind(this);
        context = this;
        isApply = getIntent().getIntExtra("isApply",0);
        empid = getIntent().getStringExtra("empid");
        ((TextView)findViewById(R.id.msgActionBarLabTitle)).setText(R.string.title_czsb);
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(ProductionMemoActivity.this);
        init();
    }

    private void init(){
        // Only the background depends on isApply being 2; the click listener below is set in every
        // case.
        if(isApply ==2){
            img_memo.setBackgroundResource(R.drawable.productionvalue_up);
        }
        img_memo.setOnClickListener(ProductionMemoActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate fetches the list again each time this screen
        // becomes visible.
        initData();
    }

    private void initData(){
        YqApiClient basic = new YqApiClient();
        ProductionValue value = new ProductionValue();
        // Request filters are status 5 and the employee id from the intent.
        value.setStatus(5 +"");
        value.setUserid(empid);
        // Each branch of both callbacks below ends by dismissing the loading indicator shown here.
        showLoading();
        basic.getCzApply(value, new Callback<ReturnVo<List<ProductionValue>>>() {
            @Override
            public void success(ReturnVo<List<ProductionValue>> listReturnVo, Response response) {
                // Status 999 shows the login-again dialog with the server message and leaves the
                // current list untouched.
                if (listReturnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(ProductionMemoActivity.this, listReturnVo.getMessage());
                    dismissLoading();
                    return;
                } else if (listReturnVo.getStatusCode() == 1999) {//被顶号
                    // The stored token is cleared and replaced in memory by an empty SysToken
                    // before setNotWork shows the server message.
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(listReturnVo.getMessage(), ProductionMemoActivity.this);
                    dismissLoading();
                    return;
                } else {
                    // Only status 0 replaces the data; any other code just hides the loading
                    // indicator, keeping the rows already shown.
                    if (listReturnVo.getStatusCode() == 0) {
                        productionValues = (ArrayList<ProductionValue>) listReturnVo.getData();
                        setData();
                    }
                }
                dismissLoading();
            }

            @Override
            public void failure(RetrofitError error) {
                getNetError(error.toString());
                dismissLoading();
            }
        });
    }

    private void setData(){
        // With rows, the empty panel is hidden; the adapter is created and attached on the first
        // load, and later loads only notify it because it reads productionValues directly.
        if (productionValues.size()>0){
            rela_noproduction.setVisibility(View.GONE);
            if(adapter ==null){
                adapter = new ViewPagerListAdapter(context);
                rwAudtPullLstView.setAdapter(adapter);
            }else{
                adapter.notifyDataSetChanged();
            }
        }else{
            // An empty list shows the placeholder panel and, if an adapter exists, notifies it so
            // the old rows disappear.
            rela_noproduction.setVisibility(View.VISIBLE);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        // Registered again on every load; the lambda reads productionValues at click time, so
        // position indexes the latest list.
        rwAudtPullLstView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(context, ProductionInfoActivity.class);
            intent.putExtra("proValue", productionValues.get(position));
            intent.putExtra("proValueEdit", isApply);
            startActivity(intent);
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_memo:
                Intent intent = new Intent(this,ProductionDeclareActivity.class);
                // Opens the declare screen with type "2", a fixed title string and the isApply
                // value under the key "memo".
                intent.putExtra("type","2");
                intent.putExtra("title","产值申报");
                intent.putExtra("memo",isApply);
                startActivity(intent);
                break;
            case R.id.msgActionBarBoxBack:
                finish();
                break;
        }
    }

    /**
     * Adapter over the outer productionValues list; getItemId simply returns the position.
     */
    public class ViewPagerListAdapter extends BaseAdapter {

        private LayoutInflater mInflater;
        public ViewPagerListAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return productionValues.size();
        }

        @Override
        public Object getItem(int position) {
            return productionValues.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            final ProductionValue value = productionValues.get(position);
            final ViewHolder holder;
            // Views are inflated and looked up only for a new row; a recycled row reuses the
            // holder stored in its tag, so each field below has to be set again for every
            // position.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_view_production_memo_value,null);
                holder = new ViewHolder();
                holder.itemScoAdtTxtTime = (TextView)convertView.findViewById(R.id.itemScoAdtTxtTime);
                holder.itemScoAdtTxtEventName = (TextView) convertView.findViewById(R.id.itemScoAdtTxtEventName);
                holder.itemScoAdtTxtEventRemark = (TextView)convertView.findViewById(R.id.itemScoAdtTxtEventRemark);
                holder.itemScoAdtTxtPoint = (TextView) convertView.findViewById(R.id.itemScoAdtTxtPoint);
                holder.itemObject= (TextView) convertView.findViewById(R.id.itemObject);
                holder.tvDate = (TextView) convertView.findViewById(R.id.tvDate);
                holder.itemArrival_name = (TextView)convertView.findViewById(R.id.itemArrival_name);
                holder.itemPoAdtTxtTitle = (TextView)convertView.findViewById(R.id.itemPoAdtTxtTitle);
                holder.itemScoAdtTxtEventStatus = (TextView) convertView.findViewById(R.id.itemScoAdtTxtEventStatus);
                holder.itemTaskImg = convertView.findViewById(R.id.itemTaskImg);
                holder.line = convertView.findViewById(com.heiko.scan.R.id.line);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The separator is hidden only on the last row, for example position 2 when there are
            // 3 records.
            holder.line.setVisibility(position == productionValues.size() - 1 ? View.INVISIBLE : View.VISIBLE);
            convertView.setEnabled(true);
            holder.itemPoAdtTxtTitle.setVisibility(View.GONE);
            holder.itemScoAdtTxtEventStatus.setText("未申报");
            if (value.getOpertime() != null) {
                // opertime must begin with year and month separated by hyphens: index 0 is the
                // year and index 1 the month, both parsed as ints, and a non-numeric part throws
                // NumberFormatException.
                int month = Integer.parseInt(value.getOpertime().split("-")[1]);
                int year = Integer.parseInt(value.getOpertime().split("-")[0]);
                // Months below 10 get a leading zero, so month 3 gives "03" and month 11 stays
                // "11", followed by the fixed suffix.
                @SuppressLint("DefaultLocale") String date = (month < 10 ? "0" + month : month) + "月产值";
                holder.tvDate.setText(date);
                // A month before the current one (an earlier year, or the same year with a smaller
                // month) uses themcolor, while the current or a later month is black; with
                // curMonth 6 in the same year, month 4 is themcolor and month 6 is black.
                if (curYear > year) {
                    holder.tvDate.setTextColor(context.getResources().getColor(R.color
                            .themcolor));
                } else if (curYear == year) {
                    if (curMonth > month) {
                        holder.tvDate.setTextColor(context.getResources().getColor(R.color
                                .themcolor));
                    } else {
                        holder.tvDate.setTextColor(context.getResources().getColor(R.color
                                .black));
                    }
                } else {
                    holder.tvDate.setTextColor(context.getResources().getColor(R.color
                            .black));
                }
            } else {
                // Without opertime the label text is cleared, but its colour stays whatever this
                // recycled view last had.
                holder.tvDate.setText("");
            }
            holder.itemObject.setText(value.getEmployeename());
            holder.itemScoAdtTxtEventRemark.setText(value.getRemark());
            holder.itemScoAdtTxtEventName.setText(value.getEventname());
            holder.itemScoAdtTxtTime.setText(value.getOpertime() != null ? YqDateUtil.currentTime
                    (value.getOpertime()) : "");
            List<String> imgLists = value.getImgLists();
            ArrayList<HeadPicBean> headpicList = new ArrayList<>();
            // With no image list, one avatar is built: the image path with sex "3" when present,
            // otherwise the employee name as url with the record's sex, or "1" if that is empty.
            if (imgLists == null || imgLists.size() == 0) {
                HeadPicBean headPicBean = new HeadPicBean();
                if (TextUtils.isEmpty(value.getImagePath())) {
                    headPicBean.setUrl(value.getEmployeename());
                    headPicBean.setSex(TextUtils.isEmpty(value.getSex()) ? "1" : value
                            .getSex());
                } else {
                    headPicBean.setUrl(value.getImagePath());
                    headPicBean.setSex("3");
                }
                headpicList.add(headPicBean);
            } else {
                // Each entry is either "sex|url" or a bare url, which gets sex "3".
                for (String s : imgLists) {
                    HeadPicBean headPicBean = new HeadPicBean();
                    if (s.contains("|")) {
                        // Limit -1 keeps trailing empty parts, so "2|" yields an empty url instead
                        // of a one-element array whose index 1 would throw; any parts after the
                        // second are ignored.
                        String[] sex_url = s.split("\\|", -1);
                        headPicBean.setSex(sex_url[0]);
                        headPicBean.setUrl(sex_url[1]);
                    } else {
                        headPicBean.setSex("3");
                        headPicBean.setUrl(s);
                    }
                    headpicList.add(headPicBean);
                }
            }
            holder.itemTaskImg.setHeadList(headpicList);
            holder.itemScoAdtTxtPoint.setText(value.getScore() + "元");
            // Cleared explicitly when missing so a recycled row does not keep the previous name.
            if (value.getUsername() != null) {
                holder.itemArrival_name.setText(value.getUsername());
            } else {
                holder.itemArrival_name.setText("");
            }
            holder.itemScoAdtTxtEventStatus.setTextColor(getResources().getColor(com.hyphenate.easeui
                    .R.color
                    .gray_normal));
            return convertView;
        }

        /**
         * Caches the row's child views so getView looks them up only once per inflated row.
         */
        class ViewHolder {
            private TextView itemScoAdtTxtTime, itemScoAdtTxtEventName,itemArrival_name;
            private TextView itemScoAdtTxtEventRemark,itemScoAdtTxtPoint;
            private TextView itemPoAdtTxtTitle,itemScoAdtTxtEventStatus;
            private TextView tvDate;
            private TextView itemObject;
            private NineGridImageView itemTaskImg;
            private View line;
        }
    }
}

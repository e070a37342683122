/*
 * Shows one employee's output-value record for one month. On creation it reads a month and an
 * employee id from the launching Intent, asks the server for that employee's data, and fills the
 * header totals and a list. The list rows are the record's grant list followed by entries
 * converted from its query list. The inner adapter and the item-click handler both read that
 * shared list directly, and a click hands the chosen row to ProductionInfoActivity. The filter
 * button opens a month picker, which changes the shared month field and repeats the fetch.
 */
package com.mivara.app.part_cz.cz_mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_cz.cz_audit.activity.ProductionInfoActivity;
import com.mivara.app.part_cz.cz_audit.entity.ProductionIntent;
import com.mivara.app.part_cz.cz_audit.entity.ProductionPeople;
import com.mivara.app.part_cz.cz_audit.entity.ProductionValue;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.TimeUtil;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.TimePickerDialog;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.Date;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ProductionPeopleDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.msgActionBarBoxBack)
    RelativeLayout msgActionBarBoxBack;
    @BindView(R.id.msgActionBarBoxFilter)
    RelativeLayout msgActionBarBoxFilter;
    @BindView(R.id.detail_date)
    TextView detail_date;
    @BindView(R.id.production_safety)
    TextView production_safety;
    @BindView(R.id.production_current)
    TextView production_current;
    @BindView(R.id.production_percent)
    TextView production_percent;
    @BindView(R.id.non_avator)
    TextView non_avator;
    @BindView(R.id.non_img)
    CustomCircleImageView non_img;
    @BindView(R.id.rwProductionLstView)
    ListView rwProductionLstView;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    private Context context;
    /**
     * Month string sent to the server. It is first set from the "date" extra and later from
     * TimeUtil.getYearMonth on a picked date, and setData formats it for the header with
     * YqDateUtil.appToWithTimeM.
     */
    private String month;
    private String empid;
    private EmployeeInfo employeeInfo;
    /**
     * Backing list for the adapter and the click handler. setData replaces it with the server's
     * grant list and then appends the converted query entries, so it must be filled before the
     * adapter is attached.
     */
    private ArrayList<ProductionValue> productionValues=new ArrayList<>();
    /**
     * Created on the first filter click and reused afterwards, so its date listener is registered
     * only once.
     */
    private TimePickerDialog timedialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_people_detail);
        View rl_title = findViewById(R.id.rl_title);
        // On notched screens the title bar gets top padding of headHeight, so its content sits
        // below the cutout; both values come from BaseActivity.
        if (hasNotchScreen) {
            rl_title.setPadding(0, headHeight, 0, 0);
        }
        // Binding must happen before init(), because init and the network callbacks use the bound
        // views.
        ButterKnife.bind(this);
        context=this;
        // Both extras are read before init() because initData sends them in the request; an absent
        // extra leaves the field null.
        month = getIntent().getStringExtra("date");
        empid = getIntent().getStringExtra("empid");
        init();
    }
    private void init() {
        msgActionBarBoxBack.setOnClickListener(this);
        msgActionBarBoxFilter.setOnClickListener(this);
        initData();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.msgActionBarBoxFilter:
                showMonthTimeDialog();
                break;
        }
    }

    private void showMonthTimeDialog() {
        if (timedialog == null) {
            timedialog = new TimePickerDialog(this);
            timedialog.setOnDatePicListener(date -> {
                // Compares epoch milliseconds. A picked date later than now only shows a toast and
                // leaves month unchanged. Any accepted date updates the header, the month field
                // and the data.
                if (date.getTime() > new Date().getTime()) {
                    showToast(R.string.txt_xzridydqrr);
                } else {
                    detail_date.setText(TimeUtil.getMERGE_YM_8(date));
                    month = TimeUtil.getYearMonth(date);
                    initData();
                }

            });
        }
        timedialog.show();
    }


    /**
     * 获得这个人的数据
     */
    private void initData() {
        // The loading indicator shown here is dismissed in both the success and failure callbacks.
        showLoading();
        YqApiClient client = new YqApiClient();
        ProductionIntent intent = new ProductionIntent();
        intent.setMonth(month);
        intent.setType("3");//查询某个人的
        intent.setEmployeeid(empid);
        client.getEmpCzQuery(intent, new Callback<ReturnVo<EmployeeInfo>>() {
            @Override
            public void success(ReturnVo<EmployeeInfo> listReturnVo, Response response) {
                dismissLoading();
                // Status 999 opens the login-again dialog with the server message, and status 0
                // stores the data and fills the screen. Any other status is reported through
                // getNetError.
                if (listReturnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(ProductionPeopleDetailActivity.this, listReturnVo.getMessage());
                } else if (listReturnVo.getStatusCode() == 0) {
                    employeeInfo = listReturnVo.getData();
                    setData();
                } else {
                    getNetError(listReturnVo.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                dismissLoading();
                getNetError(error.toString());
            }
        });
    }

    /**
     * Runs only after a status-0 response and reads employeeInfo, which that response has just
     * set.
     */
    private void setData() {
        ImageUtil.setCircleImg(
                //第一个参数 activity
                context,
                //第二个参数 用户名称
                employeeInfo.getEmployeename(),
                //第三个参数 用户头像
                employeeInfo.getImagepath(),
                non_avator,
                // 第五个参数 用户性别
                employeeInfo.getSex(),
                non_img);
        detail_date.setText(YqDateUtil.appToWithTimeM(month));
        production_safety.setText(String.valueOf(employeeInfo.getCzbaodi()));
        production_current.setText(String.valueOf(employeeInfo.getCzscore()));
        production_percent.setText(employeeInfo.getCzbaifenbi()+"%");
        // Rows from the grant list come first, and the converted query rows are appended after
        // them in server order.
        productionValues=(ArrayList<ProductionValue>)employeeInfo.getCzgrant();
        ArrayList<ProductionPeople> data = (ArrayList<ProductionPeople>)employeeInfo.getCzquery();
        for (int i = 0; i < data.size(); i++) {
            ProductionValue productionValue=new ProductionValue();
            productionValue.setScore(data.get(i).getCzSocre());
            productionValue.setIsprint(data.get(i).getIsprint());
            productionValue.setEmployeename(data.get(i).getEmployeename());
            productionValue.setRemark(data.get(i).getRemark());
            productionValue.setEventname(data.get(i).getEvename());
            // A null operation time becomes an empty string.
            productionValue.setOpertime(data.get(i).getOpertime()!=null?data.get(i).getOpertime():"");
            // The operating person goes into both userid and operatorid; getView later shows
            // operatorid cut at its first "|".
            productionValue.setUserid(data.get(i).getOperperson());
            productionValue.setOperatorid(data.get(i).getOperperson());
            // Appends "| " to the check person, so "12" becomes "12| ".
            productionValue.setCheckedid(data.get(i).getCheckperson()+"| ");
            productionValue.setJkpersonid(data.get(i).getEmployeename());
            productionValue.setTypename(data.get(i).getJktypename());
            productionValue.setEventRemark(data.get(i).getEventRemark());
            productionValue.setCzmin(data.get(i).getCzmin());
            productionValue.setCzmax(data.get(i).getCzmax());
            productionValue.setCzfenlei(data.get(i).getCzType());
            productionValue.setGrantList(null);
            productionValue.setImgList(data.get(i).getImgList());
            productionValue.setRemarkdesc(data.get(i).getRemarkdesc());
            productionValue.setStatus("6");
            // A cztypeid of "2" maps to "2"; any other value, null included, maps to "1".
            productionValue.setCzTransmitApply("2".equals(data.get(i).getCztypeid())?"2":"1");
            productionValue.setEventid(data.get(i).getEventId());
            productionValue.setUsername(data.get(i).getUsername());
            productionValues.add(productionValue);
        }
        // Shows the empty placeholder when there are no rows, otherwise the list.
        if(productionValues!=null&&productionValues.size()!=0){
            rlNodate.setVisibility(View.GONE);
            rwProductionLstView.setVisibility(View.VISIBLE);
        }else {
            rlNodate.setVisibility(View.VISIBLE);
            rwProductionLstView.setVisibility(View.GONE);
        }
        // A new adapter is attached on every fetch. It reads productionValues directly, so it
        // shows whichever list setData last assigned.
        ViewPagerListAdapter adapter=new ViewPagerListAdapter(context);
        rwProductionLstView.setAdapter(adapter);
        rwProductionLstView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(context, ProductionInfoActivity.class);
                // The extra passes the row at the clicked position. This call compiles only if
                // ProductionValue is Serializable or Parcelable.
                intent.putExtra("proValue",productionValues.get(position));
                intent.putExtra("isCzQuery",true);
                startActivity(intent);
        });

    }


    /**
     * Adapter over the activity's productionValues field. Each row shows the name, remark, event,
     * time, amount and handler, plus a fixed status.
     */
    public class ViewPagerListAdapter extends BaseAdapter {

        private LayoutInflater mInflater;

        public ViewPagerListAdapter(Context context) {
            super();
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

            // The row position doubles as its id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            ProductionValue item = productionValues.get(position);
            // New rows are inflated once, and their child views are cached in a ViewHolder kept as
            // the tag. Recycled rows reuse the holder, so every field below must be set on every
            // call.
            if (convertView == null) {
                // Inflating with a null parent means the layout params of the XML root are not
                // applied.
                convertView = mInflater.inflate(R.layout.item_view_production_value_show, null);
                holder = new ViewHolder();
                holder.itemScoAdtBoxContent = (ViewGroup) convertView.findViewById(R.id.itemScoAdtBoxContent);
                holder.itemScoAdtTxtTime = (TextView) convertView.findViewById(R.id.itemScoAdtTxtTime);
                holder.itemScoAdtTxtEventName = (TextView) convertView.findViewById(R.id.itemScoAdtTxtEventName);
                holder.itemScoAdtTxtEventRemark = (TextView) convertView.findViewById(R.id.itemScoAdtTxtEventRemark);
                holder.itemScoAdtTxtPoint = (TextView) convertView.findViewById(R.id.itemScoAdtTxtPoint);
                holder.itemObject = (TextView) convertView.findViewById(R.id.itemObject);
                holder.itemArrival_name = (TextView) convertView.findViewById(R.id.itemArrival_name);
                holder.itemArrival = (TextView) convertView.findViewById(R.id.itemArrival);
                holder.show_line = convertView.findViewById(R.id.show_line);
                holder.itemScoAdtTxtEventStatus=(TextView) convertView.findViewById(R.id.itemScoAdtTxtEventStatus);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();

            }
            convertView.setEnabled(true);
            // The divider line is hidden above the first row only.
            if(position == 0){
                holder.show_line.setVisibility(View.GONE);
            }else{
                holder.show_line.setVisibility(View.VISIBLE);
            }
            holder.itemScoAdtBoxContent.setVisibility(View.VISIBLE);
            holder.itemObject.setText(item.getEmployeename());
            holder.itemScoAdtTxtEventRemark.setText(item.getRemark());// 备注说明
            holder.itemScoAdtTxtEventName.setText(item.getEventname());// 事项名称
            // The event name "无效产值" is drawn in red and every other name in black. Both branches
            // set the colour because views are recycled.
            if ("无效产值".equals(item.getEventname())) {
                holder.itemScoAdtTxtEventName.setTextColor(getResources().getColor(R.color.red));
            } else {
                holder.itemScoAdtTxtEventName.setTextColor(getResources().getColor(R.color.black));
            }
            holder.itemScoAdtTxtTime.setText(item.getOpertime()!=null?YqDateUtil.changeDateFormat(item.getOpertime()):"");
            holder.itemScoAdtTxtPoint.setText(item.getScore() + "元");// 分数
            // && binds tighter than ||, so the amount is green when isprint is "1" or the event
            // name is "无效产值". For example, isprint "0" with that name still gives green; every
            // other case is red.
            if (item.getIsprint() != null && item.getIsprint().equals("1")|| "无效产值".equals(item.getEventname())) {
                holder.itemScoAdtTxtPoint.setTextColor(getResources().getColor(R.color.btn_green));
            }  else {
                holder.itemScoAdtTxtPoint.setTextColor(getResources().getColor(R.color.red));
            }
            if (item.getOperatorid() != null) {
                // Shows the text before the first "|": "u1|u2" gives "u1", and a value without "|"
                // is shown whole.
                holder.itemArrival_name.setText(item.getOperatorid().split("\\|")[0]);// 产值经办人
                holder.itemArrival.setText("产值经办");
            } else {
                holder.itemArrival_name.setText("");
                holder.itemArrival.setText("");
            }

            // Every row shows the status "通过" in gray, whatever the item holds.
            holder.itemScoAdtTxtEventStatus.setText("通过");
            holder.itemScoAdtTxtEventStatus.setTextColor(getResources().getColor(com.hyphenate.easeui.R.color.gray_normal));
            return convertView;
        }

        class ViewHolder {
            private ViewGroup itemScoAdtBoxContent;
            private TextView itemScoAdtTxtTime;
            private TextView itemScoAdtTxtEventName;
            private TextView itemScoAdtTxtEventRemark;
            private TextView itemScoAdtTxtPoint;
            private TextView itemObject;
            private TextView itemArrival_name;
            private TextView itemArrival;
            private View show_line;
            private TextView itemScoAdtTxtEventStatus;

        }
    }
}

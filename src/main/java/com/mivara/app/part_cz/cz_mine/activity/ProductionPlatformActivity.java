/*
 * Shows one employee's production-value standards: a header built from the loaded employee record,
 * and a list that mixes entries taken from the employee's duties with key and ordinary standards.
 * On start, a menu-permission query may reveal the edit button. initData then loads the duty list,
 * then getdata loads the employee's event record, and setData rebuilds listItems and a fresh
 * adapter from both. The edit dialog switches the isPoint or isDelete flag, and the adapter reads
 * these flags on every redraw. Saving key marks, adding a standard or removing one calls the
 * server and on success reloads everything through initData.
 */
package com.mivara.app.part_cz.cz_mine.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_cz.cz_audit.activity.ProductionEventChooseActivity;
import com.mivara.app.part_cz.cz_audit.entity.EmpProductionEvent;
import com.mivara.app.part_cz.cz_audit.entity.ProductionEvent;
import com.mivara.app.part_cz.cz_invalid.activity.PersonalDutyActivity;
import com.mivara.app.part_cz.cz_invalid.entity.InvalidCzModle;
import com.mivara.app.part_cz.cz_standard.activity.ProductionStandardActivity;
import com.mivara.app.part_score.score_duty.network.iview.IMkPermissionView;
import com.mivara.app.part_score.score_duty.network.persent.MkPermissionPersent;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.entity.AppPermissionMk;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.mivara.app.yiqi.widgets.FourItemDialog;
import com.mivara.app.yiqi.widgets.WarningDialog;
import com.ralledor.app.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The activity acts as its own permission view, so the presenter from oncreatPersenter answers
 * queryMkPermisstion by calling getMkPermission here. It also handles clicks for the four
 * action-bar buttons.
 */
public class ProductionPlatformActivity extends MBaseActivity<IMkPermissionView,MkPermissionPersent> implements IMkPermissionView,View.OnClickListener{
    @BindView(R.id.msgActionBarBoxBack)
    RelativeLayout msgActionBarBoxBack;
    @BindView(R.id.msgActionBarBoxFilter)
    RelativeLayout msgActionBarBoxFilter;
    @BindView(R.id.non_img)
    CustomCircleImageView non_img;
    @BindView(R.id.non_avator)
    TextView non_avator;
    @BindView(R.id.plaform_name)
    TextView plaform_name;
    @BindView(R.id.work_day)
    TextView work_day;
    @BindView(R.id.safety_month)
    TextView safety_month;
    @BindView(R.id.safety_day)
    TextView safety_day;
    @BindView(R.id.rwAudtPullLstView)
    ListView rwAudtPullLstView;
    @BindView(R.id.rl_nodate)
    View rlNodate;
    @BindView(R.id.msgActionBarText)
    RelativeLayout msgActionBarText;
    /**
     * Created only in setData when there is at least one row, so it is null until the first
     * non-empty load; the edit actions check for that.
     */
    private ViewPagerListAdapter adapter;
    @BindView(R.id.msgActionBarTextCancel)
    RelativeLayout msgActionBarTextCancel;
    /**
     * Built on first use in showEditDialog and reused afterwards.
     */
    private FourItemDialog editDialog;
    private Context context;
    /**
     * The last record received by getdata; setData reads the header values and both standard lists
     * from it.
     */
    private EmpProductionEvent empProductionEvent;
    /**
     * Shared by setData, the adapter and setPoint, and cleared and refilled on every load.
     */
    private List<Item> listItems = new ArrayList<>();
    /**
     * True while key-mark mode is on; it is cleared only after setPoint saves successfully.
     */
    private Boolean isPoint = false;
    /**
     * True while removal mode is on; only the cancel button clears it.
     */
    private Boolean isDelete = false;
    private WarningDialog unDeleteDialog;
    /**
     * Read from the "empid" intent extra; it is sent as the employee id in both loads and as
     * outrange in every write.
     */
    private String empid;
    /**
     * Starts empty, so setData still works when the duty query fails; rows of type 1 store an
     * index into this list.
     */
    private List<InvalidCzModle> bgCzList = new ArrayList<>();

    @Override
    protected void initView() {
        isFullScreen(findViewById(R.id.rl_title));
        context = this;
        // If the extra is absent, empid stays null.
        empid = getIntent().getStringExtra("empid");
        msgActionBarBoxBack.setOnClickListener(this);
        msgActionBarBoxFilter.setOnClickListener(this);
        msgActionBarText.setOnClickListener(this);
        msgActionBarTextCancel.setOnClickListener(this);
        rwAudtPullLstView.setDividerHeight(0);
        //判断查询权限
        HashMap<String,String> map = new HashMap<>();
        // The answer arrives in getMkPermission.
        map.put("menuname","jx_czcx");
        persenter.queryMkPermisstion(map);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_production_platform;
    }

    @Override
    public void getMkPermission(AppPermissionMk permissionMk) {
        boolean czevent_point = permissionMk.isCzevent_point();
        boolean czplace_add = permissionMk.isCzplace_add();
        // The filter button is only ever made visible here, never hidden, so without either
        // permission it keeps its layout default.
        if(czevent_point || czplace_add){
            msgActionBarBoxFilter.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The only activity started for a result is the chooser in onSeconedClick, and requestCode
        // is not checked; the chosen event is sent with type "1", which means add.
        if(resultCode == RESULT_OK&&data != null){
            ProductionEvent productionEvent = (ProductionEvent) data.getSerializableExtra("productionEvent");
            AddOrDelete(productionEvent,"1");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:    //返回
                finish();
                break;
            case R.id.msgActionBarBoxFilter:  //显示编辑Dialog
                showEditDialog();
                break;
                case R.id.msgActionBarText:  //完成 保存重点项
                setPoint();
                break;
            case R.id.msgActionBarTextCancel:  //取消 移除操作
                // Without an adapter there are no rows, so there is no removal mode to leave.
                if(adapter == null){
                    return;
                }
                isDelete = false;
                // Redrawing runs getView with isDelete false, which hides every row's delete box.
                adapter.notifyDataSetChanged();
                msgActionBarBoxFilter.setVisibility(View.VISIBLE);
                msgActionBarTextCancel.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 显示标准操作dialog
     */
    private void showEditDialog() {
            // The listeners read the activity fields when they are clicked, so reusing one dialog
            // still sees the current adapter and flags.
            if (editDialog == null) {
                editDialog = new FourItemDialog(this);
                editDialog.setFirstText("重点标准标记",0);
                editDialog.setSecoendText("添加标准",0);
                editDialog.setThirdText("移除标准",getResources().getColor(R.color.red));
                editDialog.setEditListener(new FourItemDialog.IEditListener() {
                    @Override
                    public void onFirstClick() {
                        editDialog.dismiss();
                        if (adapter == null) {
                            return;
                        }
                        // In this mode every row shows its key-mark box and gets a toggle
                        // listener; the Done button takes the place of the filter button until
                        // setPoint succeeds.
                        isPoint = true;
                        adapter.notifyDataSetChanged();
                        msgActionBarBoxFilter.setVisibility(View.GONE);
                        msgActionBarText.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onSeconedClick() {
                        editDialog.dismiss();
                        Intent intent = new Intent(context,ProductionEventChooseActivity.class);
                        // The picked event comes back through onActivityResult and is added there.
                        intent.putExtra("status","1");
                        startActivityForResult(intent,0);

                    }

                    @Override
                    public void onThirdClick() {
                        editDialog.dismiss();
                        if (adapter == null) {
                            return;
                        }
                        // Removal mode shows a delete box on every row and hides the key-mark
                        // boxes; the cancel button takes the place of the filter button.
                        isDelete = true;
                        adapter.notifyDataSetChanged();
                        msgActionBarBoxFilter.setVisibility(View.GONE);
                        msgActionBarTextCancel.setVisibility(View.VISIBLE);
                    }

                });
            }
        editDialog.show();
    }

    @Override
    protected void initData() {
        // The spinner is dismissed only in getdata's callbacks, so it spans both requests, which
        // run one after the other: duties first, then the event record.
        showLoading();
        HashMap<String,String> map = new HashMap<>();
        map.put("type","1");
        map.put("empId",empid);
        map.put("page","1");
        YqApiClient.getAPIService().queryCzDuty(YqApplication.getToken().getToken(),map,new Callback<ReturnVo<List<InvalidCzModle>>>() {
            @Override
            public void success(ReturnVo<List<InvalidCzModle>> returnVo, Response response) {

                // On any other status, bgCzList keeps its previous contents, which are empty on
                // first load or the last good list on a reload.
                if(returnVo.getStatusCode()==0){
                    bgCzList = returnVo.getData();
                    android.util.Log.e("TAGzzz", "success: "+bgCzList.size());
                }
                // Both success and failure go on to getdata, so the event list loads even when the
                // duty query fails.
                getdata();
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                android.util.Log.e("TAGzz", "failure: " );
                getdata();
            }
        });

    }
    private void getdata() {
        YqApiClient client = new YqApiClient();
        ProductionEvent productionEvent = new ProductionEvent();
        // Search type "4" together with the user id selects this employee's record.
        productionEvent.setSearchtype("4");
        productionEvent.setUserid(empid);
        client.getPlaformCzEvent(productionEvent,new Callback<ReturnVo<EmpProductionEvent>>(){

            @Override
            public void success(ReturnVo<EmpProductionEvent> listReturnVo, Response response) {
                dismissLoading();
                // Status 999 asks the user to log in again; any other non-zero status shows the
                // message. In both cases setData is skipped, so the previous list stays on screen.
                if(listReturnVo.getStatusCode() == 999){
                    YqBizHelper.loginAgainDialog(ProductionPlatformActivity.this,listReturnVo.getMessage());
                    return;
                }
                if(listReturnVo.getStatusCode() != 0){
                    getNetError(listReturnVo.getMessage());
                    return;
                }
                empProductionEvent = listReturnVo.getData();
                setData();
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                dismissLoading();
                getNetError(retrofitError.toString());
            }

        });
    }
    @Override
    protected MkPermissionPersent oncreatPersenter() {
        return new MkPermissionPersent();
    }

    /**
     * Rows are built in a fixed order: duty entries (type 1, marked key), then key standards from
     * getLists (type 0, point true), then ordinary standards from getList (type 0, point false).
     * For example, 2 duties, 1 key and 3 ordinary standards give rows 0–1 from duties, row 2 key,
     * and rows 3–5 ordinary, for 6 rows in all.
     */
    private void setData() {
        ImageUtil.setCircleImg(context, empProductionEvent.getEmployeename(), empProductionEvent.getImgurl(), non_avator, empProductionEvent.getSex(), non_img);
        plaform_name.setText(empProductionEvent.getDepartment()+"-"+empProductionEvent.getEmployeename());
        work_day.setText(empProductionEvent.getChuqin());
        safety_month.setText(empProductionEvent.getMonthbaodi());
        safety_day.setText(empProductionEvent.getDaybaodi());
        // Clearing first keeps reloads after an add, a removal or a save from duplicating rows.
        listItems.clear();
        if(bgCzList.size()>0){
            for (int i = 0; i <bgCzList.size(); i++) {
                Item item = new Item();
                item.point=true;
                item.type=1;
                ProductionEvent productionEvent = new ProductionEvent();
                productionEvent.setCzmin(bgCzList.get(i).getCzmin());
                productionEvent.setCzmax(bgCzList.get(i).getCzmax());
                // Every duty entry is given type id "2", so getView labels it 虚产值.
                productionEvent.setCztypeid("2");
                productionEvent.setEventname(bgCzList.get(i).getCzname());
                productionEvent.setCzTypename(bgCzList.get(i).getCztype());
                // The loop index is stored in uploadImgRule so that a row click can find this
                // entry in bgCzList again. initData replaces bgCzList before setData rebuilds the
                // rows, so the indices stay in step.
                productionEvent.setUploadImgRule(i);
                item.productionEvent = productionEvent;
                listItems.add(item);
            }
            android.util.Log.e("TAGzz", "setData: "+listItems.size() );
        }
        if (empProductionEvent.getLists().size() > 0) {
            for (int i = 0; i <empProductionEvent.getLists().size(); i++) {
                Item item = new Item();
                item.point=true;
                item.type=0;
                item.productionEvent = empProductionEvent.getLists().get(i);
                listItems.add(item);
            }
        }
        if (empProductionEvent.getList().size() > 0) {
            for (int i = 0; i < empProductionEvent.getList().size(); i++) {
                Item item = new Item();
                item.point=false;
                item.type=0;
                item.productionEvent = empProductionEvent.getList().get(i);
                listItems.add(item);
            }
        }
        // A new adapter is made on each non-empty load; with no rows the list is hidden and the
        // empty view is shown instead.
        if (listItems.size() > 0) {
            rlNodate.setVisibility(View.GONE);
            rwAudtPullLstView.setVisibility(View.VISIBLE);
            adapter = new ViewPagerListAdapter(context);
            rwAudtPullLstView.setAdapter(adapter);
        }else {
            rwAudtPullLstView.setVisibility(View.GONE);
            rlNodate.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Reads listItems and the activity's isPoint and isDelete directly instead of holding its own
     * copy, so notifyDataSetChanged after changing any of them redraws every row.
     */
    public class ViewPagerListAdapter extends BaseAdapter {

        private LayoutInflater mInflater;

        public ViewPagerListAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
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
            // The id is simply the position, since rows have no stable key.
            return i;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            final ProductionEvent proEvent = listItems.get(position).productionEvent;
            final ViewHolder holder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_value_standard_platform, null);
                holder = new ViewHolder();
                holder.itemTaskLabName = (TextView) convertView.findViewById(R.id.itemTaskLabName);
                holder.itemTaskLabDesc = (TextView) convertView.findViewById(R.id.itemTaskLabDesc);
                holder.itemTaskLabResult = (TextView) convertView.findViewById(R.id.itemTaskLabResult);
                holder.value_min = (TextView) convertView.findViewById(R.id.value_min);
                holder.value_max = (TextView) convertView.findViewById(R.id.value_max);
                holder.itemScoAdtTxtTime = (TextView) convertView.findViewById(R.id.itemScoAdtTxtTime);
                holder.itemPoAdtBoxTitle = (RelativeLayout) convertView.findViewById(R.id.itemPoAdtBoxTitle);
                holder.add_show = (RelativeLayout) convertView.findViewById(R.id.add_show);
                holder.set_point = (ImageView) convertView.findViewById(R.id.set_point);
                holder.set_point2 = (ImageView) convertView.findViewById(R.id.set_point2);
                holder.set_delete = (ImageView) convertView.findViewById(R.id.set_delete);
                holder.rl_delete = convertView.findViewById(R.id.rl_delete);
                holder.rl_important = convertView.findViewById(R.id.rl_important);
                holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.itemScoAdtBoxContent);
                holder.line = convertView.findViewById(R.id.line);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The divider is hidden only above the first row.
            holder.line.setVisibility(position == 0?View.GONE:View.VISIBLE);
            // 隐藏抬头
            holder.itemPoAdtBoxTitle.setVisibility(View.GONE);
            holder.add_show.setVisibility(View.GONE);
            // Type ids "1", "2" and "3" map to the three value labels; any other id leaves the
            // label blank.
            if(proEvent.getCztypeid().equals("1")){
                holder.itemTaskLabResult.setText("实产值");
            }else if(proEvent.getCztypeid().equals("2")){
                holder.itemTaskLabResult.setText("虚产值");
            }else if(proEvent.getCztypeid().equals("3")){
                holder.itemTaskLabResult.setText("创富产值");
            }else {
                holder.itemTaskLabResult.setText("");
            }
            // Type 0 rows come from the event record and get the plain white background; duty rows
            // get the other drawable.
            if(listItems.get(position).type == 0) {
                holder.itemLayout.setBackgroundResource(R.drawable.background_btn_white_noborder);
            }else {
                holder.itemLayout.setBackgroundResource(R.drawable.item_bg_2p);
            }
            holder.itemTaskLabName.setText(proEvent.getEventname());
            holder.itemTaskLabDesc.setText(proEvent.getCzTypename());
            holder.value_min.setText(proEvent.getCzmin());
            holder.value_max.setText(proEvent.getCzmax());
            holder.itemScoAdtTxtTime.setText("");;
            // Key rows always show the key-mark box: type 0 shows set_point in its selected state,
            // and type 1 shows set_point2 instead. Non-key rows show an unselected set_point, and
            // their box appears only in key-mark mode.
            if(listItems.get(position).point) {
                holder.rl_delete.setVisibility(View.GONE);
                holder.rl_important.setVisibility(View.VISIBLE);
                if(listItems.get(position).type == 0){
                    holder.set_point.setSelected(true);
                    holder.set_point.setVisibility(View.VISIBLE);
                    holder.set_point2.setVisibility(View.GONE);
                }else {
                    holder.set_point2.setVisibility(View.VISIBLE);
                    holder.set_point.setVisibility(View.GONE);
                }
            }else {
                holder.rl_delete.setVisibility(View.GONE);
                holder.set_point.setSelected(false);
                holder.set_point.setVisibility(View.VISIBLE);
                holder.set_point2.setVisibility(View.GONE);
                if(isPoint == true){
                    holder.rl_important.setVisibility(View.VISIBLE);
                }else {
                    holder.rl_important.setVisibility(View.GONE);
                }

            }
            // Removal mode overrides the choice above for every row: the delete box is shown and
            // the key-mark box is hidden.
            if (isDelete == true) {
                holder.rl_delete.setVisibility(View.VISIBLE);
                holder.rl_important.setVisibility(View.GONE);
            } else {
                holder.rl_delete.setVisibility(View.GONE);
            }
            // Key rows cannot be removed directly; they get a warning, and other rows get a
            // confirm dialog that sends the removal.
            holder.rl_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listItems.get(position).point){
                        //重点标准不能直接移除，弹出提示窗口
                        showDeleteDialog();
                    }else {
                        //弹出确认移除窗口
                        showDialog(proEvent);
                    }
                }
            });
            // Toggling flips the row's point flag and redraws, and the state table above then
            // applies. For example, a type 0 ordinary row toggled on shows a selected set_point
            // and is included by setPoint.
            if(isPoint == true){
                holder.rl_important.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(listItems.get(position).point == true){
                            listItems.get(position).point = false;
                            holder.set_point.setSelected(false);
                        }else {
                            listItems.get(position).point = true;
                            holder.set_point.setSelected(true);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
            }
            // Type 0 rows open the standard's detail with its czid and addrun; type 1 rows open
            // the duty detail for their bgCzList entry.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listItems.get(position).type == 0){
                        Intent intent = new Intent(context,ProductionStandardActivity.class);
                        intent.putExtra("event",proEvent.getCzid());
                        intent.putExtra("addType",proEvent.getAddrun());
                        startActivity(intent);
                    }
                    if(listItems.get(position).type == 1){
                        // With no duties loaded there is no entry to open.
                        if(bgCzList.size() == 0){
                            return;
                        }
                        // This is the bgCzList index stored in setData, not an image rule.
                        int uploadImgRule = listItems.get(position).productionEvent.getUploadImgRule();
                        Intent intent1 = new Intent(context,PersonalDutyActivity.class);
                        intent1.putExtra("czModle",(Serializable)bgCzList.get(uploadImgRule));
                        intent1.putExtra("bgEditPower","");
                        intent1.putExtra("searchStr","");
                        startActivity(intent1);
                    }

                }

            });
            return convertView;
        }

        class ViewHolder {
            private LinearLayout itemLayout;
            private TextView itemTaskLabName;
            private TextView itemTaskLabDesc;
            private TextView itemTaskLabResult;
            private TextView value_min;
            private TextView value_max;
            private TextView itemScoAdtTxtTime;
            private RelativeLayout itemPoAdtBoxTitle;
            private RelativeLayout add_show;
            private ImageView set_point;
            private ImageView set_delete;
            private ImageView set_point2;
            private View rl_important;
            private View rl_delete;
            private View line;
        }
    }

    private void showDeleteDialog() {
        // Built once with a fixed title and message, and shown again on each later attempt.
        if(unDeleteDialog == null){
            unDeleteDialog = new WarningDialog(this,"移除提示","请先取消重点产值标准标记后，再移除该适用产值标准");
        }
       unDeleteDialog.show();
    }

    /**
     * A new confirm dialog is built on each call; the confirm button sends the event with type
     * "2", which means remove.
     */
    private void showDialog(final ProductionEvent proEvent) {
        final AlertDialog alertDialog = new AlertDialog(context);
        alertDialog.setTitle("提示");
        alertDialog.setMessage("确定要移除标准吗？");
        alertDialog.setPositiveButton("确定", true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                AddOrDelete(proEvent,"2");
            }
        });
        alertDialog.setNegativeButton("取消", true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Type "1" adds and "2" removes. The passed event itself is changed, with its type and
     * outrange set to empid, before it is sent.
     */
    private void AddOrDelete(ProductionEvent productionEvent,final String type) {
        YqApiClient client = new YqApiClient();
        productionEvent.setType(type);
        productionEvent.setOutrange(empid);
        client.setPlatformCzEvent(productionEvent,new Callback<ReturnVo<String>>() {

            @Override
            public void success(ReturnVo<String> listReturnVo, Response response) {
                if (listReturnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(ProductionPlatformActivity.this, listReturnVo.getMessage());
                    return;
                }
                if (listReturnVo.getStatusCode() != 0) {
                    getNetError(listReturnVo.getMessage());
                    return;

                }
                // The toast matches the operation, and initData then reloads both the duty list
                // and the event record so the list shows the change.
                if(type.equals("2")){
                    Toast.makeText(context,"移除成功",Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(context,"添加成功",Toast.LENGTH_SHORT).show();
                }
                initData();
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                getNetError(retrofitError.toString());
            }
        });
    }

    /**
     * Collects the czid of every type 0 row marked key, putting a comma before each one, then
     * drops the leading comma. For example, czids 12 and 30 give ",12,30", which becomes "12,30".
     * Duty rows are left out even when marked.
     */
    private void setPoint() {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i <listItems.size() ; i++) {
            if(listItems.get(i).point == true && listItems.get(i).type == 0){
                stringBuilder.append(",");
                stringBuilder.append(listItems.get(i).productionEvent.getCzid());
            }
        }
        // With nothing selected, a prompt is shown and key-mark mode stays on.
        if(stringBuilder.length()>0){
            stringBuilder.deleteCharAt(0);
            YqApiClient client = new YqApiClient();
            ProductionEvent productionEvent = new ProductionEvent();
            productionEvent.setCzid(stringBuilder.toString());
            productionEvent.setOutrange(empid);
            client.setPlatformCzPoint(productionEvent,new Callback<ReturnVo<String>>() {


                @Override
                public void success(ReturnVo<String> listReturnVo, Response response) {
                    if (listReturnVo.getStatusCode() == 999) {
                        YqBizHelper.loginAgainDialog(ProductionPlatformActivity.this, listReturnVo.getMessage());
                        return;
                    }
                    if (listReturnVo.getStatusCode() != 0) {
                        getNetError(listReturnVo.getMessage());
                        return;

                    }
                    // Only a successful save leaves key-mark mode and reloads; on an error the
                    // mode and the local marks stay as they are.
                    msgActionBarBoxFilter.setVisibility(View.VISIBLE);
                    msgActionBarText.setVisibility(View.GONE);
                    isPoint = false;
                    initData();
                }

                @Override
                public void failure(RetrofitError retrofitError) {
                    getNetError(retrofitError.toString());
                }
            });
        }else {
            Toast.makeText(context,"请选择重点标准",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 数据类,表示标准控制
     */
    private class Item{
        public ProductionEvent productionEvent;
        public boolean point;//是否是重点标准
        /**
         * type stays 0 for standards from the event record; setData sets it to 1 for duty entries.
         */
        private int type = 0;//0来自产值事件列表，1来自职责列表

    }
}

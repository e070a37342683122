/*
 * Lets the user pick one production-value category from a server-loaded list and returns it to the
 * caller as the activity result. The incoming "standardClassId" extra preselects the matching
 * category once the data arrives, taps move the selection, and the management button returns the
 * chosen item's fields. A category missing its operatid or its checkedid is not returned. Instead,
 * a dialog offers to open AddValueTypeActivity to edit it, and a RESULT_OK return from there
 * reloads the list. The list, the selected index and the kept id are shared by the network
 * callback, the click handlers and the inner adapter.
 */
package com.mivara.app.part_cz.cz_standard.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mivara.app.part_cz.cz_audit.entity.ProductionType;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.table.SysToken;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.mivara.app.yiqi.widgets.WarningDialog;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 产值大类
 */
public class ValueBigClassActivity extends BaseActivity implements OnClickListener {
    private AppAdapter mAdapter;
    /**
     * AppAdapter reads this field on every call, so replacing the list reference and then calling
     * notifyDataSetChanged is enough to redraw.
     */
    private List<ProductionType> data = new ArrayList<ProductionType>();
    /**
     * Index into data of the checked row. -1 means nothing is chosen, which blocks the return
     * button.
     */
    private int selectedIndex = -1;
    private Context context;
    private WarningDialog settingDialog;
    /**
     * Category id to keep selected. It is seeded from the "standardClassId" extra and updated on
     * each tap, so a reload can find the same item again by id.
     */
    private String czTypeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_award_big_class);
        View titleView = findViewById(R.id.rl_title);
        // Read before init and getData, so the preselection step in getData already has the id to
        // match.
        czTypeId = getIntent().getStringExtra("standardClassId");
        isFullScreen(titleView);
        init();
        getData();
    }

    private void getData() {
        showLoading();
        YqApiClient apiClient = new YqApiClient();
        apiClient.getCztype(new Callback<ReturnVo<List<ProductionType>>>() {
            @Override
            public void success(ReturnVo<List<ProductionType>> returnVo, Response response) {
                dismissLoading();
                if (returnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(ValueBigClassActivity.this, returnVo.getMessage());
                } else if (returnVo.getStatusCode() == 1999) {//	AccessToken过期;
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(returnVo.getMessage(), ValueBigClassActivity.this);
                } else if (returnVo.getStatusCode() == 0) {
                    ValueBigClassActivity.this.data = returnVo.getData();
                    // Example: if czTypeId is "5" and the third item has that id, selectedIndex
                    // becomes 2. With no id, or no match, the previous index is left as it was.
                    if (!TextUtils.isEmpty(czTypeId)) {
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).getCztypeid().equals(czTypeId)) {
                                selectedIndex = i;
                                break;
                            }
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    getNetError(returnVo.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                dismissLoading();
                getNetError(error.toString());
            }
        });
    }

    public void init() {
        this.context = this;
        ((TextView) findViewById(R.id.btn_awardcriteria_management)).setOnClickListener(this);
        // Starts empty so the adapter reports zero rows until the first load replaces this list.
        data = new ArrayList<>();

        ListView lv = (ListView) findViewById(R.id.listView);
        lv.setAdapter(mAdapter = new AppAdapter());
        lv.setDividerHeight(0);
        // A tap moves the selection, keeps its class id for the reselect after a reload, and
        // redraws. The list has no headers, so position indexes data directly.
        lv.setOnItemClickListener((parent, view, position, id) -> {
            selectedIndex = position;
            czTypeId = data.get(position).getCztypeid();
            mAdapter.notifyDataSetChanged();
        });
        configActionBar();
    }

    private void configActionBar() {
        ((TextView) findViewById(R.id.msgActionBarLabTitle)).setText(R.string.title_zcdl);
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;

            case R.id.btn_awardcriteria_management:
                // Returning needs a selection. Without one, a toast asks the user to choose and
                // nothing is returned.
                if (selectedIndex == -1) {
                    showToast("请选择产值大类");
                    return;
                }
                Intent intent = new Intent();
                // The operatid and the checkedid must both be non-empty. If either is missing, the
                // user is sent to set it up instead of getting a result with blank fields.
                if (TextUtils.isEmpty(data.get(selectedIndex).getOperatid()) || TextUtils.isEmpty(data.get(selectedIndex).getCheckedid())) {
                    showEditOpreatId();
                    return;
                }
                // The caller receives these six extras with RESULT_OK, and the activity then
                // finishes.
                intent.putExtra("cztypeid", data.get(selectedIndex).getCztypeid());
                intent.putExtra("czname", data.get(selectedIndex).getCzname());
                intent.putExtra("czoperat", data.get(selectedIndex).getOperatid());
                intent.putExtra("czcheck", data.get(selectedIndex).getCheckedid());
                intent.putExtra("chushen", data.get(selectedIndex).getChushen());
                intent.putExtra("fushen", data.get(selectedIndex).getFushen());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * 设置经办人
     */
    private void showEditOpreatId() {
        // The dialog is built once and reused. Its commit listener reads selectedIndex when
        // pressed, so it opens the category selected at that moment, not the one selected when the
        // dialog was first created.
        if (settingDialog == null) {
            settingDialog = new WarningDialog(this, "提示", "当前选择产值大类未设置经办人");
            settingDialog.setCommitTxt("去设置");
            settingDialog.setTextGravity(Gravity.NO_GRAVITY);
            settingDialog.setOnCommitListener(() -> {
                Intent intent = new Intent(context, AddValueTypeActivity.class);
                intent.putExtra("productionType", data.get(selectedIndex));
                intent.putExtra("add", 2);
                // Started with request code 2, which onActivityResult answers with an
                // unconditional reload.
                startActivityForResult(intent, 2);
            });
        }
        settingDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK returns are handled. Request 1 reloads only when the result carries
        // success=true, and request 2 always reloads. Inside this method the parameter named data
        // shadows the list field.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    if (data != null && data.getBooleanExtra("success", false)) {
                        getData();
                    }
                    break;
                case 2:
                    getData();
                    break;
            }
        }
    }

    class AppAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder vh = null;
            View v = convertView;
            // A row view is inflated only when none is recycled. The ViewHolder constructor stores
            // itself as the view's tag, so the tag lookup below works for both new and recycled
            // views.
            if (v == null) {
                v = View.inflate(context.getApplicationContext(),
                        R.layout.item_departmentrank, null);
                vh = new ViewHolder(v);
            }
            vh = (ViewHolder) v.getTag();

            vh.tv_department.setText(data.get(position).getCzname());
            vh.rb_department.setClickable(false);
            // The first row hides its top separator line.
            vh.top_line.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

            // The selection state is set on every bind, both true and false, so a recycled view
            // does not keep another row's checked state.
            if (selectedIndex == position) {
                vh.rb_department.setSelected(true);
            } else {
                vh.rb_department.setSelected(false);
            }

            return v;
        }

        class ViewHolder {

            private ImageView rb_department;
            private TextView tv_department;
            private View top_line;

            ViewHolder(View v) {
                rb_department = (ImageView) v
                        .findViewById(R.id.rb_department);
                tv_department = (TextView) v
                        .findViewById(R.id.tv_department);
                top_line = v
                        .findViewById(R.id.top_line);
                v.setTag(this);
            }

        }
    }
}

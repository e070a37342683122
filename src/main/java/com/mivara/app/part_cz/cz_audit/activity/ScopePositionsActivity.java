/*
 * Shows a selectable list of duties fetched from the server and hands the chosen ones back to the
 * calling screen. init reads the starting selection from the launch intent, starts the duty
 * request and wires the action bar, and the response callback builds the rows, marks their
 * starting state and installs the adapter with its item handler. The isAll flag and the textBar
 * label are kept in step along three paths: row taps, the bar's all button, and the all-selected
 * launch mode. Confirming joins the selected names and ids with commas into the result intent and
 * finishes.
 */
package com.mivara.app.part_cz.cz_audit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivara.app.home.part_contact.entity.Duty;
import com.mivara.app.part_cz.cz_audit.adapter.RecyclerScopeAdapter;
import com.mivara.app.part_cz.cz_standard.activity.ProductionStandardActivity;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.entity.DepartmentBean;
import com.mivara.app.yiqi.table.SysToken;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ScopePositionsActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView recyclerView;
    private RecyclerScopeAdapter adapter;
    private List<DepartmentBean> list;
    private TextView textBar;
    private ScopePositionsActivity context;
    /**
     * True means the all button will select every row on its next tap; false means every row is
     * selected and the button will clear them. Returned on confirm as allcheck 2 or 1.
     */
    private boolean isAll = true;
    /**
     * Launch mode for the initial selection: "2" marks rows whose id is listed in sle_id, "1"
     * marks every row, and any other value marks none.
     */
    private String isallCheck = "2";
    /**
     * Comma-separated duty ids selected earlier, consulted only in mode "2".
     */
    private String sle_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scope);
        isFullScreen(findViewById(R.id.rl_title));
        init();
    }

    /**
     * The response callback writes to textBar, which configActionBar sets only at the end of this
     * method, after the request has been started.
     */
    public void init() {
        Intent intent = getIntent();
        sle_id = intent.getStringExtra("SLE_ID");
        isallCheck = intent.getStringExtra("ISALL_CHECK");
        context = this;
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty, so the all button and confirm act on no rows until the response has filled
        // it.
        list = new ArrayList<>();
        ((TextView) findViewById(R.id.issTaskBtnSubmit)).setOnClickListener(this);
        showLoading();
        new YqApiClient().getDutylist(new Callback<ReturnVo<List<Duty>>>() {


            @Override
            public void success(ReturnVo<List<Duty>> returnVo, Response response) {
                dismissLoading();
                if (returnVo.getStatusCode() == 999) {//被挤掉
                    YqBizHelper.loginAgainDialog(context, returnVo.getMessage());
                    return;
                } else if (returnVo.getStatusCode() == 1999) {//token过期
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(returnVo.getMessage(), ScopePositionsActivity.this);

                    return;
                } else if (returnVo.getStatusCode() != 0) {
                    getNetError(returnVo.getMessage());
                    return;
                }
                // Each duty becomes one row labelled with dutiesname and identified by dutiesno,
                // in the order the server sent them.
                for (int i = 0; i < returnVo.getData().size(); i++) {
                    DepartmentBean departmentBean = new DepartmentBean();
                    departmentBean.setDepartment(returnVo.getData().get(i).getDutiesname());
                    departmentBean.setId(returnVo.getData().get(i).getDutiesno());
                    if (isallCheck.equals("2")) {
                        // This is a test on the comma-joined SLE_ID string: an item counts as
                        // selected when its dutiesno appears in it as a whole entry.
                        if (("," + sle_id + ",").contains("," + returnVo.getData().get(i).getDutiesno() + ",")) {
                            // With SLE_ID "3,12", dutiesno 12 matches ",12," inside ",3,12,",
                            // while dutiesno 2 does not, because the padding commas stop partial
                            // matches.
                            departmentBean.setSelectedstatus(true);
                        } else {
                            departmentBean.setSelectedstatus(false);
                        }
                    } else {
                        // In mode "1" every row starts selected, so isAll becomes false and the
                        // label changes to match, which is the same state the all button produces.
                        if (isallCheck.equals("1")) {
                            isAll = false;
                            textBar.setText("取消");
                            departmentBean.setSelectedstatus(true);
                        } else {
                            departmentBean.setSelectedstatus(false);
                        }
                    }
                    list.add(departmentBean);
                }
                // The adapter gets the same list object the handlers change, so a selection change
                // needs only a notify call.
                adapter = new RecyclerScopeAdapter(context, (ArrayList<DepartmentBean>) list);
                recyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(new RecyclerScopeAdapter.OnItemClickListener() {
                    @Override
                    public void onClick(int position) {
                        // Deselecting any row means not everything is selected, so isAll returns
                        // to true and the label goes back.
                        if (list.get(position).getSelectedstatus()) {
                            list.get(position).setSelectedstatus(false);
                            isAll = true;
                            textBar.setText("全选");
                        } else {
                            list.get(position).setSelectedstatus(true);

                            // Counts the leading selected rows; reaching the end proves all are
                            // selected. With rows selected, selected, unselected, the loop stops
                            // at 2 and the flag and label stay as they were.
                            int isallcheckLoop = 0;
                            while (isallcheckLoop < list.size() && list.get(isallcheckLoop).getSelectedstatus()) {
                                isallcheckLoop++;
                            }
                            if (isallcheckLoop >= list.size()) {
                                isAll = false;
                                textBar.setText("取消");
                            }
                        }
                        // Only the tapped row is redrawn; the label text is set directly and needs
                        // no adapter refresh.
                        adapter.notifyItemChanged(position);
                    }

                    @Override
                    public void onLongClick(int position) {

                    }
                });

            }

            @Override
            public void failure(RetrofitError e) {
                dismissLoading();
                getNetError(e.toString());
            }
        });
        configActionBar();
    }

    private void configActionBar() {
        TextView headLabTitle = findViewById(R.id.msgActionBarLabTitle);
        headLabTitle.setText(R.string.title_xzsyfw);
        textBar = findViewById(R.id.msgActionBarTextPlusAll);
        // msgActionBarTextAll is the tap target for the all button, while textBar is only the
        // label whose text the code rewrites.
        findViewById(R.id.msgActionBarTextAll).setVisibility(View.VISIBLE);
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        findViewById(R.id.msgActionBarTextAll).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Names and ids get a leading comma each inside one loop, so both strings keep the
            // same order and count; the first comma is removed afterwards. Rows named A and B with
            // ids 5 and 9 give "A,B" and "5,9".
            case R.id.issTaskBtnSubmit://确定
                StringBuilder department = new StringBuilder();
                StringBuilder departmentid = new StringBuilder();
                String deOut;
                String deidOut;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getSelectedstatus()) {

                        department.append(",");
                        department.append(list.get(i).getDepartment());

                        departmentid.append(",");
                        departmentid.append(list.get(i).getId());
                    }
                }

                // An empty name builder means no row is selected; the screen then stays open and
                // shows a toast.
                if (department.length() > 0) {
                    department.deleteCharAt(0);
                    departmentid.deleteCharAt(0);
                    deOut = department.toString();
                    deidOut = departmentid.toString();
                } else {
                    Toast.makeText(this, "请选择适用范围", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(this, ProductionStandardActivity.class);
                intent.putExtra("dutyname", deOut);
                intent.putExtra("dutyid", deidOut);
                // allcheck is put as an int: 2 while not every row is selected, 1 once all are.
                if (isAll) {
                    intent.putExtra("allcheck", 2);
                } else {
                    intent.putExtra("allcheck", 1);
                }
                // Returns the extras with RESULT_OK to the activity that started this one for a
                // result.
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.msgActionBarBoxBack://返回
                // Finishing without setResult returns RESULT_CANCELED and no extras to the caller.
                finish();
                break;
            case R.id.msgActionBarTextAll://全选

                // Applies the current isAll to every row, so true selects all and false clears
                // all, then flips the flag and label for the next tap.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelectedstatus(isAll);
                }
                if (isAll) {
                    isAll = false;
                    textBar.setText("取消");
                } else {
                    isAll = true;
                    textBar.setText("全选");
                }
                // adapter is null until the duty response arrives, so a tap before then changes
                // only the flag and label.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }
}

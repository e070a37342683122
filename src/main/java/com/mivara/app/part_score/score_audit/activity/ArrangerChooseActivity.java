/*
 * Lets the user pick one employee from a list fetched from the server and returns that pick to the
 * calling screen. onCreate reads the intent extras, and the type extra then chooses one of three
 * requests. When a request returns status 0 with data, it fills empList and passes it to setList,
 * which creates the CzOperatorChooseAdapter once and afterwards only swaps its data. The search
 * box narrows the visible list by name without changing empList. Submitting reads the adapter's
 * selected row and applies the self-selection rule. It then returns the employee along with the
 * ids and names of everyone else.
 */
package com.mivara.app.part_score.score_audit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.part_cz.cz_audit.adapter.CzOperatorChooseAdapter;
import com.mivara.app.part_cz.cz_audit.entity.ProductionEvent;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ArrangerChooseActivity extends BaseActivity implements View.OnClickListener {
    private EmployeeInfo employeeInfo;
    private ListView evChoLstView;
    /**
     * Set only when submit finds a valid selection. If a later submit finds none, the earlier pick
     * stays and is returned.
     */
    private EmployeeInfo auditor;//被选中的--考核人员

    private String operatorId;// 已选中的人员,用于默认选中
    private String czid;//产值id


    private CzOperatorChooseAdapter adapter;
    private String title;
    private int type;
    private int only;//为2时允许选择自己
    private EditText et_search;
    private TableRow table_before_search;
    /**
     * search_list holds the filtered rows. empList always holds the full list that was fetched,
     * and submit builds its id and name strings from empList.
     */
    private List<EmployeeInfo> search_list = new ArrayList<>();
    private List<EmployeeInfo> empList = new ArrayList<>();
    /**
     * Compared with employee ids, as a comma-separated list, in the type 2 request. Compared with
     * employee names in the production-value request.
     */
    private String filterEmpId;//需要过滤掉的员工
    private boolean isArrangerChoose;//代他人调班界面,允许选择自己

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opreater_choose);
        isFullScreen(findViewById(R.id.rl_title));
        showLoading();
        // The current user. Submit uses it to reject choosing oneself and to leave oneself out of
        // the returned id and name strings.
        employeeInfo = DbManager.getInstance().getEmployeeInfo(true);
        Intent intent = getIntent();
        // Falls back to an empty string, so the action bar and the "please choose" toast never
        // show null.
        this.title = intent.getStringExtra("title") != null ? intent.getStringExtra("title") : "";
        this.type = intent.getIntExtra("type", 0);
        this.only = intent.getIntExtra("only",0);
        this.czid = intent.getStringExtra("czid");
        this.operatorId = intent.getStringExtra("operator");
        this.filterEmpId = intent.getStringExtra("filterEmpId");
        this.isArrangerChoose = intent.getBooleanExtra("isArrangerChoose",false);
        evChoLstView = (ListView) findViewById(R.id.tarChoLstView);
        et_search = (EditText) findViewById(R.id.et_award_search);
        table_before_search = (TableRow) findViewById(R.id.table_be_search);
        findViewById(R.id.search_img_deltext).setOnClickListener(this);
        findViewById(R.id.table_be_search).setOnClickListener(this);// 显示的搜索
        findViewById(R.id.text_search_cancel).setOnClickListener(this);// 取消
        findViewById(R.id.tarChoBtnSubmit).setOnClickListener(this);// 提交
        setSearchEvent();
        configActionBar();
        // 1---代他人请假终审 2-----员工请假时
        if (type == 1) {
            initData2();
        } else if(type == 2){
            initData();
        }else {
            initDataCz();
        }
    }
    // -- 搜索的事件
    private void setSearchEvent() {
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int b, int c) {
                // indexOf gives a case-sensitive substring match. For example, "an" keeps "Dan"
                // and "Hanna" but drops "Anna". Empty text shows the whole empList again.
                String name = s.toString();
                if (name.length() > 0) {
                    // A new list is built on each keystroke, so the list the adapter received
                    // earlier is not changed in place.
                    search_list = new ArrayList<>();
                    search_list.clear();
                    for (int i = 0; i < empList.size(); i++) {
                        if (empList.get(i).getEmployeename().indexOf(name) >= 0) {
                            search_list.add(empList.get(i));
                        }
                    }
                    setList(search_list);
                } else {
                    setList(empList);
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

    private void configActionBar() {
        ((TextView) findViewById(R.id.msgActionBarLabTitle)).setText(title);
        findViewById(R.id.msgActionBarBoxPlus).setVisibility(View.INVISIBLE);
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        findViewById(R.id.msgActionBarBoxPlus).setOnClickListener(this);
    }


    /** 员工请假时----获取考核人列表*/
    private void initData() {
        YqApiClient apiClient = new YqApiClient();
        apiClient.leaveApplyAuditorChoose(new Callback<ReturnVo<List<EmployeeInfo>>>() {
            @Override
            public void success(ReturnVo<List<EmployeeInfo>> vo, Response response) {
                // Status 999 opens the login-again dialog, and the list is not filled.
                if (vo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(ArrangerChooseActivity.this, vo.getMessage());
                } else {
                    // Success needs status 0 and a non-null, non-empty list. In every other case
                    // the current empList, empty on first load, is shown and the server message is
                    // reported.
                    if (vo.getStatusCode() == 0 && vo.getData() != null && !vo.getData().isEmpty()) {
                        dismissLoading();
                        if (TextUtils.isEmpty(filterEmpId)) {
                            empList = vo.getData();
                        } else {
                            empList.clear();
                            // Each fetched employee whose id equals any part is dropped, and the
                            // order is kept. For example, "12,15" removes ids 12 and 15.
                            String[] split = filterEmpId.split(",");
                            for (int i = 0; i < vo.getData().size(); i++) {
                                boolean isAdd = true;
                                for (String s : split) {
                                    if (vo.getData().get(i).getEmployeeid().equals(s)) {
                                        isAdd = false;
                                    }
                                }
                                if (isAdd) {
                                    empList.add(vo.getData().get(i));
                                }
                            }
                        }
                        setList(empList);
                    } else {
                        dismissLoading();
                        setList(empList);
                        getNetError(vo.getMessage());
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                dismissLoading();
                setList(empList);
                getNetError(error.toString());
            }
        });
    }

    /** 1---代他人请假终审时----获取考核人列表*/
    private void initData2() {
        YqApiClient apiClient = new YqApiClient();
        apiClient.absenceApplyAuditorChoose(new Callback<ReturnVo<List<EmployeeInfo>>>() {
            @Override
            public void success(ReturnVo<List<EmployeeInfo>> vo, Response response) {
                if (vo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(ArrangerChooseActivity.this, vo.getMessage());
                } else {
                    if (vo.getStatusCode() == 0 && vo.getData() != null && !vo.getData().isEmpty()) {
                        dismissLoading();
                        // This request ignores filterEmpId, so the fetched list is shown as it is.
                        empList = vo.getData();
                        setList(empList);
                    } else {
                        getNetError(vo.getMessage());
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                dismissLoading();
                setList(empList);
                getNetError(error.toString());
            }
        });
    }

    /** 产值部分----获取处理人列表 */
    private void initDataCz() {
        YqApiClient client = new YqApiClient();
        ProductionEvent param = new ProductionEvent();
        param.setCzid(czid);
        client.getCzOperate(param, new Callback<ReturnVo<List<EmployeeInfo>>>() {
            @Override
            public void success(ReturnVo<List<EmployeeInfo>> vo, Response response) {
                if (vo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(ArrangerChooseActivity.this, vo.getMessage());
                } else {
                    if (vo.getStatusCode() == 0 && vo.getData() != null && !vo.getData().isEmpty()) {
                        dismissLoading();
                        List<EmployeeInfo> czList = vo.getData();
                        if (TextUtils.isEmpty(filterEmpId)) {
                            empList = vo.getData();
                        } else {
                            // 按姓名过滤，包括带"A"后缀的同名
                            String filterId = filterEmpId + "A";
                            for (int i = 0; i < czList.size(); i++) {
                                if (filterEmpId.equals(czList.get(i).getEmployeename()) || filterId.equals(czList.get(i).getEmployeename())) {

                                } else {
                                    empList.add(czList.get(i));
                                }
                            }
                        }
                        setList(empList);
                    } else {
                        getNetError(vo.getMessage());
                    }
                }

            }

            @Override
            public void failure(RetrofitError error) {
                dismissLoading();
                setList(empList);
                getNetError(error.toString());
            }
        });
    }

    /**
     * Only the first call creates the adapter and applies the default selection. It finds the row
     * whose employee id equals operatorId, so if "7" is at index 3, row 3 is selected. Later calls
     * pass the new rows to setNewData, and the default is not applied again.
     */
    private void setList(List<EmployeeInfo> list) {
       if(adapter == null){
           adapter = new CzOperatorChooseAdapter(this,list);
           if (!TextUtils.isEmpty(operatorId)) {
               // 如果确定了考核人，选中默认选项
               for (int i = 0; i < list.size(); i++) {
                   if (operatorId.equals(list.get(i).getEmployeeid())) {
                       adapter.setSelectPosition(i);
                       break;
                   }
               }
           }
           evChoLstView.setAdapter(adapter);
       }else {
        adapter.setNewData(list);
       }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                // 直接返回，不做操作
                setResult(0);
                finish();
                break;
            // Clearing the text fires the watcher with empty input, which restores the full list.
            case R.id.search_img_deltext:
                et_search.setText("");
                break;
            // Hides the placeholder row and opens the keyboard on the search field.
            case R.id.table_be_search:
                table_before_search.setVisibility(View.GONE);
                //显示键盘
                showKeyboard(et_search);
                break;
            case R.id.text_search_cancel:
                // Brings back the placeholder row. Clearing the text also resets the list to
                // empList through the watcher.
                table_before_search.setVisibility(View.VISIBLE);
                et_search.setText("");
                closeKeyboard();
                break;
            case R.id.tarChoBtnSubmit:
                if (adapter != null) {
                    // The position refers to the adapter's current rows, which may be the filtered
                    // list. That is why the row is read from getmList() and not from empList. The
                    // bounds check rejects -1 and any out-of-range position.
                    int selectPosition = adapter.getSelectPosition();
                    List<EmployeeInfo> optionLst = adapter.getmList();
                    if (selectPosition != -1 && selectPosition < optionLst.size()) {
                        auditor = optionLst.get(selectPosition);
                    }

                }
                if (auditor == null) {
                    Toast.makeText(this, "请选择" + title, Toast.LENGTH_SHORT).show();
                } else {
                    // 自己不能设置为本人，如果是设置考核人，自己不允许作为考核人，其它的则可以
                    if(only == 2 || isArrangerChoose){
                        // 允许选择自己
                    }else {
                        // Unless only is 2 or isArrangerChoose is true, picking the current user's
                        // id shows an error and keeps the screen open.
                        if (auditor.getEmployeeid().equals(employeeInfo.getEmployeeid())) {
                            Toast.makeText(this, "选择错误，请重新选择", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    Intent intent = new Intent();
                    // The same employee is stored under both keys.
                    intent.putExtra("auditor", auditor);
                    intent.putExtra("arranger", auditor);
                    StringBuilder stringBuilder = new StringBuilder();//人员ID构造
                    StringBuilder stringBuilder2 = new StringBuilder();//人员名称构造
                    // Collects every employee in the full list except the chosen one and the
                    // current user, putting a comma before each. Example: ids 1,2,3,4 with 2
                    // chosen and 4 as the current user give ",1,3", which becomes "1,3".
                    for (int i = 0 ; i < empList.size(); i++){
                        //跳过被选中的人和当前人员
                        if(auditor.getEmployeeid().equals(empList.get(i).getEmployeeid())
                                || employeeInfo.getEmployeeid().equals(empList.get(i).getEmployeeid())
                                ){
                        }else {
                            stringBuilder.append(",");
                            stringBuilder.append(empList.get(i).getEmployeeid());
                            stringBuilder2.append(",");
                            stringBuilder2.append(empList.get(i).getEmployeename());
                        }
                    }
                    // The leading comma is removed from both strings. If nobody is left, both
                    // extras are left out.
                    if (stringBuilder.length() > 0) {
                        stringBuilder.deleteCharAt(0);
                        stringBuilder2.deleteCharAt(0);
                        intent.putExtra("sbAuditIds", stringBuilder.toString());
                        intent.putExtra("sbAuditNames", stringBuilder2.toString());
                    }
                    // The back button returns 0, which is
                    // RESULT_CANCELED, with no data.
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }
}

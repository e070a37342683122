/*
 * Lists employees grouped by department in an expandable list, lets the user mark one, and returns
 * that employee to the calling screen. initData first reads the intent extras through
 * configActionBar, then shows a waiting dialog and asks the presenter for contacts. The presenter
 * answers through getContactInfo, getNetResultCode or getNetError, and each of these dismisses the
 * dialog. getContactInfo turns the departments into GroupItem and ChildItem entries in groupList
 * and notes a preselected employee. The search box filters groupList into cacheList, and both
 * paths display through updateElvData. The selection itself lives in the adapter and is read back
 * when ll_commit is tapped.
 */
package com.mivara.app.part_cz.cz_salary.wagesgroup;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.home.part_contact.entity.Contacts;
import com.mivara.app.home.part_contact.entity.DepartmentEmployee;
import com.mivara.app.part_cz.cz_salary.adapter.SelectMasterAdapter;
import com.mivara.app.part_cz.cz_salary.entity.ChildItem;
import com.mivara.app.part_cz.cz_salary.entity.GroupItem;
import com.mivara.app.part_cz.cz_salary.network.iview.ISelectContactsView;
import com.mivara.app.part_cz.cz_salary.network.persent.SelectContanctsPercent;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.table.SysToken;
import com.mivara.app.yiqi.utils.StringUtil;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.mivara.app.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

public class ConcactsMemberActivity extends MBaseActivity<ISelectContactsView, SelectContanctsPercent>
        implements ISelectContactsView , ExpandableListView.OnChildClickListener {

    @BindView(R.id.search_img_deltext)
    ImageView searchImgDeltext;
    @BindView(R.id.edit_search)
    EditText etAwardSearch;
    @BindView(R.id.text_search_cancel)
    TextView textSearchCancel;
    @BindView(R.id.table_before_search)
    TableRow tableBeSearch;
    @BindView(R.id.tarChoLstView)
    ExpandableListView elv;
    @BindView(R.id.ll_commit)
    LinearLayout llCommit;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    /**
     * Employee id from the sleId extra; the position of the matching employee is handed to the
     * adapter as the initial selection.
     */
    private  String targetId;
    /**
     * Employee id from the filteEmp extra, passed to the contacts request as its employeeid.
     */
    private  String filteEmp;
    private   SelectMasterAdapter adapter;
    /**
     * Full tree from the last contacts response. cacheList holds the filtered copy, which is
     * rebuilt for each non-empty search keyword.
     */
    private ArrayList<GroupItem> groupList = new ArrayList<>();
    private ArrayList<GroupItem> cacheList = new ArrayList<>();
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Comes from the type extra, with a default of 0, and decides the contact type sent in the
     * request.
     */
    private int type ;
    private HintDialog hintDialog;
    /**
     * A value of -1 means no preselection. getContactInfo sets both fields to the position of the
     * employee whose id equals targetId, and they reach the adapter only when it is first created.
     */
    private  int   sleGroupPosition =  -1;
    private   int  sleChildPosition = -1;
    @Override
    public  void initData(){
        // Must run first, because it fills type, filteEmp and targetId, which the request below
        // depends on.
        configActionBar();
        isFullScreen(rlTitle);
        hintDialog = new HintDialog(this);
        hintDialog.show();
        etAwardSearch.setHint(R.string.search_emp_name);
        Contacts  contancts = new Contacts();
        contancts.setEmployeeid(filteEmp);
        // Types 1 and 2 leave the contact type unset. Any other type gets "1", and type 5 then
        // overwrites it; for example, type 0 sends "1" and type 5 sends "5".
        if(type ==2 || type ==1){
        }else{  contancts.setContactType("1");  }
        if(type ==5){  contancts.setContactType("5");          }
        persenter.requestContancts(contancts);
    }

    @Override
    protected SelectContanctsPercent oncreatPersenter() {
        return new SelectContanctsPercent();
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_group_memeber;
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        elv.setOnChildClickListener(this);
        etAwardSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Empty text restores the full list without expanding groups. Otherwise every
                // department is copied with only the children whose title contains the keyword,
                // case-sensitively. With groups A[abc, xyz] and B[cd], the keyword "b" gives
                // A[abc] and an empty B, so departments never disappear and the no-data view
                // depends only on the department count.
                String keyword = s.toString();
                if (keyword.length() <= 0) {
                    updateElvData(groupList,false);
                } else {
                    cacheList.clear();
                    for (int i = 0; i < groupList.size(); i++) {
                        // Creates a new list per group, so filtered groups never share child lists
                        // with groupList, although the children themselves are the same objects.
                        List<ChildItem> childss = new ArrayList();
                        childss.clear();
                        if(groupList.get(i).getChildList() !=null) {
                            for (int j = 0; j < groupList.get(i).getChildList().size(); j++) {
                                if (groupList.get(i).getChildList().get(j).getTitle().indexOf(keyword) >= 0) {
                                    childss.add(groupList.get(i).getChildList().get(j));
                                }
                            }
                        }
                            GroupItem g = new GroupItem();
                        g.setChildList(childss);
                        g.setTitle(groupList.get(i).getTitle());
                        cacheList.add(g);
                    }
                    updateElvData(cacheList,true);
                }
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    /**
     * Visibility depends only on the number of groups, not on children. The adapter is created
     * once, carrying the preselected positions and expanding that group; later calls only swap the
     * data. When filtering, all groups are expanded so that matches are visible.
     */
    private void updateElvData(List<GroupItem> listFromNet, boolean isFilte) {
        if (listFromNet.size() == 0) {
            rlNodate.setVisibility(View.VISIBLE);
            elv.setVisibility(View.GONE);
            llCommit.setVisibility(View.GONE);
        } else {
            rlNodate.setVisibility(View.GONE);
            elv.setVisibility(View.VISIBLE);
            llCommit.setVisibility(View.VISIBLE);
        }
        if(adapter ==null){
            adapter = new SelectMasterAdapter(listFromNet, this, elv,sleGroupPosition,sleChildPosition);
            elv.setAdapter(adapter);
            elv.setDividerHeight(0);
            if(sleChildPosition != -1){  elv.expandGroup(sleGroupPosition); }
        }else{
            adapter.setNewData(listFromNet);
        }
        if(isFilte){
            for (int i = 0; i < listFromNet.size(); i++) {
                elv.expandGroup(i);
            }
        }

    }
    @OnClick({R.id.text_search_cancel,R.id.search_img_deltext,R.id.table_before_search,R.id.ll_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.search_img_deltext:
                etAwardSearch.setText("");
                break;
            case R.id.text_search_cancel:
                tableBeSearch.setVisibility(View.VISIBLE);
                etAwardSearch.setText("");
                closeKeyboard();
                break;
            case R.id.table_before_search:
                tableBeSearch.setVisibility(View.GONE);
                showKeyboard(etAwardSearch);
                break;
            case R.id.ll_commit:
                // Before any data has arrived there is no adapter, and the tap is ignored without
                // closing the screen.
                if(adapter == null){ return;}
                  List<GroupItem>  data =  adapter.getGroupList();
                // With no selection the screen closes without setResult, so the caller gets the
                // default canceled result. Otherwise the selected child is looked up by position
                // in the list the adapter currently holds, which may be the filtered one, and
                // returned with result code 10.
                if(adapter.childrenPosion ==-1 || adapter.parentPosition ==-1){
                }else{
                    ChildItem  selItem =  data.get(adapter.parentPosition).childList.get(adapter.childrenPosion);
                    Intent intent = new Intent();
                    intent.putExtra("empName",selItem.getEmp().getEmployeename());
                    intent.putExtra("empImg",selItem.getImagepath());
                    intent.putExtra("empId",selItem.getEmp().getEmployeeid());
                    intent.putExtra("empSex",selItem.getSex());
                    setResult(10,intent);
                }
                finish();
                break;
        }
    }


    /**
     * Tapping the employee that is already selected clears the selection, and any other tap moves
     * the selection there, so at most one employee is selected. Returning true marks the click as
     * handled.
     */
    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long l) {
        if(adapter !=null){
            if(groupPosition==adapter.parentPosition && childPosition ==adapter.childrenPosion){
                adapter.setSlePosition(-1,-1);
            }else{  adapter.setSlePosition(groupPosition,childPosition);}
        }       return true;
    }


    @Override
    public void getContactInfo(List<DepartmentEmployee> list) {
        // Rebuilds the list in two passes. The first creates one group per department, with an
        // empty title when the name is null. The second fills each group's children from its
        // employee list, using an empty list when that list is null or empty.
        hintDialog.dismiss();
        groupList.clear();
        for (DepartmentEmployee organ : list) {
            GroupItem group = new GroupItem();
            group.type = 0;
            group.organ = organ;
            group.title = organ.getDepartmentname() != null ? organ.getDepartmentname() : "";
            groupList.add(group);
        }
        for (int i = 0; i < groupList.size(); i++) {
            GroupItem organGroup = groupList.get(i);
            List<ChildItem> childs = new ArrayList<>();
            if (organGroup.organ.getList() == null || organGroup.organ.getList().isEmpty()) {
                organGroup.childList = childs;
            } else {
                for (int j = 0; j < organGroup.organ.getList().size(); j++) {
                    // Elements of the department list are assumed to be EmployeeInfo. Any other
                    // type fails here.
                    EmployeeInfo employee = organGroup.organ.getList().get(j);
                    ChildItem child = new ChildItem();
                    child.type = 0;
                    child.title = employee.getEmployeename() != null ? employee.getEmployeename() : "";
                    child.emp = employee;
                    child.sex = employee.getSex();
                    child.imagepath = employee.getImagepath();
                    // If several employees match targetId, the last one found wins.
                    if(checkState(child)){
                        sleChildPosition = j;
                        sleGroupPosition =  i ;
                    }
                    childs.add(child);
                }
                organGroup.childList = childs;
            }
        }
        updateElvData(groupList,false);
    }

    /**
     * True only when targetId is non-empty and equals the employee's id; children without an
     * employee never match.
     */
    private boolean checkState(ChildItem cItem) {
        if(cItem.getEmp() ==null){ return   false;}
        if(StringUtil.isNotEmpty(targetId) &&  targetId.equals( cItem.getEmp().getEmployeeid())){return   true;  }
        return   false;
    }

    @Override
    public void getNetResultCode(int code, String msg) {
        // Code 999 asks the user to log in again, and 1999 clears the stored token and shows a
        // not-working message. Any other non-zero code shows a generic connection error, and 0
        // does nothing here. The dialog is dismissed in every case.
        if (code == 999) {
            YqBizHelper.loginAgainDialog(this, msg);
        } else if (code == 1999) {
            clearTokenDb();
            YqApplication.setToken(new SysToken());
            setNotWork(msg, this);
        } else if (code != 0) {
            showToast(getString(R.string.connected_error));
        }
        hintDialog.dismiss();
    }

    @Override
    public void getNetError(String errorInfo) {
        hintDialog.dismiss();
        showToast(errorInfo);
    }
    /**
     * Reads the extras used by the rest of the screen and wires the back button to close the
     * screen without setting a result.
     */
    private void configActionBar() {
        String title = getIntent().getStringExtra("title");
        targetId = getIntent().getStringExtra("sleId");
        filteEmp = getIntent().getStringExtra("filteEmp");
        type = getIntent().getIntExtra("type",0);
        TextView pageTitle = findViewById(R.id.msgActionBarLabTitle);
        pageTitle.setText(title);
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}

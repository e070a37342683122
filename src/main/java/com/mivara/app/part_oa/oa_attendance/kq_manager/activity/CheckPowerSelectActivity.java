/*
 * Lets the user pick the members for an attendance group's management role, from a list the
 * presenter loads for the type passed in the intent. getNetInfo stores the list in listMember,
 * ticks the ids found in the "sleId" string and shows the list. Typing filters the list into
 * cacheMember. On commit, the ticked members are gathered from listMember. For one title, the
 * current user must be among them. The members of the head-of-enterprise department who were not
 * ticked are then added, and the result goes back under "SLE_CONCACT" with result code 8.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_oa.oa_attendance.kq_manager.adapter.KqPowerAdapter;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeyVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.net.persent.KqCheckPowerPersent;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.IBaseView;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.StringUtil;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 描述：考勤组的选择管理员
 */
public class CheckPowerSelectActivity extends MBaseActivity<IBaseView<ArrayList<EmploeeyVo>>,KqCheckPowerPersent >  implements IBaseView<ArrayList<EmploeeyVo>>  {

    @BindView(R.id.msgActionBarBoxBack)
    RelativeLayout          msgActionBarBoxBack;
    @BindView(R.id.msgActionBarLabTitle)
    TextView                tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout          rlTitle;
    @BindView(R.id.edit_search)
    EditText                editSearch;
    @BindView(R.id.table_before_search)
    TableRow                tableBeforeSearch;
    @BindView(R.id.text_search_cancel)
    TextView                textSearchCancel;
    @BindView(R.id.rcl_memeber)
    RecyclerView            rclMemeber;
    @BindView(R.id.rl_nodate)
    RelativeLayout          rlNodate;
    private   KqPowerAdapter adapter;

    /**
     * Full list from the last load; the search, the adapter and the commit step all read from it.
     */
    private ArrayList<EmploeeyVo> listMember = new ArrayList<>();
    /**
     * Search matches, cleared and refilled in place on each non-empty search.
     */
    private ArrayList<EmploeeyVo> cacheMember = new ArrayList<>();
    private String            title;
    /**
     * Read only when the adapter is first built; a later setNewData keeps the value given to its
     * constructor.
     */
    private boolean           isCreateGroup;
    private String            targetId;   //已经选择的id
    /**
     * Sent to the presenter as the "type" query value.
     */
    private String            type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_select;
    }

    @Override
    protected KqCheckPowerPersent oncreatPersenter() {
        return new KqCheckPowerPersent();
    }

    @Override
    protected void initView() {
        isFullScreen(rlTitle);
        Intent intent=getIntent();
        title = intent.getStringExtra("title");
        // A comma-separated string of ids already chosen. An employee is ticked when its id is one
        // of them.
        targetId = intent.getStringExtra("sleId");
        type = intent.getStringExtra("type");
        isCreateGroup=intent.getBooleanExtra("create",false);
        tvTitle.setText(title==null?"":title);
        HashMap<String,String> hashMap=new HashMap<>();
        hashMap.put("type",type);
        // The query is sent here because initData is empty. The result arrives in getNetInfo or in
        // one of the error callbacks.
        persenter.queryCheckPowerMember(hashMap);
        showLoading();
    }



    private void updateRcl(ArrayList<EmploeeyVo> listMember) {
        // A null or empty list shows the no-data view and leaves the adapter unbuilt.
        if(listMember==null||listMember.size()==0){
            rlNodate.setVisibility(View.VISIBLE);
            rclMemeber.setVisibility(View.GONE);
        }else{
            rlNodate.setVisibility(View.GONE);
            rclMemeber.setVisibility(View.VISIBLE);
            // The adapter is built on the first non-empty list and only given new data after that,
            // so it exists whenever listMember has rows.
            if(adapter==null){
                adapter= new KqPowerAdapter(listMember,isCreateGroup);
                LinearLayoutManager layoutManager=new LinearLayoutManager(this);
                rclMemeber.setLayoutManager(layoutManager);
                adapter.bindToRecyclerView(rclMemeber);
                // A blank footer 60dp high adds space after the last row.
                View footReView=new View(this);
                footReView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,DisplayUtil.dp2px(this,60.0F)));
                adapter.addFooterView(footReView);
            }else{
                adapter.setNewData(listMember);
            }
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str=s.toString();
                checkWordByList(str);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void checkWordByList(String keys) {
        // The trimmed text decides whether to filter, but matching uses the text as typed. Two
        // spaces show the full list, while " Li" keeps only names containing " Li".
        if(keys.trim().length()>0){
            cacheMember.clear();
            for(int i=0;i<listMember.size();i++){
                // indexOf is case-sensitive; a name matches when the text occurs anywhere in it.
                if(listMember.get(i).getEmpname().indexOf(keys)>=0){
                    cacheMember.add(listMember.get(i));
                }
            }
            // When nothing matches, the empty view is shown and the adapter is given the empty
            // result.
            if(cacheMember.size()==0){
                rlNodate.setVisibility(View.VISIBLE);
                // This branch is the one reached when listMember is empty, and there the adapter
                // can still be null.
                if(adapter!=null) adapter.setNewData(cacheMember);
            }else{
                rlNodate.setVisibility(View.GONE);
                adapter.setNewData(cacheMember);
            }
        }else{
            if(listMember.size()==0){
                rlNodate.setVisibility(View.VISIBLE);
            }else{
                rlNodate.setVisibility(View.GONE);
                // listMember has rows here, so updateRcl has already built the adapter.
                adapter.setNewData(listMember);
            }
        }
    }

    @OnClick({R.id.search_img_deltext, R.id.table_before_search, R.id.text_search_cancel, R.id.ll_commit,R.id.msgActionBarBoxBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.search_img_deltext:
            case R.id.text_search_cancel:
                tableBeforeSearch.setVisibility(View.VISIBLE);
                // Emptying the text fires the watcher, which restores the full list.
                editSearch.setText("");
                closeKeyboard();
                break;
            case R.id.ll_commit:
                // With no adapter there is nothing to return, and the screen stays open.
                if(adapter==null) return;
                // Reads the full member list, so ticked members hidden by a search are collected too.
                List<EmploeeyVo> listData=listMember;
                ArrayList<EmploeeyVo> listEmp=new ArrayList<>();
                StringBuilder str=new StringBuilder();
                for(EmploeeyVo emploeeyVo:listData){
                    if(emploeeyVo.isChecked()){
                        listEmp.add(emploeeyVo);
                        str.append(",");
                        str.append(emploeeyVo.getEmpid());
                    }
                }
                // For this title, the current user's id must be among the ticked ids. The check
                // looks for ",id," in the comma-joined ids with a trailing comma, e.g. ",12,34,".
                if(title.equals("选择管理权限人员")&&!(str.toString()+",").contains(","+DbManager.getInstance().getEmployeeInfo(true).getEmployeeid()+",")) {
                    showWarning("薪资管理权限必须包含本人",1);
                    return;
                }
                // 未被选中的企业负责人一并加入结果
                ArrayList<EmploeeyVo> listDept=new ArrayList<>();
                for (EmploeeyVo employ:listMember){
                    if("企业负责人".equals(employ.getDepartment())){
                        // Scans the ticked members for this member's id. A match breaks out, and
                        // reaching the last index with no match adds the member. With ticked ids 3
                        // and 5, member 7 fails at i=0 and is added at i=1, while member 5 matches
                        // at i=1. When nothing is ticked the scan never runs, so no member is
                        // added.
                        for(int i=0;i<listEmp.size();i++){
                            if(listEmp.get(i).getEmpid().equals(employ.getEmpid())){
                                break;
                            }
                            if(i==listEmp.size()-1){
                                listDept.add(employ);
                            }
                        }
                    }
                }
                if(listDept.size()!=0){
                    listEmp.addAll(listDept);
                }
                // An empty result finishes without setResult, so the caller gets Android's default
                // RESULT_CANCELED and no data.
                if(listEmp.size()>0){
                    Intent intent1=new Intent();
                    intent1.putExtra("SLE_CONCACT",listEmp);
                    setResult(8,intent1);
                    finish();
                }else{
                    finish();
                }
                break;
            case R.id.table_before_search:
                tableBeforeSearch.setVisibility(View.GONE);
                showKeyboard(editSearch);
                break;
        }
    }

    @Override
    public void getNetInfo(ArrayList<EmploeeyVo> netResultBean) {
        // Ticks are applied before the list is shown, so rows are drawn already ticked.
        listMember=netResultBean!=null?netResultBean:new ArrayList<>();
        checkState(listMember);
        updateRcl(listMember);
        dismissLoading();
    }

    @Override
    public void getNetResultCode(int code, String message) {
        getNetErrorCode(code,message);
        dismissLoading();
    }

    @Override
    public void getNetError(String error) {
        showToast(error);
        dismissLoading();
    }

    private void checkState(ArrayList<EmploeeyVo> netResultBean) {
        // Both strings are wrapped in commas before the check. For example, targetId "12,34"
        // becomes ",12,34,", which contains ",34," but not ",3,", so id 34 is ticked and id 3 is
        // not. Ticks are only set here, never cleared.
        for (EmploeeyVo emploeeyVo:netResultBean){
            if(StringUtil.isNotEmpty(targetId)&&(","+targetId+",").contains(","+emploeeyVo.getEmpid()+",")){
                emploeeyVo.setChecked(true);
            }
        }
    }
}

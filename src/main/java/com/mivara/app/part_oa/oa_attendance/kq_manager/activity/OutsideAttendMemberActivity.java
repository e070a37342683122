/*
 * Shows a checkable list of employees passed in through the "outAttenMember" extra, lets the user
 * filter it by a name keyword, and returns the checked employees to the caller. initView reads the
 * extras and marks each employee whose id appears in the comma-separated "sleId" extra. It then
 * builds the adapter on the full list. Filtering hands the adapter a separate list that holds the
 * same employee objects, so check marks set while filtered stay on listMember, which the commit
 * step reads.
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

import com.mivara.app.part_oa.oa_attendance.kq_manager.adapter.KqOutsideAdapter;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeyVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.net.persent.KqCheckPowerPersent;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.StringUtil;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

public class OutsideAttendMemberActivity extends MBaseActivity {

    @BindView(R.id.msgActionBarBoxBack)
    RelativeLayout        msgActionBarBoxBack;
    @BindView(R.id.msgActionBarLabTitle)
    TextView              tvTitle;
    @BindView(R.id.edit_search)
    EditText              editSearch;
    @BindView(R.id.text_search_cancel)
    TextView              textSearchCancel;
    @BindView(R.id.table_before_search)
    TableRow              tableBeforeSearch;
    @BindView(R.id.rl_title)
    RelativeLayout        rlTitle;
    @BindView(R.id.rcl_memeber)
    RecyclerView          rclMemeber;
    @BindView(R.id.rl_nodate)
    RelativeLayout        rlNodate;
    /**
     * Created on the first non-empty list and left null when the incoming list is empty, a case
     * the commit branch checks for.
     */
    private KqOutsideAdapter adapter;
    private String title;
    private String targetId;
    private ArrayList<EmploeeyVo> listMember = new ArrayList<>();    //总的成员数据
    private ArrayList<EmploeeyVo> cacheMember = new ArrayList<>();    //搜索缓存的搜索数据

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_select;
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initView() {
        isFullScreen(rlTitle);

        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        targetId = intent.getStringExtra("sleId");
        // Unchecked cast: the caller must have put an ArrayList of EmploeeyVo, and it replaces the
        // initially empty list.
        listMember = (ArrayList<EmploeeyVo>) intent.getSerializableExtra("outAttenMember");    //这里接收的是选择外勤打卡
        tvTitle.setText(title == null ? "" : title);

        // Check state is reset before the adapter is built, so the first rendering already shows
        // the preselected members.
        checkState(listMember);
        updateRcl(listMember);

    }

    /**
     * Only the first call with data builds the adapter and adds the blank footer. Later calls swap
     * in the new list, so the footer is never added twice.
     */
    private void updateRcl(ArrayList<EmploeeyVo> listData) {
        if (listData == null || listData.size() == 0) {   //没有数据 展示
            rlNodate.setVisibility(View.VISIBLE);
            rclMemeber.setVisibility(View.GONE);
        } else {
            rlNodate.setVisibility(View.GONE);
            rclMemeber.setVisibility(View.VISIBLE);
            if (adapter == null) {
                adapter = new KqOutsideAdapter(listData);
                rclMemeber.setLayoutManager(new LinearLayoutManager(this));
                adapter.bindToRecyclerView(rclMemeber);

                // A blank full-width footer 60dp tall leaves trailing space below the last row.
                View view = new View(this);
                RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(this, 60));
                view.setLayoutParams(layoutParams);
                adapter.addFooterView(view);
            } else {
                adapter.setNewData(listData);
            }
        }
    }


    @Override
    protected void initListener() {
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {     //包括删除一部分和全部
                // Every edit, including clearing the field, reruns the filter against the full
                // list rather than the previous result.
                String keyword = s.toString();
                checkWordByList(keyword);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Matching is a case-sensitive substring test on getEmpname using the untrimmed word. For
     * example, "li" matches "Ali" but not "LI", and " li" matches only names that have a space
     * before li. A blank or whitespace-only word restores the full list.
     */
    private void checkWordByList(String word) {    //匹配关键字
        if (word.trim().length() > 0) {
            // cacheMember is cleared and refilled in place, and the adapter receives this same
            // list object.
            cacheMember.clear();
            for (int i = 0; i < listMember.size(); i++) {
                if (listMember.get(i).getEmpname().indexOf(word) >= 0) {
                    cacheMember.add(listMember.get(i));
                }
            }
            // With no match only the visibility changes, and the adapter keeps its previous data
            // behind the hidden list.
            if (cacheMember.size() == 0) {
                rlNodate.setVisibility(View.VISIBLE);
                rclMemeber.setVisibility(View.GONE);
            }else {
                rlNodate.setVisibility(View.GONE);
                rclMemeber.setVisibility(View.VISIBLE);
                adapter.setNewData(cacheMember);
            }
        } else {
            if (listMember.size() == 0) {
                rlNodate.setVisibility(View.VISIBLE);
            } else {
                rlNodate.setVisibility(View.GONE);
                rclMemeber.setVisibility(View.VISIBLE);
                adapter.setNewData(listMember);
            }
        }
    }

    @Override
    protected KqCheckPowerPersent oncreatPersenter() {
        return new KqCheckPowerPersent();
    }

    @OnClick({R.id.msgActionBarBoxBack, R.id.ll_commit, R.id.text_search_cancel, R.id.table_before_search, R.id.search_img_deltext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;

            case R.id.table_before_search:
                tableBeforeSearch.setVisibility(View.GONE);
                showKeyboard(editSearch);
                break;
            // Clearing the text fires onTextChanged with an empty string, which restores the full
            // list through checkWordByList.
            case R.id.text_search_cancel:
            case R.id.search_img_deltext:
                tableBeforeSearch.setVisibility(View.VISIBLE);
                editSearch.setText("");
                closeKeyboard();
                break;

            case R.id.ll_commit:

                // A null adapter means the list was never shown, so the activity stays open and
                // sets no result.
                if (adapter == null) {
                    return;
                }
                // Reads the full member list, so checked members hidden by a search filter are
                // returned too.
                List<EmploeeyVo> listData = listMember;
                ArrayList<EmploeeyVo> checked = new ArrayList<>();
                StringBuilder builder = new StringBuilder();
                for (EmploeeyVo vo : listData) {
                    if (vo.isChecked()) {
                        checked.add(vo);
                        builder.append(",");
                        builder.append(vo.getEmpid());
                    }
                }


                Intent intent = new Intent();
                // Checked members are returned in list order under "SLE_CONCACT" with result code
                // 8, which the caller must test for.
                intent.putExtra("SLE_CONCACT", checked);
                setResult(8, intent);
                finish();
                break;
        }
    }


    /**
     * Every member is unchecked first, so check marks carried in the incoming objects are replaced
     * by the sleId selection.
     */
    private void checkState(ArrayList<EmploeeyVo> listData) {   //根据已选中的人检查成员选中状态

        for (EmploeeyVo vo : listData) {
            vo.setChecked(false);
            // A member is pre-checked when its empid equals one of the comma-separated ids in the
            // sleId string. An empty or absent sleId leaves every member unchecked.
            if (StringUtil.isNotEmpty(targetId) && isTargetId(vo.getEmpid())) {
                vo.setChecked(true);
            }
        }
    }

    /**
     * Each comma-separated piece is trimmed before an exact comparison, while the empid itself is
     * not trimmed. With sleId "12, 34", empid "34" matches and "3" does not.
     */
    private boolean isTargetId(String empid) {
        for (String id : targetId.split(",")) {
            if (id.trim().equals(empid)) {
                return true;
            }
        }
        return false;
    }
}

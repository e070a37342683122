/*
 * Shows a searchable list of attendance members. initView takes the member list straight from the
 * intent when one is sent, or otherwise asks the presenter for it depending on the title. Every
 * result goes through getNetInfo to updateRcl, which creates the adapter once and re-applies the
 * current search on later loads. Each change to the search text filters the full list by name into
 * a separate list that is handed to the adapter.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_oa.oa_attendance.kq_manager.adapter.KqMemberAdapter;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeyVo;
import com.mivara.app.part_oa.oa_attendance.net.persent.KqMemberPersent;
import com.mivara.app.yiqi.base.IBaseView;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 类的介绍：考勤组查看人员（考勤组以外）
 */
public class KqMemberActivity extends MBaseActivity<IBaseView<ArrayList<EmploeeyVo>>, KqMemberPersent> implements IBaseView<ArrayList<EmploeeyVo>> {

    @BindView(R.id.msgActionBarLabTitle)
    TextView msgActionBarLabTitle;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.search_img_deltext)
    ImageView searchImgDeltext;
    @BindView(R.id.text_search_cancel)
    TextView textSearchCancel;
    @BindView(R.id.table_before_search)
    TableRow tableBeforeSearch;
    @BindView(R.id.ls_memeber)
    ListView listMemeber;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * listMember is the full loaded list; cacheMember is reused for every search result and is
     * what the adapter shows while a keyword is entered.
     */
    private ArrayList<EmploeeyVo> listMember = new ArrayList<>(), cacheMember = new ArrayList<>();
    private KqMemberAdapter personAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kq_group_member;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        isFullScreen(rlTitle);
        listMemeber.setDividerHeight(0);
        //标题
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String groupId = intent.getStringExtra("groupId");
        String type = intent.getStringExtra("type");
        String group_type = intent.getStringExtra("group_type");
        msgActionBarLabTitle.setText(title);
        ArrayList<EmploeeyVo> members = (ArrayList<EmploeeyVo>) intent.getSerializableExtra("members");
       // Members handed in by the caller need no query; without them only the two titles below
       // trigger a query, and any other title leaves the list unloaded.
       if (members != null) {
            getNetInfo(members);
        } else if ("考勤组人员".equals(title)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("groupid", groupId);
            map.put("type", type);
            map.put("group_type", group_type);
            showLoading();
            persenter.queryKqMember(map);
        } else if ("综合评分人员".equals(title)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("groupid", groupId);
            persenter.queryMixScoreMember(map);
            showLoading();
        }


    }

    @Override
    protected void initListener() {
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(view -> finish());
        // Filtering runs on every text change, including the changes caused by clearing the box
        // with setText("").
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String checkId = s.toString();
                checkWordByList(checkId);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected KqMemberPersent oncreatPersenter() {
        return new KqMemberPersent();
    }


    /**
     * 根据姓名检索人员
     *
     * @param keyWords
     */
    private void checkWordByList(String keyWords) {
        // Whitespace-only text counts as empty and restores the full list; otherwise names match
        // by plain case-sensitive substring, so "李" matches both "李明" and "小李".
        if (keyWords.trim().length() > 0) {
            cacheMember.clear();
            for (int i = 0; i < listMember.size(); i++) {
                if (listMember.get(i).getEmpname().indexOf(keyWords) >= 0) {
                    cacheMember.add(listMember.get(i));
                }
            }
            // When there are no hits, the no-data view appears and the adapter is given the empty
            // result.
            if (cacheMember.size() == 0) {
                rlNodate.setVisibility(View.VISIBLE);
                if (personAdapter != null) personAdapter.setNewData(cacheMember);
            } else {
                rlNodate.setVisibility(View.GONE);
                personAdapter.setNewData(cacheMember);
            }
        } else {
            // With no keyword and no members, only the no-data view changes and the adapter keeps
            // whatever it showed.
            if (listMember.size() == 0) {
                rlNodate.setVisibility(View.VISIBLE);
            } else {
                rlNodate.setVisibility(View.GONE);
                personAdapter.setNewData(listMember);
            }
        }

    }

    /**
     * 更新rcl
     */
    private void updateRcl() {

        // The list view is hidden when nothing was loaded, so only the no-data view shows.
        if (listMember == null || listMember.size() == 0) {
            rlNodate.setVisibility(View.VISIBLE);
            listMemeber.setVisibility(View.GONE);
        } else {
            rlNodate.setVisibility(View.GONE);
            listMemeber.setVisibility(View.VISIBLE);
            // The first non-empty load creates the adapter over the full list; later loads re-run
            // the filter with the current search text so the visible result matches the new data.
            if (personAdapter == null) {
                personAdapter = new KqMemberAdapter(listMember, this);
                listMemeber.setAdapter(personAdapter);
            } else {
                checkWordByList(editSearch.getText().toString());
            }


        }
    }

    @OnClick({R.id.search_img_deltext, R.id.table_before_search, R.id.text_search_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_img_deltext://搜索清空
                editSearch.setText("");
                break;
            case R.id.table_before_search://搜索
                tableBeforeSearch.setVisibility(View.GONE);
                showKeyboard(editSearch);
                break;
            case R.id.text_search_cancel://取消搜索
                // Cancel brings back the search placeholder row, empties the box, hides the
                // keyboard and shows the full list again.
                tableBeforeSearch.setVisibility(View.VISIBLE);
                editSearch.setText("");
                closeKeyboard();
                checkWordByList("");
                break;
        }
    }

    @Override
    public void getNetInfo(ArrayList<EmploeeyVo> netResultBean) {
        dismissLoading();
        // A null result becomes an empty list, so updateRcl shows the no-data view; this method is
        // also called from initView with the intent's members.
        listMember = netResultBean != null ? netResultBean : new ArrayList<>();
        updateRcl();

    }

    @Override
    public void getNetResultCode(int resultCode, String msg) {
        // Server error codes go to the shared handler before the loading indicator is cleared.
        getNetErrorCode(resultCode, msg);
        dismissLoading();
    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        showWarning(error, 1);
    }
}

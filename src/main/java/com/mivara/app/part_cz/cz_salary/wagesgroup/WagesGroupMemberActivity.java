/*
 * Shows a searchable list of salary members and filters it by employee name as the user types. The
 * list comes either from the launching Intent or from a presenter request. initView picks the
 * source: a passed list goes straight to updateRcl, while a fetched list arrives later in
 * getNetInfo, which replaces listMember and then calls updateRcl. listMember holds the full set
 * and cacheMember the current matches, and checkWordByList points the adapter at one of them.
 * onViewClicked switches the search row between a tappable placeholder and the edit box.
 */
package com.mivara.app.part_cz.cz_salary.wagesgroup;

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

import com.mivara.app.part_cz.cz_salary.adapter.WagesGroupMemberAdapter;
import com.mivara.app.part_cz.cz_salary.entity.OaSalaryOne;
import com.mivara.app.part_cz.cz_salary.network.persent.UnSetMemberPersent;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.IBaseView;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.HashMap;

public class WagesGroupMemberActivity extends MBaseActivity<IBaseView<ArrayList<OaSalaryOne>>, UnSetMemberPersent> implements IBaseView<ArrayList<OaSalaryOne>> {

    @BindView(R.id.ls_memeber)
    ListView listMemeber;
    @BindView(R.id.msgActionBarLabTitle)
    TextView msgActionBarLabTitle;
    @BindView(R.id.search_img_deltext)
    ImageView searchImgDeltext;
    @BindView(R.id.text_search_cancel)
    TextView textSearchCancel;
    @BindView(R.id.table_before_search)
    TableRow tableBeforeSearch;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    private WagesGroupMemberAdapter personAdapter;
    /**
     * Full member set, replaced whole by the Intent list or the network result and never filtered
     * in place.
     */
    private ArrayList<OaSalaryOne> listMember = new ArrayList<>();
    /**
     * Buffer of filter matches, cleared on each non-blank keyword, so the adapter keeps receiving
     * this same list object across searches.
     */
    private ArrayList<OaSalaryOne> cacheMember = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wages_group_member;
    }

    @Override
    protected void initView() {
        isFullScreen(rlTitle);

        Intent intent = getIntent();
        String title = intent.getStringExtra("title");//标题
        String onetype = intent.getStringExtra("onetype");//类型
        String groupId = intent.getStringExtra("groupId");//组id
        msgActionBarLabTitle.setText(title);
        editSearch.setHint(R.string.txt_srygxm);

        // A non-null "group" extra skips the network request entirely, and on that path the type
        // and group id are not used.
        ArrayList<OaSalaryOne> group = (ArrayList<OaSalaryOne>) intent.getSerializableExtra("group");
        if (group != null) {
            listMember = group;
            updateRcl();
        } else {
            HashMap<String, String> params = new HashMap<>();
            // Only types "1" and "3" add keys, and type "1" also limits the request to the given
            // group id. A missing type is treated like "3".
            if (onetype != null) {
                switch (onetype) {
                    case "0":

                        break;
                    case "1":
                        params.put("salaryid", groupId);
                        params.put("onetype", "1");
                        break;
                    case "2":

                        break;
                    case "3":
                        params.put("onetype", "3");
                        break;
                    case "4":

                        break;
                }
            } else {
                params.put("onetype", "3");
            }
            //公司id
            params.put("orgid", DbManager.getInstance().getEmployeeInfo(true).getEnterpriseid());
            // The result arrives later through getNetInfo, or through getNetResultCode or
            // getNetError on failure.
            persenter.requestUnSetMember(params);
        }
    }

    @Override
    protected void initListener() {
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change, including deletions and the setText("") calls in
                // onViewClicked, so clearing the box brings back the full list.
                String keyWord = s.toString();
                checkWordByList(keyWord);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    protected void initData() {
        listMemeber.setDividerHeight(0);
    }

    @Override
    protected UnSetMemberPersent oncreatPersenter() {
        return new UnSetMemberPersent();
    }


    /**
     * 根据关键字过滤数据
     */
    private void checkWordByList(String keyWords) {

        // Matching is a case-sensitive substring test on the employee name: keyword "an" matches
        // "Zhang" (indexOf returns 3) but not "ZHANG". A whitespace-only keyword counts as blank
        // and shows everything, but a non-blank keyword is matched untrimmed, so " Li" only
        // matches names containing the leading space.
        if (keyWords.trim().length() > 0) {
            cacheMember.clear();
            for (int i = 0; i < listMember.size(); i++) {
                if (listMember.get(i).getEmpname().indexOf(keyWords) >= 0) {
                    cacheMember.add(listMember.get(i));
                }
            }
            // When nothing matches, the empty view is shown and the adapter receives the empty
            // match list.
            if (cacheMember.size() == 0) {
                rlNodate.setVisibility(View.VISIBLE);
                if (personAdapter != null) {
                    personAdapter.setNewData(cacheMember);
                }
            } else {
                rlNodate.setVisibility(View.GONE);
                personAdapter.setNewData(cacheMember);
            }
        } else {
            // With a blank keyword and no members, only the empty view is shown and the adapter is
            // left as it was.
            if (listMember.size() == 0) {
                rlNodate.setVisibility(View.VISIBLE);
            } else {
                rlNodate.setVisibility(View.GONE);
                personAdapter.setNewData(listMember);
            }

        }
    }

    /**
     * 更新列表布局
     */
    private void updateRcl() {
        // The adapter is built once, on the first non-empty list. Later loads reapply the current
        // search text through checkWordByList, so new data appears already filtered.
        if (listMember == null || listMember.size() == 0) {
            rlNodate.setVisibility(View.VISIBLE);
            listMemeber.setVisibility(View.GONE);
        } else {
            rlNodate.setVisibility(View.GONE);
            listMemeber.setVisibility(View.VISIBLE);
            if (personAdapter == null) {
                personAdapter = new WagesGroupMemberAdapter(listMember, this);
                listMemeber.setAdapter(personAdapter);
            } else {
                checkWordByList(editSearch.getText().toString());
            }
        }
    }

    @OnClick({R.id.search_img_deltext, R.id.text_search_cancel, R.id.table_before_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_img_deltext:
                editSearch.setText("");
                break;
            case R.id.text_search_cancel:
                // Cancel puts the placeholder row back, empties the box and hides the keyboard.
                // setText already resets the list through the watcher, and the explicit
                // checkWordByList("") runs that reset again.
                tableBeforeSearch.setVisibility(View.VISIBLE);
                editSearch.setText("");
                closeKeyboard();
                checkWordByList("");
                break;
            case R.id.table_before_search:
                // Tapping the placeholder hides it and opens the keyboard on the edit box.
                tableBeforeSearch.setVisibility(View.GONE);
                showKeyboard(editSearch);
                break;
        }
    }

    @Override
    public void getNetInfo(ArrayList<OaSalaryOne> netResultBean) {
        // A null result is treated as an empty list, so updateRcl shows the no-data view instead
        // of failing.
        listMember = netResultBean != null ? netResultBean : new ArrayList<OaSalaryOne>();
        updateRcl();
    }

    @Override
    public void getNetResultCode(int resultCode, String msg) {
        super.getNetErrorCode(resultCode, msg);
    }

    @Override
    public void getNetError(String error) {
        super.getNetError(error.toString());
    }
}

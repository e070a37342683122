/*
 * Shows one day's attendance people as a paged, searchable list, with the day and the list type
 * taken from the "oneday" and "type" intent extras. Each load goes through requestKqMember, which
 * copies the current day, search text, type and page into one shared map and hands it to the
 * presenter. The answer comes back in getNetInfo. On page 1 it replaces the list; on later pages
 * it adds to it. Then it advances pager and redraws with one of two adapters, chosen by type.
 * Search, cancel and header pull set pager to 1 before they request, and footer pull keeps it.
 */
package com.mivara.app.part_oa.oa_attendance.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_oa.oa_attendance.adapter.AttendanceMemberAdapter;
import com.mivara.app.part_oa.oa_attendance.adapter.EarlyOrLateMemberAdapter;
import com.mivara.app.part_oa.oa_attendance.entity.EarlyOrLateVo;
import com.mivara.app.part_oa.oa_attendance.net.persent.KqLateOrEarlyPersent;
import com.mivara.app.yiqi.base.IBaseView;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class EarlyOrLaterMemberActivity extends MBaseActivity<IBaseView<List<EarlyOrLateVo>>, KqLateOrEarlyPersent> implements IBaseView<List<EarlyOrLateVo>> {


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
    @BindView(R.id.ptr_kq)
    PullToRefreshView ptrKq;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Both values are set once in initView and sent again with every request. A type of "2" picks
     * the attendance adapter, and any other value picks the early/late adapter.
     */
    private String oneday;
    private String searchStr;
    private String type;
    private EarlyOrLateMemberAdapter personAdapter;
    private AttendanceMemberAdapter attendanceAdapter;
    private List<EarlyOrLateVo> listMember  = new ArrayList<>();
    private List<EarlyOrLateVo> cacheMember  = new ArrayList<>();
    private HashMap<String,String> requestMap;
    /**
     * Holds the number of the next page to request, and 1 means a fresh load that replaces the
     * list. getNetInfo raises it after every answer, so after the first load it is 2 and a footer
     * pull asks for page 2. An empty later page still moves it on, for example from 2 to 3.
     */
    private int pager = 1;
    /**
     * Gives the header refresh label as month-day hour:minute, with a space at the end.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");

    @Override
    protected void initView() {
        isFullScreen(rlTitle);
        listMemeber.setDividerHeight(0);
        Intent intent = getIntent();
        oneday = intent.getStringExtra("oneday");
        type = intent.getStringExtra("type");
        requestKqMember();
        // A type other than "1" or "2", including a missing extra, falls through to the third
        // title.
        msgActionBarLabTitle.setText("1".equals(type)?"早到人员" : ("2".equals(type) ? "出勤人员" :"迟到人员"));
    }

    /**
     * Reuses one map and overwrites all four keys, so each request carries the fields as they are
     * now, and searchStr may be null. The caller must set pager first, because this method never
     * changes it.
     */
    private void requestKqMember() {
        if (requestMap == null) {
            requestMap = new HashMap<>();
        }
        requestMap.put("oneday",oneday);
        requestMap.put("searchStr",searchStr);
        requestMap.put("type",type);
        requestMap.put("page",pager+"");
        persenter.queryKqLateOrEarly(requestMap);
        showLoading();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(v->{
            finish();
        });
        editSearch.setOnEditorActionListener((v,actionId,event)->{
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                closeKeyboard();

                // Blank or whitespace-only input becomes null, so it is sent the same way as
                // having no search at all.
                searchStr = editSearch.getText().toString().trim();
                if (TextUtils.isEmpty(searchStr)) {
                    searchStr = null;
                }
                pager = 1;
                requestKqMember();
                return true;
            }
            return false;
        });

        // Loads the next page using pager as the last answer left it, with no reset.
        ptrKq.setOnFooterRefreshListener(view->{
            requestKqMember();
        });
        ptrKq.setOnHeaderRefreshListener(view -> {
            pager =1;
            requestKqMember();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kq_early_member;
    }

    @Override
    protected KqLateOrEarlyPersent oncreatPersenter() {
        return new KqLateOrEarlyPersent();
    }


    /**
     * A null or empty list shows the no-data view and hides the whole pull-to-refresh list. The
     * adapter is built on the first non-empty result and is given the current list through
     * setNewData after that.
     */
    private void updateLateOrEarlyRcl() {
        if (this.listMember == null || this.listMember.size() == 0) {
            rlNodate.setVisibility(View.VISIBLE);
            ptrKq.setVisibility(View.GONE);
            return;
        }
        rlNodate.setVisibility(View.GONE);
        ptrKq.setVisibility(View.VISIBLE);
        if (personAdapter == null) {
            personAdapter = new EarlyOrLateMemberAdapter(this, this.listMember);
            listMemeber.setAdapter(personAdapter);
        }else {
            personAdapter.setNewData(this.listMember);
        }

    }

    private void updateAttendanceRcl() {
        if (this.listMember == null || this.listMember.size() == 0) {
            rlNodate.setVisibility(View.VISIBLE);
            ptrKq.setVisibility(View.GONE);
            return;
        }
        rlNodate.setVisibility(View.GONE);
        ptrKq.setVisibility(View.VISIBLE);
        if (attendanceAdapter == null) {
            attendanceAdapter = new AttendanceMemberAdapter(this, this.listMember);
            listMemeber.setAdapter(attendanceAdapter);
        }else {
            attendanceAdapter.setNewData(this.listMember);
        }

    }


    @OnClick({R.id.search_img_deltext, R.id.text_search_cancel, R.id.table_before_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_img_deltext:
                editSearch.setText("");
                break;
            case R.id.text_search_cancel:
                closeKeyboard();
                tableBeforeSearch.setVisibility(View.VISIBLE);
                editSearch.setText("");
                searchStr=null;
                pager = 1;
                requestKqMember();
                break;
            case R.id.table_before_search:
                tableBeforeSearch.setVisibility(View.GONE);
                showKeyboard(editSearch);
                break;
        }
    }

    @Override
    public void getNetInfo(List<EarlyOrLateVo> netResultBean) {
        dismissLoading();
        // On page 1 the response list becomes listMember itself, so a null answer leads to the
        // no-data view. The header completion also runs when page 1 came from a search and not
        // from a pull.
        if (pager == 1) {
            ptrKq.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
            listMember.clear();
            listMember = netResultBean;
        } else {
            if (netResultBean.size() > 0) {
                listMember.addAll(netResultBean);
            }
            ptrKq.onFooterRefreshComplete();
        }
        // This runs whatever the result size, so the next footer pull asks for the following page.
        pager++;

        if ("2".equals(type)) {
            updateAttendanceRcl();
        }else{
            updateLateOrEarlyRcl();

        }


    }

    @Override
    public void getNetResultCode(int resultCode, String msg) {
        // Hands the code and message to the base class's handling first, then hides the loading
        // indicator.
        getNetErrorCode(resultCode, msg);
        dismissLoading();
    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        super.getNetError(error);
    }
}

/*
 * Shows a paged list of projects, requested with youMe "1", inside a pull-to-refresh view, and
 * switches to an empty-state layout when no rows exist. Every load goes through requestCzList,
 * which fills one reused parameter map from the filter fields and hands it to the presenter. The
 * presenter answers through the ICzProjectView callbacks, where getCzProjectList merges the page
 * into czList and advances curPager. A pull down, a search from the host activity, a return from
 * the create or detail screen and a deletion each reset curPager to 1 before reloading.
 */
package com.mivara.app.part_cz.cz_project.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_cz.cz_project.activity.CreateCzProjectActivity;
import com.mivara.app.part_cz.cz_project.activity.CzProjectDetailActivity;
import com.mivara.app.part_cz.cz_project.activity.CzProjectHomeActivity;
import com.mivara.app.part_cz.cz_project.adapter.CzProjectMyAdapter;
import com.mivara.app.part_cz.cz_project.base.BaseFragment;
import com.mivara.app.part_cz.cz_project.entity.CzProject;
import com.mivara.app.part_cz.cz_project.net.iView.ICzProjectView;
import com.mivara.app.part_cz.cz_project.net.persent.CzProjectListPersent;
import com.mivara.app.yiqi.view.PullToRefreshWithSwipelv;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyCzProjectFragment extends BaseFragment<ICzProjectView, CzProjectListPersent> implements ICzProjectView {

    @BindView(R.id.smlv_cz)
    ListView mylvCz;
    @BindView(R.id.ptr_cz)
    PullToRefreshWithSwipelv ptrCz;
    @BindView(R.id.tv_create)
    TextView tvCreate;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    /**
     * Rows collected across all loaded pages. The same list object goes to the adapter and is read
     * by the item click listener, so clearing or appending here changes what a clicked position
     * resolves to.
     */
    private ArrayList<CzProject> czList = new ArrayList<>();
    /**
     * Next page to request. It is 1 after any reset, and otherwise one past the last page that
     * returned rows; for example, it is 3 after pages 1 and 2 have loaded.
     */
    private int curPager = 1;
    /**
     * Filter values sent with every request. They change only when requestCzList runs with
     * isChange true, and startT, stopT, searchName and sleEmpId stay null until then.
     */
    private String sleState = "0";
    private String sleCzType = "0";
    private String searchName;
    private String sleEmpId;
    private String sort = "0";
    private String scope = "0";
    private String startT;
    private String stopT;
    /**
     * Created on the first request and reused after that. Each call overwrites all ten keys, so no
     * value from an earlier filter survives; null values are stored as they are.
     */
    private HashMap<String, String> map;
    private CzProjectMyAdapter myCzAdapter;
    /**
     * Passed as the "create" extra when the create screen opens.
     */
    private boolean projectCreatePower;

    public static MyCzProjectFragment newInstance() {
        Bundle b = new Bundle();
        MyCzProjectFragment fragment = new MyCzProjectFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public CzProjectListPersent oncreatPersenter() {
        return new CzProjectListPersent();
    }

    @Override
    protected void initData() {
        // The first page is requested right away, before any refresh listener is attached.
        requestCzList(false, sleCzType, sleState, curPager, sort, scope, startT, stopT, searchName, sleEmpId);
        mylvCz.setDividerHeight(0);
        // A footer pull asks for curPager, which the last successful load has already advanced to
        // the next page.
        ptrCz.setOnFooterRefreshListener(view -> {
            requestCzList(false, sleCzType, sleState, curPager, sort, scope, startT, stopT, searchName, sleEmpId);
        });
        ptrCz.setOnHeaderRefreshListener(view -> {
            // A header pull restarts at page 1, and getCzProjectList then clears the old rows.
            curPager = 1;
            requestCzList(false, sleCzType, sleState, curPager, sort, scope, startT, stopT, searchName, sleEmpId);
        });
        ((CzProjectHomeActivity) getActivity()).setMyProjectListener(conditoin -> {
            // The host must be a CzProjectHomeActivity, or the cast above throws
            // ClassCastException. With isChange true, the current filter fields are stored back
            // unchanged together with the new search text.
            curPager = 1;
            requestCzList(true, sleCzType, sleState, curPager, sort, scope, startT, stopT, conditoin, sleEmpId);
        });
    }

    /**
     * 设置那个创建
     *
     * @param b
     */
    public void setCreatePower(boolean b) {
        // Must run after the views are bound, since it writes to tvCreate. True selects the text
        // about creating a project; false selects the text about entering one.
        projectCreatePower = b;
        tvCreate.setText(b ? "现在就开始创建产值项目" : "现在就开始录入产值项目");
    }

    /**
     * With isChange false, the arguments apply to this request only and the fields stay untouched;
     * the callers here pass the current fields anyway. The page goes out as a decimal string, such
     * as "2". showLoading is ended by dismissLoading in the list and error callbacks.
     */
    public void requestCzList(boolean isChange, String sleCzType, String sleCzState, int curPager, String sort, String scope, String startT, String stopT, String searchName, String sleEmpId) {
        if (isChange) {
            //页面变化需要更新
            this.curPager = curPager;
            this.sleCzType = sleCzType;
            this.sleState = sleCzState;
            this.sort = sort;
            this.scope = scope;
            this.startT = startT;
            this.stopT = stopT;
            this.searchName = searchName;
            this.sleEmpId = sleEmpId;
        }
        if (map == null) {
            map = new HashMap<>();
        }
        map.put("projectType", sleCzType);
        map.put("state", sleCzState);
        map.put("page", curPager + "");
        map.put("employeeId", sleEmpId);
        // The search text always comes from the field, which under isChange true has just been set
        // from the argument.
        map.put("searchName", this.searchName);
        map.put("youMe", "1");//我的还是公家
        map.put("scope", scope);
        map.put("startT", startT);
        map.put("stopT", stopT);
        map.put("sort", sort);
        showLoading();
        persenter.requestProjectList(map);
    }


    /**
     * A null or empty list hides the pull view and shows rlNodate, so a refresh that returns
     * nothing hides the list. The adapter and click listener are created only once; later calls
     * just pass new data and the current searchName. A click opens the detail screen with request
     * code 6 and sends the row position that onActivityResult later reads back.
     */
    private void updateAdapter(List<CzProject> czList) {
        if (czList == null || czList.size() == 0) {
            rlNodate.setVisibility(View.VISIBLE);
            ptrCz.setVisibility(View.GONE);
        } else {
            rlNodate.setVisibility(View.GONE);
            ptrCz.setVisibility(View.VISIBLE);
            if (myCzAdapter == null) {
                myCzAdapter = new CzProjectMyAdapter(getContext(), czList, searchName);
                mylvCz.setAdapter(myCzAdapter);
                mylvCz.setOnItemClickListener((adapterView, view, i, l) -> {
                    Intent intent = new Intent(getActivity(), CzProjectDetailActivity.class);
                    intent.putExtra("proID", czList.get(i).getPvid());
                    intent.putExtra("searchStr", searchName);
                    intent.putExtra("position", i);
                    startActivityForResult(intent, 6);
                });
            } else {
                myCzAdapter.setNewData(czList, searchName);
            }
        }
    }

    @OnClick(R.id.tv_create)
    public void onViewClicked() {
        // Opens the create screen with request code 5. A result code of 6 from that screen
        // triggers a reload in onActivityResult.
        Intent intent = new Intent(getContext(), CreateCzProjectActivity.class);
        intent.putExtra("create", projectCreatePower);
        startActivityForResult(intent, 5);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A return from the create screen or the detail screen with result code 6 reloads page 1
        // with the current filters.
        if (requestCode == 5 && resultCode == 6) {
            //创建項目返回
            curPager = 1;
            requestCzList(false, sleCzType, sleState, curPager, sort, scope, startT, stopT, searchName, sleEmpId);
        } else if (requestCode == 6 && resultCode == 6) {
            //详情状态改变返回
            curPager = 1;
            requestCzList(false, sleCzType, sleState, curPager, sort, scope, startT, stopT, searchName, sleEmpId);
        } else if (requestCode == 6 && resultCode == 5) {
            //详情恢复未响应聊天
            int pos = data.getIntExtra("position", -1);
            int data_back = data.getIntExtra("readChatNumber", 0);
            if (pos != -1 && myCzAdapter != null) {
                // Converts the adapter position to a child index; for example, position 12 with
                // the first visible row at 10 gives child 2. Rows outside the visible range are
                // not touched, and neither is their stored count.
                int i = pos - mylvCz.getFirstVisiblePosition();
                if (i >= 0 && i < mylvCz.getChildCount()) {
                    //在屏幕可见区域
                    CzProject item = myCzAdapter.getmList().get(pos);
                    // Items in state "1" return here before any change is made.
                    if (item.getState().equals("1")) {
                        return;
                    }
                    View v = mylvCz.getChildAt(i);
                    TextView mTextView = v.findViewById(R.id.tv_count);
                    // The stored count drops by the number read in the detail screen; for example,
                    // 5 minus 3 shows 2. A result of 0 or below hides the badge.
                    item.setCommentNums(item.getCommentNums() - data_back);
                    if ("1".equals(item.getState())) {
                        mTextView.setText("");
                        mTextView.setVisibility(View.VISIBLE);
                    } else {
                        if (item.getCommentNums() > 0) {
                            mTextView.setText(item.getCommentNums() + "");
                            mTextView.setVisibility(View.VISIBLE);
                        } else {
                            mTextView.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_cz_project_my;
    }

    @Override
    public void initView() {

    }

    @Override
    public void getNetInfo(Object netResultBean) {

    }

    @Override
    public void getCzProjectList(List<CzProject> czProjectList) {
        dismissLoading();
        // Page 1 clears the old rows before appending, so a refresh replaces them. For example, if
        // page 1 returns 10 rows, curPager becomes 2. A footer pull then requests page 2; if that
        // page is empty, curPager stays 2 and only the footer indicator stops.
        if (curPager == 1) {
            czList.clear();
            ptrCz.onHeaderRefreshComplete();
        }
        if (czProjectList.size() != 0) {
            czList.addAll(czProjectList);
            updateAdapter(czList);
            if (curPager != 1)
                ptrCz.onFooterRefreshComplete();
            //可以加载更多
            curPager = curPager + 1;
        } else {
            updateAdapter(czList);
            ptrCz.onFooterRefreshComplete();  //nodata no more
        }
    }

    /**
     * After a deletion, the list reloads from page 1 with the current filters.
     */
    @Override
    public void getCzProjectDelete(String data) {
        //刪除之後也要更新
        curPager = 1;
        requestCzList(false, sleCzType, sleState, curPager, sort, scope, startT, stopT, searchName, sleEmpId);
    }

    @Override
    public void getNetResultCode(int code, String msg) {
        dismissLoading();
        getNetErrorCode(code, msg);
        // The indicator to stop is chosen from curPager. A header refresh sets it to 1 before
        // requesting, while a footer load runs with a value above 1.
        if (curPager == 1)
            ptrCz.onHeaderRefreshComplete();
        else
            ptrCz.onFooterRefreshComplete();
    }

    @Override
    public void getNetError(String msg) {
        // A network failure shows a warning and stops the same indicator that the server-code path
        // would stop.
        dismissLoading();
        showWarning(msg, 1);
        if (curPager == 1)
            ptrCz.onHeaderRefreshComplete();
        else
            ptrCz.onFooterRefreshComplete();
    }
}

/*
 * Lists execution standards page by page with pull-to-refresh, fetching through
 * JkStandardListPersent and implementing the IBaseView callbacks that take the results.
 * requestStandard fills one reused parameter map from the stored filters and the current page;
 * getNetInfo replaces or extends the list and redraws through updateListView. curPage ties these
 * together: it picks which page is asked for, whether a reply replaces or extends the list, and
 * which refresh indicator is closed. Tapping a row opens a detail screen whose result can trigger
 * a reload from page one.
 */
package com.mivara.app.part_score.score_standard.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.mivara.app.part_cz.cz_project.base.BaseFragment;
import com.mivara.app.part_score.score_standard.activity.JkStandardActivity;
import com.mivara.app.part_score.score_standard.adapter.JkExcuteAdapter;
import com.mivara.app.part_score.score_standard.net.persent.JkStandardListPersent;
import com.mivara.app.yiqi.base.IBaseView;
import com.mivara.app.yiqi.entity.JkEvent;
import com.mivara.app.yiqi.view.PullToRefreshView2;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 执行标准
 */

public class ExecuteStandardFragment extends BaseFragment<IBaseView<List<JkEvent>>, JkStandardListPersent> implements IBaseView<List<JkEvent>> {
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    @BindView(R.id.ptr_jk)
    PullToRefreshView2 ptrJk;
    private JkExcuteAdapter jkExcuteAdapter;
    private List<JkEvent> list = new ArrayList<JkEvent>();
    private HashMap<String, String> map;
    /**
     * Next page to request; grows by one after each non-empty reply and is reset to 1 by a header
     * pull, new filters or a returned result.
     */
    int curPage = 1;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    private boolean standardEditPower;
    /**
     * Formats the current time that is handed to onHeaderRefreshComplete.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");
    private String sleJk;
    private String searchString;
    /**
     * Both labels are shown in front of the total count in tvNumber.
     */
    private String strKind = "全部";
    private String strType = "";
    private String sleStandard;

    public static ExecuteStandardFragment newInstance() {
        Bundle args = new Bundle();
        ExecuteStandardFragment fragment = new ExecuteStandardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setStandardEditPower(boolean standardEditPower) {
        this.standardEditPower = standardEditPower;
    }
    /**
     * With oprationName true, the given filters replace the stored ones and paging restarts at
     * page 1; with false, the stored filters and current page are sent again, so the nulls passed
     * by refresh and paging calls are ignored. Example: requestStandard(true, "t1", "abc", "s", k,
     * ty) sends page 1 with jktypeid t1 and eventname abc.
     */
    public void requestStandard(boolean oprationName, String jkType, String searchString, String standard,
                                String strKind,String strType) {
        if (oprationName) {
            curPage = 1;
            this.sleJk = jkType;
            this.searchString = searchString;
            this.sleStandard = standard;
            this.strKind = strKind;
            this.strType = strType;
        }
        showLoading();
        // The map is made once and every key is overwritten on each call, so no value from an
        // earlier request lingers.
        if (map == null) {
            map = new HashMap<>();
        }
        map.put("page", curPage + "");
        // Before any filter is set these values are null; HashMap keeps null values as they are.
        map.put("jktypeid", sleJk);
        map.put("eventname", this.searchString);
        map.put("scoretype", sleStandard);
        map.put("addrun", "1");
        persenter.requestStandard(map);
    }

    @Override
    protected void initData() {
        // The first load sends page 1 with no filters set.
        requestStandard(false, null, null, null, null, null);
    }

    @Override
    public void initView() {
        ptrJk.setOnFooterRefreshListener(new PullToRefreshView2.OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh(PullToRefreshView2 view) {
                // A footer pull asks for curPage, which already points past the last non-empty
                // page received.
                requestStandard(false, null, null, null, null, null);
            }
        });
        ptrJk.setOnHeaderRefreshListener(new PullToRefreshView2.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefreshView2 view) {
                // A header pull restarts at page 1 but keeps the current filters.
                curPage = 1;
                requestStandard(false, null, null, null, null, null);
            }
        });

    }

    /**
     * Toggles the empty view against the list and count, then builds the adapter once and
     * afterwards only passes it the new data together with the search text.
     */
    private void updateListView() {
        if (list == null || list.size() == 0) {
            rlNodate.setVisibility(View.VISIBLE);
            ptrJk.setVisibility(View.GONE);
            tvNumber.setVisibility(View.GONE);

        } else {
            rlNodate.setVisibility(View.GONE);
            ptrJk.setVisibility(View.VISIBLE);
            tvNumber.setVisibility(View.VISIBLE);
        }

        if (jkExcuteAdapter == null) {
            jkExcuteAdapter = new JkExcuteAdapter(getContext(), list,searchString);
            listView.setAdapter(jkExcuteAdapter);
        } else {
            jkExcuteAdapter.setNewData(list,searchString);
        }

        // The listener is set again on every update; it reads the live list field when tapped, so
        // the position maps to the rows currently shown.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(getContext(), JkStandardActivity.class);
            intent.putExtra("event", list.get(position));
            intent.putExtra("excute", true);
            intent.putExtra("zxbzAddPower", standardEditPower);
            intent.putExtra("searchString", searchString);
            // Request code 6 pairs with the check in onActivityResult.
            startActivityForResult(intent, 6);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 6 reloads, starting again from page 1 with the kept filters.
        if (requestCode == 6 && resultCode == 6) {
            curPage = 1;
            requestStandard(false, null, null, null, null, null);
        }
    }

    @Override
    public JkStandardListPersent oncreatPersenter() {
        return new JkStandardListPersent();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_jk_execute;
    }

    @Override
    public void getNetInfo(List<JkEvent> listStdandar) {
        // On page 1 the old rows are cleared so the reply replaces them; on later pages the reply
        // is appended.
        dismissLoading();
        if (curPage == 1) {
            ptrJk.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
            list.clear();
        } else {
            ptrJk.onFooterRefreshComplete();
        }
        list.addAll(listStdandar);
        if (list.size() > 0) {

            // The count comes from the first row's getPageCount, so the text is only updated when
            // at least one row is loaded.
            tvNumber.setText(strKind + "  " + strType + list.get(0).getPageCount());
        }
        updateListView();
        // An empty page leaves curPage unchanged, so the next footer pull asks for the same page
        // again. Example: page 1 returns 20 rows and curPage becomes 2; page 2 returns none and
        // curPage stays 2.
        if (listStdandar.size() > 0) {
            curPage++;
        }
    }

    @Override
    public void getNetResultCode(int code, String msg) {
        dismissLoading();
        finishRefresh();
        getNetErrorCode(code, msg);
    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        finishRefresh();
        super.getNetFailure(error);
    }

    /**
     * Page 1 means a first load or header refresh was running; any other page means a footer load.
     */
    private void finishRefresh() {
        if (curPage == 1) {
            ptrJk.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
        } else {
            ptrJk.onFooterRefreshComplete();
        }
    }
}

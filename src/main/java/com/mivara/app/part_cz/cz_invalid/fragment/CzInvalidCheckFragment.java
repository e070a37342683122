/*
 * Shows a paged, pull-to-refresh list of records requested with status "2", grouped under date
 * headers built from each row's opertime. Nothing loads until setSearchText or setCurMonth runs,
 * because initData is empty. The presenter replies through getInvalidList or an error callback.
 * getInvalidList uses the shared page field to choose between replacing and appending, then hands
 * the grouped sections to updateListView. The parent must be a CzInvalidFragment, because its
 * red-dot message is read through a cast.
 */
package com.mivara.app.part_cz.cz_invalid.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.mivara.app.part_cz.cz_audit.entity.ProductionValue;
import com.mivara.app.part_cz.cz_invalid.activity.CzInvalidActivity;
import com.mivara.app.part_cz.cz_invalid.adapter.TestSectionedAdapter;
import com.mivara.app.part_cz.cz_invalid.entity.CzInvalidModle;
import com.mivara.app.part_cz.cz_invalid.net.iview.ICzInvalidView;
import com.mivara.app.part_cz.cz_invalid.net.persent.InvalidCzPersent;
import com.mivara.app.part_cz.cz_project.base.BaseFragment;
import com.mivara.app.yiqi.base.PinnedHeaderListView;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class CzInvalidCheckFragment extends BaseFragment<ICzInvalidView, InvalidCzPersent> implements ICzInvalidView {
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    @BindView(R.id.prv)
    PullToRefreshView mPullToRefreshView;
    @BindView(R.id.lv)
    PinnedHeaderListView lv;

    private TestSectionedAdapter adapter;
    private String month;
    private String searchText;
    /**
     * Page to request next; it is reset to 1 for a fresh load and raised only after a response
     * that held rows.
     */
    private int page = 1;

    public static CzInvalidCheckFragment newInstance() {
        Bundle args = new Bundle();
        CzInvalidCheckFragment fragment = new CzInvalidCheckFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Always restarts at page 1 with both filters replaced; isLoading only controls the loading
     * indicator.
     */
    public void setSearchText(String searchText, String month, boolean isLoading) {
        this.page = 1;
        this.searchText = searchText;
        this.month = month;
        if (isLoading)
            showLoading();
        requestList();
    }

    /**
     * Intentionally loads nothing, so the first request waits for a caller to set the search text
     * or month.
     */
    @Override
    protected void initData() {

    }

    /**
     * A month equal to the current one is ignored; once a month is stored, a null argument fails
     * at equals.
     */
    public void setCurMonth(String month){
        if (this.month != null && month.equals(this.month))
            return;
        showLoading();
        this.page = 1;
        this.month = month;
        requestList();
    }

    /**
     * Null filters are stored as null map values, and page is sent as text, so page 2 becomes "2".
     */
    private void requestList(){
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "2");
        map.put("status", "2");
        map.put("searchText", searchText);
        map.put("page", page + "");
        map.put("month", month);
        persenter.requestInvalidCz(map);
    }

    @Override
    public void initView() {
        // A footer pull reuses the current page, which already points past the last one loaded; a
        // header pull resets to page 1 first.
        mPullToRefreshView.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh(PullToRefreshView view) {
                requestList();
            }
        });
        mPullToRefreshView.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefreshView view) {
                page = 1;
                requestList();
            }
        });
    }

    /**
     * Last section created, kept as a field so the next page's rows can continue it when their
     * title matches.
     */
    private CzInvalidModle item;
    private List<CzInvalidModle> listItems = new ArrayList<>();

    private void updateListView(final List<CzInvalidModle> list) {
        if (list == null || list.size() == 0) {
            rlNodate.setVisibility(View.VISIBLE);
            mPullToRefreshView.setVisibility(View.GONE);
            return;
        }
        rlNodate.setVisibility(View.GONE);
        mPullToRefreshView.setVisibility(View.VISIBLE);
        if (adapter == null) {
            adapter = new TestSectionedAdapter(list, getContext(), searchText);
            lv.setDividerHeight(0);
            lv.setAdapter(adapter);
        } else {
            adapter.setNewList(list,searchText);
        }

        // Red-dot state is refreshed only on first-page results, and it is cleared when the parent
        // has no message or an empty business-id list.
        if (page == 1) {
            lv.setSelection(0);
            if (((CzInvalidFragment) getParentFragment()).getRedDotMessage() != null &&
                    ((CzInvalidFragment) getParentFragment()).getRedDotMessage().getBusinessIdList() != null &&
                    ((CzInvalidFragment) getParentFragment()).getRedDotMessage().getBusinessIdList().size() > 0)
                adapter.setRedDot(((CzInvalidFragment) getParentFragment()).getRedDotMessage());
            else
                adapter.setRedDot(null);
        }

        // Unlike the search text, which is not passed, the row itself, a reject flag that is true
        // only for red-dot value 1, and the parent's business ids go to the activity.
        lv.setOnItemClickListener(new PinnedHeaderListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View view, int section, int position, long id) {
                Intent intent = new Intent(getActivity(), CzInvalidActivity.class);
                intent.putExtra("eventInfo", list.get(section).proValues.get(position));
                intent.putExtra("showReject", (list.get(section).proValues.get(position).getRedDot() == 1));
                intent.putStringArrayListExtra("businessId", ((CzInvalidFragment) getParentFragment()).getRedDotMessage() == null ? null
                        : ((CzInvalidFragment) getParentFragment()).getRedDotMessage().getBusinessIdList());
                startActivityForResult(intent, 6);
            }

            @Override
            public void onSectionClick(AdapterView<?> adapter, View view, int section, long id) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 6 returning result 5 reloads from page 1; other results keep the current list.
        if (requestCode == 6 && resultCode == 5) {
            page = 1;
            requestList();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_cz_invalid_fragment;
    }

    @Override
    public InvalidCzPersent oncreatPersenter() {
        return new InvalidCzPersent();
    }

    /**
     * A page-1 response clears listItems before grouping. For example, rows titled A, A, B after
     * an existing last section A add two rows to that section and open one new section B.
     */
    @Override
    public void getInvalidList(List<ProductionValue> productionlist) {
        dismissLoading();
        if (page == 1) {
            mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
            listItems.clear();
        } else {
            mPullToRefreshView.onFooterRefreshComplete();
        }

        String title = listItems.size() > 0 ? listItems.get(listItems.size() - 1).title : null;
        for (int i = 0; i < productionlist.size(); i++) {
            ProductionValue productionValue = productionlist.get(i);
            String t;
            if (productionValue.getOpertime() != null) {
                t = YqDateUtil.appToWithLineTime(productionValue.getOpertime());
            } else {
                t = "";
            }

            // A section starts only when the title differs from the previous row, so repeated
            // titles that are not adjacent form separate sections.
            if (!t.equals(title)) {
                item = new CzInvalidModle();
                item.title = t;
                listItems.add(item);
            }
            item.proValues.add(productionValue);
            title = t;
        }
        updateListView(listItems);
        // An empty response does not advance page, so the next footer pull repeats the same
        // request.
        if (productionlist.size() > 0) page++;
    }

    @Override
    public void getNetResultCode(int code, String msg) {
        dismissLoading();
        completeRefresh();
        getNetErrorCode(code, msg);
    }

    @Override
    public void getNetError(String msg) {
        dismissLoading();
        completeRefresh();
        showWarning(msg, 0);
    }

    private void completeRefresh() {
        if (page == 1)
            mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
        else
            mPullToRefreshView.onFooterRefreshComplete();
    }
}

/*
 * Shows a paged, filtered list of events and opens the detail screen for a tapped row.
 * requestStandard builds a reused query map from curPage and the stored filters and hands it to
 * the presenter. Results come back through getNetInfo, getNetResultCode or getNetError, and each
 * of these ends the loading indicator and the refresh animation. curPage is shared state: page 1
 * replaces the list, later pages append to it, and curPage only moves on when a page returns
 * items. A pull down reloads page 1, a pull up loads curPage, and returning from the detail screen
 * with result code 6 or 7 reloads page 1.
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
import com.mivara.app.part_score.score_standard.adapter.JkSuggestAdapter;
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

public class SuggestStandardFragment extends BaseFragment<IBaseView<List<JkEvent>>, JkStandardListPersent> implements IBaseView<List<JkEvent>> {


    /**
     * Backs the adapter and the item-click lookup. It is cleared only when page 1 arrives; later
     * pages are appended.
     */
    private List<JkEvent> list = new ArrayList<>();

    @BindView(R.id.listView)
    ListView listView;

    private JkSuggestAdapter jkExcuteAdapter;
    private String searchString;
    /**
     * Next page to request. It starts at 1 and is reset to 1 before every full reload.
     */
    int curPage = 1;
    /**
     * Created on the first request and reused, so each request overwrites the same five keys.
     */
    private HashMap<String, String> map;
    /**
     * Month-day hour:minute, with a trailing space, shown as the time of the last header refresh.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");
    @BindView(R.id.ptr_jk)
    PullToRefreshView2 ptrJk;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    @BindView(R.id.tv_number)
    TextView tvNumber;

    public static SuggestStandardFragment newInstance() {
        Bundle bundle = new Bundle();
        SuggestStandardFragment fragment = new SuggestStandardFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
    }

    private String sleJk;
    private String sleStandard;
    private boolean standardEditPower;

    /**
     * Passed to the detail screen as the zxbzAddPower extra whenever a row is tapped.
     */
    public void setStandardEditPower(boolean standardEditPower) {
        this.standardEditPower = standardEditPower;
    }

    /**
     * Only refre == true resets the page and replaces the stored filters; with false the three
     * string arguments are ignored. That is why refresh callers pass nulls. For example, after
     * requestStandard(true, "3", "abc", "1"), a later footer pull with nulls still sends jktypeid
     * 3, eventname abc and scoretype 1.
     */
    public void requestStandard(boolean refre, String sleJk, String searchString, String sleStandard) {
        if (refre) {
            curPage = 1;
            this.sleJk = sleJk;
            this.searchString = searchString;
            this.sleStandard = sleStandard;
        }
        showLoading();
        if (map == null)
            map = new HashMap<>();
        map.put("page", curPage + "");
        map.put("jktypeid", SuggestStandardFragment.this.sleJk);
        map.put("eventname", SuggestStandardFragment.this.searchString);
        map.put("scoretype", SuggestStandardFragment.this.sleStandard);
        map.put("addrun", "2");
        persenter.requestStandard(map);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 6 matches the startActivityForResult call in updateListView. Both result
        // codes reload from page 1 with the stored filters. curPage is reset here because
        // requestStandard(false, ...) leaves it unchanged.
        if (requestCode == 6 && resultCode == 6) {
            curPage = 1;
            requestStandard(false, null, null, null);
        } else if (requestCode == 6 && resultCode == 7) {
            curPage = 1;
            requestStandard(false, null, null, null);
        }
    }

    @Override
    public void initView() {
        tvNumber.setVisibility(View.GONE);
        // A footer pull requests curPage, which getNetInfo has already advanced past the last
        // non-empty page.
        ptrJk.setOnFooterRefreshListener((v) -> requestStandard(false, null, null, null));
        ptrJk.setOnHeaderRefreshListener((v) -> {
            // This reset is needed because the false flag stops requestStandard from resetting the
            // page.
            curPage = 1;
            requestStandard(false, null, null, null);
        });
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

        dismissLoading();

        // curPage still holds the page just requested, because it is only incremented further
        // down. So this test tells apart a replacing reload from an appending one.
        if (curPage == 1) {
            ptrJk.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
            list.clear();
        } else {
            ptrJk.onFooterRefreshComplete();
        }
        list.addAll(listStdandar);
        updateListView();

        // An empty page leaves curPage where it is, so the next footer pull asks for the same page
        // again. For example, page 2 with 10 items moves curPage to 3; page 3 with 0 items keeps
        // it at 3.
        if (listStdandar.size()>0){
            curPage++;
        }

    }

    @Override
    public void getNetResultCode(int resultCode, String msg) {

        dismissLoading();
        finishRefresh();

        getNetErrorCode(resultCode, msg);
    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        finishRefresh();

        super.getNetFailure(error);
    }

    /**
     * Ends whichever animation matches the request in flight: the header one for page 1, the
     * footer one otherwise.
     */
    private void finishRefresh() {
        if (curPage == 1) {
            ptrJk.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
        } else {
            ptrJk.onFooterRefreshComplete();
        }
    }


    /**
     * Shows the empty-state layout instead of the list when there are no items. It builds the
     * adapter once and afterwards passes it the same list and the current search string.
     */
    private void updateListView() {
        if (list != null && list.size() != 0) {
            rlNodate.setVisibility(View.GONE);
            ptrJk.setVisibility(View.VISIBLE);
        } else {
            rlNodate.setVisibility(View.VISIBLE);
            ptrJk.setVisibility(View.GONE);
        }
        if (jkExcuteAdapter == null) {
            jkExcuteAdapter = new JkSuggestAdapter(getContext(), list, searchString);
            listView.setAdapter(jkExcuteAdapter);
        } else {
            jkExcuteAdapter.setNewData(list, searchString);
        }
        // This is reattached on every update. It reads list at tap time, so the position always
        // indexes the current contents.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(getContext(), JkStandardActivity.class);
            intent.putExtra("event", list.get(position));
            intent.putExtra("excute", false);
            intent.putExtra("zxbzAddPower", standardEditPower);
            intent.putExtra("searchString", searchString);
            startActivityForResult(intent, 6);

        });
    }
}

/*
 * Lists production events of search type "2" page by page in a pull-to-refresh list, with an
 * empty-state panel when none are loaded. A query is built from the current page and the filters
 * set by updateRefreshCondition, then sent through the presenter. The presenter answers through
 * getCzExecute with rows or through one of the two error callbacks. The page counter ties these
 * together: a reload sets it to 1 before querying, a non-empty page moves it forward, and the
 * callbacks use it to choose between finishing the header refresh and the footer refresh. Tapping
 * a row opens the detail screen, and returning with result 5 reloads the first page.
 */
package com.mivara.app.part_cz.cz_standard.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.mivara.app.part_cz.cz_audit.entity.ProductionEvent;
import com.mivara.app.part_cz.cz_project.base.BaseFragment;
import com.mivara.app.part_cz.cz_standard.activity.ProductionStandardActivity;
import com.mivara.app.part_cz.cz_standard.adapter.CzExecuteAdapter;
import com.mivara.app.part_cz.cz_standard.net.iview.ICzExecuteView;
import com.mivara.app.part_cz.cz_standard.net.persent.CzExecutePersent;
import com.mivara.app.yiqi.view.PullToRefreshView2;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CzExecuteStandardFragment extends BaseFragment<ICzExecuteView,CzExecutePersent> implements ICzExecuteView {

    @BindView(R.id.lv_cz)
    ListView lvCz;
    @BindView(R.id.prt_cz)
    PullToRefreshView2 ptrCz;
    @BindView(R.id.tv_nodate_info)
    TextView tvNodateInfo;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    /**
     * Passed to the detail screen as "zxbzEdit"; the parent sets it through setZxbzAdd.
     */
    private boolean zxbzAdd;
    /**
     * Next page to request. It starts at 1, is reset to 1 on any full reload, and is raised only
     * after a page returns rows.
     */
    private int page=1;
    private String searchStr,classId,kindId;
    private CzExecuteAdapter czExecuteAdapter;
    /**
     * Backing list of the adapter. It is cleared and refilled in place, so the adapter keeps
     * seeing the same object.
     */
    private List<ProductionEvent> eventList = new ArrayList<>();
    private HashMap<String,String> mapQuery;


    @Override
    public int getLayout() {
        return R.layout.fragment_cz_standard_execute;
    }

    @Override
    protected void initData() {
        queryCzExecute();
    }

    @Override
    public void initView() {
        //没有数据时的提示文字
        tvNodateInfo.setText(R.string.warning_mysj);
        // Pulling down restarts from page 1. Pulling up requests the current page, which already
        // points past the last page loaded.
        ptrCz.setOnHeaderRefreshListener(new PullToRefreshView2.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefreshView2 view) {
                page=1;
                queryCzExecute();
            }
        });
        ptrCz.setOnFooterRefreshListener(new PullToRefreshView2.OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh(PullToRefreshView2 view) {
                queryCzExecute();
            }
        });
    }

    //由父容器提供
    public void updateRefreshCondition(String searchStr, String classId, String kindId) {
        this.searchStr = searchStr;
        this.classId = classId;
        this.kindId = kindId;
        page = 1;  //必须是第一页
        queryCzExecute();
    }


    /**
     * 获取 实施的产值信息
     */
    private void queryCzExecute() {
        // The map is reused, so every key is overwritten on each call. Filters that were never set
        // are sent as null values.
        if(mapQuery==null){
            mapQuery=new HashMap<>();
        }
        mapQuery.put("page", ""+page);
        mapQuery.put("remark",searchStr);
        mapQuery.put("typeid",classId);
        mapQuery.put("cztypeid",kindId);
        // Search type "2" separates this list from the suggestion list, which sends "3" through
        // the same presenter call.
        mapQuery.put("searchtype", "2");
        persenter.queryCzExecute(mapQuery);
        showLoading();
    }

    private void updateCzExecute(){
        if(eventList.size()==0){
            ptrCz.setVisibility(View.GONE);
            rlNodate.setVisibility(View.VISIBLE);
        }else{
            rlNodate.setVisibility(View.GONE);
            ptrCz.setVisibility(View.VISIBLE);
        }
        // The adapter and click listener are created on the first result only. Later results just
        // hand over the list and keyword.
        if(czExecuteAdapter==null){
            czExecuteAdapter=new CzExecuteAdapter(getContext(),eventList,searchStr);
            lvCz.setDividerHeight(0);
            lvCz.setAdapter(czExecuteAdapter);
            lvCz.setOnItemClickListener((adapterView, view, position, l) -> {
                ProductionEvent proEvent = eventList.get(position);
                Intent intent = new Intent(getContext(), ProductionStandardActivity.class);
                intent.putExtra("event", proEvent.getCzid());
                intent.putExtra("zxbzEdit", zxbzAdd);
                intent.putExtra("searchStr", searchStr);
                // An empty add-run value is sent as "1".
                intent.putExtra("addType", TextUtils.isEmpty(proEvent.getAddrun())
                        ? "1" : proEvent.getAddrun());
                startActivityForResult(intent, 5);
            });
        }else{
            czExecuteAdapter.setNewData(eventList,searchStr);
        }


    }



    //详情页面返回之后重新加载第一页
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==5&&resultCode==5){
            page=1;
            queryCzExecute();
        }
    }

    public void setZxbzAdd(boolean zxbzAdd) {
        this.zxbzAdd = zxbzAdd;
    }

    @Override
    public CzExecutePersent oncreatPersenter() {
        return new CzExecutePersent();
    }

    @Override
    public void getCzExecute(List<ProductionEvent> eventList) {
        dismissLoading();
        // The first page replaces the list and later pages append. Example: a first load of 10
        // rows leaves page at 2, a pull-up with 10 more leaves 3, and an empty pull-up keeps 3, so
        // page 3 is asked for again next time.
        if (page == 1) {
            ptrCz.onHeaderRefreshComplete();
            this.eventList.clear();
        } else {
            ptrCz.onFooterRefreshComplete();
        }
        if (eventList != null && eventList.size() > 0 ) {
            this.eventList.addAll(eventList);
            page++;
        }
        updateCzExecute();
    }

    @Override
    public void getNetResultCode(int code, String desc) {
        dismissLoading();
        getNetErrorCode(code, desc);

        // On error the page is left unchanged, so the next pull requests the same page.
        if (page == 1) {
            ptrCz.onHeaderRefreshComplete();
        } else {
            ptrCz.onFooterRefreshComplete();
        }
    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        super.getNetFailure(error);

        if (page == 1) {
            ptrCz.onHeaderRefreshComplete();
        } else {
            ptrCz.onFooterRefreshComplete();
        }
    }
}

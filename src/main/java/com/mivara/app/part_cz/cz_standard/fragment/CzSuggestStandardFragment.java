/*
 * Shows production events of search type "3" as date sections in a pinned-header list, using the
 * same presenter and callbacks as the execute list. initData sends nothing, so rows appear only
 * after updateRefreshCondition or a pull gesture starts a query. Each returned page is merged into
 * the existing sections by creation date and add status, then handed to CzSuggestAdapter. The page
 * counter decides both the next request and whether the header or the footer refresh is finished.
 * Returning from the detail screen with result 5 reloads page 1 and asks the home activity to
 * refresh its message count.
 */
package com.mivara.app.part_cz.cz_standard.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.mivara.app.part_cz.cz_audit.entity.ProductionEvent;
import com.mivara.app.part_cz.cz_project.base.BaseFragment;
import com.mivara.app.part_cz.cz_standard.activity.CzStandardHomeActivity;
import com.mivara.app.part_cz.cz_standard.activity.ProductionStandardActivity;
import com.mivara.app.part_cz.cz_standard.adapter.CzSuggestAdapter;
import com.mivara.app.part_cz.cz_standard.net.iview.ICzExecuteView;
import com.mivara.app.part_cz.cz_standard.net.persent.CzExecutePersent;
import com.mivara.app.yiqi.base.PinnedHeaderListView;
import com.mivara.app.yiqi.base.PinnedItem;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class CzSuggestStandardFragment extends BaseFragment<ICzExecuteView,CzExecutePersent> implements ICzExecuteView {

    @BindView(com.ralledor.app.R.id.lv)
    PinnedHeaderListView lv;
    @BindView(com.ralledor.app.R.id.prv)
    PullToRefreshView prv;
    @BindView(com.ralledor.app.R.id.rl_nodate)
    RelativeLayout rlNodate;
    @BindView(R.id.center)
    View center;
    private boolean zxbzAdd;
    private int page=1;
    private String searchStr,classId,kindId;
    private CzSuggestAdapter suggestAdapter;
    private ArrayList<PinnedItem<ProductionEvent>>  listItems=new ArrayList<>();
    private HashMap<String,String> mapQuery;
    /**
     * Formats the current time shown when a pull-down refresh completes; the pattern has month,
     * day, hour and minute but no year.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");

    /**
     * Left empty, so the first load comes from updateRefreshCondition or a pull gesture.
     */
    @Override
    protected void initData() {

    }

    @Override
    public int getLayout() {
        return com.ralledor.app.R.layout.fragment_cz_standard_suggest;
    }

    @Override
    public void initView() {
        // Pulling down restarts at page 1. Pulling up requests the current page, which already
        // points past the last page loaded.
        prv.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefreshView view) {
                page=1;
                queryCzSuggest();
            }
        });
        prv.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh(PullToRefreshView view) {
                queryCzSuggest();
            }
        });
    }

    //由父容器提供
    public void updateRefreshCondition(String searchStr, String classId, String kindId) {
        this.searchStr = searchStr;  //根据关键字显示搜索结果(高亮显示)
        this.classId = classId;  //科目id
        this.kindId = kindId;  //类型id
        page=1;  //必须是第一页
        queryCzSuggest();
    }

    /**
     * 获取 优化建议的产值信息
     */
    private void queryCzSuggest() {
        // The reused map has every key overwritten on each call, and unset filters go out as null
        // values.
        if(mapQuery==null){
            mapQuery=new HashMap<>();
        }
        mapQuery.put("page", ""+page);
        mapQuery.put("remark",searchStr);
        mapQuery.put("typeid",classId);
        mapQuery.put("cztypeid",kindId);
        // Type "3" selects suggestions, where the execute list sends "2".
        mapQuery.put("searchtype", "3");
        persenter.queryCzExecute(mapQuery);
        showLoading();
    }


    /**
     * 刷新优化建议页面
     */
    private void refreshCzSuggestAdapter(){
        if(listItems.size()==0){
            prv.setVisibility(View.GONE);
            rlNodate.setVisibility(View.VISIBLE);
        }else{
            rlNodate.setVisibility(View.GONE);
            prv.setVisibility(View.VISIBLE);
        }
        // The adapter is created once. Later calls pass the same listItems object and the current
        // keyword.
        if(suggestAdapter==null){
            suggestAdapter=new CzSuggestAdapter(listItems,getContext(),searchStr);
            lv.setAdapter(suggestAdapter);
            lv.setOnItemClickListener(new PinnedHeaderListView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int section, int position, long id) {
                    // Reads the event by section and position from listItems, because the
                    // adapter's getItem returns null.
                    ProductionEvent proEvent = listItems.get(section).getList().get(position);
                    Intent intent=new Intent(getContext(),ProductionStandardActivity.class);
                    intent.putExtra("event",proEvent.getCzid());
                    intent.putExtra("searchStr",searchStr);
                    intent.putExtra("addType", TextUtils.isEmpty(proEvent.getAddrun())
                            ? "1" : proEvent.getAddrun());
                    intent.putExtra("zxbzEdit",zxbzAdd);
                    startActivityForResult(intent, 5);
                }

                @Override
                public void onSectionClick(AdapterView<?> adapterView, View view, int i, long l) {

                }
            });

        }else{
            suggestAdapter.setNewList(listItems,searchStr);
        }

    }






    //详情页面返回之后重新加载第一页
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==5&&resultCode==5){
            page=1;
            queryCzSuggest();
            //刷新小红点
            ((CzStandardHomeActivity)activity).refreshMessageCount();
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
        // Page 1 clears the sections before merging. Later pages merge into the sections already
        // shown, so a later event can join an earlier section.
        if (page == 1) {
            prv.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
            listItems.clear();
        } else {
            prv.onFooterRefreshComplete();
        }

        // Example: events A (day d, status 1), B (d, 2), C (d, 1) and D (d, 2) in that order. A
        // opens a section and B opens a second d section, since the first d section holds status
        // 1. C joins the first section, and D opens a third section rather than joining B's.
        for(int i=0;i<eventList.size();i++){
            //判断日期与状态是否重复
            ProductionEvent m=eventList.get(i);
            String createTime="";
            // Events without a creation time are grouped under the empty title.
            if(m.getCreatetime()!=null){
                createTime= YqDateUtil.appToWithLineTime(m.getCreatetime());
            }
            //有listItems不为空的时候，
            if(listItems.size()>0){
                boolean isExistTime=false;  //默认不存在这样的标题
                for(PinnedItem<ProductionEvent> item:listItems){
                    //日期相同，只看第一个同日期的分组
                    if(createTime.equals(item.getTitle())){
                        //判断该项是否满足同一时间状态的筛选
                        if(item.getList().size()>0){
                            String itemStatus=item.getList().get(0).getAddstatus();
                            if(m.getAddstatus().equals(itemStatus)){
                                item.getList().add(m);
                                isExistTime=true;
                                break;
                            }
                        }
                        // Stops at the first section with a matching title even when its status
                        // differs, which is why a mismatch opens a new section.
                        break;
                    }
                }
                //没有可归入的分组，就新建分组
                if(!isExistTime){
                    PinnedItem<ProductionEvent> itemInfo=new PinnedItem<>();
                    itemInfo.setTitle(createTime);
                    itemInfo.getList().add(m);
                    listItems.add(itemInfo);
                }
            }
            else{  //listItems为空时，就新建分组
                PinnedItem<ProductionEvent> itemInfo=new PinnedItem<>();
                itemInfo.setTitle(createTime);
                itemInfo.getList().add(m);
                listItems.add(itemInfo);
            }
        }


        // The adapter is refreshed before the page counter moves, and only a non-empty page
        // advances it.
        refreshCzSuggestAdapter();
        if (eventList.size()>0) { //说明可以翻页了
            page++;
        }

    }

    @Override
    public void getNetResultCode(int code, String desc) {
        dismissLoading();
        getNetErrorCode(code, desc);

        // Errors leave the page and sections unchanged, so the next pull retries the same page.
        if (page == 1) {
            prv.onHeaderRefreshComplete();
        } else {
            prv.onFooterRefreshComplete();
        }
    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        super.getNetFailure(error);

        if (page == 1) {
            prv.onHeaderRefreshComplete();
        } else {
            prv.onFooterRefreshComplete();
        }
    }
}

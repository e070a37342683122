/*
 * Shows a searchable, paged list of items in which the user toggles selections and reports each
 * toggle to a host listener that can veto it. initData does nothing, so loading starts when the
 * host calls setSearchStr; after that, a header pull reloads page 1 and a footer pull fetches the
 * next page. getModleItem merges each response into list, marking items that were passed in at
 * creation with state "2" and items already picked with state "1". selectedList survives searches
 * and is handed out through getSelectModle.
 */
package com.mivara.app.part_cz.cz_composite_score.group.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.mivara.app.part_cz.cz_composite_score.entity.ModleItemVo;
import com.mivara.app.part_cz.cz_composite_score.group.adapter.ItemAddAdapter;
import com.mivara.app.part_cz.cz_composite_score.group.net.iview.IMannerItemView;
import com.mivara.app.part_cz.cz_composite_score.group.net.present.MannerItemPresent;
import com.mivara.app.part_cz.cz_project.base.BaseFragment;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class PowerItemFragment extends BaseFragment<IMannerItemView, MannerItemPresent> implements IMannerItemView {
    /**
     * The same map is reused for every query, and each key is overwritten before the request is
     * sent.
     */
    private HashMap<String, String> map;
    @BindView(R.id.lv_item)
    ListView lvItem;
    @BindView(R.id.ptr_item)
    PullToRefreshView ptrItem;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    private List<ModleItemVo> list = new ArrayList<>();
    /**
     * The next page to request: it is reset to 1 by a new search or a header pull and advanced
     * only when a response contains items.
     */
    private int page = 1;
    private ItemAddAdapter addOrDeleteAdapter;
    private String searchstr;
    private ArrayList<ModleItemVo> selectedList= new ArrayList<>();
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");
    /**
     * Items passed in through newInstance; any fetched item whose mbid matches one of these is
     * marked "2".
     */
    private ArrayList<ModleItemVo> hideSelectedList;
    private ISelectItemListener listener;

    /**
     * The list is stored under "selectModle" and read back in onCreate.
     */
    public static PowerItemFragment newInstance(ArrayList<ModleItemVo> selectedList) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("selectModle", selectedList);
        PowerItemFragment fragment = new PowerItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            hideSelectedList = (ArrayList<ModleItemVo>) getArguments().getSerializable("selectModle");
        }
    }

    public void setSearchStr(String searchStr) {
        // Calling again with the same non-null string sends no request, so "abc" twice gives one
        // query; null never matches and always queries.
        if (searchStr != null&&searchStr.equals(searchstr)) return;
        this.searchstr = searchStr;
        page = 1;
        queryModle();
    }

    @Override
    protected void initData() {
    }

    private void queryModle() {
        if (map == null) {
            map = new HashMap<>();
        }
        // The type is fixed at "2" with 100 rows per page, and searchstr may go in as null.
        map.put("type", "2");
        map.put("page", page + "");
        map.put("searchstr", searchstr);
        map.put("rows","100");
        persenter.querModleList(map);
        showLoading();
    }

    public List<ModleItemVo> getSelectModle() {
        return selectedList;
    }

    private void updateLv() {
        // An empty result hides the refresh view and shows the no-data view.
        if (list == null || list.size() == 0) {
            ptrItem.setVisibility(View.GONE);
            rlNodate.setVisibility(View.VISIBLE);
        } else {
            rlNodate.setVisibility(View.GONE);
            ptrItem.setVisibility(View.VISIBLE);
        }
        if (addOrDeleteAdapter == null) {
            addOrDeleteAdapter = new ItemAddAdapter(getContext(), list);
            lvItem.setAdapter(addOrDeleteAdapter);
            // The returned boolean tells the adapter whether to apply the toggle. For an item in
            // state "1", the item is removed from selectedList by mbid and the listener is asked
            // with false. For any other state, the item is added first and the listener is asked
            // with true, and a veto removes it again. Without a listener the toggle is accepted
            // and selectedList is left unchanged.
            addOrDeleteAdapter.setSelectedListener(position -> {
                ModleItemVo modleItemVo = list.get(position);
                if ("1".equals(modleItemVo.getSelectState())) {
                    if (listener != null) {
                        int pisin = -1;
                        for (int i = 0;i<selectedList.size();i++) {
                            if (selectedList.get(i).getMbid().equals(modleItemVo.getMbid())) {
                                pisin = i;
                                break;
                            }
                        }
                        if (pisin!=-1){
                            selectedList.remove(pisin);
                        }
                        return listener.isSelectItem(false);
                    } else {
                        return true;
                    }
                } else {
                    if (listener != null) {
                        selectedList.add(modleItemVo);
                        boolean selectItem = listener.isSelectItem(true);
                        if (!selectItem) {
                            selectedList.remove(modleItemVo);
                        }
                        return selectItem;
                    } else {
                        return true;
                    }
                }
            });
        } else {

            addOrDeleteAdapter.setNewData(list);
        }

    }

    @Override
    public void initView() {
        // A footer pull reuses the page value, which getModleItem has already advanced after the
        // last non-empty response.
        ptrItem.setOnHeaderRefreshListener(view -> {
            page = 1;
            queryModle();
        });

        ptrItem.setOnFooterRefreshListener(view -> queryModle());
    }

    @Override
    public MannerItemPresent oncreatPersenter() {
        return new MannerItemPresent();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_mix_score_item_add;
    }

    @Override
    public void getModleItem(List<ModleItemVo> itemlist, String totalcount) {
        dismissLoading();
        // The page still holds the number that was requested here, so page 1 replaces the list and
        // any later page appends to it.
        if (page == 1) {
            ptrItem.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
            list.clear();
        } else {
            ptrItem.onFooterRefreshComplete();
        }
        // An empty page leaves the counter unchanged, so the next footer pull asks for the same
        // page again.
        if (itemlist.size()>0){
            page++;
        }
        for (ModleItemVo vo : itemlist) {
            // The hidden check runs first and the selection check second, so an item found in both
            // lists ends in state "1".
            if (hideSelectedList!=null){
                for (ModleItemVo vo1 : hideSelectedList) {
                    if (vo1.getMbid().equals(vo.getMbid())){
                        vo.setSelectState("2");
                        break;
                    }
                }
            }
            // Matching is by mbid, so items fetched again after a new search keep their selection.
            for (ModleItemVo modleItemVo : selectedList) {
                if (modleItemVo.getMbid().equals(vo.getMbid())) {
                    vo.setSelectState("1");
                    break;
                }
            }
            list.add(vo);
        }

        updateLv();
    }

    @Override
    public void updateItemSuccess() {

    }

    @Override
    public void getNetResultCode(int netCode, String msg) {
        dismissLoading();
        completeRefresh();
        getNetErrorCode(netCode, msg);
    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        completeRefresh();
        showWarning(error, 1);
    }

    /**
     * Stops the header or footer indicator according to the current page value, as getModleItem
     * does.
     */
    private void completeRefresh() {
        if (page == 1) {
            ptrItem.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
        } else {
            ptrItem.onFooterRefreshComplete();
        }
    }

    public interface ISelectItemListener {
        /**
         * Returning false rejects the toggle and rolls back the change to selectedList.
         */
        public boolean isSelectItem(boolean isSelect);
    }
    public void setSelectListener(ISelectItemListener listener) {
        this.listener = listener;
    }
}

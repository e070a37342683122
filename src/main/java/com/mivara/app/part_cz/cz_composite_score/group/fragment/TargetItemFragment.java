/*
 * Shows a paged, searchable list of items for query type "3" in which the user switches items on
 * and off, collecting the picks in selectedList, which getSelectModle exposes. When a page
 * arrives, items passed in through newInstance get select state "2" and items already picked get
 * "1", so the marks survive reloads and new searches. Each switch is offered to the
 * ISelectItemListener set by setSelectListener, and its boolean answer decides whether the change
 * stands; that answer is also returned to the adapter.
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

public class TargetItemFragment extends BaseFragment<IMannerItemView, MannerItemPresent> implements IMannerItemView {
    @BindView(R.id.lv_item)
    ListView lvItem;
    @BindView(R.id.ptr_item)
    PullToRefreshView ptrItem;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;

    private ItemAddAdapter addOrDeleteAdapter;
    private List<ModleItemVo> list = new ArrayList<>();
    private HashMap<String, String> map;
    private String searchstr;
    private int page = 1;
    private ArrayList<ModleItemVo> selectedList = new ArrayList<>(); //已经选择的列表
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");
    private ArrayList<ModleItemVo> hideSelectedList;  //添加时，根据传递进来的已选模板需要隐藏
    private ISelectItemListener listener;

    /**
     * The preselected list is stored in the arguments bundle under "selectModle" and read back in
     * onCreate, so it is still there when the system recreates the fragment.
     */
    public static TargetItemFragment newInstance(ArrayList<ModleItemVo> selectedModle) {
        Bundle b = new Bundle();
        b.putSerializable("selectModle", selectedModle);
        TargetItemFragment fragment = new TargetItemFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments()!=null){
            hideSelectedList = (ArrayList<ModleItemVo>) getArguments().getSerializable("selectModle");
        }
    }

    public void setSearchStr(String searchStr) {
        // An unchanged non-null search text does nothing. A null text always reloads from page 1.
        if (searchStr != null && searchStr.equals(this.searchstr)) return;
        this.searchstr = searchStr;
        page = 1;
        queryModle();
    }


    private void queryModle() {
        if (map == null) {
            map = new HashMap<>();
        }
        map.put("type", "3");
        map.put("page", page + "");
        map.put("searchstr", searchstr);  //搜索内容
        map.put("rows", "100");
        persenter.querModleList(map);
        showLoading();
    }

    /**
     * Returns the list itself, not a copy, so callers see later changes to it.
     */
    public List<ModleItemVo> getSelectModle() {
        return selectedList;
    }

    private void updateLv() {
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
            // The return value tells the adapter whether the switch is allowed. State "1" marks a
            // picked row, so tapping it removes the first pick with the same mbid. Any other state
            // is treated as a new pick.
            addOrDeleteAdapter.setSelectedListener((position) -> {
                ModleItemVo itemVo = list.get(position);
                if ("1".equals(itemVo.getSelectState())) {
                    if (listener != null) {
                        int index = -1;
                        for (int i = 0; i < selectedList.size(); i++) {
                            if (selectedList.get(i).getMbid().equals(itemVo.getMbid())) {
                                index = i;
                                break;
                            }
                        }
                        if (index != -1) {
                            selectedList.remove(index); //删除选择的记录
                        }
                        return listener.isSelectItem(false);
                    } else {
                        return true;
                    }

                } else {
                    if (listener != null) {
                        // The item is added before the listener is asked, so a listener that reads
                        // getSelectModle already counts it. If the listener refuses, the item is
                        // removed again.
                        selectedList.add(itemVo);
                        boolean isSelectSuccess = listener.isSelectItem(true);
                        if (!isSelectSuccess) {
                            selectedList.remove(itemVo);
                        }
                        return isSelectSuccess;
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
        ptrItem.setOnHeaderRefreshListener(view -> {
            page = 1;
            queryModle();
        });
        ptrItem.setOnFooterRefreshListener(view -> queryModle());
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_mix_score_item_add;
    }

    @Override
    protected void initData() {

    }

    @Override
    public MannerItemPresent oncreatPersenter() {
        return new MannerItemPresent();
    }

    @Override
    public void updateItemSuccess() {

    }

    @Override
    public void getModleItem(List<ModleItemVo> modleItemVos, String count) {
        dismissLoading();
        if (page == 1) {
            ptrItem.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
            list.clear();
        } else {
            ptrItem.onFooterRefreshComplete();
        }
        // Advanced before the rows are processed. An empty page leaves it unchanged, so the next
        // footer pull asks for the same page.
        if (modleItemVos.size() > 0) page++;

        for (ModleItemVo vo : modleItemVos) {

            // Both passes match items by mbid. The picked-items pass runs second, so an item that
            // is both preselected and picked ends up with state "1".
            if (hideSelectedList != null) {
                for (ModleItemVo hidevo : hideSelectedList) {  //标记需要隐藏的item
                    if (hidevo.getMbid().equals(vo.getMbid())) {
                        vo.setSelectState("2");
                        break;
                    }
                }
            }

            //标记已经选择的item
            for (ModleItemVo vo1 : selectedList) {
                if (vo1.getMbid().equals(vo.getMbid())){
                    vo.setSelectState("1");
                    break;
                }
            }

            list.add(vo);
        }

        updateLv();
    }

    /**
     * Closes the refresh indicator that matches the current page before reporting the error.
     */
    @Override
    public void getNetResultCode(int resultCode, String errString) {
        dismissLoading();
        completeRefresh();
        getNetErrorCode(resultCode, errString);
    }

    @Override
    public void getNetError(String e) {
        dismissLoading();
        completeRefresh();
        showWarning(e, 1);
    }

    private void completeRefresh() {
        if (page == 1) {
            ptrItem.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
        } else {
            ptrItem.onFooterRefreshComplete();
        }
    }

    public void setSelectListener(ISelectItemListener iSelectListener) {
        this.listener = iSelectListener;
    }

    public interface ISelectItemListener {
        /**
         * @param isSelect 是否选择
         * @return 返回是否可以选择
         */
        boolean isSelectItem(boolean isSelect);
    }
}

/*
 * Shows a paged, searchable list of items the user can pick from, keeping the picks across reloads
 * and searches. A query starts from initData, from setSearchStr or from a pull on the list's
 * header or footer. It goes out through the presenter with the current page, and the results come
 * back through the IMannerItemView callbacks. getModleItem merges each page into list and marks
 * every item's select state against two lists: the items passed in through newInstance, and the
 * items picked here. Tapping an item changes selectedList and asks the registered
 * ISelectItemListener whether the change is allowed.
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

public class MannerItemFragment extends BaseFragment<IMannerItemView, MannerItemPresent> implements IMannerItemView {

    @BindView(R.id.lv_item)
    ListView lvItem;
    @BindView(R.id.ptr_item)
    PullToRefreshView ptrItem;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    /**
     * Next page to request; set back to 1 for a fresh load, and moved forward only after a page
     * that returned items.
     */
    private int page = 1;
    private String searchstr = "";
    /**
     * Created once and reused, so each query overwrites the same four keys.
     */
    private HashMap<String, String> map;
    private List<ModleItemVo> list = new ArrayList<>();
    private ItemAddAdapter addOrDeleteAdapter;
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");
    /**
     * Items picked in this fragment, matched by mbid; getSelectModle returns this same list
     * object, not a copy.
     */
    private ArrayList<ModleItemVo> selectedList = new ArrayList<>();
    /**
     * Items passed in through the arguments; they are shown with select state "2" and stay null
     * when no arguments were given.
     */
    private ArrayList<ModleItemVo> hideSelectedList;

    public static MannerItemFragment newInstance(ArrayList<ModleItemVo> selectModle){
        Bundle args = new Bundle();
        args.putSerializable("selectModle",selectModle);
        MannerItemFragment fragment = new MannerItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments()!=null){
            // Unchecked cast of the list that newInstance stored under the "selectModle" key.
            hideSelectedList = (ArrayList<ModleItemVo>) getArguments().getSerializable("selectModle");
        }
    }

    @Override
    protected void initData() {
        queryModle();
    }

    /**
     * An equal, non-null search string sends no request; a null string always sends one. Resetting
     * page to 1 makes getModleItem replace the list rather than append to it.
     */
    public void setSearchStr(String searchStr){
        if(searchStr!=null&&searchStr.equals(this.searchstr)){
            return;
        }
        this.searchstr = searchStr;
        page = 1;
        queryModle();
    }

    private void queryModle() {
        if(map == null){
            map = new HashMap<>();
        }
        map.put("type", "1");
        map.put("page", page + "");
        map.put("searchstr", searchstr);
        // Each page asks for at most 100 rows.
        map.put("rows", "100");
        persenter.querModleList(map);
        showLoading();
    }

    public List<ModleItemVo> getSelectModle(){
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
        // The adapter and its tap listener are created once; later calls only hand the adapter the
        // refreshed list.
        if (addOrDeleteAdapter == null) {
            addOrDeleteAdapter = new ItemAddAdapter(getContext(), list);
            lvItem.setAdapter(addOrDeleteAdapter);
            // The callback returns whether the tap was accepted; this is the external listener's
            // answer, or true when no listener is set.
            addOrDeleteAdapter.setSelectedListener(position -> {
                ModleItemVo vo = list.get(position);
                // State "1" means already picked, so this tap removes it; the match is by mbid
                // because a refresh puts new objects into list while selectedList keeps the old
                // ones.
                if("1".equals(vo.getSelectState())){
                    if(listener!=null){
                        int j = -1 ;
                        for(int i = 0;i<selectedList.size();i++){
                          if(selectedList.get(i).getMbid().equals(vo.getMbid())){
                              j = i;
                              break;
                          }
                        }
                        if(j!=-1)
                        selectedList.remove(j);
                        return listener.isSelectItem(false);
                    }
                }else{
                    if(listener!=null){
                        // The item is added first and removed again if the listener refuses, so a
                        // refused pick leaves selectedList as it was.
                        selectedList.add(vo);
                      boolean isSelect =  listener.isSelectItem(true);
                      if(!isSelect){
                          selectedList.remove(vo);
                      }
                      return isSelect;
                    }
                }
                // Reached only when no listener is set; selectedList is then left unchanged.
                return true;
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
        // The footer pull requests the page that the last non-empty result already advanced to.
        ptrItem.setOnFooterRefreshListener(view -> {
            queryModle();
        });
    }

    @Override
    public MannerItemPresent oncreatPersenter() {
        return new MannerItemPresent();
    }

    @Override
    public void getModleItem(List<ModleItemVo> list, String itemCount) {
        dismissLoading();
        // Page 1 means a fresh load, so the old rows are dropped before the new ones are merged
        // in.
        if (page == 1) {
            ptrItem.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
            this.list.clear();
        } else {
            ptrItem.onFooterRefreshComplete();
        }
        // An empty page leaves page unchanged, so the next footer pull asks for the same page
        // again; for example, page 1 returning 100 items moves page to 2, and page 2 returning
        // none keeps it at 2.
        if (list.size() > 0) {
            page++;
        }
        for(ModleItemVo modleItemVo : list){
            if(hideSelectedList!=null){
                for(ModleItemVo hideItemVo : hideSelectedList){
                    if(hideItemVo.getMbid().equals(modleItemVo.getMbid())){
                        modleItemVo.setSelectState("2");
                        break;
                    }
                }
            }

            // Checked after the passed-in items, so an item in both lists ends up as "1"; an item
            // in neither keeps the state it arrived with.
            for(ModleItemVo selectedItemVo :selectedList){
                if(selectedItemVo.getMbid().equals(modleItemVo.getMbid())){
                    modleItemVo.setSelectState("1");
                  break;
                }
            }
            this.list.add(modleItemVo);
        }
        updateLv();
    }

    @Override
    public void updateItemSuccess() {

    }


    @Override
    public void getNetResultCode(int code, String error) {
        // Each error path hides the loading view and stops whichever refresh animation the current
        // page implies.
        dismissLoading();
        completeRefresh();
        getNetErrorCode(code, error);
    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        completeRefresh();
        showWarning(error, 1);
    }

    /**
     * The header animation is given the current time as "MM-dd HH:mm"; the footer animation needs
     * nothing.
     */
    private void completeRefresh() {
        if (page == 1) {
            ptrItem.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
        } else {
            ptrItem.onFooterRefreshComplete();
        }
    }

    /**
     * While this is null, taps change no selection.
     */
    private ISelectItemListener listener;

    public void setSelectListener(ISelectItemListener listener){
        this.listener = listener;
    }

    public interface ISelectItemListener{
        public boolean isSelectItem(boolean isSelect);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_mix_score_item_add;
    }

}

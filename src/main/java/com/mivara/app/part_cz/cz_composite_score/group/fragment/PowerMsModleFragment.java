/*
 * Lists the items the presenter returns for query type "2", one page of up to 100 rows at a time,
 * and lets the user change an item's weight in place or open it in MsModleItemActivity. Searches
 * and pull gestures all go through queryModle, and the presenter answers on getModleItem, which
 * replaces the list for page 1 or appends to it, then builds or refreshes the adapter through
 * updateLv. A weight change is applied to the row before the server confirms it: updateItemSuccess
 * keeps it, and either error callback rolls it back through restoreWeight. Results from the detail
 * screen arrive in onActivityResult, which patches the opened row, reloads the list or removes the
 * row.
 */
package com.mivara.app.part_cz.cz_composite_score.group.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.mivara.app.part_cz.cz_composite_score.adapter.MsModleAdapter;
import com.mivara.app.part_cz.cz_composite_score.dialog.MixScoreWeightDialog;
import com.mivara.app.part_cz.cz_composite_score.entity.ModleItemVo;
import com.mivara.app.part_cz.cz_composite_score.group.activity.MsModleItemActivity;
import com.mivara.app.part_cz.cz_composite_score.group.net.iview.IMannerItemView;
import com.mivara.app.part_cz.cz_composite_score.group.net.present.MannerItemPresent;
import com.mivara.app.part_cz.cz_project.base.BaseFragment;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class PowerMsModleFragment extends BaseFragment<IMannerItemView, MannerItemPresent> implements IMannerItemView {
    @BindView(R.id.lv_score)
    ListView lvScore;
    @BindView(R.id.ptr_score)
    PullToRefreshView ptrScore;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    @BindView(R.id.tv_count)
    TextView tvCount;


    private MsModleAdapter adapter;
    /**
     * Row whose weight was changed locally and still awaits the server's answer, or null when no
     * change is pending; oldWeight holds the value it had before the change.
     */
    private ModleItemVo weightVo;
    private String oldWeight;
    /**
     * Next page to request. A new search or a header pull resets it to 1, and getModleItem
     * advances it only when a page comes back non-empty.
     */
    private int page = 1;
    private String searchstr;
    private HashMap<String, String> map;
    private List<ModleItemVo> list = new ArrayList<>();
    /**
     * Set when a row's detail screen is opened. While it is -1, both result branches of
     * onActivityResult return early.
     */
    private int changePosition = -1; //正在进行的操作的下标
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");
    /**
     * Parsed from the server's count string and lowered by one after each delete, so the header
     * text stays in step without a reload.
     */
    private int itemCount; //项目总数

    /**
     * Always restarts at page 1 and queries at once, even when the search text has not changed.
     */
    public void setSearchStr(String searchStr) {
        this.searchstr = searchStr;
        page = 1;
        queryModle();
    }


    /**
     * The same map is reused for every request, and each call overwrites all four keys, so no
     * stale page or search text is sent. A null searchstr is stored as a null value.
     */
    private void queryModle() {
        if (map == null) {
            map = new HashMap<>();
        }
        map.put("type", "2");
        map.put("page", page + "");
        map.put("searchstr", searchstr);  //搜索内容
        map.put("rows", "100");
        persenter.querModleList(map);
        showLoading();
    }

    /**
     * Switches between the list and the empty view. The adapter is created only once; later calls
     * pass the same list object to setNewData.
     */
    private void updateLv() {
        if (list.size() == 0) {
            ptrScore.setVisibility(View.GONE);
            rlNodate.setVisibility(View.VISIBLE);
        } else {
            rlNodate.setVisibility(View.GONE);
            ptrScore.setVisibility(View.VISIBLE);
        }
        if (adapter == null) {
            adapter = new MsModleAdapter(getContext(), list);
            adapter.setModleOpreatListener(new MsModleAdapter.IModleOpreatListener() {
                @Override
                public void toModleDetail(int position) {  //修改 跳转界面
                    // Remember the row so onActivityResult can find it again; 6 is the request
                    // code onActivityResult checks for.
                    changePosition = position;
                    Intent intent = new Intent(getContext(), MsModleItemActivity.class);
                    intent.putExtra("modle", (Serializable) list.get(position));
                    intent.putExtra("isEdit", false);
                    startActivityForResult(intent, 6);  //修改
                }

                @Override
                public void toModleChange(int position) { //打开修改权重框
                    showWeightDialog(list.get(position));
                }
            });
            lvScore.setAdapter(adapter);
        } else {
            adapter.setNewData(list);
        }
    }

    /**
     * The dialog uses zero-based indexes, while weights are stored as one-based strings. A weight
     * of "3" opens the dialog at index 2, and picking index 4 stores "5". The old weight is saved
     * before the row changes so that restoreWeight can undo the change if the update fails.
     */
    private void showWeightDialog(final ModleItemVo itemVo) {
        int index = Integer.parseInt(itemVo.getWeight()) - 1;
        MixScoreWeightDialog dialog = new MixScoreWeightDialog(getContext(), index);
        dialog.setListener((position, s) -> {
            dialog.dismiss();
            weightVo = itemVo;
            oldWeight = itemVo.getWeight();
            itemVo.setWeight((s + 1) + "");
            persenter.updateMsModle(itemVo);
        });
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 6 means the detail screen saved the item. If isAdd is set, the list reloads
        // from page 1. Otherwise each field of the returned item is copied onto the row at
        // changePosition, which keeps the row object the adapter already holds.
        if (requestCode == 6 && resultCode == 6) {
            ModleItemVo itemVos = (ModleItemVo) data.getSerializableExtra("modle");
            if (data.getBooleanExtra("isAdd", false)) { //新增
                page = 1;
                queryModle();
            } else {
                // Returns early if no list has been shown, no row was opened, or the list has
                // since shrunk below the saved position.
                if (adapter == null || changePosition == -1) return;
                if (list.size() <= changePosition) return;
                ModleItemVo itemVo = list.get(changePosition);
                itemVo.setGrade1(itemVos.getGrade1());
                itemVo.setGrade2(itemVos.getGrade2());
                itemVo.setGrade3(itemVos.getGrade3());
                itemVo.setGrade4(itemVos.getGrade4());
                itemVo.setGrade5(itemVos.getGrade5());
                itemVo.setType(itemVos.getType());
                itemVo.setWeight(itemVos.getWeight());
                itemVo.setMbid(itemVos.getMbid());
                itemVo.setId(itemVos.getId());
                itemVo.setName(itemVos.getName());
                itemVo.setDescribation(itemVos.getDescribation());
                adapter.setNewData(list);
            }
        } else if (requestCode == 6 && resultCode == 7) { //删除
            itemCount--;
            tvCount.setText("能力类" + itemCount + "项");
            if (adapter == null || changePosition == -1) return;
            if (list.size() <= changePosition) return;
            list.remove(changePosition);
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        // A header pull restarts from page 1, and a footer pull fetches whichever page is next.
        ptrScore.setOnHeaderRefreshListener(view -> {
            page = 1;
            queryModle();
        });
        ptrScore.setOnFooterRefreshListener(view -> queryModle());
    }

    @Override
    public MannerItemPresent oncreatPersenter() {
        return new MannerItemPresent();
    }

    @Override
    public void updateItemSuccess() {
        // The server accepted the new weight, so there is nothing left to roll back.
        weightVo = null;
        adapter.notifyDataSetChanged();
    }

    /**
     * Puts back the weight saved by showWeightDialog and clears the pending change. Does nothing
     * when no change is pending.
     */
    private void restoreWeight() {
        if (weightVo != null) {
            weightVo.setWeight(oldWeight);
            weightVo = null;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getModleItem(List<ModleItemVo> modleItemVos, String count) {
        dismissLoading();
        // Page 1 replaces the list, so it closes the header spinner and clears the old rows. Any
        // other page is appended and closes the footer spinner.
        if (page == 1) {
            ptrScore.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
            list.clear();
        } else {
            ptrScore.onFooterRefreshComplete();
        }
        list.addAll(modleItemVos);
        updateLv();
        // An empty count string counts as zero.
        itemCount = TextUtils.isEmpty(count) ? 0 : Integer.parseInt(count);
        tvCount.setText("能力类" + count + "项");
        if (page == 1) {
            lvScore.setSelection(0);
        }
        // For example, a first load of 100 rows moves page to 2. If page 2 comes back empty, page
        // stays at 2 and the next footer pull asks for it again.
        if (modleItemVos.size() > 0) page++;
    }

    @Override
    public void getNetResultCode(int resultCode, String errString) {
        dismissLoading();
        // Any failed request, including a weight update, undoes a pending weight change.
        restoreWeight();
        completeRefresh();
        getNetErrorCode(resultCode, errString);
    }

    @Override
    public void getNetError(String e) {
        dismissLoading();
        restoreWeight();
        completeRefresh();
        showWarning(e, 1);
    }

    /**
     * Closes the spinner that matches the current page: a failed page-1 load stops the header, and
     * a failed later page stops the footer.
     */
    private void completeRefresh() {
        if (page == 1) {
            ptrScore.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
        } else {
            ptrScore.onFooterRefreshComplete();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_mix_score_modle;
    }
}

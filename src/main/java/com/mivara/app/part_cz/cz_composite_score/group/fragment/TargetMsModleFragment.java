/*
 * Shows the items the presenter returns for query type "3", up to 100 rows per page, with a header
 * label giving their total. Tapping a row opens MsModleItemActivity; its result either patches
 * that row, reloads from page 1, or deletes the row. The weight action opens MixScoreWeightDialog
 * and writes the chosen weight to the row before sending it. If the update or any later request
 * fails, the old weight is put back. All loads go through queryModle, and the shared page counter
 * decides whether getModleItem replaces or appends rows.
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

public class TargetMsModleFragment extends BaseFragment<IMannerItemView, MannerItemPresent> implements IMannerItemView {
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
     * Holds the row with an unconfirmed weight change together with oldWeight, its value before
     * the change. It is null once the server confirms or the change is undone.
     */
    private ModleItemVo weightVo;
    private String oldWeight;
    /**
     * One-based page number sent with each request. It only grows after a non-empty page.
     */
    private int page = 1;
    private String searchstr;
    private HashMap<String, String> map;
    private List<ModleItemVo> list = new ArrayList<>();
    private int changePosition = -1; //正在进行的操作的下标
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");
    /**
     * Kept as a number so that a delete can lower it and rewrite the label without asking the
     * server.
     */
    private int itemCount; //项目总数
    /**
     * Each call restarts paging and queries again, even if the text is the same as before.
     */
    public void setSearchStr(String searchStr) {
        this.searchstr = searchStr;
        page = 1;
        queryModle();
    }


    /**
     * The shared map gets all four keys rewritten on every call, so the page and search values are
     * always current.
     */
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
     * The empty view shows when the list has no rows. The adapter is built on the first call and
     * then given the same list again on later calls.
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
                public void toModleDetail(int position) {
                    // Saved so that the row can be found when the detail screen returns under
                    // request code 6.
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
     * The weight is one-based and the dialog index zero-based. For example, stored weight "1"
     * opens at index 0, and choosing index 2 sends weight "3". The previous weight is kept so that
     * restoreWeight can undo the change.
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
        // When isAdd is set, the whole list reloads from page 1. Otherwise the returned item's
        // fields overwrite the row that was opened, in place, so the adapter's reference stays
        // valid.
        if (requestCode == 6 && resultCode == 6) {
            ModleItemVo itemVos = (ModleItemVo) data.getSerializableExtra("modle");
            if (data.getBooleanExtra("isAdd", false)) { //新增
                page = 1;
                queryModle();
            } else {
                // Stops if nothing has been listed yet, no row was opened, or the saved position
                // is now past the end of the list.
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
            tvCount.setText("指标类" + itemCount + "项");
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
        // Pulling the header reloads from the first page; pulling the footer loads the next page.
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
        // The update succeeded, so the locally set weight is kept and nothing is left to undo.
        weightVo = null;
        adapter.notifyDataSetChanged();
    }

    /**
     * Only acts while a weight change is pending, then clears it so a second error does not undo
     * it twice.
     */
    private void restoreWeight() {
        if (weightVo != null) {
            weightVo.setWeight(oldWeight);
            weightVo = null;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getModleItem(List<ModleItemVo> modleItemVos,String count) {
        dismissLoading();
        // The first page clears the old rows and stamps the header with the current time; later
        // pages are appended after the existing rows.
        if (page == 1) {
            ptrScore.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
            list.clear();
        } else {
            ptrScore.onFooterRefreshComplete();
        }
        // An empty count is read as 0; otherwise the string is parsed as an integer.
        itemCount = TextUtils.isEmpty(count) ? 0 : Integer.parseInt(count);
        list.addAll(modleItemVos);
        updateLv();
        tvCount.setText("指标类" + count + "项");
        if (page == 1) {
            lvScore.setSelection(0);
        }
        // Moves on only when rows came back. For example, after a full first page of 100 rows the
        // next footer pull requests page 2.
        if (modleItemVos.size() > 0) page++;
    }

    @Override
    public void getNetResultCode(int resultCode, String errString) {
        dismissLoading();
        // Failure of any request also reverts an unconfirmed weight change before the error is
        // shown.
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
     * Uses the page counter to decide which refresh indicator to close after a failure.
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

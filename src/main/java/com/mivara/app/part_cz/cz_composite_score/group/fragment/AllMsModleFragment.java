/*
 * Shows the full list of score item templates in a pull-to-refresh list, loading them page by page
 * through the presenter and filling the list from the getModleItem callback. The search string,
 * the current page and a reused parameter map are shared state: setSearchStr, initData and both
 * refresh gestures all go through queryModle, and the callback clears the list only when page is
 * 1. Tapping a row opens the detail activity with request code 6, and its results edit or remove
 * that row in place or trigger a reload. A weight change is applied to the row before the server
 * call and is rolled back by restoreWeight if the call fails.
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

public class AllMsModleFragment extends BaseFragment<IMannerItemView, MannerItemPresent> implements IMannerItemView {
    @BindView(R.id.lv_score)
    ListView lvScore;
    @BindView(R.id.ptr_score)
    PullToRefreshView ptrScore;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    @BindView(R.id.tv_count)
    TextView tvCount;
    /**
     * Request parameters reused across queries; only page, searchstr and rows are ever put, so
     * each query overwrites every key.
     */
    private HashMap<String, String> map;

    private String searchstr;
    /**
     * Next page to request, 1-based; reset to 1 for a fresh load and advanced only after a
     * non-empty batch arrives.
     */
    private int page = 1;
    private MsModleAdapter adapter;
    private List<ModleItemVo> list = new ArrayList<>();
    private MixScoreWeightDialog weightDialog;
    /**
     * Row whose weight was changed ahead of the server reply, with oldWeight holding its previous
     * value; restoreWeight needs both to undo the change on failure.
     */
    private ModleItemVo weightVo;
    private String oldWeight;
    /**
     * Index of the row last opened in the detail activity, -1 until a row is opened; results for
     * request 6 apply to this row.
     */
    private int changePosition = -1;
    /**
     * Formats the header's last-refresh label as month-day hour:minute.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");
    /**
     * Total reported by the server, kept as a number so a deletion can lower it without a reload.
     */
    private int itemCount;


    /**
     * Starts a fresh search from page 1; the string, even null, goes into the request unchanged.
     */
    public void setSearchStr(String searchStr) {
        this.searchstr = searchStr;
        page = 1;
        queryModle();
    }

    /**
     * Sends the query for the current page with 100 rows per page. It does not change page itself:
     * getModleItem advances it, so a footer refresh after a full load asks for the next page.
     */
    private void queryModle() {
        if (map == null) {
            map = new HashMap<>();
        }
        map.put("page", page + "");
        map.put("searchstr", searchstr);
        map.put("rows", "100");
        persenter.querModleList(map);
        showLoading();

    }

    @Override
    protected void initData() {
        queryModle();
    }

    /**
     * Toggles between the list and the empty placeholder, then creates the adapter once and wires
     * its row callbacks; later calls only hand the same list back through setNewData.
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
                    // Remembered so onActivityResult can update or remove this row when the
                    // activity returns.
                    changePosition = position;
                    Intent it = new Intent(getContext(), MsModleItemActivity.class);
                    it.putExtra("modle", (Serializable) list.get(position));
                    it.putExtra("isEdit", false);
                    startActivityForResult(it, 6);
                }

                @Override
                public void toModleChange(int position) {
                    showWeightDialog(list.get(position));
                }
            });
            lvScore.setAdapter(adapter);

        } else {
            adapter.setNewData(list);
        }

    }

    private void showWeightDialog(ModleItemVo vo) {
        // Weights are stored as 1-based strings while the dialog uses a 0-based index: weight "3"
        // preselects index 2, and picking index 4 sends weight "5".
        weightDialog = new MixScoreWeightDialog(getContext(), Integer.parseInt(vo.getWeight()) - 1);
        weightDialog.setListener((wepname, weightId) -> {
            weightDialog.dismiss();
            // The old value is saved and the row updated before the request, so the list shows the
            // new weight at once; restoreWeight reverts it if the request fails.
            weightVo = vo;
            oldWeight = vo.getWeight();
            vo.setWeight((weightId + 1) + "");
            persenter.updateMsModle(vo);
        });
        weightDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 6 means the item was saved. An add reloads from page 1 so the new item appears,
        // while an edit copies each field into the existing row object so the list keeps its
        // order.
        if (requestCode == 6 && resultCode == 6) {
            ModleItemVo moduleVo = (ModleItemVo) data.getSerializableExtra("modle");
            if (data.getBooleanExtra("isAdd", false)) {
                page = 1;
                queryModle();
            } else {
                // The size check guards against the list having shrunk, for example after a
                // reload, since the row was opened.
                if (adapter != null && changePosition != -1) {
                    if (list.size() > changePosition) {
                        ModleItemVo vo = list.get(changePosition);
                        vo.setGrade1(moduleVo.getGrade1());
                        vo.setGrade2(moduleVo.getGrade2());
                        vo.setGrade3(moduleVo.getGrade3());
                        vo.setGrade4(moduleVo.getGrade4());
                        vo.setGrade5(moduleVo.getGrade5());
                        vo.setType(moduleVo.getType());
                        vo.setWeight(moduleVo.getWeight());
                        vo.setMbid(moduleVo.getMbid());
                        vo.setId(moduleVo.getId());
                        vo.setName(moduleVo.getName());
                        vo.setDescribation(moduleVo.getDescribation());
                        adapter.setNewData(list);
                    }
                }
            }
        } else if (requestCode == 6 && resultCode == 7) {
            // Result 7 from the detail activity removes the opened row locally and lowers the
            // shown count by one, without querying again.
            itemCount--;
            tvCount.setText("全部" + itemCount + "项");
            if (adapter != null && changePosition != -1) {
                if (list.size() > changePosition) {
                    list.remove(changePosition);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void initView() {
        ptrScore.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefreshView view) {
                // Pulling down restarts from page 1.
                page = 1;
                queryModle();
            }
        });
        ptrScore.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh(PullToRefreshView view) {
                // Pulling up keeps page, which already points at the next page after the last
                // successful load.
                queryModle();
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_mix_score_modle;
    }

    @Override
    public MannerItemPresent oncreatPersenter() {
        return new MannerItemPresent();
    }

    @Override
    public void updateItemSuccess() {
        // Clearing weightVo on success keeps a later error from rolling back this accepted change.
        weightVo = null;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getModleItem(List<ModleItemVo> modles, String count) {
        dismissLoading();
        // Page 1 replaces the list and later pages append; the matching header or footer spinner
        // is stopped.
        if (page == 1) {
            ptrScore.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
            list.clear();
        } else {
            ptrScore.onFooterRefreshComplete();
        }
        // An empty count becomes 0, while the label below shows the raw string.
        itemCount = TextUtils.isEmpty(count) ? 0 : Integer.parseInt(count);
        list.addAll(modles);
        tvCount.setText("全部" + count + "项");
        updateLv();
        if (page == 1) {
            lvScore.setSelection(0);
        }
        // An empty batch leaves page unchanged, so another pull-up asks for the same page again.
        if (modles.size() > 0) {
            page++;
        }
    }

    @Override
    public void getNetResultCode(int code, String msg) {
        // Errors from either request, list load or weight update, stop the spinners and undo any
        // pending weight change.
        dismissLoading();
        completeRefresh();
        restoreWeight();
        getNetErrorCode(code, msg);
    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        completeRefresh();
        restoreWeight();
        showWarning(error, 1);
    }

    private void completeRefresh() {
        // Page only changes on success, so here it still matches the page that was requested and
        // picks the right spinner.
        if (page == 1) {
            ptrScore.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
        } else {
            ptrScore.onFooterRefreshComplete();
        }
    }

    private void restoreWeight() {
        // Only a change still awaiting a reply is undone; null means none is pending.
        if (weightVo != null) {
            weightVo.setWeight(oldWeight);
            weightVo = null;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}

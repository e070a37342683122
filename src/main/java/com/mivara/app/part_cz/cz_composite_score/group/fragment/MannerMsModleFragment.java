/*
 * Shows a paged list of items under a count header, and lets the user open an item's detail screen
 * or change its weight through a dialog. No query runs until setSearchStr is called, because
 * initData is empty. A weight change is written into the row before the server confirms it;
 * weightVo and oldWeight keep what is needed to undo it if an error callback arrives. Results from
 * the detail screen either reload the list, overwrite the row that was opened, or remove it and
 * lower the count.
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

public class MannerMsModleFragment extends BaseFragment<IMannerItemView, MannerItemPresent> implements IMannerItemView {
    @BindView(R.id.lv_score)
    ListView lvScore;
    @BindView(R.id.ptr_score)
    PullToRefreshView ptrScore;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    @BindView(R.id.tv_count)
    TextView tvCount;
    /**
     * The total reported by the server, lowered by one locally each time the detail screen reports
     * a deletion.
     */
    private int itemCount;

    private int page = 1;
    /**
     * Stays null until setSearchStr is called and is sent as-is.
     */
    private String searchstr;
    private HashMap<String, String> map;
    private List<ModleItemVo> list = new ArrayList<>();
    private MsModleAdapter adapter;
    /**
     * The row with an unconfirmed weight change and its previous weight; weightVo is null when
     * nothing is pending.
     */
    private ModleItemVo weightVo;
    private String oldWeight;
    private MixScoreWeightDialog weightDialog;
    /**
     * Index of the row last opened in the detail screen, or -1 when none has been opened.
     */
    private int changePosition = -1;
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");


    @Override
    protected void initData() {

    }

    /**
     * Unlike the item picker, this always resets to page 1 and queries, even when the string is
     * unchanged.
     */
    public void setSearchStr(String searchStr) {
        this.searchstr = searchStr;
        page = 1;
        queryModle();
    }

    private void queryModle() {
        if (map == null) {
            map = new HashMap<>();
        }
        map.put("type", "1");
        map.put("page", page + "");
        map.put("searchstr", searchstr);
        map.put("rows", "100");
        persenter.querModleList(map);
        showLoading();
    }

    private void updateLv() {
        if (list == null || list.size() == 0) {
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
                    changePosition = position;
                    Intent intent = new Intent(getContext(), MsModleItemActivity.class);
                    intent.putExtra("modle", (Serializable) list.get(position));
                    intent.putExtra("isEdit", false);
                    // Request code 6 is the one checked in onActivityResult.
                    startActivityForResult(intent, 6);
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


    private void showWeightDialog(ModleItemVo typeBean) {
        // The dialog works with a zero-based index, one below the weight: weight "3" opens at
        // index 2. A weight that is not a number makes parseInt throw.
        weightDialog = new MixScoreWeightDialog(getContext(), Integer.parseInt(typeBean.getWeight()) - 1);
        weightDialog.setListener((weight, weightId) -> {
            weightDialog.dismiss();
            // The row and its old weight are stored before the update is sent, so an error
            // callback can put the weight back. The chosen index is turned back into a weight, so
            // index 2 becomes "3".
            weightVo = typeBean;
            oldWeight = typeBean.getWeight();
            typeBean.setWeight((weightId + 1) + "");
            persenter.updateMsModle(typeBean);
        });
        weightDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 6 carries an added or edited item, and 7 reports a deletion.
        if (requestCode == 6 && resultCode == 6) {
            ModleItemVo itemVo = (ModleItemVo) data.getSerializableExtra("modle");
            boolean isAdd = data.getBooleanExtra("isAdd", false);
            // An added item reloads from the first page instead of being inserted locally.
            if (isAdd) {
                page = 1;
                queryModle();
                return;
            }
            // The bounds check skips the update if the list has shrunk since the row was opened.
            if (adapter != null && changePosition != -1 && list.size() > changePosition) {
                // The fields are copied into the existing row object, so the adapter's list keeps
                // the same instance.
                ModleItemVo typeBean = list.get(changePosition);
                typeBean.setGrade1(itemVo.getGrade1());
                typeBean.setGrade2(itemVo.getGrade2());
                typeBean.setGrade3(itemVo.getGrade3());
                typeBean.setGrade4(itemVo.getGrade4());
                typeBean.setGrade5(itemVo.getGrade5());
                typeBean.setType(itemVo.getType());
                typeBean.setWeight(itemVo.getWeight());
                typeBean.setMbid(itemVo.getMbid());
                typeBean.setId(itemVo.getId());
                typeBean.setName(itemVo.getName());
                typeBean.setDescribation(itemVo.getDescribation());
                adapter.setNewData(list);
            }
        }else if(requestCode == 6 && resultCode == 7){
            // The header text is rebuilt from the decremented local count, without a new query.
            itemCount--;
            tvCount.setText("态度类" + itemCount + "项");
            if (adapter != null && changePosition != -1 && list.size() > changePosition) {
                list.remove(changePosition);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void initView() {
        ptrScore.setOnHeaderRefreshListener(view -> {
            page = 1;
            queryModle();
        });
        ptrScore.setOnFooterRefreshListener(view -> {
            queryModle();
        });
    }


    @Override
    public MannerItemPresent oncreatPersenter() {
        return new MannerItemPresent();
    }

    @Override
    public void updateItemSuccess() {
        // Clearing weightVo keeps a later error callback from undoing a change the server
        // accepted.
        weightVo = null;
        adapter.notifyDataSetChanged();
    }

    /**
     * Puts back the weight saved in showWeightDialog, if a change is still pending.
     */
    private void restoreWeight() {
        if (weightVo != null) {
            weightVo.setWeight(oldWeight);
            weightVo = null;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getModleItem(List<ModleItemVo> list, String itemcount) {
        dismissLoading();
        if (page == 1) {
            ptrScore.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
            this.list.clear();
        } else {
            ptrScore.onFooterRefreshComplete();
        }
        this.list.addAll(list);
        updateLv();
        // An empty count string becomes 0 for itemCount, while the header shows the raw string.
        this.itemCount = TextUtils.isEmpty(itemcount) ? 0 : Integer.parseInt(itemcount);
        tvCount.setText("态度类" + itemcount + "项");
        // Checked before page is advanced, so it scrolls to the top only after a fresh load.
        if (page == 1)
            lvScore.setSelection(0);
        // Here list is the parameter, so page advances only when the new page held items.
        if (list.size() > 0) {
            page++;
        }
    }

    @Override
    public void getNetResultCode(int code, String error) {
        dismissLoading();
        // Any error, whether from a query or a weight update, undoes a pending weight change; when
        // none is pending, nothing happens.
        restoreWeight();
        completeRefresh();
        getNetErrorCode(code, error);
    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        restoreWeight();
        completeRefresh();
        showWarning(error, 1);
    }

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

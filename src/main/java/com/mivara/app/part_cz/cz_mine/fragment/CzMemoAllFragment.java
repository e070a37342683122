/*
 * Shows production entries from two lists as one pull-to-refresh list, leading block first, and
 * opens a detail screen for a tapped row. setCzDataList is the only way data comes in: it rebuilds
 * czList, switches to the empty-state layout when needed, and creates or refreshes the adapter.
 * Both refresh gestures just complete at once.
 */
package com.mivara.app.part_cz.cz_mine.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.mivara.app.part_cz.cz_audit.activity.ProductionInfoActivity;
import com.mivara.app.part_cz.cz_audit.entity.ProductionValue;
import com.mivara.app.part_cz.cz_invalid.activity.CzInvalidActivity;
import com.mivara.app.part_cz.cz_mine.adapter.CzMemoAdapter;
import com.mivara.app.part_cz.cz_project.base.BaseFragment;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CzMemoAllFragment extends BaseFragment {

    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.prv)
    PullToRefreshView prv;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    private ArrayList<ProductionValue> czList;
    private CzMemoAdapter czMemoAdapter;
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");

    @Override
    public int getLayout() {
        return R.layout.fragment_cz_memo;
    }

    @Override
    protected void initData() {

    }

    @Override
    public BasePersenter oncreatPersenter() {
        return null;
    }

    @Override
    public void initView() {

        // Neither gesture loads anything here; each completes at once, and the header one is
        // stamped with the current time as MM-dd HH:mm.
        prv.setOnFooterRefreshListener(view -> {
            prv.onFooterRefreshComplete();
        });
        prv.setOnHeaderRefreshListener(view -> {
            prv.onHeaderRefreshComplete(formatter
                    .format(new Date(System.currentTimeMillis())));
        });
    }

    public void setCzDataList(List<ProductionValue> wxlist, List<ProductionValue> bwlist) {
        prv.onHeaderRefreshComplete(formatter
                .format(new Date(System.currentTimeMillis())));
        // On later calls czList is cleared in place rather than replaced. Both arguments must be
        // non-null because their contents and sizes are read.
        if (czList == null)
            czList = new ArrayList<>();
        else
            czList.clear();

        // bwlist goes first, so positions 0 to bwlist.size()-1 are its entries and the rest belong
        // to wxlist; the adapter sizes and the click handler rely on this order.
        czList.addAll(bwlist);
        czList.addAll(wxlist);
        if (czList.size() == 0) {
            prv.setVisibility(View.GONE);
            rlNodate.setVisibility(View.VISIBLE);
        } else {
            rlNodate.setVisibility(View.GONE);
            prv.setVisibility(View.VISIBLE);
        }
        if (czMemoAdapter == null) {
            czMemoAdapter = new CzMemoAdapter(getContext(), czList, bwlist.size(), wxlist.size());
            lv.setAdapter(czMemoAdapter);
        } else {
            czMemoAdapter.setNewData(czList, bwlist.size(), wxlist.size());
        }
        // This handler is replaced on each call, so it sees the latest bwlist size. Example: with
        // 2 bw and 3 wx entries, rows 0 and 1 open ProductionInfoActivity with proValueEdit 1, and
        // rows 2 to 4 open CzInvalidActivity.
        lv.setOnItemClickListener((parent, view, i, id) -> {

            if(i<bwlist.size()) {
                Intent intent = new Intent(getContext(), ProductionInfoActivity.class);
                intent.putExtra("proValue", czList.get(i));
                intent.putExtra("proValueEdit", 1);
                startActivity(intent);
            }else{
                Intent intent = new Intent(getContext(), CzInvalidActivity.class);
                intent.putExtra("eventInfo", czList.get(i));
                startActivity(intent);
            }

        });
    }
}

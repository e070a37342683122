/*
 * Shows a single list of production entries of one kind in a pull-to-refresh list and opens the
 * matching detail screen for a tapped row. setCzDataList supplies both the data and the kind. It
 * switches to the empty-state layout when needed, creates or refreshes the adapter, and installs a
 * click handler keyed on that kind.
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
import com.mivara.app.part_cz.cz_mine.adapter.CzMemoSectionAdapter;
import com.mivara.app.part_cz.cz_project.base.BaseFragment;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CzMemoSectionFragment extends BaseFragment {

    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.prv)
    PullToRefreshView prv;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;

    private CzMemoSectionAdapter czMemoAdapter;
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

        // Both gestures complete immediately without reloading; the header one records the current
        // time as MM-dd HH:mm.
        prv.setOnFooterRefreshListener(view -> {
            prv.onFooterRefreshComplete();
        });
        prv.setOnHeaderRefreshListener(view -> {
            prv.onHeaderRefreshComplete(formatter
                    .format(new Date(System.currentTimeMillis())));
        });
    }

    public void setCzDataList(List<ProductionValue> czList, int type) {
        // A null or empty list hides the list and shows the empty-state layout instead.
        if (czList == null || czList.size() == 0) {
            prv.setVisibility(View.GONE);
            rlNodate.setVisibility(View.VISIBLE);
        } else {
            rlNodate.setVisibility(View.GONE);
            prv.setVisibility(View.VISIBLE);
        }
        // type reaches the adapter only when the adapter is first built; later calls give
        // setNewData just the list.
        if (czMemoAdapter == null) {
            czMemoAdapter = new CzMemoSectionAdapter(getContext(), czList, type);
            lv.setAdapter(czMemoAdapter);
        } else {
            czMemoAdapter.setNewData(czList);
        }
        // type 1 opens CzInvalidActivity with the row under eventInfo. Any other value opens
        // ProductionInfoActivity under proValue with proValueEdit set to 1. The row is read from
        // the list passed to this call.
        lv.setOnItemClickListener((parent, view, position, id) -> {
            if (type == 1) {
                Intent intent = new Intent(getContext(), CzInvalidActivity.class);
                intent.putExtra("eventInfo", czList.get(position));
                startActivity(intent);
            } else {
                Intent intent = new Intent(getContext(), ProductionInfoActivity.class);
                intent.putExtra("proValue", czList.get(position));
                intent.putExtra("proValueEdit", 1);
                startActivity(intent);
            }
        });
    }
}

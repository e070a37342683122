/*
 * Shows a paged, pull-to-refresh list of templates loaded through CzMouldListPersent, and opens
 * CzMouldCreateActivity either to create a template or to use an existing one. newInstance stores
 * the type, create permission, first-fragment flag and memo as arguments, and initData reads them
 * back. Only the first fragment loads at once; the others wait for refreshSearchStr or a pull.
 * getCzMouldList replaces the rows on page 1 and appends them on later pages. Results returned
 * from the create screen decide whether to reload from page 1 or to pass result 6 up to the host
 * activity.
 */
package com.mivara.app.part_cz.cz_mould.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_cz.cz_audit.entity.ProductionValue;
import com.mivara.app.part_cz.cz_mould.activity.CzMouldCreateActivity;
import com.mivara.app.part_cz.cz_mould.adapter.CzMouldAdapter;
import com.mivara.app.part_cz.cz_mould.entity.CzMouldHomeVo;
import com.mivara.app.part_cz.cz_mould.net.persent.CzMouldListPersent;
import com.mivara.app.part_cz.cz_mould.net.view.ICzMouldListView;
import com.mivara.app.part_cz.cz_project.base.BaseFragment;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class CzMouldFragment extends BaseFragment<ICzMouldListView, CzMouldListPersent> implements ICzMouldListView {


    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    @BindView(R.id.tv_create)
    TextView tvCreate;
    @BindView(R.id.prv)
    PullToRefreshView prv;

    /**
     * Sent as "remarkdesc" and handed to the adapter; it stays null until refreshSearchStr sets
     * it, and the null is put into the map as is.
     */
    private String searchStr;
    private String mouldType;
    private String createPower;
    private CzMouldAdapter czMouldAdapter;
    /**
     * Backing list shared by the adapter and the row click handler; it is cleared when page 1
     * results arrive and appended to on later pages.
     */
    private ArrayList<ProductionValue> listMould = new ArrayList<>();
    private boolean isFirstFragment;
    /**
     * Next page to request. It is reset to 1 before a full reload and incremented only after a
     * non-empty page arrives, so a footer pull after an empty page asks for the same page again.
     * It also chooses which refresh indicator to finish.
     */
    private int page = 1;
    /**
     * Created once on first use and reused, so each query overwrites the same three keys.
     */
    private HashMap<String, String> map;
    private int memo;

    /**
     * Stamps the header-refresh completion time as month-day and 24-hour time, with a trailing
     * space.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");

    /**
     * initData reads every value back from these argument keys, so the fragment has to be built
     * here for getArguments to hold them.
     */
    public static CzMouldFragment newInstance(String type, String createPower, boolean isFirstFragment, int memo) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("createPower", createPower);
        bundle.putBoolean("isFirstFragment", isFirstFragment);
        bundle.putInt("memo", memo);
        CzMouldFragment czMouldFragment = new CzMouldFragment();
        czMouldFragment.setArguments(bundle);
        return czMouldFragment;
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        mouldType = arguments.getString("type");
        createPower = arguments.getString("createPower");
        isFirstFragment = arguments.getBoolean("isFirstFragment");
        // Defaults to 0 when absent and is forwarded to every CzMouldCreateActivity launch.
        memo = arguments.getInt("memo", 0);
        if (isFirstFragment) {
            queryCzMould();
        }
        // The button is hidden for an empty createPower or "1". onViewClicked acts only on "0" and
        // "2", so any other value leaves a visible button that does nothing.
        if (TextUtils.isEmpty(createPower) || "1".equals(createPower)) {
            tvCreate.setVisibility(View.GONE);
        }
    }

    public void refreshSearchStr(String str) {
        this.searchStr = str;
        page = 1;
        queryCzMould();
    }

    @Override
    public void initView() {
        prv.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefreshView view) {
                page = 1;
                queryCzMould();
            }
        });
        // No reset here: page already points past the last loaded page, so this fetches the next
        // one.
        prv.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh(PullToRefreshView view) {
                queryCzMould();
            }
        });
    }

    /**
     * Each reply arrives in getCzMouldList, getNetResultCode or getNetError, and every one of them
     * dismisses the loading shown here.
     */
    private void queryCzMould() {
        if (map == null) {
            map = new HashMap<>();
        }
        map.put("page", page + "");
        map.put("remarkdesc", searchStr);
        map.put("czTransmitApply", mouldType);
        persenter.queryCzMouldList(map);
        showLoading();
    }

    /**
     * The adapter is created on the first call; later calls push the same list and search text
     * into it.
     */
    private void updateMouldLv() {
        if (listMould.size() == 0) {
            prv.setVisibility(View.GONE);
            rlNodate.setVisibility(View.VISIBLE);
        } else {
            rlNodate.setVisibility(View.GONE);
            prv.setVisibility(View.VISIBLE);
        }
        if (czMouldAdapter == null) {
            czMouldAdapter = new CzMouldAdapter(getContext(), listMould, searchStr);
            lv.setAdapter(czMouldAdapter);
        } else {
            czMouldAdapter.setNewData(listMould, searchStr);
        }
        // The listener is set again on each update and reads listMould at click time. It opens the
        // create screen in use mode ("2") with the row's type and grantid under request code 2.
        lv.setOnItemClickListener((adapterView, view, i, l) -> {
            Intent intent = new Intent(getContext(), CzMouldCreateActivity.class);
            intent.putExtra("czType", listMould.get(i).getCzTransmitApply());
            intent.putExtra("useMould", "2");
            intent.putExtra("memo", memo);
            intent.putExtra("grantid", listMould.get(i).getGrantid());
            startActivityForResult(intent, 2);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from the create button and 2 from a row click. Result 6 after a
        // create reloads; after using a template it sets 6 on the host activity instead. Results 7
        // and 8 from a row reload.
        if (requestCode == 1 && resultCode == 6) {
            page = 1;
            queryCzMould();
        } else if (requestCode == 2 && resultCode == 6) {
            getActivity().setResult(6);
        } else if (requestCode == 2 && resultCode== 7) {
            page = 1;
            queryCzMould();
        } else if (requestCode == 2 && resultCode== 8) {
            page = 1;
            queryCzMould();
        }
    }

    @Override
    public CzMouldListPersent oncreatPersenter() {
        return new CzMouldListPersent();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_cz_mould;
    }

    @OnClick(R.id.tv_create)
    public void onViewClicked() {
        // "0" opens creation with czType "1" and "2" with czType "2"; both use request code 1, so
        // a result of 6 reloads.
        if ("0".equals(createPower)) {
            Intent intent = new Intent(getContext(), CzMouldCreateActivity.class);
            intent.putExtra("czType", "1");
            intent.putExtra("useMould", "1");
            intent.putExtra("memo", memo);
            startActivityForResult(intent, 1);
        } else if ("2".equals(createPower)) {
            Intent intent = new Intent(getContext(), CzMouldCreateActivity.class);
            intent.putExtra("czType", "2");
            intent.putExtra("useMould", "1");
            intent.putExtra("memo", memo);
            startActivityForResult(intent, 1);
        }

    }

    @Override
    public void getCzMouldList(CzMouldHomeVo czMouldHomeVo) {
        List<ProductionValue> results = czMouldHomeVo.getResults();
        dismissLoading();
        // Example: a first load returns 10 rows, giving a list of 10 and page 2; a footer load
        // then returns 5, giving 15 rows and page 3.
        if (page == 1) {
            prv.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
            listMould.clear();
        } else {
            prv.onFooterRefreshComplete();
        }
        if (results != null && results.size() > 0) {
            listMould.addAll(results);
            page++;
        }
        updateMouldLv();
        // Shows the server's total record count, not the number of rows loaded.
        tvTitle.setText("全部" + czMouldHomeVo.getTotalRecord() + "个模板");
    }

    @Override
    public void getNetResultCode(int resultCode, String msg) {
        dismissLoading();
        completeRefresh();
        getNetErrorCode(resultCode, msg);
    }

    @Override
    public void getNetError(String msg) {
        dismissLoading();
        completeRefresh();
        showWarning(msg, 1);
    }

    /**
     * page is left unchanged on failure, so this finishes the same indicator that the failed
     * request started.
     */
    private void completeRefresh() {
        if (page == 1) {
            prv.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
        } else {
            prv.onFooterRefreshComplete();
        }
    }
}

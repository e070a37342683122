/*
 * Shows one paged, pull-to-refresh list of enterprises for the introductType given to newInstance.
 * refreshData sends the search text, the page number and, for types "1" and "2", empId to the
 * presenter, and the reply comes back through getIntroductEnterpriseVo or one of the two error
 * callbacks. In selection mode (needSelect) the count label is hidden, a tapped row becomes the
 * adapter's selection, the host SelectSendEnterpriseActivity's setOtherFragmentClearSelect is
 * called with the type, and getAdapterSelectEnterpriseId returns the selected row later.
 */
package com.mivara.app.vip_voucher.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.mivara.app.part_cz.cz_project.base.BaseFragment;
import com.mivara.app.vip_voucher.activity.SelectSendEnterpriseActivity;
import com.mivara.app.vip_voucher.adapter.IntroductAdapter;
import com.mivara.app.vip_voucher.entity.IntroductEnterpriseHomeVo;
import com.mivara.app.vip_voucher.entity.IntroductEnterpriseVo;
import com.mivara.app.vip_voucher.net.iview.IIntroductEnterpriseView;
import com.mivara.app.vip_voucher.net.present.IntroductEnterprisePersent;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class IntroductTypeFragment extends BaseFragment<IIntroductEnterpriseView, IntroductEnterprisePersent> implements IIntroductEnterpriseView {

    @BindView(com.ralledor.app.R.id.lv)
    ListView lv;
    @BindView(com.ralledor.app.R.id.no_img)
    ImageView noImg;
    @BindView(com.ralledor.app.R.id.rl_nodate)
    RelativeLayout rlNodate;
    @BindView(com.ralledor.app.R.id.prv)
    PullToRefreshView prv;
    @BindView(com.ralledor.app.R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.center)
    View viewCenter;
    /**
     * searchStr starts as null and is set only by refreshDataByCondition; it is sent as the
     * enterprisename parameter and also handed to the adapter.
     */
    private String introductType, empId, searchStr, enterprisename;
    /**
     * Formats the time label passed to the header when a first page arrives.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");
    /**
     * Next page to request: reset to 1 on a header pull or a new search, and advanced only after a
     * non-empty page.
     */
    private int page = 1;
    private List<IntroductEnterpriseVo> voucherList = new ArrayList<>();
    private IntroductAdapter adapter;
    /**
     * Created on the first refresh and reused, with each refresh overwriting its keys.
     */
    private HashMap<String, String> map;
    private boolean needSelect;
    private SelectSendEnterpriseActivity selectSendEnterpriseActivity;

    public static IntroductTypeFragment newInstance(String introductType, String empId, boolean needSelect, String enterprisename) {
        Bundle bundle = new Bundle();
        bundle.putString("introductType", introductType);
        bundle.putString("empId", empId);
        bundle.putString("enterprisename", enterprisename);
        bundle.putBoolean("needSelect", needSelect);
        IntroductTypeFragment fragment = new IntroductTypeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            introductType = bundle.getString("introductType");
            empId = bundle.getString("empId");
            enterprisename = bundle.getString("enterprisename");
            // needSelect is false when the argument is missing.
            needSelect = bundle.getBoolean("needSelect", false);
        }
    }

    @Override
    public int getLayout() {
        return com.ralledor.app.R.layout.fragment_voucher_intorduction_item;
    }

    @Override
    public void initView() {

    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        if (null == map) {
            map = new HashMap<>();
        }
        map.put("enterprisename", searchStr);
        // Type "1" sends empId as email and "2" as zipcode; other types, "0" included, send only
        // the search text and the page.
        if ("1".equals(introductType)) {
            map.put("email", empId);
        } else if ("2".equals(introductType)) {
            map.put("zipcode", empId);
        }
        map.put("page", page + "");
        persenter.queryIntroductEnterprise(map);
    }

    /***
     * 条件筛选刷新数据
     */
    public void refreshDataByCondition(String searchStr) {
        // Repeating the current search text does nothing; a new text shows the loading indicator
        // and restarts the list from page 1.
        if (searchStr.equals(this.searchStr)) return;
        showLoading();
        this.searchStr = searchStr;
        page = 1;
        refreshData();
    }


    @Override
    protected void initData() {
        // Only type "0" loads on start, other types wait for a pull or refreshDataByCondition, and
        // the loading indicator is shown only in selection mode.
        if ("0".equals(introductType)) {
            if (needSelect) {
                showLoading();
            }
            refreshData();
        }
        prv.setOnHeaderRefreshListener(view -> {
            page = 1;
            refreshData();
        });
        // Footer pulls request the current page, which already points past the last non-empty
        // page.
        prv.setOnFooterRefreshListener(view -> {
            refreshData();
        });

        if (needSelect) {
            tvCount.setVisibility(View.GONE);
        } else {
            tvCount.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新列表
     */
    private void updateListView() {
        // An empty list hides the pull view and shows the no-data layout instead.
        if (voucherList.size() == 0) {
            prv.setVisibility(View.GONE);
            rlNodate.setVisibility(View.VISIBLE);
        } else {
            rlNodate.setVisibility(View.GONE);
            prv.setVisibility(View.VISIBLE);
        }

        // The adapter is created on the first result and only given new data after that.
        if (null == adapter) {
            adapter = new IntroductAdapter(getContext(), voucherList, needSelect, searchStr, enterprisename);
            lv.setAdapter(adapter);
        } else {
            adapter.setNewData(voucherList, searchStr);
        }
        if (needSelect) {
            // Set again on each update; a tap marks the row in the adapter and passes
            // introductType, parsed as an int, to the host, so in selection mode the type must be
            // a numeric string and the host activity must be a SelectSendEnterpriseActivity.
            lv.setOnItemClickListener((parent, view, position, id) -> {
                if (null == selectSendEnterpriseActivity) {
                    selectSendEnterpriseActivity = (SelectSendEnterpriseActivity) getActivity();
                }
                adapter.setSelectPosition(position);
                selectSendEnterpriseActivity.setOtherFragmentClearSelect(Integer.parseInt(introductType));
            });
        }
    }


    /**
     * Returns the enterprise at the adapter's selected position; -1 from the adapter, or no
     * adapter yet because no page has arrived, gives null.
     */
    public IntroductEnterpriseVo getAdapterSelectEnterpriseId() {
        if (null != adapter) {
            int position = adapter.getSelectPosition();
            return position == -1 ? null : voucherList.get(position);
        }
        return null;
    }

    public void clearAdapterSelect() {
        if (null != adapter) {
            adapter.setSelectPosition(-1);
        }
    }

    @Override
    public IntroductEnterprisePersent oncreatPersenter() {
        return new IntroductEnterprisePersent();
    }

    @Override
    public void getIntroductEnterpriseVo(IntroductEnterpriseHomeVo enterpriseHomeVo) {
        dismissLoading();
        // Page 1 replaces the list and stops the header with a time label, while later pages
        // append and stop the footer. For example, a first load of 10 results leaves 10 rows and
        // page 2, so a footer pull requests page 2, and an empty page 2 leaves page at 2.
        if (page == 1) {
            voucherList.clear();
            prv.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
        } else {
            prv.onFooterRefreshComplete();
        }
        voucherList.addAll(enterpriseHomeVo.getResults());
        if (enterpriseHomeVo.getResults().size() > 0) {
            page++;
        }
        if (!needSelect) {
            // The count shows the server's total record count, not the number of rows loaded so
            // far.
            tvCount.setText("已推荐注册".concat("" + enterpriseHomeVo.getTotalRecord()).concat("家企业"));
        }
        updateListView();
    }

    @Override
    public void getNetResultCode(int resultCode, String msg) {
        dismissLoading();
        getNetErrorCode(resultCode, msg);
        // page still holds the number that was requested, so this stops whichever spinner started
        // the request.
        if (page == 1) {
            prv.onHeaderRefreshComplete();
        } else {
            prv.onFooterRefreshComplete();
        }
    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        showWarning(error, 1);
        if (page == 1) {
            prv.onHeaderRefreshComplete();
        } else {
            prv.onFooterRefreshComplete();
        }
    }
}

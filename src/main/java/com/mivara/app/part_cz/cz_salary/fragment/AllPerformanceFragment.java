/*
 * Shows the month's full performance-check list inside a PerformanceCheckActivity, paging it ten
 * rows at a time on the client. initData calls loadData, which asks the presenter for the list and
 * for the check settings. getNetInfo then stores the result, resets paging and shows page one.
 * Pulling the footer appends the next page from the list already in memory, while pulling the
 * header reloads from the network. A search filters only the rows loaded so far. Row actions open
 * a confirm dialog whose request ends in a reload, or open a detail screen whose result code 6
 * also triggers loadData.
 */
package com.mivara.app.part_cz.cz_salary.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivara.app.part_cz.cz_project.base.BaseFragment;
import com.mivara.app.part_cz.cz_salary.adapter.PerformanceNoCheckLvAdapter;
import com.mivara.app.part_cz.cz_salary.check.PerformanceCheckActivity;
import com.mivara.app.part_cz.cz_salary.check.PerformanceCheckDetailActivity;
import com.mivara.app.part_cz.cz_salary.check.PerformanceSettingActivity;
import com.mivara.app.part_cz.cz_salary.dialog.NonCheckPerformanceDialog;
import com.mivara.app.part_cz.cz_salary.entity.CheckListModle;
import com.mivara.app.part_cz.cz_salary.entity.CheckModle;
import com.mivara.app.part_cz.cz_salary.network.iview.ICheckListView;
import com.mivara.app.part_cz.cz_salary.network.persent.CheckListPersent;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class AllPerformanceFragment extends BaseFragment<ICheckListView, CheckListPersent> implements ICheckListView {

    /**
     * Set by casting getActivity() in initView, so hosting this fragment in any other activity
     * type throws ClassCastException.
     */
    private PerformanceCheckActivity activity;

    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    @BindView(R.id.no_img)
    ImageView noImg;
    @BindView(R.id.prv)
    PullToRefreshView prv;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.tv_nodate_info)
    TextView tvNodateInfo;

    /**
     * Assigned in getNetInfo. updateAdapter reads it, and it is only reached once rows exist,
     * which first happens after getNetInfo.
     */
    private CheckModle checkModle;
    private boolean salaryCheck;
    private String month;
    private String dateStr;
    private PerformanceNoCheckLvAdapter noCheckAdapter;

    private NonCheckPerformanceDialog nonCheckdialog;
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");


    /**
     * The full list from the last getNetInfo. The pager slices it into views with subList.
     */
    private ArrayList<CheckListModle> checkList;
    /**
     * Rows paged in so far, which is what a blank search shows.
     */
    private ArrayList<CheckListModle> listNoCheck = new ArrayList<>();
    /**
     * A buffer reused for search matches; it is cleared at the start of each non-blank search.
     */
    private ArrayList<CheckListModle> listCopyCheck = new ArrayList<>();
    public String searchCondition = "";
    /**
     * The 1-based page that the next loadNextPageList call returns. It is set back to 1 on every
     * getNetInfo.
     */
    private int curPage = 1;

    /**
     * The arguments are read back in initView, where a missing key falls back to false or an empty
     * string.
     */
    public static AllPerformanceFragment newInstance(boolean salaryCheck, String dateStr) {
        Bundle bundle = new Bundle();
        AllPerformanceFragment allFragment = new AllPerformanceFragment();
        bundle.putBoolean("salaryCheck", salaryCheck);
        bundle.putString("dateStr", dateStr);
        allFragment.setArguments(bundle);
        return allFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        loadData();

    }

    /**
     * Starts both requests without waiting. The list arrives through getNetInfo and the settings
     * through getCheckSettingInfo, and the loading view is dismissed in those or the error
     * callbacks.
     */
    public void loadData() {
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "3");
        persenter.requestCheckList(map);
        //每次都去刷新
        persenter.requestCheckSetting();
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            salaryCheck = bundle.getBoolean("salaryCheck", false);
            dateStr = bundle.getString("dateStr", "");
        }

        lv.setDividerHeight(0);
        activity = (PerformanceCheckActivity) getActivity();

        //上拉加载更多
        prv.setOnFooterRefreshListener(view -> {

            // The search text is cleared first because paging appends to the unfiltered list. The
            // 700 ms delay is only for the footer animation, since the data is already in memory.
            prv.postDelayed(() -> {
                activity.clearText();
                List<CheckListModle> listModles = loadNextPageList();
                updateLvNoCheck(listModles, true);
                prv.onFooterRefreshComplete();
            }, 700);

        });

        //刷新
        prv.setOnHeaderRefreshListener(view -> {
            // Reloads from the network; getNetInfo then discards the pages shown so far and starts
            // again at page one.
            activity.clearText();
            loadData();
        });


        //搜索接口回调
        activity.setAllSearchListener(condition -> {
            searchCondition = condition;
            searchByName(condition);
        });
    }


    @Override
    public CheckListPersent oncreatPersenter() {
        return new CheckListPersent();
    }


    /**
     * Matches by case-sensitive substring on the untrimmed keyword, but only over listNoCheck. For
     * example, with 25 rows and one page loaded, a search sees only the first 10.
     */
    void searchByName(String keyWords) {

        if (keyWords.trim().length() > 0) {
            listCopyCheck.clear();
            for (int i = 0; i < listNoCheck.size(); i++) {
                if (listNoCheck.get(i).getEmpname().indexOf(keyWords) >= 0) {
                    listCopyCheck.add(listNoCheck.get(i));
                }
            }
            updateLvNoCheck(listCopyCheck, false);
        } else {
            updateLvNoCheck(listNoCheck, false);
        }
    }


    /**
     * When isAdapter is true, the list is added to listNoCheck and the whole of listNoCheck is
     * shown (paging). When it is false, the list is shown and listNoCheck is left unchanged
     * (search). When paging, if the list is empty while listNoCheck is not, the view is left as it was.
     */
    private void updateLvNoCheck(List<CheckListModle> listModles, boolean isAdapter) {
        //加载更多的时候避免重新赋值
        if ((listModles == null || listModles.size() == 0) && listNoCheck.size() == 0) {
            // This branch is reached only when nothing is loaded at all, so the empty view is
            // shown and the header refresh is ended. A month such as "YYYY-MM" becomes "YYYY年MM"
            // followed by the no-data message.
            rlNodate.setVisibility(View.VISIBLE);
            prv.setVisibility(View.GONE);
            prv.onHeaderRefreshComplete();
            if (!TextUtils.isEmpty(month)) {
                tvNodateInfo.setText(month.replace("-", "年") + "月无超保底产值人员");
            }
        } else if (!isAdapter || (listModles != null && listModles.size() != 0)) {
            if (isAdapter) {
                listNoCheck.addAll(listModles);
                updateAdapter(listNoCheck);
            } else {
                updateAdapter(listModles);
            }
        }
    }

    /**
     * With an empty list, the empty view is shown and the adapter is left as it was. Otherwise the
     * adapter is built on first use and later refreshed with setNewData, which also passes the
     * current checkModle values so reloaded settings reach existing rows.
     */
    private void updateAdapter(List<CheckListModle> ls) {

        if (ls == null || ls.size() == 0) {
            rlNodate.setVisibility(View.VISIBLE);
            prv.setVisibility(View.GONE);
            return;
        }
        rlNodate.setVisibility(View.GONE);
        prv.setVisibility(View.VISIBLE);
        //adapter
        if (noCheckAdapter == null) {
            noCheckAdapter = new PerformanceNoCheckLvAdapter(getActivity(), ls, checkModle.getIsbaodi(), checkModle.getIshour(), checkModle.getBaodi(), checkModle.getHours(), salaryCheck);
            lv.setAdapter(noCheckAdapter);
            noCheckAdapter.setOnItemClick(new PerformanceNoCheckLvAdapter.IOnItemClick() {
                @Override
                public void onNonCheck(int position, CheckListModle name) {
                    showDiog(name);
                }

                @Override
                public void onDetail(int position, CheckListModle name) {
                    Intent intent = new Intent(getActivity(), PerformanceCheckDetailActivity.class);
                    intent.putExtra("empId", name.getEmpid());
                    intent.putExtra("date", activity.curDate);
                    intent.putExtra("onetype", name.getIscheck());
                    intent.putExtra("salaryCheck", salaryCheck);
                    // Request code 6 pairs with the check in onActivityResult, which reloads only
                    // when the detail screen also returns result code 6.
                    startActivityForResult(intent, 6);

                }
            });
        } else {
            noCheckAdapter.setNewData(ls, checkModle.getIsbaodi(), checkModle.getIshour(), checkModle.getBaodi(), checkModle.getHours());
        }
        //刷新列表
        if (curPage == 2) {
            prv.onHeaderRefreshComplete();
            prv.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
        }

    }

    //弹出免考核Diog
    private void showDiog(final CheckListModle modle) {
        // The dialog is built once and reused, but the positive listener is replaced on each call,
        // so a confirm always acts on the latest row.
        if (nonCheckdialog == null) {
            nonCheckdialog = new NonCheckPerformanceDialog(getActivity(), dateStr);
        }
        nonCheckdialog.setOnPositiveListener((View v) -> {
            HashMap<String, String> map = new HashMap<>();
            map.put("empid", modle.getEmpid());
            // Uses the activity's current date rather than dateStr from the arguments.
            map.put("checkdate", activity.curDate);
            showLoading();
            // A success arrives in getCheckPowerResult, which reloads the whole list.
            persenter.requestUnCheckPower(map);

            nonCheckdialog.dismiss();
        });
        nonCheckdialog.show();
    }

    /**
     * The total count from the last getNetInfo, not the number of rows paged in.
     */
    private int listCount = 0;

    public int getCheckListCount() {
        return listCount;
    }

    /**
     * 设置listview最终配置
     *
     * @param netInfo
     */
    @Override
    public void getNetInfo(CheckModle netInfo) {
        // Dereferences netInfo, its list and its month, so any of them being null throws.
        dismissLoading();
        checkModle = netInfo;
        listCount = netInfo.getList().size();
        month = netInfo.getMonth();
        activity.setTitleNumber(month.replace("-", "年") + "月全部" + listCount + "人");
        //数据
        checkList = netInfo.getList();
        // Paging is reset and listNoCheck is cleared before page one is taken, so a reload
        // replaces rows instead of appending to them.
        curPage = 1;
        listNoCheck.clear();
        List<CheckListModle> listModles = loadNextPageList();
        updateLvNoCheck(listModles, true);
    }

    @Override
    public void getCheckSettingInfo(ReturnVo<Object> netResultBean) {
        if (!TextUtils.isEmpty(netResultBean.getMessage())) {
            showSettingWarning(netResultBean.getMessage());
        }
    }

    //无设置参数处理
    private void showSettingWarning(String str) {
        AlertDialog dialog = new AlertDialog(getActivity());
        dialog.setTitle("提示");
        dialog.setMessage(str);
        dialog.setTextGravity(Gravity.LEFT);
        dialog.setPositiveButton("去设置", true, (View v) -> {
            Intent intent = new Intent(getActivity(), PerformanceSettingActivity.class);
            // Started on the activity, not the fragment, so result code 5 is delivered to the
            // activity's onActivityResult.
            getActivity().startActivityForResult(intent, 5);
            dialog.dismiss();
        });
        dialog.setNegativeButton("知道了", true, v -> {
            dialog.dismiss();
        });
    }


    /**
     * Pages hold 10 items; with no checkList loaded it gives null. With 25 items, pages 1 to 3 give
     * items 0–10, 10–20 and 20–25, and page 4 gives a toast and null. With exactly 20 items, page
     * 3 is an empty list and page 4 is null.
     */
    private List<CheckListModle> loadNextPageList() {
        if (checkList == null) {
            return null;
        }
        if (checkList.size() >= curPage * 10) {
            // subList gives a view of checkList; updateLvNoCheck copies its elements into
            // listNoCheck with addAll.
            List<CheckListModle> list = checkList.subList((curPage - 1) * 10, curPage * 10);
            curPage++;
            return list;
        } else if (checkList.size() < (curPage - 1) * 10) {
            showToast("暂无更多数据可加载");
            return null;
        } else {
            List<CheckListModle> list = checkList.subList((curPage - 1) * 10, checkList.size());
            curPage++;
            return list;
        }
    }

    @Override
    public void getNetResultCode(int code, String str) {
        getNetErrorCode(code, str);
        dismissLoading();
        // curPage is 2 after a first page, so a failure then ends the header refresh. Otherwise it
        // ends the footer load and the header refresh, since pages may have been added before it.
        if (curPage != 2) prv.onFooterRefreshComplete();
        prv.onHeaderRefreshComplete();
    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        prv.onHeaderRefreshComplete();
        showToast(error);
    }


    @Override
    public void getCheckPowerResult(String result) {
        dismissLoading();
        loadData();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 6 && requestCode == 6) {
            loadData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout first, then bind fills the @BindView fields from that
        // root.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_no_check_performance;
    }

}

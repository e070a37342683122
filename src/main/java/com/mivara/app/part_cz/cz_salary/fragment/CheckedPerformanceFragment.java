/*
 * Lists the month's already-checked staff in pages of ten, filters them by name, and lets the user
 * undo a check or open its detail. loadData asks the presenter for the list and the settings.
 * getNetInfo keeps the whole result in checkList and resets paging, loadNextPageList slices it,
 * and updateLvNoCheck adds each slice to listNoCheck before updateAdapter shows it or the empty
 * panel. The host PerformanceCheckActivity supplies the search text, curDate and the title.
 */
package com.mivara.app.part_cz.cz_salary.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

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

/**
 * 功能:已核查绩效
 */
public class CheckedPerformanceFragment extends BaseFragment<ICheckListView, CheckListPersent> implements ICheckListView {
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");

    /**
     * Cast in initView, so the host must be PerformanceCheckActivity. It owns the search box, the
     * title and curDate, the date that both the detail screen and the undo request send.
     */
    private PerformanceCheckActivity activity;
    /**
     * Last list response. updateAdapter reads its baodi and hour settings from it, so getNetInfo
     * must run before any row is shown.
     */
    private CheckModle checkModle;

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
    private PerformanceNoCheckLvAdapter noCheckAdapter;
    private String dateStr;
    /**
     * Month from the last response; the title and the empty text turn its '-' into 年.
     */
    private String month;
    private boolean salaryCheck;
    private NonCheckPerformanceDialog nonCheckdialog;
    public static CheckedPerformanceFragment newInstance(boolean salaryCheck, String dateStr) {
        Bundle bundle = new Bundle();
        CheckedPerformanceFragment fragment = new CheckedPerformanceFragment();
        bundle.putBoolean("salaryCheck", salaryCheck);
        bundle.putString("dateStr", dateStr);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The list answer arrives in getNetInfo and the settings answer in getCheckSettingInfo. This
     * is also the reload path after a pull-down, an undo, or a detail screen that ends with code
     * 6.
     */
    public void loadData() {
        showLoading();
        HashMap<String, String> mapPList = new HashMap<>();
        mapPList.put("type", "2");
        //获取核查列表
        persenter.requestCheckList(mapPList);
        //获取核查设置
        persenter.requestCheckSetting();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            salaryCheck = arguments.getBoolean("salaryCheck", false);
            dateStr = arguments.getString("dateStr", "");
        }
        lv.setDividerHeight(0);
        activity = (PerformanceCheckActivity) getActivity();
        // Pull-up waits 500 ms, then appends the next slice. The search text is cleared because
        // what is shown afterward is the whole accumulated listNoCheck, not a filtered one.
        prv.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh(PullToRefreshView view) {
                prv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activity.clearText();
                        updateLvNoCheck(loadNextPageList(), true);
                        prv.onFooterRefreshComplete();
                    }
                }, 500);
            }

        });
        // Pull-down refetches; getNetInfo then resets curPage and listNoCheck, so paging restarts
        // at the first ten.
        prv.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefreshView view) {
                activity.clearText();
                loadData();
            }
        });

        activity.setCheckedSearchListener(new PerformanceCheckActivity.ISearchByConditaion() {
            @Override
            public void searByCondition(String condition) {
                searchCondition = condition;
                searchByName(condition);
            }
        });
    }

    @Override
    public CheckListPersent oncreatPersenter() {
        return new CheckListPersent();
    }

    /**
     * listNoCheck holds every slice loaded so far and is what search runs over; listCopyCheck
     * holds the latest matches and is refilled on each search.
     */
    private List<CheckListModle> listNoCheck = new ArrayList<>();
    private List<CheckListModle> listCopyCheck = new ArrayList<>();
    public String searchCondition = "";

    /**
     * Matching is a case-sensitive substring test of the untrimmed keywords against names in
     * listNoCheck, so only slices already loaded are searched. Blank or all-space input restores
     * listNoCheck, passed with isAdd false so it is not appended to itself. keyWords must not be
     * null.
     */
    void searchByName(String keyWords) {
        if (keyWords.trim().length() > 0) {
            listCopyCheck.clear();
            for (int i = 0; i < listNoCheck.size(); i++) {
                if (listNoCheck.get(i).getEmpname().indexOf(keyWords) >= 0) {
                    listCopyCheck.add(listNoCheck.get(i));
                }
            }
            updateAdapter(listCopyCheck);
        } else {
            updateLvNoCheck(listNoCheck, false);
        }
    }

    private ArrayList<CheckListModle> checkList;
    /**
     * The empty panel appears only when the incoming slice and the accumulated list are both
     * empty, as for a response with no rows. An empty slice over a non-empty listNoCheck changes
     * nothing, which is what a pull-up past the end does. isAdd true appends to listNoCheck and
     * shows it; false shows the given list as it is.
     */
    private void updateLvNoCheck(List<CheckListModle> checkList, boolean isAdd) {
        if ((checkList == null || checkList.size() == 0) && listNoCheck.size() == 0) {
            rlNodate.setVisibility(View.VISIBLE);
            prv.setVisibility(View.GONE);
            prv.onHeaderRefreshComplete();
            if (!TextUtils.isEmpty(month))
                tvNodateInfo.setText(month.replace("-", "年") + "月无已核查人员");
            return;
        }
        if (checkList != null && checkList.size() != 0) {
            if (isAdd) {
                listNoCheck.addAll(checkList);
                updateAdapter(listNoCheck);
            } else {
                updateAdapter(checkList);
            }

        }
    }

    /**
     * An empty list, such as a search with no match, swaps in the empty panel and leaves the
     * adapter's data untouched.
     */
    private void updateAdapter(List<CheckListModle> checkList) {
        if (checkList == null || checkList.size() == 0) {
            rlNodate.setVisibility(View.VISIBLE);
            prv.setVisibility(View.GONE);
            return;
        }
        rlNodate.setVisibility(View.GONE);
        prv.setVisibility(View.VISIBLE);

        // salaryCheck reaches the adapter only here; later setNewData calls pass just the four
        // settings from the current checkModle.
        if (noCheckAdapter == null) {
            noCheckAdapter = new PerformanceNoCheckLvAdapter(getActivity(), checkList, checkModle.getIsbaodi(), checkModle.getIshour(),
                    checkModle.getBaodi(), checkModle.getHours(),salaryCheck);
            lv.setAdapter(noCheckAdapter);
            noCheckAdapter.setOnItemClick(new PerformanceNoCheckLvAdapter.IOnItemClick() {
                @Override
                public void onNonCheck(int position, CheckListModle name) {//取消核查
                    showDiog(name);
                }

                @Override
                public void onDetail(int position, CheckListModle name) {//核查详情
                    // Request code 6; onActivityResult reloads only when the detail screen also
                    // returns result code 6.
                    Intent d = new Intent(getActivity(), PerformanceCheckDetailActivity.class);
                    d.putExtra("date", activity.curDate);
                    d.putExtra("onetype", name.getIscheck());
                    d.putExtra("empId", name.getEmpid());
                    d.putExtra("salaryCheck",salaryCheck);
                    startActivityForResult(d, 6);
                }
            });
        } else {
            noCheckAdapter.setNewData(checkList, checkModle.getIsbaodi(), checkModle.getIshour(),
                    checkModle.getBaodi(), checkModle.getHours());
        }
        // curPage is 2 while only the first slice has been loaded, as right after getNetInfo, so
        // the header indicator is stopped and given the current time then; after later pages this
        // is skipped.
        if (curPage == 2) {
            prv.onHeaderRefreshComplete();
            prv.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
        }


    }

    /**
     * The dialog is built once with dateStr, but its confirm listener is replaced on every call so
     * it acts on the row just tapped. Confirming sends empid and the activity's curDate, and
     * getCheckPowerResult then reloads.
     */
    private void showDiog(final CheckListModle modle) {
        if (nonCheckdialog == null) {
            nonCheckdialog = new NonCheckPerformanceDialog(getActivity(), dateStr);
        }
        nonCheckdialog.setOnPositiveListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                HashMap<String, String> map = new HashMap<>();
                map.put("empid", modle.getEmpid());
                map.put("checkdate", activity.curDate);
                showLoading();
                persenter.requestUnCheckPower(map);
                nonCheckdialog.dismiss();
            }
        });
        nonCheckdialog.show();
    }

    private int curPage = 1;
    private int pageCount = 10;

    /**
     * Returns rows (curPage-1)*10 up to curPage*10, or the shorter tail, and advances curPage.
     * With 23 rows: call 1 gives 0-9, call 2 gives 10-19, call 3 gives 20-22, and call 4 toasts
     * and returns null. With exactly 20 rows, call 3 returns an empty tail and only call 4 toasts.
     * An empty response gives an empty first slice, which shows the empty panel.
     */
    private List<CheckListModle> loadNextPageList() {

        if (checkList == null) {
            return null;
        }
        if (checkList.size() >= curPage * pageCount) {
            List<CheckListModle> mData1 =
                    checkList.subList((curPage - 1) * pageCount, curPage * pageCount);
            curPage = curPage + 1;
            return mData1;
        }
        if (checkList.size() >= (curPage - 1) * pageCount) {
            List<CheckListModle> mData1 =
                    checkList.subList(pageCount * (curPage - 1), checkList.size());
            curPage = curPage + 1;
            return mData1;
        } else {
            showToast("暂无更多数据可加载");
            return null;
        }
    }
    /**
     * Size of the whole last response, not of the rows shown so far.
     */
    private int listCount=0;
    public int getCheckListCount(){
        return listCount;
    }

    /**
     * Requires a non-null list and month in the response. Paging restarts here: curPage goes back
     * to 1 and listNoCheck is cleared before the first slice is shown.
     */
    @Override
    public void getNetInfo(CheckModle netResultBean) {
        dismissLoading();
        checkModle = netResultBean;
        listCount=netResultBean.getList().size();
        month = netResultBean.getMonth();
        activity.setTitleNumber(month.replace("-", "年") + "月已核查" + listCount + "人");
        month = netResultBean.getMonth();

        checkList = netResultBean.getList();
        curPage = 1;
        listNoCheck.clear();
        updateLvNoCheck(loadNextPageList(), true);
    }

    @Override
    public void getCheckSettingInfo(ReturnVo<Object> returnVo) {
        if (!TextUtils.isEmpty(returnVo.getMessage()))
            showSettingWarning(returnVo.getMessage());
    }

    private void showSettingWarning(String msg) {
        final AlertDialog dialog = new AlertDialog(getActivity());
        dialog.setTitle("提示");
        dialog.setMessage(msg);
        dialog.setTextGravity(Gravity.LEFT);
        dialog.setPositiveButton("去设置", true, v -> {
            Intent d = new Intent(getActivity(), PerformanceSettingActivity.class);
            // Started through the activity, so request code 5 returns to the activity's
            // onActivityResult, not to this fragment's.
            getActivity().startActivityForResult(d, 5);
            dialog.dismiss();
        });

        dialog.setNegativeButton("知道了", true, v -> {
            dialog.dismiss();
        });

    }

    @Override
    public void getNetResultCode(int resultCode, String msg) {
        getNetErrorCode(resultCode, msg);
        dismissLoading();
        // As in updateAdapter, curPage 2 means the first page was the last one loaded. The
        // header indicator is stopped in either case, since a reload may follow later pages.
        prv.onHeaderRefreshComplete();
        if (curPage != 2) prv.onFooterRefreshComplete();

        // No adapter means no list was ever shown, so a failed first load ends on the empty panel;
        // a list already shown stays visible.
        if (noCheckAdapter == null || noCheckAdapter.getCount() == 0) {
            rlNodate.setVisibility(View.VISIBLE);
            prv.setVisibility(View.GONE);
        }

    }

    @Override
    public void getNetError(String msg) {
        dismissLoading();
        prv.onHeaderRefreshComplete();
    }

    @Override
    public void getCheckPowerResult(String msg) {
        dismissLoading();
        loadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 6 && resultCode == 6) {
            loadData();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_no_check_performance;
    }

}

/*
 * Shows the not-yet-approved performance list for one month, fetched in full from the presenter
 * and revealed ten rows at a time. loadData asks the presenter for the list and the check
 * settings. getNetInfo stores the reply, resets paging and sends the first page through
 * updateLvNoCheck, which appends it to listNoCheck and hands it to updateAdapter. Pulling up
 * appends the next page from the stored checkList, and pulling down reloads everything. Search
 * filters only the rows already loaded. Excluding a person, or returning from the detail screen
 * with result 6, triggers a fresh load.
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
 * 未核准
 */
public class WaitCheckPerformanceFragment extends BaseFragment<ICheckListView, CheckListPersent> implements ICheckListView {
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    @BindView(R.id.no_img)
    ImageView noImg;
    @BindView(R.id.prv)
    PullToRefreshView prv;
    @BindView(R.id.lv)
    ListView lv;

    /**
     * Created once, on the first non-empty list, and refilled through setNewData after that.
     */
    private PerformanceNoCheckLvAdapter noCheckAdapter;
    /**
     * Latest reply; its isbaodi, ishour, baodi and hours values go to the adapter on every
     * refresh, so getNetInfo must have set it before any rows are shown.
     */
    private CheckModle checkModle;
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");
    /**
     * Rows revealed so far, page by page; footer loads append here and search filters from here.
     */
    private List<CheckListModle> listNoCheck = new ArrayList<>();
    /**
     * Reused buffer for search matches, cleared on each non-blank search.
     */
    private List<CheckListModle> listCopyCheck = new ArrayList<>();
    public String searchCondition = "";
    private PerformanceCheckActivity activity;
    private String month;
    /**
     * Full list from the latest reply; pages are sublist views into it.
     */
    private ArrayList<CheckListModle> checkList;
    /**
     * Next page to reveal, starting at 1; right after a reload has shown the first page it equals
     * 2, which is how updateLvNoCheck and updateAdapter tell a reload from a footer load.
     */
    private int curPage = 1;
    private int pageCount = 10;
    private NonCheckPerformanceDialog nonCheckdialog;
    private boolean salaryCheck;
    private String dateStr;
    /**
     * Size of the full list in the latest reply, not of the rows shown.
     */
    private int listCount = 0;
    @BindView(R.id.tv_nodate_info)
    TextView tvNodateInfo;

    /**
     * initView reads these arguments back, falling back to false and an empty string.
     */
    public static WaitCheckPerformanceFragment newInstance(boolean salaryCheck, String dateStr) {
        Bundle bundle = new Bundle();
        WaitCheckPerformanceFragment fragment = new WaitCheckPerformanceFragment();
        bundle.putBoolean("salaryCheck", salaryCheck);
        bundle.putString("dateStr", dateStr);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Both requests answer separately, through getNetInfo and getCheckSettingInfo or the error
     * callbacks. This method runs on a header pull, after an exclusion and when the detail screen
     * returns.
     */
    public void loadData() {
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "1");
        persenter.requestCheckList(map);
        persenter.requestCheckSetting();
    }

    @Override
    public void initData() {

    }


    @Override
    public int getLayout() {
        return R.layout.fragment_no_check_performance;
    }

    @Override
    public void initView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            salaryCheck = arguments.getBoolean("salaryCheck", false);
            dateStr = arguments.getString("dateStr", "");
        }
        lv.setDividerHeight(0);

        // The host must be PerformanceCheckActivity or this cast throws ClassCastException. The
        // activity supplies clearText, the search callback, the title and curDate.
        activity = (PerformanceCheckActivity) getActivity();
        prv.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh(PullToRefreshView view) {
                // After 700 ms the next page is appended and the footer spinner is stopped. A null
                // or empty page leaves the displayed rows unchanged.
                prv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activity.clearText();
                        List<CheckListModle> list = loadNextPageList();
                        updateLvNoCheck(list, true);
                        prv.onFooterRefreshComplete();
                    }
                }, 700);
            }
        });
        prv.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefreshView view) {
                activity.clearText();
                loadData();
            }
        });

        // The condition is kept in searchCondition and applied at once to the loaded rows.
        activity.setUnCheckSearchListener(new PerformanceCheckActivity.ISearchByConditaion() {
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
     * 按条件查找
     */
    void searchByName(String keyWords) {
        // A blank query restores every loaded row. Matching is a case-sensitive substring test on
        // the employee name, and only listNoCheck is searched, so rows on pages not yet pulled up
        // are never found. An empty match set reaches updateAdapter and shows the no-data view.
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
     * isAdd appends to listNoCheck and shows it. Otherwise the given list is shown as is, which
     * search uses. The no-data view appears when both the incoming list and listNoCheck are
     * empty, and for an empty search result. An empty page with isAdd keeps what is displayed.
     */
    private void updateLvNoCheck(List<CheckListModle> checkList, boolean isAdd) {
        if ((checkList == null || checkList.size() == 0) && listNoCheck.size() == 0) {
            rlNodate.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(month)) {
                tvNodateInfo.setText(month.replace("-", "年") + "月无待核查人员");
            }
            // The adapter is refilled with the empty listNoCheck so no earlier rows remain. The
            // month text swaps the dash for 年 and adds a suffix.
            if (noCheckAdapter != null) {
                noCheckAdapter.setNewData(listNoCheck, checkModle.getIsbaodi(), checkModle.getIshour(), checkModle.getBaodi(),
                        checkModle.getHours());
            }
            prv.setVisibility(View.GONE);
            // curPage is 2 only right after a reload has shown the first page, so only then is the
            // header spinner stopped here.
            if (curPage == 2) {
                prv.onHeaderRefreshComplete();
            }
            return;
        }
        if (isAdd && (checkList == null || checkList.size() == 0)) {
            return;
        }
        if (isAdd) {
            listNoCheck.addAll(checkList);
            updateAdapter(listNoCheck);
        } else {
            updateAdapter(checkList);
        }
    }

    /**
     * A null or empty list shows the no-data view; otherwise the list is shown. The adapter and
     * its click handlers are created on first use, with salaryCheck as it was then. Later calls
     * only replace the data and the checkModle settings.
     */
    private void updateAdapter(List<CheckListModle> checkList) {
        if (checkList == null || checkList.size() == 0) {
            rlNodate.setVisibility(View.VISIBLE);
            prv.setVisibility(View.GONE);
            return;
        }
        rlNodate.setVisibility(View.GONE);
        prv.setVisibility(View.VISIBLE);
        if (noCheckAdapter == null) {
            noCheckAdapter = new PerformanceNoCheckLvAdapter(getActivity(), checkList,
                    checkModle.getIsbaodi(), checkModle.getIshour(), checkModle.getBaodi(), checkModle.getHours(),salaryCheck);
            lv.setAdapter(noCheckAdapter);
            noCheckAdapter.setOnItemClick(new PerformanceNoCheckLvAdapter.IOnItemClick() {
                @Override
                public void onNonCheck(int position, CheckListModle name) {
                    showDiog(name);
                }

                @Override
                public void onDetail(int position, CheckListModle name) {
                    // Request code 6 is checked in onActivityResult, which reloads when the detail
                    // screen also answers 6.
                    Intent intent = new Intent(getActivity(), PerformanceCheckDetailActivity.class);
                    intent.putExtra("empId", name.getEmpid());
                    intent.putExtra("onetype", name.getIscheck());
                    intent.putExtra("date", activity.curDate);
                    intent.putExtra("salaryCheck", salaryCheck);
                    startActivityForResult(intent, 6);
                }
            });
        } else {
            noCheckAdapter.setNewData(checkList, checkModle.getIsbaodi(), checkModle.getIshour(), checkModle.getBaodi(),
                    checkModle.getHours());
        }

        if (curPage == 2) {
            prv.onHeaderRefreshComplete();
            // The second call passes the refresh time, formatted with the month-day hour:minute
            // pattern of formatter.
            prv.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
        }
    }

    //排除提示弹框
    private void showDiog(final CheckListModle modle) {
        // The dialog is built once with dateStr. The positive listener is replaced on each call,
        // so it acts on the person just tapped. Confirming sends empid and the activity's curDate,
        // and the reply reaches getCheckPowerResult, which reloads.
        if (nonCheckdialog == null) {
            nonCheckdialog = new NonCheckPerformanceDialog(getActivity(), dateStr);
        }
        nonCheckdialog.setOnPositiveListener(v -> {
            HashMap<String, String> map = new HashMap<>();
            map.put("empid", modle.getEmpid());
            map.put("checkdate", activity.curDate);
            showLoading();
            persenter.requestUnCheckPower(map);
            nonCheckdialog.dismiss();
        });
        nonCheckdialog.show();
    }

    /**
     * @return 获取下一页数据
     */
    private List<CheckListModle> loadNextPageList() {
        // Each page is ten rows of the stored full list, and each returned page advances curPage.
        // With 23 rows, page 1 is 0 to 10, page 2 is 10 to 20 and page 3 is the remaining 20 to
        // 23; on page 4 the start offset 30 is past the end, so a toast is shown and null
        // returned. The sublists are views of checkList, copied into listNoCheck when appended.
        if (checkList == null) {
            return null;
        }
        if (checkList.size() >= curPage * pageCount) {
            List<CheckListModle> copyList = checkList.subList((curPage - 1) * pageCount, curPage * pageCount);
            curPage++;
            return copyList;
        } else if (checkList.size() < (curPage - 1) * pageCount) {
            showToast("暂无更多数据可加载");
            return null;
        } else {
            List<CheckListModle> copyList = checkList.subList((curPage - 1) * pageCount, checkList.size());
            curPage++;
            return copyList;
        }
    }


    /**
     * Zero until the first successful reply.
     */
    public int getCheckListCount() {
        return listCount;
    }


    @Override
    public void getNetInfo(CheckModle netResultBean) {
        dismissLoading();
        checkModle = netResultBean;
        // getList must be non-null here. The title uses its full size, not one page.
        listCount = netResultBean.getList().size();
        month = netResultBean.getMonth();
        activity.setTitleNumber(month.replace("-", "年") + "月待核查"+listCount+"人");
        month = netResultBean.getMonth();
        checkList = netResultBean.getList();
        // A reload starts paging again and drops previously appended rows before the first page is
        // added.
        curPage = 1;
        listNoCheck.clear();
        List<CheckListModle> list = loadNextPageList();
        updateLvNoCheck(list, true);
    }

    @Override
    public void getCheckSettingInfo(ReturnVo<Object> returnVo) {
        // Only a non-empty message triggers the settings prompt.
        if (!TextUtils.isEmpty(returnVo.getMessage())) {
            showSettingWarning(returnVo.getMessage());
        }
    }

    private void showSettingWarning(String msg) {
        AlertDialog dialog = new AlertDialog(getActivity());
        dialog.setTitle("提示");
        dialog.setMessage(msg);
        dialog.setTextGravity(Gravity.LEFT);
        dialog.setPositiveButton("去设置", true, v -> {
            // Started through the host activity with request code 5, so the result goes to the
            // activity and not to this fragment's onActivityResult.
            Intent intent = new Intent(getActivity(), PerformanceSettingActivity.class);
            getActivity().startActivityForResult(intent, 5);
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
        // Paging is local, so a server reply always follows a reload and that spinner is stopped.
        prv.onHeaderRefreshComplete();
        // With no adapter yet, or no rows in it, the no-data view replaces the list so the screen
        // is not left blank.
        if (noCheckAdapter == null || noCheckAdapter.getCount() == 0) {
            rlNodate.setVisibility(View.VISIBLE);
            prv.setVisibility(View.GONE);
        }
    }

    @Override
    public void getNetError(String error) {
        // Only the loading indicator and header spinner are stopped; the current rows and views
        // stay as they were.
        dismissLoading();
        prv.onHeaderRefreshComplete();
    }

    @Override
    public void getCheckPowerResult(String result) {
        // A successful exclusion reloads both the list and the settings, so the rows and the title
        // count come fresh from the server.
        dismissLoading();
        loadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (6 == requestCode && 6 == resultCode) {
            loadData();
        }
    }

}

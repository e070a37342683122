/*
 * Shows one month's pending composite scores as an expandable list of groups, each holding its
 * members. setMonth and the scoring callbacks call queryMsScore, which asks the presenter for type
 * "3" data. getMsScore stores the reply and either shows it in full or filters it through
 * setSearchStr, and both paths end in updateElv. A tap on a member goes one of three ways. An
 * unscored member of a type "1" group opens the direct-score dialog, which leads to a confirm step
 * and a submit. An unscored member of any other group opens MsCareScoreActivity. A scored member
 * of a non-"1" group opens MsScareSuccessActivity.
 */
package com.mivara.app.part_cz.cz_composite_score.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.mivara.app.part_cz.cz_composite_score.activity.MsCareScoreActivity;
import com.mivara.app.part_cz.cz_composite_score.activity.MsScareSuccessActivity;
import com.mivara.app.part_cz.cz_composite_score.adapter.ElvScoreAdapter;
import com.mivara.app.part_cz.cz_composite_score.dialog.ScoreDirectDialog;
import com.mivara.app.part_cz.cz_composite_score.entity.MsElvSonVo;
import com.mivara.app.part_cz.cz_composite_score.entity.ScoreMngVo;
import com.mivara.app.part_cz.cz_composite_score.net.iview.IMsScoreView;
import com.mivara.app.part_cz.cz_composite_score.net.present.MsScorePresent;
import com.mivara.app.part_cz.cz_project.base.BaseFragment;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.ralledor.app.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//待月度综合评分
public class WaitMsScoreFragment extends BaseFragment<IMsScoreView, MsScorePresent> implements IMsScoreView {

    @BindView(R.id.elv_score)
    ExpandableListView elvScore;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    private String searchStr;
    private List<ScoreMngVo> mngVoList;
    /**
     * Holds the groups that survive the name filter; it is cleared and refilled on each non-empty
     * search, so the adapter can point at it while it is shown.
     */
    private List<ScoreMngVo> mngCacheVoList = new ArrayList<>();//缓存集合
    private ElvScoreAdapter scoreAdapter;
    private String month;
    /**
     * Query parameters, reused by every reload; the direct-score submit builds its own map so
     * these two keys are not overwritten.
     */
    private HashMap<String, String> map;
    private ScoreDirectDialog directDialog;

    public static WaitMsScoreFragment newInstance(String month) {
        Bundle bundle = new Bundle();
        WaitMsScoreFragment wsMngFragment = new WaitMsScoreFragment();
        bundle.putString("month", month);
        wsMngFragment.setArguments(bundle);
        return wsMngFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the month stored by newInstance, so the fragment must be created through
        // newInstance or getArguments() has no bundle.
        month = getArguments().getString("month");
    }


    @Override
    public int getLayout() {
        return R.layout.fragment_mix_score_mng_all_score;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
    }

    /**
     * Takes both values before querying, so the filter in getMsScore uses the new searchStr when
     * the reply arrives.
     */
    public void setMonth(String month, String searchStr) {
        this.month = month;
        this.searchStr = searchStr;

        queryMsScore();

    }

    private void queryMsScore() {
        if (map == null) {
            map = new HashMap<>();
        }
        map.put("month", month);
        map.put("type", "3");//待评分/待月度综合评分
        persenter.queryMsScoreVo(map);
        showLoading();
    }

    /**
     * 更新数据
     * isExpanded是否展开所有组
     */
    private void updateElv(List<ScoreMngVo> mngVoList, boolean isExpanded) {
        // An empty list hides the list view and shows the no-data layout; this covers a filter
        // that matches nobody.
        if (mngVoList.size() == 0) {
            elvScore.setVisibility(View.GONE);
            rlNodate.setVisibility(View.VISIBLE);
        } else {
            rlNodate.setVisibility(View.GONE);
            elvScore.setVisibility(View.VISIBLE);
        }
        // The adapter is created once and bound to the list view; later calls only swap its group
        // list.
        if (scoreAdapter == null) {
            scoreAdapter = new ElvScoreAdapter(mngVoList, getContext());
            elvScore.setDividerHeight(0);
            elvScore.setAdapter(scoreAdapter);
        } else {
            scoreAdapter.setGroupList(mngVoList);
        }
        // The listener is set again on every call so it captures the list now shown, and adapter
        // positions index into that list, which is the filtered cache while a search is active.
        scoreAdapter.setOnScoreItemMngClickListener((groupPosition, childPosition) -> {
            ScoreMngVo groupVo = mngVoList.get(groupPosition);
            MsElvSonVo sonVo = groupVo.getList().get(childPosition);
            if ("1".equals(groupVo.getType())) {//直评
                if (sonVo.getScore() == 0) {//未评分
                    // Groups whose flag is false are skipped silently, for direct and peer-review
                    // rows alike.
                    if (!groupVo.isFlag()) {//未授权
                        return;
                    }
                    showDirectScoreDialog(sonVo.getEmployeeid(), groupVo.getGroupid());
                }
            } else {//民主评议
                if (sonVo.getScore() == 0) {//未评分
                    if (!groupVo.isFlag()) {//未授权
                        return;
                    }
                    List<MsElvSonVo> list;
                    ArrayList<MsElvSonVo> empList = new ArrayList<>();
                    // Gathers every unscored member of all flagged type "2" groups and stamps each
                    // with its group id. For example, two such groups with member scores [0, 80]
                    // and [0] give empList two entries. While filtered, only matching members are
                    // seen here.
                    for (int i = 0; i < mngVoList.size(); i++) {
                        list = mngVoList.get(i).getList();
                        //若授权、类型为民主评议、评分为0
                        if (mngVoList.get(i).isFlag() && "2".equals(mngVoList.get(i).getType())) {
                            for (int j = 0; j < list.size(); j++) {
                                MsElvSonVo sonVo1 = list.get(j);
                                sonVo1.setGroupId(mngVoList.get(i).getGroupid());
                                if (sonVo1.getScore() == 0) {
                                    empList.add(sonVo1);
                                }
                            }
                        }
                    }

                    Intent intent = new Intent(getContext(), MsCareScoreActivity.class);
                    intent.putExtra("month", month);
                    intent.putExtra("empName", sonVo.getName());
                    intent.putExtra("imagePath", sonVo.getUrl());
                    intent.putExtra("sex", sonVo.getSex());
                    intent.putExtra("groupid", groupVo.getGroupid());
                    intent.putExtra("empid", sonVo.getEmployeeid());
                    intent.putExtra("empList", (Serializable) empList);
                    // Request code 5 pairs with onActivityResult, which reloads only when the
                    // result code is also 5.
                    startActivityForResult(intent, 5);

                } else {
                    Intent intent = new Intent(getContext(), MsScareSuccessActivity.class);
                    intent.putExtra("month", month);
                    intent.putExtra("empName", sonVo.getName());
                    intent.putExtra("imagePath", sonVo.getUrl());
                    intent.putExtra("sex", sonVo.getSex());
                    intent.putExtra("scoreid", sonVo.getScoredid());
                    intent.putExtra("groupid", groupVo.getGroupid());
                    intent.putExtra("empid", sonVo.getEmployeeid());
                    // Scored members open a read-only detail screen with no result expected back.
                    startActivity(intent);
                }
            }
        });
        if (isExpanded) {
            for (int i = 0; i < mngVoList.size(); i++) {
                elvScore.expandGroup(i);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 5; any other result, such as a cancel, leaves the list as it is.
        if (requestCode == 5 && resultCode == 5) {
            queryMsScore();
        }
    }


    private AlertDialog directWarningDialog;

    /**
     * The dialog is built once, but its listener is replaced on every call so onCommit uses the
     * member and group just tapped.
     */
    private void showDirectScoreDialog(String id, String groupId) {
        if (directDialog == null) {
            directDialog = new ScoreDirectDialog(getActivity());
        }
        directDialog.setDialogListener(new ScoreDirectDialog.OnDialogListener() {
            @Override
            public void onCommit(float score) {
                // Accepts 60 to 95 inclusive. 59.5 and 95.5 raise a warning and keep the dialog
                // open, while 60 and 95 go on to the confirm dialog.
                if (score < 60) {
                    showWarning("评分不能低于60分", 1);
                } else if (score > 95) {
                    showWarning("评分不能高于95分", 1);
                } else {
                    showDirectWarning(id, groupId, score);
                }
            }

            @Override
            public void onDismiss(EditText et) {
                // Hides the soft keyboard raised by the dialog's input field when the dialog
                // closes.
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                //隐藏软键盘
                if (et != null) {
                    imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
                }
            }
        });
        directDialog.show();
    }

    private void showDirectWarning(String id, String groupId, float score) {
        // The confirm dialog is also reused; both buttons are rebound each time so the positive
        // one submits the current score.
        if (directWarningDialog == null) {
            directWarningDialog = new AlertDialog(getContext());
        }
        directWarningDialog.setMessage("确定按此分值进行月度综合评分？");
        directWarningDialog.setNegativeButton("取消", true, (View.OnClickListener) v -> {
            if (directDialog != null) {
                directDialog.dismiss();
            }
            directWarningDialog.dismiss();
        });

        directWarningDialog.setPositiveButton("确定", true, (View.OnClickListener) v -> {
            // A fresh local map is used so the shared query map keeps its type "3" for the reload
            // in directScoreSuccess.
            HashMap<String, String> map = new HashMap<>();
            map.put("userid", id);
            map.put("groupid", groupId);
            map.put("score", score + "");
            map.put("type", "1");
            map.put("month", month);
            persenter.commitDirectScore(map);

            if (directDialog != null) {
                directDialog.dismiss();
            }
            directWarningDialog.dismiss();
            // The loading view started here is cleared by getMsScore after directScoreSuccess
            // reloads, or by the error callbacks.
            showLoading();
        });
        directWarningDialog.show();

    }


    @Override
    public MsScorePresent oncreatPersenter() {
        return new MsScorePresent();
    }

    @Override
    public void directScoreSuccess() {
        queryMsScore();
    }

    @Override
    public void getMsScore(List<ScoreMngVo> mngVoList) {
        dismissLoading();
        // A null reply is treated as an empty list so updateElv shows the no-data view.
        if (mngVoList == null) {
            mngVoList = new ArrayList<>();
        }
        this.mngVoList = mngVoList;
        // If a search is active, the new data is filtered straight away instead of shown in full.
        if (!TextUtils.isEmpty(searchStr)) {
            setSearchStr(searchStr);
        } else {
            updateElv(mngVoList, true);
        }
    }


    @Override
    public void getNetResultCode(int codeString, String result) {
        dismissLoading();
        getNetErrorCode(codeString, result);
    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        showWarning(error, 1);
    }

    public void setSearchStr(String searchStr) {
        this.searchStr = searchStr;
        // Clearing the search shows the full list without expanding its groups again.
        if (TextUtils.isEmpty(searchStr)) {
            updateElv(mngVoList, false);
        } else {
            if (mngVoList != null) {
                mngCacheVoList.clear();
                for (int i = 0; i < mngVoList.size(); i++) {
                    ScoreMngVo groupMngVo = mngVoList.get(i);
                    // A new group object is built for the filtered view. It copies the id, name,
                    // type and authorization flag and keeps the original member objects.
                    ScoreMngVo mngVo = new ScoreMngVo();
                    List<MsElvSonVo> list = groupMngVo.getList();
                    ArrayList<MsElvSonVo> empList = new ArrayList<>();
                    for (MsElvSonVo sonVo : list) {
                        // Matching is a case-sensitive substring test on the member name. A group
                        // whose members all fail is dropped. For example, "Li" keeps a group
                        // holding "Li Lei" and "Wang" with only "Li Lei".
                        if (sonVo.getName().contains(searchStr)) {
                            empList.add(sonVo);
                        }
                    }
                    if (empList.size() > 0) {
                        mngVo.setGroupid(groupMngVo.getGroupid());
                        mngVo.setGroupname(groupMngVo.getGroupname());
                        mngVo.setType(groupMngVo.getType());
                        mngVo.setFlag(groupMngVo.isFlag());
                        mngVo.setList(empList);
                        mngCacheVoList.add(mngVo);
                    }
                }
                updateElv(mngCacheVoList, true);
            }
        }
    }
}

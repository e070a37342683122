/*
 * Shows a month's composite-score groups in an expandable list and sends each member tap to the
 * matching scoring screen. queryMsScore passes the month and a type to the presenter, which
 * answers through getMsScore; the groups are kept in mngVoList and drawn by updateElv, after an
 * optional name filter from setSearchStr. A successful direct score, or result code 5 from the
 * scoring activity, calls queryMsScore again so the list is refetched after a change. Each request
 * shows a loading indicator, which the success callback or either error callback dismisses.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AllMsScoreFragment extends BaseFragment<IMsScoreView, MsScorePresent> implements IMsScoreView {
    @BindView(R.id.elv_score)
    ExpandableListView elvScore;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;

    /**
     * Full group list from the last server response; it stays null until the first response, and
     * setSearchStr checks for that.
     */
    private List<ScoreMngVo> mngVoList;
    private ElvScoreAdapter scoreAdapter;

    private ScoreDirectDialog directDialog;
    private AlertDialog directWarningDialog;

    private String searchStr;
    /**
     * Reused container for filtered copies of the groups; it is cleared on every filter so earlier
     * matches do not linger.
     */
    private List<ScoreMngVo> mngCacheVoList = new ArrayList<>();
    /**
     * Request parameters, created once and reused; each query overwrites the same keys.
     */
    private HashMap<String, String> map;
    private String month;

    /**
     * The month goes into the arguments bundle so that onCreate can read it back, including when
     * the fragment is recreated.
     */
    public static AllMsScoreFragment newInstance(String month) {
        Bundle bundle = new Bundle();
        AllMsScoreFragment fragment = new AllMsScoreFragment();
        bundle.putString("month", month);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Assumes the fragment was built through newInstance; without arguments getArguments
        // returns null and this line throws.
        month = arguments.getString("month");
    }

    /**
     * The new search text is not applied here; getMsScore applies it once the refetched data
     * arrives.
     */
    public void setMonth(String month, String searchStr) {
        this.month = month;
        this.searchStr = searchStr;
        queryMsScore();
    }

    @Override
    protected void initData() {
        queryMsScore();
    }

    private void queryMsScore() {
        if (map == null) map = new HashMap<>();
        map.put("month", month);
        map.put("type", "1");
        persenter.queryMsScoreVo(map);
        showLoading();
    }

    /**
     * Expects a non-null list and switches between the list and the empty placeholder by its size.
     */
    private void updateElv(List<ScoreMngVo> mngVoList, boolean isExpanded) {
        if (mngVoList.size() == 0) {
            elvScore.setVisibility(View.GONE);
            rlNodate.setVisibility(View.VISIBLE);
        } else {
            rlNodate.setVisibility(View.GONE);
            elvScore.setVisibility(View.VISIBLE);
        }
        // The adapter is created once and later only receives the new group list.
        if (scoreAdapter == null) {
            scoreAdapter = new ElvScoreAdapter(mngVoList, getContext());
            elvScore.setDividerHeight(0);
            elvScore.setAdapter(scoreAdapter);
        } else {
            scoreAdapter.setGroupList(mngVoList);
        }
        // The listener is replaced on every call and captures the list passed in, so group and
        // child positions index into what is shown, whether filtered or full.
        scoreAdapter.setOnScoreItemMngClickListener((int groupPosition, int childPosition) -> {
            ScoreMngVo mngVo = mngVoList.get(groupPosition);
            MsElvSonVo msScoreVo = mngVo.getList().get(childPosition);
            // For type "1", a zero score opens the direct score dialog and a nonzero score does
            // nothing.
            if ("1".equals(mngVo.getType())) {
                if (msScoreVo.getScore() == 0) {
                    // A false flag blocks scoring with a warning.
                    if (!mngVo.isFlag()) {
                        showWarning("超出综合评分截止时间", 1);
                        return;
                    }
                    showDirectScoreDialog(msScoreVo.getEmployeeid(), mngVo.getGroupid());
                }
            } else {
                if (msScoreVo.getScore() == 0) {
                    if (!mngVo.isFlag()) {
                        showWarning("超出综合评分截止时间", 1);
                        return;
                    }
                    // Collect every unscored member of open type-2 groups for sequential scoring
                    List<MsElvSonVo> cacheList = new ArrayList<>();
                    // Walks every shown group, stamps the group id onto each member of flagged
                    // type "2" groups, and keeps only zero-score members. For example, with group
                    // A (type "2", flagged, scores 0 and 80) and group B (type "1"), cacheList
                    // holds only A's first member.
                    for (int i = 0; i < mngVoList.size(); i++) {
                        List<MsElvSonVo> list = mngVoList.get(i).getList();
                        if (mngVoList.get(i).isFlag() && "2".equals(mngVoList.get(i).getType())) {
                            for (int j = 0; j < list.size(); j++) {
                                MsElvSonVo elvSonVo = list.get(j);
                                elvSonVo.setGroupId(mngVoList.get(i).getGroupid());
                                if (elvSonVo.getScore() == 0){
                                    cacheList.add(elvSonVo);
                                }
                            }
                        }
                    }

                    Intent intent = new Intent(getContext(), MsCareScoreActivity.class);
                    intent.putExtra("month", month);
                    intent.putExtra("empName", msScoreVo.getName());
                    intent.putExtra("imagePath", msScoreVo.getUrl());
                    intent.putExtra("sex", msScoreVo.getSex());
                    intent.putExtra("groupid", mngVo.getGroupid());
                    intent.putExtra("empid", msScoreVo.getEmployeeid());
                    // The cast to the raw ArrayList selects the Serializable overload of putExtra.
                    intent.putExtra("empList", (ArrayList) cacheList);
                    // Request code 5 is the value onActivityResult checks before refetching.
                    startActivityForResult(intent, 5);
                } else {
                    // A member who already has a score opens the result screen with that score id,
                    // and no result is awaited.
                    Intent intent = new Intent(getContext(), MsScareSuccessActivity.class);
                    intent.putExtra("month", month);
                    intent.putExtra("empName", msScoreVo.getName());
                    intent.putExtra("imagePath", msScoreVo.getUrl());
                    intent.putExtra("sex", msScoreVo.getSex());
                    intent.putExtra("scoreid", msScoreVo.getScoredid());
                    intent.putExtra("groupid", mngVo.getGroupid());
                    intent.putExtra("empid", msScoreVo.getEmployeeid());
                    startActivity(intent);
                }
            }
        });
        // Expands every group. setSearchStr passes false when the search is cleared, so the groups
        // are not re-expanded then.
        if (isExpanded) {
            for (int i = 0; i < mngVoList.size(); i++) {
                elvScore.expandGroup(i);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refetches only when both the request code and the result code are 5.
        if (requestCode == 5 &&
                resultCode == 5) {
            queryMsScore();
        }
    }

    /**
     * The dialog is reused. Its listener is set again on each call so that a commit applies to the
     * employee and group just tapped.
     */
    private void showDirectScoreDialog(final String empId, final String groupId) {
        if (directDialog == null) {
            directDialog = new ScoreDirectDialog(getActivity());
        }
        directDialog.setDialogListener(new ScoreDirectDialog.OnDialogListener() {
            @Override
            public void onCommit(float score) {
                // Accepts 60 to 95 inclusive: 59.5 is rejected, while 60 and 95 go on to
                // confirmation.
                if (score < 60) {
                    showWarning("评分不能低于60分", 1);
                    return;
                }
                if (score > 95) {
                    showWarning("评分不能高于95分", 1);
                    return;
                }
                // The score is not sent yet; a confirmation dialog comes first.
                showDirectWarning(empId, groupId, score);
            }

            @Override
            public void onDismiss(EditText etScore) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (etScore != null) imm.hideSoftInputFromWindow(etScore.getWindowToken(), 0);
            }
        });
        directDialog.show();
    }

    /**
     * The alert dialog is reused, and its button handlers are reassigned on each call to capture
     * the current employee, group and score.
     */
    private void showDirectWarning(String empId, String groupId, float score) {
        if (directWarningDialog == null) {
            directWarningDialog = new AlertDialog(getContext());
        }
        directWarningDialog.setMessage("确定按此分值进行月度综合评分？");
        directWarningDialog.setNegativeButton("取消", true, view -> {
            if (directDialog != null) directDialog.dismiss();
            directWarningDialog.dismiss();
        });
        directWarningDialog.setPositiveButton("确定", true, view -> {
            HashMap<String, String> map = new HashMap<>();
            map.put("userid", empId);
            map.put("groupid", groupId);
            // Float concatenation formats the score, so 80 is sent as "80.0".
            map.put("score", score + "");
            map.put("type", "1");
            map.put("month", month);
            persenter.commitDirectScore(map);
            // Both dialogs close and loading shows; directScoreSuccess then refetches the list.
            if (directDialog != null) directDialog.dismiss();
            directWarningDialog.dismiss();
            showLoading();
        });
        directWarningDialog.show();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_mix_score_mng_all_score;
    }

    @Override
    public void initView() {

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
    public void getMsScore(List<ScoreMngVo> vo) {
        dismissLoading();
        mngVoList = vo;
        // With a search active, the fresh data is filtered again instead of being shown in full.
        if (!TextUtils.isEmpty(searchStr)) {
            setSearchStr(searchStr);
        } else {
            updateElv(mngVoList, true);
        }
    }

    @Override
    public void getNetResultCode(int code, String msg) {
        dismissLoading();
        getNetErrorCode(code, msg);
    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        showWarning(error, 1);
    }

    /**
     * Filters by member name and keeps the text for later responses.
     */
    public void setSearchStr(String s) {
        searchStr = s;
        if (TextUtils.isEmpty(searchStr)) {
            // An empty search restores the full list without expanding the groups; before the
            // first response there is nothing to redraw.
            if (mngVoList != null) updateElv(mngVoList, false);
        } else {
            // Before the first response there is nothing to filter, but searchStr is already
            // stored for getMsScore to use.
            if (mngVoList == null) return;
            mngCacheVoList.clear();
            for (int i = 0; i < mngVoList.size(); i++) {
                ScoreMngVo mngVo = mngVoList.get(i);
                ScoreMngVo newVo = new ScoreMngVo();
                ArrayList<MsElvSonVo> msElvSonVos = new ArrayList<>();
                for (MsElvSonVo sonVo : mngVo.getList()) {
                    // String.contains makes this a case-sensitive substring match.
                    if (sonVo.getName().contains(searchStr)) msElvSonVos.add(sonVo);
                }
                // Groups without a match are dropped. Kept groups are copies that carry id, name,
                // type and flag, so the click handling works as it does on the full list. For
                // example, searching "Li" in a group holding "Li Wei" and "Wang" keeps a copy with
                // just "Li Wei".
                if (msElvSonVos.size() > 0) {
                    newVo.setGroupid(mngVo.getGroupid());
                    newVo.setGroupname(mngVo.getGroupname());
                    newVo.setType(mngVo.getType());
                    newVo.setFlag(mngVo.isFlag());
                    newVo.setList(msElvSonVos);
                    mngCacheVoList.add(newVo);
                }
            }
            updateElv(mngCacheVoList, true);
        }
    }

    public void closeKeyboard() {
        // rlNodate only supplies a window token; any view attached to the window would do.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(rlNodate.getWindowToken(), 0);
    }
}

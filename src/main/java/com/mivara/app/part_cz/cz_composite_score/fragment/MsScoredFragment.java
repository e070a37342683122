/*
 * Shows a month's score groups in an expandable list and lets the user score group members. The
 * host calls setMonth, or setSearchStr, and the presenter answers through getMsScore. getMsScore
 * keeps the full list and either shows it or filters it by name first. In updateElv, a child click
 * opens the direct score dialog, the care score screen or the score detail screen, depending on
 * the group's type and whether the child already has a score. A confirmed direct score, or result
 * code 5 from the care screen, queries the same month again.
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

public class MsScoredFragment extends BaseFragment<IMsScoreView, MsScorePresent> implements IMsScoreView {

    @BindView(R.id.elv_score)
    ExpandableListView elvScore;

    /**
     * Last unfiltered result from the presenter; setSearchStr always filters from this list, never
     * from the filtered copy.
     */
    private List<ScoreMngVo> mngVoList;
    /**
     * Filtered groups shown while search text is set; the same instance is reused, so each search
     * clears it before refilling.
     */
    private List<ScoreMngVo> mngCacheVoList = new ArrayList<>();
    private ElvScoreAdapter scoreAdapter;
    private String month;
    /**
     * Query parameters, created on the first query and reused afterwards; each query overwrites
     * both keys.
     */
    private HashMap<String, String> map;
    private String searchStr;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    private ScoreDirectDialog directDialog;
    private AlertDialog directWarningDialog;

    @Override
    public MsScorePresent oncreatPersenter() {
        return new MsScorePresent();
    }

    /**
     * The month travels in the arguments so onCreate can read it back when the framework recreates
     * the fragment.
     */
    public static MsScoredFragment newInstance(String month) {
        Bundle args = new Bundle();
        MsScoredFragment fragment = new MsScoredFragment();
        args.putString("month", month);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the arguments bundle set by newInstance; without it getArguments() returns null
        // and this call throws.
        month = getArguments().getString("month");
    }

    /**
     * Host entry point: the search text is stored now but applied only when the result reaches
     * getMsScore.
     */
    public void setMonth(String month, String searchStr) {
        this.month = month;
        this.searchStr = searchStr;
        queryMsScore();
    }

    private void queryMsScore() {
        if (map == null)
            map = new HashMap<>();
        map.put("month", month);
        map.put("type", "2");
        persenter.queryMsScoreVo(map);
        // The matching dismissLoading is in getMsScore or in one of the two error callbacks.
        showLoading();
    }

    @Override
    protected void initData() {

    }

    /**
     * Shows the groups in the expandable list and routes child clicks either to scoring
     * (direct dialog or care score page) or to the existing score details.
     */
    private void updateElv(final List<ScoreMngVo> mngVoList, boolean isExpanded) {
        if (mngVoList.size() == 0) {
            elvScore.setVisibility(View.GONE);
            rlNodate.setVisibility(View.VISIBLE);
        } else {
            rlNodate.setVisibility(View.GONE);
            elvScore.setVisibility(View.VISIBLE);
        }
        // The adapter is created only once; later calls just swap its group list so the view keeps
        // the same adapter.
        if (scoreAdapter == null) {
            scoreAdapter = new ElvScoreAdapter(mngVoList, getContext());
            elvScore.setDividerHeight(0);
            elvScore.setAdapter(scoreAdapter);
        } else {
            scoreAdapter.setGroupList(mngVoList);
        }
        // The listener is replaced on every call so positions index into the list passed this
        // time, which may be the filtered copy.
        scoreAdapter.setOnScoreItemMngClickListener((groupPosition, childPosition) -> {
            ScoreMngVo scoreMngVo = mngVoList.get(groupPosition);
            MsElvSonVo msElvSonVo = scoreMngVo.getList().get(childPosition);
            // Type "1" groups: an unscored child (score 0) in a flagged group opens the direct
            // score dialog; a scored child does nothing.
            if ("1".equals(scoreMngVo.getType())) {
                if (msElvSonVo.getScore() == 0) {
                    if (!scoreMngVo.isFlag()) {
                        return;
                    }
                    showDirectScoreDialog(msElvSonVo.getEmployeeid(), scoreMngVo.getGroupid());
                }
            } else {
                // Other group types: an unscored child in a flagged group opens the care score
                // screen, and a scored child opens the detail screen for its score id.
                if (msElvSonVo.getScore() == 0) {
                    if (!scoreMngVo.isFlag()) {
                        return;
                    }
                    // Builds the queue of still-unscored children from every flagged type "2"
                    // group of the shown list, and writes each child's group id onto it. For
                    // example, two such groups with scores [0, 80] and [0] yield two entries.
                    ArrayList<MsElvSonVo> empList = new ArrayList<>();
                    for (int i = 0; i < mngVoList.size(); i++) {
                        List<MsElvSonVo> list = mngVoList.get(i).getList();
                        if (mngVoList.get(i).isFlag() && "2".equals(mngVoList.get(i).getType())) {
                            for (int j = 0; j < list.size(); j++) {
                                MsElvSonVo bean = list.get(j);
                                bean.setGroupId(mngVoList.get(i).getGroupid());
                                if (bean.getScore() == 0) {
                                    empList.add(bean);
                                }
                            }
                        }
                    }
                    Intent intent = new Intent(getContext(), MsCareScoreActivity.class);
                    intent.putExtra("month", month);
                    intent.putExtra("empName", msElvSonVo.getName());
                    intent.putExtra("imagePath", msElvSonVo.getUrl());
                    intent.putExtra("sex", msElvSonVo.getSex());
                    intent.putExtra("groupid", scoreMngVo.getGroupid());
                    intent.putExtra("empid", msElvSonVo.getEmployeeid());
                    intent.putExtra("empList", empList);
                    // Request code 5 is checked in onActivityResult to reload after scoring.
                    startActivityForResult(intent, 5);
                } else {
                    Intent intent = new Intent(getContext(), MsScareSuccessActivity.class);
                    intent.putExtra("month", month);
                    intent.putExtra("empName", msElvSonVo.getName());
                    intent.putExtra("imagePath", msElvSonVo.getUrl());
                    intent.putExtra("sex", msElvSonVo.getSex());
                    intent.putExtra("scoreid", msElvSonVo.getScoredid());
                    intent.putExtra("groupid", scoreMngVo.getGroupid());
                    intent.putExtra("empid", msElvSonVo.getEmployeeid());
                    startActivity(intent);
                }
            }
        });

        // setSearchStr with empty text passes false, so no groups are expanded by this call.
        if (isExpanded) {
            for (int i = 0; i < mngVoList.size(); i++) {
                elvScore.expandGroup(i);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when request 5 returns result code 5; any other result leaves the list
        // unchanged.
        if (requestCode == 5 && resultCode == 5) {
            queryMsScore();
        }
    }

    private void showDirectScoreDialog(final String empId, final String groupId) {
        // The dialog is built once and reused; its listener is reset on each call so a commit uses
        // this child's employee and group ids.
        if (directDialog == null) {
            directDialog = new ScoreDirectDialog(getActivity());
        }
        directDialog.setDialogListener(new ScoreDirectDialog.OnDialogListener() {
            @Override
            public void onCommit(float score) {
                // Only a score from 60 to 95 inclusive reaches the confirmation step; for example,
                // 59.5 gets the low-score warning and 60 goes on.
                if (score < 60) {
                    showWarning("评分不能低于60分", 1);
                } else if (score > 95) {
                    showWarning("评分不能高于95分", 1);
                } else {
                    showDirectWarning(empId, groupId, score);
                }
            }

            @Override
            public void onDismiss(EditText etScore) {
                // Hides the keyboard opened for the score field; activity comes from BaseFragment.
                final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (etScore != null)
                    imm.hideSoftInputFromWindow(etScore.getWindowToken(), 0);
            }
        });
        directDialog.show();
    }

    private void showDirectWarning(final String empId, final String groupId, final float score) {
        // Reused like the score dialog; both buttons are rebound on every call so they capture the
        // current employee, group and score.
        if (directWarningDialog == null)
            directWarningDialog = new AlertDialog(getContext());

        directWarningDialog.setMessage("确定按此分值进行月度综合评分？");
        // Cancel closes both dialogs and sends nothing.
        directWarningDialog.setNegativeButton("取消", true, v -> {
            if (directDialog != null)
                directDialog.dismiss();

            directWarningDialog.dismiss();
        });
        directWarningDialog.setPositiveButton("确定", true, v -> {
            HashMap<String, String> map = new HashMap<>();
            map.put("userid", empId);
            map.put("groupid", groupId);
            // The float is sent in its string form, e.g. 85f becomes "85.0".
            map.put("score", score + "");
            map.put("type", "1");
            map.put("month", month);
            // The outcome arrives through directScoreSuccess, which reloads the month, or through
            // the error callbacks, which end the loading state.
            persenter.commitDirectScore(map);
            if (directDialog != null)
                directDialog.dismiss();

            directWarningDialog.dismiss();
            showLoading();
        });
        directWarningDialog.show();
    }

    @Override
    public void directScoreSuccess() {
        // Reloading makes the scored child show its score, so it no longer opens the dialog.
        queryMsScore();
    }

    @Override
    public void getMsScore(List<ScoreMngVo> mngVoList) {
        dismissLoading();
        // A null result becomes an empty list, so updateElv shows the no-data view and the filter
        // has something to iterate.
        if (mngVoList == null) {
            mngVoList = new ArrayList<>();
        }
        this.mngVoList = mngVoList;
        // An active search survives reloads by filtering the new data; without one, every group is
        // shown expanded.
        if (!TextUtils.isEmpty(searchStr)) setSearchStr(searchStr);
        else
            updateElv(mngVoList, true);
    }

    @Override
    public void getNetResultCode(int result, String msg) {
        dismissLoading();
        getNetErrorCode(result, msg);
    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        showWarning(error, 1);
    }

    /**
     * Keeps children whose name contains the text (case-sensitive) and drops groups with no match.
     * For example, with children "ab" and "cd" in one group and "ef" in another, "a" leaves one
     * group holding "ab".
     */
    public void setSearchStr(String searchStr) {
        this.searchStr = searchStr;
        // Empty text restores the full list without expanding groups; before the first result
        // arrives nothing happens.
        if (TextUtils.isEmpty(searchStr)) {
            if (mngVoList != null) updateElv(mngVoList, false);
        } else if (mngVoList != null) {
            mngCacheVoList.clear();
            for (int i = 0; i < mngVoList.size(); i++) {
                ScoreMngVo scoreMngVo = mngVoList.get(i);
                // Copies of the groups are built so mngVoList keeps its full child lists; the
                // child objects themselves are shared.
                ScoreMngVo vo = new ScoreMngVo();
                List<MsElvSonVo> list = new ArrayList<>();
                for (MsElvSonVo msElvSonVo : scoreMngVo.getList()) {
                    if (msElvSonVo.getName().contains(searchStr)) {
                        list.add(msElvSonVo);
                    }
                }
                if (list.size() > 0) {
                    vo.setGroupid(scoreMngVo.getGroupid());
                    vo.setGroupname(scoreMngVo.getGroupname());
                    vo.setType(scoreMngVo.getType());
                    vo.setFlag(scoreMngVo.isFlag());
                    vo.setList(list);
                    mngCacheVoList.add(vo);
                }
            }
            updateElv(mngCacheVoList, true);
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_mix_score_mng_all_score;
    }
}

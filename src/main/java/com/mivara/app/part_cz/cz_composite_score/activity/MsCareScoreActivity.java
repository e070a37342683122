/*
 * Shows one employee's composite-score form for a month, collects a choice for every item and
 * submits it, then moves on through the other employees passed in. initView reads the month,
 * group, employee and an optional employee list from the intent, then calls queryCareScore; the
 * presenter's answer reaches getMsCareScore, which fills the RecyclerView. The commit click sends
 * the answers only when every item has a choice. commitMsCareScoreSuccess then removes the scored
 * employee from empList, points the fields at the next employee and offers to continue through a
 * dialog.
 */
package com.mivara.app.part_cz.cz_composite_score.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_cz.cz_composite_score.adapter.CareScoreAdapter;
import com.mivara.app.part_cz.cz_composite_score.entity.CareScoreCommitKey;
import com.mivara.app.part_cz.cz_composite_score.entity.CareScoreCommitVo;
import com.mivara.app.part_cz.cz_composite_score.entity.ModleItemVo;
import com.mivara.app.part_cz.cz_composite_score.entity.MsElvSonVo;
import com.mivara.app.part_cz.cz_composite_score.net.iview.IMsCareScoreView;
import com.mivara.app.part_cz.cz_composite_score.net.present.MsCareScorePresent;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/***综合评分：依次为列表中的人员评分
 *
 */
public class MsCareScoreActivity extends MBaseActivity<IMsCareScoreView, MsCareScorePresent> implements IMsCareScoreView {
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.rcl_care)
    RecyclerView rclCare;
    @BindView(R.id.ll_commit)
    View llCommit;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    private CareScoreAdapter careScoreAdapter;
    /**
     * Employees still waiting to be scored. When the caller passes no list, this is null and one
     * successful commit closes the screen.
     */
    private ArrayList<MsElvSonVo> empList;
    private AlertDialog nextEmpDialog;//继续评分弹窗
    private String month;
    private String groupid;
    private String empid;//测评人员的ID;
    /**
     * queryCareScore copies empName here before the fields move on to the next employee, so the
     * dialog can still name the person just scored.
     */
    private String preEmpName;
    private String empName;
    private String sex;
    private String imagePath;
    private List<ModleItemVo> list;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mix_socre_care;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        isFullScreen(rlTitle);
        Intent intent = getIntent();
        month = intent.getStringExtra("month");
        tvTitle.setText(YqDateUtil.appToWithTimeM(month) + "综合评分");
        groupid = intent.getStringExtra("groupid");
        empid = intent.getStringExtra("empid");
        empName = intent.getStringExtra("empName");
        sex = intent.getStringExtra("sex");
        imagePath = intent.getStringExtra("imagePath");
        empList = (ArrayList<MsElvSonVo>) intent.getSerializableExtra("empList");
        queryCareScore();

    }

    /**
     * The request is built from the current fields, so they must already describe the employee
     * whose form is wanted.
     */
    private void queryCareScore() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("month", month);
        map.put("groupid", groupid);
        map.put("empid", empid);
        preEmpName = empName;
        persenter.querCareScore(map);
        showLoading();
    }

    private void updateRcl() {
        // The layout manager and adapter are created on the first load only; later loads pass new
        // items and employee details to the same adapter.
        if (careScoreAdapter == null) {
            rclCare.setLayoutManager(new LinearLayoutManager(this));
            careScoreAdapter = new CareScoreAdapter(list, empName, sex, imagePath);
            rclCare.setAdapter(careScoreAdapter);
        } else {
            careScoreAdapter.setNewData(list, empName, sex, imagePath);
        }
        // Scrolls back to the top so the next employee's form starts at its first item.
        if (list.size() > 0) {
            rclCare.scrollToPosition(0);
        }

    }

    @Override
    protected MsCareScorePresent oncreatPersenter() {
        return new MsCareScorePresent();
    }


    @OnClick({R.id.msgActionBarBoxBack, R.id.ll_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_commit:
                // Before the first items arrive there is nothing to send.
                if (careScoreAdapter == null || list == null)
                    return;
                CareScoreCommitVo scoreVo = new CareScoreCommitVo();
                scoreVo.setGroupid(groupid);
                scoreVo.setType("2");
                scoreVo.setUserid(empid);
                ArrayList<CareScoreCommitKey> keys = new ArrayList<>();
                // An item counts as answered when getSelectChild() is not -1; the choice is sent
                // as a string under the item's id. Example: with 5 items and 3 answered, keys has
                // 3 entries and the warning reports 2 items left.
                for (int i = 0; i < list.size(); i++) {
                    ModleItemVo itemVo = list.get(i);
                    if (itemVo.getSelectChild() != -1) {
                        CareScoreCommitKey key = new CareScoreCommitKey();
                        key.setValue(itemVo.getSelectChild() + "");
                        key.setKey(itemVo.getId());
                        keys.add(key);
                    }
                }
                if (keys.size() == list.size()) {
                    scoreVo.setList(keys);
                    scoreVo.setMonth(month);
                    persenter.commitMsCareScore(scoreVo);
                    showLoading();
                } else {
                    showWarning("剩余" + (list.size() - keys.size()) + "项还未评分", 1);
                }

                break;
            case R.id.msgActionBarBoxBack:
                finish();
                break;
        }
    }


    @Override
    public void commitMsCareScoreSuccess(String score) {
        // Hiding the commit view stops the same form from being sent twice; getMsCareScore shows
        // it again when the next form loads.
        llCommit.setVisibility(View.GONE);
        if (empList == null) {
            dismissLoading();
            setResult(5);
            finish();
            return;
        }
        int currentIndex = -1;
        for (int i = 0; i < empList.size(); i++) {//判断当前人员在列表中的位置
            if (empList.get(i).getEmployeeid().equals(empid)) {
                currentIndex = i;
                break;
            }
        }
        if (currentIndex == -1) {
            dismissLoading();
            setResult(5);
            finish();
            return;
        }
        // After removal, the entry that followed moves into currentIndex. Example: for [A,B,C]
        // with B at 1, the list becomes [A,C] and index 1 now holds C.
        empList.remove(currentIndex);
        if (empList.size() == 0) {//全部评分完成
            dismissLoading();
            setResult(5);
            finish();
            return;
        }
        // Example: for [A,B,C] with C at 2, the list becomes [A,B], size 2 <= 2, so scoring wraps
        // to A at the start.
        if (empList.size() <= currentIndex) {//当前人员是最后一个，回到列表开头
            MsElvSonVo elvSonVo = empList.get(0);
            empid = elvSonVo.getEmployeeid();
            empName = elvSonVo.getName();
            sex = elvSonVo.getSex();
            imagePath = elvSonVo.getUrl();
            groupid = elvSonVo.getGroupId();
            // The fields now describe the next employee, but that employee's form is only
            // requested if the user chooses to continue in the dialog.
            showNextEmpScoreDialog(score);
        } else {
            MsElvSonVo elvSonVo = empList.get(currentIndex);
            empid = elvSonVo.getEmployeeid();
            empName = elvSonVo.getName();
            sex = elvSonVo.getSex();
            imagePath = elvSonVo.getUrl();
            groupid = elvSonVo.getGroupId();
            showNextEmpScoreDialog(score);
        }

    }

    //继续评分弹窗
    private void showNextEmpScoreDialog(String score) {
        // The dialog is built once and reused; its message and buttons are set again on each call
        // so they carry the current score.
        if (nextEmpDialog == null) {
            nextEmpDialog = new AlertDialog(this);
        }
        nextEmpDialog.setTextGravity(Gravity.LEFT);
        // Uses preEmpName because empName already holds the next employee's name.
        nextEmpDialog.setMessage("您已完成对" + preEmpName + YqDateUtil.appToWithTimeM(month) + "综合评分，得分" + score + "分");
        nextEmpDialog.setNegativeButton("暂先退出", true, (v) -> {
            nextEmpDialog.dismiss();
            setResult(5);
            finish();
        });
        // Continuing calls queryCareScore, which loads the next employee's form into the same
        // screen.
        nextEmpDialog.setPositiveButton("继续评分", true, (v) -> {
            nextEmpDialog.dismiss();
            setResult(5);
            queryCareScore();
        });
        // The loading indicator started by the commit stays up while the dialog is open and is
        // only cleared when the dialog is dismissed.
        nextEmpDialog.setOnDismissListener((DialogInterface dialog) -> {
            dismissLoading();
        });
        nextEmpDialog.show();
    }


    @Override
    public void getMsCareScore(List<ModleItemVo> list) {
        llCommit.setVisibility(View.VISIBLE);
        dismissLoading();
        this.list = list;
        updateRcl();


    }

    @Override
    public void getNetResultCode(int resultcode, String msg) {
        dismissLoading();
        getNetErrorCode(resultcode, msg);
    }

    @Override
    public void getNetError(String msg) {
        dismissLoading();
        showWarning(msg, 1);
    }
}

/*
 * Shows an attendance group's scoring rules in a list and lets the user switch each rule on or
 * off, open a per-rule editor, or set the minimum B score that produces a reward ticket, then
 * hands the edited list back to the caller. In initView the rules come from one of three sources:
 * a five-rule default list built locally, a list passed in the intent, or a server query through
 * the presenter that answers in getKqRule. Editors are started for result with request codes 5 to
 * 9, which match list positions 0 to 4, and onActivityResult writes each returned rule back into
 * the same slot. The isEdit flag records any change and is returned with the list when the user
 * saves.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_oa.oa_attendance.dialog.PrintScoreDialog;
import com.mivara.app.part_oa.oa_attendance.kq_manager.adapter.KqRuleHomeAdapter;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqRuleVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.net.iview.IKqRuleHomeView;
import com.mivara.app.part_oa.oa_attendance.kq_manager.net.persent.KqRuleHomePersent;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.HashMap;

/*
 * 考勤规则首页
 */
public class KqRuleHomeActivity extends MBaseActivity<IKqRuleHomeView, KqRuleHomePersent> implements IKqRuleHomeView {
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.msgActionBarconfirm)
    View rlSave;
    @BindView(R.id.rcl_rule)
    RecyclerView rclRule;
    //早到奖分生成奖票设置
    private PrintScoreDialog earlyPrintDialog;
    //勤奋指数生成奖票设置
    private PrintScoreDialog workPrintDialog;
    /**
     * Click handlers and onActivityResult index this list by fixed position, so it must keep the
     * order built in initCreateData: early, late, leave-early, reapply and diligence-index rules
     * at positions 0 to 4.
     */
    private ArrayList<KqRuleVo> ruleList;
    private KqRuleHomeAdapter ruleAdapter;
    // 考勤组id
    private String groupId;
    // 规则是否被修改过
    private boolean isEdit;
    /**
     * Taken from the caller's intent and forwarded unchanged to the early and late rule editors.
     */
    private String peroid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kq_rule_home;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.title_kqjkgz);
        isFullScreen(rlTitle);
        rlSave.setVisibility(View.VISIBLE);
        final Intent intent = getIntent();
        peroid = intent.getStringExtra("peroid");
        groupId = intent.getStringExtra("groupId");
        ruleList = (ArrayList<KqRuleVo>) intent.getSerializableExtra("ruleList");
        // 如果是创建考勤组直接传过来的是规则为空  显示默认规则
        if (TextUtils.isEmpty(groupId) && ruleList == null) {
            initCreateData();
            // The default list counts as edited, so saving reports it as changed even if the user
            // touched nothing.
            isEdit = true;
        } else if (ruleList != null) {
            updateRuleList();
        } else {
            // Reached only when a groupId was given but no list was passed; the loading indicator
            // stays up until getKqRule or an error callback dismisses it.
            showLoading();
            queryKqRule();
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * 查询考勤组规则信息
     */
    private void queryKqRule() {
        HashMap<String, String> map = new HashMap<>();
        // The server expects the key in lowercase as "groupid".
        map.put("groupid", groupId);
        persenter.queryKqRule(map);
    }

    private void updateRuleList() {
        // The first call creates the layout manager and adapter; later calls, after a query or a
        // returning editor, reuse the adapter and only swap its data. The child-click listener is
        // set again on every call, replacing the previous one.
        if (ruleAdapter == null) {
            rclRule.setLayoutManager(new LinearLayoutManager(this));
            ruleAdapter = new KqRuleHomeAdapter(ruleList);
            ruleAdapter.bindToRecyclerView(rclRule);
        } else {
            ruleAdapter.setNewData(ruleList);
        }
        ruleAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int i = view.getId();
            if (i == R.id.cb_start) {
                KqRuleVo ruleVo = ruleList.get(position);
                // Flips the rule between enabled (1) and disabled (0); any status other than 0
                // becomes 0. The change lives only in the list until the user saves.
                ruleVo.setRuleStatus(ruleVo.getRuleStatus() == 0 ? 1 : 0);
                isEdit = true;
            } else if (i == R.id.tv_edit) {

                // The row position picks the editor and request code: 0 opens the early editor
                // (5), 1 and 2 share the late editor with lateOrQuick true (6) or false (7), 3
                // opens the reapply editor (8) and 4 the hard editor (9). Any other position does
                // nothing.
                if (position == 0) {
                    Intent intent = new Intent(KqRuleHomeActivity.this, KqRuleEarlyActivity.class);
                    KqRuleVo kqRuleVo = ruleList.get(position);
                    intent.putExtra("kqRuleVo", kqRuleVo);
                    intent.putExtra("peroid", peroid);
                    startActivityForResult(intent, 5);
                } else if (position == 1) {
                    Intent intent = new Intent(KqRuleHomeActivity.this, KqRuleLaterActivity.class);
                    intent.putExtra("kqRuleVo", ruleList.get(position));
                    intent.putExtra("peroid", peroid);
                    intent.putExtra("lateOrQuick", true);
                    startActivityForResult(intent, 6);
                } else if (position == 2) {
                    Intent intent = new Intent(KqRuleHomeActivity.this, KqRuleLaterActivity.class);
                    intent.putExtra("kqRuleVo", ruleList.get(position));
                    intent.putExtra("peroid", peroid);
                    intent.putExtra("lateOrQuick", false);
                    startActivityForResult(intent, 7);
                } else if (position == 3) {
                    Intent intent = new Intent(KqRuleHomeActivity.this, KqRuleReapplyActivity.class);
                    intent.putExtra("kqRuleVo", ruleList.get(position));
                    startActivityForResult(intent, 8);
                } else if (position == 4) {
                    Intent intent = new Intent(KqRuleHomeActivity.this, KqRuleHardActivity.class);
                    intent.putExtra("kqRuleVo", ruleList.get(position));
                    startActivityForResult(intent, 9);
                }
            } else if (i == R.id.rl_print_set) {
                //点击设置生成规则
                TextView tvSet = view.findViewById(R.id.tv_print_set);
                // Every row other than 0 opens the diligence dialog, which always edits the rule
                // at index 4, whichever row was clicked.
                if (position == 0) {
                    showEarlyPrintDialog(tvSet);
                } else {
                    showWorkPrintDialog(tvSet);
                }
            }
        });
    }

    /**
     * 显示早到奖分生成奖票的最小B分弹出框
     */
    private void showEarlyPrintDialog(TextView tvSet) {
        KqRuleVo ruleVo = ruleList.get(0);
        // The dialog is built once with the rule's minticket at that moment; later opens reuse it,
        // so its starting value is not refreshed from the rule.
        if (earlyPrintDialog == null) {
            earlyPrintDialog = new PrintScoreDialog(KqRuleHomeActivity.this, true, ruleVo.getMinticket());
        }
        // The listener is replaced on every open so it writes to the current rule and to the label
        // of the row just clicked.
        earlyPrintDialog.setListener(time -> {
            isEdit = true;
            // Keeps the text before the first "B分": for "15B分" the score is "15", minticket
            // becomes 15 and the label reads "B分大于15分生成奖票". Integer.parseInt throws if that prefix
            // is not a plain integer.
            String score = time.split("B分")[0];
            ruleVo.setMinticket(Integer.parseInt(score));
            tvSet.setText("B分大于".concat(score).concat("分生成奖票"));
        });
        earlyPrintDialog.show();
    }

    /**
     * 显示勤奋指数生成奖票的最小B分弹出框
     */
    private void showWorkPrintDialog(TextView tvSet) {
        // Same flow as the early dialog, but bound to the diligence-index rule at position 4.
        KqRuleVo ruleVo = ruleList.get(4);
        if (workPrintDialog == null) {
            workPrintDialog = new PrintScoreDialog(KqRuleHomeActivity.this, false, ruleVo.getMinticket());
        }
        workPrintDialog.setListener(time -> {
            isEdit = true;
            String score = time.split("B分")[0];
            ruleVo.setMinticket(Integer.parseInt(score));
            tvSet.setText("B分大于" + score + "分生成奖票");
        });
        workPrintDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //返回数据后进行刷新
        if (resultCode == 5) {
            isEdit = true;
            KqRuleVo ruleVo = (KqRuleVo) data.getSerializableExtra("kqRuleVo");
            switch (requestCode) {
                case 5:
                    ruleList.set(0, ruleVo);
                    break;
                case 6:
                    ruleList.set(1, ruleVo);
                    break;
                case 7:
                    ruleList.set(2, ruleVo);
                    break;
                case 8:
                    ruleList.set(3, ruleVo);
                    break;
                case 9:
                    ruleList.set(4, ruleVo);
                    break;
            }
            // Rebinds the adapter so the replaced rule is redrawn.
            updateRuleList();
        }

    }

    @Override
    protected KqRuleHomePersent oncreatPersenter() {
        return new KqRuleHomePersent();
    }

    @Override
    public void getKqRule(ArrayList<KqRuleVo> kqRuleVoList2) {
        // Replaces the whole local list with the server's, discarding any unsaved local changes.
        this.ruleList = kqRuleVoList2;
        updateRuleList();
        dismissLoading();
    }

    @Override
    public void getNetResultCode(int code, String message) {
        // Hides the loader before passing the code to the base class's shared handling.
        dismissLoading();
        getNetErrorCode(code, message);
    }

    @Override
    public void getUpdateRuleResult(String message) {
        // Reloads the rules for groupId, so the list is refreshed through getKqRule.
        queryKqRule();
    }

    @Override
    public void getNetError(String errorMsg) {
        dismissLoading();
        showWarning(errorMsg, 1);
    }

    /**
     * Builds the five default rules in list order, with attendance rule types "0" to "4" matching
     * their positions. Only the early and diligence rules are given ruleStatus 1; the others keep
     * whatever KqRuleVo starts with.
     */
    private void initCreateData() {
        ruleList = new ArrayList<>();
        KqRuleVo kqRuleVo;
        for (int i = 0; i < 3; i++) {
            kqRuleVo = new KqRuleVo();
            kqRuleVo.setAttendanceRuleType(i + "");
            switch (i) {
                case 0://添加早到奖分规则
                    kqRuleVo.setAttendanceRuleName("早到奖分规则");
                    kqRuleVo.setOneScoreB(5);
                    kqRuleVo.setTwoScoreB(10);
                    kqRuleVo.setThreeScoreB(15);
                    kqRuleVo.setMinticket(10);
                    // Early rule bands run 10–20, 20–40 and 40 upward, awarding 5, 10 and 15 B
                    // points; the late and leave-early rules below use the same three scores with
                    // their own bands.
                    kqRuleVo.setOneMin(10);
                    kqRuleVo.setOneMax(20);
                    kqRuleVo.setOneScoreType("1");
                    kqRuleVo.setTwoMin(20);
                    kqRuleVo.setTwoMax(40);
                    kqRuleVo.setTwoScoreType("1");
                    kqRuleVo.setThreeMin(40);
                    kqRuleVo.setThreeScoreType("1");
                    kqRuleVo.setRuleStatus(1);
                    kqRuleVo.setPeriodOneStatus(1);
                    break;
                case 1:
                    kqRuleVo.setAttendanceRuleName("迟到扣分规则");
                    kqRuleVo.setOneScoreB(5);
                    kqRuleVo.setTwoScoreB(10);
                    kqRuleVo.setThreeScoreB(15);
                    kqRuleVo.setOneMin(0);
                    kqRuleVo.setOneMax(10);
                    kqRuleVo.setOneScoreType("1");
                    kqRuleVo.setTwoMin(10);
                    kqRuleVo.setTwoMax(30);
                    kqRuleVo.setTwoScoreType("1");
                    kqRuleVo.setThreeMin(30);
                    kqRuleVo.setThreeScoreType("1");
                    break;
                case 2://早退扣分规则
                    kqRuleVo.setAttendanceRuleName("早退扣分规则");
                    kqRuleVo.setOneScoreB(5);
                    kqRuleVo.setTwoScoreB(10);
                    kqRuleVo.setThreeScoreB(15);
                    kqRuleVo.setOneMin(0);
                    kqRuleVo.setOneMax(20);
                    kqRuleVo.setOneScoreType("1");
                    kqRuleVo.setTwoMin(20);
                    kqRuleVo.setTwoMax(40);
                    kqRuleVo.setTwoScoreType("1");
                    kqRuleVo.setThreeMin(40);
                    kqRuleVo.setThreeScoreType("1");
                    break;
            }
            ruleList.add(kqRuleVo);
        }
        //添加补卡rule
        KqRuleVo buKaRule = new KqRuleVo();
        // Reapply tiers are counted by number: 1, 2 and 3 cost 5, 10 and 15 B points, and the
        // third tier uses score type "0" where the others use "1".
        buKaRule.setOneScoreB(5);
        buKaRule.setOneScoreType("1");
        buKaRule.setOneMin(1);
        buKaRule.setTwoScoreB(10);
        buKaRule.setTwoScoreType("1");
        buKaRule.setTwoMin(2);
        buKaRule.setThreeScoreB(15);
        buKaRule.setThreeScoreType("0");
        buKaRule.setThreeMin(3);
        buKaRule.setAttendanceRuleType("3");
        buKaRule.setAttendanceRuleName("补卡扣分规则");

        //添加勤奋指数
        KqRuleVo qlzsRule = new KqRuleVo();
        // The diligence rule fills only its third-tier score, a minticket of 10 and the work-hard
        // index.
        qlzsRule.setWorkhardIndex(1);
        qlzsRule.setThreeScoreB(10);
        qlzsRule.setThreeScoreType("1");
        qlzsRule.setAttendanceRuleType("4");
        qlzsRule.setMinticket(10);
        qlzsRule.setAttendanceRuleName("勤奋指数规则");
        qlzsRule.setRuleStatus(1);

        ruleList.add(buKaRule);
        ruleList.add(qlzsRule);
        updateRuleList();

    }

    @OnClick({R.id.msgActionBarBoxBack, R.id.msgActionBarconfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.msgActionBarconfirm://保存
                Intent intent = new Intent();
                // Returns the whole list and the isEdit flag with result code 5; the back button
                // finishes without a result, so any edits are dropped.
                intent.putExtra("ruleList", ruleList);
                intent.putExtra("isEdit", isEdit);
                setResult(5, intent);
                finish();
                break;
        }
    }
}

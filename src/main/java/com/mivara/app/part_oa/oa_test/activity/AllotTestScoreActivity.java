/*
 * Shows the answer records of one exam batch and lets the user tick members. It totals the
 * selected positive and negative scores and submits the chosen employee ids. At start-up it sends
 * two requests through the presenter: the batch detail for the barchId taken from the intent, and
 * the list of exam papers for the batch picker. The detail callback replaces list, recomputes the
 * totals and refreshes the adapter. Picking another batch in the dialog swaps barchId and reloads
 * the detail, and a successful submit sets result code 5 and closes the screen.
 */
package com.mivara.app.part_oa.oa_test.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_oa.oa_test.adapter.ExamAllotScoreAdapter;
import com.mivara.app.part_oa.oa_test.entity.AllotMemberVo;
import com.mivara.app.part_oa.oa_test.entity.ExamEventVo;
import com.mivara.app.part_oa.oa_test.entity.ExamPaperVo;
import com.mivara.app.part_oa.oa_test.entity.PaperSonVo;
import com.mivara.app.part_oa.oa_test.net.iview.IAllotTestScoreView;
import com.mivara.app.part_oa.oa_test.net.persent.AllotTestScorePersent;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.widgets.ExamNumberDialog;
import com.ralledor.app.R;

import java.util.HashMap;
import java.util.List;

public class AllotTestScoreActivity extends MBaseActivity<IAllotTestScoreView, AllotTestScorePersent> implements IAllotTestScoreView {

    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_barch_name)
    TextView tvBarchName;
    @BindView(R.id.tv_exam_name)
    TextView tvExamName;
    @BindView(R.id.tv_jk_class)
    TextView tvJkClass;
    @BindView(R.id.tv_event)
    TextView tvEvent;
    @BindView(R.id.tv_opeart_name)
    TextView tvOpeartName;
    @BindView(R.id.tv_standard)
    TextView tvStandard;
    @BindView(R.id.rb_hint)
    RadioButton rbHint;
    @BindView(R.id.rb_print)
    RadioButton rbPrint;
    @BindView(R.id.rg_print)
    RadioGroup rgPrint;
    @BindView(R.id.line_print)
    View linePrint;
    @BindView(R.id.line_member)
    View lineMember;
    @BindView(R.id.rcl_exam_score)
    RecyclerView rclExamScore;
    @BindView(R.id.ll_commit)
    LinearLayout llCommit;
    @BindView(R.id.rb_add_score)
    TextView tvAddScore;
    @BindView(R.id.tv_sub_socre)
    TextView tvSubSocre;
    @BindView(R.id.tv_award_total)
    TextView tvAwardTotal;
    @BindView(R.id.tv_deduct_total)
    TextView tvDeductTotal;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.rl_print)
    RelativeLayout rlPrint;

    private ExamAllotScoreAdapter scoreAdapter;
    /**
     * Batch key sent with both the detail request and the submit; replaced when another batch is
     * picked in the dialog.
     */
    private String barchId;
    private List<ExamPaperVo> examPaperList;
    /**
     * Answer records of the current batch; followChangeView totals the selection flags on this
     * list.
     */
    private List<AllotMemberVo> list;
    /**
     * Comma-joined ids of the selected records, set by followChangeView and sent as empIds.
     */
    private String sleEmpId;
    private String eventName;   //事件名称
    /**
     * Created on first use and reused, so its listener is registered once.
     */
    private ExamNumberDialog examDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_allot_score;
    }

    @Override
    protected void initView() {
        // getEventDetail and getExamPages each dismiss the loading indicator that
        // requestEventDetail shows.
        barchId = getIntent().getStringExtra("barchId");
        requestEventDetail();
        persenter.queryAllotExamPages();
        tvTitle.setText("答题得分");
        isFullScreen(rlTitle);
        tvOpeartName.setText(DbManager.getInstance().getEmployeeInfo(true).getEmployeename());
        rbHint.setCompoundDrawables(getRadioButtonDrawable(R.drawable.background_chk_circle), null, null, null);
        rbPrint.setCompoundDrawables(getRadioButtonDrawable(R.drawable.background_chk_circle), null, null, null);
        tvAddScore.setCompoundDrawables(getRadioButtonDrawable(R.drawable.drawable_start_group_slelector), null, null, null);
        tvSubSocre.setCompoundDrawables(getRadioButtonDrawable(R.drawable.drawable_start_group_slelector), null, null, null);
        rclExamScore.setLayoutManager(new LinearLayoutManager(this));
        rclExamScore.setNestedScrollingEnabled(false);
        // Printing starts checked; followChangeView switches to rbHint when no positive score is
        // selected.
        rbPrint.setChecked(true);
    }

    private void requestEventDetail() {
        HashMap<String, String> map = new HashMap<>();
        map.put("barchId", barchId);
        persenter.queryExamDetail(map);
        showLoading();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * The first call builds the adapter and attaches the tap handler; later calls, after a batch
     * change, only swap in the new list.
     */
    private void updateAdapter() {
        if (scoreAdapter == null) {
            scoreAdapter = new ExamAllotScoreAdapter(list);
            scoreAdapter.bindToRecyclerView(rclExamScore);
            scoreAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                AllotMemberVo vo = scoreAdapter.getData().get(position);
                // Toggles one row, redraws every row and recomputes the totals so the footer
                // matches the ticks.
                vo.setSelect(!vo.isSelect());
                scoreAdapter.notifyDataSetChanged();
                followChangeView();
            });
        } else {
            scoreAdapter.setNewData(list);
        }
    }

    /**
     * Example: selected records scoring 3, -2 and 5 give addTotal 8, subTotal 2, allotTotal 3, and
     * their three ids joined by commas. A score of 0 takes the else branch and adds 0 to subTotal.
     */
    private void followChangeView() {
        int allotTotal = 0;
        int addTotal = 0;
        int subTotal = 0;
        StringBuilder builder = new StringBuilder();
        for (AllotMemberVo allotMemberVo : list) {
            if (allotMemberVo.isSelect()) {
                builder.append(",");
                builder.append(allotMemberVo.getEmpid());
                if (allotMemberVo.getScore() > 0) {
                    addTotal += allotMemberVo.getScore();
                } else {
                    subTotal += Math.abs(allotMemberVo.getScore());
                }
                allotTotal++;
            }
        }
        // Each id is preceded by a comma, so the first character is dropped; with nothing
        // selected, sleEmpId is not reassigned.
        if (builder.length() > 1) {
            sleEmpId = builder.substring(1, builder.length());
        }
        tvNumber.setText(allotTotal + "次");
        tvAddScore.setSelected(addTotal > 0);
        tvSubSocre.setSelected(subTotal > 0);
        tvDeductTotal.setText(subTotal + "");
        tvAwardTotal.setText(addTotal + "");

        // Checks the texts just written, so this is true when both totals are 0: the submit bar is
        // hidden and the member divider is shown.
        if (tvAwardTotal.getText().toString().equals("0") && tvDeductTotal.getText().toString().equals("0")) {
            lineMember.setVisibility(View.VISIBLE);
            llCommit.setVisibility(View.GONE);
        } else {
            lineMember.setVisibility(View.GONE);
            llCommit.setVisibility(View.VISIBLE);
        }

        // subTotal is built from absolute values, so this turns on addTotal: with no positive
        // score the print option is hidden and rbHint is forced.
        if (subTotal >= 0 && addTotal == 0) {
            rlPrint.setVisibility(View.GONE);
            linePrint.setVisibility(View.GONE);
            rbHint.setChecked(true);
        } else {
            rlPrint.setVisibility(View.VISIBLE);
            linePrint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected AllotTestScorePersent oncreatPersenter() {
        return new AllotTestScorePersent();
    }

    /**
     * @description RadioButton 更改Drawable 大小
     */
    public Drawable getRadioButtonDrawable(int drawableId) {
        // Converts 15 dp to pixels, for example 30 px at density 2.0. setBounds is needed because
        // setCompoundDrawables draws using the drawable's own bounds.
        int dp = (int) (15 * getResources().getDisplayMetrics().density);
        Drawable drawable = getResources().getDrawable(drawableId);
        drawable.setBounds(0, 0, dp, dp);
        return drawable;
    }

    @OnClick({R.id.msgActionBarBoxBack, R.id.rl_exam, R.id.ll_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.rl_exam:
                showExamDialog();
                break;
            case R.id.ll_commit:
                // Same zero test as in followChangeView; it blocks submitting while both totals
                // read 0.
                if (tvAwardTotal.getText().toString().equals("0") && tvDeductTotal.getText().toString().equals("0")) {
                    showWarning("请选择试题下达人员", 1);
                    return;
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("barchId", barchId);
                map.put("eventname", eventName);
                map.put("empIds", sleEmpId);
                // isprint is "1" when print is checked and "0" otherwise.
                map.put("isprint", rbPrint.isChecked() ? "1" : "0");
                persenter.allotExamScore(map);
                showLoading();
                break;
        }
    }

    private void showExamDialog() {
        // Does nothing until getExamPages has delivered a non-empty list.
        if (examPaperList == null || examPaperList.size() == 0) {
            return;
        }
        if (examDialog == null) {
            examDialog = new ExamNumberDialog(this, examPaperList);
            examDialog.setListener((examPosition, paperPosition) -> {
                examDialog.dismiss();
                // The first position indexes the paper list and the second indexes that paper's
                // batch list; the chosen batch replaces barchId and reloads the detail.
                PaperSonVo sonVo = examPaperList.get(examPosition).getExamBatchList().get(paperPosition);
                barchId = sonVo.getBarchId();
                requestEventDetail();
            });
        }
        examDialog.show();
    }

    @Override
    public void getAllotReult() {
        dismissLoading();
        // Result code 5 is set only on this successful allotment path, before the screen closes.
        setResult(5);
        finish();
    }

    @Override
    public void getEventDetail(ExamEventVo vo) {
        dismissLoading();
        // Totals are recomputed from the new records' selection flags before the adapter receives
        // them.
        list = vo.getExamAnswer();
        followChangeView();
        updateAdapter();

        // Kept for the eventname entry of the submit map.
        eventName = vo.getEventName();
        tvStandard.setText(vo.getJkEventName());
        tvEvent.setText(vo.getEventName());
        tvBarchName.setText("试卷批次" + vo.getBatchName());
        tvExamName.setText(vo.getPaperName());
        tvJkClass.setText(vo.getJktypeName());
    }

    @Override
    public void getExamPages(List<ExamPaperVo> list) {
        examPaperList = list;
        dismissLoading();
    }

    /**
     * Both failure paths clear the loading indicator first, because any pending request may be the
     * one that failed.
     */
    @Override
    public void getNetResultCode(int resultCode, String msg) {
        dismissLoading();
        getNetErrorCode(resultCode, msg);
    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        showWarning(error, 1);
    }

}

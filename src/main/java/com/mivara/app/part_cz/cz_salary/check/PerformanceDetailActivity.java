/*
 * Shows one output-value record from a list cached in shared preferences, lets a reviewer approve
 * it or mark it partly or wholly invalid, and then moves on to the next unreviewed record.
 * initView reads the cached JSON list from preferences and takes the starting position and record
 * from the intent. initData lays out the views for the current info: a read-only result when
 * ischeck is "2" or "3", or the review panel when the salaryCheck extra is true. Click handlers
 * set hcend and send a request through the presenter. getCheckResult writes the outcome back into
 * dataList, moves on with toNextCheck and posts a refresh event, so position, info, hcend and
 * dataList are state that every step reads and rewrites.
 */
package com.mivara.app.part_cz.cz_salary.check;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_cz.cz_salary.dialog.PerformanceUselessDialog;
import com.mivara.app.part_cz.cz_salary.entity.CheckPeopleDetail;
import com.mivara.app.part_cz.cz_salary.network.iview.ICheckDetaiView;
import com.mivara.app.part_cz.cz_salary.network.persent.CheckDetailPersent;
import com.mivara.app.part_cz.cz_standard.activity.ProductionStandardActivity;
import com.mivara.app.part_oa.oa_attendance.reapply_history.adapter.ReapplyPicAdapter;
import com.mivara.app.part_oa.oa_log_book.widget.DragSwitchButton;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.entity.eventbus.CzDetailListRefresh;
import com.mivara.app.yiqi.utils.SPUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.widgets.CzRejectDialog;
import com.mivara.app.yiqi.widgets.keyboard.KeyboardManager;
import com.mivara.app.yiqi.widgets.keyboard.NumberKeyboard;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralledor.app.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements ICheckDetaiView so that the presenter's callbacks (getCheckResult, getNetResultCode,
 * getNetError) arrive in this activity.
 */
public class PerformanceDetailActivity extends MBaseActivity<ICheckDetaiView, CheckDetailPersent> implements ICheckDetaiView {
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.msgActionBarBoxBack)
    RelativeLayout msgActionBarBoxBack;
    @BindView(R.id.dsw_change)
    DragSwitchButton dswChange;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_false)
    TextView tvFalse;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_performance_person)
    TextView tvPerformancePerson;
    @BindView(R.id.tv_performance_standard)
    TextView tvPerformanceStandard;
    @BindView(R.id.tv_performance_event)
    TextView tvPerformanceEvent;
    @BindView(R.id.tv_handle_person)
    TextView tvHandlePerson;
    @BindView(R.id.tv_pass_person)
    TextView tvPassPerson;
    @BindView(R.id.tv_start_money)
    TextView tvStartMoney;
    @BindView(R.id.tv_end_money)
    TextView tvEndMoney;
    @BindView(R.id.rcl_photo)
    RecyclerView rclPhoto;
    @BindView(R.id.ll_commit_root)
    LinearLayout llCommitRoot;
    @BindView(R.id.ll_check_root)
    LinearLayout llCheckRoot;
    @BindView(R.id.iv_red_all)
    ImageView ivRedAll;
    @BindView(R.id.tv_all_non)
    TextView tvAllNon;
    @BindView(R.id.all_non)
    RelativeLayout allNon;
    @BindView(R.id.iv_red_little)
    ImageView ivRedLittle;
    @BindView(R.id.tv_part_non)
    TextView tvPartNon;
    @BindView(R.id.little_non)
    RelativeLayout littleNon;
    @BindView(R.id.et_non_performan)
    EditText etNonPerforman;
    @BindView(R.id.rl_non_cause)
    RelativeLayout rlNonCause;
    @BindView(R.id.tv_userless_reason)
    TextView tvUserlessReason;
    @BindView(R.id.tv_cacle)
    TextView tvCacle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.ll_check_area_root)
    LinearLayout llCheckAreaRoot;
    @BindView(R.id.tv_event_info)
    TextView tvEventInfo;
    @BindView(R.id.rl_standard_detail)
    RelativeLayout rlStandardDetail;
    @BindView(R.id.ll_check_info_root)
    LinearLayout llCheckInfoRoot;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_standard_detail)
    TextView tvStandardDetail;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.view_line_25dp)
    View viewLine25dp;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.rl_check_root)
    RelativeLayout rlCheckRoot;
    @BindView(R.id.tv_check_result_hint)
    TextView tvCheckResultHint;
    @BindView(R.id.tv_check_result_info)
    TextView tvCheckResultInfo;
    @BindView(R.id.rl_check_person)
    View rlCheckPerson;
    @BindView(R.id.tv_check_person)
    TextView tvCheckPerson;
    @BindView(R.id.rl_cz_wx)
    RelativeLayout rlCzWx;
    @BindView(R.id.line_cz_wx)
    View lineCzWx;
    @BindView(R.id.line_reason)
    View lineReason;
    @BindView(R.id.line_standard)
    View lineStandard;
    @BindView(R.id.line_reason_wx)
    View lineReasonWx;
    /**
     * Parsed from the "dataList" key of the "performanceCheckList" preferences and left null when
     * that key is empty. Entries are updated in place after each successful check, but this class
     * does not write them back to preferences.
     */
    private ArrayList<CheckPeopleDetail> dataList;
    /**
     * The record on screen. It starts as the "info" intent extra and is later replaced by
     * dataList.get(position) whenever the switcher or toNextCheck moves.
     */
    private CheckPeopleDetail info;
    /**
     * Index in dataList of the record on screen. It comes from the "position" extra and defaults
     * to 0.
     */
    private int position;
    /**
     * The chosen result: "0" approve, "1" partly invalid (selectLittleValue), "2" wholly invalid
     * (selectAllValue), "" after cancel. commitUselessReason accepts only "1" or "2".
     */
    private String hcend;
    private PerformanceUselessDialog uselessDialog;
    /**
     * Set after any successful check, so the back arrow then returns result code 5 to the caller.
     */
    private boolean alreadyCheck = false;
    private CzRejectDialog czRejectDialog;
    /**
     * Only when this is true does an unreviewed record get the approve/invalid panel; otherwise it
     * is shown without review controls.
     */
    private boolean salaryCheck;

    @Override
    protected void initView() {
        isFullScreen(rlTitle);
        salaryCheck = getIntent().getBooleanExtra("salaryCheck", false);
        tvTitle.setText(R.string.title_czsjxq);
        // The back arrow reports result code 5 only if at least one check succeeded while the page
        // was open; otherwise it finishes with no result set.
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(view -> {
            if (alreadyCheck) {
                setResult(5);
            }
            finish();
        });
        // Each arrow moves position by one, then redraws the page with initData and updates the
        // arrow states with refreshDawChange.
        dswChange.setOnClickListener(new DragSwitchButton.OnClickListener() {
            @Override
            public void onLeftClick() {
                position--;
                info = dataList.get(position);
                initData();
                refreshDawChange();
            }

            @Override
            public void onRightClick() {
                position++;
                info = dataList.get(position);
                initData();
                refreshDawChange();
            }
        });
        // The TypeToken keeps the generic element type, so Gson builds CheckPeopleDetail objects
        // and not generic maps.
        Type listType = new TypeToken<ArrayList<CheckPeopleDetail>>() {
        }.getType();
        SPUtil spUtil = new SPUtil(this, "performanceCheckList");
        String performanceCheckList = spUtil.getString("dataList", "");
        // The empty-string default means a missing key leaves dataList null.
        if (!TextUtils.isEmpty(performanceCheckList)) {
            dataList = new Gson().fromJson(performanceCheckList, listType);
        }
        position = getIntent().getIntExtra("position", 0);
        // The first record shown comes from this extra, not from dataList.get(position), so the
        // two are expected to match.
        info = (CheckPeopleDetail) getIntent().getSerializableExtra("info");
        // The switcher is set up only when a cached list exists, because refreshDawChange reads
        // dataList.size().
        if (dataList != null) {
            refreshDawChange();
        }
    }

    /**
     * Hides the switcher for 0 or 1 entries and otherwise enables the arrows by position. For
     * example, with size 5: position 0 turns off only the left arrow, position 4 turns off only
     * the right arrow, and position 2 turns on both. The caller must make sure dataList is not
     * null.
     */
    private void refreshDawChange() {
        if (dataList.size() == 1) {
            dswChange.setVisibility(View.GONE);
        } else if (dataList.size() > 1) {
            if (position == 0) {
                dswChange.setLeftIvSelected(false);
                dswChange.setRightIvSelected(true);
            } else if (position == dataList.size() - 1) {
                dswChange.setLeftIvSelected(true);
                dswChange.setRightIvSelected(false);
            } else {
                dswChange.setLeftIvSelected(true);
                dswChange.setRightIvSelected(true);
            }
            dswChange.setVisibility(View.VISIBLE);
        } else {
            dswChange.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // A null info leaves every view as it was.
        if (info != null) {
            // Photos, when present, go in a horizontal list that uses the shared picture adapter.
            if (info.getImgList() == null || info.getImgList().size() == 0) {
                rclPhoto.setVisibility(View.GONE);
                line1.setVisibility(View.INVISIBLE);
            } else {
                ReapplyPicAdapter adapter1 = new ReapplyPicAdapter(info.getImgList(), 1);
                rclPhoto.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                rclPhoto.setAdapter(adapter1);
                line1.setVisibility(View.VISIBLE);
            }
            // The divider line1 ends up visible only when there are neither photos nor a remark.
            // Photos with no remark hide it, and any remark hides it.
            if (TextUtils.isEmpty(info.getRemarkdesc())) {
                tvEventInfo.setVisibility(View.GONE);
                line1.setVisibility(rclPhoto.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            } else {
                tvEventInfo.setText(info.getRemarkdesc());
                tvEventInfo.setVisibility(View.VISIBLE);
                line1.setVisibility(View.GONE);
            }
            // These rows are reset to visible first because the same views are reused when
            // switching records, and an earlier record may have hidden them.
            rlCheckRoot.setVisibility(View.VISIBLE);
            rlCzWx.setVisibility(View.VISIBLE);
            lineCzWx.setVisibility(View.VISIBLE);
            if (info.getIscheck().equals("2") || info.getIscheck().equals("3")) {
                //已审核显示审核结果
                llCheckRoot.setVisibility(View.GONE);
                llCommitRoot.setVisibility(View.GONE);
                // The result block is filled only when a reviewer name is stored; otherwise the
                // check views keep their earlier state.
                if (info.getWxpeople() != null) {
                    llCheckInfoRoot.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(info.getWxreason())) {
                        rlNonCause.setVisibility(View.GONE);
                        lineReasonWx.setVisibility(View.GONE);
                    } else {
                        rlNonCause.setVisibility(View.VISIBLE);
                        lineReasonWx.setVisibility(View.VISIBLE);
                        tvUserlessReason.setVisibility(View.VISIBLE);
                        tvUserlessReason.setText(info.getWxreason());
                    }
                    // A missing invalid amount is shown as "0".
                    etNonPerforman.setText(info.getWxscore() != null ? info.getWxscore() : "0");
                    // hcend "1" and "2" show the partial or full invalid label. Any other value,
                    // such as "0" for an approval, hides the result rows. A null hcend hides them
                    // as well, but it leaves line2 and llCheckAreaRoot as they were.
                    if (info.getHcend() != null) {
                        if (info.getHcend().equals("1")) {
                            tvCheckResultInfo.setText("部分无效");
                            tvCheckResultInfo.setVisibility(View.VISIBLE);
                            tvCheckResultHint.setVisibility(View.VISIBLE);
                            tvCheckResultHint.setText("产值核查结果");
                            line2.setVisibility(View.VISIBLE);
                        } else if (info.getHcend().equals("2")) {
                            tvCheckResultInfo.setText("全部无效");
                            tvCheckResultInfo.setVisibility(View.VISIBLE);
                            tvCheckResultHint.setVisibility(View.VISIBLE);
                            tvCheckResultHint.setText("产值核查结果");
                            line2.setVisibility(View.VISIBLE);
                        } else {
                            rlCheckRoot.setVisibility(View.GONE);
                            rlCzWx.setVisibility(View.GONE);
                            lineCzWx.setVisibility(View.GONE);
                            line2.setVisibility(View.GONE);
                        }
                        llCheckAreaRoot.setVisibility(View.GONE);
                    } else {
                        rlCheckRoot.setVisibility(View.GONE);
                        rlCzWx.setVisibility(View.GONE);
                        rlNonCause.setVisibility(View.GONE);
                    }
                    // The amount is shown read-only for a reviewed record.
                    etNonPerforman.setEnabled(false);
                }
            } else {
                // With salaryCheck false, an unreviewed record changes none of the review views
                // here, so they keep the state of the layout or of the previous record.
                if (salaryCheck) {
                    //未审核显示审核视图
                    selectLittleValue();
                    showNumberKey();
                    llCheckRoot.setVisibility(View.VISIBLE);
                    llCheckInfoRoot.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(info.getWxreason())) {
                        rlNonCause.setVisibility(View.GONE);
                        lineReasonWx.setVisibility(View.GONE);
                    } else {
                        tvUserlessReason.setVisibility(View.VISIBLE);
                        tvUserlessReason.setText(info.getWxreason());
                    }
                    etNonPerforman.setText(info.getWxscore() != null ? info.getWxscore() : "0");
                    tvCheckResultHint.setText("产值部分或全部无效");
                    llCheckAreaRoot.setVisibility(View.VISIBLE);
                    tvCheckResultInfo.setVisibility(View.GONE);
                    // Ends with the approve/invalid buttons visible and the invalid-entry panel
                    // hidden.
                    checkRootVisiable(false);
                }
            }

            // These fields are filled whatever the review state, and null values are shown as
            // empty text.
            tvDate.setText(info.getOpertime() != null ? YqDateUtil.changeDateFormat(info.getOpertime()) : "");
            tvPerformancePerson.setText(info.getEmployeename() == null ? "" : info.getEmployeename());
            tvPerformanceStandard.setText(info.getEvename() == null ? "" : info.getEvename());
            if (info.getEventRemark() == null) {
                rlStandardDetail.setVisibility(View.GONE);
                lineStandard.setVisibility(View.GONE);
            } else {
                rlStandardDetail.setVisibility(View.VISIBLE);
                lineStandard.setVisibility(View.VISIBLE);
                tvStandardDetail.setText(info.getEventRemark());
            }
            tvPerformanceEvent.setText(info.getRemark() == null ? "" : info.getRemark());
            tvHandlePerson.setText(info.getOperperson() == null ? "" : info.getOperperson());
            tvPassPerson.setText(info.getCheckperson() == null ? "" : info.getCheckperson());
            tvStartMoney.setText(info.getCzmin() == null ? "" : info.getCzmin());
            tvEndMoney.setText(info.getCzmax() == null ? "" : info.getCzmax());
            // czSocre is numeric; it is also the upper bound that the keyboard listener enforces
            // on the invalid amount.
            tvMoney.setText(info.getCzSocre() + "");

            // The reviewer row is hidden when the name is null or empty.
            if (TextUtils.isEmpty(info.getWxpeople())) {
                rlCheckPerson.setVisibility(View.GONE);
            } else {
                rlCheckPerson.setVisibility(View.VISIBLE);
            }
            tvCheckPerson.setText(info.getWxpeople() != null ? info.getWxpeople() : "");
        }
    }

    @Override
    protected CheckDetailPersent oncreatPersenter() {
        return new CheckDetailPersent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_performance_detail;
    }

    /**
     * One handler serves every listed view and branches on its id; an id with no case falls
     * through to default and does nothing.
     */
    @OnClick({R.id.all_non, 2131296871, R.id.little_non, R.id.tv_right, R.id.tv_false, R.id.tv_cacle, R.id.tv_commit, R.id.msgActionBarBoxBack, R.id.rl_non_cause, R.id.rl_standard_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;

            // Approval is sent at once with no confirmation.
            case R.id.tv_right:
                //审核通过
                hcend = "0";
                requestCheck();
                break;

            // This only opens the invalid-entry panel; nothing is sent until tv_commit.
            case R.id.tv_false:
                //审核无效(不通过)
                checkRootVisiable(true);
                break;
            // Marking the record wholly invalid locks the amount to the full value. For example,
            // czSocre 120 puts "120" in the field.
            case R.id.all_non:
                selectAllValue();
                if (info != null) {
                    etNonPerforman.setEnabled(false);
                    etNonPerforman.setText(info.getCzSocre() + "");
                }
                break;
            // Marking the record partly invalid unlocks the field and resets it to 0 for the
            // reviewer to type.
            case R.id.little_non:
                selectLittleValue();
                etNonPerforman.setEnabled(true);
                etNonPerforman.setText("0");
                break;
            case R.id.rl_non_cause:
                // A reviewed record opens the reason dialog in display mode; an unreviewed one
                // opens it for editing.
                if (info != null && (info.getIscheck().equals("2") || info.getIscheck().equals("3"))) {
                    showUselessReasonDialog(true);
                } else {
                    if (info != null) {
                        showUselessReasonDialog(false);
                    }
                }
                break;
            // Cancel returns to the buttons and clears hcend, so commitUselessReason refuses to
            // send until a type is chosen again.
            case R.id.tv_cacle:
                checkRootVisiable(false);
                hcend = "";
                break;

            case R.id.tv_commit:
                commitUselessReason();
                break;

            // The standard page needs an event id, so without one the tap is ignored.
            case R.id.rl_standard_detail:
                if (info == null || info.getEventId() == null) {
                    return;
                }
                Intent intent = new Intent(this, ProductionStandardActivity.class);
                intent.putExtra("bzxq", true);
                intent.putExtra("event", info.getEventId());
                intent.putExtra("addType", "1");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Always sends hcend "0". The caller has already set the field to "0", so getCheckResult
     * records an approval. The reply arrives through getCheckResult or one of the error callbacks,
     * each of which dismisses the loading indicator.
     */
    private void requestCheck() {
        //审核请求
        HashMap<String, String> params = new HashMap<>();
        params.put("hcend", "0");
        params.put("id", info.getId());
        showLoading();
        persenter.requestCheck(params);
    }

    /**
     * Binds a custom numeric keyboard to the invalid-amount field with dot input turned off, so
     * only whole numbers can be typed. tvDate is made focusable so that the Done key can move
     * focus away from the field.
     */
    private void showNumberKey() {
        tvDate.setFocusable(true);
        tvDate.setFocusableInTouchMode(true);
        KeyboardManager keyboardManager = new KeyboardManager(this);
        NumberKeyboard numberKeyboard = new NumberKeyboard(this, R.xml.keyboard_number);
        numberKeyboard.setEnableDotInput(false);
        numberKeyboard.setActionDoneClickListener(new NumberKeyboard.ActionDoneClickListener() {
            @Override
            public void onActionDone(CharSequence editText) {
                tvDate.requestFocus();
            }

            // Clamps every edit to the record's value. An empty entry or "." counts as 0. For
            // example, with czSocre 120, typing 150 puts "120" back, moves the cursor to the end
            // and shows a toast.
            @Override
            public void onActionChange(CharSequence editText) {
                float v;
                if (editText.toString().equals(".") || editText.toString().equals("") || editText.toString().length() < 1) {
                    v = 0;
                } else {
                    v = Float.parseFloat(editText.toString());
                }
                if (info.getCzSocre() < v) {
                    etNonPerforman.setText(info.getCzSocre() + "");
                    etNonPerforman.setSelection(etNonPerforman.getText().toString().length());
                    showToast("输入金额超出产值区间");
                }
            }
        });
        keyboardManager.bindToEditor(etNonPerforman, numberKeyboard, false);
    }

    /**
     * true shows the invalid-entry panel in place of the buttons; false does the reverse. In both
     * cases the reviewer name comes from the current employee in DbManager and the reason is reset
     * to the prompt text, which showUselessReasonDialog treats as empty. Opening the panel also
     * selects "partly invalid" with an amount of 0.
     */
    private void checkRootVisiable(boolean yes) {
        llCheckRoot.setVisibility(yes ? View.GONE : View.VISIBLE);
        line2.setVisibility(yes ? View.VISIBLE : View.GONE);
        llCheckInfoRoot.setVisibility(yes ? View.VISIBLE : View.GONE);
        llCommitRoot.setVisibility(yes ? View.VISIBLE : View.GONE);
        tvCheckPerson.setText(DbManager.getInstance().getEmployeeInfo(true).getEmployeename());
        rlNonCause.setVisibility(yes ? View.VISIBLE : View.GONE);
        tvUserlessReason.setText("请输入核定产值无效的原因");
        if (yes) {
            selectLittleValue();
            etNonPerforman.setEnabled(true);
            etNonPerforman.setText("0");
        }
    }

    /**
     * Looks for an entry whose isChecked() is false. It scans forward from the next index and, if
     * none is found, scans again from 0. For example, with flags [false, true, true, true] and
     * position 2, the forward scan fails and the second scan picks 0. If every entry is checked,
     * the page finishes with result 5.
     */
    private void toNextCheck() {
        int tmp = position + 1;//从下一个开始
        boolean detect = false;
        while (tmp < dataList.size()) {
            if (!dataList.get(tmp).isChecked()) {
                position = tmp;
                detect = true;
                break;
            }
            tmp++;
        }
        if (!detect) {
            for (int i = 0; i < dataList.size(); i++) {
                if (!dataList.get(i).isChecked()) {
                    position = i;
                    detect = true;
                    break;
                }
            }
            if (detect) {
                info = dataList.get(position);
                initData();
                refreshDawChange();
            } else {
                //无未审核数据，关闭当前页
                setResult(5);
                finish();
            }

        } else {
            info = dataList.get(position);
            initData();
            refreshDawChange();
        }

    }

    /**
     * Shows the current reason text in a CzRejectDialog of type 0 whose three button callbacks do
     * nothing.
     */
    private void showUselessReasonInfo() {
        czRejectDialog = new CzRejectDialog(this);
        czRejectDialog.setMessage(tvUserlessReason.getText().toString().trim());
        czRejectDialog.setTitle("无效原因");
        czRejectDialog.setType(0);
        czRejectDialog.setEditListener(new CzRejectDialog.IEditListener() {
            @Override
            public void onFirstClick() {
            }

            @Override
            public void onSeconedClick() {

            }

            @Override
            public void onThirdClick() {
            }
        });
        czRejectDialog.show();
    }

    /**
     * Checks run in a fixed order: an invalid type, then an amount, then a reason that differs
     * from the useless_reason string resource. The hcend sent is taken from whether allNon is
     * selected, not from the hcend field. A selected allNon sends "2" and anything else sends "1".
     * The result label is set before the request goes out.
     */
    private void commitUselessReason() {
        if (!"2".equals(hcend) && !"1".equals(hcend)) {
            showToast("请选择无效类型");
            return;
        }
        if (TextUtils.isEmpty(etNonPerforman.getText())) {
            showToast("请输入无效产值金额");
            return;
        }
        if (tvUserlessReason.getText().equals(getString(R.string.useless_reason))) {
            showToast("请填产值无效原因");
            return;
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("id", info.getId());
            params.put("wxscore", etNonPerforman.getText().toString().trim());
            if (allNon.isSelected()) {
                tvCheckResultInfo.setText("全部无效");
                params.put("hcend", "2");
            } else {
                tvCheckResultInfo.setText("部分无效");
                params.put("hcend", "1");
            }
            params.put("wxreason", tvUserlessReason.getText().toString().trim());
            showLoading();
            persenter.requestCheck(params);
        }
    }

    /**
     * In display mode, the dialog shows the current reason and setShow(true) is passed. In edit
     * mode, it shows a hint with a 50-character limit and is prefilled with the current reason,
     * unless that is still the prompt set by checkRootVisiable. Either way, the callback writes
     * the text back into tvUserlessReason, which commitUselessReason reads.
     */
    private void showUselessReasonDialog(boolean isInfo) {
        if (isInfo) {
            uselessDialog = new PerformanceUselessDialog(this, "无效原因", tvUserlessReason.getText().toString().trim(), 50);
        } else {
            uselessDialog = new PerformanceUselessDialog(this, "无效原因", "产值无效原因(最多50个字)", 50);
            uselessDialog.setText(tvUserlessReason.getText().toString().trim().equals("请输入核定产值无效的原因") ? "" : tvUserlessReason.getText().toString().trim());
        }
        uselessDialog.setIEditResasonIfo(resonInfo -> tvUserlessReason.setText(resonInfo));
        uselessDialog.setShow(isInfo);
        uselessDialog.show();
    }

    /**
     * Sets hcend to "1", marks the partial option selected and clears the full option and its
     * marker.
     */
    private void selectLittleValue() {
        hcend = "1";
        if (hcend.equals("1")) {
            ivRedLittle.setVisibility(View.VISIBLE);
            tvPartNon.setSelected(false);
        } else {
            ivRedLittle.setVisibility(View.VISIBLE);
            tvPartNon.setSelected(true);
        }
        littleNon.setSelected(true);
        tvAllNon.setSelected(false);
        allNon.setSelected(false);
        ivRedAll.setVisibility(View.GONE);
    }

    /**
     * Sets hcend to "2", the mirror of selectLittleValue: the full option is marked and the
     * partial option is cleared.
     */
    private void selectAllValue() {
        hcend = "2";
        if (hcend.equals("2")) {
            ivRedAll.setVisibility(View.VISIBLE);
            tvAllNon.setSelected(false);
        } else {
            ivRedAll.setVisibility(View.VISIBLE);
            tvAllNon.setSelected(true);
        }
        allNon.setSelected(true);
        littleNon.setSelected(false);
        tvPartNon.setSelected(false);
        ivRedLittle.setVisibility(View.GONE);
    }

    /**
     * Copies the result into the cached list while position still points at the checked record and
     * the views still hold its score and reason. This must happen before toNextCheck, because that
     * call reloads the views for another record. For an approval, the score and reason are left
     * as they were.
     */
    @Override
    public void getCheckResult(String result) {
        dataList.get(position).setHcend(hcend);
        dataList.get(position).setIscheck("2");
        if (!"0".equals(hcend)) {
            dataList.get(position).setWxscore(etNonPerforman.getText().toString().trim());
            dataList.get(position).setWxreason(tvUserlessReason.getText().toString().trim());
        }
        // The stored reviewer and time are taken on the device at the moment of the reply, not
        // from the server result.
        dataList.get(position).setWxpeople(DbManager.getInstance().getEmployeeInfo(true).getEmployeename());
        dataList.get(position).setCreattime(YqDateUtil.getNowTime("yyyy-MM-dd HH:mm:ss"));
        dismissLoading();
        alreadyCheck = true;
        //自动切换至下一条
        toNextCheck();
        //刷新列表
        toRefresh();
    }

    /**
     * Posts a non-sticky CzDetailListRefresh, so only subscribers registered at that moment
     * receive it.
     */
    private void toRefresh() {
        CzDetailListRefresh refresh = new CzDetailListRefresh();
        refresh.setToRefresh(true);
        EventBus.getDefault().post(refresh);
    }

    /**
     * On a failure code, dataList and the view state are left unchanged, so the reviewer can
     * submit again.
     */
    @Override
    public void getNetResultCode(int netResult, String msg) {
        getNetErrorCode(netResult, msg);
        dismissLoading();
    }

    /**
     * Shows the error text as a toast and clears the loading indicator, leaving the record
     * unreviewed.
     */
    @Override
    public void getNetError(String error) {
        showToast(error);
        dismissLoading();

    }

    /**
     * Only calls the base onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}

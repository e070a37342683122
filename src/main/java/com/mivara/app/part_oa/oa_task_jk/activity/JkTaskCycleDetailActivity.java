/*
 * Shows one task record fetched by its jktargetid, lets the user change four whole-number values
 * and sends the changed record back through JkTaskEditPersent. initView reads the id from the
 * intent and asks the presenter for the record; getJkDetail stores the returned object in vo and
 * fills the form. Saving copies the edited fields into that same vo and calls editJkTask, and
 * getEditResult then requests the record again and shows a dialog whose confirm button sets result
 * code 5 and closes the screen. The adjust button ends up hidden in initView, so the form opens
 * already editable.
 */
package com.mivara.app.part_oa.oa_task_jk.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_oa.oa_task_jk.entity.JkTargetTongJi;
import com.mivara.app.part_oa.oa_task_jk.network.iview.IJkTaskDetailView;
import com.mivara.app.part_oa.oa_task_jk.network.persent.JkTaskEditPersent;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.widgets.WarningDialog;
import com.mivara.app.yiqi.widgets.keyboard.KeyboardManager;
import com.mivara.app.yiqi.widgets.keyboard.NumberKeyboard;
import com.ralledor.app.R;

import java.util.HashMap;

public class JkTaskCycleDetailActivity extends MBaseActivity<IJkTaskDetailView, JkTaskEditPersent> implements IJkTaskDetailView {
    private WarningDialog warningDialog;
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.msgActionBarconfirm)
    RelativeLayout rlEdit;
    @BindView(R.id.msgActionBarText)
    RelativeLayout rlSave;
    @BindView(R.id.tv_confirm)
    TextView tvEdit;
    @BindView(R.id.tv_task_name)
    TextView tvTaskName;
    @BindView(R.id.et_jf_cycle)
    EditText etJfCycle;
    @BindView(R.id.et_kf_cycle)
    EditText etKfCycle;
    @BindView(R.id.et_jf_number)
    EditText etJfNumber;
    @BindView(R.id.et_kf_number)
    EditText etKfNumber;
    @BindView(R.id.et_jk_number)
    EditText etJkNumber;

    @BindView(R.id.tv_check_name)
    TextView tvCheckName;
    @BindView(R.id.tv_edit_name)
    TextView tvEditName;
    @BindView(R.id.tv_edit_time)
    TextView tvEditTime;


    /**
     * Set only by getJkDetail; save clicks are ignored while it is still null, that is before the
     * first fetch returns.
     */
    private JkTargetTongJi vo;
    /**
     * Read once from the launching intent and reused for the first fetch and the refetch after a
     * save; if the extra is absent, null goes into the request map.
     */
    private String jktargetid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jk_task_cycle_detail;
    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.title_zqjkrw);
        isFullScreen(rlTitle);
        rlEdit.setVisibility(View.VISIBLE);
        tvEdit.setText("调整");
        rlEdit.setVisibility(View.GONE);
        rlSave.setVisibility(View.VISIBLE);
        setEnable(true);
        jktargetid = getIntent().getStringExtra("jktargetid");
        requestTask();
    }
    /**
     * The reply arrives in getJkDetail, getNetResultCode or getNetError, and each of those hides
     * the loading indicator.
     */
    private void requestTask() {
        HashMap<String, String> map = new HashMap<>();
        map.put("jktargetid", jktargetid);
        persenter.getJkTask(map);
        showLoading();
    }
    @Override
    protected void initListener() {
        // The null checks keep a single manager and keyboard if this runs again; one
        // NumberKeyboard instance serves all five editors.
        if (keyboardManagerNumber == null)
            keyboardManagerNumber = new KeyboardManager(this);
        if (numberKeyboard == null) {
            numberKeyboard = new NumberKeyboard(this, R.xml.keyboard_no_point_number);
            // Dot input is off so only digits can be typed, which matches the Integer.parseInt
            // done on save.
            numberKeyboard.setEnableDotInput(false);
        }
        keyboardManagerNumber.bindToEditor(etJfCycle, numberKeyboard, true);
        keyboardManagerNumber.bindToEditor(etJfNumber, numberKeyboard, true);
        keyboardManagerNumber.bindToEditor(etJkNumber, numberKeyboard, true);
        keyboardManagerNumber.bindToEditor(etKfCycle, numberKeyboard, true);
        keyboardManagerNumber.bindToEditor(etKfNumber, numberKeyboard, true);
    }
    private NumberKeyboard numberKeyboard;
    private KeyboardManager keyboardManagerNumber;

    @Override
    protected void initData() {
        setEnable(true);
    }
    /**
     * etJkNumber stays disabled whatever is passed, so it is display-only, and the save path never
     * reads it back.
     */
    private void setEnable(boolean isable) {
        etJfCycle.setEnabled(isable);
        etJfNumber.setEnabled(isable);
        etJkNumber.setEnabled(false);
        etKfCycle.setEnabled(isable);
        etKfNumber.setEnabled(isable);
    }
    @Override
    protected JkTaskEditPersent oncreatPersenter() {
        return new JkTaskEditPersent();
    }




    @OnClick({R.id.msgActionBarBoxBack, R.id.msgActionBarText, R.id.msgActionBarconfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                this.finish();
                break;
            case R.id.msgActionBarText:
                if (vo == null) {
                    break;
                }
                String kfpercycle = etKfCycle.getText().toString().trim();
                String jfpercycle = etJfCycle.getText().toString().trim();
                String jfperrounds = etJfNumber.getText().toString().trim();
                String kfperrounds = etKfNumber.getText().toString().trim();
                // Blank fields count as 0, e.g. an empty etKfCycle becomes "0" and then 0; text
                // such as 99999999999 does not fit an int and throws.
                try {
                    vo.setCyclejfb(Integer.parseInt(TextUtils.isEmpty(jfpercycle) ? "0" : jfpercycle));
                    vo.setCyclekfb(Integer.parseInt(TextUtils.isEmpty(kfpercycle) ? "0" : kfpercycle));
                    vo.setCyclejfrci(Integer.parseInt(TextUtils.isEmpty(jfperrounds) ? "0" : jfperrounds));
                    vo.setCyclekfrci(Integer.parseInt(TextUtils.isEmpty(kfperrounds) ? "0" : kfperrounds));
                } catch (NumberFormatException e) {
                    // A number too large for an int is refused and nothing is sent.
                    showWarning("请输入有效的数字", 1);
                    // Setters that ran before the failing parse have already changed vo, and those
                    // values stay until a later fetch replaces vo.
                    break;
                }
                // The current employee's name from DbManager is recorded as last updater before
                // the record is sent.
                vo.setLastUpdatePeople(DbManager.getInstance().getEmployeeInfo(true).getEmployeename());
                persenter.editJkTask(vo);
                showLoading();
                break;
            // Switches back to edit mode: hides the adjust button, shows save and enables the
            // editable fields.
            case R.id.msgActionBarconfirm:
                rlEdit.setVisibility(View.GONE);
                rlSave.setVisibility(View.VISIBLE);
                setEnable(true);
                break;
        }
    }

    @Override
    public void getJkDetail(JkTargetTongJi vo) {
        dismissLoading();
        this.vo = vo;
        // Overwrites the four editable fields, so after the refetch any unsaved typing is replaced
        // by the server's values.
        etJfCycle.setText(vo.getCyclejfb() + "");
        etKfCycle.setText(vo.getCyclekfb() + "");
        etJfNumber.setText(vo.getCyclejfrci() + "");
        etKfNumber.setText(vo.getCyclekfrci() + "");
        etJkNumber.setText(vo.getEndtargetscore() + "");
        tvTaskName.setText(vo.getEmployeename() );
        // Falls back to the employee name when no last updater is recorded.
        tvEditName.setText(TextUtils.isEmpty(vo.getLastUpdatePeople()) ? vo.getEmployeename() : vo.getLastUpdatePeople());
        tvCheckName.setText(vo.getVerifier());
        // The time shown is the record's creation date, formatted by YqDateUtil.
        tvEditTime.setText(YqDateUtil.getDateFromAppDateFormat(vo.getCreatdate()));
    }

    @Override
    public void getEditResult(String netResultBean) {
        HashMap<String, String> map = new HashMap<>();
        map.put("jktargetid", jktargetid);
        persenter.getJkTask(map);
        showSuccess("奖扣任务修改成功", 1);
    }
    /**
     * The dialog is created once with the first message; later calls replace its listener but set
     * a new message only when it is not already showing, so a message arriving while it is open is
     * not displayed.
     */
    public void showSuccess(String msg, int gravity) {
        if (warningDialog == null) {
            warningDialog = new WarningDialog(JkTaskCycleDetailActivity.this, "提示", msg);
        }
        warningDialog.setOnCommitListener(new WarningDialog.ICommitListener() {
            @Override
            public void onCommit() {
                // Hands result code 5 to the launching activity, then closes this screen.
                setResult(5);
                JkTaskCycleDetailActivity.this.finish();
            }
        });
        warningDialog.setCommitTxt("确定");
        warningDialog.setTextGravity(gravity);
        if (!warningDialog.isShowing()) {
            warningDialog.setMessage(msg);
            warningDialog.show();
        }
    }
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

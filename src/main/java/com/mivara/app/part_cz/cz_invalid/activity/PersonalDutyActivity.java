/*
 * Shows, creates, edits or withdraws a single 包干产值 record, using an MVP pair in which
 * AddDutyPersent does the network work and calls back into this activity through IAddDutyView.
 * When a czModle extra is passed, the screen opens read-only and is filled from it. When the "add"
 * extra is true, queryAreaCz supplies the range and standard fields. The commit button calls
 * addCzDuty when there is no czModle and saveCzDuty when there is one. Each add, edit or delete
 * callback returns result code 5 and finishes. A custom number keyboard edits and clamps the
 * amount, and a global layout listener scrolls the content so the focused range field stays above
 * the soft keyboard until onDestroy removes it.
 */
package com.mivara.app.part_cz.cz_invalid.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_cz.cz_audit.entity.ProductionFinance;
import com.mivara.app.part_cz.cz_invalid.entity.InvalidCzModle;
import com.mivara.app.part_cz.cz_invalid.net.iview.IAddDutyView;
import com.mivara.app.part_cz.cz_invalid.net.persent.AddDutyPersent;
import com.mivara.app.part_cz.cz_salary.dialog.ThreeItemDialog;
import com.mivara.app.part_cz.cz_salary.wagesgroup.ConcactsMemberActivity;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.TextUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.widgets.keyboard.KeyboardManager;
import com.mivara.app.yiqi.widgets.keyboard.NumberKeyboard;
import com.ralledor.app.R;

import java.util.HashMap;

/**
 * Acts as both the MVP view and the presenter's owner, so presenter callbacks land on the
 * getXxxResult methods below.
 */
public class PersonalDutyActivity extends MBaseActivity<IAddDutyView, AddDutyPersent>
        implements IAddDutyView {
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.tv_kind)
    TextView tvKind;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_standard)
    TextView tvStandard;
    @BindView(R.id.tv_duty)
    TextView tvDuty;
    @BindView(R.id.et_duty_info)
    EditText etDutyInfo;
    @BindView(R.id.et_production_sum)
    EditText etProductionSum;
    @BindView(R.id.tv_push_name)
    TextView tvPushName;
    @BindView(R.id.msgActionBarBoxMore)
    RelativeLayout msgActionBarBoxMore;
    @BindView(R.id.production_min)
    TextView productionMin;
    @BindView(R.id.production_max)
    TextView productionMax;
    @BindView(R.id.tv_object)
    TextView tvObject;
    @BindView(R.id.iv_right_obj)
    ImageView ivRightObj;
    @BindView(R.id.rl_object)
    RelativeLayout rlObject;
    @BindView(R.id.ll_commit)
    LinearLayout llCommit;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.rl_title)
    RelativeLayout rlRoot;
    @BindView(R.id.ll_content)
    View llContent;
    @BindView(R.id.line_change)
    View lineChange;
    @BindView(R.id.rl_change)
    View rlChange;
    @BindView(R.id.tv_change_name)
    TextView tvChangeCame;
    @BindView(R.id.tv_date_title)
    TextView tvDateTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rl_create)
    View rlCreate;
    @BindView(R.id.line_create)
    View lineCreate;
    /**
     * Employee id of the chosen object; it stays null until it is loaded from czModle.getEmpid()
     * or returned by the member picker, and both submit paths refuse to send while it is null.
     */
    private String sleId;
    /**
     * Created on the first showDilog call and reused after that, so its listener is attached only
     * once.
     */
    private ThreeItemDialog editDialog;
    /**
     * Highlight text for TextUtil.setTextViewSearchColor; it is null when the caller passes no
     * "searchStr" extra.
     */
    private String searchStr;
    /**
     * A non-null value means an existing record: it selects saveCzDuty over addCzDuty and supplies
     * the responsibleId used by edit and delete.
     */
    private InvalidCzModle czModle;
    /**
     * Scroll offset accumulated by the layout listener and applied to llContent with scrollTo; it
     * returns to 0 when the keyboard hides.
     */
    private int preScroll = 0;
    /**
     * Measured once, on the first layout pass while the range field has focus; 0 means it has not
     * been measured yet.
     */
    private int navigationBarHeight = 0;
    /**
     * 52dp in pixels while the commit bar is visible, otherwise 0; it is subtracted from the
     * measured keyboard height.
     */
    private int llcommitHeight = 0;
    private KeyboardManager keyboardManagerNumber;
    /**
     * Kept so onDestroy can unregister the same instance from llContent's tree observer.
     */
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cz_duty_personal;
    }

    @Override
    protected void initView() {
        isFullScreen(rlRoot);
        tvTitle.setText("个人包干产值");
        Intent intent = getIntent();
        // Only decides whether the "more" menu, which holds edit and withdraw, appears for an
        // existing record.
        boolean bgEditPower = intent.getBooleanExtra("bgEditPower", false);
        boolean addType = intent.getBooleanExtra("add", false);
        searchStr = intent.getStringExtra("searchStr");
        czModle = (InvalidCzModle) intent.getSerializableExtra("czModle");
        // Add mode asks the presenter for area data with type "1"; the reply arrives in
        // getAraeMoney and fills the min, max, kind and standard fields.
        if (addType) {
            HashMap<String, String> map = new HashMap<>();
            map.put("type", "1");
            persenter.queryAreaCz(map);
        }
        // Existing record: both inputs are disabled, commit is hidden and the object picker is
        // locked until "编辑" is chosen in showDilog.
        if (czModle != null) {
            ///编辑
            setEnable(false);
            tvObject.setText(czModle.getEmpobj());
            TextUtil.setTextViewSearchColor(this, tvObject, searchStr, R.color.themcolor);
            etProductionSum.setText(czModle.getCzscore());
            etDutyInfo.setText(czModle.getDutyrange());
            TextUtil.setTextViewSearchColor(this, etDutyInfo, searchStr, R.color.themcolor);
            productionMin.setText(czModle.getCzmin());
            productionMax.setText(czModle.getCzmax());
            tvKind.setText(czModle.getCztype());
            tvType.setText(czModle.getTypedl());
            tvStandard.setText(czModle.getCzname());
            TextUtil.setTextViewSearchColor(this, tvStandard, searchStr, R.color.themcolor);
            sleId = czModle.getEmpid();
            tvPushName.setText(czModle.getUsername());
            llCommit.setVisibility(View.GONE);
            rlObject.setEnabled(false);
            ivRightObj.setVisibility(View.GONE);
            if (bgEditPower) {
                msgActionBarBoxMore.setVisibility(View.VISIBLE);
            }
            rlCreate.setVisibility(View.VISIBLE);
            lineCreate.setVisibility(View.VISIBLE);
            // The modifier row appears only when both modify time and modifier name are non-empty;
            // otherwise the date row shows the creation time under the 录入时间 label.
            if (!TextUtils.isEmpty(czModle.getModifyTime()) && !TextUtils.isEmpty(czModle.getModifyUserName())) {
                rlChange.setVisibility(View.VISIBLE);
                tvChangeCame.setText(czModle.getModifyUserName());
                lineChange.setVisibility(View.VISIBLE);
                tvDateTitle.setText("修改时间");
                tvDate.setText(YqDateUtil.serviceToAppFormatWithTime(czModle.getModifyTime()));
            } else {
                lineChange.setVisibility(View.GONE);
                rlChange.setVisibility(View.GONE);
                tvDateTitle.setText("录入时间");
                tvDate.setText(YqDateUtil.serviceToAppFormatWithTime(czModle.getCreattime()));
            }

        }
    }

    @Override
    protected void initListener() {

        // Focusing the free-text field hides the custom number keyboard, so the two keyboards
        // never show at once.
        etDutyInfo.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && keyboardManagerNumber != null && keyboardManagerNumber.isShowKeyBoard()) {
                keyboardManagerNumber.hideSoftKeyboard();
            }
        });
        // nsv serves as the visible-area reference and llContent is the view that gets scrolled
        // and observed.
        onGlobalLayoutListener = addKeyBoardListener(this, nsv, llContent);
    }

    @Override
    protected void initData() {
        // The number keyboard is hosted in llContent and bound to the amount field further down.
        keyboardManagerNumber = new KeyboardManager(this, llContent);
        // Dot input is disabled, so the amount is entered as a whole number. The upper-bound check
        // below compares it with Double.parseDouble once the maximum has arrived.
        NumberKeyboard numberKeyboard = new NumberKeyboard(this, R.xml.keyboard_no_point_number);
        numberKeyboard.setEnableDotInput(false);
        numberKeyboard.setActionDoneClickListener(new NumberKeyboard.ActionDoneClickListener() {
            @Override
            public void onActionChange(CharSequence actionStr) {

            }

            @Override
            public void onActionDone(CharSequence actionStr) {
                // An empty, "0" or "0.0" entry only shows a toast; focus still moves to the range
                // field below.
                if (TextUtils.isEmpty(actionStr) || actionStr.toString().equals("0") || actionStr.toString().equals("0.0")) {
                    Toast.makeText(PersonalDutyActivity.this, "请输入包干产值", Toast.LENGTH_SHORT).show();
                }
                etDutyInfo.setFocusable(true);
                etDutyInfo.setFocusableInTouchMode(true);
                etDutyInfo.setSelection(etDutyInfo.getText().length());
                etDutyInfo.requestFocus();
                // Clamps to the maximum only once productionMax has text. For example, with a max
                // of "5000", an entry of "6000" resets the field to "5000" and shows a warning. In
                // add mode, before getAraeMoney has answered, the max is empty and no check runs.
                if (!TextUtils.isEmpty(actionStr) && !TextUtils.isEmpty(productionMax.getText().toString().trim())
                        && Double.parseDouble(actionStr.toString()) > Double.parseDouble(productionMax.getText().toString().trim())) {
                    etProductionSum.setText(productionMax.getText().toString());
                    showWarning("超出产值范围", 1);
                }
            }
        });
        keyboardManagerNumber.bindToEditor(etProductionSum, numberKeyboard, true);
    }

    @Override
    protected AddDutyPersent oncreatPersenter() {
        return new AddDutyPersent();
    }

    /**
     * Reached through the debounced click listeners set up in the view binding.
     */
    @OnClick({R.id.msgActionBarBoxBack, R.id.ll_commit, R.id.rl_object, R.id.msgActionBarBoxMore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.ll_commit:
                if (czModle == null) {
                    addCzDuty();
                } else {
                    saveCzDuty();
                }
                break;
            case R.id.msgActionBarBoxMore:
                showDilog();
                break;
            case R.id.rl_object:
                Intent intent = new Intent(this, ConcactsMemberActivity.class);
                // The current selection is passed along, and request code 8 is matched in
                // onActivityResult.
                intent.putExtra("sleId", sleId);
                intent.putExtra("type", 5);
                intent.putExtra("title", "选择包干产值对象");
                startActivityForResult(intent, 8);
                break;
        }
    }

    /**
     * Edit path, reached only when czModle is non-null. Checks run in this order: object, then
     * amount (blank or exactly "0" after trim), then range; the first failure shows a warning and
     * returns.
     */
    private void saveCzDuty() {
        if (sleId == null) {
            showWarning("请选择包干产值对象", 0);
            return;
        }
        if (TextUtils.isEmpty(etProductionSum.getText().toString().trim())
                || etProductionSum.getText().toString().trim().equals("0")) {
            showWarning("请输入包干产值金额", 0);
            return;
        }
        if (TextUtils.isEmpty(etDutyInfo.getText().toString().trim())) {
            showWarning("请输入包干产值责任范围", 0);
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // Uses the same "2" type and fields as addCzDuty, plus the responsibleId that identifies
        // which record to edit.
        map.put("type", "2");
        map.put("empid", sleId);
        map.put("responsibleId", czModle.getResponsibleId());
        map.put("czscore", etProductionSum.getText().toString().trim());
        map.put("dutyrange", etDutyInfo.getText().toString().trim());
        persenter.editDuty(map);
    }

    /**
     * Add path with the same validation order as saveCzDuty; it sends no responsibleId.
     */
    private void addCzDuty() {
        if (sleId == null) {
            showWarning("请选择包干产值对象", 0);
            return;
        }
        if (TextUtils.isEmpty(etProductionSum.getText().toString().trim())
                || etProductionSum.getText().toString().trim().equals("0")) {
            showWarning("请输入包干产值金额", 0);
            return;
        }
        if (TextUtils.isEmpty(etDutyInfo.getText().toString().trim())) {
            showWarning("请输入包干产值责任范围", 0);
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "2");
        map.put("empid", sleId);
        map.put("czscore", etProductionSum.getText().toString().trim());
        map.put("dutyrange", etDutyInfo.getText().toString().trim());
        persenter.addDuty(map);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 8 with result code 10 updates the selection; any other result, such as
        // backing out of the picker, keeps the previous object.
        if (requestCode == 8 && resultCode == 10) {
            String name = data.getStringExtra("empName");
            sleId = data.getStringExtra("empId");
            tvObject.setText(name);
            TextUtil.setTextViewSearchColor(this, tvObject, searchStr, R.color.themcolor);
        }
    }

    /**
     * The first item switches to edit mode, the second sends a delete keyed by responsibleId and
     * the third only closes the dialog. A successful delete ends in getDeleteResult.
     */
    private void showDilog() {
        if (editDialog == null) {
            editDialog = new ThreeItemDialog(this);
            editDialog.setItemTitle("编辑", "撤销包干产值");
            editDialog.setEditListener(new ThreeItemDialog.IEditListener() {
                @Override
                public void onFirstClick() {
                    // Edit mode re-enables the inputs, swaps the menu for the commit bar and puts
                    // the cursor at the end of the range text.
                    setEnable(true);
                    llCommit.setVisibility(View.VISIBLE);
                    msgActionBarBoxMore.setVisibility(View.GONE);
                    editDialog.dismiss();
                    etDutyInfo.setFocusable(true);
                    etDutyInfo.setFocusableInTouchMode(true);
                    etDutyInfo.setSelection(etDutyInfo.getText().length());
                    etDutyInfo.requestFocus();
                }

                @Override
                public void onSeconedClick() {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("responsibleId", czModle.getResponsibleId());
                    persenter.deleteDuty(map);
                    editDialog.dismiss();
                }

                @Override
                public void onThirdClick() {
                    editDialog.dismiss();
                }
            });
        }
        editDialog.show();
    }
    /**
     * Both branches set the amount and range fields to the same enabled state; only the order of
     * the two calls differs.
     */
    private void setEnable(boolean isEdit) {

        if (isEdit) {
            etDutyInfo.setEnabled(isEdit);
            etProductionSum.setEnabled(isEdit);
        } else {
            etProductionSum.setEnabled(isEdit);
            etDutyInfo.setEnabled(isEdit);
        }
    }

    /**
     * Each successful add, edit or delete returns result code 5 to the starting activity before
     * finishing.
     */
    @Override
    public void getAddResult(String result) {
        setResult(5);
        finish();
    }

    @Override
    public void getEditResult(String result) {
        // The view-mode state is restored before finishing.
        msgActionBarBoxMore.setVisibility(View.VISIBLE);
        llCommit.setVisibility(View.GONE);
        setEnable(false);
        setResult(5);
        finish();
    }

    @Override
    public void getDeleteResult(String result) {
        setResult(5);
        finish();
    }

    @Override
    public void getAraeMoney(ProductionFinance finance) {
        productionMin.setText(finance.getCzmin());
        productionMax.setText(finance.getCzmax());
        tvKind.setText(finance.getCztype());
        tvType.setText(finance.getTypedl());
        tvStandard.setText(finance.getCzname());
        TextUtil.setTextViewSearchColor(this, tvStandard, searchStr, R.color.themcolor);
        // The person name comes from the employee record stored through DbManager, not from the
        // server reply.
        EmployeeInfo employeeInfo = DbManager.getInstance().getEmployeeInfo(true);
        tvPushName.setText(employeeInfo.getEmployeename());
    }

    @Override
    public void getNetResultCode(int code, String result) {
        // Delegated to the base activity's shared error-code handling.
        getNetErrorCode(code, result);
    }

    @Override
    public void getNetError(String msg) {
        showWarning(msg, 0);
    }

    /**
     * Runs on every layout pass of rlParent, but only while etDutyInfo has focus. Keyboard height
     * is the root height minus the visible frame bottom, the navigation bar and the commit bar,
     * and heights above 200px count as an open keyboard. For example, root 2000, frame bottom
     * 1200, nav 100 and commit 156 give 544; with the field bottom at 1500 and nsv bottom at 1800
     * the offset is 300, so preScroll grows by 244.
     */
    private ViewTreeObserver.OnGlobalLayoutListener addKeyBoardListener(Context context, final View rlRootView, final View rlParent) {
        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = () -> {
            if (rlRootView == null) {
                return;
            }

            View tempView = null;
            if (etDutyInfo.isFocused()) {
                tempView = etDutyInfo;
            }
            if (tempView == null) {
                return;
            }
            // Measured lazily inside the listener, so a 0 result from DisplayUtil is measured
            // again on the next pass.
            if (navigationBarHeight == 0) {
                navigationBarHeight = DisplayUtil.getNavigationBarHeightIfRoom(context);
            }

            if (llCommit.getVisibility() == View.VISIBLE) {
                llcommitHeight = DisplayUtil.dp2px(context, 52);
            } else {
                llcommitHeight = 0;
            }
            //获取整个View可见区域
            final Rect rect = new Rect();
            rlRootView.getWindowVisibleDisplayFrame(rect);
            int keyBoardHeight = rlRootView.getRootView().getHeight() - rect.bottom - navigationBarHeight - llcommitHeight;
            //获取到具体的位置
            int[] location = new int[2];
            Rect parentRect = new Rect();
            tempView.getLocationOnScreen(location);
            // Screen y of the field's bottom edge, compared with the bottom of nsv's visible rect.
            int y = location[1] + tempView.getHeight();
            rlRootView.getGlobalVisibleRect(parentRect);
            int offset = parentRect.bottom - y;

            //输入框没有被软键盘挡住
            if (offset >= keyBoardHeight) {
                // The field is already clear of the keyboard: if an earlier scroll exists, it is
                // reduced by the spare room and clamped at 0, otherwise nothing moves.
                if (keyBoardHeight > 200) {
                    if (preScroll != 0) {
                        preScroll += keyBoardHeight - offset;
                        if (preScroll < 0) {
                            preScroll = 0;
                        }
                        rlParent.scrollTo(0, preScroll);
                        return;
                    }
                    return;
                }
                // A closed keyboard with the field in view falls through to the reset branch
                // below.
                offset = 0;
            }

            if (keyBoardHeight > 200) {
                preScroll += keyBoardHeight - offset;
                rlParent.scrollTo(0, preScroll);
            } else {
                // The keyboard is closed; the scroll returns to the top only if this listener had
                // moved it.
                if (preScroll == 0) {
                    return;
                }
                rlParent.scrollTo(0, 0);
                preScroll = 0;
            }
        };
        rlParent.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        return onGlobalLayoutListener;
    }

    /**
     * Unregisters from the same observer the listener was added to before the base teardown runs.
     */
    @Override
    protected void onDestroy() {
        if (llContent != null && onGlobalLayoutListener != null) {
            llContent.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        }
        super.onDestroy();
    }
}

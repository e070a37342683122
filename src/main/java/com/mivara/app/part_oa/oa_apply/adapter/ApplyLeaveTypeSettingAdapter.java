/*
 * Lists leave types as name fields for editing. Entries with readOnly == 1 are locked: they show a
 * hint, become unfocusable and get empty click listeners. Other entries become editable when the
 * row or field is tapped, which raises the system soft keyboard. A TextWatcher writes each
 * keystroke straight back into the item's title in getData(), so the host reads the edited names
 * from the data list. Taps on rl_delete are registered as child clicks for the host to handle.
 */
package com.mivara.app.part_oa.oa_apply.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_cz.cz_salary.widget.ExtendedEditText;
import com.mivara.app.yiqi.entity.ApplyTypeList;
import com.mivara.app.yiqi.widgets.WarningDialog;
import com.mivara.app.yiqi.widgets.keyboard.KeyboardManager;
import com.mivara.app.yiqi.widgets.keyboard.NumberKeyboard;
import com.ralledor.app.R;

import java.util.List;

public class ApplyLeaveTypeSettingAdapter extends BaseQuickAdapter<ApplyTypeList, BaseViewHolder> {
    private KeyboardManager keyboardManagerNumber;
    private NumberKeyboard numberKeyboard;
    private WarningDialog warningDialog;
    private Activity activity;
    private boolean isEdit = false;

    public ApplyLeaveTypeSettingAdapter(List<ApplyTypeList> data, boolean isEdit) {
        super(R.layout.adapter_apply_leave_type_set, data);
        this.isEdit = isEdit;
    }

    @Override
    public void setNewData(List<ApplyTypeList> data) {
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ApplyTypeList applyTypeList) {
        ExtendedEditText nameEt = helper.getView(R.id.et_name);
        View ivDel = helper.getView(R.id.iv_del);
        View rlDelete = helper.getView(R.id.rl_delete);
        View view_top = helper.getView(R.id.view_top);
        View rl_money = helper.getView(R.id.rl_money);
        TextView tvHint = helper.getView(R.id.tv_hint);

        helper.addOnClickListener(R.id.rl_delete);

        // The top view appears only on the last row, and only when that row is editable.
        if (helper.getAdapterPosition() == getData().size() - 1 && applyTypeList.getReadOnly() != 1) {
            view_top.setVisibility(View.VISIBLE);
        } else {
            view_top.setVisibility(View.GONE);
        }

        nameEt.setText(applyTypeList.getTitle());
        if (applyTypeList.getReadOnly() == 1) {
            tvHint.setText("默认请假类型不可编辑或移除");
            ivDel.setSelected(false);
            nameEt.setEnabled(false);
            setEditTextNor(nameEt);
            // Empty listeners replace any that were set when this recycled view last showed an
            // editable item, so tapping a locked row does nothing.
            helper.getView(R.id.rl_set_root).setOnClickListener(v -> {
            });
            nameEt.setOnClickListener(v -> {
            });
            nameEt.clearTextChangedListeners();
        } else {
            nameEt.setEnabled(true);
            ivDel.setSelected(true);
            tvHint.setText("");
            helper.getView(R.id.rl_set_root).setOnClickListener(v -> {
                setEditTextSle(nameEt);
                showKeyboard(nameEt);
            });

            nameEt.setOnClickListener(v -> {
                // A number keyboard that is already showing is hidden before the system keyboard
                // is raised for the name.
                if (keyboardManagerNumber != null && keyboardManagerNumber.isShowKeyBoard()) {
                    keyboardManagerNumber.hideSoftKeyboard();
                }
                setEditTextSle(nameEt);
                showKeyboard(nameEt);
            });

            TextWatcher addTextChangedListener = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The target item is looked up by the holder's current adapter position at the
                    // time of each change, not captured at bind time, so the title lands on
                    // whichever item the view shows now.
                    getData().get(helper.getAdapterPosition()).setTitle(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            // Old watchers are cleared before the new one is added. Otherwise a recycled field
            // could hold several watchers at once.
            nameEt.clearTextChangedListeners();
            nameEt.addTextChangedListener(addTextChangedListener);
        }
    }


    /**
     * Places the cursor after the last character and requests focus, so typing appends to the
     * existing name.
     */
    private void setEditTextSle(EditText editText) {
        editText.setFocusable(true);
        editText.setSelection(editText.getText().toString().length());
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }

    /**
     * The Activity is cast from mContext on first use, so the adapter's context must be an
     * Activity.
     */
    private void showKeyboard(EditText editText) {
        if (activity == null) {
            activity = (Activity) mContext;
        }
        InputMethodManager mInputMethodManager = (InputMethodManager)
                activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        mInputMethodManager.showSoftInput(editText, 0);
    }

    /**
     * Turns off both kinds of focus, so a read-only name field cannot take input.
     */
    private void setEditTextNor(EditText editText) {
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
    }
}

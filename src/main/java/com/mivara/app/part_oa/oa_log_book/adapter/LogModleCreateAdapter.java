/*
 * Edits a template's field list, where each row has a title text field, a required checkbox and a
 * delete icon. Edits are written straight into the bound LogModleItemVo: the title through a
 * watcher that caps it at 10 characters, and the status through the checkbox. The data list
 * therefore holds the result when editing ends. Over-long titles raise a warning dialog that is
 * created once and reused.
 */
package com.mivara.app.part_oa.oa_log_book.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_cz.cz_salary.widget.ExtendedEditText;
import com.mivara.app.part_oa.oa_log_book.entity.LogModleItemVo;
import com.mivara.app.yiqi.widgets.WarningDialog;
import com.ralledor.app.R;

import java.util.List;

public class LogModleCreateAdapter extends BaseQuickAdapter<LogModleItemVo, BaseViewHolder> {
    public LogModleCreateAdapter(List<LogModleItemVo> data) {
        super(R.layout.adapter_log_model_create, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogModleItemVo item) {
        int postion = helper.getLayoutPosition();
        View ivDel = helper.getView(R.id.iv_del);
        CheckBox cbName = helper.getView(R.id.cb_name);
        // Position 0 shows the hint and an unselected delete icon. The divider is hidden for
        // positions 0 and 1 and shown from position 2 on.
        helper.getView(R.id.line_modle).setVisibility(postion == 1 || postion == 0 ? View.GONE : View.VISIBLE);
        ivDel.setSelected(postion != 0);
        helper.addOnClickListener(R.id.iv_del);
        helper.getView(R.id.iv_hint).setVisibility(postion == 0 ? View.VISIBLE : View.GONE);
        ExtendedEditText etName = helper.getView(R.id.et_name);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cap the title at 10 characters, re-attaching this watcher after the truncating setText
                if (s.toString().length() > 10) {
                    // For example, pasting 12 characters leaves the first 10 in both the field and
                    // the item, with the cursor placed after the 10th.
                    etName.clearTextChangedListeners();
                    etName.setText(s.toString().substring(0, 10));
                    item.setTempStr(etName.getText().toString());
                    etName.setSelection(etName.getText().toString().length());
                    etName.addTextChangedListener(this);
                    showWarning("请输入4-10个文字的内容标题");
                } else {
                    item.setTempStr(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        // The stored title is set before this bind's watcher is added, so that setText does not
        // pass through the new watcher and write into the item again.
        etName.clearTextChangedListeners();
        etName.setText(item.getTempStr());
        etName.addTextChangedListener(textWatcher);
        // The listener is attached before setChecked, so when a recycled checkbox changes state it
        // writes the current item's status. For instance, a null status on a view left checked
        // becomes "0".
        cbName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setStatus(isChecked ? "1" : "0");
            }
        });
        cbName.setChecked("1".equals(item.getStatus()));
    }

    /**
     * Created on the first warning with that message and reused after; later calls only change the
     * message.
     */
    private WarningDialog warningDialog;

    private void showWarning(String msg) {
        if (warningDialog == null) {
            warningDialog = new WarningDialog(mContext, "提示", msg);
            warningDialog.setTextGravity(Gravity.NO_GRAVITY);
        }
        warningDialog.setMessage(msg);
        warningDialog.show();
    }
}

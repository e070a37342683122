/*
 * Binds a list of formula item names that can be shown in an edit mode or a read-only mode. In
 * edit mode every row shows its delete control, and each row after the first gets click handlers
 * that focus the name field and raise the keyboard. Those rows also get a watcher that caps the
 * name at four characters and writes each accepted change straight into the row's item. The last
 * row is focused, and if its name is empty it is clicked after 300 ms. setEdit flips the mode and
 * rebinds every row, while the activity and the warning dialog are created lazily and then reused.
 */
package com.mivara.app.part_cz.cz_salary.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_cz.cz_salary.entity.OaSalarySon;
import com.mivara.app.part_cz.cz_salary.widget.ExtendedEditText;
import com.mivara.app.yiqi.widgets.WarningDialog;
import com.ralledor.app.R;

import java.util.List;

public class WellWagesSettingAdapter extends BaseQuickAdapter<OaSalarySon, BaseViewHolder> {

    /**
     * Read on each bind. Change it through setEdit so that the rows are rebound.
     */
    private boolean isEdit = false;
    /**
     * Filled from mContext the first time the keyboard is shown, so mContext must be an Activity.
     */
    private Activity activity;
    /**
     * Created once and reused, with its message replaced on each warning.
     */
    private WarningDialog warningDialog;

    public WellWagesSettingAdapter(List<OaSalarySon> data, boolean isEdit) {
        super(R.layout.adapter_well_wages_set, data);
        this.isEdit = isEdit;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final OaSalarySon item) {

        final ExtendedEditText etName = helper.getView(R.id.et_name);
        int position = helper.getLayoutPosition();
        View ivDel = helper.getView(R.id.iv_del);
        View rl_delete = helper.getView(R.id.rl_delete);

        if (isEdit) {
            rl_delete.setVisibility(View.VISIBLE);

            // Row 0 is never editable. It gets do-nothing click handlers and no watcher, and it is
            // made unfocusable.
            if(position != 0){
                helper.getView(R.id.rl_set_root).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setEditTextSle(etName);
                        showKeyboard(etName);
                    }
                });

                etName.setOnClickListener(v -> {
                    setEditTextSle(etName);
                    showKeyboard(etName);
                });
                TextWatcher textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Text longer than four characters is cut back to its first four. Setting
                        // that text fires this watcher again with the shorter text, and that
                        // second call stores it in the item. The cursor moves to the end, and a
                        // warning says that at most four characters may be entered.
                        if (s.toString().length() > 4) {
                            etName.setText(s.toString().substring(0, 4));
                            etName.setSelection(etName.getText().toString().length());
                            showWarning("最多可输入4个字符");
                        } else {
                            item.setSonname(s.toString());
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                };
                // Clearing the watchers before adding this row's watcher keeps a recycled row from
                // also writing into an item it was bound to earlier.
                etName.clearTextChangedListeners();
                etName.addTextChangedListener(textWatcher);
            }else {
                setEditTextNor(etName);

                helper.getView(R.id.rl_set_root).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

                etName.setOnClickListener(v -> {

                });
                etName.clearTextChangedListeners();
            }


            helper.addOnClickListener(R.id.rl_delete);
            // From row 1 onward this runs after the watcher is attached, so it also passes through
            // the watcher. A stored name longer than four characters is therefore trimmed and the
            // warning is shown.
            etName.setText(item.getSonname());
            // The delete icon is selected on every row except the first.
            ivDel.setSelected(position != 0);
            // The last row is focused for editing, unless it is also row 0, which the next check
            // keeps unfocusable.
            if (position != 0 && position == getData().size() - 1) {
                setEditTextSle(etName);
            }
            if (position == 0) {
                setEditTextNor(etName);
            }

            // After 300 ms the click runs the row's edit handler, which focuses the field and
            // shows the keyboard. On row 0, meaning a single empty item, the handler does nothing.
            if (position == getData().size() - 1 && TextUtils.isEmpty(item.getSonname())) {
                etName.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        etName.performClick();
                    }
                }, 300);
            }
            helper.getView(com.heiko.scan.R.id.line).setVisibility(position == 4 ? View.GONE : View.VISIBLE);
            // With two or more rows, top_line shows only on the second-to-last row; with rows 0 to
            // 3, for example, it shows on row 2. With exactly one row, it shows on that row.
            if (getData().size() > 1) {
                helper.getView(R.id.top_line).setVisibility(position == getData().size() - 2 ? View.VISIBLE : View.GONE);
            } else if (getData().size() == 1) {
                helper.getView(R.id.top_line).setVisibility(position == getData().size() - 1 ? View.VISIBLE : View.GONE);
            } else {
                helper.getView(R.id.top_line).setVisibility(View.GONE);
            }
        } else {
            // The watcher and click handlers are removed before setText, so filling in the text
            // does not write back into the item. The divider is hidden on the last row only.
            etName.clearTextChangedListeners();
            helper.getView(R.id.rl_set_root).setOnClickListener(null);
            etName.setOnClickListener(null);
            etName.setText(item.getSonname());
            rl_delete.setVisibility(View.GONE);
            setEditTextNor(etName);
            helper.getView(com.heiko.scan.R.id.line).setVisibility(
                    position == getData().size() - 1 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 设置编辑框为可编辑
     */
    private void setEditTextSle(EditText et) {
        et.setFocusable(true);
        // Moves the cursor to the end of the current text before focus is requested.
        et.setSelection(et.getText().toString().length());
        et.setFocusableInTouchMode(true);
        et.requestFocus();
    }

    /**
     * 打开键盘
     */
    private void showKeyboard(EditText etName) {
        InputMethodManager imm;
        if (activity == null) {
            activity = (Activity) mContext;
        }
        // Asks the input method to show the soft keyboard for the given field, with no extra
        // flags.
        imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(etName, 0);

    }

    /**
     * 设置编辑框为不可编辑
     */
    private void setEditTextNor(EditText et) {
        et.setFocusable(false);
        et.setFocusableInTouchMode(false);

    }

    /**
     * 设置编辑模式
     */
    public void setEdit(boolean isEdit) {
        // Rebinds every row so that delete controls, listeners and focusability all follow the new
        // mode.
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    public boolean isEdit() {
        return this.isEdit;
    }

    private void showWarning(String str) {
        if (warningDialog == null) {
            warningDialog = new WarningDialog(mContext, "提示", str);
            warningDialog.setTextGravity(Gravity.NO_GRAVITY);
        }
        warningDialog.setMessage(str);
        warningDialog.show();
    }
}

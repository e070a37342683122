/*
 * Binds remark rows where at most one row, editPositon, is in edit mode. setEditPositon toggles
 * that row and redraws all rows. convert then shows either an EditText, whose watcher caps input
 * at 18 characters and writes every change back into the LogRemakVo, or a read-only TextView. The
 * iv_edit click goes out through BaseQuickAdapter's child-click listener, so the host picks the
 * position passed to setEditPositon. Overlong input opens one shared WarningDialog.
 */
package com.mivara.app.part_oa.oa_log_book.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_cz.cz_salary.widget.ExtendedEditText;
import com.mivara.app.yiqi.entity.LogRemakVo;
import com.mivara.app.yiqi.widgets.WarningDialog;
import com.ralledor.app.R;

import java.util.List;

@SuppressWarnings("all")
public class DialogRemarkAdapter extends BaseQuickAdapter<LogRemakVo, BaseViewHolder> {
    // 当前编辑项的位置，-1表示没有编辑项
    private int editPositon = -1;
    /**
     * Built lazily on the first warning and reused for every later one.
     */
    private WarningDialog warningDialog;

    public DialogRemarkAdapter(List<LogRemakVo> data) {
        super(R.layout.adapter_dialog_log_remark, data);
    }

    /**
     * Passing the current edit position clears it: calling with 2 and then 2 again leaves -1, so
     * no row is editable. Any other value moves edit mode to that row.
     */
    public void setEditPositon(int editPositon) {
        if (editPositon == this.editPositon)
            this.editPositon = -1;
        else
            this.editPositon = editPositon;
        // A full refresh is needed because both the old edit row and the new one must redraw.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, final LogRemakVo item) {
        // Layout position at bind time, compared with editPositon to choose this row's mode.
        final int position = helper.getLayoutPosition();

        helper.addOnClickListener(R.id.iv_edit);

        final TextView tvStart = helper.getView(R.id.tv_start);
        final ExtendedEditText etRemark = helper.getView(R.id.et_remark);
        final TextView tvRemark = helper.getView(R.id.tv_remark);
        final ImageView ivEdit = helper.getView(R.id.iv_edit);

        // Views are recycled, so a watcher added for another item may still be attached. Removing
        // it first stops the setText below from writing this item's text into that other item.
        etRemark.clearTextChangedListeners();
        etRemark.setText(item.getWords());
        if (editPositon == position) { //显示编辑状态
            tvRemark.setVisibility(View.GONE);
            etRemark.setVisibility(View.VISIBLE);
            ivEdit.setSelected(true);

            // Puts the cursor after the last character of the existing text.
            etRemark.setSelection(etRemark.getText().length());
            etRemark.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Past 18 characters, for example a paste giving 20, the watcher detaches
                    // itself, writes back the first 18, puts the cursor at 18 and reattaches. It
                    // then stores those 18 characters in the item and warns. Detaching keeps that
                    // setText from re-entering this method.
                    if (s.toString().length() > 18) {
                        etRemark.clearTextChangedListeners();
                        etRemark.setText(s.toString().substring(0, 18));
                        etRemark.setSelection(18);
                        etRemark.addTextChangedListener(this);
                        item.setWords(s.toString().substring(0, 18));
                        showWarning("自定义评语最多不超过18个字符，以免显示不全", Gravity.CENTER_HORIZONTAL);
                    } else
                        item.setWords(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        } else {
            etRemark.setVisibility(View.GONE);
            tvRemark.setText(item.getWords());
            tvRemark.setVisibility(View.VISIBLE);
            ivEdit.setSelected(false);
        }
        // Position 0 gets an unselected "0", and positions 1 to 5 get their own number in the
        // selected state. No other position sets this label.
        switch (position) {
            case 0:
                tvStart.setSelected(false);
                tvStart.setText("0");
                break;
            case 1:
                tvStart.setSelected(true);
                tvStart.setText("1");
                break;
            case 2:
                tvStart.setSelected(true);
                tvStart.setText("2");
                break;
            case 3:
                tvStart.setSelected(true);
                tvStart.setText("3");
                break;
            case 4:
                tvStart.setSelected(true);
                tvStart.setText("4");
                break;
            case 5:
                tvStart.setSelected(true);
                tvStart.setText("5");
                break;
        }
    }

    /**
     * 显示警告框
     *
     * @param msg 提示信息
     */
    public void showWarning(String msg, int gravity) {
        // The gravity is applied only when the dialog is first created; later calls change just
        // the message.
        if (warningDialog == null) {
            warningDialog = new WarningDialog(mContext, "提示", msg);
            warningDialog.setTextGravity(gravity);
        }
        // While the dialog is open, further overflow warnings return here and leave it unchanged.
        if (warningDialog.isShowing()) {
            return;
        }
        warningDialog.setMessage(msg);
        warningDialog.show();
    }

}

/*
 * Binds remark entries to list rows that show either a read-only label or an edit field, depending
 * on whether the row's layout position equals editPositon. Callers choose the editing row through
 * setEditPositon and rebind the list; this adapter only registers child clicks on the edit icon
 * and the row root, and leaves their handling to the listener. Text typed in the edit field is
 * written straight back into the bound EventRemarkVo, capped at 50 characters, and one warning
 * dialog is reused for every row.
 */
package com.mivara.app.part_cz.cz_mould.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_cz.cz_mould.entity.EventRemarkVo;
import com.mivara.app.part_cz.cz_salary.widget.ExtendedEditText;
import com.mivara.app.yiqi.widgets.WarningDialog;
import com.ralledor.app.R;

import java.util.List;

public class CheckRemarkAdapter extends BaseQuickAdapter<EventRemarkVo, BaseViewHolder> {
    private String adapteItemHint;
    private WarningDialog warningDialog;
    /**
     * -1 marks that no row is in edit mode, because layout positions start at 0.
     */
    private int editPositon=-1;

    public CheckRemarkAdapter(List<EventRemarkVo> data,String adapteItemHint) {
        super(R.layout.adapter_event_check, data);
        this.adapteItemHint=adapteItemHint;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final EventRemarkVo item) {
        final ExtendedEditText etRemark=helper.getView(R.id.et_remark);
        final TextView tvRemark = helper.getView(R.id.tv_remark);
        final View llroot=helper.getView(R.id.ll_root_remark);
        final View ivEdit=helper.getView(R.id.iv_edit);
        final int  position=helper.getLayoutPosition();
        // Rows alternate colours by the lowest bit of the position: position 3 gives 3 & 1 = 1 and
        // a white row, while position 4 gives 0 and a light gray row.
        llroot.setBackgroundResource((position & 1) == 1 ? R.color.white : R.color.bg_light_gray);

        etRemark.setHint(adapteItemHint);
        tvRemark.setHint(adapteItemHint);
        // Listeners are removed before the text is set, so the watcher attached when this recycled
        // view was last bound is not fired by the setText calls below.
        etRemark.clearTextChangedListeners();
        tvRemark.setText(item.getWords());
        etRemark.setText(item.getWords());
        if(editPositon==position){
            ivEdit.setSelected(true);
            etRemark.setVisibility(View.VISIBLE);
            tvRemark.setVisibility(View.GONE);
            // The caret goes to the end of the existing remark before focus is requested.
            etRemark.setSelection(etRemark.getText().length());
            etRemark.requestFocus();
        }else{
            ivEdit.setSelected(false);
            etRemark.setVisibility(View.GONE);
            tvRemark.setVisibility(View.VISIBLE);
        }
        helper.addOnClickListener(R.id.iv_edit).addOnClickListener(R.id.ll_root_remark);
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String cs = s.toString();
                // Over the limit, for example after pasting 60 characters, only the first 50 are
                // kept. The watcher is detached while the text is replaced so afterTextChanged
                // does not run again on its own change, and it is then reattached.
                if(cs.length()>50){
                    etRemark.clearTextChangedListeners();
                    etRemark.setText(cs.substring(0,50));
                    etRemark.setSelection(50);
                    etRemark.addTextChangedListener(this);
                    item.setWords(cs.substring(0,50));
                    showWarning("自定义评语最多不超过50个字符，以免显示不全",1);
                }else{
                    item.setWords(cs);
                }

                // The read-only label mirrors every edit, so it shows the latest words when the
                // row leaves edit mode.
                tvRemark.setText(item.getWords());


            }
        });
    }

    public int getEditPositon() {
        return editPositon;
    }

    public void setEditPositon(int editPositon) {
        this.editPositon = editPositon;
    }

    /**
     * The dialog is built on the first call with that call's message and gravity. Later calls only
     * replace the message, so their textGravity has no effect, and a message is dropped if the
     * dialog is already showing.
     */
    public void showWarning(String mess, int textGravity) {
        if (warningDialog == null) {
            warningDialog = new WarningDialog(mContext, "提示", mess);
            warningDialog.setTextGravity(textGravity);
        }
        if (warningDialog.isShowing()) {
            return;
        }
        warningDialog.setMessage(mess);
        warningDialog.show();
    }
}

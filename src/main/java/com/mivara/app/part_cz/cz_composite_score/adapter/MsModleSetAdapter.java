/*
 * Edits the grade descriptions of a model in a list and writes each change straight back into the
 * adapter's backing list at the row's position. Rows 0 to 4 each get their own face icon and hint.
 * Odd rows are white and even rows use the app background. Text over 40 characters is cut back and
 * a warning is shown through one lazily created dialog.
 */
package com.mivara.app.part_cz.cz_composite_score.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_cz.cz_salary.widget.ExtendedEditText;
import com.mivara.app.yiqi.widgets.WarningDialog;
import com.ralledor.app.R;

import java.util.List;

public class MsModleSetAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    private boolean enable;
    private WarningDialog warningDialog;
    public MsModleSetAdapter(List<String> data ,boolean enable) {
        super(R.layout.adapter_mix_score_modle_set, data);
        this.enable = enable;
    }

    /**
     * Applies the new editable state to every row by rebinding all of them.
     */
    public void setEnable(boolean enable){
        this.enable = enable;
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int layoutPosition = helper.getLayoutPosition();
       ExtendedEditText etModle =  helper.getView(R.id.et_modle);
        ImageView ivFace = helper.getView(R.id.iv_face);
        etModle.setEnabled(enable);
        etModle.clearTextChangedListeners();
        etModle.setText(item);
        // The watcher reads this tag as the index into mData, so it must be set before any edit
        // can happen.
        etModle.setTag(layoutPosition);

        // Added only after setText, so filling in the bound item does not trigger this bind's
        // watcher.
        etModle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Pasting 45 characters cuts the text to the first 40, and that setText calls this
                // method again with 40 characters. That call takes the else branch and stores the
                // cut text.
                if (s.toString().length()>40){
                    etModle.setText(s.toString().substring(0,40));
                    etModle.setSelection(etModle.getText().toString().length());
                    showWarning("评分项描述最多可输入40个字符",1);
                }else{
                    mData.set((Integer) etModle.getTag(), s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        View rlRoot = helper.getView(R.id.rl_r);
        // Bit test for odd positions: position 1 is white, position 0 uses bg_app.
        rlRoot.setBackgroundColor((layoutPosition & 1)==1?mContext.getResources().getColor(R.color.white):mContext.getResources().getColor(R.color.bg_app));
        // Positions past 4 keep the icon and hint that the recycled view last had.
        switch (layoutPosition){
            case 0:
                ivFace.setImageResource(R.drawable.face_best);
                etModle.setHint("请输入简洁明了描述（对评分项非常满意、表现出色）");
                break;
            case 1:
                ivFace.setImageResource(R.drawable.face_great);
                etModle.setHint("请输入简洁明了描述（对评分项满意，比较认可）");
                break;
            case 2:
                ivFace.setImageResource(R.drawable.face_normal);
                etModle.setHint("请输入简洁明了描述（对评分项基本满意，需要提升）");
                break;
            case 3:
                ivFace.setImageResource(R.drawable.face_un_pleased);
                etModle.setHint("请输入简洁明了描述（对评分项不满意，多处需要改善）");
                break;
            case 4:
                ivFace.setImageResource(R.drawable.face_angry);
                etModle.setHint("请输入简洁明了描述（对评分项非常不满意，亟待调整改正）");
                break;
        }
    }

    /**
     * The dialog is built once with the first message; later calls update its message and gravity,
     * and a call made while it is showing is ignored.
     */
    public void showWarning(String msg,int textGravity) {
        if (warningDialog == null) {
            warningDialog = new WarningDialog(mContext,"提示",msg);
        }
        if (!warningDialog.isShowing()) {
            warningDialog.setTextGravity(textGravity);
            warningDialog.setMessage(msg);
            warningDialog.show();
        }

    }
}

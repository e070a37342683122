/*
 * Lists members, each with an avatar, a name and an amount field typed through a custom
 * digits-only keyboard. editEnable turns the amount fields on. When they are off and isAverage is
 * set, a clickable cover over the field opens a warning dialog instead. Typed amounts are reported
 * through OnSubFillListener with the row position and raw text, but only while the field has
 * focus, so setText during binding is never reported. One KeyboardManager and one NumberKeyboard
 * are created on the first bind and shared by every row, and callers can reach them through the
 * two getters.
 */
package com.mivara.app.part_cz.cz_invalid.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_cz.cz_salary.widget.ExtendedEditText;
import com.mivara.app.part_oa.oa_task_execute.entity.TargetJkgrant;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.widgets.WarningDialog;
import com.mivara.app.yiqi.widgets.keyboard.KeyboardManager;
import com.mivara.app.yiqi.widgets.keyboard.NumberKeyboard;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

public class InvalidMemberAdapter extends BaseQuickAdapter<TargetJkgrant, BaseViewHolder> {

    /**
     * Both flags are read in convert for every row; the setters change them and rebind the whole
     * list.
     */
    private boolean editEnable, isAverage;
    private View rootView;
    private KeyboardManager keyboardManagerNumber;
    private NumberKeyboard numberKeyboard;

    public InvalidMemberAdapter(List<TargetJkgrant> list, boolean editEnable, boolean isAverage, View rootView) {
        super(R.layout.adapter_cz_invalid_member, list);
        this.editEnable = editEnable;
        this.rootView = rootView;
        this.isAverage = isAverage;
    }

    public void setEditEnable(boolean enable, boolean isAverage) {
        this.editEnable = enable;
        this.isAverage = isAverage;
        notifyDataSetChanged();
    }

    public void setNewDataWithEnable(List<TargetJkgrant> mList, boolean enable, boolean isShow) {
        // A null list becomes an empty one, so item counting never dereferences null.
        mData = mList == null ? new ArrayList<>() : mList;
        this.editEnable = enable;
        this.isAverage = isShow;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, TargetJkgrant item) {
        int position = helper.getLayoutPosition();
        ExtendedEditText etMoney = (ExtendedEditText) helper.getView(R.id.et_money);
        TextView tvName = (TextView) helper.getView(R.id.tv_name);
        final TextView tvAvator = (TextView) helper.getView(R.id.tv_avator);
        final CustomCircleImageView ivAvator = (CustomCircleImageView) helper.getView(R.id.iv_avator);
        View ll_click = helper.getView(R.id.et_cz_click);//平均分配
        View line_bottom = helper.getView(R.id.line_bottom);//底部留白线

        // The bottom spacer appears only on the last row.
        line_bottom.setVisibility(position == getItemCount() - 1 ? View.VISIBLE : View.GONE);
        // The tag records which row this field is bound to now, which the watcher below checks
        // against the position it captured.
        etMoney.setTag(position);
        // A null score is shown as "0".
        etMoney.setText(item.getScore() == null ? "0" : item.getScore());

        // Editable rows never show the cover. Read-only rows show it only in average mode, where
        // tapping it explains why the amount can't be changed.
        if (editEnable) {
            ll_click.setVisibility(View.GONE);
            ll_click.setOnClickListener(null);
        } else {
            if (isAverage) {
                ll_click.setVisibility(View.VISIBLE);
                ll_click.setOnClickListener(v -> showWarning(R.string.title_pjfp, mContext));
            } else {
                ll_click.setVisibility(View.GONE);
                ll_click.setOnClickListener(null);
            }
        }
        etMoney.setEnabled(editEnable);
        etMoney.clearTextChangedListeners();
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A recycled field can still carry this watcher, so the tag must match the
                // captured position. The focus check skips text set by the setText call above.
                if ((int) etMoney.getTag() == position) {
                    if (etMoney.hasFocus() && onSubFillListener != null) {
                        onSubFillListener.onSubFill(position, s.toString());
                    }
                }
            }
        });
        {
            // Created once with rootView on the first bind and reused, so every row shares one
            // keyboard manager.
            if (keyboardManagerNumber == null) {
                keyboardManagerNumber = new KeyboardManager(mContext, rootView);
            }
            if (numberKeyboard == null) {
                // Built from the no-point layout with dot input turned off, so amounts can only be
                // whole numbers.
                numberKeyboard = new NumberKeyboard(mContext, R.xml.keyboard_no_point_number);
                numberKeyboard.setEnableDotInput(false);
            }
            // Every bind attaches the current field to the shared keyboard, so recycled fields
            // stay bound.
            keyboardManagerNumber.bindToEditor(etMoney, numberKeyboard, true);
        }

        ImageUtil.setCircleImg(mContext, item.getEmpname(), item.getImgurl(), tvAvator, item.getSex(), ivAvator);
        tvName.setText(item.getEmpname());
    }

    private OnSubFillListener onSubFillListener;

    public void setOnSubFillListener(OnSubFillListener listener) {
        this.onSubFillListener = listener;
    }

    /**
     * Receives the row position and the field's text as typed, which may be empty.
     */
    public interface OnSubFillListener {
        void onSubFill(int position, String score);
    }

    public KeyboardManager getKeyboardManagerNumber() {
        return keyboardManagerNumber;
    }

    public NumberKeyboard getNumberKeyboard() {
        return numberKeyboard;
    }

    private WarningDialog warningDialog;

    /**
     * A null context is ignored. The dialog is created once with left-aligned text, and later
     * calls only swap the message. A call made while it is showing returns early, so repeated taps
     * don't stack dialogs.
     */
    public void showWarning(int id, Context ct) {
        if (ct == null) return;
        if (warningDialog == null) {
            warningDialog = new WarningDialog(ct, "提示", ct.getString(id));
            warningDialog.setTextGravity(Gravity.LEFT);
        }
        if (warningDialog.isShowing()) return;
        warningDialog.setMessage(ct.getString(id));
        warningDialog.show();
    }

}

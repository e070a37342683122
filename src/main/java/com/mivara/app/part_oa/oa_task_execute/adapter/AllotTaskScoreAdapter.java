/*
 * Binds each score-allotment row: an employee's avatar and name, plus two score fields. The first
 * field is always read-only, and the second is editable only while editB is true. Editable rows
 * report typed changes through OnSubFillListener, and all of them share one NumberKeyboard and
 * KeyboardManager attached to parentView.
 */
package com.mivara.app.part_oa.oa_task_execute.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_cz.cz_salary.widget.ExtendedEditText;
import com.mivara.app.part_score.score_audit.entity.JkgrantSon;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.widgets.keyboard.KeyboardManager;
import com.mivara.app.yiqi.widgets.keyboard.NumberKeyboard;
import com.ralledor.app.R;

import java.util.List;

public class AllotTaskScoreAdapter extends BaseQuickAdapter<JkgrantSon, BaseViewHolder> {

    private boolean editB;
    private View parentView;
    private NumberKeyboard numberKeyboard;
    private KeyboardManager keyboardManagerNumber;
    private OnSubFillListener onSubFillListener;

    public AllotTaskScoreAdapter(List<JkgrantSon> data, boolean editB, View parentView) {
        super(R.layout.adapter_task_score_allot, data);
        this.editB = editB;
        this.parentView = parentView;
    }

    /**
     * The flag is stored before the library's setNewData refreshes the list, so the rows rebound
     * by that refresh already use the new edit mode.
     */
    public void setNewData(List<JkgrantSon> data, boolean editB) {
        this.editB = editB;
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JkgrantSon item) {
        int position = helper.getLayoutPosition();
        final ExtendedEditText etScoreA = helper.getView(R.id.et_dur_a);
        final ExtendedEditText etSoreB = helper.getView(R.id.et_dur_b);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvAvator = helper.getView(R.id.tv_avator);
        CustomCircleImageView ivAvator = helper.getView(R.id.iv_avator);
        // Writes "0" back into the item itself when chao is null or blank, so later readers of
        // this item see "0".
        if (TextUtils.isEmpty(item.getChao())) {
            item.setChao("0");
        }
        ImageUtil.setCircleImg(mContext, item.getEmpname(), item.getImgurl(), tvAvator, item.getSex(), ivAvator);

        tvName.setText(item.getEmpname());
        // Views are recycled, so watchers from an earlier bind are cleared before setText.
        // Otherwise, filling in this item's scores could report a score for the previous position.
        etScoreA.clearTextChangedListeners();
        etSoreB.clearTextChangedListeners();
        etScoreA.setText(item.getScorea());
        etSoreB.setText(item.getScoreb());
        etScoreA.setEnabled(false);
        etSoreB.setEnabled(editB);
        // The tag records the position the view shows now; the watcher compares it with the
        // position it captured when it was added.
        etSoreB.setTag(position);
        if (editB) {
            etSoreB.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Reports only when the view still shows the captured position and has focus,
                    // so setText during binding stays silent. Example: a watcher made for position
                    // 2, on a view now tagged 5, sends nothing. The tag is always set before the
                    // watcher is added, so the cast never unboxes null.
                    if (onSubFillListener != null && (int) etSoreB.getTag() == position && etSoreB.hasFocus())
                        onSubFillListener.onSubFill(position, s.toString());
                }
            });
            // 创建数字键盘管理类
            if (keyboardManagerNumber == null)
                keyboardManagerNumber = new KeyboardManager(mContext, parentView);
            // Both keyboard objects are created on the first editable bind and reused by every
            // later row; each bind only attaches the current field.
            if (numberKeyboard == null) {
                // 创建数字键盘对象
                numberKeyboard = new NumberKeyboard(mContext, R.xml.keyboard_no_point_number);
                numberKeyboard.setEnableDotInput(false);
            }
            keyboardManagerNumber.bindToEditor(etSoreB, numberKeyboard, true);
        }
    }

    /**
     * Returns null until some row has been bound with editB true.
     */
    public KeyboardManager getKeyboardManagerNumber() {
        return keyboardManagerNumber;
    }

    public NumberKeyboard getNumberKeyboard() {
        return numberKeyboard;
    }

    public void setOnSubFillListener(OnSubFillListener onSubFillListener) {
        this.onSubFillListener = onSubFillListener;
    }

    /**
     * Receives the row position and the second field's raw text, which may be empty and is not
     * parsed.
     */
    public interface OnSubFillListener {
        void onSubFill(int position, String score);
    }
}

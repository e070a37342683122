/*
 * Lists the people sharing a multi-person task, one row each with avatar, name and a score field,
 * and reports each score the user types back to the caller through OnSubFillListener with the row
 * position. The edit flag decides whether the score fields accept input; when they don't and the
 * split is marked average, a cover view over the field shows a warning dialog instead. setNewList
 * swaps the list and both flags and redraws every row. All score fields share one number keyboard
 * without a decimal point, created on the first bind against the given root view.
 */
package com.mivara.app.part_cz.cz_project.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_cz.cz_salary.widget.ExtendedEditText;
import com.mivara.app.part_oa.oa_task_execute.entity.TargetJkgrant;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.widgets.WarningDialog;
import com.mivara.app.yiqi.widgets.keyboard.KeyboardManager;
import com.mivara.app.yiqi.widgets.keyboard.NumberKeyboard;
import com.ralledor.app.R;

import java.util.List;

/**
 *
 *  多人执行设置积分自定义适配器
 */
public class CzAllotMorePeopleAdapter extends RecyclerView.Adapter<CzAllotMorePeopleAdapter.CzHolder> {

    /**
     * Backing rows; each bind reads its score from the item, and a null list gives zero rows.
     */
    private List<TargetJkgrant> priceSubPairs;
    private Context context;
    /**
     * True when score fields accept input; set from the isEidt argument.
     */
    private boolean result;
    private View rootView;
    private KeyboardManager keyboardManagerNumber;
    //数字键盘
    private NumberKeyboard numberKeyboard;
    private OnSubFillListener onSubFillListener;
    private boolean isAverage;//是否平均分
    /**
     * Built on the first showWarning call and reused after that.
     */
    private WarningDialog warningDialog;

    public CzAllotMorePeopleAdapter(Context context, List<TargetJkgrant> priceSubPairs, boolean isEidt, View rootView
            , boolean isAverage) {
        this.priceSubPairs = priceSubPairs;
        this.context = context;
        this.result = isEidt;
        this.rootView = rootView;
        this.isAverage = isAverage;
    }

    /**
     * 是否平均,需要更新列表数据
     *
     * @param priceSubPairs
     * @param isEidt
     * @param isAverage
     */
    public void setNewList(List<TargetJkgrant> priceSubPairs, boolean isEidt, boolean isAverage) {
        this.priceSubPairs = priceSubPairs;
        this.result = isEidt;
        this.isAverage = isAverage;
        notifyDataSetChanged();
    }

    @Override
    public CzHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_production, parent, false);
        return new CzHolder(view);
    }


    @Override
    public void onBindViewHolder(final CzHolder holder, final int position) {

        final TargetJkgrant targetJkgrant = priceSubPairs.get(position);
        // The tag records which position this recycled field now shows. It is set before setText,
        // so a watcher left from a bind for another position sees a mismatch and stays silent.
        holder.etSub.setTag(position);

        holder.etSub.setText(priceSubPairs.get(position).getScore());

        if (result) {
            //可以输入
            holder.etSub.setEnabled(true);
            holder.etCzClickView.setVisibility(View.GONE);
            holder.etCzClickView.setOnClickListener(null);
        } else {
            holder.etSub.setEnabled(false);
            if (isAverage) {
                holder.etCzClickView.setVisibility(View.VISIBLE);
                holder.etCzClickView.setOnClickListener(v -> showWarning(R.string.title_pjfp));
            } else {
                holder.etCzClickView.setVisibility(View.GONE);
                holder.etCzClickView.setOnClickListener(null);
            }
        }
        // Removes the watcher added on the previous bind, so each field reports through one
        // watcher for its current position.
        holder.etSub.clearTextChangedListeners();
        holder.etSub.addTextChangedListener(new TextWatcher() {
            //内容变化前

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            //内容变化时
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Only user typing is reported: the tag must still match this watcher's position
                // and the field must have focus, which setText on an unfocused field does not
                // meet. The listener is called with no null check, so setOnSubFillListener must be
                // called before the user can type.
                if ((int) holder.etSub.getTag() == position && holder.etSub.hasFocus()) {
                    //回调，同步更改
                    onSubFillListener.onSubFill(position, s.toString());
                }
            }
        });
        //数字键盘
        if (keyboardManagerNumber == null) {
            // Created once with the root view passed to the constructor and reused for every row.
            keyboardManagerNumber = new KeyboardManager(context, rootView);
        }
        if (numberKeyboard == null) {
            // Integer-only layout with dot input also turned off, so a score can only be typed as
            // a whole number.
            numberKeyboard = new NumberKeyboard(context, R.xml.keyboard_no_point_number);
            numberKeyboard.setEnableDotInput(false);
        }
        // Attaches the shared keyboard to this row's field on every bind.
        keyboardManagerNumber.bindToEditor(holder.etSub, numberKeyboard, true);
        //添加图片、名字
        ImageUtil.setCircleImg(context, targetJkgrant.getEmpname(), targetJkgrant.getImgurl(),
                holder.duty_avator, targetJkgrant.getSex(),
                holder.duty_img);
        holder.duty_name.setText(targetJkgrant.getEmpname());
    }

    class CzHolder extends RecyclerView.ViewHolder {
        private ExtendedEditText etSub;
        private TextView duty_avator, duty_name;
        private CustomCircleImageView duty_img;
        private View etCzClickView;

        public CzHolder(View itemView) {
            super(itemView);
            etSub = itemView.findViewById(R.id.et_duty_score);
            duty_img = itemView.findViewById(R.id.duty_img);
            duty_avator = itemView.findViewById(R.id.duty_avator);
            duty_name = itemView.findViewById(R.id.duty_name);
            etCzClickView = itemView.findViewById(R.id.et_cz_click);
        }
    }

    @Override
    public int getItemCount() {
        return priceSubPairs == null ? 0 : priceSubPairs.size();
    }

    public interface OnSubFillListener {
        void onSubFill(int position, String fraction);
    }

    public void setOnSubFillListener(OnSubFillListener onSubFillListener) {
        this.onSubFillListener = onSubFillListener;
    }

    public KeyboardManager getKeyboardManagerNumber() {
        return keyboardManagerNumber;
    }


    /**
     * 设置 EditText 是否可获取焦点
     */
    private void setEditTextEnable(EditText editText, boolean isEnable) {
        editText.setCursorVisible(isEnable);
        editText.setFocusable(isEnable);
        editText.setFocusableInTouchMode(isEnable);
    }


    /**
     * 显示 WarningDialog
     */
    public void showWarning(int resid) {
        // Without a context no dialog can be built, so the call is ignored.
        if (context == null) return;
        if (warningDialog == null) {
            warningDialog = new WarningDialog(context, "提示", context.getString(resid));
            warningDialog.setTextGravity(Gravity.LEFT);
        }
        // While the dialog is visible, a second call returns here and leaves its message
        // unchanged.
        if (warningDialog.isShowing()) return;

        // The message is set on every show, because the dialog is created once with the text of
        // its first call.
        warningDialog.setMessage(context.getString(resid));
        warningDialog.show();
    }

}

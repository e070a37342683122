/*
 * Lists TargetJkgrant entries, one row per employee with an avatar, a name and a score field, and
 * reports typed scores back through OnSubFillListener. Two flags steer binding: result decides
 * whether scores can be edited at all, and isAverage, when editing is on, locks the field and
 * shows an overlay whose tap opens a warning dialog instead. Editable fields all bind to one
 * KeyboardManager and one NumberKeyboard, created on first use, and setNewData and setIsEdit pass
 * result on to that manager. noUsed only switches the score text colour.
 */
package com.mivara.app.part_cz.cz_audit.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * 月产值   对应的角色价格
 */
public class ProductionValuesRecycleAdapter extends RecyclerView.Adapter<ProductionValuesRecycleAdapter.MyViewHolder>  {
    private List<TargetJkgrant> priceSubPairs;
    private OnSubFillListener onSubFillListener;
    private Context context;
    private KeyboardManager keyboardManagerNumber;
    private NumberKeyboard numberKeyboard;
    /**
     * True lets scores be edited; the same value tells the shared keyboard manager whether it may
     * show its board.
     */
    private boolean result;
    private View rlRoot;
    private WarningDialog warningDialog;
    /**
     * When true, every score is drawn in red.
     */
    private boolean noUsed;
    private boolean isAverage;

    public ProductionValuesRecycleAdapter(Context context, List<TargetJkgrant> pairs, boolean result, View rlRoot, boolean isAverage) {
        this.priceSubPairs = pairs;
        this.context = context;
        this.result = result;
        this.rlRoot = rlRoot;
        this.isAverage = isAverage;
    }

    public void setNewData(List<TargetJkgrant> pairs, boolean result, boolean isAverage) {
        this.priceSubPairs = pairs;
        this.result = result;
        this.isAverage = isAverage;
        // The manager exists only after an editable row has been bound, so lists never shown in
        // edit mode skip this step.
        if (keyboardManagerNumber != null) {
            keyboardManagerNumber.setCanShowBoard(result);
        }
        notifyDataSetChanged();
    }

    public void setNoUsed(boolean noUsed) {
        this.noUsed = noUsed;
        notifyDataSetChanged();
    }

    public void setIsEdit(boolean result, boolean isAverage) {
        this.result = result;
        this.isAverage = isAverage;
        if (keyboardManagerNumber != null) {
            keyboardManagerNumber.setCanShowBoard(result);
        }
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder myViewHolder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_production, parent, false));
        return myViewHolder;
    }

    int etFocusPos = -1;

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int i) {
        // The adapter position is read once and used both for the data lookup and as the field's
        // tag, so the watcher can later check the field still belongs to this row after recycling.
        final int position = holder.getAdapterPosition();
        final TargetJkgrant priceSubPair = priceSubPairs.get(position);
        // The tag is set before setText so that any watcher still attached from an earlier bind
        // compares against the new position and ignores this text.
        holder.etSub.setTag(position);
        holder.etSub.setText(priceSubPair.getScore());
        // Earlier watchers are removed so that only the one added below, in edit mode, reacts to
        // input on this field.
        holder.etSub.clearTextChangedListeners();
        // Here the divider is hidden on the first row rather than the last.
        holder.line.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        if (result) {
            if (isAverage) {
                //平均分配时禁止编辑，点击给出提示
                holder.etCzClickView.setVisibility(View.VISIBLE);
                holder.etCzClickView.setOnClickListener(v -> {
                    showWarning(R.string.title_pjfp);
                });
                holder.etSub.setEnabled(false);
            } else {
                // The overlay and its click handler are removed so a row recycled from average
                // mode stops opening the warning.
                holder.etCzClickView.setVisibility(View.GONE);
                holder.etCzClickView.setOnClickListener(null);
                holder.etSub.setEnabled(true);
                holder.etCzClickView.setVisibility(View.GONE);
                holder.etCzClickView.setOnClickListener(null);
                holder.etSub.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }
                    @Override
                    public void afterTextChanged(Editable s) {
                        // Reports only while the field still maps to this row and has focus, so
                        // text set by code on an unfocused field is not sent as input. No null
                        // check guards the listener, so setOnSubFillListener must be called before
                        // a user types in an editable row.
                        if ((int) holder.etSub.getTag() == position) {
                            if (holder.etSub.hasFocus()) {
                                onSubFillListener.onSubFill(position, s.toString());
                            }
                        }
                    }
                });
                // Built once on the first editable bind and shared by all rows; it works against
                // the rlRoot view given to the constructor.
                if (keyboardManagerNumber == null) {
                    keyboardManagerNumber = new KeyboardManager(context, rlRoot);
                }
                if (numberKeyboard == null) {
                    // Whole numbers only: the keyboard layout used here is the one without a
                    // point, and dot input is also turned off.
                    numberKeyboard = new NumberKeyboard(context, R.xml.keyboard_no_point_number);
                    numberKeyboard.setEnableDotInput(false);
                }
                keyboardManagerNumber.bindToEditor(holder.etSub, numberKeyboard, true);
            }
        } else {
            holder.etCzClickView.setVisibility(View.GONE);
            holder.etCzClickView.setOnClickListener(null);
            holder.etSub.setEnabled(false);
        }
        if (noUsed) {
            holder.etSub.setTextColor(context.getResources().getColor(R.color.red));
        } else {
            // Otherwise a colour state list resource is applied, so the colour can change with the
            // field's state.
            holder.etSub.setTextColor(context.getResources().getColorStateList(R.drawable.black_hintnomal_selector));
        }
        ImageUtil.setCircleImg(context, priceSubPair.getEmpname(), priceSubPair.getImgurl(), holder.duty_avator, priceSubPair.getSex(), holder.duty_img);
        holder.duty_name.setText(priceSubPair.getEmpname());
    }

    @Override
    public int getItemCount() {
        return priceSubPairs == null ? 0 : priceSubPairs.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private ExtendedEditText etSub;
        private CustomCircleImageView duty_img;
        private TextView duty_avator, duty_name;
        private View line, etCzClickView;

        public MyViewHolder(View itemView) {
            super(itemView);
            etSub = (ExtendedEditText) itemView.findViewById(R.id.et_duty_score);
            duty_img = (CustomCircleImageView) itemView.findViewById(R.id.duty_img);
            duty_avator = itemView.findViewById(R.id.duty_avator);
            duty_name = itemView.findViewById(R.id.duty_name);
            line = itemView.findViewById(com.heiko.scan.R.id.line);
            etCzClickView = itemView.findViewById(R.id.et_cz_click);
        }
    }

    public interface OnSubFillListener {
        public void onSubFill(int position, String result);
    }

    public void setOnSubFillListener(OnSubFillListener onSubFillListener) {
        this.onSubFillListener = onSubFillListener;
    }

    /**
     * Lets the host reach the shared keyboard manager; returns null until an editable row has been
     * bound.
     */
    public KeyboardManager getKeyboardManagerNumber() {
        return keyboardManagerNumber;
    }

    /**
     * 设置 警告文字
     *
     * @param textRes
     */
    public void showWarning(int textRes) {
        if (context == null) {
            return;
        }
        // One dialog is built and reused for every warning; it keeps the gravity set here.
        if (warningDialog == null) {
            warningDialog = new WarningDialog(context, "提示", context.getString(textRes));
            warningDialog.setTextGravity(Gravity.LEFT);
        }
        // A second tap while the dialog is open is ignored, so the shown message is not replaced.
        if (warningDialog.isShowing()) {
            return;
        }
        warningDialog.setMessage(context.getString(textRes));
        warningDialog.show();
    }
}

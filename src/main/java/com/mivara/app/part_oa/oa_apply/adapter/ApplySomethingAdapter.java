/*
 * Renders an editable list of goods-detail rows, each with a name, a quantity and a two-choice
 * radio group, and writes edits straight back into the bound ApplyGoodsItemVo objects. Each bind
 * removes old listeners, sets the views from the item, and only then attaches fresh listeners, so
 * recycled views neither write stale data nor echo their initial values. Each EditText's tag holds
 * the layout position from bind time. Focus listeners copy it into focusPosition and record
 * whether the name or the number field is focused, which callers read through getFocusPosition and
 * isFocusViewType. editEnable gates all editing, while checkPower alone can keep the radios
 * enabled.
 */
package com.mivara.app.part_oa.oa_apply.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_cz.cz_salary.widget.ExtendedEditText;
import com.mivara.app.part_oa.oa_apply.entity.ApplyGoodsItemVo;
import com.mivara.app.yiqi.widgets.keyboard.KeyboardManager;
import com.mivara.app.yiqi.widgets.keyboard.NumberKeyboard;
import com.ralledor.app.R;

import java.util.List;

/**
 * 类名称：ApplySomethingAdapter
 */
public class ApplySomethingAdapter extends BaseQuickAdapter<ApplyGoodsItemVo, BaseViewHolder> {

    private NumberKeyboard numberKeyboard;
    private KeyboardManager keyboardManagerNumber;//数字键盘
    /**
     * -1 means no field is focused; otherwise it holds the tag, the layout position at the last
     * bind, of the focused field.
     */
    private int focusPosition = -1;//记录获取焦点的位置
    private boolean focusViewType;//记录获取焦点的控件名称。true为姓名，false为数量
    private boolean editEnable;
    /**
     * When true, the radio buttons stay enabled even if editEnable is false.
     */
    private boolean checkPower;//查看权限

    public ApplySomethingAdapter(List<ApplyGoodsItemVo> data, boolean editEnable, boolean checkPower) {
        super(R.layout.adapter_apply_something_get, data);
        this.editEnable = editEnable;
        this.checkPower = checkPower;
    }

    /**
     * The keyboard manager is updated only if it has already been assigned.
     */
    public void setNewData(List<ApplyGoodsItemVo> data, boolean editEnable, boolean checkPower) {
        this.editEnable = editEnable;
        this.checkPower = checkPower;
        if (keyboardManagerNumber != null) {
            keyboardManagerNumber.setCanShowBoard(editEnable);
        }
        super.setNewData(data);
    }

    @Override
    public void remove(int position) {
        super.remove(position);
    }

    public int getFocusPosition() {
        return focusPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyGoodsItemVo item) {
        View btnDelete = helper.getView(R.id.tv_delete);
        RadioGroup rgRadio = helper.getView(R.id.rg_back);
        RadioButton rbNeed = helper.getView(R.id.rb_need);
        RadioButton rbNeedless = helper.getView(R.id.rb_unneed);
        ExtendedEditText etName = helper.getView(R.id.et_name);
        ExtendedEditText etNumber = helper.getView(R.id.et_number);
        //为RadioButton添加图标
        rbNeed.setCompoundDrawables(getRadioButtonDrawable(mContext, R.drawable.background_chk_circle), null, null, null);
        rbNeedless.setCompoundDrawables(getRadioButtonDrawable(mContext, R.drawable.background_chk_circle), null, null, null);

        int posi = helper.getLayoutPosition();
        // When editing, the row at layout position 1 has no delete button, so that row cannot be
        // removed; when not editing, no row can be deleted.
        helper.setText(R.id.tv_index, "物品明细(" + posi + ")");
        if (editEnable) {
            btnDelete.setVisibility(posi == 1 ? View.GONE : View.VISIBLE);
        } else
            btnDelete.setVisibility(View.GONE);

        // Delete taps go to the adapter's child-click listener rather than being handled here.
        helper.addOnClickListener(R.id.tv_delete);
        rgRadio.setEnabled(editEnable);
        if (checkPower) {
            rbNeed.setEnabled(true);
            rbNeedless.setEnabled(true);
        } else {
            rbNeed.setEnabled(editEnable);
            rbNeedless.setEnabled(editEnable);
        }
        etName.setEnabled(editEnable);
        etNumber.setEnabled(editEnable);
        // 先移除复用视图上旧条目的监听，避免 setChecked 改写旧条目
        rgRadio.setOnCheckedChangeListener(null);
        // Only type "1" checks the first button; any other value, including null, checks the
        // second.
        if ("1".equals(item.getType())) {
            rbNeed.setChecked(true);
        } else {
            rbNeedless.setChecked(true);
        }
        // Writes "1" or "0" back into the item itself, so the data list always reflects the
        // current choice.
        rgRadio.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_need) {
                item.setType("1");
            } else {
                item.setType("0");
            }
        });
        // The tag records this bind's position. The watcher below writes only while the tag still
        // matches its captured posi.
        etName.setTag(posi);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if ((int) etName.getTag() == posi) {
                    item.setGoodsName(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        // Old watchers are removed before setText so the new value cannot trigger them, and the
        // new watcher is added after setText so loading the value does not write it back.
        etName.clearTextChangedListeners();
        etName.setText(item.getGoodsName());
        etName.addTextChangedListener(textWatcher);

        // The field loses focus before another gains it, so focusPosition briefly goes to -1 and
        // then takes the new field's tag.
        etName.setOnFocusChangeListener((v, isFocused) -> {
            if (isFocused) {
                focusPosition = (int) v.getTag();
                focusViewType = true;
            } else
                focusPosition = -1;
        });
        etNumber.setTag(posi);
        etNumber.setOnFocusChangeListener((v, isFocused) -> {
            if (isFocused) {
                focusPosition = (int) v.getTag();
                focusViewType = false;
            } else
                focusPosition = -1;
        });
        TextWatcher textWatcherNumber = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Changes are stored only while the field is focused, so text set from code while
                // it is unfocused is never written to the item. Input is trimmed first, so "  5 "
                // is stored as "5".
                if ((int) etNumber.getTag() == posi) {
                    if (etNumber.hasFocus()) {
                        String number = s.toString().trim();
                        item.setGoodsNumb(TextUtils.isEmpty(number) ? "" : number);
                    }
                }
            }
        };
        etNumber.clearTextChangedListeners();
        etNumber.setText(item.getGoodsNumb());
        etNumber.addTextChangedListener(textWatcherNumber);
    }

    /**
     * True means the name field gained focus most recently, false the number field; this value is
     * not reset when focus is lost.
     */
    public boolean isFocusViewType() {
        return focusViewType;
    }

    /**
     * 创建一个指定大小的RadioButton图标
     */
    private Drawable getRadioButtonDrawable(Context context, int resId) {
        // Size is 16 density-independent units converted to pixels, e.g. a density of 3.0 gives 48
        // by 48.
        int sizeDigit = 16;
        int size = (int) (context.getResources().getDisplayMetrics().density * sizeDigit);
        Drawable drawable = context.getResources().getDrawable(resId);
        drawable.setBounds(0, 0, size, size);
        return drawable;
    }
}

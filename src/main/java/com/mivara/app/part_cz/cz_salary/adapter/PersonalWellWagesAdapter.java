/*
 * Shows an editable list of wage items, each with a name field and a money field, and switches
 * between a read-only mode and an edit mode through isEdit. In edit mode, tapping a row makes
 * clickPosition point at it and redraws the whole list. Only that row's fields become focusable,
 * and text watchers copy each keystroke straight into the row's BaseWagesBean. The delete control
 * removes any row except the first. In read-only mode the watchers are removed before the stored
 * values are written back into the fields, and the divider is hidden under the last row.
 */
package com.mivara.app.part_cz.cz_salary.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_cz.cz_salary.entity.BaseWagesBean;
import com.mivara.app.part_cz.cz_salary.widget.ExtendedEditText;
import com.mivara.app.part_cz.cz_salary.widget.ParfoisDecimalEditText;
import com.ralledor.app.R;

import java.util.List;

public class PersonalWellWagesAdapter extends BaseQuickAdapter<BaseWagesBean, BaseViewHolder> {

    /**
     * Also changed through setEdit, which redraws the list so every row switches mode together.
     */
    private boolean isEdit = false;

    public PersonalWellWagesAdapter(List<BaseWagesBean> data, boolean isEdit) {
        super(R.layout.adapter_base_wages_set, data);
        this.isEdit = isEdit;
    }

    /**
     * -1 means no row is selected, so no field is focusable until a row is tapped or
     * setClickPosition is used. setClickPosition does not redraw on its own.
     */
    private int clickPosition = -1;

    @Override
    protected void convert(BaseViewHolder helper, final BaseWagesBean item) {
        //初始化数据
        final ParfoisDecimalEditText etMoney = helper.getView(R.id.et_money);
        final ExtendedEditText etName = helper.getView(R.id.et_name);
        // This position is captured at bind time and used by the click handlers below. It stays
        // accurate only because every change calls notifyDataSetChanged, which rebinds every row.
        final int position = helper.getLayoutPosition();
        //判断当前view是否为编辑状态
        View view = helper.getView(R.id.iv_del);
        if (isEdit){
            view.setVisibility(View.VISIBLE);

            helper.getView(R.id.rl_set_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Redrawing only when the selection actually changes avoids rebinding every
                    // row on a repeated tap, which would reset the text and cursor of the row
                    // being edited.
                    if (clickPosition != position) {
                        clickPosition = position;
                        notifyDataSetChanged();
                    }
                }
            });


            helper.getView(R.id.et_money).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickPosition != position) {
                        clickPosition = position;
                        notifyDataSetChanged();
                    }
                }
            });

            helper.getView(R.id.et_name).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickPosition != position) {
                        clickPosition = position;
                        notifyDataSetChanged();
                    }
                }
            });

            //删除按钮
            helper.getView(R.id.rl_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row at position 0 can only be edited; deleting it just shows a toast.
                    // Other rows are removed by object from the backing list, and then the list is
                    // redrawn so the captured positions are refreshed.
                    if (position == 0) {
                        Toast.makeText(mContext, "第一个条目只能修改", Toast.LENGTH_SHORT).show();
                    } else {
                        getData().remove(item);
                        notifyDataSetChanged();
                    }

                }
            });

            final TextWatcher moneyTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    //设置postion条目的数据
                    item.setWagesMoney(s.toString());
                }
            };
            final TextWatcher nameTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    //设置postion条目的数据
                    item.setWagesName(s.toString());
                }
            };

            //对字符串进行监听
            etMoney.clearTextChangedListeners();
            etMoney.addTextChangedListener(moneyTextWatcher);
            etName.clearTextChangedListeners();
            etName.addTextChangedListener(nameTextWatcher);

            etName.setText(item.getWagesName());
            etMoney.setText(item.getWagesMoney());
            //选中的条目可编辑，其余不可编辑
            if (position == clickPosition) {
                view.setSelected(true);
                setEditTextSle(etMoney);
                setEditTextSle(etName);
            } else {
                view.setSelected(false);
                setEditTextNor(etMoney);
                setEditTextNor(etName);
            }
            helper.getView(com.heiko.scan.R.id.line).setVisibility(View.VISIBLE);

        }else {
            // The watchers are removed before setText here, so redrawing in read-only mode cannot
            // write anything back into the beans.
            etMoney.clearTextChangedListeners();
            etName.clearTextChangedListeners();
            etName.setText(item.getWagesName());
            etMoney.setText(item.getWagesMoney());

            view.setVisibility(View.GONE);
            //不可编辑状态下，View不能点击
            setEditTextNor(etMoney);
            setEditTextNor(etName);
            // In read-only mode the divider is hidden only under the last row. In edit mode it is
            // always shown.
            if (position != getData().size() - 1) {
                helper.getView(com.heiko.scan.R.id.line).setVisibility(View.VISIBLE);
            } else {
                helper.getView(com.heiko.scan.R.id.line).setVisibility(View.GONE);
            }
        }

    }

    public int getClickPosition() {
        return clickPosition;
    }

    public void setClickPosition(int clickPosition) {
        this.clickPosition = clickPosition;
    }

    /**
     * 设置editext为可编辑状态
     *
     * @param editText
     */
    private void setEditTextSle(EditText editText) {
        editText.setFocusable(true);
        // Moves the cursor to the end of the existing text before the field takes focus.
        editText.setSelection(editText.getText().toString().length());
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }

    /**
     * 设置edittext为不可编辑状态，
     *
     * @param editText
     */
    private void setEditTextNor(EditText editText) {
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }
}

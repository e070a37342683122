/*
 * Binds one salary group's sub-items (OaSalarySon rows) into a RecyclerView. Each row shows a
 * name, an amount EditText and optional flag and unit labels. When editing is on, some rows of
 * groups whose parentId is "1", "2" or "5" get a custom number keyboard whose done action
 * recomputes related values. While binding, setData records the views of specially named rows in
 * three HashMaps keyed "1" to "7"; the done handlers and public setters later write through those
 * maps, so they only reach rows already bound. Recomputed numbers go back into the row entities
 * and into sibling groups of superList, then out through IManagerTextChange.
 */
package com.mivara.app.part_cz.cz_salary.adapter;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.mivara.app.part_cz.cz_salary.entity.OaSalarySon;
import com.mivara.app.part_cz.cz_salary.entity.WagesSetParent;
import com.mivara.app.yiqi.widgets.keyboard.KeyboardManager;
import com.mivara.app.yiqi.widgets.keyboard.MoneyValueFilter;
import com.mivara.app.yiqi.widgets.keyboard.NumberKeyboard;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The done handlers and the 对比差额 styling read superList at fixed indexes 0 to 3, so any group
 * bound with those rows needs a parent list of at least four groups.
 */
class PersonWagesSubRlAdapter extends RecyclerView.Adapter<PersonWagesSubRlAdapter.WagesHolder> {
    /**
     * Root view handed to every KeyboardManager created in setData; the adapter never changes it
     * after construction.
     */
    private View parentView;
    /**
     * Rows of this group; setNewDate replaces the reference, and the done handlers write new
     * values straight into these entities.
     */
    private List<OaSalarySon> list;
    private final Context context;
    /**
     * All groups of the screen; this adapter's own group sits at superPosition, and the handlers
     * read or update other groups by absolute index.
     */
    private final List<WagesSetParent> superList;
    private final int superPosition;
    /**
     * Read only inside setData, so a change through setEditTextEnable takes effect on the next
     * bind, not on rows already shown.
     */
    private boolean enable;
    /**
     * Computed once from the constructor arguments: true only when this adapter's group is the
     * last entry of superList.
     */
    private boolean isLast;
    /**
     * Amount EditTexts of specially named rows, keyed by the string codes assigned in setData ("1"
     * to "7"). Entries appear only once the matching row is bound and are overwritten when a row
     * with the same sonname binds again; every reader null-checks the result.
     */
    private HashMap<String, EditText> cashMap = new HashMap<>();
    /**
     * Flag label of the 对比差额 row under key "4", recoloured together with its EditText.
     */
    private HashMap<String, TextView> tvFlagMap = new HashMap<>();
    /**
     * Unit label of the 固定占比 row under key "3", used by setZhanBi to show "%" and its colour.
     */
    private HashMap<String, TextView> tvPercentMap = new HashMap<>();
    /**
     * Receiver of recomputed values from the done handlers; may stay null, in which case results
     * are only written to the rows.
     */
    private IManagerTextChange listener;


    PersonWagesSubRlAdapter(Context context, List<OaSalarySon> list, List<WagesSetParent> superList, int superPosition, View v) {
        this.list = list;
        this.superList = superList;
        this.context = context;
        this.superPosition = superPosition;
        this.parentView = v;
        // Example: with four groups and superPosition 3, isLast is true, so setData hides the
        // divider of this group's final row.
        this.isLast = superList.size() - 1 == superPosition;
    }


    /**
     * Swaps in a new row list and rebinds everything; cashMap entries from the old rows stay until
     * rows with the same names bind again.
     */
    public void setNewDate(List<OaSalarySon> newData) {
        this.list = newData;
        notifyDataSetChanged();
    }

    /**
     * Returns the EditText of the 其它津贴 row of a parentId "2" group, or null if no such row has
     * been bound yet.
     */
    public EditText getOtherHelp() {
        return cashMap.get("7");
    }

    /**
     * Holds one row's views. setData both fills them and wires the keyboard listeners, so each
     * holder is tied to the position it was last bound for.
     */
    public class WagesHolder extends RecyclerView.ViewHolder {
        private EditText itemEventLabMoney;
        private TextView itemEventLabNameHint;
        private TextView itemEventLabName;
        private TextView itemFlagMoney;
        private TextView itemWordMoney;
        private View llMoney;
        private View line;

        public WagesHolder(View itemView) {
            super(itemView);
            // Keeps this holder from being reused for another position, so the EditText references
            // stored in the maps and the listeners closed over position keep matching one row.
            setIsRecyclable(false);
            itemEventLabMoney = (EditText) itemView.findViewById(R.id.itemEventLabMoney);
            itemEventLabNameHint = (TextView) itemView.findViewById(R.id.itemEventNameHint);
            itemEventLabName = (TextView) itemView.findViewById(R.id.itemEventLabName);
            itemFlagMoney = (TextView) itemView.findViewById(R.id.tv_flag_money);
            itemWordMoney = (TextView) itemView.findViewById(R.id.tv_word_money);
            llMoney = itemView.findViewById(R.id.ll_money);
            line = itemView.findViewById(com.heiko.scan.R.id.line);
        }

        /**
         * Takes the row entity and its adapter position, registers the row's views by sonname,
         * configures editing by parentId and sonname, then applies colours and the displayed
         * value. The order matters: the views are registered before the 对比差额 styling reads
         * cashMap.get("4"), and the tag is set last, after the listeners that compare against it.
         */
        public void setData(OaSalarySon objEntity, final int position) {
            // The divider is hidden only under the final row of the final group, so groups stacked
            // one after another show a single continuous list.
            if (isLast && position == list.size() - 1) {
                line.setVisibility(View.INVISIBLE);
            } else {
                line.setVisibility(View.VISIBLE);
            }

            // parentId of the group this adapter renders; it selects which rows become editable
            // and which done handler they get.
            String parentId = superList.get(superPosition).getParentId();
            //核定产值结果--------------------------------------------------------------------------------------------------------
            if (objEntity.getSonname() != null && objEntity.getSonname().equals("绩效部分")) {
                // Each recognised sonname maps its EditText to a fixed key, which the handlers and
                // setters use to reach another row without going through the adapter.
                cashMap.put("2", itemEventLabMoney);
                itemEventLabNameHint.setText("核定产值绩效部分");
            } else if (objEntity.getSonname() != null && objEntity.getSonname().equals("固定占比")) {
                itemWordMoney.setVisibility(View.VISIBLE);
                itemWordMoney.setText("%");
                cashMap.put("3", itemEventLabMoney);
                tvPercentMap.put("3", itemWordMoney);
                itemEventLabNameHint.setText("固定占保底工资百分比");
            } else if (objEntity.getSonname() != null && objEntity.getSonname().equals("对比差额")) {
                cashMap.put("4", itemEventLabMoney);
                tvFlagMap.put("4", itemFlagMoney);
                itemEventLabNameHint.setText("设置与核定固定部分差额");
            } else if (objEntity.getSonname() != null && objEntity.getSonname().equals("固定部分")) {
                cashMap.put("1", itemEventLabMoney);
                itemEventLabNameHint.setText("核定个人固定部分");
            } else if (objEntity.getSonname() != null && objEntity.getSonname().equals("产值任务")) {
                itemFlagMoney.setVisibility(View.GONE);
                itemWordMoney.setVisibility(View.VISIBLE);
                itemWordMoney.setText("元");
                cashMap.put("5", itemEventLabMoney);
                itemEventLabNameHint.setText("每月需完成基本产值任务");
            } else if (objEntity.getSonname() != null && objEntity.getSonname().equals("保底产值")) {
                cashMap.put("6", itemEventLabMoney);
                itemEventLabNameHint.setText("达到保底工资最低产值");
                itemFlagMoney.setVisibility(View.GONE);
                itemWordMoney.setVisibility(View.VISIBLE);
            } else if (parentId.equals("2") && objEntity.getSonname() != null && objEntity.getSonname().equals("其它津贴")) {
                cashMap.put("7", itemEventLabMoney);
            }

            //设置是否能编辑-------------------------------------------------------------------------------------------------------
            if (enable) {
                // Only these three parent ids get keyboard setup; every other group falls to the
                // else branch and stays read-only even with enable set.
                if (parentId.equals("1") || parentId.equals("2") || parentId.equals("5")) {
                    itemEventLabMoney.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    MoneyValueFilter filter = new MoneyValueFilter();

                    // The two rows whose values are later shown through intValue() get
                    // setDigits(0), every other row setDigits(1).
                    if (objEntity.getSonname() != null && objEntity.getSonname().equals("保底产值") || objEntity.getSonname() != null && objEntity.getSonname().equals("产值任务")) {
                        filter.setDigits(0);
                    } else {
                        filter.setDigits(1);
                    }
                    itemEventLabMoney.setFilters(new InputFilter[]{filter});

                    String sonname = objEntity.getSonname();
                    // In a parentId "5" group every row except 代扣个税 gets the number keyboard; the
                    // 代扣个税 row is disabled further down.
                    if (parentId.equals("5") && !(objEntity.getSonname().equals("代扣个税"))) {
                        itemEventLabMoney.setEnabled(true);
                        itemFlagMoney.setTextColor(context.getResources().getColor(R.color.black));
                        // A new KeyboardManager and NumberKeyboard are built on each bind, bound
                        // to this row's EditText.
                        KeyboardManager mKeyboardManager = new KeyboardManager(context, parentView);
                        mKeyboardManager.setLostFocuseAutoDismiss(true);
                        final NumberKeyboard numberKeyboard = new NumberKeyboard(context, R.xml.keyboard_number);
                        numberKeyboard.setEnableDotInput(true);
                        numberKeyboard.setActionDoneClickListener(new NumberKeyboard.ActionDoneClickListener() {
                            @Override
                            public void onActionDone(CharSequence edt) {
                                // The tag holds the position from the last bind, so the result is
                                // applied only while this EditText still belongs to the position
                                // captured by the closure.
                                int tag = (int) itemEventLabMoney.getTag();
                                if (tag == position) {
                                    float numEdt = 0f;
                                    // Empty text or a lone "." counts as 0 instead of being
                                    // parsed.
                                    if (!edt.toString().equals(".") && !edt.toString().equals("") && edt.toString().length() >= 1) {
                                        numEdt = Float.parseFloat(edt.toString());
                                    }
                                    float totalValue = 0;
                                    itemEventLabMoney.setText("" + numEdt);
                                    // Recomputes the group total with the new entry at this
                                    // position and the stored values elsewhere. Example: values
                                    // 100, 50, 20 with 80 entered at position 1 give total 200,
                                    // and the listener gets (1, 80.0, 200.0).
                                    for (int j = 0; j < list.size(); j++) {
                                        OaSalarySon oaSalarySon = list.get(j);
                                        if (j == position) {
                                            oaSalarySon.setValues(numEdt);
                                            totalValue = totalValue + numEdt;
                                        } else {
                                            float values = oaSalarySon.getValues();
                                            totalValue = totalValue + values;
                                        }
                                    }
                                    if (listener != null) {
                                        listener.onTextChange(position, numEdt, totalValue);
                                    }
                                    // Moving focus to the name label before hiding the keyboard
                                    // takes focus off the EditText, so the auto-dismiss on focus
                                    // loss set above does not act on an editor that is still
                                    // focused.
                                    itemEventLabName.requestFocus();
                                    numberKeyboard.hideKeyboard();
                                }
                            }

                            @Override
                            public void onActionChange(CharSequence charSequence) {
                            }
                        });
                        mKeyboardManager.bindToEditor(itemEventLabMoney, numberKeyboard, true);
                        llMoney.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                itemEventLabMoney.requestFocus();
                            }
                        });
                    } else {
                        // The 代扣个税 row of a parentId "5" group stays read-only, and a no-op click
                        // listener makes taps on its money area do nothing.
                        if (parentId.equals("5")) {
                            itemEventLabMoney.setEnabled(false);
                            llMoney.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            });
                        }
                    }

                    // Under parentId "2", the 其它津贴 and 职级津贴 rows are read-only; every other named
                    // row gets the keyboard below.
                    if (parentId.equals("2") && sonname != null) {
                        if (sonname.equals("其它津贴") || sonname.equals("职级津贴")) {
                            itemEventLabMoney.setEnabled(false);
                            llMoney.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            });
                        } else {
                            itemEventLabMoney.setEnabled(true);
                            itemFlagMoney.setTextColor(context.getResources().getColor(R.color.black));
                            KeyboardManager mKeyboardManager = new KeyboardManager(context, parentView);
                            mKeyboardManager.setLostFocuseAutoDismiss(true);
                            final NumberKeyboard numberKeyboard = new NumberKeyboard(context, R.xml.keyboard_number);
                            numberKeyboard.setEnableDotInput(true);
                            numberKeyboard.setActionDoneClickListener(new NumberKeyboard.ActionDoneClickListener() {
                                @Override
                                public void onActionDone(CharSequence edt) {
                                    int tag = (int) itemEventLabMoney.getTag();
                                    if (tag == position) {

                                        float numEdt = 0f;
                                        if (!edt.toString().equals(".") && !edt.toString().equals("") && edt.toString().length() >= 1) {
                                            numEdt = Float.parseFloat(edt.toString());
                                        }
                                        // The handler rebalances this row against the 其它津贴 amount,
                                        // which is son 0 of superList[1], using the counts of
                                        // superList groups 0, 2 and 3 and son 0 of group 0.
                                        float floatYiDui;
                                        float floatDuiBi;
                                        float floatTruePrice;
                                        float floatMeiYue = 0.00f;
                                        float floatCZ = 0;

                                        WagesSetParent wagesSetParent = superList.get(3);
                                        WagesSetParent wagesSetParent1 = superList.get(0);
                                        WagesSetParent wagesSetParent2 = superList.get(1);
                                        WagesSetParent wagesSetParent3 = superList.get(2);
                                        Float floatBaoDi1 = wagesSetParent1.getSonList().get(0).getValues();
                                        double floatMeiYue1 = wagesSetParent3.getCount();
                                        double floatGuDing1 = wagesSetParent.getCount();
                                        ArrayList<OaSalarySon> objEntityList = wagesSetParent2.getSonList();
                                        // floatCZ and floatMeiYue both sum the rows after index 0,
                                        // with the new entry replacing the stored value at this
                                        // position.
                                        for (int j = 0; j < list.size(); j++) {
                                            OaSalarySon oaSalarySon = list.get(j);
                                            if (j != 0) {
                                                if (j == position) {
                                                    floatCZ = floatCZ + numEdt;
                                                    floatMeiYue = floatMeiYue + numEdt;
                                                } else {
                                                    floatCZ = floatCZ + oaSalarySon.getValues();
                                                    floatMeiYue = floatMeiYue + oaSalarySon.getValues();
                                                }
                                            }
                                        }
                                        Float fl = objEntityList.get(0).getValues();
                                        // numEdt1 is the change against the value stored at this
                                        // position in superList[1]'s son list, and floatDuiBi is
                                        // that change minus the current 其它津贴 amount fl, rounded to
                                        // one decimal.
                                        float numEdt1 = numEdt - objEntityList.get(position).getValues(); //输入值-当时的值

                                        floatDuiBi = formatDouble(numEdt1 - fl);
                                        // When the value went down, fl becomes whatever is left of
                                        // group 0's son-0 value after subtracting the counts of
                                        // groups 3 and 2 and floatMeiYue, but only if that
                                        // remainder is positive; otherwise fl keeps its old value.
                                        if (numEdt1 < 0) {
                                            if (fl != 0) {
                                                floatYiDui = (float) (floatBaoDi1 - floatGuDing1 - floatMeiYue1 - floatMeiYue);
                                                floatTruePrice = formatDouble(floatYiDui);
                                                if (floatTruePrice > 0) {
                                                    fl = floatTruePrice;
                                                }
                                            } else {
                                                floatYiDui = (float) (floatBaoDi1 - floatGuDing1 - floatMeiYue1 - floatMeiYue);
                                                floatTruePrice = formatDouble(floatYiDui);
                                                if (floatTruePrice > 0) {
                                                    fl = floatTruePrice;
                                                }
                                            }
                                        } else if (floatDuiBi > 0) {
                                            fl = 0f;
                                            floatTruePrice = (float) (wagesSetParent1.getCount() - floatGuDing1 - floatMeiYue1 - floatMeiYue);
                                            floatTruePrice = formatDouble(floatTruePrice);
                                            if (floatTruePrice < 0) {
                                                Toast.makeText(context, "福利津贴加基准工资不能超过保底工资", Toast.LENGTH_SHORT).show();
                                                floatYiDui = (floatCZ - numEdt);
                                                float floatCZ11 = (float) (wagesSetParent1.getCount() - floatGuDing1 - floatMeiYue1 - (floatMeiYue - numEdt));
                                                numEdt = Math.abs(formatDouble(floatCZ11));
                                                floatCZ = formatDouble(floatYiDui + numEdt);
                                            }
                                        } else {
                                            fl = Math.abs(floatDuiBi);
                                            floatCZ = formatDouble(fl + floatCZ);
                                        }

                                        // The new allowance is shown in the key "7" field if
                                        // bound, stored in son 0 of superList[1], and the possibly
                                        // clamped entry is written both to the row's EditText and
                                        // to the same position of that son list.
                                        if (cashMap.get("7") != null) {
                                            cashMap.get("7").setText(fl + "");
                                        }
                                        objEntityList.get(0).setValues(fl);
                                        itemEventLabMoney.setText(numEdt + "");
                                        objEntityList.get(position).setValues(numEdt);
                                        if (listener != null) {
                                            listener.onTextChange(position, numEdt, floatCZ);
                                        }
                                    }
                                    // Unlike the parentId "5" handler, focus moves and the
                                    // keyboard hides even when the tag does not match.
                                    itemEventLabName.requestFocus();
                                    numberKeyboard.hideKeyboard();
                                }

                                @Override
                                public void onActionChange(CharSequence charSequence) {
                                }
                            });
                            mKeyboardManager.bindToEditor(itemEventLabMoney, numberKeyboard, true);
                            llMoney.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    itemEventLabMoney.requestFocus();
                                }
                            });
                        }
                    }

                    // Under parentId "1" only the 固定部分 row is editable; its handler recalculates
                    // the 绩效部分, 固定占比, 对比差额, 产值任务 and 保底产值 rows of the same list.
                    if (parentId.equals("1")) {
                        if (sonname != null && sonname.equals("固定部分")) {
                            itemEventLabMoney.setEnabled(true);
                            itemFlagMoney.setEnabled(true);
                            itemFlagMoney.setTextColor(context.getResources().getColor(R.color.black));
                            KeyboardManager mKeyboardManager = new KeyboardManager(context, parentView);
                            mKeyboardManager.setLostFocuseAutoDismiss(true);
                            final NumberKeyboard numberKeyboard = new NumberKeyboard(context, R.xml.keyboard_number);
                            numberKeyboard.setEnableDotInput(true);
                            numberKeyboard.setActionDoneClickListener(new NumberKeyboard.ActionDoneClickListener() {
                                @Override
                                public void onActionDone(CharSequence edt) {
                                    int tag = (int) itemEventLabMoney.getTag();
                                    if (tag == position) {
                                        float numEdt = 0f;
                                        // Empty, "." or "0." input counts as 0; this check differs from
                                        // the other two handlers.
                                        if (!edt.toString().equals("0.") && !edt.toString().equals(".") && !edt.toString().equals("") && edt.toString().length() >= 1) {
                                            numEdt = Float.parseFloat(edt.toString());
                                        }
                                        // The group's count acts as a ceiling. Example: count 3000
                                        // and entry 3500 show the toast and clamp the entry to
                                        // 3000.
                                        float superValue = superList.get(superPosition).getCount();
                                        //超过了保底
                                        if (numEdt > superValue) {
                                            Toast.makeText(context, "固定部分不能大于保底工资", Toast.LENGTH_SHORT).show();
                                            numEdt = superValue;
                                        }
                                        itemEventLabMoney.setText(numEdt + "");
                                        // The rest of the count goes to list index 1, which must
                                        // be the 绩效部分 row. Example: count 3000 and entry 2000
                                        // leave 1000, stored there and shown through key "2"; a
                                        // negative remainder is not written.
                                        float value = superValue - numEdt;
                                        if (value >= 0) {
                                            list.get(1).setValues(formatDouble(value));//绩效部分
                                            setJiXiao(formatDouble(value) + "");
                                        }
                                        // count gathers 固定部分 and then 绩效部分 as the loop reaches
                                        // them, so the 固定占比 row has to come after both in the list
                                        // for its ratio to use the full total.
                                        float count = 0;
                                        for (OaSalarySon oa : list) {
                                            float fl = 0f;
                                            if (oa.getSonname() != null && oa.getSonname().equals("固定部分")) {
                                                oa.setValues(numEdt);
                                                fl = numEdt;
                                                count = count + fl;
                                            }
                                            if (oa.getSonname() != null && oa.getSonname().equals("绩效部分")) {
                                                fl = oa.getValues();
                                                count = count + fl;
                                            }
                                            if (oa.getSonname() != null && oa.getSonname().equals("固定占比")) {
                                                // Example: 2000 / (2000 + 1000) gives 0.6667, so
                                                // zhanbi is about 66.67 and is stored and shown as
                                                // 66.7. With both parts at 0 the ratio is NaN, which
                                                // formatDouble turns into 0.
                                                float fl2 = numEdt / count;
                                                float zhanbi = fl2 * 100;
                                                if (listener != null) {
                                                    // The listener gets the entered value and the 固定部分
                                                    // plus 绩效部分 total before the dependent rows are
                                                    // updated.
                                                    listener.onTextChange(tag, numEdt, count);
                                                }
                                                ////////////////////////////占比对比差额
                                                WagesSetParent wagesSetParent = superList.get(3);
                                                WagesSetParent wagesSetParent1 = superList.get(2);
                                                WagesSetParent wagesSetParent2 = superList.get(1);
                                                OaSalarySon oaSalarySon = wagesSetParent2.getSonList().get(0);
                                                // count1 is the fixed part minus the counts of
                                                // groups 2 and 3, and objCount is group 1's count
                                                // minus its son-0 value; objCount1 compares the two
                                                // and picks one of three outcomes.
                                                float wagesSetParentCount3 = wagesSetParent1.getCount() + wagesSetParent.getCount();

                                                // Example: entry 2000 with groups 2 and 3 at 300 and
                                                // 200 gives count1 1500; group 1 at 1200 with son 0
                                                // at 200 gives objCount 1000, so objCount1 is 500.
                                                float count1 = formatDouble(numEdt - wagesSetParentCount3);
                                                float wagesSetParentCount2 = wagesSetParent2.getCount();
                                                float objCount = formatDouble(wagesSetParentCount2 - oaSalarySon.getValues());
                                                float objCount1 = formatDouble(count1 - objCount);
                                                // Positive gap: group 1's count becomes objCount +
                                                // objCount1 (1500 in the example), list index 4 (the
                                                // key "5" row) is zeroed, and list index 3 (the key
                                                // "4" row) shows the gap in green.
                                                if (objCount1 > 0) {//正差
                                                    wagesSetParent2.setCount(formatDouble(objCount + objCount1));
                                                    if (cashMap.get("5") != null) {
                                                        cashMap.get("5").setText("0元");
                                                    }
                                                    list.get(4).setValues(0f);
                                                    list.get(3).setValues(objCount1);
                                                    setChae(objCount1 + "", context.getResources().getColor(R.color.green));
                                                } else if (objCount1 == 0) {//填满正差
                                                    if (cashMap.get("5") != null) {
                                                        cashMap.get("5").setText("0元");
                                                    }
                                                    list.get(4).setValues(0f);
                                                    list.get(3).setValues(oaSalarySon.getValues());
                                                    setChae(oaSalarySon.getValues() + "", context.getResources().getColor(R.color.green));
                                                } else {//填满负差
                                                    list.get(3).setValues(Math.abs(objCount1));
                                                    setChae(Math.abs(objCount1) + "", context.getResources().getColor(R.color.red));
                                                    int round = Math.round((float) (Math.abs(objCount1) / 0.06));
                                                    if (cashMap.get("5") != null) {
                                                        cashMap.get("5").setText(round + "元");
                                                    }
                                                    list.get(4).setValues((float) round);
                                                }
                                                /////////////////////////////保底产值
                                                OaSalarySon jixiao = list.get(1);
                                                OaSalarySon baodi = list.get(5);
                                                float value1 = formatDouble((float) (jixiao.getValues() / 0.06));
                                                int round = Math.round(value1);
                                                baodi.setValues((float) round);
                                                if (cashMap.get("6") != null) {
                                                    cashMap.get("6").setText(round + "元");
                                                }
                                                // Done last, so the 固定占比 row keeps its percentage
                                                // rounded to one decimal, and setZhanBi recolours it
                                                // against the 15 threshold.
                                                oa.setValues(formatDouble(zhanbi));
                                                setZhanBi(formatDouble(zhanbi));
                                            }
                                        }
                                    }
                                    itemEventLabName.requestFocus();
                                    numberKeyboard.hideKeyboard();
                                }

                                @Override
                                public void onActionChange(CharSequence charSequence) {
                                }
                            });
                            mKeyboardManager.bindToEditor(itemEventLabMoney, numberKeyboard, true);
                            llMoney.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A tap on the money area focuses this row's EditText and
                                    // moves the caret to the end of its text.
                                    setEditTextSle(itemEventLabMoney);
                                }
                            });
                        } else {
                            itemEventLabMoney.setEnabled(false);
                            itemFlagMoney.setEnabled(false);
                        }
                    }
                } else {
                    itemEventLabMoney.setEnabled(false);
                    itemFlagMoney.setEnabled(false);
                }
            } else {
                itemEventLabMoney.setEnabled(false);
                itemFlagMoney.setEnabled(false);
            }


            //增加样式
            if (objEntity.getSonname().equals("固定占比")) {
                itemWordMoney.setText("%");
                if (objEntity.getValues() > 15) {
                    itemWordMoney.setTextColor(context.getResources().getColor(R.color.green));
                    itemEventLabMoney.setTextColor(context.getResources().getColor(R.color.green));
                } else {
                    itemWordMoney.setTextColor(context.getResources().getColor(R.color.red));
                    itemEventLabMoney.setTextColor(context.getResources().getColor(R.color.red));
                }
                itemFlagMoney.setVisibility(View.GONE);
            }
            // Colours the 对比差额 row by whether list index 0 is below the summed counts of groups 1,
            // 2 and 3. The key "4" views read here were registered for this same row earlier in
            // this call.
            if (objEntity.getSonname().equals("对比差额")) {
                WagesSetParent wagesSetParent = superList.get(3);
                WagesSetParent wagesSetParent1 = superList.get(2);
                WagesSetParent wagesSetParent2 = superList.get(1);
                OaSalarySon oaSalarySon = wagesSetParent2.getSonList().get(0);
                float wagesSetParentCount3 = wagesSetParent1.getCount() + wagesSetParent.getCount() +
                        wagesSetParent2.getCount();
                float v = list.get(0).getValues();
                if (v - wagesSetParentCount3 < 0) {
                    cashMap.get("4").setTextColor(context.getResources().getColor(R.color.red));
                    tvFlagMap.get("4").setTextColor(context.getResources().getColor(R.color.red));
                } else {
                    cashMap.get("4").setTextColor(context.getResources().getColor(R.color.green));
                    tvFlagMap.get("4").setTextColor(context.getResources().getColor(R.color.green));
                }
            }
            // Set after the keyboard listeners are built; those listeners compare it with the
            // position they captured.
            itemEventLabMoney.setTag(position);
            if (list.get(position).getValues().equals("0f")) {
                itemWordMoney.setText("");
                itemFlagMoney.setVisibility(View.GONE);
            } else {
                // The two rows built with setDigits(0) show their value through intValue(), so no
                // decimal is shown; other rows show the float as is.
                if (objEntity.getSonname().equals("保底产值") || objEntity.getSonname().equals("产值任务")) {
                    itemEventLabMoney.setText(list.get(position).getValues().intValue() + "");
                } else {
                    itemEventLabMoney.setText(list.get(position).getValues() + "");
                }
            }
            itemEventLabName.setText(list.get(position).getSonname());
        }
    }

    /**
     * Makes the EditText focusable in touch mode, puts the caret after the existing text and
     * requests focus, so the bound keyboard can take input.
     */
    private void setEditTextSle(EditText eidt) {
        eidt.setFocusable(true);
        eidt.setSelection(eidt.getText().toString().length());
        eidt.setFocusableInTouchMode(true);
        eidt.requestFocus();
    }

    @Override
    public WagesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_elv_2_personal_wages, parent, false);
        return new WagesHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final WagesHolder holder, final int position) {
        holder.setData(list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Rounds to one decimal, half up, and maps NaN to 0. Examples: 12.34 gives 12.3, 12.35 gives
     * 12.4, and -1.25 gives -1.2 because Math.round rounds toward positive infinity.
     */
    private float formatDouble(float s) {
        if (Float.isNaN(s)) {
            s = 0;
        }
        float fl = (float) Math.round(s * 10) / 10;
        return fl;
    }

    //////////父布局传入
    public interface IManagerTextChange {
        void onTextChange(int index, float value, float count);
    }


    /**
     * Only stores the flag; callers must rebind (for example through setNewDate) before already
     * shown rows pick it up.
     */
    protected void setEditTextEnable(boolean enable) {
        this.enable = enable;
    }


    protected void setIManagerTextChangeListener(IManagerTextChange listener) {
        this.listener = listener;
    }

    /**
     * 产值任务
     */
    public void setCzTask(String value) {
        // Writes into the key "5" field (产值任务) if that row is bound; otherwise nothing happens.
        if (cashMap.get("5") != null) {
            cashMap.get("5").setText(value);
        }
    }

    /**
     * 设置绩效
     */
    public void setJiXiao(String jixiao) {
        // Writes into the key "2" field (绩效部分); the parentId "1" handler calls it after storing
        // the new performance share.
        if (cashMap.get("2") != null) {
            cashMap.get("2").setText(jixiao);
        }
    }

    /**
     * 设置占比
     */
    public void setZhanBi(float zhanbi) {
        // Always shows "%" in the unit label, then colours the field and the label green above 15
        // and red otherwise, and writes the value with Float's text form, such as 66.7.
        if (tvPercentMap.get("3") != null) {
            tvPercentMap.get("3").setText("%");
        }
        if (zhanbi > 15) {
            if (cashMap.get("3") != null) {
                cashMap.get("3").setTextColor(context.getResources().getColor(R.color.green));
            }
            if (tvPercentMap.get("3") != null) {
                tvPercentMap.get("3").setTextColor(context.getResources().getColor(R.color.green));
            }
        } else {
            if (cashMap.get("3") != null) {
                cashMap.get("3").setTextColor(context.getResources().getColor(R.color.red));
            }
            if (tvPercentMap.get("3") != null) {
                tvPercentMap.get("3").setTextColor(context.getResources().getColor(R.color.red));
            }
        }
        if (cashMap.get("3") != null) {
            cashMap.get("3").setText(zhanbi + "");
        }
    }

    /**
     * 设置差额
     */
    public void setChae(String chae, int color) {
        // Sets the text and colour of the key "4" field and the colour of its flag label; either
        // step is skipped while the row is not bound.
        if (cashMap.get("4") != null) {
            cashMap.get("4").setText(chae);
            cashMap.get("4").setTextColor(color);
        }
        if (tvFlagMap.get("4") != null) {
            tvFlagMap.get("4").setTextColor(color);
        }
    }

    public void setBdCz(String value) {
        // Writes into the key "6" field (保底产值) if bound, mirroring setCzTask for key "5".
        if (cashMap.get("6") != null) {
            cashMap.get("6").setText(value);
        }
    }

}

/*
 * Binds each JkgrantSon row to a list item with a name and avatar, two numeric score fields (A and
 * B) and a limit icon, and writes edits back into the row stored in mData. The constructor and
 * setNewDataWithEnable set the caps and edit flags, while the jk flag picks the jfmax or kfmax
 * pair, read once from the stored EmployeeInfo, as the per-row limits jkScoreA and jkSoreB. Text
 * watchers clamp typed values to maxA or maxB, or to those limits when jkAllot, rank and jkCtr "w"
 * all hold. When field B passes its limit on an unmarked row, a dialog offers to mark the row chao
 * "1". The limit icon toggles that mark, and both the dialog's confirm and the toggle call the
 * IOverPowerClick listener. One KeyboardManager and one NumberKeyboard are created lazily and
 * shared by all rows.
 */
package com.mivara.app.part_score.score_audit.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_cz.cz_salary.widget.ExtendedEditText;
import com.mivara.app.part_score.score_audit.entity.JkgrantSon;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.mivara.app.yiqi.widgets.keyboard.KeyboardManager;
import com.mivara.app.yiqi.widgets.keyboard.NumberKeyboard;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

public class JkAllotAdapter extends BaseQuickAdapter<JkgrantSon, BaseViewHolder> {
    /**
     * editA and editB enable the two fields, and only when they are set does convert attach a
     * watcher and the number keyboard to that field.
     */
    private boolean editA, editB;
    /**
     * soreB is one adapter-wide value, not one per row: watcher B and its dialog buttons compute
     * into it before copying it into a row.
     */
    private int minA, maxA, maxB, minB, soreB;
    /**
     * Last value parsed from any row's field B; the dialog's confirm button reads it when pressed,
     * not when the dialog opened.
     */
    private int numberB;
    private boolean rank;
    /**
     * Picks the limit icon colour for rows marked chao "1": "0" blue, "1" green, "2" red, "3"
     * orange; any other value leaves the previous image in place.
     */
    private String state;
    private boolean jk;
    /**
     * Compared with "w" through equals in convert, so it must not be null when rows bind.
     */
    private String jkCtr;
    private View parentView;
    private KeyboardManager keyboardManagerNumber;
    private NumberKeyboard numberKeyboard;
    private AlertDialog limitDialot;
    private boolean jkAllot;
    /**
     * The jf and kf caps come from EmployeeInfo; jkScoreA and jkSoreB hold the chosen pair and are
     * lowered for good to maxA or maxB once a watcher or the cancel button caps them.
     */
    private int jfmaxa = 0, jfmaxb = 0, kfmaxa = 0, kfmaxb = 0, jkScoreA, jkSoreB;
    private boolean sameA, sameB;
    private IOverPowerClick listener;

    /**
     * The four EmployeeInfo caps are parsed here; a null string counts as 0, while any non-numeric
     * string makes parseInt throw and the adapter is not built.
     */
    public JkAllotAdapter(List<JkgrantSon> data, int minA, int maxA, int maxB, int minB, boolean editA, boolean editB
            , boolean jk, boolean rank, String state, String jkCtr, View parentView, boolean jkAllot) {
        super(R.layout.adapter_jk_allot, data);
        this.editA = editA;
        this.editB = editB;
        this.minA = minA;
        this.maxA = maxA;
        this.maxB = maxB;
        this.minB = minB;
        this.jk = jk;
        this.rank = rank;
        this.state = state;
        this.jkCtr = jkCtr;
        this.parentView = parentView;
        this.jkAllot = jkAllot;
        EmployeeInfo employeeInfo = DbManager.getInstance().getEmployeeInfo(true);
        jfmaxa = Integer.parseInt(employeeInfo.getJfmaxa() == null ? "0" : employeeInfo.getJfmaxa());
        jfmaxb = Integer.parseInt(employeeInfo.getJfmaxb() == null ? "0" : employeeInfo.getJfmaxb());
        kfmaxa = Integer.parseInt(employeeInfo.getKfmaxa() == null ? "0" : employeeInfo.getKfmaxa());
        kfmaxb = Integer.parseInt(employeeInfo.getKfmaxb() == null ? "0" : employeeInfo.getKfmaxb());

        // Example: jk true with jfmaxa "50" and kfmaxa "20" gives jkScoreA 50; jk false would give
        // 20.
        jkScoreA = jk ? jfmaxa : kfmaxa;
        jkSoreB = jk ? jfmaxb : kfmaxb;
    }

    /**
     * A null list becomes an empty one. rank, state and jkAllot are kept, and jkScoreA and jkSoreB
     * are chosen again from the given jk.
     */
    public void setNewDataWithEnable(List<JkgrantSon> data, int minA, int maxA, int maxB, int minB, boolean editA, boolean editB, boolean jk, String jkCtr) {
        // Assigning mData directly triggers no redraw by itself, which is why notifyDataSetChanged
        // ends this method.
        mData = (data == null ? new ArrayList<JkgrantSon>() : data);
        this.editA = editA;
        this.editB = editB;
        this.minA = minA;
        this.maxA = maxA;
        this.maxB = maxB;
        this.minB = minB;
        this.jk = jk;
        this.jkCtr = jkCtr;
        jkScoreA = jk ? jfmaxa : kfmaxa;
        jkSoreB = jk ? jfmaxb : kfmaxb;
        this.notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, final JkgrantSon item) {
        // The position is captured per bind and also stored as each view's tag, so a listener from
        // an earlier bind whose captured position no longer matches the tag returns without
        // writing.
        final int position = helper.getLayoutPosition();

        final ExtendedEditText etSoreA = helper.getView(R.id.et_dur_a);
        final ExtendedEditText etSoreB = helper.getView(R.id.et_dur_b);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvAvator = helper.getView(R.id.tv_avator);
        final ImageView ivLimit = helper.getView(R.id.iv_limit);
        final CustomCircleImageView ivAvator = helper.getView(R.id.iv_avator);


        // An empty chao becomes "0" so the equals("1") checks below never run on null.
        if (TextUtils.isEmpty(item.getChao())) {
            item.setChao("0");
        }
        ImageUtil.setCircleImg(mContext, item.getEmpname(), item.getImgurl(), tvAvator, item.getSex(), ivAvator);
        tvName.setText(item.getEmpname());
        // Old watchers are removed before setText, so loading this row's values does not fire a
        // watcher bound to another row and overwrite that row.
        etSoreA.clearTextChangedListeners();
        etSoreB.clearTextChangedListeners();
        etSoreA.setText(item.getScorea());
        etSoreB.setText(item.getScoreb());
        etSoreA.setEnabled(editA);
        etSoreB.setEnabled(editB);
        etSoreB.setTag(position);
        etSoreA.setTag(position);

        if (editA) {

            TextWatcher watcherA = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (position != (int) etSoreA.getTag()) {
                        return;
                    }
                    int number = 0;
                    if (!TextUtils.isEmpty(s.toString())) {
                        String str = s.toString();
                        // Example: "05" has its "0" removed, which fires this watcher again with
                        // "5"; that second call stores the value, so this one returns.
                        if (s.toString().length() > 1 && str.startsWith("0")) {
                            s.replace(0, 1, "");
                            return;
                        }
                        // Text that is not a plain int, such as a number past Integer.MAX_VALUE,
                        // makes parseInt throw here.
                        number = Integer.parseInt(s.toString());
                        if (jkAllot) {
                            // Example: jkScoreA 30, maxA 100, typed 40 gives 30; with maxA 20,
                            // jkScoreA itself drops to 20 and the field shows 20.
                            if (rank && jkCtr.equals("w") && number > jkScoreA) {
                                if (jkScoreA > maxA) jkScoreA = maxA;
                                // The watcher is detached while it rewrites its own text so
                                // setText does not re-enter it, then only this watcher is attached
                                // again.
                                etSoreA.clearTextChangedListeners();
                                number = jkScoreA;
                                etSoreA.setText(String.valueOf(number));
                                etSoreA.setSelection(etSoreA.length());
                                etSoreA.addTextChangedListener(this);
                            } else if (number >= maxA) {
                                number = maxA;
                                etSoreA.clearTextChangedListeners();
                                etSoreA.setText(String.valueOf(number));
                                etSoreA.setSelection(etSoreA.length());
                                etSoreA.addTextChangedListener(this);
                            }
                        } else {
                            if (number >= maxA) {
                                number = maxA;
                                etSoreA.clearTextChangedListeners();
                                etSoreA.setText(String.valueOf(number));
                                etSoreA.setSelection(etSoreA.length());
                                etSoreA.addTextChangedListener(this);
                            }
                        }
                    }
                    // The value is written both to the bound item and to the list entry at the
                    // captured position; empty text stores "0".
                    item.setScorea(number + "");
                    mData.get(position).setScorea(number + "");
                }
            };

            // A field that shows 0 is emptied on focus so typing replaces it; the emptied text
            // runs watcher A, which stores 0 again.
            etSoreA.setOnFocusChangeListener((v, hasFocus) -> {
                String s = etSoreA.getText().toString();
                if (!TextUtils.isEmpty(s) && hasFocus) {
                    int num = Integer.parseInt(s);
                    if (num == 0) {
                        etSoreA.setText("");
                    }
                }
            });

            etSoreA.addTextChangedListener(watcherA);

            // The first editable field bound creates the shared keyboard objects, and every later
            // field reuses them.
            if (keyboardManagerNumber == null) {
                keyboardManagerNumber = new KeyboardManager(mContext, parentView);
            }
            if (numberKeyboard == null) {
                numberKeyboard = new NumberKeyboard(mContext, R.xml.keyboard_no_point_number);
            numberKeyboard.setEnableDotInput(false);}
            keyboardManagerNumber.bindToEditor(etSoreA, numberKeyboard, true);

        }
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
                    if (position != (int) etSoreB.getTag()) {
                        return;
                    }
                    // soreB is reset for each change, so empty text stores "0".
                    soreB = 0;
                    if (!TextUtils.isEmpty(s.toString())) {
                        String str = s.toString();
                        if (s.toString().length() > 1 && str.startsWith("0")) {
                            s.replace(0, 1, "");
                            return;
                        }
                        numberB = Integer.parseInt(s.toString());
                        if (jkAllot) {

                            // Example: jkSoreB 10, typed 15 on a row with chao "0" builds the
                            // dialog; soreB is still 0 here, so the row's B is stored as "0" until
                            // a dialog button sets it.
                            if (rank && jkCtr.equals("w") && !item.getChao().equals("1") && numberB > jkSoreB) {
                                // The watcher is kept so either button can re-attach it after
                                // rewriting the field.
                                final TextWatcher watcherB = this;
                                limitDialot = new AlertDialog(mContext);
                                limitDialot.setTitle("提示");
                                limitDialot.setTextGravity(Gravity.LEFT);
                                limitDialot.setMessage("下达的分值超出了您的奖扣权限，请提交权限受限提议下达");
                                // Accepting marks the row chao "1" and keeps the typed value,
                                // capped at maxB, before the listener looks for marked rows.
                                limitDialot.setPositiveButton("提交提议", true, v -> {
                                    ivLimit.setImageResource(R.drawable.blue_power_limit);
                                    if (numberB >= maxB) {
                                        soreB = maxB;

                                        etSoreB.clearTextChangedListeners();
                                        etSoreB.setText(String.valueOf(soreB));
                                        etSoreB.setSelection(etSoreB.length());
                                        etSoreB.addTextChangedListener(watcherB);

                                    } else {
                                        soreB = numberB;
                                    }
                                    mData.get(position).setChao("1");
                                    mData.get(position).setScoreb(soreB + "");
                                    // The listener is called only after the row's chao and B value
                                    // are updated, so it sees the marked row.
                                    if (listener != null) {
                                        listener.overPowerClick();
                                    }
                                    limitDialot.dismiss();

                                });

                                limitDialot.setNegativeButton("取消", true, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Cancel caps the limit at maxB for good and puts the
                                        // limit, not the typed value, into the field and the row.
                                        if (jkSoreB > maxB) jkSoreB = maxB;
                                        soreB = jkSoreB;
                                        mData.get(position).setScoreb(soreB + "");
                                        etSoreB.clearTextChangedListeners();
                                        etSoreB.setText(String.valueOf(soreB));
                                        etSoreB.setSelection(etSoreB.length());
                                        etSoreB.addTextChangedListener(watcherB);
                                        ivLimit.setEnabled(true);
                                        limitDialot.dismiss();
                                    }
                                });

                            } else {
                                // On unmarked-limit paths, typing maxB or more rewrites the field
                                // to maxB; smaller values are kept as typed.
                                if (numberB >= maxB) {
                                    soreB = maxB;
                                    etSoreB.clearTextChangedListeners();
                                    etSoreB.setText(String.valueOf(soreB));
                                    etSoreB.setSelection(etSoreB.length());
                                    etSoreB.addTextChangedListener(this);
                                } else {
                                    soreB = numberB;
                                }
                            }

                        } else {
                            if (numberB >= maxB) {
                                soreB = maxB;
                                etSoreB.clearTextChangedListeners();
                                etSoreB.setText(String.valueOf(soreB));
                                etSoreB.setSelection(etSoreB.length());
                                etSoreB.addTextChangedListener(this);
                            } else {
                                soreB = numberB;
                            }
                        }

                    }
                    // Runs on every path that does not return early, including the dialog path,
                    // where soreB is still 0.
                    mData.get(position).setScoreb(soreB + "");
                }
            });

            if (keyboardManagerNumber == null) {
                keyboardManagerNumber = new KeyboardManager(mContext, parentView);
            }
            if (numberKeyboard == null) {
                numberKeyboard = new NumberKeyboard(mContext, R.xml.keyboard_no_point_number);
               numberKeyboard.setEnableDotInput(false);}
            keyboardManagerNumber.bindToEditor(etSoreB, numberKeyboard, true);
        }

        // Field colour shows the mode: green when jk is set, red otherwise.
        if (jk) {
            etSoreB.setTextColor(mContext.getResources().getColor(R.color.score_green));
            etSoreA.setTextColor(mContext.getResources().getColor(R.color.score_green));
        } else {
            etSoreB.setTextColor(mContext.getResources().getColor(R.color.score_red));
            etSoreA.setTextColor(mContext.getResources().getColor(R.color.score_red));
        }

        // Example: jkCtr "w", chao "1", jkAllot true and state "2" give a visible, enabled red
        // icon.
        if (jkCtr.equals("w") && item.getChao().equals("1") && jkAllot) {
            ivLimit.setVisibility(View.VISIBLE);
            switch (state) {
                case "0":
                    ivLimit.setImageResource(R.drawable.blue_power_limit);
                    break;
                case "1":
                    ivLimit.setImageResource(R.drawable.green_power_limit);
                    break;
                case "2":
                    ivLimit.setImageResource(R.drawable.red_power_limit);
                    break;
                case "3":
                    ivLimit.setImageResource(R.drawable.orange_power_limit);
                    break;
            }
            ivLimit.setEnabled(true);
        } else {

            // Unmarked rows show an enabled gray icon only when rank holds, a field is editable,
            // jkCtr is "w" and jkAllot is set; otherwise the icon is hidden and disabled.
            if (rank && (editA || editB) && jkCtr.equals("w") && jkAllot) {
                ivLimit.setVisibility(View.VISIBLE);
                ivLimit.setEnabled(true);
            } else {
                ivLimit.setVisibility(View.INVISIBLE);
                ivLimit.setEnabled(false);
            }
            ivLimit.setImageResource(R.drawable.gray_power_limit);
        }

        ivLimit.setTag(position);
        // The toggle is attached without checking jkAllot, but only when the B limit is above
        // minB; otherwise any earlier click listener is removed.
        if (rank && (editA || editB) && jkCtr.equals("w") && jkSoreB > minB) {
            ivLimit.setOnClickListener(v -> {
                if (position != (int) ivLimit.getTag()) {
                    return;
                }
                item.setChao(item.getChao().equals("1") ? "0" : "1");
                // Empty fields count as "0" so the parseInt calls below do not fail on empty text.
                String soreA = TextUtils.isEmpty(etSoreA.getText().toString()) ? "0" : etSoreA.getText().toString();
                String soreB = TextUtils.isEmpty(etSoreB.getText().toString()) ? "0" : etSoreB.getText().toString();
                if (item.getChao().equals("1")) {
                    ivLimit.setImageResource(R.drawable.blue_power_limit);
                } else {
                    ivLimit.setImageResource(R.drawable.gray_power_limit);
                    // Unmarking pulls each value down to its limit; the watchers are still
                    // attached, so each setText also stores the new value.
                    if (rank && Integer.parseInt(soreA) > jkScoreA) {
                        soreA = String.valueOf(jkScoreA);
                        etSoreA.setText(soreA);
                    }
                    if (rank && Integer.parseInt(soreB) > jkSoreB) {
                        soreB = String.valueOf(jkSoreB);
                        etSoreB.setText(soreB);
                    }
                }
                item.setScorea(soreA);
                item.setScoreb(soreB);
                // notifyDataSetChanged rebinds every row, and the rebind redraws this icon from
                // state for a marked row, or gray for an unmarked one.
                mData.set(position, item);
                notifyDataSetChanged();
                if (listener != null) {
                    listener.overPowerClick();
                }
            });
        } else {
            ivLimit.setOnClickListener(null);
        }
    }

    /**
     * Stays null until a row with an editable field has been bound.
     */
    public KeyboardManager getKeyboardManagerNumber() {
        return keyboardManagerNumber;
    }

    /**
     * The listener may stay null, since every call to it is guarded.
     */
    public void setOnOverPowerChlick(IOverPowerClick listener) {
        this.listener = listener;
    }

    /**
     * Called after the dialog confirm and after each icon toggle; it passes no arguments, so the
     * changed row is not given.
     */
    public interface IOverPowerClick {
        void overPowerClick();
    }

}

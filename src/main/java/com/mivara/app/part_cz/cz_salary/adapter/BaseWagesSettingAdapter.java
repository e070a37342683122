/*
 * Shows a list of OaSalarySon wage items, each a name and a money value, in either an edit mode or
 * a read-only mode chosen by isEdit. In edit mode, the money field is bound to a shared custom
 * number keyboard and writes its rounded value back into the item. The name field, which row 0 may
 * not change, writes back while the text is at most 4 characters and uses the system keyboard.
 * Rows whose value is null or zero show a hint until tapped. Delete taps are registered as child
 * clicks for the host to handle. setEdit switches mode and rebinds every row.
 */
package com.mivara.app.part_cz.cz_salary.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_cz.cz_salary.entity.OaSalarySon;
import com.mivara.app.part_cz.cz_salary.widget.ExtendedEditText;
import com.mivara.app.yiqi.widgets.WarningDialog;
import com.mivara.app.yiqi.widgets.keyboard.KeyboardManager;
import com.mivara.app.yiqi.widgets.keyboard.MoneyValueFilter;
import com.mivara.app.yiqi.widgets.keyboard.NumberKeyboard;
import com.ralledor.app.R;

import java.util.List;

/**
 *  工资设置
 */
public class BaseWagesSettingAdapter extends BaseQuickAdapter<OaSalarySon, BaseViewHolder> {
    /**
     * Picks which branch convert runs for every row; change it through setEdit so the rows are
     * rebound.
     */
    private boolean isEdit=false;
    /**
     * Created lazily on the first edit-mode bind and then shared by every row's money field.
     */
    private NumberKeyboard numberKeyboard;
    private KeyboardManager keyboardManagerNumber;
    /**
     * Filled from mContext on the first showKeyboard call.
     */
    private Activity activity;
    /**
     * Created on the first warning and reused afterwards with a new message.
     */
    private WarningDialog warningDialog;

    public BaseWagesSettingAdapter(List<OaSalarySon> data,boolean _isEdit) {
        super(R.layout.adapter_base_wages_set, data);
        this.isEdit = _isEdit;
    }

    @Override
    public void setNewData(List<OaSalarySon> data) {
        super.setNewData(data);
    }

    /**
     * Every listener set here is replaced or cleared on each bind, because row views are reused
     * for other positions.
     */
    @Override
    protected void convert(BaseViewHolder helper, final OaSalarySon item) {
        final ExtendedEditText etMoney = helper.getView ( R.id.et_money );
        final ExtendedEditText etName = helper.getView ( R.id.et_name );
        // Layout position at bind time; the listeners below capture it.
        final int position = helper.getLayoutPosition ();
        View ivDelete = helper.getView ( R.id.iv_del );
        View rlDelete = helper.getView ( R.id.rl_delete );
        View rlMoney = helper.getView ( R.id.rl_money );
        TextView tvHint = helper.getView ( R.id.tv_hint );
        etMoney.clearTextChangedListeners();
        // Delete taps reach the host through BaseQuickAdapter's item-child-click listener, and row
        // 0 is not excluded here.
        helper.addOnClickListener(R.id.rl_delete);
        if(isEdit){
            rlDelete.setVisibility ( View.VISIBLE);
            rlMoney.setOnClickListener ( (v)->{
                setEditTextSle ( etMoney );
            } );
            etMoney.setFocusable ( true );
            etMoney.setFocusableInTouchMode ( true );
            // Paired with the check in afterTextChanged so a watcher writes only while its view is
            // still tagged with the row it was created for.
            etMoney.setTag ( position );
            etMoney.addTextChangedListener ( new TextWatcher () {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if ( (int)etMoney.getTag () != position )
                        return;
                    String str = s.toString ();
                    // Empty text stores 0. Other text is rounded to one decimal, so "12.36" stores
                    // 12.4.
                    if(str.equals ( "" )){
                        item.setValues ( 0f );
                    }else {
                        item.setValues ( formatDouble ( Float.valueOf ( str ) ) );
                    }
                }
            } );
            // Rows after the first have an editable name, opened by tapping either the row or the
            // field.
            if(position!=0) {
                helper.getView ( R.id.rl_set_root ).setOnClickListener ( (v) -> {
                    setEditTextSle ( etName );
                    showKeyboard ( etName );
                } );
                etName.setOnClickListener ( (v) -> {
                    // The custom number keyboard is closed before the system keyboard opens for
                    // the name.
                    if(keyboardManagerNumber!=null&&keyboardManagerNumber.isShowKeyBoard ()){
                        keyboardManagerNumber.hideSoftKeyboard ();
                    }
                    setEditTextSle ( etName );
                    showKeyboard ( etName );
                } );
                TextWatcher textWatcher = new TextWatcher () {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Typing a fifth character keeps the first four, "abcde" becomes "abcd",
                        // and shows a warning. setText re-enters this method with 4 characters,
                        // and that pass stores the name.
                        if (s.toString ().length () > 4) {
                            String mstr = s.toString ().substring ( 0, 4 );
                            etName.setText ( mstr );
                            etName.setSelection ( etName.getText ().toString ().length () );
                            showWarning ( "最多可输入4个字符" );
                        } else {
                            item.setSonname ( s.toString () );
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                };
                etName.clearTextChangedListeners();
                etName.addTextChangedListener ( textWatcher );
            }else {
                setEditTextNor ( etName );
                helper.getView ( R.id.rl_set_root ).setOnClickListener ( (v) -> {

                } );
                etName.setOnClickListener ( (v) -> {

                } );
                etName.clearTextChangedListeners();
            }
            if (keyboardManagerNumber == null) {
                keyboardManagerNumber = new KeyboardManager ( mContext );
            }
            if (numberKeyboard == null) {
                numberKeyboard = new NumberKeyboard ( mContext, R.xml.keyboard_number );
                numberKeyboard.setEnableDotInput ( true );
            }
            // Money input goes through MoneyValueFilter before it reaches the watcher.
            etMoney.setFilters ( new InputFilter[]{new MoneyValueFilter ()} );
            keyboardManagerNumber.bindToEditor ( etMoney, numberKeyboard, true );
            etName.setText ( item.getSonname () == null ? "" : item.getSonname () );
            // The last row gets name focus unless it is also row 0.
            if(position!=0&& position == getData ().size () - 1) {
                setEditTextSle ( etName );
            }
            if(position==0){
                setEditTextNor ( etName );
            }
            // A null or zero value hides the money field behind the hint. Tapping the hint reveals
            // the field and focuses it.
            if(item.getValues ()==null||item.getValues ()==0){
                etMoney.setText ( "0.0" );
                rlMoney.setVisibility ( View.INVISIBLE );
                tvHint.setVisibility ( View.VISIBLE );
                tvHint.setOnClickListener ( (v)->{
                    tvHint.setVisibility ( View.GONE);
                    rlMoney.setVisibility ( View.VISIBLE);
                    setEditTextSle ( etMoney );
                } );
            }else {
                tvHint.setVisibility ( View.GONE);
                rlMoney.setVisibility ( View.VISIBLE);
                if (item.getValues () != null && item.getValues () != 0) {
                    etMoney.setText ( item.getValues () + "" );
                } else {
                    etMoney.setText ( "0" );
                }
            }
            // Row 0's delete icon is shown unselected and every other row's selected.
            ivDelete.setSelected ( position==0?false:true );
            View line = helper.getView (com.heiko.scan.R.id.line);
            line.setVisibility ( position == 4 ? View.GONE : View.VISIBLE );
            // The top line shows on one row only: the second-to-last when there are several rows
            // (row 3 of 5), or row 0 when there is one.
            if(getData ().size ()>1) {
                helper.getView ( R.id.top_line ).setVisibility ( position != getData ().size () - 2 ? View.GONE : View.VISIBLE );
            }else if(getData ().size ()==1){
                helper.getView ( R.id.top_line ).setVisibility ( position != getData ().size () - 1 ? View.GONE : View.VISIBLE );
            }else {
                helper.getView ( R.id.top_line ).setVisibility ( View.GONE);
            }
            // A last row with an empty name gets a click on its name field 300 ms later. On rows
            // other than 0, that click focuses the field and opens the keyboard.
            if(position == getData ().size () - 1){
                if(TextUtils.isEmpty ( item.getSonname ())) {
                    etName.postDelayed ( ()->{
                        etName.performClick ();
                    },300 );
                }
            }
        }else {//不是编辑时
            // Read-only mode drops the name watchers, shows the stored values, makes both fields
            // non-focusable, and hides the delete area and the top line.
            etName.clearTextChangedListeners();
            etName.setText ( item.getSonname () == null ? "" : item.getSonname () );
            // A value of 12.5 shows as "12.5"; null or zero shows "0".
            if (item.getValues () != null && item.getValues () != 0) {
                etMoney.setText ( item.getValues () + "" );
            } else {
                etMoney.setText ( "0" );
            }
            rlDelete.setVisibility ( View.GONE );
            etMoney.setOnClickListener ( null );
            etName.setOnClickListener ( null );
            helper.getView ( R.id.rl_set_root ).setOnClickListener ( null );
            setEditTextNor ( etMoney );
            setEditTextNor ( etName );
            View line = helper.getView (com.heiko.scan.R.id.line);
            line.setVisibility ( position == getData ().size () - 1 ? View.GONE : View.VISIBLE );
            helper.getView ( R.id.top_line ).setVisibility ( View.GONE);
            rlMoney.setOnClickListener ( null );
        }
    }
    /**
     * Makes the field focusable, puts the cursor at the end and takes focus. It opens no keyboard
     * itself.
     */
    private void setEditTextSle(EditText et){
        et.setFocusable ( true );
        et.setSelection ( et.getText ().toString ().length () );
        et.setFocusableInTouchMode ( true );
        et.requestFocus ();
    }
    //显示键盘
    private void showKeyboard(EditText et) {
        // mContext must be an Activity, or the cast throws on the first call.
        if(activity == null) {
            activity = (Activity) mContext;
        }
        InputMethodManager inputMethodManager= (InputMethodManager) activity.getSystemService( Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput (et,0);
    }
    /**
     * Makes the field non-focusable in both normal and touch mode, so taps do not start editing.
     */
    private void setEditTextNor(EditText et){
        et.setFocusable ( false );
        et.setFocusableInTouchMode ( false );
    }
    public boolean isEdit() {
        return isEdit;
    }

    /**
     * Rebinds all rows so the new mode takes effect right away.
     */
    public void setEdit(boolean _isEdit) {
        isEdit = _isEdit;
        notifyDataSetChanged ();
    }

    /**
     * Math.round returns a long, which is cast to float before dividing by 10: 2.25 gives 22.5,
     * rounds to 23, and becomes 2.3.
     */
    private float formatDouble(double d) {
        return (float) Math.round(d*10)/10;
    }
    /**
     * The title and text gravity are set only when the dialog is first created; later calls only
     * change the message and show it.
     */
    private void showWarning(String _message){
        if(warningDialog==null){
            warningDialog = new WarningDialog ( mContext, "提示", _message );
            warningDialog.setTextGravity ( 0 );
        }
        warningDialog.setMessage ( _message );
        warningDialog.show ();
    }
}

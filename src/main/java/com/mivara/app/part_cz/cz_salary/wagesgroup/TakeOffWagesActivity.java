/*
 * Lets the user choose which wage deductions a salary group uses and returns that choice to the
 * calling screen. The screen has three fixed deductions, each a checkbox matched by name, plus up
 * to two custom deductions with editable names. The starting list arrives in the TAKE_OFF intent
 * extra. configActionBar sorts that list into the fixed checkboxes and addList, and setAddList
 * draws the custom rows from addList. Controls stay read-only until the more button's dialog is
 * confirmed or CREATE_GROUP is true. Submit builds a new list and returns it in TAKE_OFF with
 * result code 5.
 */
package com.mivara.app.part_cz.cz_salary.wagesgroup;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivara.app.part_cz.cz_salary.dialog.PersonalWagesEditDialog;
import com.mivara.app.part_cz.cz_salary.entity.OaSalarySon;
import com.mivara.app.part_cz.cz_salary.widget.ExtendedEditText;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.YqConstants;
import com.ralledor.app.R;

import java.util.ArrayList;

public class TakeOffWagesActivity extends BaseActivity {

    @BindView(R.id.ll_commit)
    LinearLayout llCommit;
    @BindView(R.id.cb_gs)
    CheckBox cbGs;
    @BindView(R.id.cb_sb)
    CheckBox cbSb;
    @BindView(R.id.cb_gjj)
    CheckBox cbGjj;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.rl_delete1)
    RelativeLayout rlDelete1;
    @BindView(R.id.et_name1)
    ExtendedEditText etName1;
    @BindView(R.id.cb1)
    CheckBox cb1;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.rl_delete2)
    RelativeLayout rlDelete2;
    @BindView(R.id.et_name2)
    ExtendedEditText etName2;
    @BindView(R.id.cb2)
    CheckBox cb2;
    @BindView(R.id.rl2)
    RelativeLayout rl2;
    @BindView(R.id.tab_add)
    TableRow tabAdd;
    @BindView(R.id.rl_delete_gs)
    RelativeLayout rlDeleteGs;
    @BindView(R.id.rl_delete_sb)
    RelativeLayout rlDeleteSb;
    @BindView(R.id.rl_delete_gjj)
    RelativeLayout rlDeleteGjj;

    /**
     * Deductions received in the TAKE_OFF extra; after configActionBar it is never null, though it
     * may be empty.
     */
    private ArrayList<OaSalarySon> list;
    /**
     * Custom deductions still on screen, at most two: index 0 backs rl1/etName1/cb1 and index 1
     * backs rl2/etName2/cb2; the name watchers and checkbox listeners write straight into these
     * entries.
     */
    private ArrayList<OaSalarySon> addList;

    private View moreView;
    /**
     * True when the caller passed CREATE_GROUP, which opens the screen directly in edit mode; it
     * defaults to false.
     */
    private boolean isCreate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wages_take_off);
        final View actionBar = findViewById(R.id.rl_title);
        isCreate = getIntent().getBooleanExtra(YqConstants.CREATE_GROUP,false);
        isFullScreen(actionBar);
        ButterKnife.bind(this);
        configActionBar();

        // Runs after configActionBar, whose own showEditView(false) it overrides, so the final
        // mode follows isCreate.
        showEditView(isCreate);
    }

    private void configActionBar() {
        list = (ArrayList<OaSalarySon>) getIntent().getSerializableExtra(YqConstants.TAKE_OFF);
        if(list == null) list = new ArrayList<>();
        addList = new ArrayList<>();
        // An entry whose name equals one of the three fixed deduction names only sets that
        // checkbox from its switch tag ("1" checks it); every other entry is kept in addList as a
        // custom row.
        for (OaSalarySon oaSalarySon : list){
            switch (oaSalarySon.getSonname()){
                case "代扣公积金":
                    cbGjj.setChecked("1".equals(oaSalarySon.getSwitchTag()));
                    break;
                case "代扣个税":
                    cbGs.setChecked("1".equals(oaSalarySon.getSwitchTag()));
                    break;
                case "代扣社保":
                    cbSb.setChecked("1".equals(oaSalarySon.getSwitchTag()));
                    break;
                default:
                    addList.add(oaSalarySon);
                    break;
            }
        }

        // list cannot be null here; with no incoming entries all three fixed boxes start
        // unchecked.
        if(list == null || list.size() == 0){
            cbGs.setChecked(false);
            cbSb.setChecked(false);
            cbGjj.setChecked(false);
        }



        setEtNameListener(etName1);
        setEtNameListener(etName2);

        // These listeners index addList by position, so they depend on rl1 and rl2 being shown
        // only when entries 0 and 1 exist.
        cb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                addList.get(0).setSwitchTag(isChecked?"1":"0");
            }
        });
        cb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                addList.get(1).setSwitchTag(isChecked?"1":"0");
            }
        });
        // Draws the custom rows only after the listeners are attached, so setting their text and
        // checks in setAddList also writes back into the same addList entries.
        setAddList(addList);

        ((TextView) findViewById(R.id.msgActionBarLabTitle)).setText(R.string.title_ykkx);
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(view -> finish());

        moreView = findViewById(R.id.msgActionBarBoxMore);
        moreView.setVisibility(View.VISIBLE);
        moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEditDialog();
            }
        });
        // Starts read-only; moreView is assigned just above, so this call can also show the more
        // button.
        showEditView(false);
    }

    /**
     * Only a positive answer switches to edit mode; a negative answer leaves the screen read-only.
     */
    private void showEditDialog() {
        final PersonalWagesEditDialog editDialog = new PersonalWagesEditDialog(this);
        editDialog.show();
        editDialog.setEditListener(new PersonalWagesEditDialog.IEditListener() {
            @Override
            public void onPositive() {
                editDialog.dismiss();
                showEditView(true);
            }

            @Override
            public void onNegative() {}
        });
    }

    /**
     * Edit mode shows the commit bar and every delete button, enables all checkboxes and name
     * fields, and hides the more button. The add row appears only when there are fewer than two
     * custom rows; with two it stays hidden.
     */
    private void showEditView(boolean isShow) {
        llCommit.setVisibility(isShow?View.VISIBLE:View.GONE);
        tabAdd.setVisibility(isShow && addList.size() < 2?View.VISIBLE:View.GONE);
        if(moreView != null)moreView.setVisibility(isShow?View.GONE:View.VISIBLE);

        cb1.setEnabled(isShow);
        cb2.setEnabled(isShow);
        cbGjj.setEnabled(isShow);
        cbGs.setEnabled(isShow);
        cbSb.setEnabled(isShow);
        etName1.setEnabled(isShow);
        etName2.setEnabled(isShow);

        rlDeleteGjj.setVisibility(isShow?View.VISIBLE:View.GONE);
        rlDeleteSb.setVisibility(isShow?View.VISIBLE:View.GONE);
        rlDeleteGs.setVisibility(isShow?View.VISIBLE:View.GONE);


        rlDelete1.setVisibility(isShow?View.VISIBLE:View.GONE);
        rlDelete2.setVisibility(isShow?View.VISIBLE:View.GONE);

    }

    /**
     * Gives a custom name field tap-to-edit behaviour and a watcher that caps the text at four
     * characters and mirrors it into the matching addList entry.
     */
    private void setEtNameListener(final ExtendedEditText etName){
        etName.setOnClickListener(v -> {
            setEditTextSle(etName);
            showKeyboard(etName);
        });

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing "abcde" resets the text to "abcd" and moves the cursor to the end. That
                // setText runs this callback again with four characters, and the code below then
                // stores "abcd" as the name.
                if(s.toString().length()>4){
                    etName.setText(s.toString().substring(0, 4));
                    etName.setSelection(etName.getText().toString().length());
                    showWarning("最多可输入4个字符", 1);
                }

                // The view id picks the addList slot, so etName1 must only be edited while addList
                // has an entry 0, and etName2 only while it has an entry 1.
                if(etName.getId() == R.id.et_name1){
                    addList.get(0).setSonname(etName.getText().toString());
                }else if(etName.getId() == R.id.et_name2){
                    addList.get(1).setSonname(etName.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        etName.clearTextChangedListeners();
        etName.addTextChangedListener(watcher);

    }

    /**
     * Makes the field focusable, puts the cursor after the last character and takes focus before
     * the caller opens the keyboard.
     */
    private void setEditTextSle(EditText editText){
        editText.setFocusable(true);
        editText.setSelection(editText.getText().toString().length());
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }

    /**
     * Shows as many custom rows as addList has entries: none, row 1, or rows 1 and 2, and moves
     * the divider to follow the last shown row. The add row is visible for 0 or 1 entries. Sizes
     * above two match no branch and change nothing.
     */
    private void setAddList(ArrayList<OaSalarySon> addList) {
        if(addList.size() == 0){
            rl1.setVisibility(View.GONE);
            rl2.setVisibility(View.GONE);
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.GONE);
            tabAdd.setVisibility(View.VISIBLE);
        }else if(addList.size() == 1){
            rl1.setVisibility(View.VISIBLE);
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.GONE);
            rl2.setVisibility(View.GONE);
            tabAdd.setVisibility(View.VISIBLE);
            etName1.setText(addList.get(0).getSonname());
            cb1.setChecked("1".equals(addList.get(0).getSwitchTag()));
        }else if(addList.size() == 2){
            rl1.setVisibility(View.VISIBLE);
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.VISIBLE);
            rl2.setVisibility(View.VISIBLE);
            tabAdd.setVisibility(View.GONE);
            etName1.setText(addList.get(0).getSonname());
            cb1.setChecked("1".equals(addList.get(0).getSwitchTag()));
            etName2.setText(addList.get(1).getSonname());
            cb2.setChecked("1".equals(addList.get(1).getSwitchTag()));
        }
    }

    /**
     * Handles the two delete buttons, the add row and submit; the bindings attach each click
     * through a debouncing listener.
     */
    @OnClick({R.id.evChoBtnSubmit, R.id.rl_delete1, R.id.rl_delete2, R.id.tab_add})
    public void onClick(View view) {
        switch (view.getId()) {

            // With two entries, removing entry 0 moves the second entry to index 0, so setAddList
            // redraws it in row 1 and hides row 2.
            case R.id.rl_delete1://删除第一个自定义
                addList.remove(0);
                setAddList(addList);
                break;
            case R.id.rl_delete2://删除第二个自定义
                addList.remove(1);
                setAddList(addList);
                break;
            // New custom rows start switched on with an empty name, value 0 and type "5", matching
            // the deductions that submit builds.
            case R.id.tab_add://添加自定义
                OaSalarySon son = new OaSalarySon();
                son.setValues(0F);
                son.setSontype("5");
                son.setSwitchTag("1");
                son.setSonname("");
                addList.add(son);
                setAddList(addList);
                break;
            // Builds a fresh list in a fixed order: the three fixed deductions whose boxes are
            // checked, then row 1, then row 2. Every entry has value 0 and type "5".
            case R.id.evChoBtnSubmit:
                ArrayList<OaSalarySon> list = new ArrayList<OaSalarySon>();
                if(cbGs.isChecked()){
                    OaSalarySon gs = new OaSalarySon();
                    gs.setValues(0F);
                    gs.setSontype("5");
                    gs.setSwitchTag("1");
                    gs.setSonname("代扣个税");
                    list.add(gs);
                }
                if(cbSb.isChecked()){
                    OaSalarySon sb = new OaSalarySon();
                    sb.setValues(0F);
                    sb.setSontype("5");
                    sb.setSwitchTag("1");
                    sb.setSonname("代扣社保");
                    list.add(sb);
                }
                if(cbGjj.isChecked()){
                    OaSalarySon gjj = new OaSalarySon();
                    gjj.setValues(0F);
                    gjj.setSontype("5");
                    gjj.setSwitchTag("1");
                    gjj.setSonname("代扣公积金");
                    list.add(gjj);
                }
                // Visibility stands for whether the custom row exists. An empty name, or one under
                // four characters, stops the submit with a warning and returns nothing.
                if(rl1.getVisibility() == View.VISIBLE){
                    if(etName1.getText().toString().length() == 0){
                        showWarning("请填写字段名称",1);
                        return;
                    }else if(etName1.getText().toString().length() < 4){
                        showWarning("字段名称需设置4个字符",1);
                        return;
                    }else if(cb1.isChecked()){
                        OaSalarySon customize1 = new OaSalarySon();
                        customize1.setValues(0F);
                        customize1.setSontype("5");
                        customize1.setSwitchTag(cb1.isChecked()?"1":"0");
                        customize1.setSonname(etName1.getText().toString());
                        list.add(customize1);
                    }
                }
                if(rl2.getVisibility() == View.VISIBLE){
                    if(etName2.getText().toString().length() == 0){
                        showWarning("请填写字段名称",1);
                        return;
                    }else if(etName2.getText().toString().length()<4){
                        showWarning("字段名称需设置4个字符",1);
                        return;
                    }else if(cb2.isChecked()){
                        OaSalarySon customize2 = new OaSalarySon();
                        customize2.setValues(0F);
                        customize2.setSontype("5");
                        customize2.setSwitchTag(cb2.isChecked()?"1":"0");
                        customize2.setSonname(etName2.getText().toString());
                        list.add(customize2);
                    }
                }

                // Sends the rebuilt list back under the same TAKE_OFF key it was read from, with
                // result code 5.
                Intent intent = new Intent();
                intent.putExtra(YqConstants.TAKE_OFF, list);
                setResult(5, intent);
                finish();

                break;
        }
    }
}

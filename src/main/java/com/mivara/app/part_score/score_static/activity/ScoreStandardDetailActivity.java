/*
 * Screen for creating, viewing, editing or deleting one fixed-score standard. It is paired with a
 * presenter through the base activity and receives results through the view interface it
 * implements. When an existing item arrives in the intent extra "vo", the form opens locked and
 * filled from that item. Without it, the form stays open for a new entry and shows the current
 * time and the logged-in employee's name. initData asks the presenter for the category list, and
 * its callback supplies both the names shown in the category picker and the index used when
 * saving. Saving and deleting each send a string map to the presenter, and the success callbacks
 * set result code 5.
 */
package com.mivara.app.part_score.score_static.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_cz.cz_salary.dialog.ProfessionalDialog;
import com.mivara.app.part_cz.cz_salary.dialog.ThreeItemDialog;
import com.mivara.app.part_score.score_static.modle.GdScoreType;
import com.mivara.app.part_score.score_static.net.iView.IAddGdStandardView;
import com.mivara.app.part_score.score_static.net.persent.AddGuStandardPersent;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.mivara.app.yiqi.widgets.keyboard.KeyboardManager;
import com.mivara.app.yiqi.widgets.keyboard.NumberKeyboard;
import com.ralledor.app.R;

import java.util.HashMap;
import java.util.List;

public class ScoreStandardDetailActivity extends MBaseActivity<IAddGdStandardView, AddGuStandardPersent> implements IAddGdStandardView {


    @BindView(R.id.rl_sle_duty)
    RelativeLayout rlSleDuty;
    @BindView(R.id.iv_slelect_type)
    ImageView ivSlelectType;
    @BindView(R.id.tv_score_type)
    TextView tvScoreType;
    @BindView(R.id.et_profession)
    EditText etProfession;
    @BindView(R.id.rl_profession)
    RelativeLayout rlProfession;
    @BindView(R.id.line_profession)
    View lineProfession;
    @BindView(R.id.et_score)
    EditText etScore;
    @BindView(R.id.rl_score)
    View rlScore;
    @BindView(R.id.et_detail)
    EditText etDetail;
    @BindView(R.id.line_detail)
    View lineDetail;
    @BindView(R.id.tv_time_str)
    TextView tvTimeStr;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.line_enter)
    View lineEnter;
    @BindView(R.id.tv_enter_str)
    TextView tvEnterStr;
    @BindView(R.id.tv_enter_name)
    TextView tvEnterName;
    @BindView(R.id.rl_enter)
    View rlEnter;
    private AlertDialog deleteDialog;
    @BindView(R.id.issTaskBtnSubmit)
    TextView issTaskBtnSubmit;
    @BindView(R.id.ll_commit)
    View llCommit;
    @BindView(R.id.msgActionBarBoxMore)
    RelativeLayout rlFilter;
    @BindView(R.id.nsv_content)
    View llContent;


    private ThreeItemDialog dialog;


    /**
     * Read from the stored permissions at the start of initView. It gates whether the rank
     * allowance field can be enabled, in setEnable and in the picker callback. It also decides
     * whether the allowance is checked on save.
     */
    private boolean iconkt;//是否包涵工资模块

    /**
     * Filled by getGuTypeList and null until that response arrives. addOrEditStandard refuses to
     * save while it is null or empty.
     */
    private List<GdScoreType> typeList;
    /**
     * Category names in the same order as typeList, so a picker position indexes straight into
     * typeList.
     */
    private String[] professStrs;
    /**
     * Built once on first open from professStrs as they stand then, and reused afterwards.
     */
    private ProfessionalDialog professionalDialog;
    /**
     * One keyboard manager and one number keyboard are shared by the score field and the allowance
     * field.
     */
    private KeyboardManager keyboardManagerNumber;
    private NumberKeyboard numberKeyboard;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tvStrScore)
    TextView tvStrScore;
    @BindView(R.id.tvHintScore)
    View tvHintScore;
    @BindView(R.id.tvHintMoney)
    View tvHintMoney;
    @BindView(R.id.tvStrMoney)
    View tvStrMoney;
    @BindView(R.id.et_score_name)
    EditText etScoreName;
    @BindView(R.id.msgActionBarText)
    View rlSave;
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    /******业务部分******/
    private String regscoreid;//积分标准id
    /**
     * Category name of the viewed item. getGuTypeList uses it to find that category's index in the
     * fetched list.
     */
    private String regtypename;
    /**
     * Index into typeList whose regtypeid is sent on save. It stays 0 until the picker sets it or
     * getGuTypeList finds a name matching regtypename.
     */
    private int typePositon;

    @Override
    protected void initView() {
        // Read before anything else, because setEnable and the allowance fields depend on it.
        iconkt = DbManager.getInstance().getPermission(true).isWage_iconkt();
        GdScoreType vo = (GdScoreType) getIntent().getSerializableExtra("vo");
        // The more-menu button appears only for an existing item when the employee's ranking
        // equals "2".
        if (vo != null && DbManager.getInstance().getEmployeeInfo(true).getRanking().equals("2")) {
            rlFilter.setVisibility(View.VISIBLE);
        }
        if (vo != null) {//查看或编辑
            llCommit.setVisibility(View.GONE);
            // Locking happens before the description may be hidden below. This lets
            // setEnable(true) show the description again later when editing starts.
            setEnable(false);
            regscoreid = vo.getRegscoreid();
            regtypename = vo.getRegtypename();
            etScoreName.setText(vo.getRegscorename());
            // The stored numeric score is shown as text. The hint is hidden and the label shown
            // directly here so the row matches the filled-in value.
            etScore.setText(String.valueOf(vo.getScore()));
            tvHintScore.setVisibility(View.GONE);
            tvStrScore.setVisibility(View.VISIBLE);
            tvScoreType.setText(regtypename);
            // The rank allowance row is shown only for the category "职级", together with its stored
            // amount.
            if ("职级".equals(regtypename)) {
                lineProfession.setVisibility(View.VISIBLE);
                rlProfession.setVisibility(View.VISIBLE);
                tvHintMoney.setVisibility(View.GONE);
                tvStrMoney.setVisibility(View.VISIBLE);
                etProfession.setText(vo.getJineStr());
            }
            // An empty description hides the input and shows only its divider.
            if (TextUtils.isEmpty(vo.getRegscoredesc())) {
                etDetail.setVisibility(View.GONE);
                lineDetail.setVisibility(View.VISIBLE);
            } else {
                etDetail.setText(vo.getRegscoredesc());
            }
            //创建/修改时间
            if (TextUtils.isEmpty(vo.getUpdateDate())) {
                // With no update date, the creation time and creator are shown. If the creator
                // name is empty, the whole creator row and its line are hidden.
                tvTime.setText(YqDateUtil.changeDateFormat(vo.getCreatedate()));
                tvEnterName.setText(vo.getCreateName());
                if (TextUtils.isEmpty(vo.getCreateName())) {
                    rlEnter.setVisibility(View.GONE);
                    lineEnter.setVisibility(View.GONE);
                }
            } else {
                // When an update date exists, the labels switch to modify time and modifier,
                // filled from the update fields.
                tvTimeStr.setText("修改时间");
                tvEnterStr.setText("修改人");
                tvEnterName.setText(vo.getUpdateName());
                tvTime.setText(YqDateUtil.changeDateFormat(vo.getUpdateDate()));
            }
        } else {//新增
            // For a new entry, the time is the current moment and the entering person is the
            // logged-in employee.
            tvTime.setText(YqDateUtil.currentDateTime());
            tvEnterName.setText(DbManager.getInstance().getEmployeeInfo(true).getEmployeename());
        }
        isFullScreen(rlTitle);
        tvTitle.setText("能力量化标准");
    }

    /**
     * 是否可以编辑
     */
    private void setEnable(boolean editable) {
        // Toggles every input together. The allowance row and field need both editable and iconkt
        // to be enabled.
        etDetail.setEnabled(editable);
        etScoreName.setEnabled(editable);
        etScore.setEnabled(editable);
        rlSleDuty.setEnabled(editable);
        rlScore.setEnabled(editable);
        rlProfession.setEnabled(editable && iconkt);
        etProfession.setEnabled(iconkt && editable);
        // INVISIBLE keeps the arrow's layout space, so the row does not shift between view and
        // edit modes.
        ivSlelectType.setVisibility(editable ? View.VISIBLE : View.INVISIBLE);
        // Brings back a description input hidden in view mode because it was empty, so there is a
        // field to type into when editing starts.
        if (etDetail.getVisibility() == View.GONE) {
            etDetail.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_score_static_standard_detail;
    }

    @Override
    protected void initListener() {
        // Caps the name at 8 characters. Pasting 10 characters gives a setText with the first 8;
        // that call triggers this watcher again, but with length 8 the check fails, so the
        // recursion stops. The cursor then goes to the end and a warning appears.
        TextWatcher etNameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 8) {
                    etScoreName.setText(s.toString().substring(0, 8));
                    etScoreName.setSelection(etScoreName.getText().toString().length());
                    showWarning("固定积分名称最多可输入8个字符", 1);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        etScoreName.removeTextChangedListener(etNameWatcher);
        etScoreName.addTextChangedListener(etNameWatcher);

        etScore.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty score shows the hint, and any text swaps it for the label.
                tvHintScore.setVisibility(s.toString().length() > 0 ? View.GONE : View.VISIBLE);
                tvStrScore.setVisibility(s.toString().length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        etProfession.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same hint and label swap as for the score, applied to the allowance while its
                // text changes.
                tvHintMoney.setVisibility(s.toString().length() > 0 ? View.GONE : View.VISIBLE);
                tvStrMoney.setVisibility(s.toString().length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Created only once, so running this method again reuses the same manager and keyboard.
        if (keyboardManagerNumber == null) {
            keyboardManagerNumber = new KeyboardManager(this, llContent);
        }
        if (numberKeyboard == null) {
            numberKeyboard = new NumberKeyboard(this,
                    R.xml.keyboard_no_point_number);
            // Dot input is off, so both numeric fields take whole numbers, matching the
            // Integer.parseInt calls on save.
            numberKeyboard.setEnableDotInput(false);
        }
        keyboardManagerNumber.bindToEditor(etScore, numberKeyboard, true);
        keyboardManagerNumber.bindToEditor(etProfession, numberKeyboard, true);

        //拦截键盘的下一项按键
        etScoreName.setOnEditorActionListener((textView, actionId, keyEvent) -> actionId == EditorInfo.IME_ACTION_NEXT);

        // Focusing a text field hides the custom number keyboard if it is showing, so it does not
        // cover plain text input. The same handler follows for the name field.
        etDetail.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                if (keyboardManagerNumber == null) {
                    return;
                }
                if (keyboardManagerNumber.isShowKeyBoard()) {
                    keyboardManagerNumber.hideSoftKeyboard();
                }
            }
        });
        etScoreName.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                if (keyboardManagerNumber == null) {
                    return;
                }
                if (keyboardManagerNumber.isShowKeyBoard()) {
                    keyboardManagerNumber.hideSoftKeyboard();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // An empty parameter map is sent. The result arrives in getGuTypeList.
        HashMap<String, String> map = new HashMap<>();
        persenter.requestGuTypeList(map);
    }

    @Override
    protected AddGuStandardPersent oncreatPersenter() {
        return new AddGuStandardPersent();
    }

    @OnClick({R.id.msgActionBarBoxBack, R.id.msgActionBarBoxMore, R.id.rl_sle_duty, R.id.rl_score, R.id.ll_commit, R.id.rl_profession, R.id.msgActionBarText})
    public void onViewClicked(View view) {
        // The bottom commit bar and the action-bar save text both lead to the same save path.
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack://返回
                finish();
                break;
            case R.id.msgActionBarBoxMore://更多
                showEditDialog();
                break;
            case R.id.rl_sle_duty://选择积分类别
                showProfessionalDialog();
                break;
            case R.id.rl_score://分值
                // Tapping the row focuses its field and puts the cursor after the trimmed text.
                etScore.requestFocus();
                etScore.setSelection(etScore.getText().toString().trim().length());
                break;
            case R.id.rl_profession://职级津贴
                etProfession.requestFocus();
                etProfession.setSelection(etProfession.getText().toString().trim().length());
                break;
            case R.id.ll_commit://创建
            case R.id.msgActionBarText:
                addOrEditStandard(true);
                break;
            default:
                break;
        }
    }

    /**
     * 创建/编辑
     */
    private void addOrEditStandard(boolean isAdd) {
        String name = etScoreName.getText().toString().trim();
        String scoreStr = etScore.getText().toString().trim();
        // An empty score is read as 0, so it then fails the score > 0 check.
        int score = Integer.parseInt(TextUtils.isEmpty(scoreStr) ? "0" : scoreStr);
        String money;//津贴
        String scoreType;//种类
        String detail = etDetail.getText().toString().trim();//描述
        scoreType = tvScoreType.getText().toString().trim();
        // Checks run in this order: name, category, score, allowance, category list. The first
        // failure shows its warning and stops the save.
        if (TextUtils.isEmpty(name)) {
            showWarning("请输入固定积分名称", 1);
            return;
        }
        if (TextUtils.isEmpty(scoreType)) {
            showWarning("请选择固定积分类别", 1);
            return;
        }
        if (score <= 0) {
            showWarning("请输入固定积分分值", 1);
            return;
        }
        money = null;
        // The allowance is required only for category "职级" when iconkt is set. The parsed
        // allowance reuses the score variable just for the > 0 check. For example, score "10" and
        // allowance "200" send "10" as score and "200" as jine. In every other case jine is sent
        // as null.
        if ("职级".equals(scoreType) && iconkt) {
            money = etProfession.getText().toString();
            score = Integer.parseInt(TextUtils.isEmpty(money) ? "0" : money);
            if (score <= 0) {
                showWarning("请输入职级津贴金额", 1);
                return;
            }
        }
        if (typeList == null || typeList.isEmpty()) {
            showWarning("请选择固定积分类别", 1);
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("regscorename", name);
        map.put("score", scoreStr);
        // Null for a new entry, and the viewed item's id otherwise.
        map.put("regscoreid", regscoreid);
        map.put("jine", money);
        map.put("regscoredesc", detail);
        // typePositon comes from the picker or from name matching in getGuTypeList. The earlier
        // checks guarantee that typeList is non-empty here.
        map.put("regtypeid", typeList.get(typePositon).getRegtypeid());
        persenter.addGdStandard(map);
        // Loading is shown after the request is dispatched. It is dismissed in the result and
        // error callbacks.
        showLoading();

    }

    /**
     * 显示积分类别选择dialog
     */
    private void showProfessionalDialog() {
        // Does nothing until a non-empty category list has arrived.
        if (professStrs == null || professStrs.length == 0) {
            return;
        }
        if (professionalDialog == null) {
            professionalDialog = new ProfessionalDialog(this, professStrs);
            // The picker writes the chosen name and its index. It shows the allowance row only for
            // "职级", and enabling that row still depends on iconkt.
            professionalDialog.setOnDatePicListener((profression, position) -> {
                tvScoreType.setText(profression);
                typePositon = position;
                rlProfession.setVisibility("职级".equals(profression) ? View.VISIBLE : View.GONE);
                lineProfession.setVisibility("职级".equals(profression) ? View.VISIBLE : View.GONE);
                rlProfession.setEnabled(iconkt);
                etProfession.setEnabled(iconkt);
            });
        }
        professionalDialog.show();
    }

    /**
     * 编辑/删除
     */
    private void showEditDialog() {
        // Created once and reused on every later tap of the more button.
        if (dialog == null) {
            dialog = new ThreeItemDialog(this);
            dialog.setItemTitle("编辑", "删除");
            dialog.setEditListener(new ThreeItemDialog.IEditListener() {
                @Override
                public void onFirstClick() {//编辑
                    // Switches to edit mode: the more button is hidden, the save text is shown,
                    // the inputs are unlocked, and the cursor goes to the end of the name.
                    rlFilter.setVisibility(View.GONE);
                    rlSave.setVisibility(View.VISIBLE);
                    setEnable(true);
                    etScoreName.setSelection(etScoreName.getText().toString().trim().length());
                    dialog.dismiss();
                }

                @Override
                public void onSeconedClick() {
                    // Closes this menu first, then asks for delete confirmation.
                    dialog.dismiss();
                    showDeleteDialog();
                }

                @Override
                public void onThirdClick() {
                    dialog.dismiss();
                }
            });
        }
        dialog.show();
    }

    /**
     * 删除提示
     */
    private void showDeleteDialog() {
        // Built once. Only the positive button sends the delete request, and it carries just the
        // item's id.
        if (deleteDialog == null) {
            deleteDialog = new AlertDialog(this);
            deleteDialog.setTitle("提示");
            deleteDialog.setMessage("确定要移除该固定积分标准吗？");
            deleteDialog.setTextGravity(1);
            deleteDialog.setOnMClickListener(new AlertDialog.IClickListner() {
                @Override
                public void onPositive() {
                    deleteDialog.dismiss();
                    HashMap<String, String> maps = new HashMap<>();
                    maps.put("regscoreid", regscoreid);
                    persenter.delGdStandard(maps);
                    showLoading();
                }

                @Override
                public void onNegative() {
                    deleteDialog.dismiss();
                }
            });
        }
        deleteDialog.show();
    }

    /**
     * 积分类别列表
     */
    @Override
    public void getGuTypeList(List<GdScoreType> gdTypeList) {
        // The list is stored even when null or empty. professStrs is rebuilt only for a non-empty
        // list, so the picker keeps any earlier names.
        typeList = gdTypeList;
        if (gdTypeList == null || gdTypeList.size() == 0) return;
        professStrs = new String[typeList.size()];
        for (int i = 0; i < typeList.size(); i++) {
            professStrs[i] = typeList.get(i).getRegtypename();
            // Matching the viewed item's category name sets the save index. For example, a match
            // at position 2 makes typePositon 2. Without a match the index is left unchanged.
            if (typeList.get(i).getRegtypename().equals(regtypename)) {
                typePositon = i;
            }
        }
    }

    /**
     * 创建结果
     */
    @Override
    public void getAddTypeResult(String value) {
        // Result code 5 tells the caller that data changed, and the screen closes.
        dismissLoading();
        setResult(5);
        finish();
    }

    /**
     * 删除结果
     */
    @Override
    public void getDelTypeResult(String value) {
        // Same handling as creation: result code 5, then the screen closes.
        dismissLoading();
        setResult(5);
        finish();
    }

    /**
     * 修改结果
     */
    @Override
    public void getEditTypeResult(String value) {
        // Unlike add and delete, this keeps the screen open with the inputs locked again. It still
        // sets result 5 for when the user leaves.
        dismissLoading();
        setEnable(false);
        setResult(5);
    }

    @Override
    public void getNetResultCode(int value, String message) {
        // The base activity handles the returned code and message before loading is dismissed.
        getNetErrorCode(value, message);
        dismissLoading();
    }

    @Override
    public void getNetError(String value) {
        // The error text is shown as a warning and loading is cleared, so the form stays usable.
        showWarning(value, 1);
        dismissLoading();
    }
}

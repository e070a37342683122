/*
 * Shows one award/deduction standard as a form (category, name, A and B minimum and maximum
 * scores, remark, plus two two-way choices) and sends it to the server through YqApiClient. The
 * "type" intent extra picks the mode: 0 opens a blank form for creating, and 1 loads an existing
 * record by "eventid" through getData, which fills the fields and then calls setData to copy them
 * into the views. onCreate runs init to bind views and set defaults, then configActionBar to set
 * the mode, and ends with setEdit, which locks or unlocks the inputs from edit_type. The instance
 * fields hold the form state that onClick, the network callbacks and onActivityResult all read and
 * write.
 */
package com.mivara.app.a.score.jkstandard.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.JkApply;
import com.mivara.app.a.yiqi.entity.JkEvent;
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.model.DbManager;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.widgets.AlertDialog;
import com.mivara.app.a.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class EditAwardCriteriaActivity extends BaseActivity implements View.OnClickListener {
    private Context context;
    private ActionBar actionbar;
    /**
     * Mode taken from the "type" intent extra: 0 creates a new record, 1 views and edits an
     * existing one; addAwardEvent, delEvent and the confirm handler all branch on it.
     */
    private int type;
    private RelativeLayout rl_reward_bigclass, rl_edit_employee;
    private TextView tv_reward_bigclass, tv_cancel, edit_employee, del_employee;
    private EditText et_award_criteria, et_award_remarks, et_mina, et_minb, et_maxa, et_maxb;
    private Button btn_cancel;
    private HintDialog hintDialog;
    private ImageView illKindIv, img_deduction_points, img_award_points, img_within_the_progress, img_without_the_progress;
    private String operats, checkNames;
    private TableRow tab_deduction_points, tab_award_points, tab_within_the_progress, tab_without_the_progress, manager_resp, auditor_resp, update_resp;
    /**
     * Form values kept apart from the views. jktypeiddl is "n" or "w" and scoretype is "1" or "2";
     * both must stay non-null because setRadioButton, setScoreRadioButton and the category click
     * call equals on them.
     */
    private String jkname, remark, jktypeid, eventname, scoretype, handleNameString, auditorNameString, jktypeiddl, managerResp, auditorResp, updateResp;
    private TextView tv_manager, tv_auditor, tv_manager_resp, tv_auditor_resp, tv_update_resp;
    /**
     * Boxed so that null can mean "not entered"; the confirm checks reject a null value before
     * anything is sent.
     */
    private Integer mina, maxa, minb, maxb;
    /**
     * Whether the rl_edit_employee panel with the edit and delete actions is showing; setShow
     * applies it.
     */
    private boolean isShow;
    /**
     * 0 locks every input in setEdit and any other value unlocks them; configActionBar, the edit
     * action and a successful update set it.
     */
    private int edit_type;
    private JkApply jkApply;
    private String eventid;
    /**
     * Reused by each save, so addAwardEvent overwrites all of its fields before sending, and the
     * same object is returned to the caller after an update.
     */
    private JkEvent jkEvent = new JkEvent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_award_criteria);
        context = this;
        // init must run before configActionBar, because configActionBar writes to tv_manager and
        // tv_auditor and its setEdit call uses views bound in init.
        init();
        configActionBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Loads the record for eventid and keeps hintDialog up until the callback ends. A status of 0
     * stores every returned value in the fields and then calls setData; any other outcome only
     * dismisses the dialog and shows a toast, or hands off to the login handling.
     */
    private void getData() {
        hintDialog.setText("获取数据...");
        hintDialog.show();
        YqApiClient apiClient = new YqApiClient();
        jkApply = new JkApply();
        jkApply.setEventid(eventid);
        apiClient.getJkEvent(jkApply, new Callback<ReturnVo<JkEvent>>() {
            @Override
            public void success(ReturnVo<JkEvent> returnVo, Response arg1) {
                // 999 opens the log-in-again dialog. 1999 clears the stored token, puts an empty
                // SysToken in YqApplication and calls setNotWork. Both are checked before the
                // success code 0.
                if (returnVo.getStatusCode() == 999) {
                    hintDialog.dismiss();
                    YqBizHelper.loginAgainDialog(EditAwardCriteriaActivity.this, returnVo.getMessage());
                } else if (returnVo.getStatusCode() == 1999) {
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(returnVo.getMessage(), EditAwardCriteriaActivity.this);
                } else {
                    if (null != returnVo) {
                        if (returnVo.getStatusCode() == 0) {
                            jkname = returnVo.getData().getJktypename();
                            jktypeid = returnVo.getData().getJktypeid();
                            eventname = returnVo.getData().getEventname();
                            mina = returnVo.getData().getMina();
                            maxa = returnVo.getData().getMaxa();
                            minb = returnVo.getData().getMinb();
                            maxb = returnVo.getData().getMaxb();
                            remark = returnVo.getData().getRemark();

                            scoretype = returnVo.getData().getScoretype();
                            jktypeiddl = returnVo.getData().getJktypeiddl();
                            managerResp = returnVo.getData().getEventoperat();
                            auditorResp = returnVo.getData().getEventchecked();
                            updateResp = returnVo.getData().getUpdatepeople();
                            if (returnVo.getData().getCheckedid() != null) {
                                // The pipe is escaped because split takes a regex, where a bare |
                                // is alternation. Only the text before the first pipe is shown;
                                // for example "x,y|7" gives "x,y".
                                auditorNameString = returnVo.getData().getCheckedid().split("\\|")[0];
                                setAuditor(auditorNameString, tv_auditor);
                            }
                            if (returnVo.getData().getOperatid() != null) {
                                handleNameString = returnVo.getData().getOperatid().split("\\|")[0];
                                setAuditor(handleNameString, tv_manager);
                            }
                            // Called only after every field above has been assigned, because
                            // setData reads the fields and not returnVo.
                            setData();
                            hintDialog.dismiss();
                        } else {
                            hintDialog.dismiss();
                            Toast.makeText(EditAwardCriteriaActivity.this, "列表获取出错", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void failure(RetrofitError arg0) {
                hintDialog.dismiss();
                Toast.makeText(EditAwardCriteriaActivity.this, "连接服务器出错", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Splits on commas and joins the parts with commas again. String.split drops trailing empty
     * parts, so the only visible change is that trailing commas vanish: "a,b,," becomes "a,b",
     * while "a,,b" stays as it is. An empty input gives an empty text.
     */
    private void setAuditor(String auditorNameString, TextView tv) {
        String sbAuditorNames = "";
        String[] auditorNames = auditorNameString.split(",");
        for (int i = 0; i < auditorNames.length; i++) {
            if (i == auditorNames.length - 1) {
                sbAuditorNames = sbAuditorNames + auditorNames[i];
            } else {
                sbAuditorNames = sbAuditorNames + auditorNames[i] + ",";
            }
        }
        tv.setText(sbAuditorNames);
    }

    /**
     * Copies the loaded fields into the views. Each text is set only when the value is non-null
     * and non-empty, so a missing value leaves the view's current text in place.
     */
    private void setData() {
        // The radio images are set first. Both arguments must be non-null; getData assigns them
        // straight from the server data.
        setRadioButton(jktypeiddl);
        setScoreRadioButton(scoretype);
        if (jkname != null && !jkname.equals("")) {
            tv_reward_bigclass.setText(jkname);
        }
        if (eventname != null && !eventname.equals("")) {
            et_award_criteria.setText(eventname);
        }
        if (mina != null && !mina.equals("")) {
            // Concatenating with "" turns the Integer into its decimal text, e.g. 5 becomes "5".
            et_mina.setText(mina + "");
        }
        if (maxa != null && !maxa.equals("")) {
            et_maxa.setText(maxa + "");
        }
        if (minb != null && !minb.equals("")) {
            et_minb.setText(minb + "");
        }
        if (maxb != null && !maxb.equals("")) {
            et_maxb.setText(maxb + "");
        }
        if (remark != null && !remark.equals("")) {
            et_award_remarks.setText(remark);
        }
        // The update row takes priority. The manager and auditor rows are shown only when no
        // update text exists and both of their texts are non-empty; otherwise those rows keep the
        // visibility the layout gives them.
        if (updateResp != null && !updateResp.equals("")) {
            update_resp.setVisibility(View.VISIBLE);
            tv_update_resp.setText(updateResp);
        } else if (managerResp != null && !managerResp.equals("") && auditorResp != null && !auditorResp.equals("")) {
            manager_resp.setVisibility(View.VISIBLE);
            auditor_resp.setVisibility(View.VISIBLE);
            tv_manager_resp.setText(managerResp);
            tv_auditor_resp.setText(auditorResp);
        }
    }

    /**
     * Binds every view and click listener, sets the defaults "n" and "1" for the two choices, and
     * hides the edit/delete panel. configActionBar may change edit_type and the header texts
     * afterwards.
     */
    public void init() {
        // Starts locked; configActionBar switches to 1 in create mode before calling setEdit.
        edit_type = 0;
        hintDialog = new HintDialog(this);
        // When the extra is missing, the default 0 opens the create mode.
        type = getIntent().getIntExtra("type", 0);
        rl_reward_bigclass = (RelativeLayout) findViewById(R.id.rl_reward_bigclass);
        tv_reward_bigclass = (TextView) findViewById(R.id.tv_reward_bigclass);
        tv_manager = (TextView) findViewById(R.id.tv_manager);
        tv_auditor = (TextView) findViewById(R.id.tv_auditor);
        rl_reward_bigclass.setOnClickListener(this);
        illKindIv = (ImageView) findViewById(R.id.illKindIv);
        tab_deduction_points = (TableRow) findViewById(R.id.tab_deduction_points);
        tab_award_points = (TableRow) findViewById(R.id.tab_award_points);
        tab_within_the_progress = (TableRow) findViewById(R.id.tab_within_the_progress);
        tab_without_the_progress = (TableRow) findViewById(R.id.tab_without_the_progress);
        img_deduction_points = (ImageView) findViewById(R.id.img_deduction_points);
        img_award_points = (ImageView) findViewById(R.id.img_award_points);
        img_within_the_progress = (ImageView) findViewById(R.id.img_within_the_progress);
        img_without_the_progress = (ImageView) findViewById(R.id.img_without_the_progress);
        manager_resp = (TableRow) findViewById(R.id.manager_resp);
        auditor_resp = (TableRow) findViewById(R.id.auditor_resp);
        update_resp = (TableRow) findViewById(R.id.update_resp);
        tv_manager_resp = (TextView) findViewById(R.id.tv_manager_resp);
        tv_auditor_resp = (TextView) findViewById(R.id.tv_auditor_resp);
        tv_update_resp = (TextView) findViewById(R.id.tv_update_resp);
        et_award_criteria = (EditText) findViewById(R.id.et_award_criteria);
        et_award_remarks = (EditText) findViewById(R.id.et_award_remarks);
        et_mina = (EditText) findViewById(R.id.et_mina);
        et_minb = (EditText) findViewById(R.id.et_minb);
        et_maxa = (EditText) findViewById(R.id.et_maxa);
        et_maxb = (EditText) findViewById(R.id.et_maxb);
        tab_deduction_points.setOnClickListener(this);
        tab_award_points.setOnClickListener(this);
        tab_within_the_progress.setOnClickListener(this);
        tab_without_the_progress.setOnClickListener(this);
        // Sets a default so that setRadioButton and the category click never call equals on null.
        jktypeiddl = "n";
        setRadioButton(jktypeiddl);
        scoretype = "1";
        setScoreRadioButton(scoretype);
        rl_edit_employee = (RelativeLayout) findViewById(R.id.rl_edit_employee);
        isShow = false;
        setShow(isShow);
        edit_employee = (TextView) findViewById(R.id.edit_employee);
        del_employee = (TextView) findViewById(R.id.del_employee);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        edit_employee.setOnClickListener(this);
        del_employee.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
    }

    /**
     * Toggles all inputs together. With edit_type 0 the rows stop taking clicks, the EditTexts are
     * disabled and illKindIv is hidden. Any other value reverses each of these, so the two
     * branches must list the same views.
     */
    private void setEdit() {
        if (edit_type == 0) {
            tab_deduction_points.setClickable(false);
            rl_reward_bigclass.setClickable(false);
            illKindIv.setVisibility(View.GONE);
            tab_award_points.setClickable(false);
            tab_within_the_progress.setClickable(false);
            tab_without_the_progress.setClickable(false);
            et_award_criteria.setEnabled(false);
            et_award_remarks.setEnabled(false);
            et_mina.setEnabled(false);
            et_minb.setEnabled(false);
            et_maxa.setEnabled(false);
            et_maxb.setEnabled(false);
        } else {
            tab_deduction_points.setClickable(true);
            rl_reward_bigclass.setClickable(true);
            illKindIv.setVisibility(View.VISIBLE);
            tab_award_points.setClickable(true);
            tab_within_the_progress.setClickable(true);
            tab_without_the_progress.setClickable(true);
            et_award_criteria.setEnabled(true);
            et_award_remarks.setEnabled(true);
            et_mina.setEnabled(true);
            et_minb.setEnabled(true);
            et_maxa.setEnabled(true);
            et_maxb.setEnabled(true);
        }
    }

    /**
     * Builds the custom action bar and applies the mode. For type 0 it sets edit_type to 1, shows
     * the confirm button and fills the manager and auditor texts from the "operats" and
     * "checkNames" extras. For type 1 it reads eventid and starts getData. Any other type matches
     * neither branch, so the form stays locked.
     */
    private void configActionBar() {
        actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);
        TextView labTitle = (TextView) actionbar.getCustomView().findViewById(
                R.id.msgActionBarLabTitle);
        if (type == 0) {
            edit_type = 1;
            actionbar.getCustomView().findViewById(R.id.msgActionBarconfirm).setVisibility(View.VISIBLE);
            ((TextView) actionbar.getCustomView().findViewById(R.id.tv_confirm)).setText("保存");
            actionbar.getCustomView().findViewById(R.id.msgActionBarconfirm).setOnClickListener(this);
            labTitle.setText("新增奖扣标准");
            operats = getIntent().getStringExtra("operats");
            checkNames = getIntent().getStringExtra("checkNames");
            tv_manager.setText(operats);
            tv_auditor.setText(checkNames);
        } else if (type == 1) {
            // The confirm and more buttons are set up only when isScore_myScore is false. The
            // confirm button stays hidden until the edit action shows it, and the more button
            // opens the edit/delete panel.
            if (!DbManager.getInstance().getPermission(true).isScore_myScore()) {
                actionbar.getCustomView().findViewById(R.id.msgActionBarconfirm).setVisibility(View.GONE);
                ((TextView) actionbar.getCustomView().findViewById(R.id.tv_confirm)).setText("保存");
                actionbar.getCustomView().findViewById(R.id.msgActionBarconfirm).setOnClickListener(this);
                actionbar.getCustomView().findViewById(R.id.msgActionBarBoxMore).setVisibility(View.VISIBLE);
                actionbar.getCustomView().findViewById(R.id.msgActionBarBoxMore).setOnClickListener(this);
            }
            eventid = getIntent().getStringExtra("eventid");
            // getData runs asynchronously, so its results reach the fields after this method
            // returns. setText still fills the disabled EditTexts then.
            getData();
            labTitle.setText("标准详情");
        }
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        // Runs last so that it sees the edit_type chosen in the branches above.
        setEdit();
    }

    private void setShow(boolean isShow) {
        if (isShow) {
            rl_edit_employee.setVisibility(View.VISIBLE);
        } else {
            rl_edit_employee.setVisibility(View.GONE);
        }
    }

    /**
     * Sends every registered view to its action. A confirm that fails validation breaks out of the
     * switch without sending anything.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            // The more button, btn_cancel and tv_cancel all flip the same isShow flag, so any of
            // them opens or closes the panel.
            case R.id.msgActionBarBoxMore:
                if (isShow) {
                    isShow = false;
                } else {
                    isShow = true;
                }
                setShow(isShow);
                break;
            case R.id.msgActionBarconfirm:
                if (type == 0) {
                    // Create mode turns each empty number field into null, so the checks below
                    // require all four numbers.
                    eventname = et_award_criteria.getText().toString();
                    remark = et_award_remarks.getText().toString();
                    if (et_mina.getText().toString().trim().length() > 0) {
                        // Integer.valueOf parses the trimmed text. Text that is not a decimal
                        // integer in int range makes it throw NumberFormatException.
                        mina = Integer.valueOf(et_mina.getText().toString().trim());
                    } else {
                        mina = null;
                    }
                    if (et_maxa.getText().toString().trim().length() > 0) {
                        maxa = Integer.valueOf(et_maxa.getText().toString().trim());
                    } else {
                        maxa = null;
                    }
                    if (et_minb.getText().toString().trim().length() > 0) {
                        minb = Integer.valueOf(et_minb.getText().toString().trim());
                    } else {
                        minb = null;
                    }
                    if (et_maxb.getText().toString().trim().length() > 0) {
                        maxb = Integer.valueOf(et_maxb.getText().toString().trim());
                    } else {
                        maxb = null;
                    }
                    // The checks run in a fixed order and stop at the first failure, which shows
                    // one toast per tap. The category has no input of its own, so it comes only
                    // from onActivityResult or getData.
                    if (jktypeid == null || jktypeid.equals("")) {
                        Toast.makeText(context, "请选择奖扣大类", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    if (eventname == null || eventname.equals("")) {
                        Toast.makeText(context, "请输入奖扣标准", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    if (mina == null) {
                        Toast.makeText(context, "请输入A分最小值", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    if (maxa == null) {
                        Toast.makeText(context, "请输入A分最大值", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    if (minb == null) {
                        Toast.makeText(context, "请输入B分最小值", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    if (maxb == null) {
                        Toast.makeText(context, "请输入B分最大值", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    if (remark == null || remark.equals("")) {
                        Toast.makeText(context, "请输入标准备注", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    addAwardEvent();
                } else {
                    // Edit mode leaves a number unchanged when its field is empty, so an emptied
                    // field resends the value loaded by getData.
                    eventname = et_award_criteria.getText().toString();
                    remark = et_award_remarks.getText().toString();
                    if (et_mina.getText().toString().trim().length() > 0) {
                        mina = Integer.valueOf(et_mina.getText().toString().trim());
                    }
                    if (et_maxa.getText().toString().trim().length() > 0) {
                        maxa = Integer.valueOf(et_maxa.getText().toString().trim());
                    }
                    if (et_minb.getText().toString().trim().length() > 0) {
                        minb = Integer.valueOf(et_minb.getText().toString().trim());
                    }
                    if (et_maxb.getText().toString().trim().length() > 0) {
                        maxb = Integer.valueOf(et_maxb.getText().toString().trim());
                    }
                    if (jktypeid == null || jktypeid.equals("")) {
                        Toast.makeText(context, "请选择奖扣大类", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    if (eventname == null || eventname.equals("")) {
                        Toast.makeText(context, "请输入奖扣标准", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    if (mina == null) {
                        Toast.makeText(context, "请输入A分最小值", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    if (maxa == null) {
                        Toast.makeText(context, "请输入A分最大值", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    if (minb == null) {
                        Toast.makeText(context, "请输入B分最小值", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    if (maxb == null) {
                        Toast.makeText(context, "请输入B分最大值", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    if (remark == null || remark.equals("")) {
                        Toast.makeText(context, "请输入标准备注", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    addAwardEvent();
                }
                break;
            case R.id.btn_cancel:
                if (isShow) {
                    isShow = false;
                } else {
                    isShow = true;
                }
                setShow(isShow);
                break;
            // Switches to edit mode: closes the panel, unlocks the inputs, shows the save button
            // and hides the more button until a successful update swaps them back.
            case R.id.edit_employee:
                isShow = false;
                setShow(isShow);
                edit_type = 1;
                setEdit();
                actionbar.getCustomView().findViewById(R.id.msgActionBarconfirm).setVisibility(View.VISIBLE);
                ((TextView) actionbar.getCustomView().findViewById(R.id.tv_confirm)).setText("保存");
                actionbar.getCustomView().findViewById(R.id.msgActionBarBoxMore).setVisibility(View.GONE);
                break;
            case R.id.del_employee:
                isShow = false;
                setShow(isShow);
                // The delete runs only after the user confirms in showDialog.
                showDialog();
                break;
            case R.id.tv_cancel:
                if (isShow) {
                    isShow = false;
                } else {
                    isShow = true;
                }
                setShow(isShow);
                break;
            case R.id.tab_within_the_progress:
                // Changing between "n" and "w" clears the chosen category, because the category
                // list opened from rl_reward_bigclass depends on this choice.
                jktypeiddl = "n";
                tv_reward_bigclass.setText("");
                jktypeid = null;
                jkname = null;
                setRadioButton(jktypeiddl);
                break;
            case R.id.tab_without_the_progress:
                jktypeiddl = "w";
                tv_reward_bigclass.setText("");
                jktypeid = null;
                jkname = null;
                setRadioButton(jktypeiddl);
                break;
            case R.id.rl_reward_bigclass:
                // Opens the category list with type 0 for "n" and 1 for any other value. Request
                // code 1 is the one onActivityResult handles.
                Intent intent = new Intent(context, AwardBigClassActivity.class);
                if (jktypeiddl.equals("n")) {
                    intent.putExtra("type", 0);
                } else {
                    intent.putExtra("type", 1);
                }
                startActivityForResult(intent, 1);
                break;
            case R.id.tab_award_points:
                // "1" and "2" are the only values set here; setScoreRadioButton treats any value
                // other than "1" like "2".
                scoretype = "1";
                setScoreRadioButton(scoretype);
                break;
            case R.id.tab_deduction_points:
                scoretype = "2";
                setScoreRadioButton(scoretype);
                break;
        }
    }

    /**
     * Copies the form fields into the shared jkEvent and sends it with addAwardEvent in both
     * modes. eventid is added only outside create mode. On success, create mode just closes; edit
     * mode locks the form again, restores the buttons, and returns result code 1 with the jkEvent
     * and jkname extras.
     */
    private void addAwardEvent() {
        YqApiClient apiClient = new YqApiClient();
        jkEvent.setMina(mina);
        jkEvent.setMaxa(maxa);
        jkEvent.setMinb(minb);
        jkEvent.setMaxb(maxb);
        jkEvent.setJktypeiddl(jktypeiddl);
        jkEvent.setScoretype(scoretype);
        jkEvent.setEventname(eventname);
        jkEvent.setJktypeid(jktypeid);
        jkEvent.setRemark(remark);
        jkEvent.setJktypename(jkname);
        if (type == 0) {
            hintDialog.setText("添加中...");
        } else {
            hintDialog.setText("修改中...");
            jkEvent.setEventid(eventid);
        }
        hintDialog.show();
        apiClient.addAwardEvent(jkEvent, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> listReturnVo, Response response) {
                // Same order as in getData: 999 and 1999 first, then 20, whose server message is
                // shown as a toast, then 0 for success. Any other code is reported as a connection
                // failure.
                if (listReturnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(EditAwardCriteriaActivity.this, listReturnVo.getMessage());
                    hintDialog.dismiss();
                } else if (listReturnVo.getStatusCode() == 1999) {
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(listReturnVo.getMessage(), EditAwardCriteriaActivity.this);
                } else if (listReturnVo.getStatusCode() == 20) {
                    Toast.makeText(context, listReturnVo.getMessage(), Toast.LENGTH_SHORT).show();
                    hintDialog.dismiss();
                } else if (null != listReturnVo && listReturnVo.getStatusCode() == 0) {
                    hintDialog.dismiss();
                    if (type == 0) {
                        // Sets the static TOREFRESH flag in EventManagerActivity to 0 on every
                        // successful add, update or delete.
                        EventManagerActivity.TOREFRESH = 0;
                        Toast.makeText(context, "添加成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        edit_type = 0;
                        setEdit();
                        EventManagerActivity.TOREFRESH = 0;
                        Toast.makeText(context, "修改成功", Toast.LENGTH_SHORT).show();
                        actionbar.getCustomView().findViewById(R.id.msgActionBarconfirm).setVisibility(View.GONE);
                        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxMore).setVisibility(View.VISIBLE);
                        Intent intent = new Intent();
                        // putExtra accepts this object only because JkEvent is Serializable or
                        // Parcelable.
                        intent.putExtra("jkEvent", jkEvent);
                        intent.putExtra("jkname", jkname);
                        setResult(1, intent);
                        finish();
                    }
                } else {
                    Toast.makeText(context, "连接服务器失败", Toast.LENGTH_SHORT).show();
                    hintDialog.dismiss();
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                hintDialog.dismiss();
                Toast.makeText(context, "连接服务器失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds a confirm dialog for deleting. The positive button dismisses it and then calls
     * delEvent; the negative button only dismisses it.
     */
    private void showDialog() {
        final AlertDialog alertDialog = new AlertDialog(context);
        alertDialog.setTitle("提示");
        alertDialog.setMessage("确定删除该事件吗");
        alertDialog.setPositiveButton("确定", true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                delEvent();
            }
        });
        alertDialog.setNegativeButton("取消", true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Sends a delete request with a new local JkEvent, separate from the field, that carries only
     * the eventid. On status 0 it sets TOREFRESH and closes the screen; the other codes are
     * handled as in addAwardEvent.
     */
    private void delEvent() {
        YqApiClient apiClient = new YqApiClient();
        JkEvent jkEvent = new JkEvent();
        if (type == 0) {
            hintDialog.setText("添加中...");
        } else {
            hintDialog.setText("删除中...");
            // eventid is set only outside create mode, and the delete action is reachable only
            // through the type 1 menu.
            jkEvent.setEventid(eventid);
        }
        apiClient.delAwardEvent(jkEvent, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> listReturnVo, Response response) {
                if (listReturnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(EditAwardCriteriaActivity.this, listReturnVo.getMessage());
                    hintDialog.dismiss();
                } else if (listReturnVo.getStatusCode() == 1999) {
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(listReturnVo.getMessage(), EditAwardCriteriaActivity.this);
                } else if (listReturnVo.getStatusCode() == 20) {
                    Toast.makeText(context, listReturnVo.getMessage(), Toast.LENGTH_SHORT).show();
                    hintDialog.dismiss();
                } else if (null != listReturnVo && listReturnVo.getStatusCode() == 0) {
                    hintDialog.dismiss();
                    EventManagerActivity.TOREFRESH = 0;
                    Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(context, "连接服务器失败", Toast.LENGTH_SHORT).show();
                    hintDialog.dismiss();
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                hintDialog.dismiss();
                Toast.makeText(context, "连接服务器失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * "n" selects the first image and any other value selects the second, so exactly one image
     * shows as selected. The argument must be non-null.
     */
    private void setRadioButton(String jktypeiddl) {
        if (jktypeiddl.equals("n")) {
            img_within_the_progress.setBackground(getResources().getDrawable(R.drawable.chk_circle_selected));
            img_without_the_progress.setBackground(getResources().getDrawable(R.drawable.chk_circle_disabled));
        } else {
            img_without_the_progress.setBackground(getResources().getDrawable(R.drawable.chk_circle_selected));
            img_within_the_progress.setBackground(getResources().getDrawable(R.drawable.chk_circle_disabled));
        }
    }

    /**
     * "1" selects the award image and any other value selects the deduction image. The argument
     * must be non-null.
     */
    private void setScoreRadioButton(String scoretype) {
        if (scoretype.equals("1")) {
            img_award_points.setBackground(getResources().getDrawable(R.drawable.chk_circle_selected));
            img_deduction_points.setBackground(getResources().getDrawable(R.drawable.chk_circle_disabled));
        } else {
            img_deduction_points.setBackground(getResources().getDrawable(R.drawable.chk_circle_selected));
            img_award_points.setBackground(getResources().getDrawable(R.drawable.chk_circle_disabled));
        }
    }

    /**
     * Receives the chosen category from the list started with request code 1. resultCode -1 is
     * Activity.RESULT_OK; other result codes and a null Intent leave the current category
     * unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case -1:
                switch (requestCode) {
                    case 1:
                        if (null != data) {
                            jktypeid = data.getStringExtra("jktypeid");
                            // Both id and name are stored, because the confirm checks read
                            // jktypeid and addAwardEvent also sends jkname.
                            jkname = data.getStringExtra("jkname");
                            tv_reward_bigclass.setText(jkname);
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }
}

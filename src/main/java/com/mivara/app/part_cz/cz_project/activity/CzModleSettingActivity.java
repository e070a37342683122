/*
 * Shows and edits a project's reminder and member-permission settings. On start it asks the
 * presenter for the current settings and fills the screen in getProjectSetting; on confirm it
 * sends the edited values back through updateCzSetting. Reminder state is sleNumber plus one
 * stored time string per count, and every label update picks the string whose count matches
 * sleNumber. Members are picked in CreaterPowerActivity and come back in onActivityResult as
 * parallel comma lists. updateCreateMemberData or updateCheckMemberData turns those into a comma
 * id string and a preview of up to three members.
 */
package com.mivara.app.part_cz.cz_project.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_cz.cz_project.adapter.MemberPowerAdapter;
import com.mivara.app.part_cz.cz_project.dialog.DoubleTimeDialog;
import com.mivara.app.part_cz.cz_project.dialog.NumberDialog;
import com.mivara.app.part_cz.cz_project.dialog.OnlyTimeDialog;
import com.mivara.app.part_cz.cz_project.dialog.ThirdTimeDalog;
import com.mivara.app.part_cz.cz_project.entity.CzPowerModle;
import com.mivara.app.part_cz.cz_project.entity.CzProSettingModel;
import com.mivara.app.part_cz.cz_project.net.iView.ICzProSettingView;
import com.mivara.app.part_cz.cz_project.net.persent.CzProSettingPersent;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.utils.StringUtil;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.HashMap;

public class CzModleSettingActivity extends MBaseActivity<ICzProSettingView, CzProSettingPersent> implements ICzProSettingView {

    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.msgActionBarconfirm)
    RelativeLayout msgActionBarconfirm;

    @BindView(R.id.tv_remind)
    TextView tvRemind;
    @BindView(R.id.tv_remind_time)
    TextView tvRemindTime;
    @BindView(R.id.tv_create_number)
    TextView tvCreateNumber;
    @BindView(R.id.rcl_create_power)
    RecyclerView rclCreatePower;
    @BindView(R.id.tv_check_number)
    TextView tvCheckNumber;
    @BindView(R.id.rcl_check)
    RecyclerView rclCheck;
    @BindView(R.id.rl_create_power)
    RelativeLayout rlCreatePower;
    @BindView(R.id.rl_check_power)
    RelativeLayout rlCheckPower;
    @BindView(R.id.cb_start)
    CheckBox cbStart;
    @BindView(R.id.ll_warning)
    View llWarning;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    /**
     * Selected reminder count. The switches here only handle "1次", "2次" and "3次", and the text
     * before the last character is sent as degree.
     */
    private String sleNumber = "1次";
    private NumberDialog numberDialog;
    private OnlyTimeDialog onlyTimeDialog;
    private DoubleTimeDialog doubleTimeDialog;
    private ThirdTimeDalog thirdTimeDalog;

    /**
     * Full member lists rebuilt from the server settings; each load clears and refills these same
     * instances.
     */
    private ArrayList<CzPowerModle> listCreateAll = new ArrayList<>();
    private ArrayList<CzPowerModle> listCheckAll = new ArrayList<>();
    /**
     * Preview lists holding at most the first three members; each adapter is handed this same list
     * instance again through setNewData.
     */
    private ArrayList<CzPowerModle> listCreateMin = new ArrayList<>();
    private ArrayList<CzPowerModle> listCheckMin = new ArrayList<>();

    private MemberPowerAdapter sleCreateAdapter;
    private MemberPowerAdapter sleCheckAdapter;

    /**
     * One stored time string per count, comma-separated with as many times as the count. Switching
     * count keeps the others, so each count remembers its own edit.
     */
    private String firstTime = "08:00";
    private String seconedTime = "08:00,14:00";
    private String thirdTime = "08:00,12:00,20:00";
    /**
     * Comma-joined ids of the selected members, or null when none; sent as createCzids and
     * auditCzids on confirm.
     */
    private String sleCreateId;
    private String sleCheckId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cz_project_modle;
    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.title_xmsz);
        isFullScreen(rlTitle);
        msgActionBarconfirm.setVisibility(View.VISIBLE);
        // The loading indicator stays up until a presenter callback; getProjectSetting,
        // getNetResultCode and getNetError each dismiss it.
        showLoading();
        persenter.requestCzSetting(new HashMap<>());
    }

    @Override
    protected void initListener() {
        // Checking rewrites both reminder labels from the stored state; unchecking only hides the
        // warning section and leaves the labels as they were.
        cbStart.setOnCheckedChangeListener((buttonView, isChecked) -> {
            llWarning.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            if (isChecked) {
                tvRemind.setText("提醒" + sleNumber);
                switch (sleNumber) {
                    case "1次":
                        tvRemindTime.setText(firstTime);
                        break;
                    case "2次":
                        tvRemindTime.setText(seconedTime);
                        break;
                    case "3次":
                        tvRemindTime.setText(thirdTime);
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected CzProSettingPersent oncreatPersenter() {
        return new CzProSettingPersent();
    }

    /**
     * One click handler for all bound views, dispatched on the view id.
     */
    @OnClick({R.id.msgActionBarBoxBack, R.id.msgActionBarconfirm, R.id.rl_create_power, R.id.tv_remind,
            R.id.tv_remind_time, R.id.rl_check_power})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.msgActionBarconfirm:
                // Builds the update request. remind is "1" or "0", and degree and cztime are added
                // only when reminders are on, e.g. "2次" with default times gives degree "2" and
                // cztime "08:00,14:00".
                HashMap<String, String> params = new HashMap<>();
                if (cbStart.isChecked()) {
                    params.put("remind", "1");
                    params.put("degree", sleNumber.substring(0, sleNumber.length() - 1));
                    switch (sleNumber) {
                        case "1次":
                            params.put("cztime", firstTime);
                            break;
                        case "2次":
                            params.put("cztime", seconedTime);
                            break;
                        case "3次":
                            params.put("cztime", thirdTime);
                            break;
                    }
                } else {
                    params.put("remind", "0");
                }
                // Both id lists are sent whether or not reminders are on; a null id means nobody
                // is selected.
                params.put("createCzids", sleCreateId);
                params.put("auditCzids", sleCheckId);
                persenter.updateCzSetting(params);
                break;
            case R.id.rl_create_power:
                // Request code 5 marks the returning result as the create-permission selection in
                // onActivityResult.
                Intent createIntent = new Intent(this, CreaterPowerActivity.class);
                createIntent.putExtra("title","选择创建权限人员");
                createIntent.putExtra("empid", sleCreateId);
                createIntent.putExtra("conference", 1);
                // targetId is added only when a selection exists, while empid is always put,
                // possibly as null.
                if (StringUtil.isNotEmpty(sleCreateId)){
                    createIntent.putExtra("targetId", sleCreateId);
                }
                startActivityForResult(createIntent,5);
                break;
            case R.id.rl_check_power:
                break;
            case R.id.tv_remind:
                showNumberDialog();
                break;
            case R.id.tv_remind_time:
                showTimeDialog();
                break;
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, or an empty target below, leaves the current selection as it was.
        if (resultCode == Activity.RESULT_OK) {
            String stringExtra = data.getStringExtra("shareId");
            String target = data.getStringExtra("target");
            String imgpath = data.getStringExtra("imgpath");
            String sex = data.getStringExtra("sex");
            if (!target.isEmpty()) {
                // The four extras are parallel comma lists zipped by index: entry i of target,
                // shareId, sex and imgpath forms member i. For example, target "A,B" with shareId
                // "7,9" gives A with id 7 and B with id 9; every list needs at least as many
                // entries as target.
                String[] split = target.split(",");
                String[] split1 = imgpath.split(",");
                String[] split2 = sex.split(",");
                String[] split3 = stringExtra.split(",");
                ArrayList<CzPowerModle> datas = new ArrayList<>();
                for (int i = 0; i < split.length; i++) {
                    CzPowerModle contactList = new CzPowerModle();
                    contactList.setUsername(split[i]);
                    contactList.setCzid(split3[i]);
                    contactList.setSex(split2[i]);
                    contactList.setImgurl(split1[i]);
                    datas.add(contactList);
                }
                // The request code picks which selection the members replace: 5 for create, 6 for
                // check.
                if (requestCode==5){
                    updateCreateMemberData(datas);
                }else if (requestCode==6){
                    updateCheckMemberData(datas);
                }
            }
        }
    }

    /**
     * An empty list hides the row and clears the id. Otherwise the first three members (index 0 to
     * 2) fill the preview, every member's id is joined, and the count label shows the full total,
     * e.g. five members give three avatars and "5人".
     */
    private void updateCreateMemberData(ArrayList<CzPowerModle> datas) {
        if (datas.size() == 0) {
            rclCreatePower.setVisibility(View.GONE);
            tvCreateNumber.setVisibility(View.GONE);
            sleCreateId = null;
        } else {
            listCreateMin.clear();
            StringBuilder empiOd = new StringBuilder();
            StringBuilder empiOds = new StringBuilder();
            for (int index = 0; index < datas.size(); index++) {
                if (index <= 2) {
                    listCreateMin.add(datas.get(index));
                }
                // A comma goes before each id, so ids 7 and 9 build ",7,9", and substring(1) below
                // drops the leading comma to give "7,9".
                empiOd.append(",");
                empiOd.append(datas.get(index).getCzid());
                empiOds.append(",");
                empiOds.append(datas.get(index).getUsername());
            }
            sleCreateId = empiOd.substring(1,empiOd.toString().length());
            rclCreatePower.setVisibility(View.VISIBLE);
            updateCreateRcl();
            tvCreateNumber.setVisibility(View.VISIBLE);
            tvCreateNumber.setText(datas.size() + "人");
        }
    }

    private void updateCreateRcl() {
        // A new horizontal layout manager is set on every call; the adapter is built and bound
        // only once and afterwards just handed the preview list again.
        rclCreatePower.setLayoutManager(new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false));
        if (sleCreateAdapter == null) {
            sleCreateAdapter = new MemberPowerAdapter(listCreateMin);
            sleCreateAdapter.bindToRecyclerView(rclCreatePower);
        } else {
            sleCreateAdapter.setNewData(listCreateMin);
        }
    }

    /**
     * Same steps as updateCreateMemberData, applied to the check-permission list, preview and ids.
     */
    private void updateCheckMemberData(ArrayList<CzPowerModle> datas) {
        if (datas.size() == 0) {
            rclCheck.setVisibility(View.GONE);
            tvCheckNumber.setVisibility(View.GONE);
            sleCheckId = null;
        } else {
            listCheckMin.clear();
            StringBuilder empiOd = new StringBuilder();
            StringBuilder empiOds = new StringBuilder();
            for (int index = 0; index < datas.size(); index++) {
                if (index <= 2) {
                    listCheckMin.add(datas.get(index));
                }
                empiOd.append(",");
                empiOd.append(datas.get(index).getCzid());
                empiOds.append(",");
                empiOds.append(datas.get(index).getUsername());
            }
            sleCheckId = empiOd.substring(1,empiOd.toString().length());
            rclCheck.setVisibility(View.VISIBLE);
            updateCheckRcl();
            tvCheckNumber.setVisibility(View.VISIBLE);
            tvCheckNumber.setText(datas.size() + "人");
        }
    }

    private void updateCheckRcl() {
        rclCheck.setLayoutManager(new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false));
        if (sleCheckAdapter == null) {
            sleCheckAdapter = new MemberPowerAdapter(listCheckMin);
            sleCheckAdapter.bindToRecyclerView(rclCheck);
        } else {
            sleCheckAdapter.setNewData(listCheckMin);
        }
    }

    /**
     * Opens the time editor for the current count: one, two or three times. Each dialog is built
     * once with the time string current at that moment and reused by show on later clicks. Its
     * listener writes the picked string back into that count's field and the label.
     */
    private void showTimeDialog() {
        switch (sleNumber) {
            case "1次":
                if (onlyTimeDialog == null) {
                    onlyTimeDialog = new OnlyTimeDialog(this, firstTime);
                    onlyTimeDialog.setTimeCommitListener(time -> {
                        firstTime = time;
                        tvRemindTime.setText(time);
                    });
                } else {
                    onlyTimeDialog.show();
                }
                break;
            case "2次":
                if (doubleTimeDialog == null) {
                    doubleTimeDialog = new DoubleTimeDialog(this, seconedTime);
                    doubleTimeDialog.setTimeCommitListener(time -> {
                        seconedTime = time;
                        tvRemindTime.setText(time);
                    });
                } else {
                    doubleTimeDialog.show();
                }
                break;
            case "3次":
                if (thirdTimeDalog == null) {
                    thirdTimeDalog = new ThirdTimeDalog(this, thirdTime);
                    thirdTimeDalog.setTimeCommitListener(time -> {
                        thirdTime = time;
                        tvRemindTime.setText(time);
                    });
                } else {
                    thirdTimeDalog.show();
                }
                break;
        }

    }


    /**
     * Count picker built once and reused. On a pick, the time label switches to the stored string
     * for the new count, then sleNumber and the count label follow.
     */
    private void showNumberDialog() {
        if (numberDialog == null) {
            numberDialog = new NumberDialog(this, sleNumber);
            numberDialog.setTimeCommitListener(number -> {
                switch (number) {
                    case "1次":
                        tvRemindTime.setText(firstTime);
                        break;
                    case "2次":
                        tvRemindTime.setText(seconedTime);
                        break;
                    case "3次":
                        tvRemindTime.setText(thirdTime);
                        break;
                }
                sleNumber = number;
                tvRemind.setText("提醒" + number);
            });
        } else {
            numberDialog.show();
        }
    }

    /**
     * With remind "1", degree d becomes sleNumber "d次" and the separate times are joined, e.g.
     * degree "2" with times 09:00 and 18:00 gives "09:00,18:00". A degree outside 1 to 3 leaves
     * the stored times alone.
     */
    @Override
    public void getProjectSetting(CzProSettingModel model) {
        dismissLoading();
        if (model.getRemind().equals("1")) {
            sleNumber = model.getDegree() + "次";
            tvRemind.setText("提醒" + sleNumber);
            switch (model.getDegree()) {
                case "1":
                    firstTime = model.getOne_cztime();
                    tvRemindTime.setText(firstTime);
                    break;
                case "2":
                    seconedTime = model.getOne_cztime() + "," + model.getTwo_cztime();
                    tvRemindTime.setText(seconedTime);
                    break;
                case "3":
                    thirdTime = model.getOne_cztime() + "," + model.getTwo_cztime() + "," + model.getThree_cztime();
                    tvRemindTime.setText(thirdTime);
                    break;
            }
        }
        // setChecked only fires the checkbox listener when the state changes, so the warning
        // visibility is also set directly for an unchanged state.
        cbStart.setChecked(model.getRemind().equals("1"));
        llWarning.setVisibility(model.getRemind().equals("1") ? View.VISIBLE : View.GONE);
        // Members are sorted by their permission flags; one with both flags "1" lands in both
        // lists, and a null flag counts as not set.
        listCreateAll.clear();
        listCheckAll.clear();
        for (CzPowerModle modle : model.getCzJurisdiction()) {
            if (modle.getCreate_permissions()!=null) {
                if (modle.getCreate_permissions().equals("1")) {
                    listCreateAll.add(modle);
                }
            }
            if (modle.getAudit_permissions()!=null) {
                if (modle.getAudit_permissions().equals("1")) {
                    listCheckAll.add(modle);
                }
            }
        }
        // An empty list here hides the matching row and clears its id.
        updateCreateMemberData(listCreateAll);
        updateCheckMemberData(listCheckAll);
    }

    @Override
    public void updateProSuccess() {
        dismissLoading();
        showWarning("修改成功", 1);
    }

    @Override
    public void getNetResultCode(int code, String msg) {
        getNetErrorCode(code, msg);
        dismissLoading();
    }

    @Override
    public void getNetError(String error) {
        showWarning(error, 1);
        dismissLoading();
    }
}

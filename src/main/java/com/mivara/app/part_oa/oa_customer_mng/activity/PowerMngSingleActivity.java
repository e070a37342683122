/*
 * Lists EmploeeyVo members with tick boxes and, when the commit button is tapped, acts according
 * to the "type" extra: it either sends the ticked employee ids to the presenter or returns them
 * straight to the caller. initView reads the extras, builds the adapter and, for types 1 and 2,
 * fills the list from the intent; initData asks the presenter for the list in types 3 and 4. The
 * presenter answers through the IPowerMngSingleView callbacks at the end, which close the loading
 * dialog and then either refill the list through setMembers or set a result code and finish.
 * members is cleared and refilled in place, and every fill recomputes all ticks from seleteId.
 */
package com.mivara.app.part_oa.oa_customer_mng.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeyVo;
import com.mivara.app.part_oa.oa_customer_mng.adapter.PowerSingleAdapter;
import com.mivara.app.part_oa.oa_customer_mng.net.iview.IPowerMngSingleView;
import com.mivara.app.part_oa.oa_customer_mng.net.persent.PowerMngSinglePersent;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 客户对接人员的选择与管理，按 "type" 分四种：
 * "1" 暂停/启用对接人员（人员由 "members" 传入，"seleteId" 是当前暂停的人，多选，提交后返回 9）；
 * "2" 移除对接人员（人员由 "members" 传入，多选，提交后返回 8）；
 * "3" 选择分配客户的对接人员（人员从服务器查，多选，返回 5 并带回 slelectList/slelectName/seleteId）；
 * "4" 给对接组 "groupId" 匹配对接人员（人员从服务器查，单选，提交后返回 8）。
 */
public class PowerMngSingleActivity extends MBaseActivity<IPowerMngSingleView, PowerMngSinglePersent> implements IPowerMngSingleView, View.OnClickListener {

    /**
     * Null when the extra is missing; then no query runs, the button reads 保存 and commit's switch
     * matches no case.
     */
    private String type;
    /**
     * Comma-separated employee ids that setMembers ticks. It is read once from the intent, and
     * commit never changes it.
     */
    private String seleteId;
    /**
     * Sent in type 4 both with initData's query and with commit's change request.
     */
    private String groupId;
    private final ArrayList<EmploeeyVo> members = new ArrayList<>();
    private PowerSingleAdapter adapter;
    private View rlNoData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_power_mng_single;
    }

    @Override
    protected PowerMngSinglePersent oncreatPersenter() {
        return new PowerMngSinglePersent();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initView() {
        isFullScreen(findViewById(R.id.rl_title));
        type = getIntent().getStringExtra("type");
        seleteId = getIntent().getStringExtra("seleteId");
        groupId = getIntent().getStringExtra("groupId");
        ((TextView) findViewById(R.id.msgActionBarLabTitle)).setText(getIntent().getStringExtra("title"));
        rlNoData = findViewById(R.id.rl_nodate);
        RecyclerView rclMember = (RecyclerView) findViewById(R.id.rcl_member);
        rclMember.setLayoutManager(new LinearLayoutManager(this));
        // The flag is true only in type 4, the one mode in which commit reads
        // adapter.selectPosition instead of each member's checked flag.
        adapter = new PowerSingleAdapter(members, R.drawable.chk_circle_selected, "4".equals(type));
        rclMember.setAdapter(adapter);
        ((TextView) findViewById(R.id.tv_commit)).setText("3".equals(type) || "4".equals(type) ? "确定" : ("2".equals(type) ? "移除" : "保存"));
        // A missing "members" extra yields null, which setMembers turns into an empty list with
        // the no-data view shown.
        if ("1".equals(type) || "2".equals(type)) {
            ArrayList<EmploeeyVo> given = (ArrayList<EmploeeyVo>) getIntent().getSerializableExtra("members");
            setMembers(given);
        }
    }

    @Override
    protected void initListener() {
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        findViewById(R.id.tv_commit).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Both queries show the loading dialog, and every callback at the end, including the two
        // error callbacks, dismisses it.
        if ("3".equals(type)) {
            showLoading();
            persenter.queryReceivePowerMember();
        } else if ("4".equals(type)) {
            showLoading();
            HashMap<String, String> map = new HashMap<>();
            map.put("groupId", groupId);
            persenter.queryMatchReceiveMember(map);
        }
    }

    /**
     * 放入人员，并勾上 seleteId（逗号分隔）里的人
     */
    private void setMembers(List<EmploeeyVo> list) {
        // Every member's checked flag is overwritten, so ticks the incoming objects carried are
        // replaced. With seleteId "12,15" and members whose empid is "7" and "15", only "15" is
        // ticked; ids must match exactly, so "12, 15" would not tick "15" because of the space.
        members.clear();
        if (list != null) {
            members.addAll(list);
        }
        List<String> ids = new ArrayList<>();
        if (!TextUtils.isEmpty(seleteId)) {
            for (String id : seleteId.split(",")) {
                ids.add(id);
            }
        }
        for (EmploeeyVo vo : members) {
            vo.setChecked(ids.contains(vo.getEmpid()));
        }
        rlNoData.setVisibility(members.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.tv_commit:
                commit();
                break;
        }
    }

    private void commit() {
        ArrayList<EmploeeyVo> checked = new ArrayList<>();
        if ("4".equals(type)) {
            // The range check skips the pick when selectPosition is negative or past the end of a
            // list refilled shorter. checked then stays empty and the type-4 branch shows a
            // warning.
            if (adapter.selectPosition >= 0 && adapter.selectPosition < members.size()) {
                checked.add(members.get(adapter.selectPosition));
            }
        } else {
            for (EmploeeyVo vo : members) {
                if (vo.isChecked()) {
                    checked.add(vo);
                }
            }
        }
        StringBuilder ids = new StringBuilder();
        StringBuilder names = new StringBuilder();
        for (EmploeeyVo vo : checked) {
            // Ids are joined with "," and names with "、". Ticked members ("3", "A") and ("8", "B")
            // give "3,8" and "A、B"; no selection gives two empty strings.
            ids.append(ids.length() > 0 ? "," : "").append(vo.getEmpid());
            names.append(names.length() > 0 ? "、" : "").append(vo.getEmpname());
        }
        HashMap<String, String> map = new HashMap<>();
        // Mapping null to "" avoids the NullPointerException that a switch on a null String
        // throws, and "" matches no case.
        switch (type == null ? "" : type) {
            // Type 1 has no emptiness check, so saving with nothing ticked sends an empty empIds
            // value.
            case "1":
                // 勾上的人暂停，其余启用
                map.put("empIds", ids.toString());
                showLoading();
                persenter.stopReceiverPowerMember(map);
                break;
            case "2":
                if (checked.isEmpty()) {
                    showWarning("请选择要移除的人员", 1);
                    return;
                }
                map.put("empIds", ids.toString());
                showLoading();
                persenter.deleteReceiverPowerMember(map);
                break;
            // Type 3 makes no server call and returns result code 5 with the picked list, the
            // joined names and the joined ids.
            case "3": {
                Intent intent = new Intent();
                intent.putExtra("slelectList", checked);
                intent.putExtra("slelectName", names.toString());
                intent.putExtra("seleteId", ids.toString());
                setResult(5, intent);
                finish();
                break;
            }
            case "4":
                if (checked.isEmpty()) {
                    showWarning("请选择对接人员", 1);
                    return;
                }
                map.put("groupId", groupId);
                // Type 4 yields at most one pick, so "empId" holds a single id.
                map.put("empId", ids.toString());
                showLoading();
                persenter.changeMatchReceiveMember(map);
                break;
        }
    }

    /**
     * Replaces the list with the server's members and reapplies the seleteId ticks.
     */
    @Override
    public void getAllotPowerMember(ArrayList<EmploeeyVo> emploeeyVos) {
        dismissLoading();
        setMembers(emploeeyVos);
    }

    /**
     * Finishes with result code 8, the same code matchReceiveMemberSuccess uses;
     * getStopPowerSuccess uses 9.
     */
    @Override
    public void getDeletePowerSuccess() {
        dismissLoading();
        setResult(8);
        finish();
    }

    @Override
    public void getStopPowerSuccess() {
        dismissLoading();
        setResult(9);
        finish();
    }

    @Override
    public void matchReceiveMemberSuccess() {
        dismissLoading();
        setResult(8);
        finish();
    }

    /**
     * Error codes go to the base class's getNetErrorCode, while the plain string from getNetError
     * is only shown as a warning.
     */
    @Override
    public void getNetResultCode(int resultCode, String result) {
        dismissLoading();
        getNetErrorCode(resultCode, result);
    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        showWarning(error, 1);
    }
}

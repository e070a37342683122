/*
 * Binds an attendance device, identified by the serial and QR code passed in the Intent, to one or
 * more attendance groups. On start the presenter fetches the group list, which is delivered to
 * getGroupList. Tapping the group row opens SelectKqGroupActivity with that list under request 5,
 * and onActivityResult reads back the flagged list and joins the selected names and ids with
 * commas. Tapping bind checks that a device name and a group are present, sends the registration
 * request through the presenter and shows loading. A successful reply opens
 * BindDeviceSuccessActivity under request 6, and its result 6 makes this screen return result 7
 * and finish.
 */
package com.mivara.app.part_oa.oa_attendance.bindKqGroup.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqGroupHomeVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqGroupVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.net.persent.KqGroupBindPersent;
import com.mivara.app.part_oa.oa_attendance.net.iview.IKqGroupBindView;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.HashMap;

public class BindKqGroupActivity extends MBaseActivity<IKqGroupBindView, KqGroupBindPersent> implements IKqGroupBindView {
    @BindView(R.id.title_bar_tv_title)
    TextView tvTitle;
    @BindView(R.id.et_device_name)
    EditText etDeviceName;
    @BindView(R.id.tv_device_number)
    TextView tvDeviceNumber;
    @BindView(R.id.tv_device_regist_number)
    TextView tvDeviceRegistNumber;
    @BindView(R.id.tv_kq_group)
    TextView tvKqGroup;
    @BindView(R.id.tv_bind)
    TextView tvBind;
    /**
     * Null until getGroupList runs. After a selection it is replaced by the list returned from the
     * selection screen, so its isSelect flags carry over when the picker is reopened.
     */
    private ArrayList<KqGroupVo> grouplist;
    private String deviceSn;
    private String qrcode;
    /**
     * Comma-joined ids of the selected groups, in the same order as the names in groupName. Both
     * are empty strings after a selection in which nothing was ticked.
     */
    private String groupId;
    private String groupName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kq_group_bind;
    }

    @Override
    protected KqGroupBindPersent oncreatPersenter() {
        return new KqGroupBindPersent();
    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.title_wbdkqz);
        //全面屏手机兼容
        isFullScreen(findViewById(R.id.tableRow1));
        TextView moPwdLabCopyright = findViewById(R.id.moPwdLabCopyright);
        moPwdLabCopyright.setText("Copyright © 2011-" + YqDateUtil.currentWithYear() + "示例企业  版权所有");
        Intent intent = getIntent();
        deviceSn = intent.getStringExtra("deviceSn");
        qrcode = intent.getStringExtra("qrcode");
        tvDeviceNumber.setText(deviceSn);
        tvDeviceRegistNumber.setText(qrcode);
        // The request goes out with an empty parameter map, and its reply is delivered to
        // getGroupList.
        persenter.queryKqGroupList(new HashMap<String, String>());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }


    @OnClick({R.id.title_bar_back, R.id.ll_group, R.id.tv_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_back:
                finish();
                break;
            case R.id.ll_group:
                // This check covers two cases: the list reply has not arrived yet, or the account
                // has no groups. In either case the warning tells the user to create a group
                // first.
                if (grouplist == null || grouplist.isEmpty()) {
                    showWarning("请用不参与排名账号登录激励宝APP端，进入考勤打卡，点击【考勤管理】-【新建考勤组】,考勤组新建成功后，即可绑定考勤设备刷脸打卡。", "无可绑定考勤组", 3);
                    return;
                }
                Intent intent = new Intent(this, SelectKqGroupActivity.class);
                intent.putExtra("grouplist", grouplist);
                startActivityForResult(intent, 5);
                break;
            case R.id.tv_bind:
                String trim = etDeviceName.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    showWarning("考勤设备还没有名称，请为考勤设备命名后，再绑定设备", "设备名称", 3);
                    return;
                }
                // groupName is null before any selection and empty after a selection with nothing
                // ticked; TextUtils.isEmpty rejects both, so no request is sent.
                if (TextUtils.isEmpty(groupName)) {
                    showWarning("考勤设备还没有考勤组，请为考勤设备再绑定考勤组");
                    return;
                }
                HashMap<String, String> req = new HashMap<>();
                req.put("deviceName", trim);
                req.put("deviceSeq", deviceSn);
                req.put("deviceQrc", qrcode);
                // This value can be a comma-joined list such as "3,8" when several groups are
                // selected.
                req.put("groupid", groupId);
                persenter.requestRegistDevice(req);
                // The loading indicator is dismissed by getNetResultCode, getNetError or getRegistDeviceResult.
                showLoading();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match. Backing out of the picker gives a cancelled result, which leaves
        // the earlier selection and grouplist unchanged.
        if (requestCode == 5 && resultCode == 5) {
            grouplist = (ArrayList<KqGroupVo>) data.getSerializableExtra("grouplist");
            StringBuilder groupNameSB = new StringBuilder();
            StringBuilder idSB = new StringBuilder();
            for (KqGroupVo item : grouplist) {
                if (item.isSelect()) {
                    // Each selected entry is prefixed with a comma. For selected ids 3 and 8, idSB
                    // becomes ",3,8", and the leading comma is deleted below to give "3,8".
                    groupNameSB.append(",");
                    groupNameSB.append(item.getGroup_name());
                    idSB.append(",");
                    idSB.append(item.getGroupid());
                }
            }
            // The length is checked before deleteCharAt(0), which would throw on an empty builder.
            if (groupNameSB.length() > 0) {
                groupNameSB.deleteCharAt(0);
                idSB.deleteCharAt(0);
                groupName = groupNameSB.toString();
                groupId = idSB.toString();
                tvKqGroup.setText(groupName);
            } else {
                groupName = "";
                groupId = "";
                tvKqGroup.setText("");
            }
        } else if (requestCode == 6 && resultCode == 6) {
            setResult(7);
            finish();
        }
    }

    @Override
    public void getNetResultCode(int ResultCode, String message) {
        dismissLoading();
        getNetErrorCode(ResultCode, message);
    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        showWarning(error, 1);
    }

    /**
     * 获取考勤机绑定返回结果
     */
    @Override
    public void getRegistDeviceResult(String data) {
        dismissLoading();
        Intent intent = new Intent(this, BindDeviceSuccessActivity.class);
        intent.putExtra("groupId", groupId);
        // The name is trimmed here in the same way as in the bind request.
        intent.putExtra("deviceName", etDeviceName.getText().toString().trim());
        startActivityForResult(intent, 6);
    }

    /**
     * 获取考勤组列表
     */
    @Override
    public void getGroupList(KqGroupHomeVo obj) {
        grouplist = obj.getGrouplist();
    }
}

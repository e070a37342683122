/*
 * Edits the apply-on-behalf settings for one approval type, identified by spType. initData asks
 * the presenter for the data, which comes back through getSpAgentDataResult or one of the error
 * callbacks. That callback fills the on/off switch, the group list, the image-upload rule radios
 * and the leave-type summary, and then attaches their change listeners. A change to the switch
 * goes through the presenter and returns in getSetTagSuccess. A change to the upload rule is
 * posted straight to the API and passed to CheckerSettingActivity through its static handler. The
 * add-group screen and the leave-type screen are both started with request code 1, and a result
 * code of 1 from either reloads everything.
 */
package com.mivara.app.part_oa.oa_checker.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivara.app.part_cz.cz_project.base.BaseFragment;
import com.mivara.app.part_oa.oa_apply.activity.ApplyLeaveTypeSettingActivity;
import com.mivara.app.part_oa.oa_attendance.kq_manager.adapter.ThreeMemberAdapter;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeyVo;
import com.mivara.app.part_oa.oa_checker.activity.CheckerSettingActivity;
import com.mivara.app.part_oa.oa_checker.activity.HelperApplySettingDetailActivity;
import com.mivara.app.part_oa.oa_checker.adapter.HelperApplySettingAdapter;
import com.mivara.app.part_oa.oa_checker.present.HelperApplySettingPresent;
import com.mivara.app.part_oa.oa_checker.view.HelperApplySettingView;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.entity.HelperApply;
import com.mivara.app.yiqi.entity.SpAgent;
import com.mivara.app.yiqi.entity.SpAgentApply;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class HelperApplySettingFragment extends BaseFragment<HelperApplySettingView, HelperApplySettingPresent> implements HelperApplySettingView {


    @BindView(R.id.rcl_help_apply)
    RecyclerView rclHelpApply;


    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.ll_commit)
    LinearLayout llCommit;
    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.check)
    CheckBox check;
    @BindView(R.id.tv_help_apply_info)
    TextView tvHelpApplyInfo;
    @BindView(R.id.leave_type)
    TextView leaveType;
    @BindView(R.id.tv_leave_type)
    TextView tvLeaveType;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.rl_leave_type)
    RelativeLayout rlLeaveType;
    @BindView(R.id.take_type_0)
    RadioButton takeType0;
    @BindView(R.id.take_type_1)
    RadioButton takeType1;
    @BindView(R.id.take_type_2)
    RadioButton takeType2;
    @BindView(R.id.take_type_group)
    RadioGroup takeTypeGroup;

    private ThreeMemberAdapter threeMemberAdapter;
    private ArrayList<EmploeeyVo> checkList = new ArrayList<>();
    /**
     * Replaced by the server's group list on each load and handed to the adapter through
     * setNewData.
     */
    private List<HelperApply> helperApplies = new ArrayList<>();
    private HelperApplySettingAdapter helperApplySettingAdapter;
    private String typeName;
    private String spType;
    private String selectCheckId = "";
    /**
     * Taken from the last load and passed to the leave-type screen. It is null until the first
     * load has returned.
     */
    private SpAgentApply mSpAgentApply;

    public HelperApplySettingFragment() {
    }

    /**
     * Both values are kept in the arguments, which the system hands back when it recreates the
     * fragment.
     */
    public HelperApplySettingFragment(String typeName, String spType) {
        Bundle args = new Bundle();
        args.putString("typeName", typeName);
        args.putString("spType", spType);
        setArguments(args);
    }

    @Override
    protected void initData() {
        // The loading indicator stays up until a result or error callback dismisses it.
        showLoading();
        persenter.getData(spType);
    }

    @Override
    public void initView() {
        initHeaderView();
        updateRclGroup();
    }

    private void updateRclGroup() {
        // Set on every call, because a recreated view brings a new RecyclerView without a layout
        // manager.
        rclHelpApply.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is created once so the add-group view is added only once. That view comes
        // from initFootView but is added as a header, above the groups. A new view's list is given
        // the kept adapter.
        if (helperApplySettingAdapter == null) {
            // The adapter is given the current list, this fragment and spType.
            helperApplySettingAdapter = new HelperApplySettingAdapter(helperApplies, HelperApplySettingFragment.this, spType);
            helperApplySettingAdapter.bindToRecyclerView(rclHelpApply);
            helperApplySettingAdapter.addHeaderView(initFootView());
        } else {
            rclHelpApply.setAdapter(helperApplySettingAdapter);
            helperApplySettingAdapter.setNewData(helperApplies);
        }

        if (threeMemberAdapter != null){
            threeMemberAdapter.setNewData(checkList);
        }
    }

    private void initHeaderView() {
        tvTypeName.setText(typeName);
        // The leave-type row is shown only for spType "1". Calling equals on the literal also
        // handles a null spType.
        if("1".equals(spType)){
            rlLeaveType.setVisibility(View.VISIBLE);
        }else {
            rlLeaveType.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 covers both child screens, so a result code of 1 from either one triggers
        // a full reload.
        if (resultCode == 1&& requestCode == 1) {
            showLoading();
            persenter.getData(spType);
        }
    }

    private View initFootView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.foot_add_check_setting_layout, null);
        view.findViewById(R.id.tab_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a blank group with the current employee's name and the current time
                // formatted as yyyy-MM-dd HH:mm:ss, and sends it to the detail screen with isAdd
                // true. Nothing is added to the list here; the group appears through the reload
                // after a result code of 1.
                HelperApply helperApply = new HelperApply();
                helperApply.setTitle("");
                helperApply.setCreateEmpName(DbManager.getInstance().getEmployeeInfo(true).getEmployeename());
                helperApply.setRawAddTime(YqDateUtil.getFomartDate("yyyy-MM-dd HH:mm:ss"));
                Intent intent = new Intent(getActivity(), HelperApplySettingDetailActivity.class);
                intent.putExtra("helperApply", helperApply);
                intent.putExtra("spType", spType);
                intent.putExtra("isAdd", true);
                startActivityForResult(intent, 1);
            }
        });
        return view;
    }

    @Override
    public HelperApplySettingPresent oncreatPersenter() {
        return new HelperApplySettingPresent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reads the arguments before the base class inflates the layout. This requires the
        // arguments to have been set.
        typeName = getArguments().getString("typeName");
        spType = getArguments().getString("spType");
        View root = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public int getLayout() {
        return R.layout.help_apply_fragment;
    }

    @Override
    public void getNetResultCode(int resultCode, String msg) {
        // Removes the loading indicator before the base class handles the result code and message.
        dismissLoading();
        getNetErrorCode(resultCode, msg);
    }

    /**
     * Values 1, 2 and 3 map to the radio buttons take_type_0, take_type_1 and take_type_2. The
     * default is 1 until data is loaded.
     */
    private int uploadImgRule = 1; //图片上传类型

    @Override
    public void getSpAgentDataResult(SpAgent spAgent) {
        dismissLoading();
        mSpAgentApply = spAgent.getSpAgentApply();
        uploadImgRule = spAgent.getUploadImgRule();
        // A server value of 2, for example, checks takeType1. A value outside 1 to 3 leaves the
        // radios unchanged.
        switch (uploadImgRule) {
            case 1:
                takeType0.setChecked(true);
                break;

            case 2:
                takeType1.setChecked(true);
                break;

            case 3:
                takeType2.setChecked(true);
                break;
        }
        Log.e("TAGxx", "uploadImgRule: "+uploadImgRule );
        // The activity is notified with message what 100 and the rule in arg1. The null check
        // skips this when the handler is not available.
        if (CheckerSettingActivity.getHandler() != null) {
            Message message = new Message();
            message.what = 100;
            message.arg1 = uploadImgRule;
            CheckerSettingActivity.getHandler().sendMessage(message);
        }

        // The listener is attached only after the loaded rule has been applied, so on the first
        // load, checking the radio does not post the rule back to the server.
        takeTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.take_type_0:
                        uploadImgRule = 1;
                        break;

                    case R.id.take_type_1:
                        uploadImgRule = 2;
                        break;

                    case R.id.take_type_2:
                        uploadImgRule = 3;
                        break;
                }

                // Sends spType and the new rule. The activity is notified only when the status
                // code is 0. On failure the error is only logged, and the radio stays on the new
                // choice.
                HashMap<String, Object> map = new HashMap<>();
                map.put("spType", spType);
                map.put("uploadImgRule", uploadImgRule);
                YqApiClient.getAPIService().setuploadImgRule(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<SpAgent>>() {
                    @Override
                    public void success(ReturnVo<SpAgent> spAgentReturnVo, Response response) {
                        Log.e("TAGxxx", "success: "+spAgentReturnVo.getStatusCode() );
                        if(spAgentReturnVo.getStatusCode() == 0){
                            if (CheckerSettingActivity.getHandler() != null) {
                                Message message = new Message();
                                message.what = 100;
                                message.arg1 = uploadImgRule;
                                CheckerSettingActivity.getHandler().sendMessage(message);
                            }
                        }
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        Log.e("TAGxxx", "failure: "+retrofitError.getMessage() );
                    }
                });

                Log.e("TAGxxx", "onCheckedChanged: 上传图片类型: "+ uploadImgRule);

            }
        });

        // The switch state is set before its listener is attached below, so on the first load,
        // showing the switch does not send a request.
        check.setChecked(spAgent.getSpAgentApply().getSwitchTag() == 1);
        helperApplies = spAgent.getGroupList();
        helperApplySettingAdapter.setNewData(helperApplies);

        // Joins the titles with commas and drops the trailing comma. For example, titles A and B
        // give "A,B," and then "A,B". An empty or null list leaves the text as it was.
        if(spAgent.getSpAgentApply().getApplyTypeList() != null && spAgent.getSpAgentApply().getApplyTypeList().size() > 0){
            String leaveTypeStr = "";
            for(int i = 0; i < spAgent.getSpAgentApply().getApplyTypeList().size(); i++){
                leaveTypeStr = leaveTypeStr + spAgent.getSpAgentApply().getApplyTypeList().get(i).getTitle() + ",";
            }
            tvLeaveType.setText(leaveTypeStr.substring(0,leaveTypeStr.length()-1));
        }

        // The switch tag decides both the explanation text and whether the group list is visible.
        isOpen = spAgent.getSpAgentApply().getSwitchTag() == 1;
        if(isOpen){
            tvHelpApplyInfo.setText("默认负责人、执行部及管理层账号有代申请权限。如需自定义设置人员代申请权限，点击「添加自定义条件组」，即可分条件组设置");
            rclHelpApply.setVisibility(View.VISIBLE);
        }else{
            tvHelpApplyInfo.setText("代申请功能是指企业有代申请权限的人可以为部门其他人员代提交申请。如果代申请功能关闭，则当前申请审批类别不可提交代申请。代申请功能开启后有代申请权限的人进入到申请页面后选择需要代为申请的人员，提交申请即可");
            rclHelpApply.setVisibility(View.GONE);
        }
        // The listener captures this load's spAgent, so setTag always sends the id of the apply
        // record loaded here.
        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showLoading();
                persenter.setTag(spAgent.getSpAgentApply().getId(), isChecked ? "1" : "0");
            }
        });
    }

    @Override
    public void getSetTagSuccess(SpAgent spAgent) {
        dismissLoading();

        // Copies the checkbox state into isOpen and branches on it, setting the text and list
        // visibility the same way the load does.
        if(isOpen = check.isChecked()){
            tvHelpApplyInfo.setText("当前默认代申请人为“企业负责人”，“执行部”，“管理层”，如需自定义设置某些人员的代申请权限，可点击自定义代申请权限，按企业个性需求设置");
            rclHelpApply.setVisibility(View.VISIBLE);
        }else{
            tvHelpApplyInfo.setText("代申请功能是指企业有代申请权限的人可以为部门其他人员代提交申请。如果代申请功能关闭，则当前申请审批类别不可提交代申请。代申请功能开启后有代申请权限的人进入到申请页面后选择需要代为申请的人员，提交申请即可");
            rclHelpApply.setVisibility(View.GONE);
        }
    }

    @Override
    public void getNetFailure(RetrofitError error) {
        // Passes the error's string form to the base class.
        dismissLoading();
        super.getNetFailure(error.toString());
    }


    /**
     * Set when the data loads and again when a switch change succeeds.
     */
    private boolean isOpen;//全局开启状态

    @OnClick(R.id.rl_leave_type)
    public void onClick() {

        // Started with request code 1, so its result of 1 triggers the reload in onActivityResult.
        startActivityForResult(new Intent(getActivity(), ApplyLeaveTypeSettingActivity.class)
                .putExtra("mSpAgentApply", mSpAgentApply), 1)
        ;
    }
}

/*
 * Lets the user edit the list of leave types carried in the launching intent and send the editable
 * ones to the server. onCreate runs configActionBar, which reads the SpAgentApply extra, before
 * initRcl builds the RecyclerView adapter from that object's type list, so that order must hold. A
 * footer row appends blank entries, and a row's delete control removes entries that are not
 * flagged read-only. The submit button checks the titles, then commit posts the titles of the
 * editable rows and closes the screen with result code 1 on success.
 */
package com.mivara.app.part_oa.oa_apply.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivara.app.part_cz.cz_salary.widget.AlignWithIvTextView;
import com.mivara.app.part_oa.oa_apply.adapter.ApplyLeaveTypeSettingAdapter;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.base.YqConstants;
import com.mivara.app.yiqi.entity.ApplyTypeList;
import com.mivara.app.yiqi.entity.SpAgentApply;
import com.mivara.app.yiqi.table.SysToken;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.mivara.app.yiqi.widgets.WarningDialog;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ApplyLeaveTypeSettingActivity extends BaseActivity {

    @BindView(R.id.rcl_base_wages)
    RecyclerView rclBaseWages;
    @BindView(R.id.ll_commit)
    LinearLayout llCommit;


    private boolean bCreate;
    private ApplyLeaveTypeSettingAdapter settingAdapter;
    /**
     * Source of the initial type list. It is set from the intent extra in configActionBar and read
     * by initRcl and the delete handler, so it is null until configActionBar has run.
     */
    private SpAgentApply mSpAgentApply;
    private View footerView;
    /**
     * Footer "add" row, made visible again after every delete.
     */
    private View addView;
    /**
     * Created on the first showWarning call and reused after that, so later warnings only change
     * the message.
     */
    private WarningDialog warningDialog;
    AlignWithIvTextView tvExplain;
    private View moreView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_base_wages_set);
        this.isFullScreen(findViewById(R.id.rl_title));
        ButterKnife.bind(this);
        this.configActionBar();
        // Must follow configActionBar, which fills the mSpAgentApply field that initRcl
        // dereferences.
        initRcl();
    }

    private void initRcl(){
        llCommit.setVisibility(View.VISIBLE);


        rclBaseWages.setLayoutManager(new LinearLayoutManager(this));
        settingAdapter=new ApplyLeaveTypeSettingAdapter(mSpAgentApply.getApplyTypeList(), false);
        rclBaseWages.setAdapter(settingAdapter);
        settingAdapter.addFooterView(addFooterView());

        settingAdapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (adapter, view, position) -> {

            switch (view.getId()){
                case R.id.rl_delete:
                    // Rows whose read-only flag is 1 are built in and cannot be removed. The flag
                    // is read from the mSpAgentApply list at the clicked position.
                    if(mSpAgentApply.getApplyTypeList().get(position).getReadOnly()==1)return;
                    settingAdapter.getData().remove(position);
                    addView.setVisibility(View.VISIBLE);
                    // The list was changed directly, so notifyDataSetChanged redraws all rows
                    // after the removal.
                    settingAdapter.notifyDataSetChanged();
                    break;
            }
        });
    }

    private View addFooterView() {
        footerView = LayoutInflater.from(this).inflate(R.layout.footer_base_wages_set,null);
        addView = footerView.findViewById(R.id.rl_add);
        addView.setVisibility(View.VISIBLE);
        tvExplain = footerView.findViewById(R.id.tv_explain);
        tvExplain.setText("说明：请假类型是指企业为员工设置的可以选择的请假类别，可按照企业实际情况添加或修改请假类别，已添加的请假类别会在请假申请选择请假类型中展示，员工可根据自己的需求选择相应的请假类型。");
        addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<ApplyTypeList> data = settingAdapter.getData();
                // A new entry starts with an empty title and read-only 0. It can therefore be
                // deleted, and it is sent on submit once a title is entered.
                ApplyTypeList bean = new ApplyTypeList();
                bean.setReadOnly(0);

                data.add(bean);

                // Passing the same list back in refreshes the adapter, so the blank row appears.
                settingAdapter.setNewData(data);

            }
        });

        return footerView;
    }

    @OnClick(R.id.evChoBtnSubmit)
    public void onViewClicked() {
        List<ApplyTypeList> data = settingAdapter.getData();
        ArrayList<String> applyData = new ArrayList<>();
        for (ApplyTypeList applyTypeList:settingAdapter.getData()){
            // An empty or null title on any row, read-only or not, stops the submit before
            // anything is sent.
            if (TextUtils.isEmpty(applyTypeList.getTitle())){
                this.showWarning("请填写字段名称");
                return;
            }

			// read-only types are built in and not submitted
			if (applyTypeList.getReadOnly() != 1) {
				applyData.add(applyTypeList.getTitle());
			}
        }
		// Pairwise check over all rows, read-only ones included. Titles are non-null here because
		// the loop above already rejected empty ones. For titles A, B, A the pair i=0, j=2 matches
		// and the warning is shown.
		for (int i = 0; i < data.size() - 1; i++) {
			for (int j = i + 1; j < data.size(); j++) {
				if (data.get(i).getTitle().equals(data.get(j).getTitle())) {
					this.showWarning("不能填写相同的字段名称");
					return;
				}
			}
		}
		// For rows X (read-only) and Y (editable), only [Y] is posted.
		this.commit(applyData);
    }

    private void commit() {
    }

    private void commit(ArrayList<String> applyData){
        this.showLoading();
        YqApiClient CLIENT = new YqApiClient();

        // The server receives only the list of editable titles, under a single key.
        HashMap<String, Object> map = new HashMap<>();
        map.put("applyTitleList", applyData);
        CLIENT.updateLeaveType(map, new Callback<ReturnVo<Object>>() {
			@Override
			public void success(ReturnVo<Object> listReturnVo, Response response) {
				ApplyLeaveTypeSettingActivity.this.dismissLoading();
				// Status 999 shows the login-again dialog. Status 1999 clears the stored token,
				// replaces the app token with an empty SysToken and calls setNotWork. Status 0
				// returns result 1 to the caller and closes the screen. Any other code shows the
				// server's message.
				if (listReturnVo.getStatusCode() == 999) {
					YqBizHelper.loginAgainDialog(ApplyLeaveTypeSettingActivity.this, listReturnVo.getMessage());
				} else if (listReturnVo.getStatusCode() == 1999) {
					ApplyLeaveTypeSettingActivity.this.clearTokenDb();
					YqApplication.setToken(new SysToken());
					setNotWork(listReturnVo.getMessage(), ApplyLeaveTypeSettingActivity.this);
				} else if (listReturnVo.getStatusCode() == 0) {
					Intent intent = new Intent();
					setResult(1, intent);
					finish();
				} else {
					showWarning(listReturnVo.getMessage(), 1);
				}
			}

			@Override
			public void failure(RetrofitError retrofitError) {
				// Loading is dismissed on both the success and failure paths, so the spinner is
				// never left showing after a network error.
				ApplyLeaveTypeSettingActivity.this.dismissLoading();
				getNetError(retrofitError.toString());
			}
		});

	}

    private void configActionBar() {
        // Both intent extras are read here, which is why this must run before initRcl.
        bCreate = getIntent().getBooleanExtra(YqConstants.CREATE_GROUP, false);
        mSpAgentApply = (SpAgentApply) getIntent().getSerializableExtra("mSpAgentApply");
        ((TextView) findViewById(R.id.msgActionBarLabTitle)).setText("请假类型");
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApplyLeaveTypeSettingActivity.this.finish();
            }
        });
    }

    @Override
    public void showWarning(String msg){
        if (this.warningDialog == null) {
            // Whatever message is given at construction, setMessage below replaces it on every
            // call.
            this.warningDialog = new WarningDialog(this, "提示", "请填写字段名称");
            this.warningDialog.setTextGravity(0);
        }

        this.warningDialog.setMessage(msg);
        this.warningDialog.show();
    }
}

/*
 * Shows a single-choice list of duties loaded from the server and returns the chosen duty's name
 * and id to the caller. init reads the current duty from the intent, shows a progress dialog and
 * requests the duty list. On success each Duty is turned into a DepartmentBean, the row matching
 * the current id is found, and the list and that index go to the adapter. Row taps move the
 * adapter highlight and the pending dutyname and dutyid, and btn_sure returns those as result code
 * 1.
 */
package com.mivara.app.home.part_contact.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.home.part_contact.entity.Duty;
import com.mivara.app.part_score.score_rank.adapter.DepartmentAdapter;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.entity.DepartmentBean;
import com.mivara.app.yiqi.table.SysToken;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.mivara.app.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class PositionsActivity extends BaseActivity implements View.OnClickListener{

	private HintDialog hintDialog;
	private ListView lv_departmentrank;
	private List<DepartmentBean> list;
	/**
	 * Pending selection: it starts as the intent's curDutyName and curDutyId, changes on row taps,
	 * and may be defaulted to the first row after loading.
	 */
	private String dutyname;
	private String dutyid;
	private DepartmentAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_positions);
		this.isFullScreen(findViewById(R.id.rl_title));
		init();
	}
	public void init(){
		dutyid = getIntent().getStringExtra("curDutyId");
		dutyname = getIntent().getStringExtra("curDutyName");
		lv_departmentrank = (ListView) this.findViewById(R.id.lv_departmentrank);
		lv_departmentrank.setDividerHeight(0);
		hintDialog = new HintDialog(this);
		// The dialog is shown before the request and dismissed first thing in both the success and
		// the failure callback, so every response path closes it.
		hintDialog.show();
		list = new ArrayList<>();
		TextView btn_sure = (TextView) this.findViewById(R.id.btn_sure);
		btn_sure.setOnClickListener(this);

	YqApiClient yqApiClient=new YqApiClient();
	yqApiClient.getDutylist(new retrofit.Callback<ReturnVo<List<Duty>>>()	{
		@Override
		public void success(ReturnVo<List<Duty>> ret, Response response) {
			hintDialog.dismiss();
			// Status 999 opens the login-again dialog, 1999 clears the stored token and shows the
			// not-working notice, 0 fills the list, and any other code is reported through
			// getNetError.
			if (ret.getStatusCode() == 999) {
				YqBizHelper.loginAgainDialog( PositionsActivity.this,ret.getMessage());
			} else if(ret.getStatusCode() == 1999){
				clearTokenDb();
				YqApplication.setToken(new SysToken());
				setNotWork(ret.getMessage(),PositionsActivity.this);
			}else if(ret.getStatusCode() == 0){
				// Index of the row whose id equals the incoming dutyid. If several rows match, the
				// last one wins, and with no match it stays 0. Example: ids [d1, d2, d3] with
				// curDutyId d2 give position 1.
				int position =0;
				for (int i = 0; i < ret.getData().size(); i++) {
					DepartmentBean data = new DepartmentBean();
					data.setDepartment(ret.getData().get(i).getDutiesname());
					data.setId(ret.getData().get(i).getDutiesno());
    				list.add(data);
					if(data.getId().equals(dutyid)){
						position=i;
					} 
				}
				adapter = new DepartmentAdapter(PositionsActivity.this,list,position);
				lv_departmentrank.setAdapter(adapter);
				// With position 0 the first row becomes the pending selection, so confirming
				// without a tap returns it. This also covers a null or unmatched curDutyId.
				if(position == 0 && list.size()>0){
					dutyid=list.get(0).getId();
					dutyname=list.get(0).getDepartment();
				}
			}else{
				getNetError(ret.getMessage());
			}
		}			
    		@Override
    		public void failure(RetrofitError error) {
    			hintDialog.dismiss();				
    			getNetError(error.toString());
    		}
    	});
		
		// A tap only changes the highlight and the pending values; nothing goes back to the caller
		// until btn_sure is pressed.
		lv_departmentrank.setOnItemClickListener((adapterView, view, i, l) -> {
			adapter.setSecectedIndex(i);
			dutyname = list.get(i).getDepartment();
			dutyid = list.get(i).getId();
		});
		this.configActionBar();
	}

	private void configActionBar() {
		TextView title = (TextView) this.findViewById(R.id.msgActionBarLabTitle);
		title.setText(R.string.title_syzw);
		findViewById(R.id.msgActionBarBoxPlus).setVisibility(View.GONE);
		findViewById(R.id.msgActionBarconfirm).setVisibility(View.GONE);
		this.findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
		this.findViewById(R.id.msgActionBarconfirm).setOnClickListener(this);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.msgActionBarBoxBack:
				this.finish();
				break;
			case R.id.btn_sure:
				if (TextUtils.isEmpty(dutyname)) {
					Toast.makeText(this, "请选择职务", Toast.LENGTH_SHORT).show();
					return;
				}
				Intent intent = new Intent(this, AddEmployeeActivity.class);
				intent.putExtra("dutyname", dutyname);
				intent.putExtra("dutyid", dutyid);
				// Result code 1 carries dutyname and dutyid as extras for the caller's
				// onActivityResult. The class set on the intent is not used to start anything.
				setResult(1, intent);
				finish();
				break;

		}
	}
}

/*
 * Lets the user pick one role from a list fetched from the server and returns its name and id.
 * init takes the current rolename and roleid from the intent, shows a progress dialog and calls
 * getRoleList. On success each Role becomes a RoleBean, the row matching roleid is handed to
 * RoleAdapter as the marked index, and the list is attached. Row taps update the marked row and
 * the pending pair, and btn_sure returns them with result code 1.
 */
package com.mivara.app.home.part_contact.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.home.part_contact.adapter.RoleAdapter;
import com.mivara.app.home.part_contact.entity.Role;
import com.mivara.app.home.part_contact.entity.RoleBean;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.table.SysToken;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.mivara.app.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class RolesActivity extends BaseActivity implements View.OnClickListener {
	private HintDialog hintDialog;
	private ListView lv_departmentrank;
	private List<RoleBean> list;
	private String rolename;
	private String roleid;
	private RoleAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_positions);
		init();
	}
	public void init(){
		Intent intent = getIntent();
		rolename = intent.getStringExtra("rolename");
		roleid = intent.getStringExtra("roleid");
		lv_departmentrank = (ListView) this.findViewById(R.id.lv_departmentrank);
		lv_departmentrank.setDividerHeight(0);
		hintDialog = new HintDialog(this);
		// The dialog is dismissed at the start of both callbacks, so it closes whether the request
		// succeeds or fails.
		hintDialog.show();
		list = new ArrayList<RoleBean>();
		TextView btn_sure = (TextView) this.findViewById(R.id.btn_sure);
		btn_sure.setOnClickListener(this);
	YqApiClient yqApiClient=new YqApiClient();
	yqApiClient.getRoleList(new retrofit.Callback<ReturnVo<List<Role>>>() {
		@Override
		public void success(ReturnVo<List<Role>> ret, Response response) {
			hintDialog.dismiss();
			// Status 999 opens the login-again dialog, 1999 clears the stored token and shows the
			// not-working notice, 0 fills the list, and any other code goes to getNetError.
			if (ret.getStatusCode() == 999) {
				YqBizHelper.loginAgainDialog( RolesActivity.this,ret.getMessage());
			} else if(ret.getStatusCode() == 1999){
				clearTokenDb();
				YqApplication.setToken(new SysToken());
				setNotWork(ret.getMessage(),RolesActivity.this);
			}else if(ret.getStatusCode() == 0){
				// Index of the last row whose id equals roleid, or 0 when none matches. For ids
				// [r1, r2] and roleid r2 it is 1.
				int position =0;
				for (int i = 0; i < ret.getData().size(); i++) {
					RoleBean data = new RoleBean();
					data.setDepartment(ret.getData().get(i).getRolename());
					data.setId(ret.getData().get(i).getRoleid());
            		list.add(data);
					if(data.getId().equals(roleid)){
						position=i;
					} 
				}
				adapter = new RoleAdapter(RolesActivity.this,list,position);
				lv_departmentrank.setAdapter(adapter);
				// The first row becomes the default only when no roleid came in. A non-empty
				// roleid keeps its incoming values even when no row matched it.
				if(TextUtils.isEmpty(roleid) && list.size()>0){
					roleid=list.get(0).getId();
					rolename=list.get(0).getDepartment();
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
		
		// A tap updates the marked row and the pending rolename and roleid; nothing is returned
		// until btn_sure.
		lv_departmentrank.setOnItemClickListener((adapterView, view, i, l) -> {
			adapter.setSecectedIndex(i);
			rolename = list.get(i).getDepartment();
			roleid = list.get(i).getId();
		});
		this.configActionBar();
	}

	private void configActionBar() {
		TextView title = (TextView) this.findViewById(R.id.msgActionBarLabTitle);
		title.setText("所有角色");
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
				// This blocks the return with a toast when no role name is pending, for example
				// when the load failed and the intent carried no rolename.
				if (TextUtils.isEmpty(rolename)) {
					Toast.makeText(this, "请选择职务", Toast.LENGTH_SHORT).show();
					return;
				}
				Intent intent = new Intent(this, AddEmployeeActivity.class);
				intent.putExtra("rolename", rolename);
				intent.putExtra("roleid", roleid);
				// Result code 1 hands rolename and roleid back to the caller as extras.
				setResult(1, intent);
				finish();
				break;

		}
	}
}

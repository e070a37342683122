/*
 * Sets a chat group's name through the Hyphenate SDK, either renaming an existing group or
 * creating a new one, chosen by the int extra type. onCreate reads groupname, groupid and type
 * before calling configActionBar and initView, since both branch on type. Tapping the action bar
 * text starts the background create or rename call and closes the screen at once, without waiting
 * for it.
 */
package com.mivara.app.home.part_contact.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivara.app.yiqi.base.BaseActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroupManager;
import com.hyphenate.exceptions.HyphenateException;
import com.ralledor.app.R;

public class UpdateGroupActivity extends BaseActivity implements View.OnClickListener {

	private EditText ed_group;
	private int type;
	private String groupName;
	private String groupid;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update_group);
		this.isFullScreen(findViewById(R.id.rl_title));
		groupName = getIntent().getStringExtra("groupname");
		groupid = getIntent().getStringExtra("groupid");
		// type defaults to 2 when the extra is absent. Value 1 means rename, with the field
		// prefilled; 0 only changes the title. Every value other than 1 creates a group.
		type = getIntent().getIntExtra("type", 2);
		configActionBar();
		initView();
	}

	private void initView() {
		ed_group = (EditText) this.findViewById(R.id.ed_group);
		ImageView iv_clear = (ImageView) this.findViewById(R.id.clear_group);
		if(type == 1){
			ed_group.setText(groupName);
			// Places the cursor after the prefilled name, so typing appends to it.
			ed_group.setSelection(groupName.length());
		}
		iv_clear.setOnClickListener(this);
		
	}

	private void configActionBar() {
		TextView title = (TextView) this.findViewById(R.id.msgActionBarLabTitle);
		this.findViewById(R.id.msgActionBarText).setVisibility(View.VISIBLE);
		if(type == 0){
			title.setText(R.string.title_cjqz);
		}else{
			title.setText(R.string.title_qzmc);
		}
		this.findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
		this.findViewById(R.id.msgActionBarText).setOnClickListener(this);
	}
	private void createGroup(){
		final String res = ed_group.getText().toString().trim();
		// No initial members are passed. The options cap the group at 200 users and use the
		// private style in which members can invite.
		final String[] members = new String[] {};
		EMGroupManager.EMGroupOptions option = new EMGroupManager.EMGroupOptions();
		option.maxUsers = 200;
		option.style = EMGroupManager.EMGroupStyle.EMGroupStylePrivateMemberCanInvite;
		// The group manager call blocks, so it runs on a worker thread. Success is only logged; a
		// failure is shown to the user as a toast.
		new Thread(() -> {

			try {

				// The trimmed text is used as both the group name and its description.
				EMClient.getInstance().groupManager().createGroup(res, res, members, "邀请您入群", option);

				runOnUiThread(() -> Log.i("TOAST", "创建成功"));

			} catch (HyphenateException e) {

				runOnUiThread(() -> {
					Log.i("TOAST", "创建失败");
					showToast("创建失败");
				});

			}

		}).start();
	}
	private void updateGroup(){
		final String res = ed_group.getText().toString().trim();
		// The rename runs off the main thread; a failure is printed and shown as a toast.
		new Thread(() -> {
			try {
				EMClient.getInstance().groupManager().changeGroupName(groupid, res);
			} catch (HyphenateException e) {
				e.printStackTrace();
				runOnUiThread(() -> showToast("修改失败"));
			}
		}).start();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.msgActionBarBoxBack:
			finish();
			break;
			
		case R.id.msgActionBarText:
			if(type == 1){
				updateGroup();
			}else{
				createGroup();
			}

			// This runs right after the thread is started, so the screen closes before the server
			// call returns, and any failure toast appears after it has closed.
			finish();
			break;
			
		case R.id.clear_group:
			ed_group.setText("");
			break;

		default:
			break;
		}
	}

}

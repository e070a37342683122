/*
 * Renames a chat group or creates a new one through the Hyphenate SDK, depending on the "type"
 * intent extra. onCreate reads the extras before configActionBar and initView, because both branch
 * on type. Type 1 prefills the field and later renames the group given by groupid, type 0 only
 * changes the title, and every other value creates a group. The action bar's text view triggers
 * the save, the back view finishes, and the clear icon empties the field. Both SDK calls run on
 * new threads, and the activity finishes without waiting for them.
 */
package com.mivara.app.a.contacts.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.std.BaseActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroupManager;
import com.hyphenate.exceptions.HyphenateException;
import com.ralledor.app.R;

public class UpdateGroupActivity extends BaseActivity implements View.OnClickListener {
    private EditText ed_group;
    private ImageView  clear_group;
    private String groupName;
    private String groupid;
    /**
     * Defaults to 2 when the extra is absent. That takes the create path in onClick but shows the
     * group-name title.
     */
    private int type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_group);
        groupName=getIntent().getStringExtra("groupname");
        groupid=getIntent().getStringExtra("groupid");
        type=getIntent().getIntExtra("type",2);
        configActionBar();
        initView();

    }
    private  void  initView(){
        ed_group=(EditText)findViewById(R.id.ed_group);
        clear_group=(ImageView)findViewById(R.id.clear_group);
        if (type==1){
            ed_group.setText(groupName);
            // Moves the cursor to the end of the prefilled name. With type 1, the groupname extra
            // must be present or length() throws.
            ed_group.setSelection(groupName.length());
        }
        clear_group.setOnClickListener(this);
    }
    private void configActionBar() {
        ActionBar actionbar = getSupportActionBar();
        //设置ActionBar标题可以自定义
        actionbar.setDisplayShowCustomEnabled(true);
        //不使用默认图标
        actionbar.setDisplayShowHomeEnabled(false);
        //没有标题文本
        actionbar.setDisplayShowTitleEnabled(false);

        actionbar.setCustomView(R.layout.action_bar_message);
        TextView labTitle = (TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle);
        // Makes the action bar's text view visible; it serves as the save button.
        actionbar.getCustomView().findViewById(R.id.msgActionBarText).setVisibility(View.VISIBLE);
        if (type==0) {
            labTitle.setText("创建群组");
        }else {

            labTitle.setText("群组名称");
        }

        //点击左侧按钮
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        actionbar.getCustomView().findViewById(R.id.msgActionBarText).setOnClickListener(this);
    }

    /**
     * Builds the group from the trimmed field text, using that text as the description too and
     * starting with no members. An empty field is passed to the SDK as is.
     */
    private void createGroup() {
        //群组名称
        final String  groupName = ed_group.getText().toString().trim();
        //群组描述
        final String  desc = groupName;
        //群组中初始成员
        final String[] allMembers = new String[0];
        EMGroupManager.EMGroupOptions option = new EMGroupManager.EMGroupOptions();
        // Caps membership at 200 and uses the private style in which members may invite others.
        option.maxUsers = 200;
        option.style = EMGroupManager.EMGroupStyle.EMGroupStylePrivateMemberCanInvite;
        // The Hyphenate call blocks, so it runs off the UI thread. Success is only logged; a failure
        // is shown to the user as a toast.
        new Thread(new Runnable() {
            public void run() {
                try{
                    EMClient.getInstance().groupManager().createGroup(groupName, desc, allMembers, "邀请您入群",option);    //需异步处理
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.i("TOAST", "创建成功");
                        }
                    });
                }catch (HyphenateException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.i("TOAST", "创建失败");
                            Toast.makeText(getApplicationContext(), "创建失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }).start();
    }
    /**
     * Renames the group identified by groupid to the trimmed field text. Success is silent; only a
     * HyphenateException produces a toast.
     */
    private void updateGroup(){
        final String changedGroupName = ed_group.getText().toString().trim();
        new Thread(new Runnable() {
            public void run() {
                try{
                    EMClient.getInstance().groupManager().changeGroupName(groupid, changedGroupName);
                }catch (HyphenateException e){
                    e.printStackTrace();
                    // The toast is posted to the UI thread because this code runs on the worker
                    // thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(), "修改失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }).start();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.msgActionBarText:
                if (type==1){
                    updateGroup();
                }else {
                    createGroup();
                }
                // Finishes right after starting the background call, so a failure toast can appear
                // after this screen has closed.
                finish();
                break;
            case R.id.clear_group:
                // Only clears the text; nothing is sent until the save view is tapped.
                ed_group.setText("");
                break;
        }

    }
}

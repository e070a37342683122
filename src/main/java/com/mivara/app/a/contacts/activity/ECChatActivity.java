/*
 * Hosts an EaseChatFragment for one conversation and acts as its helper. Avatar and group-detail
 * callbacks open other screens, and a long press on a message bubble shows a prompt menu for copy,
 * delete or revoke. While started, it listens to the proximity sensor and to headset broadcasts.
 * These switch the shared PlayerManager between earpiece, speaker and headset output, and hold or
 * drop a proximity wake lock. onStart registers the listener and receiver and onStop unregisters
 * both and drops the lock, so the two must stay paired.
 */
package com.mivara.app.a.contacts.activity;

import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.utils.PlayerManager;
import com.hyphenate.easeui.widget.ChatPromptViewManager;
import com.hyphenate.easeui.widget.Location;
import com.hyphenate.easeui.widget.PromptViewHelper;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.ralledor.app.R;

/**
 * 聊天界面
 */
public class ECChatActivity extends FragmentActivity implements EaseChatFragment.EaseChatFragmentHelper,SensorEventListener{

	/**
	 * Also used as the wake lock tag in setScreenOff.
	 */
	public static final String TAG="ECChatActivity";
	EaseChatFragment chatFragment;
	/**
	 * Taken from the "userId" extra; it is the recipient of revoke command messages and is passed
	 * on as "groupid" to the group details screen.
	 */
	private String groupid;
	PowerManager powerManager;
	/**
	 * Created lazily by setScreenOff and set back to null by setScreenOn, so null means no lock is
	 * held.
	 */
	PowerManager.WakeLock wakeLock;
    Sensor sensor;
    SensorManager sensorManager ;
    private HeadsetReceiver receiver;
    PlayerManager playerManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_chat);

			playerManager =PlayerManager.getManager(ECChatActivity.this);
		    groupid=getIntent().getStringExtra("userId");
	        chatFragment = new EaseChatFragment();
	        // The fragment gets the whole extras bundle, so it reads the same "userId" and, when
	        // opened from the group list, "chatType".
	        chatFragment.setArguments(getIntent().getExtras());
	        // Without this registration the fragment's click callbacks below would never reach
	        // this activity.
	        chatFragment.setChatFragmentHelper(this);
	        getSupportFragmentManager().beginTransaction().add(R.id.chat_linear, chatFragment).commit();

	}
	/**
	 * 初始化(注册,听筒扬声器切换)
	 */
	@Override
	protected void onStart() {
		super.onStart();
        powerManager= (PowerManager) getSystemService(Context.POWER_SERVICE);
        sensorManager= (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY); //传感器类型：距离传感器
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
		receiver = new HeadsetReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
		intentFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
		// A new receiver is built on every onStart and the field is overwritten, so onStop must
		// unregister it before the next onStart.
		registerReceiver(receiver, intentFilter);
	}

	@Override
	protected void onStop() {
		super.onStop();
		Log.i("DES", "++++++++++++DES");
        sensorManager.unregisterListener(this);
		// Drops any wake lock the sensor took, so the screen is not left under proximity control
		// after leaving.
		setScreenOn();
		unregisterReceiver(receiver);
	}

	@Override
	public void onSetMessageAttributes(EMMessage message) {
		//设置消息的拓展属性
	}

	/**
	 * 点击群详细信息
	 */
	@Override
	public void onEnterToChatDetails(){
		Intent intent=new Intent(ECChatActivity.this,GroupDeailActivity.class);
		intent.putExtra("groupid",groupid);
		startActivity(intent);
	}

	/**
	 * 点击头像回调
	 */
	@Override
	public void onAvatarClick(String username){//点击头像回调
		Intent intent=new Intent(ECChatActivity.this, EmployeeInfoActivity.class);
		intent.putExtra("id",username);
		intent.putExtra("show",0);
		startActivity(intent);
	}

	@Override
	public void onAvatarLongClick(String username) {
		//头像长按事件
	}
	@Override
	public boolean onMessageBubbleClick(EMMessage message)
	{
		return false;
	}
	@Override
	public void onMessageBubbleLongClick(final EMMessage message,final View view,int type,final EMConversation conversation){
		 PromptViewHelper pvHelper = new PromptViewHelper(this);
		 //判断是不是自己的消息
		 if(type==0){
			 //判断消息的类型是否为文本
			 if(message.getType()== EMMessage.Type.TXT){
		        pvHelper.setPromptViewManager(new ChatPromptViewManager(this,Location.TOP_RIGHT,1));
			 }
			 else {
				 pvHelper.setPromptViewManager(new ChatPromptViewManager(this,Location.TOP_RIGHT));	
			}
		 }
		
		 else{
			  if(message.getType()== EMMessage.Type.TXT){
	                pvHelper.setPromptViewManager(new ChatPromptViewManager(this,1));
				 }
				 else 
					 pvHelper.setPromptViewManager(new ChatPromptViewManager(this));
		 }
	     pvHelper.addPrompt(view);
	     pvHelper.setOnItemClickListener(new PromptViewHelper.OnItemClickListener() {
			@Override
			public void onItemClick(int position) {
				// Text messages map positions 0, 1 and 2 to copy, delete and revoke. Other
				// messages map 0 to delete, and both 1 and 2 to revoke.
				switch (position) {
				case 0:
					if(message.getType()== EMMessage.Type.TXT){
						// Copies the text shown in the bubble's tv_chatcontent view, not the
						// message body.
						TextView tv_chatcontent=(TextView) view.findViewById(R.id.tv_chatcontent);
						ClipboardManager cmb = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
						cmb.setText(tv_chatcontent.getText().toString());
						Toast.makeText(ECChatActivity.this, "复制成功", Toast.LENGTH_SHORT).show();
						 }
					else{
						//删除消息
						conversation.removeMessage(message.getMsgId());
						chatFragment.refreshFragment();
					}
					break;
			case 1:
					if(message.getType()== EMMessage.Type.TXT){
						 conversation.removeMessage(message.getMsgId());
						 chatFragment.refreshFragment();
					}
					else {
						  //创建透传消息 
						 EMMessage cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
		                 if (message.getChatType() == EMMessage.ChatType.GroupChat) {
		                    cmdMsg.setChatType(EMMessage.ChatType.GroupChat);
		                 }
		                 String action = "REVOKE_FLAG";
		                 EMCmdMessageBody cmdBody = new EMCmdMessageBody(action);
		                 cmdMsg.addBody(cmdBody);
	                     // The target is the conversation id from the intent, not the sender of
	                     // the message.
	                     cmdMsg.setTo(groupid);
		                 cmdMsg.setAttribute("msgId", message.getMsgId());
		                 EMClient.getInstance().chatManager().sendMessage(cmdMsg);
		                 Log.i("CE", "撤回消息");
		                  // Removed right after sendMessage is called; this code does not wait on
		                  // any send result.
		                  conversation.removeMessage(message.getMsgId());
		                 chatFragment.refreshFragment();
					}
					break;

			case 2:
				    //创建透传消息 
					    EMMessage cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
	                    if (message.getChatType() == EMMessage.ChatType.GroupChat) {
	                    cmdMsg.setChatType(EMMessage.ChatType.GroupChat);
	                 }
	                     String action = "REVOKE_FLAG";
	                     EMCmdMessageBody cmdBody = new EMCmdMessageBody(action);
	                     cmdMsg.addBody(cmdBody);
	                     cmdMsg.setTo(groupid);
	                     cmdMsg.setAttribute("msgId", message.getMsgId());
	                     EMClient.getInstance().chatManager().sendMessage(cmdMsg);
	                     Log.i("CE", "撤回消息");
	                     conversation.removeMessage(message.getMsgId());
	                     chatFragment.refreshFragment();
				break;
				default:
					break;
				}
				
			}
		});
	}
	@Override
	public boolean onExtendMenuItemClick(int itemId, View view) {	
		return false;
	}
	@Override
	public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
		return null;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// Sensor readings change nothing while getCurrentMode() returns 1.
		if (playerManager.getCurrentMode()!=1) {
			// A reading of exactly 0.0 is taken as near, such as the phone held to the ear: output
			// goes to the earpiece and the screen may blank. Any other value, e.g. 5.0, switches
			// back to speaker and drops the lock.
			if(event.values[0]==0.0){
	            playerManager.changeToEarpieceMode();
	            setScreenOff();
	        }else{
	            playerManager.changeToSpeakerMode();
	            setScreenOn();
	        }
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {	
	}
	
	private void setScreenOff() {
        if(wakeLock == null){
            // With this lock type the system turns the screen off while the proximity sensor is
            // covered.
            wakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, TAG);
        }
        // Every near reading acquires the same lock again. With the default reference counting
        // these stack, which is why setScreenOn turns counting off before releasing.
        wakeLock.acquire();
    }
    private void setScreenOn() {
        if(wakeLock != null){
            wakeLock.setReferenceCounted(false);
            wakeLock.release();
            // Clearing the field makes the next setScreenOff build a fresh lock.
            wakeLock = null;
        }
    }


	/**
	 * 耳机插拔广播接收器
	 */
	class HeadsetReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			switch (action) {
				case Intent.ACTION_HEADSET_PLUG:
					// For ACTION_HEADSET_PLUG, "state" is 1 when plugged and 0 when unplugged; a
					// missing extra defaults to 0 and takes the unplug branch.
					int state = intent.getIntExtra("state", 0);
					Log.i("PLAY", state+"++++++");
					if (state == 1) {
						Log.i("PLAY", "耳机已插入");
						playerManager.changeToHeadsetMode();
					} else if (state == 0) {
						// On unplug this branch only logs; pausing and the speaker switch happen
						// in the AUDIO_BECOMING_NOISY branch.
						if (playerManager.isPlaying()){
							Log.i("PLAY", "音乐恢复播放");
						}
					}
					break;
				case AudioManager.ACTION_AUDIO_BECOMING_NOISY:
					Log.i("PLAY", "耳机已拔出");
					// Output is about to move to the speaker, so playback is paused before the
					// mode switch.
					playerManager.pause();
					if (playerManager.isPause()){
						Log.i("PLAY", "音乐已暂停");
					}
					playerManager.changeToSpeakerMode();
					break;
			}
		}
	}
}

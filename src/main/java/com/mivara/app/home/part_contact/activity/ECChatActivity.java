/*
 * Hosts an EaseChatFragment for one conversation and supplies its callbacks. Avatar and header
 * taps open other screens, and long-pressing a bubble shows a popup whose items copy text, delete
 * a message locally or send a REVOKE_FLAG command message. While the activity is started, it also
 * listens to the proximity sensor and to headset broadcasts, and switches PlayerManager between
 * earpiece, speaker and headset output. It holds a proximity wake lock while the sensor reads 0.
 * The "userId" extra is kept as the target id for revokes and for group details, and a "chatType"
 * of 2 marks revokes as group chat.
 */
package com.mivara.app.home.part_contact.activity;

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
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.utils.PlayerManager;
import com.hyphenate.easeui.widget.ChatPromptViewManager;
import com.hyphenate.easeui.widget.Location;
import com.hyphenate.easeui.widget.PromptViewHelper;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.ralledor.app.R;

import java.util.Date;

/**
 * 聊天页面
 */

public class ECChatActivity extends FragmentActivity implements EaseChatFragment.EaseChatFragmentHelper, SensorEventListener {

	public static final String TAG="ECChatActivity";
	EaseChatFragment chatFragment;
	PlayerManager playerManager;
	PowerManager powerManager;
	Sensor sensor;
	SensorManager sensorManager;
	PowerManager.WakeLock wakeLock;
	private HeadsetReceiver receiver;
	/**
	 * Read from the "userId" extra; used as the recipient of every revoke command and passed on as
	 * "groupid" to the details screen.
	 */
	private String groupid;
	/**
	 * Defaults to 1 when the extra is absent; only the value 2, which ECChatGroupActivity passes,
	 * turns a case-2 revoke into a group chat message.
	 */
	private int chatType;

	@Override
	protected  void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat);
		playerManager=PlayerManager.getManager(this);
		groupid = getIntent().getStringExtra("userId");
		chatType = getIntent().getIntExtra("chatType", 1);

		//new一个fragment，可以扩展
		chatFragment = new EaseChatFragment();
		//传入参数
		chatFragment.setArguments(getIntent().getExtras());
		//外部回调函数
		chatFragment.setChatFragmentHelper(this);
		//将fragment加入activity
		getSupportFragmentManager().beginTransaction().add(R.id.chat_linear, chatFragment).commit();
	}

	@Override
	protected  void onStart(){
		super.onStart();
		powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		sensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
		// The listener and receiver registered here are removed in onStop, so proximity and
		// headset switching only run between onStart and onStop.
		sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
		// A new receiver is created on each start, so the field always holds the instance that
		// onStop unregisters.
		receiver=new HeadsetReceiver();
		IntentFilter mIntentFilter = new IntentFilter();
		mIntentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
		mIntentFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
		registerReceiver(receiver, mIntentFilter);
	}

	@Override
	protected  void onStop(){
		super.onStop();
		Log.i("DES","++++++++++++DES");
		sensorManager.unregisterListener(this);
		// Releases any proximity wake lock so the screen is not left off once the activity stops.
		setScreenOn();
		unregisterReceiver(receiver);
	}

	/**
	 *点进群组详情
	 */
	@Override
	public void onEnterToChatDetails() {
		Intent intent=new Intent(this,GroupDeailActivity.class);
		intent.putExtra("groupid", groupid);
		startActivity(intent);
	}

	/**
	 * 聊天头像点击事件
	 */
	@Override
	public void onAvatarClick(String username) {
		Intent intent=new Intent(this,EmployeeInfoActivity.class);
		intent.putExtra("id",username);
		intent.putExtra("show",0);
		startActivity(intent);
	}

	/**
	 * 聊天头像长按事件
	 */
	@Override
	public void onAvatarLongClick(String username) {
	}

	/**
	 * 消息框点击
	 */
	@Override
	public boolean onMessageBubbleClick(EMMessage message) {
		//消息框点击事件，这里不做覆盖，如需覆写，return true
		return false;
	}

	/**
	 * 消息框长按
     */
	@Override
	public void onMessageBubbleLongClick(final EMMessage message, final View view, final int type, final EMConversation conversation) {
		//初始化弹窗
		PromptViewHelper helper = new PromptViewHelper(this);
		// A type of 0 anchors the popup at TOP_RIGHT, and any other type uses the constructors
		// without a location; text messages also pass the extra argument 1.
		if(type==0){
			if (message.getType() == EMMessage.Type.TXT){
				//设置弹窗
				helper.setPromptViewManager(new ChatPromptViewManager(this, Location.TOP_RIGHT,1));}
			else{
				//设置弹窗
				helper.setPromptViewManager(new ChatPromptViewManager(this, Location.TOP_RIGHT));
			}
		}else{
			if (message.getType() == EMMessage.Type.TXT){
				//设置弹窗
				helper.setPromptViewManager(new ChatPromptViewManager(this,1));
			}
			else{
				//设置弹窗
				helper.setPromptViewManager(new ChatPromptViewManager(this));
			}

		}
		helper.addPrompt(view);
		//弹窗中选项的点击事件
		helper.setOnItemClickListener(new PromptViewHelper.OnItemClickListener() {
			@Override
			public void onItemClick(int id) {
				switch (id){
					//0，复制文本（非文本消息则删除本地信息）
					case 0:
						if (message.getType() == EMMessage.Type.TXT){
							// The text comes from the bubble's tv_chatcontent view rather than
							// from the message body, so it copies what the row displays.
							TextView tv_chatcontent = (TextView) view.findViewById(R.id.tv_chatcontent);
							ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
							clipboard.setText(tv_chatcontent.getText().toString());
							Toast.makeText(ECChatActivity.this,"\u590d\u5236\u6210\u529f",Toast.LENGTH_SHORT).show();
						}else {
							conversation.removeMessage(message.getMsgId());
							chatFragment.refreshFragment();
						}
						break;
					//1，文本消息删除本地信息，其他消息撤回
					case 1:
						if (message.getType() == EMMessage.Type.TXT) {
							conversation.removeMessage(message.getMsgId());
							chatFragment.refreshFragment();
						}else {
							// The revoke is a CMD message carrying REVOKE_FLAG plus the original
							// msgId attribute, addressed to groupid; here the chat type is copied
							// from the original message, unlike case 2, which uses chatType.
							EMMessage revocationMessage = EMMessage.createSendMessage(EMMessage.Type.CMD);
							if (message.getChatType() == EMMessage.ChatType.GroupChat) {
								revocationMessage.setChatType(EMMessage.ChatType.GroupChat);
							}
							EMCmdMessageBody body = new EMCmdMessageBody("REVOKE_FLAG");
							revocationMessage.addBody(body);
							revocationMessage.setTo(groupid);
							revocationMessage.setAttribute("msgId", message.getMsgId());
							EMClient.getInstance().chatManager().sendMessage(revocationMessage);

							Log.i("CE", "\u64a4\u56de\u6d88\u606f");
							// The message is removed locally right after sendMessage is called,
							// without waiting for the send result.
							conversation.removeMessage(message.getMsgId());
							chatFragment.refreshFragment();
						}
						break;
					case 2:
						EMMessage revocationMessage = EMMessage.createSendMessage(EMMessage.Type.CMD);
						if (chatType == 2) {
							revocationMessage.setChatType(EMMessage.ChatType.GroupChat);
						}
						EMCmdMessageBody body = new EMCmdMessageBody("REVOKE_FLAG");
 						revocationMessage.addBody(body);
						revocationMessage.setTo(groupid);
						revocationMessage.setAttribute("msgId", message.getMsgId());
						long msgTime = message.getMsgTime();
						long currentTime = new Date().getTime();
						// Age is counted in whole seconds after a 6000 ms allowance: a message
						// 100,000 ms old gives (100000-6000)/1000 = 94 and is accepted, while
						// 127,000 ms gives 121 and is rejected; because of integer division,
						// anything up to 126,999 ms old passes.
						if (((currentTime - msgTime) - 6000) / 1000 <= 120) {
						//两分钟内的消息可以被撤回
						//调起发送成功回调，回调实现
						revocationMessage.setMessageStatusCallback(new EMCallBack() {

							@Override
							public void onSuccess() {
								//改变原消息块信息
								EMTextMessageBody revocationTextBody = new EMTextMessageBody("\u60a8\u64a4\u56de\u4e86\u4e00\u6761\u6d88\u606f");
								//修改原消息块
								message.addBody(revocationTextBody);
							}

							@Override
							public void onProgress(int progress, String status) {

							}

							@Override
							public void onError(int code, String error) {

							}
						});
						// Sent only inside the time window; otherwise a toast is shown and nothing
						// is sent.
						EMClient.getInstance().chatManager().sendMessage(revocationMessage);
						}
							else {
							Toast.makeText(ECChatActivity.this, "\u53d1\u9001\u65f6\u95f4\u8d85\u8fc72\u5206\u949f\u7684\u6d88\u606f!\u4e0d\u80fd\u88ab\u64a4\u56de\uff01", Toast.LENGTH_SHORT).show();
						}
						break;
				}
			}
		});
	}

	/**
	 * 设置自定义扩展
	 */
	@Override
	public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
		//定制chatrow信息，这里不做覆写
		return null;
	}

	/**
	 * 设置消息扩展
	 */
	@Override
	public void onSetMessageAttributes(EMMessage message) {
	}

	/**
	 * 扩展菜单
	 */
	@Override
	public boolean onExtendMenuItemClick(int itemId, View view) {
		//不覆写
		return false;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	@Override
	public void onSensorChanged(SensorEvent sensorEvent) {
		// 当前模式为1时不根据距离切换
		if(playerManager.getCurrentMode() == 1) return;
		// A reading of exactly 0 switches to the earpiece and turns the screen off; any other
		// value returns to the speaker and releases the lock.
		if(sensorEvent.values[0] == 0) {
			playerManager.changeToEarpieceMode();
			setScreenOff();
		}else {
			playerManager.changeToSpeakerMode();
			setScreenOn();
		}
	}

	private void setScreenOff() {
		// The lock is created lazily and reused; setScreenOn sets it back to null, so the next 0
		// reading builds a new one.
		if(wakeLock == null) {
			wakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, TAG);
		}
		// Every 0 reading calls acquire again, so a reference-counted lock can be acquired several
		// times before it is released.
		wakeLock.acquire();
	}

	private void setScreenOn() {
		if(wakeLock != null) {
			// Turning reference counting off first lets this single release drop every earlier
			// acquire; with counting on, one release after several acquires would keep the lock
			// held.
			wakeLock.setReferenceCounted(false);
			wakeLock.release();
			wakeLock = null;
		}
	}
	/**
	 * Receives the headset broadcasts registered in onStart and moves PlayerManager output to
	 * match.
	 */
	class  HeadsetReceiver  extends  BroadcastReceiver {
		@Override
		public  void  onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			switch (action) {
				case  Intent.ACTION_HEADSET_PLUG:
					// In the headset-plug broadcast, 1 means plugged in and 0 unplugged; a missing
					// extra is read as 0.
					int state = intent.getIntExtra("state",  0);
					Log.i("PLAY",state+"++++++");
					if  (state == 1) {
						//如果插入新的耳机则切换为耳机模式
						Log.i("PLAY", "\u8033\u673a\u5df2\u63d2\u5165");
						playerManager.changeToHeadsetMode();
					}
					// 插拔状态改变为拔出状态时
					else  if  (state == 0) {
						// Unplugging only logs here; switching back to the speaker is done by the
						// BECOMING_NOISY branch.
						if (playerManager.isPlaying()) {
							Log.i("PLAY", "\u97f3\u4e50\u6062\u590d\u64ad\u653e");
						}
					}
					break;
				case  AudioManager.ACTION_AUDIO_BECOMING_NOISY:
					Log.i("PLAY", "\u8033\u673a\u5df2\u62d4\u51fa");
					// Playback is paused before switching to the speaker, so audio does not carry
					// on out loud once the headset is removed.
					playerManager.pause();
					if (playerManager.isPause()) {
						Log.i("PLAY", "\u97f3\u4e50\u5df2\u6682\u505c");
					}
					playerManager.changeToSpeakerMode();
					break;
			}
		}

	}
}

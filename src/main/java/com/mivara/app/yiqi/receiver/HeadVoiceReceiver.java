/*
 * Steers ChatVoiceManager from headset broadcasts. A plug event with state 1 switches to headset
 * mode, and one with state 0 resumes playback. The audio-becoming-noisy broadcast pauses playback
 * and switches to the speaker.
 */
package com.mivara.app.yiqi.receiver;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.util.Log;

import com.mivara.app.part_cz.cz_project.view.ChatVoiceManager;
import com.mivara.app.yiqi.utils.LogUtils;

public class HeadVoiceReceiver extends BroadcastReceiver {
	
	@SuppressLint("NewApi")
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// Intents without an action are ignored.
		if (   action == null) return;
		switch (action){
			case Intent.ACTION_HEADSET_PLUG: //插拔耳机
				// A missing state extra reads as 0 and is handled as a removal. Values other than
				// 0 or 1 do nothing.
				int headSetState = intent.getIntExtra("state", 0);
				Log.i("PLAY",headSetState+"++++++");
				if (headSetState == 1){ //耳机已插入
					LogUtils.e("PLAY", "耳机已插入");
					ChatVoiceManager.getInstance(context).changeToHeadsetMode();
				} else if (headSetState == 0){ //耳机已拔出
					ChatVoiceManager.getInstance(context).resume();

					if(ChatVoiceManager.getInstance(context).isPlaying()) {
						LogUtils.e("PLAY", "音乐恢复播放");
					}
				}
				break;
			case AudioManager.ACTION_AUDIO_BECOMING_NOISY:
				LogUtils.e("PLAY", "耳机已拔出");
                ChatVoiceManager.getInstance(context).pause();

                if(ChatVoiceManager.getInstance(context).isPause()) {
                    LogUtils.e("PLAY", "音乐已暂停");
                }
                ChatVoiceManager.getInstance(context).changeToSpeakerMode();
			    break;
			default:
			    break;
		}
	}
}

/*
 * Applies the user's vibration and sound choices to push notifications, and plays a one-off
 * vibration or beep.
 */
package com.mivara.app.a.yiqi.utils;

import android.app.Notification;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Vibrator;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.model.YqConstants;
import com.ralledor.app.R;

public class VoiceMoveHelper {

	public static void setJPushVoiceMove(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				"yiqisharedata", Context.MODE_PRIVATE);
		BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(
				context);
		// Lights are always on, and a missing key counts as true. With MOVE_ON false and VOICE_ON
		// true, the mask is DEFAULT_LIGHTS | DEFAULT_SOUND.
		int set = Notification.DEFAULT_LIGHTS;
		if (sp.getBoolean("MOVE_ON", true)) {
			set |= Notification.DEFAULT_VIBRATE;
		}
		if (sp.getBoolean("VOICE_ON", true)) {
			set |= Notification.DEFAULT_SOUND;
		}
		builder.notificationDefaults = set;
		// The preferences are read only during this call, so a later change needs another call
		// before builder 2 picks it up.
		JPushInterface.setPushNotificationBuilder(2, builder);
	}

	/**
	 * 模拟震动
	 */
	public static void onMove() {
		Vibrator myVibrator = (Vibrator) YqApplication.getContext().getSystemService(
				Context.VIBRATOR_SERVICE);
		// Gated by the YqConstants.MOVE_ON flag, not the stored preference; vibrates for 2000 ms.
		if (YqConstants.MOVE_ON) {
			myVibrator.vibrate(2000);
		}

	}

	/**
	 * 模拟声音
	 */
	public static void onVoice() {
		MediaPlayer mPlayer = MediaPlayer.create(YqApplication.getContext(),
				R.raw.beep); // raw目录下的beep文件的ID
		mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
			}
		});
		mPlayer.start();
		// The body runs at most once. A player that is not playing right after start is stopped
		// and released at once; otherwise the completion listener releases it.
		while (mPlayer != null && !mPlayer.isPlaying()) {

			mPlayer.stop();
			mPlayer.release();
			mPlayer = null;

		}

	}

}

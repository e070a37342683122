/*
 * Records one spoken Chinese phrase with the iFlytek SDK and delivers the recognized text through
 * a callback. The constructor initializes the SDK and the recognizer and applies its parameters;
 * onCreate starts listening, animates a wave view and starts a 60-second countdown. Result
 * callbacks accumulate partial text into rest. close, reached from the OK button or the countdown,
 * stops recording, shows a HintDialog for half a second, then hands rest to the ICoallBack
 * listener. setsConfirm must be called before the dialog shows, since it supplies the prompt, the
 * Activity used by the HintDialog and the listener.
 */
package com.mivara.app.home.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.yiqi.widgets.HintDialog;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.ralledor.app.R;

import java.util.HashMap;
import java.util.LinkedHashMap;

import me.xfans.lib.voicewaveview.VoiceWaveView;
import me.xfans.lib.voicewaveview.WaveMode;

import org.json.JSONException;
import org.json.JSONObject;

public class VoiceInputPopup extends Dialog {

    private static String TAG = "tag" ;
    private Activity activity;

    private TextView memoText ;
    private TextView timeView ;

    public static final String XFAPP_ID = "YOUR_XFYUN_APP_ID";
    /**
     * Recognized segments keyed by each result's sn field. The LinkedHashMap keeps first-insertion
     * order, so the joined text follows the order in which segments arrived.
     */
    private HashMap<String, String> mIatResults = new LinkedHashMap<String,String>();
    private String mEngineType = "cloud";
    private String resultType = "json";

    private VoiceWaveView voiceWaveView ;
    private RecognizerDialog mIatDialog ;

    private SpeechRecognizer	mIat;
    private String rest ;
    private String sConfirm ;

    private int timeout = 60 ;
    /**
     * Set once by close and never reset, so a second close call does nothing and each instance
     * finishes only one session.
     */
    private boolean closed = false ;

    public VoiceInputPopup(Context context) {
        super(context);
        // The SDK utility is created before the recognizer. mInitListener is already assigned here
        // because field initializers run before the constructor body.
        SpeechUtility.createUtility(getContext(), SpeechConstant.APPID+"="+XFAPP_ID);
        mIat = SpeechRecognizer.createRecognizer(getContext(), mInitListener);
        mIatResults.clear();
        setParam();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_voice_input);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so back presses and outside touches do not dismiss it; in this code the
        // session ends through close.
        setCancelable(false);
        Display dis = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        Point point = new Point();
        dis.getSize(point);
        layoutParams.width = (int) (point.x *0.8);
        getWindow().setAttributes(layoutParams);

        memoText = (TextView) findViewById(R.id.memo_text);
        timeView = (TextView) findViewById(R.id.time_view) ;

        if(!TextUtils.isEmpty(sConfirm)) {
            memoText.setText(sConfirm);
        }

        voiceWaveView = (VoiceWaveView)findViewById(R.id.voiceWaveView0);
        voiceWaveView.setWaveMode(WaveMode.LEFT_RIGHT);
        voiceWaveView.setLineWidth(10f);
        voiceWaveView.setLineSpace(15.0f);
        voiceWaveView.setDuration(500L);
        voiceWaveView.setLineColor(Color.parseColor("#17A0FD"));
        voiceWaveView.addBody(38);
        voiceWaveView.addBody(71);
        voiceWaveView.addBody(37);
        voiceWaveView.addBody(24);
        voiceWaveView.addBody(8);
        voiceWaveView.addBody(27);
        voiceWaveView.addBody(17);
        voiceWaveView.addBody(38);
        voiceWaveView.addBody(71);
        voiceWaveView.addBody(37);
        voiceWaveView.addBody(24);
        voiceWaveView.addBody(8);
        voiceWaveView.addBody(50);
        voiceWaveView.addBody(38);
        voiceWaveView.addBody(15);
        voiceWaveView.addBody(8);
        voiceWaveView.addHeader(4);
        voiceWaveView.addHeader(2);


        // rest starts empty, so the callback receives an empty string if no result arrives.
        rest = "" ;
        // On a non-zero return code only a toast is shown. The wave and countdown are not started,
        // so the dialog stays open until OK is pressed.
        int ret = mIat.startListening(mRecognizerListener);
        if (ret != ErrorCode.SUCCESS) {
            showToast("听写失败,错误码：" + ret);
        }else{
            voiceWaveView.start();
            // The first tick is sent immediately, so the countdown shows 59 right away.
            mHandler.sendEmptyMessage(0);
        }

        TextView btn = (TextView) findViewById(R.id.ok_btn) ;
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing pending ticks stops the countdown from calling close again; the closed
                // flag also guards against a second run.
                mHandler.removeMessages(0);
                close();
            }
        });

    }

    /**
     * Ticks once per second. Each what==0 message decrements timeout from 60, shows the value,
     * switches to red at 10 or less and reposts itself. The tick that brings timeout to 0 calls
     * close instead, about 59 seconds after the first immediate tick.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 0) {
                if (timeout > 0) {
                    timeout--;
                    if (timeout > 0) {
                        timeView.setText("" + timeout);
                        if (timeout <= 10) {
                            timeView.setTextColor(Color.RED);
                        }
                        mHandler.sendEmptyMessageDelayed(0,1000);
                    } else {
                        mHandler.removeMessages(0);
                        close();
                    }
                }else {
                    mHandler.removeMessages(0);
                    close();
                }

            }

        }
    };

    /**
     * Stops recording and the wave, then after 500 ms dismisses the HintDialog, passes rest to the
     * listener and destroys the recognizer. The popup itself is dismissed only when a listener is
     * set. The HintDialog is built with the activity from setsConfirm.
     */
    private void close(){
        if (closed) {
            return;
        }
        closed = true;
       mIat.stopListening();
        voiceWaveView.stop();

        final HintDialog uploadDialog = new HintDialog(activity);
        uploadDialog.show();
        new Handler()
                .postDelayed(new Runnable() {
                    public void run() {

                        if (uploadDialog != null && uploadDialog.isShowing()) {
                            uploadDialog.dismiss();
                        }

                        if(icallBack != null){
                            icallBack.onClickButton(rest);
                            dismiss();
                        }
                        mIat.destroy();

                    }
                }, 500);

    };


    /**
     * Stores the prompt shown by onCreate, the Activity used for the HintDialog in close, and the
     * listener that receives the text. Returns this for chaining.
     */
    public VoiceInputPopup setsConfirm(String sConfirm, Activity activity, ICoallBack listener) {
        this.icallBack = listener ;
        this.sConfirm = sConfirm ;
        this.activity = activity ;
        return this ;
    }

    ICoallBack icallBack = null ;
    public interface ICoallBack{
        void onClickButton(String btn) ;
    }

    public void showToast(String info){
        Toast.makeText(getContext(),info,Toast.LENGTH_SHORT).show();
    }

    /**
     * 参数设置
     */
    public void setParam(){
        // 清空参数
        mIat.setParameter(SpeechConstant.PARAMS, null);

        // 设置听写引擎
        mIat.setParameter(SpeechConstant.ENGINE_TYPE, mEngineType);
        // 设置返回结果格式
        mIat.setParameter(SpeechConstant.RESULT_TYPE, resultType);

        // 设置语言
        mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
        // 设置语言区域
        mIat.setParameter(SpeechConstant.ACCENT, "mandarin");
        // Reads the language back from the recognizer, so the log shows the value the SDK actually
        // holds after the settings above.
        Log.e(TAG, "last language:" + mIat.getParameter(SpeechConstant.LANGUAGE));

        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        mIat.setParameter(SpeechConstant.VAD_BOS, "10000");

        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        mIat.setParameter(SpeechConstant.VAD_EOS, "60000");

        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        mIat.setParameter(SpeechConstant.ASR_PTT,"1");

        // 设置音频格式及保存路径
        mIat.setParameter(SpeechConstant.AUDIO_FORMAT,"wav");
        // The VAD_EOS value above is 60000 ms, the same span as the 60-second countdown in
        // mHandler.
        mIat.setParameter(SpeechConstant.ASR_AUDIO_PATH, this.getContext().getExternalFilesDir("msc").getAbsolutePath() + "/iat.wav");
    }

    /**
     * 初始化监听器。
     */
    private InitListener mInitListener = new InitListener() {

        @Override
        public void onInit(int code) {
            Log.d(TAG, "SpeechRecognizer init() code = " + code);
            // Initialization failure is reported only by a toast; the recognizer object is kept
            // and used as is.
            if (code != ErrorCode.SUCCESS) {
        		showToast("初始化失败，错误码：" + code);
            }
        }
    };

    /**
     * 识别监听器。
     */
    private RecognizerListener mRecognizerListener = new RecognizerListener() {

        @Override
        public void onBeginOfSpeech() {}

        @Override
        public void onError(SpeechError error) {
            // Errors are shown but do not stop the countdown. close still runs on timeout or OK
            // and returns whatever text was gathered.
            Log.d(TAG, "onError " + error.getPlainDescription(true));
            showToast(error.getPlainDescription(true));
        }

        @Override
        public void onEndOfSpeech() {
                showToast("结束说话");
        }

        @Override
        public void onResult(com.iflytek.cloud.RecognizerResult results, boolean isLast) {
            Log.d(TAG, results.getResultString());
            // isLast only affects logging. Every result, partial or final, is merged, because
            // resultType is fixed to json.
            if (isLast) {
                Log.d(TAG, "onResult 结束");
            }
            if( resultType.equals("json") ) {
                printResult(results);
            }
        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) { }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

        }
    };

    private void printResult(com.iflytek.cloud.RecognizerResult results) {
        // The text comes from JsonParser.parseIatResult, while the sn key is read separately from
        // the same JSON string.
        String text = JsonParser.parseIatResult(results.getResultString());

        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            // optString gives an empty string when sn is absent, and a parse failure leaves sn
            // null. In either case the text is still stored under that key.
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A repeated sn replaces the earlier text at its original position.
        mIatResults.put(sn, text);

        // rest is rebuilt from all stored segments on every result. Example: sn 1 gives 你好 and sn
        // 2 gives 世界, so rest becomes 你好世界.
        StringBuffer resultBuffer = new StringBuffer();
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }
        rest = resultBuffer.toString() ;
    }


}

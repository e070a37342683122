// Stand-in for iFlytek speech (not served; a vendor service and a device): a recogniser with no speech service behind it: listening starts and then reports an error through the listener (no text is ever made up).
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    private static SpeechRecognizer recognizer;
    private final Map<String, String> params = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RecognizerListener listener;
    private boolean listening;

    private SpeechRecognizer() {
    }

    public static synchronized SpeechRecognizer createRecognizer(Context context, final InitListener initListener) {
        recognizer = new SpeechRecognizer();
        if (initListener != null) {
            recognizer.handler.post(new Runnable() {
                @Override
                public void run() {
                    initListener.onInit(ErrorCode.SUCCESS);
                }
            });
        }
        return recognizer;
    }

    public static SpeechRecognizer getRecognizer() {
        return recognizer;
    }

    public boolean setParameter(String key, String value) {
        if (SpeechConstant.PARAMS.equals(key) && value == null) {
            params.clear();
        } else if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
        return true;
    }

    public String getParameter(String key) {
        return params.get(key);
    }

    /**
     * Unlike the iFlytek SDK, which records from the microphone and sends recognised text to
     * onResult, this stub records nothing; it only posts one onError with
     * ERROR_COMPONENT_NOT_INSTALLED to the main thread, and never calls onBeginOfSpeech,
     * onVolumeChanged or onResult.
     */
    public int startListening(final RecognizerListener l) {
        this.listener = l;
        listening = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!listening || listener != l) {
                    return;
                }
                listening = false;
                if (l != null) {
                    l.onError(new SpeechError(ErrorCode.ERROR_COMPONENT_NOT_INSTALLED, "语音识别不可用"));
                }
            }
        });
        return ErrorCode.SUCCESS;
    }

    public boolean isListening() {
        return listening;
    }

    public void stopListening() {
        listening = false;
    }

    public void cancel() {
        listening = false;
    }

    public boolean destroy() {
        listening = false;
        listener = null;
        return true;
    }
}

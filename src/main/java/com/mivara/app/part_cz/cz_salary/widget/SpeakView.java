/*
 * A bar shown above the soft keyboard that switches an app's text fields between keyboard typing
 * and cloud speech dictation. Fields are registered through addEditText, whose focus, click and
 * layout listeners show or hide the bar and call ISpeakListener when the keyboard opens or closes.
 * Dictation runs through a SpeechRecognizer, and each parsed result is inserted at the cursor of
 * whichever registered field has focus. The isShowmc flag holds the mode: true means keyboard mode
 * with the label offering voice input, and false means the recognizer is listening.
 */
package com.mivara.app.part_cz.cz_salary.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.part_oa.oa_schedule.view.DynamicWave;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.utils.SoftKeyboardStateHelper;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.ralledor.app.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class SpeakView extends LinearLayout implements View.OnClickListener {

    /**
     * The toggle icon; it shows the mc drawable in keyboard mode and mc_boad in voice mode.
     */
    private ImageView mc_img;
    private LinearLayout speak_linear;
    /**
     * Area that holds the voice wave; waveIsShow reports whether it is visible.
     */
    private RelativeLayout anim_view;
    private DynamicWave wave;
    /**
     * True while in keyboard mode, false while dictation is meant to be running. Every reset path
     * sets it back to true together with the label and icon.
     */
    public boolean isShowmc = true;
    private TextView wave_com;
    private ImageView mc_down;
    private TextView mc_text;
    /**
     * Row holding the toggle; speakBtIsShow reports its visibility, and the layout listener uses
     * it to tell whether the bar is already open.
     */
    private RelativeLayout mc_linear_one;
    private LinearLayout mc_linear;
    private final Context context;
    private ISpeakListener listener;
    private int statusBarHeight;
    private SoftKeyboardStateHelper softKeyboardStateHelper;

    public SpeakView(Context context) {
        this(context, null);
    }

    public SpeakView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here, so the recognizer and the inflated children exist before any
     * public method can be called.
     */
    public SpeakView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initLayout(context);
    }

    private void initLayout(Context context) {
        // The speech SDK is set up before the recognizer is created from it.
        YqApplication.initSpeech();
        mIat = SpeechRecognizer.createRecognizer(context, null);
        // Inflating with this view as parent attaches the layout's children directly inside the
        // bar.
        View inflate = LayoutInflater.from(context).inflate(R.layout.widget_speak, this);
        mc_linear = (LinearLayout) inflate.findViewById(R.id.mc_linear);
        speak_linear = (LinearLayout) inflate.findViewById(R.id.speak_linear);
        mc_img = (ImageView) inflate.findViewById(R.id.mc_img);
        mc_down = (ImageView) inflate.findViewById(R.id.mc_down);
        anim_view = (RelativeLayout) inflate.findViewById(R.id.anim_view);
        wave = (DynamicWave) inflate.findViewById(R.id.wave);
        wave_com = (TextView) inflate.findViewById(R.id.wave_com);
        mc_text = (TextView) inflate.findViewById(R.id.mc_text);
        mc_linear_one = (RelativeLayout) inflate.findViewById(R.id.mc_linear_one);
        wave_com.setOnClickListener(this);
        speak_linear.setOnClickListener(this);
        mc_down.setOnClickListener(this);
        mc_linear.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Handles the four click targets wired up in initLayout.
        switch (view.getId()) {
            case R.id.mc_down:
                closeKeyBorad();
                break;
            case R.id.mc_linear:
                switchWriteType(true);
                break;
            // Leaves voice mode and hides the bar, but does not open the keyboard.
            case R.id.wave_com:
                mIat.stopListening();
                mc_linear_one.setVisibility(GONE);
                anim_view.setVisibility(GONE);
                mIat.stopListening();
                isShowmc = true;
                mc_text.setText("切换语音输入");
                mc_img.setBackgroundResource(R.drawable.mc);

                break;
        }
    }

    /**
     * Hides the bar and the keyboard, stops dictation and puts the toggle back to keyboard mode.
     */
    public void closeKeyBorad() {
        mc_linear_one.setVisibility(GONE);
        anim_view.setVisibility(GONE);
        closeKeyboard();
        mIat.stopListening();
        this.isShowmc = true;
        this.mc_text.setText("切换语音输入");
        this.mc_img.setBackgroundResource(R.drawable.mc);
    }

    /**
     * Flips between modes; needOpenKeyboard is true only from the toggle row, so going back to the
     * keyboard from a field click leaves the system to show it.
     */
    private void switchWriteType(boolean needOpenKeyboard) {
        if (isShowmc) {
            isShowmc = false;
            btnVoice();
            // btnVoice sets isShowmc back to true when startListening fails, so this check leaves
            // the label and icon in keyboard mode.
            if (isShowmc) {
                return;
            }
            // 变成键盘
            this.mc_text.setText("切换键盘输入");
            this.mc_img.setBackgroundResource(R.drawable.mc_boad);
        } else {
            //打开键盘
            if (needOpenKeyboard) {
                EditText focseEditext = getFocseEditext();
                if (focseEditext != null) {
                    showKeyboard(focseEditext);
                }
            }
            mIat.stopListening();
            isShowmc = true;
            this.mc_text.setText("切换语音输入");
            this.mc_img.setBackgroundResource(R.drawable.mc);
        }
    }

    /**
     * Registered fields, in the order they were added; getFocseEditext searches them in this
     * order.
     */
    private ArrayList<EditText> cacheEdit = new ArrayList<EditText>();

    public void addEditText(final EditText editText) {
        cacheEdit.add(editText);
        // Infers the keyboard state from the window's visible area each time the field's layout
        // changes, and acts only while this field has focus.
        final ViewTreeObserver.OnGlobalLayoutListener o = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!editText.isFocused()) {
                    return;
                }
                Rect r = new Rect();
                int height = editText.getRootView().getHeight();
                editText.getWindowVisibleDisplayFrame(r);
                // Height hidden below the visible frame; e.g. a root height of 1920 px with a
                // visible bottom of 1100 px gives 820 px, which counts as an open keyboard.
                int keypadHeight = height - r.bottom;
                if (keypadHeight > 200) {
                    if (editText.isFocusable()) {
                        // The bar is already fully open, so repeated layout passes do nothing
                        // further.
                        if (getVisibility() == View.VISIBLE && mc_linear_one.getVisibility() == View.VISIBLE && anim_view.getVisibility() == View.VISIBLE) {
                            return;
                        }
                        if (listener != null) {
                            listener.onShow();
                        }
                        setVisibility(View.VISIBLE);
                        // The row and wave area appear 230 ms after the bar, once the keyboard has
                        // had time to settle.
                        anim_view.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mc_linear_one.setVisibility(View.VISIBLE);
                                anim_view.setVisibility(View.VISIBLE);
                            }
                        }, 230);
                    } else {
                        setVisibility(View.GONE);
                    }
                } else {
                    // In voice mode btnVoice hides the keyboard on purpose, so the bar stays open
                    // and the wave area is shown again after 500 ms instead of being reset.
                    if (editText.isFocused() && !isShowmc) {
                        mc_img.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                anim_view.setVisibility(View.VISIBLE);
                            }
                        }, 500);
                    } else {
                        mIat.stopListening();
                        mc_linear_one.setVisibility(GONE);
                        anim_view.setVisibility(GONE);
                        mIat.stopListening();
                        mc_text.setText("切换语音输入");
                        mc_img.setBackgroundResource(R.drawable.mc);
                        if (listener != null) {
                            listener.onClose();
                        }
                    }
                }
            }
        };
        editText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while the bar is open in keyboard mode changes nothing.
                if (getVisibility() == VISIBLE && mc_linear_one.getVisibility() == VISIBLE && mc_text.getText().equals("切换语音输入")) {
                    return;
                }
                // Setting the flag to false makes switchWriteType take its keyboard branch, so a
                // tap on a field always ends any dictation.
                if (isShowmc) {
                    isShowmc = false;
                }
                switchWriteType(false);
            }
        });
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus resets to keyboard mode; gaining focus shows the bar after the same
                // 230 ms delay as the layout listener.
                if (!hasFocus) {
                    mIat.stopListening();
                    mc_linear_one.setVisibility(GONE);
                    anim_view.setVisibility(GONE);
                    mIat.stopListening();
                    isShowmc = true;
                    mc_text.setText("切换语音输入");
                    mc_img.setBackgroundResource(R.drawable.mc);

                } else {
                    anim_view.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mc_linear_one.setVisibility(View.VISIBLE);
                            anim_view.setVisibility(View.VISIBLE);
                        }
                    }, 230);
                }
            }
        });

        editText.getViewTreeObserver().addOnGlobalLayoutListener(o);
    }

    /**
     * Creates at most one keyboard-state helper, bound to whichever registered field has focus
     * when this runs; with no focused field it creates nothing.
     */
    private void initListener() {
        if (softKeyboardStateHelper != null) return;
        if (getFocseEditext() == null) return;
        softKeyboardStateHelper = new SoftKeyboardStateHelper(getFocseEditext());
        softKeyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx, int viewId) {
                if (getFocseEditext() == null || !getFocseEditext().isFocused()) {
                    setVisibility(View.GONE);
                    return;
                }
                if (listener != null) {
                    listener.onShow();
                }
                setVisibility(View.VISIBLE);
                anim_view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mc_linear_one.setVisibility(View.VISIBLE);
                        anim_view.setVisibility(View.VISIBLE);
                    }
                }, 230);
                // A newly opened keyboard always means keyboard mode.
                isShowmc = true;
            }

            @Override
            public void onSoftKeyboardClosed(int viewId) {
                // A keyboard that closes while the focused field is in voice mode is expected, so
                // the bar is kept.
                if ((getFocseEditext() != null && getFocseEditext().isFocused() && !isShowmc)) {
                    return;
                }
                mIat.stopListening();
                mc_linear_one.setVisibility(GONE);
                anim_view.setVisibility(GONE);
                mIat.stopListening();
                mc_text.setText("切换语音输入");
                mc_img.setBackgroundResource(R.drawable.mc);
                if (listener != null) {
                    listener.onClose();
                }
            }
        });
    }

    /**
     * Returns the first registered field that has focus, or null when none does; results are
     * dropped in that case.
     */
    private EditText getFocseEditext() {
        for (EditText editText : cacheEdit) {
            if (editText.isFocused()) return editText;
        }
        return null;
    }


    /**
     * Drives the wave from the microphone volume, flattens it to 0 when speech ends or fails, and
     * passes each partial result to printResult.
     */
    private RecognizerListener mRecognizerListener = new RecognizerListener() {

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            wave.setFactor(volume);
        }

        @Override
        public void onBeginOfSpeech() {
        }

        @Override
        public void onEndOfSpeech() {
            wave.setFactor(0);
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            printResult(results);
        }

        @Override
        public void onError(SpeechError error) {
            wave.setFactor(0);
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };
    private SpeechRecognizer mIat;
    private StringBuilder sb = new StringBuilder();

    /**
     * Hides the keyboard, applies setParam and starts listening; a nonzero return code is shown in
     * a toast and restores keyboard mode.
     */
    private void btnVoice() {
        closeKeyboard();
        setParam();
        int ret = mIat.startListening(mRecognizerListener);
        if (ret != 0) {
            Toast.makeText(context, "识别失败,错误码：" + ret, Toast.LENGTH_SHORT).show();
            isShowmc = true;
            return;
        }
        Toast.makeText(context, "请开始说话", Toast.LENGTH_SHORT).show();
    }

    /**
     * 参数设置
     */
    public void setParam() {
        // 清空参数
        mIat.setParameter("params", null);

        // 设置听写引擎
        mIat.setParameter("engine_type", "cloud");
        // 设置返回结果格式
        mIat.setParameter("result_type", "json");

        // 设置语言
        mIat.setParameter("language", "zh_cn");
        // 设置语言区域
        mIat.setParameter("accent", "mandarin");


        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        mIat.setParameter("vad_bos", "5000");

        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        mIat.setParameter("vad_eos", "10000");

    }

    /**
     * Inserts text at the cursor only when the cursor lies strictly inside the existing text and
     * otherwise appends. For example, with "abcd", cursor 2 and result "xy" the field becomes
     * "abxycd" with the cursor at 4; a cursor at 4 or at -1 appends instead.
     */
    private void printResult(RecognizerResult results) {
        String text = parseIatResult(results.getResultString());
        sb.append(text);
        EditText editText = getFocseEditext();
        if (editText == null) return;
        int lastSelection = editText.getSelectionStart();
        StringBuffer buffer = new StringBuffer(editText.getText().toString());
        if (lastSelection >= 0 && lastSelection < editText.length()) {
            String newStr = buffer.insert(lastSelection, text).toString();
            editText.setText(newStr);
            editText.setSelection(text.length() + lastSelection);
        } else {
            editText.append(text);
        }
    }

    /**
     * Joins the first candidate word of each ws entry;
     * {"ws":[{"cw":[{"w":"你好"}]},{"cw":[{"w":"世界"}]}]} yields "你好世界". On a parse error it prints
     * the stack trace and returns the words read so far, which may be empty.
     */
    public String parseIatResult(String json) {
        StringBuffer ret = new StringBuffer();
        try {
            JSONTokener tokener = new JSONTokener(json);
            JSONObject joResult = new JSONObject(tokener);

            JSONArray words = joResult.getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                // 转写结果词，默认使用第一个结果
                JSONArray items = words.getJSONObject(i).getJSONArray("cw");
                JSONObject obj = items.getJSONObject(0);
                ret.append(obj.getString("w"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret.toString();
    }

    public boolean speakBtIsShow() {
        return mc_linear_one.getVisibility() == View.VISIBLE;
    }

    public boolean waveIsShow() {
        return anim_view.getVisibility() == View.VISIBLE;
    }

    /**
     * The context must be an Activity or the cast throws; before the window has a decor view
     * nothing is hidden.
     */
    public void closeKeyboard() {
        Activity activity = (Activity) context;
        View view = activity.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showKeyboard(EditText et_search) {
        InputMethodManager inputManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(et_search, 0);
    }

    public void setOnSpeakListener(ISpeakListener listener) {
        this.listener = listener;
    }

    /**
     * Call only when the view is being discarded. cacheEdit becomes null, so a later addEditText
     * would throw NullPointerException.
     */
    public void releseView() {
        // The recognizer cannot be used after destroy, so no later dictation is possible on this
        // view.
        mIat.cancel();
        mIat.destroy();
        cacheEdit.clear();
        cacheEdit = null;
    }

    /**
     * Callback for the bar opening with the keyboard and closing with it.
     */
    public interface ISpeakListener {
        //软件键盘弹起的回调
        void onShow();

        //软件键盘收起的回调
        void onClose();

    }
}

/*
 * Input dialog for a reason text. The caller passes a title, a hint or warning text and a maximum
 * length, and the commit button hands the trimmed text to an IEditReasonInfo callback. The window
 * is centered, 70 dp narrower than the screen, with height set to 194/306 of the width. A
 * TextWatcher truncates input longer than strLimit, and setShow switches the dialog into a
 * read-only notice with one button. The view fields exist only after the four-argument constructor
 * has run initView.
 */
package com.mivara.app.part_cz.cz_salary.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.part_cz.cz_salary.widget.ExtendedEditText;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.ralledor.app.R;

public class PerformanceUselessDialog extends Dialog {
    private ExtendedEditText etReason;
    private TextView tvCommit;
    private TextView tvCancle;
    private View line;
    private String warnning;
    /**
     * Character cap enforced by mTextWatcher. It starts at 50 and the four-argument constructor
     * replaces it.
     */
    private int strLimit = 50;

    public PerformanceUselessDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public PerformanceUselessDialog(Context context, String title, String text, int str_limit) {
        super(context, R.style.MyDialog);
        // strLimit is set before initView, so the watcher attached there already uses the caller's
        // limit.
        strLimit = str_limit;
        this.warnning = text;
        setContentView(initView(title, warnning));
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = DisplayUtil.getScreenWidth(context) - DisplayUtil.dp2px(context, 70);
        // Height follows width by 194/306. On a 1080 px screen where 70 dp is 210 px, width is 870
        // and height is 870*194/306 = 551 after integer division.
        lp.height = (DisplayUtil.getScreenWidth(context) - DisplayUtil.dp2px(context, 70)) * 194 / 306;
        window.setGravity(Gravity.CENTER);
        lp.dimAmount = 0.4f;//调节灰色背景透明度[0-1]，默认0.5f
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
    }

    protected PerformanceUselessDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @SuppressLint("SetTextI18n")
    private View initView(String title, final String warnning) {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_performance_useless, null);
        etReason = (ExtendedEditText) view.findViewById(R.id.et_reason);
        tvCancle = (TextView) view.findViewById(R.id.tv_cancel);
        line = view.findViewById(com.heiko.scan.R.id.line);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvCommit = (TextView) view.findViewById(R.id.tv_commit);
        tvTitle.setText(title);
        etReason.setHint("请输入" + warnning);
        tvCancle.setOnClickListener(v -> dismiss());
        tvCommit.setOnClickListener(view1 -> {
            // For these two fixed titles an empty reason is accepted. Any other title requires
            // non-empty text; otherwise a toast is shown and nothing is committed.
            if (!"审核通过".equals(title) && !"审批通过".equals(title)) {
                if (TextUtils.isEmpty(etReason.getText())) {
                    Toast.makeText(getContext(), "请输入" + warnning, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // With no callback set, the click does nothing more: the dialog stays open and the
            // keyboard stays up.
            if (this.iEditResasonIfo != null) {
                iEditResasonIfo.getReasonInfo(etReason.getText().toString().trim());
                closeKeyboard();
                dismiss();
            }
        });
        etReason.addTextChangedListener(mTextWatcher);
        //把光标设置到文本的末尾位置
        Editable text = etReason.getText();
        // The field is still empty at construction, so this places the cursor at 0.
        etReason.setSelection(text.toString().length());
        return view;
    }

    /**
     * Does nothing until initView has set etReason. Otherwise it replaces the text, which passes
     * through mTextWatcher, and moves the cursor to the end.
     */
    public void setText(String info) {
        if (etReason != null) {
            etReason.setText(info);
            //把光标设置到文本的末尾位置
            Editable text = etReason.getText();
            etReason.setSelection(text.toString().length());
        }
    }

    /**
     * With true, input is disabled, the warning becomes the hint, the text is cleared, cancel is
     * relabelled, and commit and its divider are hidden. With false, input is only re-enabled;
     * views hidden earlier stay hidden.
     */
    public void setShow(boolean isNoCheck) {
        if (isNoCheck) {
            etReason.setEnabled(false);
            etReason.setHint(warnning);
            etReason.setText("");
            tvCancle.setText("知道了");
            tvCommit.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else {
            etReason.setEnabled(true);

        }
    }

    /**
     * 限制文字长度
     */
    private TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence temp, int start, int before, int count) {
            // With a limit of 50, pasting 60 characters keeps the first 50 and puts the cursor
            // after the 50th.
            if (temp.length() > strLimit) { //超出字数限制时截断
                Toast.makeText(getContext(), "你输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
                // The watchers are cleared so that setText below does not call back into this
                // method; this watcher is re-added afterwards for later edits.
                etReason.clearTextChangedListeners();
                // 截取新字符串
                String newStr = temp.toString().substring(0, strLimit);
                etReason.setText(newStr);
                etReason.setSelection(strLimit);
                etReason.addTextChangedListener(this);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
    private IEditReasonInfo iEditResasonIfo;

    public interface IEditReasonInfo {
        void getReasonInfo(String info);
    }

    public void setIEditResasonIfo(IEditReasonInfo iEditResasonIfo) {
        this.iEditResasonIfo = iEditResasonIfo;
    }

    /**
     * 关闭软键盘
     */
    public void closeKeyboard() {
        // Uses the decor view's window token. If the decor view does not exist yet, no keyboard is
        // hidden.
        View currentFocus = getWindow().peekDecorView();
        if (currentFocus != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }


}

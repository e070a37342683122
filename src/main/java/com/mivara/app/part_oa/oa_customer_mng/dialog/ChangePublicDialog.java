/*
 * Shows a centered, dimmed, 280dp-wide dialog where the user types a reason of up to 300
 * characters and submits it. Commit rejects empty input with a toast. Otherwise it passes the
 * trimmed text to the IEditReasonInfo callback set through setIEditResasonIfo, hides the keyboard
 * and dismisses. A TextWatcher shares temp and the cursor fields across its callbacks to cut input
 * back to charMaxNum as it is typed.
 */
package com.mivara.app.part_oa.oa_customer_mng.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.yiqi.utils.DisplayUtil;
import com.ralledor.app.R;

public class ChangePublicDialog extends Dialog {

    private IEditReasonInfo iEditResasonIfo;

    /**
     * 文本
     */
    private EditText etReason;

    public ChangePublicDialog(Context context) {
        // The content view is set before the window attributes are read. The width, gravity and
        // dim amount take effect only once setAttributes writes lp back.
        super(context, R.style.MyDialog);
        setContentView(initView());

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        // Converts 280 dp to pixels for the current screen density; the height follows the
        // content.
        lp.width = DisplayUtil.dp2px(context, 280);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        lp.dimAmount = 0.4f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
    }

    private View initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_customer_change_public, null);
        etReason = (EditText) view.findViewById(R.id.et_reason);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvTitel = (TextView) view.findViewById(R.id.tv_title);
        TextView tvCommit = (TextView) view.findViewById(R.id.tv_commit);

        tvCancel.setOnClickListener(v -> this.dismiss());
        tvCommit.setOnClickListener(v -> {
            if (TextUtils.isEmpty(etReason.getText())) {
                Toast.makeText(getContext(), "请详细填写客户无法推进原因", Toast.LENGTH_SHORT).show();
            } else if (iEditResasonIfo != null) {
                iEditResasonIfo.getReasonInfo(etReason.getText().toString().trim());
                closeKeyboard();
                this.dismiss();
            }
        });

        etReason.addTextChangedListener(mTextWatcher);
        // Moves the cursor to the end of whatever text the layout starts with.
        etReason.setSelection(etReason.getText().toString().length());
        return view;
    }

    private CharSequence temp;//监听前的文本
    private int editStart;//光标开始位置
    private int editEnd;//光标结束位置
    /**
     * The limit is compared against the full text length after each change.
     */
    private final int charMaxNum = 300;//定义最大长度

    /**
     * 监听文本变化
     */
    private TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        //记录变化后的文本
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Holds the whole text after the edit, which afterTextChanged reads for the length
            // check.
            temp = s;
        }

        //文本变化完成后回调
        @Override
        public void afterTextChanged(Editable s) {
            editStart = etReason.getSelectionStart();
            editEnd = etReason.getSelectionEnd();
            //做一个变化结果的长度判断-可实时
            if (temp.length() > charMaxNum) {
                Toast.makeText(getContext(), "你输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
                // Removes the excess chars before the cursor, through the end of any selection, to
                // bring the text back to the limit in one pass.
                s.delete(editStart - (temp.length() - charMaxNum), editEnd);
                // Example: with 300 chars and the cursor at 150, pasting 5 chars gives length 305
                // and editStart 155, so the delete above removes indices 150 to 155. The saved
                // editStart, 155, is then used as the new cursor position.
                int tempSelection = editStart;
                // setText fires this watcher again, but the text is now at the limit, so this
                // branch is skipped on that pass.
                etReason.setText(s);
                etReason.setSelection(tempSelection);
            }
        }
    };

    public void setIEditResasonIfo(IEditReasonInfo iEditResasonIfo) {
        this.iEditResasonIfo = iEditResasonIfo;
    }

    public void closeKeyboard() {
        // peekDecorView returns null if the window's views were never created, and then there is
        // no window token to hide the keyboard from.
        View view = getWindow().peekDecorView();
        if (view != null)//不为空，关闭输入法
        {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Receives the trimmed, non-empty reason when the user commits.
     */
    public interface IEditReasonInfo {
        void getReasonInfo(String info);
    }
}

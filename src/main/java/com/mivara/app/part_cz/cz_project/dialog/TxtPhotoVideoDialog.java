/*
 * Presents an input dialog where the user either types text and commits it or picks photo, camera
 * or voice, each choice dismissing the dialog and then calling the matching listener method. A
 * global layout listener measures how much of the window the soft keyboard covers and, past a
 * threshold, hides the type layout and hint view and pads the content up by that amount, undoing
 * it once the keyboard goes. show() re-registers that listener and dismiss() hides the keyboard
 * and removes it, so the dialog can be shown again.
 */
package com.mivara.app.part_cz.cz_project.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.mivara.app.yiqi.utils.DisplayUtil;
import com.ralledor.app.R;

public class TxtPhotoVideoDialog extends Dialog {
    private Activity context;
    private EditText etContent;
    private ITxtPhotoVideoListener listener;
    private TextView tvTitle;
    private View rlRootView;
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    /**
     * Padding last applied to the root, 0 while unpadded; the layout listener compares against it
     * so an unchanged height does nothing.
     */
    private int preScroll;
    private int notchHeight;

    public TxtPhotoVideoDialog(Activity context, String title, String hint, int notchHeight) {
        super(context, R.style.MyDialog);
        this.context = context;
        setCanceledOnTouchOutside(false);
        // initView must run before the title and hint are set, since it assigns tvTitle and
        // etContent.
        setContentView(initView());
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams ws = window.getAttributes();
            // Makes the dialog window span the full width and take only its content's height.
            ws.width = ViewGroup.LayoutParams.MATCH_PARENT;
            ws.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(ws);
        }
        this.notchHeight = notchHeight;
        tvTitle.setText(title);
        etContent.setHint(hint);
    }

    /**
     * txt must not be null, since its length is used to place the cursor after the last character.
     */
    public void setEditTxt(String txt) {
        if (etContent != null) {
            etContent.setText(txt);
            etContent.setSelection(txt.length());
        }
    }

    private View initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_txt_photo_video, null);
        rlRootView = view.findViewById(R.id.rl_content_txt);
        final View typeLayout = view.findViewById(R.id.ll_type);
        final View hintView = view.findViewById(R.id.view_hint);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        View ivClose = view.findViewById(R.id.iv_close);
        etContent = (EditText) view.findViewById(R.id.et_content);
        View tvCommit = view.findViewById(R.id.tv_commit);
        View rlPhoto = view.findViewById(R.id.rl_photo);
        View rlCamera = view.findViewById(R.id.rl_camera);
        View rlVoice = view.findViewById(R.id.rl_voice);
        rlPhoto.setOnClickListener(v -> {
            // Each action does nothing while no listener is set; otherwise the dialog is dismissed
            // first, closing the keyboard, and the listener is called after.
            if (listener != null) {
                dismiss();
                listener.onPhotoResult();
            }
        });
        rlCamera.setOnClickListener(view1 -> {
            if (listener != null) {
                dismiss();
                listener.onCameraResult();
            }
        });
        tvCommit.setOnClickListener(view1 -> {
            if (listener != null) {
                dismiss();
                // The text is passed as typed, so it may be empty.
                listener.onTxtResult(etContent.getText().toString());
            }
        });
        rlVoice.setOnClickListener(v -> {
            if (listener != null) {
                dismiss();
                listener.onVoiceResult();
            }
        });
        ivClose.setOnClickListener(v -> dismiss());
        int dp16 = DisplayUtil.dp2px(context, 16);
        // Pad the content above the soft keyboard while it is shown
        globalLayoutListener = () -> {
            if (rlRootView == null) {
                return;
            }
            Rect r = new Rect();
            rlRootView.getWindowVisibleDisplayFrame(r);
            int screenHeight = rlRootView.getRootView().getHeight();
            // Height hidden below the visible frame less the navigation bar, plus a 16dp margin
            // and the notch. E.g. root 2340px, frame bottom 1500, nav bar 126, dp16 = 48 at
            // density 3, notch 0: 840 - 126 + 48 = 762.
            int heightDifference = (screenHeight - r.bottom) - DisplayUtil.getNavigationBarHeightIfRoom(context) + dp16 + notchHeight;
            // A difference of exactly 200 matches neither branch and leaves the current state
            // unchanged.
            if (heightDifference > 200) {
                // Only a new height changes the views, so repeated layout passes with the same
                // keyboard height do no work.
                if (preScroll != heightDifference) {
                    typeLayout.setVisibility(View.GONE);
                    hintView.setVisibility(View.GONE);
                    rlRootView.setPadding(0, 0, 0, heightDifference);
                    preScroll = heightDifference;
                }
            } else if (heightDifference < 200) {
                // Restores the type layout, hint view and zero padding once, when the keyboard
                // goes away after having been handled.
                if (preScroll != 0) {
                    typeLayout.setVisibility(View.VISIBLE);
                    hintView.setVisibility(View.VISIBLE);
                    rlRootView.setPadding(0, 0, 0, 0);
                    preScroll = 0;
                }
            }
        };
        rlRootView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        return view;
    }

    @Override
    public void show() {
        super.show();
        // Removing before adding keeps a single registration, since initView already added the
        // listener and a dismissed dialog has had it removed.
        if (rlRootView != null && globalLayoutListener != null) {
            rlRootView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
            rlRootView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        }
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden before super.dismiss(), while the decor view and its window token
        // still exist.
        closeKeyboard();
        if (rlRootView != null && globalLayoutListener != null) {
            rlRootView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        }
        super.dismiss();
    }

    public void closeKeyboard() {
        View view = getWindow().peekDecorView();//寻找当前的视图
        if (context != null && view != null) {//如果视图存在
            InputMethodManager inputmanger = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);//获取输入法
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);//隐藏键盘
        }
    }

    public void setTxtPhotoVideoListener(ITxtPhotoVideoListener listener) {
        this.listener = listener;
    }

    public interface ITxtPhotoVideoListener {
        void onTxtResult(String txt);

        void onPhotoResult();

        void onCameraResult();

        void onVoiceResult();
    }
}

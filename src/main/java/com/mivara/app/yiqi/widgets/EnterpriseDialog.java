/*
 * Shows a fixed-width, full-height dimmed notice whose message comes from a string resource with
 * two bold clickable ranges, each reported to ICommitListener. The dialog cannot be cancelled by
 * the back key or an outside touch, so only the commit button closes it, and that button gets a
 * click handler only from initResult. A boolean preference, "isFristIn" in the "experienceAccount"
 * store, decides the flow. While it is true, the head view shows and a 15-second countdown keeps
 * the button unwired. Finishing the countdown or tapping either link clears the flag. The
 * constructor builds the content, shows the dialog, and only then sizes the window.
 */
package com.mivara.app.yiqi.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.SPUtil;
import com.ralledor.app.R;

public class EnterpriseDialog extends Dialog {
    TextView btCommit;
    private View rlHead;
    private View rlRoot;
    Context context;
    private int headHeight;
    private CountDownTimer timer;

    /**
     * Calls show() itself, so the dialog is already on screen once construction ends. Window size
     * and dim are applied right after showing. A headHeight of 0 keeps the layout's own top
     * margin.
     */
    public EnterpriseDialog(Context context, int headHeight) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.headHeight = headHeight;
        init();
        this.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is 330 converted by DisplayUtil.dp2px, height fills the screen, and 0.6 sets how
        // dark the content behind becomes.
        lp.width = DisplayUtil.dp2px(context,330);
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.dimAmount = 0.6f;
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialogWindow.setAttributes(lp);
    }

    View window;

    private void init() {
        window = View.inflate(context, R.layout.dialog_enterprise_warnning, null);
        titleView = window.findViewById(R.id.title);
        messageView = window.findViewById(R.id.message);
        btCommit = window.findViewById(R.id.bt_commit);
        rlHead = window.findViewById(R.id.rl_head);
        rlRoot = window.findViewById(R.id.rl_root);
        // Pushes the content below a header of headHeight pixels plus dp2px(20). For example,
        // headHeight 100 with dp2px(20) giving 40 makes the top margin 140. The cast assumes
        // rl_root sits inside a RelativeLayout.
        if (headHeight !=0){
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlRoot.getLayoutParams();
            layoutParams.topMargin = headHeight+DisplayUtil.dp2px(context,20);
            rlRoot.setLayoutParams(layoutParams);
        }
        view = window.findViewById(R.id.view);
        setContentView(window);

        // The spans cover end-exclusive character ranges 36–52 and 61–77 of the resource text. If
        // that text changes, these offsets must be moved to match, and offsets past its length
        // make setSpan throw.
        SpannableString spannableString = new SpannableString(context.getString(R.string.enterprise_welcome_warning));
        spannableString.setSpan(clickSpan(),61,77, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan( new StyleSpan( Typeface.BOLD ), 61, 77, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );

        spannableString.setSpan(clickFirstSpan(),36,52, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan( new StyleSpan( Typeface.BOLD ), 36, 52, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
        messageView.setText(spannableString);
        // LinkMovementMethod is what routes taps to the ClickableSpans. The transparent highlight
        // stops a tapped link from showing a colored block.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        messageView.setHighlightColor(context.getResources().getColor(android.R.color.transparent) );

        SPUtil spUtil = new SPUtil(context,"experienceAccount");
        boolean isFristIn = spUtil.getBoolean("isFristIn",true);
        // On the first visit the button shows a gray countdown and has no click handler until
        // onFinish calls initResult. On later visits the button is wired at once.
        if (isFristIn){
            timer = new CountDownTimer(15000,1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (btCommit == null){
                        return;
                    }
                    btCommit.setTextColor(context.getResources().getColor(R.color.task_gray));
                    // Integer division drops the remainder, so 14,600 ms left shows 14.
                    btCommit.setText("知道了"+millisUntilFinished/1000+"秒");
                }

                @Override
                public void onFinish() {
                    if (btCommit == null){
                        return;
                    }
                    btCommit.setTextColor(context.getResources().getColor(R.color.themcolor));
                    btCommit.setText("知道了");
                    // Clearing the flag here makes the next dialog skip the countdown and hide the
                    // head view.
                    SPUtil spUtil = new SPUtil(context,"experienceAccount");
                    spUtil.putBoolean("isFristIn",false);
                    initResult();
                }
            };
            timer.start();
        }else {
            initResult();
        }
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    /**
     * Head visibility is read from the preference on every show, so it reflects whether the
     * countdown was finished or skipped.
     */
    @Override
    public void show() {
        super.show();
        SPUtil spUtil = new SPUtil(context,"experienceAccount");
        boolean isFristIn = spUtil.getBoolean("isFristIn",true);
        if (isFristIn){
            rlHead.setVisibility(View.VISIBLE);
        }else {
            rlHead.setVisibility(View.GONE);
        }
    }

    android.app.AlertDialog ad;
    View view;

    /**
     * This is the only click handling the commit button ever gets; until it runs, taps on the
     * button do nothing.
     */
    private void initResult() {
        btCommit.setOnClickListener(v -> {
            dismiss();
        });
    }

    private ClickableSpan clickFirstSpan() {
        return new ClickableSpan() {

            @Override
            public void onClick(View view) {
                // With no listener set, the tap is ignored entirely, including the flag update. On
                // a first visit it clears the flag, cancels the timer and calls onFinish directly,
                // so the button is relabelled and wired before the listener is notified.
                if (listener != null) {
                    SPUtil spUtil = new SPUtil(context,"experienceAccount");
                    boolean isFristIn = spUtil.getBoolean("isFristIn",true);
                    if (isFristIn) {
                        spUtil.putBoolean("isFristIn",false);
                        if (timer !=null){
                            timer.cancel();
                            timer.onFinish();
                        }
                    }
                    listener.onFirstSharedVideo();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Keeps the default link drawing, then switches the color to the theme color and
                // drops the underline.
                super.updateDrawState(ds);
                /**
                 *文本颜色设置
                 **/
                ds.setColor(context.getResources().getColor(R.color.themcolor));
                ds.setUnderlineText(false);
            }
        };
    }

    private ClickableSpan clickSpan() {
        return new ClickableSpan() {

            @Override
            public void onClick(View view) {
                // Same flow as the first link, but it notifies onToSharedVideo.
                if (listener != null) {
                    SPUtil spUtil = new SPUtil(context,"experienceAccount");
                    boolean isFristIn = spUtil.getBoolean("isFristIn",true);
                    if (isFristIn){
                        spUtil.putBoolean("isFristIn",false);
                        if (timer !=null){
                            timer.cancel();
                            timer.onFinish();
                        }
                    }
                    listener.onToSharedVideo();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                /**
                 *文本颜色设置
                 **/
                ds.setColor(context.getResources().getColor(R.color.themcolor));
                ds.setUnderlineText(false);
            }
        };
    }

    TextView titleView, messageView;

    public void setCommitTxt(String txt) {
        btCommit.setText(txt);
    }

    /**
     * Overrides Dialog.setTitle to write into the layout's title view instead of the window title.
     */
    @Override
    public void setTitle(int id) {
        titleView.setText(id);
    }


    public void setTitle(String c) {
        titleView.setText(c);
    }

    /**
     * Both arguments are color resource ids, resolved through the context's resources.
     */
    public void setTitleColor(int bg_res, int contentColor) {
        titleView.setBackgroundColor(context.getResources().getColor(bg_res));
        titleView.setTextColor(context.getResources().getColor(contentColor));
    }

    public void setMessage(int id) {
        messageView.setText(id);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    private ICommitListener listener;

    /**
     * 设置监听方法
     **/
    public void setOnCommitListener(ICommitListener listener) {
        this.listener = listener;
    }


    public interface ICommitListener {
        void onFirstSharedVideo();
        void onToSharedVideo();
    }
}

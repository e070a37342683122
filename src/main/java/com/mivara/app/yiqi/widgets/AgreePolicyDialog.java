/*
 * Shows a policy-consent dialog that cannot be cancelled. Its text comes from a string resource,
 * and two fixed character ranges in it are turned into tappable links. Each link starts
 * ServiceProtocolActivity with a title and a web URL taken from YqConstants. The caller supplies
 * the handlers for the two buttons through setOnAllowClick. Because the dialog is not cancelable,
 * those handlers are the only way the flow continues, and they must dismiss the dialog themselves.
 */
package com.mivara.app.yiqi.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.mivara.app.home.part_mine.activity.ServiceProtocolActivity;
import com.mivara.app.yiqi.base.YqConstants;
import com.ralledor.app.R;

public class AgreePolicyDialog extends Dialog{
    private View tvCancle;
    private View tvAllow;

    public AgreePolicyDialog(Context context) {
        super(context);
        init();
    }

    private void init() {
        View view = View.inflate(getContext(), R.layout.dialog_agree_policy, null);
        setContentView(view);
        // A transparent window background lets the layout's own drawable define the visible shape.
        getWindow().setBackgroundDrawableResource(com.huawei.hms.scankit.R.color.transparent);
        TextView tvUrl = (TextView) view.findViewById(R.id.tv_url);


        tvCancle = view.findViewById(R.id.negativeButton);
        tvAllow = view.findViewById(R.id.positiveButton);
        SpannableString style=new SpannableString(getContext().getString(R.string.service_policy_url));
        // The spans cover characters 5–10 and 12–17 of the resource string, with the end index
        // exclusive. They must be moved if the text changes. A string shorter than 18 characters
        // makes setSpan throw IndexOutOfBoundsException.
        style.setSpan(clickSpan(),5,11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(clickFirstSpan(),12,18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvUrl.setText(style);
        // Without LinkMovementMethod, taps on the TextView never reach the ClickableSpan onClick
        // methods.
        tvUrl.setMovementMethod(LinkMovementMethod.getInstance());
        // Back presses and outside touches no longer close the dialog.
        setCancelable(false);

    }


    /**
     * The null checks only matter if the layout lacks the button ids. Each call replaces any
     * earlier handlers, and neither handler dismisses the dialog on its own.
     */
    public void setOnAllowClick(View.OnClickListener cancleListener, View.OnClickListener allowListener){
        if (tvCancle!= null){
            tvCancle.setOnClickListener(cancleListener);
        }
        if (tvAllow!= null){
            tvAllow.setOnClickListener(allowListener);
        }
    }


    /**
     * 隐私政策
     */
    private ClickableSpan clickFirstSpan() {
        return new  ClickableSpan(){
            @Override
            public void onClick(View widget) {
                // Starts the activity from the dialog's context, passing the link's title under
                // "title" and the address under "web_url".
                Intent intent = new Intent(getContext(), ServiceProtocolActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("web_url", YqConstants.API_HIDE_POLICY);
                getContext().startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the default span drawing, then replaces the link color with the theme
                // color and removes the underline so the link matches the surrounding style.
                ds.setColor(getContext().getResources().getColor(R.color.themcolor));
                ds.setUnderlineText(false);
            }
        };
    }

    /**
     * 服务协议
     */
    private ClickableSpan clickSpan() {
        return new ClickableSpan(){
            @Override
            public void onClick(View widget) {
                // Uses the same "title" and "web_url" extras as the privacy link, but with the
                // service-agreement title and URL.
                Intent intent = new Intent(getContext(), ServiceProtocolActivity.class);
                intent.putExtra("title", "服务协议");
                intent.putExtra("web_url", YqConstants.API_SERVICE_POLICY);
                getContext().startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getContext().getResources().getColor(R.color.themcolor));
                ds.setUnderlineText(false);
            }
        };
    }

}

/*
 * Builds a full-width dimmed dialog from the dialog_cz_reject layout, with a title, a message and
 * up to four text buttons whose clicks go to an IEditListener. The one-argument constructor
 * inflates the layout and binds every view once, and all the setters write to those bound views.
 * setType picks which button rows are shown and relabels the second button. The per-button setters
 * can then change text, color, background and visibility. The first three buttons only notify the
 * listener and leave the dialog open, while the fourth simply dismisses it.
 */
package com.mivara.app.yiqi.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralledor.app.R;

public class CzRejectDialog extends Dialog {

    private LinearLayout ll_type0, ll_type1;
    private TextView title, message, one, two, three, four;
    private View lineOne, lineTwo;
    private int type;
    /**
     * Read at click time, so setEditListener may be called after the dialog is built; while null,
     * taps on the first three buttons do nothing.
     */
    private IEditListener listener;

    public CzRejectDialog(Context context) {
        super(context, R.style.dialog_custom);
        View view = initView();
        setContentView(view);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // MATCH_PARENT width and WRAP_CONTENT height, so the dialog is full width and as tall as
        // its content. The 0.4 dim only takes effect because FLAG_DIM_BEHIND is added below.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        lp.dimAmount = 0.4f; // 黑暗度;
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialogWindow.setAttributes(lp);
    }

    /**
     * Views are looked up by id once here and kept in fields for the setters. Buttons one, two and
     * three call the matching listener method only if a listener is set. Button four dismisses
     * without notifying anyone.
     */
    private View initView() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_cz_reject, null);

        ll_type0 = v.findViewById(R.id.ll_type0);
        ll_type1 = v.findViewById(R.id.ll_type1);
        title = v.findViewById(R.id.title);
        message = v.findViewById(R.id.message);
        one = v.findViewById(R.id.tv_one);
        lineOne = v.findViewById(R.id.fgx);
        lineTwo = v.findViewById(R.id.fgx1);
        two = v.findViewById(R.id.tv_two);
        three = v.findViewById(R.id.tv_three);
        four = v.findViewById(R.id.tv_four);
        three.setOnClickListener(v1 ->
        {
            if (listener != null) {
                listener.onThirdClick();
            }
        });
        one.setOnClickListener(v12 ->
        {
            if (listener != null) {
                listener.onFirstClick();
            }
        });
        two.setOnClickListener(v13 ->
        {
            if (listener != null) {
                listener.onSeconedClick();
            }
        });
        four.setOnClickListener(v14 -> dismiss());
        return v;
    }

    public void setItemTitle(String str1, String str2) {
        one.setText(str1);
        two.setText(str2);
    }

    public void setMessage(String message) {
        this.message.setText(message);
    }

    public void setTitle(String c) {
        title.setText(c);
    }

    /**
     * Type 0 hides both rows. Type 1 shows both rows and replaces the second button's text with a
     * fixed label. Type 2 shows only ll_type0 and uses a different fixed label. Any other value
     * changes nothing. Because it overwrites two's text, call it before setItemTitle or
     * setSecoendText if a custom label should stay.
     */
    public void setType(int type) {
        switch (type) {
            case 0:
                ll_type0.setVisibility(View.GONE);
                ll_type1.setVisibility(View.GONE);
                break;
            case 1:
                ll_type0.setVisibility(View.VISIBLE);
                ll_type1.setVisibility(View.VISIBLE);
                two.setText("修改并重新申报");
                break;
            case 2:
                ll_type0.setVisibility(View.VISIBLE);
                ll_type1.setVisibility(View.GONE);
                two.setText("修改并重新下达");
                break;
            default:
                break;
        }
    }

    /**
     * Sets only the theme: no layout is inflated and no views are bound, so the view fields stay
     * null here.
     */
    public CzRejectDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected CzRejectDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * 设置监听方法
     **/
    public void setEditListener(IEditListener listener) {
        this.listener = listener;
    }

    public interface IEditListener {
        void onThirdClick();

        void onFirstClick();

        void onSeconedClick();
    }

    /**
     * Hides or shows lineOne together with the first button.
     */
    public void setFirstVisiable(boolean visiable) {
        one.setVisibility(visiable ? View.VISIBLE : View.GONE);
        lineOne.setVisibility(visiable ? View.VISIBLE : View.GONE);
    }

    /**
     * Also drives lineOne, which setFirstVisiable changes too, so whichever of the two runs last
     * decides that divider's visibility.
     */
    public void setLineVisiable(boolean visiable) {
        lineOne.setVisibility(visiable ? View.VISIBLE : View.GONE);
        lineTwo.setVisibility(visiable ? View.VISIBLE : View.GONE);
    }

    /**
     * A color of 0 leaves the current text color as it is. Any other value is applied as a color
     * int, not as a resource id.
     */
    public void setFirstText(String content, int color) {
        one.setText(content);
        if (color != 0) {
            one.setTextColor(color);
        }
    }

    /**
     * res is a drawable resource id, handed to setBackgroundResource.
     */
    public void setFirstBackground(int res) {
        one.setBackgroundResource(res);
    }

    public void setSecoendVisiable(boolean visiable) {
        two.setVisibility(visiable ? View.VISIBLE : View.GONE);
    }

    public void setSecoendBackground(int res) {
        two.setBackgroundResource(res);
    }

    public void setSecoendText(String content, int color) {
        two.setText(content);
        if (color != 0) {
            two.setTextColor(color);
        }
    }

    public void setThirdVisiable(boolean visiable) {
        three.setVisibility(visiable ? View.VISIBLE : View.GONE);
    }

    public void setThirdBackground(int res) {
        three.setBackgroundResource(res);
    }

    /**
     * Follows the same rule as setFirstText: color 0 keeps the existing color.
     */
    public void setThirdText(String content, int color) {
        three.setText(content);
        if (color != 0) {
            three.setTextColor(color);
        }
    }

}

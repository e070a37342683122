/*
 * A two-button message dialog built from a custom layout on a transparent window. The constructor
 * shows it at once and turns off closing by the back key or by touching outside. Titles, message
 * and buttons are filled in through setters after construction. The dialog does not dismiss itself
 * on a click, so the button listeners passed in must call dismiss to close it.
 */
package com.mivara.app.a.yiqi.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.ralledor.app.R;

public class AlertDialog extends Dialog {


	Context context;
	View window;
	TextView titleView;
	TextView messageView;
	Button positiveButton;
	Button negativeButton;
	View view;
	android.app.AlertDialog ad;

	public AlertDialog(Context context) {
		super(context);
		this.context = context;
		init();
	}

	private void init() {
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		window = View.inflate(context, R.layout.dialog,null);
		setContentView(window);
		getWindow().setBackgroundDrawableResource(com.uuzuche.lib_zxing.R.color.transparent);

		titleView = (TextView)window.findViewById(com.necer.ncalendar.R.id.title);
		messageView = (TextView)window.findViewById(R.id.message);
		negativeButton = (Button)window.findViewById(R.id.negativeButton);
		view = window.findViewById(R.id.view);
		positiveButton = (Button)window.findViewById(R.id.positiveButton);
		show();
		setCanceledOnTouchOutside(false);
		setCancelable(false);
	}

	@Override
	public void setTitle(int resId) {
		// Writes to the layout's title view, because the window's own title bar is removed.
		titleView.setText(resId);
	}

	public void setTitle(String title) {
		titleView.setText(title);
	}
	/**
	 * Both arguments are color resource ids, resolved through the context's resources.
	 */
	public void setTitleColor(int color,int text_color) {
		titleView.setBackgroundColor(context.getResources().getColor(color));
		titleView.setTextColor(context.getResources().getColor(text_color));
	}
	public void setMessage(int resId) {
		messageView.setText(resId);
	}

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void setPositiveButton(String text, boolean isdisplay, View.OnClickListener listener) {
		positiveButton.setText(text);
		if(!isdisplay){
			positiveButton.setVisibility(View.GONE);
		}
		positiveButton.setOnClickListener(listener);
	}

	public void setNegativeButton(String text, boolean isdisplay, View.OnClickListener listener) {
		negativeButton.setText(text);
		if(!isdisplay) {
			negativeButton.setVisibility(View.GONE);
			// Hiding the negative button also hides the layout's R.id.view element.
			view.setVisibility(View.GONE);
		}
			negativeButton.setOnClickListener(listener);
	}
}

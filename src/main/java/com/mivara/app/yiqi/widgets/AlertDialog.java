/*
 * Builds a two-button message dialog that shows itself as soon as it is constructed. The setters
 * then change the visible title, message, alignment and buttons. Buttons can be wired in one of
 * two ways. setPositiveButton and setNegativeButton each take an OnClickListener.
 * setOnMClickListener replaces both with calls into an IClickListner. Whichever way is used last
 * wins. None of the handlers dismiss the dialog, so the caller must do it.
 */
package com.mivara.app.yiqi.widgets;

import android.app.Dialog;
import android.content.Context;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.mivara.app.part_oa.oa_schedule.view.AlignTextView;
import com.ralledor.app.R;

public class AlertDialog extends Dialog {
    View window;
    private TextView titleView;
    private TextView negativeButton,positiveButton;
	private AlignTextView messageView;
	private IClickListner mListener;
    View view;
    Context context;
	public TextWatcher watcher;

    public AlertDialog(Context context) {
        super(context);
        this.context = context;
        init();
        
    }
    public AlertDialog(Context context,TextWatcher watcher) {
        super(context);
        this.context = context;
        this.watcher = watcher;
        init();
    }
    private void init() {
        // The no-title feature has to be requested before setContentView, which is why it comes
        // first.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        window = View.inflate(context, R.layout.dialog, null);
        setContentView(window);
        getWindow().setBackgroundDrawableResource(com.huawei.hms.scankit.R.color.transparent);
        titleView = (TextView) window.findViewById(butterknife.R.id.title);
        messageView = (AlignTextView) window.findViewById(com.heiko.scan.R.id.message);
        negativeButton = (TextView) window.findViewById(R.id.negativeButton);
        view = window.findViewById(R.id.view);
        positiveButton = (TextView) window.findViewById(R.id.positiveButton);
        if (context == null) {
            return;
        }
        this.setCanceledOnTouchOutside(false);
        // Calling show() here means constructing the dialog already puts it on screen.
        this.show();
    }
    
    public void setTextGravity(int gravity){
		if(messageView!= null){
			  // Gravity 0 and 1 center the message and 3 left-aligns it. Gravity 2 and any other
			  // value leave the current alignment unchanged.
			  switch (gravity) {
			case 0:
			case 1:
				messageView.setAlign(AlignTextView.Align.ALIGN_CENTER); 
				break;
			case 2:
				
				break;
		
			case 3:
				
				messageView.setAlign(AlignTextView.Align.ALIGN_LEFT); 
				break;
			default:
				break;
			}
		
		}
    }

    public void setTitle(int id) {
    	titleView.setText(id);
    }
    public void setTitle(String title) {
    	titleView.setText(title);
    }
    
    public void setTitleColor(int color, int text_color) {
    	// Both arguments are color resource ids resolved through getColor. setNegativeColor, by
    	// contrast, takes a color value directly.
    	titleView.setBackgroundColor(context.getResources().getColor(color));
    	titleView.setTextColor(context.getResources().getColor(text_color));
    }
    public void setNegativeColor(int color) {
		if (negativeButton != null) {
	    	negativeButton.setTextColor(color);
		}
    }
    
    public void setMessage(int id) {
    	messageView.setText(id);
    }
    
    public void setMessage(String message) {
    	messageView.setText(message);
    }
    
    public void setPositiveButton(String text, boolean isdisplay, android.view.View.OnClickListener listener) {
		positiveButton.setText(text);
		// A button is only ever hidden here and never made visible again, so hiding it once keeps
		// it hidden on later calls.
		if (!isdisplay) {
			positiveButton.setVisibility(View.GONE);
		}
		positiveButton.setOnClickListener(listener);
	}
    
	public void setNegativeButton(String text, boolean isdisplay, android.view.View.OnClickListener listener) {
		negativeButton.setText(text);
		if (!isdisplay) {
			negativeButton.setVisibility(View.GONE);
			// Also hides the separator view, so no stray divider is left next to the positive
			// button.
			view.setVisibility(View.GONE);
		}
		negativeButton.setOnClickListener(listener);;
    }
	public void setOnMClickListener(IClickListner listener) {
        mListener = listener;
        // Overrides any listener set by setNegativeButton or setPositiveButton. The listener must
        // not be null, because the lambdas call it without a check.
        negativeButton.setOnClickListener((View v) -> mListener.onNegative() );
        positiveButton.setOnClickListener((View v1) -> mListener.onPositive());
    }


    public interface IClickListner{
        void onNegative();

        void onPositive();
    }


}

/*
 * Lets the user edit a task name, pick a level from 1 to 10 and pick one of four degree buttons,
 * then returns these to the calling activity along with a score range fetched from the server. The
 * starting values come from the "name", "level" and "choose" intent extras. The picker and the
 * button styles are built from those values, so the extras must be read first. Each degree button
 * sets `choose` and calls `chooseDegree` to restyle all four buttons. Confirm calls
 * `getTaskScoreRange`, and the activity only finishes with a result once that call succeeds with
 * status 0 and data.
 */
package com.mivara.app.a.yiqi.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.entity.TargetInfo;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.StringUtil;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.ralledor.app.R;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class TaskNameEditActivity extends BaseActivity implements View.OnClickListener {
	
    private EditText taskNameBoxDetail;
    
    private String taskName;
    
    /**
     * Used when no "level" extra is given; a value of 5 puts the picker on index 4, which shows
     * "5".
     */
    private int level = 5;
    
    NumberPicker levelPicker;
    
    // displayed level equals picker index + 1
    String[] levels = new String[]{"1","2","3","4","5","6","7","8","9","10"};
    
    private Button btn1;
    private Button btn2;
    private Button btn3;
    private Button btn4;

    //总算范围
    String sucscoreb;
    String failscoreb;
    private int choose = 1; //1：初级  2：中级   3：高级 4：专家
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_name_edit);
        // Must run before `initNumberPicker`, because the picker's starting index comes from
        // `level`, and before the name box is filled.
        getIntentData();
        initNumberPicker();
        findViewById(R.id.taskNameEditConfirm).setOnClickListener(this);
        findViewById(R.id.taskNameEditCancel).setOnClickListener(this);
        findViewById(R.id.btnStart).setOnClickListener(this);
        findViewById(R.id.button2).setOnClickListener(this);
        findViewById(R.id.button3).setOnClickListener(this);
        findViewById(R.id.button4).setOnClickListener(this);
        taskNameBoxDetail = (EditText) findViewById(R.id.taskNameBoxDetail);
        // The same four buttons get listeners both through these fields and through the
        // `findViewById` calls above, so a click runs `onClick` once with the same view id.
        btn1 = (Button) findViewById(R.id.btnStart);
        btn2 = (Button) findViewById(R.id.button2);
        btn3 = (Button) findViewById(R.id.button3);
        btn4 = (Button) findViewById(R.id.button4);
        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
        btn3.setOnClickListener(this);
        btn4.setOnClickListener(this);
        
        configActionBar();
        // An empty or missing name leaves the box with its layout text.
        if(StringUtil.isNotEmpty(taskName)) {
            taskNameBoxDetail.setText(taskName);
        }
        // Applies the style for the starting `choose`, so the degree passed in the intent shows as
        // selected on open.
        chooseDegree();
    }
    
	/**
	 * Each extra is optional, and a missing extra keeps the field default: null name, level 5,
	 * choose 1.
	 */
	private void getIntentData() {
	    Bundle b = getIntent().getExtras();
	    if(b != null) {
	        if(b.containsKey("name")) {
	            taskName = b.getString("name");
	        }
	        if(b.containsKey("level")) {
	            level = b.getInt("level");
	        }
	        if(b.containsKey("choose")) {
	        	choose = b.getInt("choose");
	        }
	    }
    }

	private void initNumberPicker() {
		levelPicker = (NumberPicker) findViewById(R.id.levelPicker);
		levelPicker.setDisplayedValues(levels);
		levelPicker.setMinValue(0);
		levelPicker.setMaxValue(levels.length-1);
		// Picker indexes run from 0 to 9 while levels run from 1 to 10, so the value is shifted
		// down by one; level 7 becomes index 6.
		levelPicker.setValue(level - 1);
		// Stops the picker's inner text field from taking focus, so the value can only be changed
		// by scrolling, not by typing.
		levelPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
	}
    
    private void configActionBar() {
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);
        TextView title = (TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle);
        // The custom action bar layout replaces the default title, and its back box is sent to
        // `onClick`.
        title.setText("任务名称");
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            // The action bar back box does the same as the cancel button: it returns
            // `RESULT_CANCELED` with no data.
            case R.id.msgActionBarBoxBack:
                setResult(RESULT_CANCELED);
                finish();
                break;
            // The id-to-degree map is not in layout order: btnStart sets 1, button2 sets 3,
            // button3 sets 4 and button4 sets 2.
            case R.id.btnStart:{
            	choose = 1;
            	chooseDegree();
            	break;
            }
            case R.id.button2:{
            	choose = 3;
            	chooseDegree();
            	break;
            }
            case R.id.button3:{
            	choose = 4;
            	chooseDegree();
            	break;
            }
            case R.id.button4:{
            	choose = 2;
            	chooseDegree();
            	break;
            }
            case R.id.taskNameEditCancel:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.taskNameEditConfirm:
            	final Intent data = new Intent();
            	final String name =  taskNameBoxDetail.getText().toString();
            	// This local `level` hides the field and holds the displayed string, e.g. index 4
            	// gives "5"; `Integer.valueOf` below turns it back into 5 for the request.
            	final String level = levels[levelPicker.getValue()];
            	YqApiClient apiClient = new YqApiClient();
            	TargetInfo targetInfo = new TargetInfo();
            	targetInfo.setTargetdegree(String.valueOf(choose));
            	targetInfo.setExponent(Integer.valueOf(level));
            	// The request runs asynchronously, so this click returns at once and the result is
            	// only set inside the callback; `name` and `level` are captured now, but `choose`
            	// is read when the response arrives.
            	apiClient.getTaskScoreRange(targetInfo, new Callback<ReturnVo<TargetInfo>>(){

					@Override
					public void success(ReturnVo<TargetInfo> returnVo, Response resp) {
						  // Status 999 shows the login-again dialog and leaves the activity open;
						  // status 1999 clears both the stored and the in-memory token before
						  // calling `setNotWork`.
						  if(returnVo!=null && returnVo.getStatusCode()==999){
							  YqBizHelper.loginAgainDialog(TaskNameEditActivity.this, returnVo.getMessage());
						  }else if(returnVo!=null && returnVo.getStatusCode()==1999){
	  	                	  clearTokenDb();
	  	                	  YqApplication.setToken(new SysToken()); // 将内存中的token清除
	  	                	  setNotWork(returnVo.getMessage(),TaskNameEditActivity.this);
	  	                  }else {
	  	                		// Any other status, or a null body or null data, falls through to
	  	                		// the error toast, and the user stays on this screen and can
	  	                		// confirm again.
	  	                		if(returnVo!=null && returnVo.getStatusCode() == 0 && returnVo.getData()!=null){
	  	                			
	  	                			// A null range value is replaced with an empty string, so the
	  	                			// caller never receives a null for these two extras.
	  	                			sucscoreb = returnVo.getData().getSucscoreb()!=null?returnVo.getData().getSucscoreb():"";
	  	                			failscoreb = returnVo.getData().getFailscoreb()!=null?returnVo.getData().getFailscoreb():"";
	  	                			data.putExtra("sucscoreb", sucscoreb);
	  	                			data.putExtra("failscoreb", failscoreb);
	  	                		    data.putExtra("name", name);
	  	                			// Unlike the incoming "level", which is read with `getInt`,
	  	                			// this is put as a String such as "5".
	  	                			data.putExtra("level", level);
	  	                			data.putExtra("choose", choose);
	  	                			setResult(RESULT_OK,data);
	  	                			finish();
	  	                		}
	  	                		else{
	  	                			Toast.makeText(TaskNameEditActivity.this, "分值区间计算出错", Toast.LENGTH_SHORT).show();
	  	                		}
	  	                	  
	  	                  }
					}

					@Override
					public void failure(RetrofitError error) {
					    // A network or conversion failure shows the same toast as a bad status,
					    // and no result is set.
					    Toast.makeText(TaskNameEditActivity.this, "分值区间计算出错", Toast.LENGTH_SHORT).show();
					}
            });
                break;
            default:
                break;
        }
    }
    
    /**
     * Exactly one button gets a filled background with white text, and the other three get hollow
     * backgrounds with their own colours: choose 1 fills btn1, 2 fills btn4, 3 fills btn2 and 4
     * fills btn3. Any other value leaves the buttons as they were.
     */
    private void   chooseDegree(){
    	switch (choose) {
		case 1:
			{
				btn1.setTextColor(getResources().getColor(R.color.white));
				btn2.setTextColor(getResources().getColor(R.color.text_orange));
				btn3.setTextColor(getResources().getColor(R.color.light_green));
				btn4.setTextColor(getResources().getColor(R.color.dark_blue));
				
				btn1.setBackgroundResource(R.drawable.button_red_shape);
				btn2.setBackgroundResource(R.drawable.button_orange_shape_empty);
				btn3.setBackgroundResource(R.drawable.button_green_shape_empty);
				btn4.setBackgroundResource(R.drawable.button_blue_dark_shape_empty);
				
				
			}
			break;
		case 2:{
			btn1.setTextColor(getResources().getColor(R.color.red));
			btn2.setTextColor(getResources().getColor(R.color.text_orange));
			btn3.setTextColor(getResources().getColor(R.color.light_green));
			btn4.setTextColor(getResources().getColor(R.color.white));
			
			btn1.setBackgroundResource(R.drawable.button_red_shape_empty);
			btn2.setBackgroundResource(R.drawable.button_orange_shape_empty);
			btn3.setBackgroundResource(R.drawable.button_green_shape_empty);
			btn4.setBackgroundResource(R.drawable.button_blue_dark_shape);
		}
			break;
		case 3:{
			btn1.setTextColor(getResources().getColor(R.color.red));
			btn2.setTextColor(getResources().getColor(R.color.white));
			btn3.setTextColor(getResources().getColor(R.color.light_green));
			btn4.setTextColor(getResources().getColor(R.color.dark_blue));
			
			btn1.setBackgroundResource(R.drawable.button_red_shape_empty);
			btn2.setBackgroundResource(R.drawable.button_orange_shape);
			btn3.setBackgroundResource(R.drawable.button_green_shape_empty);
			btn4.setBackgroundResource(R.drawable.button_blue_dark_shape_empty);
		}
			break;
		case 4:{
			btn1.setTextColor(getResources().getColor(R.color.red));
			btn2.setTextColor(getResources().getColor(R.color.text_orange));
			btn3.setTextColor(getResources().getColor(R.color.white));
			btn4.setTextColor(getResources().getColor(R.color.dark_blue));
			
			btn1.setBackgroundResource(R.drawable.button_red_shape_empty);
			btn2.setBackgroundResource(R.drawable.button_orange_shape_empty);
			btn3.setBackgroundResource(R.drawable.button_green_shape);
			btn4.setBackgroundResource(R.drawable.button_blue_dark_shape_empty);
		}
		
			break;
		default:
			break;
		}
    	
    }
    
}

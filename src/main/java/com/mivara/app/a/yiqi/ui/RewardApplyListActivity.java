/*
 * Shows the reward application list screen by inflating its layout, with no further logic here.
 */
package com.mivara.app.a.yiqi.ui;

import android.app.Activity;
import android.os.Bundle;

import com.ralledor.app.R;

public class RewardApplyListActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reward_apply_list);
	}
}

/*
 * Hosts a task screen that shows one of three child fragments (TaskMyFragment, TaskIssueFragment,
 * TaskOtherFragment) inside R.id.layout_body_small, with a tab strip above it. onCreateView reads
 * permissions and the department from DbManager to pick the first child and decide whether the
 * strip is shown. onClick maps each tab box to an index for setBar and a class for switchFragment.
 * switchFragment hides every child, then shows the child found by its tag or adds a new instance
 * under that tag.
 */
package com.mivara.app.a.yiqi.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivara.app.a.yiqi.entity.AppPermission;
import com.mivara.app.a.yiqi.model.DbManager;
import com.mivara.app.a.yiqi.widgets.IFragmentNotifier;
import com.ralledor.app.R;

import java.util.List;

public class TaskAllFragment extends Fragment implements View.OnClickListener, IFragmentNotifier {
	private View rootView;
	private ViewGroup evChoBoxTab;
	private ViewGroup evChoBoxTaskMy,evChoBoxTaskIssue,evChoBoxTaskOther;
	private TextView evChoLabRewChart;
	private TextView evChoLabPunishChart,evChoLabRewChartlOther;
	private ViewGroup evChoSplitRewChart, evChoSplitPunishChart,evChoSplitRewChartOther;
	/**
	 * Index of the selected tab: 0 is my tasks, 1 is issued tasks, 2 is the other tab; each tab
	 * click sets it.
	 */
	private int taskFrag=0;
	/**
	 * Set to true once the view is built; onShowing is the only place that reads it.
	 */
	private boolean hasCreate;
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view is inflated with a null parent, so the root's XML layout params are not
		// resolved against the container.
		rootView = inflater.inflate(R.layout.fragment_task_all, null);
		evChoBoxTab = (ViewGroup) rootView.findViewById(R.id.evChoBoxTab);
		evChoBoxTaskMy = (ViewGroup) rootView.findViewById(R.id.evChoBoxTaskMy);
		evChoBoxTaskIssue = (ViewGroup) rootView.findViewById(R.id.evChoBoxTaskIssue);
		evChoBoxTaskOther = (ViewGroup) rootView.findViewById(R.id.evChoBoxTaskOther);
		evChoLabRewChart = (TextView) rootView.findViewById(R.id.evChoLabRewChartl);
		evChoLabPunishChart = (TextView) rootView.findViewById(R.id.evChoLabPunishChart);
		evChoLabRewChartlOther=(TextView) rootView.findViewById(R.id.evChoLabRewChartlOther);
		evChoSplitRewChart = (ViewGroup) rootView.findViewById(R.id.evChoSplitRewChart);
		evChoSplitPunishChart = (ViewGroup) rootView.findViewById(R.id.evChoSplitPunishChart);
		evChoSplitRewChartOther = (ViewGroup) rootView.findViewById(R.id.evChoSplitRewChartOther);
		rootView.findViewById(R.id.evChoBoxTaskMy).setOnClickListener(this);
		rootView.findViewById(R.id.evChoBoxTaskIssue).setOnClickListener(this);
		rootView.findViewById(R.id.evChoBoxTaskOther).setOnClickListener(this);
		// Users who can report but cannot issue get no tab strip and only their own tasks;
		// everyone else is split by department below.
		AppPermission per=DbManager.getInstance().getPermission(true);
		if(per.isTask_issue()==false && per.isTask_report()==true){
			//员工，有任务
			taskFrag = 0;
			evChoBoxTab.setVisibility(View.GONE);
			switchFragment(TaskMyFragment.class, null);
			Log.i("per","员工");
		}
		else{
			
			// equals is called on the returned department name, so that name must be non-null.
			if(DbManager.getInstance().getEmployeeInfo(true).getDepartmentname().equals("执行部")){
				//执行部
				taskFrag=2;
				evChoBoxTab.setVisibility(View.GONE);
				switchFragment(TaskIssueFragment.class, null);
				// Highlights index 1, the issued-tasks label, while the strip itself stays hidden.
				setBar(1);
				Log.i("per","执行部");
			}
			else{
				//经理，有下达，和任务
				taskFrag = 0;
				setBar(0);
				// The two visible tabs are relabelled, and the third box is hidden while
				// TaskMyFragment is shown.
				evChoLabPunishChart.setText("我的下达");
				evChoLabRewChart.setText("我的任务");
				hasCreate = true;
				evChoBoxTaskOther.setVisibility(View.GONE);
				switchFragment(TaskMyFragment.class, null);
				Log.i("per","管理");
			}
			
			
		}
		
		hasCreate = true;
		return rootView;
	}

	

	@Override
	public void onClick(View v) {
		// Each box id sets its index and opens its class; the issue box is index 1 and the other
		// box is index 2, so the order differs from the view declarations.
		switch (v.getId()) {
			case R.id.evChoBoxTaskMy:
				taskFrag = 0;
				setBar(taskFrag);
				switchFragment(TaskMyFragment.class, null);
				break;
			case R.id.evChoBoxTaskOther:
				taskFrag = 2;
				setBar(taskFrag);
				switchFragment(TaskOtherFragment.class, null);
				break;
			case R.id.evChoBoxTaskIssue:
				taskFrag = 1;
				setBar(taskFrag);//状态0,1,2
				switchFragment(TaskIssueFragment.class, null);
				break;
		}
	}

	/**
	 * 设置顶部导航条
	 * @param taskFrag
	 */
	private void setBar(int taskFrag) {
		// All three labels and underlines are first reset to normal and gray, so after the branch
		// below only one is blue.
		evChoLabRewChart.setTextColor(getResources().getColor(R.color.normal_font));
		evChoSplitRewChart.setBackgroundResource(R.drawable.underline_gray);
		evChoLabPunishChart.setTextColor(getResources().getColor(R.color.normal_font));
		evChoSplitPunishChart.setBackgroundResource(R.drawable.underline_gray);
		evChoSplitRewChartOther.setBackgroundResource(R.drawable.underline_gray);
		evChoLabRewChartlOther.setTextColor(getResources().getColor(R.color.normal_font));
		// Any value other than 0 or 1 falls to the last branch; for example, setBar(2) turns the
		// third label and underline blue.
		if (taskFrag == 0) {
			evChoLabRewChart.setTextColor(getResources().getColor(R.color.text_blue));
			evChoSplitRewChart.setBackgroundResource(R.drawable.underline_blue);
		} else if (taskFrag == 1) {
			evChoLabPunishChart.setTextColor(getResources().getColor(R.color.text_blue));
			evChoSplitPunishChart.setBackgroundResource(R.drawable.underline_blue);
		}else{
			evChoSplitRewChartOther.setBackgroundResource(R.drawable.underline_blue);
			evChoLabRewChartlOther.setTextColor(getResources().getColor(R.color.text_blue));
		}
	}

	/**
	 * 切换Fragment
	 * @param type
	 * @param args
	 */
	public void switchFragment(Class<? extends Fragment> type, Bundle args) {
		FragmentManager manager = getChildFragmentManager();
		// The simple class name is the tag, for example "TaskMyFragment", so a second switch to
		// the same class finds and reuses the instance added first.
		String tagString = type.getSimpleName();
		Fragment fragment = manager.findFragmentByTag(tagString);
		// Hiding is committed before the add or show transaction, so the target fragment ends up
		// as the only visible child.
		hideAllFragment(manager);
		if (fragment == null) {
			try {
				// newInstance needs a public no-argument constructor; if it fails, the error is
				// only printed and all children stay hidden.
				fragment = type.newInstance();
				if (args != null) {
					fragment.setArguments(args);
				}
				FragmentTransaction ts = manager.beginTransaction();
				ts.add(R.id.layout_body_small, fragment, tagString);
				ts.commit();
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		} else {
			FragmentTransaction ts = manager.beginTransaction();
			ts.show(fragment);
			ts.commit();
		}
	}

	/**
	 * 隐藏所有Fragment
	 */
	private void hideAllFragment(FragmentManager manager) {
		// The null check guards the first switch, when the child manager may not have a list yet.
		List<Fragment> fragmentList = manager.getFragments();
		if (fragmentList != null && !fragmentList.isEmpty()) {
			FragmentTransaction transaction = manager.beginTransaction();
			for (Fragment fragment : fragmentList) {
				transaction.hide(fragment);
			}
			transaction.commit();
		}
	}

	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public void onShowing() {
		// The branch body is empty, so this callback changes nothing even after the view exists.
		if (hasCreate) {
		}
	}
}

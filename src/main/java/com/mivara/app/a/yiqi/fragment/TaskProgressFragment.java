/*
 * Shows the static task-progress layout, inflated into its container, with no data loading or
 * event handling of its own.
 */
package com.mivara.app.a.yiqi.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralledor.app.R;

public class TaskProgressFragment extends Fragment
{

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView=inflater.inflate(R.layout.fragment_task_progress, container, false);
		return rootView;
	}

}

/*
 * Reuses the parent task-execution fragment as is, changing only the otherOrMe() query flag to
 * "2"; newInstance() attaches an empty argument Bundle.
 */
package com.mivara.app.part_oa.oa_task_execute.fragment;

import android.os.Bundle;

/**
 * 执行力：他人的任务（otherorme "2"），其余与我的任务相同。
 */
public class OtherTaskExeFragment extends MineTaskExeFragment {

    public static OtherTaskExeFragment newInstance() {
        OtherTaskExeFragment fragment = new OtherTaskExeFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected String otherOrMe() {
        return "2";
    }
}

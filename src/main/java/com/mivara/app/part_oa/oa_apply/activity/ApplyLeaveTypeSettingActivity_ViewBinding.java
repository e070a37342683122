/*
 * Connects ApplyLeaveTypeSettingActivity's annotated fields and submit handler to views in its
 * layout, and undoes that on unbind. The one-argument constructor searches the activity window's
 * decor view. The two-argument one looks up the RecyclerView and the commit container by id and
 * fails if either is missing or of the wrong type. It also routes debounced clicks on the submit
 * button to onViewClicked.
 */
package com.mivara.app.part_oa.oa_apply.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralledor.app.R;

public class ApplyLeaveTypeSettingActivity_ViewBinding implements Unbinder {
    private ApplyLeaveTypeSettingActivity target;

    private View evChoBtnSubmitView;

    public ApplyLeaveTypeSettingActivity_ViewBinding(ApplyLeaveTypeSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ApplyLeaveTypeSettingActivity_ViewBinding(final ApplyLeaveTypeSettingActivity target, View source) {
        this.target = target;

        target.rclBaseWages = Utils.findRequiredViewAsType(source, R.id.rcl_base_wages, "field 'rclBaseWages'", RecyclerView.class);
        target.llCommit = Utils.findRequiredViewAsType(source, R.id.ll_commit, "field 'llCommit'", LinearLayout.class);

        View view = Utils.findRequiredView(source, R.id.evChoBtnSubmit, "method 'onViewClicked'");
        evChoBtnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
            public void doClick(View p0) {
				target.onViewClicked();

            }
        });
    }

	@Override
    public void unbind() {
        ApplyLeaveTypeSettingActivity target = this.target;
        if (null == target) {
			// A second unbind is rejected rather than ignored, because target has already been
			// cleared.
			throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rclBaseWages = null;
        target.llCommit = null;

        // Removing the listener drops the click callback's reference to target.
        evChoBtnSubmitView.setOnClickListener(null);
		evChoBtnSubmitView = null;
    }
}

/*
 * Presents a list of LogRemakVo remarks in a bottom sheet, lets the user switch a row into editing
 * by tapping its edit icon, and on save returns the adapter's list through OnRemarkEditListener.
 * The constructor inflates the view first so rlSave and rclRemark exist, then initData builds the
 * adapter and wires the save button.
 */
package com.mivara.app.part_oa.oa_log_book.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivara.app.part_oa.oa_log_book.adapter.DialogRemarkAdapter;
import com.mivara.app.yiqi.entity.LogRemakVo;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ralledor.app.R;

import java.util.List;

public class LogRemarkDialog extends BottomSheetDialog {

    private RecyclerView rclRemark;
    private View rlSave;
    private List<LogRemakVo> logRamrks;
    private DialogRemarkAdapter adapter;

    public interface OnRemarkEditListener {
        void onRemarkEdit(List<LogRemakVo> remakVo);
    }

    private OnRemarkEditListener listener;


    public LogRemarkDialog(Context context, List<LogRemakVo> logDefineRemarks) {
        super(context);
        this.logRamrks = logDefineRemarks;
        setContentView(initView());
        initData();
    }

    private void initData() {
        // Runs before the save handler is set, so adapter is already non-null whenever save can be
        // tapped.
        updateRclRemarks();
        rlSave.setOnClickListener(
                v -> {
                    if (adapter != null) {
                        List<LogRemakVo> data = adapter.getData();
                        // Resets the edit position to -1 before the list is handed to the listener
                        // and the sheet closes.
                        adapter.setEditPositon(-1);
                        if (listener != null) {
                            listener.onRemarkEdit(data);
                        }
                        dismiss();
                    }
                }
        );
    }

    private void updateRclRemarks() {
        // The first call creates the adapter, gives the RecyclerView a LinearLayoutManager and
        // binds to it; a later call would only swap the list into the existing adapter.
        if (adapter == null) {
            adapter = new DialogRemarkAdapter(logRamrks);
            rclRemark.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter.bindToRecyclerView(rclRemark);
            adapter.setOnItemChildClickListener(
                    (adapter, view, position) -> {
                        switch (view.getId()) {
                            case R.id.iv_edit:
                                this.adapter.setEditPositon(position);
                                break;
                        }
                    }
            );
        } else {
            adapter.setNewData(logRamrks);
        }
    }


    private View initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_log_remark, null);
        rlSave = view.findViewById(R.id.ll_save);
        rclRemark = (RecyclerView) view.findViewById(R.id.rcl_remark);
        return view;
    }

    public void setListener(OnRemarkEditListener listener) {
        this.listener = listener;
    }
}

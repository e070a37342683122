/*
 * Bottom-sheet picker over the kq_area string array, whose entries are a number followed by a
 * one-character unit suffix. The constructor and setDefaultArea preselect the entry that matches
 * an integer. Confirming strips the suffix, parses the number, hands it to the listener and
 * dismisses.
 */
package com.mivara.app.part_oa.oa_attendance.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.mivara.app.yiqi.view.NumberPickerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ralledor.app.R;

/**
 * @Description: 选择考勤区域范围
 */
public class ChangeAreaDialog extends BottomSheetDialog {

    private int defaultArea;
    private NumberPickerView npv;
    private String[] areas;
    private IAreaListener listener;

    public ChangeAreaDialog(Context context, int defaultArea) {
        super(context);
        this.defaultArea = defaultArea;
        // Loaded before initView, which sizes the picker from this array.
        areas = getContext().getResources().getStringArray(R.array.kq_area);
        setContentView(initView());
        // Runs after setContentView because it needs npv, which initView assigns.
        initData();
    }

    public void setDefaultArea(int area) {
        this.defaultArea = area;
        initData();
    }

    private void initData() {
        for (int i = 0; i < areas.length; i++) {
            // Builds e.g. "300米" for defaultArea 300; if no entry matches, the picker keeps its
            // current position.
            if (areas[i].equals(defaultArea + "米")) {
                npv.setValue(i);
                break;
            }
        }
    }

    private View initView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_kq_area_select, null);
        npv = inflate.findViewById(R.id.np_area);
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(view -> dismiss());
        npv.setDisplayedValues(areas);
        npv.setMinValue(0);
        npv.setMaxValue(areas.length - 1);
        inflate.findViewById(R.id.tv_commit).setOnClickListener(view -> {
            String area = npv.getDisplayedValues()[npv.getValue()];
            // Drops the last character, so "300米" gives 300; an entry not of that shape makes
            // parseInt throw.
            int onArea = Integer.parseInt(area.substring(0, area.length() - 1));
            if (listener != null) {
                listener.onAreaSelect(onArea);
            }
            dismiss();
        });
        return inflate;
    }

    public void setListener(IAreaListener listener) {
        this.listener = listener;
    }

    public interface IAreaListener {
        void onAreaSelect(int area);
    }
}

/*
 * Lets the user choose a check date and then one time within that date, using two linked pickers
 * over a list of ReapplyBranch entries. initView must run first so that initData can fill npClass
 * and npBranchSon. initData presets both columns from patchcardtime and rebuilds the time column
 * whenever the date column changes. Confirm reports the two picker indexes to the listener and
 * does not dismiss the dialog.
 */
package com.mivara.app.part_oa.oa_attendance.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.BranchItem;
import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.ReapplyBranch;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.NumberPickerView;
import com.ralledor.app.R;

import java.util.List;

public class ReapplyDialog extends Dialog {
    private NumberPickerView npClass;
    private NumberPickerView npBranchSon;
    private List<ReapplyBranch> branchList;
    private IOnSelectBranchListener listener;
    private String patch_period;
    private String patchcardtime;


    public ReapplyDialog(@NonNull Context context, List<ReapplyBranch> branchList, String patch_period, String patchcardtime) {
        super(context, R.style.MyDialog);
        this.branchList = branchList;
        this.patch_period = patch_period;
        this.patchcardtime = patchcardtime;
        setContentView(initView());
        initData();
    }

    private void initData() {
        String[] classArray = new String[branchList.size()];
        for (int i = 0; i < branchList.size(); i++) {
            classArray[i] = branchList.get(i).getCheckDate();
        }
        // With an empty list, the pickers are left unfilled and no change listener is attached.
        if (branchList.size() == 0) {
            return;
        }
        int classPosition = 0;
        // patchcardtime is used only when it is longer than ten characters. Its first ten
        // characters are compared with each entry's check date, and the first equal entry becomes
        // the preset date; with no match, index 0 is used.
        if (!TextUtils.isEmpty(patchcardtime) && patchcardtime.length() > 10) {
            String date = patchcardtime.substring(0, 10);
            for (int i = 0; i < branchList.size(); i++) {
                if (date.equals(branchList.get(i).getCheckDate())) {
                    classPosition = i;
                    break;
                }
            }
        }
        npClass.setDisplayedValues(classArray);
        npClass.setMinValue(0);
        npClass.setMaxValue(classArray.length - 1);
        npClass.setValue(classPosition);
        List<BranchItem> branchs = branchList.get(classPosition).getList();
        String[] branchSon = new String[branchs.size()];
        int position = 0;
        for (int i = 0; i < branchs.size(); i++) {
            String time = branchs.get(i).getTime();
            // A null time shows as an empty label, so the array keeps one slot per BranchItem and
            // the indexes stay aligned with getList().
            if (time == null) {
                branchSon[i] = "";
            } else {
                branchSon[i] = YqDateUtil.changeDateToTime2(time);
                // The preset must equal the raw time string exactly, not its formatted label. The
                // loop does not break, so the last match wins.
                if (time.equals(patchcardtime)) {
                    position = i;
                }
            }
        }
        npBranchSon.setDisplayedValues(branchSon);
        npBranchSon.setMinValue(0);
        npBranchSon.setMaxValue(branchSon.length - 1);
        npBranchSon.setValue(position);

        // Uses newVal as an index into branchList, which works because the date labels were built
        // in list order. No preset time is matched when the column is rebuilt here.
        npClass.setOnValueChangedListener((picker, oldVal, newVal) -> {
            List<BranchItem> branchs1 = branchList.get(newVal).getList();
            String[] branchSon1 = new String[branchs1.size()];
            for (int i = 0; i < branchs1.size(); i++) {
                String time = branchs1.get(i).getTime();
                if (time == null) {
                    branchSon1[i] = "";
                } else {
                    branchSon1[i] = YqDateUtil.changeDateToTime2(time);
                }
            }
            npBranchSon.refreshByNewDisplayedValues(branchSon1);
            npBranchSon.setMinValue(0);
            npBranchSon.setMaxValue(branchSon1.length - 1);
        });
    }

    private View initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_kq_reapply, null);
        npClass = view.findViewById(R.id.np_class);
        npBranchSon = view.findViewById(R.id.np_branch);
        view.findViewById(R.id.datePicCancel).setOnClickListener(view1 -> dismiss());
        view.findViewById(R.id.datePicConfirm).setOnClickListener(view1 -> {
            if (listener != null) {
                // Passes indexes into branchList and into the chosen entry's getList(), so the
                // caller needs the same list to resolve them.
                listener.selectBranch(npClass.getValue(), npBranchSon.getValue());
            }
        });
        return view;
    }

    public void setListener(IOnSelectBranchListener listener) {
        this.listener = listener;
    }

    public interface IOnSelectBranchListener {
        void selectBranch(int classPos, int branchSonPos);
    }
}

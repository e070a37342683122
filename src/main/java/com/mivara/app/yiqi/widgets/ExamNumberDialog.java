/*
 * Offers two linked pickers: one lists exam papers by name, the other lists the batches of the
 * currently chosen paper. The constructor inflates and binds the views, and then initData fills
 * the paper picker and loads the first paper's batches. initData also registers a listener that
 * reloads the batch list whenever the paper selection changes. Confirm passes both picked indexes,
 * not the names, to IOnSelectExamListener and leaves the dialog open. Cancel only dismisses.
 */
package com.mivara.app.yiqi.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.mivara.app.part_oa.oa_test.entity.ExamPaperVo;
import com.mivara.app.part_oa.oa_test.entity.PaperSonVo;
import com.mivara.app.yiqi.view.NumberPickerView;
import com.ralledor.app.R;

import java.util.List;

public class ExamNumberDialog extends Dialog {

    private NumberPickerView npExam, npNumber;
    private IOnSelectExamListener listener;
    private List<ExamPaperVo> examPaperList;


    public ExamNumberDialog(Context context, List<ExamPaperVo> examPaperList) {
        super(context, R.style.MyDialog);
        this.examPaperList =examPaperList;
        setContentView(initView());
        initData();
    }

    private void initData() {
        // Names are copied in list order, so a picker index is also an index into examPaperList.
        String[] data = new String[examPaperList.size()];
        for (int i = 0; i < examPaperList.size(); i++) {
            data[i] = examPaperList.get(i).getPaperName();
        }
        npExam.setDisplayedValues(data);
        npExam.setMinValue(0);
        npExam.setMaxValue(data.length - 1);

        // With no papers the method stops here, so the batch picker is not filled and no change
        // listener is registered.
        if (examPaperList.size() == 0) {
            return;
        }
        // Fills the batch picker from the first paper's batch list.
        List<PaperSonVo> examSonList = examPaperList.get(0).getExamBatchList();
        String[] data2 = new String[examSonList.size()];

        for (int i = 0; i < examSonList.size(); i++) {
            data2[i] = examSonList.get(i).getExamTestBatch();
        }

        npNumber.refreshByNewDisplayedValues(data2);
        npNumber.setMinValue(0);
        npNumber.setMaxValue(data2.length - 1);


        // Rebuilds the batch labels from the paper at newVal and resets the batch picker's range
        // to the new list's size.
        npExam.setOnValueChangedListener((picker, oldVal, newVal) -> {

            List<PaperSonVo> examSonList1 = examPaperList.get(newVal).getExamBatchList();
            String[] data21 = new String[examSonList1.size()];

            for (int i = 0; i < examSonList1.size(); i++) {
                data21[i] = examSonList1.get(i).getExamTestBatch();
            }

            npNumber.refreshByNewDisplayedValues(data21);
            npNumber.setMinValue(0);
            npNumber.setMaxValue(data21.length - 1);
        });
    }

    private View initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_exam_number, null);
        npExam = (NumberPickerView) view.findViewById(R.id.np_exam);
        npNumber = (NumberPickerView) view.findViewById(R.id.np_number);
        View cancel = view.findViewById(R.id.datePicCancel);
        View confirm = view.findViewById(R.id.datePicConfirm);
        cancel.setOnClickListener(view1 -> dismiss());
        // Does not dismiss, so closing the dialog after a choice is left to the listener or the
        // caller.
        confirm.setOnClickListener(view12 -> {
            if (listener != null) {
                listener.selectExam(npExam.getValue(), npNumber.getValue());
            }
        });
        return view;
    }


    /**
     * 设置监听方法
     **/
    public void setListener(IOnSelectExamListener listener) {
        this.listener = listener;
    }

    public interface IOnSelectExamListener {
        void selectExam(int exam, int number);
    }
}

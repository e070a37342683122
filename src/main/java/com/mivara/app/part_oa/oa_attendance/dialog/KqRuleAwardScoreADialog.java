/*
 * Offers the scores 0A分 to 10A分 in one picker, preselects the label equal to a given default, and
 * on confirm reports the chosen label through IOnItemClickListener.
 */
package com.mivara.app.part_oa.oa_attendance.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.mivara.app.yiqi.view.NumberPickerView;
import com.ralledor.app.R;

public class KqRuleAwardScoreADialog extends Dialog {
    private NumberPickerView npScore;
    private IOnItemClickListener listener;
    private String[] awardScores;//新数据
    private String defaultSocre;
    private String title;
    private String period;

    /**
     * Fields are set before initView runs, since it reads the title and the default score; the
     * constructor does not show the dialog.
     */
    public KqRuleAwardScoreADialog(Context context, String period, String title, String default_score) {
        super(context, R.style.MyDialog);
        this.defaultSocre = default_score;
        this.title = title;
        this.period = period;
        setContentView(initView());
    }

    /**
     * 更新数据
     *
     * @param period         时间
     * @param defaultA_score 选中默认值
     */
    public void setNewData(String period, String defaultA_score) {
        // Rebuilds the same eleven options, then reselects using the new default.
        this.defaultSocre = defaultA_score;
        this.period = period;
        checkSeleteItem();
    }

    private View initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_kq_early_award, null);
        npScore = (NumberPickerView) view.findViewById(R.id.np_score);
        ((TextView) view.findViewById(R.id.datePicTitle)).setText(title);
        View ivDateConfirm = view.findViewById(R.id.datePicConfirm);
        View ivDateCancel = view.findViewById(R.id.datePicCancel);
        checkSeleteItem();

        ivDateCancel.setOnClickListener(v -> dismiss());

        // Dismisses first, then reports the displayed label, such as "3A分", rather than the index.
        ivDateConfirm.setOnClickListener(v -> {
            KqRuleAwardScoreADialog.this.dismiss();
            if (listener != null) {
                listener.onItemClick(npScore.getDisplayedValues()[npScore.getValue()]);
            }
        });
        return view;
    }

    /**
     * @desc: 生成 0 到 10 A分 的选项并选中默认值
     */
    private void checkSeleteItem() {
        // Index i always holds "iA分", so a default of "7A分" selects index 7; a default that
        // matches no label leaves setValue uncalled.
        awardScores = new String[11];//0到总扣分的类型
        for (int i = 0; i <= 10; i++) {
            awardScores[i] = i + "A分";
        }
        npScore.refreshByNewDisplayedValues(awardScores);
        npScore.setMaxValue(awardScores.length - 1);
        npScore.setMinValue(0);

        for (int i = 0; i < awardScores.length; i++) {
            if (awardScores[i].equals(defaultSocre)) {
                npScore.setValue(i);
                break;
            }
        }
    }

    public void setListener(IOnItemClickListener listener) {
        this.listener = listener;
    }

    public interface IOnItemClickListener {
        void onItemClick(String score);
    }
}

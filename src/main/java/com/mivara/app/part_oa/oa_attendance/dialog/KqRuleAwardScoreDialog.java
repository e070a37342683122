/*
 * Offers B-score options in one picker, with the range set by a period code and the previous
 * tier's end score. It preselects the label equal to a given default and, on confirm, reports the
 * chosen label through IOnItemClickListener. The title defaults to 早到奖分 and setTitle can replace
 * it.
 */
package com.mivara.app.part_oa.oa_attendance.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.mivara.app.yiqi.view.NumberPickerView;
import com.ralledor.app.R;

public class KqRuleAwardScoreDialog extends Dialog {
    private NumberPickerView npScore;
    private TextView tvTitle;
    private IOnItemClickListener listener;
    private String[] awardScores;//新数据
    private String defaultSocre;
    private String period;
    private int preEndScore;//前面分值的上次默认值（准时奖前面是最迟5分，则本次起始是6。经专用奖前面是10分，则起始为11以此类推。）

    public KqRuleAwardScoreDialog(Context context, String period, int endScore, String default_score) {
        super(context, R.style.MyDialog);
        this.defaultSocre = default_score;
        this.period = period;
        this.preEndScore = endScore;
        setContentView(initView());
    }

    /**
     * 更新数据
     *
     * @param period       时间
     * @param default_socre 选中默认值
     */
    public void setNewData(String period, int endScore, String default_socre) {
        // A new endScore shifts the first option for periods "1" and "2"; the options are rebuilt
        // before the new default is matched.
        this.defaultSocre = default_socre;
        this.period = period;
        this.preEndScore = endScore;
        checkSeleteItem();
    }

    private View initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_kq_early_award, null);
        npScore = (NumberPickerView) view.findViewById(R.id.np_score);
        tvTitle = (TextView) view.findViewById(R.id.datePicTitle);
        // Default title; setTitle changes it after construction.
        tvTitle.setText("早到奖分");
        View ivDateConfirm = view.findViewById(R.id.datePicConfirm);
        View ivDateCancel = view.findViewById(R.id.datePicCancel);
        checkSeleteItem();

        ivDateCancel.setOnClickListener(v -> dismiss());

        // Dismisses first, then reports the displayed label, such as "12B分", rather than the
        // index.
        ivDateConfirm.setOnClickListener(v -> {
            KqRuleAwardScoreDialog.this.dismiss();
            if (listener != null) {
                listener.onItemClick(npScore.getDisplayedValues()[npScore.getValue()]);
            }
        });
        return view;
    }

    /**
     * A String argument resolves to this overload rather than Dialog's setTitle(CharSequence), so
     * the text goes to the layout's title view.
     */
    public void setTitle(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    /**
     * @desc: 根据时间段
     */
    private void checkSeleteItem() {
        // Period "0" lists 1B分 to 30B分. Period "1" runs from preEndScore+1 up to 40B分 and period
        // "2" up to 50B分, so preEndScore 5 with period "1" gives 35 options, 6B分 to 40B分.
        switch (period) {
            case "0":
                awardScores = new String[30];//0到总扣分的类型
                for (int i = 0; i < 30; i++) {
                    awardScores[i] = (i + 1) + "B分";
                }
                break;
            case "1":
                awardScores = new String[40 - preEndScore];//0到总扣分的类型
                for (int i = 0; i < 40 - preEndScore; i++) {
                    awardScores[i] = (preEndScore + i + 1) + "B分";
                }
                break;
            case "2":
                awardScores = new String[50 - preEndScore];//0到总扣分的类型
                for (int i = 0; i < 50 - preEndScore; i++) {
                    awardScores[i] = (preEndScore + i + 1) + "B分";
                }
                break;
        }
        // The default is matched by label after the range is set; a default that matches no label
        // leaves setValue uncalled.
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

/*
 * Lists one person's attendance items (name and value pairs from ScoreKindVo) with arrows on items
 * that can be drilled into. On the actual-attendance row it can show a manager button whose text
 * and enabled state come from a Workday. setManage turns manager mode on or off. setWorkDay
 * supplies the Workday and the click callback. Both refresh the list.
 */
package com.mivara.app.part_oa.oa_attendance.kq_count.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mivara.app.part_oa.oa_attendance.entity.KqCountDetailVo;
import com.mivara.app.part_score.score_search.entity.ScoreKindVo;
import com.mivara.app.yiqi.base.BaseLvAdapter;
import com.mivara.app.yiqi.base.BaseViewHolder;
import com.ralledor.app.R;

import java.util.List;

public class KqPersonalAdapter extends BaseLvAdapter<ScoreKindVo> {
    private KqCountDetailVo.Workday workday;
    /**
     * 1 enables the manager button on the actual-attendance row. Any other value hides it.
     */
    private int manager = 0;
    private MangerListener mangerListener;

    public KqPersonalAdapter(Context context, List<ScoreKindVo> mList) {
        super(context, mList, R.layout.adapter_kq_personal);
    }

    @Override
    public BaseViewHolder<ScoreKindVo> getHolder(View view) {
        return new KqHolder(view);
    }

    public void setManage(int manager) {
        this.manager = manager;
        notifyDataSetChanged();
    }

    /**
     * Sets the Workday and the callback together, because the button's click handler calls the
     * callback without a null check.
     */
    public void setWorkDay(KqCountDetailVo.Workday workday, MangerListener mangerListener) {
        this.mangerListener = mangerListener;
        this.workday = workday;
        notifyDataSetChanged();
    }

    private class KqHolder extends BaseViewHolder<ScoreKindVo> {
        private View root;
        private TextView tv_name;
        private TextView tv_manager;
        private TextView tv_value;
        private View ivRight;

        private KqHolder(View view) {
            super(view);
        }

        @Override
        public void bindView(View view) {
            root = view.findViewById(R.id.ll_root);
            tv_name = view.findViewById(R.id.tv_name);
            tv_manager = view.findViewById(R.id.tv_manager);
            tv_value = view.findViewById(R.id.tv_value);
            ivRight = view.findViewById(R.id.iv_right);

        }

        @Override
        public void setData(final int position, ScoreKindVo data) {
            // The first row's value is drawn in the theme color. All other rows use normal text
            // color.
            tv_value.setTextColor(context.getResources().getColor(position == 0 ? R.color.themcolor : R.color.normal_font));
            // An arrow appears for the attendance-detail and replenished-card rows. It also
            // appears for the missing-card row, but only when its value is not "0次".
            if ("出勤详情".equals(data.getScoreName()) || "已补卡".equals(data.getScoreName()) || ("缺卡".equals(data.getScoreName()) && !"0次".equals(data.getInfo()))) {
                ivRight.setVisibility(View.VISIBLE);
            } else {
                ivRight.setVisibility(View.GONE);
            }
            tv_name.setText(data.getScoreName());
            tv_value.setText(data.getInfo());
            // Applies the button text and the enabled state for every row. Visibility is decided
            // separately below.
            if (workday != null) {
                tv_manager.setText(workday.getWorkday_str() == null ? "" : workday.getWorkday_str());
                // Only the exact value "disable" disables the button. Any other value, including
                // null, enables it.
                if ("disable".equals(workday.getWorkday_btn())) {
                    //不可用
                    tv_manager.setEnabled(false);
                } else {
                    tv_manager.setEnabled(true);
                }
            }
            // This row never keeps the generic arrow. It reappears only in the two workday states
            // handled below.
            if ("实勤天数".equals(data.getScoreName())) {
                ivRight.setVisibility(View.GONE);
                if (manager == 1) {

                    // Dereferences workday directly, so in manager mode setWorkDay must have been
                    // called before this row binds.
                    if (TextUtils.isEmpty(workday.getWorkday_str())) {
                        tv_manager.setVisibility(View.GONE);//没数据不显示按钮
                    } else {
                        tv_manager.setVisibility(View.VISIBLE);
                        // While an edit is under review, the button gets a red outline and an
                        // arrow.
                        if ("管理员已修改，审核中".equals(workday.getWorkday_str())) {
                            tv_manager.setTextColor(context.getResources().getColor(R.color.red));
                            tv_manager.setBackground(context.getResources().getDrawable(R.drawable.button_r3_stroke_red));//管理员已修改，审核中时显示箭头
                            ivRight.setVisibility(View.VISIBLE);
                        } else if ("修改成功".equals(workday.getWorkday_day_str())) {
                            ivRight.setVisibility(View.VISIBLE);
                        } else {
                            tv_manager.setTextColor(context.getResources().getColor(R.color.themcolor));
                            tv_manager.setBackground(context.getResources().getDrawable(R.drawable.button_r3_stroke_themecolor));
                        }
                    }
                } else {
                    tv_manager.setVisibility(View.GONE);
                }
            } else {
                tv_manager.setVisibility(View.GONE);
            }
            // Alternates row backgrounds: even positions light gray, odd positions white.
            if (position % 2 == 0) {
                root.setBackgroundResource(R.color.bg_light_gray);
            } else {
                root.setBackgroundResource(R.color.white);
            }
            // Rebinds the click on every setData, so the handler always uses the latest
            // mangerListener.
            tv_manager.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mangerListener.click();
                }
            });


        }
    }

    public interface MangerListener {
        void click();
    }
}

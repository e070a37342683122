/*
 * Binds each ApplyTypeVo to a row showing its name, a type-specific icon, an enable/disable toggle
 * and a settings button. The startOrStop flag, fixed at construction, chooses whether the toggle
 * is styled as a red "停用" action or as a theme-colored "启用" action. Tapping a row flips the item's
 * selected flag and redraws the toggle in place, so the host reads the user's choices back from
 * the data list. The settings button opens CheckerSettingActivity, passing the type's name and
 * type code as extras.
 */
package com.mivara.app.part_oa.oa_apply.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_cz.cz_salary.widget.WithBlueRightBt;
import com.mivara.app.part_oa.oa_apply.entity.ApplyTypeVo;
import com.mivara.app.part_oa.oa_checker.activity.CheckerSettingActivity;
import com.ralledor.app.R;

import java.util.List;

public class AddApplyTypeAdapter extends BaseQuickAdapter<ApplyTypeVo, BaseViewHolder> {
    /**
     * True styles the toggle as a red "停用" button whose selected look follows each item. False
     * styles it as a theme-colored "启用" button that always looks selected.
     */
    private boolean startOrStop;

    public AddApplyTypeAdapter(List<ApplyTypeVo> data, boolean startOrStop) {
        super(R.layout.adapter_add_apply_type_icon, data);
        this.startOrStop = startOrStop;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ApplyTypeVo apply) {
        int position = helper.getLayoutPosition();
        ImageView icon = helper.getView(R.id.iv_icon);
        TextView title_tv = helper.getView(R.id.tv_icon);
        View layout_all = helper.getView(R.id.rl_root);
        View line = helper.getView(com.heiko.scan.R.id.line);
        WithBlueRightBt wbrBt = helper.getView(R.id.wbrBt);
        WithBlueRightBt setBt = helper.getView(R.id.setBt);
        title_tv.setText(apply.getName());
        if (startOrStop) {
            wbrBt.setSelectName("停用");
            wbrBt.setViewResouce(R.drawable.box_red_border, mContext.getResources().getColor(R.color.red), R.drawable.red_selected_right);
            // In stop mode the selected look tracks the item. In start mode the look is forced on,
            // and only the checkmark set below tracks the item.
            wbrBt.setTvIvSelect(apply.isSelected());
        } else {
            wbrBt.setSelectName("启用");
            wbrBt.setViewResouce(R.drawable.blue_box_selector, mContext.getResources().getColor(R.color.themcolor), R.drawable.theme_selected_right_rect);
            wbrBt.setTvIvSelect(true);
        }
        setBt.setSelectName("设置");
        setBt.setViewResouce(R.drawable.blue_box_selector, mContext.getResources().getColor(R.color.themcolor), R.drawable.theme_selected_right_rect);
        // In both modes the checkmark is visible only for selected items.
        wbrBt.setIvVisiable(apply.isSelected());

        // INVISIBLE rather than GONE keeps the divider's space on the last row while hiding it.
        line.setVisibility(position == getData().size() - 1 ? View.INVISIBLE : View.VISIBLE);
        setBt.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, CheckerSettingActivity.class);
            intent.putExtra("typeName", apply.getName());
            intent.putExtra("type", apply.getType());
            mContext.startActivity(intent);
        });

        // The click updates the widget directly and then stores the new state on the item. A later
        // rebind reads apply.isSelected(), so the screen and the data stay in step without
        // notifying the adapter.
        layout_all.setOnClickListener(v -> {
            boolean select = apply.isSelected();
            if (select) {
                wbrBt.setSleNoIvShow();
            } else {
                wbrBt.setSelectTrue();
            }
            apply.setSelected(!select);
        });
        if (apply.getType() != null) {
            // Codes "1" to "8" show the settings button and code "9" hides it. Each code picks its
            // own icon.
            switch (apply.getType()) {
                case "1"://请假
                    icon.setImageResource(R.drawable.icon_apply_qj);
                    setBt.setVisibility(View.VISIBLE);
                    break;
                case "2"://任务协同
                    icon.setImageResource(R.drawable.icon_apply_rwxt);
                    setBt.setVisibility(View.VISIBLE);
                    break;
                case "3"://外出
                    icon.setImageResource(R.drawable.icon_apply_wc);
                    setBt.setVisibility(View.VISIBLE);
                    break;
                case "4"://出差
                    icon.setImageResource(R.drawable.icon_apply_chuchai);
                    setBt.setVisibility(View.VISIBLE);
                    break;
                case "5"://外派来源
                    icon.setImageResource(R.drawable.icon_apply_wply);
                    setBt.setVisibility(View.VISIBLE);
                    break;
                case "6"://加班申请
                    icon.setImageResource(R.drawable.icon_apply_jbsq);
                    setBt.setVisibility(View.VISIBLE);
                    break;
                case "7"://旷勤申请
                    icon.setImageResource(R.drawable.icon_loss_kq);
                    setBt.setVisibility(View.VISIBLE);
                    break;
                case "8"://调休申请
                    icon.setImageResource(R.drawable.icon_apply_tx);
                    setBt.setVisibility(View.VISIBLE);
                    break;
                case "9"://考勤变更
                    icon.setImageResource(R.drawable.icon_kq_change);
                    setBt.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }

    }

}

/*
 * Lists employees for picking, in single-choice or multi-choice mode as set by the constructor
 * flag singOrMore, where true means single. Single mode tracks one row in the public field
 * selectPosition. Multi mode toggles each employee's own checked flag. Tapping a row's root view
 * updates that state and then redraws the whole list.
 */
package com.mivara.app.part_oa.oa_customer_mng.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeyVo;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.ralledor.app.R;

import java.util.List;

/**
 * 类描述：《单选、多选员工列表适配器》
 */

public class PowerSingleAdapter extends BaseQuickAdapter<EmploeeyVo,BaseViewHolder>  {
    private  boolean  singOrMore ;//单选和多选标志
    private int ivSelectBg;//ivSelect的背景
    public PowerSingleAdapter(List<EmploeeyVo> data,int ivSelectBg,boolean singOrMore) {
        super(R.layout.adapter_member_select, data);
        this.ivSelectBg = ivSelectBg;
        this.singOrMore = singOrMore;
    }
    /**
     * In single mode, -1 means no row is picked.
     */
    public int selectPosition = -1;//单选集合位置
    @Override
    protected void convert(BaseViewHolder helper, final EmploeeyVo item) {
        int position = helper.getLayoutPosition();
        CustomCircleImageView imgAvator = helper.getView(R.id.img_avator);
        TextView tvAvator = helper.getView(R.id.tv_avator);
        helper.setText(R.id.tv_name,item.getEmpname());
        View llItem = helper.getView(R.id.rl_root);
        View view = helper.getView(R.id.line);
        ImageUtil.setCircleImg(mContext,item.getEmpname(),item.getImagePath(),tvAvator,item.getSex(),imgAvator);
        View ivSelect = helper.getView(R.id.iv_select);
        ivSelect.setBackgroundResource(ivSelectBg);
        // In multi mode the icon mirrors item.isChecked(). In single mode, only the row whose
        // position equals selectPosition shows as selected.
        if(!singOrMore){
            ivSelect.setSelected(item.isChecked());
        }else{
            ivSelect.setSelected(position == selectPosition);
        }
        llItem.setOnClickListener((View v) -> {
            if(singOrMore){
                // Tapping the selected row again clears the choice. Tapping another row moves it,
                // for example from 2 to 5, and the full redraw then unselects the old row.
                if(position == selectPosition){
                    selectPosition = -1;//取消单选
                }else{
                    selectPosition = position;//单选集合位置
                }
            }else{
                item.setChecked(!item.isChecked());
                ivSelect.setSelected(item.isChecked());
            }
            this.notifyDataSetChanged();
        });
        // The last row hides its divider.
        view.setVisibility(position == getData().size()-1 ? View.GONE : View.VISIBLE);

    }
}

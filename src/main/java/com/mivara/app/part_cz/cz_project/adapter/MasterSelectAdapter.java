/*
 * Lists employees with a round avatar and name and lets the user mark at most one of them. The
 * marked row is kept as an adapter position in clickPosition, which the constructor,
 * setClickPosition or a row tap can set. Each change rebinds the whole list, so only the row at
 * that position shows its marker selected.
 */
package com.mivara.app.part_cz.cz_project.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_cz.cz_project.entity.EmpInfo;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.ralledor.app.R;

import java.util.List;

public class MasterSelectAdapter extends BaseQuickAdapter<EmpInfo,BaseViewHolder> {

    /**
     * -1 matches no row, so nothing is marked until a position is chosen.
     */
    private int clickPosition=-1;

    public MasterSelectAdapter(List<EmpInfo> datas,int click) {
        super(R.layout.adapter_member_select,datas);
        clickPosition =click;
    }
    @Override
    protected void convert(BaseViewHolder helper, final EmpInfo item) {
        // Captured at bind time; the click handler below uses this value rather than asking the
        // holder again.
        final int position = helper.getLayoutPosition();

        CustomCircleImageView imgAvator = helper.getView(R.id.img_avator);
        TextView txtAvator = helper.getView(R.id.tv_avator);
        helper.setText(R.id.tv_name, item.getEmployeename());
        View iv_new =  helper.getView(R.id.rl_root);
        View mline =helper.getView(R.id.line);
        ImageUtil.setCircleImg(mContext,item.getEmployeename(),item.getImagepath(),txtAvator,item.getSex(),imgAvator);

        final View mselect = helper.getView(R.id.iv_select);
        // The last row hides its divider.
        mline.setVisibility(position==(getData().size()-1)?View.GONE:View.VISIBLE);
        if(position==clickPosition){
        //显示选中
            mselect.setSelected(true);
        }else{
            //不显示选中
            mselect.setSelected(false);
        }
        iv_new.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Tapping the row that is already marked does nothing, so a tap cannot clear the
                // selection.
                if(clickPosition!=position){
                    clickPosition=position;
                    notifyDataSetChanged();
                }
            }
        });
    }

    public void setClickPosition(int clickPosition) {
        this.clickPosition = clickPosition;
        notifyDataSetChanged();
    }

    public int getClickPosition() {
        return clickPosition;
    }

}

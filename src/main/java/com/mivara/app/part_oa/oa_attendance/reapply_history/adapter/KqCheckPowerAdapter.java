/*
 * Shows employees as a single-choice list. selectId holds the layout position of the chosen row,
 * or -1 for none. Tapping a row's root toggles it, refreshes every row so that only that row shows
 * as selected, and getSelectEmp turns the stored position back into an item.
 */
package com.mivara.app.part_oa.oa_attendance.reapply_history.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.EmpInfoHolder;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.ralledor.app.R;

import java.util.List;

public class KqCheckPowerAdapter extends BaseQuickAdapter<EmpInfoHolder, BaseViewHolder> {

  /**
   * Stores a position, not an employee id, so it points at the wrong item if the data list is
   * reordered or shrunk without resetting it.
   */
  private int selectId = -1;

  public KqCheckPowerAdapter(List<EmpInfoHolder> data) {
    super(R.layout.adapter_member_select,data);

  }

  @Override
  protected void convert(BaseViewHolder helper, final EmpInfoHolder item) {
    final int pos = helper.getLayoutPosition();
    CustomCircleImageView imgAvator = helper.getView(R.id.img_avator);
    TextView tvAvator = helper.getView(R.id.tv_avator);
    helper.setText(R.id.tv_name, item.getName());
    View rlRoot = helper.getView(R.id.rl_root);
    View line = helper.getView(com.heiko.scan.R.id.line);
    ImageUtil.setCircleImg(mContext, item.getName(), item.getUrl(), tvAvator, item.getSex(), imgAvator);
    View select = helper.getView(R.id.iv_select);
    select.setSelected(selectId == (pos));
    // A tap on the selected row clears the choice, and a tap on any other row moves it there; the
    // full refresh is what unmarks the previously selected row.
    rlRoot.setOnClickListener((view) -> {
      if (selectId == pos){
        selectId = -1;
      }else{
        selectId = pos;
      }
      notifyDataSetChanged();
    });
    // The divider is hidden only on the last row: with 5 items, position 4 hides it and positions
    // 0–3 show it.
    line.setVisibility(pos == getData().size() - 1 ? View.GONE : View.VISIBLE);
  }
  /**
   * 获取选择的员工
   * @return EmpInfoHolder
   */
  public EmpInfoHolder getSelectEmp(){
    return selectId == -1 ? null : mData.get(selectId);
  }
}

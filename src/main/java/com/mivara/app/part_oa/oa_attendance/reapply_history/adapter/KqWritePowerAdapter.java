/*
 * Shows employees as a multi-choice list whose limits depend on type. Each item's checked flag
 * holds the state; a tap on a row toggles it unless a limit blocks it. Type "3" refuses to uncheck
 * the last checked item, and type "2" refuses a 15th check. In both cases showWarning pops a
 * reused dialog instead of changing anything.
 */
package com.mivara.app.part_oa.oa_attendance.reapply_history.adapter;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.EmpInfoHolder;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.widgets.WarningDialog;
import com.ralledor.app.R;

import java.util.List;

public class KqWritePowerAdapter extends BaseQuickAdapter<EmpInfoHolder, BaseViewHolder> {
  /**
   * Only "2" (at most 14 checked) and "3" (at least one checked) are tested; any other value
   * allows every toggle.
   */
  private String type;
  private WarningDialog warningDialog;

  public KqWritePowerAdapter(List<EmpInfoHolder> data,String type) {
    super(R.layout.adapter_member_select,data);
    this.type = type;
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
    select.setSelected(item.isChecked());
    rlRoot.setOnClickListener((view) -> {
      if (item.isChecked()){
        // Counting stops at 2 because only "one or more than one" matters; since the tapped item
        // is itself checked, a count of 1 means it is the last one and it stays checked.
        if("3".equals(type)){
          int count = 0;
          for (EmpInfoHolder e:getData()){
            if (e.isChecked()){
              count++;
              if(count>1){
                break;
              }
            }
          }
          if(count==1){
            showWarning("日志评阅人至少选择一位",Gravity.CENTER_HORIZONTAL);
            return;
          }
        }
        // The mark is set directly for immediate feedback, and the full refresh redraws the other
        // rows.
        item.setChecked(false);
        select.setSelected(false);
        notifyDataSetChanged();
      }else {
        // Counting stops at 14, the cap: with 14 already checked, a tap on a 15th row under type
        // "2" only shows the warning.
        int count = 0;
        for (EmpInfoHolder e:getData()){
          if (e.isChecked()){
            count++;
            if(count==14){
              break;
            }
          }
        }
        if(count>=14&&"2".equals(type)){
          showWarning("抄送人最多可选14人",Gravity.CENTER_HORIZONTAL);
        }
        else{
          item.setChecked(true);
          select.setSelected(true);
          notifyDataSetChanged();
        }
      }
    });
    // The divider is shown on every row except the last.
    line.setVisibility(pos == getData().size() - 1 ? View.GONE : View.VISIBLE);
  }

  /**
   * The dialog is built on the first call and reused; the text gravity stays as set by that first
   * call, and while the dialog is showing, a new message is dropped rather than replacing the
   * current one.
   */
  public void showWarning(String msg, int gravity) {
    if (warningDialog == null) {
      warningDialog = new WarningDialog(mContext, "提示", msg);
      warningDialog.setTextGravity(gravity);
    }
    if (warningDialog.isShowing()) {
      return;
    }
    warningDialog.setMessage(msg);
    warningDialog.show();
  }
}

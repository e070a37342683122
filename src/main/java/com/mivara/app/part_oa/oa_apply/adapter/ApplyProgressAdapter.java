/*
 * Binds a list of approval-progress entries into rows, each showing a status label and color, an
 * avatar, a name, and up to three optional text lines. The row whose employee id equals checkId is
 * shown as in progress. Its time view is handed to a single shared CheckTimeHandler, seeded with
 * preCheckTime. Every other row shows its formatted add date. setNewData must set preCheckTime and
 * checkId before the refresh, because convert reads them, and detach should be called when the
 * host goes away so the handler stops.
 */
package com.mivara.app.part_oa.oa_apply.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_oa.oa_apply.handler.CheckTimeHandler;
import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.ReapplyProgressVo;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.ralledor.app.R;

import java.util.List;

/**
 * 类名称：ApplyProgressAdapter
 */
public class ApplyProgressAdapter extends BaseQuickAdapter<ReapplyProgressVo, BaseViewHolder> {

    /**
     * At most one handler exists, shared by all rows and bound to whichever row last matched
     * checkId.
     */
    private CheckTimeHandler timeHandler;//倒计时控制handler
    /**
     * Remembers which recycled TextView the handler is driving, so a later bind of that same view
     * to another entry can stop it.
     */
    private TextView timeView;
    private String preCheckTime;
    private String checkId;//当前审核人ID

    public ApplyProgressAdapter(List<ReapplyProgressVo> data) {
        super(R.layout.adapter_kq_reapply_progress, data);
    }

    public ApplyProgressAdapter(List<ReapplyProgressVo> data, String preCheckTime, String checkId) {
        super(R.layout.adapter_kq_reapply_progress, data);
        this.preCheckTime = preCheckTime;
        this.checkId = checkId;
    }

    /**
     * Fields are assigned before super.setNewData because the refresh triggers convert, which
     * reads them.
     */
    public void setNewData(List<ReapplyProgressVo> data, String preCheckTime, String checkId) {
        this.preCheckTime = preCheckTime;
        this.checkId = checkId;
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReapplyProgressVo item) {
        int posi = helper.getLayoutPosition();
        // Only the row at the last layout position hides its connector line; with 3 items,
        // position 2 hides it and positions 0 and 1 show it.
        helper.getView(com.heiko.scan.R.id.line).setVisibility(posi != getData().size() - 1 ? View.VISIBLE : View.GONE);
        TextView tvState = helper.getView(R.id.tv_state);
        // Codes "1" to "4" each get a label and color; any other value leaves the text and color
        // from the entry this recycled view showed before.
        if ("1".equals(item.getAuditstatu())) {
            tvState.setText("待审批");
            tvState.setTextColor(mContext.getResources().getColor(R.color.normal_font));
        } else if ("2".equals(item.getAuditstatu())) {
            tvState.setText("已同意");
            tvState.setTextColor(mContext.getResources().getColor(R.color.green));
        } else if ("3".equals(item.getAuditstatu())) {
            tvState.setTextColor(mContext.getResources().getColor(R.color.red));
            tvState.setText("已驳回");
        } else if ("4".equals(item.getAuditstatu())) {
            tvState.setTextColor(mContext.getResources().getColor(R.color.normal_font));
            tvState.setText("终止审批");
        }
        CustomCircleImageView avatar = helper.getView(R.id.non_img);
        TextView nonAvator = helper.getView(R.id.non_avator);
        TextView tvTime = helper.getView(R.id.tv_time);
        ImageUtil.setCircleImg(mContext, item.getName(), item.getUrl(), nonAvator, item.getSex(), avatar);
        helper.setText(R.id.tv_name, item.getName());
        TextView tvReason = helper.getView(R.id.tv_reason);
        TextView tvChangeCheckName = helper.getView(R.id.tv_change_check_name);
        TextView tvChangeAuditName = helper.getView(R.id.tv_change_audit_name);
        if (TextUtils.isEmpty(item.getRemark())) {
            tvReason.setVisibility(View.GONE);
        } else {
            tvReason.setText(item.getRemark());
            tvReason.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(item.getAuditStr())) {
            tvChangeCheckName.setVisibility(View.GONE);
        } else {
            tvChangeCheckName.setText(item.getAuditStr());
            tvChangeCheckName.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(item.getSendStr())) {
            tvChangeAuditName.setVisibility(View.GONE);
        } else {
            tvChangeAuditName.setText(item.getSendStr());
            tvChangeAuditName.setVisibility(View.VISIBLE);
        }

        // getEmpid must be non-null here, since equals is called on it. A match overrides the
        // status label set above with the in-progress label in orange.
        if (item.getEmpid().equals(checkId)) {
            timeView = tvTime;
            // The first match creates the handler and starts it with message 0; later matches
            // retarget the same handler to the newly bound view and restart it.
            if (timeHandler == null) {
                timeHandler = new CheckTimeHandler(tvTime, preCheckTime);
                timeHandler.sendEmptyMessage(0);
            } else {
                timeHandler.setTextView(tvTime, preCheckTime);
                timeHandler.sendEmptyMessage(0);
            }
            tvState.setText("审批中");
            tvState.setTextColor(mContext.getResources().getColor(com.hyphenate.easeui.R.color.orange));
        } else {
            // The reference check fires only when this exact view was the timer's target and is
            // now rebound to a non-matching entry, so the timer cannot overwrite the date written
            // below.
            if (timeHandler != null && timeView == tvTime) {
                timeHandler.detach();
                timeHandler = null;
            }
            // An empty add date yields empty text rather than being passed to the formatter.
            tvTime.setText(TextUtils.isEmpty(item.getAdddate()) ? "" : YqDateUtil.appToWithDateTime(item.getAdddate()));
        }
    }

    /**
     * Stops the handler but leaves the field set, so a later convert on a matching row retargets
     * the detached handler instead of creating a new one.
     */
    public void detach() {
        if (timeHandler != null)
            timeHandler.detach();
    }
}

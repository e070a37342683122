/*
 * Binds performance check records to rows showing employee, standard, event, handler, amount,
 * date, an avatar and a status derived from the ischeck code. In checkbox mode, rows with code "1"
 * can be tapped to flip the item's checked flag. Each tap reports the position and full data list
 * to the registered ICheckItemListener and then redraws the list. Without checkbox mode the
 * checkbox is hidden and the row content moves to the left edge. Taps on itemContent go to the
 * adapter's child-click listener.
 */
package com.mivara.app.part_cz.cz_salary.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_cz.cz_salary.entity.CheckPeopleDetail;
import com.mivara.app.part_cz.cz_salary.entity.HeadPicBean;
import com.mivara.app.part_cz.cz_salary.widget.wxiv.NineGridImageView;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

public class PerformanceCheckDetailAdapter extends BaseQuickAdapter<CheckPeopleDetail, BaseViewHolder> {

    /**
     * Optional; when it is null, taps still toggle rows but no one is notified.
     */
    private ICheckItemListener checkListener;

    /**
     * Chooses between checkbox mode and the plain layout for every later bind.
     */
    private boolean isHaveCheckBox;

    public PerformanceCheckDetailAdapter(List<CheckPeopleDetail> groupPeopleMsgList, boolean isHaveCheckBox) {
        super(R.layout.adapter_performance_check_detail, groupPeopleMsgList);
        this.isHaveCheckBox = isHaveCheckBox;
    }

    /**
     * Only stores the flag. Rows change at their next bind, so the caller must refresh the adapter
     * to see the change at once.
     */
    public void setCheckVisiable(boolean visiable) {
        this.isHaveCheckBox = visiable;
    }

    @Override
    protected void convert(BaseViewHolder holder, final CheckPeopleDetail item) {

        // Captured at bind time and reported to the listener on tap.
        final int position = holder.getLayoutPosition();
        holder
                .setText(R.id.itemObject, item.getEmployeename())
                .setText(R.id.tv_standard, item.getEvename())
                .setText(R.id.tv_event, item.getRemark())
                .setText(R.id.handle_name, item.getOperperson() == null ? "" : item.getOperperson())
                .setText(R.id.tvMoney, item.getCzSocre() + "元")
                .setText(R.id.tv_date, item.getCreattime() != null ? YqDateUtil.currentDateTime(item.getCreattime()) : "");
        final RelativeLayout clicked = holder.getView(R.id.rl_iv);//点击区域
        final NineGridImageView headImg = holder.getView(R.id.iv_nine);//明细头像
        final ImageView checked = holder.getView(R.id.iv_check);//是否核查
        final TextView status = holder.getView(R.id.itemStatus);//状态
        final TextView tvMoney = holder.getView(R.id.tvMoney);//金额
        final TextView date = holder.getView(R.id.tv_date);//日期
        final ImageView checkBox = holder.getView(R.id.itemChk);//复选框
        holder.addOnClickListener(R.id.itemContent);

        // The nine-grid view always receives a one-entry list with this employee's picture, name
        // and sex.
        ArrayList<HeadPicBean> headBeanItems = new ArrayList<>();
        HeadPicBean headPicBeanItem = new HeadPicBean();
        headPicBeanItem.setUrl(item.getImagepath());
        if (TextUtils.isEmpty(item.getImagepath())) {
            headPicBeanItem.setSex(item.getSex());
        } else {
            // When an image path is present, sex is set to "3" instead of the item's value.
            headPicBeanItem.setSex("3");
        }
        headPicBeanItem.setName(item.getEmployeename());
        headBeanItems.add(headPicBeanItem);
        headImg.setHeadList(headBeanItems);
        // getIscheck() must not be null, here and in the switch below, because equals and a string
        // switch both fail on null.
        if (isHaveCheckBox) {
            // A "1" row is enabled and toggles its flag. Any other row is disabled and shown
            // unselected.
            if (item.getIscheck().equals("1")) {
                clicked.setEnabled(true);
                if (item.isChecked()) {
                    checkBox.setSelected(true);
                } else {
                    checkBox.setSelected(false);
                }
                clicked.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The mark is set from the negated flag before the flag itself flips, so
                        // both end in the same new state: an unchecked item becomes checked and
                        // shown selected.
                        checkBox.setSelected(!item.isChecked());
                        item.setChecked(!item.isChecked());
                        if (checkListener != null) {
                            // The listener sees the whole list after this item's flag has changed.
                            checkListener.checkItem(position, getData());
                        }
                        notifyDataSetChanged();
                    }
                });
            } else {
                clicked.setEnabled(false);
                checkBox.setSelected(false);
            }
        } else {
            tvMoney.setTextColor(mContext.getResources().getColor(R.color.green));
            checkBox.setVisibility(View.GONE);
            LinearLayout rootView = holder.getView(R.id.ll_root);
            // Assumes ll_root sits in a RelativeLayout, or the cast fails. A zero left margin puts
            // the content at the row's left edge.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rootView
                    .getLayoutParams();
            lp.leftMargin = DisplayUtil.dp2px(mContext, 0);
            rootView.setLayoutParams(lp);
        }
        // Status text and colours follow the code. "1" shows orange with the mark hidden. "2"
        // shows a green or red mark depending on wxscore. "3" uses the green mark and green text.
        // Any other code leaves these views as they were.
        switch (item.getIscheck()) {
            case "1"://待核查
                checked.setVisibility(View.GONE);
                status.setTextColor(mContext.getResources().getColor(com.hyphenate.easeui.R.color.orange));
                tvMoney.setTextColor(mContext.getResources().getColor(R.color.normal_font));
                date.setTextColor(mContext.getResources().getColor(R.color.normal_font));
                status.setText("待核查");
                break;
            case "2"://已核查
                checked.setVisibility(View.VISIBLE);
                if (item.getWxscore() == null || "0".equals(item.getWxscore())) {
                    checked.setImageResource(R.drawable.checked);
                    status.setTextColor(mContext.getResources().getColor(R.color.green));
                    tvMoney.setTextColor(mContext.getResources().getColor(R.color.green));
                } else {
                    checked.setImageResource(R.drawable.checked_red);
                    status.setTextColor(mContext.getResources().getColor(R.color.red));
                    tvMoney.setTextColor(mContext.getResources().getColor(R.color.red));
                }
                date.setTextColor(mContext.getResources().getColor(R.color.normal_font));
                status.setText("已核查");
                break;
            case "3":
                checked.setVisibility(View.VISIBLE);
                checked.setImageResource(R.drawable.checked);
                date.setTextColor(mContext.getResources().getColor(R.color.green));
                status.setTextColor(mContext.getResources().getColor(R.color.green));
                tvMoney.setTextColor(mContext.getResources().getColor(R.color.green));
                status.setText("免核查");
                break;
        }
        // Runs last, so the money colour is always decided here from isprint, red for "1" and
        // green otherwise, whatever the branches above set.
        if ("1".equals(item.getIsprint())) {
            tvMoney.setTextColor(mContext.getResources().getColor(R.color.red));
        } else {
            tvMoney.setTextColor(mContext.getResources().getColor(R.color.green));
        }
    }

    public void setICheckItemListener(ICheckItemListener checkListener) {
        this.checkListener = checkListener;
    }

    /**
     * Callback for checkbox taps, given the tapped position and the adapter's data list.
     */
    public interface ICheckItemListener {
        void checkItem(int position, List<CheckPeopleDetail> checkPeopleDetails);
    }

}

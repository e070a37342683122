/*
 * Binds each salary group to a card in a list. A card shows the group's name and creator, its
 * member ids and member count, the first manager and checker entries, and a joined list of its
 * formula item names. An open flag of "1" selects five indicator views together, and the card's
 * margins depend on its layout position. Whether the change-info button is enabled depends on the
 * two permission flags passed in. For a group that already has an id, the current employee's id
 * must also appear in its manager field. Clicks on the see-member and change-info views go to the
 * base adapter's child click listener.
 */
package com.mivara.app.part_cz.cz_salary.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_cz.cz_salary.entity.OaSalaryGroup;
import com.mivara.app.part_cz.cz_salary.entity.OaSalarySon;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.ralledor.app.R;

import java.util.Arrays;
import java.util.List;

public class WagesSettingCardAdapter extends BaseQuickAdapter<OaSalaryGroup, BaseViewHolder> {

    /**
     * Permission to manage groups. For a group with an id, it is required along with being listed
     * as a manager.
     */
    private boolean salaryManager;
    /**
     * Permission to add groups. It only enables change-info on groups that have no id.
     */
    private boolean salaryAdd;

    public WagesSettingCardAdapter(List<OaSalaryGroup> data, boolean salaryManager, boolean salaryAdd) {
        super(R.layout.adapter_wages_set_card, data);
        this.salaryAdd = salaryAdd;
        this.salaryManager = salaryManager;
    }

    @Override
    protected void convert(BaseViewHolder helper, OaSalaryGroup item) {
        int position = helper.getLayoutPosition();
        View cardRoot = helper.getView(R.id.card_root);
        View iv_start = helper.getView(R.id.iv_start);
        View timmer = helper.getView(R.id.timmer);
        View mate = helper.getView(R.id.mate);
        View manager = helper.getView(R.id.manager);
        View ivCheck = helper.getView(R.id.iv_check);
        // A null open flag leaves the five views with whatever selected state the recycled view
        // last had. Any value other than "1" deselects them all.
        if (item.getOpen() != null) {
            iv_start.setSelected(item.getOpen().equals("1"));
            timmer.setSelected(item.getOpen().equals("1"));
            mate.setSelected(item.getOpen().equals("1"));
            manager.setSelected(item.getOpen().equals("1"));
            ivCheck.setSelected(item.getOpen().equals("1"));
        }

        // The cast requires card_root to sit inside a LinearLayout. The first card gets no top
        // margin. Other cards get 5dp above and below, so neighbours end up 10dp apart, and every
        // card gets 10dp on both sides. A position equal to the item count gets 10dp at the bottom
        // instead.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) cardRoot.getLayoutParams();
        if (position == 0) {
            lp.topMargin = DisplayUtil.dp2px(mContext, 0);
            lp.bottomMargin = DisplayUtil.dp2px(mContext, 5);
            lp.leftMargin = DisplayUtil.dp2px(mContext, 10);
            lp.rightMargin = DisplayUtil.dp2px(mContext, 10);
        } else if (position == getData().size()) {
            lp.bottomMargin = DisplayUtil.dp2px(mContext, 10);
            lp.topMargin = DisplayUtil.dp2px(mContext, 5);
            lp.leftMargin = DisplayUtil.dp2px(mContext, 10);
            lp.rightMargin = DisplayUtil.dp2px(mContext, 10);
        } else {
            lp.bottomMargin = DisplayUtil.dp2px(mContext, 5);
            lp.topMargin = DisplayUtil.dp2px(mContext, 5);
            lp.leftMargin = DisplayUtil.dp2px(mContext, 10);
            lp.rightMargin = DisplayUtil.dp2px(mContext, 10);
        }
        cardRoot.setLayoutParams(lp);

        helper.addOnClickListener(R.id.tv_see_member);
        TextView tvChangeInfo = helper.getView(R.id.tv_change_info);
        helper.setText(R.id.tv_group_name, item.getSalaryname())
                .setText(R.id.tv_master, item.getUsername());

        helper.setText(R.id.tv_person, item.getEmpids() == null ? "" : item.getEmpids());
        // Manager and checker fields hold names, then "|", then ids, and only the part before the
        // first "|" is shown. For example, "n1,n2|7,9" shows "n1,n2".
        helper.setText(R.id.tv_manager,
                item.getSalarymaneger() == null ? "" : item.getSalarymaneger().split("\\|")[0]);
        helper.setText(R.id.tv_manager_check,
                item.getSalarycheck() == null ? "" : item.getSalarycheck().split("\\|")[0]);

        if (!TextUtils.isEmpty(item.getEmpids())) {
            // The count is the number of comma-separated ids followed by 人 (people), so "3,8,12"
            // shows "3人". A null or empty string shows nothing.
            helper.setText(R.id.tv_mate_number, item.getEmpids().split(",").length + "人");
        } else {
            helper.setText(R.id.tv_mate_number, "");
        }

        List<OaSalarySon> gongshi = item.getGongshi();
        // getGongshi must not be null. With no entries, tv_week is cleared. Each name is
        // prefixed with "、" and the leading one is dropped: [A, B] builds "、A、B" and shows "A、B".
        if (gongshi.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (OaSalarySon son : gongshi) {
                sb.append("、");
                sb.append(son.getSonname());
            }
            String joined = sb.toString();
            helper.setText(R.id.tv_week, joined.substring(1, joined.length()));
        } else {
            helper.setText(R.id.tv_week, "");
        }

        // A group with no id needs only one of the two permission flags to become editable.
        if (item.getId() == null) {
            if (salaryAdd || salaryManager) {
                // Each branch sets both the enabled state and the background, because a recycled
                // view keeps what the previous group set.
                tvChangeInfo.setEnabled(true);
                helper.addOnClickListener(R.id.tv_change_info);
                tvChangeInfo.setBackground(mContext.getResources()
                        .getDrawable(R.drawable.background_btn_blue2));
            } else {
                tvChangeInfo.setEnabled(false);
                tvChangeInfo.setBackground(mContext.getResources()
                        .getDrawable(R.drawable.button_grey_shape));
            }
        } else {
            // A saved group needs the manage permission and the current employee id inside
            // salarymaneger ("names|ids"), matched as a whole id.
            if (item.getSalarymaneger() != null
                    && Arrays.asList(item.getSalarymaneger().split("[|,]")).contains(DbManager.getInstance().getEmployeeInfo(true).getEmployeeid())
                    && salaryManager) {
                tvChangeInfo.setEnabled(true);
                helper.addOnClickListener(R.id.tv_change_info);
                tvChangeInfo.setBackground(mContext.getResources()
                        .getDrawable(R.drawable.background_btn_blue2));
            } else {
                tvChangeInfo.setEnabled(false);
                tvChangeInfo.setBackground(mContext.getResources()
                        .getDrawable(R.drawable.button_grey_shape));
            }
        }
    }


}

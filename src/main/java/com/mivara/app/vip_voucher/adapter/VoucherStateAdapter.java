/*
 * Renders each voucher of a list as a card whose look depends on the list-wide voucherType string
 * given at construction. For "1" the card gets a coloured background and the tvUse label is shown;
 * for any other value the card stays white and a stamp image is shown instead. getHolder supplies
 * a VoucherStateHolder for a row view, which caches its subviews in bindView and refills them in
 * setData on every bind. Dates are rewritten through changeDateFormat, and card taps go to the
 * listener set with setItemClickListener, if there is one.
 */
package com.mivara.app.vip_voucher.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivara.app.vip_voucher.entity.VoucherVo;
import com.mivara.app.yiqi.base.BaseLvAdapter;
import com.mivara.app.yiqi.base.BaseViewHolder;
import com.ralledor.app.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class VoucherStateAdapter extends BaseLvAdapter<VoucherVo> {

    /**
     * Same for every row: "1" selects the coloured-card styling, "2" and "3" pick their own stamp
     * images, and any other value, null included, falls back to the overtime stamp, because every
     * comparison puts the literal on the left.
     */
    private String voucherType;
    private SimpleDateFormat sdfFormat, sdfparse;
    /**
     * One buffer shared by all rows to build the validity line; setData empties it before each
     * use.
     */
    private StringBuffer sbDate = new StringBuffer();
    /**
     * Stays null until setItemClickListener is called, and card taps do nothing while it is null.
     */
    private OnVoucherItemClickListener itemClickListener;

    public VoucherStateAdapter(Context context, List<VoucherVo> mList, String voucherType) {
        super(context, mList, R.layout.adapter_voucher_state);
        this.voucherType = voucherType;
    }

    @Override
    public BaseViewHolder<VoucherVo> getHolder(View v) {
        return new VoucherStateHolder(v);
    }

    private class VoucherStateHolder extends BaseViewHolder<VoucherVo> {
        private TextView tvVoucherType, tvVoucherMoney, tvMoneyInfo, tvUse, tvUseInfo, tvUseDate;
        private ImageView ivOverdue, ivPointOne, ivPointTwo;
        private View llCard;

        private VoucherStateHolder(View itemView) {
            super(itemView);
        }

        /**
         * Runs the findViewById lookups once per row view so setData can reuse the cached fields.
         */
        @Override
        public void bindView(View convertView) {
            tvVoucherType = (TextView) convertView.findViewById(R.id.tv_voucher_type);
            tvVoucherMoney = (TextView) convertView.findViewById(R.id.tv_voucher_money);
            tvMoneyInfo = (TextView) convertView.findViewById(R.id.tv_money_info);
            tvUse = (TextView) convertView.findViewById(R.id.tv_use);
            ivPointOne = (ImageView) convertView.findViewById(R.id.point_one);
            ivPointTwo = (ImageView) convertView.findViewById(R.id.point_two);
            tvUseInfo = (TextView) convertView.findViewById(R.id.tv_use_info);
            tvUseDate = (TextView) convertView.findViewById(R.id.tv_use_date);
            ivOverdue = (ImageView) convertView.findViewById(R.id.iv_overdue);
            llCard = convertView.findViewById(R.id.ll_card);
        }

        @Override
        public void setData(final int position, VoucherVo data) {
            // Row views get reused, so the stamp and the use label are hidden first and only
            // turned back on by a matching case below; without this a recycled row could keep the
            // stamp of an earlier voucher.
            ivOverdue.setVisibility(View.GONE);
            tvUse.setVisibility(View.GONE);

            // The amount text is shown as given, only prefixed with the yuan sign.
            tvVoucherMoney.setText("¥".concat(data.getMonery()));
            // Clear the shared buffer, or each row would append onto the previous row's text.
            if (sbDate.length() > 0) sbDate.delete(0, sbDate.length());
            // Builds 有效期, start date, "-", end date, two spaces, 剩余, residual days, 天; with 5
            // residual days the text ends in "  剩余5天". A date that fails to parse adds an empty
            // string.
            sbDate.append("有效期").append(changeDateFormat(data.getStartDate())).append("-").append(changeDateFormat(data.getEndDate())).append("  剩余").append(data.getResidualDay()).append("天");
            tvUseDate.setText(sbDate.toString());

            // An empty name, or a name that matches no case below, leaves the title and usage
            // text empty on the white card.
            tvVoucherType.setText("");
            tvUseInfo.setText("");
            llCard.setBackgroundResource(R.drawable.voucher_white_bg);
            if (!TextUtils.isEmpty(data.getVoucherName())) {
                // With nature "ZY" and an effective time of 30 the title becomes the name followed
                // by "-限自用(30天内)"; any other nature, null included, gives "-限转增".
                tvVoucherType.setText(data.getVoucherName().concat("ZY".equals(data.getApplicationNature()) ? "-限自用" : "-限转增").concat("(").concat("" + data.getEffectiveTime()).concat("天内)"));
                // All three known names follow one pattern: coloured background and visible use
                // label for type "1", white background plus a type-dependent stamp otherwise, then
                // usage text chosen by whether the nature is "ZY".
                switch (data.getVoucherName()) {
                    case "产值绩效班代金券":
                        if ("1".equals(voucherType)) {
                            llCard.setBackgroundResource(R.drawable.voucher_red_bg);
                            tvUse.setTextColor(context.getResources().getColor(R.color.red_pink));
                            tvUse.setVisibility(View.VISIBLE);
                        } else {
                            llCard.setBackgroundResource(R.drawable.voucher_white_bg);
                            // "3" and "2" choose their own red stamps; any other type that is not
                            // "1" shows the shared overtime stamp.
                            ivOverdue.setImageResource("3".equals(voucherType) ? R.drawable.voucher_send_red_state : "2".equals(voucherType) ? R.drawable.voucher_used_red_state : R.drawable.voucher_overtime_state);
                            ivOverdue.setVisibility(View.VISIBLE);
                        }
                        tvUseInfo.setText("ZY".equals(data.getApplicationNature()) ? "适用新绩效管理产值辅导班高管参课" : "适用于转赠给推荐企业产值绩效班报名参课使用");
                        break;
                    case "激励宝软件代金券":
                        if ("1".equals(voucherType)) {
                            llCard.setBackgroundResource(R.drawable.voucher_blue_bg);
                            tvUse.setTextColor(context.getResources().getColor(R.color.themcolor));
                            tvUse.setVisibility(View.VISIBLE);
                        } else {
                            llCard.setBackgroundResource(R.drawable.voucher_white_bg);
                            ivOverdue.setImageResource("3".equals(voucherType) ? R.drawable.voucher_send_blue_state : "2".equals(voucherType) ? R.drawable.voucher_used_blue_state : R.drawable.voucher_overtime_state);
                            ivOverdue.setVisibility(View.VISIBLE);
                        }
                        tvUseInfo.setText("ZY".equals(data.getApplicationNature()) ? "适用软件续费升级使用" : "适用于转赠给推荐企业购买激励宝软件使用");
                        break;
                    case "实操辅导班代金券":
                        if ("1".equals(voucherType)) {
                            llCard.setBackgroundResource(R.drawable.voucher_orange_bg);
                            // This colour is taken from the com.hyphenate.easeui resource class,
                            // not from the app's own R.
                            tvUse.setTextColor(context.getResources().getColor(com.hyphenate.easeui.R.color.orange));
                            tvUse.setVisibility(View.VISIBLE);
                        } else {
                            llCard.setBackgroundResource(R.drawable.voucher_white_bg);
                            ivOverdue.setImageResource("3".equals(voucherType) ? R.drawable.voucher_send_orange_state : "2".equals(voucherType) ? R.drawable.voucher_used_orange_state : R.drawable.voucher_overtime_state);
                            ivOverdue.setVisibility(View.VISIBLE);
                        }
                        tvUseInfo.setText("ZY".equals(data.getApplicationNature()) ? "适用新绩效管理实操辅导班高管参课" : "适用于转赠给推荐企业实操辅导班报名参课使用");
                        break;
                }
            }

            // Text colours and the two dot images depend only on voucherType: white on the
            // coloured "1" cards, normal font colour and gray dots otherwise, also for names that
            // matched no case.
            tvVoucherType.setTextColor(context.getResources().getColor("1".equals(voucherType) ? R.color.white : R.color.normal_font));
            tvVoucherMoney.setTextColor(context.getResources().getColor("1".equals(voucherType) ? R.color.white : R.color.normal_font));
            tvMoneyInfo.setTextColor(context.getResources().getColor("1".equals(voucherType) ? R.color.white : R.color.normal_font));
            tvUseDate.setTextColor(context.getResources().getColor("1".equals(voucherType) ? R.color.white : R.color.normal_font));
            tvUseInfo.setTextColor(context.getResources().getColor("1".equals(voucherType) ? R.color.white : R.color.normal_font));

            ivPointOne.setImageResource("1".equals(voucherType) ? R.drawable.oval_write_height_width_8 : R.drawable.oval_gray_height_width_8);
            ivPointTwo.setImageResource("1".equals(voucherType) ? R.drawable.oval_write_height_width_8 : R.drawable.oval_gray_height_width_8);
            // A new listener is set on every bind, so a recycled card reports the position of the
            // voucher it now shows.
            llCard.setOnClickListener(v -> {
                if (null != itemClickListener) itemClickListener.onItemClick(position);
            });
        }
    }

    /**
     * Converts yyyy-MM-dd text to yyyy/MM/dd by parsing and then formatting; both formatters are
     * created on the first call and kept for later rows. Text that fails to parse prints a stack
     * trace and yields an empty string.
     */
    public String changeDateFormat(String oldFormatDate) {
        if (null == sdfFormat) sdfFormat = new SimpleDateFormat("yyyy/MM/dd");
        if (null == sdfparse) sdfparse = new SimpleDateFormat("yyyy-MM-dd");
        String newData;
        try {
            Date date = sdfparse.parse(oldFormatDate);
            newData = sdfFormat.format(date);
        } catch (ParseException e) {
            newData = "";
            e.printStackTrace();
        }
        return newData;
    }

    /**
     * setData only calls onItemClick, passing the tapped row's position.
     */
    public interface OnVoucherItemClickListener {
        void onItemClick(int position);

        void onUserClick(int position);
    }

    public void setItemClickListener(OnVoucherItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}

/*
 * Shows a list of invited-enterprise rows (IntroductEnterpriseVo) with an optional selection mark
 * and keyword highlighting. The adapter holds the state that every row reads: the selected
 * position, whether the mark is shown, the current keyword and one inviting-enterprise name. The
 * inner holder looks up its views once in bindView, and setData fills them for each position.
 * Every branch in setData sets each view it touches, so a recycled row never keeps the text,
 * colour or selection of the item it showed before. Callers change the selection through
 * setSelectPosition and the keyword through setNewData, and both lead to a redraw.
 */
package com.mivara.app.vip_voucher.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.vip_voucher.entity.IntroductEnterpriseVo;
import com.mivara.app.yiqi.base.BaseLvAdapter;
import com.mivara.app.yiqi.base.BaseViewHolder;
import com.mivara.app.yiqi.base.YqConstants;
import com.mivara.app.yiqi.utils.TimeUtil;
import com.ralledor.app.R;

import java.util.List;

/**
 * 1.提供选中状态
 * 2.是否需要展示选中按钮isUseSelect
 */
public class IntroductAdapter extends BaseLvAdapter<IntroductEnterpriseVo> {
    /**
     * -1 means no row is selected, because list positions start at 0 and so none of them can
     * match.
     */
    private int selectPosition = -1;
    /**
     * When false, the selection mark is hidden on every row, whatever selectPosition holds.
     */
    private boolean needShowIv;
    /**
     * Null or empty turns off highlighting, and all three name fields are then shown as plain
     * text.
     */
    private String keyWords;
    /**
     * This name is the same on every row; it comes from the constructor, not from the item.
     */
    private String enterprisename;

    public IntroductAdapter(Context context, List<IntroductEnterpriseVo> mList, boolean isUseSelect, String keyWords, String enterprisename) {
        super(context, mList, R.layout.adapter_introduct);
        this.needShowIv = isUseSelect;
        this.keyWords = keyWords;
        this.enterprisename = enterprisename;
    }

    /**
     * The keyword is stored before the base call, so any redraw caused by that call already reads
     * the new keyword.
     */
    public void setNewData(List<IntroductEnterpriseVo> mList, String keyWords) {
        this.keyWords = keyWords;
        super.setNewData(mList);
    }

    @Override
    public BaseViewHolder<IntroductEnterpriseVo> getHolder(View view) {
        return new IntroductAdapterHolder(view);
    }

    /**
     * Choosing the current position again returns at once and skips a full notifyDataSetChanged;
     * passing -1 clears the selection.
     */
    public void setSelectPosition(int selectPosition) {
        if (selectPosition == this.selectPosition) {
            return;
        }
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    private class IntroductAdapterHolder extends BaseViewHolder<IntroductEnterpriseVo> {
        private View ivSelect;
        private CustomCircleImageView nonImg;//邀请企业logo
        private TextView tvEnterpriseName;//邀请企业名称
        private TextView tvBossName;//企业负责人
        private TextView tvBossPhone;//邀请企业负责人手机号
        private TextView tvDate;
        private TextView tvTime;
        private TextView tvState;
        private TextView tvShareEnterpriseName;//邀请人所属企业
        private TextView tvShareBossName;//邀请人姓名
        private IntroductAdapterHolder(View view) {
            super(view);
        }

        @Override
        public void bindView(View view) {
            ivSelect = view.findViewById(R.id.iv_select);
            nonImg = (CustomCircleImageView) view.findViewById(R.id.non_img);
            tvEnterpriseName = (TextView) view.findViewById(R.id.tv_enterprise_name);
            tvBossName = (TextView) view.findViewById(R.id.tv_boss_name);
            tvBossPhone = (TextView) view.findViewById(R.id.tv_boss_phone);
            tvDate = (TextView) view.findViewById(R.id.tv_date);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvState = (TextView) view.findViewById(R.id.tv_state);
            tvShareEnterpriseName = (TextView) view.findViewById(R.id.tv_share_enterprise_name);
            tvShareBossName = (TextView) view.findViewById(R.id.tv_share_boss_name);
            // This is only the first state; setData sets visibility again on every bind, based on
            // needShowIv.
            ivSelect.setVisibility(View.VISIBLE);
        }

        @Override
        public void setData(int position, IntroductEnterpriseVo data) {
            tvBossPhone.setText(data.getPhone());
            tvShareEnterpriseName.setText(enterprisename);
            tvTime.setText(TimeUtil.getDF19Date(data.getCreatetime()));
            // Only the type "1" gets the red label; any other value, null included, gets the
            // theme-coloured label.
            if ("1".equals(data.getType())) {
                tvState.setText("非会员");
                tvState.setTextColor(context.getResources().getColor(R.color.red));
            } else {
                tvState.setText("会员企业");
                tvState.setTextColor(context.getResources().getColor(R.color.themcolor));
            }
            //是否上传了图片
            if (TextUtils.isEmpty(data.getLogourl())) {
                //默认图片
                nonImg.setImageResource(com.hyphenate.easeui.R.drawable.ic_launcher);
            } else {
                // A logo path that isn't empty is relative, so it is joined to API_URL. The
                // launcher icon is shown when the load fails and also when there is no path.
                Glide.with(context)
                        .load(YqConstants.API_URL + data.getLogourl())
                        .error(com.hyphenate.easeui.R.drawable.ic_launcher)
                        .into(nonImg);
            }

            if (needShowIv) {
                ivSelect.setVisibility(View.VISIBLE);
                // Only the row whose position equals selectPosition is marked. Every other row is
                // cleared here, because views are reused.
                ivSelect.setSelected(position == selectPosition);
            } else {
                ivSelect.setVisibility(View.GONE);
            }
            // Each of the three fields colours only the first match of the keyword. For example,
            // "Alice Lee" with the keyword "Lee" gives start 6 and end 9, so characters 6 to 8 are
            // coloured.
            if (!TextUtils.isEmpty(keyWords)) {
                if (data.getPersoncharge().contains(keyWords)) {
                    int startIndex = data.getPersoncharge().indexOf(keyWords);
                    int endIndex = startIndex + keyWords.length();
                    SpannableStringBuilder ssb = new SpannableStringBuilder(data.getPersoncharge());
                    if (startIndex >= 0 && endIndex > 0) {
                        ForegroundColorSpan fcsRed = new ForegroundColorSpan(context.getResources().getColor(R.color.themcolor));
                        // A new builder is made on each bind, so spans never pile up.
                        // INCLUSIVE_EXCLUSIVE would colour text inserted at the start of the span,
                        // but not text inserted at its end.
                        ssb.setSpan(fcsRed, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        tvBossName.setText(ssb);
                    } else {
                        tvBossName.setText(data.getPersoncharge());
                    }
                } else {
                    tvBossName.setText(data.getPersoncharge());
                }
                if (data.getEnterprisename().contains(keyWords)) {
                    int startIndex = data.getEnterprisename().indexOf(keyWords);
                    int endIndex = startIndex + keyWords.length();
                    SpannableStringBuilder ssb = new SpannableStringBuilder(data.getEnterprisename());
                    if (startIndex >= 0 && endIndex > 0) {
                        ForegroundColorSpan fcsRed = new ForegroundColorSpan(context.getResources().getColor(R.color.themcolor));
                        ssb.setSpan(fcsRed, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        tvEnterpriseName.setText(ssb);
                    } else {
                        tvEnterpriseName.setText(data.getEnterprisename());
                    }
                } else {
                    tvEnterpriseName.setText(data.getEnterprisename());
                }
                if (data.getEmployeename().contains(keyWords)) {
                    int startIndex = data.getEmployeename().indexOf(keyWords);
                    int endIndex = startIndex + keyWords.length();
                    SpannableStringBuilder ssb = new SpannableStringBuilder(data.getEmployeename());
                    if (startIndex >= 0 && endIndex > 0) {
                        ForegroundColorSpan fcsRed = new ForegroundColorSpan(context.getResources().getColor(R.color.themcolor));
                        ssb.setSpan(fcsRed, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        tvShareBossName.setText(ssb);
                    } else {
                        tvShareBossName.setText(data.getEmployeename());
                    }
                } else {
                    tvShareBossName.setText(data.getEmployeename());
                }
            } else {
                // Setting plain strings here also removes any coloured span left on a reused row
                // by an earlier keyword bind.
                tvEnterpriseName.setText(data.getEnterprisename());
                tvBossName.setText(data.getPersoncharge());
                tvShareBossName.setText(data.getEmployeename());
            }
        }
    }
}

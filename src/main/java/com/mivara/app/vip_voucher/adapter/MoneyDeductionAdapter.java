/*
 * Shows a sectioned list of voucher cards under pinned date headers. Each PinnedItem in mList is
 * one section: it gives the header title and the vouchers in that section. The section count and
 * the row counts come straight from those lists. getItemView reuses or inflates a row and hands it
 * to the holder's setData. That method builds the validity text in a shared buffer, styles the
 * card by voucher name and by whether applyStatus is "0", and sends card clicks to the registered
 * listener.
 */
package com.mivara.app.vip_voucher.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivara.app.vip_voucher.entity.VoucherVo;
import com.mivara.app.yiqi.base.PinnedItem;
import com.mivara.app.yiqi.base.PinnedSectionViewHolder;
import com.mivara.app.yiqi.base.SectionedBaseAdapter;
import com.ralledor.app.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Description: 代金券抵充使用的adapter
 */
public class MoneyDeductionAdapter extends SectionedBaseAdapter {
	private Context context;
	/**
	 * The outer index is the section and the inner list gives that section's rows; getItemView
	 * indexes them in that same order.
	 */
	private List<PinnedItem<VoucherVo>> mList;
	/**
	 * Both formats are created the first time changeDateFormat runs and are then reused for every
	 * row.
	 */
	private SimpleDateFormat sdfFormat;
	private SimpleDateFormat sdfparse;
	/**
	 * One buffer is shared by all rows. It is emptied at the start of each bind, so it only ever
	 * holds the text of the row being bound.
	 */
	private StringBuffer sbDate = new StringBuffer();
	/**
	 * This may be null; the click handler checks for that before calling it.
	 */
	private OnVoucherItemClickListener itemClickListener;

	public MoneyDeductionAdapter(List<PinnedItem<VoucherVo>> jkList, Context context) {
		this.context = context;
		mList = jkList;
	}

	/**
	 * The new list replaces the old one outright and every visible row is redrawn.
	 */
	public void setNewList(List<PinnedItem<VoucherVo>> jkList) {
		this.mList = jkList;
		notifyDataSetChanged();
	}

	@Override
	public Object getItem(int section, int position) {
		return null;
	}

	@Override
	public long getItemId(int section, int position) {
		return 0;
	}

	@Override
	public int getSectionCount() {
		return mList.size();
	}

	@Override
	public int getCountForSection(int section) {
		return mList.get(section).getList().size();
	}

	@Override
	public View getItemView(int section, int position, View convertview, ViewGroup parent) {
		View view = null;
		MoneyDeductionHolder holder;
		// On first use the row is inflated and its child views are cached in a holder stored as
		// the view's tag. A reused view just reads that holder back.
		if (convertview == null) {
			holder = new MoneyDeductionHolder();
			LayoutInflater layoutInflater = (LayoutInflater) parent.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = (RelativeLayout) layoutInflater.inflate(R.layout.adapter_voucher_state, null);
			holder.tvVoucherType = (TextView) view.findViewById(R.id.tv_voucher_type);
			holder.tvVoucherMoney = (TextView) view.findViewById(R.id.tv_voucher_money);
			holder.tvMoneyInfo = (TextView) view.findViewById(R.id.tv_money_info);
			holder.tvUse = (TextView) view.findViewById(R.id.tv_use);
			holder.ivPointOne = (ImageView) view.findViewById(R.id.point_one);
			holder.ivPointTwo = (ImageView) view.findViewById(R.id.point_two);
			holder.tvUseInfo = (TextView) view.findViewById(R.id.tv_use_info);
			holder.tvUseDate = (TextView) view.findViewById(R.id.tv_use_date);
			holder.ivOverdue = (ImageView) view.findViewById(R.id.iv_overdue);
			holder.llCard = view.findViewById(R.id.ll_card);
			// The label text is set once, when the row is inflated; setData only switches it on or
			// off.
			holder.tvUse.setText("立即查看");
			view.setTag(holder);
		} else {
			view = convertview;
			holder = (MoneyDeductionHolder) view.getTag();
		}
		final VoucherVo vo = mList.get(section).getList().get(position);
		holder.setData(position, vo);
		return view;
	}

	@Override
	public View getSectionHeaderView(int section, View convertview, ViewGroup parent) {
		View view = null;
		PinnedSectionViewHolder holder;
		if (convertview == null) {
			LayoutInflater layoutInflater = (LayoutInflater) parent.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = layoutInflater.inflate(R.layout.include_date_title, null);
			holder = new PinnedSectionViewHolder();
			holder.tvTitle = (TextView) view.findViewById(R.id.tv_title);
			view.setTag(holder);
		} else {
			view = convertview;
			holder = (PinnedSectionViewHolder) view.getTag();
		}
		// A header is only filled in when there is at least one section to take a title from.
		if (mList.size() > 0) {
			holder.setText(mList.get(section).getTitle());
		}
		return view;
	}

	/**
	 * @param oldFormatDate yyyy-MM-dd
	 * @return yyyy年MM月dd日
	 */
	public String changeDateFormat(String oldFormatDate) {
		if (sdfFormat == null) {
			sdfFormat = new SimpleDateFormat("yyyy年MM月dd日");
		}
		if (sdfparse == null) {
			sdfparse = new SimpleDateFormat("yyyy-MM-dd");
		}
		try {
			return sdfFormat.format(sdfparse.parse(oldFormatDate));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return "";
	}

	public void setItemClickListener(OnVoucherItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	private class MoneyDeductionHolder {
		private TextView tvVoucherType;
		private TextView tvVoucherMoney;
		private TextView tvMoneyInfo;
		private TextView tvUse;
		private ImageView ivPointOne;
		private ImageView ivPointTwo;
		private TextView tvUseInfo;
		private TextView tvUseDate;
		private ImageView ivOverdue;
		private View llCard;

		public void setData(int position, final VoucherVo vo) {

			// Both views start hidden on every bind. Only a recognised voucher name can show one
			// of them again, so a reused card doesn't keep the flags of its last item.
			ivOverdue.setVisibility(View.GONE);
			tvUse.setVisibility(View.GONE);
			//金额
			tvVoucherMoney.setText("¥".concat(vo.getMonery()));
			//可用状态
			String applyStatus = vo.getApplyStatus();
			//设置时间
			if (sbDate.length() > 0) {
				sbDate.delete(0, sbDate.length());
			}
			// The result is "有效期", then the start date, "-", the end date, "  剩余", the remaining
			// day count and "天". A date that fails to parse leaves an empty piece.
			sbDate.append("有效期")
					.append(changeDateFormat(vo.getStartDate()))
					.append("-").append(changeDateFormat(vo.getEndDate())).append("  剩余").append(vo.getResidualDay()).append("天");
			tvUseDate.setText(sbDate.toString());
			// Type, usage text and background are reset first. An empty or unknown voucher name
			// then leaves a blank white card.
			tvVoucherType.setText("");
			tvUseInfo.setText("");
			llCard.setBackgroundResource(R.drawable.voucher_white_bg);
			if (!TextUtils.isEmpty(vo.getVoucherName())) {
				// The name gets a suffix: "-限自用" when the application nature is "ZY", and "-限转增"
				// otherwise. Then the effective time follows in brackets; for example, 30 gives
				// "(30天内)".
				tvVoucherType.setText(vo.getVoucherName()
						.concat("ZY".equals(vo.getApplicationNature()) ? "-限自用" : "-限转增")
						.concat("(").concat(vo.getEffectiveTime() + "").concat("天内)"));
				// Only these three names get a coloured card and usage text. Any other name keeps
				// the white background with both flags hidden.
				switch (vo.getVoucherName()) {
					case "实操辅导班代金券":
						// applyStatus "0" gives a coloured card with the label visible. Any other
						// value gives a white card with a status image instead.
						if ("0".equals(applyStatus)) {
							llCard.setBackgroundResource(R.drawable.voucher_orange_bg);
							tvUse.setTextColor(context.getResources().getColor(com.hyphenate.easeui.R.color.orange));
							tvUse.setVisibility(View.VISIBLE);
						} else {
							llCard.setBackgroundResource(R.drawable.voucher_white_bg);
							ivOverdue.setImageResource(R.drawable.voucher_deduct_orange_state);
							ivOverdue.setVisibility(View.VISIBLE);
						}
						tvUseInfo.setText("ZY".equals(vo.getApplicationNature()) ? "适用新绩效管理实操辅导班高管参课" : "适用于转赠给推荐企业实操辅导班报名参课使用");
						break;
					case "产值绩效班代金券":
						if ("0".equals(applyStatus)) {
							llCard.setBackgroundResource(R.drawable.voucher_red_bg);
							tvUse.setTextColor(context.getResources().getColor(R.color.red_pink));
							tvUse.setVisibility(View.VISIBLE);
						} else {
							llCard.setBackgroundResource(R.drawable.voucher_white_bg);
							ivOverdue.setImageResource(R.drawable.voucher_deduct_red_state);
							ivOverdue.setVisibility(View.VISIBLE);
						}
						tvUseInfo.setText("ZY".equals(vo.getApplicationNature()) ? "适用新绩效管理产值辅导班高管参课" : "适用于转赠给推荐企业产值绩效班报名参课使用");
						break;
					case "激励宝软件代金券":
						if ("0".equals(applyStatus)) {
							llCard.setBackgroundResource(R.drawable.voucher_blue_bg);
							tvUse.setTextColor(context.getResources().getColor(R.color.themcolor));
							tvUse.setVisibility(View.VISIBLE);
						} else {
							llCard.setBackgroundResource(R.drawable.voucher_white_bg);
							ivOverdue.setImageResource(R.drawable.voucher_deduct_blue_state);
							ivOverdue.setVisibility(View.VISIBLE);
						}
						tvUseInfo.setText("ZY".equals(vo.getApplicationNature()) ? "适用软件续费升级使用" : "适用于转赠给推荐企业购买激励宝软件使用");
						break;
				}
			}
			//未使用,已过期
			tvVoucherType.setTextColor(context.getResources().getColor(("0".equals(applyStatus) ? R.color.white : R.color.normal_font)));
			tvVoucherMoney.setTextColor(context.getResources().getColor(("0".equals(applyStatus) ? R.color.white : R.color.normal_font)));
			tvMoneyInfo.setTextColor(context.getResources().getColor(("0".equals(applyStatus) ? R.color.white : R.color.normal_font)));
			tvUseDate.setTextColor(context.getResources().getColor(("0".equals(applyStatus) ? R.color.white : R.color.normal_font)));
			tvUseInfo.setTextColor(context.getResources().getColor(!("0".equals(applyStatus)) ? R.color.normal_font : R.color.white));
			ivPointOne.setImageResource("0".equals(applyStatus) ? R.drawable.oval_write_height_width_8 : R.drawable.oval_gray_height_width_8);
			ivPointTwo.setImageResource(!("0".equals(applyStatus)) ? R.drawable.oval_gray_height_width_8 : R.drawable.oval_write_height_width_8);
			// The listener is set again on every bind so that it captures this row's current
			// voucher, even when the view is reused.
			llCard.setOnClickListener(view -> {
				if (itemClickListener != null) {
					itemClickListener.onItemClick(vo);
				}
			});
		}
	}

	/**
	 * This adapter only ever calls onItemClick; onUserClick is declared for callers but is never
	 * triggered here.
	 */
	public interface OnVoucherItemClickListener {
		void onItemClick(VoucherVo vo);

		void onUserClick(VoucherVo vo);
	}
}

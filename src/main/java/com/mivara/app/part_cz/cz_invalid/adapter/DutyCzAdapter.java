/*
 * Binds records into list rows that show the submitter, the reformatted creation time, the item
 * name and type, the duty range, the amount with a yuan suffix and a single avatar in a nine-grid
 * view. The first match of the current search text in the employee name is tinted with the theme
 * color. The search text lives on the adapter and is replaced together with the data through
 * setNewData, so rebound rows use the latest query. DutyHolder looks up its views once in bindView
 * and fills them for each position in setData.
 */
package com.mivara.app.part_cz.cz_invalid.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.mivara.app.part_cz.cz_invalid.entity.InvalidCzModle;
import com.mivara.app.part_cz.cz_salary.entity.HeadPicBean;
import com.mivara.app.part_cz.cz_salary.widget.wxiv.NineGridImageView;
import com.mivara.app.yiqi.base.BaseLvAdapter;
import com.mivara.app.yiqi.base.BaseViewHolder;
import com.mivara.app.yiqi.utils.StringUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

public class DutyCzAdapter extends BaseLvAdapter<InvalidCzModle> {
    /**
     * Query used for highlighting; when it is null or empty, names are shown plain.
     */
    private String searchStr;
    public DutyCzAdapter(Context ct, List<InvalidCzModle> list, String searchStr) {
        super(ct, list, R.layout.adapter_invalid_duty);
        this.searchStr = searchStr;
    }

    /**
     * searchStr is assigned before the list reaches the base class, so any rows bound from the new
     * data already see the new query.
     */
    public void setNewData(List<InvalidCzModle> mList,String searchStr) {
        this.searchStr = searchStr;
        super.setNewData(mList);
    }

    @Override
    public BaseViewHolder<InvalidCzModle> getHolder(View v) {
        return new DutyHolder(v);
    }

    private class DutyHolder extends BaseViewHolder<InvalidCzModle> {
        private TextView tvUserName, tvPushName, tvEventType, tvStandard, tvDuty, tvTime, tvMoney;
        private NineGridImageView ivNine;
        private View line;
        /**
         * Reused across binds and cleared at the start of setData, so a recycled row shows only
         * the current record's avatar.
         */
        private ArrayList<HeadPicBean> headPicBeen=new ArrayList<>();

        public DutyHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindView(View view) {
            line = view.findViewById(R.id.show_line);
            ivNine = view.findViewById(R.id.nine_iv);
            tvUserName = view.findViewById(R.id.tv_username);
            tvPushName = view.findViewById(R.id.tv_push_name);
            tvTime = view.findViewById(R.id.tv_time);
            tvEventType = view.findViewById(R.id.tv_event_type);
            tvStandard = view.findViewById(R.id.tv_standard);
            tvDuty = view.findViewById(R.id.tv_duty);
            tvMoney = view.findViewById(R.id.tv_money);
            tvUserName = (TextView) view.findViewById(R.id.tv_username);
        }

        @Override
        public void setData(int pos, InvalidCzModle item) {
            // Only the first row hides its divider, and INVISIBLE keeps its space so all rows keep
            // the same height.
            line.setVisibility(pos == 0 ? View.INVISIBLE : View.VISIBLE);
            headPicBeen.clear();
            tvPushName.setText(item.getUsername());
            tvTime.setText(YqDateUtil.changeDateFormat(item.getCreattime()));
            tvStandard.setText(item.getCzname());
            tvEventType.setText(item.getCztype());
            tvDuty.setText(item.getDutyrange());
            // getCzscore is concatenated directly, so every record needs a non-null score here.
            tvMoney.setText(item.getCzscore().concat("元"));
            HeadPicBean headPicBean = new HeadPicBean();
            // With no image path, the avatar uses the employee name as its URL and the record's
            // own sex; with an image path, sex is forced to "3" and the path becomes the URL.
            headPicBean.setName(item.getEmpobj());
            headPicBean.setSex(StringUtil.isEmpty(item.getImagepath()) ? item.getSex() :"3");
            headPicBean.setUrl(StringUtil.isEmpty(item.getImagepath())?item.getEmpobj():item.getImagepath());
            headPicBeen.add(headPicBean);
            ivNine.setHeadList(headPicBeen);
            // Highlights only the first occurrence: for the name "Wang Li" and the search "Li",
            // indexOf gives 5 and end is 7, so characters 5 and 6 are tinted.
            if (!TextUtils.isEmpty(searchStr) && item.getEmpobj().contains(searchStr)) {
                int start = item.getEmpobj().indexOf(searchStr);
                int end = start + searchStr.length();
                SpannableStringBuilder builder = new SpannableStringBuilder(item.getEmpobj());
                if (start >= 0 && end > 0) {
                    ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(R.color.themcolor));
                    builder.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvUserName.setText(builder);
                } else {
                    tvUserName.setText(item.getEmpobj());
                }
            }else {
                tvUserName.setText(item.getEmpobj());
            }
        }
    }

}

/*
 * Binds production events to list rows, showing each event's name, category name, minimum and
 * maximum values, and a label for its type id. When a search keyword is set, the first occurrence
 * of it in the event name is drawn in the theme colour. Rows whose displayed name is exactly
 * "无效产值" are drawn in red, and all others use the normal colours. setNewData swaps the list and
 * the keyword together, so highlighting follows the current search.
 */
package com.mivara.app.part_cz.cz_standard.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.mivara.app.part_cz.cz_audit.entity.ProductionEvent;
import com.mivara.app.yiqi.base.BaseLvAdapter;
import com.mivara.app.yiqi.base.BaseViewHolder;
import com.ralledor.app.R;

import java.util.List;

public class CzExecuteAdapter extends BaseLvAdapter<ProductionEvent> {

    private String keyWords; //要查询的关键字


    public CzExecuteAdapter(Context context, List<ProductionEvent> mList, String keyWords) {
        super(context, mList, R.layout.adapter_cz_standard_execute);
        this.keyWords = keyWords;
    }


    /**
     * The keyword is stored before the list is handed to the base class, so any redraw the base
     * class triggers already uses the new keyword.
     */
    public void setNewData(List<ProductionEvent> data, String keyWords) {
        this.keyWords = keyWords;
        super.setNewData(data);
    }


    @Override
    public BaseViewHolder<ProductionEvent> getHolder(View convertView) {
        return new CzExecuteHolder(convertView);
    }

    /**
     * Views are looked up once in bindView, and setData then refreshes every field on each bind.
     */
    private class CzExecuteHolder extends BaseViewHolder<ProductionEvent> {
        private TextView itemTaskLabName;
        private TextView itemTaskLabDesc;
        private TextView itemTaskLabResult;
        private View line;
        private TextView value_min, value_max;

        public CzExecuteHolder(View convertView) {
            super(convertView);
        }

        @Override
        public void bindView(View convertView) {
            itemTaskLabName = convertView.findViewById(R.id.itemTaskLabName);
            itemTaskLabDesc = convertView.findViewById(R.id.itemTaskLabDesc);
            itemTaskLabResult = convertView.findViewById(R.id.itemTaskLabResult);
            value_min = convertView.findViewById(R.id.value_min);
            value_max = convertView.findViewById(R.id.value_max);
            line = convertView.findViewById(com.heiko.scan.R.id.line);
        }

        @Override
        public void setData(int position, ProductionEvent proEvent) {
            // INVISIBLE rather than GONE hides the first row's separator while keeping that row's
            // spacing the same as the others.
            line.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
            // Only type ids 1, 2 and 3 have labels. Any other id clears the label text, so a
            // recycled row does not keep the previous item's text.
            switch (proEvent.getCztypeid()) {
                case "1":
                    itemTaskLabResult.setText("实产值");
                    break;
                case "2":
                    itemTaskLabResult.setText("虚产值");
                    break;
                case "3":
                    itemTaskLabResult.setText("创富产值");
                    break;
                default:
                    itemTaskLabResult.setText("");
                    break;
            }
            // Example: the name "abcde" with keyword "cd" gives startIndex 2 and endIndex 4, so
            // "c" and "d" are coloured. indexOf finds only the first match, so later repeats stay
            // plain. A null or empty keyword, or one not found in the name, sets the plain name.
            if (!TextUtils.isEmpty(keyWords)) {
                if (proEvent.getEventname().contains(keyWords)) {
                    int startIndex = proEvent.getEventname().indexOf(keyWords);
                    int endIndex = startIndex + keyWords.length();

                    SpannableStringBuilder style = new SpannableStringBuilder(proEvent.getEventname());   //设置指定位置文字的颜色

                    //部分变色
                    if (startIndex >= 0 && endIndex > 0) {
                        style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.themcolor)), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        itemTaskLabName.setText(style);
                    } else {
                        itemTaskLabName.setText(proEvent.getEventname());
                    }
                } else {
                    itemTaskLabName.setText(proEvent.getEventname());
                }
            } else {
                itemTaskLabName.setText(proEvent.getEventname());
            }
            // The check uses the text just set. It matches for both plain and styled names because
            // toString drops the span.
            if ("无效产值".equals(itemTaskLabName.getText().toString())) {
                itemTaskLabName.setTextColor(context.getResources().getColor(R.color.red));
                value_min.setTextColor(context.getResources().getColor(R.color.red));
                value_max.setTextColor(context.getResources().getColor(R.color.red));
            } else {
                value_min.setTextColor(context.getResources().getColor(R.color.green));
                value_max.setTextColor(context.getResources().getColor(R.color.green));
                itemTaskLabName.setTextColor(context.getResources().getColor(R.color.text_nomal));
            }
            itemTaskLabDesc.setText(proEvent.getCzTypename());
            value_min.setText(proEvent.getCzmin());
            value_max.setText(proEvent.getCzmax());
        }
    }


}

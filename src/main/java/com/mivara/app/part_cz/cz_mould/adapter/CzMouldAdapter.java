/*
 * Renders production-value records as list rows and highlights a search keyword inside them.
 * getHolder creates a MouldAdapterHolder, whose bindView looks up the row's views and whose
 * setData fills them for one record. Each row shows a time, a direction label, an avatar grid, a
 * coloured amount and the first part of the operator field. The event name, employee name and
 * remark are plain when keyWords is empty; otherwise the first occurrence of keyWords in each is
 * coloured with the theme colour. setNewData replaces the keyword and the list together, so the
 * highlight always matches the data it was searched with.
 */
package com.mivara.app.part_cz.cz_mould.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivara.app.part_cz.cz_audit.entity.ProductionValue;
import com.mivara.app.part_cz.cz_salary.entity.HeadPicBean;
import com.mivara.app.part_cz.cz_salary.widget.wxiv.NineGridImageView;
import com.mivara.app.yiqi.base.BaseLvAdapter;
import com.mivara.app.yiqi.base.BaseViewHolder;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

public class CzMouldAdapter extends BaseLvAdapter<ProductionValue> {

    /**
     * Search term for highlighting; null or empty shows all texts unstyled.
     */
    private String keyWords;

    public CzMouldAdapter(Context context, List<ProductionValue> mList, String keyWords) {
        super(context, mList, R.layout.adapter_cz_mould);
        this.keyWords = keyWords;
    }


    /**
     * The keyword is stored before the list is handed to the base class, so any redraw that call
     * causes already uses the new term.
     */
    public void setNewData(List<ProductionValue> mList, String keyWords) {
        this.keyWords = keyWords;
        super.setNewData(mList);
    }


    @Override
    public BaseViewHolder<ProductionValue> getHolder(View v) {
        return new MouldAdapterHolder(v);
    }


    private class MouldAdapterHolder extends BaseViewHolder<ProductionValue> {
        private View line;
        private TextView itemScoAdtTxtTime;
        private TextView itemScoAdtTxtEventName;
        private TextView itemScoAdtTxtEventRemark;
        private TextView itemScoAdtTxtPoint;
        private TextView itemObject;
        private NineGridImageView itemTaskImg;
        private ImageView ivIsprint;
        private TextView tvItemType;
        private TextView itemArrival_name;
        private TextView itemArrival;

        private MouldAdapterHolder(View v) {
            super(v);
        }

        @Override
        public void bindView(View convertView) {
            // The divider's id comes from a different package's resource class than the other
            // views in this row.
            line = convertView.findViewById(com.heiko.scan.R.id.line);
            itemScoAdtTxtTime = convertView.findViewById(R.id.itemScoAdtTxtTime);
            itemScoAdtTxtEventName = convertView.findViewById(R.id.itemScoAdtTxtEventName);
            tvItemType = convertView.findViewById(R.id.itemScoAdtLabEventName);
            itemScoAdtTxtEventRemark = convertView.findViewById(R.id.itemScoAdtTxtEventRemark);
            itemScoAdtTxtPoint = convertView.findViewById(R.id.itemScoAdtTxtPoint);
            itemObject = convertView.findViewById(R.id.itemObject);
            itemArrival_name = convertView.findViewById(R.id.itemArrival_name);
            itemArrival = convertView.findViewById(R.id.itemArrival);
            tv_type = convertView.findViewById(R.id.tv_type);
            itemTaskImg = convertView.findViewById(R.id.itemTaskImg);
            ivIsprint = convertView.findViewById(R.id.iv_print);
        }

        private TextView tv_type;

        @Override
        public void setData(int position, ProductionValue productionValue) {
            // The divider is hidden only on the first row, so it appears only between rows.
            line.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            // Only an isprint value of exactly "0" gives the normal print icon; any other value,
            // including null, gives the selected icon.
            ivIsprint.setImageDrawable(context.getResources().getDrawable("0".equals(productionValue.getIsprint())?R.drawable.icon_print_normal:R.drawable.iv_print_select));
            //设置事件类型
            tvItemType.setText(R.string.title_czbz);

            // A null operation time shows as an empty label rather than being passed to the date
            // formatter.
            itemScoAdtTxtTime.setText(productionValue.getOpertime() != null ? YqDateUtil.appTimeToWithDate(productionValue.getOpertime()) : "");
            //1为下达，否则为申报
            tv_type.setText("1".equals(productionValue.getCzTransmitApply()) ? "产值下达" : "产值申报");
            List<String> imgLists = productionValue.getImgLists();
            ArrayList<HeadPicBean> headPicBeen = new ArrayList<>();

            // Each list entry may be "sex|url": for example "2|a.jpg" gives sex "2" and url
            // "a.jpg". With limit -1 a trailing empty part is kept, so "2|" gives an empty url,
            // and parts after the second are ignored. An entry without a pipe is used whole as the
            // url with sex "3".
            if (imgLists != null && imgLists.size() != 0) {
                //多张图片存在
                for (String header : imgLists) {
                    HeadPicBean head = new HeadPicBean();
                    if (header.contains("|")) {
                        String[] mImgs = header.split("\\|", -1);
                        head.setSex(mImgs[0]);
                        head.setUrl(mImgs[1]);
                    } else {
                        head.setSex("3");
                        head.setUrl(header);
                    }
                    headPicBeen.add(head);
                }
            } else {
                //单张图片存在
                HeadPicBean head = new HeadPicBean();
                // With no image list, an empty image path makes the employee name the url and sex
                // defaults to "1" when missing; otherwise the path is used with sex "3". Either
                // way the grid receives exactly one entry.
                if (TextUtils.isEmpty(productionValue.getImagePath())) {
                    head.setUrl(productionValue.getEmployeename());
                    head.setSex(TextUtils.isEmpty(productionValue.getSex()) ? "1" : productionValue.getSex());
                } else {
                    head.setUrl(productionValue.getImagePath());
                    head.setSex("3");
                }
                headPicBeen.add(head);
            }


            itemTaskImg.setHeadList(headPicBeen);

            // The amount gets the currency suffix; its colour is red only for score type "2", and
            // "1" or any other value is green.
            itemScoAdtTxtPoint.setText(productionValue.getScore() + "元");
            if ("1".equals(productionValue.getScoretype())) {
                itemScoAdtTxtPoint.setTextColor(context.getResources().getColor(R.color.green));
            } else if ("2".equals(productionValue.getScoretype())) {
                itemScoAdtTxtPoint.setTextColor(context.getResources().getColor(R.color.red));
            } else {
                itemScoAdtTxtPoint.setTextColor(context.getResources().getColor(R.color.green));
            }
            //显示经办人
            if (productionValue.getOperatorid() != null) {
                // Only the text before the first pipe is shown, so "A|B" displays "A". Both labels
                // are cleared when the field is null, so a recycled row does not keep the previous
                // record's operator.
                String[] operators = productionValue.getOperatorid().split("\\|");
                itemArrival_name.setText(operators[0]);
                itemArrival.setText("产值经办");
            } else {
                itemArrival_name.setText("");
                itemArrival.setText("");
            }

            // With no keyword the three searchable texts are set without spans.
            if (TextUtils.isEmpty(keyWords)) {
                itemObject.setText(productionValue.getEmployeename());
                itemScoAdtTxtEventRemark.setText(productionValue.getRemark());
                itemScoAdtTxtEventName.setText(productionValue.getEventname());
            } else {
                // Only the first match is coloured: for event name "abcab" and keyword "ab",
                // indexOf gives 0 and end 2, so characters 0 and 1 are coloured and the second
                // "ab" stays plain. The contains check ensures indexOf finds a match, and a
                // missing or non-matching name is shown as it is.
                if (!TextUtils.isEmpty(productionValue.getEventname())
                        && productionValue.getEventname().contains(keyWords)) {
                    int startIndex = productionValue.getEventname().indexOf(keyWords);
                    int endIndex = startIndex + keyWords.length();
                    SpannableStringBuilder eventNamebuilder = new SpannableStringBuilder(productionValue.getEventname());
                    if (startIndex >= 0 && endIndex > 0) {
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.themcolor));
                        eventNamebuilder.setSpan(foregroundColorSpan,
                                startIndex, endIndex,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        itemScoAdtTxtEventName.setText(eventNamebuilder);
                    } else {
                        itemScoAdtTxtEventName.setText(productionValue.getEventname());
                    }
                } else {
                    itemScoAdtTxtEventName.setText(productionValue.getEventname());
                }

                // The employee name and remark get the same first-match highlight as the event
                // name, each with its own span object, since one span instance cannot mark two
                // texts.
                if (keyWords != null && !keyWords.equals("")) {
                    if (!TextUtils.isEmpty(productionValue.getEmployeename())
                            && productionValue.getEmployeename().contains(keyWords)) {
                        int startIndex = productionValue.getEmployeename().indexOf(keyWords);
                        int endIndex = startIndex + keyWords.length();
                        SpannableStringBuilder employeenamebuilder = new SpannableStringBuilder(productionValue.getEmployeename());
                        ForegroundColorSpan foregroundColorSpan3 = new ForegroundColorSpan(context.getResources().getColor(R.color.themcolor));
                        if (startIndex >= 0 && endIndex > 0) {
                            employeenamebuilder.setSpan(foregroundColorSpan3,
                                    startIndex, endIndex,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            itemObject.setText(employeenamebuilder);
                        } else {
                            itemObject.setText(productionValue.getEmployeename());
                        }
                    } else {
                        itemObject.setText(productionValue.getEmployeename());
                    }
                    // A remark that is empty or lacks the keyword is set as plain text, which also
                    // replaces any span left on this recycled view.
                    if (!TextUtils.isEmpty(productionValue.getRemark())
                            && productionValue.getRemark().contains(keyWords)) {
                        int startIndex = productionValue.getRemark().indexOf(keyWords);
                        int endIndex = startIndex + keyWords.length();
                        SpannableStringBuilder remarkNamebuilder = new SpannableStringBuilder(productionValue.getRemark());
                        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(context.getResources().getColor(R.color.themcolor));
                        if (startIndex >= 0 && endIndex > 0) {
                            remarkNamebuilder.setSpan(foregroundColorSpan2,
                                    startIndex, endIndex,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            itemScoAdtTxtEventRemark.setText(remarkNamebuilder);

                        } else {
                            itemScoAdtTxtEventRemark.setText(productionValue.getRemark());
                        }
                    } else {
                        itemScoAdtTxtEventRemark.setText(productionValue.getRemark());
                    }
                }
            }


        }
    }
}

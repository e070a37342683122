/*
 * Renders production-value rows as two consecutive sections: the first sectionOneCount items show
 * as not yet declared with green amounts, and later items show as passed with red amounts. The
 * holder puts a section title above the first row of each nonempty section and hides the divider
 * under each section's last row. It colours the month label by comparing the record's year and
 * month with the month captured at construction. It builds the avatar grid from the record's
 * images or from one fallback entry. Callers keep the counts in step with the list through the
 * constructor or setNewData.
 */
package com.mivara.app.part_cz.cz_mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mivara.app.part_cz.cz_audit.entity.ProductionValue;
import com.mivara.app.part_cz.cz_salary.entity.HeadPicBean;
import com.mivara.app.part_cz.cz_salary.widget.wxiv.NineGridImageView;
import com.mivara.app.yiqi.base.BaseLvAdapter;
import com.mivara.app.yiqi.base.BaseViewHolder;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CzMemoAdapter extends BaseLvAdapter<ProductionValue> {

    /**
     * Number of leading list items in the first section; positions from this index onward belong
     * to the second section.
     */
    private int sectionOneCount;
    /**
     * Only read when the first section is empty, to decide whether position 0 gets the second
     * section's title.
     */
    private int sectionTwoCount;
    private int curYear;
    private int curMonth;

    public CzMemoAdapter(Context context, List<ProductionValue> mList,int sectionOneCount,int sectionTwoCount) {
        super(context, mList, R.layout.item_view_production_memo_value);
        this.sectionOneCount=sectionOneCount;
        this.sectionTwoCount=sectionTwoCount;
        // Year and month are fixed when the adapter is built, and every row is compared against
        // them; the "MM" pattern gives text such as "04", which parses to 4.
        curYear = Integer.parseInt(YqDateUtil.currentWithYear());
        curMonth = Integer.parseInt(new SimpleDateFormat("MM").format(new Date()));
    }


    /**
     * The counts are stored before the base class receives the list, so they are in place before
     * any row is bound against the new list.
     */
    public void setNewData(List<ProductionValue> list,int sectionOneCount,int sectionTwoCount) {
        this.sectionOneCount=sectionOneCount;
        this.sectionTwoCount=sectionTwoCount;
        super.setNewData(list);
    }



    @Override
    public BaseViewHolder<ProductionValue> getHolder(View v) {
        return new CzMemoHolder(v);
    }


    private class CzMemoHolder extends BaseViewHolder<ProductionValue> {
        public CzMemoHolder(View itemView) {
            super(itemView);
        }
        private TextView
                itemScoAdtTxtTime,
                itemScoAdtTxtEventName,
                itemScoAdtTxtEventRemark,
                itemScoAdtTxtPoint,
                itemArrival_name,
                itemPoAdtTxtTitle,
                itemScoAdtTxtEventStatus,
                itemObject,
                tvDate;
        private NineGridImageView itemTaskImg;
        private View line;

        @Override
        public void bindView(View itemView) {
            itemScoAdtTxtTime       =itemView.findViewById(R.id.itemScoAdtTxtTime);           //时间
            itemScoAdtTxtEventName  =itemView.findViewById(R.id.itemScoAdtTxtEventName);      //名称
            itemScoAdtTxtEventRemark=itemView.findViewById(R.id.itemScoAdtTxtEventRemark);    //事由
            itemScoAdtTxtPoint      =itemView.findViewById(R.id.itemScoAdtTxtPoint);          //积分
            itemObject      =itemView.findViewById(R.id.itemObject);
            tvDate =itemView.findViewById(R.id.tvDate);
            itemArrival_name      =itemView.findViewById(R.id.itemArrival_name);
            itemPoAdtTxtTitle=itemView.findViewById(R.id.itemPoAdtTxtTitle);         //顶部标题
            itemScoAdtTxtEventStatus=itemView.findViewById(R.id.itemScoAdtTxtEventStatus);
            itemTaskImg=itemView.findViewById(R.id.itemTaskImg);
            line=itemView.findViewById(com.heiko.scan.R.id.line);
        }

        @Override
        public void setData(int position, ProductionValue model) {
            // The last row of the whole list gets an invisible divider, which still keeps its
            // space.
            line.setVisibility(position==getmList().size()-1?View.INVISIBLE:View.VISIBLE);
            itemPoAdtTxtTitle.setVisibility(View.GONE);
            // Example: with sectionOneCount 3 and sectionTwoCount 2, position 0 gets the first
            // title and position 3 the second. With sectionOneCount 0 and sectionTwoCount 2,
            // position 0 gets the second title. The title is hidden beforehand so a row without a
            // header never keeps one from an earlier binding.
            if(sectionOneCount>0&&position==0){
                itemPoAdtTxtTitle.setVisibility(View.VISIBLE);
                itemPoAdtTxtTitle.setText("产值备忘");
            }else if(sectionOneCount==0&&sectionTwoCount>0&&position==0){
                itemPoAdtTxtTitle.setVisibility(View.VISIBLE);
                itemPoAdtTxtTitle.setText("无效包干产值");
            }else if(sectionOneCount>0&&position==sectionOneCount){
                itemPoAdtTxtTitle.setVisibility(View.VISIBLE);
                itemPoAdtTxtTitle.setText("无效包干产值");
            }else{
                itemPoAdtTxtTitle.setVisibility(View.GONE);
            }
            // Removes the divider below the last row of the first section; with an empty first
            // section the index is -1 and never matches.
            if(position==sectionOneCount-1){
                line.setVisibility(View.GONE);
            }
            // An index below sectionOneCount means the row is in the first section.
            if (position<sectionOneCount) {
                itemScoAdtTxtEventStatus.setText("未申报");
                itemScoAdtTxtPoint.setTextColor(context.getResources().getColor(R.color.green));
            } else {
                itemScoAdtTxtEventStatus.setText("已通过");
                itemScoAdtTxtPoint.setTextColor(context.getResources().getColor(R.color.red));
            }
            // opertime is parsed as "year-month-…". A value without "-" or with non-numeric parts
            // throws. A null opertime clears tvDate.
            if (model.getOpertime()!=null){
                // A month part of 4 becomes "04" before the suffix. Records from an earlier year,
                // or an earlier month of the current year, get the theme colour; the current month
                // and later ones get black.
                int month = Integer.parseInt(model.getOpertime().split("-")[1]);
                int year = Integer.parseInt(model.getOpertime().split("-")[0]);
                String date = (month < 10 ? "0"+String.valueOf(month) : String.valueOf(month))+ "月产值";
                tvDate.setText(date);
                if (curYear>year) {
                    tvDate.setTextColor(context.getResources().getColor(R.color.themcolor));
                }else if(curYear==year){
                    if (curMonth>month) {
                        tvDate.setTextColor(context.getResources().getColor(R.color.themcolor));
                    }else{
                        tvDate.setTextColor(context.getResources().getColor(R.color.black));
                    }
                }else{
                    tvDate.setTextColor(context.getResources().getColor(R.color.black));
                }
            }else{
                tvDate.setText("");
            }
            itemObject.setText(model.getEmployeename());
            itemScoAdtTxtEventRemark.setText(model.getRemark());
            itemScoAdtTxtEventName.setText(model.getEventname());
            itemScoAdtTxtTime.setText(model.getOpertime()!=null?YqDateUtil.currentTime(model.getOpertime()):"");
            List<String> imgLists=model.getImgLists();
            // One avatar entry is made per imgLists element, or a single fallback entry when that
            // list is null or empty.
            ArrayList<HeadPicBean> headPicBeanList=new ArrayList<>();
            if (imgLists!=null&&imgLists.size()!=0){
                for (String img:imgLists){
                    HeadPicBean headPicBean=new HeadPicBean();
                    // An element such as "2|pic.jpg" splits into sex "2" and url "pic.jpg"; an
                    // element without "|" is used whole as the url with sex "3".
                    if(img.contains("|")){
                        String[] images = img.split("\\|", -1);
                        headPicBean.setSex(images[0]);
                        headPicBean.setUrl(images[1]);
                    }else{
                        headPicBean.setSex("3");
                        headPicBean.setUrl(img);
                    }
                    headPicBeanList.add(headPicBean);
                }
            }else{
                HeadPicBean headPicBean=new HeadPicBean();
                // Fallback: with no image path, the employee name is passed as the url, with the
                // model's sex or "1" when that is empty.
                if (TextUtils.isEmpty(model.getImagePath())){
                    headPicBean.setUrl(model.getEmployeename());
                    headPicBean.setSex(TextUtils.isEmpty(model.getSex())?"1":model.getSex());
                }else{
                    headPicBean.setUrl(model.getImagePath());
                    headPicBean.setSex("3");
                }
                headPicBeanList.add(headPicBean);
            }
            itemTaskImg.setHeadList(headPicBeanList);
            itemScoAdtTxtPoint.setText(model.getScore() + "元");
            // A null username clears the view's text.
            itemArrival_name.setText(model.getUsername()!=null?model.getUsername():"");
            // Set after the section-based status text, so the status label is gray in both
            // sections.
            itemScoAdtTxtEventStatus.setTextColor(context.getResources().getColor(com.hyphenate.easeui.R.color.gray_normal));
        }
    }

}

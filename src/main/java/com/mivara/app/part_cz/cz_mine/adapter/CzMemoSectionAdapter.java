/*
 * Renders the same production-value row layout as a single section whose kind is fixed by the type
 * passed to the constructor. Type 0 shows every row as not yet declared with a green amount; any
 * other value shows every row as passed with a red amount. Each row also gets a month label
 * coloured against the month captured at construction, plus the time, names, remark, amount and an
 * avatar grid. The grid is built from the record's images or from one fallback entry.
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

public class CzMemoSectionAdapter extends BaseLvAdapter<ProductionValue> {

    /**
     * 0 selects the first kind of row; every other value selects the second.
     */
    private int type;
    private int curYear;
    private int curMonth;

    public CzMemoSectionAdapter(Context context, List<ProductionValue> mList,int type) {
        super(context, mList, R.layout.item_view_production_memo_value);
        this.type=type;
        // Captured once at construction; "MM" yields text such as "11", parsed to 11.
        curYear = Integer.parseInt(YqDateUtil.currentWithYear());
        curMonth = Integer.parseInt(new SimpleDateFormat("MM").format(new Date()));
    }


    @Override
    public BaseViewHolder<ProductionValue> getHolder(View v) {
        return new CzMemoSectionHolder(v);
    }


    private class CzMemoSectionHolder extends BaseViewHolder<ProductionValue> {
        public CzMemoSectionHolder(View itemView) {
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
            // Only the last row of the list hides its divider, keeping its space; there are no
            // section breaks in this adapter.
            line.setVisibility(position==getmList().size()-1?View.INVISIBLE:View.VISIBLE);
            itemPoAdtTxtTitle.setVisibility(View.GONE);
            itemPoAdtTxtTitle.setText(type==0?"产值备忘":"无效包干产值");
            // Because type is set once in the constructor, every row of one adapter shares the
            // same status text and amount colour.
            if(type==0){
                itemPoAdtTxtTitle.setText("产值备忘");
                itemScoAdtTxtEventStatus.setText("未申报");
                itemScoAdtTxtPoint.setTextColor(context.getResources().getColor(R.color.green));
            }else{
                itemPoAdtTxtTitle.setText("无效包干产值");
                itemScoAdtTxtEventStatus.setText("已通过");
                itemScoAdtTxtPoint.setTextColor(context.getResources().getColor(R.color.red));
            }
           // opertime must start "year-month". A missing "-" or non-numeric parts throw. Null
           // clears tvDate.
           if (model.getOpertime()!=null){
               // A month part of 7 is shown as "07" plus the suffix. Records from an earlier year,
               // or an earlier month of the current year, use the theme colour; all others use
               // black.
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
            // The time label comes from YqDateUtil.currentTime on the raw opertime, or is empty
            // text when opertime is null.
            itemScoAdtTxtTime.setText(model.getOpertime()!=null?YqDateUtil.currentTime(model.getOpertime()):"");
            List<String> imgLists=model.getImgLists();
            ArrayList<HeadPicBean> headPicBeanList=new ArrayList<>();
            // Each imgLists element becomes one avatar entry: "1|a.png" gives sex "1" and url
            // "a.png", while a plain element becomes the url with sex "3".
            if (imgLists!=null&&imgLists.size()!=0){
                for (String img:imgLists){
                    HeadPicBean headPicBean=new HeadPicBean();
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
                // With no image list, one entry is made: an image path, when present, becomes the
                // url with sex "3"; otherwise the employee name is the url with the model's sex,
                // or "1".
                HeadPicBean headPicBean=new HeadPicBean();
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
            // The amount is shown with the currency suffix in the colour chosen by type above.
            itemScoAdtTxtPoint.setText(model.getScore() + "元");
            // A null username clears the view's text.
            itemArrival_name.setText(model.getUsername()!=null?model.getUsername():"");
            // Replaces the status colour with gray for both types.
            itemScoAdtTxtEventStatus.setTextColor(context.getResources().getColor(com.hyphenate.easeui.R.color.gray_normal));
        }
    }

}

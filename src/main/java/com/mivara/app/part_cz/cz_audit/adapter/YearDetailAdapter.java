/*
 * Fills a grid of monthly ProductionDetail cells, each with a circular progress bar, a month
 * label, a percentage and an amount. Each cell is a quarter of the screen height left after 160
 * dp, so four rows fill that space. Below 100 the bar shows getBaifenbi directly; at 100 or more
 * it shows the part above 100 in a second colour pair. A getCzSocrezf of zero overrides both with
 * a grey empty bar and placeholder text, and views are reused through a ViewHolder kept in the
 * row's tag.
 */
package com.mivara.app.part_cz.cz_audit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivara.app.part_cz.cz_audit.entity.ProductionDetail;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.CircleProgressBar;
import com.ralledor.app.R;

import java.util.List;

public class YearDetailAdapter extends BaseAdapter {
    private List<ProductionDetail> productionDetails;
    private Context context;
    private final double itemHeight;

    public YearDetailAdapter(List<ProductionDetail> productionDetails, Context context) {
        this.context = context;
        this.productionDetails = productionDetails;
        // Example: on a 2000 px tall screen where 160 dp is 480 px, each cell is (2000 - 480) / 4
        // = 380 px high.
        itemHeight = (DisplayUtil.getScreenHeight(context) - DisplayUtil.dp2px(context, 160)) / 4d;
    }

    @Override
    public int getCount() {
        return productionDetails != null ? productionDetails.size()  : 0;
    }

    @Override
    public Object getItem(int position) {
        return productionDetails.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        ProductionDetail productionDetail=productionDetails.get(position);
        // New views get their holder and their lookups once; a reused view brings its holder back
        // through getTag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_production_deail, null);
            holder.item_progressBar = (CircleProgressBar) convertView.findViewById(R.id.item_progressBar);
            holder.item_date = convertView.findViewById(R.id.item_date);
            holder.my_production_bai = convertView.findViewById(R.id.my_production_bai);
            holder.my_production_num = convertView.findViewById(R.id.my_production_num);
            holder.yuan = convertView.findViewById(R.id.yuan);
            // The label text from the layout is saved once so it can be restored after a
            // zero-amount cell replaced it.
            holder.yuanText = holder.yuan.getText();
            holder.rlRoot = convertView.findViewById(R.id.rl_root);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //动态设置高度
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.rlRoot.getLayoutParams();
        params.height= (int) itemHeight;
        holder.rlRoot.setLayoutParams(params);

        // Example: a getBaifenbi of 130 draws 30 on the bar in the second colour pair, while 80
        // draws 80 in the first.
        if (productionDetail.getBaifenbi() >= 100) {
            holder.item_progressBar.setProgressBackgroundColor(context.getResources().getColor(R.color.themcolor));
            holder.item_progressBar.setProgressFrontColor(context.getResources().getColor(R.color.task_blue));
            holder.item_progressBar.setProgress(productionDetail.getBaifenbi() - 100);
            holder.my_production_num.setText(productionDetail.getCzSocrezf() + "");
            holder.my_production_num.setVisibility(View.VISIBLE);
        } else {
            holder.item_progressBar.setProgressBackgroundColor(context.getResources().getColor(R.color.text_blue));
            holder.item_progressBar.setProgressFrontColor(context.getResources().getColor(R.color.themcolor));
            holder.item_progressBar.setProgress(productionDetail.getBaifenbi());
            holder.my_production_num.setText(productionDetail.getCzSocrezf() + "");
            holder.my_production_num.setVisibility(View.VISIBLE);
        }

        // Checked after the percentage branch so a zero amount takes priority: the bar turns grey
        // with no progress and the amount is hidden.
        if(productionDetail.getCzSocrezf().intValue()==0){
            holder.item_progressBar.setProgressBackgroundColor(context.getResources().getColor(R.color.gray_font2));
            holder.item_progressBar.setProgressFrontColor(context.getResources().getColor(R.color.gray_font2));
            holder.item_progressBar.setProgress(0);
            holder.yuan.setText("暂无数据");
            holder.my_production_num.setVisibility(View.GONE);
        } else {
            // Restoring the saved text is needed because a reused cell may still show the
            // placeholder from a zero-amount month.
            holder.yuan.setText(holder.yuanText);
        }

        holder.item_date.setText(YqDateUtil.appToWithTimeM(productionDetail.getMonth()));
        // The raw percentage is shown even above 100, for example 130%, though the bar draws only
        // the part above 100.
        holder.my_production_bai.setText(productionDetail.getBaifenbi()+"%");
        return convertView;
    }

    class ViewHolder {
        public CircleProgressBar item_progressBar;
        public TextView item_date;
        public TextView my_production_bai;
        public TextView my_production_num;
        public TextView yuan;
        public CharSequence yuanText;
        public View rlRoot;
    }
}

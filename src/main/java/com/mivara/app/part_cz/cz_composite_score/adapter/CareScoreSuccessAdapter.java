/*
 * A display-only counterpart of CareScoreAdapter built on the same row layout, showing the
 * employee's avatar and name, item category, weight label and bar, and a nested list of five grade
 * names. Unlike CareScoreAdapter it registers no tap handling. It gives all five nested entries
 * the same item-level value from getScorednumb instead of per-grade counts. Its constructor takes
 * imagePath before sex, the reverse of CareScoreAdapter.
 */
package com.mivara.app.part_cz.cz_composite_score.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_cz.cz_composite_score.entity.AverageScoreSonVo;
import com.mivara.app.part_cz.cz_composite_score.entity.ModleItemVo;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

public class CareScoreSuccessAdapter extends BaseQuickAdapter<ModleItemVo, BaseViewHolder> {

    private String empName;
    private String imagePath;
    private String sex;
    /**
     * Pixels per percent of the bar's width, computed on the first convert and reused afterwards;
     * 0 means not yet computed.
     */
    private float progressWidth;

    public CareScoreSuccessAdapter(List<ModleItemVo> results, String empName, String imagePath, String sex) {
        super(R.layout.adapter_mix_score_care, results);
        this.empName = empName;
        this.imagePath = imagePath;
        this.sex = sex;
    }

    @Override
    protected void convert(BaseViewHolder helper, ModleItemVo item) {
        if (progressWidth == 0) {
            progressWidth = (DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dp2px(mContext, 86)) / 100f;
        }

        CustomCircleImageView civHeader = helper.getView(R.id.non_img);
        TextView tvAvator = helper.getView(R.id.tv_avator);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvType = helper.getView(R.id.tv_type);
        TextView tvItemName = helper.getView(R.id.tv_item_name);
        TextView tvWeight = helper.getView(R.id.tv_weight);
        ImageView ivProgress = helper.getView(R.id.iv_progress);
        ProgressBar progressBar = helper.getView(R.id.progress_bar);
        RecyclerView rclResult = helper.getView(R.id.rcl_result);
        // The cast requires ivProgress's parent in the row layout to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivProgress.getLayoutParams();

        ImageUtil.setCircleImg(mContext, empName, imagePath, tvAvator,
                sex, civHeader);

        tvItemName.setText(item.getName());
        tvName.setText(empName);

        // A string switch needs a non-null type. Values other than "1" to "3" leave tvType
        // unchanged.
        switch (item.getType()) {
            case "1":
                tvType.setText("态度类");
                break;
            case "2":
                tvType.setText("能力类 ");
                break;
            case "3":
                tvType.setText("指标类");
                break;
        }

        float progress = 0;

        // The default branch clears the label and keeps progress at 0, so the marker sits 5 dp
        // left of the bar's start.
        switch (item.getWeight()) {
            case "1":
                tvWeight.setText("权重1");
                progress = 20;
                break;
            case "2":
                tvWeight.setText("权重2");
                progress = 40;
                break;
            case "3":
                tvWeight.setText("权重3");
                progress = 60;
                break;
            case "4":
                tvWeight.setText("权重4");
                progress = 80;
                break;
            case "5":
                tvWeight.setText("权重5");
                progress = 100;
                break;
            default:
                tvWeight.setText("");
                break;
        }

        // With weight "2", for example, the marker margin is 40 × progressWidth minus 5 dp, the
        // same arithmetic as CareScoreAdapter.
        float progressMargin = progressWidth * progress - DisplayUtil.dp2px(mContext, 5);
        progressBar.setSecondaryProgress((int) progress);
        layoutParams.leftMargin = (int) progressMargin;
        ivProgress.setLayoutParams(layoutParams);

        rclResult.setLayoutManager(new LinearLayoutManager(mContext));
        rclResult.setNestedScrollingEnabled(false);
        List<AverageScoreSonVo> datas = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            AverageScoreSonVo son = new AverageScoreSonVo();
            // Set before the switch, so each of the five entries carries the same scored value
            // alongside its own grade name.
            son.setScored(item.getScorednumb());
            switch (i) {
                case 0:
                    son.setName(item.getGrade1());
                    break;
                case 1:
                    son.setName(item.getGrade2());
                    break;
                case 2:
                    son.setName(item.getGrade3());
                    break;
                case 3:
                    son.setName(item.getGrade4());
                    break;
                case 4:
                    son.setName(item.getGrade5());
                    break;
            }
            datas.add(son);
        }

        // A new inner adapter is created per bind, replacing whatever a recycled row held.
        CareScoreSuccessChildAdapter sonAdapter = new CareScoreSuccessChildAdapter(datas);
        rclResult.setAdapter(sonAdapter);

    }
}

/*
 * A scoring form with one row per evaluation item, each showing the evaluated employee's avatar
 * and name, the item category, a weight label, a weight bar with a marker, and a nested list of
 * five grade choices. The employee fields are shared by every row. A tap on a choice in the nested
 * CareScoreChildAdapter is written back into the row's ModleItemVo through setSelectChild. The
 * choice therefore survives rebinding and can be read from the item list afterwards. setNewData
 * swaps the employee fields and the list together.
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

public class CareScoreAdapter extends BaseQuickAdapter<ModleItemVo, BaseViewHolder> {
    /**
     * The employee fields are shared by all rows and are set only by the constructor and
     * setNewData.
     */
    private String empName;
    private String sex;
    private String imagePath;
    /**
     * Pixels per percent of the bar's width, computed on the first convert because it needs
     * mContext; 0 means not yet computed. For example, with a 1080 px screen and 86 dp = 258 px,
     * it is (1080 - 258) / 100 = 8.22.
     */
    private float progressWidth;

    public CareScoreAdapter(List<ModleItemVo> results, String empName, String sex, String imagePath) {
        super(R.layout.adapter_mix_score_care, results);
        this.empName = empName;
        this.sex = sex;
        this.imagePath = imagePath;
    }

    /**
     * The fields are assigned before the base call, so rows bound after the new list is set show
     * the new employee.
     */
    public void setNewData(List<ModleItemVo> results, String empName, String sex, String imagePath) {
        this.empName = empName;
        this.sex = sex;
        this.imagePath = imagePath;
        super.setNewData(results);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ModleItemVo item) {
        if (progressWidth == 0) {
            // The 86 dp subtracted is the space outside the bar, so 100 percent spans only the
            // bar's track.
            progressWidth = (DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dp2px(mContext, 86)) / 100f;
        }

        final CustomCircleImageView civHeader = helper.getView(R.id.non_img);
        final TextView tvAvator = helper.getView(R.id.tv_avator);
        final TextView tvName = helper.getView(R.id.tv_name);
        final TextView tvType = helper.getView(R.id.tv_type);
        final TextView tvItemName = helper.getView(R.id.tv_item_name);
        final TextView tvWeight = helper.getView(R.id.tv_weight);
        final ImageView ivProgress = helper.getView(R.id.iv_progress);
        final ProgressBar progressBar = helper.getView(R.id.progress_bar);
        final RecyclerView rclResult = helper.getView(R.id.rcl_result);
        // The cast requires ivProgress to sit directly in a RelativeLayout in the row layout;
        // otherwise it throws ClassCastException.
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivProgress.getLayoutParams();

        ImageUtil.setCircleImg(mContext, empName, imagePath, tvAvator,
                sex, civHeader);
        tvName.setText(empName);
        tvItemName.setText(item.getName());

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
        // Cleared first, so a weight outside "1" to "5" shows no label and keeps progress at 0.
        tvWeight.setText("");

        // Each weight step adds 20 percent: "1" gives 20 and "5" gives 100.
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
        }

        // Moves the marker to the weight's point on the bar, shifted left by 5 dp. With 8.22 px
        // per percent and weight "3", it is 60 × 8.22 − 15 = 478 px at 3× density. Weight 0 gives
        // a negative margin.
        float progressMargin = progressWidth * progress - DisplayUtil.dp2px(mContext, 5);
        // The progress values are whole numbers, so the int cast loses nothing.
        progressBar.setSecondaryProgress((int) progress);
        layoutParams.leftMargin = (int) progressMargin;
        ivProgress.setLayoutParams(layoutParams);

        rclResult.setNestedScrollingEnabled(false);
        rclResult.setLayoutManager(new LinearLayoutManager(mContext));
        List<AverageScoreSonVo> datas = new ArrayList<>();

        // Same fixed mapping as the other item adapters: index 0 takes grade1/grade11 through
        // index 4 taking grade5/grade55, matching the face order in the child adapter.
        for (int i = 0; i < 5; i++) {
            AverageScoreSonVo son = new AverageScoreSonVo();
            switch (i) {
                case 0:
                    son.setName(item.getGrade1());
                    son.setScoredNumber(item.getGrade11());
                    break;
                case 1:
                    son.setName(item.getGrade2());
                    son.setScoredNumber(item.getGrade22());
                    break;
                case 2:
                    son.setName(item.getGrade3());
                    son.setScoredNumber(item.getGrade33());
                    break;
                case 3:
                    son.setName(item.getGrade4());
                    son.setScoredNumber(item.getGrade44());
                    break;
                case 4:
                    son.setName(item.getGrade5());
                    son.setScoredNumber(item.getGrade55());
                    break;
            }
            datas.add(son);
        }

        // The child starts with the selection already stored on the item, so a rebound row shows
        // the earlier choice.
        CareScoreChildAdapter sonAdapter = new CareScoreChildAdapter(datas, item.getSelectChild());
        sonAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.ll_root) {
                // The selection is stored on a reversed scale: the top choice (position 0) stores
                // 5 and the bottom (position 4) stores 1. CareScoreChildAdapter inverts the same
                // formula to place the check, so both must change together.
                int selectPosition = 5 - position;
                item.setSelectChild(selectPosition);
                ((CareScoreChildAdapter) adapter).setSelectPosition(selectPosition);
            }
        });
        rclResult.setAdapter(sonAdapter);
    }
}

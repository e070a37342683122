/*
 * Shows a two-level list inside one RecyclerView. Items of type 0 are CommentParentVo group
 * headers and items of type 1 are CommentSontVo children. Expanding a header inserts its sub-items
 * into the same flat data list, so later positions shift. Tapping a header toggles it open or
 * closed and updates its arrow and divider right away, inside the listener. Child rows alternate
 * their background by their own index and log that index when tapped.
 */
package com.mivara.app.part_cz.cz_composite_score.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.mivara.app.part_cz.cz_composite_score.entity.CommentParentVo;
import com.mivara.app.part_cz.cz_composite_score.entity.CommentSontVo;
import com.mivara.app.yiqi.utils.LogUtils;
import com.ralledor.app.R;

import java.util.List;

public class CommentMemberAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    public CommentMemberAdapter(List<MultiItemEntity> data) {
        super(data);
        // The item type values 0 and 1 must match what the parent and child entities report, or
        // the wrong layout is inflated.
        addItemType(0, R.layout.adapter_mix_comment_member_elv_parent);
        addItemType(1, R.layout.adapter_mix_comment_member_elv_son);

    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {

        View line;
        ImageView iv;
        TextView tvDept;
        TextView tvNumber;

        // This is the position at bind time, and the click handlers below still compare against it
        // later.
        int position = helper.getLayoutPosition();

        switch (helper.getItemViewType()) {
            case 0:
                line = helper.getView(R.id.line);
                iv = helper.getView(R.id.itemEventImg);

                CommentParentVo entity = (CommentParentVo) item;

                //最后一个节点不显示分割线，其余节点展开时隐藏分割线
                if (position == mData.size() - 1) {
                    line.setVisibility(View.GONE);
                } else {
                    line.setVisibility(entity.isExpanded() ? View.GONE : View.VISIBLE);
                }
                tvDept = helper.getView(R.id.tv_dept);
                tvNumber = helper.getView(R.id.tv_number);

                // Every header shows the same department label and count, whatever its entity
                // holds.
                tvDept.setText("管理层");
                tvNumber.setText("15");

                // A header with no sub-items always shows the closed arrow and its divider, except
                // on the last row. Its click listener is cleared so a recycled view does not keep
                // a toggle from an earlier header.
                if (entity.getSubItems() == null || entity.getSubItems().size() == 0) {
                    iv.setBackgroundResource(R.drawable.chose_arrows);
                    if (position != mData.size() - 1) {
                        line.setVisibility(View.VISIBLE);
                    }
                    helper.itemView.setOnClickListener(null);
                } else {
                    iv.setBackgroundResource(entity.isExpanded() ? R.drawable.bluedown : R.drawable.chose_arrows);
                    helper.itemView.setOnClickListener(v -> {
                        // The position is read again at click time because earlier expands or
                        // collapses may have moved this header.
                        int pos = helper.getAdapterPosition();
                        if (entity.isExpanded()) {//关闭
                            // The false argument turns off animation. The arrow and divider are
                            // then updated by hand to match the new state.
                            collapse(pos, false);
                            iv.setBackgroundResource(R.drawable.chose_arrows);
                            if (position != mData.size() - 1) {
                                line.setVisibility(View.VISIBLE);
                            }
                        } else {//展开
                            if (position != mData.size() - 1) {
                                line.setVisibility(View.GONE);
                            }
                            // The divider is hidden before expand runs, because expand inserts the
                            // child rows below this header.
                            expand(pos, false);
                            iv.setBackgroundResource(R.drawable.bluedown);
                        }
                    });
                }
                break;
            case 1:
                //子节点按位置交替背景色
                int i = ((CommentSontVo) item).getChildPosition();
                View viewById = helper.getView(R.id.rl_root_son);
                // Odd child indexes get white and even ones light gray. For example, index 3 gives
                // 3 & 1 = 1, so white.
                viewById.setBackgroundResource((i & 1) == 1 ? R.color.white : R.color.bg_light_gray);
                helper.itemView.setOnClickListener(view -> LogUtils.e("点击", i + ""));
                break;
        }
    }
}

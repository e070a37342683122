/*
 * Fills a dialog's grid of apply-type entries, each an image block with a title. Type "-1" becomes
 * an add entry with a fixed icon and title, type "-2" hides the image block, and any other type
 * shows its own name with an icon chosen by type codes "1" to "9". Taps on the image block go to
 * the adapter's child-click listener.
 */
package com.mivara.app.part_oa.oa_apply.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_oa.oa_apply.entity.ApplyTypeVo;
import com.ralledor.app.R;

import java.util.List;

public class ApplyTypeDialogAdapter extends BaseQuickAdapter<ApplyTypeVo, BaseViewHolder> {


    public ApplyTypeDialogAdapter(List<ApplyTypeVo> data) {
        super(R.layout.adapter_apply_type_dialog, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyTypeVo item) {
        View rlImg = helper.getView(R.id.rl_img);
        ImageView img = helper.getView(R.id.img);
        TextView tvTitle = helper.getView(R.id.tv_title);

        // The listener is attached even to entries whose block is hidden, but a hidden view
        // receives no taps.
        helper.addOnClickListener(R.id.rl_img);
        if ("-1".equals(item.getType())) {
            img.setImageResource(R.drawable.icon_apply_add);
            tvTitle.setText("添加");
            rlImg.setVisibility(View.VISIBLE);
        } else if ("-2".equals(item.getType())) {
            // The title text is left untouched here, so it keeps whatever this recycled view last
            // showed.
            rlImg.setVisibility(View.GONE);
        } else {
            tvTitle.setText(item.getName());
            rlImg.setVisibility(View.VISIBLE);
            // The null check is needed because a switch on a null String throws. Unlisted codes
            // leave the image from the view's previous entry.
            if (item.getType() != null) {
                switch (item.getType()) {
                    case "1":
                        img.setImageResource(R.drawable.icon_apply_qj);
                        break;
                    case "2":
                        img.setImageResource(R.drawable.icon_apply_rwxt);
                        break;
                    case "3":
                        img.setImageResource(R.drawable.icon_apply_wc);
                        break;
                    case "4":
                        img.setImageResource(R.drawable.icon_apply_chuchai);
                        break;
                    case "5":
                        img.setImageResource(R.drawable.icon_apply_wply);
                        break;
                    case "6":
                        img.setImageResource(R.drawable.icon_apply_jbsq);
                        break;
                    case "7":
                        img.setImageResource(R.drawable.icon_loss_kq);
                        break;
                    case "8":
                        img.setImageResource(R.drawable.icon_apply_tx);
                        break;
                    case "9":
                        img.setImageResource(R.drawable.icon_kq_change);
                        break;
                }
            }
        }
    }
}

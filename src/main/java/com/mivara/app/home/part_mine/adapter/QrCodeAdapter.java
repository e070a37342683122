/*
 * Fills item_qrcode rows from QrCode entries. The image at getQrcode is loaded with Glide,
 * center-cropped into iv_qrcode, and the remark is split on a literal "||" into two text lines.
 * The context passed in is kept only for Glide.
 */
package com.mivara.app.home.part_mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.yiqi.entity.QrCode;
import com.ralledor.app.R;

import java.util.List;

/**
 * 二维码列表适配器
 */

public class QrCodeAdapter extends BaseQuickAdapter<QrCode ,BaseViewHolder> {


    private Context context;

    public QrCodeAdapter(Context context,List<QrCode> data) {
        super(R.layout.item_qrcode, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, QrCode item) {
        Glide.with(context)
                .load(item.getQrcode()).centerCrop()
                .into((ImageView) helper.getView(R.id.iv_qrcode));
        // The pipes are escaped because | means alternation in a regex. A remark such as "A||B"
        // gives "A" and "B". The remark must be non-null and contain the separator, or indexing
        // [1] fails.
        helper.setText(R.id.tv_qrcode, item.getRemark().split("\\|\\|")[0]);
        helper.setText(R.id.tv_qrcode2, item.getRemark().split("\\|\\|")[1]);

    }
}

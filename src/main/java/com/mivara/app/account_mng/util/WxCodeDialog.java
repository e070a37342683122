/*
 * A dialog that shows one of three code images with a name and a description line, chosen by
 * setCodePosition. A close icon dismisses it, and a long press on the image saves a picture to the
 * device gallery. curPosition is the state the two paths share: setCodePosition writes it and
 * updates the views, and the long-press handler reads it again to pick the drawable and name to
 * save. For positions 0, 1 and 2 the saved picture therefore matches the one on screen. Call
 * setCodePosition before showing the dialog, since until then the views keep the layout's defaults
 * while curPosition is 0.
 */
package com.mivara.app.account_mng.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.yiqi.utils.ImageUtil;
import com.ralledor.app.R;

public class WxCodeDialog extends Dialog {
    private final ImageView ivCode;
    private final TextView tvName;
    /**
     * Last position passed to setCodePosition; it stays 0 until that method is called.
     */
    private int curPosition;
    private final TextView tvInfo;

    public WxCodeDialog(Context context) {
        super(context, R.style.MyDialog);
        setContentView(R.layout.dialog_wx_code);
        ivCode = findViewById(R.id.iv_code);
        ImageView close = findViewById(R.id.code_colse);
        tvName = findViewById(R.id.tv_name);
        tvInfo = findViewById(R.id.tv_info);
        close.setOnClickListener(
                v->{
                    dismiss();
                }
        );
        ivCode.setOnLongClickListener(v->{

            // Decodes the drawable again from resources rather than reading the ImageView. Any
            // position other than 0 or 1 falls through to the third image and name, so a position
            // of 7 would save the third image even though setCodePosition left the views
            // unchanged.
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),curPosition == 0?R.drawable.wx_teacher_shen:curPosition == 1?R.drawable.wx_teacher_mo:R.drawable.wx_teacher_wang);
            String name = context.getResources().getString(curPosition == 0?R.string.txt_shen:curPosition == 1?R.string.txt_mo:R.string.txt_wang);
            // A non-null result from saveImageToGallery counts as success. On null, the toast asks
            // the user to check whether permission is enabled.
            if(ImageUtil.saveImageToGallery(getContext(),bitmap,name)!=null){
                Toast.makeText(getContext(),"保存成功",Toast.LENGTH_SHORT).show();

            }else{
                Toast.makeText(getContext(),"保存失败,请查看您是否开启权限",Toast.LENGTH_SHORT).show();
            }
            // Returning false reports the long press as not consumed.
            return false;
        });
    }

    public void setCodePosition(int position) {
        curPosition = position;
        // Positions outside 0 to 2 match no case and leave the views as they were, although
        // curPosition has already been updated.
        switch (position){
            case 0:
                ivCode.setImageResource(R.drawable.wx_teacher_shen);
                tvName.setText(R.string.txt_shen);
                tvInfo.setText(R.string.txt_sxzxs);
                break;
            case 1:
                ivCode.setImageResource(R.drawable.wx_teacher_mo);
                tvName.setText(R.string.txt_mo);
                tvInfo.setText(R.string.txt_gjzxs);
                break;
            case 2:
                ivCode.setImageResource(R.drawable.wx_teacher_wang);
                tvName.setText(R.string.txt_wang);
                tvInfo.setText(R.string.txt_gjzxs);
                break;
        }
    }
}

/*
 * A bottom sheet offering two share targets, built as a grid from two parallel arrays through a
 * SimpleAdapter. A tap reports the grid position to OnSharedClickListener and then closes the
 * sheet: position 0 is "朋友圈" and 1 is "微信好友".
 */
package com.mivara.app.yiqi.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 微信分享方式选择的dialog
 */
public class SharedWxDialog extends BottomSheetDialog {
    private AlertDialog dialog;
    private GridView gridView;
    private SimpleAdapter saImageItems;
    /**
     * image and name are paired by index; the loop runs over image.length, so name must have at
     * least that many entries.
     */
    private int[] image={R.drawable.wx_circle_icon_60px,R.drawable.wx_icon_60px};
    private String[] name={"朋友圈","微信好友"};
    private OnSharedClickListener listener;

    public SharedWxDialog(Context context) {
        super(context);
        dialog = new AlertDialog.Builder(context).create();
        setContentView(R.layout.dialog_wx_shared);
        gridView = (GridView) findViewById(R.id.share_gridView);
        List<Map<String,Object>> listImageItem = new ArrayList<Map<String, Object>>();
        for(int i=0;i<image.length;i++){
            Map<String,Object> map = new HashMap<>();
            map.put("ItemImage",image[i]);
            map.put("ItemText",name[i]);
            listImageItem.add(map);
        }
        // The "ItemImage" and "ItemText" keys are bound in order to imageView1 and textView1 in
        // each grid cell.
        saImageItems = new SimpleAdapter(context,listImageItem, R.layout.adapter_share_item,
                new String[]{"ItemImage","ItemText"},new int[]{R.id.imageView1,R.id.textView1});
        gridView.setAdapter(saImageItems);
        // Without a listener, a tap does nothing and the sheet stays open.
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            if (listener!=null){
                listener.onSharedClick(position);
                dismiss();
            }
        });
    }



    public void setOnSharedClickListener(OnSharedClickListener listener){
        this.listener = listener;
    }


    public interface OnSharedClickListener{
        void onSharedClick(int position);
    }

}

/*
 * Binds each ScoreBean to a row with its icon, its title and a WithBlueRightBt whose label and
 * style depend on the item's type and check flag. Only type 0 rows react to taps. A tap flips the
 * item's check flag and restyles the button in place, so the selection lives in the data list
 * itself.
 */
package com.mivara.app.part_cz.cz_salary.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.home.part_application.entity.ScoreBean;
import com.mivara.app.part_cz.cz_salary.widget.WithBlueRightBt;
import com.ralledor.app.R;

import java.util.List;

public class AddIconAdapter extends BaseQuickAdapter<ScoreBean, BaseViewHolder> {

    public AddIconAdapter(List<ScoreBean> data) {
        super( R.layout.adapter_add_icon, data );
    }

    @Override
    protected void convert(BaseViewHolder helper, final ScoreBean item) {
        final int position = helper.getLayoutPosition ();
        ImageView ivIcon = helper.getView ( R.id.iv_icon );
        TextView tvIcon = helper.getView ( R.id.tv_icon );
        View rlRoot = helper.getView ( R.id.rl_root );
        View line = helper.getView (com.heiko.scan.R.id.line);
        WithBlueRightBt wbrBt = helper.getView ( R.id.wbrBt );
        ivIcon.setImageResource ( item.getIcon () );
        tvIcon.setText ( item.getTitle () );
        // Type 0 gets the "add" label, type 1 the "already added" label, and any other value the
        // "not opened" label.
        if(item.getType ()==0){
            wbrBt.setSelectName ( "添加" );
        }else if(item.getType ()==1){
            wbrBt.setSelectName ( "已添加" );
        }else {
            wbrBt.setSelectName ( "未开通" );
        }
        // Only type 0 rows show a selected or unselected look; every other type gets the unselect
        // style whatever its check flag is.
        if(item.getType ()==0&&item.isCheck ()){
            wbrBt.setSelectTrue ();
        }else if(item.getType ()==0&&!item.isCheck ()){
            wbrBt.setSleNoIvShow ();
        }else {
            wbrBt.setUnSelect ();
        }
        // The divider is hidden on the last row only; with 4 items, position 3 hides it.
        line.setVisibility ( position == getData ().size () - 1 ? View.INVISIBLE : View.VISIBLE );
        if(item.getType ()==0) {
            rlRoot.setOnClickListener ( v -> {
                boolean check = item.isCheck ();
                if (check){
                    wbrBt.setSleNoIvShow ();
                }else{
                    wbrBt.setSelectTrue ();
                }
                item.setCheck ( !check );
            } );
        } else {
            // Cleared because row views are reused, so a view last bound to a type 0 item would
            // otherwise keep toggling.
            rlRoot.setOnClickListener ( null );
        }
    }


}

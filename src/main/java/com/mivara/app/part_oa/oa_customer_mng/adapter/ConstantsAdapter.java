/*
 * Shows the chat phrase list with an edit mode that reveals delete and edit icons. Clicks on the
 * text, edit and delete views are registered as child clicks, so the host gets them through the
 * item-child click callback and tells them apart by view id. setEdit switches the mode and rebinds
 * every row.
 */
package com.mivara.app.part_oa.oa_customer_mng.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_oa.oa_customer_mng.entity.CustomerConstantsVo;
import com.ralledor.app.R;

import java.util.List;

/**
 * Des:    客户聊天常用语适配器
 */

public class ConstantsAdapter extends BaseQuickAdapter<CustomerConstantsVo,BaseViewHolder> {

    public ConstantsAdapter(List<CustomerConstantsVo> data) {
        super(R.layout.adapter_customer_chat_constants, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerConstantsVo item) {
        int position = helper.getLayoutPosition();
        helper.setText(R.id.tv_constants,item.getContent());
        helper.addOnClickListener(R.id.iv_delete);
        helper.addOnClickListener(R.id.iv_edit);
        helper.addOnClickListener(R.id.tv_constants);
        // The icons appear only in edit mode and only for phrases whose type is not 0, so type-0
        // entries never show them.
        helper.getView(R.id.iv_delete).setVisibility(editEnable && item.getType() != 0?View.VISIBLE:View.GONE);
        helper.getView(R.id.iv_edit).setVisibility(editEnable && item.getType() != 0?View.VISIBLE:View.GONE);
        // The first row hides its separator, so lines appear only between rows.
        helper.getView(R.id.line).setVisibility(position == 0?View.GONE:View.VISIBLE);
    }


    //是否编辑模式,默认不可编辑
    private boolean editEnable = false;
    public void setEdit(boolean edit){
        this.editEnable = edit;
        notifyDataSetChanged();
    }
}

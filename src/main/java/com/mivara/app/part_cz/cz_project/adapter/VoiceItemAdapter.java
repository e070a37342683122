/*
 * Binds a list of voice recordings, each row a VoiceSoundButton given the row's layout position
 * and its ChatModle. Each row also has a delete area, shown only in edit mode and reported through
 * the base adapter's child-click handling.
 */
package com.mivara.app.part_cz.cz_project.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_cz.cz_project.entity.ChatModle;
import com.mivara.app.part_cz.cz_project.view.VoiceSoundButton;
import com.ralledor.app.R;

import java.util.List;

public class VoiceItemAdapter extends BaseQuickAdapter<ChatModle,BaseViewHolder> {

    private boolean isEdit;

    public VoiceItemAdapter(List<ChatModle> data, boolean isEdit) {
        super(R.layout.adapter_log_result_item, data);
        this.isEdit=isEdit;
    }

    /**
     * Every row is redrawn so that each delete area follows the new mode at once.
     */
    public void setEdit(boolean isEdit){
        this.isEdit=isEdit;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatModle item) {
        VoiceSoundButton voiceSoundButton=helper.getView(R.id.bt_audio);
        helper.getView(R.id.rl_delete_voice).setVisibility(isEdit?View.VISIBLE:View.GONE);
        helper.addOnClickListener(R.id.rl_delete_voice);
        voiceSoundButton.setVoicePath(helper.getLayoutPosition(),item,false);
    }
}

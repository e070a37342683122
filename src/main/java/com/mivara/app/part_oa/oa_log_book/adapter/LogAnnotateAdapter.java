/*
 * Lists voice clips (ChatModle), each with a play button, plus a delete control in edit mode.
 * Every bound button is stored in voiceMap under its layout position. When a clip ends, the
 * adapter looks at and after that row for a clip from another employee that DbManager has not
 * marked as heard, and starts that row's button. If there is none, it tells the listener whether
 * all such clips are heard. The static preVoicebt holds the last started button so that starting
 * another stops it.
 */
package com.mivara.app.part_oa.oa_log_book.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_cz.cz_project.entity.ChatModle;
import com.mivara.app.part_cz.cz_project.view.VoiceSoundButton;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.ralledor.app.R;

import java.util.HashMap;
import java.util.List;

@SuppressWarnings("all")
public class LogAnnotateAdapter extends BaseQuickAdapter<ChatModle, BaseViewHolder> {
    /**
     * Static, so all instances of this adapter share it: starting a clip in one list stops an
     * unfinished clip started from another.
     */
    public static VoiceSoundButton preVoicebt;
    private int autoPlayPosition = -1;
    /**
     * Employee id from DbManager's employee info, read once at construction. Clips whose getEmpid
     * equals it are never auto-played or counted as unheard.
     */
    private String employeeid;
    private HashMap<Integer, VoiceSoundButton> voiceMap;
    private AlertDialog deleteVoiceDialog;
    private IdeleteVoiceListener listener;
    /**
     * Decides whether each row's delete control is visible.
     */
    private boolean isEdit;

    public LogAnnotateAdapter(List<ChatModle> data, boolean isEdit) {
        super(R.layout.adapter_log_result_item, data);
        employeeid = DbManager.getInstance().getEmployeeInfo(true).getEmployeeid();
        voiceMap = new HashMap<>();
        this.isEdit = isEdit;
    }

    /**
     * Assigns mData directly and redraws once, so the new data and the edit state show together.
     */
    public void setNewDataWithState(List<ChatModle> data,boolean isEdit) {
        mData = data;
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper,final ChatModle item) {
        final VoiceSoundButton ivAudio = helper.getView(R.id.bt_audio);
        View view = helper.getView(R.id.rl_delete_voice);
        view.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        // The lambda reads the layout position when clicked, not when bound, so a row shifted by
        // an earlier removal deletes its current item.
        view.setOnClickListener(v -> showDeleteVoiceDialog(helper.getLayoutPosition()));
        final int position = helper.getLayoutPosition();

        ivAudio.setVoicePath(position, item, true);
        ivAudio.setOnStartIvClickListener(new VoiceSoundButton.OnStartIvClickListener() {
            @Override
            public void onStartClick() {
                // Starting a different button stops the previous one if it has not finished.
                // Pressing the same button again leaves preVoicebt unchanged.
                if (ivAudio != preVoicebt) {
                    if (preVoicebt != null && !preVoicebt.isFinish) {
                        preVoicebt.stopAnimation(true);
                    }
                    preVoicebt = ivAudio;
                }
            }

            @Override
            public void onVoiceFinish(int itemPosition) {
                //是否需要自动播放语音
                autoPlayPosition = -1;
                // The search starts at itemPosition itself. For example, with employeeid "A" and
                // clips from A, from B (unheard) and from B (heard), finishing row 0 skips it as
                // A's own clip and picks row 1.
                for (int i = itemPosition; i < mData.size(); i++) {
                    if (!employeeid.equals(mData.get(i).getEmpid()) && !DbManager.getInstance().checkChatWatch(employeeid, mData.get(i).getPath())) {
                        autoPlayPosition = i;
                        break;
                    }
                }
                if (autoPlayPosition != -1) { //需要自动播放下一条
                    autoPlayVoice();
                } else {  //不需要自动播放
                    // The full scan runs only when a listener is set. It reports true when no clip
                    // from another employee is left unheard, including when there are no such
                    // clips.
                    if (listener != null) {
                        //是否全听完了
                        boolean isAllWatch = true;
                        for (int i = 0; i < mData.size(); i++) {
                            if (!employeeid.equals(mData.get(i).getEmpid()) && !DbManager.getInstance().checkChatWatch(employeeid, mData.get(i).getPath())) {
                                isAllWatch = false;
                                break;
                            }
                        }
                        listener.onVoiceFinish(isAllWatch);
                    }
                }

            }
        });
        // With a nonzero copyTimes, the button's look is restored from item.isVoiceIsStart:
        // resumeView if the clip was started, resetView otherwise.
        if (ivAudio.copyTimes != 0) {
            ivAudio.setVoicePath(position, item, true);
            if (item.isVoiceIsStart()) {
                ivAudio.resumeView();
            } else {
                ivAudio.resetView();
            }
        } else {
            ivAudio.setVoicePath(position, item, true);
        }
        // Keyed by layout position. A recycled button leaves the key of its earlier row first, so
        // if the next clip's row is not bound, autoPlayVoice finds no button and nothing plays.
        voiceMap.values().remove(ivAudio);
        voiceMap.put(position, ivAudio);

    }

    private void showDeleteVoiceDialog(final int voicePosition) {
        // Created once, with its message and cancel button.
        if (deleteVoiceDialog == null) {
            deleteVoiceDialog = new AlertDialog(mContext);
            deleteVoiceDialog.setMessage(R.string.txt_scyypz);
            deleteVoiceDialog.setNegativeButton("取消", true, v -> deleteVoiceDialog.dismiss());
        }
        // The delete action is replaced on every show, so it captures the position passed in this
        // time rather than an earlier one.
        deleteVoiceDialog.setPositiveButton("删除", true, v -> {
            deleteVoiceDialog.dismiss();
            // remove rebinds the rows below at their new positions; the last position then holds
            // no clip, so its button leaves voiceMap.
            remove(voicePosition);
            voiceMap.remove(getData().size());
            // Only an emptied list triggers onDeleteAllVoice; partial deletions report nothing.
            if (getData().size() == 0) {
                if (listener != null)
                    listener.onDeleteAllVoice();
            }
        });
        deleteVoiceDialog.show();
    }

    /**
     * 自动播放下一条语音
     */
    private void autoPlayVoice() {
        VoiceSoundButton voiceSoundButton = voiceMap.get(autoPlayPosition);
        if (voiceSoundButton != null)
            voiceSoundButton.ctrlPlayer();
    }


    public void setDeleteVoiceListener(IdeleteVoiceListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for the host: onDeleteAllVoice runs after the last clip is deleted. onVoiceFinish
     * runs after a clip ends with nothing left to auto-play, and its flag is true when every other
     * employee's clip is heard.
     */
    public interface IdeleteVoiceListener {
        /**
         * 只有编辑的时候才能删语音
         */
        void onDeleteAllVoice();

        void onVoiceFinish(boolean isLast);
    }

    /**
     * 销毁多媒体
     */
    public void onRealseMedia() {
        // Stops the current clip and drops the shared reference. Clearing voiceMap means auto-play
        // finds no button until rows are bound again.
        if (preVoicebt != null) {
            preVoicebt.stopAnimation(true);
            preVoicebt = null;
        }
        if (voiceMap != null) {
            voiceMap.clear();
        }
    }

    /**
     * 停止多媒体
     */
    public void onStopMedia() {
        // Unlike onRealseMedia, this keeps voiceMap, so later auto-play still reaches rows that
        // are already bound.
        if (preVoicebt != null) {
            preVoicebt.stopAnimation(true);
            preVoicebt = null;
        }
    }
}

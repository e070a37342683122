/*
 * Binds the voice messages of the parent item at parentIndex and registers each VoiceSoundButton
 * in voiceMap, a map from parent index to child position to button that is shared by the caller.
 * The static preVoicebt holds the button that last started playing across all instances, so
 * starting another one stops it first. When a voice finishes, the code scans voiceMap in ascending
 * parent order, from its own item onward. It looks for the first voice that was not sent by the
 * current employee and is not recorded as watched in DbManager, then plays it.
 */
package com.mivara.app.part_oa.oa_log_book.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_cz.cz_project.entity.ChatModle;
import com.mivara.app.part_cz.cz_project.view.VoiceSoundButton;
import com.mivara.app.part_oa.oa_log_book.entity.LogResultItemVo;
import com.mivara.app.yiqi.base.DbManager;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class LogResultItemAdapter extends BaseQuickAdapter<ChatModle, BaseViewHolder> {
    private HashMap<Integer, HashMap<Integer, VoiceSoundButton>> voiceMap;
    public static VoiceSoundButton preVoicebt;// 当前播放的控件
    private int parentIndex;
    private List<LogResultItemVo> modleList;
    private boolean isEdit;
    /**
     * Read once when the adapter is built; used to skip the user's own voices during auto-play.
     */
    private String employeeid = DbManager.getInstance().getEmployeeInfo(true).getEmployeeid();
    /**
     * Child position and parent index of the next voice to auto-play; -1 means none was found.
     */
    private int autoPlayPosition = -1;
    private int autoPlayParentPosition = -1;

    LogResultItemAdapter(List<ChatModle> data, HashMap<Integer, HashMap<Integer, VoiceSoundButton>> voiceMap, int parentIndex, List<LogResultItemVo> modleList, boolean isEdit) {
        super(R.layout.adapter_log_result_item, data);
        this.voiceMap = voiceMap;
        this.parentIndex = parentIndex;
        this.modleList = modleList;
        this.isEdit = isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        // Rebinds every row so the delete areas show or hide for the new mode.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatModle item) {
        final VoiceSoundButton ivAudio = helper.getView(R.id.bt_audio);
        helper.getView(R.id.rl_delete_voice).setVisibility(isEdit ? View.VISIBLE : View.GONE);
        helper.addOnClickListener(R.id.bt_audio);
        helper.addOnClickListener(R.id.rl_delete_voice);
        final int position = helper.getLayoutPosition();
        ivAudio.setVoicePath(position, item, true);
        ivAudio.setOnStartIvClickListener(new VoiceSoundButton.OnStartIvClickListener() {
            @Override
            public void onStartClick() {
                // Only a different button triggers a stop, and the previous one is stopped only
                // while it has not finished.
                if (ivAudio != preVoicebt) { // 说明点击的是另一个播放，前一个播放停止
                    if (preVoicebt != null && !preVoicebt.isFinish) {
                        preVoicebt.stopAnimation(true);
                    }
                    preVoicebt = ivAudio;
                }
            }

            @Override
            public void onVoiceFinish(int itemPosition) {
                autoPlayPosition = -1;
                Set<Integer> allKey = voiceMap.keySet();
                ArrayList<Integer> allKeyList = new ArrayList<>(allKey);
                Collections.sort(allKeyList, new Comparator<Integer>() {
                    @Override
                    public int compare(Integer lhs, Integer rhs) {
                        return lhs.compareTo(rhs);
                    }
                });
                // Keys are sorted ascending so parents are searched in list order; an empty map
                // means there is nothing to play.
                if (allKeyList.size() == 0) return;
                //查找下一个Position
                int nextPosition = parentIndex;
                while (nextPosition <= allKeyList.get(allKeyList.size() - 1)) {
                    HashMap<Integer, VoiceSoundButton> voiceSoundButtonHashMap = voiceMap.get(nextPosition);
                    if (voiceSoundButtonHashMap != null) {
                        // In the finished voice's own parent the scan starts at that voice's
                        // position; later parents start at 0. Child indices run up to the number
                        // of registered buttons, and the parent index also indexes modleList. A
                        // match pushes nextPosition past the largest key, which ends the outer
                        // loop.
                        int start = 0;
                        if (nextPosition == parentIndex) {
                            start = position;
                        }
                        for (int i = start; i < voiceSoundButtonHashMap.size(); i += 1) {
                            ArrayList<ChatModle> listVoice = modleList.get(nextPosition).getListVoice();
                            if (!employeeid.equals(listVoice.get(i).getEmpid()) && !DbManager.getInstance().checkChatWatch(employeeid, listVoice.get(i).getPath())) {
                                autoPlayParentPosition = nextPosition;
                                autoPlayPosition = i;
                                nextPosition = allKeyList.get(allKeyList.size() - 1) + 1;
                                break;
                            }
                        }
                        // Moves nextPosition to the next key in sorted order, or past the last key
                        // if it was the largest. With keys 0, 2, 5 and nextPosition 2, the next
                        // pass checks 5.
                        for (int i = 0; i < allKeyList.size(); i++) {
                            if (nextPosition == allKeyList.get(i)) {
                                i += 1;
                                if (i < allKeyList.size()) {
                                    nextPosition = allKeyList.get(i);
                                } else {
                                    nextPosition = allKeyList.get(allKeyList.size() - 1) + 1;
                                }
                                break;
                            }
                        }

                    }
                }
                if (autoPlayPosition != -1 && autoPlayParentPosition != -1)
                    autoPlayVoice();
            }
        });
        // Registers this button under parentIndex and position, replacing any button bound earlier
        // at that position, so onVoiceFinish and autoPlayVoice can find it.
        HashMap<Integer, VoiceSoundButton> listHashMap = voiceMap.get(parentIndex);
        if (listHashMap == null) {
            listHashMap = new HashMap<>();
        }
        listHashMap.put(position, ivAudio);
        voiceMap.put(parentIndex, listHashMap);
    }

    private void autoPlayVoice() {
        // Does nothing when the target parent or child has no registered button.
        HashMap<Integer, VoiceSoundButton> childVoiceBtn = voiceMap.get(autoPlayParentPosition);
        if (childVoiceBtn == null) return;
        VoiceSoundButton voice = childVoiceBtn.get(autoPlayPosition);
        if (voice != null) voice.ctrlPlayer();
    }
}

/*
 * Binds the rows of a log-creation form. The first rows are fixed fields counted by
 * defineItemCount, and the rows after them are numbered results that can be deleted. Any row that
 * holds voice clips shows them in a nested LogResultItemAdapter instead of a text field. Typed
 * text is written straight back into each LogResultItemVo through a TextWatcher, so the data list
 * itself carries the form's content. In voice mode (voiceState) the text fields stop taking focus,
 * and tapping an empty row makes it selectPosition, which callers read through getSelectPosition.
 * voiceMap is shared with every nested adapter and is cleared by setNewData and onRealseMedia.
 */
package com.mivara.app.part_oa.oa_log_book.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_cz.cz_project.entity.ChatModle;
import com.mivara.app.part_cz.cz_project.view.VoiceSoundButton;
import com.mivara.app.part_cz.cz_salary.widget.ExtendedEditText;
import com.mivara.app.part_oa.oa_log_book.entity.LogResultItemVo;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.ralledor.app.R;

import java.util.HashMap;
import java.util.List;

public class LogCreateResultAdapter extends BaseQuickAdapter<LogResultItemVo, BaseViewHolder> {

    /**
     * Row whose background is drawn selected in voice mode; -1 means no row.
     */
    private int selectPosition = -1;
    /**
     * Position of the remark field that holds focus, read from that field's tag; -1 when no field
     * has focus.
     */
    private int focusPosition = -1;
    /**
     * Hint for result rows, loaded from string resources on the first bind that needs it and kept
     * afterwards.
     */
    private String resultHint;
    private boolean voiceState, isEdit, voicePower;


    /**
     * The outer key is row position minus one, as passed to each LogResultItemAdapter and used
     * again in showDeleteVoiceDialog; the inner map is filled and read by that nested adapter.
     */
    private HashMap<Integer, HashMap<Integer, VoiceSoundButton>> voiceMap = new HashMap<>();
    private AlertDialog deleteVoiceDialog;
    /**
     * Number of fixed fields; every row after them is a result row.
     */
    private int defineItemCount;

    public LogCreateResultAdapter(List<LogResultItemVo> data, int defineItemCount, boolean isEdit, boolean voicePower) {
        super(R.layout.adapter_log_day_result_create, data);
        this.defineItemCount = defineItemCount;
        this.isEdit = isEdit;
        this.voicePower = voicePower;
    }


    /**
     * Replaces the list and all mode flags in one refresh; voiceMap is emptied first so buttons
     * bound to the old rows are not kept.
     */
    public void setNewData( List<LogResultItemVo> data, int defineItemCount, boolean isEdit, boolean voicePower){
        this.isEdit = isEdit;
        this.voicePower = voicePower;
        this.defineItemCount = defineItemCount;
        voiceMap.clear();
        super.setNewData(data);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Turning the remark field off and back on each time a row is attached leaves it enabled
        // after convert has run.
        EditText editText = holder.getView(R.id.et_remark);
        if (editText != null) {
            editText.setEnabled(false);
            editText.setEnabled(true);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, LogResultItemVo item) {
        RecyclerView rclResult = helper.getView(R.id.rcl_log);
        View viewLine8dp = helper.getView(R.id.view_line_8dp);
        // The position is captured once so the click and focus lambdas below compare against the
        // position this row was bound at.
        final int position = helper.getLayoutPosition();
        helper.addOnClickListener(R.id.iv_del);
        helper.addOnClickListener(R.id.iv_add);
        helper.addOnClickListener(R.id.iv_voice);

        ExtendedEditText etContent = helper.getView(R.id.et_remark);
        TextView tvContent = helper.getView(R.id.tv_remak);
        View rlResult = helper.getView(R.id.rl_result);
        TextView tvModleTitle = helper.getView(R.id.tv_modle_title);
        ImageView ivDel = helper.getView(R.id.iv_del);
        ImageView ivVoice = helper.getView(R.id.iv_voice);
        View ivAdd = helper.getView(R.id.iv_add);
        View line = helper.getView(com.heiko.scan.R.id.line);
        View rlHeder = helper.getView(R.id.rl_result_title);

        // The divider above the row is hidden at position 1.
        if (position == 1) {
            line.setVisibility(View.INVISIBLE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
        rlResult.setSelected(isEdit && voiceState && position == selectPosition);
        ivAdd.setVisibility(isEdit ? View.VISIBLE : View.GONE);

        // Rows up to defineItemCount are fixed fields. With defineItemCount 3, position 3 is the
        // last field and position 4 is titled 结果1.
        if (position < defineItemCount + 1) {//默认填写项
            etContent.setHint("请输入".concat(item.getName()).concat(item.isMust() ? "（必填项）" : "（选填项）"));
            if (isEdit) {
                if (voicePower) {
                    // The voice icon on a fixed field hides while voice mode is on.
                    ivVoice.setVisibility(voiceState ? View.GONE : View.VISIBLE);
                } else {
                    ivVoice.setVisibility(View.GONE);
                }
            } else {
                ivVoice.setVisibility(View.GONE);
            }
            ivDel.setVisibility(View.GONE);
            tvModleTitle.setText(item.getName());
        } else {
            if (TextUtils.isEmpty(resultHint)) {
                resultHint = mContext.getResources().getString(R.string.txt_srjg);
            }
            tvModleTitle.setText("结果" + (position - defineItemCount));
            etContent.setHint(resultHint);
            if (isEdit) {
                ivDel.setImageResource(R.drawable.delete_field_sle);
                ivDel.setVisibility(View.VISIBLE);
            } else {
                ivDel.setVisibility(View.GONE);
            }
        }

        // In voice mode the field acts only as a click target. An empty row becomes
        // selectPosition, and the full refresh moves the highlight to it; rows that already have
        // text can't be chosen.
        if (isEdit && voiceState) {
            rlResult.setOnClickListener(v -> {
                if (TextUtils.isEmpty(item.getRemark()) && selectPosition != position) {
                    selectPosition = position;
                    notifyDataSetChanged();
                    Log.e("TAGxxx", "convert: //语音切换状态 点击为选中");
                }
            });
            etContent.setFocusableInTouchMode(false);
            etContent.setFocusable(false);
            etContent.setCursorVisible(false);
            etContent.setOnClickListener(v -> {
                if (TextUtils.isEmpty(item.getRemark()) && selectPosition != position) {
                    selectPosition = position;
                    notifyDataSetChanged();
                }
            });

        } else {
            // Outside voice mode, the field's editability follows isEdit and the click listeners
            // are cleared, because a recycled view may still carry the voice-mode ones.
            etContent.setEnabled(isEdit);
            etContent.setFocusableInTouchMode(isEdit);
            etContent.setFocusable(isEdit);
            etContent.setCursorVisible(isEdit);
            rlResult.setOnClickListener(null);
            etContent.setOnClickListener(null);
        }

        // The results header is drawn only on the row at position defineItemCount. When not
        // editing and the item count is exactly defineItemCount plus 2 (for example 5 items with 3
        // fields), that header is hidden too.
        if (defineItemCount == position) {
            if (!isEdit && getItemCount() - 2 == defineItemCount) {
                rlHeder.setVisibility(View.GONE);
                viewLine8dp.setVisibility(View.GONE);
            } else {
                rlHeder.setVisibility(View.VISIBLE);
                viewLine8dp.setVisibility(View.VISIBLE);
            }
        } else {
            rlHeder.setVisibility(View.GONE);
            viewLine8dp.setVisibility(View.GONE);
        }

        if (item.getListVoice() == null || item.getListVoice().size() == 0) {
            rclResult.setVisibility(View.GONE);
            etContent.setVisibility(View.VISIBLE);
            // Old watchers and the focus listener are removed before setText. This keeps a
            // recycled view from writing this row's text into its previous item and stops a
            // watcher firing during binding.
            etContent.clearTextChangedListeners();
            etContent.setOnFocusChangeListener(null);
            etContent.setText(item.getRemark());
            // The tag carries this row's position to the focus listener below.
            etContent.setTag(position);
            if (isEdit) {

                // Places the cursor after the existing text.
                etContent.setSelection(etContent.getText().length());
                etContent.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int start,
                                                  int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start,
                                              int before, int count) {
                        Log.e("TAGxxx", "onTextChanged: "+charSequence);
                        // Every edit updates the item's remark, which the voice-mode checks also
                        // read to decide whether a row is empty.
                        item.setRemark(charSequence.toString());

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
                etContent.setOnFocusChangeListener((v, hasFocus) -> {
                    if (hasFocus) {
                        focusPosition = (int) v.getTag();
                    } else {
                        focusPosition = -1;
                    }
                });
                tvContent.setVisibility(View.GONE);
                etContent.setVisibility(View.VISIBLE);
            } else {
                etContent.setVisibility(View.GONE);
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(item.getRemark());
            }
        } else {
            tvContent.setVisibility(View.GONE);
            etContent.setVisibility(View.GONE);
            rclResult.setVisibility(View.VISIBLE);
            rclResult.setNestedScrollingEnabled(false);
            // A new nested adapter is built on every bind; it shares voiceMap and the full data
            // list and gets position minus one as its key.
            rclResult.setLayoutManager(new LinearLayoutManager(mContext));

            LogResultItemAdapter vvAdapter = new LogResultItemAdapter(item.getListVoice(), voiceMap, position - 1, getData(), isEdit);
            vvAdapter.setOnItemChildClickListener((adapter, view, childPosition) -> {
                // Child clicks do nothing outside edit mode.
                if (!isEdit) {
                    return;
                }
                if (view.getId() == R.id.bt_audio) { //播放声音
                    // Playing a clip in voice mode also selects this row, under the same
                    // empty-remark rule as a tap on the row.
                    if (voiceState && TextUtils.isEmpty(item.getRemark()) && selectPosition != position) {
                        selectPosition = position;
                        notifyDataSetChanged();
                    }
                } else if (view.getId() == R.id.rl_delete_voice) {// 删除声音
                    showDeleteVoiceDialog(position, vvAdapter, childPosition);
                }
            });
            rclResult.setAdapter(vvAdapter);
        }


    }

    private void showDeleteVoiceDialog(int parentPosition, LogResultItemAdapter resultItemAdapter, int voicePosition) {
        // The dialog and its cancel button are built once. The positive button is set again on
        // every call so it acts on this call's nested adapter and clip position.
        if (deleteVoiceDialog == null) {
            deleteVoiceDialog = new AlertDialog(mContext);
            deleteVoiceDialog.setMessage(R.string.txt_scyy);
            deleteVoiceDialog.setNegativeButton("取消", true, v -> deleteVoiceDialog.dismiss());
        }
        deleteVoiceDialog.setPositiveButton("删除", true, v -> {
            deleteVoiceDialog.dismiss();
            List<ChatModle> resultVoice = resultItemAdapter.getData();
            // remove rebinds the clips below at their new positions; the row's last position then
            // holds no clip, so its button leaves voiceMap.
            resultItemAdapter.remove(voicePosition);
            voiceMap.get(parentPosition - 1).remove(resultVoice.size());
            // Once the last clip is gone, the row is rebound so convert shows the text field
            // again.
            if (resultVoice.size() == 0) {
                notifyItemChanged(parentPosition);
            }
        });
        deleteVoiceDialog.show();
    }

    /**
     * This setter and the voice-state setters below refresh the whole list, because selection and
     * voice mode change the bindings of every row.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public boolean isVoiceState() {
        return voiceState;
    }

    public void setVoiceState(boolean voiceState) {
        this.voiceState = voiceState;
        notifyDataSetChanged();
    }

    public void setVoicePositionAndState(int selectPosition, boolean voiceState) {
        this.voiceState = voiceState;
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    public int getFocusPosition() {
        return focusPosition;
    }

    /**
     * Unlike the other setters, this one does not refresh the list.
     */
    public void setFocusPosition(int focusPosition) {
        this.focusPosition = focusPosition;

    }

    /**
     * 释放音频播放
     */
    public void onRealseMedia() {
        // preVoicebt is a static field of LogResultItemAdapter, so any nested list can have set
        // it; its animation is stopped and the reference dropped.
        if (LogResultItemAdapter.preVoicebt != null) {
            LogResultItemAdapter.preVoicebt.stopAnimation(true);
            LogResultItemAdapter.preVoicebt = null;
        }
        // Releasing also forgets all voice buttons, while onStopMedia below only stops playback.
        if (voiceMap != null) {
            voiceMap.clear();
        }
    }

    /**
     * 停止播放音频
     */
    public void onStopMedia() {
        if (LogResultItemAdapter.preVoicebt != null) {
            LogResultItemAdapter.preVoicebt.stopAnimation(true);
            LogResultItemAdapter.preVoicebt = null;
        }
    }
}

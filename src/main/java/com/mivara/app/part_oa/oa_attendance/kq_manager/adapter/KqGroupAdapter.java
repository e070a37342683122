/*
 * Renders each attendance group as a card with its name, scheduling type, head count and
 * attendance days. The card also holds summaries of its check-in modes and bound devices. Modes
 * from typelist are sorted by type code into two comma-joined strings, and devices into one
 * semicolon-joined string. Each summary either fills its text and selects its icon, or falls back
 * to 暂无设置 with the icon cleared. Card margins are then set by layout position.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.DeviceVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqGroupVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqModeVo;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.ralledor.app.R;

import java.util.List;

public class KqGroupAdapter extends BaseQuickAdapter<KqGroupVo,BaseViewHolder> {
    /**
     * Fixed at construction. When true, the settings link shows on every card.
     */
    private boolean editPower;

    public KqGroupAdapter(List<KqGroupVo> data,boolean editPower) {
        super(R.layout.adapter_kq_group,data);
        this.editPower = editPower;
    }

    @Override
    protected void convert(BaseViewHolder helper, KqGroupVo item) {
        // When editPower is false, only cards whose group id is null or empty show the settings
        // link.
        helper.getView(R.id.tv_setting_info).setVisibility(editPower || TextUtils.isEmpty(item.getGroupid()) ? View.VISIBLE:View.GONE);
        helper.addOnClickListener(R.id.tv_setting_info);
        helper.addOnClickListener(R.id.tv_see_member);
        // The scheduling label is 固定班制 when getAttendanceCycleScheduling is null and 周期排班
        // otherwise.
        helper.setText(R.id.tv_group_name,item.getGroup_name())
                .setText(R.id.tv_class_type, item.getAttendanceCycleScheduling()==null?"固定班制":"周期排班")
                .setText(R.id.tv_total, item.getCount()+"人")
                .setText(R.id.tv_week, item.getAttendance_types());
        List<KqModeVo> typelist = item.getTypelist();
        StringBuilder wifiNames = new StringBuilder();
        StringBuilder mainNames = new StringBuilder();
        StringBuilder deviceNames = new StringBuilder();
        // Each name is appended after a leading comma, so the prefix can later be trimmed by
        // dropping the first character. Type codes other than "1" and "2" are skipped.
        if (typelist!=null && typelist.size()>0) {
            for (KqModeVo vo : typelist) {
                if ("1".equals(vo.getAttendance_type())) {
                    wifiNames.append(",");
                    wifiNames.append(vo.getAttendance_name());
                } else if ("2".equals(vo.getAttendance_type())){
                    mainNames.append(",");
                    mainNames.append(vo.getAttendance_name());
                }
            }
        }

        // Each device is written as "name seq;", so devices A/1 and B/2 give "A 1;B 2;".
        if (item.getDeviceList()!=null) {
            for (DeviceVo vo : item.getDeviceList()) {
                deviceNames.append(vo.getDeviceName());
                deviceNames.append(" ");
                deviceNames.append(vo.getDeviceSeq());
                deviceNames.append(";");
            }
        }

        // The mode icon is selected whenever the attendance days text is non-empty.
        helper.getView(R.id.iv_modle).setSelected(!TextUtils.isEmpty(item.getAttendance_types()));


        // Every branch sets both the text and the icon state. A recycled card therefore never
        // keeps another group's summary.
        if (wifiNames.length()>0){
            // substring(1) strips the leading comma, so ",A,B" becomes "A,B".
            helper.setText(R.id.tv_wifi_name, wifiNames.substring(1,wifiNames.length()));
            helper.getView(R.id.iv_wifi).setSelected(true);

        } else {
            helper.getView(R.id.iv_wifi).setSelected(false);
            helper.setText(R.id.tv_wifi_name, "暂无设置");
        }

        if (mainNames.length()>0){
            helper.setText(R.id.tv_manager,mainNames.substring(1,mainNames.length()));
            helper.getView(R.id.iv_location).setSelected(true);

        } else {
            helper.getView(R.id.iv_location).setSelected(false);
            helper.setText(R.id.tv_manager, "暂无设置");
        }

        if (deviceNames.length()>0) {
            // Drops the trailing semicolon, so "A 1;B 2;" becomes "A 1;B 2".
            helper.setText(R.id.tv_device_name,deviceNames.substring(0,deviceNames.length()-1));
            helper.getView(R.id.iv_device).setSelected(true);
        } else {
            helper.getView(R.id.iv_device).setSelected(false);
            helper.setText(R.id.tv_device_name,"暂无设置");
        }
        // The cast requires card_root's parent to be a LinearLayout. The params object is modified
        // in place.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) helper.getView(R.id.card_root).getLayoutParams();
        // Each branch sets all four margins, so a recycled card never keeps values from an earlier
        // position. Position 0 gets 10dp top and 5dp bottom. The position equal to
        // getData().size() gets 5dp top and 10dp bottom. Every other position gets 5dp on both.
        // All positions get 10dp on each side.
        if (helper.getLayoutPosition() == 0) {
            layoutParams.topMargin = DisplayUtil.dp2px(mContext,10f);
            layoutParams.bottomMargin = DisplayUtil.dp2px(mContext,5f);
            layoutParams.leftMargin = DisplayUtil.dp2px(mContext,10f);
            layoutParams.rightMargin = DisplayUtil.dp2px(mContext,10f);
        } else  if (helper.getLayoutPosition() == getData().size()) {
            layoutParams.bottomMargin = DisplayUtil.dp2px(mContext,10f);
            layoutParams.topMargin = DisplayUtil.dp2px(mContext,5f);
            layoutParams.leftMargin = DisplayUtil.dp2px(mContext,10f);
            layoutParams.rightMargin = DisplayUtil.dp2px(mContext,10f);
        } else {
            layoutParams.bottomMargin = DisplayUtil.dp2px(mContext,5f);
            layoutParams.topMargin = DisplayUtil.dp2px(mContext,5f);
            layoutParams.leftMargin = DisplayUtil.dp2px(mContext,10f);
            layoutParams.rightMargin = DisplayUtil.dp2px(mContext,10f);
        }
    }
}

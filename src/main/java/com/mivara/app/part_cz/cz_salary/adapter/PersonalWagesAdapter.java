/*
 * Binds each employee salary record to a list row showing the name with search highlighting, the
 * avatar, salary-group name, days, hours, wages, guaranteed wage and share. Each row also has one
 * action button. The two permission flags passed to the constructor, together with each record's
 * guaranteed wage and salary id, decide whether that button reads "设置" or "管理", which background
 * it gets, and whether it responds to clicks. A click passes the row's record to the listener set
 * through setIManagerBtOnclickListener. MyViewHolder looks up its views once in bindView and then
 * fills them in setData.
 */
package com.mivara.app.part_cz.cz_salary.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_cz.cz_salary.entity.OaSalaryOne;
import com.mivara.app.yiqi.base.BaseLvAdapter;
import com.mivara.app.yiqi.base.BaseViewHolder;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.TextUtil;
import com.ralledor.app.R;

import java.util.List;

public class PersonalWagesAdapter extends BaseLvAdapter<OaSalaryOne> {

    /**
     * salaryManager allows the button on records that already have a salary id, and salaryAdd
     * allows it on records without one. Both are fixed for the adapter's lifetime because no
     * setter exists.
     */
    public PersonalWagesAdapter(Context context, List<OaSalaryOne> mList, boolean salaryManager, boolean salaryAdd) {
        super(context, mList, R.layout.item_personal_already_wages);
        this.salaryManager = salaryManager;
        this.salaryAdd = salaryAdd;
    }

    /**
     * Stays null until setSearchStr is called and is passed unchanged to
     * TextUtil.setTextViewSearchColor for every row.
     */
    private String searchStr;
    private boolean salaryManager;
    private boolean salaryAdd;

    @Override
    public BaseViewHolder<OaSalaryOne> getHolder(View convertView) {
        return new PersonalWagesAdapter.MyViewHolder(convertView);
    }

    /**
     * Redraws every row because the highlight is applied only while a row is bound, so rows
     * already on screen would otherwise keep the old term.
     */
    public void setSearchStr(String searchStr) {
        this.searchStr = searchStr;
        notifyDataSetChanged();
    }

    private class MyViewHolder extends BaseViewHolder<OaSalaryOne> {
        private TextView tvName;
        private TextView tvAvator;
        private TextView tvJob;
        private TextView tvDays;
        private TextView tvHours;
        private TextView tvWellWages;
        private TextView tvProtectWages;
        private TextView tvPercent;
        private TextView tvSet;
        private TextView tvSetName;
        private TextView tvBaseWages;
        private TextView tvNamnager;
        private CustomCircleImageView non_img;
        private View cardRoot;
        private OaSalaryOne data;


        public MyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindView(View view) {
            tvNamnager = view.findViewById(R.id.tv_manager);
            tvName = view.findViewById(R.id.tv_name);
            tvAvator = view.findViewById(R.id.tv_avator);
            tvJob = view.findViewById(R.id.tv_job);
            tvHours = view.findViewById(R.id.tv_hours);
            tvDays = view.findViewById(R.id.tv_days);
            tvBaseWages = view.findViewById(R.id.tv_base_wages);
            tvWellWages = view.findViewById(R.id.tv_well_wages1);
            tvProtectWages = view.findViewById(R.id.tv_protect_wages);
            tvPercent = view.findViewById(R.id.tv_percent);
            tvSetName = view.findViewById(R.id.tv_set_name);
            non_img = view.findViewById(R.id.non_img);
            tvSet = view.findViewById(R.id.tv_set);
        }

        @Override
        public void setData(int position, final OaSalaryOne data) {
            // These four settings cap the job text at one line about three ems wide, ending in an
            // ellipsis. Long salary-group names therefore cannot push the other columns aside.
            tvJob.setSingleLine(false);
            tvJob.setMaxLines(1);
            tvJob.setMaxEms(3);
            tvJob.setEllipsize(TextUtils.TruncateAt.valueOf("END"));

            // A null name becomes an empty string before highlighting, but the avatar call below
            // still receives the raw, possibly null, name.
            tvName.setText(data.getEmpname() != null ? data.getEmpname() : "");
            TextUtil.setTextViewSearchColor(context, tvName, searchStr, R.color.themcolor);
            ImageUtil.setCircleImg(context, data.getEmpname(), data.getImgpath(), tvAvator, data.getSex(), non_img);
            tvJob.setText(TextUtils.isEmpty(data.getSalaryname()) ? "未设置" : data.getSalaryname());
            tvDays.setText(TextUtils.isEmpty(data.getMonthday()) ? "无数据" : data.getMonthday() + "天");
            tvHours.setText(TextUtils.isEmpty(data.getYuehours()) ? "无数据" : data.getYuehours() + "小时");
            // The share is shown only when zhanbi is non-null and not exactly "0", and the
            // guaranteed wage is non-null and non-zero. For example, zhanbi "25" with a guaranteed
            // wage of 3000 shows "25%" in the theme colour, while zhanbi "25" with a guaranteed
            // wage of 0 shows "无数据" in red. Only the literal string "0" is rejected, so "0.0"
            // would display as "0.0%".
            if (!(data.getZhanbi() != null && !data.getZhanbi().equals("0") && data.getSalarybaodi() != null
                    && data.getSalarybaodi().floatValue() != 0.0f)) {
                tvPercent.setText("无数据");
                tvPercent.setTextColor(context.getResources().getColor(R.color.red));
            } else {
                tvPercent.setText(data.getZhanbi() + "%");
                tvPercent.setTextColor(context.getResources().getColor(R.color.themcolor));
            }
            // A null or zero allowance or salary sum shows "未设置" when the record has no username,
            // and "¥0.0" when it has one. A non-zero value shows as "¥" followed by the value's
            // own string form.
            if (TextUtils.isEmpty(data.getUsername())) {
                //没有设置经理人
                tvWellWages.setText(data.getAllowance() != null && data.getAllowance().floatValue() != 0.0f ? ("¥"+data.getAllowance()) : "未设置");
                tvBaseWages.setText(data.getSalarysum() != null && data.getSalarysum().floatValue() != 0.0f ? ("¥"+data.getSalarysum()) : "未设置");
            } else {
                tvWellWages.setText(data.getAllowance() != null && data.getAllowance().floatValue() != 0.0f ? ("¥"+data.getAllowance()) : "¥0.0");
                tvBaseWages.setText(data.getSalarysum() != null && data.getSalarysum().floatValue() != 0.0f ? ("¥"+data.getSalarysum()) : "¥0.0");
            }
            // The manager name appears only when a non-zero guaranteed wage exists. If the
            // guaranteed wage is missing or zero, both fields read "未设置" even when a username is
            // present.
            if (data.getSalarybaodi() != null && data.getSalarybaodi().floatValue() != 0.0f) {
                tvProtectWages.setText("¥"+data.getSalarybaodi());
                tvSetName.setText(TextUtils.isEmpty(data.getUsername()) ? "未设置" : data.getUsername());
            } else {
                tvSetName.setText("未设置");
                tvProtectWages.setText("未设置");
            }
            // With no guaranteed wage the button offers setup. Which permission flag applies
            // depends on whether the record already has a salary id: an empty id checks salaryAdd,
            // and a present id checks salaryManager.
            if (data.getSalarybaodi() == null || data.getSalarybaodi().floatValue() == 0.0f) {
                tvNamnager.setText("设置");
                //设置权限
                if (TextUtils.isEmpty(data.getSalaryid())) {
                    //新增权限
                    if (salaryAdd) {
                        tvNamnager.setBackground(context.getResources().getDrawable(R.drawable.button_red_shape2));
                        tvNamnager.setOnClickListener(v -> {
                            if (listener != null) {
                                listener.onManagerListener(data);
                            }
                        });
                    } else {
                        // The click listener is set to null explicitly rather than left alone,
                        // because a reused row view would otherwise keep the handler from the
                        // record it showed before.
                        tvNamnager.setOnClickListener(null);
                        tvNamnager.setBackground(context.getResources().getDrawable(R.drawable.button_grey_shape));
                    }
                } else {
                    //薪资管理权限
                    if (salaryManager) {
                        tvNamnager.setOnClickListener(v -> {
                            if (listener != null) {
                                listener.onManagerListener(data);
                            }
                        });
                        tvNamnager.setBackground(context.getResources().getDrawable(R.drawable.button_red_shape2));
                    } else {
                        tvNamnager.setOnClickListener(null);
                        tvNamnager.setBackground(context.getResources().getDrawable(R.drawable.button_grey_shape));
                    }
                }
            } else {
                // Once a non-zero guaranteed wage exists, the button always reads "管理" and is
                // clickable, whatever the two permission flags say.
                tvNamnager.setBackground(context.getResources().getDrawable(R.drawable.background_btn_blue2));
                tvNamnager.setText("管理");
                // The listener field is read at click time rather than at bind time, so a listener
                // registered after the rows are drawn still receives clicks.
                tvNamnager.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onManagerListener(data);

                    }
                });
            }

        }
    }

    /**
     * Receives the full record of the row whose button was pressed, whether that press was for
     * setup or for management.
     */
    public interface IManagerBtOnclickListener {
        void onManagerListener(OaSalaryOne onee);
    }

    private IManagerBtOnclickListener listener;

    public void setIManagerBtOnclickListener(IManagerBtOnclickListener listener) {
        this.listener = listener;
    }
}

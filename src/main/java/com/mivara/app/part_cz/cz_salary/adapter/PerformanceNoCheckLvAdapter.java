/*
 * Binds each CheckListModle item of a performance-check list to a row that shows the employee,
 * output values, a progress bar with blue and green markers, and a check state with action
 * buttons. The adapter holds per-list settings that every row reads: the flag strings isbaodi and
 * ishour, their numeric strings baodi and hours, and salaryCheck. setNewData swaps the list and
 * four of these settings together. getHolder creates a NoCheckHolder per row view; its bindView
 * caches the child views and marker layout params, and its setData fills them for one item. Clicks
 * on the two action texts are forwarded to the IOnItemClick given to setOnItemClick.
 */
package com.mivara.app.part_cz.cz_salary.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_cz.cz_salary.check.PerformanceCheckActivity;
import com.mivara.app.part_cz.cz_salary.entity.CheckListModle;
import com.mivara.app.yiqi.base.BaseLvAdapter;
import com.mivara.app.yiqi.base.BaseViewHolder;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.ralledor.app.R;

import java.util.List;

/**
 * @function 绩效审核【待审核】的adapter
 */
public class PerformanceNoCheckLvAdapter extends BaseLvAdapter<CheckListModle> {

    private final PerformanceCheckActivity activity;
    private IOnItemClick itemClick;
    private int listCount;
    private float leftGreen;
    /**
     * Evaluated once per adapter, after the base constructor has run, as the screen width minus
     * 40dp in pixels. setData maps a percentage of 500 onto this whole width when placing the
     * markers.
     */
    private float progressWidth = DisplayUtil.getScreenWidth(context) - DisplayUtil.dp2px(context, 40);
    private String isbaodi;
    private String baodi;
    private String ishour;
    private String hours;
    private boolean salaryCheck;

    /**
     * setData compares the flag strings with "1" and "2". When a flag is "1", its matching value
     * string must parse as an int, and a null flag makes equals throw. salaryCheck is fixed here
     * and decides whether the allow button may show.
     */
    public PerformanceNoCheckLvAdapter(Context context, List<CheckListModle> mList, String isbaodi, String ishour, String baodi, String hours, boolean salaryCheck) {
        super(context, mList, R.layout.adapter_performance_no_check);
        // The cast throws ClassCastException unless the adapter is built from a
        // PerformanceCheckActivity.
        activity = (PerformanceCheckActivity) context;
        this.isbaodi = isbaodi;
        this.ishour = ishour;
        this.baodi = baodi;
        this.hours = hours;
        this.salaryCheck = salaryCheck;
    }

    /**
     * Replaces the rows and the four flag and value strings, then redraws the list. salaryCheck
     * keeps the value given to the constructor.
     */
    public void setNewData(List<CheckListModle> list, String isbaodi, String ishour, String baodi, String hours) {
        setmList(list);
        this.isbaodi = isbaodi;
        this.ishour = ishour;
        this.baodi = baodi;
        this.hours = hours;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder<CheckListModle> getHolder(View v) {
        // Each row view gets its own holder, so the cached views and layout params below belong to
        // one row.
        return new NoCheckHolder(v);
    }

    private class NoCheckHolder extends BaseViewHolder<CheckListModle> {
        /**
         * These drawables are loaded per holder. drawable is used when both flags are "1" and the
         * standard value is at least the base value; drawable1 is used in the other filled cases.
         */
        private final Drawable drawable = context.getResources().getDrawable(R.drawable.progress_blue_green);
        private final Drawable drawable1 = context.getResources().getDrawable(R.drawable.progress_horizontal);
        private ProgressBar progress;
        private TextView tvName;
        private TextView tvDate;
        private TextView tvBaseValue;
        private ImageView ivCheckBlue;
        private ImageView ivCheckGreen;
        private TextView tvStandardValue;
        private TextView tvCheckState;
        private ImageView ivCheckState;
        private TextView allow;
        private TextView detail;
        private TextView tvAvator;
        private TextView tvCzBase;
        private TextView tvCzMonth;
        private TextView tvDays;
        private TextView tvGroup;
        private CustomCircleImageView civ;
        /**
         * Filled in bindView so that setData can change leftMargin on the same params object at
         * every bind. The cast needs both marker images to sit inside a RelativeLayout.
         */
        private RelativeLayout.LayoutParams paramsBlue;
        private RelativeLayout.LayoutParams paramsGreen;

        private NoCheckHolder(View v) {
            super(v);
        }

        @Override
        public void bindView(View v) {
            progress = (ProgressBar) v.findViewById(R.id.progress_bar);
            tvName = (TextView) v.findViewById(R.id.tv_name);
            tvDate = (TextView) v.findViewById(R.id.tv_date);
            tvBaseValue = (TextView) v.findViewById(R.id.tv_base_value);
            ivCheckBlue = (ImageView) v.findViewById(R.id.iv_check_blue);
            ivCheckGreen = (ImageView) v.findViewById(R.id.iv_check_green);
            tvStandardValue = (TextView) v.findViewById(R.id.tv_standard_value);
            tvCheckState = (TextView) v.findViewById(R.id.tv_check_state);
            ivCheckState = (ImageView) v.findViewById(R.id.iv_check_state);
            allow = (TextView) v.findViewById(R.id.tv_allow);
            detail = (TextView) v.findViewById(R.id.tv_detail);
            tvAvator = (TextView) v.findViewById(R.id.tv_avator);
            tvCzBase = (TextView) v.findViewById(R.id.tv_cz_base);
            tvCzMonth = (TextView) v.findViewById(R.id.tv_hours);
            tvDays = (TextView) v.findViewById(R.id.tv_protect_wages);
            tvGroup = (TextView) v.findViewById(R.id.tv_month_value);
            civ = (CustomCircleImageView) v.findViewById(R.id.non_img);

            paramsBlue = (RelativeLayout.LayoutParams) ivCheckBlue.getLayoutParams();
            paramsGreen = (RelativeLayout.LayoutParams) ivCheckGreen.getLayoutParams();

        }

        @Override
        public void setData(final int position, final CheckListModle data) {
            // Both percentages must be non-null numeric strings, since Float.valueOf throws
            // otherwise.
            Float standardPercent = Float.valueOf(data.getBzbai());
            Float basePercent = Float.valueOf(data.getHdbai());

            // The local baodi hides the field of the same name, hence the outer-class qualifier. A
            // flag other than "1" counts as 0, so with both flags off, baodi and hour are both 0.
            int baodi = isbaodi.equals("1") ? Integer.valueOf(PerformanceNoCheckLvAdapter.this.baodi) : 0;
            int hour = ishour.equals("1") ? Integer.valueOf(PerformanceNoCheckLvAdapter.this.hours) : 0;

            // Markers are moved when the two values differ, or when both flags are "1"; otherwise
            // only the green icon is reset and both margins stay as the previous bind left them.
            // Example at 2px per dp with progressWidth 1000px: a percent of 250 gives 1000*250/500
            // - 10 + 20 = 510px. Values above 500 are capped, so 600 gives 1010px.
            if (baodi != hour) {
                float v = progressWidth * (basePercent > 500 ? 500 : basePercent) / 500 - DisplayUtil.dp2px(context, 5) + DisplayUtil.dp2px(context, 10);
                paramsBlue.leftMargin = (int) v;
                ivCheckBlue.setLayoutParams(paramsBlue);
                ivCheckBlue.setImageResource(R.drawable.location_blue);
                float v1 = progressWidth * (standardPercent > 500 ? 500 : standardPercent) / 500 - DisplayUtil.dp2px(context, 5) + DisplayUtil.dp2px(context, 10);
                paramsGreen.leftMargin = (int) v1;
                ivCheckGreen.setLayoutParams(paramsGreen);
                ivCheckGreen.setImageResource(R.drawable.location_green);
            } else if (isbaodi.equals("1") && ishour.equals("1")) {
                float valueGreen = progressWidth * (standardPercent > 500 ? 500 : standardPercent) / 500 - DisplayUtil.dp2px(context, 5) + DisplayUtil.dp2px(context, 10);
                paramsGreen.leftMargin = (int) valueGreen;
                ivCheckGreen.setLayoutParams(paramsGreen);
                ivCheckGreen.setImageResource(R.drawable.location_green);

                float valueBlue = progressWidth * (basePercent > 500 ? 500 : basePercent) / 500 - DisplayUtil.dp2px(context, 5) + DisplayUtil.dp2px(context, 10);
                paramsBlue.leftMargin = (int) valueBlue;
                ivCheckBlue.setLayoutParams(paramsBlue);
                ivCheckBlue.setImageResource(R.drawable.location_blue);
            } else {
                ivCheckGreen.setImageResource(R.drawable.location_green);
            }

            tvBaseValue.setText(data.getHdbai() == null ? "0.0%" : data.getHdbai() + "%");
            // A non-empty replaceBzbai is shown as it is, in place of the standard percentage.
            if (TextUtils.isEmpty(data.getReplaceBzbai())) {
                tvStandardValue.setText(data.getBzbai() != null ? data.getBzbai() + "%" : "0.0%");
            } else {
                tvStandardValue.setText(data.getReplaceBzbai());
            }
            tvCzBase.setText(data.getCzbaodi() == null ? "0元" : data.getCzbaodi() + "元");
            tvCzMonth.setText((data.getCzsum() == null ? "0元" : data.getCzsum() + "元"));
            tvDays.setText(data.getChuday() == null ? "0天" : data.getChuday() + "天");
            // Takes the second hyphen-separated field of checkdate, so a year-month-day string
            // shows its month. A value with no hyphen throws ArrayIndexOutOfBoundsException.
            tvDate.setText(data.getCheckdate() != null ? data.getCheckdate().split("\\-")[1] + "月产值" : "");
            tvGroup.setText(data.getSalaryname() == null ? "" : data.getSalaryname());
            ImageUtil.setCircleImg(context, data.getEmpname(), data.getImgpath(), tvAvator, data.getSex(), civ);

            // Marker visibility and bar fill depend on the flag pair. Any pair outside the four
            // "1"/"2" combinations leaves them as the previous bind set them.
            if (data.getHdbai() != null && data.getBzbai() != null) {
                // Only the base side is on: the blue marker shows alone, and the base value is
                // drawn as secondary progress over an empty primary.
                if (isbaodi.equals("1") && ishour.equals("2")) {

                    ivCheckBlue.setVisibility(View.VISIBLE);
                    ivCheckGreen.setVisibility(View.INVISIBLE);

                    progress.setProgressDrawableTiled(drawable1);
                    progress.setSecondaryProgress(basePercent.intValue());
                    progress.setProgress(0);
                } else if (isbaodi.equals("2") && ishour.equals("1")) {

                    ivCheckBlue.setVisibility(View.INVISIBLE);
                    ivCheckGreen.setVisibility(View.VISIBLE);

                    progress.setProgressDrawableTiled(drawable1);
                    progress.setSecondaryProgress(0);
                    progress.setProgress(standardPercent.intValue());

                } else if (isbaodi.equals("2") && ishour.equals("2")) {

                    // Both sides are off: both markers are hidden and the bar is emptied, but its
                    // drawable is left unchanged.
                    ivCheckBlue.setVisibility(View.INVISIBLE);
                    ivCheckGreen.setVisibility(View.INVISIBLE);

                    progress.setSecondaryProgress(0);
                    progress.setProgress(0);

                } else if (isbaodi.equals("1") && ishour.equals("1")) {

                    ivCheckBlue.setVisibility(View.VISIBLE);
                    ivCheckGreen.setVisibility(View.VISIBLE);

                    // Both markers overlap when the values are equal or both at the cap: show the combined icon
                    if (!("" + standardPercent).equals("" + basePercent) && !(standardPercent >= 500 && basePercent >= 500)) {
                        ivCheckBlue.setVisibility(View.VISIBLE);
                        ivCheckGreen.setImageResource(R.drawable.location_green);
                    } else {
                        // Reached for equal values such as 120.5 and 120.5. It is also reached for
                        // two values that are both at or above 500, such as 600 and 700, whose
                        // markers sit at the same capped position.
                        ivCheckGreen.setImageResource(R.drawable.locationblue_green);
                        ivCheckBlue.setVisibility(View.INVISIBLE);
                    }


                    // The smaller value is always the primary progress and the larger the
                    // secondary. The drawable is chosen by which value is larger. For example,
                    // base 80 and standard 120 give primary 80, secondary 120 and drawable.
                    if (basePercent > standardPercent) {
                        progress.setProgressDrawableTiled(drawable1);
                        progress.setSecondaryProgress(basePercent.intValue());
                        progress.setProgress(standardPercent.intValue());

                    } else if (basePercent < standardPercent) {
                        progress.setProgressDrawableTiled(drawable);
                        progress.setSecondaryProgress(standardPercent.intValue());
                        progress.setProgress(basePercent.intValue());
                    } else {
                        progress.setProgressDrawableTiled(drawable);
                        progress.setSecondaryProgress(basePercent.intValue());
                        progress.setProgress(basePercent.intValue());
                    }

                }
            }
            tvName.setText(data.getEmpname());
            // A null ischeck makes the switch throw NullPointerException, and a value other than
            // "1" to "4" changes none of these views. Only state "1" shows the allow button and
            // the 核查明细 label. States "3" and "4" both read 免核查 but differ in icon and colour.
            switch (data.getIscheck()) {
                case "1":
                    ivCheckState.setImageResource(R.drawable.scan_checked);
                    tvCheckState.setTextColor(context.getResources().getColor(R.color.red));
                    tvCheckState.setText("待核查");
                    allow.setVisibility(View.VISIBLE);
                    detail.setText("核查明细");
                    break;
                case "2":
                    ivCheckState.setImageResource(R.drawable.checked);
                    tvCheckState.setTextColor(context.getResources().getColor(R.color.green));
                    tvCheckState.setText("已核查");
                    allow.setVisibility(View.GONE);
                    detail.setText(R.string.title_czmx);
                    break;
                case "3":
                    ivCheckState.setImageResource(R.drawable.checked);
                    tvCheckState.setTextColor(context.getResources().getColor(R.color.green));
                    tvCheckState.setText("免核查");
                    detail.setText(R.string.title_czmx);
                    allow.setVisibility(View.GONE);
                    break;
                case "4":
                    ivCheckState.setImageResource(R.drawable.unchecked);
                    tvCheckState.setTextColor(context.getResources().getColor(R.color.normal_font));
                    tvCheckState.setText("免核查");
                    detail.setText(R.string.title_czmx);
                    allow.setVisibility(View.GONE);
                    break;
            }
            // Listeners are attached only if setOnItemClick ran before this bind. Each one
            // captures this bind's position and data, so a view bound again later gets fresh
            // listeners.
            if (itemClick != null) {
                allow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        itemClick.onNonCheck(position, data);
                    }
                });

                detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        itemClick.onDetail(position, data);
                    }
                });

            }
            // When salaryCheck is false, the allow button is hidden even in state "1", so it shows
            // only when both conditions hold.
            if (allow.getVisibility() == View.VISIBLE && !salaryCheck) {
                allow.setVisibility(View.GONE);
            }
        }
    }


    public int getCheckListCount() {
        return listCount;
    }

    /**
     * The listener is read at bind time, so rows that are already bound keep their old listeners
     * until they are bound again.
     */
    public void setOnItemClick(IOnItemClick itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * Both callbacks receive the row position and its item. The allow button calls onNonCheck, and
     * the detail text calls onDetail.
     */
    public interface IOnItemClick {
        void onNonCheck(int position, CheckListModle data);

        void onDetail(int position, CheckListModle data);
    }

    /**
     * 四舍五入保留一位小数点
     */
    private Float formatDouble(float d) {
        return (float) (Math.round(d * 10)) / 10;
    }
}

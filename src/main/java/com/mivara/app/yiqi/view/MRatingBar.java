/*
 * Lays out five fixed-size star images in a row, fills the first ones according to the current
 * rating, and lets a tap set the rating and report it. setStar is the single path that clamps the
 * value and repaints all stars.
 */
package com.mivara.app.yiqi.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 星级评分条：5 颗星，点击第 n 颗得 n 星；setViewClickable(false) 时只显示
 */
public class MRatingBar extends LinearLayout {

    private static final int STAR_COUNT = 5;

    private float starStep;
    private boolean clickable = true;
    private Drawable starFillDrawable;
    private Drawable starEmptyDrawable;
    private OnRatingChangeListener onRatingChangeListener;

    public interface OnRatingChangeListener {
        void onRatingItem(float currentRating);
    }

    public MRatingBar(Context context) {
        this(context, null);
    }

    public MRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        starFillDrawable = getResources().getDrawable(android.R.drawable.btn_star_big_on);
        starEmptyDrawable = getResources().getDrawable(android.R.drawable.btn_star_big_off);
        // Each star is 24dp with a quarter-star right margin, for example 72 px and 18 px at
        // density 3.
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < STAR_COUNT; i++) {
            final int index = i;
            ImageView star = new ImageView(context);
            star.setScaleType(ImageView.ScaleType.FIT_CENTER);
            LayoutParams lp = new LayoutParams(size, size);
            lp.rightMargin = size / 4;
            addView(star, lp);
            star.setOnClickListener(v -> {
                // When display-only, taps are swallowed without changing the rating or calling the
                // listener.
                if (clickable) {
                    setStar(index + 1);
                    if (onRatingChangeListener != null) {
                        // Reports the clamped value, so tapping the third star passes 3.0.
                        onRatingChangeListener.onRatingItem(starStep);
                    }
                }
            });
        }
        // Starting at zero makes every star begin empty.
        setStar(0);
    }

    public void setStar(float star) {
        // The value is clamped to 0..5, and a fractional value fills Math.round(star) images: 2.5
        // fills three and 2.4 fills two.
        starStep = Math.max(0, Math.min(STAR_COUNT, star));
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageDrawable(i < Math.round(starStep) ? starFillDrawable : starEmptyDrawable);
        }
    }

    public float getStarStep() {
        return starStep;
    }

    public void setStarEmptyDrawable(Drawable starEmptyDrawable) {
        this.starEmptyDrawable = starEmptyDrawable;
        // Re-applies the current rating so the new empty image shows at once.
        setStar(starStep);
    }

    public void setViewClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }
}

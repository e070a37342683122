/*
 * Opens the log update panel: it shows the panel, copies the award text and star value from the
 * activity's first score widgets into the panel's own, and plays the given slide animation.
 */
package com.mivara.app.part_oa.oa_log_book.activity;

import android.view.View;
import android.view.animation.TranslateAnimation;

import com.ralledor.app.R;

class ShowLogUpdatePanelRunnable implements Runnable {
  final CreateDailyLogActivity owner;
  final TranslateAnimation ctrlAnimation;
  ShowLogUpdatePanelRunnable(final CreateDailyLogActivity owner, final TranslateAnimation ctrlAnimation) { this.owner = owner; this.ctrlAnimation = ctrlAnimation; }
  @Override
         public void run() {
             // 设置初步打分的分值
             owner.llUpdateLogDaily.setVisibility(View.VISIBLE);
             owner.d_etAwardScoreB.setText(owner.etAwardScoreB.getText().toString());
             owner.d_ratingBar.setStar(owner.ratingBar.getStarStep());

             // For logs whose logflag is "1", any rating above 3, say 4, brings up a warning whose
             // confirm resets the bar to 3.
             owner.d_ratingBar.setOnRatingChangeListener(rating -> {
                 if ("1".equals(owner.logDetailVo.getLogflag())) {
                     if (rating > 3) {
                         owner.showWarning(owner.getResources().getString(R.string.txt_bjrz), 1, new ResetRatingToThreeListener(this));
                     }
                 }
             });
             owner.llUpdateLogDaily.startAnimation(ctrlAnimation);
         }
}

/*
 * Confirm action for the rating warning: committing the dialog sets the update panel's rating bar
 * back to three stars.
 */
package com.mivara.app.part_oa.oa_log_book.activity;

import com.mivara.app.yiqi.widgets.WarningDialog;

class ResetRatingToThreeListener implements WarningDialog.ICommitListener {
  final ShowLogUpdatePanelRunnable parent;
  ResetRatingToThreeListener(final ShowLogUpdatePanelRunnable parent) { this.parent = parent; }
  @Override
         public void onCommit() {
             // 重置为3星
             parent.owner.d_ratingBar.setStar(3f);
         }
}

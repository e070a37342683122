/*
 * Binds the video comment screen's views to fields of the activity and sends clicks on nine of
 * those views to the activity's single onViewClicked method, which has to tell them apart by the
 * view it receives. The constructor does every lookup at once, so a missing id or a view of the
 * wrong class fails at bind time rather than at first use. Each clickable view is also kept in a
 * private field here so that unbind can detach its listener. Unbind runs once; after it, the
 * activity's bound fields are null.
 */
package com.mivara.app.account_mng.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivara.app.yiqi.utils.nicevideoplayer.NiceVideoPlayer;
import com.ralledor.app.R;

public class EnterpriseVideoCommentActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null is the marker that unbinding already
   * happened.
   */
  private EnterpriseVideoCommentActivity target;

  /**
   * Clickable views kept only for unbind. Four of them (ivComment, ivBanner, rlShare, ivDismisss)
   * have no field in the activity, so these are the only references to them.
   */
  private View tvSendView;
  private View hintViewView;
  private View hintView1View;
  private View ivPressView;
  private View rlNoCommentHeaderView;
  private View ivCommentView;
  private View ivBannerView;
  private View rlShareView;
  private View ivDismisssView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole window; the
   * layout must already be set, or the required lookups throw.
   */
  public EnterpriseVideoCommentActivity_ViewBinding(EnterpriseVideoCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EnterpriseVideoCommentActivity_ViewBinding(final EnterpriseVideoCommentActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text only feeds that error message.
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'mVideoPlayer'", NiceVideoPlayer.class);
    target.lvVideo = Utils.findRequiredViewAsType(source, R.id.lv_video, "field 'lvVideo'", ListView.class);
    target.titleBar = Utils.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.rclComment = Utils.findRequiredViewAsType(source, R.id.rcl_comment, "field 'rclComment'", RecyclerView.class);
    // Looked up once into the shared local, then both cast into the activity field and given a
    // listener, so field and listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    // Butter Knife's debouncing listener ignores a click that arrives while an earlier one is
    // still being handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same method, so the activity must branch on
        // p0's id to know which view was tapped.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hint_view, "field 'hintView' and method 'onViewClicked'");
    target.hintView = view;
    hintViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hint_view_1, "field 'hintView1' and method 'onViewClicked'");
    target.hintView1 = view;
    hintView1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Play and press counts are display-only; they get no listener.
    target.tvPressNumber = Utils.findRequiredViewAsType(source, R.id.tv_press_number, "field 'tvPressNumber'", TextView.class);
    target.tvPlayNumber = Utils.findRequiredViewAsType(source, R.id.tv_play_number, "field 'tvPlayNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_press, "field 'ivPress' and method 'onViewClicked'");
    target.ivPress = view;
    ivPressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUnReadMsg = Utils.findRequiredViewAsType(source, R.id.tv_unread_msg, "field 'tvUnReadMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_no_comment_header, "field 'rlNoCommentHeader' and method 'onViewClicked'");
    target.rlNoCommentHeader = view;
    rlNoCommentHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewNoCommentBg = Utils.findRequiredView(source, R.id.view_no_comment_bg, "field 'viewNoCommentBg'");
    target.rlVideoRoot = Utils.findRequiredView(source, R.id.rl_video_detail, "field 'rlVideoRoot'");
    target.tvVideoHeaderType = Utils.findRequiredViewAsType(source, R.id.tv_video_type, "field 'tvVideoHeaderType'", TextView.class);
    target.rclVideoType = Utils.findRequiredViewAsType(source, R.id.rcl_video_type, "field 'rclVideoType'", RecyclerView.class);
    target.rlEditRoot = Utils.findRequiredView(source, R.id.rl_edit_root, "field 'rlEditRoot'");
    // From here on the views are only wired for clicks and never stored in the activity.
    view = Utils.findRequiredView(source, R.id.iv_comment, "method 'onViewClicked'");
    ivCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_banner, "method 'onViewClicked'");
    ivBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share, "method 'onViewClicked'");
    rlShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dismisss, "method 'onViewClicked'");
    ivDismisssView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws on a second call, so the owner must call unbind exactly once.
   */
  @Override
  public void unbind() {
    EnterpriseVideoCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a later call sees null and throws instead of repeating the
    // work.
    this.target = null;

    target.mVideoPlayer = null;
    target.lvVideo = null;
    target.titleBar = null;
    target.rlContent = null;
    target.etComment = null;
    target.rclComment = null;
    target.tvSend = null;
    target.hintView = null;
    target.hintView1 = null;
    target.tvPressNumber = null;
    target.tvPlayNumber = null;
    target.ivPress = null;
    target.tvUnReadMsg = null;
    target.rlNoCommentHeader = null;
    target.viewNoCommentBg = null;
    target.rlVideoRoot = null;
    target.tvVideoHeaderType = null;
    target.rclVideoType = null;
    target.rlEditRoot = null;

    // The anonymous listeners capture target, so they are removed here to stop the views from
    // holding on to the activity after unbinding.
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    hintViewView.setOnClickListener(null);
    hintViewView = null;
    hintView1View.setOnClickListener(null);
    hintView1View = null;
    ivPressView.setOnClickListener(null);
    ivPressView = null;
    rlNoCommentHeaderView.setOnClickListener(null);
    rlNoCommentHeaderView = null;
    ivCommentView.setOnClickListener(null);
    ivCommentView = null;
    ivBannerView.setOnClickListener(null);
    ivBannerView = null;
    rlShareView.setOnClickListener(null);
    rlShareView = null;
    ivDismisssView.setOnClickListener(null);
    ivDismisssView = null;
  }
}

/*
 * Shows a grid of ScoreBean function entries. Each cell shows an icon or a plus placeholder, a
 * title, an unread badge and a delete marker. Through the ItemTouchHelperAdapter callbacks the
 * entries can also be swapped or removed. Two fields shape every cell. dleShow is edit mode:
 * eligible icons wobble and the delete marker appears. A non-empty submitRemind adds one to the
 * 工作量化 badge. Each setter rebinds every item. Ids 0, 1, 2, 7 and 8 never show the delete marker,
 * and ids 1, 2, 7 and 8 never wobble.
 */
package com.mivara.app.home.part_work.adapter;

import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.home.part_application.entity.ScoreBean;
import com.mivara.app.part_cz.cz_salary.widget.ItemTouchHelperAdapter;
import com.ralledor.app.R;

import java.util.Collections;
import java.util.List;

public class FunctionIconAdapter extends BaseQuickAdapter<ScoreBean, BaseViewHolder> implements ItemTouchHelperAdapter {
//拖拽删除

    private final int itemWidth;
    /**
     * Edit-mode flag read on every bind; only setDleIconShow changes it after construction, and
     * that also redraws the list.
     */
    private boolean dleShow = false;
    /**
     * Only whether this is empty matters; its content is never shown.
     */
    private String submitRemind;

    /**
     * itemWidth becomes the width of every icon cell on each bind.
     */
    public FunctionIconAdapter(List<ScoreBean> data, int itemWidth, int itemHeight, boolean dleShow) {
        super(R.layout.adapter_home_work, data);
        this.itemWidth = itemWidth;
        this.dleShow = dleShow;

    }

    /**
     * Holders are recycled, so each bind resets the width, the animation, the rotation and every
     * visibility, so that nothing carries over from the item that last used the holder.
     */
    @Override
    protected void convert(BaseViewHolder helper, ScoreBean item) {

        final View rlIcon = helper.getView(R.id.rl_icon);
        final ImageView img = helper.getView(R.id.iv_icon);
        final ImageView add = helper.getView(R.id.iv_add);
        final TextView tvTitle = helper.getView(R.id.tv_title);
        final TextView tvCount = helper.getView(R.id.tv_count);
        final View tvDel = helper.getView(R.id.tv_dle);
        helper.getLayoutPosition();
        final View icon_group = helper.getView(R.id.icon_group);
        helper.addOnClickListener(R.id.rl_icon);

        rlIcon.clearAnimation();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlIcon.getLayoutParams();
        layoutParams.width = itemWidth;
        rlIcon.setLayoutParams(layoutParams);

        icon_group.clearAnimation();
        // A running wobble animator is stored as a tag on icon_group, so a recycled holder can
        // cancel the one it inherited. Rotation is then reset to 0 so the icon is not left tilted.
        Object running = icon_group.getTag(R.id.icon_group);
        if (running instanceof ObjectAnimator) {
            ((ObjectAnimator) running).cancel();
        }
        icon_group.setTag(R.id.icon_group, null);
        icon_group.setRotation(0f);
        if (dleShow) {
            if (item.getId() != 1 && item.getId() != 2 && item.getId() != 7 && item.getId() != 8 &&
                    !item.getTitle().equals("")) {   //抖动效果
                // Rotates between 2 and -2 degrees at 70 ms per pass, reversing forever, for a
                // wobble. The tag stores it so the next bind can stop it.
                ObjectAnimator animator = ObjectAnimator.ofFloat(icon_group, "rotation", 2f, 0f, -2f);
                animator.setDuration(70);
                animator.setRepeatCount(ObjectAnimator.INFINITE);
                animator.setRepeatMode(ObjectAnimator.REVERSE);
                animator.start();
                icon_group.setTag(R.id.icon_group, animator);
            }
            // In edit mode, hiding the badge here for other ids is not final; the badge logic
            // below can show it again.
            if (item.getId() == 0 || item.getId() == 1 || item.getId() == 2 || item.getId() == 7 || item.getId() == 8) {
                tvDel.setVisibility(View.GONE);
            } else {

                tvDel.setVisibility(View.VISIBLE);
                tvCount.setVisibility(View.GONE);
            }

        } else {
            tvDel.setVisibility(View.GONE);
        }

        // An empty title marks a placeholder slot with no text, badge or marker. Icon 0 shows the
        // plus sign; any other icon value leaves the slot blank.
        if (item.getTitle().equals("")) {
            tvTitle.setText("");
            tvCount.setVisibility(View.GONE);
            tvDel.setVisibility(View.GONE);
            //判断当前图标显示加号还是自定义的，如果是系统默认的图标是用的加号
            if (item.getIcon() == 0) {
                img.setVisibility(View.GONE);
                add.setVisibility(View.VISIBLE);
            } else {
                img.setVisibility(View.GONE);
                add.setVisibility(View.GONE);
            }
        } else {
            img.setVisibility(View.VISIBLE);
            img.setImageResource(item.getIcon());
            add.setVisibility(View.GONE);
            tvTitle.setText(item.getTitle());
            // Null, empty or "0" unread means no count. The badge then appears only for 工作量化 when
            // a remind is set, and it shows "1".
            if (TextUtils.isEmpty(item.getUnread()) || item.getUnread().equals("0")) {
                //判断如果是工作量化
                if ("工作量化".equals(item.getTitle()) && !TextUtils.isEmpty(submitRemind)) {
                    tvCount.setVisibility(View.VISIBLE);
                    tvCount.setText("1");
                } else {
                    tvCount.setVisibility(View.GONE);
                }
            } else {
                tvCount.setText(item.getUnread());
                // Counts over 99 are capped in the text: "150" shows "99+", "42" shows "42".
                if (Integer.parseInt(item.getUnread()) > 99) {
                    tvCount.setText("99+");
                } else {
                    tvCount.setText(item.getUnread());
                }
                // Fixed ids always show the badge; other entries hide it in edit mode, where the
                // delete marker takes its place.
                if (item.getId() == 0 || item.getId() == 1 || item.getId() == 2 || item.getId() == 7 || item.getId() == 8) {
                    tvCount.setVisibility(View.VISIBLE);
                } else {

                    tvCount.setVisibility(dleShow ? View.GONE : View.VISIBLE);
                }
                //判断如果是工作量化
                if ("工作量化".equals(item.getTitle()) && !TextUtils.isEmpty(submitRemind)) {
                    // The remind counts as one more unread: "5" becomes "6". Counts of 99 or more
                    // show "99+", because 99 plus one would pass the cap.
                    if (Integer.parseInt(item.getUnread()) >= 99) {
                        tvCount.setText("99+");
                    } else {
                        tvCount.setText((Integer.valueOf(item.getUnread()) + 1) + "");
                    }
                }

                //打卡考核去掉角标
                if ("打卡考核".equals(item.getTitle())) {
                    // 打卡考核 never shows a badge, whatever its count.
                    tvCount.setVisibility(View.GONE);
                }
            }
        }


        // BaseQuickAdapter passes these to its item-child click and long-click listeners, keyed by
        // view id, so the host tells the icon tap and the delete tap apart by id.
        helper.addOnLongClickListener(R.id.rl_icon);
        helper.addOnClickListener(R.id.rl_icon);
        helper.addOnClickListener(R.id.tv_dle);

    }

    //显示del 图标
    public void setDleIconShow(boolean flag) {
        // Rebinding every item starts or stops the wobble and swaps the badge and the delete
        // marker.
        dleShow = flag;
        notifyDataSetChanged();
    }

    /**
     * Swaps only the two given positions in mData and animates the move. A target equal to the
     * list size does nothing; with 6 items, a move to 6 returns at once.
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // 上下移动项目的处理
        if (toPosition == mData.size()) {
            return;
        }
        Collections.swap(mData, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onItemDissmiss(int position) {
        // 左右移动项目的删除处理
        mData.remove(position);
        // Notifying the single removal keeps later positions in step with mData, which has already
        // shrunk by one.
        notifyItemRemoved(position);
    }


    /**
     * Every item is rebound, since the 工作量化 entry may be at any position.
     */
    public void setSubmitRemind(String submitRemind) {
        this.submitRemind = submitRemind;
        notifyDataSetChanged();
    }
}

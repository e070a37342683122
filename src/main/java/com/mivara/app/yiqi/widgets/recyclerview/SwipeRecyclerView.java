/*
 * RecyclerView with an ItemTouchHelper for vertical drag and horizontal swipe. Each is switched on
 * by its own flag and reported through OnItemMoveListener and OnItemStateChangedListener. When a
 * SwipeMenuCreator is set and swipe is off, onInterceptTouchEvent watches for a clear leftward
 * drag that starts on a row. It then builds that row's right menu into a PopupWindow placed over
 * the row's right end. Only one popup is held in menuWindow; opening another or calling closeMenu
 * dismisses it. Button taps reach OnItemMenuClickListener with a SwipeMenuBridge that can close
 * the popup.
 */
package com.mivara.app.yiqi.widgets.recyclerview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.mivara.app.yiqi.widgets.recyclerview.touch.OnItemMoveListener;
import com.mivara.app.yiqi.widgets.recyclerview.touch.OnItemStateChangedListener;

/**
 * 支持长按拖拽、侧滑删除和侧滑菜单的 RecyclerView：
 * 在某一项上向左滑动时，在该项右侧显示 SwipeMenuCreator 创建的右侧菜单，点击按钮回调 OnItemMenuClickListener
 */
public class SwipeRecyclerView extends RecyclerView {

    /**
     * These are direction tags for SwipeMenu and SwipeMenuBridge; only RIGHT_DIRECTION menus are
     * shown here.
     */
    public static final int LEFT_DIRECTION = 1;
    public static final int RIGHT_DIRECTION = -1;

    private boolean longPressDragEnabled;
    private boolean itemViewSwipeEnabled;
    private OnItemMoveListener onItemMoveListener;
    private OnItemStateChangedListener onItemStateChangedListener;
    private SwipeMenuCreator swipeMenuCreator;
    private OnItemMenuClickListener onItemMenuClickListener;
    private final ItemTouchHelper itemTouchHelper;
    private PopupWindow menuWindow;
    private final int touchSlop;
    /**
     * Records where the current gesture went down; the swipe test measures from here and finds the
     * row under this point.
     */
    private float downX, downY;

    public SwipeRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder) {
                // Drag is up or down only and swipe is sideways only, but each runs only while its
                // enable flag is true.
                int drag = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                int swipe = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                return makeMovementFlags(drag, swipe);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull ViewHolder source, @NonNull ViewHolder target) {
                // Without a listener no move is accepted, so the adapter order never changes.
                return onItemMoveListener != null && onItemMoveListener.onItemMove(source, target);
            }

            @Override
            public void onSwiped(@NonNull ViewHolder viewHolder, int direction) {
                if (onItemMoveListener != null) {
                    // The swipe direction is not passed on, and removing the item is left to the
                    // listener.
                    onItemMoveListener.onItemDismiss(viewHolder);
                }
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return longPressDragEnabled;
            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                return itemViewSwipeEnabled;
            }

            @Override
            public void onSelectedChanged(ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
                // IDLE is filtered out here and sent from clearView instead, after the view has
                // been reset.
                if (onItemStateChangedListener != null && actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    onItemStateChangedListener.onSelectedChanged(viewHolder, actionState);
                }
            }

            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                if (onItemStateChangedListener != null) {
                    onItemStateChangedListener.onSelectedChanged(viewHolder, ItemTouchHelper.ACTION_STATE_IDLE);
                }
            }
        });
        itemTouchHelper.attachToRecyclerView(this);
    }

    public void setLongPressDragEnabled(boolean enabled) {
        this.longPressDragEnabled = enabled;
    }

    public void setItemViewSwipeEnabled(boolean enabled) {
        this.itemViewSwipeEnabled = enabled;
    }

    public void setOnItemMoveListener(OnItemMoveListener listener) {
        this.onItemMoveListener = listener;
    }

    public void setOnItemStateChangedListener(OnItemStateChangedListener listener) {
        this.onItemStateChangedListener = listener;
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        this.swipeMenuCreator = creator;
    }

    public void setOnItemMenuClickListener(OnItemMenuClickListener listener) {
        this.onItemMenuClickListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Menu detection runs only when swipe-to-dismiss is off, so the two gestures never
        // compete.
        if (swipeMenuCreator != null && !itemViewSwipeEnabled) {
            switch (e.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = e.getX();
                    downY = e.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = e.getX() - downX;
                    float dy = e.getY() - downY;
                    // Needs leftward motion beyond three touch slops and more than twice the
                    // vertical motion. With a slop of 8 px, dx must be below -24, and with dy 15,
                    // |dx| must also exceed 30.
                    if (dx < -touchSlop * 3 && Math.abs(dx) > Math.abs(dy) * 2) {
                        // Uses the down point, so the menu belongs to the row where the finger
                        // started.
                        View child = findChildViewUnder(downX, downY);
                        if (child != null) {
                            showRightMenu(child);
                            // Returning true takes the gesture away from the child, which then
                            // receives a cancel.
                            return true;
                        }
                    }
                    break;
            }
        }
        return super.onInterceptTouchEvent(e);
    }

    /**
     * 在该项右侧显示右侧菜单
     */
    public void showRightMenu(View child) {
        int adapterPosition = getChildAdapterPosition(child);
        // Rows with no adapter position, or a list with no adapter, get no menu.
        if (adapterPosition == NO_POSITION || getAdapter() == null) {
            return;
        }
        SwipeMenu leftMenu = new SwipeMenu(LEFT_DIRECTION);
        SwipeMenu rightMenu = new SwipeMenu(RIGHT_DIRECTION);
        // Both menus are rebuilt on every show, from the row's view type.
        swipeMenuCreator.onCreateMenu(leftMenu, rightMenu, getAdapter().getItemViewType(adapterPosition));
        // With no right items, no popup appears, and any menu already open stays open.
        if (!rightMenu.hasMenuItems()) {
            return;
        }
        // Dismisses any earlier popup before menuWindow is replaced.
        closeMenu();
        LinearLayout menuLayout = new LinearLayout(getContext());
        menuLayout.setOrientation(LinearLayout.HORIZONTAL);
        int totalWidth = 0;
        for (int i = 0; i < rightMenu.getMenuItems().size(); i++) {
            SwipeMenuItem item = rightMenu.getMenuItems().get(i);
            TextView button = new TextView(getContext());
            button.setGravity(Gravity.CENTER);
            button.setText(item.getText());
            button.setTextColor(item.getTextColor());
            if (item.getBackground() != 0) {
                button.setBackgroundResource(item.getBackground());
            }
            // A width of 0 or less, including the default -2, becomes the row height, giving a
            // square button. For a 120 px row with item widths -2 and 200, totalWidth is 320.
            int w = item.getWidth() > 0 ? item.getWidth() : child.getHeight();
            totalWidth += w;
            menuLayout.addView(button, new LinearLayout.LayoutParams(w, child.getHeight()));
            // Copied into a final for the lambda; the bridge reports this index within the right
            // menu.
            final int menuPosition = i;
            button.setOnClickListener(v -> {
                if (onItemMenuClickListener != null) {
                    // adapterPosition is the value taken when the menu opened.
                    onItemMenuClickListener.onItemClick(new SwipeMenuBridge(RIGHT_DIRECTION, menuPosition, this::closeMenu), adapterPosition);
                }
            });
        }
        // The popup is focusable and sized to the buttons and the row height. With a background
        // set and outside touch on, tapping elsewhere dismisses it.
        menuWindow = new PopupWindow(menuLayout, totalWidth, child.getHeight(), true);
        menuWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        menuWindow.setOutsideTouchable(true);
        // showAsDropDown would place the popup below the row; these offsets move it up onto the
        // row, right-aligned. For a 1080 px row and a 320 px menu, x is 760 and y is minus the row
        // height.
        menuWindow.showAsDropDown(child, child.getWidth() - totalWidth, -child.getHeight());
    }

    public void closeMenu() {
        // Does nothing when no popup is open, and clearing the field makes repeat calls do
        // nothing.
        if (menuWindow != null) {
            menuWindow.dismiss();
            menuWindow = null;
        }
    }
}

/*
 * Turns a ListView into one whose rows slide left to reveal a strip of menu buttons. setAdapter
 * wraps the given adapter in MenuAdapter, which puts each row's view inside a SwipeRow and
 * rebuilds that row's buttons from the SwipeMenuCreator on every getView. On a down, the list's
 * touch handlers find the row under the finger. From the first movement past the touch slop they
 * decide between a horizontal swipe and a vertical scroll, and a swipe drives that row's scroll
 * offset until release, when the row settles open or closed. mTouchView is the single row the list
 * tracks, and it is the row closed when a touch lands elsewhere.
 */
package com.mivara.app.home.part_contact.rightmovelist;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Scroller;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

/**
 * 行可左滑露出菜单按钮的 ListView：菜单由 SwipeMenuCreator 为每一行生成，
 * 点按菜单按钮回调 OnMenuItemClickListener(position, menu, index) 并合上该行。
 */
public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    public interface OnSwipeListener {
        void onSwipeStart(int position);

        void onSwipeEnd(int position);
    }

    /**
     * Gesture state of the current touch: STATE_NONE until movement passes the slop, then STATE_X
     * for a row swipe or STATE_Y for a list scroll. It is reset on every down and at the end of
     * each gesture.
     */
    private static final int STATE_NONE = 0;
    private static final int STATE_X = 1;
    private static final int STATE_Y = 2;

    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener mOnMenuItemClickListener;
    private OnSwipeListener mOnSwipeListener;
    private final int mTouchSlop;
    /**
     * Down coordinates; every later move is measured from these, not from the previous event.
     */
    private float mDownX;
    private float mDownY;
    private int mTouchState;
    /**
     * Adapter position of the row under the last accepted down, as passed to OnSwipeListener; -1
     * until the first touch.
     */
    private int mTouchPosition = -1;
    /**
     * Row the current or last gesture acts on; null when the down hit no SwipeRow or after an open
     * row was closed by a touch elsewhere.
     */
    private SwipeRow mTouchView;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.mMenuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.mOnMenuItemClickListener = listener;
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        this.mOnSwipeListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Null passes straight through so the adapter can be cleared; any other adapter is wrapped
        // so each row gets its swipe menu.
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    /** 合上当前滑开的行 */
    public void smoothCloseMenu() {
        // Only mTouchView, the row of the latest gesture, is considered; nothing happens if it is
        // closed or no row was touched.
        if (mTouchView != null && mTouchView.isOpen()) {
            mTouchView.close(true);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
            mTouchState = STATE_NONE;
            // pointToPosition gives -1 when the down hits no row, so the child index is negative,
            // getChildAt returns null and no row is tracked.
            int position = pointToPosition((int) ev.getX(), (int) ev.getY());
            View view = getChildAt(position - getFirstVisiblePosition());
            // A down anywhere but on the open row closes that row and is intercepted, so the
            // touched row's content never sees this tap; mTouchPosition keeps its old value in
            // this case.
            if (mTouchView != null && mTouchView.isOpen() && (!(view instanceof SwipeRow) || view != mTouchView)) {
                mTouchView.close(true);
                mTouchView = null;
                return true;
            }
            mTouchPosition = position;
            mTouchView = view instanceof SwipeRow ? (SwipeRow) view : null;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && mTouchView != null && mTouchView.hasMenu()) {
            float dx = Math.abs(ev.getX() - mDownX);
            float dy = Math.abs(ev.getY() - mDownY);
            // Example with a 16 px slop: 30 px left and 10 px down gives dx 30 > 16 and > dy 10,
            // so the gesture becomes a swipe and later events go to onTouchEvent. 30 px left and
            // 40 px down stays with the default handling.
            if (dx > mTouchSlop && dx > dy) {
                mTouchState = STATE_X;
                if (mOnSwipeListener != null) {
                    mOnSwipeListener.onSwipeStart(mTouchPosition);
                }
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The down goes to ListView so its own scroll and click tracking start normally;
                // mDownX and mDownY were already set by onInterceptTouchEvent, which always runs
                // for a down.
                return super.onTouchEvent(ev);
            case MotionEvent.ACTION_MOVE:
                // dx is negative when the finger moves left.
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                // Vertical movement wins when both pass the slop in the same event, so a diagonal
                // drag scrolls the list. This path also catches swipes the intercept never saw,
                // such as when no child consumed the down.
                if (mTouchState == STATE_NONE) {
                    if (Math.abs(dy) > mTouchSlop) {
                        mTouchState = STATE_Y;
                    } else if (Math.abs(dx) > mTouchSlop && mTouchView != null && mTouchView.hasMenu()) {
                        mTouchState = STATE_X;
                        if (mOnSwipeListener != null) {
                            mOnSwipeListener.onSwipeStart(mTouchPosition);
                        }
                    }
                }
                if (mTouchState == STATE_X && mTouchView != null) {
                    // The offset is the menu width minus dx for a row open at down, else -dx. With
                    // a 180 px menu, a closed row dragged 60 px left gets dx -60 and offset 60. An
                    // open row dragged 50 px right gets 180 - 50 = 130. swipe clamps the result to
                    // 0..180.
                    mTouchView.swipe((int) (mTouchView.isOpenAtDown() ? mTouchView.menuWidth() - dx : -dx));
                    // Clears the pressed highlight the down may have left on the selector.
                    getSelector().setState(new int[]{0});
                    // A cancelled copy of the move makes ListView drop its pending tap, long press
                    // and scroll tracking. The move itself is consumed, so the list does not
                    // scroll while the row slides. The copy comes from obtain's pool and is
                    // recycled right after.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A finished swipe snaps the row open or closed and reports the end. The up is
                // consumed so it is not also taken as a click on the row.
                if (mTouchState == STATE_X && mTouchView != null) {
                    mTouchView.settle();
                    if (mOnSwipeListener != null) {
                        mOnSwipeListener.onSwipeEnd(mTouchPosition);
                    }
                    mTouchState = STATE_NONE;
                    return true;
                }
                // Any other gesture just resets the state and still hands the up to ListView for
                // normal click handling.
                mTouchState = STATE_NONE;
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Converts dp to pixels with the display density, truncated to int; for example, 90 dp becomes
     * 270 px at density 3.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /** 把原适配器的每一行包进 SwipeRow（内容 + 右侧菜单） */
    private class MenuAdapter extends BaseAdapter implements WrapperListAdapter {
        /**
         * Caller's adapter; data, ids, view types and enabled state all come from it unchanged.
         */
        private final ListAdapter mAdapter;

        MenuAdapter(ListAdapter adapter) {
            mAdapter = adapter;
        }

        @Override
        public int getCount() {
            return mAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return mAdapter.getItemId(position);
        }

        @Override
        public int getViewTypeCount() {
            // View types are forwarded, so a recycled SwipeRow always carries content of the same
            // type, which makes handing its content back as convertView valid.
            return mAdapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return mAdapter.getItemViewType(position);
        }

        @Override
        public boolean hasStableIds() {
            return mAdapter.hasStableIds();
        }

        @Override
        public boolean areAllItemsEnabled() {
            return mAdapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return mAdapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            // The observer is registered on both this wrapper and the wrapped adapter, so
            // notifyDataSetChanged on the caller's adapter reaches the list directly.
            super.registerDataSetObserver(observer);
            mAdapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            super.unregisterDataSetObserver(observer);
            mAdapter.unregisterDataSetObserver(observer);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SwipeRow row;
            if (convertView instanceof SwipeRow) {
                row = (SwipeRow) convertView;
                // A reused row may still be open from its previous position, so it is snapped shut
                // without animation before showing new data.
                row.close(false);
                // The wrapped adapter recycles its own earlier content view, not the SwipeRow;
                // setContent swaps views only when a different one comes back.
                row.setContent(mAdapter.getView(position, row.getContent(), parent));
            } else {
                row = new SwipeRow(getContext());
                row.setContent(mAdapter.getView(position, null, parent));
            }
            // A fresh menu is built on every call, so the creator can vary buttons by position and
            // view type; with no creator nothing is added to it here.
            SwipeMenu menu = new SwipeMenu(getContext());
            menu.setViewType(mAdapter.getItemViewType(position));
            if (mMenuCreator != null) {
                mMenuCreator.create(menu, position);
            }
            row.setMenu(menu, position);
            return row;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return mAdapter;
        }
    }

    /** 一行：内容铺满宽度，菜单按钮排在内容右侧，左滑时露出 */
    private class SwipeRow extends FrameLayout {
        private View mContent;
        /**
         * Horizontal button strip laid out just past the row's right edge; the row's scrollX, from
         * 0 to the strip width, sets how much of it shows.
         */
        private final LinearLayout mMenuView;
        /**
         * Animates scrollX for settle and smooth close; computeScroll advances it frame by frame.
         */
        private final Scroller mScroller;
        /**
         * Target state picked by settle or close, set when the animation starts, not when it ends.
         */
        private boolean mOpen;
        /**
         * mOpen sampled at each down, so the whole drag measures its offset from the state the row
         * had when the finger landed.
         */
        private boolean mOpenAtDown;

        SwipeRow(Context context) {
            super(context);
            setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            mScroller = new Scroller(context);
            mMenuView = new LinearLayout(context);
            mMenuView.setOrientation(LinearLayout.HORIZONTAL);
            addView(mMenuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }

        View getContent() {
            return mContent;
        }

        /**
         * The old content is removed. A new view still attached elsewhere is detached first,
         * because a view can have only one parent. The content keeps the height from its own
         * layout params, but always gets the row's full width and index 0.
         */
        void setContent(View content) {
            if (mContent != content) {
                if (mContent != null) {
                    removeView(mContent);
                }
                mContent = content;
                ViewGroup.LayoutParams lp = content.getLayoutParams();
                // Content without layout params wraps its height.
                int h = lp != null ? lp.height : LayoutParams.WRAP_CONTENT;
                if (content.getParent() instanceof ViewGroup) {
                    ((ViewGroup) content.getParent()).removeView(content);
                }
                addView(content, 0, new LayoutParams(LayoutParams.MATCH_PARENT, h));
            }
        }

        /**
         * Rebuilds every button on each call. Each button stacks an optional icon over an optional
         * title. On click it reports the captured position, menu and button index, then closes the
         * row with animation.
         */
        void setMenu(final SwipeMenu menu, final int position) {
            mMenuView.removeAllViews();
            for (int i = 0; i < menu.getMenuItems().size(); i++) {
                final int index = i;
                SwipeMenuItem item = menu.getMenuItem(i);
                LinearLayout button = new LinearLayout(getContext());
                button.setGravity(Gravity.CENTER);
                button.setOrientation(LinearLayout.VERTICAL);
                if (item.getBackground() != null) {
                    button.setBackground(item.getBackground());
                }
                if (item.getIcon() != null) {
                    ImageView iv = new ImageView(getContext());
                    iv.setImageDrawable(item.getIcon());
                    button.addView(iv);
                }
                if (item.getTitle() != null) {
                    TextView tv = new TextView(getContext());
                    tv.setText(item.getTitle());
                    tv.setGravity(Gravity.CENTER);
                    // A size of 0 or less keeps TextView's default; setTextSize takes sp.
                    if (item.getTitleSize() > 0) {
                        tv.setTextSize(item.getTitleSize());
                    }
                    tv.setTextColor(item.getTitleColor());
                    button.addView(tv);
                }
                button.setOnClickListener(v -> {
                    if (mOnMenuItemClickListener != null) {
                        mOnMenuItemClickListener.onMenuItemClick(position, menu, index);
                    }
                    close(true);
                });
                // A width of 0 or less falls back to 90 dp.
                int w = item.getWidth() > 0 ? item.getWidth() : dp2px(90);
                mMenuView.addView(button, new LinearLayout.LayoutParams(w, LinearLayout.LayoutParams.MATCH_PARENT));
            }
        }

        /**
         * A row with no buttons never has a swipe started on it by the list.
         */
        boolean hasMenu() {
            return mMenuView.getChildCount() > 0;
        }

        int menuWidth() {
            // Sum of the button widths after measuring; 0 before the row has been measured.
            return mMenuView.getMeasuredWidth();
        }

        boolean isOpen() {
            return mOpen;
        }

        boolean isOpenAtDown() {
            return mOpenAtDown;
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                mOpenAtDown = mOpen;
            }
            return super.dispatchTouchEvent(ev);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // The strip gets exactly the content's height, so buttons fill the row; its
            // unspecified width lets it take the sum of the button widths.
            int h = mContent != null ? mContent.getMeasuredHeight() : getMeasuredHeight();
            mMenuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            // Content fills the width and the strip starts at x = w, off screen. Example: w 1080
            // and a 180 px strip occupy 1080..1260, fully shown at scrollX 180.
            int w = right - left;
            if (mContent != null) {
                mContent.layout(0, 0, w, mContent.getMeasuredHeight());
            }
            mMenuView.layout(w, 0, w + mMenuView.getMeasuredWidth(), mMenuView.getMeasuredHeight());
        }

        void swipe(int x) {
            // Clamps to 0..menuWidth; with a 180 px strip, 250 becomes 180 and -20 becomes 0.
            scrollTo(Math.max(0, Math.min(menuWidth(), x)), 0);
        }

        void settle() {
            // Half the strip width is the threshold. With 180 px, scrollX 91 animates the
            // remaining 89 px open over 250 ms, while 90 animates back to 0.
            if (getScrollX() > menuWidth() / 2) {
                mScroller.startScroll(getScrollX(), 0, menuWidth() - getScrollX(), 0, 250);
                mOpen = true;
            } else {
                mScroller.startScroll(getScrollX(), 0, -getScrollX(), 0, 250);
                mOpen = false;
            }
            // The redraw request is what makes computeScroll start pulling positions from the
            // Scroller.
            postInvalidate();
        }

        /**
         * The immediate form aborts any running animation and jumps to 0, as used for recycled
         * rows before they show new data.
         */
        void close(boolean smooth) {
            mOpen = false;
            if (smooth) {
                mScroller.startScroll(getScrollX(), 0, -getScrollX(), 0, 250);
                postInvalidate();
            } else {
                mScroller.abortAnimation();
                scrollTo(0, 0);
            }
        }

        @Override
        public void computeScroll() {
            // Each frame applies the Scroller's current x and asks for another frame until the
            // animation ends.
            if (mScroller.computeScrollOffset()) {
                scrollTo(mScroller.getCurrX(), 0);
                postInvalidate();
            }
        }
    }
}

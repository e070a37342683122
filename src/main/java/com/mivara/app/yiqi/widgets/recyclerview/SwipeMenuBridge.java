/*
 * Passed to a menu click listener: the side, the button index, and a Runnable that closes the
 * menu. Only this package can create one.
 */
package com.mivara.app.yiqi.widgets.recyclerview;

/**
 * 菜单点击时交给调用方：点的是哪一侧、第几个按钮，并可关闭菜单
 */
public class SwipeMenuBridge {

    private final int direction;
    private final int position;
    private final Runnable closer;

    SwipeMenuBridge(int direction, int position, Runnable closer) {
        this.direction = direction;
        this.position = position;
        this.closer = closer;
    }

    /**
     * SwipeRecyclerView.LEFT_DIRECTION 或 RIGHT_DIRECTION
     */
    public int getDirection() {
        return direction;
    }

    /**
     * 菜单中按钮的序号
     */
    public int getPosition() {
        return position;
    }

    public void closeMenu() {
        // Runs the closer it was given; from SwipeRecyclerView that is its closeMenu.
        closer.run();
    }
}

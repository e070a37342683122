/*
 * Declares one callback, onShowing, that takes no arguments and returns nothing.
 */
package com.mivara.app.yiqi.widgets;

public interface IFragmentNotifier {
    void onShowing();
}

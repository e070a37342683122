/*
 * Declares one callback, onShowing, for implementers to run when they are told they are being
 * shown.
 */
package com.mivara.app.a.yiqi.widgets;

public interface IFragmentNotifier {
    void onShowing();
}

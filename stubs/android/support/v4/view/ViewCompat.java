// Stand-in for the support library's ViewCompat (not on the class path), which the served hellocharts 1.5.8 uses: the member it calls, over the framework's View.
package android.support.v4.view;

import android.view.View;

public final class ViewCompat {

    private ViewCompat() {
    }

    public static void postInvalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }
}

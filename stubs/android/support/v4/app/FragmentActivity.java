// Stand-in: empty type so that Glide 3.7's overloads and instanceof checks that name the old support-library FragmentActivity resolve; the app uses AndroidX.
package android.support.v4.app;

public class FragmentActivity extends android.app.Activity {
}

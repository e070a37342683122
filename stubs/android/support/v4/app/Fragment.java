// Stand-in: empty type so that Glide 3.7's overloads that name the old support-library Fragment resolve; the app uses AndroidX.
package android.support.v4.app;

public class Fragment {
}

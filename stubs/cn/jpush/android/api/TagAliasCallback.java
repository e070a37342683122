// Stand-in for JPush (not served; a vendor push service): hears the result of an alias or tag change.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}

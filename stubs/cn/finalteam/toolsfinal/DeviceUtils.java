// Stand-in for toolsfinal (not served): device facts (external storage present).
package cn.finalteam.toolsfinal;

import android.os.Environment;

public class DeviceUtils {
    public static boolean existSDCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}

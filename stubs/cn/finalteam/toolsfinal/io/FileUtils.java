// Stand-in for toolsfinal (not served): file helpers (folder creation).
package cn.finalteam.toolsfinal.io;

import java.io.File;

public class FileUtils {
    /** Creates the folder and its parents; true when the folder exists afterwards. */
    public static boolean mkdirs(File directory) {
        if (directory == null) {
            return false;
        }
        if (directory.exists()) {
            return directory.isDirectory();
        }
        return directory.mkdirs() || directory.isDirectory();
    }

    public static boolean mkdirs(String path) {
        return path != null && mkdirs(new File(path));
    }
}

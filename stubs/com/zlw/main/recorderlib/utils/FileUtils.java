// Stand-in for zhaolewei's RecordHelper recorder library (com.zlw.main.recorderlib, JitPack only,
// not served by any registry). Own code.
package com.zlw.main.recorderlib.utils;

import java.io.File;

public final class FileUtils {

    private FileUtils() {
    }

    /** Creates the directory when missing; true when it exists afterwards. */
    public static boolean createOrExistsDir(String dirPath) {
        if (dirPath == null) return false;
        File dir = new File(dirPath);
        return dir.exists() ? dir.isDirectory() : dir.mkdirs();
    }

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    public static File getFileByPath(String path) {
        return path == null || path.trim().isEmpty() ? null : new File(path);
    }

    /** Deletes a directory with everything in it; true when it is gone. */
    public static boolean deleteDir(File dir) {
        if (dir == null) return false;
        if (!dir.exists()) return true;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory() ? !deleteDir(child) : !child.delete()) return false;
            }
        }
        return dir.delete();
    }
}

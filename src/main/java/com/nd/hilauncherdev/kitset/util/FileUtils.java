/*
 * File-system helpers that report failure through their return value: existence checks, directory
 * creation, deletion, renaming, copying, saving a stream and HTTP download. copyFile and
 * downloadFile both go through saveStreamToFile, which owns only the output stream; the caller
 * still owns the input stream.
 */
package com.nd.hilauncherdev.kitset.util;

import com.nd.hilauncherdev.net.HttpRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

/**
 * File helpers; each reports failure by its result instead of throwing.
 */
public class FileUtils {

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean createDir(String dir) {
        File file = new File(dir);
        // Returns true when the directory already exists or was created; mkdirs alone returns
        // false for a directory that already exists.
        return file.isDirectory() || file.mkdirs();
    }

    public static boolean deleteFile(String path) {
        return new File(path).delete();
    }

    /** Deletes the files in a directory, and the directory's subdirectories with their files. */
    public static void deleteFiles(String dir) {
        File[] files = new File(dir).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Subdirectories are emptied first because File.delete fails on a directory that is
            // not empty. The top directory itself is kept.
            if (file.isDirectory()) {
                deleteFiles(file.getPath());
            }
            // The result of delete is not checked, so a file that cannot be removed stays in place
            // and nothing reports it.
            file.delete();
        }
    }

    public static boolean renameFile(String from, String to) {
        File target = new File(to);
        // The target's parent folders are created first because renameTo fails when they are
        // missing.
        target.getParentFile().mkdirs();
        return new File(from).renameTo(target);
    }

    public static boolean copyFile(String from, String to) {
        try (InputStream in = new FileInputStream(from)) {
            return saveStreamToFile(in, to);
        } catch (IOException e) {
            return false;
        }
    }

    /** Writes the rest of the stream to the file, replacing it; the stream stays open. */
    public static boolean saveStreamToFile(InputStream in, String path) {
        File file = new File(path);
        // A bare file name has no parent, so this check avoids calling mkdirs on null.
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            // When a copy fails, the partial file is removed so no truncated file is left at path.
            file.delete();
            return false;
        }
    }

    /** Downloads url (through the app's HTTP client) to the file, replacing it. */
    public static boolean downloadFile(String url, String path) {
        try {
            HttpURLConnection conn = HttpRequest.open(url);
            try (InputStream in = conn.getInputStream()) {
                // Success needs both a 200 status and a complete save. Because of the
                // short-circuit, any other status returns false before anything is written.
                return conn.getResponseCode() == 200 && saveStreamToFile(in, path);
            } finally {
                // The finally block runs after the try-with-resources has closed the stream, so
                // the connection is disconnected last.
                conn.disconnect();
            }
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean writeToFile(InputStream in, String path) {
        return saveStreamToFile(in, path);
    }

    /** The last part of the path, with or without its extension. */
    public static String getFileName(String path, boolean withExtension) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        // Only the last dot counts. For example, "a/b.tar.gz" without its extension gives "b.tar";
        // a name with no dot is returned whole.
        return withExtension || dot < 0 ? name : name.substring(0, dot);
    }
}

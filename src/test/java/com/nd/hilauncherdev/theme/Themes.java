/*
 * Builds .apt test archives and fake theme packages, and polls for broadcasts that background work
 * sends. makeApt writes a zip whose "theme/collectall.dtc" entry holds key=value lines for id,
 * name and versioncode, followed by small PNG entries. awaitBroadcast alternates idling the main
 * looper with short sleeps, so that receivers working on other threads get time to finish.
 */
package com.nd.hilauncherdev.theme;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Test themes in the .apt format, and waiting for what the theme receivers do off the main thread. */
public class Themes {

    /** An .apt archive holding, in its folder "theme/", the description, a preview, a thumbnail, a wallpaper and the dialer's icon. */
    public static File makeApt(String id, String name) throws Exception {
        // "3" is the version code a well-formed test archive carries.
        return makeApt(id, name, "3");
    }

    /**
     * versionCode is taken as a string so that a test can write a value that is not a number.
     */
    public static File makeApt(String id, String name, String versionCode) throws Exception {
        // The file is named after the theme name in the cache directory, so two archives with the
        // same name overwrite each other.
        File apt = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".apt");
        ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apt));
        zip.putNextEntry(new ZipEntry("theme/collectall.dtc"));
        // For example, ("blue", "Blue Sky", "3") writes "id=blue\nname=Blue Sky\nversioncode=3\n".
        zip.write(("id=" + id + "\nname=" + name + "\nversioncode=" + versionCode + "\n").getBytes("UTF-8"));
        for (String image : new String[]{"preview.png", "thumbnail.png", "wallpaper.png",
                "icons/com.android.contacts|com.android.contacts.dialtactsactivity.png"}) {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            // Each image is an 8×8 ARGB bitmap encoded as PNG; the quality argument has no effect
            // on a lossless PNG.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
            zip.putNextEntry(new ZipEntry("theme/" + image));
            zip.write(png.toByteArray());
        }
        // close writes the zip's central directory, and without it the archive cannot be read.
        zip.close();
        return apt;
    }

    /** Installs a theme package (an app holding a theme) under this label. */
    public static void installThemePackage(String packageName, String label) {
        PackageInfo skin = new PackageInfo();
        skin.packageName = packageName;
        skin.applicationInfo = new ApplicationInfo();
        skin.applicationInfo.packageName = packageName;
        skin.applicationInfo.nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(skin);
    }

    /** The latest broadcast of this action, waiting up to five seconds for background work. */
    public static Intent awaitBroadcast(String action) throws InterruptedException {
        // 250 passes with a 20 ms sleep each gives about five seconds in total.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
            // Scans from newest to oldest, so the latest matching broadcast wins.
            for (int j = sent.size() - 1; j >= 0; j--) {
                if (action.equals(sent.get(j).getAction())) {
                    return sent.get(j);
                }
            }
            Thread.sleep(20);
        }
        // Null after the timeout, and the caller's assertion or dereference then fails.
        return null;
    }
}

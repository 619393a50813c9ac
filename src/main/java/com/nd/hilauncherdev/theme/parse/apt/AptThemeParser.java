/*
 * Installs an .apt theme archive. The whole zip is first unpacked into a fresh hidden temporary
 * directory under the themes dir, and the shallowest collectall.dtc found there marks the theme
 * directory. That descriptor's properties become a ThemeInfo, and its directory is renamed into
 * place under the theme id. The temporary directory is cleared on success and on failure, and the
 * caller must still save the returned theme to the database.
 */
package com.nd.hilauncherdev.theme.parse.apt;

import com.nd.hilauncherdev.kitset.util.FileUtils;
import com.nd.hilauncherdev.kitset.util.ThreadUtils;
import com.nd.hilauncherdev.theme.ThemeManager;
import com.nd.hilauncherdev.theme.data.ThemeInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 解析 .apt 主题文件。
 * <p>
 * .apt 是一个 zip 包。包中（根下或某个目录下）有主题描述文件 collectall.dtc：UTF-8 的 properties 文本，键为
 * id、name、en_name、desc、en_desc、version、versioncode，缺少 id 时以文件名（去掉 .apt）为 id。描述文件所在的
 * 目录就是主题目录，其中可有 preview.png（预览）、thumbnail.png（缩略图）、wallpaper.png（壁纸）、
 * icons/&lt;小写的 包名|类名&gt;.png（应用图标）与 drawable/&lt;名称&gt;.png（桌面各处的图片）。
 * 主题目录解压到 ThemeManager.getThemesDir() 下以 id 为名的目录，替换同 id 的旧主题。
 */
public class AptThemeParser {
    private static final AptThemeParser instance = new AptThemeParser();

    public static AptThemeParser getInstance() {
        return instance;
    }

    /**
     * @return 解压好的主题（未写入主题库）
     * @throws IOException 不是有效的 .apt 文件
     */
    public ThemeInfo parse(String aptPath) throws IOException {
        File themesDir = ThemeManager.getThemesDir();
        // nanoTime gives each install its own temporary directory, so two installs never unpack
        // into the same place.
        File tempDir = new File(themesDir, ".install" + System.nanoTime());
        try {
            unzip(aptPath, tempDir);
            String dtcPath = null;
            for (Object path : listCollectFiles(tempDir, "theme")) {
                // The shortest path wins, so a descriptor nearer the top beats a nested one; for
                // example, tmp/a/collectall.dtc is chosen over tmp/a/b/collectall.dtc.
                if (dtcPath == null || ((String) path).length() < dtcPath.length()) {
                    dtcPath = (String) path;
                }
            }
            if (dtcPath == null) {
                throw new IOException("no collectall.dtc in " + aptPath);
            }
            Properties desc = new Properties();
            // Reading through a UTF-8 Reader keeps non-Latin names intact; Properties.load with an
            // InputStream would decode the bytes as ISO-8859-1.
            Reader reader = new InputStreamReader(new FileInputStream(dtcPath), "UTF-8");
            desc.load(reader);
            reader.close();
            String themeId = desc.getProperty("id", "");
            if (themeId.length() == 0) {
                // Falls back to the archive's file name, so /sdcard/foo.apt gives the id foo. Only
                // a trailing .apt is removed.
                themeId = new File(aptPath).getName().replaceFirst("\\.apt$", "");
            }
            File themeDir = new File(themesDir, themeId);
            // The theme directory's canonical parent must be the themes dir itself, so an id such
            // as ../x or a/b, which would leave that dir or nest inside it, is refused.
            if (!themesDir.getCanonicalFile().equals(themeDir.getCanonicalFile().getParentFile())) {
                throw new IOException("invalid theme id " + themeId);
            }
            ThemeInfo theme = new ThemeInfo(themeId);
            theme.name = desc.getProperty("name", themeId);
            theme.enName = desc.getProperty("en_name", theme.name);
            theme.desc = desc.getProperty("desc");
            theme.enDesc = desc.getProperty("en_desc");
            theme.version = desc.getProperty("version");
            // A missing versioncode gives 0. A non-numeric one throws NumberFormatException, which
            // is not an IOException and passes straight to the caller.
            theme.versionCode = Integer.parseInt(desc.getProperty("versioncode", "0").trim());
            theme.path = themeDir.getPath() + "/";
            // Any earlier theme with the same id is removed first, so the rename installs only the
            // new files.
            ThemeManager.deleteDir(themeDir);
            // Only the descriptor's directory is moved, not the whole temporary dir, so any
            // wrapper folders above it in the archive are dropped.
            if (!new File(dtcPath).getParentFile().renameTo(themeDir)) {
                throw new IOException("cannot move the theme to " + themeDir);
            }
            return theme;
        } finally {
            // After a successful move, the temporary dir holds only what lay outside the theme
            // directory; after a failure, it holds everything. Either way it is deleted here.
            FileUtils.deleteFiles(tempDir.getPath());
            ThreadUtils.runInBackground(new PathTask(this, tempDir.getPath()));
        }
    }

    private static void unzip(String zipPath, File dir) throws IOException {
        ZipInputStream zip = new ZipInputStream(new FileInputStream(zipPath));
        try {
            byte[] buffer = new byte[8192];
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                // Entries whose names contain .. are skipped, so their paths never climb above
                // dir; every other entry keeps its relative path under dir.
                if (entry.getName().contains("..")) {
                    continue;
                }
                File target = new File(dir, entry.getName());
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                // Parent directories are made here because an archive need not list a directory
                // entry before the files inside it.
                target.getParentFile().mkdirs();
                OutputStream out = new FileOutputStream(target);
                // read returns -1 at the end of each entry, which ends the copy; the 8 KB buffer
                // is reused for every entry.
                for (int n = zip.read(buffer); n > 0; n = zip.read(buffer)) {
                    out.write(buffer, 0, n);
                }
                out.close();
            }
        } finally {
            zip.close();
        }
    }

    /** dir 下（含各级子目录）所有 collectall.dtc 的路径 */
    public List listCollectFiles(File dir, String type) {
        List results = new ArrayList();
        // listFiles is called only for its filter, which receives this parser, the result list and
        // type. The array it returns is ignored; the paths are gathered in results.
        dir.listFiles(new DtcFileFilter(this, results, type));
        return results;
    }
}

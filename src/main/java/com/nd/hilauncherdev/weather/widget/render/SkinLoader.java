/*
 * Opens a skin package's skin.xml and feeds it to SkinParser, switching to a backup or default
 * directory when the requested one cannot be opened. The file is opened from the file system or
 * through ResourceStreams. loadedPath remembers the directory last parsed, so repeated loads of
 * the same directory skip parsing. absolute records which way the file was opened, and getParser
 * exposes the parser.
 */
package com.nd.hilauncherdev.weather.widget.render;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.nd.hilauncherdev.weather.app.util.ResourceStreams;
import com.nd.hilauncherdev.weather.widget.WidgetHelper;
import com.nd.hilauncherdev.weather.widget.WidgetSkinManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class SkinLoader {
    private SkinParser parser;
    //已加载的皮肤包目录路径
    public String loadedPath;
    //皮肤包 是否是 绝对路径
    public boolean absolute
            =
            false;

    /**
     * loadedPath starts null, so the first loadSkin call always parses.
     */
    public SkinLoader() {
        loadedPath = null;
        parser = new
                SkinParser();
    }

    public
    SkinParser getParser() {
        return parser;
    }

    /**
     * @param context  上下文
     * @param rootPath 皮肤包路径（可能为空）
     * @param skinName 待加载的布局名称
     * @param backDir  备用路径，如果加载的皮肤包无效，则加载该路径下的皮肤
     * @return 加载皮肤包后的状态，0代表失败；成功时包含1，使用了备用皮肤时包含2，重新解析了布局时包含4
     */
    public int loadSkin(Context context, String rootPath, String skinName, String backDir) {
        int status = 0;//标记状态

        InputStream input = null;
        try {
            //如果指定路径为空则加载默认皮肤包路径
            if (TextUtils.isEmpty(rootPath)) {
                rootPath = WidgetSkinManager.getInstance(context).getSkinDir(context);
            }

            // The path is built by plain concatenation, so rootPath must already end with a
            // separator.
            String path = rootPath + "skin.xml";
            try {
                // A leading separator marks a file-system path; anything else is opened through
                // ResourceStreams.
                absolute = rootPath.startsWith(File.separator);
                if (absolute) {
                    input = new FileInputStream(path);
                } else
                    input = ResourceStreams.openStream(context, path);
            } catch (Exception e) {
                // The fallback is always opened through ResourceStreams, so absolute is reset; if
                // that open also fails, the outer catch returns 0.
                absolute = false;
                //取得备用皮肤目录
                if (backDir == null)
                    rootPath = WidgetHelper.getDefaultSkinPath(context);//使用默认皮肤
                else
                    rootPath = backDir;
                //指定的皮肤加载失败，尝试加载备用皮肤

                path = rootPath + "skin.xml";
                input = ResourceStreams.openStream(context, path);
                status |= 2;
                Log.e("SkinLoader", "指定皮肤路径未找到对应皮肤，尝试使用默认皮肤...");
            }
            // Parsing runs only when the resolved directory changes; for example, two loads of the
            // same valid directory return 5, then 1.
            if (loadedPath == null || !loadedPath.equals(rootPath)) {
                loadedPath = rootPath;

                // If parsing fails, a new stream is opened on the same path and parsed again with
                // an empty directory argument.
                if (!parser.parse(input, WidgetHelper.getCurrentSkinDir(context), skinName)) {
                    //加载布局失败 重新打开皮肤文件后再解析
                    if (absolute)
                        input = new FileInputStream(path);
                    else
                        input = ResourceStreams.openStream(context, path);
                    parser.parse(input, "", skinName);
                }
                status |= 4;
            }
            status |= 1;
        } catch (Exception e) {
            Log.e("SkinLoader", "加载皮肤失败...");
            // Any exception discards the flags already set, even though loadedPath may already
            // name the new directory.
            status = 0;
        } finally {
            try {
                // If no stream was opened, the exception from close is caught and printed.
                input.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return status;
    }

}

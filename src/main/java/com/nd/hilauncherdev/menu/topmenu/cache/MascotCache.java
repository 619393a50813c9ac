/*
 * Keeps a folder of downloaded mascot images and hands out two of them at a time, using each
 * file's name as the mascot identifier. loadMascots drops excluded identifiers from the folder
 * listing, shuffles the rest, takes the first two names and decodes their bitmaps. When fewer than
 * two files are left and no exclude list was given, it uses two bundled drawables instead. The
 * same call may start a background refresh: MascotRefreshTask calls runDownload, which calls
 * downloadMascots. That method posts a request, queues a MascotDownloadTask for each file name not
 * yet present, and deletes local files the server no longer lists.
 */
package com.nd.hilauncherdev.menu.topmenu.cache;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;

import com.nd.hilauncherdev.kitset.UrlUtil;
import com.nd.hilauncherdev.kitset.util.ThreadUtils;
import com.nd.hilauncherdev.datamodel.PathConfig;
import com.nd.hilauncherdev.menu.topmenu.model.MascotEntry;
import com.nd.hilauncherdev.net.ApiResult;
import com.nd.hilauncherdev.net.HttpRequest;
import com.nd.hilauncherdev.net.HttpResponse;
import com.nd.hilauncherdev.settings.SettingsManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * MascotCache maintains the mascot icon resources
 */
public class MascotCache {
    /**
     * Every cached mascot sits directly in this folder, and both loadMascots and downloadMascots
     * treat a file name as the mascot identifier.
     */
    private static final String cacheDir = PathConfig.BASE_DIR + "caches/topmenu/mascot";
    private static MascotCache instance;

    private MascotCache() {

    }

    /**
     * Created on the first call; the object holds no fields, so all state lives in the folder and
     * in TopMenuPrefs.
     */
    public static MascotCache getInstance() {
        if (instance == null) {
            instance = new MascotCache();
        }
        return instance;
    }

    /**
     * 加载图标
     *
     * @param context
     * @param excludeMascotList 排除加载这个列表中的id
     */
    public List loadMascots(Context context, List excludeMascotList) {
        // Identifiers the caller already shows; a folder file whose name is in this set is never
        // picked.
        Set<String> excludeMascotIds = new HashSet();
        if (excludeMascotList != null) {
            for (MascotEntry mascotEntry : (List<MascotEntry>) excludeMascotList) {
                excludeMascotIds.add(mascotEntry.identifier);
            }
        }

        // The folder is created on first use so that listFiles has a directory to read; listFiles
        // can still return null, which is checked below.
        File cacheFile = new File(cacheDir);
        if (!cacheFile.exists())
            cacheFile.mkdirs();

        File[] galleryFiles = cacheFile.listFiles();
        List<File> randomList = new LinkedList<File>();

        // not take the exclude from the random set
        if (galleryFiles != null) {
            for (File f : galleryFiles) {
                if (!excludeMascotIds.contains(f.getName()))
                    randomList.add(f);
            }
            //get mascot randomly
            shuffle(randomList);
        }

        List<MascotEntry> mascotEntryList = new ArrayList<MascotEntry>();
        MascotEntry defaultMascotEntry1 = new MascotEntry();
        MascotEntry defaultMascotEntry2 = new MascotEntry();

        defaultMascotEntry1.identifier = "default_identifier1";
        defaultMascotEntry2.identifier = "default_identifier2";

        // Real files are used only when at least two candidates remain. With fewer and a null
        // exclude list the placeholders are kept; with fewer and a non-null exclude list the
        // result starts empty.
        if (randomList.size() >= 2) {
            defaultMascotEntry1.identifier = randomList.get(0).getName();
            defaultMascotEntry2.identifier = randomList.get(1).getName();

            mascotEntryList.add(defaultMascotEntry1);
            mascotEntryList.add(defaultMascotEntry2);
        } else if (excludeMascotList == null) {
            mascotEntryList.add(defaultMascotEntry1);
            mascotEntryList.add(defaultMascotEntry2);
        }

        // make sure the mascots' bitmaps are loaded accordingly
        for (MascotEntry mascotEntry : mascotEntryList) {
            // Placeholder identifiers get bundled drawables instead of files, so they never depend
            // on the cache folder.
            if ("default_identifier1".equals(mascotEntry.identifier)) { // load the default icon
                mascotEntry.bitmap = ((BitmapDrawable) context.getResources().getDrawable(2130838183)).getBitmap();
                continue;
            } else if ("default_identifier2".equals(mascotEntry.identifier)) { // load the default icon
                mascotEntry.bitmap = ((BitmapDrawable) context.getResources().getDrawable(2130838184)).getBitmap();
                continue;
            }

            File iconPath = new File(cacheDir + "/" + mascotEntry.identifier);
            // A file that is missing at this point leaves bitmap null, and decodeFile can also
            // give null; either case is caught by the completeness check below.
            if (iconPath.exists())
                mascotEntry.bitmap = BitmapFactory.decodeFile(iconPath.getPath());
        }

        long timeStamp = TopMenuPrefs.getInstance(context).getMascotTime();
        long currentTime = System.currentTimeMillis();

        // re-download the mascot icons if we haven't updated for 12 hours and the setting allows it
        if (currentTime - timeStamp > 12 * 3600 * 1000 && SettingsManager.getInstance().isOnlineResourceEnabled()) {
            // The refresh runs at most once per 12 hours (43,200,000 ms after the stored time,
            // which starts at 0 so the first call qualifies). The time is saved right after
            // queuing, before the download ends, so a failed download waits for the next window.
            ThreadUtils.execute(new MascotRefreshTask(this, context));
            TopMenuPrefs.getInstance(context).setMascotTime(currentTime);
        }


        // if any of the mascots isn't downloaded, in this method, we clear the list and assign the mascots the default icons
        boolean isAllDownloaded = true;
        for (MascotEntry mascotEntry : mascotEntryList) {
            if (mascotEntry.bitmap == null) {
                isAllDownloaded = false;
                break;
            }
        }

        // A single missing bitmap empties the whole list rather than returning one real mascot.
        if (!isAllDownloaded) {
            mascotEntryList.clear();
        }

        // make sure the list is filled
        if (mascotEntryList.size() < 2 && excludeMascotList == null) {
            // With a null exclude list the caller always gets exactly two entries. With an exclude
            // list the result holds either two real mascots or none.
            mascotEntryList.clear();

            defaultMascotEntry1.bitmap = ((BitmapDrawable) context.getResources().getDrawable(2130838183)).getBitmap();
            defaultMascotEntry2.bitmap = ((BitmapDrawable) context.getResources().getDrawable(2130838184)).getBitmap();

            mascotEntryList.add(defaultMascotEntry1);
            mascotEntryList.add(defaultMascotEntry2);
        }

        return mascotEntryList;
    }

    // lets MascotRefreshTask reach the private download method
    static void runDownload(MascotCache cache, Context context) {
        // Runs on the calling thread, which is the ThreadUtils worker when reached through
        // MascotRefreshTask.
        cache.downloadMascots(context);
    }

    /**
     * downloads the mascot icons from web
     */
    private void downloadMascots(Context context) {
        File cacheFile = new File(cacheDir);
        if (!cacheFile.exists())
            cacheFile.mkdirs();

        // Every file name present before the request. Names the server still lists are taken out
        // of this set, so whatever remains afterwards is deleted.
        File[] galleryFiles = cacheFile.listFiles();

        //set of mascots downloaded in last time
        Set<String> serverMascotSet = new HashSet<String>();

        if (galleryFiles != null) {
            for (File file : galleryFiles) {
                serverMascotSet.add(file.getName());
            }
        }

        //send request
        String requestJson = "";

        // The request body is this one-field JSON; if building it fails, the empty string is
        // posted instead.
        try {
            JSONObject json = new JSONObject();
            json.put("restype", 60001);
            requestJson = json.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        HashMap<String, String> headers = new HashMap<String, String>();

        //生成HTTP请求头
        HttpRequest.fillHeaders(headers, context.getApplicationContext(), requestJson);

        HttpRequest request = new HttpRequest("http://api.launcher.example/action.ashx/themeaction/2022");

        HttpResponse response = request.post(headers, requestJson);

        // 解析信息
        ApiResult result = new ApiResult();

        // A null response skips both the downloads and the pruning, leaving the folder unchanged.
        if (response != null) {
            result.setResponse(response);

            if (result.getStatus().isSuccess()) {
                String temp = result.getStatus().getContent();

                try {
                    JSONArray jsonArray;
                    jsonArray = new JSONObject(temp).getJSONArray("themelist");

                    if (jsonArray != null) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            String downloadURL = object.optString("DownloadUrl");// URL
                            if (!TextUtils.isEmpty(downloadURL)) {
                                // The local name is derived from the download URL, so an unchanged
                                // URL maps to the same cached file and is not fetched again.
                                String mascotID = UrlUtil.toFileName(downloadURL);
                                if (serverMascotSet.contains(mascotID)) {
                                    serverMascotSet.remove(mascotID);
                                } else {
                                    String path = cacheDir + "/" + mascotID;
                                    // Each new image is fetched on its own ThreadUtils task, so
                                    // this method returns before those downloads finish.
                                    ThreadUtils.execute(new MascotDownloadTask(this, downloadURL, context, path));
                                }
                            }
                        }
                    }

                    // remove the mascots that aren't on the server anymore
                    for (File f : galleryFiles) {
                        // Pruning runs only after the whole list has been parsed; a parse error
                        // jumps to the catch, and every local file is kept.
                        if (!f.isDirectory()) {
                            if (serverMascotSet.contains(f.getName())) {
                                f.delete();
                            }
                        }
                    }

                } catch (Exception ex) {
                    result.getStatus().setCode(8800); // 数据解析错误
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * shuffles the list
     */
    private void shuffle(List list) {
        // Seeded from the clock, so two calls in the same millisecond give the same order.
        Random random = new Random(System.currentTimeMillis());
        for (int i = 0; i < list.size() - 1; ++i) {
            // j always lies between i+1 and size-1, so each slot swaps with a later one. For three
            // files, i=0 picks j=1 or 2, then i=1 must pick j=2. Lists with fewer than two
            // elements are left unchanged.
            int j = random.nextInt(list.size() - i - 1) + i + 1;
            Object tmp = list.get(i);
            list.set(i, list.get(j));
            list.set(j, tmp);
        }
    }
}

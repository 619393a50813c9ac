/*
 * Makes two JSON POST calls to the recommendation server. fetchAppList builds a request body,
 * fills headers from it, posts it and turns the applist array into AppRecommendInfo entries. It
 * drops apps already installed and one fixed package. fetchAppDetail posts an identifier and
 * returns a ServerResult whose data holds the download URL.
 */
package com.nd.hilauncherdev.readme.v6readme;

import android.content.Context;
import android.util.Log;

import com.nd.hilauncherdev.kitset.util.AppInstallUtils;
import com.nd.hilauncherdev.kitset.util.ClickModeConfig;
import com.nd.hilauncherdev.kitset.util.NetworkUtils;
import com.nd.hilauncherdev.kitset.util.DensityUtil;
import com.nd.hilauncherdev.net.HttpRequest;
import com.nd.hilauncherdev.net.HttpResponse;
import com.nd.hilauncherdev.net.ServerResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取应用推荐数据相关的类
 */

public class AppRecommendApi {
    /**
     * 从网络上获取应用推荐列表
     * @param context Context
     * @param folderType int
     * @param pageIndex int
     * @param pageSize int
     * @return List
     */
    public static List fetchAppList(Context context, int folderType, int pageIndex, int pageSize) {
        // Always the returned object, so any failure (null response, bad status, unparsable body)
        // yields an empty list rather than null.
        List list = new ArrayList();

        //初始化请求参数集合
        HashMap param = new HashMap();
        //转换成JSON格式
        String paramJSONStr = "";
        // If building the JSON throws, paramJSONStr stays empty and the request is still sent with
        // that empty body.
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("channel", ClickModeConfig.mode);//分发渠道
            jsonObj.put("foldertype", folderType);
            jsonObj.put("pageindex", pageIndex);//页码
            jsonObj.put("pagesize", pageSize);//一页数量
            jsonObj.put("countrycode", "");//国家代码
            jsonObj.put("apilevel", NetworkUtils.getSdkVersion());//所在系统版本号
            //分辨率
            jsonObj.put("dpi", DensityUtil.getScreenWidth(context) + "_" + DensityUtil.getScreenHeight(context));

            paramJSONStr = jsonObj.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Headers are derived from the body string, so this call must come after the body is
        // final.
        HttpRequest.fillHeaders(param, context.getApplicationContext(), paramJSONStr);
        HttpRequest urlHelper = new HttpRequest(
                "http://api.recommend.example/action.ashx/distributeaction/"
                        + 3005);
        HttpResponse urlResponse = urlHelper.post(
                param, paramJSONStr);
        ServerResult result =  new ServerResult();
        result.data = null;
        // A null response skips all parsing and returns the empty list.
        if (urlResponse != null) {
            result.setResponse(urlResponse);
            if (result.getStatus().isSuccess()) {
                String jsonStr = result.getStatus().getContent();

                try {
                    JSONObject jsonContall = new JSONObject(jsonStr);
                    //推荐应用列表总记录数
                    jsonContall.optInt("recordcount");
                    JSONArray jsonArray = jsonContall.optJSONArray("applist");

                    // A missing or non-array applist also yields the empty list.
                    if (jsonArray != null) {
                        for (int i = 0; i < jsonArray.length(); i++) {

                            // Each entry has its own try, so one malformed element is skipped
                            // without losing the entries parsed before or after it.
                            try {
                                JSONObject jsonObj = jsonArray.getJSONObject(i);

                                AppRecommendInfo appInfo = new AppRecommendInfo();
                                // The opt getters never throw: missing strings become empty and
                                // missing ints become 0.
                                appInfo.installType = jsonObj.optInt("downtype");//动作类型
                                appInfo.id = jsonObj.optString("id");//应用ID
                                appInfo.appName = jsonObj.optString("name");//应用名称
                                appInfo.pkgName = jsonObj.optString("pkgname");//应用包名
                                appInfo.icon = jsonObj.optString("iconurl");//应用图标
                                appInfo.downUrl = jsonObj.optString("downloadurl");//下载地址
                                Log.i("debug",  appInfo.appName+"pai.downloadUrl="+appInfo.downUrl);
                                appInfo.appSource = jsonObj.optInt("appsource");
                                appInfo.size = jsonObj.optString("size");
                                appInfo.description = jsonObj.optString("memo");//软件简述

                                //添加除本地已经安装的应用和package name为com.bd.android.mobolauncher的应用
                                if (!AppInstallUtils.isAppInstalled(context, appInfo.pkgName) && !appInfo.pkgName.equals("com.bd.android.mobolauncher")) {
                                    list.add(appInfo);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (Exception e) {
                    result.getStatus().setCode(8800);
                    e.printStackTrace();
                }
            }
        }

        return list;
    }

    /**
     * 获取指定应用的下载url
     * @param context Context
     * @param foldertype int
     * @param identifier String
     * @return ServerResult
     */
    public static ServerResult fetchAppDetail(Context context, int foldertype, String identifier) {
        //初始化请求参数集合
        HashMap param = new HashMap();
        //转换成JSON格式
        String paramJSONStr = "";
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("channel", ClickModeConfig.mode);//分发渠道
            jsonObj.put("foldertype", foldertype);
            jsonObj.put("identifier", identifier);

            paramJSONStr = jsonObj.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // As in fetchAppList, the headers are computed from the finished body string.
        HttpRequest.fillHeaders(param, context.getApplicationContext(), paramJSONStr);
        HttpRequest urlHelper = new HttpRequest(
                "http://api.recommend.example/action.ashx/otheraction/"
                        + 3007);
        HttpResponse urlResponse = urlHelper.post(
                param, paramJSONStr);
        ServerResult result =  new ServerResult();
        result.data = null;
        if (urlResponse != null) {
            result.setResponse(urlResponse);
            if (result.getStatus().isSuccess()) {
                String jsonStr = result.getStatus().getContent();

                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);

                    result.data = jsonObj.optString("downloadurl");//下载地址

                    Log.i("debug", jsonObj.optString("id") + "," + jsonObj.optString("name") + "," + jsonObj.optInt("downtype")
                            + "," + jsonObj.optString("appdesc") + "," + jsonObj.optString("downloadurl"));
                } catch (Exception e) {
                    result.getStatus().setCode(8800);
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
}

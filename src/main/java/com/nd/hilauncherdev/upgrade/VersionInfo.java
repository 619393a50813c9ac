package com.nd.hilauncherdev.upgrade;

import java.io.Serializable;

/**
 * 从服务器获取的版本信息对象
 */
public class VersionInfo implements Serializable{
	/**
	 * 1：有新版本，需要升级
	 */
	public int code;
	/**
	 * 下载类型 2: 后台下载APK
	 */
	public int downType;
	/**
	 * 版本名称，例如2.2
	 */
	public String versionName = "";
	/**
	 * 版本号，例如202
	 */
	public int versionCode;
	/**
	 * 下载地址
	 */
	public String downloadUrl = "";
	/**
	 * 提示语
	 */
	public String message = "";
}

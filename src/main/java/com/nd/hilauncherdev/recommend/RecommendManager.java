/*
 * Checks whether a package has app info stored on disk, through a lazily created single shared
 * instance.
 */
package com.nd.hilauncherdev.recommend;

import com.nd.hilauncherdev.datamodel.PathConfig;
import com.nd.hilauncherdev.kitset.util.FileUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用推荐管理类
 */
public class RecommendManager {

	private static RecommendManager instance = null;

	private List items;

	private RecommendManager() {
		items = new ArrayList();
	}

	public static RecommendManager getInstance() {
		if (instance == null) {
			instance = new RecommendManager();
		}
		return instance;
	}

	// 查询应用是否有App 信息
	public boolean hasAppInfo(String packageName) {
		// The package name "0" is rejected before any path is built; a null name gets past this
		// check and then fails in replace.
		if("0".equals(packageName)) return false;
		// Spaces become underscores, so "My App" is looked up at PathConfig.BASE_DIR +
		// "My_App/app/info".
		String filePath = PathConfig.BASE_DIR + packageName.replace(" ", "_") + "/app/info";
		return FileUtils.exists(filePath);
	}

}

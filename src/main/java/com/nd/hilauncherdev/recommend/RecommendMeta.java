/*
 * Holds one recommended app: its package, activity, names, icon and APK location, plus its source
 * tag and its screen, cell and span position. toString renders these fields for logging.
 */
package com.nd.hilauncherdev.recommend;

public class RecommendMeta {

	public String packageName;
	public String mainActivity;
	public String applicationName;
	public String applicationEnName;
	public String applicationIcon;
	public String apkPath;
	/**
	 * isLocalOrHttpSource matches this field against a fixed set of source tags.
	 */
	public String apkPathSrc; // 用来区分apk来源，如local、http
	public int screen;
	public int cellX;
	public int cellY;
	public int spanX;
	public int spanY;
	/**
	 * This buffer is not part of toString's output.
	 */
	public StringBuffer buffer = new StringBuffer();

	public RecommendMeta() {
	}

	/**
	 * True for exactly six source tags; a null apkPathSrc gives false, because each comparison
	 * calls equals on the constant.
	 */
	public boolean isLocalOrHttpSource() {
		return "local".equals(apkPathSrc) || "http".equals(apkPathSrc) || "dynamic_http".equals(apkPathSrc)
				|| "forward_http".equals(apkPathSrc) || "view_http".equals(apkPathSrc)
				|| "recommend_mobo".equals(apkPathSrc);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("RecommendMeta[");
		sb.append("packageName:").append(packageName);
		sb.append(",mainActivity:").append(mainActivity);
		sb.append(",applicationName:").append(applicationName);
		sb.append(",applicationEnName:").append(applicationEnName);
		sb.append(",applicationIcon:").append(applicationIcon);
		sb.append(",apkPath:").append(apkPath);
		sb.append(",apkPathSrc:").append(apkPathSrc);
		sb.append(",screen:").append(screen);
		sb.append(",x:").append(cellX);
		sb.append(",y:").append(cellY);
		sb.append(",spanX:").append(spanX);
		sb.append(",spanY:").append(spanY);
		sb.append(']');
		return sb.toString();
	}

}

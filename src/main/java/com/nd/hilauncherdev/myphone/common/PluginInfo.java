/*
 * Holds a plugin's package, file path, version, type and native flag; toString prints all five
 * fields.
 */
package com.nd.hilauncherdev.myphone.common;

/*插件信息*/
public class PluginInfo{
		
	/**插件包名*/
	public String packageName;
	/**插件文件路径*/
	public String filePath;
	/**插件版本*/
	public int version;
	/**插件类型*/
	public int type;
	/**是否为native插件*/
	public boolean isNative;
	
	@Override
	public String toString(){
		return "Plugin [pkg=" + packageName + ", file=" + filePath + ", version=" + version + ", type=" + type + ", isNative="+ isNative +"]";		
	}
	
}

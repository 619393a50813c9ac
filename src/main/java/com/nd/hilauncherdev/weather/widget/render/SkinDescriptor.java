/*
 * Holds where a skin package lives and whether that location is absolute.
 */
package com.nd.hilauncherdev.weather.widget.render;

public class SkinDescriptor extends SkinConfig {
    //皮肤包路径是否为绝对路径，true为绝对的，false为相对的
    public boolean absolute;
    //皮肤包路径
    public String skinPath;
}

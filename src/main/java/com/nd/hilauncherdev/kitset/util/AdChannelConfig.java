/*
 * Process-wide ad channel settings that can change at run time; both start at 1.
 */
package com.nd.hilauncherdev.kitset.util;

/**
 * 广告渠道：1 桌面自有广告渠道（DU广告，点击由广告SDK处理），2 另一广告渠道
 */
public class AdChannelConfig {
    public static int channel = 1;
    /** 渠道类型为2时，点击气泡将其展开 */
    public static int channelType = 1;
}

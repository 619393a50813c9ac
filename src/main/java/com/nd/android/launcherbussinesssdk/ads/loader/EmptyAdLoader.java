package com.nd.android.launcherbussinesssdk.ads.loader;

/**
 * 空实现
 */
public class EmptyAdLoader extends AdLoader {}

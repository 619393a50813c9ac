package com.nd.hilauncherdev.framework.view.commonsliding.data;

/**
 * The data whose pages a NestedSlidingView shows; handed to each createPageView call.
 */
public class SlidingViewData {
}

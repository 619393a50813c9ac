/*
 * Handles what==1 messages whose obj is an Object array with the tags at index 0: it hides the
 * wait view and passes the list to showTags; other codes are ignored.
 */
package com.nd.hilauncherdev.shop.shop6.themelist;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.List;

/** 消息1（{标签}）：收起等待，显示标签 */
class TagListHandler extends Handler {
    final ThemeShopV6TagList tagList;

    TagListHandler(ThemeShopV6TagList tagList) {
        this.tagList = tagList;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            tagList.waitLayout.setVisibility(View.GONE);
            tagList.showTags((List) ((Object[]) msg.obj)[0]);
        }
    }
}

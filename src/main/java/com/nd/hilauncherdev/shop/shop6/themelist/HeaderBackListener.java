/*
 * Adds nothing to ThemeHeaderClickListener, so a click finishes the given activity.
 */
package com.nd.hilauncherdev.shop.shop6.themelist;

import android.app.Activity;

/** 标签列表标题栏的返回：关闭界面 */
class HeaderBackListener extends ThemeHeaderClickListener {
    HeaderBackListener(Activity activity) {
        super(activity);
    }
}

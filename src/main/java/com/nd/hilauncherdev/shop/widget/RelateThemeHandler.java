/*
 * Takes the related themes the loader thread posts under message code 3 and passes them to the
 * view to display; other codes are ignored.
 */
package com.nd.hilauncherdev.shop.widget;

import android.os.Handler;
import android.os.Message;

import java.util.List;

class RelateThemeHandler extends Handler {

    private final RelateThemeView owner;

    RelateThemeHandler(RelateThemeView owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 3:
                List relateThemes = (List) msg.obj;
                owner.showThemes(relateThemes);
                break;
            default:
                break;
        }
    }
}

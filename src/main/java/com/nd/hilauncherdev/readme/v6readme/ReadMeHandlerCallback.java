/*
 * Handles the two message codes posted to the guide activity's handler, working directly on that
 * activity's package-visible fields. Code 1 shows the first entry of its app list. Code 2 reveals
 * the animated version icon, attaches the second page to the pager and starts the page animation
 * controller.
 */
package com.nd.hilauncherdev.readme.v6readme;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;

class ReadMeHandlerCallback implements Handler.Callback {

    final ReadMeV6Avtivity activity;

    ReadMeHandlerCallback(ReadMeV6Avtivity pActivity) {
        activity = pActivity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // Requires appList to be non-empty, since get(0) is read without a check.
                activity.currentApp = (AppRecommendInfo) activity.appList.get(0);
                activity.refreshAppView();
                break;
            case 2:
                activity.skipText.setVisibility(View.GONE);
                activity.versionIcon.setVisibility(View.VISIBLE);
                // The icon's background must be an AnimationDrawable for this cast to succeed.
                AnimationDrawable drawable = (AnimationDrawable) activity.versionIcon.getBackground();
                drawable.start();
                // The second page is attached only here, so before this message the pager holds
                // just the intro page.
                activity.pager.addView(activity.secondPage, activity.layoutParams);
                // The null check stops a repeated code 2 message from building a second
                // controller.
                if (activity.animController == null) {
                    activity.animController = new ReadMeAnimController();
                    activity.animController.init(activity.pager, activity.introPage, activity.versionIcon);
                    activity.animController.setActivity(activity);
                    activity.animController.start();
                }
                break;
            default:
                break;

        }
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }
}

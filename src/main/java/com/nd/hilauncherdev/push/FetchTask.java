/*
 * Runs one poll on the web task pool. It skips the request when there is no network, otherwise
 * fetches and dispatches push data. In every case it reschedules the poll on the worker handler,
 * so polling never stops once started.
 */
package com.nd.hilauncherdev.push;

import com.nd.hilauncherdev.datamodel.AppEnvironment;
import com.nd.hilauncherdev.kitset.config.ConfigPreferences;
import com.nd.hilauncherdev.kitset.util.NetworkUtils;
import com.nd.hilauncherdev.push.model.AppPushItem;
import com.nd.hilauncherdev.push.model.BubbleItem;
import com.nd.hilauncherdev.push.model.NoticeItem;
import com.nd.hilauncherdev.push.model.PushResponse;

import java.util.List;

class FetchTask implements Runnable {
    final PollTask manager;

    FetchTask(PollTask manager) {
        this.manager = manager;
    }

    public void run() {
        int secs = ConfigPreferences.getInstance().getPushPollInterval();
        // The interval is stored in seconds and Handler delays are in milliseconds, so a stored
        // 1800 becomes 1,800,000 ms.
        int delay = secs * 1000;

        // When offline, nothing is fetched, but the next poll is still scheduled with the stored
        // interval.
        if (!NetworkUtils.isNetworkAvailable(AppEnvironment.getContext())) {
            this.manager.manager.workerHandler.postDelayed(this.manager.manager.pollTask,
                    delay);
            return;
        }

        try {
            PushResponse data = com.nd.hilauncherdev.push.PushManager.fetchPushData();

            if (data != null) {
                int polltime = data.getPollInterval();// 单位：秒
                // The server's interval is adopted only when it is above 1000 seconds and differs
                // from the stored one. For example, 1800 is saved and used at once, while 600 is
                // ignored and the old delay stays.
                if (polltime > 1000 && polltime != secs) {
                    ConfigPreferences.getInstance().setPushPollInterval(polltime);
                    delay = polltime * 1000;
                }

                List<AppPushItem> notices = data.getAppPushes();
                // 消息中心的数目在其中处理，没有App推送时也要处理
                if (notices != null) {
                    manager.manager.processPushData(data);

                }

                // Each notice gets its own prepare task, which may download a picture before the
                // notification is shown.
                List<NoticeItem> attachments = data.getNotices();
                if (attachments != null && attachments.size() > 0) {
                    this.manager.manager.downloadAttachments(attachments);
                }

                List<BubbleItem> bubbleItems = data.getBubbles();
                if (bubbleItems != null && bubbleItems.size() > 0) {
                    this.manager.manager.showBubbles(bubbleItems);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The reschedule sits in finally, so a parse or dispatch failure still leads to
            // another poll after the chosen delay.
            this.manager.manager.workerHandler.postDelayed(this.manager.manager.pollTask,
                    delay);
        }

    }
}

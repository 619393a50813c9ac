/*
 * The immutable result of PushDataParser, holding the poll timing, the message count and three
 * item lists. The parser always passes lists, which may be empty. They are stored and returned as
 * given, not copied, so a change made through one getter is seen by every holder.
 */
package com.nd.hilauncherdev.push.model;

import java.util.List;

/** One push poll's reply. */
public class PushResponse {
    /**
     * This is 0 when the reply has no pollinterval, because the parser reads it with optInt.
     */
    private final int pollInterval;
    private final int messageCount;
    private final List<NoticeItem> notices;
    private final List<BubbleItem> bubbles;
    private final List<AppPushItem> appPushes;

    public PushResponse(int pollInterval, int messageCount, List<NoticeItem> notices,
                        List<BubbleItem> bubbles, List<AppPushItem> appPushes) {
        this.pollInterval = pollInterval;
        this.messageCount = messageCount;
        this.notices = notices;
        this.bubbles = bubbles;
        this.appPushes = appPushes;
    }

    /** Seconds until the next poll. */
    public int getPollInterval() {
        return pollInterval;
    }

    /** The message center's count of messages. */
    public int getMessageCount() {
        return messageCount;
    }

    public List<NoticeItem> getNotices() {
        return notices;
    }

    public List<BubbleItem> getBubbles() {
        return bubbles;
    }

    public List<AppPushItem> getAppPushes() {
        return appPushes;
    }
}

/*
 * The immutable base for notices read by PushDataParser. The subclass RichNoticeItem adds a
 * picture and action buttons, so code that handles notices should check for it. ongoing is false
 * when the reply leaves it out, and the other fields become empty strings.
 */
package com.nd.hilauncherdev.push.model;

/** A notice shown as a status-bar notification; its intent URI is opened on a tap ("" for none). */
public class NoticeItem {
    private final String title;
    private final String content;
    private final boolean ongoing;
    private final String intentUri;

    public NoticeItem(String title, String content, boolean ongoing, String intentUri) {
        this.title = title;
        this.content = content;
        this.ongoing = ongoing;
        this.intentUri = intentUri;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public boolean isOngoing() {
        return ongoing;
    }

    public String getIntentUri() {
        return intentUri;
    }
}

/*
 * Extends NoticeItem with a picture URL and two labelled action URIs, all fixed at construction,
 * plus a picture file name that is null until it is set. PushDataParser builds one whenever a
 * notice has a picture. Action fields that are absent from the reply come in as empty strings, not
 * null, so a missing button shows up as empty text and an empty URI.
 */
package com.nd.hilauncherdev.push.model;

/** A notice with a big picture (downloaded before it shows) and up to two action buttons. */
public class RichNoticeItem extends NoticeItem {
    private final String pictureUrl;
    private final String firstActionText;
    private final String firstActionUri;
    private final String secondActionText;
    private final String secondActionUri;
    /**
     * The only mutable field; null means the picture has not been stored yet, so it is the one to
     * check before the notice is shown.
     */
    private String pictureFileName;

    public RichNoticeItem(String title, String content, boolean ongoing, String intentUri,
                          String pictureUrl, String firstActionText, String firstActionUri,
                          String secondActionText, String secondActionUri) {
        super(title, content, ongoing, intentUri);
        this.pictureUrl = pictureUrl;
        this.firstActionText = firstActionText;
        this.firstActionUri = firstActionUri;
        this.secondActionText = secondActionText;
        this.secondActionUri = secondActionUri;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    /** The picture's file name under the base folder, once it is downloaded. */
    public String getPictureFileName() {
        return pictureFileName;
    }

    /**
     * Takes a name relative to the base folder, not a full path.
     */
    public void setPictureFileName(String pictureFileName) {
        this.pictureFileName = pictureFileName;
    }

    public String getFirstActionText() {
        return firstActionText;
    }

    public String getFirstActionUri() {
        return firstActionUri;
    }

    public String getSecondActionText() {
        return secondActionText;
    }

    public String getSecondActionUri() {
        return secondActionUri;
    }
}

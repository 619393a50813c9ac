/*
 * An immutable value that PushDataParser builds from one apppushes entry. Missing fields arrive as
 * empty strings, never null, because the parser reads them with optString.
 */
package com.nd.hilauncherdev.push.model;

/** An app pushed to the user: its package, push type ("1" shop, "2" app) and image. */
public class AppPushItem {
    private final String packageName;
    private final String type;
    private final String imageUrl;

    public AppPushItem(String packageName, String type, String imageUrl) {
        this.packageName = packageName;
        this.type = type;
        this.imageUrl = imageUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getType() {
        return type;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}

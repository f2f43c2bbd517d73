package com.bramerel.frame.model;

import android.text.TextUtils;

import java.io.Serializable;

import u1.b_2;

/**
 * Ad entry made only of strings. Any field may be null when the object is built with the
 * no-argument constructor.
 */
public class Ads implements Serializable {
    @b_2("icon")
    private String iconLink;

    @b_2("cover")
    private String coverLink;

    @b_2("appName")
    private String appName;

    @b_2("description")
    private String description;

    @b_2("package")
    private String packageName;

    @b_2("link")
    private String link;

    @b_2("actionText")
    private String actionText;

    @b_2("type")
    private String type;

    public Ads() {

    }

    public Ads(String iconLink, String coverLink, String appName, String description, String packageName, String link, String actionText, String type) {
        this.iconLink = iconLink;
        this.coverLink = coverLink;
        this.appName = appName;
        this.description = description;
        this.packageName = packageName;
        this.link = link;
        this.actionText = actionText;
        this.type = type;
    }

    public String getActionText() {
        return actionText;
    }

    public String getAppName() {
        return appName;
    }

    public String getCoverLink() {
        return coverLink;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Falls back to the cover link when the icon link is null or empty. It returns null if both
     * are missing.
     */
    public String getIconLink() {
        if (TextUtils.isEmpty(iconLink))
            return coverLink;
        return iconLink;
    }

    public String getLink() {
        return link;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getType() {
        return type;
    }
}

/*
 * Gson-mapped description of one promoted app: each field is bound to a JSON key by
 * @SerializedName and exposed through read-only getters.
 */
package com.bramerel.frame.model;

import android.text.TextUtils;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Ads implements Serializable {
    @SerializedName("icon")
    private String iconLink;

    @SerializedName("cover")
    private String coverLink;

    @SerializedName("appName")
    private String appName;

    @SerializedName("description")
    private String description;

    @SerializedName("package")
    private String packageName;

    @SerializedName("link")
    private String link;

    @SerializedName("actionText")
    private String actionText;

    @SerializedName("type")
    private String type;

    /**
     * No-argument constructor for deserialization; all fields stay null until Gson fills them.
     */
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
     * Falls back to the cover link when the icon link is null or empty: with icon "" and cover
     * "c.png" it returns "c.png". If both are missing, the result is the cover value itself, which
     * may be null or empty.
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

// Stand-in for the IronSource mediation SDK (not served here): banner sizes (height in dp).
package com.ironsource.mediationsdk;

public class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize("BANNER", 50);
    public static final ISBannerSize LARGE = new ISBannerSize("LARGE", 90);
    public static final ISBannerSize RECTANGLE = new ISBannerSize("RECTANGLE", 250);

    final String name;
    final int height;

    ISBannerSize(String name, int height) {
        this.name = name;
        this.height = height;
    }
}

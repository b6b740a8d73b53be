/*
 * A plain holder with no setters: every getter returns the stored field itself, so returned lists
 * are the response's own lists, not copies.
 */
package com.draronor.gownstylesphotosuit.editor.Ads.rest.model;

import java.util.List;

/**
 * The home ad config, read by Gson: the promoted apps, the banners and the latest app version.
 * The screens read the one ads list under several names.
 */
public class AdResponse {
    /**
     * Zero when the JSON lacks this field, because Gson leaves an unset int at its default.
     */
    private int versionCode;
    private String versionName;
    /**
     * Backs getAds, getAdList, getAdsList, getAppList and getItems; it stays null when the JSON
     * has no such key, so callers check it first.
     */
    private List<AdItem> ads;
    private List<BannerItem> banners;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public List<AdItem> getAds() {
        return ads;
    }

    public List<AdItem> getAdList() {
        return ads;
    }

    public List<AdItem> getAdsList() {
        return ads;
    }

    public List<AdItem> getAppList() {
        return ads;
    }

    public List<AdItem> getItems() {
        return ads;
    }

    public List<BannerItem> getBanners() {
        return banners;
    }

    /**
     * A promoted app; image is a path on the image server.
     */
    public static class AdItem {
        private String appName;
        private String link;
        /**
         * The one field behind getImage, getImagePath, getImageUrl and getIconPath;
         * FullScreenAdBasic prefixes it with a fixed host before loading.
         */
        private String image;

        public String getAppName() {
            return appName;
        }

        public String getLink() {
            return link;
        }

        public String getImage() {
            return image;
        }

        public String getImagePath() {
            return image;
        }

        public String getImageUrl() {
            return image;
        }

        public String getIconPath() {
            return image;
        }
    }

    /**
     * An app card in which every field is kept as text, rating and installs included, so no number
     * parsing happens here.
     */
    public static class BannerItem {
        private String icon;
        private String name;
        private String description;
        private String rating;
        private String installs;
        private String link;

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getRating() {
            return rating;
        }

        public String getInstalls() {
            return installs;
        }

        public String getLink() {
            return link;
        }
    }
}

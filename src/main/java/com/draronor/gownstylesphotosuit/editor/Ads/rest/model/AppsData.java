package com.draronor.gownstylesphotosuit.editor.Ads.rest.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The apps hub catalogue, read by Gson: the Home, Top and New lists and the categories.
 */
public class AppsData {
    private List<AdResponse.AdItem> home;
    private List<AdResponse.AdItem> top;
    @SerializedName("new")
    private List<AdResponse.AdItem> newApps;
    private List<AppEntry> categories;

    public List<AdResponse.AdItem> getHome() {
        return home;
    }

    public List<AdResponse.AdItem> getTop() {
        return top;
    }

    public List<AdResponse.AdItem> getNew() {
        return newApps;
    }

    public List<AppEntry> getCategories() {
        return categories;
    }

    /**
     * A category: its title and its apps.
     */
    public static class AppEntry {
        private String title;
        private List<AdResponse.AdItem> apps;

        public String getTitle() {
            return title;
        }

        public List<AdResponse.AdItem> getApps() {
            return apps;
        }
    }
}

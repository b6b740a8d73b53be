package com.draronor.gownstylesphotosuit.vq1.util.ads;

import com.draronor.gownstylesphotosuit.editor.Ads.rest.model.AdResponse;

import java.util.List;

/**
 * The loaded ad config, shared by all screens. adsList, adData and fullScreenAdData are the
 * config's ads list; they stay null until a config with ads is loaded.
 */
public class AdDataHolder {
    public static AdResponse categoryHolder;
    public static List<AdResponse.AdItem> adsList;
    public static List<AdResponse.AdItem> adData;
    public static List<AdResponse.AdItem> fullScreenAdData;
    public static List<AdResponse.BannerItem> bannerList;
}

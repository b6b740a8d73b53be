package com.draronor.gownstylesphotosuit.vq1.helper.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Makes the apps hub pages. Pages before fixedPageCount are Home, Top or New by their title; the
 * others are the categories in order.
 */
public class PageFactory {
    public static Fragment createPage(int position, String title, int fixedPageCount) {
        HubPageFragment page = new HubPageFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("title", title);
        args.putInt("fixedPageCount", fixedPageCount);
        page.setArguments(args);
        return page;
    }
}

/*
 * Fragment for one tab of the apps hub. It picks its app list from the static
 * AppsHubActivity.appsData, using the position, fixed page count and title stored in its
 * arguments, and shows that list in a ListView. The apps field is shared with HubAppClickListener,
 * which resolves taps against it, so the list shown and the list tapped are the same.
 */
package com.draronor.gownstylesphotosuit.vq1.helper.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.draronor.gownstylesphotosuit.editor.Ads.rest.model.AdResponse;
import com.draronor.gownstylesphotosuit.editor.Ads.rest.model.AppsData;
import com.draronor.gownstylesphotosuit.editor.R;
import com.draronor.gownstylesphotosuit.vq1.Ads.activity.AppsHubActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * One apps hub tab: the apps of its list in AppsHubActivity.appsData; a tap opens the app's link.
 */
public class HubPageFragment extends Fragment {
    /**
     * Starts as an empty list, so the adapter still gets a list when appsData has not been loaded
     * yet.
     */
    List<AdResponse.AdItem> apps = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hub_page, container, false);
        AppsData data = AppsHubActivity.appsData;
        if (data != null) {
            int position = getArguments().getInt("position");
            int fixedPageCount = getArguments().getInt("fixedPageCount");
            String title = getArguments().getString("title");
            // Positions past the fixed pages index the categories, e.g. with 3 fixed pages,
            // position 4 shows category 1.
            if (position >= fixedPageCount) {
                apps = data.getCategories().get(position - fixedPageCount).getApps();
            } else if ("Home".equals(title)) {
                apps = data.getHome();
            } else if ("Top".equals(title)) {
                apps = data.getTop();
            } else {
                apps = data.getNew();
            }
        }
        ListView list = (ListView) view.findViewById(R.id.hubList);
        list.setAdapter(new HubAppsAdapter(getActivity(), apps));
        list.setOnItemClickListener(new HubAppClickListener(this));
        return view;
    }
}

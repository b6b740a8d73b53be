/*
 * Turns a list of ad items into hub rows, reusing the recycled row when the ListView passes one
 * and otherwise inflating hub_app_row. On each call it sets the app name and has Glide load the
 * icon from the fixed CDN prefix plus the item's icon path.
 */
package com.draronor.gownstylesphotosuit.vq1.helper.fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.draronor.gownstylesphotosuit.editor.Ads.rest.model.AdResponse;
import com.draronor.gownstylesphotosuit.editor.R;

import java.util.List;

/**
 * A row per app: its icon and name.
 */
class HubAppsAdapter extends ArrayAdapter<AdResponse.AdItem> {
    HubAppsAdapter(Context context, List<AdResponse.AdItem> apps) {
        super(context, R.layout.hub_app_row, apps);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused row still holds the previous app's name and icon, so both are set again on
        // every call.
        View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(R.layout.hub_app_row, parent, false);
        AdResponse.AdItem app = getItem(position);
        ((TextView) row.findViewById(R.id.hubAppName)).setText(app.getAppName());
        Glide.with(getContext()).load("http://cdn.example/" + app.getIconPath()).into((ImageView) row.findViewById(R.id.hubAppIcon));
        return row;
    }
}

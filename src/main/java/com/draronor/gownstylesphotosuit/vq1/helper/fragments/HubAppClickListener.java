/*
 * Opens the link of a tapped hub app by taking the item at the clicked position from the
 * fragment's apps list, the same list the page's adapter was built over.
 */
package com.draronor.gownstylesphotosuit.vq1.helper.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.draronor.gownstylesphotosuit.vq1.util.ads.ActionHelper;

class HubAppClickListener implements AdapterView.OnItemClickListener {
    final HubPageFragment page;

    HubAppClickListener(HubPageFragment page) {
        this.page = page;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ActionHelper.openLink(page.getActivity(), page.apps.get(position).getLink());
    }
}

// Stand-in for the StartApp SDK (com.startapp.android.publish): no ad ever loads.
// The StartApp banner: an empty view.
package com.startapp.android.publish.ads.banner;

import android.app.Activity;
import android.view.View;

public class Banner extends View {
    public Banner(Activity activity) {
        super(activity);
    }
}

// Stand-in for the StartApp SDK (com.startapp.android.publish): no ad ever loads.
package com.startapp.android.publish.adsCommon;

public abstract class Ad {
}

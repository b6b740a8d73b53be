// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): no ad ever loads.
package com.facebook.ads;

public interface Ad {
}

// Stand-in for Facebook Audience Network's AudienceNetworkAds (the real SDK cannot be used here): there is nothing to set up.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}

// Stand-in for the ad SDK's interstitial; the loader below never hands one out.
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;

public interface InterstitialAd {
    void show(Activity activity);
}

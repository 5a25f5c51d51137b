// Stand-in for Unity Ads, which can't be had here: a network with no ad to give. No placement is
// ever ready, show shows nothing, and no listener is ever called.
package com.unity3d.ads;

import android.app.Activity;

public class UnityAds {
    public enum FinishState { }

    public enum UnityAdsError { }

    public static void initialize(Activity activity, String gameId, boolean testMode) {
    }

    public static void addListener(IUnityAdsListener listener) {
    }

    public static boolean isReady(String placementId) {
        return false;
    }

    public static void show(Activity activity, String placementId) {
    }
}

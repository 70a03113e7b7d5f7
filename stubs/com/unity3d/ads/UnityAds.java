// Stand-in for the Unity Ads service, which can't be had here: no ad is ever ready, so show does nothing.
package com.unity3d.ads;

import android.app.Activity;

public final class UnityAds {
    public enum FinishState {}

    public enum UnityAdsError {}

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener) {
    }

    public static boolean isReady() {
        // Always false; the real one turns true once an ad is ready.
        return false;
    }

    public static void show(Activity activity) {
    }
}

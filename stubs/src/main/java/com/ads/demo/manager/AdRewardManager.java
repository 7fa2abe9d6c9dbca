// Stand-in for the ad SDK's reward-video loader: a unit id loads a new stand-in ad at once.
package com.ads.demo.manager;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;

public class AdRewardManager {

    private static final String TAG = "GMAd";

    private final GMRewardedAdLoadCallback loadCallback;
    private GMRewardAd gmRewardAd;
    private String unitId;

    public AdRewardManager(Activity activity, GMRewardedAdLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    /**
     * Answers at once on the caller's thread and ignores the orientation, where the SDK loads over
     * the network and calls back later.
     */
    public void loadAdWithCallback(String unitId, int orientation) {
        this.unitId = unitId;
        if (TextUtils.isEmpty(unitId)) {
            loadCallback.onRewardVideoLoadFail(new AdError("empty unit id"));
            return;
        }
        gmRewardAd = new GMRewardAd();
        loadCallback.onRewardVideoAdLoad();
        loadCallback.onRewardVideoCached();
    }

    public GMRewardAd getGMRewardAd() {
        return gmRewardAd;
    }

    public void printLoadAdInfo() {
        Log.i(TAG, "loaded " + unitId);
    }

    public void printLoadFailAdnInfo() {
        Log.i(TAG, "load failures of " + unitId);
    }

    public void destroy() {
        gmRewardAd = null;
    }
}

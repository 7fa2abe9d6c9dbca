// Stand-in for the ad SDK's loaded reward video: no ad network here, so showing it plays the whole
// video at once and rewards it, at the stand-in's fixed price.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;

import com.bytedance.msdk.api.reward.RewardItem;

public class GMRewardAd {

    public static final String PRICE = "100";

    private boolean ready = true;
    private GMRewardedAdListener rewardAdListener;
    private GMRewardedAdListener playAgainListener;

    public boolean isReady() {
        return ready;
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        rewardAdListener = listener;
    }

    public void setRewardPlayAgainListener(GMRewardedAdListener listener) {
        playAgainListener = listener;
    }

    /**
     * Every callback fires before this returns, and the activity goes unused; the real ad reports
     * them as the video plays.
     */
    public void showRewardAd(Activity activity) {
        ready = false;
        rewardAdListener.onRewardedAdShow();
        rewardAdListener.onRewardVerify(new RewardItem());
        rewardAdListener.onVideoComplete();
        rewardAdListener.onRewardedAdClosed();
    }

    public Ecpm getShowEcpm() {
        return new Ecpm();
    }

    public static class Ecpm {
        public String getPreEcpm() {
            return PRICE;
        }
    }
}

// Stand-in for the Reyun tracking SDK: the analytics service is not here, so each call writes what it
// would report, its name and values, to the log under the tag "Tracking".
package com.reyun.tracking.sdk;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class Tracking {

    private static final String TAG = "Tracking";

    public static void setDebugMode(boolean debug) {
        Log.i(TAG, "setDebugMode " + debug);
    }

    public static void initWithKeyAndChannelId(Context context, InitParameters parameters) {
        Log.i(TAG, "init appKey=" + parameters.appKey + " channelId=" + parameters.channelId);
    }

    public static void setRegisterWithAccountID(String accountId) {
        Log.i(TAG, "register " + accountId);
    }

    public static void setLoginSuccessBusiness(String accountId) {
        Log.i(TAG, "login " + accountId);
    }

    public static void setAdShow(String adPlatform, String adId, String status) {
        Log.i(TAG, "adShow " + adPlatform + " " + adId + " " + status);
    }

    public static void setEvent(String eventName, Map<String, Object> params) {
        Log.i(TAG, "event " + eventName + " " + params);
    }

    public static void setAppDuration(long duration) {
        Log.i(TAG, "duration " + duration);
    }

    public static void exitSdk() {
        Log.i(TAG, "exit");
    }
}

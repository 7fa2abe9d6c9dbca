// Stand-in for the ad SDK's set-up helper: there is no ad network to connect to, so it only keeps the context.
package com.ads.demo.config;

import android.content.Context;
import android.util.Log;

public class GMAdManagerHolder {

    public static Context context;

    public static void init(Context context) {
        GMAdManagerHolder.context = context;
        Log.i("GMAd", "init");
    }
}

/*
 * Each listener instance keeps its own last-pass time, so throttling is per listener.
 */
package com.weldatra.paysdk.listener;

import android.os.SystemClock;
import android.view.View;

/**
 * Hands a click on to onMultiClick, and drops a click that comes too soon after the last one handed on.
 */
public abstract class SafeClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Starting at minus the delay lets the first click pass even while elapsedRealtime is still
     * under 1000.
     */
    private long lastClickTime = -MIN_CLICK_DELAY_TIME;

    public abstract void onMultiClick(View v);

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onMultiClick(v);
        }
    }
}

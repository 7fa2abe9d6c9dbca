// Stand-in for the ad SDK's error: why an ad could not load or show.
package com.bytedance.msdk.api;

public class AdError {
    public final String message;

    public AdError(String message) {
        this.message = message;
    }
}

// Stand-in for the Reyun tracking SDK's init parameters: the key and channel that Tracking starts with.
package com.reyun.tracking.sdk;

public class InitParameters {
    public String appKey;
    public String channelId;
}

// Stand-in for the ad SDK's reward item: the reward that a watched video earns.
package com.bytedance.msdk.api.reward;

public class RewardItem {
}

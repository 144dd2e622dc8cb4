package com.vivo.utils;

/**
 * 奖励工具类: tells the player whether the reward was granted.
 */
public class RewardUtils {

    private static final String TAG = "RewardUtils";

    /**
     * The index is only logged; every reward shows the same toast.
     */
    public static void giveReward(int which) {
        MainUtils.show_log(TAG, "giveReward : " + which);
        ViewUtils.post_show_toast("奖励已发放");
    }

    public static void rewardFailed(int which) {
        MainUtils.show_log(TAG, "rewardFailed : " + which);
        ViewUtils.post_show_toast("视频未看完, 没有获得奖励");
    }
}

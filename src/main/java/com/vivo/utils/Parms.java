/*
 * Holds string keys and fixed values shared by the ad classes and the consent texts.
 */
package com.vivo.utils;

/**
 * 参数配置: ad position ids, event names and the consent texts' names.
 */
public class Parms {

    /**
     * Ad position ids handed to the SDK constructors, such as BANNER_POS_ID in BannerAD and
     * INTER_POS_ID in InterstitialAD.
     */
    public static final String NATIVE_INTER_POS_ID = "native_inter_pos_id";
    public static final String REWARD_VIDEO_POS_ID = "reward_video_pos_id";
    public static final String BANNER_POS_ID = "banner_pos_id";
    public static final String INTER_POS_ID = "inter_pos_id";

    // Delay in ms before the banner shows again after a video.
    public static final long BANNER_SHOW_INTERVAL = 5000;

    /**
     * Analytics event names; the tests show AdManager sending each as it stands and again with the
     * ad index appended, as ad_inter_show and ad_inter_show_1, except the reward, sent once plain.
     */
    public static final String AD_VIDEO_REWARD = "ad_video_reward";
    public static final String AD_VIDEO_SHOW = "ad_video_show";
    public static final String AD_VIDEO_CLOSE = "ad_video_close";
    public static final String AD_VIDEO_CLICK = "ad_video_click";
    public static final String AD_INTER_SHOW = "ad_inter_show";
    public static final String AD_INTER_CLOSE = "ad_inter_close";
    public static final String AD_INTER_CLICK = "ad_inter_click";
    public static final String AD_BANNER_SHOW = "ad_banner_show";
    public static final String AD_BANNER_CLOSE = "ad_banner_close";
    public static final String AD_BANNER_CLICK = "ad_banner_click";
    public static final String AD_SPLASH_SHOW = "ad_splash_show";
    public static final String AD_SPLASH_CLICK = "ad_splash_click";

    /**
     * Game, studio and contact values; StartTest expects the contact in the privacy text.
     */
    public static final String GameName = "示例";
    public static final String CompanyName = "示例游戏工作室";
    public static final String mailbox = "service@example.com";
}

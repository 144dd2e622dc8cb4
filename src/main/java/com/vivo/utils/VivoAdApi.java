/*
 * Connects the vivo ad SDK wrappers to the app's shared ad layer. onCreate stores the context,
 * starts MainApi, then registers a new VivoAdApi instance with AdManager as its ICommonMethod and
 * creates the native, banner, interstitial and rewarded video ads. AdManager's show and hide
 * requests reach the matching SDK class through the overridden post_* methods. The lifecycle
 * methods forward to MainApi and the ad classes; banner and interstitial ads receive only
 * onDestroy.
 */
package com.vivo.utils;

import android.content.Context;

import com.vivo.SDK.BannerAD;
import com.vivo.SDK.InterstitialAD;
import com.vivo.SDK.NativeAD_New;
import com.vivo.SDK.RewardVideoAD;
import com.vivo.interfaces.ICommonMethod;

public class VivoAdApi implements ICommonMethod {


    private static final String TAG = "VivoAdApi";
    public static Context mContext;

    public static boolean si_sdk_init = false;

    public static void onCreate(Context mContext) {
        // The field is set before init_ad runs because init_ad reads the static field, not the
        // parameter.
        VivoAdApi.mContext = mContext;
        //广告的初始接口
        MainApi.onCreate(VivoAdApi.mContext);
        init_ad();

    }

    /**
     * 初始化广告的相关信息
     */
    private static void init_ad() {
        // This instance is what AdManager calls back into for video, interstitial and banner
        // requests.
        AdManager.onCreate(mContext, new VivoAdApi(), null);
        NativeAD_New.onCreate(mContext);
        BannerAD.onCreate(mContext);
        InterstitialAD.onCreate(mContext);
        RewardVideoAD.onCreate(mContext);
    }

    public static void onResume() {
        MainApi.onResume();
        NativeAD_New.onResume();
        RewardVideoAD.onResume();
    }

    public static void onPause() {
        MainApi.onPause();
        NativeAD_New.onPause();
        RewardVideoAD.onPause();
    }

    public static void onDestroy() {
        MainApi.onDestroy();
        BannerAD.onDestroy();
        InterstitialAD.onDestroy();
        NativeAD_New.onDestroy();
        RewardVideoAD.onDestroy();
    }


    @Override
    public void post_show_video(int which_video, long delay_time) {
        RewardVideoAD.goto_video_activity(which_video, delay_time, mContext);
    }

    @Override
    public void post_show_inter(int which_video, long delay_time) {
        // Both interstitial and native ads receive the same request with the same arguments.
        InterstitialAD.show_ad_delay(which_video, delay_time);
        NativeAD_New.show_ad_delay(which_video, delay_time);
    }

    @Override
    public void post_show_banner(int which_video, long delay_time) {
        // Only the delay is passed on; which_video does not reach the banner.
        BannerAD.post_show_ad_visible(delay_time);
    }

    @Override
    public void post_hide_banner_invisible(int which_video,long delay_time) {
        BannerAD.post_show_ad_invisible(delay_time);
    }

    @Override
    public void on_app_exit() {

    }

    /**
     * The body is empty, so a payment request routed here does nothing.
     */
    @Override
    public void do_pay(String product_key) {

    }


}

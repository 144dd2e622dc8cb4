package com.vivo.utils;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

import java.util.Random;

/**
 * 公共工具类: logging, the ad show rate and Umeng events.
 */
public class MainUtils {

    private static final String TAG = "MainUtils";
    private static final Random mRandom = new Random();

    public static void show_log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void showExceptionLog(String tag, Exception e) {
        Log.e(tag, "exception : " + e, e);
    }

    /**
     * True with a chance of rate in 100: 100 always, 0 never.
     */
    public static boolean can_show_ad_by_rate(int rate) {
        // nextInt(100) gives 0 to 99, so rate 30 passes on 30 of the 100 values. Rates above 100
        // always pass; negative rates never do.
        return mRandom.nextInt(100) < rate;
    }

    /**
     * MobclickAgent takes a null context, which AdManager passes before its onCreate, without
     * throwing.
     */
    public static void onUmenEvent(Context context, String event) {
        show_log(TAG, "onUmenEvent : " + event);
        MobclickAgent.onEvent(context, event);
    }
}

/*
 * Interstitial requests are delayed through a main-thread Handler, then loaded, and shown as soon
 * as the SDK reports the ad ready. The type passed with the request is stored statically and read
 * by the show, click and close callbacks to report analytics through AdManager. onCreate must set
 * the activity before a load runs, since load_ad casts it to Activity.
 */
package com.vivo.SDK;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.vivo.ad.AdListener;
import com.vivo.ad.model.AdError;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.utils.AdManager;
import com.vivo.utils.MainUtils;
import com.vivo.utils.Parms;

/**
 * Loads an interstitial after a delay and shows it once it has loaded. All state is static, so
 * only one interstitial is tracked at a time.
 */
public class InterstitialAD implements AdListener {
    private static final String TAG = "InterstitialAD";

    private static final int LOAD_AD = 0;
    public static Context mContext;
    private static VivoInterstitialAd mVivoInterstitialAd;
    /**
     * Stays -1 until the first show_ad_delay; a later request overwrites it, even before the
     * earlier ad's callbacks arrive.
     */
    private static int inter_type = -1;
    private static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == LOAD_AD) {
                load_ad();
            }
        }
    };

    public static void onCreate(Context app_context) {
        mContext = app_context;
    }

    /**
     * The type is kept for the callbacks of the ad that this call loads.
     */
    public static void show_ad_delay(int type, long delay_time) {
        MainUtils.show_log(TAG, "show_ad_delay");
        inter_type = type;
        // A second request within the delay cancels the first, so calls with 500 and then 0 give
        // one load at once, reporting the second type.
        mHandler.removeMessages(LOAD_AD);
        mHandler.sendEmptyMessageDelayed(LOAD_AD, delay_time);
    }

    private static void load_ad() {
        MainUtils.show_log(TAG, "load_ad");
        // With rate 100, nextInt(100) is at most 99, so the check passes every time.
        if (!MainUtils.can_show_ad_by_rate(100)) {
            MainUtils.show_log(TAG, "can not show ad");
            return;
        }
        mVivoInterstitialAd = new VivoInterstitialAd((Activity) mContext, Parms.INTER_POS_ID, new InterstitialAD());
        mVivoInterstitialAd.loadAd();
    }

    public static void onDestroy() {
        // Cancelling the pending load stops an ad from being requested for a destroyed activity.
        mHandler.removeMessages(LOAD_AD);
        if (mVivoInterstitialAd != null) {
            mVivoInterstitialAd.destroy();
            mVivoInterstitialAd = null;
        }
    }

    @Override
    public void onAdReady() {
        MainUtils.show_log(TAG, "onAdReady");
        mVivoInterstitialAd.showAd();
    }

    @Override
    public void onAdShow() {
        AdManager.onInterAdShow(inter_type);
    }

    @Override
    public void onAdClick() {
        AdManager.onInterAdClick(inter_type);
    }

    @Override
    public void onAdClosed() {
        AdManager.onInterAdClose(inter_type);
    }

    @Override
    public void onAdFailed(AdError error) {
        MainUtils.show_log(TAG, "onAdFailed === > reason: " + error);
    }
}

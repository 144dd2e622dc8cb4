/*
 * Keeps one bottom banner for the activity: onCreate adds an empty transparent frame to the
 * window, and show or hide requests reach the frame through a main-thread Handler after their
 * delay. Showing makes the frame visible and starts a load when no banner object is held; the SDK
 * then calls back a new BannerAD whose onAdReady puts the ad view into the frame. Close, failure
 * and destroy clear the held banner, so the next show loads again. onCreate must run first, as the
 * frame and context are used without null checks.
 */
package com.vivo.SDK;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.ad.AdListener;
import com.vivo.ad.model.AdError;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.utils.AdManager;
import com.vivo.utils.MainUtils;
import com.vivo.utils.Parms;
import com.vivo.utils.ViewUtils;

/**
 * Shows one banner at the bottom of the activity's window. All state is static, and each load gets
 * a new listener.
 */
public class BannerAD implements AdListener {
    private static final String TAG = "BannerAD";

    /**
     * Message codes for the Handler; each kind is removed before it is posted, so only the last
     * request of a kind stays pending.
     */
    private static final int SHOW_AD = 0;
    private static final int HIDE_AD = 1;
    public static Context mContext;
    private static VivoBannerAd mVivoBannerAd;
    private static FrameLayout mBannerLayout;
    private static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SHOW_AD:
                    show_ad();
                    break;
                case HIDE_AD:
                    hide_ad();
                    break;
            }
        }
    };

    /**
     * The context must be the Activity: the banner's place is added to its window.
     */
    public static void onCreate(Context app_context) {
        mContext = app_context;
        // Full width, height of its content, pinned bottom-centre with no margins; it has no child
        // until an ad is ready.
        mBannerLayout = ViewUtils.getFrameLayout(mContext, FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                new int[]{0, 0, 0, 0}, Color.TRANSPARENT, null);
        ((Activity) mContext).addContentView(mBannerLayout, mBannerLayout.getLayoutParams());
    }

    public static void post_show_ad_visible(long delay_time) {
        MainUtils.show_log(TAG, "post_show_ad_visible");
        mHandler.removeMessages(SHOW_AD);
        mHandler.sendEmptyMessageDelayed(SHOW_AD, delay_time);
    }

    public static void post_show_ad_invisible(long delay_time) {
        MainUtils.show_log(TAG, "post_show_ad_invisible");
        mHandler.removeMessages(HIDE_AD);
        mHandler.sendEmptyMessageDelayed(HIDE_AD, delay_time);
    }

    /**
     * Loads a banner when none is loaded; onAdReady puts it in place.
     */
    private static void show_ad() {
        MainUtils.show_log(TAG, "show_ad");
        // Visibility is set before the null check, so a show after a hide reveals the banner
        // already loaded without a new request.
        mBannerLayout.setVisibility(View.VISIBLE);
        if (mVivoBannerAd == null) {
            mVivoBannerAd = new VivoBannerAd((Activity) mContext, Parms.BANNER_POS_ID, new BannerAD());
            mVivoBannerAd.loadAd();
        }
    }

    private static void hide_ad() {
        MainUtils.show_log(TAG, "hide_ad");
        mBannerLayout.setVisibility(View.GONE);
    }

    public static void onDestroy() {
        if (mVivoBannerAd != null) {
            mVivoBannerAd.destroy();
            mVivoBannerAd = null;
        }
    }

    @Override
    public void onAdReady() {
        MainUtils.show_log(TAG, "onAdReady");
        // Clearing first keeps at most one ad view in the frame.
        mBannerLayout.removeAllViews();
        mBannerLayout.addView(mVivoBannerAd.getAdView());
    }

    @Override
    public void onAdShow() {
        AdManager.onBannerAdShow(0);
    }

    @Override
    public void onAdClick() {
        AdManager.onBannerAdClick(0);
    }

    /**
     * The closed banner is removed, so the next show loads a new one.
     */
    @Override
    public void onAdClosed() {
        AdManager.onBannerAdClose(0);
        onDestroy();
    }

    @Override
    public void onAdFailed(AdError error) {
        MainUtils.show_log(TAG, "onAdFailed === > reason: " + error);
        // Dropping the failed object lets the next show_ad start a fresh load.
        mVivoBannerAd = null;
    }
}

// Stand-in for the ad SDK, which no registry serves: serves the banners that a caller queued, each
// a view with the ad's text and a close control.
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vivo.ad.AdListener;
import com.vivo.ad.model.AdError;

import java.util.ArrayDeque;
import java.util.Queue;

public class VivoBannerAd {

    // One entry a banner: the ad's text.
    public static final Queue<String> QUEUE = new ArrayDeque<>();

    private final Activity activity;
    private final String posId;
    private final AdListener listener;
    private LinearLayout adView;
    // A destroyed ad answers no more: a load still on its way is dropped.
    private boolean destroyed;

    public VivoBannerAd(Activity activity, String posId, AdListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    // Takes the next queued banner; the listener hears on the main thread.
    public void loadAd() {
        final String text = QUEUE.poll();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
            }
            if (text == null) {
                listener.onAdFailed(new AdError(1, "no banner for " + posId));
                return;
            }
            adView = new LinearLayout(activity);
            TextView tv_ad = new TextView(activity);
            tv_ad.setText(text);
            tv_ad.setOnClickListener(v -> listener.onAdClick());
            TextView tv_close = new TextView(activity);
            tv_close.setText("关闭");
            tv_close.setOnClickListener(v -> listener.onAdClosed());
            adView.addView(tv_ad, new LinearLayout.LayoutParams(0, -2, 1));
            adView.addView(tv_close);
            // Runs once the banner is in a window.
            adView.post(listener::onAdShow);
            listener.onAdReady();
        });
    }

    public View getAdView() {
        return adView;
    }

    public void destroy() {
        destroyed = true;
        if (adView != null && adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }
}

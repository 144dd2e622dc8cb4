// Stand-in for the ad SDK, which no registry serves: serves the interstitials that a caller queued,
// each shown as a plain dialog with the ad's text.
package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import com.vivo.ad.AdListener;
import com.vivo.ad.model.AdError;

import java.util.ArrayDeque;
import java.util.Queue;

public class VivoInterstitialAd {

    // One entry an interstitial: the ad's text.
    public static final Queue<String> QUEUE = new ArrayDeque<>();

    private final Activity activity;
    private final String posId;
    private final AdListener listener;
    private String text;
    private AlertDialog dialog;
    // A destroyed ad answers no more: a load still on its way is dropped.
    private boolean destroyed;

    public VivoInterstitialAd(Activity activity, String posId, AdListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    // Takes the next queued interstitial; the listener hears on the main thread.
    public void loadAd() {
        final String next = QUEUE.poll();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
            }
            if (next == null) {
                listener.onAdFailed(new AdError(1, "no interstitial for " + posId));
                return;
            }
            text = next;
            listener.onAdReady();
        });
    }

    // 查看 reports a click; either button closes the dialog, which reports a close.
    public void showAd() {
        dialog = new AlertDialog.Builder(activity)
                .setMessage(text)
                .setPositiveButton("查看", (d, which) -> listener.onAdClick())
                .setNegativeButton("关闭", null)
                .create();
        dialog.setOnDismissListener(d -> listener.onAdClosed());
        dialog.show();
        listener.onAdShow();
    }

    // Closes a showing dialog without reporting it.
    public void destroy() {
        destroyed = true;
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
        }
    }
}

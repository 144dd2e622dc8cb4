// Stand-in for the ad SDK, which no registry serves: serves the native ads that a caller queued.
package com.vivo.mobilead.nativead;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;

import java.util.ArrayList;
import java.util.List;

public class VivoNativeAd {

    // The responses that the next loadAd hands on, all at once.
    public static final List<NativeResponse> QUEUE = new ArrayList<>();

    private final NativeAdParams params;
    private final NativeAdListener listener;

    public VivoNativeAd(Activity activity, NativeAdParams params, NativeAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    // Empties the queue; the listener hears on the main thread.
    public void loadAd() {
        final List<NativeResponse> responses = new ArrayList<>(QUEUE);
        QUEUE.clear();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (responses.isEmpty()) {
                listener.onNoAD(new AdError(1, "no native ad for " + params.posId));
                return;
            }
            for (NativeResponse response : responses) {
                response.listener = listener;
            }
            listener.onADLoaded(responses);
        });
    }
}

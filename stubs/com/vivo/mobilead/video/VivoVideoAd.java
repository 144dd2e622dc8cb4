// Stand-in for the ad SDK, which no registry serves: plays the rewarded videos that a caller
// queued, as the viewer watches each one.
package com.vivo.mobilead.video;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.ad.video.VideoAdListener;

import java.util.ArrayDeque;
import java.util.Queue;

public class VivoVideoAd {

    public static final int WATCHED_TO_END = -1;
    // One entry a video: WATCHED_TO_END, or the second at which the viewer closes it.
    public static final Queue<Integer> QUEUE = new ArrayDeque<>();

    private final VideoAdParams params;
    private final VideoAdListener listener;
    // The loaded video's entry; null while none is loaded.
    private Integer loaded;

    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    // Takes the next queued video; the listener hears on the main thread.
    public void loadAd() {
        final Integer next = QUEUE.poll();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (next == null) {
                listener.onAdFailed("no video for " + params.posId);
                return;
            }
            loaded = next;
            listener.onAdLoad();
        });
    }

    public void showAd(Activity activity) {
        if (loaded == null) {
            listener.onVideoError("no video loaded");
            return;
        }
        int close_second = loaded;
        loaded = null;
        listener.onVideoStart();
        if (close_second == WATCHED_TO_END) {
            listener.onVideoCompletion();
            listener.onVideoCloseAfterComplete();
        } else {
            listener.onVideoClose(close_second);
        }
    }
}

// Stand-in for the ad SDK, which no registry serves: the listener of rewarded videos.
package com.vivo.ad.video;

public interface VideoAdListener {

    void onAdLoad();

    void onAdFailed(String msg);

    void onVideoStart();

    void onVideoCompletion();

    void onVideoClose(int currentPosition);

    void onVideoCloseAfterComplete();

    void onVideoError(String msg);

    void onRequestLimit();

    void onFrequency();

    void onNetError(String msg);
}

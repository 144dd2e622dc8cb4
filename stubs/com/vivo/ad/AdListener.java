// Stand-in for the ad SDK, which no registry serves: the listener of banner and interstitial ads.
package com.vivo.ad;

import com.vivo.ad.model.AdError;

public interface AdListener {

    void onAdReady();

    void onAdShow();

    void onAdClick();

    void onAdClosed();

    void onAdFailed(AdError error);
}

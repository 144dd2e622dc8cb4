// Stand-in for the ad SDK, which no registry serves: one native ad, whose values the caller that
// queues it in VivoNativeAd.QUEUE sets.
package com.vivo.ad.nativead;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class NativeResponse {

    public int[] imgDimensions = {0, 0};
    public List<String> imgUrl = new ArrayList<>();
    public String iconUrl;
    public int adType;
    public String title;
    public String adMarkUrl;
    public String adMarkText;
    public String adTag;
    public int appStatus;
    // Set by VivoNativeAd.loadAd when it hands this response to its listener.
    public NativeAdListener listener;

    public int[] getImgDimensions() {
        return imgDimensions;
    }

    public List<String> getImgUrl() {
        return imgUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getAdType() {
        return adType;
    }

    public String getTitle() {
        return title;
    }

    public String getAdMarkUrl() {
        return adMarkUrl;
    }

    public String getAdMarkText() {
        return adMarkText;
    }

    public String getAdTag() {
        return adTag;
    }

    public int getAPPStatus() {
        return appStatus;
    }

    // A click on either view reports this ad to the listener that loaded it.
    public void registerView(View adView, View button) {
        View.OnClickListener click = v -> listener.onClick(this);
        adView.setOnClickListener(click);
        button.setOnClickListener(click);
    }
}

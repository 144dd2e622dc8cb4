// Stand-in for the ad SDK, which no registry serves: the listener of native ads.
package com.vivo.ad.nativead;

import com.vivo.ad.model.AdError;

import java.util.List;

public interface NativeAdListener {

    void onADLoaded(List<NativeResponse> nativeResponses);

    void onNoAD(AdError adError);

    void onClick(NativeResponse nativeResponse);
}

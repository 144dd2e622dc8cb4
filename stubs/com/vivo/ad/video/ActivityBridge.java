// Stand-in for the ad SDK, which no registry serves: the video player's side of the activity's
// lifecycle, handed in by the SDK's player.
package com.vivo.ad.video;

public interface ActivityBridge {

    void onResume();

    void onPause();
}

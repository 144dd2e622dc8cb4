// Stand-in for the ad SDK, which no registry serves: the position of a rewarded video.
package com.vivo.mobilead.video;

public class VideoAdParams {

    final String posId;

    private VideoAdParams(String posId) {
        this.posId = posId;
    }

    public static class Builder {

        private final String posId;

        public Builder(String posId) {
            this.posId = posId;
        }

        public VideoAdParams build() {
            return new VideoAdParams(posId);
        }
    }
}

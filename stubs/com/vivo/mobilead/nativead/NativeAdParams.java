// Stand-in for the ad SDK, which no registry serves: the position of a native ad.
package com.vivo.mobilead.nativead;

public class NativeAdParams {

    final String posId;

    private NativeAdParams(String posId) {
        this.posId = posId;
    }

    public static class Builder {

        private final String posId;

        public Builder(String posId) {
            this.posId = posId;
        }

        public NativeAdParams build() {
            return new NativeAdParams(posId);
        }
    }
}

// Stand-in for the GroMore mediation SDK (com.bytedance.msdk): the request settings of an interstitial ad.
package com.bytedance.msdk.api.v2.slot;

/**
 * Values, including the GDT and Baidu options, are only stored with no getter, so in this stub
 * they change nothing, whereas the SDK applies them to the ad request.
 */
public class GMAdSlotInterstitial {
    private final int width;
    private final int height;
    private final boolean muted;
    private final float volume;
    private final GMAdSlotGDTOption gdtOption;
    private final GMAdSlotBaiduOption baiduOption;

    private GMAdSlotInterstitial(Builder b) {
        width = b.width;
        height = b.height;
        muted = b.muted;
        volume = b.volume;
        gdtOption = b.gdtOption;
        baiduOption = b.baiduOption;
    }

    public static class Builder {
        private int width;
        private int height;
        private boolean muted;
        private float volume;
        private GMAdSlotGDTOption gdtOption;
        private GMAdSlotBaiduOption baiduOption;

        public Builder setImageAdSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setMuted(boolean muted) {
            this.muted = muted;
            return this;
        }

        public Builder setVolume(float volume) {
            this.volume = volume;
            return this;
        }

        public Builder setGMAdSlotGDTOption(GMAdSlotGDTOption gdtOption) {
            this.gdtOption = gdtOption;
            return this;
        }

        public Builder setGMAdSlotBaiduOption(GMAdSlotBaiduOption baiduOption) {
            this.baiduOption = baiduOption;
            return this;
        }

        public GMAdSlotInterstitial build() {
            return new GMAdSlotInterstitial(this);
        }
    }
}

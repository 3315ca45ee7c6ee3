// Stand-in for the GroMore mediation SDK (com.bytedance.msdk): the request settings of a splash ad.
package com.bytedance.msdk.api.v2.slot;

/**
 * Values are stored with no getter, and this stub's GMSplashAd.loadAd never reads its slot, so
 * size, pre-load, mute, button and download settings change nothing here; the SDK applies them to
 * the request.
 */
public class GMAdSlotSplash {
    private final int width;
    private final int height;
    private final boolean splashPreLoad;
    private final boolean muted;
    private final float volume;
    private final int timeOut;
    private final GMAdSlotBaiduOption baiduOption;
    private final GMAdSlotGDTOption gdtOption;
    private final int splashButtonType;
    private final int downloadType;

    private GMAdSlotSplash(Builder b) {
        width = b.width;
        height = b.height;
        splashPreLoad = b.splashPreLoad;
        muted = b.muted;
        volume = b.volume;
        timeOut = b.timeOut;
        baiduOption = b.baiduOption;
        gdtOption = b.gdtOption;
        splashButtonType = b.splashButtonType;
        downloadType = b.downloadType;
    }

    public static class Builder {
        private int width;
        private int height;
        private boolean splashPreLoad;
        private boolean muted;
        private float volume;
        private int timeOut;
        private GMAdSlotBaiduOption baiduOption;
        private GMAdSlotGDTOption gdtOption;
        private int splashButtonType;
        private int downloadType;

        public Builder setImageAdSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setSplashPreLoad(boolean splashPreLoad) {
            this.splashPreLoad = splashPreLoad;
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

        /** Load time-out in ms; the stand-in loads at once, so it never runs out. */
        public Builder setTimeOut(int timeOut) {
            this.timeOut = timeOut;
            return this;
        }

        public Builder setGMAdSlotBaiduOption(GMAdSlotBaiduOption baiduOption) {
            this.baiduOption = baiduOption;
            return this;
        }

        public Builder setGMAdSlotGDTOption(GMAdSlotGDTOption gdtOption) {
            this.gdtOption = gdtOption;
            return this;
        }

        public Builder setSplashButtonType(int splashButtonType) {
            this.splashButtonType = splashButtonType;
            return this;
        }

        public Builder setDownloadType(int downloadType) {
            this.downloadType = downloadType;
            return this;
        }

        public GMAdSlotSplash build() {
            return new GMAdSlotSplash(this);
        }
    }
}

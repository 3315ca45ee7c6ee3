// Stand-in for the GroMore mediation SDK (com.bytedance.msdk): the request settings of a rewarded video.
package com.bytedance.msdk.api.v2.slot;

import java.util.HashMap;
import java.util.Map;

/**
 * Every value is stored with no getter, so in this stub none of them shape a load, whereas the SDK
 * builds its rewarded-video request from them.
 */
public class GMAdSlotRewardVideo {
    private final boolean muted;
    private final float volume;
    private final GMAdSlotGDTOption gdtOption;
    private final GMAdSlotBaiduOption baiduOption;
    private final Map<String, Object> customData;
    private final String userID;
    private final boolean useSurfaceView;
    private final int downloadType;
    private final int orientation;

    private GMAdSlotRewardVideo(Builder b) {
        muted = b.muted;
        volume = b.volume;
        gdtOption = b.gdtOption;
        baiduOption = b.baiduOption;
        customData = b.customData;
        userID = b.userID;
        useSurfaceView = b.useSurfaceView;
        downloadType = b.downloadType;
        orientation = b.orientation;
    }

    public static class Builder {
        private boolean muted;
        private float volume;
        private GMAdSlotGDTOption gdtOption;
        private GMAdSlotBaiduOption baiduOption;
        private Map<String, Object> customData = new HashMap<>();
        private String userID;
        private boolean useSurfaceView;
        private int downloadType;
        private int orientation;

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

        /** Data passed through to each network's server-side reward check, keyed by network name. */
        public Builder setCustomData(Map<String, Object> customData) {
            // The map is only held, as is the user id; in this stub no network's server-side
            // reward check ever receives them, unlike in the SDK.
            this.customData = customData;
            return this;
        }

        public Builder setUserID(String userID) {
            this.userID = userID;
            return this;
        }

        public Builder setUseSurfaceView(boolean useSurfaceView) {
            this.useSurfaceView = useSurfaceView;
            return this;
        }

        public Builder setDownloadType(int downloadType) {
            this.downloadType = downloadType;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public GMAdSlotRewardVideo build() {
            return new GMAdSlotRewardVideo(this);
        }
    }
}

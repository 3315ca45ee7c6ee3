package com.bridario.lib_common.gdt;

import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotGDTOption;

/**
 * GDT (Tencent ads) video options for ad requests.
 */
public class VideoOptionUtil {

    /** Options for a preloaded splash video. */
    public static GMAdSlotGDTOption getSplashPreLoadTTVideoOption() {
        return GMAdOptionUtil.getGMAdSlotGDTOption().build();
    }
}

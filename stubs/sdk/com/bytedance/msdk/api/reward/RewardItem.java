// Stand-in for the GroMore mediation SDK (com.bytedance.msdk): the reward a rewarded video grants.
package com.bytedance.msdk.api.reward;

import java.util.Map;

public interface RewardItem {
    /** Network data of the reward: "adnName" (the ad network, e.g. "gdt") and "transId" (its transaction id). */
    Map<String, Object> getCustomData();
}

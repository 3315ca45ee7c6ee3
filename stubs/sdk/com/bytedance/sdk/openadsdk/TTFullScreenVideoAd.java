// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk): type name only; the app declares fields of it and calls nothing.
package com.bytedance.sdk.openadsdk;

public interface TTFullScreenVideoAd {
}

// Stand-in for the JD Kepler SDK (com.jd.kepler.res): the SDK's own text resources.
package com.jd.kepler.res;

import java.util.HashMap;
import java.util.Map;

public class ApkResources {
    private static final ApkResources sInstance = new ApkResources();
    private final Map<String, String> mStrings = new HashMap<>();

    private ApkResources() {
        mStrings.put("kepler_check_net", "网络连接失败，请检查网络设置");
    }

    public static ApkResources getSingleton() {
        return sInstance;
    }

    /** The text of the named resource, or the name itself if the SDK has no such text. */
    public String getString(String name) {
        String text = mStrings.get(name);
        return text != null ? text : name;
    }
}

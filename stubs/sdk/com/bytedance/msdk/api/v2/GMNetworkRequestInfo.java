// Stand-in for the GroMore mediation SDK (com.bytedance.msdk): fallback network settings of a splash load (the app passes null).
package com.bytedance.msdk.api.v2;

public abstract class GMNetworkRequestInfo {
}

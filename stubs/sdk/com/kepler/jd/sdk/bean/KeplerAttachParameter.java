// Stand-in for the JD Kepler SDK (com.kepler.jd): extra tracking parameters of a JD page (the app sets none).
package com.kepler.jd.sdk.bean;

public class KeplerAttachParameter {
}

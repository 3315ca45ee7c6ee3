// Stand-in for the JD Kepler SDK (com.kepler.jd): type name only; the app declares a field of it and calls nothing.
package com.kepler.jd.sdk.bean;

public class KelperTask {
}

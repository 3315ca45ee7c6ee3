// Stand-in for the JD Kepler SDK (com.kepler.jd): progress of opening a JD page.
package com.kepler.jd.Listener;

public interface OpenAppAction {
    /**
     * status 1: opening; 0: opened; 2: bad link; 3: nothing (no JD app) can open it; 4: the link is not on the
     * white list; -1100: no network. url is the link, to open by hand.
     */
    void onStatus(int status, String url);
}

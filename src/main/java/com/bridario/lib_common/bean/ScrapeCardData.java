package com.bridario.lib_common.bean;

import java.util.List;

/**
 * A scratched card: its prize and the six boxes.
 */
public class ScrapeCardData {

    private String prizeName;
    private List<Integer> sixBoxStatus;

    public String getPrizeName() {
        return prizeName;
    }

    public List<Integer> getSixBoxStatus() {
        return sixBoxStatus;
    }
}

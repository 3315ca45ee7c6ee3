package com.bridario.lib_common.event;

/**
 * EventBus event of the scratch card screen; type "1" blocks touches, "2" shows the prize, "3"
 * resets the card, "4" (after a reward video, with its transId) draws the next card.
 */
public class EraseViewEvent {

    private final String type;
    private final String transId;

    public EraseViewEvent(String type) {
        this(type, null);
    }

    public EraseViewEvent(String type, String transId) {
        this.type = type;
        this.transId = transId;
    }

    public String getType() {
        return type;
    }

    public String getTransId() {
        return transId;
    }
}

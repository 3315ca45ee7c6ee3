package com.bridario.lib_common.event;

/**
 * EventBus event of the scratch card screen; type "1" blocks touches, "2" shows the prize, "3"
 * resets the card, "4" (after a reward video) starts the next card.
 */
public class EraseViewEvent {

    private final String type;

    public EraseViewEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}

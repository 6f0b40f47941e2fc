package com.belvavik.gs.util.event;

/**
 * Posted on EventBus when another flash-sale time slot is chosen.
 */
public class MiaoEvent {
    private final String uuid;

    public MiaoEvent(String uuid) {
        this.uuid = uuid;
    }

    public String getUuid() {
        return uuid;
    }
}

package com.belvavik.gs.util.event;

/**
 * Posted on EventBus when the signed-in state changes; HomeFragment reads the type (-1 or 1).
 */
public class LogoutEvent {
    private final int type;

    public LogoutEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}

package com.obtador.recordingmaster.beans;

/**
 * An EventBus message: a type from EventType and its value.
 */
public class EventBusBean {
    private final int type;
    private final Object value;

    public EventBusBean(int type, Object value) {
        this.type = type;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public Object getValue() {
        return value;
    }
}

package com.solvofen.zerorentsharing.utils;

/**
 * EventBus event: a type code and its value (CategorySecondActivity posts 21 with the category id).
 */
public class EventTypeBundle {
    private int type;
    private int value;

    public EventTypeBundle(int type, int value) {
        this.type = type;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public int getValue() {
        return value;
    }
}

/*
 * Carries an event name plus string-keyed values. put returns the event, so calls chain, as in new
 * MessageEvent("x").put("id", 1). get returns null for an absent key, and a repeated key keeps its
 * last value.
 */
package com.galrovo.teacher.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 带参数的事件(通过 RxBus 发送)：事件名 + 键值对参数
 */
public class MessageEvent {

    private final String event;
    private final Map<String, Object> values = new HashMap<>();

    public MessageEvent(String event) {
        this.event = event;
    }

    public String getEvent() {
        return event;
    }

    public MessageEvent put(String key, Object value) {
        values.put(key, value);
        return this;
    }

    public Object get(String key) {
        return values.get(key);
    }
}

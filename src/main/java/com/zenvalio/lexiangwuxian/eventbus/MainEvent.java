/*
 * A plain event object that carries an integer code, and optionally some text, between screens.
 */
package com.zenvalio.lexiangwuxian.eventbus;

/**
 * 首页与各页面之间的通知事件：event_id 为事件码（1001..1008），message 为附带的文字
 */
public class MainEvent {
    public int event_id;
    private String message;

    /**
     * With this constructor message stays null, so getMessage returns null.
     */
    public MainEvent(int event_id) {
        this.event_id = event_id;
    }

    public MainEvent(int event_id, String message) {
        this.event_id = event_id;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

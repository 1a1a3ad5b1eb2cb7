/*
 * An event object pairing an integer code with a text value, both set once at construction;
 * event_id remains a public, non-final field.
 */
package com.zenvalio.lexiangwuxian.eventbus;

/**
 * 用户信息变更事件：event_id 为事件码（1001 修改昵称），message 为新的值
 */
public class UserEvent {
    public int event_id;
    private String message;

    public UserEvent(int event_id, String message) {
        this.event_id = event_id;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

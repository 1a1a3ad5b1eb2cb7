/*
 * Holds one points-change record: source type, sender names, old, new and changed values, and
 * time.
 */
package com.zenvalio.lexiangwuxian.ui.member.bean;

/**
 * 积分记录
 */

public class IntegralRecordInfo {
    public String souType;
    public String fromRealName;
    public String fromNickName;
    public int updValue;
    public int oldValue;
    public int newValue;
    public long insertTime;
}

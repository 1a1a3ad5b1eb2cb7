/*
 * Holds one recharge record. RechargeRecordAdapter shows sysId, insertTime, updValue divided by
 * 100, and recType mapped to a pay label.
 */
package com.zenvalio.lexiangwuxian.ui.member.bean;

/**
 * 充值记录表
 */
public class RechargeRecordInfo {
    public String _id;
    public double newValue;
    public double updValue;
    public String sysId;
    public String conType; // 充值类型
    public String desText;
    public double souValue;
    public long insertTime;
    public String purId;
    // 付款类型
    public String recType;

    public String action;
}

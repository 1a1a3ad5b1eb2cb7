/*
 * Recharge-record query that by default asks for page 1, limit 150 and action "recharge".
 */
package com.zenvalio.lexiangwuxian.ui.member.bean.req;

/**
 * 充值记录
 */
public class ReqRechargeRecord {
    public int page = 1;
    public int limit = 150;
    public String action = "recharge";
}

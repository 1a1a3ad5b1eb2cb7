/*
 * Holds the string fields of a payment order response, from the return and result codes to
 * prepay_id and trade_type, and renders all nine fields in toString.
 */
package com.zenvalio.lexiangwuxian.ui.member.bean.response;

/**
 * 微信订单数据
 */
public class WXOrderInfo {
    public String return_code;
    public String return_msg;
    public String appid;
    public String mch_id;
    public String nonce_str;
    public String sign;
    public String result_code;
    public String prepay_id;
    public String trade_type;

    /**
     * Each field prints in single quotes in declaration order; a null field prints as 'null', e.g.
     * prepay_id='null', so an unset field and the literal text "null" look the same.
     */
    @Override
    public String toString() {
        return "WXOrderInfo{" +
                "return_code='" + return_code + '\'' +
                ", return_msg='" + return_msg + '\'' +
                ", appid='" + appid + '\'' +
                ", mch_id='" + mch_id + '\'' +
                ", nonce_str='" + nonce_str + '\'' +
                ", sign='" + sign + '\'' +
                ", result_code='" + result_code + '\'' +
                ", prepay_id='" + prepay_id + '\'' +
                ", trade_type='" + trade_type + '\'' +
                '}';
    }
}

/*
 * Holds one recharge option; RechargeAdapter shows price, or info when its type is 1.
 */
package com.zenvalio.lexiangwuxian.ui.member.bean;

public class MoneyInfo {
    public double price;
    public String info;

    public MoneyInfo(double price) {
        this.price = price;
    }

    public MoneyInfo(double price, String info) {
        this.price = price;
        this.info = info;
    }
}

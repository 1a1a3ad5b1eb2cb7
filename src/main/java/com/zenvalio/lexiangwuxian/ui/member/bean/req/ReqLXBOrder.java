/*
 * Order-creation request carrying a title and a double total amount.
 */
package com.zenvalio.lexiangwuxian.ui.member.bean.req;

/**
 * 创建乐享币订单
 */
public class ReqLXBOrder {
    public String title;
    public double totalAmount;
}

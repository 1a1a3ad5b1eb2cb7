/*
 * Request carrying the new sex value as a string, null until it is assigned.
 */
package com.zenvalio.lexiangwuxian.ui.member.bean.req;

/**
 * 修改性别
 */
public class ReqModifySex {
    public String sex;
}

/*
 * Result of the userExist calls; exist is false unless set.
 */
package com.zenvalio.lexiangwuxian.ui.login.bean.resp;

public class RespUserExist {

    public boolean exist;
}

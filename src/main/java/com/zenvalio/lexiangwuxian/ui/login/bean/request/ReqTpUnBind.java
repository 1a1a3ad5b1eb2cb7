/*
 * Request carrying a single field, the tpType string.
 */
package com.zenvalio.lexiangwuxian.ui.login.bean.request;

public class ReqTpUnBind {
    public String tpType;
}

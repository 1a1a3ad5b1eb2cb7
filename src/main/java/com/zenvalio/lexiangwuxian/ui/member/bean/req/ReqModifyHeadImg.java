/*
 * Avatar-change request with two string fields, imgUrl and img, both defaulting to empty.
 */
package com.zenvalio.lexiangwuxian.ui.member.bean.req;

/**
 * 修改头像
 */
public class ReqModifyHeadImg {
    public String imgUrl = "";
    public String img = "";
}

/*
 * Holds a system text with its title, content and type string.
 */
package com.zenvalio.lexiangwuxian.ui.member.bean;

/**
 * 系统文档
 */
public class SystemTextInfo {
    public String title;
    public String content;
    public String type;
}

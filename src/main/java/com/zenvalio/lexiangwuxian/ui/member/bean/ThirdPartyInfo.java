/*
 * Holds one third-party entry with its image, name, type and key.
 */
package com.zenvalio.lexiangwuxian.ui.member.bean;

public class ThirdPartyInfo {
    public String img;
    public String name;
    public String type;
    public String tpKey;
    public String _id;
}

/*
 * Holds one typed content entry: a type, a description, a value and a numeric _id.
 */
package com.zenvalio.lexiangwuxian.ui.course.bean;

public class Content {
    /**
     * {
     * "type": "text",
     * "des": "dd"
     * }
     */

    public String type;
    public String des;
    public String value;
    public int _id;
}

/*
 * Paged column-list query that starts at page 1 with a limit of 100, and with text and belColumn
 * set to empty strings.
 */
package com.zenvalio.lexiangwuxian.ui.course.bean.request;

public class ReqColumn {
    /**
     * page : 1
     * text :
     * belColumn :
     */

    public int page = 1;
    public int limit = 100;
    public String text = "";
    public String belColumn = "";
}

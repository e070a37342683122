/*
 * Plain data holder for the content of one reply; VideoCommentVo keeps a list of these.
 */
package com.mivara.app.account_mng.entity;

public class VideoCommentSon {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

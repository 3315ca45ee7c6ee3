/*
 * Read-only holder of one message: its title, body, time text, an int type code and an optional
 * picture URL.
 */
package com.bridario.lib_common.bean;

/**
 * A message (type 1 text, 2 picture).
 */
public class NewsBean {

    private String title;
    private String content;
    private String createdTime;
    private int type;
    /**
     * Read alongside type; nothing here checks that it is set for a picture message.
     */
    private String picUrl;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public int getType() {
        return type;
    }

    public String getPicUrl() {
        return picUrl;
    }
}

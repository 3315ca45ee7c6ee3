package com.bridario.lib_common.bean;

/**
 * A tab of the rights screen (made on the device).
 */
public class PreTabBean {

    private String title;
    private boolean select;

    public PreTabBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

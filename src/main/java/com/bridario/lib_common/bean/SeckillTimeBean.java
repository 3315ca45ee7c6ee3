/*
 * One seckill session tab built on the device. Its time and text are fixed at construction, and
 * only the selection flag changes afterwards.
 */
package com.bridario.lib_common.bean;

/**
 * A seckill session tab (made on the device).
 */
public class SeckillTimeBean {

    private String showTime;
    private String tabText;
    private boolean select;

    public SeckillTimeBean(String showTime, String tabText) {
        this.showTime = showTime;
        this.tabText = tabText;
    }

    /**
     * Chains to the two-argument constructor, then sets the flag; the shorter constructor leaves
     * it false.
     */
    public SeckillTimeBean(String showTime, String tabText, boolean select) {
        this(showTime, tabText);
        this.select = select;
    }

    public String getShowTime() {
        return showTime;
    }

    public String getTabText() {
        return tabText;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Changes only this tab. Keeping a single tab selected across the list is left to the caller.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}

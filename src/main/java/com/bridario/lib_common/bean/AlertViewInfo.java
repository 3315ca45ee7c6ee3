/*
 * Holds a scene's popup and its three floating-ball slots, each as a PopupBean. There are no
 * setters, so a slot stays null unless something fills the field directly, and callers must check
 * a slot before using it.
 */
package com.bridario.lib_common.bean;

/**
 * What a scene shows: a popup (popType 0 picture, 2 coins) and up to three floating balls.
 */
public class AlertViewInfo {

    private PopupBean popup;
    private PopupBean floatTop;
    private PopupBean floatMiddle;
    private PopupBean floatBottom;

    public PopupBean getPopup() {
        return popup;
    }

    public PopupBean getFloatTop() {
        return floatTop;
    }

    public PopupBean getFloatMiddle() {
        return floatMiddle;
    }

    public PopupBean getFloatBottom() {
        return floatBottom;
    }

    public static class PopupBean {
        /**
         * popType and coinNum are public fields, while the other fields are reached through
         * getters; coinNum belongs with the coin kind of popup.
         */
        public int popType;
        public int coinNum;
        /**
         * The getter is named isShow(), so renaming this field leaves the accessor name unchanged.
         */
        private boolean isShow;
        private String picUrl;
        private String linkUrl;
        private String title;
        private int openType;

        public boolean isShow() {
            return isShow;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getTitle() {
            return title;
        }

        public int getOpenType() {
            return openType;
        }
    }
}

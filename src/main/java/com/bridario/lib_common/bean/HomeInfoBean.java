/*
 * One page of goods as GoodBean items, plus the sub-types, each with a display name and a URL;
 * both lists are read-only.
 */
package com.bridario.lib_common.bean;

import java.util.List;

/**
 * A page of goods of one material type, with its sub-types.
 */
public class HomeInfoBean {

    private List<GoodBean> list;
    private List<SubTypeBean> subType;

    public List<GoodBean> getList() {
        return list;
    }

    public List<SubTypeBean> getSubType() {
        return subType;
    }

    /**
     * A sub-type: the name to show and the url tied to it.
     */
    public static class SubTypeBean {
        private String name;
        private String url;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}

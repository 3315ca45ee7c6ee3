/*
 * Holds the lucky wheel's state: the draws left, the rules text and the prize list.
 * selectedAdPlatform is a public field that callers set and read directly.
 */
package com.bridario.lib_common.bean;

import java.util.List;

/**
 * The lucky wheel: draws left, rules and its prizes.
 */
public class TurnBean {

    public int selectedAdPlatform;
    /**
     * An int count of remaining draws; nothing here lowers it when a draw happens.
     */
    private int restJoinCount;
    private String rules;
    private List<ProductsBean> products;

    public int getRestJoinCount() {
        return restJoinCount;
    }

    public String getRules() {
        return rules;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    /**
     * One wheel prize: an int id, a name and a cover picture URL.
     */
    public static class ProductsBean {
        private int id;
        private String name;
        private String coverPic;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCoverPic() {
            return coverPic;
        }
    }
}

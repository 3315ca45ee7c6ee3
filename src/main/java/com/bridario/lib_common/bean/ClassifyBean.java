/*
 * Pairs a category name, held as a string, with its list of ClassifyListBean rights; the list is
 * null when it is unset.
 */
package com.bridario.lib_common.bean;

import java.util.List;

/**
 * A rights category and its rights.
 */
public class ClassifyBean {

    private String classifyType;
    private List<ClassifyListBean> classifyList;

    public String getClassifyType() {
        return classifyType;
    }

    public List<ClassifyListBean> getClassifyList() {
        return classifyList;
    }
}

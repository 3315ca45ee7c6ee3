// Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan): what to do when the Taobao client cannot open a page.
package com.alibaba.baichuan.trade.biz.applink.adapter;

public enum AlibcFailModeType {
    /** Open the web (H5) page instead. */
    AlibcNativeFailModeJumpH5
}

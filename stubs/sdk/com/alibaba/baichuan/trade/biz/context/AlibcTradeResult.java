// Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan): the result handed to onTradeSuccess.
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {
}

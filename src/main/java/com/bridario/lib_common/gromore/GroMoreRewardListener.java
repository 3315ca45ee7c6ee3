package com.bridario.lib_common.gromore;

/**
 * Told when a reward video closes, with the GDT transaction id of the reward ("" if none).
 */
public interface GroMoreRewardListener {

    void groMoreRewardClose(String transId);
}

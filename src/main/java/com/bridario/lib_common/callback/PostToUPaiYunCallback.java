package com.bridario.lib_common.callback;

/**
 * Result of an image upload to UPaiYun (PostToUPaiYunUtil).
 */
public interface PostToUPaiYunCallback {
}

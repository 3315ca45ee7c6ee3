package com.bridario.lib_common.event;

/**
 * EventBus event: the user's coins or account data changed; screens showing them reload.
 */
public class ChangeAccount {
}

package com.bridario.lib_common.event;

/**
 * EventBus event: a payment (VIP purchase) succeeded.
 */
public class PaySuccessEvent {
}

package com.lorvolin.model;

import java.io.Serializable;

/**
 * The PayPal SDK's proof of payment, held by PayPalResponse and PaypalPaymentInfo. No line reads
 * it, so no member is declared yet.
 */
public class PayPalSdkResponse implements Serializable {

    private static final long serialVersionUID = 1L;
}

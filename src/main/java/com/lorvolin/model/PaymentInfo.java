package com.lorvolin.model;

import java.io.Serializable;

/**
 * The cart's "PaymentInfo" object. No line reads it, so no member is declared yet.
 */
public class PaymentInfo implements Serializable {

    private static final long serialVersionUID = 1L;
}

/*
 * Reply to the message form, carrying only the three ContactResponse messages.
 */
package com.lorvolin.model;

public class NoLogoCustomerOrderResponse extends ContactResponse {

    private static final long serialVersionUID = 1L;
}

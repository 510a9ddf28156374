package com.lorvolin.model;

/**
 * Reply to the order validation (result code 1026). Like the other replies, a Message means the
 * service is down and an ErrorMessage is shown as it is.
 */
public class ValidateOrder extends ContactResponse {

    private static final long serialVersionUID = 1L;
}

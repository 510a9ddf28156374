/*
 * Reply to account creation, carrying only the three ContactResponse messages.
 */
package com.lorvolin.model;

public class CreateAccountResponse extends ContactResponse {

    private static final long serialVersionUID = 1L;
}

/*
 * Reply to password recovery, carrying only the three ContactResponse messages.
 */
package com.lorvolin.model;

public class ForgotPasswordResponse extends ContactResponse {

    private static final long serialVersionUID = 1L;
}

/*
 * Reply to a security question update, carrying only the three ContactResponse messages.
 */
package com.lorvolin.model;

public class UpdateQuestionResponse extends ContactResponse {

    private static final long serialVersionUID = 1L;
}

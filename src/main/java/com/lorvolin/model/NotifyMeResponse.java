/*
 * Reply to a notify-me request, carrying only the three ContactResponse messages.
 */
package com.lorvolin.model;

public class NotifyMeResponse extends ContactResponse {

    private static final long serialVersionUID = 1L;
}

/*
 * A Key and Value lookup entry taken whole from Countries.
 */
package com.lorvolin.model;

public class AccountTypes extends Countries {

    private static final long serialVersionUID = 1L;
}

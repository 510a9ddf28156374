/*
 * A Key and Value lookup entry taken whole from Countries.
 */
package com.lorvolin.model;

public class StateUS extends Countries {

    private static final long serialVersionUID = 1L;
}

package com.lorvolin.model;

import java.io.Serializable;

/**
 * Entry of the cart's "CartWarnings" list. No line reads an entry, so no member is declared
 * yet.
 */
public class CartWarnings implements Serializable {

    private static final long serialVersionUID = 1L;
}

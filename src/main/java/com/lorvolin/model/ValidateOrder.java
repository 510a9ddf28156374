package com.lorvolin.model;

import java.io.Serializable;

/**
 * Reply to the order validation (result code 1026). Its reader is not in this checkout, so no
 * member is declared yet.
 */
public class ValidateOrder implements Serializable {

    private static final long serialVersionUID = 1L;
}

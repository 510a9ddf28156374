package com.lorvolin.model;

import java.io.Serializable;

/**
 * Entry of the "NoOfEmployees" lookup list. The list is parsed, but no line reads an entry, so
 * no member is declared yet.
 */
public class NoOfEmployees implements Serializable {

    private static final long serialVersionUID = 1L;
}

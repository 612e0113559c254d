package com.torlelin;

/**
 * Binding ids, in the shape the data-binding compiler gives them. The bindings and view models
 * use the property ids as inlined ints; only _all is named in the code.
 */
public class BR {
    public static final int _all = 0;
}

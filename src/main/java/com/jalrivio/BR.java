package com.jalrivio;

/**
 * Binding variable ids; dateModel is id 1, which is what CalenderAdp passes to setVariable.
 */
public class BR {
    public static final int _all = 0;
    public static final int dateModel = 1;
}

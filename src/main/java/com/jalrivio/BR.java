package com.jalrivio;

/**
 * Binding variable ids; dateModel is the variable CalenderAdp sets for each cell.
 */
public class BR {
    public static final int _all = 0;
    public static final int dateModel = 1;
}

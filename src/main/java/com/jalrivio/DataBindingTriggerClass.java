/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package com.jalrivio;

public class DataBindingTriggerClass {
}

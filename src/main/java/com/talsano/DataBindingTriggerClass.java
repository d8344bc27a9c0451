package com.talsano;

/**
 * Has no members; nothing in the shown code refers to it.
 */
@SuppressWarnings("unused")
public class DataBindingTriggerClass {
}

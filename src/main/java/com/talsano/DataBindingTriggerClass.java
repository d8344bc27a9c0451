package com.talsano;

/**
 * Has no members; nothing in the app refers to it.
 */
@SuppressWarnings("unused")
public class DataBindingTriggerClass {
}

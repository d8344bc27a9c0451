/*
 * Integer ids for bindable properties; the mapper turns each id back into its name.
 */
package com.talsano;

public class BR {
  public static final int _all = 0;

  public static final int click = 1;

  public static final int layoutVisibility = 2;

  public static final int obj = 3;
}

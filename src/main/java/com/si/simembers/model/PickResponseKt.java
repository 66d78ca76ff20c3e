/*
 * Two string codes: PICK_PRODUCT is "10", PICK_BRAND is "20".
 */
package com.si.simembers.model;

public final class PickResponseKt {

  public static final String PICK_BRAND = "20";

  public static final String PICK_PRODUCT = "10";
}

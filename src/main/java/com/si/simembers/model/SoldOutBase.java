/*
 * Reports sold-out status from a stock flag string, where only the exact value "Y" counts as in
 * stock.
 */
package com.si.simembers.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class SoldOutBase {

  private final String stockExistYn;

  public SoldOutBase(String stockExistYn) {
    this.stockExistYn = stockExistYn;
  }

  public final boolean isSoldOut() {
    // Intrinsics.areEqual accepts null, so a null flag, as from the no-argument constructor, reads
    // as sold out.
    return !Intrinsics.areEqual("Y", this.stockExistYn);
  }

  // Bit 0 of mask set means stockExistYn takes its default of null.
  public SoldOutBase(String stockExistYn, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? null : stockExistYn);
  }

  public SoldOutBase() {
    this(null, 1, null);
  }

}

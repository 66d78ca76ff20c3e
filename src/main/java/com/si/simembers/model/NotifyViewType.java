/*
 * Distinguishes an ITEM entry from an EMPTY placeholder as constants.
 */
package com.si.simembers.model;

public enum NotifyViewType {
  ITEM, EMPTY;
}

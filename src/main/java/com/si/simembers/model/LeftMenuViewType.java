/*
 * Seven left-menu view types; ordinal() follows declaration order.
 */
package com.si.simembers.model;

public enum LeftMenuViewType {
  DIVIDER, QUICK_MENU, CATEGORY, MAIN_SERVICE, FIX_SERVICE, RECENT, LOGOUT;
}

/*
 * Holds a logo entry; siteUrl exposes the private link, or an empty string when it is null.
 */
package com.si.simembers.model

data class LogoItem(
  val txt: String? = null,
  val scheme: String? = null,
  val imgPath: String? = null,
  private val linkUrl: String? = null
) {
  val siteUrl get() = linkUrl ?: ""
}

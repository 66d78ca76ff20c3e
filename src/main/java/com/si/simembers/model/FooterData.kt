/*
 * Wraps a single FooterResponse under the footerInfo property.
 */
package com.si.simembers.model

data class FooterData(
    val footerInfo: FooterResponse
)

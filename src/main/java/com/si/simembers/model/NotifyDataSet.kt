/*
 * Pairs a view type with optional push data under a random default UUID id.
 */
package com.si.simembers.model

import java.util.UUID

data class NotifyDataSet(
  val viewType: NotifyViewType,
  val id: UUID = UUID.randomUUID(),
  var data: NotifyResponse.PushList? = null,
)

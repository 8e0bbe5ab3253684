/*
 * One history row: a body and its date, which the adapter uses as identity.
 */
package com.galvedex.android.streeteasy.industry.experts.connections.history

data class HistoryItem(
  val body: Body,
  val date: String
)

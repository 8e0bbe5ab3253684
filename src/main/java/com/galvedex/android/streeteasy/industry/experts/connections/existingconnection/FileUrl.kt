/*
 * Pairs an attachment URL with a flag that marks it as a local upload.
 */
package com.galvedex.android.streeteasy.industry.experts.connections.existingconnection

data class FileUrl(
  val url: String,
  val isLocal: Boolean
)

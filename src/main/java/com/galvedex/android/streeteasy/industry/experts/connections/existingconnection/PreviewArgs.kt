/*
 * Holds the preview screen's inputs: the file name, the URL, whether the file is local, and its
 * file type.
 */
package com.galvedex.android.streeteasy.industry.experts.connections.existingconnection

import com.galvedex.android.streeteasy.industry.filepreview.FileType

data class PreviewArgs(
  val fileName: String,
  val url: String,
  val isLocal: Boolean,
  val fileType: FileType
)

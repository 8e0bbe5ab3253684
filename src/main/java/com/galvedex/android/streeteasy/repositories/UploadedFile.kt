/*
 * Pairs an uploaded file's id with its url as an immutable value.
 */
package com.galvedex.android.streeteasy.repositories

data class UploadedFile(val id: String, val url: String)

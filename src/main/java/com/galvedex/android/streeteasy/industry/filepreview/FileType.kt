package com.galvedex.android.streeteasy.industry.filepreview

/**
 * Supported file types
 */
enum class FileType {
    IMAGE,
    PDF,
    /**
     * OTHER has no viewer; openRenderer posts showErrorEvent for it.
     */
    OTHER
}

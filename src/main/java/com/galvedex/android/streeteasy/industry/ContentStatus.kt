/*
 * Enum of content load states that tells network failures apart from API failures.
 */
package com.galvedex.android.streeteasy.industry

enum class ContentStatus {
    LOADING, NETWORK_ERROR, API_ERROR, COMPLETE
}

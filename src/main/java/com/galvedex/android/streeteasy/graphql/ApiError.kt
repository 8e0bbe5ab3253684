package com.galvedex.android.streeteasy.graphql

import com.apollographql.apollo.api.Error

/**
 * An error as the screens read it: the server's error [type] (its `type` attribute, e.g. "not_logged_in") and
 * [message]. A request that fails before the server answers is a "request_failed" error.
 */
class ApiError(val type: String, val message: String) {

    var customAttributes: Map<String, Any?> = emptyMap()

    constructor(error: Error) : this(error.customAttributes["type"]?.toString() ?: "", error.message) {
        customAttributes = error.customAttributes
    }

    constructor(exception: Throwable) : this("request_failed", exception.localizedMessage ?: exception.toString())

    constructor(message: String?) : this("", message ?: "")
}

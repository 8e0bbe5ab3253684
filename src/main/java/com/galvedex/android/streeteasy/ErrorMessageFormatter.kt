package com.galvedex.android.streeteasy

import com.apollographql.apollo.api.Error

/** Maps an error to its message. */
internal object ErrorMessageFormatter: (Error) -> CharSequence {
    /**
     * Only the message text is used; locations and custom attributes are dropped.
     */
    override fun invoke(error: Error) = error.message
}

// Stand-in for the Zendesk SDK's callback type (see zendesk/chat/Chat.kt).
package com.zendesk.service

interface ZendeskCallback<T> {
    fun onSuccess(result: T)

    fun onError(error: ErrorResponse)
}

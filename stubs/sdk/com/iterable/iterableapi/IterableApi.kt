// Stand-in for the Iterable marketing SDK (no Iterable server or push here): keeps and logs its setup and the
// user's email; no push or in-app message arrives, so the URL handler is kept but not called.
package com.iterable.iterableapi

import android.content.Context
import android.net.Uri
import android.util.Log

fun interface IterableUrlHandler {
    fun handleIterableURL(uri: Uri, context: Context): Boolean
}

class IterableConfig private constructor(val pushIntegrationName: String?, val urlHandler: IterableUrlHandler?) {
    class Builder {
        private var pushIntegrationName: String? = null
        private var urlHandler: IterableUrlHandler? = null

        fun setPushIntegrationName(name: String): Builder = apply { pushIntegrationName = name }

        fun setUrlHandler(handler: IterableUrlHandler): Builder = apply { urlHandler = handler }

        fun build() = IterableConfig(pushIntegrationName, urlHandler)
    }
}

class IterableApi private constructor() {
    companion object {
        private const val TAG = "IterableApi"
        private val instance = IterableApi()

        @JvmStatic
        fun initialize(context: Context, apiKey: String, config: IterableConfig) {
            instance.config = config
            Log.i(TAG, "initialize ${context.packageName} push integration ${config.pushIntegrationName}")
        }

        @JvmStatic
        fun getInstance(): IterableApi = instance
    }

    private var config: IterableConfig? = null
    private var email: String? = null

    fun setEmail(email: String?) {
        this.email = email
        Log.i(TAG, "setEmail $email")
    }
}

/*
 * Opens web pages in a Chrome Custom Tab when the Chrome custom tabs service is connected, and
 * otherwise sends a plain ACTION_VIEW intent. Binding starts at construction and the client
 * arrives later through the connection callback. A launchUrl call made before that uses the plain
 * intent. Callers must call unbind when finished, to release the binding made in init.
 */
package com.galvedex.android.streeteasy.industry

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.content.res.AppCompatResources
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

class ChromeCustomTab(val context: Context) {

    private var tabsClient: CustomTabsClient? = null
    /**
     * Created on first access and then kept. launchUrl only reads it while a client exists, so it
     * holds the session from the client present at the first launch.
     */
    private val tabsSession: CustomTabsSession? by lazy {
        tabsClient?.newSession(null)
    }
    private val tabsConnection = object : CustomTabsServiceConnection() {
        override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
            this@ChromeCustomTab.tabsClient = client
        }

        override fun onServiceDisconnected(name: ComponentName) {
            tabsClient = null
        }
    }

    init {
        // Binds only to the Chrome package, so the client stays null, and links open through the
        // plain intent, when that package offers no custom tabs service.
        CustomTabsClient.bindCustomTabsService(context, CHROME_PACKAGE, tabsConnection)
    }

    fun launchUrl(url: String) {

        // Falls back to a plain browser intent when no tab client or close icon is available
        val builder = if (tabsClient != null) {
            CustomTabsIntent.Builder(tabsSession).apply {
                setColorScheme(CustomTabsIntent.COLOR_SCHEME_LIGHT)
                setDefaultColorSchemeParams(
                    CustomTabColorSchemeParams
                        .Builder()
                        .setToolbarColor(ContextCompat.getColor(context, R.color.gray_lightest))
                        .build()
                )
                setShowTitle(true)
            }.let { tabBuilder ->
                AppCompatResources.getDrawable(context, R.drawable.ic_close)
                    ?.toBitmap()
                    ?.let { tabBuilder.setCloseButtonIcon(it) }
            }
        } else {
            null
        }

        if (builder != null) {
            val intent = builder.build()
            intent.launchUrl(context, Uri.parse(url))
        } else {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    /**
     * Clears the client as well, so any later launchUrl falls back to the plain intent.
     */
    fun unbind() {
        context.unbindService(tabsConnection)
        tabsClient = null
    }

    companion object {
        private const val CHROME_PACKAGE = "com.android.chrome"
    }
}

package com.galvedex.android.streeteasy.industry.extensions

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.graphql.GraphqlClient
import com.galvedex.android.streeteasy.industry.R
import java.util.Locale

/**
 * Action and data are set even when activity is null; then only the start is skipped.
 */
fun Intent.call(activity: Activity?, phone: String) {
    action = Intent.ACTION_DIAL
    data = Uri.parse("tel:$phone")
    activity?.let { act ->
        act.startActivity(this)
    }
}

fun Intent.createBdpDeeplinkFromURL(activity: Activity?, url: String) {
    activity?.packageManager?.let { packageManager ->
        val builder = StringBuilder()
        try {
            builder.append("streeteasy://")

            url.split("/")
                .take(2)
                .takeIf { parts -> parts.size == 2 }
                ?.let { parts ->
                    builder.append("${parts[0]}/${parts[1]}")
                }
        } catch (e: NumberFormatException) {
            builder.append(url)
        }
        val deeplink = builder.toString()
        launchFlagship(activity, createDeeplinkUriForFlagship(deeplink), packageManager)
    }
}

/**
 * Same steps as createBdpDeeplinkFromURL, so the same URL gives the same link.
 */
fun Intent.createListingDeeplinkFromURL(activity: Activity?, url: String) {
    activity?.packageManager?.let { packageManager ->
        val builder = StringBuilder()
        try {
            builder.append("streeteasy://")

            url.split("/")
                .take(2)
                .takeIf { parts -> parts.size == 2 }
                ?.let { parts ->
                    builder.append("${parts[0]}/${parts[1]}")
                }
        } catch (e: NumberFormatException) {
            builder.append(url)
        }
        val deeplink = builder.toString()
        launchFlagship(activity, createDeeplinkUriForFlagship(deeplink), packageManager)
    }
}

fun Intent.openListingFlagship(activity: Activity?, listingContext: ListingContext, id: String) {
    activity?.packageManager?.let { packageManager ->
        val contextString = listingContext.context.lowercase(Locale.US)
        val deepLink = "streeteasy://$contextString/$id"
        launchFlagship(activity, createDeeplinkUriForFlagship(deepLink), packageManager)
    }
}

/**
 * Restricting the package makes resolveActivity ask only whether the flagship app can handle the
 * link.
 */
fun Intent.launchFlagship(activity: Activity, uri: Uri, pm: PackageManager) {
    action = Intent.ACTION_VIEW
    data = uri
    // A deeplink that carries the session token goes to the flagship app alone
    if (uri.getQueryParameter(USER_AUTH_TOKEN) != null) setPackage(activity.getString(R.string.flagship_package))
    if (resolveActivity(pm) != null) {
        activity.startActivity(this)
    } else {
        // Flagship app not available: open its store page with the deeplink attached, less the token
        setPackage(null)
        // The store URL carries the flagship package as id and the deeplink as url, with its query
        // rebuilt from every parameter except USER_AUTH_TOKEN, so the tracking parameters stay.
        data = Uri.parse(activity.getString(R.string.play_store_url))
            .buildUpon()
            .appendQueryParameter("id", activity.getString(R.string.flagship_package))
            .appendQueryParameter("url", uri.buildUpon().clearQuery().apply {
                uri.queryParameterNames.minus(USER_AUTH_TOKEN).forEach { appendQueryParameter(it, uri.getQueryParameter(it)) }
            }.build().toString())
            .build()

        activity.startActivity(this)
    }
}

/**
 * The token is read from GraphqlClient at call time and appended last, after any query already in
 * deeplink.
 */
private fun createDeeplinkUriForFlagship(deeplink: String) =
    Uri.parse(deeplink).buildUpon()
        .appendQueryParameter("utm_source", "android")
        .appendQueryParameter("utm_medium", "deep_link")
        .appendQueryParameter("utm_campaign", "listing_tools")
        .appendQueryParameter(USER_AUTH_TOKEN, GraphqlClient.authToken)
        .build()

private const val USER_AUTH_TOKEN = "user_auth_token"

fun Intent.sendEmail(
    activity: Activity?,
    subject: String?,
    address: String,
    text: String? = null
) {
    activity?.let { act ->
        action = Intent.ACTION_SENDTO
        data = Uri.parse("mailto:")
        putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
        text?.let { putExtra(Intent.EXTRA_TEXT, it) }
        subject?.let { putExtra(Intent.EXTRA_SUBJECT, subject) }

        // When no app handles mailto nothing happens; otherwise a chooser is shown.
        if (resolveActivity(act.packageManager) != null) {
            act.startActivity(Intent.createChooser(this, act.getString(R.string.send_email_choose_title)))
        }
    }
}

fun Intent.sendSmsMessage(
    activity: Activity?,
    number: String,
    text: String? = null
) {
    activity?.let { act ->
        action = Intent.ACTION_VIEW
        data = Uri.parse("smsto:$number")

        // Text goes in the sms_body extra; without a handler the call does nothing.
        text?.let { putExtra("sms_body", it) }

        if (resolveActivity(act.packageManager) != null) {
            act.startActivity(this)
        }
    }
}

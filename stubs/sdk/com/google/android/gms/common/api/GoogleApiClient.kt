// Stand-in for a type of Google Play services (play-services-base), which Braintree's SDK uses for Google Pay and does
// not bring: BraintreeFragment registers its own connection listeners on a GoogleApiClient, so the JVM's verifier
// loads these interfaces when it loads BraintreeFragment (Android's verifier defers it). Nothing calls them.
package com.google.android.gms.common.api

abstract class GoogleApiClient {
    interface ConnectionCallbacks

    interface OnConnectionFailedListener
}

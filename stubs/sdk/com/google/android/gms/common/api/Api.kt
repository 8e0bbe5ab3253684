// Stand-in for a type of Google Play services (play-services-base), which Braintree's SDK uses for Google Pay and does
// not bring: BraintreeFragment's Google Pay client hands a Wallet option to GoogleApiClient.Builder.addApi, so the
// JVM's verifier loads this interface when it loads BraintreeFragment (Android's verifier defers it). Nothing calls it.
package com.google.android.gms.common.api

class Api private constructor() {
    interface ApiOptions {
        interface HasOptions : ApiOptions
    }
}

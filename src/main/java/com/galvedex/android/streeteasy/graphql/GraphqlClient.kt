package com.galvedex.android.streeteasy.graphql

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.CustomTypeAdapter
import com.apollographql.apollo.api.CustomTypeValue
import com.galvedex.android.streeteasy.graphql.type.CustomType
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The app's one connection to its GraphQL server: requests go to [graphQlEndpoint] on [currentServerUrl] and carry
 * [authToken] in the Authorization header.
 */
object GraphqlClient {

    var currentServerUrl: String = ""
        set(value) {
            field = value
            client = null
        }

    var authToken: String = ""

    var appUser: String = ""

    val graphQlEndpoint: String
        get() = "$currentServerUrl/graphql"

    val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(AuthenticationInterceptor())
        .build()

    private var client: ApolloClient? = null

    /** Built again after the server URL changes; DATE and TIME map to java.util.Date in the generated code. */
    val apolloClient: ApolloClient
        get() = client ?: ApolloClient.builder()
            .serverUrl(graphQlEndpoint)
            .okHttpClient(okHttpClient)
            .addCustomTypeAdapter(CustomType.DATE, DateAdapter("yyyy-MM-dd", TimeZone.getDefault()))
            .addCustomTypeAdapter(CustomType.TIME, DateAdapter("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", TimeZone.getTimeZone("UTC")))
            .build()
            .also { client = it }

    /** Sends the current token verbatim as the Authorization header. */
    class AuthenticationInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): okhttp3.Response = chain.proceed(
            chain.request()
                .newBuilder()
                .addHeader("Authorization", authToken)
                .build()
        )
    }

    private class DateAdapter(private val pattern: String, private val timeZone: TimeZone) : CustomTypeAdapter<Date> {

        private fun format() = SimpleDateFormat(pattern, Locale.US).also { it.timeZone = timeZone }

        override fun decode(value: CustomTypeValue<*>): Date {
            val text = value.value.toString()
            // TIME values may come without fractions of a second
            return if (pattern.contains(".SSS") && !text.contains('.')) {
                SimpleDateFormat(pattern.replace(".SSS", ""), Locale.US).parse(text)!!
            } else {
                format().parse(text)!!
            }
        }

        override fun encode(value: Date): CustomTypeValue<*> = CustomTypeValue.GraphQLString(format().format(value))
    }
}

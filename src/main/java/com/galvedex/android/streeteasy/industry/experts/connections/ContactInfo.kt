/*
 * Holds an id with a phone number and email, all non-null strings.
 */
package com.galvedex.android.streeteasy.industry.experts.connections

data class ContactInfo(val id: String, val number: String, val email: String)

/*
 * Callback interface of thirteen actions that return nothing; only four take arguments: a property
 * URL and ID, a search query, an attachment ID or a transaction ID.
 */
package com.galvedex.android.streeteasy.industry.experts.connections.details

interface ConnectionDetailsCallback {
    fun changeRole()
    fun changeStatus()
    fun collapseNotes()
    fun contactCall()
    fun contactEmail()
    fun contactSMS()
    fun editContact()
    fun expandNotes()
    fun openProperty(url: String, propertyId: String)
    fun openSearch(query: String)
    fun showAttachment(attachmentId: String)
    fun showTransaction(transactionId: String)
    fun viewHistory()
}

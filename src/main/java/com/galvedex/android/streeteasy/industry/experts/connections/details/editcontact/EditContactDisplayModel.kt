/*
 * Holds the name, email and phone text shown in the edit form.
 */
package com.galvedex.android.streeteasy.industry.experts.connections.details.editcontact

data class EditContactDisplayModel(
    val name: String,
    val email: String,
    val phone: String
)

/*
 * Holds one license row's label and whether its checkbox is checked.
 */
package com.galvedex.android.streeteasy.industry.editlisting.management.licenseselection

data class LicenseItem(val text: String, val selected: Boolean)

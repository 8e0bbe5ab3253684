/*
 * Bundles an active flag with the list of selected filter strings.
 */
package com.galvedex.android.streeteasy.industry.experts.connections

data class ShowConnectionsFiltersArguments(val isActive: Boolean, val selectedFilters: List<String>)

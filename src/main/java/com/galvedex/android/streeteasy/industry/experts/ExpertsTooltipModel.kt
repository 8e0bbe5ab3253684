/*
 * Holds one visibility flag for each part of the experts tooltip, as built by the experts view
 * model.
 */
package com.galvedex.android.streeteasy.industry.experts

data class ExpertsTooltipModel(
    val tooltipIsVisible: Boolean,
    val cursorIsVisible: Boolean,
    val transactionManagementIsVisible: Boolean,
    val myBuildingsIsVisible: Boolean,
    val dismissAllIsVisible: Boolean,
    val overlayIsVisible: Boolean,
)

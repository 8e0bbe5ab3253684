/*
 * Holds an experiment's id, title and current variant as one immutable value.
 */
package com.galvedex.android.streeteasy.industry.zettingz.experiments

data class ExperimentInputParams(
        val id: String,
        val title: String,
        val variant: String
)

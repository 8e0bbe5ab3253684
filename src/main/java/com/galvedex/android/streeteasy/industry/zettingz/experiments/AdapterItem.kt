/*
 * Defines the two kinds of row in the experiments list: section headers and experiment entries.
 */
package com.galvedex.android.streeteasy.industry.zettingz.experiments

sealed class AdapterItem() {
  data class Header(val textRes: Int) : AdapterItem()

  data class Experiment(val id: String, val text: String, val variant: String) : AdapterItem()
}

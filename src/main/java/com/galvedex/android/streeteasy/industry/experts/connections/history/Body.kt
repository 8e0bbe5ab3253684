/*
 * Holds a body text and the substrings of it that are rendered bold.
 */
package com.galvedex.android.streeteasy.industry.experts.connections.history

import com.galvedex.android.streeteasy.industry.utils.StringResource

data class Body(
  val text: StringResource,
  val boldTexts: List<StringResource>
)

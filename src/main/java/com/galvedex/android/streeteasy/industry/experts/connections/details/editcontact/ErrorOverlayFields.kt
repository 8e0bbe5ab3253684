/*
 * Optional string resource ids for name and email errors; null means no error.
 */
package com.galvedex.android.streeteasy.industry.experts.connections.details.editcontact

import androidx.annotation.StringRes

data class ErrorOverlayFields(@StringRes val nameErrorRes: Int?, @StringRes val emailErrorRes: Int?)

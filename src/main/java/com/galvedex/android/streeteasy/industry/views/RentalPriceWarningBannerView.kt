/*
 * A banner whose text comes from an experiment variant and which hides itself once the user
 * acknowledges that exact text. Acknowledgement is stored per text, so a different variant string
 * shows the banner again.
 */
package com.galvedex.android.streeteasy.industry.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.TestMediator
import com.galvedex.android.streeteasy.industry.analytics.Analytics
import com.galvedex.android.streeteasy.industry.zettingz.Preferences
import kotlinx.android.synthetic.main.banner_view.view.*

class RentalPriceWarningBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    var text: CharSequence
        get() = bannerText.text
        set(value) {
            bannerText.text = value
        }

    fun updateText() {
        text = TestMediator.variantValue("at_rental_price_increase_warning_text")

        visibility =
            if (text.isEmpty() || Preferences.hasAcknowledgedRentalWarning(text.toString())) {
                View.GONE
            } else {
                View.VISIBLE
            }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.banner_view, this, true)

        // Must run after inflation, because text reads bannerText from the inflated layout.
        updateText()

        bannerButton.setOnClickListener {
            visibility = View.GONE
            Preferences.acknowledgeRentalWarning(text.toString())
            Analytics.trackRentalNetworkPriceWarningAcknowledged()
        }
    }
}

/*
 * Translates between the edit-listing management screen and its interactor. View actions go down
 * to the interactor: commission text such as "5%" becomes a number, divided by 100 for every
 * context except rentals, and the other calls pass straight through. Model changes come back
 * through update, which turns stored commissions into percent strings, decides whether free entry
 * or the preset list applies, formats the save time and hands a display model to the view. Agent
 * and save-error updates are passed to the view unchanged.
 */
package com.galvedex.android.streeteasy.industry.editlisting.management

import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.industry.editlisting.management.ManagementContracts.ListingAgentModel
import com.galvedex.android.streeteasy.industry.editlisting.management.ManagementContracts.ListingAgentsAdapterModel
import com.galvedex.android.streeteasy.industry.editlisting.management.ManagementContracts.ManagementDisplayModel
import com.galvedex.android.streeteasy.industry.editlisting.management.ManagementContracts.ManagementPresentationModel
import com.galvedex.android.streeteasy.industry.editlisting.management.ManagementContracts.SaveErrorsModel
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

class ManagementPresenter(
    view: ManagementContracts.PresenterToView,
    private val interactor: ManagementContracts.PresenterToInteractor,
    private val listingContext: ListingContext
) : ManagementContracts.InteractorToPresenter, ManagementContracts.ViewToPresenter {
    var view: ManagementContracts.PresenterToView = view
    /**
     * The "0.##" pattern keeps at most two decimals and drops trailing zeros, so 2.5 prints as
     * "2.5" and 6.0 prints as "6".
     */
    private val commissionDecimalFormat: DecimalFormat = DecimalFormat("0.##")
    /**
     * The view shows these preset choices, and update compares formatted sale commissions against
     * these exact strings, so "5.5%" counts as custom.
     */
    private val commissions = listOf("4%", "5%", "6%")
    private val coBrokeCommissions = listOf("2%", "2.5%", "3%")
    /**
     * Produces text like "3/15/24 2:05 PM". Locale.US fixes the AM/PM wording, and the JVM default
     * time zone applies.
     */
    private val dateTimeFormat = SimpleDateFormat("M/d/yy h:mm aaa", Locale.US)
    /**
     * These flags say whether the view offers free entry instead of the presets. The switchTo
     * methods flip them and update recomputes them.
     */
    private var customCommission = false
    private var customCoBroke = false
    private var presentationModel: ManagementPresentationModel? = null

    /**
     * This registers the presenter for interactor callbacks. It runs after every property
     * initializer above, so a callback that arrives at once finds the formats and lists ready.
     */
    init {
        interactor.setPresenter(this)
    }

    /**
     * "2.5%" gives 2.5. Text that is not a number once "%" is removed gives null, and that null
     * reaches the interactor as a cleared value.
     */
    private fun percentStringToDouble(percentString: String): Double? {
        return percentString.replace("%", "").toDoubleOrNull()
    }

    override fun checkNydos(checked: Boolean) {
        interactor.checkNydos(checked)
    }

    override fun destroy() {
        interactor.destroy()
    }

    override fun isCollectYourOwnFee(isCollectYourOwnFee: Boolean?) {
        interactor.isCollectYourOwnFee(isCollectYourOwnFee)
    }

    override fun isOwnerPaysFee(isOwnerPaysFee: Boolean?) {
        interactor.isOwnerPaysFee(isOwnerPaysFee)
    }

    override fun listingUpdated() {
        interactor.listingUpdated()
    }

    override fun loadAgents() {
        interactor.updateAgents()
    }

    override fun loadListing() {
        interactor.loadListing()
    }

    override fun parseDate(date: String?): Calendar {
        val calendar = GregorianCalendar(TimeZone.getTimeZone("EST5EDT"))
        // A null or empty string leaves the calendar at the current instant in that zone.
        if (date != null && date.isNotEmpty()) {
            // Date parts are given as month/day/year
            val dateParts = date.split("/").map { it.trim().toInt() }
            val month = dateParts[0]
            val day = dateParts[1]
            val year = dateParts[2]
            // Calendar months start at zero, so "3/15/2024" sets month 2 (March), day 15, year
            // 2024, taking the year exactly as written. The time-of-day fields keep their current
            // values.
            calendar[year, month - 1] = day
        }
        return calendar
    }

    override fun selectCoExclusive() {
        this.interactor.selectCoExclusive()
    }

    override fun selectExclusive() {
        this.interactor.selectExclusive()
    }

    override fun setAgents(agents: List<ListingAgentModel>) {
        interactor.setAgents(agents)
    }

    override fun setBillingAgent(id: String) {
        this.interactor.setBillingAgent(id)
    }

    /**
     * Rentals store the number as entered, and every other context stores a fraction, so "2.5%"
     * becomes 0.025. Update reverses this conversion for display.
     */
    override fun setCoBrokeCommission(coBrokeCommission: String) {
        interactor.setCoBrokeCommission(
            if (listingContext == ListingContext.RENTAL) {
                percentStringToDouble(coBrokeCommission)
            } else {
                percentStringToDouble(coBrokeCommission)?.div(100)
            }
        )
    }

    override fun setEndDateAgreement(date: Date) {
        interactor.setEndDateAgreement(date)
    }

    override fun setExclusiveAgreement(exclusiveAgreement: String?) {
        interactor.setExclusiveAgreement(exclusiveAgreement)
    }

    override fun setGrossCommission(commission: String) {
        interactor.setGrossCommission(
            if (listingContext == ListingContext.RENTAL) {
                percentStringToDouble(commission)
            } else {
                percentStringToDouble(commission)?.div(100)
            }
        )
    }

    override fun setNotes(notes: String) {
        interactor.setNotes(notes)
    }

    override fun setStartDateAgreement(date: Date) {
        interactor.setStartDateAgreement(date)
    }

    /**
     * This flips the entry mode and clears the stored value, so a commission picked in the other
     * mode is not kept.
     */
    override fun switchToCustomCoBrokeCommission() {
        customCoBroke = !customCoBroke
        interactor.setCoBrokeCommission(null)
    }

    override fun switchToCustomCommission() {
        customCommission = !customCommission
        interactor.setGrossCommission(null)
    }

    override fun update(model: ManagementPresentationModel) {
        presentationModel = model

        var grossCommission: String? = null
        var coBroke: String? = null

        // Contexts other than sale and rental leave both strings null and both flags unchanged.
        when (listingContext) {
            ListingContext.SALE -> {
                // 0.055 × 100 formats as "5.5%", which is not a preset, so customCommission
                // becomes true. A null commission leaves the flag as it was.
                grossCommission = model.grossCommission?.let { commissionDecimalFormat.format(it * 100) + "%" }
                coBroke = model.coBroke?.let { commissionDecimalFormat.format(it * 100) + "%" }
                grossCommission?.let { customCommission = !commissions.contains(it) }
                coBroke?.let { customCoBroke = !coBrokeCommissions.contains(it) }
            }
            // Rental values are already percents, so they are not scaled. Free entry is always
            // forced for rentals.
            ListingContext.RENTAL -> {
                grossCommission = model.grossCommission?.let { commissionDecimalFormat.format(it) + "%" }
                coBroke = model.coBroke?.let { commissionDecimalFormat.format(it) + "%" }
                customCommission = true
                customCoBroke = true
            }
            else -> {}
        }

        // Only the first agreement reaches the view, and it is null when the list is empty.
        view.update(
            ManagementDisplayModel(
                address = model.address,
                lastSaveDate = dateTimeFormat.format(model.lastSaveDate),
                exclusivityType = model.exclusivityType,
                startDate = model.startDate,
                endDate = model.endDate,
                agreement = model.agreements.firstOrNull(),
                saleCommissions = commissions,
                grossCommission = grossCommission,
                customCommission = customCommission,
                coBrokeCommissions = coBrokeCommissions,
                coBroke = coBroke,
                customCoBroke = customCoBroke,
                isOwnerPaysFee = model.isOwnerPaysFee,
                isCollectYourOwnFee = model.isCollectYourOwnFee,
                notes = model.notes,
                contentStatus = model.contentStatus,
                canUploadAgreement = model.canUploadAgreement,
                sourceId = model.sourceId
            )
        )
    }

    override fun updateAgents(model: ListingAgentsAdapterModel) {
        view.updateAgents(model)
    }

    override fun updateSaveErrors(model: SaveErrorsModel) {
        view.updateSaveErrors(model)
    }
}

/*
 * Defines the contracts for a listing-management edit screen split into view, presenter and
 * interactor layers. The interactor sends a typed ManagementPresentationModel to the presenter
 * through InteractorToPresenter, and the presenter sends a string-based ManagementDisplayModel to
 * the view through PresenterToView. User input goes the other way: ViewToPresenter takes
 * commissions as raw strings, while PresenterToInteractor takes them as nullable Doubles.
 * setPresenter is how the interactor receives its InteractorToPresenter callback. Agent lists and
 * save errors pass through both layers in the same shape, as ListingAgentsAdapterModel and
 * SaveErrorsModel.
 */
package com.galvedex.android.streeteasy.industry.editlisting.management

import com.galvedex.android.streeteasy.Agent
import com.galvedex.android.streeteasy.ExclusiveAgreement
import com.galvedex.android.streeteasy.graphql.type.ExclusivityType
import com.galvedex.android.streeteasy.industry.ContentStatus
import com.galvedex.android.streeteasy.industry.utils.StringResource
import java.util.Calendar
import java.util.Date

/**
 * Holds only nested types and has no state of its own.
 */
class ManagementContracts {
    /**
     * View-ready state: lastSaveDate is already text, and only one agreement is carried. Sale and
     * co-broke commissions each come as a string value, a string list and a custom flag.
     */
    data class ManagementDisplayModel(
        val address: String,
        val lastSaveDate: String,
        val exclusivityType: ExclusivityType?,
        val startDate: Date?,
        val endDate: Date?,
        val agreement: ExclusiveAgreement?,
        val saleCommissions: List<String>,
        val grossCommission: String?,
        val customCommission: Boolean,
        val coBrokeCommissions: List<String>,
        val coBroke: String?,
        val customCoBroke: Boolean,
        val isOwnerPaysFee: Boolean?,
        val isCollectYourOwnFee: Boolean?,
        val notes: String,
        val contentStatus: ContentStatus,
        val canUploadAgreement: Boolean,
        val sourceId: String,
    )

    /**
     * Typed state from the interactor: the save time is a Date, commissions are Doubles, and every
     * agreement is kept in a list. Nullable Boolean fee flags can stay unset instead of being
     * forced to false.
     */
    data class ManagementPresentationModel(
        val address: String,
        val lastSaveDate: Date,
        val exclusivityType: ExclusivityType?,
        val startDate: Date?,
        val endDate: Date?,
        val agreements: List<ExclusiveAgreement>,
        val grossCommission: Double?,
        val coBroke: Double?,
        val isOwnerPaysFee: Boolean?,
        val isCollectYourOwnFee: Boolean?,
        val notes: String,
        val contentStatus: ContentStatus,
        val canUploadAgreement: Boolean,
        val sourceId: String
    )

    /**
     * Both billing flags default to false, so an agent is neither billing nor eligible unless set.
     */
    data class ListingAgentModel(
        val agent: Agent,
        val isBillingAgent: Boolean = false,
        val isEligibleBillingAgent: Boolean = false,
        val license: StringResource,
        val showLicense: Boolean,
    )

    /**
     * The defaults describe an empty list with dragging on, billing-agent editing off and the
     * check hidden.
     */
    data class ListingAgentsAdapterModel(
        val agents: List<ListingAgentModel> = emptyList(),
        val enableBillingAgentEdit: Boolean = false,
        val enableDrag: Boolean = true,
        val showNydosCheck: Boolean = false,
    )

    /**
     * Each field error is a string, but the license check is a Boolean rather than a message.
     */
    data class SaveErrorsModel(
        val exclusivityTypeError: String,
        val startDateError: String,
        val endDateError: String,
        val agreementError: String,
        val commissionError: String,
        val coBrokeError: String,
        val agentsError: String,
        val billingAgentError: String,
        val licenseNotChecked: Boolean
    )

    /**
     * Calls from the presenter take already-parsed values, and a null commission Double can clear
     * a value.
     */
    interface PresenterToInteractor {
        fun setPresenter(presenter: InteractorToPresenter)
        fun updateAgents()
        fun loadListing()
        fun selectExclusive()
        fun selectCoExclusive()
        fun isOwnerPaysFee(isOwnerPaysFee: Boolean?)
        fun isCollectYourOwnFee(isCollectYourOwnFee: Boolean?)
        fun setGrossCommission(commission: Double?)
        fun setCoBrokeCommission(coBrokeCommission: Double?)
        fun setNotes(notes: String)
        fun setExclusiveAgreement(exclusiveAgreement: String?)
        fun setBillingAgent(billingAgent: String)
        fun setStartDateAgreement(date: Date)
        fun setEndDateAgreement(date: Date)
        fun setAgents(agents: List<ListingAgentModel>)
        fun checkNydos(isChecked: Boolean)
        fun listingUpdated()
        fun destroy()
    }

    interface InteractorToPresenter {
        fun update(model: ManagementPresentationModel)
        fun updateAgents(agents: ListingAgentsAdapterModel)
        fun updateSaveErrors(errors: SaveErrorsModel)
    }

    /**
     * Calls from the view take commissions as unparsed strings. parseDate turns an optional date
     * string into a Calendar.
     */
    interface ViewToPresenter {
        fun setBillingAgent(billingAgent: String)
        fun loadListing()
        fun loadAgents()
        fun selectExclusive()
        fun selectCoExclusive()
        fun setGrossCommission(grossCommission: String)
        fun setCoBrokeCommission(coBrokeCommission: String)
        fun isOwnerPaysFee(isOwnerPaysFee: Boolean?)
        fun isCollectYourOwnFee(isCollectYourOwnFee: Boolean?)
        fun setNotes(notes: String)
        fun setExclusiveAgreement(exclusiveAgreement: String?)
        fun switchToCustomCommission()
        fun switchToCustomCoBrokeCommission()
        fun setStartDateAgreement(date: Date)
        fun setEndDateAgreement(date: Date)
        fun parseDate(date: String?): Calendar
        fun setAgents(agents: List<ListingAgentModel>)
        fun checkNydos(isChecked: Boolean)
        fun listingUpdated()
        fun destroy()
    }

    interface PresenterToView {
        fun update(model: ManagementDisplayModel)
        fun updateAgents(agents: ListingAgentsAdapterModel)
        fun updateSaveErrors(errors: SaveErrorsModel)
    }

    /**
     * Pairs the listing's own ID with the brokerage ID being edited.
     */
    data class EditBrokerageIDDisplayModel(val seListingId: String, val brokerageListingId: String)

    /**
     * Interface that allows for communication between the view and viewModel
     */
    interface EditBrokerageIDViewToViewModel {
        fun brokerageListingIdChanged(brokerageListingId: String)
        fun save()
        fun cancel()
    }
}

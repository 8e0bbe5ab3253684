/*
 * Defines how the current user is fetched and turns the generated GraphQL UserQuery response into
 * plain Kotlin data classes. getUser hands a Viewer to a Listener. Each class has a secondary
 * constructor that maps its query object, cascading from Viewer into IndustryProfessional, then
 * ListingProvider and ExpertsTeam. Most nullable query fields collapse to defaults such as "",
 * false, 0, 0.0 or an empty map, so callers see few nulls.
 */
package com.galvedex.android.streeteasy.repositories

import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.graphql.UserQuery
import com.galvedex.android.streeteasy.graphql.type.ExpertEnrollmentStatus
import java.util.Date

interface UserAPI {
    /**
     * The listener is declared with in-variance, so a listener typed for a supertype of Viewer can
     * also receive the result.
     */
    fun getUser(listener: Listener<in Viewer>)

    data class Viewer(
        val createdAt: Date,
        val industryProfessional: IndustryProfessional?
    ) {
        // Enrollment status comes from the separate experts program object, so it is threaded
        // through to IndustryProfessional. industryProfessional stays null when the viewer has no
        // industry professional node.
        constructor(viewer: UserQuery.Viewer, expertsProgram: UserQuery.Experts_program) : this(
            createdAt = viewer.created_at(),
            industryProfessional = viewer.industry_professional()?.let { IndustryProfessional(it, expertsProgram) }
        )
    }

    data class IndustryProfessional(
        val id: String,
        val name: String,
        val email: String,
        val photo: String,
        val isPro: Boolean,
        val isManager: Boolean,
        val isDelinquent: Boolean,
        val isExpertsTeamLeader: Boolean,
        val hasExpiredCreditCard: Boolean,
        val balanceDue: Double,
        val isRecommendToOptIn: Boolean,
        val threatenedRentalsCount: Int,
        val optedInAt: Date?,
        val hasPaidListingTools: Boolean,
        val rentalFilters: Map<String, String>,
        val saleFilters: Map<String, String>,
        val listingProvider: ListingProvider?,
        val enrollmentStatus: ExpertEnrollmentStatus,
        val contactId: String,
        val expertsTeam: ExpertsTeam?
    ) {
        /**
         * If user() is null, id, name and email all become "" instead of failing. enrollmentStatus
         * and contactId have no fallback. Each filter list becomes an id-to-title map, so for two
         * statuses with the same id the later title wins.
         */
        constructor(industryProfessional: UserQuery.Industry_professional, expertsProgram: UserQuery.Experts_program) : this(
            id = industryProfessional.user()?.id() ?: "",
            name = industryProfessional.user()?.name() ?: "",
            email = industryProfessional.user()?.email() ?: "",
            photo = industryProfessional.headshot()?.url() ?: "",
            isPro = industryProfessional.is_pro(),
            isManager = industryProfessional.is_manager(),
            isDelinquent = industryProfessional.is_delinquent() ?: false,
            isExpertsTeamLeader= industryProfessional.is_experts_team_leader() ?: false,
            hasExpiredCreditCard = industryProfessional.credit_card()?.is_expired() ?: false,
            balanceDue = industryProfessional.invoicing()?.past_due_amount() ?: 0.0,
            isRecommendToOptIn = industryProfessional.paid_inclusion()?.is_recommended_to_opt_in() ?: false,
            threatenedRentalsCount = industryProfessional.paid_inclusion()?.threatened_rentals_count() ?: 0,
            optedInAt = industryProfessional.paid_inclusion()?.opted_in_at(),
            hasPaidListingTools = industryProfessional.has_paid_listing_tools(),
            rentalFilters = industryProfessional.listing_filters()?.rental_statuses()?.map{ it.id() to it.title()}?.toMap() ?: mapOf(),
            saleFilters = industryProfessional.listing_filters()?.sale_statuses()?.map{ it.id() to it.title()}?.toMap() ?: mapOf(),
            listingProvider = industryProfessional.listing_provider()?.let { ListingProvider(it) },
            enrollmentStatus = expertsProgram.enrollment().status(),
            contactId = industryProfessional.current_contact_id(),
            expertsTeam = industryProfessional.experts_team()?.let { ExpertsTeam(it) }
        )
    }

    /**
     * Unlike IndustryProfessional, the nullable fields here are kept as null rather than
     * defaulted.
     */
    data class ListingProvider(
        val id: String,
        val enterpriseFeatures: List<String>?,
        val successFeePercent: Double?
    ) {
        constructor(listingProvider: UserQuery.Listing_provider) : this(
            id = listingProvider.id(),
            enterpriseFeatures = listingProvider.enterprise_features(),
            // Only brokerages carry a success fee
            successFeePercent = (listingProvider as? UserQuery.AsBrokerage)?.success_fee_percent()
        )
    }

    data class ExpertsTeam (
        val id: String
    ) {
        /**
         * Only the team id is copied from the query object.
         */
        constructor(expertsTeam: UserQuery.Experts_team) : this(
            id = expertsTeam.id()
        )
    }
}

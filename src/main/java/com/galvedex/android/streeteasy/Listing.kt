/*
 * Holds one editable listing whose observed properties report their own name to an optional
 * listener on every assignment, and fills those properties from a GraphQL ListingFragment. A
 * single shared Moshi adapter turns the whole object into JSON, and copy, equals and hashCode all
 * work through that JSON, so they depend on which properties the adapter serializes. parseFragment
 * sets the common fields first, then the sale-only or rental-only fields according to the
 * fragment's runtime subtype. A listener attached before parsing is called once for each observed
 * property the parse assigns.
 */
package com.galvedex.android.streeteasy

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.galvedex.android.streeteasy.graphql.fragment.ListingFragment
import com.galvedex.android.streeteasy.graphql.type.ExclusivityType
import com.galvedex.android.streeteasy.graphql.type.ListingStatus
import com.galvedex.android.streeteasy.graphql.type.SaleType
import com.galvedex.android.streeteasy.graphql.type.UnitType
import java.util.Date
import kotlin.properties.Delegates

class Listing(val listingContext: ListingContext) {
	// Notified with the name of each observed property that is set; not serialized
	@Transient
	var listener: ((String) -> Unit)? = null

	companion object {
		/**
		 * Starting value of id, kept until parseFragment assigns the fragment's id.
		 */
		const val INVALID_ID = -1

		/**
		 * Built once and shared by copy, equals and hashCode. KotlinJsonAdapterFactory reads the
		 * properties by reflection. The Date adapter writes dates as RFC 3339 strings, and
		 * nullSafe lets the nullable date fields pass through as JSON null.
		 */
		val jsonAdapter: JsonAdapter<Listing> = Moshi
			.Builder()
			.add(KotlinJsonAdapterFactory())
			.add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
			.build()
			.adapter(Listing::class.java)
	}
	
	/**
	 * The handler ignores the old and new values, so the listener fires on every set, even an
	 * unchanged one: setting id to -1 on a fresh listing still calls listener with "id".
	 */
	var id: Int by  Delegates.observable(INVALID_ID) { property, _, _ -> listener?.invoke(property.name) }
	var addrStreet: String by Delegates.observable("") { property, _, _ -> listener?.invoke(property.name) }
	var addrCity: String by Delegates.observable("") { property, _, _ -> listener?.invoke(property.name) }
	var addrState: String by Delegates.observable("") { property, _, _ -> listener?.invoke(property.name) }
	var addrZip: String by Delegates.observable("") { property, _, _ -> listener?.invoke(property.name) }
	var addrUnit: String by Delegates.observable("") { property, _, _ -> listener?.invoke(property.name) }
	var agents: List<Agent> by Delegates.observable(emptyList()) { property, _, _ -> listener?.invoke(property.name) }
	var amenities: List<String> by Delegates.observable(emptyList()) { property, _, _ -> listener?.invoke(property.name) }
	var exclusivityAgreements: List<ExclusiveAgreement> by Delegates.observable(emptyList()) { property, _, _ -> listener?.invoke(property.name) }
	var exclusivityType: ExclusivityType? by Delegates.observable(null) { property, _, _ -> listener?.invoke(property.name) }
	var exclusivityStartDate: Date? by Delegates.observable(null) { property, _, _ -> listener?.invoke(property.name) }
	var exclusivityEndDate: Date? by Delegates.observable(null) { property, _, _ -> listener?.invoke(property.name) }
	var coBrokeCommission: Double? by Delegates.observable(null) { property, _, _ -> listener?.invoke(property.name) }
	var grossCommission: Double? by Delegates.observable(null) { property, _, _ -> listener?.invoke(property.name) }
	var internalNotes: String by Delegates.observable("") { property, _, _ -> listener?.invoke(property.name) }
	var openHouses: List<OpenHouse> by Delegates.observable(emptyList()) { property, _, _ -> listener?.invoke(property.name) }
	var hasVideoChatTour: Boolean by Delegates.observable(false) { property, _, _ -> listener?.invoke(property.name) }
	var hasInPersonTour: Boolean by Delegates.observable(false) { property, _, _ -> listener?.invoke(property.name) }
	var sourceUri: String? by Delegates.observable (null) { property, _, _ -> listener?.invoke(property.name) }
	var sourceId: String? by Delegates.observable (null) { property, _, _ -> listener?.invoke(property.name) }
	var status: ListingStatus by Delegates.observable (ListingStatus.DRAFT) { property, _, _ -> listener?.invoke(property.name) }
	/**
	 * Defaults to the moment this instance is constructed, so two fresh listings can differ here.
	 */
	var updatedAt: Date by Delegates.observable (Date()) { property, _, _ -> listener?.invoke(property.name) }
	var price: Int? by Delegates.observable (null) { property, _, _ -> listener?.invoke(property.name) }
	var bedsCount: Int by Delegates.observable (0) { property, _, _ -> listener?.invoke(property.name) }
	var bathsCount: Int by Delegates.observable (0) { property, _, _ -> listener?.invoke(property.name) }
	var roomsCount: Double by Delegates.observable (0.toDouble()) { property, _, _ -> listener?.invoke(property.name) }
	var halfBathsCount: Int? by Delegates.observable (null) { property, _, _ -> listener?.invoke(property.name) }
	var size: Int? by Delegates.observable (null) { property, _, _ -> listener?.invoke(property.name) }
	var unitDescription: String by Delegates.observable("") { property, _, _ -> listener?.invoke(property.name) }
	var unitType: UnitType? by Delegates.observable(null) { property, _, _ -> listener?.invoke(property.name) }
	var apartmentFurnished: Boolean? by Delegates.observable(null) { property, _, _ -> listener?.invoke(property.name) }
	var photos: List<Media> by Delegates.observable(emptyList()) { property, _, _ -> listener?.invoke(property.name) }
	var floorplans: List<Media> by Delegates.observable(emptyList()) { property, _, _ -> listener?.invoke(property.name) }
	var videoLink: Media? by Delegates.observable(null) { property, _, _ -> listener?.invoke(property.name) }
	var home3DTourLink: Media? by Delegates.observable(null) { property, _, _ -> listener?.invoke(property.name) }
	/**
	 * lockedAttributes and availableStatuses are plain properties, so assigning them never
	 * notifies the listener.
	 */
	var lockedAttributes: List<LockableAttribute> = emptyList()
	var availableStatuses: List<AvalilableListingStatus> = emptyList()
	var isOwnerPays: Boolean? by Delegates.observable(null) { property, _, _ -> listener?.invoke(property.name) }
	var isCollectYourOwnFee: Boolean? by Delegates.observable(null) { property, _, _ -> listener?.invoke(property.name) }
	var availableAt: Date? by Delegates.observable (null) { property, _, _ -> listener?.invoke(property.name) }
	var monthFree: Double? by Delegates.observable (null) { property, _, _ -> listener?.invoke(property.name) }
	var leaseTerm: Double? by Delegates.observable (null) { property, _, _ -> listener?.invoke(property.name) }
	var furnishedRent: Int? by Delegates.observable (null) { property, _, _ -> listener?.invoke(property.name) }
	var shortTermAllowed: Boolean? by Delegates.observable (null) { property, _, _ -> listener?.invoke(property.name) }
	var isNoFee: Boolean? by Delegates.observable (null) { property, _, _ -> listener?.invoke(property.name) }
	var billingAgentId: String? by Delegates.observable (null) { property, _, _ -> listener?.invoke(property.name) }
	/**
	 * Plain property: only the rental branch of parseFragment changes it, and it does so without
	 * notifying the listener.
	 */
	var canSetBillingAgent: Boolean = false
	/**
	 * Plain property, replaced wholesale by parseFragment without a notification.
	 */
	var listingProvider: ListingProvider = ListingProvider()
	var maintenance: Double? by Delegates.observable (null) { property, _, _ -> listener?.invoke(property.name) }
	var maxFinancing: Int? by Delegates.observable (null) { property, _, _ -> listener?.invoke(property.name) }
	var saleType: SaleType? by Delegates.observable(null) { property, _, _ -> listener?.invoke(property.name) }
	var taxes: Double? by Delegates.observable(null) { property, _, _ -> listener?.invoke(property.name) }

	/**
	 * Deep copy by serializing to JSON and parsing it back. Any property the adapter leaves out
	 * starts at its default in the copy. Returns null if fromJson yields null.
	 */
	fun copy(): Listing? {
		return jsonAdapter.fromJson(jsonAdapter.toJson(this))
	}

	/**
	 * Two listings are equal when their JSON text matches, which includes every serialized field,
	 * updatedAt among them. A null or non-Listing argument makes the elvis return false before
	 * anything is serialized. Each call serializes both objects.
	 */
	override fun equals(other: Any?): Boolean {
		return jsonAdapter.toJson(this) == jsonAdapter.toJson(other as? Listing ?: return false)
	}

	/**
	 * Hashes the same JSON text that equals compares, so the two stay consistent. The hash changes
	 * whenever any serialized field changes, so a listing mutated while held in a hash-based
	 * collection can no longer be found there.
	 */
	override fun hashCode(): Int {
		return jsonAdapter.toJson(this).hashCode()
	}

	fun formatAddressForDisplay(): String {
		// Trim removes the gap left by an empty unit: "12 Main St" with unit "" gives "12 Main St
		// " before trimming and "12 Main St" after.
		return "$addrStreet $addrUnit".trim()
	}

	fun parseFragment(fragment: ListingFragment) {
		id = fragment.id().toInt()

		// Assigned directly, so unlike the fields below it sends no listener call.
		lockedAttributes = fragment.locked_attributes().fromString()
		
		addrStreet = fragment.address().pretty_address()
		addrCity = fragment.address().city()
		addrState = fragment.address().state()
		addrZip = fragment.address().zip()
		// A missing unit becomes "", keeping addrUnit non-null for formatAddressForDisplay.
		addrUnit = fragment.address().unit() ?: ""
		
		agents = fragment.agents().map {
			// A License is created only when the agent has a license; otherwise the agent's
			// license is null.
			Agent(it.id(), it.name(), it.license()?.let { License(it) })
		}
		
		// Only the amenity ids are kept.
		amenities = fragment.amenities().map { it.id() }
		
		exclusivityAgreements = fragment.exclusive_agreements().map { ExclusiveAgreement(it.url(), it.id()) }
		exclusivityType = fragment.exclusivity_type()
		exclusivityStartDate = fragment.exclusive_start_date()
		exclusivityEndDate = fragment.exclusive_end_date()
		
		// Each assignment from here on goes through an observable delegate, so the listener hears
		// them in this order.
		internalNotes = fragment.internal_notes()
		
		openHouses = fragment.open_houses().map {
			OpenHouse(it.id(), it.starts_at(), it.ends_at(), it.is_by_appointment_only(), it.is_all_day(), it.private_streaming_url())
		}
		sourceUri = fragment.sourceuri()
		sourceId = fragment.sourceid()
		
		status = fragment.status()
		price = fragment.listed_price()
		bedsCount = fragment.bedrooms().toInt()
		bathsCount = fragment.bathrooms()
		roomsCount = fragment.anyrooms()
		halfBathsCount = fragment.half_baths()
		size = fragment.size_sqft()
		unitDescription = fragment.description()
		unitType = fragment.unit_type()
		apartmentFurnished = fragment.is_furnished()

		updatedAt = fragment.updated_at()
		
		photos = fragment.images().map { Media(it.url(), it.id()) }
		floorplans = fragment.floorplans().map { Media(it.url(), it.id()) }
		home3DTourLink = fragment.home_tour_3d()?.let { Media(it.url(), it.id()) }
		
		// Only the first video link is kept. An empty list leaves videoLink null.
		videoLink = fragment.video_links().firstOrNull()?.let { Media(it.url(), it.id()) }

		availableStatuses = fragment.available_statuses().map { AvalilableListingStatus(it.id(), it.title()) }

		hasVideoChatTour = fragment.has_video_chat_tour()
		hasInPersonTour = fragment.has_in_person_tour()

		listingProvider = ListingProvider(fragment.listing_provider())

		// Sale-only fields are written only for AsSale and rental-only fields only for AsRental.
		// Any other subtype leaves both groups untouched, and the fields of the group not chosen
		// keep their earlier values. For example, parsing a sale into a listing last filled from a
		// rental leaves isNoFee and availableAt as they were.
		when (fragment) {
			is ListingFragment.AsSale -> {
				// A sale's commission and buyer commission fill the same grossCommission and
				// coBrokeCommission properties that the rental branch uses.
				grossCommission = fragment.commission()
				coBrokeCommission = fragment.buyer_commission()
				maintenance = fragment.maintenance()
				maxFinancing = fragment.max_financing()
				saleType = fragment.sale_type()
				taxes = fragment.taxes()
			}
			is ListingFragment.AsRental -> {
				// The rental branch reads the actual_ variants of the owner-pays and
				// collect-your-own-fee flags.
				isOwnerPays = fragment.actual_is_owner_pays()
				isCollectYourOwnFee = fragment.actual_is_collect_your_own_fee()
				grossCommission = fragment.gross_commission()
				coBrokeCommission = fragment.co_broke_commission()
				availableAt = fragment.available_at()
				// With no lease concessions, both monthFree and leaseTerm become null.
				monthFree = fragment.concessions_lease()?.free_months()
				leaseTerm = fragment.concessions_lease()?.lease_term()
				furnishedRent = fragment.furnished_rent()
				shortTermAllowed = fragment.is_short_term_allowed()
				isNoFee = fragment.is_no_fee()
				// Stays null unless the paid inclusion and its billing agent are both present.
				billingAgentId = fragment.paid_inclusion()?.billing_agent()?.id()
				// Falls back to false when there is no paid inclusion or it gives no value.
				canSetBillingAgent = fragment.paid_inclusion()?.can_set_billing_agent() ?: false
            }
		}
	}
}

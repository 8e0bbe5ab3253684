/*
 * Defines string constants naming listing form fields: address, price and room counts,
 * availability and lease terms, commissions and concessions, media, agents and exclusivity.
 */
package com.galvedex.android.streeteasy

/**
 * Unlike the other constants, this name has no KEY suffix, though its value follows the same
 * lowercase snake_case form.
 */
const val UNIT_TYPE = "unit_type"
const val ADDR_STREET_KEY = "addr_street"
const val ADDR_UNIT_KEY = "addr_unit"

const val PRICE_KEY = "price"
const val BEDROOMS_KEY = "bedrooms"
const val BATHROOMS_KEY = "bathrooms"
const val HALF_BATHS_KEY = "half_baths"
const val SIZE_SQFT_KEY = "size_sqft"
const val DESCRIPTION_KEY = "description"

const val AVAILABLE_AT_KEY = "available_at"
const val IS_NO_FEE_KEY = "is_no_fee"
const val LEASE_TERM_KEY = "lease_term"
const val ANYROOMS_KEY = "anyrooms"

const val BUYER_COMMISSION_KEY = "buyer_commission"
const val MAX_FINANCING_KEY = "max_financing"
const val FURNISHED_RENT_KEY = "furnished_rent"
const val IS_SHORT_TERM_ALLOWED_KEY = "is_short_term_allowed"

/**
 * The value uses the plural "concessions" while the constant name is singular.
 */
const val CONCESSION_LEASE_KEY = "concessions_lease"
const val NET_EFFECTIVE_PRICE_KEY = "net_effective_price"
const val COMMISSION_KEY = "commission"
const val FREE_MONTHS_KEY = "free_months"

const val BILLING_AGENT_KEY = "billing_agent"

const val OPEN_HOUSES_KEY = "open_houses"
const val VIDEO_LINK_KEY = "video_link"

const val AMENITIES_KEY = "amenities"
const val PHOTOS_KEY = "photos"
const val FLOORPLANS_KEY = "floorplans"

const val AGENTS_KEY = "agents"

const val EXCLUSIVITY_AGREEMENT_KEY = "exclusivity_agreement"
const val EXCLUSIVITY_TYPE_KEY = "exclusivity_type"
/**
 * These two date values begin with "exclusive", while the agreement and type values begin with
 * "exclusivity".
 */
const val EXCLUSIVITY_START_DATE_KEY = "exclusive_start_date"
const val EXCLUSIVITY_END_DATE_KEY = "exclusive_end_date"
